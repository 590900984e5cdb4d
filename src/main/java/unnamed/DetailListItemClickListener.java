/*
 * Item-click handler for a detail song list that plays the whole list starting at the tapped row,
 * then refreshes the now-playing display.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.common;

public final class DetailListItemClickListener implements AdapterView.OnItemClickListener {
	
	final activity_main activity;
    private final adapter_list_details adapter;

	public DetailListItemClickListener(activity_main activity, adapter_list_details adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	@Override
	public final void onItemClick(AdapterView<?> listView, View view, int position, long rowId) {
		// The adapter's songs become an id array in the same order, so position indexes it:
		// tapping row 2 starts at the third id of the full list.
		MusicUtilities.playAll(activity,
				common.audioFilesToIds(adapter.getSongs()), position);
		MusicUtilities.updateNowPlaying(activity);									
	}
}
