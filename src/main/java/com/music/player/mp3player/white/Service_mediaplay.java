/*
 * Keeps a queue of media-library song ids with a current index (playPos), opens the song at that
 * index in a MultiPlayer, and tracks whether playback should be running. Clients reach it through
 * the binder, start intents and the registered command receiver. Helper classes reach its private
 * state through the static accessors and setters that take the service as an argument. Changes are
 * announced with notifyChange, which broadcasts the action, saves the queue to default preferences
 * and redraws the widgets. onCreate restores the queue that saveQueue wrote, and pause, stop and
 * the end of the queue re-arm an idle timer on delayedStopHandler.
 */
package com.music.player.mp3player.white;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.MediaCommandReceiver;
import unnamed.MediaMountReceiver;
import unnamed.MediaPlayerHandler;
import unnamed.MultiPlayer;
import unnamed.RandomPicker;
import unnamed.ServiceAudioFocusListener;
import unnamed.ServiceBinder;
import unnamed.ServiceDelayedStopHandler;
import unnamed.ServicePrefsListener;

/**
 * The playback service: the queue of song ids, the player and the state the helpers in unnamed
 * reach through the static accessors.
 */
public class Service_mediaplay extends Service {

	public static final String SERVICECMD = "com.music.player.mp3player.white.musicservicecommand";
	public static final String META_CHANGED = "com.music.player.mp3player.white.metachanged";
	public static final String QUEUE_CHANGED = "com.music.player.mp3player.white.queuechanged";
	public static final String PLAYSTATE_CHANGED = "com.music.player.mp3player.white.playstatechanged";
	/**
	 * Delay in milliseconds (60 seconds) before the message that gotoIdle posts to
	 * delayedStopHandler is delivered.
	 */
	private static final int IDLE_DELAY = 60000;
	/**
	 * The projection order fixes the indices of current: open copies column i into current[i], so
	 * getTrackName reads 0 and getPath reads 5. Reordering this array changes what every getter
	 * returns.
	 */
	private static final String[] TRACK_COLUMNS = new String[]{MediaStore.Audio.Media.TITLE,
			MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
			MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.DATA};

	/**
	 * Static so getEqualizer works without an instance; each onCreate replaces it with one bound
	 * to the new player's audio session.
	 */
	private static Equalizer equalizer;
	private final IBinder binder = new ServiceBinder(this);
	private final WidgetProvider widgetManager = new WidgetProvider();
	private final RandomPicker randomPicker = new RandomPicker((byte) 0);
	private final ArrayList<Long> playList = new ArrayList<Long>();
	/**
	 * -1 means no song is selected; otherwise it is an index into playList, and the queue edits
	 * move it so it keeps pointing at the same song.
	 */
	private int playPos = -1;
	/**
	 * Any nonzero value makes next pick a random index.
	 */
	private int shuffleMode = 0;
	/**
	 * In next, value 2 wraps from the last song back to the first; other values stop at the end
	 * unless next is forced.
	 */
	private int repeatMode = 0;
	/** Title, artist, album, album id, artist id and path of the open song. */
	private String[] current = new String[TRACK_COLUMNS.length];
	private MultiPlayer player;
	private MediaPlayerHandler mediaplayerHandler;
	private ServiceDelayedStopHandler delayedStopHandler;
	private BroadcastReceiver commandReceiver;
	private BroadcastReceiver mountReceiver;
	private AudioManager audioManager;
	private AudioManager.OnAudioFocusChangeListener focusListener;
	private SharedPreferences preferences;
	private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
	private PowerManager.WakeLock wakeLock;
	/**
	 * The requested play state reported by isPlaying and the widgets; play, pause, stop and the
	 * end of the queue change it, and it is never read back from the player.
	 */
	private boolean isSupposedToBePlaying = false;
	/**
	 * Written by setResumeOnFocusGain; while it is true, onUnbind does not re-arm the idle timer.
	 */
	private boolean pausedByFocusLoss = false;
	private boolean serviceInUse = false;
	/**
	 * When false, saveQueue writes nothing, which also covers the save inside each notifyChange.
	 */
	private boolean queueSaveable = true;
	private int serviceStartId = -1;
	private int mountCounter = 0;
	/**
	 * Compared with the "cardid" saved with the queue; a different value makes reloadQueue ignore
	 * the saved queue.
	 */
	private int cardId;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		focusListener = new ServiceAudioFocusListener(this);
		mediaplayerHandler = new MediaPlayerHandler(this);
		delayedStopHandler = new ServiceDelayedStopHandler(this);
		// The player exists and has its handler before the equalizer is made, because the
		// equalizer attaches to the player's audio session id.
		player = new MultiPlayer(this);
		player.handler = mediaplayerHandler;
		equalizer = new Equalizer(0, player.player.getAudioSessionId());
		equalizer.setEnabled(true);
		wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
		// Not reference counted, so the single release in onDestroy frees the lock however many
		// times it was acquired.
		wakeLock.setReferenceCounted(false);

