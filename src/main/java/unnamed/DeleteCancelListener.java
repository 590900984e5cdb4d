/*
 * Negative-button handler for the delete confirmation built by TrimmedTonesActionListener; it only
 * dismisses the dialog it was given and deletes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
    final TrimmedTonesActionListener owner;
    private final AlertDialog dialog;

    DeleteCancelListener(final TrimmedTonesActionListener owner, final AlertDialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
