/*
 * Filters the album adapter's full list by a case-insensitive substring match on album name and
 * publishes the result as the list the adapter shows. Android's Filter calls performFiltering
 * first and then passes its result to publishResults.
 */
package unnamed;

import android.widget.Filter;

import com.music.player.mp3player.white.adapters.adapter_album;
import com.music.player.mp3player.white.extras.album_obj;

import java.util.ArrayList;
import java.util.Locale;

public final class AlbumFilter extends Filter {
    final adapter_album adapter;

    private AlbumFilter(adapter_album adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public AlbumFilter(adapter_album adapter, byte b) {
        this(adapter);
    }

    protected final FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        // Lowercasing here and each album name at the match keeps the test case-insensitive, so
        // "rock" matches "Rock Hits".
        prefix = prefix == null ? null : prefix.toString().toLowerCase(Locale.getDefault());
        if (prefix == null || prefix.length() == 0) {
            // A null or empty constraint yields a copy of the full list, so the shown list is
            // never the same object as total_album.
            ArrayList<album_obj> list = new ArrayList<album_obj>(adapter.total_album);
            results.values = list;
            results.count = list.size();
        } else {
            ArrayList<album_obj> albums = new ArrayList<album_obj>();
            for (int i = 0; i < adapter.total_album.size(); i++) {
                album_obj album = adapter.total_album.get(i);
                if (album.album_name().toLowerCase(Locale.getDefault()).contains(prefix)) {
                    albums.add(album);
                }
            }
            results.values = albums;
            results.count = albums.size();
        }
        return results;
    }

    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the shown list wholesale; positions used by the album option listeners index
        // into this list.
        adapter.mObjects_forfilter_album = (ArrayList<album_obj>) results.values;
        adapter.notifyDataSetChanged();
    }
}
