/*
 * Click handler on the license screen that shows the image loader notice from R.string.imageloader
 * in an AppEULA dialog.
 */
package unnamed;

import android.view.View;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.activity_license;
import com.music.player.mp3player.white.extras.AppEULA;

public final class LicenseImageLoaderListener implements View.OnClickListener {
	
	final activity_license activity;

	public LicenseImageLoaderListener(activity_license activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String eulaText = activity.getResources().getString(R.string.imageloader);					
		AppEULA eula=new AppEULA(activity, "Universal Image Loader (c) 2011-2014, Jordan Example", eulaText);
		eula.show();
	}
}
