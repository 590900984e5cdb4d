/*
 * Click handler that closes the delete screen by finishing the activity it was built with,
 * deleting nothing.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.activity_delete;

public final class DeleteCancelClickListener implements View.OnClickListener {
	
	final activity_delete activity;

	public DeleteCancelClickListener(activity_delete activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
