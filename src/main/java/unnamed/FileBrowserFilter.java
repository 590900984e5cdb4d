/*
 * Filters the file browser list by file name. performFiltering builds a new list from
 * adapter.total_filebrowser, and publishResults installs it as mObjects_forfilter_filebrowser and
 * refreshes the adapter; Android's Filter runs the first on a worker thread and the second on the
 * UI thread.
 */
package unnamed;

import android.widget.Filter;

import com.music.player.mp3player.white.adapters.adapter_filebrowser;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class FileBrowserFilter extends Filter {
	final adapter_filebrowser adapter;

	private FileBrowserFilter(
			adapter_filebrowser adapter) {
		this.adapter = adapter;
	}

	@Override
	protected final android.widget.Filter.FilterResults performFiltering(
			CharSequence constraint) {
		FilterResults results = new FilterResults();
		// Both sides are lowered with the default locale, so matching ignores case: "ROCK" becomes
		// "rock" and finds "Rockstar.mp3".
		String s = constraint == null ? null : constraint.toString().toLowerCase(Locale.getDefault());
		if (s != null && s.length() != 0) {
			ArrayList files = new ArrayList();
			for (int i = 0; i < adapter.total_filebrowser.size(); i++) {
				File file = adapter.total_filebrowser.get(i);
				if (file.getName().toLowerCase(Locale.getDefault())
						.contains(s))
					files.add(file);
			}

			results.values = files;
			results.count = files.size();
		} else {
			// A null or empty query yields a new ArrayList holding every file, so later changes to
			// the shown list leave total_filebrowser untouched.
			ArrayList list = new ArrayList(adapter.total_filebrowser);
			results.values = list;
			// new list
			results.count = list.size();
		}
		return results;
	}

	@Override
	protected final void publishResults(CharSequence constraint,
			android.widget.Filter.FilterResults results) {
		adapter.mObjects_forfilter_filebrowser = (ArrayList) results.values;
		this.adapter.notifyDataSetChanged();
	}

	public FileBrowserFilter(adapter_filebrowser adapter, byte unused) {
		this(adapter);
	}
}
