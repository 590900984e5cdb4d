/*
 * Handles the rename, delete and more buttons on a row of the list that FileScanTask fills. Rename
 * opens a title-less dialog whose buttons get ListRenameCancelListener and
 * ListRenameConfirmListener. Delete opens an AlertDialog wired to ListDeleteConfirmListener and
 * ListDeleteCancelListener. More starts AudioOptions for the row's file. The row position is
 * handed on and later indexes task.tones.files, so it must still match that list when a dialog
 * button is pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3.player.cut.mp3trimmer.AudioOptions;
import com.mycustomexpandable.list.ActionSlideExpandableListView;

import java.io.File;

final class FileListActionListener implements ActionSlideExpandableListView.OnActionClickListener {

    /**
     * Gives access to the TrimmedTones activity through task.tones, which serves as the dialog
     * context and holds the files list.
     */
    final FileScanTask task;

    FileListActionListener(final FileScanTask task) {
        super();
        this.task = task;
    }

    public final void onClick(View view, View actionView, final int position) {
        if (actionView.getId() == R.id.btn_rename) {
            final Dialog dialog = new Dialog(task.tones);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_rename_edit);
            Button cancelButton = (Button) dialog.findViewById(R.id.button_can);
            Button doneButton = (Button) dialog.findViewById(R.id.button_done);
            final EditText nameInput = (EditText) dialog.findViewById(R.id.editname);
            cancelButton.setOnClickListener(new ListRenameCancelListener(this, dialog));
            // The confirm listener reads nameInput only when pressed, so it sees whatever text has
            // been typed by then.
            doneButton.setOnClickListener(new ListRenameConfirmListener(this, nameInput, position, dialog));
            dialog.show();

        } else if (actionView.getId() == R.id.btn_delete) {

            final AlertDialog alertDialog = new AlertDialog.Builder(
                    task.tones).create();
            alertDialog.setTitle(task.tones.getString(R.string.delete));

            // Setting Dialog Message
            alertDialog.setMessage(task.tones.getString(R.string.delete));
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, task.tones.getString(android.R.string.yes), new ListDeleteConfirmListener(this, position));
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, task.tones.getString(android.R.string.no), new ListDeleteCancelListener(this, alertDialog));
            alertDialog.show();

        } else if (actionView.getId() == R.id.btn_more) {

            Bundle extras = new Bundle();
            // The stored path is turned into a file URI string and passed to AudioOptions under
            // the key "Uri".
            extras.putString("Uri", Uri.fromFile(new File(task.tones.files.get(position).toString())).toString());

            task.tones.startActivity(new Intent(task.tones, AudioOptions.class).putExtras(extras));

        }

    }

}
