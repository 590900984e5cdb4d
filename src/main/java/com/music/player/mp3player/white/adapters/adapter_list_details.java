package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.music.player.mp3player.white.extras.AudioFile;

import java.util.ArrayList;

/**
 * The songs of an album or an artist, shown in place of the pager.
 */
public class adapter_list_details extends BaseAdapter implements Filterable {

	private final Activity activity;
	public String selectedPath;
	public int play_position;

	public adapter_list_details(Activity activity, ArrayList<AudioFile> list) {
		this.activity = activity;
	}

	public static Activity getActivity(adapter_list_details adapter) {
		return adapter.activity;
	}

	public static ArrayList<AudioFile> getAllSongs(adapter_list_details adapter) {
		return null;
	}

	public static ArrayList<AudioFile> getShownSongs(adapter_list_details adapter) {
		return null;
	}

	public static void setShownSongs(adapter_list_details adapter, ArrayList<AudioFile> songs) {
	}

	public ArrayList<AudioFile> getAlbums() {
		return null;
	}

	@Override
	public Filter getFilter() {
		return null;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
