/*
 * Confirm-button handler for the save dialog: it puts the typed name into the dialog's response
 * message with arg1 set to 3, sends it to its target, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3.player.cut.mp3trimmer.FileSaveDialog;

public final class FileSaveConfirmListener implements View.OnClickListener {
    final FileSaveDialog dialog;

    public FileSaveConfirmListener(FileSaveDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        // obj receives the EditText's Editable, not a String copy.
        FileSaveDialog.getResponse(dialog).obj = FileSaveDialog.getNameInput(dialog).getText();
        FileSaveDialog.getResponse(dialog).arg1 = 3;
        FileSaveDialog.getResponse(dialog).sendToTarget();

        dialog.dismiss();
    }
}
