/*
 * Orders AudioFile objects by title with String.compareTo, which is case-sensitive, so "Zebra"
 * sorts before "apple"; any other type throws ClassCastException.
 */
package unnamed;

import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.extras.AudioFile;

import java.util.Comparator;

public final class TitleComparator implements Comparator {
	final adapter_list_details adapter;

	public TitleComparator(adapter_list_details adapter) {
		this.adapter = adapter;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		AudioFile af1 = (AudioFile) o1;
		AudioFile af2 = (AudioFile) o2;
		return af1.getTitle().compareTo(af2.getTitle());
	}
}
