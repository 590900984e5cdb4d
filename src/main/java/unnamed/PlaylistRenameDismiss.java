/*
 * Applies a playlist rename when the rename dialog closes accepted. It writes the new name to the
 * content provider, then updates the cached playlist object and redraws the list, so the new name
 * shows without a reload.
 */
package unnamed;

import android.content.DialogInterface;

import com.music.player.mp3player.white.adapters.adapter_playlist;
import com.music.player.mp3player.white.extras.PlaylistUtil;
import com.music.player.mp3player.white.extras.createPlaylistDiag;

final class PlaylistRenameDismiss implements DialogInterface.OnDismissListener {
    final PlaylistOptionsClick parent;
    private final createPlaylistDiag dialog;
    private final int position;

    PlaylistRenameDismiss(PlaylistOptionsClick parent, createPlaylistDiag dialog, int position) {
        this.parent = parent;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.dialog.isAccepted()) {
            // The id is looked up through the position captured when the playlist menu opened.
            long playlistId = adapter_playlist.getPlaylists(this.parent.owner.adapter).get(this.position).getId();
            PlaylistUtil.renamePlaylist(adapter_playlist.getActivity(this.parent.owner.adapter).getContentResolver(), playlistId, this.dialog.getText());
            adapter_playlist.getPlaylists(this.parent.owner.adapter).get(this.position).setName(this.dialog.getText());
            this.parent.owner.adapter.notifyDataSetChanged();
        }
    }
}
