// Stand-in for a device's equalizer: a level range of -1500..1500 mB, five bands at 60 Hz..14 kHz, flat at first (Robolectric's reports 0 for these).
package host;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(Equalizer.class)
public class ShadowDeviceEqualizer extends ShadowEqualizer {
	private static final int[] CENTRES = {60000, 230000, 910000, 3600000, 14000000};

	@Override
	protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
		ByteBuffer key = parameter.duplicate().order(ByteOrder.nativeOrder());
		switch (key.getInt(0)) {
			case Equalizer.PARAM_LEVEL_RANGE:
				return Optional.of(value(4).putShort(0, (short) -1500).putShort(2, (short) 1500));
			case Equalizer.PARAM_BAND_LEVEL:
				return Optional.of(value(2));
			case Equalizer.PARAM_CENTER_FREQ:
				// A band index outside 0..4 throws ArrayIndexOutOfBoundsException here, where the
				// platform's equalizer throws IllegalArgumentException for a bad band.
				return Optional.of(value(4).putInt(0, CENTRES[key.getInt(4)]));
			default:
				return super.getDefaultParameter(parameter);
		}
	}

	private static ByteBuffer value(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.nativeOrder());
	}
}
