/*
 * Exercises the openwith preview as another app would reach it. A VIEW intent for audio/mpeg is
 * resolved through the package manager, so the manifest's filter must match, then the preview is
 * built and settled. The tests read the preview's MediaPlayer, seek bar and audio manager through
 * static accessors. Time is advanced on the main looper, so Robolectric's shadow player moves the
 * position, finishes songs and fires scheduled errors. The fixture music is installed before each
 * test, and songs are found in the media store by title.
 */
package com.music.player.mp3player.white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {
	Application app;
	File music;
	/**
	 * Holds the controller of the preview opened last, so later lifecycle calls and recreate act
	 * on that preview.
	 */
	ActivityController<openwith> controller;

	@Before
	public void install() throws Exception {
		app = RuntimeEnvironment.getApplication();
		music = AppHost.installMusic(new File("src/test/resources/music"));
	}

	/** Another app's VIEW intent, resolved through the manifest's filter. */
	private openwith open(Uri uri) {
		Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/mpeg");
		// If no filter matches, target is null and the next line throws, so the test fails at the
		// manifest.
		ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
		view.setClassName(target.activityInfo.packageName, target.activityInfo.name);
		controller = Robolectric.buildActivity(openwith.class, view).setup();
		AppHost.settle();
		return controller.get();
	}

	private static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String text(openwith preview, int id) {
		return ((TextView) preview.findViewById(id)).getText().toString();
	}

	/**
	 * Builds a fresh menu and returns what onPrepareOptionsMenu answers for it; true means the
	 * preview would show the menu.
	 */
	private static boolean menuShown(openwith preview) {
		RoboMenu menu = new RoboMenu(preview);
		preview.onCreateOptionsMenu(menu);
		return preview.onPrepareOptionsMenu(menu);
	}

	private long idOf(String title) {
		Cursor c = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"},
				"title=?", new String[]{title}, null);
		// The title must exist: with no match moveToFirst returns false and getLong throws.
		c.moveToFirst();
		long id = c.getLong(0);
		c.close();
		return id;
	}

	/** A file path plays with the library's names; the seek bar follows and seeks; play/pause, tap and back close; a recreated preview keeps its player. */
	@Test
	public void previewPlaysFileAndContentUriWithLibraryNames() {
		openwith preview = open(Uri.fromFile(new File(music, "deep_harbor/01_track.mp3")));
		// Even when opened by file path, the preview shows the library's names:
		// deep_harbor/01_track.mp3 is City Nights by Deep Harbor.
		assertEquals("City Nights", text(preview, R.id.title));
		assertEquals("Deep Harbor", text(preview, R.id.artist));
		assertTrue(menuShown(preview));
		MediaPlayer player = openwith.getPlayer(preview);
		assertTrue(player.isPlaying());
		SeekBar bar = preview.findViewById(R.id.progress);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(player.getDuration(), bar.getMax());
		idle(2000);
		// After 2000 ms of looper time the bar must match the player to within 250 ms.
		assertEquals(2000, bar.getProgress(), 250);

		SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
		drag.onStartTrackingTouch(bar);
		// While the drag lasts, the seek applies at once but the bar stops following the player.
		// The bar stays near 2000, while the player jumps to 4500 and runs 400 ms more, to about
		// 4900.
		drag.onProgressChanged(bar, 4500, true);
		idle(400);
		assertEquals(2000, bar.getProgress(), 250);
		assertEquals(4900, player.getCurrentPosition(), 50);
		drag.onStopTrackingTouch(bar);
		idle(400);
		// Releasing the touch lets updates resume: 4900 plus the next 400 ms gives about 5300.
		assertEquals(5300, bar.getProgress(), 250);

		preview.findViewById(R.id.playpause).performClick();
		assertFalse(player.isPlaying());
		int at = player.getCurrentPosition();
		idle(1000);
		// While paused, the position must not move across a second of looper time.
		assertEquals(at, player.getCurrentPosition());
		preview.findViewById(R.id.playpause).performClick();
		assertTrue(player.isPlaying());
		idle(2000);
		assertFalse(player.isPlaying());
		// Two more seconds run the song to its end, so playback stops and the bar sits at its
		// maximum.
		assertEquals(bar.getMax(), bar.getProgress());

		preview.findViewById(R.id.previewholder).performClick();
		assertTrue(preview.isFinishing());
		controller.pause().stop().destroy();
		// The player's state is checked only after destroy has run, and it must then be END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		Uri song = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, idOf("Morning Light"));
		preview = open(song);
		assertEquals("Morning Light", text(preview, R.id.title));
		assertEquals("Aria Lane", text(preview, R.id.artist));
		player = openwith.getPlayer(preview);
		assertTrue(player.isPlaying());
		// recreate() rebuilds the activity. The same player must carry over and keep playing, and
		// the title must be shown again.
		preview = controller.recreate().get();
		assertSame(player, openwith.getPlayer(preview));
		assertTrue(player.isPlaying());
		assertEquals("Morning Light", text(preview, R.id.title));
		assertTrue(preview.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(preview.isFinishing());
		// Back is consumed; it finishes the preview, clears its player reference and takes the old
		// player to END.
		assertNull(openwith.getPlayer(preview));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	/** A URI the player cannot open, and a song that fails while playing: the toast, and the preview closes. */
	@Test
	public void unplayableUriShowsToastAndCloses() {
		// missing.mp3 is not in the fixture, so opening it fails at once: the preview finishes
		// during setup and shows playback_failed.
		openwith preview = open(Uri.fromFile(new File(music, "missing.mp3")));
		assertTrue(preview.isFinishing());
		assertEquals(app.getString(R.string.playback_failed), ShadowToast.getTextOfLatestToast());

		File song = new File(music, "aria_lane/02_track.mp3");
		// The shadow player will raise an error 1000 ms into this file. The toast record is reset,
		// so the first case's toast cannot satisfy the later check.
		ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(app, Uri.fromFile(song))).scheduleErrorAtOffset(1000, 1, 0);
		ShadowToast.reset();
		preview = open(Uri.fromFile(song));
		assertFalse(preview.isFinishing());
		// 1500 ms passes the 1000 ms error point.
		idle(1500);
		assertTrue(preview.isFinishing());
		assertEquals(app.getString(R.string.playback_failed), ShadowToast.getTextOfLatestToast());
	}

	/** Next, previous, rewind and forward are consumed and ignored; pause acts only while playing; the toggles toggle. */
	@Test
	public void mediaKeys() {
		openwith preview = open(Uri.fromFile(new File(music, "deep_harbor/01_track.mp3")));
		MediaPlayer player = openwith.getPlayer(preview);
		for (int key : new int[]{KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS,
				KeyEvent.KEYCODE_MEDIA_REWIND, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD}) {
			// Each of these keys returns true, and playback goes on regardless.
			assertTrue(preview.onKeyDown(key, null));
			assertTrue(player.isPlaying());
		}
		preview.onKeyDown(KeyEvent.KEYCODE_MEDIA_PAUSE, null);
		assertFalse(player.isPlaying());
		// A second pause while already paused is still consumed and changes nothing.
		assertTrue(preview.onKeyDown(KeyEvent.KEYCODE_MEDIA_PAUSE, null));
		assertFalse(player.isPlaying());
		preview.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY, null);
		assertTrue(player.isPlaying());
		// HEADSETHOOK and PLAY_PAUSE both toggle, first from playing to paused, then back again.
		preview.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, null);
		assertFalse(player.isPlaying());
		preview.onKeyDown(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, null);
		assertTrue(player.isPlaying());
		// Stop is consumed, finishes the preview and takes the player to END.
		assertTrue(preview.onKeyDown(KeyEvent.KEYCODE_MEDIA_STOP, null));
		assertTrue(preview.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	/** A loss pauses; a gain resumes only what the loss paused. */
	@Test
	public void focusLossPausesAndGainResumes() {
		openwith preview = open(Uri.fromFile(new File(music, "deep_harbor/01_track.mp3")));
		MediaPlayer player = openwith.getPlayer(preview);
		AudioManager.OnAudioFocusChangeListener focus =
				shadowOf(openwith.getAudioManager(preview)).getLastAudioFocusRequest().listener;
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(player.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertTrue(player.isPlaying());
		idle(1000);
		// After a transient loss and a gain, the bar must advance again.
		assertTrue(openwith.getProgressBar(preview).getProgress() > 0);

		// The user pauses first, so the later gain must not resume: only a pause caused by a focus
		// loss is undone.
		preview.playPauseClicked(null);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertFalse(player.isPlaying());
	}
}
