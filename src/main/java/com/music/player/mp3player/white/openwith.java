/*
 * Plays one audio item from the intent's data URI in a small preview window with a title, artist,
 * seek bar, play/pause button and a banner ad. onCreate builds the views and either takes back a
 * player retained across a configuration change or prepares a new one from the URI, while an
 * OpenWithQueryHandler looks up title and artist in a way chosen by the URI scheme. Once prepared,
 * onPrepared starts playback, sizes and shows the seek bar, requests transient audio focus and
 * posts a ProgressUpdater. Listener and handler classes reach this activity's fields through the
 * static accessors. releasePlayer stops updates, releases the player and drops focus on destroy,
 * on leaving, and on Back or Stop.
 */
package com.music.player.mp3player.white;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kikoapps.maxmusicplayer.R;

import unnamed.AdLoadedListener;
import unnamed.AudioFocusListener;
import unnamed.CloseClickListener;
import unnamed.PreparedPlayer;
import unnamed.ProgressUpdater;
import unnamed.SeekBarListener;
import unnamed.OpenWithQueryHandler;

public class openwith extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {
    private AudioManager audioManager;
    private AdView adView;
    private boolean adLoaded;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener(this);
    /**
     * Player length in milliseconds, read once in onPrepared; zero leaves the seek bar hidden.
     */
    private int duration;
    private TextView loadingView;
    /**
     * -1 means no media row is known; the "open in music" item shows only when setMediaId has set
     * it to 0 or more.
     */
    private long mediaId = -1;
    private PreparedPlayer player;
    private SeekBar progressBar;
    /**
     * Written and read only through setSeeking and isSeeking; no method of this class reads it.
     */
    private boolean seeking = false;
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    private TextView titleView;
    private TextView artistView;
    private Uri dataUri;
    /**
     * Created in onCreate; carries the progress updates and is emptied of all callbacks when
     * playback stops or the player is released.
     */
    private Handler handler;

    // Accessors used by the listener and handler classes
    public static PreparedPlayer getPlayer(openwith activity) {
        return activity.player;
    }

    public static TextView getTitleView(openwith activity) {
        return activity.titleView;
    }

    public static TextView getArtistView(openwith activity) {
        return activity.artistView;
    }

    public static SeekBar getProgressBar(openwith activity) {
        return activity.progressBar;
    }

    public static Handler getHandler(openwith activity) {
        return activity.handler;
    }

    public static void setSeeking(openwith activity, boolean seeking) {
        activity.seeking = seeking;
    }

    public static boolean isSeeking(openwith activity) {
        return activity.seeking;
    }

    public static int getDuration(openwith activity) {
        return activity.duration;
    }

    public static void setMediaId(openwith activity, long mediaId) {
        activity.mediaId = mediaId;
    }

    public static AudioManager getAudioManager(openwith activity) {
        return activity.audioManager;
    }

    public static void setAdLoaded(openwith activity, boolean adLoaded) {
        activity.adLoaded = adLoaded;
    }

    public static boolean isAdLoaded(openwith activity) {
        return activity.adLoaded;
    }

    public static AdView getAdView(openwith activity) {
        return activity.adView;
    }

    public static void startPlaybackOf(openwith activity) {
        activity.startPlayback();
    }

    public static void updatePlayButtonOf(openwith activity) {
        activity.updatePlayButton();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent intent = getIntent();
        // Without an intent or a data URI there is nothing to play, so the activity ends before
        // any view is set.
        if (intent == null) {
            finish();
            return;
        }
        dataUri = intent.getData();
        if (dataUri == null) {
            finish();
            return;
        }
        String scheme = dataUri.getScheme();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.openwith);
        findViewById(R.id.previewholder).setOnClickListener(new CloseClickListener(this));
        this.titleView = (TextView) findViewById(R.id.title);
        this.artistView = (TextView) findViewById(R.id.artist);
        this.loadingView = (TextView) findViewById(R.id.loading);
        // For http sources the host name shows while loading; other schemes hide the loading text
        // at once.
        if (scheme.equals("http")) {
            this.loadingView.setText(dataUri.getHost().toString());
        } else {
            this.loadingView.setVisibility(View.GONE);
        }
        this.progressBar = (SeekBar) findViewById(R.id.progress);
        handler = new Handler();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // A player handed on by onRetainNonConfigurationInstance is taken back and goes on.
        PreparedPlayer retained = (PreparedPlayer) getLastNonConfigurationInstance();
        this.player = retained != null ? retained : new PreparedPlayer();
        this.player.attachActivity(this);
        // Only a new player is prepared from the URI; any exception here shows a playback-failed
        // toast and ends the activity.
        try {
            if (retained == null)
                this.player.prepareFromUri(this.dataUri);
        } catch (Exception ex) {
            Log.d("AudioPreviewholder", "Failed to open file: " + ex);
            Toast.makeText(this, R.string.playback_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A retained player that is already prepared goes straight through onPrepared, so the
        // views of this new instance are set up again.
        if (retained != null && retained.isPrepared()) {
            onPrepared(retained);
        }
        // Content URIs are queried directly, with title and artist columns when the authority test
        // passes and all columns otherwise; file URIs are looked up in the external audio table by
        // matching their path to the _data column, also fetching _id; any other scheme only sets
        // names from the URI, and only if the player is already prepared.
        AsyncQueryHandler mQueryHandler = new OpenWithQueryHandler(this, getContentResolver());
        if (scheme.equals("content")) {
            if (this.dataUri.getAuthority() == "media") {
                mQueryHandler.startQuery(0, null, this.dataUri, new String[]{"title", "artist"}, null, null, null);
            } else {
                mQueryHandler.startQuery(0, null, this.dataUri, null, null, null, null);
            }
        } else if (scheme.equals("file")) {
            String path = this.dataUri.getPath();
            mQueryHandler.startQuery(0, null, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "artist"}, "_data=?", new String[]{path}, null);
        } else if (this.player.isPrepared()) {
            setNames();
        }
        // Runs after all early returns, so no ad is made for an activity that finishes inside
        // onCreate.
        loadAds();
    }

