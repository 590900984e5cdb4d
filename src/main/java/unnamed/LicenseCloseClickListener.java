/*
 * Click handler that leaves the license screen by finishing the activity passed to its
 * constructor.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.activity_license;

public final class LicenseCloseClickListener implements View.OnClickListener {
	
	final activity_license activity;
	
	public LicenseCloseClickListener(activity_license activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {				
		activity.finish();
	}
}
