// Stand-in for the system's media store (authority "media"): audio rows of the external and internal
// volumes, playlists and their members, in an in-memory SQLite database.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {
	private static final String AUDIO_COLUMNS = "_data TEXT, title TEXT, artist TEXT, album TEXT, album_id INTEGER,"
			+ " artist_id INTEGER, duration INTEGER, mime_type TEXT, is_music INTEGER, is_podcast INTEGER,"
			+ " is_ringtone INTEGER, is_alarm INTEGER, is_notification INTEGER, bookmark INTEGER, track INTEGER,"
			+ " date_added INTEGER, _display_name TEXT, year INTEGER, composer TEXT, _size INTEGER";
	private static final String MAP = "audio_playlists_map", PLAYLISTS = "audio_playlists";
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		// Only audio media and playlist URIs are matched, so image, video, file and genre URIs
		// throw IllegalArgumentException in target, where the platform's store serves them.
		String[] paths = {"*/audio/media", "*/audio/media/#", "*/audio/playlists", "*/audio/playlists/#",
				"*/audio/playlists/#/members", "*/audio/playlists/#/members/#"};
		for (int i = 0; i < paths.length; i++) {
			MATCHER.addURI("media", paths[i], i);
		}
	}

	public static int FS_ID = 1;
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// The database lives only in memory, so all rows are lost when a new provider is created,
		// unlike the platform's store, which keeps them on disk.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, volume_name TEXT, " + AUDIO_COLUMNS + ")");
		db.execSQL("CREATE TABLE " + PLAYLISTS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, _data TEXT,"
				+ " date_added INTEGER, date_modified INTEGER)");
		db.execSQL("CREATE TABLE " + MAP + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, audio_id INTEGER,"
				+ " playlist_id INTEGER, play_order INTEGER)");
		// A members query also answers with the song's own columns.
		db.execSQL("CREATE VIEW audio_members AS SELECT m._id AS _id, m.audio_id, m.playlist_id, m.play_order, "
				+ AUDIO_COLUMNS.replaceAll(" (TEXT|INTEGER)", "") + " FROM " + MAP + " m JOIN audio ON audio._id = m.audio_id");
		IntentFilter scanRequests = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		scanRequests.addDataScheme("file");
		getContext().registerReceiver(new MediaScannerHost(), scanRequests, Context.RECEIVER_EXPORTED);
		return true;
	}

	/**
	 * The table that the uri names and the where clause of the uri and the selection; args gets the
	 * values of both.
	 */
	private static String[] target(Uri uri, String selection, String[] selectionArgs, List<String> args) {
		List<String> segments = uri.getPathSegments();
		int match = MATCHER.match(uri);
		String[] target;
		if (match == UriMatcher.NO_MATCH) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		} else if (match < 2) {
			args.add("internal".equals(segments.get(0)) ? "internal" : "external");
			target = new String[]{"audio", match == 0 ? "volume_name=?" : "volume_name=? AND _id=?"};
		} else if (match < 4) {
			target = new String[]{PLAYLISTS, match == 2 ? null : "_id=?"};
		} else {
			target = new String[]{MAP, match == 4 ? "playlist_id=?" : "playlist_id=? AND _id=?"};
		}
		// the ids in the uri: a song's, a playlist's, and a member's
		for (int i = 3; i < segments.size(); i += 2) {
			args.add(segments.get(i));
		}
		if (selectionArgs != null) {
			Collections.addAll(args, selectionArgs);
		}
		target[1] = DatabaseUtils.concatenateWhere(target[1], selection);
		return target;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// The volume's file system id (the card id), and the scanner's volume while it scans (never).
		if (uri.getPathSegments().size() == 2 && uri.getLastPathSegment().matches("fs_id|media_scanner")) {
			MatrixCursor cursor = new MatrixCursor(new String[]{"fsid"});
			if (uri.getLastPathSegment().equals("fs_id")) {
				// The file system id is the static FS_ID, 1 unless a test sets it, where the
				// platform reports the volume's own id.
				cursor.addRow(new Object[]{FS_ID});
			}
			return cursor;
		}
		List<String> args = new ArrayList<>();
		String[] target = target(uri, selection, selectionArgs, args);
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(target[0].equals(MAP) ? "audio_members" : target[0]);
		// a playlist's members come in their play order unless asked otherwise
		Cursor cursor = builder.query(db, projection, target[1], args.toArray(new String[0]), null, null,
				sortOrder == null && target[0].equals(MAP) ? "play_order" : sortOrder,
				uri.getQueryParameter("limit"));
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		List<String> args = new ArrayList<>();
		String table = target(uri, null, null, args)[0];
		values = new ContentValues(values);
		long now = System.currentTimeMillis() / 1000;
		if (table.equals(MAP)) {
			values.put("playlist_id", args.get(0));
		} else if (table.equals("audio")) {
			values.put("volume_name", args.get(0));
		} else {
			values.put("date_modified", now);
		}
		if (!table.equals(MAP) && !values.containsKey("date_added")) {
			values.put("date_added", now);
		}
		long id = db.insert(table, null, values);
		changed(uri, id < 0 ? 0 : 1);
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if ("true".equals(uri.getQueryParameter("move"))) {
			return changed(uri, move(uri.getPathSegments().get(3), Integer.parseInt(uri.getLastPathSegment()),
					values.getAsInteger("play_order")));
		}
		List<String> args = new ArrayList<>();
		String[] target = target(uri, selection, selectionArgs, args);
		if (target[0].equals(PLAYLISTS)) {
			values = new ContentValues(values);
			values.put("date_modified", System.currentTimeMillis() / 1000);
		}
		return changed(uri, db.update(target[0], values, target[1], args.toArray(new String[0])));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		List<String> args = new ArrayList<>();
		String[] target = target(uri, selection, selectionArgs, args);
		String[] whereArgs = args.toArray(new String[0]);
		if (!target[0].equals(MAP)) {
			// A deleted playlist takes its members along, a deleted song its places in playlists.
			db.delete(MAP, (target[0].equals("audio") ? "audio_id" : "playlist_id") + " IN (SELECT _id FROM "
					+ target[0] + (target[1] == null ? "" : " WHERE " + target[1]) + ")", whereArgs);
		}
		return changed(uri, db.delete(target[0], target[1], whereArgs));
	}

	/** Members.moveItem: the member at place from (in play order) goes to place to; the play orders become 0, 1, ... */
	private int move(String playlist, int from, int to) {
		List<Long> members = new ArrayList<>();
		try (Cursor c = db.query(MAP, new String[]{"_id"}, "playlist_id=?", new String[]{playlist}, null, null, "play_order")) {
			while (c.moveToNext()) {
				members.add(c.getLong(0));
			}
		}
		if (from >= members.size() || to >= members.size()) {
			return 0;
		}
		members.add(to, members.remove(from));
		for (int i = 0; i < members.size(); i++) {
			ContentValues order = new ContentValues();
			order.put("play_order", i);
			db.update(MAP, order, "_id=?", new String[]{String.valueOf(members.get(i))});
		}
		return 1;
	}

	private int changed(Uri uri, int count) {
		if (count > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is given for any URI, where the platform's store names the type of each row
		// or directory.
		return null;
	}

	/** MediaScannerConnection's scans arrive here, as MediaStore.scanFile's "scan_file" call. */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle result = new Bundle();
		if ("scan_file".equals(method)) {
			result.putParcelable(Intent.EXTRA_STREAM, MediaScannerHost.scanFile(getContext(), new File(arg)));
		}
		return result;
	}
}
