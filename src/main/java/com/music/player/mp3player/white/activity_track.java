package com.music.player.mp3player.white;

import android.app.Activity;
import android.database.Cursor;

import unnamed.TrackQueryHandler;

/**
 * The songs of a playlist, or the playing queue.
 */
public class activity_track extends Activity {

	private Cursor trackCursor;

	public static Cursor getTrackCursor(activity_track act) {
		return act.trackCursor;
	}

	public static void setTrackCursor(activity_track act, Cursor cursor) {
		act.trackCursor = cursor;
	}

	public static Cursor queryTracks(activity_track act, TrackQueryHandler queryHandler, String filter, boolean async) {
		return null;
	}

	public void init(Cursor newCursor, boolean isLimited) {
	}
}
