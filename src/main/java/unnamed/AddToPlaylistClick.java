/*
 * Handles a tap in a playlist-choice dialog for a set of song ids. The first item opens a dialog
 * that creates a new playlist and fills it when dismissed. Any other item adds the songs straight
 * to an existing playlist.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.PlaylistUtil;
import com.music.player.mp3player.white.extras.createPlaylistDiag;

public final class AddToPlaylistClick implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final long[] ids;

    public AddToPlaylistClick(Activity activity, long[] ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Item 0 is the create entry. The songs are only added once CreatePlaylistDismiss sees
        // that the dialog was accepted.
        if (which == 0) {
            createPlaylistDiag dialog = new createPlaylistDiag(this.activity, null, R.string.create, this.activity.getIntent());
            dialog.setOnDismissListener(new CreatePlaylistDismiss(this, dialog, this.activity, this.ids));
            dialog.show();
            return;
        }
        // The item index is used directly as an index into common.playlistIds, so that array must
        // line up with the dialog's items, slot 0 included.
        PlaylistUtil.addToPlaylist(this.activity.getContentResolver(), this.ids, common.playlistIds[which]);
    }
}
