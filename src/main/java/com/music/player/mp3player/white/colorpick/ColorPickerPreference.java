package com.music.player.mp3player.white.colorpick;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;

import unnamed.ColorSavedStateCreator;

public class ColorPickerPreference extends Preference {

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts "#RRGGBB", "#AARRGGBB" or the same digits without '#'; anything else throws
     * IllegalArgumentException.
     */
    public static int convertToColorInt(String argb) throws IllegalArgumentException {
        if (!argb.startsWith("#")) {
            argb = "#" + argb;
        }
        return Color.parseColor(argb);
    }

    public static class SavedState extends Preference.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new ColorSavedStateCreator();

        public SavedState(Parcel source) {
            super(source);
        }
    }
}
