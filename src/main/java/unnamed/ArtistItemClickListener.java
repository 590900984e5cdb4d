/*
 * Responds to a tap on the artist list by building a details adapter over the tapped artist's
 * songs and handing it to the main activity to show. It reads the list held by the artist adapter
 * that ArtistLoadTask installed, through that task's fragment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.adapters.adapter_list_details;
import com.music.player.mp3player.white.extras.album_obj;
import com.music.player.mp3player.white.fragment_artist;

import java.util.ArrayList;

final class ArtistItemClickListener implements AdapterView.OnItemClickListener {

	final ArtistLoadTask task;

	ArtistItemClickListener(final ArtistLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int pos, long id) {
		// Positions outside the adapter's list are ignored, so a tap never indexes past it.
		if (pos >= 0 && pos < fragment_artist.getAdapter(task.fragment).getList().size()) {
			
			ArrayList<album_obj> albums = fragment_artist.getAdapter(task.fragment).getList();
			
			adapter_list_details details = new adapter_list_details(
					task.fragment.getActivity(),
					albums.get(pos).getSongs());
			((activity_main) task.fragment.getActivity()).setListadapter(details);					
    	}

	}

}
