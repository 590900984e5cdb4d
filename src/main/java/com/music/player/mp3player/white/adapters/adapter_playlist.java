package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.content.Context;

import com.music.player.mp3player.white.extras.playlistobj;

import java.util.ArrayList;

/**
 * The playlists page.
 */
public class adapter_playlist extends BaseAdapter {

	private final Activity activity;

	public adapter_playlist(Activity activity, ArrayList<playlistobj> list) {
		this.activity = activity;
	}

	public static Activity getActivity(adapter_playlist adapter) {
		return adapter.activity;
	}

	public static Context getContext(adapter_playlist adapter) {
		return adapter.activity;
	}

	public static ArrayList<playlistobj> getPlaylists(adapter_playlist adapter) {
		return null;
	}

	public static void handlePlaylist(adapter_playlist adapter, Long id, String name) {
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
