/*
 * Starts the main activity over the test music folder and checks the first screen and what a tap
 * on the tracks page does. The first test checks the pager's pages, the title colour, the hidden
 * ad and the bound service. The second reads the tracks fragment's list adapter row by row to
 * recover titles and ids. A row click must give the service the whole list as its queue, with the
 * tapped row as the position.
 */
package com.music.player.mp3player.white;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.extras.AudioFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	activity_main main;

	@Before
	public void start() throws Exception {
		main = AppHost.start(new File("src/test/resources/music"));
	}

	/** Five tabs with the tracks page third from zero, the default title colour, no ad, a bound service. */
	@Test
	public void startShowsTabsAndBindsService() {
		ViewPager pager = main.findViewById(R.id.pager);
		assertEquals(5, pager.getAdapter().getCount());
		// Pages are counted from zero, so the tracks fragment is the fourth of the five.
		assertTrue(pager.getAdapter().instantiateItem(pager, 3) instanceof fragment_track);
		assertEquals(main.getResources().getColor(R.color.defaultcolorscheme),
				((TextView) main.findViewById(R.id.title)).getCurrentTextColor());
		assertEquals(View.GONE, activity_main.getAdView(main).getVisibility());
		assertNotNull(MusicUtilities.sService);
	}

	/** Every song sorted by title; a tap plays the whole list from that row. */
	@Test
	public void tracksPageListsSongsByTitleAndPlaysTappedOne() throws Exception {
		ViewPager pager = main.findViewById(R.id.pager);
		pager.setCurrentItem(3, false);
		AppHost.settle();
		ListView list = fragment_track.getListView((fragment_track) pager.getAdapter().instantiateItem(pager, 3));
		String[] titles = new String[list.getAdapter().getCount()];
		long[] ids = new long[titles.length];
		for (int i = 0; i < titles.length; i++) {
			AudioFile song = (AudioFile) list.getAdapter().getItem(i);
			titles[i] = song.getTitle();
			ids[i] = song.getId();
		}
		// Sorted by title, the fixture's three songs give this order, which puts City Nights at
		// row 1.
		assertArrayEquals(new String[]{"Blue River", "City Nights", "Morning Light"}, titles);
		View row = list.getAdapter().getView(1, null, list);
		// Row 1 is City Nights, whose artist is Deep Harbor.
		assertEquals("Deep Harbor", ((TextView) row.findViewById(R.id.row_artist)).getText().toString());
		// Clicking row 1 must queue all three ids in list order and start at position 1, rather
		// than queue the single song.
		list.performItemClick(null, 1, ids[1]);
		assertArrayEquals(ids, MusicUtilities.sService.getQueue());
		assertEquals(1, MusicUtilities.sService.getQueuePosition());
	}
}
