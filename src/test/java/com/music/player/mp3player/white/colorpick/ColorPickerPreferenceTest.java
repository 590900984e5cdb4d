package com.music.player.mp3player.white.colorpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerPreferenceTest {

	/** Six or eight hex digits, with or without '#'; any other text throws IllegalArgumentException. */
	@Test
	public void convertToColorIntTakesRgbOrArgbHex() {
		assertEquals(0xFF336699, ColorPickerPreference.convertToColorInt("#336699"));
		assertEquals(0x80336699, ColorPickerPreference.convertToColorInt("80336699"));
		for (String bad : new String[]{"", "#33669", "#FF33669G", "336699AABB", "red"}) {
			try {
				ColorPickerPreference.convertToColorInt(bad);
				fail(bad);
			} catch (IllegalArgumentException expected) {
			}
		}
	}
}
