/*
 * Runs the option picked from a playlist's menu for the playlist at a fixed position in
 * adapter_playlist's list: play it, queue it, rename it, pass it to handlePlaylist, or delete it.
 * The position is captured when the menu opens, so it must still point to the same playlist when
 * the click arrives.
 */
package unnamed;

import android.content.DialogInterface;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_playlist;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.PlaylistUtil;
import com.music.player.mp3player.white.extras.createPlaylistDiag;

final class PlaylistOptionsClick implements DialogInterface.OnClickListener {
    private final int position;
    final PlaylistOptionsClickListener owner;

    PlaylistOptionsClick(PlaylistOptionsClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Indices follow the order of the options in the menu this listener is attached to. Any
        // other value does nothing.
        switch (which) {
            case 0:
                dialogInterface.cancel();
                // Loads the playlist's songs, turns them into ids and plays them from index 0,
                // then refreshes the now-playing view.
                MusicUtilities.playAll(adapter_playlist.getActivity(this.owner.adapter), common.audioFilesToIds(common.allSongsByPlayList(adapter_playlist.getActivity(this.owner.adapter), adapter_playlist.getPlaylists(this.owner.adapter).get(this.position).getId())), 0);
                MusicUtilities.updateNowPlaying(adapter_playlist.getActivity(this.owner.adapter));
                return;
            case 1:
                dialogInterface.cancel();
                // Appends the same song ids to the current queue.
                MusicUtilities.addToCurrentQueue(adapter_playlist.getActivity(this.owner.adapter), common.audioFilesToIds(common.allSongsByPlayList(adapter_playlist.getActivity(this.owner.adapter), adapter_playlist.getPlaylists(this.owner.adapter).get(this.position).getId())));
                return;
            case 2:
                dialogInterface.cancel();
                createPlaylistDiag playlistdiag = new createPlaylistDiag(adapter_playlist.getActivity(this.owner.adapter), null, R.string.rename, adapter_playlist.getActivity(this.owner.adapter).getIntent());
                // The rename is applied by PlaylistRenameDismiss, and only if that dialog is
                // accepted.
                playlistdiag.setOnDismissListener(new PlaylistRenameDismiss(this, playlistdiag, this.position));
                playlistdiag.show();
                return;
            case 3:
                // Passes the playlist's id and name to the adapter's handlePlaylist.
                long plId = adapter_playlist.getPlaylists(this.owner.adapter).get(this.position).getId();
                adapter_playlist.handlePlaylist(this.owner.adapter, Long.valueOf(plId), adapter_playlist.getPlaylists(this.owner.adapter).get(this.position).getName());
                return;
            case 4:
                long playlistId = adapter_playlist.getPlaylists(this.owner.adapter).get(this.position).getId();
                // Deletes from the content provider while the list entry can still supply the id.
                // It then removes the entry at the same position and redraws, so the shown list
                // matches the store.
                PlaylistUtil.deletePlaylist(adapter_playlist.getActivity(this.owner.adapter).getContentResolver(), playlistId);
                adapter_playlist.getPlaylists(this.owner.adapter).remove(this.position);
                this.owner.adapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }
}
