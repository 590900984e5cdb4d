/*
 * Groups every audio file on the device by artist off the main thread, then shows one row per
 * artist in the fragment's list. onPreExecute shows the progress bar and creates albums,
 * doInBackground fills albums, and onPostExecute installs an adapter over them plus an
 * ArtistItemClickListener that reads back through this task. Songs with no artist are left out.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.adapters.adapter_artist;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.extras.album_obj;
import com.music.player.mp3player.white.fragment_artist;

import java.util.ArrayList;
import java.util.Collections;

public final class ArtistLoadTask extends AsyncTask {
	/**
	 * Filled on the worker thread and read on the UI thread after the background step ends; each
	 * entry pairs an artist name with that artist's songs.
	 */
	ArrayList<album_obj> albums;
	
	final fragment_artist fragment;
	
    private ArtistLoadTask(final fragment_artist fragment) {
        super();
        this.fragment = fragment;
    }
    
    public ArtistLoadTask(final fragment_artist fragment, final byte ignored) {
        this(fragment);
    }
    
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if (fragment_artist.getProgressBar(fragment) != null)
			fragment_artist.getProgressBar(fragment).setVisibility(View.VISIBLE);
		// Created before the background step so doInBackground can add to it without a null check.
		albums = new ArrayList<album_obj>();
	}
	
	@Override
	protected final Object doInBackground(final Object... params) {
		
		AudioFile[] list = MusicUtilities.getAllAudioFiles(fragment.getActivity());
		if (isCancelled())
			return null;
		
		if (list != null) {
			ArrayList<String> names = new ArrayList<String>();
			
			for (AudioFile song : list) {
				if (isCancelled())
					return null;
				if (song.getArtist() != null) {
					// The names keep first-appearance order here; the sort below replaces that
					// order.
					if (!names.contains(song.getArtist()))
						names.add(song.getArtist());
				}
			}
			
			for (String name : names) {
				if (isCancelled())
					return null;
				ArrayList<AudioFile> songs = new ArrayList<AudioFile>();
				
				// Each artist rescans the whole file array, so F files by A artists cost F×A
				// checks; for example 1000 files by 50 artists is 50,000 checks.
				for (AudioFile song : list) {
					if (song.getArtist() != null) {
						if (name.equals(song.getArtist())) {
							songs.add(song);
						}
					}
				}
				
				album_obj albm = new album_obj(name, songs);
				albums.add(albm);
			}
			
			if (albums != null)
				if (albums.size() > 0)
					Collections.sort(albums, new ArtistNameComparator());
			
		}
		return null;
	}
	
	@Override
	protected final void onPostExecute(final Object result) {
		super.onPostExecute(result);
		
		if (!isCancelled()) {
			if (albums != null) {
				if (albums.size() > 0) {
					fragment_artist.setAdapter(fragment, new adapter_artist(fragment.getActivity(), albums));
					fragment_artist.getListView(fragment).setAdapter(fragment_artist.getAdapter(fragment));
					fragment_artist.getListView(fragment).setOnItemClickListener(new ArtistItemClickListener(this));
				}
			}
			fragment_artist.getProgressBar(fragment).setVisibility(View.GONE);
		}
	}
}
