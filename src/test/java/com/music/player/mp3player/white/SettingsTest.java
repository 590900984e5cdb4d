/*
 * Robolectric tests of the settings screen, reached from the main menu: the colour picker that
 * tints the title bar, the sleep-timer switch and its minute ring, and the close entries of both
 * settings screens. The setup opens the menu, runs the item with id 50 and builds the settings
 * activity from the intent that was recorded. Helpers click a preference by key and bring the main
 * screen back to check the colour.
 */
package com.music.player.mp3player.white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.colorpick.ColorPickerDialog;
import com.music.player.mp3player.white.extras.Tmrsetngs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	activity_main main;
	/**
	 * The controller lets a test save the activity's state and destroy and rebuild it.
	 */
	ActivityController<SettingsFragment> settings;

	@Before
	public void start() throws Exception {
		main = AppHost.start(new File("src/test/resources/music"));
		main.findViewById(R.id.menu_img).performClick();
		// Running the menu item records an intent instead of launching it, and the next line
		// builds the settings activity from that intent.
		shadowOf(main).getOptionsMenu().performIdentifierAction(50, 0);
		settings = Robolectric.buildActivity(SettingsFragment.class, shadowOf(main).getNextStartedActivity()).setup();
		AppHost.settle();
	}

	/** A colour picked by touch, then one typed in hex (a bad one shows red), colours the title bar on return. */
	@Test
	public void pickedColourColoursTheTitleBar() {
		ColorPickerDialog dialog = openColourDialog();
		View picker = ColorPickerDialog.getColorPicker(dialog);
		touch(picker, MotionEvent.ACTION_DOWN, 0, 0);
		// This move goes beyond the picker's right and top edges. With the touches before and
		// after it, it picks the colour asserted below as 0xFF00FFFF.
		touch(picker, MotionEvent.ACTION_MOVE, picker.getWidth(), -50);
		touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() - 1, picker.getHeight() / 2f);
		// Clicking the new-colour panel confirms the choice and closes the dialog.
		dialog.findViewById(R.id.new_color_panel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0xFF00FFFF, returnToMain());

		dialog = openColourDialog();
		EditText hex = ColorPickerDialog.getHexInput(dialog);
		int normal = hex.getCurrentTextColor();
		// Seven hex digits are rejected, and the field turns red.
		hex.setText("#FF33669");
		hex.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(Color.RED, hex.getCurrentTextColor());
		// Six digits without a leading # are accepted, rewritten with full alpha as "#FF336699",
		// and the field's usual text colour comes back.
		hex.setText("336699");
		hex.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(normal, hex.getCurrentTextColor());
		assertEquals("#FF336699", hex.getText().toString());

		// the open dialog survives the screen's restart through its parcelled SavedState
		Bundle state = new Bundle();
		// The state is saved before teardown. The parcel round trip below makes the dialog's
		// SavedState pass through real marshalling. Reading the bundle with the test's class
		// loader lets its Parcelable classes be rebuilt.
		settings.saveInstanceState(state).pause().stop().destroy();
		Parcel parcel = Parcel.obtain();
		state.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		state = parcel.readBundle(getClass().getClassLoader());
		settings = Robolectric.buildActivity(SettingsFragment.class, settings.getIntent()).setup(state);
		AppHost.settle();
		// The rebuilt screen shows a new dialog instance, and confirming it still gives
		// 0xFF336699.
		assertNotSame(dialog, ShadowDialog.getLatestDialog());
		dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.new_color_panel).performClick();
		assertEquals(0xFF336699, returnToMain());
	}

	/** The timer switch and the timer; it opens on the saved minutes; the ring's two ends give 1 and 240 minutes. */
	@Test
	public void timerSwitchAndRingSetTheSleepTimer() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
		// The switch starts off, so one click turns timeout_enabled on.
		click("timeout_enabled");
		assertTrue(prefs.getBoolean("timeout_enabled", false));
		Tmrsetngs timer = (Tmrsetngs) fragment().findPreference("time_out");
		click("time_out");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		View ring = dialog.findViewById(R.id.circularseek);
		TextView value = dialog.findViewById(R.id.mValueText);
		// No minutes have been saved yet, so the dialog opens on 30.
		assertEquals("30\n minutes", value.getText().toString());
		// A touch at the top centre of the ring is its start, 1 minute. A move to just left of the
		// top reaches the far end, 240 minutes.
		touch(ring, MotionEvent.ACTION_DOWN, ring.getWidth() / 2f, 0);
		assertEquals("1\n minutes", value.getText().toString());
		touch(ring, MotionEvent.ACTION_MOVE, ring.getWidth() / 2f - 0.01f, 0);
		assertEquals("240\n minutes", value.getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle();
		// The value is saved in seconds: 240 minutes × 60 = 14400.
		assertEquals(14400, prefs.getInt("time_out", 0));
		assertEquals("240 minutes", timer.getSummary().toString());
		click("time_out");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("240\n minutes", ((TextView) dialog.findViewById(R.id.mValueText)).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(14400, prefs.getInt("time_out", 0));
	}

	/** The close preference of both settings screens closes it. */
	@Test
	public void closePreferenceClosesSettings() {
		click("close");
		assertTrue(settings.get().isFinishing());
		// The older settings screen. Row 3 of its list is its close entry.
		SettingsActivity old = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		ListView list = old.findViewById(android.R.id.list);
		list.performItemClick(null, 3, 0);
		assertTrue(old.isFinishing());
	}

	private PreferenceFragment fragment() {
		// The preference fragment is the first fragment the settings activity holds.
		return (PreferenceFragment) settings.get().getFragmentManager().getFragments().get(0);
	}

	/**
	 * Clicks the list row whose adapter item is the very preference with this key. Nothing is
	 * clicked if no row matches.
	 */
	private void click(String key) {
		ListView list = fragment().getView().findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == fragment().findPreference(key)) {
				list.performItemClick(null, i, 0);
			}
		}
		AppHost.settle();
	}

	private ColorPickerDialog openColourDialog() {
		click("colour_chooser");
		return (ColorPickerDialog) ShadowDialog.getLatestDialog();
	}

	private int returnToMain() {
		// Pausing and resuming the main screen makes it apply the saved colour. The title's text
		// colour must match the title bar's background, and that colour is returned.
		AppHost.controller.pause().resume();
		assertEquals(((ColorDrawable) main.findViewById(R.id.titlebar).getBackground()).getColor(),
				((TextView) main.findViewById(R.id.title)).getCurrentTextColor());
		return ((TextView) main.findViewById(R.id.title)).getCurrentTextColor();
	}

	private static void touch(View view, int action, float x, float y) {
		// Coordinates are relative to the view, and the event's times are 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
}
