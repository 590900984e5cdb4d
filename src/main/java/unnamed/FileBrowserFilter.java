package unnamed;

import android.widget.Filter;

import com.music.player.mp3player.white.adapters.adapter_filebrowser;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the browser's files by name. performFiltering runs off the UI thread and publishResults
 * runs on it.
 */
public final class FileBrowserFilter extends Filter {
	final adapter_filebrowser adapter;

	private FileBrowserFilter(
			adapter_filebrowser Adapter) {
		this.adapter = Adapter;
	}

	@Override
	protected final android.widget.Filter.FilterResults performFiltering(
			CharSequence charsequence) {
		FilterResults filterresults = new FilterResults();
		// The match is a case-insensitive substring test under the default locale, always against
		// the full total_filebrowser list.
		String s = charsequence == null ? null : charsequence.toString().toLowerCase(Locale.getDefault());
		if (s != null && s.length() != 0) {
			ArrayList arraylist = new ArrayList();
			for (int i = 0; i < adapter.total_filebrowser.size(); i++) {
				File file = (File) adapter.total_filebrowser.get(i);
				if (file.getName().toLowerCase(Locale.getDefault())
						.contains(s))
					arraylist.add(file);
			}

			((FilterResults) (filterresults)).values = arraylist;
			((FilterResults) (filterresults)).count = arraylist.size();
		} else {
			// An empty query yields a copy, so the shown list never is total_filebrowser itself.
			ArrayList arraylist1 = new ArrayList(adapter.total_filebrowser);
			((FilterResults) (filterresults)).values = arraylist1;
			// new list
			((FilterResults) (filterresults)).count = arraylist1.size();
		}
		return filterresults;
	}

	@Override
	protected final void publishResults(CharSequence charsequence,
			android.widget.Filter.FilterResults filterresults) {
		adapter.mObjects_forfilter_filebrowser = (ArrayList) ((FilterResults) filterresults).values;
		this.adapter.notifyDataSetChanged();
	}

	/**
	 * The byte argument only selects this public constructor and is not used.
	 */
	public FileBrowserFilter(adapter_filebrowser paramBrowserFilter, byte uno) {
		this(paramBrowserFilter);
	}
}
