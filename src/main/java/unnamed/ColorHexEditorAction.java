/*
 * Applies a hex color typed into the color picker dialog's text field when the keyboard's Done
 * action fires, and colors the field red when the input is rejected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.music.player.mp3player.white.colorpick.ColorPickerDialog;
import com.music.player.mp3player.white.colorpick.ColorPickerPreference;

public final class ColorHexEditorAction implements TextView.OnEditorActionListener {
    final ColorPickerDialog dialog;

    public ColorHexEditorAction(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves every other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        String color = ColorPickerDialog.getHexInput(this.dialog).getText().toString();
        // Only entries of 6 to 9 characters are parsed. "FFF" (3 characters) goes straight to red,
        // while a 7-character entry is parsed and may still fail.
        if (color.length() > 5 && color.length() < 10) {
            try {
                // A parse failure throws IllegalArgumentException, which falls through to the red
                // text below. Both outcomes return true to consume the action.
                ColorPickerDialog.getColorPicker(this.dialog).setColor(ColorPickerPreference.convertToColorInt(color), true);
                ColorPickerDialog.getHexInput(dialog).setTextColor(ColorPickerDialog.getHexDefaultTextColor(this.dialog));
                return true;
            } catch (IllegalArgumentException ex) {
            }
        }
        // Invalid input is shown in red
        ColorPickerDialog.getHexInput(this.dialog).setTextColor(Color.RED);
        return true;
    }
}
