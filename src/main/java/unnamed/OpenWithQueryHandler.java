/*
 * Handles the result of an asynchronous content query for the openwith activity. It copies the
 * first row's title and artist into the activity's views and its id into the activity's media id.
 * setNames is then called whatever the query returned.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import com.music.player.mp3player.white.openwith;

public final class OpenWithQueryHandler extends AsyncQueryHandler {
    private final openwith activity;

    public OpenWithQueryHandler(openwith activity, ContentResolver resolver) {
        super(resolver);
        this.activity = activity;
    }

    @Override
    protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // getColumnIndex returns -1 for a column the cursor lacks, so each field below is
                // set only when its column is present.
                int titleIndex = cursor.getColumnIndex("title");
                int artistIndex = cursor.getColumnIndex("artist");
                int idIndex = cursor.getColumnIndex("_id");
                if (titleIndex >= 0) {
                    openwith.getTitleView(this.activity).setText(cursor.getString(titleIndex));
                }
                if (artistIndex >= 0) {
                    openwith.getArtistView(this.activity).setText(cursor.getString(artistIndex));
                }
                if (idIndex >= 0) {
                    openwith.setMediaId(this.activity, cursor.getLong(idIndex));
                }
            }
            // Closed whether or not the cursor had a first row.
            cursor.close();
        }
        // Runs even for a null or empty cursor, so the activity's names are updated on every
        // completed query.
        this.activity.setNames();
    }
}
