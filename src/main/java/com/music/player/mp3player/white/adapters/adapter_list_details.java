/*
 * Shows a sorted copy of an album's or an artist's songs as rows of title and artist. allSongs is
 * sorted once in the constructor and never reassigned. shownSongs starts as that same list and is
 * replaced through setShownSongs, and every count, item and row reads shownSongs. Item ids are
 * media store song ids, not positions.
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
import com.music.player.mp3player.white.extras.AudioFile;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.SongListFilter;
import unnamed.SongOptionsClickListener;
import unnamed.SongViewHolder;
import unnamed.TitleComparator;

/**
 * The songs of an album or an artist, sorted by title and shown in place of the pager. The filter
 * swaps the shown songs.
 */
public class adapter_list_details extends BaseAdapter implements Filterable {

	private final Activity activity;
	/**
	 * Final and sorted once; it is the full set that stays when the shown songs are replaced.
	 */
	private final ArrayList<AudioFile> allSongs;
	private ArrayList<AudioFile> shownSongs;
	public String selectedPath;
	public int play_position;

	public adapter_list_details(Activity activity, ArrayList<AudioFile> list) {
		this.activity = activity;
		// A copy, so the album's own list keeps its order.
		this.allSongs = new ArrayList<AudioFile>(list);
		// Sorted before shownSongs is set, so both fields start in the same order.
		Collections.sort(allSongs, new TitleComparator(this));
		this.shownSongs = allSongs;
	}

	public static Activity getActivity(adapter_list_details adapter) {
		return adapter.activity;
	}

	public static ArrayList<AudioFile> getAllSongs(adapter_list_details adapter) {
		return adapter.allSongs;
	}

	public static ArrayList<AudioFile> getShownSongs(adapter_list_details adapter) {
		return adapter.shownSongs;
	}

	/**
	 * Replaces only the shown list; the view follows only after notifyDataSetChanged.
	 */
	public static void setShownSongs(adapter_list_details adapter, ArrayList<AudioFile> songs) {
		adapter.shownSongs = songs;
	}

	public ArrayList<AudioFile> getSongs() {
		return shownSongs;
	}

	@Override
	public Filter getFilter() {
		return new SongListFilter(this, (byte) 0);
	}

	@Override
	public int getCount() {
		return shownSongs.size();
	}

	@Override
	public Object getItem(int position) {
		return shownSongs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return shownSongs.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SongViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.row_track, parent, false);
			holder = new SongViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.row_title);
			holder.artist = (TextView) convertView.findViewById(R.id.row_artist);
			holder.albumArt = (ImageView) convertView.findViewById(R.id.row_art);
			convertView.setTag(holder);
		} else {
			holder = (SongViewHolder) convertView.getTag();
		}
		holder.title.setText(shownSongs.get(position).getTitle());
		holder.artist.setText(shownSongs.get(position).getArtist());
		// A fresh listener per bind, holding this row's current position.
		convertView.findViewById(R.id.row_options).setOnClickListener(new SongOptionsClickListener(this, position));
		return convertView;
	}
}
