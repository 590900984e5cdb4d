/*
 * Runs track queries either at once through MusicUtilities.query or asynchronously in two stages.
 * The async stage fetches at most 100 rows, passes them to the activity, and, if the page was
 * full, reruns the same query without a limit. QueryArgs carries the query from the first stage to
 * the second.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.music.player.mp3player.white.MusicUtilities;

public final class TrackQueryHandler extends AsyncQueryHandler {
    final TrackListAdapter adapter;

    TrackQueryHandler(TrackListAdapter adapter, ContentResolver cr) {
        super(cr);
        this.adapter = adapter;
    }

    public final Cursor query(Uri uri, String[] projection, String selection, String orderBy, boolean async) {
        if (async) {
            // The first stage asks for 100 rows through the limit query parameter, while QueryArgs
            // keeps the unlimited uri for the second stage.
            Uri limituri = uri.buildUpon().appendQueryParameter("limit", "100").build();
            QueryArgs args = new QueryArgs(this);
            args.uri = uri;
            args.projection = projection;
            args.selection = selection;
            args.selectionArgs = null;
            args.sortOrder = orderBy;
            // Token 0 together with a non-null cookie marks the first stage.
            startQuery(0, args, limituri, projection, selection, null, orderBy);
            // The async path returns null; rows arrive later through onQueryComplete.
            return null;
        } else {
            return MusicUtilities.query(adapter.activity, uri, projection, selection, null, orderBy);
        }
    }

    protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // The flag is true for the limited first page and false for the unlimited follow-up, whose
        // cookie is null.
        adapter.activity.init(cursor, cookie != null);
        // Only a full first page triggers the second stage: 100 rows rerun without the limit,
        // while 37 rows stop here. The follow-up uses token 1 and a null cookie, so it cannot
        // trigger itself again.
        if ((token == 0) && (cookie != null)
                && (cursor != null && !cursor.isClosed()) && (cursor.getCount() >= 100)) {
            QueryArgs args = (QueryArgs) cookie;
            startQuery(1, null, args.uri, args.projection, args.selection, args.selectionArgs, args.sortOrder);
        }
    }
}
