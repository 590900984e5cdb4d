/*
 * Orders audio files by title ignoring case in the default locale, so 'abba' and 'Abba' tie;
 * TrackLoadTask uses it to sort tracks.
 */
package unnamed;

import com.music.player.mp3player.white.extras.AudioFile;

import java.util.Comparator;
import java.util.Locale;

final class TitleIgnoreCaseComparator implements
Comparator {
	/**
	 * Compares two <code>Object</code>s
	 */
	@Override
	public final int compare(final Object o1, final Object o2) {
		AudioFile first = (AudioFile) o1;
		AudioFile second = (AudioFile) o2;
		return first.getTitle().toLowerCase(
				Locale.getDefault()).compareTo(
						second.getTitle().toLowerCase(Locale.getDefault())
						);
	}
}
