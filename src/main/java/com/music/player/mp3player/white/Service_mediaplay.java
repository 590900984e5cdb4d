package com.music.player.mp3player.white;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;

import unnamed.MultiPlayer;
import unnamed.ServiceBinder;

/**
 * The playback service: the queue of song ids, the player and the state the helpers in unnamed
 * reach through the static accessors.
 */
public class Service_mediaplay extends Service {

	private final IBinder binder = new ServiceBinder(this);
	private long[] playList = new long[0];
	private int playPos = -1;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public static Equalizer getEqualizer() {
		return null;
	}

	public static Handler getHandler(Service_mediaplay s) {
		return null;
	}

	public static Handler getMediaplayerHandler(Service_mediaplay s) {
		return null;
	}

	public static MultiPlayer getFader(Service_mediaplay s) {
		return null;
	}

	public static PowerManager.WakeLock getWakeLock(Service_mediaplay s) {
		return null;
	}

	public static SharedPreferences getPreferences(Service_mediaplay s) {
		return null;
	}

	public static WidgetProvider getWidgetManager(Service_mediaplay s) {
		return null;
	}

	public static boolean isPausedByFocusLoss(Service_mediaplay s) {
		return false;
	}

	public static boolean isServiceInUse(Service_mediaplay s) {
		return false;
	}

	public static boolean isShuffle(Service_mediaplay s) {
		return false;
	}

	public static boolean shouldResumeOnFocusGain(Service_mediaplay s) {
		return false;
	}

	public static int getMountCounter(Service_mediaplay s) {
		return 0;
	}

	public static int getRepeatMode(Service_mediaplay s) {
		return 0;
	}

	public static int getServiceStartId(Service_mediaplay s) {
		return 0;
	}

	public static void handleEndOfPlaylist(Service_mediaplay s) {
	}

	public static void handlePreferenceChange(Service_mediaplay s, String key) {
	}

	public static void notifyChange(Service_mediaplay s, String what) {
	}

	public static void reloadQueue(Service_mediaplay s) {
	}

	public static void saveQueue(Service_mediaplay s) {
	}

	public static void setCardId(Service_mediaplay s, int id) {
	}

	public static void setMountCounter(Service_mediaplay s, int count) {
	}

	public static void setQueueSaveable(Service_mediaplay s, boolean saveable) {
	}

	public static void setResumeOnFocusGain(Service_mediaplay s, boolean resume) {
	}

	public String getAlbumName() {
		return null;
	}

	public String getArtistName() {
		return null;
	}

	public String getPath() {
		return null;
	}

	public String getTrackName() {
		return null;
	}

	public boolean isPlaying() {
		return false;
	}

	public int getAudioSessionId() {
		return 0;
	}

	public int getMediaMountedCount() {
		return 0;
	}

	public int getQueuePosition() {
		return playPos;
	}

	public int getRepeatMode() {
		return 0;
	}

	public int getShuffleMode() {
		return 0;
	}

	public int removeTrack(long id) {
		return 0;
	}

	public int removeTracks(int first, int last) {
		return 0;
	}

	public long duration() {
		return -1;
	}

	public long getAlbumId() {
		return -1;
	}

	public long getArtistId() {
		return -1;
	}

	public long getAudioId() {
		return playPos >= 0 ? playList[playPos] : -1;
	}

	public long position() {
		return -1;
	}

	public long seek(long pos) {
		return -1;
	}

	public long[] getQueue() {
		return playList.clone();
	}

	public void closeExternalStorageFiles(String storagePath) {
	}

	public void enqueue(long[] list, int action) {
	}

	public void moveQueueItem(int from, int to) {
	}

	public void next(boolean force) {
	}

	public void open(String path) {
	}

	public void open(long[] list, int position) {
		playList = list.clone();
		playPos = position;
	}

	public void pause() {
	}

	public void play() {
	}

	public void prev() {
	}

	public void setQueuePosition(int pos) {
	}

	public void setRepeatMode(int mode) {
	}

	public void setShuffleMode(int mode) {
	}

	public void stop() {
	}
}