		// Eject and mount notifications carry file: uris, so the filter needs the file scheme to
		// match them.
		IntentFilter mounts = new IntentFilter(Intent.ACTION_MEDIA_EJECT);
		mounts.addAction(Intent.ACTION_MEDIA_MOUNTED);
		mounts.addDataScheme("file");
		registerReceiver(mountReceiver = new MediaMountReceiver(this), mounts);
		IntentFilter commands = new IntentFilter(SERVICECMD);
		// Accepts the generic command action plus four per-button actions, such as
		// com.music.player.mp3player.white.next.
		for (String action : new String[]{"next", "previous", "togglepause", "pause"}) {
			commands.addAction("com.music.player.mp3player.white." + action);
		}
		registerReceiver(commandReceiver = new MediaCommandReceiver(this), commands);
		// Kept in a field because SharedPreferences holds its listeners weakly, and onDestroy
		// needs the same object to unregister.
		preferences.registerOnSharedPreferenceChangeListener(prefsListener = new ServicePrefsListener(this));

		// The card id is read before reloadQueue because that method compares it with the saved
		// one.
		cardId = MusicUtilities.getCardId(this);
		reloadQueue(this);
		// Broadcasts the restored state and redraws the widgets; each of these calls also saves
		// the queue again.
		notifyChange(this, QUEUE_CHANGED);
		notifyChange(this, META_CHANGED);
		// Arms the idle timer at once; onBind removes it while a client is bound.
		delayedStopHandler.sendEmptyMessageDelayed(0, IDLE_DELAY);
	}

	@Override
	public void onDestroy() {
		// Saves before the player is released, since saveQueue reads the current offset from it.
		saveQueue(this);
		player.player.release();
		equalizer.release();
		audioManager.abandonAudioFocus(focusListener);
		// Drops pending idle and player messages so none reach a destroyed service.
		delayedStopHandler.removeCallbacksAndMessages(null);
		mediaplayerHandler.removeCallbacksAndMessages(null);
		unregisterReceiver(commandReceiver);
		unregisterReceiver(mountReceiver);
		preferences.unregisterOnSharedPreferenceChangeListener(prefsListener);
		wakeLock.release();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		delayedStopHandler.removeCallbacksAndMessages(null);
		serviceInUse = true;
		return binder;
	}

	@Override
	public void onRebind(Intent intent) {
		delayedStopHandler.removeCallbacksAndMessages(null);
		serviceInUse = true;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		serviceInUse = false;
		saveQueue(this);
		// The idle timer is re-armed only when nothing plays and playback is not waiting to resume
		// after a focus loss.
		if (!isSupposedToBePlaying && !pausedByFocusLoss) {
			gotoIdle();
		}
		// Returning true makes the system call onRebind, not onBind, when a client binds again.
		return true;
	}

	/** Commands from the widget's buttons and the media buttons arrive as start intents. */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Kept for getServiceStartId.
		serviceStartId = startId;
		// A START_STICKY restart can deliver a null intent, so only real intents are passed to the
		// command receiver.
		if (intent != null) {
			commandReceiver.onReceive(this, intent);
		}
		// After the command runs, a service that is not playing re-arms the idle timer.
		if (!isSupposedToBePlaying) {
			gotoIdle();
		}
		return START_STICKY;
	}

	private void gotoIdle() {
		// Removing first keeps at most one idle message pending, so each call restarts the full
		// 60-second count.
		delayedStopHandler.removeCallbacksAndMessages(null);
		delayedStopHandler.sendEmptyMessageDelayed(0, IDLE_DELAY);
	}

	public static Equalizer getEqualizer() {
		return equalizer;
	}

	/**
	 * getHandler and getMediaplayerHandler return the same handler.
	 */
	public static Handler getHandler(Service_mediaplay s) {
		return s.mediaplayerHandler;
	}

	public static Handler getMediaplayerHandler(Service_mediaplay s) {
		return s.mediaplayerHandler;
	}

	public static MultiPlayer getPlayer(Service_mediaplay s) {
		return s.player;
	}

	public static PowerManager.WakeLock getWakeLock(Service_mediaplay s) {
		return s.wakeLock;
	}

	public static SharedPreferences getPreferences(Service_mediaplay s) {
		return s.preferences;
	}

	public static WidgetProvider getWidgetManager(Service_mediaplay s) {
		return s.widgetManager;
	}

	public static boolean isPausedByFocusLoss(Service_mediaplay s) {
		return s.pausedByFocusLoss;
	}

	public static boolean isServiceInUse(Service_mediaplay s) {
		return s.serviceInUse;
	}

	public static boolean isShuffle(Service_mediaplay s) {
		return s.shuffleMode != 0;
	}

	/**
	 * Reads the same flag as isPausedByFocusLoss; setResumeOnFocusGain writes it.
	 */
	public static boolean shouldResumeOnFocusGain(Service_mediaplay s) {
		return s.pausedByFocusLoss;
	}

	public static int getMountCounter(Service_mediaplay s) {
		return s.mountCounter;
	}

	public static int getRepeatMode(Service_mediaplay s) {
		return s.repeatMode;
	}

	public static int getServiceStartId(Service_mediaplay s) {
		return s.serviceStartId;
	}

	/** The last song of the queue ended and nothing repeats: playback stops there. */
	public static void handleEndOfPlaylist(Service_mediaplay s) {
		s.gotoIdle();
		s.isSupposedToBePlaying = false;
		notifyChange(s, PLAYSTATE_CHANGED);
	}

	/** The sleep timer: message 7 pauses after "time_out" seconds while "timeout_enabled" is on. */
	public static void handlePreferenceChange(Service_mediaplay s, String key) {
		if (common.timeout_enabled.equals(key) || common.time_out.equals(key)) {
			// Any earlier timer is cancelled first, so changing the time restarts the count and
			// switching it off leaves none pending.
			s.mediaplayerHandler.removeMessages(7);
			if (s.preferences.getBoolean(common.timeout_enabled, false)) {
				// time_out is in seconds with a default of 1800, so the delay is 1800 * 1000L =
				// 1,800,000 ms; the long literal makes the multiply happen in long.
				s.mediaplayerHandler.sendEmptyMessageDelayed(7, s.preferences.getInt(common.time_out, 30 * 60) * 1000L);
			}
		}
	}

	public static void notifyChange(Service_mediaplay s, String what) {
		// Each call broadcasts the action, saves the queue and redraws all widgets, because null
		// ids mean every widget.
		s.sendBroadcast(new Intent(what));
		saveQueue(s);
		s.widgetManager.updateWidgets(s, null);
	}

	public static void reloadQueue(Service_mediaplay s) {
		SharedPreferences p = s.preferences;
		String queue = p.getString("queue", "");
		// A missing "cardid" defaults to the current id and passes the check; an empty saved
		// queue, or one saved for another card, leaves the live queue untouched.
		if (p.getInt("cardid", s.cardId) != s.cardId || queue.length() == 0) {
			return;
		}
		s.playList.clear();
		// The queue is stored as comma-joined ids: "12,40,7" becomes 12, 40 and 7.
		for (String id : queue.split(",")) {
			s.playList.add(Long.valueOf(id));
		}
		int pos = p.getInt("curpos", 0);
		// A saved position outside the list, such as 3 for a three-song queue, drops the whole
		// restored queue.
		if (pos < 0 || pos >= s.playList.size()) {
			s.playList.clear();
			return;
		}
		s.playPos = pos;
		s.openCurrent();
		// If the saved current song cannot be prepared, the queue is dropped rather than left
		// pointing at it.
		if (!s.player.prepared) {
			s.playList.clear();
			s.playPos = -1;
			return;
		}
		long seekpos = p.getLong("seekpos", 0);
		// A saved offset outside 0 up to the duration restarts the song at 0.
		s.seek(seekpos >= 0 && seekpos < s.duration() ? seekpos : 0);
		s.repeatMode = p.getInt("repeatmode", 0);
		s.shuffleMode = p.getInt("shufflemode", 0);
	}

	public static void saveQueue(Service_mediaplay s) {
		if (!s.queueSaveable) {
			return;
		}
		// The playback offset is stored only when the player is prepared, otherwise 0. The keys
		// match the ones reloadQueue reads.
		s.preferences.edit().putString("queue", TextUtils.join(",", s.playList)).putInt("cardid", s.cardId)
				.putInt("curpos", s.playPos).putLong("seekpos", s.player.prepared ? s.player.getCurrentPosition() : 0)
				.putInt("repeatmode", s.repeatMode).putInt("shufflemode", s.shuffleMode).apply();
	}

	public static void setCardId(Service_mediaplay s, int id) {
		s.cardId = id;
	}

	public static void setMountCounter(Service_mediaplay s, int count) {
		s.mountCounter = count;
	}

	/**
	 * Turning saving off also silences the saves in notifyChange, onUnbind and onDestroy.
	 */
	public static void setQueueSaveable(Service_mediaplay s, boolean saveable) {
		s.queueSaveable = saveable;
	}

	public static void setResumeOnFocusGain(Service_mediaplay s, boolean resume) {
		s.pausedByFocusLoss = resume;
	}

	public String getAlbumName() {
		return current[2];
	}

	public String getArtistName() {
		return current[1];
	}

	public String getPath() {
		return current[5];
	}

	public String getTrackName() {
		return current[0];
	}

	public boolean isPlaying() {
		return isSupposedToBePlaying;
	}

	public int getAudioSessionId() {
		return player.player.getAudioSessionId();
	}

	public int getMediaMountedCount() {
		return mountCounter;
	}

	public int getQueuePosition() {
		return playPos;
	}

	public int getRepeatMode() {
		return repeatMode;
	}

	public int getShuffleMode() {
		return shuffleMode;
	}

	public int removeTrack(long id) {
		int removed = 0;
		for (int i = 0; i < playList.size(); i++) {
			if (playList.get(i) == id) {
				removed += removeTracksInternal(i, i);
				// After a removal the next song shifts into index i, so i is stepped back to test
				// it too; with ids 4, 4, 9 and id 4, both 4s go.
				i--;
			}
		}
		// Sends one QUEUE_CHANGED for all the removals, not one per match.
		if (removed > 0) {
			notifyChange(this, QUEUE_CHANGED);
		}
		return removed;
	}

	public int removeTracks(int first, int last) {
		int removed = removeTracksInternal(first, last);
		if (removed > 0) {
			notifyChange(this, QUEUE_CHANGED);
		}
		return removed;
	}

	private int removeTracksInternal(int first, int last) {
		// The bounds are clamped to the list, so 2..99 on a 5-song queue becomes 2..4; a range
		// wholly outside the list removes nothing and returns 0.
		first = Math.max(first, 0);
		last = Math.min(last, playList.size() - 1);
		if (last < first) {
			return 0;
		}
		// Keeps playPos on the same song: playPos 5 with 1..3 removed becomes 5 - 3 = 2. If the
		// current song is inside the range, playPos moves to the song that follows the gap.
		boolean removesCurrent = first <= playPos && playPos <= last;
		if (removesCurrent) {
			playPos = first;
		} else if (playPos > last) {
			playPos -= last - first + 1;
		}
		playList.subList(first, last + 1).clear();
		if (removesCurrent) {
			if (playList.isEmpty()) {
				stop();
				playPos = -1;
			} else {
				// When the removed range ran to the end of the queue, the position wraps to the
				// first song.
				if (playPos >= playList.size()) {
					playPos = 0;
				}
				// The play state is read before openCurrent, so a song that was playing continues
				// with its successor.
				boolean wasPlaying = isSupposedToBePlaying;
				openCurrent();
				if (wasPlaying) {
					play();
				}
			}
			notifyChange(this, META_CHANGED);
		}
		// Returns the clamped count, for example 3 for 2..4.
		return last - first + 1;
	}

	public long duration() {
		return player.prepared ? player.getDuration() : -1;
	}

	public long getAlbumId() {
		// Gives -1 when nothing is open or the library row had no album id.
		return current[3] == null ? -1 : Long.parseLong(current[3]);
	}

	public long getArtistId() {
		return current[4] == null ? -1 : Long.parseLong(current[4]);
	}

	public long getAudioId() {
		// Gives -1 when nothing is selected or the player is not prepared, even if the queue holds
		// ids.
		return playPos >= 0 && player.prepared ? playList.get(playPos) : -1;
	}

	public long position() {
		return player.prepared ? player.getCurrentPosition() : -1;
	}

	public long seek(long pos) {
		if (!player.prepared) {
			return -1;
		}
		// Clamped to the song, so 500000 on a 200000 ms song seeks to 200000; the position used is
		// returned, or -1 when nothing is prepared.
		pos = Math.max(0, Math.min(pos, player.getDuration()));
		player.seek(pos);
		return pos;
	}

	public long[] getQueue() {
		long[] list = new long[playList.size()];
		for (int i = 0; i < list.length; i++) {
			list[i] = playList.get(i);
		}
		return list;
	}

	/** The storage that held the songs is gone: the player lets go of the open file. */
	public void closeExternalStorageFiles(String storagePath) {
		// The queue ids stay; only the open song and its metadata are dropped before listeners are
		// told.
		stop();
		notifyChange(this, QUEUE_CHANGED);
		notifyChange(this, META_CHANGED);
	}

	/** Action 1 plays the list now, 2 puts it after the current song, 3 at the end of the queue. */
	public void enqueue(long[] list, int action) {
		// With a queue of 5 and playPos 2, action 2 inserts at 3; actions 1 and 3, or action 2 on
		// the last song, append at 5.
		int at = action == 2 && playPos + 1 < playList.size() ? playPos + 1 : playList.size();
		for (int i = 0; i < list.length; i++) {
			playList.add(at + i, list[i]);
		}
		notifyChange(this, QUEUE_CHANGED);
		// Playing now, or adding while nothing is selected, opens and plays: action 1 jumps to the
		// first inserted song, and the other actions start at index 0.
		if (action == 1 || playPos < 0) {
			playPos = action == 1 ? at : 0;
			openCurrent();
			play();
			notifyChange(this, META_CHANGED);
		}
	}

	public void moveQueueItem(int from, int to) {
		// Both indices are capped at the last index; the remove-then-insert shifts the songs in
		// between.
		from = Math.min(from, playList.size() - 1);
		to = Math.min(to, playList.size() - 1);
		playList.add(to, playList.remove(from));
		// playPos follows the shifted songs: moving 1 to 4 with playPos 3 gives 2, and moving 4 to
		// 1 with playPos 2 gives 3.
		if (playPos == from) {
			playPos = to;
		} else if (from < to && playPos > from && playPos <= to) {
			playPos--;
		} else if (to < from && playPos >= to && playPos < from) {
			playPos++;
		}
		notifyChange(this, QUEUE_CHANGED);
	}

	public void next(boolean force) {
		if (playList.isEmpty()) {
			return;
		}
		if (shuffleMode != 0) {
			// In shuffle, randomPicker chooses the next index from the queue size, whatever the
			// repeat mode.
			playPos = randomPicker.nextRandom(playList.size());
		} else if (playPos < playList.size() - 1) {
			playPos++;
		} else if (repeatMode == 2 || force) {
			playPos = 0;
		} else {
			// Without a wrap, playback ends through handleEndOfPlaylist and the position stays on
			// the last song.
			handleEndOfPlaylist(this);
			return;
		}
		openCurrent();
		play();
		notifyChange(this, META_CHANGED);
	}

	/** Opens a file path or a content uri; the library's row for it gives the names. */
	public void open(String path) {
		// Content uris are queried directly; plain paths are looked up in the external audio table
		// by their DATA column.
		Cursor c = path.startsWith("content://")
				? MusicUtilities.query(this, Uri.parse(path), TRACK_COLUMNS, null, null, null)
				: MusicUtilities.query(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, TRACK_COLUMNS,
						MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null);
		// A fresh array, so a song with no library row shows null names instead of the previous
		// song's.
		current = new String[TRACK_COLUMNS.length];
		if (c != null) {
			if (c.moveToFirst()) {
				for (int i = 0; i < current.length; i++) {
					current[i] = c.getString(i);
				}
			}
			c.close();
		}
		// The player gets the path whether or not the lookup found a row.
		player.setDataSource(path);
	}

	public void open(long[] list, int position) {
		// The old id is taken first so META_CHANGED goes out only when the song changes. This
		// method opens the song but does not start it.
		long oldId = getAudioId();
		// The queue is replaced only when it differs, which avoids a QUEUE_CHANGED broadcast for
		// the same list.
		if (!Arrays.equals(list, getQueue())) {
			playList.clear();
			for (long id : list) {
				playList.add(id);
			}
			notifyChange(this, QUEUE_CHANGED);
		}
		playPos = position;
		openCurrent();
		if (oldId != getAudioId()) {
			notifyChange(this, META_CHANGED);
		}
	}

	private void openCurrent() {
		// Positions outside the queue, including -1, open nothing.
		if (playPos < 0 || playPos >= playList.size()) {
			return;
		}
		// Id 42 becomes the external audio content uri followed by "/42", which open then queries
		// directly.
		open(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + playList.get(playPos));
	}

	public void pause() {
		// Drops any pending message 6, the one that play posts.
		mediaplayerHandler.removeMessages(6);
		if (isSupposedToBePlaying) {
			player.pause();
			gotoIdle();
			isSupposedToBePlaying = false;
			notifyChange(this, PLAYSTATE_CHANGED);
		}
	}

	public void play() {
		// Focus and the media-button receiver are requested before the prepared check, so they are
		// taken even when nothing can start.
		audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		audioManager.registerMediaButtonEventReceiver(new ComponentName(this, MediaButtonIntentReceiver.class));
		if (!player.prepared) {
			return;
		}
		player.start();
		// fades in from wherever a focus loss left the volume
		mediaplayerHandler.removeMessages(5);
		mediaplayerHandler.sendEmptyMessage(6);
		// PLAYSTATE_CHANGED goes out only on the change from not playing to playing.
		if (!isSupposedToBePlaying) {
			isSupposedToBePlaying = true;
			notifyChange(this, PLAYSTATE_CHANGED);
		}
	}

	public void prev() {
		if (playList.isEmpty()) {
			return;
		}
		// From the first song it wraps to the last; unlike next, it ignores shuffle and repeat.
		playPos = playPos > 0 ? playPos - 1 : playList.size() - 1;
		openCurrent();
		play();
		notifyChange(this, META_CHANGED);
	}

	public void setQueuePosition(int pos) {
		// pos is used as given; openCurrent ignores values outside the queue.
		playPos = pos;
		openCurrent();
		play();
		notifyChange(this, META_CHANGED);
	}

	public void setRepeatMode(int mode) {
		// The new mode is saved at once, but no broadcast is sent.
		repeatMode = mode;
		saveQueue(this);
	}

	public void setShuffleMode(int mode) {
		shuffleMode = mode;
		saveQueue(this);
	}

	public void stop() {
		// Resets the player and clears the metadata but keeps the queue and playPos.
		player.reset();
		current = new String[TRACK_COLUMNS.length];
		gotoIdle();
		if (isSupposedToBePlaying) {
			isSupposedToBePlaying = false;
			notifyChange(this, PLAYSTATE_CHANGED);
		}
	}
}
