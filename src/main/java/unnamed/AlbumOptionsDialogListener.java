/*
 * Runs the action picked in the album options dialog on the songs of one album. Each branch turns
 * the album's songs at the stored position of the adapter's filtered list into audio ids through
 * common.audioFilesToIds. It then plays them, queues them, offers them to a playlist, or starts
 * activity_delete with a confirmation text.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_delete;
import com.music.player.mp3player.white.adapters.adapter_album;
import com.music.player.mp3player.white.common;

final class AlbumOptionsDialogListener implements DialogInterface.OnClickListener {
    final AlbumOptionsClickListener parent;

    private final int position;

    AlbumOptionsDialogListener(AlbumOptionsClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item in the array built by AlbumOptionsClickListener,
        // and any other value does nothing.
        switch (which) {
            default:
                break;
            case 0: {
                dialog.cancel();
                // position indexes mObjects_forfilter_album, the filtered list, not the full list,
                // so it must still refer to the same album when the item is tapped.
                long audioid[] = common.audioFilesToIds(parent.albumAdapter.mObjects_forfilter_album.get(position).getSongs());
                // Playback starts at index 0, the album's first song, and updateNowPlaying
                // follows.
                MusicUtilities.playAll(adapter_album.getActivity(parent.albumAdapter), audioid, 0);
                MusicUtilities.updateNowPlaying(adapter_album.getActivity(parent.albumAdapter));
            }
            break;
            case 1: {
                dialog.cancel();
                long audioid[] = common.audioFilesToIds(parent.albumAdapter.mObjects_forfilter_album.get(position).getSongs());
                MusicUtilities.addToCurrentQueue(adapter_album.getActivity(parent.albumAdapter), audioid);
            }
            break;
            case 2: {
                // Unlike the other branches, this one does not cancel the dialog before acting.
                long audioid[] = common.audioFilesToIds(parent.albumAdapter.mObjects_forfilter_album.get(position).getSongs());
                common.addToPlaylist(adapter_album.getActivity(parent.albumAdapter), audioid);
            }
            break;
            case 3: {
                dialog.cancel();
                long audioid[] = common.audioFilesToIds(parent.albumAdapter.mObjects_forfilter_album.get(position).getSongs());
                Bundle arguments = new Bundle();
                // The text reads as the all_songs_album string, the album name and the
                // will_be_deleted string, joined by single spaces.
                arguments.putString("description", new StringBuilder(String.valueOf(adapter_album.getActivity(parent.albumAdapter).getResources().getString(R.string.all_songs_album))).append(" ").append(parent.albumAdapter.mObjects_forfilter_album.get(position).album_name()).append(" ").append(adapter_album.getActivity(parent.albumAdapter).getResources().getString(R.string.will_be_deleted)).toString());
                arguments.putLongArray("items", audioid);
                Intent intent = new Intent();
                intent.setClass(adapter_album.getActivity(parent.albumAdapter), activity_delete.class);
                intent.putExtras(arguments);
                // Android returns no result for a negative request code, so this launch behaves
                // like startActivity.
                adapter_album.getActivity(parent.albumAdapter).startActivityForResult(intent, -1);
            }
        }
    }
}
