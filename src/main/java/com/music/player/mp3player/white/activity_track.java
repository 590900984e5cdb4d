/*
 * Shows and edits the song list of one playlist or of the playing queue, chosen by the "playlist"
 * extra. onCreate puts a TrackListAdapter into the TuchInterceptr list and makes this activity its
 * drop and remove listener. onStart binds to the music service and listens for meta and queue
 * broadcasts, and the list is first filled in onServiceConnected. queryTracks is the one source of
 * rows: queueCursor builds the queue in memory, while playlist members come from the media store
 * through the adapter's query handler. Playlist edits query again at once; queue edits wait for
 * the queue-changed broadcast.
 */
package com.music.player.mp3player.white;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.extras.PlaylistUtil;
import com.music.player.mp3player.white.extras.TuchInterceptr;

import java.util.Arrays;
import java.util.HashMap;

import unnamed.TrackListAdapter;
import unnamed.TrackQueryHandler;

/**
 * The songs of a playlist (the "playlist" extra is its id), or the playing queue ("nowplaying").
 * Dragging a row moves it, flinging it right removes it.
 */
public class activity_track extends Activity implements ServiceConnection, TuchInterceptr.DropListener,
		TuchInterceptr.RemoveListener {

	/**
	 * Code reads these columns by index: queueCursor takes the first four for its media query and
	 * fills all five, and remove reads index 4 as the song id of a playlist row.
	 */
	private static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Playlists.Members.AUDIO_ID};
	private Cursor trackCursor;
	private TrackListAdapter adapter;
	private MusicUtilities.ServiceToken serviceToken;
	private String playlist;
	private boolean queueMode;

	/**
	 * In queue mode every broadcast rebuilds the rows, since the queue's order or content may have
	 * changed; for a playlist the rows stay and the adapter only redraws them.
	 */
	private final BroadcastReceiver statusListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (queueMode) {
				refresh();
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	};

	public static Cursor getTrackCursor(activity_track act) {
		return act.trackCursor;
	}

	/**
	 * Static access to the cursor that remove reads; nothing else in this class assigns
	 * trackCursor.
	 */
	public static void setTrackCursor(activity_track act, Cursor cursor) {
		act.trackCursor = cursor;
	}

	/** The queue comes at once; a playlist's members come through the handler (null while it runs async). */
	public static Cursor queryTracks(activity_track act, TrackQueryHandler queryHandler, String filter, boolean async) {
		if (act.queueMode) {
			return act.queueCursor();
		}
		// playlist must be a numeric id here, or Long.parseLong throws NumberFormatException; rows
		// come in play order.
		return queryHandler.query(MediaStore.Audio.Playlists.Members.getContentUri("external", Long.parseLong(act.playlist)),
				COLUMNS, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER, async);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_track);
		playlist = getIntent().getStringExtra("playlist");
		queueMode = "nowplaying".equals(playlist);
		((TextView) findViewById(R.id.track_title)).setText(queueMode ? getString(R.string.playing_queue)
				: getIntent().getStringExtra("name"));
		adapter = new TrackListAdapter(this, this, R.layout.track_list_item, new String[0], new int[0], queueMode, false);
		TuchInterceptr list = (TuchInterceptr) findViewById(R.id.track_list);
		list.setAdapter(adapter);
		list.setDropListener(this);
		list.setRemoveListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Binding and registering here and undoing both in onStop keeps them paired with each
		// start and stop.
		serviceToken = MusicUtilities.bindToService(this, this);
		IntentFilter f = new IntentFilter(Service_mediaplay.META_CHANGED);
		f.addAction(Service_mediaplay.QUEUE_CHANGED);
		registerReceiver(statusListener, f);
	}

	@Override
	protected void onStop() {
		unregisterReceiver(statusListener);
		MusicUtilities.unbindFromService(serviceToken);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		adapter.changeCursor(null);
		super.onDestroy();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// Asked for asynchronously, so a null result leaves the list as it is here; only a cursor
		// returned at once (always the case in queue mode, where a MatrixCursor is built) goes to
		// init.
		Cursor c = queryTracks(this, adapter.getQueryHandler(), null, true);
		if (c != null) {
			init(c, false);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Losing the service closes the screen, in playlist mode too.
		finish();
	}

	/**
	 * isLimited is ignored; the new cursor simply replaces the adapter's current one.
	 */
	public void init(Cursor newCursor, boolean isLimited) {
		adapter.changeCursor(newCursor);
	}

	private void refresh() {
		// A synchronous query, so the new rows are in place before this returns.
		adapter.changeCursor(queryTracks(this, adapter.getQueryHandler(), null, false));
	}

	/** The queue in its order, a row for each place: _id is the place, audio_id the song. */
	private Cursor queueCursor() {
		// Starts empty so that a RemoteException leaves a queue with no places instead of a null
		// array.
		long[] queue = new long[0];
		try {
			queue = MusicUtilities.sService.getQueue();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		// One placeholder per place: a queue [7, 3, 7] gives "_id IN (?,?,?)" with args 7, 3, 7,
		// and the repeated id does no harm in IN.
		StringBuilder where = new StringBuilder(MediaStore.Audio.Media._ID + " IN (");
		String[] args = new String[queue.length];
		for (int i = 0; i < queue.length; i++) {
			where.append(i == 0 ? "?" : ",?");
			args[i] = String.valueOf(queue[i]);
		}
		HashMap<Long, Object[]> songs = new HashMap<Long, Object[]>();
		Cursor c = MusicUtilities.query(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, Arrays.copyOf(COLUMNS, 4),
				where.append(')').toString(), args, null);
		while (c != null && c.moveToNext()) {
			// Keyed by song id; slot 0 is left for the place, and the id is repeated as audio_id
			// in slot 4.
			songs.put(c.getLong(0), new Object[]{null, c.getString(1), c.getString(2), c.getLong(3), c.getLong(0)});
		}
		if (c != null) {
			c.close();
		}
		MatrixCursor rows = new MatrixCursor(COLUMNS);
		for (int i = 0; i < queue.length; i++) {
			// Rows follow the queue, not the query's order, and a song missing from the media
			// store still gets a row with null title and artist and duration 0. clone keeps the
			// map's row untouched when one song fills several places: [7, 3, 7] gives rows (0, 7),
			// (1, 3), (2, 7).
			Object[] row = songs.containsKey(queue[i]) ? songs.get(queue[i]).clone() : new Object[]{null, null, null, 0, queue[i]};
			row[0] = i;
			rows.addRow(row);
		}
		return rows;
	}

	@Override
	public void drop(int from, int to) {
		if (queueMode) {
			try {
				// No refresh here; statusListener rebuilds the rows when a queue-changed broadcast
				// arrives.
				MusicUtilities.sService.moveQueueItem(from, to);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		} else {
			// Playlist moves go straight to the media store, so the list must be queried again to
			// show the new order.
			MediaStore.Audio.Playlists.Members.moveItem(getContentResolver(), Long.parseLong(playlist), from, to);
			refresh();
		}
	}

	@Override
	public void remove(int which) {
		if (queueMode) {
			try {
				MusicUtilities.sService.removeTracks(which, which);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		} else {
			// which is a row position in the current cursor; column 4 holds the song's audio id,
			// narrowed to int for removeFromPlaylist.
			trackCursor.moveToPosition(which);
			PlaylistUtil.removeFromPlaylist(getContentResolver(), (int) trackCursor.getLong(4), Long.parseLong(playlist));
			refresh();
		}
	}
}
