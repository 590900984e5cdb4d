/*
 * Supplies the main screen's pager with a new fragment for each position, and a title for each
 * page from the tab_titles string array.
 */
package com.music.player.mp3player.white.adapters;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.fragment_album;
import com.music.player.mp3player.white.fragment_artist;
import com.music.player.mp3player.white.fragment_files;
import com.music.player.mp3player.white.fragment_playlist;
import com.music.player.mp3player.white.fragment_track;

/**
 * The five pages of the main screen. Page 3 must stay the track list: the search field filters it.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

	private final String[] titles;

	public MyFragmentPagerAdapter(Activity activity, FragmentManager fm) {
		super(fm);
		// The array's length sets the page count, so the titles and getItem's cases must stay in
		// step.
		titles = activity.getResources().getStringArray(R.array.tab_titles);
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return fragment_album.newInstance();
			case 1:
				return fragment_artist.newInstance();
			case 2:
				return fragment_playlist.newInstance();
			case 3:
				return fragment_track.newInstance();
			// Every position from 4 on gets the files page, not just position 4.
			default:
				return fragment_files.newInstance();
		}
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
