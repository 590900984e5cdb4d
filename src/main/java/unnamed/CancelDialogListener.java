/*
 * Cancels the ringtone confirm dialog opened from the file browser options when its cancel button
 * is pressed, changing nothing.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {

	final FileOptionsClickListener parentListener;

	CancelDialogListener(FileOptionsClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
