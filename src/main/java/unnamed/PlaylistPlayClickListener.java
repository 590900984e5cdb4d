/*
 * Plays the tapped playlist by its id and then refreshes the now-playing display, reading the
 * playlist from the fragment's list that PlaylistLoadTask fills.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.fragment_playlist;

public final class PlaylistPlayClickListener implements AdapterView.OnItemClickListener {

	final fragment_playlist fragment;
	
	public PlaylistPlayClickListener(final fragment_playlist fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Taps outside the current list, for instance before it is filled, do nothing.
		if (position >= 0 && position < fragment_playlist.getPlaylists(fragment).size()) {
			MusicUtilities.playPlaylist(fragment.getActivity(), fragment_playlist.getPlaylists(fragment).get(position).getId());
			MusicUtilities.updateNowPlaying(fragment.getActivity());
    	}
	}

}
