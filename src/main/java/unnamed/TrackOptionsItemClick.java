/*
 * Carries out the option chosen from a track's options dialog. It acts on the track at the
 * captured position in adapter_track's currently shown array, or on that whole array. Playback and
 * queue choices go through MusicUtilities with ids from common.audioFilesToIds. Cut, share and
 * delete start other activities, and the ringtone choice opens a confirmation whose buttons are
 * SetRingtoneClick and CancelClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3.player.cut.mp3trimmer.AudioEditor;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_delete;
import com.music.player.mp3player.white.adapters.adapter_track;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.AudioFile;

import java.io.File;

final class TrackOptionsItemClick implements DialogInterface.OnClickListener {
    final TrackOptionsClick parent;
    private final int position;
    /**
     * Label used as the title of the ringtone confirmation.
     */
    private final String title;

    TrackOptionsItemClick(TrackOptionsClick parent, int position, String title) {
        this.parent = parent;
        this.position = position;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cases follow the label order built in TrackOptionsClick. Positions index the shown
        // array, which may be a filtered subset set by TrackFilter.
        switch (which) {
            case 0:
                // Plays only this track, as a one-track list starting at 0.
                MusicUtilities.playAll(adapter_track.getActivity(this.parent.adapter), common.audioFilesToIds(adapter_track.getFiles(this.parent.adapter)[this.position]), 0);
                MusicUtilities.updateNowPlaying(adapter_track.getActivity(this.parent.adapter));
                return;
            case 1:
                dialog.cancel();
                // An empty shown list plays nothing. Otherwise the whole shown list plays,
                // starting at the chosen track, so position 3 in a list of 10 starts with the
                // fourth track.
                if (adapter_track.getFiles(this.parent.adapter).length > 0) {
                    MusicUtilities.playAll(adapter_track.getActivity(this.parent.adapter), common.audioFilesToIds(adapter_track.getFiles(this.parent.adapter)), this.position);
                    MusicUtilities.updateNowPlaying(adapter_track.getActivity(this.parent.adapter));
                    return;
                }
                return;
            case 2:
                dialog.cancel();
                // Queues this track only; case 3 queues every shown track.
                MusicUtilities.addToCurrentQueue(adapter_track.getActivity(this.parent.adapter), common.audioFilesToIds(adapter_track.getFiles(this.parent.adapter)[this.position]));
                return;
            case 3:
                MusicUtilities.addToCurrentQueue(adapter_track.getActivity(this.parent.adapter), common.audioFilesToIds(adapter_track.getFiles(this.parent.adapter)));
                return;
            case 4:
                // Hands the single track's ids to common.addToPlaylist.
                common.addToPlaylist(adapter_track.getActivity(this.parent.adapter), common.audioFilesToIds(adapter_track.getFiles(this.parent.adapter)[this.position]));
                return;
            case 5:
                // Only MP3 files that still exist on disk open in the editor. Other files get a
                // long toast.
                if (!common.isMp3(adapter_track.getFiles(this.parent.adapter)[this.position].getData())) {
                    Toast.makeText(adapter_track.getActivity(this.parent.adapter), adapter_track.getActivity(this.parent.adapter).getResources().getString(R.string.file_frmt_not), Toast.LENGTH_LONG).show();
                } else if (new File(adapter_track.getFiles(this.parent.adapter)[this.position].getData()).exists()) {
                    // Playback pauses before the editor opens, and the editor receives the file
                    // path under the "url" key.
                    MusicUtilities.pause();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", adapter_track.getFiles(this.parent.adapter)[this.position].getData());
                    adapter_track.getActivity(this.parent.adapter).startActivity(new Intent(adapter_track.getActivity(this.parent.adapter), AudioEditor.class).putExtras(bundle));
                } else {
                    Toast.makeText(adapter_track.getActivity(this.parent.adapter), adapter_track.getActivity(this.parent.adapter).getResources().getString(R.string.filenotfo), Toast.LENGTH_LONG).show();
                }
                return;
            case 6:
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                File file = new File(adapter_track.getFiles(this.parent.adapter)[this.position].getData());
                share_intent.setType("audio/*");
                share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                adapter_track.getActivity(this.parent.adapter).startActivity(Intent.createChooser(share_intent, adapter_track.getActivity(this.parent.adapter).getResources().getString(R.string.sendvia)));
                return;
            case 7:
                dialog.cancel();
                AudioFile deletefl = adapter_track.getFiles(this.parent.adapter)[this.position];
                Bundle bundle = new Bundle();
                // The delete screen gets a description made of the track title followed by the
                // localized will-be-deleted text, plus the track ids under "items".
                bundle.putString("description", adapter_track.getFiles(this.parent.adapter)[this.position].getTitle() + " " + adapter_track.getActivity(this.parent.adapter).getResources().getString(R.string.will_be_deleted));
                bundle.putLongArray("items", common.audioFilesToIds(deletefl));
                Intent delete_intent = new Intent();
                delete_intent.setClass(adapter_track.getActivity(this.parent.adapter), activity_delete.class);
                delete_intent.putExtras(bundle);
                // A negative request code means no result comes back to onActivityResult.
                adapter_track.getActivity(this.parent.adapter).startActivityForResult(delete_intent, -1);
                return;
            case 8:
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter_track.getActivity(this.parent.adapter));
                builder.setTitle(this.title);
                // Not cancelable, so back does not close it; the user must pick OK, which sets the
                // ringtone, or Cancel.
                builder.setMessage(adapter_track.getFiles(this.parent.adapter)[this.position].getTitle()).setCancelable(false).setPositiveButton(android.R.string.ok, new SetRingtoneClick(this, this.position)).setNegativeButton(android.R.string.cancel, new CancelClick(this));
                AlertDialog alert = builder.create();
                alert.show();
                return;
            default:
                return;
        }
    }
}
