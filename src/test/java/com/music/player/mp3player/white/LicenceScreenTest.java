/*
 * Drives the licence screen under Robolectric from the main menu to the close button. The main
 * activity starts over the test music folder, menu item 21 is fired, and the screen is built from
 * the intent that item recorded. Each of the eight component buttons is then clicked in turn. The
 * dialog it raises must carry the button's label at the start of its title and the matching string
 * as its message. While the dialog shows, the screen is held in portrait; after the positive
 * button dismisses it, sensor orientation returns.
 */
package com.music.player.mp3player.white;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Button;

import com.kikoapps.maxmusicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class LicenceScreenTest {

	/** From the menu, each button shows its component's licence while the orientation holds; dismiss, close. */
	@Test
	public void eachButtonShowsItsLicence() throws Exception {
		activity_main main = AppHost.start(new File("src/test/resources/music"));
		main.findViewById(R.id.menu_img).performClick();
		shadowOf(main).getOptionsMenu().performIdentifierAction(21, 0);
		// Robolectric only records the started intent, so the screen is built from it here, and
		// setup() takes it through create, start and resume.
		activity_license screen = Robolectric.buildActivity(activity_license.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(View.GONE, activity_license.getAdView(screen).getVisibility());
		// The two arrays are parallel: a click on buttons[i] must show texts[i], so a new
		// component needs an entry at the same index in both.
		int[] buttons = {R.id.musicplr, R.id.imgload, R.id.pageslidingtabstrip, R.id.ringdroid,
				R.id.dragsrtList, R.id.circlrseek, R.id.colorpck, R.id.roundbutton};
		int[] texts = {R.string.musicplayer, R.string.imageloader, R.string.pagerslidingtabstrip, R.string.ringdrd,
				R.string.drgsrtlst, R.string.circularseek, R.string.colorpicker, R.string.roundbtn};
		for (int i = 0; i < buttons.length; i++) {
			Button button = screen.findViewById(buttons[i]);
			button.performClick();
			AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(eula.isShowing());
			// The check uses startsWith rather than equals, so the title may hold more text after
			// the button's label.
			assertTrue(shadowOf(eula).getTitle().toString().startsWith(button.getText().toString()));
			assertEquals(screen.getString(texts[i]), shadowOf(eula).getMessage().toString());
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
			eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			AppHost.settle();
			assertFalse(eula.isShowing());
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, screen.getRequestedOrientation());
		}
		screen.findViewById(R.id.close).performClick();
		assertTrue(screen.isFinishing());
	}
}