    /**
     * Rebuilds the banner from scratch: any old view is destroyed, the holder layout is emptied,
     * and the new view is added hidden with an AdLoadedListener for this activity; any exception
     * is only printed.
     */
    private void loadAds() {
        try {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID_banner));
            LinearLayout linearlayout_ad = (LinearLayout) findViewById(R.id.linearlayout_ad);
            linearlayout_ad.removeAllViews();
            linearlayout_ad.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
            adView.loadAd(adRequest);
            adView.setVisibility(View.GONE);
            adView.setAdListener(new AdLoadedListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The banner is rebuilt so the smart-banner size is worked out again for the new
        // configuration.
        loadAds();
    }

    /**
     * Hands the player to the next instance and clears the field, so releasePlayer in this
     * instance's onDestroy skips the player that goes on playing.
     */
    @Override
    public Object onRetainNonConfigurationInstance() {
        PreparedPlayer oldPlayer = this.player;
        this.player = null;
        return oldPlayer;
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Pending progress callbacks are removed first so no queued ProgressUpdater runs after the
     * release. Focus is abandoned only when a player was still held, and the nulled field makes a
     * second call do nothing but clear callbacks.
     */
    private void releasePlayer() {
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.player != null) {
            this.player.release();
            this.player = null;
            this.audioManager.abandonAudioFocus(this.audioFocusListener);
        }
    }

    @Override
    public void onUserLeaveHint() {
        // Leaving through a user action such as Home stops the preview outright instead of letting
        // it play in the background.
        releasePlayer();
        finish();
        super.onUserLeaveHint();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // A finishing activity ignores the callback, so a preparation that ends after Back or an
        // error starts no sound.
        if (!isFinishing()) {
            this.player = (PreparedPlayer) player;
            setNames();
            this.player.start();
            ((ProgressBar) findViewById(R.id.spinner)).setVisibility(View.GONE);
            this.duration = this.player.getDuration();
            // With a zero duration the seek bar gets no max and stays hidden, though its listener
            // is still set.
            if (this.duration != 0) {
                this.progressBar.setMax(this.duration);
                this.progressBar.setVisibility(View.VISIBLE);
            }
            this.progressBar.setOnSeekBarChangeListener(this.seekBarListener);
            this.loadingView.setVisibility(View.GONE);
            findViewById(R.id.titleandbuttons).setVisibility(View.VISIBLE);
            // A transient gain matches a short preview.
            this.audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            // The first progress update runs 200 ms after playback starts.
            this.handler.postDelayed(new ProgressUpdater(this), 200);
            updatePlayButton();
        }
    }

    /**
     * Used for resuming and for play keys: focus is requested before start, as in onPrepared, and
     * a new progress update is posted because updatePlayButton cleared pending ones when playback
     * stopped.
     */
    private void startPlayback() {
        this.audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        this.player.start();
        this.handler.postDelayed(new ProgressUpdater(this), 200);
    }

    /**
     * Falls back to the URI's last path segment when no title was filled in, and hides the artist
     * line while it is empty; it can run again after metadata arrives.
     */
    public void setNames() {
        if (TextUtils.isEmpty(this.titleView.getText())) {
            this.titleView.setText(this.dataUri.getLastPathSegment());
        }
        if (TextUtils.isEmpty(this.artistView.getText())) {
            this.artistView.setVisibility(View.GONE);
        } else {
            this.artistView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The playing branch returns early and leaves progress updates running; when stopped, every
     * handler callback is cleared so updates end. Does nothing if the layout has no play/pause
     * button.
     */
    private void updatePlayButton() {
        ImageButton btn = (ImageButton) findViewById(R.id.playpause);
        if (btn != null) {
            if (this.player.isPlaying()) {
                btn.setImageResource(R.drawable.pause_button);
                return;
            }
            btn.setImageResource(R.drawable.play_button);
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Toast.makeText(this, R.string.playback_failed, Toast.LENGTH_SHORT).show();
        finish();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Snaps the bar to the end, then updatePlayButton shows play and stops progress updates.
        this.progressBar.setProgress(this.duration);
        updatePlayButton();
    }

    public void playPauseClicked(View v) {
        // Ignored once the player has been released or handed on, since the field is then null.
        if (this.player != null) {
            if (this.player.isPlaying()) {
                this.player.pause();
            } else {
                startPlayback();
            }
            updatePlayButton();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(0, 1, 0, "open in music");
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean shown = true;
        MenuItem item = menu.findItem(1);
        // Returning false when no media id is known keeps the menu from showing at all.
        if (this.mediaId >= 0) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
            shown = false;
        }
        return shown;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back and Stop release the player and close at once instead of the default key
            // handling.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MEDIA_STOP:
                releasePlayer();
                finish();
                return true;
            // Track-skip and seek keys are consumed and do nothing.
            case KeyEvent.KEYCODE_MEDIA_NEXT:
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                // Play goes through startPlayback even if already playing, which requests focus
                // and posts another update.
                startPlayback();
                updatePlayButton();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // Pause acts only while playing but always refreshes the button, which also ends
                // progress updates.
                if (this.player.isPlaying()) {
                    this.player.pause();
                }
                updatePlayButton();
                return true;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // Headset hook and play/pause toggle between pause and startPlayback by the
                // current playing state.
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    startPlayback();
                }
                updatePlayButton();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
