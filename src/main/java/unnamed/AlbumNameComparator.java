/*
 * Orders album_obj items by name, ignoring case, under the default locale. For example, "beta" and
 * "Alpha" compare as "beta" and "alpha", so Alpha sorts first.
 */
package unnamed;

import com.music.player.mp3player.white.extras.album_obj;

import java.util.Comparator;
import java.util.Locale;

final class AlbumNameComparator implements Comparator {
    final AlbumLoadTask parent;

    AlbumNameComparator(AlbumLoadTask albumLoadTask) {
        this.parent = albumLoadTask;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        album_obj a = (album_obj) obj1;
        album_obj b = (album_obj) obj2;
        return a.album_name().toLowerCase(Locale.getDefault()).compareTo(b.album_name().toLowerCase(Locale.getDefault()));
    }
}
