/*
 * Handles the rename, delete and more buttons on a row of the trimmed-tones list, using the files
 * list captured when it was created. Rename opens a title-less dialog wired to
 * RenameCancelListener and RenameConfirmListener. Delete opens an AlertDialog wired to
 * DeleteConfirmListener and DeleteCancelListener. More starts AudioOptions with the file's URI.
 * The row position is passed on unchanged and later indexes that same list.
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
import com.music.player.mp3.player.cut.mp3trimmer.TrimmedTones;
import com.mycustomexpandable.list.ActionSlideExpandableListView;

import java.io.File;
import java.util.ArrayList;

public final class TrimmedTonesActionListener implements ActionSlideExpandableListView.OnActionClickListener {
    final TrimmedTones tones;
    /**
     * List of path strings that position indexes; the rename and delete listeners receive this
     * same list, not tones.files.
     */
    private final ArrayList files;

    public TrimmedTonesActionListener(TrimmedTones tones, ArrayList files) {
        super();
        this.tones = tones;
        this.files = files;
    }

    public final void onClick(View view, View actionView, final int position) {
        if (actionView.getId() == R.id.btn_rename) {
            final Dialog dialog = new Dialog(tones);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_rename_edit);
            Button cancelButton = (Button) dialog.findViewById(R.id.button_can);
            Button doneButton = (Button) dialog.findViewById(R.id.button_done);
            final EditText nameInput = (EditText) dialog.findViewById(R.id.editname);
            cancelButton.setOnClickListener(new RenameCancelListener(this, dialog));
            // The confirm listener reads nameInput only when pressed, so it uses whatever text has
            // been typed by then.
            doneButton.setOnClickListener(new RenameConfirmListener(this, nameInput, files, position, dialog));
            dialog.show();

        } else if (actionView.getId() == R.id.btn_delete) {

            final AlertDialog confirmDialog = new AlertDialog.Builder(
                    tones).create();
            confirmDialog.setTitle(tones.getString(R.string.delete));

            // Setting Dialog Message
            confirmDialog.setMessage(tones.getString(R.string.delete) + " ?");
            // Yes deletes the file at this position; No only dismisses the dialog.
            confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, tones.getString(android.R.string.yes), new DeleteConfirmListener(this, files, position));
            confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, tones.getString(android.R.string.no), new DeleteCancelListener(this, confirmDialog));
            confirmDialog.show();

        } else if (actionView.getId() == R.id.btn_more) {

            Bundle extras = new Bundle();
            // The stored path is turned into a file URI string and passed to AudioOptions under
            // the key "Uri".
            extras.putString("Uri", Uri.fromFile(new File(files.get(position).toString())).toString());

            tones.startActivity(new Intent(tones, AudioOptions.class).putExtras(extras));

        }

    }

}
