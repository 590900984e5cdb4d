package unnamed;

import com.music.player.mp3player.white.extras.album_obj;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders the artists, each an album_obj named after the artist, by name, ignoring case in the default locale.
 */
final class ArtistNameComparator implements Comparator {
	@Override
	public final 
	int compare(final Object o1, final Object o2) {
		album_obj first = (album_obj) o1;
		album_obj second = (album_obj) o2;
		return first.album_name().toLowerCase(
				Locale.getDefault()).compareTo(
						second.album_name().toLowerCase(
								Locale.getDefault()));
	}
}
