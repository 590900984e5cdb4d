package mp3player.cutter.music.search.equalizer;

/** A user preset: its name and a level in millibels per band (none for the spinner's title row). */
public class EqPreset {
	public String name;
	public short[] levels;

	public EqPreset(String name, short[] levels) {
		this.name = name;
		this.levels = levels;
	}
}
