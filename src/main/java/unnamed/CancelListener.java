package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the ringtone prompt, which only cancels that dialog.
 */
final class CancelListener implements
		DialogInterface.OnClickListener {

	final SongOptionsDialogListener parentListener;

	CancelListener(SongOptionsDialogListener paramAdapter) {
		parentListener = paramAdapter;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.cancel();
	}
}
