/*
 * Click handler that hands all of its work to activity_main's static restorePagerView for the
 * activity it holds.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.activity_main;

public final class MainActionClickListener implements View.OnClickListener {
	
	final activity_main activity;

	public MainActionClickListener(activity_main activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {				
		activity_main.restorePagerView(activity);							 
	}
}
