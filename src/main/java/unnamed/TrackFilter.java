/*
 * Filters the track list by search text, matching title, artist or album. Per
 * android.widget.Filter, performFiltering runs on a worker thread and publishResults on the UI
 * thread, where it swaps the adapter's shown array.
 */
package unnamed;

import android.widget.Filter;

import com.music.player.mp3player.white.adapters.adapter_track;
import com.music.player.mp3player.white.extras.AudioFile;

import java.util.ArrayList;
import java.util.Locale;

public final class TrackFilter extends Filter {
    final adapter_track adapter;

    private TrackFilter(adapter_track adapter) {
        this.adapter = adapter;
    }

    public TrackFilter(adapter_track adapter, byte unused) {
        this(adapter);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // The text is lowercased with the default locale. Null or empty text returns the full
        // array unchanged.
        CharSequence text = constraint == null ? null : constraint.toString().toLowerCase(Locale.getDefault());
        if (text == null || text.length() == 0) {
            results.values = adapter_track.getAllFiles(this.adapter);
            results.count = ((AudioFile[]) results.values).length;
        } else {
            ArrayList<AudioFile> filters = new ArrayList<AudioFile>();
            int i = 0;
            // Filtering always starts from the full array from getAllFiles, so widening a search
            // brings back tracks that a narrower one hid.
            while (i < adapter_track.getAllFiles(this.adapter).length) {
                AudioFile af = adapter_track.getAllFiles(this.adapter)[i];
                // The else-if chain adds a track once even if several fields match. For example,
                // "rock" keeps a track titled "Rockstar" without checking its artist or album.
                if (af.getTitle().toLowerCase(Locale.getDefault()).contains(text)) {
                    filters.add(af);
                } else if (af.getArtist().toLowerCase(Locale.getDefault()).contains(text)) {
                    filters.add(af);
                } else if (af.getAlbum().toLowerCase(Locale.getDefault()).contains(text)) {
                    filters.add(af);
                }
                i++;
            }
            AudioFile[] array = new AudioFile[filters.size()];
            filters.toArray(array);
            results.values = array;
            results.count = filters.size();
        }
        return results;
    }

    @Override
    protected final void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces only the shown array; the full array from getAllFiles is left as it was.
        adapter_track.setFiles(this.adapter, (AudioFile[]) results.values);
        this.adapter.notifyDataSetChanged();
    }
}
