/*
 * Click handler on the license screen that shows the color picker notice from R.string.colorpicker
 * in an AppEULA dialog titled "Color Picker".
 */
package unnamed;

import android.view.View;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.activity_license;
import com.music.player.mp3player.white.extras.AppEULA;

public final class LicenseColorPickerListener implements View.OnClickListener {
	final activity_license activity;

	public LicenseColorPickerListener(activity_license activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		String eulaText = activity.getResources().getString(R.string.colorpicker);					
		// Each click builds and shows a fresh dialog; none is cached.
		AppEULA eula=new AppEULA(activity,"Color Picker",eulaText);
		eula.show();
	}
}
