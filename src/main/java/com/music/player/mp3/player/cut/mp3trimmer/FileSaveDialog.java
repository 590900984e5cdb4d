/*
 * A dialog that asks for a tone name and delivers it in a Message the caller supplies. The caller
 * passes a message aimed at its own handler, plus a default name; the confirm and cancel listeners
 * reach the field and the message through the static getters.
 */
package com.music.player.mp3.player.cut.mp3trimmer;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.widget.EditText;

import com.kikoapps.maxmusicplayer.R;

import unnamed.FileSaveCancelListener;
import unnamed.FileSaveConfirmListener;

/** Asks for the name of the tone to save; the confirm button sends it in the response message. */
public class FileSaveDialog extends Dialog {
    /**
     * AudioEditor passes a message obtained from its handler and reads a reply with arg1 3 as the
     * name in obj.
     */
    private final Message response;
    private final EditText nameInput;

    public FileSaveDialog(Context context, Message response, String name) {
        super(context);
        this.response = response;
        setTitle(R.string.cut_save_as);
        setContentView(R.layout.file_save_dialog);
        nameInput = (EditText) findViewById(R.id.filename);
        // The field starts with the caller's suggested name.
        nameInput.setText(name);
        findViewById(R.id.btn_save).setOnClickListener(new FileSaveConfirmListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new FileSaveCancelListener(this));
    }

    public static EditText getNameInput(FileSaveDialog dialog) {
        return dialog.nameInput;
    }

    public static Message getResponse(FileSaveDialog dialog) {
        return dialog.response;
    }
}
