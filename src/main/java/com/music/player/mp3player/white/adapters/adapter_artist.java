/*
 * Backs the artist list from album_obj entries, with album_name holding the artist's name. getView
 * shows the name, a plural song count and art found through adapter_album's lookup with its
 * default-art options. getCount, getItem and getView read mObjects_forfilter_artist, which starts
 * as the same list as total_album_artist.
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
import com.music.player.mp3player.white.extras.album_obj;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import unnamed.ArtistFilter;
import unnamed.ArtistOptionsClickListener;
import unnamed.ArtistViewHolder;

/**
 * The artist list; each album_obj holds one artist. Rows: the art of the first song's album, the
 * artist, the number of songs and an options button.
 */
public class adapter_artist extends BaseAdapter implements Filterable {

	private final Activity activity;
	public ArrayList<album_obj> total_album_artist;
	/**
	 * The same object as total_album_artist at first; the rows shown always come from this field.
	 */
	public ArrayList<album_obj> mObjects_forfilter_artist;

	public adapter_artist(Activity activity, ArrayList<album_obj> list) {
		this.activity = activity;
		this.total_album_artist = list;
		this.mObjects_forfilter_artist = list;
	}

	public static Activity getActivity(adapter_artist adapter) {
		return adapter.activity;
	}

	public ArrayList<album_obj> getList() {
		return mObjects_forfilter_artist;
	}

	@Override
	public Filter getFilter() {
		return new ArtistFilter(this, (byte) 0);
	}

	@Override
	public int getCount() {
		return mObjects_forfilter_artist.size();
	}

	@Override
	public Object getItem(int position) {
		return mObjects_forfilter_artist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArtistViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.row_artist, parent, false);
			holder = new ArtistViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.row_title);
			holder.artistView = (TextView) convertView.findViewById(R.id.row_artist);
			holder.artView = (ImageView) convertView.findViewById(R.id.row_art);
			convertView.setTag(holder);
		} else {
			holder = (ArtistViewHolder) convertView.getTag();
		}
		album_obj artist = mObjects_forfilter_artist.get(position);
		int songs = artist.getSongs().size();
		holder.titleView.setText(artist.album_name());
		// getQuantityString picks the plural form for the count and formats the number in, so 1
		// song and 5 songs can read differently.
		holder.artistView.setText(activity.getResources().getQuantityString(R.plurals.song_count, songs, songs));
		// Unlike adapter_album there is no cache: every bind queries the media store for the first
		// song's art, and each artist needs at least one song.
		ImageLoader.getInstance().displayImage(adapter_album.getArtUri(activity, artist.getSongs().get(0)),
				holder.artView, adapter_album.artOptions);
		// A fresh listener per bind, holding this row's current position.
		convertView.findViewById(R.id.row_options).setOnClickListener(new ArtistOptionsClickListener(this, position));
		return convertView;
	}
}
