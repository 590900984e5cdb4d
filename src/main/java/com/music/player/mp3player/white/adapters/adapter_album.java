/*
 * Backs the album grid from a list of album_obj, each holding its songs. getView shows the album
 * name, the first song's artist and art loaded through ImageLoader. Art uris are looked up in the
 * media store once per album name and kept in artUris until clearcache, which also prunes songs
 * whose files are gone and albums left with none. getCount, getItem and getView all read
 * mObjects_forfilter_album.
 */
package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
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
import com.music.player.mp3player.white.extras.album_obj;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.AlbumFilter;
import unnamed.AlbumOptionsClickListener;
import unnamed.AlbumViewHolder;

/**
 * The album grid: art, album name, artist and an options button. The filter swaps the shown albums.
 */
public class adapter_album extends BaseAdapter implements Filterable {

	/** The shared options, with the default image while loading and when an album has no art. */
	static final DisplayImageOptions artOptions = new DisplayImageOptions.Builder().cloneFrom(common.options)
			.showImageOnLoading(R.drawable.default_art).showImageForEmptyUri(R.drawable.default_art)
			.showImageOnFail(R.drawable.default_art).build();

	private final Activity activity;
	/**
	 * Both lists start as the caller's list object, so until one is replaced, pruning or changing
	 * one changes the other.
	 */
	public ArrayList<album_obj> total_album;
	public ArrayList<album_obj> mObjects_forfilter_album;
	/**
	 * Keyed by album name, so two albums with the same name share one art uri. A null result is
	 * stored too, and containsKey keeps it from being looked up again.
	 */
	private final HashMap<String, String> artUris = new HashMap<String, String>();

	public adapter_album(Activity activity, ArrayList<album_obj> list) {
		this.activity = activity;
		this.total_album = list;
		this.mObjects_forfilter_album = list;
	}

	public static Activity getActivity(adapter_album adapter) {
		return adapter.activity;
	}

	public ArrayList<album_obj> getList() {
		return mObjects_forfilter_album;
	}

	/**
	 * Forgets the art looked up so far, so changed albums are looked up again, and drops the songs
	 * whose files are gone and the albums left empty.
	 */
	public void clearcache() {
		artUris.clear();
		remaining(total_album);
		remaining(mObjects_forfilter_album);
	}

	/**
	 * Removal goes through the iterators, which avoids ConcurrentModificationException while the
	 * lists are walked.
	 */
	private static void remaining(ArrayList<album_obj> albums) {
		for (Iterator<album_obj> album = albums.iterator(); album.hasNext(); ) {
			ArrayList<AudioFile> songs = album.next().getSongs();
			for (Iterator<AudioFile> song = songs.iterator(); song.hasNext(); ) {
				if (!new File(song.next().getData()).exists()) {
					song.remove();
				}
			}
			if (songs.isEmpty()) {
				album.remove();
			}
		}
	}

	/** The album art uri of the song's album, null when the library does not know the song. */
	static String getArtUri(Context context, AudioFile song) {
		Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Audio.Media.ALBUM_ID}, MediaStore.Audio.Media._ID + "=?",
				new String[]{String.valueOf(song.getId())}, null);
		String uri = null;
		if (c != null) {
			if (c.moveToFirst()) {
				uri = "content://media/external/audio/albumart/" + c.getLong(0);
			}
			c.close();
		}
		return uri;
	}

	@Override
	public Filter getFilter() {
		return new AlbumFilter(this, (byte) 0);
	}

	@Override
	public int getCount() {
		return mObjects_forfilter_album.size();
	}

	@Override
	public Object getItem(int position) {
		return mObjects_forfilter_album.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change whenever the shown list is swapped.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.cell_album, parent, false);
			holder = new AlbumViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.row_title);
			holder.artistView = (TextView) convertView.findViewById(R.id.row_artist);
			holder.artView = (ImageView) convertView.findViewById(R.id.row_art);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		album_obj album = mObjects_forfilter_album.get(position);
		// Each album needs at least one song here; clearcache removes albums left empty, which
		// keeps this index valid.
		AudioFile first = album.getSongs().get(0);
		holder.titleView.setText(album.album_name());
		holder.artistView.setText(first.getArtist());
		if (!artUris.containsKey(album.album_name())) {
			artUris.put(album.album_name(), getArtUri(activity, first));
		}
		ImageLoader.getInstance().displayImage(artUris.get(album.album_name()), holder.artView, artOptions);
		// A new listener on every bind captures this row's position, so a recycled view never
		// keeps an old one.
		convertView.findViewById(R.id.row_options).setOnClickListener(new AlbumOptionsClickListener(this, position));
		return convertView;
	}
}
