/*
 * Click handler that closes the search bar: it hides the search area, shows the title and search
 * icon again, empties the search text and hides the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.activity_main;

public final class SearchCloseClickListener implements View.OnClickListener {
	
	final activity_main activity;

	public SearchCloseClickListener(activity_main activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {				
		activity.findViewById(R.id.search_hold).setVisibility(View.GONE);
		activity.findViewById(R.id.title_txt).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.search_img).setVisibility(View.VISIBLE);
		if(activity_main.getSearchText(activity)!=null)
			activity_main.getSearchText(activity).setText("");
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		// Without a focused view there is no window token, so the keyboard is left as it is.
		if (view != null) {  
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
