package com.music.player.mp3player.white;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyrimex.fileaccesstone.FilePermissonUtil;
import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.extras.AudioFile;

import java.io.File;
import java.util.HashMap;

import unnamed.OpenPlaybackClickListener;
import unnamed.PlayPauseClickListener;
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
		return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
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

	/** The ids of every music file of the external volume; null when there is none. */
	public static long[] getAllSongs(Context context) {
		return common.audioFilesToIds(getAllAudioFiles(context));
	}

	/** The file system id of the external volume, which tells one card from another; -1 if unknown. */
	public static int getCardId(Context context) {
		Cursor c = query(context, Uri.parse("content://media/external/fs_id"), null, null, null, null);
		int id = -1;
		if (c != null) {
			if (c.moveToFirst()) {
				id = c.getInt(0);
			}
			c.close();
		}
		return id;
	}

	/** m:ss, or h:mm:ss from an hour on. */
	public static String makeTimeString(Context context, int secs) {
		return context.getString(secs < 3600 ? R.string.durationformatshort : R.string.durationformatlong,
				secs / 3600, secs / 60, secs / 60 % 60, secs, secs % 60);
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
	public static void playPlaylist(Activity context, long plid) {
		playAll(context, common.audioFilesToIds(common.allSongsByPlayList(context, plid)), 0);
	}

	public static void addToCurrentQueue(Context context, long[] list) {
		if (sService == null || list == null) {
			return;
		}
		try {
			sService.enqueue(list, 3);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public static void pause() {
		try {
			if (sService != null) {
				sService.pause();
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	public static void playPause() {
		try {
			if (sService != null) {
				if (sService.isPlaying()) {
					sService.pause();
				} else {
					sService.play();
				}
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	/** The now-playing bar: the song and its artist, play/pause; hidden while nothing is queued. */
	public static void updateNowPlaying(Activity a) {
		View nowPlaying = a.findViewById(R.id.nowplaying);
		try {
			if (sService != null && sService.getAudioId() != -1) {
				((TextView) nowPlaying.findViewById(R.id.nowplaying_title)).setText(sService.getTrackName());
				String artist = sService.getArtistName();
				((TextView) nowPlaying.findViewById(R.id.nowplaying_artist)).setText(
						artist == null || artist.equals("<unknown>") ? a.getString(R.string.unknown) : artist);
				ImageButton playPause = (ImageButton) nowPlaying.findViewById(R.id.nowplaying_playpause);
				playPause.setImageResource(sService.isPlaying() ? R.drawable.pause_button : R.drawable.play_button);
				playPause.setOnClickListener(new PlayPauseClickListener());
				nowPlaying.setOnClickListener(new OpenPlaybackClickListener());
				nowPlaying.setVisibility(View.VISIBLE);
				return;
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		nowPlaying.setVisibility(View.GONE);
	}

	/** The title bar's progress spinner turns while the media scanner works. */
	public static void setSpinnerState(Activity a) {
		Cursor c = query(a, MediaStore.getMediaScannerUri(), new String[]{MediaStore.MEDIA_SCANNER_VOLUME},
				null, null, null);
		boolean scanning = false;
		if (c != null) {
			scanning = c.getCount() == 1;
			c.close();
		}
		a.setProgressBarIndeterminateVisibility(scanning);
	}

	/** The song becomes the system's default ringtone and is marked as a ringtone in the library. */
	public static void setRingtone(Context context, long id) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
			context.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName())));
			return;
		}
		Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
		ContentValues values = new ContentValues(1);
		values.put(MediaStore.Audio.Media.IS_RINGTONE, 1);
		context.getContentResolver().update(uri, values, null, null);
		RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
	}

	public static void deleteTracks(Context context, long[] list) {
		deleteTracks(context, null, list);
	}

	/** Deletes what it can at once; the files left are deleted through the access permissionUtil asks for. */
	public static void deleteTracksapi21(Activity context, FilePermissonUtil permissionUtil, long[] list) {
		if (deleteTracks(context, permissionUtil, list)) {
			context.finish();
		} else {
			permissionUtil.askPermission(context);
		}
	}

	/**
	 * Removes each song's file, its library row and its places in the queue, and flags the pages
	 * for a refresh. A song whose file neither goes directly nor through permissionUtil stays: false.
	 */
	private static boolean deleteTracks(Context context, FilePermissonUtil permissionUtil, long[] list) {
		if (list == null) {
			return true;
		}
		StringBuilder where = new StringBuilder(MediaStore.Audio.Media._ID + " IN (");
		String[] args = new String[list.length];
		for (int i = 0; i < list.length; i++) {
			where.append(i == 0 ? "?" : ",?");
			args[i] = String.valueOf(list[i]);
		}
		Cursor c = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA}, where.append(')').toString(), args, null);
		boolean allDeleted = true;
		while (c != null && c.moveToNext()) {
			File file = new File(c.getString(1));
			if (!file.delete() && file.exists() && (permissionUtil == null || !permissionUtil.delete(file))) {
				allDeleted = false;
				continue;
			}
			try {
				if (sService != null) {
					sService.removeTrack(c.getLong(0));
				}
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
			context.getContentResolver().delete(
					ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getLong(0)), null, null);
		}
		if (c != null) {
			c.close();
		}
		common.refreshneededforalbumfragment = true;
		common.filedeletedfortracks = true;
		return allDeleted;
	}
}
