/*
 * Runs when the create-playlist dialog closes. If the user accepted it, it creates a playlist
 * named by the entered text and adds the captured song ids to it. A cancelled dialog changes
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.music.player.mp3player.white.extras.PlaylistUtil;
import com.music.player.mp3player.white.extras.createPlaylistDiag;

final class CreatePlaylistDismiss implements DialogInterface.OnDismissListener {
    final AddToPlaylistClick parent;
    private final Activity activity;
    private final createPlaylistDiag dialog;
    private final long[] ids;

    CreatePlaylistDismiss(AddToPlaylistClick addToPlaylistClick, createPlaylistDiag dialog, Activity activity, long[] ids) {
        this.parent = addToPlaylistClick;
        this.dialog = dialog;
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.dialog.isAccepted()) {
            String input = this.dialog.getText();
            // The new playlist must be created first, because its returned id is the target of the
            // add.
            long playlistId = PlaylistUtil.createPlaylist(this.activity.getContentResolver(), input);
            PlaylistUtil.addToPlaylist(this.activity.getContentResolver(), this.ids, Long.valueOf(playlistId));
        }
    }
}
