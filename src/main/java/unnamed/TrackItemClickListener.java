/*
 * Plays every track in the track adapter starting at the tapped one and refreshes the now-playing
 * display, reaching the adapter through the fragment of the TrackLoadTask that installed this
 * listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.fragment_track;

//item click listener for the list view
final class TrackItemClickListener implements AdapterView.OnItemClickListener {

	final TrackLoadTask task;

	TrackItemClickListener(final TrackLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapter, final View view,
			final int pos, final long id) {
		AudioFile[] songs = fragment_track.getAdapter(task.fragment).getSongs();
		long[] list = common.audioFilesToIds(songs);
		// The tapped list position is passed straight through as the start index into the id
		// array.
		MusicUtilities.playAll(task.fragment.getActivity(), list, pos);
		MusicUtilities.updateNowPlaying(task.fragment.getActivity());
	}
}
