/*
 * Parcelable creator for ColorPickerPreference.SavedState. It rebuilds one from a Parcel and
 * allocates typed arrays of the requested size when the framework restores saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.music.player.mp3player.white.colorpick.ColorPickerPreference;

public final class ColorSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ColorPickerPreference.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ColorPickerPreference.SavedState[size];
    }
}
