/*
 * Checks the main screen's menu and its leave-and-rate flow. Before each test, common.showedrating
 * is cleared and the main activity starts over the test music folder. select fires a menu item and
 * pops the intent it started. leave idles three seconds and then presses back twice. Launch counts
 * and the don't-ask flag are read from the apprater1 preferences. These outlive each activity
 * within a test, so each dialog count asserted depends on how many launches and leaves came
 * before.
 */
package com.music.player.mp3player.white;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;

import com.kikoapps.maxmusicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import host.AppHost;
import mp3player.cutter.music.search.equalizer.EQActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	activity_main main;

	@Before
	public void start() throws Exception {
		// It is a static field, so it is set back to false before every test's start.
		common.showedrating = false;
		main = AppHost.start(new File("src/test/resources/music"));
	}

	/** The menu image opens the menu; play all queues every song from one of them; the others start their screens. */
	@Test
	public void menuItemsStartTheirScreens() {
		main.findViewById(R.id.menu_img).performClick();
		Menu menu = shadowOf(main).getOptionsMenu();
		int[] ids = new int[menu.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = menu.getItem(i).getItemId();
		}
		// The menu order is fixed: play all comes first and the licence screen, item 21, comes
		// last.
		assertArrayEquals(new int[]{8, 30, 13, 50, 340, 21}, ids);
		menu.performIdentifierAction(8, 0);
		// Play all must queue exactly what MusicUtilities.getAllSongs returns, in the same order;
		// the fixture holds three songs, hence length 3.
		assertArrayEquals(MusicUtilities.getAllSongs(main), AppHost.service.getQueue());
		assertTrue(AppHost.service.getQueue().length == 3 && AppHost.service.isPlaying());

		Intent share = select(menu, 30);
		assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
		assertEquals("Try this music player: https://play.google.com/store/apps/details?id=com.kikoapps.maxmusicplayer",
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(EQActivity.class.getName(), select(menu, 13).getComponent().getClassName());
		Intent settings = select(menu, 50);
		assertEquals(SettingsFragment.Prefs1Fragment.class.getName(),
				settings.getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
		SettingsFragment screen = Robolectric.buildActivity(SettingsFragment.class, settings).setup().get();
		assertTrue(screen.getFragmentManager().getFragments().get(0) instanceof SettingsFragment.Prefs1Fragment);
		assertEquals(Uri.parse("market://details?id=com.music.player.mp3player.white.paid"), select(menu, 340).getData());
		assertEquals(activity_license.class.getName(), select(menu, 21).getComponent().getClassName());
	}

	/** Back once hints, back twice leaves (here from the tracks page); from the second leave on a rating dialog asks first. */
	@Test
	public void backTwiceLeavesAndTheSecondLeaveAsksForARating() throws Exception {
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3, false);
		AppHost.settle();
		back(main);
		assertEquals(main.getString(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
		// Three seconds lets the pending first press lapse, so the next back only hints again, and
		// only the back right after it finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		back(main);
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
		// The first finishing leave shows no dialog; the rating prompt appears only from the
		// second launch on.
		assertEquals(1, prefs().getLong("launch_count_new", 0));
		assertEquals(0, ShadowDialog.getShownDialogs().size());

		// A new activity reads the same preferences, so this is the second launch, and its leave
		// shows the rating dialog instead of finishing.
		activity_main second = launch();
		Dialog rating = leave(second);
		assertFalse(second.isFinishing());
		assertTrue(rating.isShowing());
		rating.findViewById(R.id.delete_img).performClick();
		assertFalse(rating.isShowing());
		// Once the dialog is closed, the next leave of the same activity finishes without a new
		// dialog, so only one dialog is shown in all.
		leave(second);
		assertTrue(second.isFinishing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(2, prefs().getLong("launch_count_new", 0));
	}

	/** Offline the leave is plain; rate and don't-ask-again set the flag, after which no leave asks. */
	@Test
	public void rateAndDontAskAgainEndThePromptAndOfflineLeavesAtOnce() throws Exception {
		// The count is overwritten to 1 after main has started, so each later launch adds to 1.
		prefs().edit().putLong("launch_count_new", 1).commit();
		ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network the leave finishes at once and shows no dialog; the network is
		// restored afterwards for the later launches.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		leave(main);
		assertTrue(main.isFinishing());
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		shadowOf(connectivity).setActiveNetworkInfo(online);

		activity_main second = launch();
		leave(second).findViewById(R.id.rate_expnce_mngr_txt).performClick();
		assertEquals(Uri.parse("market://details?id=com.kikoapps.maxmusicplayer"),
				shadowOf(second).getNextStartedActivity().getData());
		assertTrue(prefs().getBoolean("dontshowagain_new", false));

		Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.kikoapps.maxmusicplayer");
		// With checkActivities(true), starting an intent that nothing resolves throws. Only the
		// web page is registered, so the market link cannot open and rate falls back to the web
		// page URI.
		shadowOf(main.getApplication()).checkActivities(true);
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), new ResolveInfo());
		// The previous rate set the flag, so it is cleared before each further rating case.
		prefs().edit().putBoolean("dontshowagain_new", false).commit();
		activity_main noStore = launch();
		Dialog rating = leave(noStore);
		rating.findViewById(R.id.rate_expnce_mngr_txt).performClick();
		assertFalse(rating.isShowing());
		assertEquals(page, shadowOf(noStore).getNextStartedActivity().getData());

		prefs().edit().putBoolean("dontshowagain_new", false).commit();
		rating = leave(launch());
		rating.findViewById(R.id.hate_txt).performClick();
		assertFalse(rating.isShowing());
		assertTrue(prefs().getBoolean("dontshowagain_new", false));
		activity_main last = launch();
		leave(last);
		assertTrue(last.isFinishing());
		// Dialogs came from second, noStore and the unnamed launch; last shows none because
		// don't-ask-again set the flag. The count: 1 seeded, plus second, noStore, the unnamed
		// launch and last, gives 5.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		assertEquals(5, prefs().getLong("launch_count_new", 0));
	}

	/**
	 * getNextStartedActivity pops one recorded start, so each item must be read right after it is
	 * fired.
	 */
	private static Intent select(Menu menu, int id) {
		menu.performIdentifierAction(id, 0);
		return shadowOf(AppHost.controller.get()).getNextStartedActivity();
	}

	private SharedPreferences prefs() {
		return main.getSharedPreferences("apprater1", 0);
	}

	private static activity_main launch() {
		activity_main activity = Robolectric.buildActivity(activity_main.class).setup().get();
		AppHost.settle();
		return activity;
	}

	private static void back(activity_main activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * The idle makes the first back open a new pair instead of completing one left from an earlier
	 * press. The dialog returned is the latest ever shown, which can be an old one if this leave
	 * showed none.
	 */
	private static Dialog leave(activity_main activity) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		back(activity);
		back(activity);
		return ShadowDialog.getLatestDialog();
	}
}
