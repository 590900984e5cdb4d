/*
 * Robolectric tests of the cutter screens, run on a host app started over a folder of test music.
 * One edits and saves a cut opened from a song's options, one searches, renames and deletes in the
 * tones list, and one sets a saved tone as the system sounds. Views are driven with clicks, drags
 * and looper idling, and AppHost.settle runs after each step before the results are checked
 * against files, the media library and toasts.
 */
package com.music.player.mp3.player.cut.mp3trimmer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.activity_main;
import com.music.player.mp3player.white.fragment_track;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import host.AppHost;
import mp3player.mp3studio.fusion.AudioAnalizer;

@RunWith(RobolectricTestRunner.class)
public class CutterTest {
	/**
	 * Rebuilt before each test by start.
	 */
	activity_main main;
	/**
	 * The Music folder under external storage; the tests resolve source paths such as
	 * aria_lane/01_track.mp3 against it.
	 */
	File music;

	@Before
	public void start() throws Exception {
		main = AppHost.start(new File("src/test/resources/music"));
		music = new File(Environment.getExternalStorageDirectory(), "Music");
	}

	/**
	 * Sends DOWN at x = from, then MOVE and UP at x = to, all at y = 10 with times of 0.
	 */
	private static void drag(View view, float from, float to) {
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? from : to, 10, 0));
		}
	}

	/**
	 * Each row is its adapter item's toString, so the assertions compare those strings with the
	 * displayed names.
	 */
	private static String[] rows(ListView list) {
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = list.getAdapter().getItem(i).toString();
		}
		return rows;
	}

	/**
	 * Builds a fresh row view for the position instead of using a child already on screen, clicks
	 * the button inside it, then settles.
	 */
	private static void clickRowAction(ListView list, int position, int button) {
		list.getAdapter().getView(position, null, list).findViewById(button).performClick();
		AppHost.settle();
	}

	private TrimmedTones openTones(String... names) throws Exception {
		for (String name : names) {
			// Every tone is a copy of the same source song, saved under the given name.
			FileUtils.copyFile(new File(music, "aria_lane/01_track.mp3"), new File(TrimmedTones.getFolder(), name + ".mp3"));
		}
		// Built after the copies are made, so the list it loads already contains them.
		TrimmedTones tones = Robolectric.buildActivity(TrimmedTones.class).setup().get();
		AppHost.settle();
		return tones;
	}

	/**
	 * "cut" in a song's options opens the editor: a gain per frame, the end marker drawn inside
	 * the view; markers dragged to 1 s and 3 s; the selection plays and stops at the end marker;
	 * saving writes exactly those frames to the tones folder, adds the tone to the library and opens
	 * the tones list.
	 */
	@Test
	public void cutFromSongOptionsPlaysAndSavesSelection() throws Exception {
		ViewPager pager = main.findViewById(R.id.pager);
		// Page 3 holds the track list; row 2's options button opens the song's options dialog.
		pager.setCurrentItem(3, false);
		AppHost.settle();
		ListView tracks = fragment_track.getListView((fragment_track) pager.getAdapter().instantiateItem(pager, 3));
		tracks.getAdapter().getView(2, null, tracks).findViewById(R.id.row_options).performClick();
		// Item 5 of that dialog is the "cut" entry, which starts the editor.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		Intent intent = shadowOf(main).getNextStartedActivity();
		File source = new File(music, "aria_lane/01_track.mp3");
		assertEquals(source.getPath(), intent.getStringExtra("url"));
		// The editor is built from the intent the main activity started, so it receives the same
		// "url" extra.
		AudioEditor editor = Robolectric.buildActivity(AudioEditor.class, intent).setup().get();
		AppHost.settle();

		AudioEditor.WaveformView waveform = editor.findViewById(R.id.waveform);
		// One gain per frame of the source song: 156 frames.
		assertEquals(156, waveform.gains.length);
		float[] right = {0};
		// The canvas records the rightmost edge of every circle drawn, and that edge must not pass
		// the view's width.
		waveform.draw(new Canvas(Bitmap.createBitmap(waveform.getWidth(), waveform.getHeight(), Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawCircle(float x, float y, float radius, Paint paint) {
				right[0] = Math.max(right[0], x + radius);
			}
		});
		assertTrue(right[0] <= waveform.getWidth());
		float pixelsPerFrame = waveform.getWidth() / 156f;
		// Moves the start marker from frame 0 to frame 38.
		drag(waveform, 0, 38 * pixelsPerFrame);
		// Drags the end marker back from the last frame (156) to frame 115.
		drag(waveform, 156 * pixelsPerFrame, 115 * pixelsPerFrame);
		assertEquals("Start 0.99 s", ((TextView) editor.findViewById(R.id.start_time)).getText().toString());
		assertEquals("End 3.00 s", ((TextView) editor.findViewById(R.id.end_time)).getText().toString());

		Button play = editor.findViewById(R.id.play);
		play.performClick();
		// Halfway through playback the button reads "Stop", and the play position lies strictly
		// between the two markers.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("Stop", play.getText().toString());
		assertTrue(waveform.playFrame > 38 && waveform.playFrame < 115);
		// A total of 2.2 s is longer than the 2.01 s selection (3.00 - 0.99), so playback has
		// stopped at the end marker and the button has reverted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertEquals("Play", play.getText().toString());

		editor.findViewById(R.id.save).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.filename)).setText("Morning cut");
		dialog.findViewById(R.id.btn_save).performClick();
		AppHost.settle();
		// The file is named after the text typed in the dialog, with .mp3 added.
		File tone = new File(Environment.getExternalStorageDirectory(), "tones/Morning cut.mp3");
		byte[] bytes = Files.readAllBytes(source.toPath());
		// frames 38 to 114 of the source lie between these offsets (as ffprobe lists its packets)
		assertArrayEquals(Arrays.copyOfRange(bytes, 4158, 12203), Files.readAllBytes(tone.toPath()));
		// Frames 38 to 114 inclusive make 114 - 38 + 1 = 77 frames when the saved file is read
		// back.
		assertEquals(77, AudioAnalizer.create(tone).getNumFrames());
		// The library row is found by its file path; it must carry the typed title and be flagged
		// as a ringtone.
		Cursor row = editor.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{"title", "is_ringtone"}, "_data=?", new String[]{tone.getPath()}, null);
		assertTrue(row.moveToFirst());
		assertEquals("Morning cut", row.getString(0));
		assertEquals(1, row.getInt(1));
		row.close();
		// After saving, the editor opens the tones list.
		assertEquals(TrimmedTones.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * The tones folder's files listed by name; search narrows the list; rename refuses an empty
	 * and an existing name and keeps the extension; delete removes the file.
	 */
	@Test
	public void tonesListSearchRenameDelete() throws Exception {
		// Rows are sorted by name, so "Blue cut" comes first even though it was copied second.
		TrimmedTones tones = openTones("Morning cut", "Blue cut");
		ListView list = tones.findViewById(R.id.list);
		assertArrayEquals(new String[]{"Blue cut", "Morning cut"}, rows(list));
		// Search ignores case: "MORN" matches "Morning cut".
		tones.searchText.setText("MORN");
		assertArrayEquals(new String[]{"Morning cut"}, rows(list));

		// Row 0 of the filtered list is "Morning cut".
		clickRowAction(list, 0, R.id.btn_rename);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Tried in order: an empty name is rejected with the R.string.name toast, an existing name
		// is rejected with "no", and "Dawn" is accepted with "ok"; the dialog stays open after
		// each rejection.
		String[] names = {"", "Blue cut", "Dawn"};
		int[] toasts = {R.string.name, android.R.string.no, android.R.string.ok};
		for (int i = 0; i < names.length; i++) {
			assertTrue(dialog.isShowing());
			((EditText) dialog.findViewById(R.id.editname)).setText(names[i]);
			dialog.findViewById(R.id.button_done).performClick();
			AppHost.settle();
			assertEquals(tones.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
		}
		assertFalse(dialog.isShowing());
		String[] files = TrimmedTones.getFolder().list();
		Arrays.sort(files);
		// "Morning cut.mp3" has become "Dawn.mp3", keeping its extension.
		assertArrayEquals(new String[]{"Blue cut.mp3", "Dawn.mp3"}, files);
		// After the rename the list shows both files again, so the "MORN" filter no longer narrows
		// it.
		assertArrayEquals(new String[]{"Blue cut", "Dawn"}, rows(list));

		// Row 1 is "Dawn"; the positive button of the confirm dialog deletes it.
		clickRowAction(list, 1, R.id.btn_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		AppHost.settle();
		assertFalse(new File(TrimmedTones.getFolder(), "Dawn.mp3").exists());
		assertArrayEquals(new String[]{"Blue cut"}, rows(list));
	}

	/** "more" on a saved tone opens its options; the checked kinds become the system defaults. */
	@Test
	public void toneOptionsSetRingtoneAndNotification() throws Exception {
		TrimmedTones tones = openTones("Blue cut");
		clickRowAction(tones.findViewById(R.id.list), 0, R.id.btn_more);
		AudioOptions options = Robolectric.buildActivity(AudioOptions.class, shadowOf(tones).getNextStartedActivity()).setup().get();
		((CheckBox) options.findViewById(R.id.chk_notification)).setChecked(true);
		// Only the notification box is ticked here, yet the ringtone default below is expected to
		// be set as well.
		options.findViewById(R.id.btn_done).performClick();

		String path = new File(TrimmedTones.getFolder(), "Blue cut.mp3").getPath();
		// The tone's library id is looked up by path to build the content URI that the system
		// defaults should hold.
		Cursor row = options.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{"_id"}, "_data=?", new String[]{path}, null);
		assertTrue(row.moveToFirst());
		Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
		row.close();
		assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(options, RingtoneManager.TYPE_RINGTONE));
		assertEquals(uri, RingtoneManager.getActualDefaultRingtoneUri(options, RingtoneManager.TYPE_NOTIFICATION));
		// Alarm was not chosen, so its default stays unset.
		assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(options, RingtoneManager.TYPE_ALARM));
		assertEquals("Set as ringtone, notification sound", ShadowToast.getTextOfLatestToast());
		// The options screen closes itself after applying the choices.
		assertTrue(options.isFinishing());
	}
}
