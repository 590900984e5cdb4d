/*
 * Cancel-button handler for the save dialog; it dismisses the FileSaveDialog without sending its
 * response message.
 */
package unnamed;

import android.view.View;

import com.music.player.mp3.player.cut.mp3trimmer.FileSaveDialog;

public final class FileSaveCancelListener implements View.OnClickListener {
    final FileSaveDialog dialog;

    public FileSaveCancelListener(FileSaveDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
