package com.music.player.mp3.player.cut.mp3trimmer;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.widget.EditText;

public class FileSaveDialog extends Dialog {

    public FileSaveDialog(Context context) {
        super(context);
    }

    public static EditText getNameInput(FileSaveDialog dialog) {
        return null;
    }

    public static Message getHandler(FileSaveDialog dialog) {
        return null;
    }
}
