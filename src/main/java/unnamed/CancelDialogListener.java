package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button: cancel() also triggers the dialog's cancel listener, if one is set.
 */
final class CancelDialogListener implements
		DialogInterface.OnClickListener {

	final FileOptionsClickListener parentListener;

	CancelDialogListener(FileOptionsClickListener paramAdapter) {
		parentListener = paramAdapter;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}

}
