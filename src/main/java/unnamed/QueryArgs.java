/*
 * Holds the uri, projection, selection, selection args and sort order of a track query.
 * TrackQueryHandler uses it as the query cookie so it can rerun the query without a row limit.
 */
package unnamed;

import android.net.Uri;

final class QueryArgs {
    public String sortOrder;
    public String[] projection;
    final TrackQueryHandler owner;
    public Uri uri;
    public String[] selectionArgs;
    public String selection;

    QueryArgs(TrackQueryHandler parent) {
        owner = parent;
    }
}
