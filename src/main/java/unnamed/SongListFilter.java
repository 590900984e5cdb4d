/*
 * Filters the song list by title. performFiltering builds a new list from getAllSongs, and
 * publishResults installs it through setShownSongs and refreshes the adapter; Android's Filter
 * runs the first on a worker thread and the second on the UI thread.
 */
package unnamed;

import android.widget.Filter;

import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.extras.AudioFile;

import java.util.ArrayList;
import java.util.Locale;

public final class SongListFilter extends Filter {
	final adapter_list_details adapter;

	private SongListFilter(adapter_list_details adapter) {
		this.adapter = adapter;
	}

	@Override
	protected final android.widget.Filter.FilterResults performFiltering(
			CharSequence constraint) {
		FilterResults results = new FilterResults();
		// Both the query and each title are lowered with the default locale, so "LOVE" becomes
		// "love" and matches "Lovesong".
		String s = constraint == null ? null : constraint.toString().toLowerCase(Locale.getDefault());
		if (s != null && s.length() != 0) {
			ArrayList matches = new ArrayList();
			// Matches keep the order of the full list; only titles containing the query as a
			// substring are kept.
			for (int i = 0; i < adapter_list_details.getAllSongs(adapter).size(); i++) {
				AudioFile song = adapter_list_details.getAllSongs(adapter)
						.get(i);
				if (song.getTitle().toLowerCase(Locale.getDefault())
						.contains(s))
					matches.add(song);
			}

			results.values = matches;
			results.count = matches.size();
		} else {
			// A null or empty query shows every song, as a new list so the shown list and the full
			// list stay separate objects.
			ArrayList allSongs = new ArrayList(adapter_list_details.getAllSongs(adapter));
			results.values = allSongs;
			// new list
			results.count = allSongs.size();
		}
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void publishResults(CharSequence constraint,
			android.widget.Filter.FilterResults results) {
		// The unchecked cast holds because both branches store an ArrayList of AudioFile objects.
		adapter_list_details.setShownSongs(
				adapter,
				(ArrayList<AudioFile>) results.values);
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * The byte argument is ignored; this only forwards to the private constructor.
	 */
	public SongListFilter(adapter_list_details adapter,
			byte unused) {
		this(adapter);
	}
}
