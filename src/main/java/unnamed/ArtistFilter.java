/*
 * Filters the artist adapter's full list by a case-insensitive substring match on each entry's
 * album_name and publishes the result as the list the adapter shows. Android's Filter calls
 * performFiltering first and then passes its result to publishResults.
 */
package unnamed;

import android.widget.Filter;

import com.music.player.mp3player.white.adapters.adapter_artist;
import com.music.player.mp3player.white.extras.album_obj;

import java.util.ArrayList;
import java.util.Locale;

public final class ArtistFilter extends Filter {
    final adapter_artist adapter;

    private ArtistFilter(adapter_artist adapter) {
        this.adapter = adapter;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public ArtistFilter(adapter_artist adapter, byte b) {
        this(adapter);
    }

    protected final FilterResults performFiltering(CharSequence prefix) {
        FilterResults results = new FilterResults();
        // Lowercasing here and each name at the match keeps the test case-insensitive, so "bea"
        // matches "The Beatles".
        prefix = prefix == null ? null : prefix.toString().toLowerCase(Locale.getDefault());
        if (prefix == null || prefix.length() == 0) {
            // A null or empty constraint yields a copy of total_album_artist, so the shown list is
            // never the same object.
            ArrayList<album_obj> list = new ArrayList<album_obj>(adapter.total_album_artist);
            results.values = list;
            results.count = list.size();
        } else {
            ArrayList<album_obj> albums = new ArrayList<album_obj>();
            for (int i = 0; i < adapter.total_album_artist.size(); i++) {
                album_obj album = adapter.total_album_artist.get(i);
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
        // Replaces the shown list; positions used by the artist option listeners index into this
        // list.
        adapter.mObjects_forfilter_artist = (ArrayList<album_obj>) results.values;
        adapter.notifyDataSetChanged();
    }
}
