/*
 * Shows the playlistobj list it is given as rows with a playlist icon and a name. The list is the
 * caller's own object, so refilling it and calling notifyDataSetChanged updates the rows.
 * handlePlaylist opens activity_track for one playlist's songs.
 */
package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.activity_track;
import com.music.player.mp3player.white.extras.playlistobj;

import java.util.ArrayList;

import unnamed.PlaylistOptionsClickListener;
import unnamed.PlaylistRowHolder;

/**
 * The playlists page: a row with the name and an options button for each playlist. It shows the
 * list that fragment_playlist refills.
 */
public class adapter_playlist extends BaseAdapter {

	private final Activity activity;
	/**
	 * Not copied, so it stays the same list the caller refills.
	 */
	private final ArrayList<playlistobj> playlists;

	public adapter_playlist(Activity activity, ArrayList<playlistobj> list) {
		this.activity = activity;
		this.playlists = list;
	}

	public static Activity getActivity(adapter_playlist adapter) {
		return adapter.activity;
	}

	/**
	 * Returns the same activity as getActivity, typed as Context.
	 */
	public static Context getContext(adapter_playlist adapter) {
		return adapter.activity;
	}

	public static ArrayList<playlistobj> getPlaylists(adapter_playlist adapter) {
		return adapter.playlists;
	}

	/** Edit: the playlist's songs in the track list screen. */
	public static void handlePlaylist(adapter_playlist adapter, Long id, String name) {
		// The id goes as a string, which activity_track compares with "nowplaying" and parses with
		// Long.parseLong; the name becomes that screen's title.
		adapter.activity.startActivity(new Intent(adapter.activity, activity_track.class)
				.putExtra("playlist", id.toString()).putExtra("name", name));
	}

	@Override
	public int getCount() {
		return playlists.size();
	}

	@Override
	public Object getItem(int position) {
		return playlists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the playlists' own ids.
		return playlists.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaylistRowHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.row_track, parent, false);
			holder = new PlaylistRowHolder();
			holder.title = (TextView) convertView.findViewById(R.id.row_title);
			holder.artist = (TextView) convertView.findViewById(R.id.row_artist);
			holder.artwork = (ImageView) convertView.findViewById(R.id.row_art);
			// The artist line is hidden and the icon set only once at inflate, since every
			// playlist row looks the same.
			holder.artist.setVisibility(View.GONE);
			holder.artwork.setImageResource(R.drawable.playlist_art);
			convertView.setTag(holder);
		} else {
			holder = (PlaylistRowHolder) convertView.getTag();
		}
		holder.title.setText(playlists.get(position).getName());
		convertView.findViewById(R.id.row_options).setOnClickListener(new PlaylistOptionsClickListener(this, position));
		return convertView;
	}
}
