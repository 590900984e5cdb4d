/*
 * Tests the equalizer screen on the app as started by AppHost: start() plays the first row of the
 * fourth pager page and keeps the service's Equalizer, and each test then opens EQActivity through
 * the main menu. Tests move the band sliders, type and save preset names, and pick or delete
 * spinner rows. They check the Equalizer's band levels, the drawn graph, the spinner rows and the
 * presets stored as JSON in shared preferences. start() must run before open(), which clicks in
 * the main activity and keeps the controller in screen so a test can destroy the screen and reopen
 * it.
 */
package mp3player.cutter.music.search.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.Service_mediaplay;
import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.fragment_track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import host.AppHost;

/** A song plays, then the screen opens; the device stand-in gives 5 bands at 60 Hz..14 kHz and levels -1500..1500 mB. */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
	activity_main main;
	Equalizer equalizer;
	ActivityController<EQActivity> screen;

	@Before
	public void start() throws Exception {
		main = AppHost.start(new File("src/test/resources/music"));
		ViewPager pager = main.findViewById(R.id.pager);
		// Passing false skips the smooth scroll, so no page animation is left for settle() to run.
		pager.setCurrentItem(3, false);
		AppHost.settle();
		// instantiateItem hands back the fragment the adapter already holds for page 3, so this is
		// the list on screen.
		ListView list = fragment_track.getListView((fragment_track) pager.getAdapter().instantiateItem(pager, 3));
		list.performItemClick(null, 0, list.getAdapter().getItemId(0));
		AppHost.settle();
		// The Equalizer is read only after this check, once playback has begun.
		assertTrue(AppHost.service.isPlaying());
		equalizer = Service_mediaplay.getEqualizer();
	}

	/** Opens the screen as the main menu's equalizer item does. */
	EQActivity open() {
		main.findViewById(R.id.menu_img).performClick();
		// Runs the options-menu item with id 13 as if it were chosen; the activity it starts is
		// recorded by the shadow and read on the next line.
		shadowOf(main).getOptionsMenu().performIdentifierAction(13, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// setup() takes the activity through create, start and resume, so its views and listeners
		// exist before the tests touch them.
		screen = Robolectric.buildActivity(EQActivity.class, intent).setup();
		AppHost.settle();
		return screen.get();
	}

	static SeekBar slider(EQActivity eq, int band) {
		// Each child of seekbarhold is one band's row, in band order.
		return ((ViewGroup) eq.findViewById(R.id.seekbarhold)).getChildAt(band).findViewById(R.id.seekbar_band);
	}

	/** The y of each band's point in the graph drawn last: 10 is the top of the range, 100 flat, 190 the bottom. */
	static String graph(EQActivity eq) {
		String drawn = shadowOf(((BitmapDrawable) ((ImageView) eq.findViewById(R.id.linechart)).getDrawable()).getBitmap()).getDescription();
		// Each "Point(x.0,y,…)" becomes just its y, so a flat curve reads "Path [100.0, 100.0,
		// 100.0, 100.0, 100.0]".
		return drawn.substring(drawn.indexOf("Path")).replaceAll("Point\\(\\d+\\.0,([-\\d.]+),\\w+\\)", "$1");
	}

	static void save(EQActivity eq, String name) {
		((EditText) eq.findViewById(R.id.edt_presetname)).setText(name);
		eq.findViewById(R.id.btn_save).performClick();
	}

	static String rows(EQActivity eq) {
		Spinner spinner = eq.findViewById(R.id.spinner_presets);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < spinner.getCount(); i++) {
			// Row 0 is the spinner's title row; each view is built fresh with no view to reuse,
			// and the names are joined with commas.
			rows.append(i == 0 ? "" : ",").append(((TextView) spinner.getAdapter().getDropDownView(i, null, spinner)
					.findViewById(R.id.txt_presetname)).getText());
		}
		return rows.toString();
	}

	String savedNames() {
		ArrayList<String> names = new ArrayList<String>();
		// With nothing saved, the "[]" default decodes to an empty array and this returns "[]";
		// names come in stored order.
		for (EqPreset preset : new Gson().fromJson(main.getSharedPreferences("abynew", 0).getString("PresetArray", "[]"), EqPreset[].class)) {
			names.add(preset.name);
		}
		return names.toString();
	}

	/** Labelled sliders set the bands (an odd step truncates toward 0) and the graph follows; a saved preset survives reopening and applies its levels. */
	@Test
	public void slidersSetTheBandsAndASavedPresetComesBack() {
		EQActivity eq = open();
		ViewGroup holder = eq.findViewById(R.id.seekbarhold);
		assertEquals(5, holder.getChildCount());
		assertEquals("60 Hz", ((TextView) holder.getChildAt(0).findViewById(R.id.txt_frequency)).getText().toString());
		assertEquals("14.0 kHz", ((TextView) holder.getChildAt(4).findViewById(R.id.txt_frequency)).getText().toString());
		// Progress runs 0..100, with 50 as 0 mB, so one step is 30 mB.
		assertEquals(50, slider(eq, 2).getProgress());
		assertEquals("Path [100.0, 100.0, 100.0, 100.0, 100.0]", graph(eq));
		slider(eq, 2).setProgress(100);
		slider(eq, 0).setProgress(20);
		assertEquals(1500, equalizer.getBandLevel((short) 2));
		// Progress 20 is 30 steps below 50: -30 × 30 = -900 mB.
		assertEquals(-900, equalizer.getBandLevel((short) 0));
		// y = 100 − level × 90 / 1500: 1500 mB gives 10, and -900 mB gives 154.
		assertEquals("Path [154.0, 100.0, 10.0, 100.0, 100.0]", graph(eq));
		save(eq, "Rock");
		// Destroying the screen makes the next open() build it again from scratch.
		screen.pause().stop().destroy();

		eq = open();
		assertEquals(100, slider(eq, 2).getProgress());
		slider(eq, 2).setProgress(50);
		slider(eq, 0).setProgress(50);
		assertEquals(0, equalizer.getBandLevel((short) 2));
		slider(eq, 4).setProgress(49);
		// 49 is one step below the middle: -30 mB.
		assertEquals(-30, equalizer.getBandLevel((short) 4));
		assertEquals("Presets,Rock", rows(eq));
		Spinner spinner = eq.findViewById(R.id.spinner_presets);
		spinner.setSelection(1);
		// The 100 ms lets the spinner's selection callback and the work it posts run before the
		// levels are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1500, equalizer.getBandLevel((short) 2));
		assertEquals(-900, equalizer.getBandLevel((short) 0));
		assertEquals(20, slider(eq, 0).getProgress());
		assertEquals("Path [154.0, 100.0, 10.0, 100.0, 100.0]", graph(eq));
		// After a preset is applied, the spinner goes back to its title row.
		assertEquals(0, spinner.getSelectedItemPosition());
	}

	/** PresetDeleteListener: rows are newest first under the title row; deleting the first, last and a middle row removes exactly that preset. */
	@Test
	public void deleteRemovesTheRowsPreset() {
		EQActivity eq = open();
		// A blank name only shows the toast; savedNames below starts at A, so nothing was stored.
		save(eq, " ");
		assertEquals(eq.getString(R.string.eq_name_first), ShadowToast.getTextOfLatestToast());
		for (String name : new String[]{"A", "B", "C", "D", "E"}) {
			save(eq, name);
		}
		// Storage keeps the oldest first, while the spinner lists the newest first:
		// "Presets,E,D,C,B,A".
		assertEquals("[A, B, C, D, E]", savedNames());
		Spinner spinner = eq.findViewById(R.id.spinner_presets);
		// Row 1 is E; next, row 4 of "Presets,D,C,B,A" is A; last, row 2 of "Presets,D,C,B" is C.
		int[] deleted = {1, 4, 2};
		String[] left = {"[A, B, C, D]", "[B, C, D]", "[B, D]"};
		for (int i = 0; i < deleted.length; i++) {
			spinner.getAdapter().getDropDownView(deleted[i], null, spinner).findViewById(R.id.btn_delete).performClick();
			assertEquals(left[i], savedNames());
		}
		assertEquals("Presets,D,B", rows(eq));
		screen.pause().stop().destroy();
		assertEquals("Presets,D,B", rows(open()));
	}
}
