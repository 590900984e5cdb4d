/*
 * Click handler that opens activity_main's options menu from whatever view it is attached to.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.activity_main;

public final class OptionsMenuClickListener implements View.OnClickListener {
	final activity_main activity;

	public OptionsMenuClickListener(activity_main activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.openOptionsMenu();
	}
}
