package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.music.player.mp3player.white.extras.album_obj;

import java.util.ArrayList;

/**
 * The artist list; each album_obj holds one artist.
 */
public class adapter_artist extends BaseAdapter implements Filterable {

	private final Activity activity;
	public ArrayList<album_obj> total_album_artist;
	public ArrayList<album_obj> mObjects_forfilter_artist;

	public adapter_artist(Activity activity, ArrayList<album_obj> list) {
		this.activity = activity;
	}

	public static Activity getActivity(adapter_artist adapter) {
		return adapter.activity;
	}

	public ArrayList<album_obj> getList() {
		return mObjects_forfilter_artist;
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
