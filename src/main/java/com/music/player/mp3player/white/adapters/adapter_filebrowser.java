package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.io.File;
import java.util.ArrayList;

/**
 * Folders and audio files of the folders page.
 */
public class adapter_filebrowser extends BaseAdapter implements Filterable {

	private final Activity activity;
	public static int play_position;
	public String selectedPath;
	public ArrayList<File> total_filebrowser;
	public ArrayList<File> mObjects_forfilter_filebrowser;

	public adapter_filebrowser(Activity activity, ArrayList<File> list) {
		this.activity = activity;
	}

	public static Activity getActivity(adapter_filebrowser adapter) {
		return adapter.activity;
	}

	public ArrayList<File> getList() {
		return mObjects_forfilter_filebrowser;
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
