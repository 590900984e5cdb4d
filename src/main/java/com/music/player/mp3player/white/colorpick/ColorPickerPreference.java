/*
 * Holds the colour in value, loads it from the persisted int or the XML default, and paints it on
 * a swatch each time the row is bound. A click builds a new dialog that starts from value and
 * reports back to this preference. Each colour it reports must pass callChangeListener before it
 * is stored, persisted and the row rebound. If state is saved while the dialog is open, the
 * dialog's bundle travels in SavedState, and restoring that state reopens the dialog with it.
 */
package com.music.player.mp3player.white.colorpick;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

import com.kikoapps.maxmusicplayer.R;

import unnamed.ColorSavedStateCreator;

/**
 * A colour preference stored as an int; a click opens ColorPickerDialog and the row shows the
 * colour.
 */
public class ColorPickerPreference extends Preference implements ColorPickerView.OnColorChangedListener {

    /**
     * Black until onSetInitialValue runs, and also the fallback getPersistedInt gets when nothing
     * is stored yet.
     */
    private int value = Color.BLACK;
    private ColorPickerDialog dialog;

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.pref_colour_swatch);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as a colour, with black when the attribute is undefined.
        return a.getColor(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // The widget layout set in the constructor must contain pref_colour_swatch; notifyChanged
        // in onColorChanged leads back here and repaints it.
        view.findViewById(R.id.pref_colour_swatch).setBackgroundColor(value);
    }

    @Override
    protected void onClick() {
        showDialog(null);
    }

    private void showDialog(Bundle state) {
        // Each call replaces the dialog field, so state saving only ever sees the latest dialog.
        dialog = new ColorPickerDialog(getContext(), value);
        dialog.setOnColorChangedListener(this);
        // state is null for a click and holds the dialog's saved bundle when reopening after a
        // restore.
        if (state != null) {
            dialog.onRestoreInstanceState(state);
        }
        dialog.show();
    }

    @Override
    public void onColorChanged(int color) {
        // A false return vetoes the colour: value, the stored int and the swatch keep the old
        // colour.
        if (callChangeListener(color)) {
            value = color;
            persistInt(color);
            notifyChanged();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only an open dialog needs state of its own; otherwise the plain super state is returned
        // and restore takes its first branch.
        if (dialog == null || !dialog.isShowing()) {
            return superState;
        }
        SavedState state = new SavedState(superState);
        state.dialogBundle = dialog.onSaveInstanceState();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // The dialog is rebuilt from value and then given its saved bundle, so it shows again once
        // the screen is recreated.
        showDialog(saved.dialogBundle);
    }

    /**
     * Accepts "#RRGGBB", "#AARRGGBB" or the same digits without '#'; anything else throws
     * IllegalArgumentException.
     */
    public static int convertToColorInt(String argb) throws IllegalArgumentException {
        // For example "FF00FF00" becomes "#FF00FF00" before parsing; a null argument throws
        // NullPointerException here.
        if (!argb.startsWith("#")) {
            argb = "#" + argb;
        }
        return Color.parseColor(argb);
    }

    /** Keeps an open dialog's colours across a restart of the screen. */
    public static class SavedState extends Preference.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new ColorSavedStateCreator();
        Bundle dialogBundle;

        /**
         * Reads in the order writeToParcel writes: the base state first, then the dialog bundle.
         */
        public SavedState(Parcel source) {
            super(source);
            dialogBundle = source.readBundle();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeBundle(dialogBundle);
        }
    }
}
