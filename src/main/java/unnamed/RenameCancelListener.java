/*
 * Cancel-button handler for the rename dialog opened from TrimmedTonesActionListener; it only
 * dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class RenameCancelListener implements View.OnClickListener {
    final TrimmedTonesActionListener owner;
    private final Dialog dialog;

    RenameCancelListener(final TrimmedTonesActionListener owner, final Dialog dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
