/*
 * OK handler of the ringtone confirmation. It sets the track at the captured position as the
 * ringtone, reaching the adapter through TrackOptionsItemClick and TrackOptionsClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_track;

final class SetRingtoneClick implements DialogInterface.OnClickListener {
    final TrackOptionsItemClick parent;
    private final int position;

    SetRingtoneClick(TrackOptionsItemClick parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes the adapter's currently shown files, which may be a filtered subset.
        MusicUtilities.setRingtone(adapter_track.getActivity(this.parent.parent.adapter), adapter_track.getFiles(this.parent.parent.adapter)[this.position].getId());
    }
}
