/*
 * Negative-button handler for the delete confirmation built by FileListActionListener; it only
 * dismisses that dialog and deletes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ListDeleteCancelListener implements DialogInterface.OnClickListener {
    final FileListActionListener owner;
    private final AlertDialog dialog;

    ListDeleteCancelListener(final FileListActionListener owner, final AlertDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
