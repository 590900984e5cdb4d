package unnamed;

import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.os.RemoteException;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.activity_track;

/**
 * Binds track cursor rows into title, artist, duration and play-indicator views, and runs filter
 * queries through the owning activity_track.
 */
public final class TrackListAdapter extends SimpleCursorAdapter {
	/**
	 * When true and not in queue mode, rows are never marked as playing.
	 */
	boolean ignoreAudioId;
    private final String unknownArtist;
    /**
     * Shared scratch builder for artist text, cleared on every bind; only safe while binds run on
     * one thread.
     */
    private final StringBuilder buffer = new StringBuilder();
    /**
     * Together with hasQueried, lets runQueryOnBackgroundThread skip a query whose constraint
     * matches the previous one.
     */
    private String lastConstraint = null;
    private boolean hasQueried = false;
    private TrackQueryHandler queryHandler;
    int titleColumn;
    /**
     * In queue mode the playing row is found by cursor position; otherwise it is found by audio
     * id.
     */
    boolean queueMode;
    activity_track activity = null;
    int audioIdColumn;
    private final String unknownTitle;
    int artistColumn;
    int durationColumn;

    public TrackListAdapter(Context context, activity_track currentactivity, int layout, String[] projectionFrom, int[] resourcesTo, boolean queueMode, boolean ignoreAudioId) {
        // The cursor starts null, so column indices stay 0 until changeCursor supplies one.
        super(context, layout, null, projectionFrom, resourcesTo, FLAG_REGISTER_CONTENT_OBSERVER);
        activity = currentactivity;
        // With a null cursor this call changes nothing; it only takes effect from changeCursor.
        cacheColumnIndices(null);
        this.queueMode = queueMode;
        this.ignoreAudioId = ignoreAudioId;
        unknownArtist = context.getString(R.string.unknown);
        unknownTitle = context.getString(R.string.unknown);
        queryHandler = new TrackQueryHandler(this, context.getContentResolver());
    }

    public final void setActivity(activity_track main) {
        activity = main;
    }

    public final TrackQueryHandler getQueryHandler() {
        return queryHandler;
    }

    /**
     * Cursors without an audio_id column fall back to _id for the id. A cursor missing title,
     * artist or duration throws IllegalArgumentException.
     */
    private void cacheColumnIndices(Cursor c) {
        if (c != null) {
            titleColumn = c.getColumnIndexOrThrow("title");
            artistColumn = c.getColumnIndexOrThrow("artist");
            durationColumn = c.getColumnIndexOrThrow("duration");
	        try{
		        audioIdColumn = c.getColumnIndexOrThrow("audio_id");
	        }
	        catch (IllegalArgumentException ex) {
		        audioIdColumn = c.getColumnIndexOrThrow("_id");
	        }
            
        }
    }

    /**
     * Hides the icon and caches the row's views and reusable text buffers in a TrackViewHolder
     * tag, so bindView avoids findViewById.
     */
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        View v = super.newView(context, cursor, parent);
        ((ImageView) v.findViewById(R.id.icon)).setVisibility(View.GONE);
        TrackViewHolder holder = new TrackViewHolder();
        holder.titleView = (TextView) v.findViewById(R.id.line1);
        holder.artistView = (TextView) v.findViewById(R.id.line2);
        holder.durationView = (TextView) v.findViewById(R.id.duration);
        holder.playIndicator = (ImageView) v.findViewById(R.id.play_indicator);
        // 100 and 200 are only starting sizes; the artist array grows in bindView when needed.
        holder.titleBuffer = new CharArrayBuffer(100);
        holder.artistBuffer = new char[200];
        v.setTag(holder);
        return v;
    }

    /**
     * Reads the row through the column indices cached by cacheColumnIndices, so those must match
     * the current cursor.
     */
    public final void bindView(View view, Context context, Cursor cursor) {
        TrackViewHolder holder = (TrackViewHolder) view.getTag();
        cursor.copyStringToBuffer(titleColumn, holder.titleBuffer);
        holder.titleView.setText(holder.titleBuffer.data, 0, holder.titleBuffer.sizeCopied);
        // Duration is in milliseconds and truncated to whole seconds: 215000 gives 215, while
        // anything under 1000 gives 0 and shows blank.
        int secs = cursor.getInt(durationColumn) / 1000;

		if (secs == 0) {
			holder.durationView.setText("");
		} else {
			holder.durationView.setText(MusicUtilities.makeTimeString(context, secs));
		}
        
        
        StringBuilder builder = buffer;
        builder.delete(0, builder.length());
        String artist = cursor.getString(artistColumn);
        // A null artist or the literal "<unknown>" shows the localized unknown string instead.
        if (artist == null || artist.equals("<unknown>")) {
            builder.append(unknownArtist);
        } else {
            builder.append(artist);
        }
        int len = builder.length();
        // The array only grows, never shrinks: a 250-character name replaces the 200-slot array
        // with one of 250.
        if (holder.artistBuffer.length < len) {
            holder.artistBuffer = new char[len];
        }
        builder.getChars(0, len, holder.artistBuffer, 0);
        holder.artistView.setText(holder.artistBuffer, 0, len);
        ImageView indicator = holder.playIndicator;
        // Stays -1 when there is no service or the remote call fails.
        long now = -1;
        
        if (MusicUtilities.sService != null){
	        try {
		        if (queueMode) {
			        now = MusicUtilities.sService.getQueuePosition();
		        } else {
			        now = MusicUtilities.sService.getAudioId();
		        }
	        } catch (RemoteException e){
	
	        }
        }
        // Queue mode compares the row position with the queue position; otherwise it compares the
        // row's audio id with the playing id, unless ignoreAudioId is set.
        if ((queueMode && cursor.getPosition() == now)
                || (!queueMode && !ignoreAudioId && cursor.getLong(audioIdColumn) == now)) {
            indicator.setImageResource(R.drawable.indi_ic_mp_playing_list);

            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Once the activity is finishing, an incoming cursor is closed and treated as null. The swap
     * only happens when the cursor differs from the one activity_track holds, and the column
     * indices are recached after each swap.
     */
    public final void changeCursor(Cursor cursor) {
        if (activity.isFinishing() && cursor != null) {
            cursor.close();
            cursor = null;
        }
        // Recording the cursor in the activity before super.changeCursor keeps the two in step;
        // the same cursor passed again is ignored.
        if (cursor != activity_track.getTrackCursor(activity)) {
            activity_track.setTrackCursor(activity, cursor);
            super.changeCursor(cursor);
            cacheColumnIndices(cursor);
        }
    }

    /**
     * Returns the current cursor when this constraint equals the last one already queried: typing
     * "ab" and then "ab" again runs one query. Otherwise it runs a synchronous query through
     * activity_track and remembers the constraint.
     */
    public final Cursor runQueryOnBackgroundThread(CharSequence constraint) {
        String s = constraint.toString();
        if (hasQueried  && (s == null && lastConstraint == null || s != null && s.equals(lastConstraint))) {
            return getCursor();
        } else {
            Cursor result = activity_track.queryTracks(activity, queryHandler, s, false);
            lastConstraint = s;
            hasQueried = true;
            return result;
        }
    }
}
