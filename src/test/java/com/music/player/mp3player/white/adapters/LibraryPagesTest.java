/*
 * Robolectric tests of the library pages in the main screen's pager: albums at 0, artists at 1,
 * playlists at 2, tracks at 3 and folders at 4. They also cover the detail list that albums and
 * artists open, search, and the per-row options dialog. Tests read rows through the adapters, tap
 * rows by title, and check the service's queue as song ids looked up by file path. start is not
 * run before each test, so a test can first add files to external storage.
 */
package com.music.player.mp3player.white.adapters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.fragment_album;
import com.music.player.mp3player.white.fragment_artist;
import com.music.player.mp3player.white.fragment_files;
import com.music.player.mp3player.white.fragment_playlist;
import com.music.player.mp3player.white.fragment_track;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.extras.album_obj;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class LibraryPagesTest {
	/**
	 * Once start has run, these songs appear under Music/ on external storage. Morning Light is
	 * aria_lane/01_track.mp3 and Blue River is aria_lane/02_track.mp3.
	 */
	static final File MUSIC = new File("src/test/resources/music");
	final File root = Environment.getExternalStorageDirectory();
	activity_main main;
	ViewPager pager;

	void start() throws Exception {
		main = AppHost.start(MUSIC);
		pager = main.findViewById(R.id.pager);
	}

	/** Lays the window out, and first lets the filter and scanner threads finish. */
	static void settle() {
		AppHost.settleAll();
	}

	<T extends Fragment> T page(int i, Class<T> type) {
		// Shows page i and returns the first fragment of the given type that the fragment manager
		// holds, or null if there is none.
		pager.setCurrentItem(i, false);
		settle();
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	static List<String> rows(AdapterView<?> list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is built from the adapter, so rows that are not on screen are read
			// too.
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.row_title)).getText().toString());
		}
		return out;
	}

	static void tap(AdapterView<?> list, String row) {
		// The assertion message is the row's title, so a missing row names itself.
		int i = rows(list).indexOf(row);
		assertTrue(row, i >= 0);
		list.performItemClick(null, i, 0);
		settle();
	}

	long id(String path) {
		// Looks up the library id of the file with this path under external storage, or -1 when
		// the library does not know it.
		for (AudioFile song : MusicUtilities.getAllAudioFiles(main)) {
			if (song.getData().equals(new File(root, path).getAbsolutePath())) {
				return song.getId();
			}
		}
		return -1;
	}

	void assertPlaying(int position, String... paths) throws Exception {
		long[] ids = new long[paths.length];
		for (int i = 0; i < paths.length; i++) {
			ids[i] = id(paths[i]);
		}
		// The queue must hold exactly these songs in this order.
		assertArrayEquals(ids, MusicUtilities.sService.getQueue());
		assertEquals(position, MusicUtilities.sService.getQueuePosition());
	}

	/** A grid cell per album with the default art, a row per artist; a tap opens the songs, back returns. */
	@Test
	public void albumsAndArtistsOpenTheirSongs() throws Exception {
		start();
		AdapterView<?> grid = fragment_album.getGridView(page(0, fragment_album.class));
		assertEquals(List.of("First Steps", "Night Drive"), rows(grid));
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals("Deep Harbor", ((TextView) cell.findViewById(R.id.row_artist)).getText().toString());
		assertEquals(R.drawable.default_art,
				shadowOf(((ImageView) cell.findViewById(R.id.row_art)).getDrawable()).getCreatedFromResId());
		tap(grid, "First Steps");
		ListView details = activity_main.getArtistList(main);
		assertEquals(View.GONE, pager.getVisibility());
		assertEquals(List.of("Blue River", "Morning Light"), rows(details));
		tap(details, "Morning Light");
		// The detail list is ordered Blue River (02) then Morning Light (01), and the queue
		// follows that order. Tapping Morning Light plays position 1.
		assertPlaying(1, "Music/aria_lane/02_track.mp3", "Music/aria_lane/01_track.mp3");
		main.findViewById(R.id.back_press_new).performClick();
		assertEquals(View.VISIBLE, pager.getVisibility());

		ListView artists = fragment_artist.getListView(page(1, fragment_artist.class));
		assertEquals(List.of("Aria Lane", "Deep Harbor"), rows(artists));
		tap(artists, "Deep Harbor");
		assertEquals(List.of("City Nights"), rows(details));
		// The back key closes the detail list and shows the pager again.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertEquals(View.GONE, details.getVisibility());
	}

	long playlist(String name, String... paths) {
		ContentResolver resolver = main.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Playlists.NAME, name);
		Uri uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
		// The new playlist's id is the last segment of the Uri returned by the insert.
		long playlist = Long.parseLong(uri.getLastPathSegment());
		for (int i = 0; i < paths.length; i++) {
			values = new ContentValues();
			values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, id(paths[i]));
			// Play orders count down, so the first path gets the highest order. For "Road",
			// deep_harbor/01 gets 2 and aria_lane/01 gets 1, which is why aria_lane plays first.
			values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, paths.length - i);
			resolver.insert(MediaStore.Audio.Playlists.Members.getContentUri("external", playlist), values);
		}
		return playlist;
	}

	/** The playlists page, opened by its tab, reloads each time it is shown, down to none; a tap plays the members in play order. */
	@Test
	public void playlistsReloadWhenShownAndPlay() throws Exception {
		start();
		playlist("Road", "Music/deep_harbor/01_track.mp3", "Music/aria_lane/01_track.mp3");
		((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(2).performClick();
		ListView list = page(2, fragment_playlist.class).getView().findViewById(R.id.list_artist);
		assertEquals(List.of("Road"), rows(list));
		// An empty playlist appears only after the page is left and shown again. It is sorted
		// before "Road".
		playlist("Evening");
		page(3, fragment_track.class);
		page(2, fragment_playlist.class);
		assertEquals(List.of("Evening", "Road"), rows(list));
		tap(list, "Road");
		assertPlaying(0, "Music/aria_lane/01_track.mp3", "Music/deep_harbor/01_track.mp3");
		// With every playlist deleted, the reloaded page shows no rows.
		main.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, null, null);
		page(3, fragment_track.class);
		page(2, fragment_playlist.class);
		assertEquals(0, list.getCount());
	}

	/** From external storage into a folder and back (the back key, then the back bar) to the same scroll position; a tap plays the folder from that song. */
	@Test
	public void foldersBrowseBackToScrollPositionAndPlay() throws Exception {
		// Thirty folders, A00 to A29, make the storage root long enough to scroll.
		for (int i = 0; i < 30; i++) {
			new File(root, String.format("A%02d", i)).mkdirs();
		}
		start();
		fragment_files files = page(4, fragment_files.class);
		ListView list = fragment_files.getListView(files);
		assertEquals(root, fragment_files.getCurrentDir(files));
		list.setSelection(30);
		settle();
		int scrolled = list.getFirstVisiblePosition();
		assertTrue(scrolled > 0);
		tap(list, "Music");
		assertEquals(List.of("aria_lane", "deep_harbor"), rows(list));
		tap(list, "aria_lane");
		tap(list, "02_track.mp3");
		// A tap in a folder queues that folder's songs in list order and plays from the tapped
		// one.
		assertPlaying(1, "Music/aria_lane/01_track.mp3", "Music/aria_lane/02_track.mp3");
		// The back key goes up from aria_lane to Music, and the back bar then goes up to the root.
		// The root's scroll position is restored.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		fragment_files.getBackButton(files).performClick();
		settle();
		assertEquals(root, fragment_files.getCurrentDir(files));
		assertEquals(scrolled, list.getFirstVisiblePosition());
	}

	/** A song the library does not know is handed to the media scanner with a toast, and plays once scanned. */
	@Test
	public void unknownSongIsScannedThenPlays() throws Exception {
		File song = new File(root, "Download/new_song.mp3");
		// The copy is made before start, so the file is on storage but not in the library.
		FileUtils.copyFile(new File(MUSIC, "deep_harbor/01_track.mp3"), song);
		start();
		ListView list = fragment_files.getListView(page(4, fragment_files.class));
		tap(list, "Download");
		assertEquals(-1, id("Download/new_song.mp3"));
		// The first tap shows the scanner toast. Once the scan has finished, the second tap plays
		// the song as a queue of one.
		tap(list, "new_song.mp3");
		assertEquals(main.getString(R.string.mdia_scaner_rng), ShadowToast.getTextOfLatestToast());
		tap(list, "new_song.mp3");
		assertPlaying(0, "Download/new_song.mp3");
	}

	/** Typing filters the tracks page, or the open detail list; an empty search shows all again. */
	@Test
	public void searchFiltersTracksThenDetailList() throws Exception {
		start();
		main.findViewById(R.id.search_img).performClick();
		ListView tracks = fragment_track.getListView(page(3, fragment_track.class));
		TextView search = activity_main.getSearchText(main);
		// Matching ignores case, so "RIVER" finds Blue River.
		search.setText("RIVER");
		settle();
		assertEquals(List.of("Blue River"), rows(tracks));
		search.setText("");
		settle();
		assertEquals(3, tracks.getAdapter().getCount());
		// While the detail list is open, the search filters it instead of the page.
		tap(fragment_album.getGridView(page(0, fragment_album.class)), "First Steps");
		ListView details = activity_main.getArtistList(main);
		search.setText("light");
		settle();
		assertEquals(List.of("Morning Light"), rows(details));
		// A tap in the filtered list queues only the songs shown.
		tap(details, "Morning Light");
		assertPlaying(0, "Music/aria_lane/01_track.mp3");
		search.setText("");
		settle();
		assertEquals(List.of("Blue River", "Morning Light"), rows(details));
		assertEquals(View.GONE, main.findViewById(R.id.title_txt).getVisibility());
		// Closing the search shows the title again and hides the search holder.
		main.findViewById(R.id.close_img).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.title_txt).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.search_hold).getVisibility());
	}

	/** The song options of the detail list and of the folders page play and queue. */
	@Test
	public void songOptionsOfDetailListAndFolders() throws Exception {
		start();
		tap(fragment_album.getGridView(page(0, fragment_album.class)), "First Steps");
		ListView details = activity_main.getArtistList(main);
		// Item 1 of Morning Light's options gives the queue aria_lane/01 then 02, playing at
		// position 0.
		option(details, rows(details).indexOf("Morning Light"), 1);
		assertPlaying(0, "Music/aria_lane/01_track.mp3", "Music/aria_lane/02_track.mp3");
		main.findViewById(R.id.back_press_new).performClick();
		ListView list = fragment_files.getListView(page(4, fragment_files.class));
		tap(list, "Music");
		tap(list, "deep_harbor");
		// Item 2 on deep_harbor's only song appends it to the queue and keeps position 0.
		option(list, 0, 2);
		assertPlaying(0, "Music/aria_lane/01_track.mp3", "Music/aria_lane/02_track.mp3", "Music/deep_harbor/01_track.mp3");
	}

	static void option(AdapterView<?> list, int row, int item) {
		// Opens the row's options dialog through its button, then clicks the item at that index in
		// the latest alert dialog.
		list.getAdapter().getView(row, null, list).findViewById(R.id.row_options).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		settle();
	}

	/** Folders and supported files in any case are listed, not unreadable entries; the pages' filters ignore case, an empty one shows all. */
	@Test
	public void folderListAndPageFiltersIgnoreCase() throws Exception {
		// The storage root gets an empty folder, a text file, a song with an upper-case extension,
		// and a link to a file that does not exist. Only the folder, LOUD.MP3 and Music are
		// listed.
		new File(root, "Empty").mkdirs();
		FileUtils.writeStringToFile(new File(root, "notes.txt"), "x", "UTF-8");
		FileUtils.copyFile(new File(MUSIC, "deep_harbor/01_track.mp3"), new File(root, "LOUD.MP3"));
		Files.createSymbolicLink(new File(root, "gone.mp3").toPath(), new File(root, "missing.mp3").toPath());
		start();
		fragment_files files = page(4, fragment_files.class);
		ListView list = fragment_files.getListView(files);
		assertEquals(List.of("Empty", "LOUD.MP3", "Music"), rows(list));
		// "mUS" matches Music regardless of case.
		files.filter("mUS");
		settle();
		assertEquals(List.of("Music"), rows(list));
		files.filter("");
		settle();
		assertEquals(3, list.getCount());
		fragment_album albums = page(0, fragment_album.class);
		albums.filter("STEPS");
		settle();
		assertEquals(List.of("First Steps"), rows(fragment_album.getGridView(albums)));
		albums.filter("");
		settle();
		assertEquals(2, fragment_album.getGridView(albums).getCount());
		fragment_artist artists = page(1, fragment_artist.class);
		artists.filter("harbor");
		settle();
		assertEquals(List.of("Deep Harbor"), rows(fragment_artist.getListView(artists)));
		artists.filter("");
		settle();
		assertEquals(2, fragment_artist.getListView(artists).getCount());
	}

	/** Songs without album or artist are left out; groups sort ignoring case; a cell shows its first song's artist. */
	@Test
	public void albumsAndArtistsGroupAndSortIgnoringCase() throws Exception {
		start();
		// Each entry is title, artist and album. "Lost" has neither, so it joins no group. "Echo"
		// has only an album, so it joins First Steps but no artist.
		String[][] songs = {{"Lost", null, null}, {"Zed", "bob", "beta"}, {"Echo", null, "First Steps"}};
		for (String[] s : songs) {
			ContentValues values = new ContentValues();
			values.put("title", s[0]);
			values.put("artist", s[1]);
			values.put("album", s[2]);
			values.put("is_music", 1);
			main.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		}
		page(3, fragment_track.class);
		fragment_album albums = page(0, fragment_album.class);
		AdapterView<?> grid = fragment_album.getGridView(albums);
		// Sorting ignores case, so "beta" comes before "First Steps".
		assertEquals(List.of("beta", "First Steps", "Night Drive"), rows(grid));
		// First Steps now holds three songs: Blue River, Morning Light and Echo.
		assertEquals(3, fragment_album.getAdapter(albums).getList().get(1).getSongs().size());
		assertEquals("bob", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.row_artist)).getText());
		fragment_artist artists = page(1, fragment_artist.class);
		assertEquals(List.of("Aria Lane", "bob", "Deep Harbor"), rows(fragment_artist.getListView(artists)));
		List<Integer> sizes = new ArrayList<>();
		for (album_obj artist : fragment_artist.getAdapter(artists).getList()) {
			sizes.add(artist.getSongs().size());
		}
		// Artist sizes follow the list order: Aria Lane 2, bob 1, Deep Harbor 1.
		assertEquals(List.of(2, 1, 1), sizes);
	}
}
