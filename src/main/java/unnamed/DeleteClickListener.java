/*
 * Click handler that deletes the tracks selected on the delete screen, choosing how by the
 * platform level.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_delete;

public final class DeleteClickListener implements View.OnClickListener {
	
	final activity_delete activity;

	public DeleteClickListener(activity_delete activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Below Lollipop the tracks are deleted directly and the screen closes at once. From
		// Lollipop on, the permission helper kept on activity_delete is created once, reused, and
		// the screen is left open.
		if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.LOLLIPOP)
			{
			MusicUtilities.deleteTracks(activity, activity_delete.getSelectedTracks(activity));
			activity.finish();
		}else{
			if(activity_delete.getFilePermissionUtil()==null)
			activity_delete.setFilePermissionUtil(new com.cyrimex.fileaccesstone.FilePermissonUtil(activity));
			MusicUtilities.deleteTracksapi21(activity, activity_delete.getFilePermissionUtil(), activity_delete.getSelectedTracks(activity));
		}
	}
}
