/*
 * Reads the device's playlists off the main thread into id-and-name objects, then refills the
 * fragment's playlist list and refreshes its adapter. The fragment's loaded flag means the
 * progress bar is shown on the first load only.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;

import com.music.player.mp3player.white.extras.PlaylistUtil;
import com.music.player.mp3player.white.extras.playlistobj;
import com.music.player.mp3player.white.fragment_playlist;

import java.util.ArrayList;

public final class PlaylistLoadTask extends AsyncTask {
	
	final fragment_playlist fragment;
	
    private PlaylistLoadTask(final fragment_playlist fragment) {
        super();
        this.fragment = fragment;
    }
    
    public PlaylistLoadTask(final fragment_playlist fragment, final byte ignored) {
        this(fragment);
    }
    
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		
		// The flag is set only when the bar exists and is shown, so a load started without a bar
		// leaves it false and a later load still shows the bar.
		if (!fragment_playlist.getLoaded(fragment)) {
			if (fragment_playlist.getProgressBar(fragment) != null) {
				fragment_playlist.getProgressBar(fragment).setVisibility(View.VISIBLE);
				fragment_playlist.setLoaded(fragment, true);
			}
		}
	}
	
	@Override
	protected final Object doInBackground(final Object... args) {
		
        final Cursor cursor = PlaylistUtil.queryPlaylists(fragment.getActivity().getContentResolver());
        
        if (cursor != null) {
        	ArrayList<playlistobj> playlists = new ArrayList<playlistobj>();
        	// Column 0 is read as the playlist id and column 1 as its name, so the query must
        	// return them in that order.
        	while (cursor.moveToNext()) {
        		// The cursor is closed before the early return on cancel as well as after the
        		// loop.
        		if (isCancelled()) {
                    cursor.close();
                    return null;
                }
        		long id = cursor.getLong(0);
        		String name = cursor.getString(1);
        		playlistobj playlist = new playlistobj();
        		playlist.setId(id);
        		playlist.setName(name);
        		playlists.add(playlist);
        	}
        	cursor.close();
        	return playlists;
        }
		return null;
	}
	
	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		
		if (!isCancelled()) {
			// A null result, from a query that gave no cursor, keeps the old list and leaves the
			// progress bar as it was.
			if (result != null) {
				if (fragment_playlist.getPlaylists(fragment) != null)
					fragment_playlist.getPlaylists(fragment).clear();
				fragment_playlist.getPlaylists(fragment).addAll((ArrayList<playlistobj>) result);
				fragment_playlist.getProgressBar(fragment).setVisibility(View.GONE);
				if (fragment_playlist.getPlaylists(fragment) != null)
					fragment_playlist.getAdapter(fragment).notifyDataSetChanged();
			}
		}
	}
}
