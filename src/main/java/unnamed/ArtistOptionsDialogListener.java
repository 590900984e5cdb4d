/*
 * Runs the action picked in the artist options dialog on the songs of one entry. Each branch
 * converts the songs of the entry at the stored position in mObjects_forfilter_artist into audio
 * ids. It then plays them, queues them, offers them to a playlist, or starts activity_delete with
 * a confirmation text.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_delete;
import com.music.player.mp3player.white.adapters.adapter_artist;
import com.music.player.mp3player.white.common;

final class ArtistOptionsDialogListener implements DialogInterface.OnClickListener {
    final ArtistOptionsClickListener parent;

    private final int position;

    ArtistOptionsDialogListener(ArtistOptionsClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item in the array built by ArtistOptionsClickListener,
        // and any other value does nothing.
        switch (which) {
            default:
                break;
            case 0: {
                dialog.cancel();
                // position indexes the filtered list, so the list must not have changed since the
                // dialog opened.
                long audioid[] = common.audioFilesToIds(parent.artistAdapter.mObjects_forfilter_artist.get(position).getSongs());
                // Playback starts at index 0 of the id array.
                MusicUtilities.playAll(adapter_artist.getActivity(parent.artistAdapter), audioid, 0);
                MusicUtilities.updateNowPlaying(adapter_artist.getActivity(parent.artistAdapter));
            }
            break;
            case 1: {
                dialog.cancel();
                long audioid[] = common.audioFilesToIds(parent.artistAdapter.mObjects_forfilter_artist.get(position).getSongs());
                MusicUtilities.addToCurrentQueue(adapter_artist.getActivity(parent.artistAdapter), audioid);
            }
            break;
            case 2: {
                // This branch leaves the dialog open; the others cancel it first.
                long audioid[] = common.audioFilesToIds(parent.artistAdapter.mObjects_forfilter_artist.get(position).getSongs());
                common.addToPlaylist(adapter_artist.getActivity(parent.artistAdapter), audioid);
            }
            break;
            case 3: {
                dialog.cancel();
                long audioid[] = common.audioFilesToIds(parent.artistAdapter.mObjects_forfilter_artist.get(position).getSongs());
                Bundle arguments = new Bundle();
                // Unlike the album version, the text is only the entry's name, a space and the
                // will_be_deleted string.
                arguments.putString("description", new StringBuilder(String.valueOf(parent.artistAdapter.mObjects_forfilter_artist.get(position).album_name())).append(" ").append(adapter_artist.getActivity(parent.artistAdapter).getResources().getString(R.string.will_be_deleted)).toString());
                arguments.putLongArray("items", audioid);
                Intent intent = new Intent();
                intent.setClass(adapter_artist.getActivity(parent.artistAdapter), activity_delete.class);
                intent.putExtras(arguments);
                // A negative request code means Android returns no result to the activity.
                adapter_artist.getActivity(parent.artistAdapter).startActivityForResult(intent, -1);
            }
        }
    }
}
