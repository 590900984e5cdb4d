/*
 * Drives the row option dialogs of the main screen's pages, and the screens they open, over the
 * three-song fixture. Before each test, activity_delete's file permission helper is set to null
 * and the main activity is started. The helpers switch to a page and settle, open a row's options
 * and pick an item by index, and fill in the playlist name dialog. Others read back rows, song ids
 * and playlist members from the adapters and the media store. open builds a screen from the
 * recorded intent after checking that it names the expected class. drag feeds a down, three moves
 * and an up to the drag-sort lists.
 */
package com.music.player.mp3player.white;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrimex.fileaccesstone.FilePermissonUtil;
import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.extras.AudioFile;
import com.music.player.mp3player.white.extras.PlaylistUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;

/** Songs by title: Blue River, City Nights, Morning Light; albums First Steps, Night Drive; artists Aria Lane, Deep Harbor. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	activity_main main;
	ViewPager pager;

	@Before
	public void start() throws Exception {
		// The helper is static, so it is reset before every test's start.
		activity_delete.setFilePermissionUtil(null);
		main = AppHost.start(new File("src/test/resources/music"));
		pager = main.findViewById(R.id.pager);
	}

	static void settle() {
		AppHost.settleAll();
	}

	AbsListView page(int i) {
		pager.setCurrentItem(i, false);
		settle();
		Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, i);
		// Index 0 gives the album grid, 2 the playlist page's list found by the list_artist id,
		// and 3 the tracks list. Any other index, here 1, is taken as the artist list.
		return i == 0 ? fragment_album.getGridView((fragment_album) f) : i == 2 ? f.getView().findViewById(R.id.list_artist)
				: i == 3 ? fragment_track.getListView((fragment_track) f) : fragment_artist.getListView((fragment_artist) f);
	}

	/** Opens the row's options and picks the item. */
	static void option(AbsListView list, int row, int item) {
		// The row view is built from the adapter rather than found on screen, so the row need not
		// be laid out.
		list.getAdapter().getView(row, null, list).findViewById(R.id.row_options).performClick();
		pick(item);
	}

	static void pick(int item) {
		// Clicks the item at that index in the latest alert dialog, so the dialog just opened must
		// be the latest.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		settle();
	}

	/** Types the name into the playlist name dialog and accepts it. */
	static void name(String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.playlist_name)).setText(name);
		dialog.findViewById(R.id.create).performClick();
		settle();
	}

	/**
	 * Builds a fresh view for every row in adapter order and reads the text of the view with this
	 * id.
	 */
	static List<String> rows(AbsListView list, int id) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return out;
	}

	/**
	 * Answers -1 when no song has the title, which is how the tests detect deleted songs.
	 */
	long id(String title) {
		for (AudioFile song : MusicUtilities.getAllAudioFiles(main)) {
			if (song.getTitle().equals(title)) {
				return song.getId();
			}
		}
		return -1;
	}

	long[] ids(String... titles) {
		long[] out = new long[titles.length];
		for (int i = 0; i < titles.length; i++) {
			out[i] = id(titles[i]);
		}
		return out;
	}

	/**
	 * Finds the playlist's id by name and lists its members' titles in the order the provider
	 * returns them, with no sort order given.
	 */
	List<String> members(String playlist) {
		Cursor c = main.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external",
				PlaylistUtil.getPlaylist(main.getContentResolver(), playlist)),
				new String[]{"title"}, null, null, null);
		List<String> out = new ArrayList<>();
		while (c.moveToNext()) {
			out.add(c.getString(0));
		}
		c.close();
		return out;
	}

	<T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails early if the option started a different screen from the one expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		settle();
		return activity;
	}

	/** Each song option of the tracks page: play, play all, queue, queue all, send, ringtone, delete. */
	@Test
	public void songOptions() throws Exception {
		AbsListView tracks = page(3);
		option(tracks, 0, 0);
		assertArrayEquals(ids("Blue River"), MusicUtilities.sService.getQueue());
		// Play all from row 2 queues all three songs in title order, at position 2.
		option(tracks, 2, 1);
		assertArrayEquals(ids("Blue River", "City Nights", "Morning Light"), MusicUtilities.sService.getQueue());
		assertEquals(2, MusicUtilities.sService.getQueuePosition());
		option(tracks, 1, 2);
		option(tracks, 0, 3);
		// Queueing City Nights from row 1, then all three songs, appends to the three already
		// queued. That gives 3 + 1 + 3 = 7, with City Nights at index 3.
		assertEquals(7, MusicUtilities.sService.getQueue().length);
		assertEquals(id("City Nights"), MusicUtilities.sService.getQueue()[3]);
		option(tracks, 1, 6);
		// The send intent itself is wrapped in the started intent's EXTRA_INTENT; its stream must
		// point at City Nights' file.
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("deep_harbor/01_track.mp3"));
		option(tracks, 2, 8);
		// Item 8 asks first; accepting makes Morning Light the default ringtone, and its media row
		// must have is_ringtone set to 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		Cursor ring = main.getContentResolver().query(RingtoneManager.getActualDefaultRingtoneUri(main,
				RingtoneManager.TYPE_RINGTONE), new String[]{"title", "is_ringtone"}, null, null, null);
		assertTrue(ring.moveToFirst());
		assertEquals("Morning Light 1", ring.getString(0) + " " + ring.getInt(1));
		option(tracks, 0, 7);
		// Delete removes nothing by itself: it starts activity_delete with the song ids in the
		// items extra, and that screen names the song.
		Intent delete = shadowOf(main).getNextStartedActivity();
		assertArrayEquals(ids("Blue River"), delete.getLongArrayExtra("items"));
		activity_delete screen = open(activity_delete.class, delete);
		assertEquals("Blue River will be deleted.", ((TextView) screen.findViewById(R.id.delete_description)).getText().toString());
	}

	/** Album play, queue and add to playlist; artist delete removes the artist's songs, and their album once the main screen is back. */
	@Test
	public void albumAndArtistOptions() throws Exception {
		// Row 1 of the album grid is Night Drive, which holds only City Nights.
		option(page(0), 1, 0);
		assertArrayEquals(ids("City Nights"), MusicUtilities.sService.getQueue());
		// Queueing row 0, First Steps, adds its two songs to the one already queued, giving three.
		option(page(0), 0, 1);
		assertEquals(3, MusicUtilities.sService.getQueue().length);
		option(page(0), 1, 2);
		// Pick 0 in the follow-up list leads to the name dialog, which creates the new playlist
		// Harbor.
		pick(0);
		name("Harbor");
		assertEquals(List.of("City Nights"), members("Harbor"));
		// Artist row 0 is Aria Lane, and item 3 deletes all of its songs. The queue held City
		// Nights plus First Steps' two songs, so only City Nights is left, in the queue and in the
		// library.
		option(page(1), 0, 3);
		activity_delete screen = open(activity_delete.class, shadowOf(main).getNextStartedActivity());
		screen.findViewById(R.id.delete_ok).performClick();
		assertTrue(screen.isFinishing());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Music/aria_lane/01_track.mp3").exists());
		assertEquals(1, MusicUtilities.getAllAudioFiles(main).length);
		assertArrayEquals(ids("City Nights"), MusicUtilities.sService.getQueue());
		// The album grid loses First Steps only after the main activity has paused and resumed.
		AppHost.controller.pause().resume();
		assertEquals(List.of("Night Drive"), rows(page(0), R.id.row_title));
	}

	/** A song added to a new playlist, then one to it; playlist play, queue, rename (also onto another's name), edit, delete. */
	@Test
	public void playlistOptions() throws Exception {
		option(page(3), 1, 4);
		pick(0);
		name("Road");
		// Morning Light's id is lower than City Nights': it must still come after
		option(page(3), 2, 4);
		// Index 1 picks Road, the one existing playlist; index 0 led to the name dialog.
		pick(1);
		assertEquals(List.of("City Nights", "Morning Light"), members("Road"));
		option(page(3), 0, 4);
		pick(0);
		name("Evening");
		AbsListView list = page(2);
		// The playlist page lists by name, so Evening comes before Road.
		assertEquals(List.of("Evening", "Road"), rows(list, R.id.row_title));
		option(list, 1, 0);
		assertArrayEquals(ids("City Nights", "Morning Light"), MusicUtilities.sService.getQueue());
		option(list, 1, 1);
		// Queueing Road's two songs after the two now playing gives four.
		assertEquals(4, MusicUtilities.sService.getQueue().length);
		option(list, 1, 2);
		name("Drive");
		// The renamed row stays second, even though Drive sorts before Evening.
		assertEquals(List.of("Evening", "Drive"), rows(list, R.id.row_title));
		option(list, 1, 2);
		name("Evening");
		// Switching to the tracks page and back reloads the playlist page.
		page(3);
		assertEquals(List.of("Evening"), rows(page(2), R.id.row_title));
		// Renaming onto the taken name leaves a single Evening. It holds the renamed playlist's
		// two songs, not Blue River from the earlier Evening.
		assertEquals(List.of("City Nights", "Morning Light"), members("Evening"));
		option(page(2), 0, 3);
		Intent edit = shadowOf(main).getNextStartedActivity();
		// The edit intent carries the playlist's id as a string.
		assertEquals(String.valueOf(PlaylistUtil.getPlaylist(main.getContentResolver(),
				"Evening")), edit.getStringExtra("playlist"));
		option(page(2), 0, 4);
		assertEquals(0, page(2).getAdapter().getCount());
		// getPlaylist answers -1 for a name that has no playlist.
		assertEquals(-1, PlaylistUtil.getPlaylist(main.getContentResolver(), "Evening"));
	}

	static int centre(ListView list, int row) {
		// Children are indexed from the first visible position, so the row must be on screen when
		// this is called.
		View v = list.getChildAt(row - list.getFirstVisiblePosition());
		return (v.getTop() + v.getBottom()) / 2;
	}

	/** Drags the row by its left edge onto another row, or flings it right. */
	static void drag(ListView list, int from, int to, boolean fling) {
		long t = SystemClock.uptimeMillis();
		// A fling stays on the row's own line; a drag ends at the target row's centre.
		int y = centre(list, from), y1 = fling ? y : centre(list, to);
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		for (int i = 1; i <= 3; i++) {
			// There are three evenly spaced moves 10 ms apart. A drag keeps x at 10, the left
			// edge; a fling moves across the width. Example: from y 50 to 150 the moves pass 83,
			// 116 and 150.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
					fling ? 10 + i * (list.getWidth() - 20) / 3 : 10, y + i * (y1 - y) / 3, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, fling ? list.getWidth() - 10 : 10, y1, 0));
		settle();
	}

	/** The playlist's edit screen moves and removes songs; the order holds when reopened. */
	@Test
	public void editPlaylist() throws Exception {
		option(page(3), 2, 4);
		pick(0);
		// Road is built in the order Morning Light, Blue River, City Nights, and the edit screen
		// lists it in that order, not by title.
		name("Road");
		for (int row : new int[]{0, 1}) {
			option(page(3), row, 4);
			pick(1);
		}
		option(page(2), 0, 3);
		Intent edit = shadowOf(main).getNextStartedActivity();
		activity_track screen = open(activity_track.class, edit);
		assertEquals("Road", ((TextView) screen.findViewById(R.id.track_title)).getText().toString());
		ListView list = screen.findViewById(R.id.track_list);
		assertEquals(List.of("Morning Light", "Blue River", "City Nights"), rows(list, R.id.line1));
		// Moving row 0 to row 2 puts Morning Light last, and the stored playlist changes straight
		// away.
		drag(list, 0, 2, false);
		assertEquals(List.of("Blue River", "City Nights", "Morning Light"), members("Road"));
		// A fling on row 1 removes City Nights.
		drag(list, 1, 1, true);
		assertEquals(List.of("Blue River", "Morning Light"), rows(list, R.id.line1));
		screen.finish();
		// Reopening from the same intent reads the stored order back.
		list = open(activity_track.class, edit).findViewById(R.id.track_list);
		assertEquals(List.of("Blue River", "Morning Light"), rows(list, R.id.line1));
	}

	/** The queue screen marks the playing song; moves before and after it keep it playing; a fling removes. */
	@Test
	public void queueScreen() throws Exception {
		AbsListView tracks = page(3);
		// Tapping row 1 queues all three songs with City Nights playing, so only its row is
		// marked.
		tracks.performItemClick(null, 1, 0);
		settle();
		main.findViewById(R.id.nowplaying).performClick();
		activity_playback playback = open(activity_playback.class, shadowOf(main).getNextStartedActivity());
		playback.findViewById(R.id.curplaylist).performClick();
		ListView list = open(activity_track.class, shadowOf(playback).getNextStartedActivity()).findViewById(R.id.track_list);
		assertEquals(List.of("Blue River", "City Nights", "Morning Light"), rows(list, R.id.line1));
		assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE), marks(list));
		// Moving Morning Light to the front pushes the playing song to index 2, and the mark
		// follows it.
		drag(list, 2, 0, false);
		assertArrayEquals(ids("Morning Light", "Blue River", "City Nights"), MusicUtilities.sService.getQueue());
		assertEquals(List.of(View.GONE, View.GONE, View.VISIBLE), marks(list));
		drag(list, 0, 2, false);
		drag(list, 0, 1, false);
		// Row 0 to 2 gives Blue River, City Nights, Morning Light; then row 0 to 1 gives City
		// Nights, Blue River, Morning Light. The position, 0, still points at City Nights.
		assertArrayEquals(ids("City Nights", "Blue River", "Morning Light"), MusicUtilities.sService.getQueue());
		assertEquals(0, MusicUtilities.sService.getQueuePosition());
		// The fling removes Blue River while City Nights keeps playing.
		drag(list, 1, 1, true);
		assertEquals(List.of("City Nights", "Morning Light"), rows(list, R.id.line1));
		assertEquals(id("City Nights"), MusicUtilities.sService.getAudioId());
		assertTrue(MusicUtilities.sService.isPlaying());
	}

	static List<Integer> marks(ListView list) {
		List<Integer> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(list.getAdapter().getView(i, null, list).findViewById(R.id.play_indicator).getVisibility());
		}
		return out;
	}

	/** Cancel leaves the song; delete removes the file, the row and a playing song from the queue, and the page refreshes. */
	@Test
	public void deleteFromTracksPage() throws Exception {
		AbsListView tracks = page(3);
		tracks.performItemClick(null, 1, 0);
		settle();
		option(tracks, 1, 7);
		Intent delete = shadowOf(main).getNextStartedActivity();
		activity_delete screen = open(activity_delete.class, delete);
		screen.findViewById(R.id.delete_cancel).performClick();
		assertTrue(screen.isFinishing());
		File song = new File(Environment.getExternalStorageDirectory(), "Music/deep_harbor/01_track.mp3");
		assertTrue(song.exists());
		AppHost.controller.pause();
		// The same intent is opened again; cancelling the first screen left the file in place.
		open(activity_delete.class, delete).findViewById(R.id.delete_ok).performClick();
		assertFalse(song.exists());
		assertEquals(-1, id("City Nights"));
		// Deleting City Nights while it plays drops it from the queue and moves on to Morning
		// Light, which keeps playing.
		assertArrayEquals(ids("Blue River", "Morning Light"), MusicUtilities.sService.getQueue());
		assertEquals(id("Morning Light"), MusicUtilities.sService.getAudioId());
		assertTrue(MusicUtilities.sService.isPlaying());
		AppHost.controller.resume();
		settle();
		// Once the main activity resumes, the tracks page lists only the two remaining songs.
		assertEquals(List.of("Blue River", "Morning Light"), rows(page(3), R.id.row_title));
	}

	/** A file that will not go directly goes through the access the system grants to its volume. */
	@Test
	public void deleteThroughGrantedAccess() throws Exception {
		// a folder that holds a file: File.delete() fails on it, even for root
		File locked = new File(Environment.getExternalStorageDirectory(), "Music/locked.mp3");
		new File(locked, "part").mkdirs();
		ContentValues values = new ContentValues();
		values.put("_data", locked.getPath());
		values.put("title", "Locked");
		values.put("is_music", 1);
		// The folder's media row makes it look like a song titled Locked.
		main.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		activity_delete screen = open(activity_delete.class, new Intent(main, activity_delete.class)
				.putExtra("items", ids("Locked", "Blue River")));
		// Blue River goes at once; Locked cannot, so the screen stays open and shows a dialog
		// instead of finishing.
		screen.findViewById(R.id.delete_ok).performClick();
		assertEquals(-1, id("Blue River"));
		assertFalse(screen.isFinishing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.txt_select).performClick();
		// Select starts the system's folder tree picker for a result.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
		Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:");
		// The result carries the primary volume's tree URI with read, write and persistable
		// grants. Through it the screen removes Locked and its media row, then finishes.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree).addFlags(
				Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
		assertFalse(locked.exists());
		assertEquals(-1, id("Locked"));
		assertTrue(screen.isFinishing());
	}
}
