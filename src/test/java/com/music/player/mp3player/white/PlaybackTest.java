/*
 * Robolectric tests that drive playback through the now-playing bar, the playback screen, command
 * broadcasts, media buttons, the home-screen widget, audio focus, the sleep timer and the saved
 * queue, then check the service's state after each step. The setup boots the app on the test music
 * folder through AppHost and taps the second row of the tracks page. Each test therefore begins
 * with the service playing queue position 1, City Nights. Time moves only when the main looper is
 * idled, so song ends, fades and delays are reached by idling for a known length plus a small
 * margin. AppHost.settle follows each action before anything is checked.
 */
package com.music.player.mp3player.white;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.extras.RepeatingImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import host.AppHost;
import host.MediaStoreProvider;

/** Songs by title: 0 Blue River (5 s), 1 City Nights (6 s), 2 Morning Light (4 s); each test plays from the second. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	/**
	 * The Robolectric application, used to send broadcasts and to read back the services and
	 * activities that the app asked to start.
	 */
	Application app = RuntimeEnvironment.getApplication();
	activity_main main;
	Service_mediaplay service;

	@Before
	public void start() throws Exception {
		main = AppHost.start(new File("src/test/resources/music"));
		service = AppHost.service;
		// The bar is hidden before the tap below, so its later visibility shows that something is
		// playing.
		assertEquals(View.GONE, main.findViewById(R.id.nowplaying).getVisibility());
		ViewPager pager = main.findViewById(R.id.pager);
		// Page 3 holds the tracks list, as the cast two lines down relies on. Switching without
		// animation and settling lets the pager create that fragment before instantiateItem hands
		// it back.
		pager.setCurrentItem(3, false);
		AppHost.settle();
		ListView list = fragment_track.getListView((fragment_track) pager.getAdapter().instantiateItem(pager, 3));
		// Row 1 is City Nights, so the queue holds the three songs in title order and playback
		// starts at position 1.
		list.performItemClick(null, 1, list.getAdapter().getItemId(1));
		AppHost.settle();
	}

	/**
	 * Advances the main looper's clock by ms and runs every task that falls due in that span. This
	 * is how songs reach their end and how delayed work fires.
	 */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static int image(View root, int id) {
		// Reads the resource id that the view's drawable was built from, so it can be compared
		// with R.drawable ids. It only works for drawables loaded from a resource.
		return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	void command(String command) {
		// The service's command receiver reads the action name from the "command" extra of a
		// SERVICECMD broadcast.
		app.sendBroadcast(new Intent(Service_mediaplay.SERVICECMD).putExtra("command", command));
		AppHost.settle();
	}

	/** Hands the service the start intents that receivers and widget buttons sent it. */
	void deliverStarts() {
		// getNextStartedService removes and returns the oldest recorded start intent. The loop
		// therefore replays every start in order until none are left, calling onStartCommand
		// directly because Robolectric only records startService calls.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
			service.onStartCommand(i, 0, 1);
		}
		AppHost.settle();
	}

	/** The bar shows the song, its button toggles, a tap opens the playback screen. */
	@Test
	public void nowPlayingBar() {
		View bar = main.findViewById(R.id.nowplaying);
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("City Nights", text(bar, R.id.nowplaying_title));
		assertEquals("Deep Harbor", text(bar, R.id.nowplaying_artist));
		// Playback is running after the setup, so this first click pauses and the second click
		// resumes.
		bar.findViewById(R.id.nowplaying_playpause).performClick();
		AppHost.settle();
		assertFalse(service.isPlaying());
		assertEquals(R.drawable.play_button, image(bar, R.id.nowplaying_playpause));
		bar.findViewById(R.id.nowplaying_playpause).performClick();
		AppHost.settle();
		assertEquals(R.drawable.pause_button, image(bar, R.id.nowplaying_playpause));
		bar.performClick();
		// The click only records the intent, which getNextStartedActivity returns without
		// launching the screen.
		assertEquals(activity_playback.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** A song's end plays the next; the queue's end stops, or wraps with repeat-all; repeat-current replays. */
	@Test
	public void songEndAndQueueEnd() {
		// City Nights lasts 6 s, so after 6100 ms its completion has advanced the queue to Morning
		// Light.
		idle(6100);
		assertEquals(2, service.getQueuePosition());
		assertTrue(service.isPlaying());
		assertEquals("Morning Light", text(main.findViewById(R.id.nowplaying), R.id.nowplaying_title));
		// Morning Light is the last song and lasts 4 s. Without a repeat mode, its end stops
		// playback and leaves the position at 2.
		idle(4100);
		assertEquals(2, service.getQueuePosition());
		assertFalse(service.isPlaying());
		assertEquals(R.drawable.play_button, image(main.findViewById(R.id.nowplaying), R.id.nowplaying_playpause));
		// Mode 2 wraps at the queue's end: Morning Light is played again from the start and, after
		// 4100 ms, playback continues at position 0.
		service.setRepeatMode(2);
		service.play();
		idle(4100);
		assertEquals(0, service.getQueuePosition());
		assertTrue(service.isPlaying());
		// Mode 1 repeats the current song. Blue River lasts 5 s, so after 5100 ms the position
		// stays 0 and the playhead is back near the start.
		service.setRepeatMode(1);
		idle(5100);
		assertEquals(0, service.getQueuePosition());
		assertTrue(service.isPlaying());
		assertTrue(service.position() < 1000);
	}

	/** Each command, as the command extra or as its own action. */
	@Test
	public void commands() {
		command("next");
		assertEquals(2, service.getQueuePosition());
		// The same command, sent as its own broadcast action rather than as an extra.
		app.sendBroadcast(new Intent("com.music.player.mp3player.white.previous"));
		AppHost.settle();
		assertEquals(1, service.getQueuePosition());
		command("togglepause");
		assertFalse(service.isPlaying());
		command("togglepause");
		assertTrue(service.isPlaying());
		// seek returns the position it actually set. A target of 99000 ms on a 6 s song comes back
		// as the duration.
		assertEquals(3000, service.seek(3000));
		assertEquals(service.duration(), service.seek(99000));
		// Seeking away from 0 makes the reset to 0 after stop visible.
		service.seek(3000);
		command("pause");
		assertFalse(service.isPlaying());
		service.play();
		// Stop rewinds to 0 but keeps the queue position at 1.
		command("stop");
		assertFalse(service.isPlaying());
		assertEquals(0, service.position());
		assertEquals(1, service.getQueuePosition());
	}

	/** Paused and unbound, the service stops itself once the idle delay has passed. */
	@Test
	public void stopsItselfWhenIdle() {
		command("pause");
		// The test calls onUnbind itself, so the service sees itself paused with no clients.
		service.onUnbind(new Intent());
		// The self-stop must come later than 59 s and no later than 61 s after the pause.
		idle(59000);
		assertFalse(shadowOf(service).isStoppedBySelf());
		idle(2000);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	/** Ducking fades down and back up; a transient loss pauses and the gain resumes from silence; a full loss stays paused. */
	@Test
	public void focusChanges() {
		// The service requested audio focus when playback started. The listener from that request
		// is called directly below.
		AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
				.getLastAudioFocusRequest().listener;
		// A shadow of the service's underlying MediaPlayer, used to read the volume the fades set.
		ShadowMediaPlayer player = shadowOf(Service_mediaplay.getPlayer(service).player);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
		// After 500 ms, ducking has faded the volume to 0.2 while playback continues.
		idle(500);
		assertEquals(0.2f, player.getLeftVolume(), 0.001);
		assertTrue(service.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		// Regaining focus fades the volume back up to full within one second.
		idle(1000);
		assertEquals(1f, player.getLeftVolume(), 0.001);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		AppHost.settle();
		assertFalse(service.isPlaying());
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		AppHost.settle();
		assertTrue(service.isPlaying());
		// Resuming after a transient loss starts near silence, and the fade brings the volume back
		// to 1 within the next second.
		assertTrue(player.getLeftVolume() < 0.05f);
		idle(1000);
		assertEquals(1f, player.getLeftVolume(), 0.001);
		// After a full loss, a later gain does not restart playback.
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
		focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		AppHost.settle();
		assertFalse(service.isPlaying());
	}

	/**
	 * With shuffle on, thirty skips in a row never land on the index just played. In
	 * assertNotEquals(last, last = ...), the old value is evaluated before the assignment, so each
	 * check compares the previous position with the new one.
	 */
	@Test
	public void shuffleNeverRepeatsAnIndex() {
		service.setShuffleMode(1);
		int last = -1;
		for (int i = 0; i < 30; i++) {
			service.next(false);
			assertNotEquals(last, last = service.getQueuePosition());
		}
	}

	/** Names and times, next and previous, shuffle and repeat, holding next seeks, the seek bar, the queue. */
	@Test
	public void playbackScreen() {
		// The bar's click records the intent, and building the playback screen from it gives the
		// screen the same extras the app would pass.
		main.findViewById(R.id.nowplaying).performClick();
		activity_playback screen = Robolectric.buildActivity(activity_playback.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		AppHost.settle();
		View root = screen.getWindow().getDecorView();
		assertEquals("City Nights", text(root, R.id.trackname));
		assertEquals("Deep Harbor", text(root, R.id.artistname));
		assertEquals("Night Drive", text(root, R.id.albumname));
		// The 6 s song is shown as minutes and seconds, "0:06".
		assertEquals("0:06", text(root, R.id.totaltime));
		idle(2000);
		// The current-time label refreshes while playing, so 2 s of idling shows "0:02".
		assertEquals("0:02", text(root, R.id.currenttime));
		root.findViewById(R.id.next).performClick();
		AppHost.settle();
		assertEquals("Morning Light", text(root, R.id.trackname));
		root.findViewById(R.id.prev).performClick();
		AppHost.settle();
		assertEquals("City Nights", text(root, R.id.trackname));
		root.findViewById(R.id.shuffle).performClick();
		assertEquals(1, service.getShuffleMode());
		assertEquals(R.drawable.mp_shuffle_on_btn, image(root, R.id.shuffle));
		// Each repeat click steps the mode: first to 2, then to 1, which shows the repeat-once
		// icon.
		root.findViewById(R.id.repeat).performClick();
		assertEquals(2, service.getRepeatMode());
		root.findViewById(R.id.repeat).performClick();
		assertEquals(1, service.getRepeatMode());
		assertEquals(R.drawable.mp_repeat_once_btn, image(root, R.id.repeat));
		// A seek-bar value of 500 with fromUser true lands halfway through the song, about 3030
		// ms. The bar's range is therefore 1000 steps across the song's length.
		screen.onProgressChanged(null, 500, true);
		AppHost.settle();
		assertEquals(3030, service.position(), 20);
		RepeatingImageButton next = root.findViewById(R.id.next);
		// Pressing and long-clicking next starts a repeating seek rather than a skip. The
		// ACTION_UP below, with the button no longer pressed, ends it.
		next.setPressed(true);
		next.performLongClick();
		idle(300);
		next.setPressed(false);
		next.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
		// Holding next for 300 ms moves the playhead about 2600 ms ahead, from 3030 to roughly
		// 5630, while the queue position stays at 1.
		assertEquals(5630, service.position(), 400);
		assertEquals(1, service.getQueuePosition());
		// The queue button opens the track list with the "nowplaying" playlist extra.
		root.findViewById(R.id.curplaylist).performClick();
		Intent queue = shadowOf(screen).getNextStartedActivity();
		assertEquals(activity_track.class.getName(), queue.getComponent().getClassName());
		assertEquals("nowplaying", queue.getStringExtra("playlist"));
	}

	/** Media keys toggle, skip and go back; a long press of the headset button asks for an auto shuffle. */
	@Test
	public void mediaButtons() {
		// The receiver is called directly with each media-button intent and starts the service
		// with its commands.
		MediaButtonIntentReceiver receiver = new MediaButtonIntentReceiver();
		// Each press gets its own event time: 2 s after the previous one, starting 10 s past the
		// current uptime.
		long t = SystemClock.uptimeMillis() + 10000;
		// Each entry is a key code and the queue position expected after it. Next gives 2,
		// previous gives 1, play/pause pauses at 1, and the headset hook resumes at 1.
		int[][] presses = {{KeyEvent.KEYCODE_MEDIA_NEXT, 2}, {KeyEvent.KEYCODE_MEDIA_PREVIOUS, 1},
				{KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 1}, {KeyEvent.KEYCODE_HEADSETHOOK, 1}};
		for (int i = 0; i < presses.length; i++) {
			t += 2000;
			for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
				receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
						new KeyEvent(t, t, action, presses[i][0], 0)));
			}
			deliverStarts();
			assertEquals(presses[i][1], service.getQueuePosition());
			// Only the third press, play/pause, leaves playback paused.
			assertEquals(i != 2, service.isPlaying());
		}
		t += 2000;
		receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
				new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, 0)));
		// A second ACTION_DOWN with repeat count 1, stamped 1500 ms after the key went down, is a
		// long press of the hook. It starts the main screen with autoshuffle set to "true".
		receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
				new KeyEvent(t, t + 1500, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, 1)));
		AppHost.settle();
		Intent shuffle = shadowOf(app).getNextStartedActivity();
		assertEquals(activity_main.class.getName(), shuffle.getComponent().getClassName());
		assertEquals("true", shuffle.getStringExtra("autoshuffle"));
	}

	/** A new widget shows the song; its buttons toggle and skip. */
	@Test
	public void widget() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Creating the widget runs the provider's update, which fills it with the current song and
		// the pause icon.
		int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
		AppHost.settle();
		assertEquals("City Nights", text(widgets.getViewFor(id), R.id.widget_title));
		assertEquals(R.drawable.pause_button, image(widgets.getViewFor(id), R.id.widget_playpause));
		// The widget's buttons send start intents that deliverStarts passes to the service. The
		// provider then redraws the widget with the play icon and, after next, the new title.
		widgets.getViewFor(id).findViewById(R.id.widget_playpause).performClick();
		deliverStarts();
		assertFalse(service.isPlaying());
		assertEquals(R.drawable.play_button, image(widgets.getViewFor(id), R.id.widget_playpause));
		widgets.getViewFor(id).findViewById(R.id.widget_next).performClick();
		deliverStarts();
		assertEquals("Morning Light", text(widgets.getViewFor(id), R.id.widget_title));
	}

	/** The timer pauses and turns its switch off; switched off it never fires. */
	@Test
	public void sleepTimer() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// Repeat-all keeps playback running across the whole minute, longer than the 15 s queue,
		// so only the timer can stop it.
		service.setRepeatMode(2);
		// time_out is in seconds here, so 60 means the pause must come after 59 s and by 61 s.
		prefs.edit().putInt(common.time_out, 60).putBoolean(common.timeout_enabled, true).commit();
		idle(59000);
		assertTrue(service.isPlaying());
		idle(2000);
		assertFalse(service.isPlaying());
		// Firing the timer also turns its switch off in the preferences.
		assertFalse(prefs.getBoolean(common.timeout_enabled, true));
		service.play();
		prefs.edit().putBoolean(common.timeout_enabled, true).commit();
		// Switching the timer on and then off again leaves nothing pending, so 61 s later playback
		// still runs.
		prefs.edit().putBoolean(common.timeout_enabled, false).commit();
		idle(61000);
		assertTrue(service.isPlaying());
	}

	/** The queue, position, seek position and modes come back in a new service, unless the card changed; eject and mount. */
	@Test
	public void queueSaveAndRestore() {
		long[] queue = service.getQueue();
		// The seek, the repeat mode and the pause all happen before the second service is created,
		// and that service restores them.
		service.seek(2000);
		AppHost.settle();
		service.setRepeatMode(2);
		service.pause();
		// A separate service instance restores the saved queue, position, seek point and repeat
		// mode, and stays paused.
		Service_mediaplay again = Robolectric.buildService(Service_mediaplay.class).create().get();
		AppHost.settle();
		assertArrayEquals(queue, again.getQueue());
		assertEquals(1, again.getQueuePosition());
		assertEquals(2000, again.position());
		assertEquals(2, again.getRepeatMode());
		assertEquals("City Nights", again.getTrackName());
		assertFalse(again.isPlaying());
		again.onDestroy();
		// A different FS_ID makes the saved queue belong to another card, so the new service
		// starts with an empty queue. The finally block puts the usual id back for the rest of the
		// test.
		MediaStoreProvider.FS_ID = 2;
		try {
			Service_mediaplay otherCard = Robolectric.buildService(Service_mediaplay.class).create().get();
			assertEquals(0, otherCard.getQueue().length);
			otherCard.onDestroy();
		} finally {
			MediaStoreProvider.FS_ID = 1;
		}
		Uri card = Uri.fromFile(Environment.getExternalStorageDirectory());
		// Ejecting the card clears the current song, so the audio id becomes -1 and the bar is
		// hidden.
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, card));
		AppHost.settle();
		assertEquals(-1, service.getAudioId());
		assertEquals(View.GONE, main.findViewById(R.id.nowplaying).getVisibility());
		// Mounting the card again counts the mount and reloads the queue's song at position 1, so
		// the bar is shown again.
		app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, card));
		AppHost.settle();
		assertEquals(1, service.getMediaMountedCount());
		assertEquals(queue[1], service.getAudioId());
		assertEquals(View.VISIBLE, main.findViewById(R.id.nowplaying).getVisibility());
	}
}
