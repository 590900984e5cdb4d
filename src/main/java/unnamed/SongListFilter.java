package unnamed;

import android.widget.Filter;

import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.extras.AudioFile;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters songs by title. performFiltering runs off the UI thread and publishResults runs on it.
 */
public final class SongListFilter extends Filter {
	final adapter_list_details adapter;

	private SongListFilter(adapter_list_details Adapter) {
		this.adapter = Adapter;
	}

	@Override
	protected final android.widget.Filter.FilterResults performFiltering(
			CharSequence charsequence) {
		FilterResults filterresults = new FilterResults();
		// The match is a case-insensitive substring test under the default locale.
		String s = charsequence == null ? null : charsequence.toString().toLowerCase(Locale.getDefault());
		if (s != null && s.length() != 0) {
			ArrayList arraylist = new ArrayList();
			// It always searches the unfiltered getAllSongs list, so each query starts from every
			// song.
			for (int i = 0; i < adapter_list_details.getAllSongs(adapter).size(); i++) {
				AudioFile month = (AudioFile) adapter_list_details.getAllSongs(adapter)
						.get(i);
				if (month.getTitle().toLowerCase(Locale.getDefault())
						.contains(s))
					arraylist.add(month);
			}

			((FilterResults) (filterresults)).values = arraylist;
			((FilterResults) (filterresults)).count = arraylist.size();
		} else {
			// An empty query yields a copy, so the shown list is never the full list object.
			ArrayList arraylist1 = new ArrayList(adapter_list_details.getAllSongs(adapter));
			((FilterResults) (filterresults)).values = arraylist1;
			// new list
			((FilterResults) (filterresults)).count = arraylist1.size();
		}
		return filterresults;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void publishResults(CharSequence charsequence,
			android.widget.Filter.FilterResults filterresults) {
		// The shown list is replaced before the view is told to refresh.
		adapter_list_details.setShownSongs(
				adapter,
				(ArrayList<AudioFile>) ((FilterResults) filterresults).values);
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * The byte argument only selects this public constructor and is not used.
	 */
	public SongListFilter(adapter_list_details paramBrowserFilter,
			byte uno) {
		this(paramBrowserFilter);
	}
}
