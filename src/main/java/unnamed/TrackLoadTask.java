/*
 * Loads every audio file on the device off the main thread, sorts them by title ignoring case, and
 * shows them in the fragment's track list with a TrackItemClickListener. The sorted array is kept
 * in tracks, which the background step writes and onPostExecute reads.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_track;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.fragment_track;

import java.util.Arrays;

public final class TrackLoadTask extends AsyncTask {
	
	AudioFile[] tracks;
	
	final fragment_track fragment;

    private TrackLoadTask (fragment_track fragment) {
        super();
        this.fragment = fragment;
    }

    public TrackLoadTask(final fragment_track fragment, final byte ignored) {
        this(fragment);
    }
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (fragment_track.getProgressBar(fragment) != null)
			fragment_track.getProgressBar(fragment).setVisibility(View.VISIBLE);
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		tracks = MusicUtilities.getAllAudioFiles(fragment.getActivity());
		if (isCancelled())
			return null;
		// Sorting here keeps the work off the UI thread; a missing or empty result skips it and
		// later leaves the list as it was.
		if (tracks != null)
			if (tracks.length > 0)
				Arrays.sort(tracks, new TitleIgnoreCaseComparator());
        return null;
	}
	
	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		
		if (!isCancelled()) {
			if (tracks != null) {
				if (tracks.length > 0) {
					fragment_track.setAdapter(fragment, new adapter_track(fragment.getActivity(), tracks));
					fragment_track.getListView(fragment).setAdapter(fragment_track.getAdapter(fragment));
					fragment_track.getListView(fragment).setOnItemClickListener(new TrackItemClickListener(this));
				}
			}
			// The bar is hidden even when no tracks were found.
			fragment_track.getProgressBar(fragment).setVisibility(View.GONE);
		}
	}
}
