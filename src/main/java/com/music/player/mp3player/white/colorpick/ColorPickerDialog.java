package com.music.player.mp3player.white.colorpick;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.EditText;

public class ColorPickerDialog extends Dialog {

    public ColorPickerDialog(Context context) {
        super(context);
    }

    public static ColorPickerView getColorPicker(ColorPickerDialog dialog) {
        return null;
    }

    public static ColorStateList getHexDefaultTextColor(ColorPickerDialog dialog) {
        return null;
    }

    public static EditText getHexInput(ColorPickerDialog dialog) {
        return null;
    }
}
