/*
 * Lists the File entries of the folders page, telling folders from files with isDirectory on every
 * bind. getCount, getItem and getView read mObjects_forfilter_filebrowser, which starts as the
 * same list as total_filebrowser.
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

import java.io.File;
import java.util.ArrayList;

import unnamed.FileBrowserFilter;
import unnamed.FileBrowserOptionsClickListener;
import unnamed.FileBrowserViewHolder;

/**
 * Folders and audio files of the folders page: an icon and the name; files also get an options
 * button. The filter swaps the shown entries.
 */
public class adapter_filebrowser extends BaseAdapter implements Filterable {

	private final Activity activity;
	/**
	 * Static, so one value is shared by every instance of this adapter.
	 */
	public static int play_position;
	public String selectedPath;
	public ArrayList<File> total_filebrowser;
	public ArrayList<File> mObjects_forfilter_filebrowser;

	public adapter_filebrowser(Activity activity, ArrayList<File> list) {
		this.activity = activity;
		this.total_filebrowser = list;
		this.mObjects_forfilter_filebrowser = list;
	}

	public static Activity getActivity(adapter_filebrowser adapter) {
		return adapter.activity;
	}

	public ArrayList<File> getList() {
		return mObjects_forfilter_filebrowser;
	}

	@Override
	public Filter getFilter() {
		return new FileBrowserFilter(this, (byte) 0);
	}

	@Override
	public int getCount() {
		return mObjects_forfilter_filebrowser.size();
	}

	@Override
	public Object getItem(int position) {
		return mObjects_forfilter_filebrowser.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileBrowserViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.row_track, parent, false);
			holder = new FileBrowserViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.row_title);
			holder.icon = (ImageView) convertView.findViewById(R.id.row_art);
			// Hidden once when the row is inflated, and recycled rows keep it hidden.
			convertView.findViewById(R.id.row_artist).setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (FileBrowserViewHolder) convertView.getTag();
		}
		File file = mObjects_forfilter_filebrowser.get(position);
		boolean folder = file.isDirectory();
		holder.title.setText(file.getName());
		// The icon and the options visibility are set on every bind, since a recycled row may
		// switch between a folder and a file.
		holder.icon.setImageResource(folder ? R.drawable.folder_art : R.drawable.default_art);
		View options = convertView.findViewById(R.id.row_options);
		options.setVisibility(folder ? View.GONE : View.VISIBLE);
		// The listener is attached even while the button is gone, with the current position.
		options.setOnClickListener(new FileBrowserOptionsClickListener(this, position));
		return convertView;
	}
}
