/*
 * Shows the song the playback service reports and keeps a seek bar and clock in step with it.
 * onStart binds to the service and registers for META_CHANGED and PLAYSTATE_CHANGED; each
 * broadcast or connection rereads the track info. A handler loop calls refreshNow, which returns
 * the delay until the next refresh. Clicks, held previous/next buttons and seek-bar drags go to
 * the proxy MusicUtilities.sService, and each use checks it for null first because it may not be
 * connected yet. onStop unregisters, unbinds and ends the loop.
 */
package com.music.player.mp3player.white;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;
import com.music.player.mp3player.white.extras.RepeatingImageButton;

import unnamed.PlayPauseClickListener;

/**
 * The now-playing screen.
 */
public class activity_playback extends Activity implements ServiceConnection, View.OnClickListener,
		RepeatingImageButton.RepeatListener, SeekBar.OnSeekBarChangeListener {

	private MusicUtilities.ServiceToken serviceToken;
	private TextView trackName, artistName, albumName, currentTime, totalTime;
	private SeekBar progress;
	private ImageButton pauseButton, shuffleButton, repeatButton;
	/**
	 * Song length in ms from the last updateTrackInfo; refreshNow and the seek bar scale positions
	 * by it.
	 */
	private long duration;
	private long startSeekPos;
	private long lastSeekEventTime;
	/**
	 * The position shown while a button is held, -1 otherwise; it keeps the display moving between
	 * the throttled seeks.
	 */
	private long posOverride = -1;
	/**
	 * While true, queueNextRefresh schedules nothing, so the loop ends once the activity stops.
	 */
	private boolean paused = true;

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each refresh schedules the next one with the delay that refreshNow returns.
			queueNextRefresh(refreshNow());
		}
	};

	private final BroadcastReceiver statusListener = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateTrackInfo();
			// A 1 ms delay refreshes the position almost at once after the new info is shown.
			queueNextRefresh(1);
		}
	};

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_playback);
		trackName = (TextView) findViewById(R.id.trackname);
		artistName = (TextView) findViewById(R.id.artistname);
		albumName = (TextView) findViewById(R.id.albumname);
		currentTime = (TextView) findViewById(R.id.currenttime);
		totalTime = (TextView) findViewById(R.id.totaltime);
		progress = (SeekBar) findViewById(R.id.progress);
		// The bar counts in thousandths of the song.
		progress.setMax(1000);
		progress.setOnSeekBarChangeListener(this);
		pauseButton = (ImageButton) findViewById(R.id.pause);
		pauseButton.setOnClickListener(new PlayPauseClickListener());
		shuffleButton = (ImageButton) findViewById(R.id.shuffle);
		repeatButton = (ImageButton) findViewById(R.id.repeat);
		for (int id : new int[]{R.id.prev, R.id.next, R.id.shuffle, R.id.repeat, R.id.curplaylist}) {
			findViewById(id).setOnClickListener(this);
		}
		((RepeatingImageButton) findViewById(R.id.prev)).setRepeatListener(this, 260);
		((RepeatingImageButton) findViewById(R.id.next)).setRepeatListener(this, 260);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// paused is cleared before the first refresh; otherwise queueNextRefresh would drop it.
		paused = false;
		serviceToken = MusicUtilities.bindToService(this, this);
		IntentFilter f = new IntentFilter(Service_mediaplay.META_CHANGED);
		f.addAction(Service_mediaplay.PLAYSTATE_CHANGED);
		registerReceiver(statusListener, f);
		updateTrackInfo();
		queueNextRefresh(refreshNow());
	}

	@Override
	protected void onStop() {
		paused = true;
		// With paused already set, removing message 1 stops the loop for good.
		handler.removeMessages(1);
		unregisterReceiver(statusListener);
		MusicUtilities.unbindFromService(serviceToken);
		super.onStop();
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		updateTrackInfo();
		queueNextRefresh(1);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Losing the service closes the screen.
		finish();
	}

	@Override
	public void onClick(View v) {
		myaidlservice service = MusicUtilities.sService;
		if (service == null) {
			return;
		}
		try {
			int id = v.getId();
			if (id == R.id.prev) {
				service.prev();
			} else if (id == R.id.next) {
				service.next();
			} else if (id == R.id.shuffle) {
				// Shuffle toggles between 0 and 1.
				service.setShuffleMode(service.getShuffleMode() == 0 ? 1 : 0);
			} else if (id == R.id.repeat) {
				// off, then all, then the current song, then off again
				service.setRepeatMode(new int[]{2, 0, 1}[service.getRepeatMode()]);
			} else if (id == R.id.curplaylist) {
				startActivity(new Intent(this, activity_track.class).putExtra("playlist", "nowplaying"));
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		// The screen is reread after every click, even if the call failed.
		updateTrackInfo();
	}

	/** Holding previous or next seeks back or forward, faster the longer it is held. */
	@Override
	public void onRepeat(View v, long howlong, int repcnt) {
		myaidlservice service = MusicUtilities.sService;
		if (service == null) {
			return;
		}
		try {
			// repcnt 0 marks the start of a hold: the position is noted and no seek is made.
			if (repcnt == 0) {
				startSeekPos = service.position();
				lastSeekEventTime = 0;
				return;
			}
			// The seek distance grows with hold time: a 2000 ms hold moves 20000 ms, and a 6000 ms
			// hold moves 50000 + 1000 * 40 = 90000 ms.
			long delta = howlong < 5000 ? howlong * 10 : 50000 + (howlong - 5000) * 40;
			// Backward for previous and forward for next, clamped to 0 up to the duration.
			long newpos = Math.max(0, Math.min(duration, startSeekPos + (v.getId() == R.id.prev ? -delta : delta)));
			// Seeks reach the service at most once per 250 ms of holding, plus once on release,
			// which a negative repcnt marks.
			if (howlong - lastSeekEventTime > 250 || repcnt < 0) {
				service.seek(newpos);
				lastSeekEventTime = howlong;
			}
			// On release the override is cleared so refreshNow reads the service again.
			posOverride = repcnt < 0 ? -1 : newpos;
			refreshNow();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
		if (fromuser && MusicUtilities.sService != null) {
			try {
				// Progress 250 on a 200000 ms song seeks to 50000 ms; only user drags seek, not
				// the setProgress calls from refreshNow.
				MusicUtilities.sService.seek(duration * progress / 1000);
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
			refreshNow();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	private void queueNextRefresh(long delay) {
		if (!paused) {
			handler.removeMessages(1);
			handler.sendEmptyMessageDelayed(1, delay);
		}
	}

	/** Shows the position and returns how long until the next whole second. */
	private long refreshNow() {
		myaidlservice service = MusicUtilities.sService;
		if (service == null) {
			// Not connected yet, so the next try comes in 500 ms.
			return 500;
		}
		try {
			long pos = posOverride < 0 ? service.position() : posOverride;
			if (pos >= 0 && duration > 0) {
				currentTime.setText(MusicUtilities.makeTimeString(this, (int) (pos / 1000)));
				// pos 30000 of 120000 gives 250.
				progress.setProgress((int) (1000 * pos / duration));
			} else {
				// With no position or no known length, the clock shows dashes and the bar is full.
				currentTime.setText("--:--");
				progress.setProgress(1000);
			}
			// While playing, the next tick lands on the next whole second, so pos 12345 waits 655
			// ms; otherwise it polls every 500 ms.
			return service.isPlaying() ? 1000 - pos % 1000 : 500;
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return 500;
	}

	private void updateTrackInfo() {
		myaidlservice service = MusicUtilities.sService;
		if (service == null) {
			return;
		}
		try {
			String artist = service.getArtistName();
			trackName.setText(service.getTrackName());
			// A null or "<unknown>" artist shows the localized unknown label.
			artistName.setText(artist == null || artist.equals("<unknown>") ? getString(R.string.unknown) : artist);
			albumName.setText(service.getAlbumName());
			duration = service.duration();
			// A negative duration, which means nothing is prepared, is shown as zero.
			totalTime.setText(MusicUtilities.makeTimeString(this, (int) (Math.max(duration, 0) / 1000)));
			pauseButton.setImageResource(service.isPlaying() ? R.drawable.pause_button : R.drawable.play_button);
			shuffleButton.setImageResource(service.getShuffleMode() == 0 ? R.drawable.mp_shuffle_off_btn
					: R.drawable.mp_shuffle_on_btn);
			// The icon is picked by mode index: 0 is off, 1 is the current song and 2 is all.
			repeatButton.setImageResource(new int[]{R.drawable.mp_repeat_off_btn, R.drawable.mp_repeat_once_btn,
					R.drawable.mp_repeat_all_btn}[service.getRepeatMode()]);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
	}
}
