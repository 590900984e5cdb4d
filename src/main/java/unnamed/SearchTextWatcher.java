/*
 * Text watcher that filters lists as the search text changes; only onTextChanged does anything.
 * With the pager visible it forces page 3 and passes the text to that page's fragment if it is
 * shown. With the pager hidden it filters the artist list's adapter instead. Each step sits in
 * try/catch, so a failure only prints a stack trace.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.fragment_track;

final class SearchTextWatcher implements TextWatcher {
	
	final SearchOpenClickListener searchOpenClickListener;
	
	SearchTextWatcher(SearchOpenClickListener searchOpenClickListener) {
		this.searchOpenClickListener = searchOpenClickListener;
	}

	@Override
	public final void afterTextChanged(Editable searchstr) {}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence searchstr, int start, int before, int count) {
		try{
			// With a null pager nothing is filtered.
			if(activity_main.getPager(searchOpenClickListener.activity)!=null){
				if(activity_main.getPager(searchOpenClickListener.activity).getVisibility()==View.VISIBLE){
					// A visible pager without an adapter means the text is ignored.
					if(activity_main.getPagerAdapter(searchOpenClickListener.activity)!=null){
						// The page changes only if another page is shown, e.g. page 1 jumps to 3.
						if(activity_main.getPager(searchOpenClickListener.activity).getCurrentItem()!=3)
							activity_main.getPager(searchOpenClickListener.activity).setCurrentItem(3, false);
						// instantiateItem gives back the adapter's fragment for position 3; the
						// cast to fragment_track below expects that page to hold that type.
						Fragment fr = (Fragment) activity_main.getPagerAdapter(searchOpenClickListener.activity).instantiateItem(activity_main.getPager(searchOpenClickListener.activity), 3);
						try {																		
							if(fr == null){
								System.out.println("null frag");
								return;
							}																		
							// A fragment that is not visible gets no filter call for this change.
							if(fr.isVisible()){
								fragment_track fragment = (fragment_track) fr;
								fragment.filter(searchstr);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}else{
					// Pager hidden: the artist list's adapter is cast to adapter_list_details, and
					// its filter runs on the raw text.
					try{
						((adapter_list_details) activity_main.getArtistList(searchOpenClickListener.activity).getAdapter()).getFilter().filter(searchstr);
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
