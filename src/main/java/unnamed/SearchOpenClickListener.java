/*
 * Click handler that opens the search bar: it shows the search area, hides the title and the
 * tapped icon, and jumps the pager to page 3 with no animation.
 */
package unnamed;

import android.view.View;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.activity_main;

public final class SearchOpenClickListener implements View.OnClickListener {
	
	final activity_main activity;
	/**
	 * One watcher per listener; it holds this listener to reach the activity.
	 */
	private final SearchTextWatcher watcher = new SearchTextWatcher(this);

	public SearchOpenClickListener(activity_main activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.findViewById(R.id.search_hold).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.title_txt).setVisibility(View.GONE);
		v.setVisibility(View.GONE);
		// A null pager only skips the page jump; the watcher is still attached.
		if(activity_main.getPager(activity)!=null)
			activity_main.getPager(activity).setCurrentItem(3, false);
		// From here on, each change to the search text goes through SearchTextWatcher, added once.
		activity_main.getSearchText(activity).removeTextChangedListener(watcher);
		activity_main.getSearchText(activity).addTextChangedListener(watcher);
	}
}
