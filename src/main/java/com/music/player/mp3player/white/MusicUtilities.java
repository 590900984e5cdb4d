package com.music.player.mp3player.white;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.MediaStore;

import com.cyrimex.fileaccesstone.FilePermissonUtil;
import com.music.player.mp3player.white.extras.AudioFile;

import java.util.HashMap;

import unnamed.ServiceConnectionWrapper;

/**
 * Static helpers shared by the screens: the media store queries, the binding to the playback
 * service and the calls made through it.
 */
public class MusicUtilities {

	public interface Defs {
	}

	/** Returned by bindToService; hands the bound context back to unbindFromService. */
	public static class ServiceToken {
		ContextWrapper wrappedContext;

		ServiceToken(ContextWrapper context) {
			wrappedContext = context;
		}
	}

	/** Column order read by every new AudioFile(..) call: id, title, artist, duration, album, path. */
	public static final String[] projections = new String[]{MediaStore.Audio.Media._ID,
			MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
			MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ALBUM,
			MediaStore.Audio.Media.DATA};

	public static myaidlservice sService = null;
	private static final HashMap<Context, ServiceConnectionWrapper> connectionMap = new HashMap<Context, ServiceConnectionWrapper>();

	public static ServiceToken bindToService(Activity context, ServiceConnection callback) {
		Activity realActivity = context.getParent() != null ? context.getParent() : context;
		ContextWrapper cw = new ContextWrapper(realActivity);
		cw.startService(new Intent(cw, Service_mediaplay.class));
		ServiceConnectionWrapper sb = new ServiceConnectionWrapper(callback);
		if (cw.bindService(new Intent(cw, Service_mediaplay.class), sb, 0)) {
			connectionMap.put(cw, sb);
			return new ServiceToken(cw);
		}
		return null;
	}

	public static void unbindFromService(ServiceToken token) {
		if (token == null) {
			return;
		}
		ServiceConnectionWrapper sb = connectionMap.remove(token.wrappedContext);
		if (sb == null) {
			return;
		}
		token.wrappedContext.unbindService(sb);
		if (connectionMap.isEmpty()) {
			sService = null;
		}
	}

	public static Cursor query(Context context, Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		try {
			ContentResolver resolver = context.getContentResolver();
			return resolver == null ? null : resolver.query(uri, projection, selection, selectionArgs, sortOrder);
		} catch (UnsupportedOperationException ex) {
			return null;
		}
	}

	/** Every music file of the external volume, unsorted; null when the query fails. */
	public static AudioFile[] getAllAudioFiles(Context context) {
		Cursor c = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projections,
				MediaStore.Audio.Media.IS_MUSIC + "=1", null, null);
		if (c == null) {
			return null;
		}
		AudioFile[] files = new AudioFile[c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			files[i] = new AudioFile(c.getLong(0), c.getString(1), c.getString(2), c.getLong(3),
					c.getString(4), c.getString(5));
		}
		c.close();
		return files;
	}

	public static long[] getAllSongs(Context context) {
		return null;
	}

	public static int getCardId(Context context) {
		return -1;
	}

	public static String makeTimeString(Context context, int secs) {
		return null;
	}

	public static void playAll(Context context, long[] list, int position) {
		if (list == null || list.length == 0 || sService == null) {
			return;
		}
		try {
			sService.open(list, position);
			sService.play();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	/** Plays the playlist's songs in their play order from the first. */
	public static void playPlaylist(Context context, long plid) {
		Cursor c = query(context, MediaStore.Audio.Playlists.Members.getContentUri("external", plid),
				new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null,
				MediaStore.Audio.Playlists.Members.PLAY_ORDER);
		if (c == null) {
			return;
		}
		long[] ids = new long[c.getCount()];
		for (int i = 0; c.moveToNext(); i++) {
			ids[i] = c.getLong(0);
		}
		c.close();
		playAll(context, ids, 0);
	}

	public static void addToCurrentQueue(Context context, long[] list) {
	}

	public static void pause() {
	}

	public static void playPause() {
	}

	public static void updateNowPlaying(Activity a) {
	}

	public static void setSpinnerState(Activity a) {
	}

	public static void setRingtone(Context context, long id) {
	}

	public static void deleteTracks(Context context, long[] list) {
	}

	public static void deleteTracksapi21(Activity context, FilePermissonUtil permissionUtil, long[] list) {
	}
}
