/*
 * Lets the user pick a colour with a ColorPickerView. The old panel shows the starting colour; the
 * new panel and the hex field show the current pick. Picker changes arrive in onColorChanged,
 * which updates both. A click on either panel dismisses the dialog, and only the new panel reports
 * the pick to the listener set by setOnColorChangedListener. Both colours are saved with the
 * dialog's state and put back on restore.
 */
package com.music.player.mp3player.white.colorpick;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.kikoapps.maxmusicplayer.R;

import unnamed.ColorHexEditorAction;

/**
 * The colour view, the old and the new colour panels (tapping the new one keeps the colour, the
 * old one closes without a change) and the hex field.
 */
public class ColorPickerDialog extends Dialog implements ColorPickerView.OnColorChangedListener, View.OnClickListener {

    private final ColorPickerView colorPicker;
    private final View oldColorPanel;
    private final View newColorPanel;
    private final EditText hexInput;
    /**
     * The hex field's own colours, kept so onColorChanged can put them back after another text
     * colour was set on the field.
     */
    private final ColorStateList hexDefaultTextColor;
    /**
     * May stay null; onClick then dismisses without reporting anything.
     */
    private ColorPickerView.OnColorChangedListener listener;

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setTitle(R.string.pref_colour);
        setContentView(R.layout.dialog_color_picker);
        colorPicker = (ColorPickerView) findViewById(R.id.color_picker_view);
        oldColorPanel = findViewById(R.id.old_color_panel);
        newColorPanel = findViewById(R.id.new_color_panel);
        hexInput = (EditText) findViewById(R.id.hex_val);
        hexDefaultTextColor = hexInput.getTextColors();
        hexInput.setOnEditorActionListener(new ColorHexEditorAction(this));
        oldColorPanel.setOnClickListener(this);
        newColorPanel.setOnClickListener(this);
        colorPicker.setOnColorChangedListener(this);
        oldColorPanel.setBackgroundColor(initialColor);
        colorPicker.setColor(initialColor, true);
    }

    public static ColorPickerView getColorPicker(ColorPickerDialog dialog) {
        return dialog.colorPicker;
    }

    public static ColorStateList getHexDefaultTextColor(ColorPickerDialog dialog) {
        return dialog.hexDefaultTextColor;
    }

    public static EditText getHexInput(ColorPickerDialog dialog) {
        return dialog.hexInput;
    }

    public void setOnColorChangedListener(ColorPickerView.OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onColorChanged(int color) {
        newColorPanel.setBackgroundColor(color);
        // %08X prints all four bytes as unsigned hex, alpha first; opaque red, 0xFFFF0000, reads
        // "#FFFF0000".
        hexInput.setText(String.format("#%08X", color));
        // A colour from the picker resets the field's text colour.
        hexInput.setTextColor(hexDefaultTextColor);
    }

    @Override
    public void onClick(View v) {
        if (v == newColorPanel && listener != null) {
            listener.onColorChanged(colorPicker.getColor());
        }
        dismiss();
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // setBackgroundColor gives the panel a ColorDrawable, which this cast relies on.
        state.putInt("old_color", ((ColorDrawable) oldColorPanel.getBackground()).getColor());
        state.putInt("new_color", colorPicker.getColor());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        oldColorPanel.setBackgroundColor(savedInstanceState.getInt("old_color"));
        // Restores the pick through the same setColor call the constructor uses.
        colorPicker.setColor(savedInstanceState.getInt("new_color"), true);
    }
}
