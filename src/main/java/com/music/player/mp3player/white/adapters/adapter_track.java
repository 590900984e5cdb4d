/*
 * Backs the track page with AudioFile arrays: allFiles holds the full set and files holds the rows
 * shown, and both start as the same array. When common.filedeletedfortracks is set,
 * notifyDataSetChanged first drops files no longer on disk from both arrays, then redraws. The
 * static accessors give access to both arrays from outside the class.
 */
package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.common;
import com.music.player.mp3player.white.extras.AudioFile;

import java.io.File;
import java.util.ArrayList;

import unnamed.TrackFilter;
import unnamed.TrackOptionsClick;
import unnamed.TrackRowHolder;

/**
 * Rows of the track page: art, title, artist and an options button. The filter swaps the shown files.
 */
public class adapter_track extends BaseAdapter implements Filterable {

	private final Activity activity;
	private AudioFile[] allFiles;
	/**
	 * The same array as allFiles at first; setFiles replaces only this one.
	 */
	private AudioFile[] files;

	public adapter_track(Activity activity, AudioFile[] files) {
		this.activity = activity;
		this.allFiles = files;
		this.files = files;
	}

	public static Activity getActivity(adapter_track adapter) {
		return adapter.activity;
	}

	public static AudioFile[] getAllFiles(adapter_track adapter) {
		return adapter.allFiles;
	}

	public static AudioFile[] getFiles(adapter_track adapter) {
		return adapter.files;
	}

	public static void setFiles(adapter_track adapter, AudioFile[] files) {
		adapter.files = files;
	}

	public AudioFile[] getSongs() {
		return files;
	}

	/** Songs deleted meanwhile leave the page. */
	@Override
	public void notifyDataSetChanged() {
		// Every file is checked on disk only while the flag is set; it is not cleared here, so the
		// check runs again on later calls.
		if (common.filedeletedfortracks) {
			allFiles = remaining(allFiles);
			files = remaining(files);
		}
		super.notifyDataSetChanged();
	}

	/**
	 * Returns a new array in the same order; three files with the middle one deleted give an array
	 * of two.
	 */
	private static AudioFile[] remaining(AudioFile[] list) {
		ArrayList<AudioFile> kept = new ArrayList<AudioFile>();
		for (AudioFile file : list) {
			if (new File(file.getData()).exists()) {
				kept.add(file);
			}
		}
		return kept.toArray(new AudioFile[kept.size()]);
	}

	@Override
	public Filter getFilter() {
		return new TrackFilter(this, (byte) 0);
	}

	@Override
	public int getCount() {
		return files.length;
	}

	@Override
	public Object getItem(int position) {
		return files[position];
	}

	@Override
	public long getItemId(int position) {
		// Row ids are song ids, so they stay with a song when the shown array is swapped.
		return files[position].getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrackRowHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.row_track, parent, false);
			holder = new TrackRowHolder();
			holder.title = (TextView) convertView.findViewById(R.id.row_title);
			holder.artist = (TextView) convertView.findViewById(R.id.row_artist);
			holder.artwork = (ImageView) convertView.findViewById(R.id.row_art);
			convertView.setTag(holder);
		} else {
			holder = (TrackRowHolder) convertView.getTag();
		}
		holder.title.setText(files[position].getTitle());
		holder.artist.setText(files[position].getArtist());
		convertView.findViewById(R.id.row_options).setOnClickListener(new TrackOptionsClick(this, position));
		return convertView;
	}
}
