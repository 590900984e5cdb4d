/*
 * Handles OK in the song list's ringtone confirm dialog by setting the song at position in the
 * shown list as ringtone through MusicUtilities.setRingtone.
 */
package unnamed;

import android.content.DialogInterface;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_list_details;

final class SetRingtoneConfirmListener implements
		DialogInterface.OnClickListener {

	final SongOptionsDialogListener parentListener;
	private final int position;

	SetRingtoneConfirmListener(SongOptionsDialogListener songOptionsDialogListener,
			int position) {
		this.parentListener = songOptionsDialogListener;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The id comes straight from the shown list's AudioFile, so no path lookup is involved and
		// no toast follows.
		MusicUtilities
				.setRingtone(adapter_list_details.getActivity(parentListener.parentListener.adapter),
						adapter_list_details.getShownSongs(parentListener.parentListener.adapter).get(
								this.position).getId());
	}
}
