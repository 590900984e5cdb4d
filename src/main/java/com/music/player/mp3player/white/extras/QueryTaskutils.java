/*
 * Stores the five arguments of ContentResolver.query when built and passes them unchanged each
 * time runQuery is called, so one query can run later, or more than once, against any resolver.
 */
package com.music.player.mp3player.white.extras;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * A content query kept for running later.
 */
public class QueryTaskutils {

    private final Uri uri;
    private final String[] projection;
    private final String selection;
    private final String[] selectionArgs;
    private final String sortOrder;
    public int type;

    public QueryTaskutils(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    public Cursor runQuery(ContentResolver resolver) {
        // Closing the returned cursor is up to the caller.
        return resolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
