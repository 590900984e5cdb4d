/*
 * Handles OK in the file browser's ringtone confirm dialog: it resolves the file at position in
 * the filtered list to an AudioFile, sets it as ringtone through MusicUtilities.setRingtone and
 * shows a confirmation toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_filebrowser;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.AudioFile;

final class RingtoneConfirmListener implements
		DialogInterface.OnClickListener {

	/**
	 * Reached through parentListener.owner.adapter for both the activity and the filtered list.
	 */
	final FileOptionsClickListener parentListener;
	private final int position;

	RingtoneConfirmListener(FileOptionsClickListener parentListener,
			final int position) {
		this.parentListener = parentListener;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AudioFile audioFile = common.getAudioFileByPath(
				adapter_filebrowser.getActivity(this.parentListener.owner.adapter), this.parentListener.owner.adapter.mObjects_forfilter_filebrowser
						.get(position).getAbsolutePath());
		// A path with no MediaStore entry ends the click silently, with no ringtone change and no
		// toast.
		if (audioFile == null) {
			return;
		}
		MusicUtilities.setRingtone(
				adapter_filebrowser.getActivity(this.parentListener.owner.adapter), audioFile.getId());
		Toast.makeText(
				adapter_filebrowser.getActivity(this.parentListener.owner.adapter),
				adapter_filebrowser.getActivity(this.parentListener.owner.adapter)
						.getResources().getString(R.string.ring_chagd),
				Toast.LENGTH_LONG).show();
	}

}
