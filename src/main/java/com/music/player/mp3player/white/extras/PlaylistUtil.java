/*
 * Reads and edits playlists in the external MediaStore through a ContentResolver: it looks a
 * playlist up by name, creates or clears it, renames or deletes it, and appends or removes member
 * tracks. Name lookups return -1 when nothing matches, and createPlaylist, renamePlaylist and the
 * dialog code all rely on that value. Member rows carry a play order, and both append methods
 * number new rows after the existing ones: one counts from the highest stored order, the other
 * from the member count. The query helpers return either an open cursor the caller must close or
 * an unrun QueryTaskutils to run later.
 */
package com.music.player.mp3player.white.extras;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Audio.Playlists;
import android.util.Log;

public class PlaylistUtil {

    /**
     * Returns each playlist's id and name, sorted by name; the caller owns the cursor and must
     * close it.
     */
    public static Cursor queryPlaylists(ContentResolver resolver) {
        return resolver.query(Playlists.EXTERNAL_CONTENT_URI, new String[] {
                Playlists._ID,
                Playlists.NAME,
        }, null, null, Playlists.NAME);
    }

    /**
     * Matches the name exactly through a bound selection argument and returns the first row's id,
     * or -1 when no row matches or the query yields no cursor.
     */
    public static long getPlaylist(ContentResolver resolver, String name) {
        long id = -1;
        final Cursor cursor = resolver.query(Playlists.EXTERNAL_CONTENT_URI, new String[] {
                Playlists._ID
        }, Playlists.NAME + "=?", new String[] {
                name
        }, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                id = cursor.getLong(0);
            }
            cursor.close();
        }
        return id;
    }

    /**
     * Reuses a playlist that already has this name instead of adding a duplicate, so the returned
     * id always belongs to a playlist with that name.
     */
    public static long createPlaylist(ContentResolver resolver, String name) {
        long id = getPlaylist(resolver, name);
        if (id == -1) {

            ContentValues values = new ContentValues(1);
            values.put(Audio.Playlists.NAME, name);
            Uri uri = resolver.insert(Audio.Playlists.EXTERNAL_CONTENT_URI, values);
            // The new row's id is the last path segment of the URI that the insert returns.
            id = Long.parseLong(uri.getLastPathSegment());
        } else {

            // An existing playlist is emptied by deleting all its member rows, so the caller
            // starts with no tracks whether the playlist is new or reused.
            Uri uri = Audio.Playlists.Members.getContentUri("external", id);
            resolver.delete(uri, null, null);
        }
        return id;
    }

    /**
     * Appends every row of the task's cursor to playlist id, reading column 0 as the audio id, and
     * returns how many rows the cursor held; an id of -1, the not-found value from getPlaylist,
     * adds nothing.
     */
    public static int addToPlaylist(ContentResolver resolver, long id, QueryTaskutils task) {

        if (id == -1) {
            return 0;
        }

        final Uri uri = Audio.Playlists.Members.getContentUri("external", id);
        Cursor cursor = resolver.query(uri, new String[] {
                Playlists.Members.PLAY_ORDER
        }, null, null, null);

        // New members continue after the last stored play order: with orders 0, 1 and 2 present,
        // base becomes 3 and four tracks get 3 to 6; an empty playlist starts at 0.
        int base = 0;
        if (cursor.moveToLast()) {
            base = cursor.getInt(0) + 1;
        }
        cursor.close();

        int numinserted = 0;
        cursor = task.runQuery(resolver);
        if (cursor != null) {

            numinserted = cursor.getCount();

            if (numinserted > 0) {

                // All rows are sent in one bulkInsert instead of one insert each.
                final ContentValues[] values = new ContentValues[numinserted];

                for (int i = 0, offset = base; i != numinserted; ++i, ++offset) {
                    cursor.moveToPosition(i);

                    ContentValues v = new ContentValues(2);
                    v.put(Playlists.Members.PLAY_ORDER, offset);
                    v.put(Playlists.Members.AUDIO_ID, cursor.getLong(0));

                    values[i] = v;
                }

                resolver.bulkInsert(uri, values);
            }
            cursor.close();
        }
        return numinserted;
    }

    public static void deletePlaylist(ContentResolver resolver, long id) {
        // Deletes the playlist row itself, at the playlists URI with the id appended.
        Uri membersUri = ContentUris.withAppendedId(Playlists.EXTERNAL_CONTENT_URI, id);
        resolver.delete(membersUri, null, null);
    }

    public static void renamePlaylist(ContentResolver resolver, long id, String name) {

        // Renaming to the name the playlist already has does nothing; if another playlist holds
        // the name, it is deleted first so only one playlist carries it afterwards.
        long existing_id = getPlaylist(resolver, name);
        if (existing_id == id) {

            return;
        }

        if (existing_id != -1) {
            deletePlaylist(resolver, existing_id);
        }

        ContentValues values = new ContentValues(1);
        values.put(Audio.Playlists.NAME, name);
        // The id is joined into the where clause as text instead of being bound as an argument.
        resolver.update(Audio.Playlists.EXTERNAL_CONTENT_URI, values, Audio.Playlists._ID + "=" + id, null);
    }

    /**
     * Appends ids in array order and numbers play order from the current member count: with 5
     * members and three ids, the new rows get 5, 6 and 7. Each row is a separate insert.
     */
    public static void addToPlaylist(ContentResolver resolver, long[] ids, Long playlistid) {

        String[] pr = new String[] {
                "count(*)"
        };
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistid);
        Cursor cursor = resolver.query(uri, pr, null, null, null);
        cursor.moveToFirst();
        int curcount = cursor.getInt(0);
        cursor.close();

        for (int i = 0; i < ids.length; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, Integer.valueOf(curcount + i));
            values.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, ids[i]);
            resolver.insert(uri, values);
        }

    }

    /**
     * Removes every member row whose audio id equals audioId.
     */
    public static void removeFromPlaylist(ContentResolver resolver, int audioId, long playlistId) {

        Log.v("made it to add", "" + audioId);

        String[] pr = new String[] {
                "count(*)"
        };
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cursor = resolver.query(uri, pr, null, null, null);
        cursor.moveToFirst();
        int curcount = cursor.getInt(0);
        cursor.close();

        ContentValues values = new ContentValues();

        // The audio id is written straight into the selection, giving for example "audio_id = 42"
        // with no selection arguments.
        final StringBuilder selection = new StringBuilder();

        selection.append(MediaStore.Audio.Playlists.Members.AUDIO_ID);
        selection.append(" = ");

        selection.append(audioId);

        resolver.delete(uri, selection.toString(), null);

    }

    /**
     * Runs the members query at once and returns a cursor with media id, title, artist, audio id
     * and play order, in the members' default sort order.
     */
    public static Cursor buildPlaylistQuery(ContentResolver resolver, Long playlist, String selection) {

        final String[] ccols = new String[] {
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Playlists.Members.PLAY_ORDER
        };
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlist);
        QueryTaskutils query = new QueryTaskutils(uri, ccols, selection, null, MediaStore.Audio.Playlists.Members.DEFAULT_SORT_ORDER);
        return query.runQuery(resolver);
    }

    /**
     * Builds the same members query with a projection the caller chooses but does not run it; it
     * sets the task's type to 3, and the caller runs it later, for instance through addToPlaylist,
     * which reads column 0 as the audio id.
     */
    public static QueryTaskutils buildPlaylistQuery(long playlistId, String[] projection, String selection) {
        Uri uri = Audio.Playlists.Members.getContentUri("external", playlistId);
        QueryTaskutils q = new QueryTaskutils(uri, projection, selection, null, Audio.Playlists.Members.DEFAULT_SORT_ORDER);
        q.type = 3;
        return q;
    }

}
