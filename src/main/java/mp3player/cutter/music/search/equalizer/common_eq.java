package mp3player.cutter.music.search.equalizer;

import java.util.ArrayList;

/** The user presets, oldest first, as saved under "PresetArray" in the "abynew" preferences. */
public class common_eq {
	public static ArrayList<EqPreset> Al_user_preset;
}
