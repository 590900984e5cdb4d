/*
 * Cancels the ringtone confirm dialog opened from the song options list when its cancel button is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelListener implements
		DialogInterface.OnClickListener {

	final SongOptionsDialogListener parentListener;

	CancelListener(SongOptionsDialogListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
