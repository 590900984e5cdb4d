/*
 * Message handler for the playback service that reacts to track completion, wake-lock release,
 * playlist end, audio-focus changes, volume fades and a timeout by calling back into
 * Service_mediaplay. Fade messages 5 and 6 repost themselves through the service's handler. The
 * volume field is shared between both fades and the focus-gain branch.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.music.player.mp3player.white.Service_mediaplay;

public final class MediaPlayerHandler extends Handler {
    final Service_mediaplay service;
    /**
     * Current fade level, kept between messages so each step continues from the last; it starts at
     * full volume.
     */
    float volume = 1.0F;

    public MediaPlayerHandler(Service_mediaplay service) {
        super();
        this.service = service;
    }

    public void handleMessage(Message msg) {
        System.out.println("mMediaplayerHandler.handleMessage " + msg.what);
        switch (msg.what) {
            case 1:
                // Repeat mode 1 replays the current track from position 0; any other mode calls
                // next(false).
                if (Service_mediaplay.getRepeatMode(service) == 1) {
                    service.seek(0L);
                    service.play();
                } else {
                    service.next(false);
                }
                break;
            case 2:
                Service_mediaplay.getWakeLock(service).release();
                break;
            case 3:
                if (Service_mediaplay.isShuffle(service)) {
                    service.next(true);
                } else {
                    Service_mediaplay.handleEndOfPlaylist(service);
                }
                break;
            case 4:
                switch (msg.arg1) {
                    // Ducking cancels any pending fade-up before starting the fade-down, so the
                    // two loops do not run against each other.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        Service_mediaplay.getHandler(service).removeMessages(6);
                        Service_mediaplay.getHandler(service).sendEmptyMessage(5);
                        break;
                    // A transient loss sets the resume flag if playback was running, so a later
                    // gain can restart it.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        Log.v("Service_mediaplay", "AudioFocus: received AUDIOFOCUS_LOSS_TRANSIENT");
                        if (service.isPlaying()) {
                            Service_mediaplay.setResumeOnFocusGain(service, true);
                        }

                        service.pause();
                        break;
                    // A permanent loss clears the resume flag when playing, so a later gain does
                    // not restart playback.
                    case AudioManager.AUDIOFOCUS_LOSS:
                        Log.v("Service_mediaplay", "AudioFocus: received AUDIOFOCUS_LOSS");
                        if (service.isPlaying()) {
                            Service_mediaplay.setResumeOnFocusGain(service, false);
                        }

                        service.pause();
                        break;
                    case 0:
                    default:
                        Log.e("Service_mediaplay", "Unknown audio focus change code");
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        Log.v("Service_mediaplay", "AudioFocus: received AUDIOFOCUS_GAIN");
                        // Gain resumes playback only when it is stopped and the resume flag is
                        // set. The flag is cleared first and the volume is set to 0 before play.
                        if (!service.isPlaying() && Service_mediaplay.shouldResumeOnFocusGain(service)) {
                            Service_mediaplay.setResumeOnFocusGain(service, false);
                            volume = 0.0F;
                            Service_mediaplay.getPlayer(service).setVolume(volume);
                            service.play();
                        } else {
                            Service_mediaplay.getHandler(service).removeMessages(5);
                            Service_mediaplay.getHandler(service).sendEmptyMessage(6);
                        }
                }
                break;
            case 5:
                // Fade-down lowers the level by 0.05 every 10 ms while it stays above 0.2. From
                // 1.0 it takes about 16 steps, roughly 160 ms, before the value reaches 0.2 or
                // below and is clamped to 0.2.
                volume -= 0.05F;
                if (volume > 0.2F) {
                    Service_mediaplay.getHandler(service).sendEmptyMessageDelayed(5, 10L);
                } else {
                    volume = 0.2F;
                }

                Service_mediaplay.getPlayer(service).setVolume(volume);
                break;
            case 6:
                // Fade-up raises the level by 0.01 every 10 ms; from 0.2 that takes about 80
                // steps, roughly 800 ms, and the last step clamps to 1.0.
                volume += 0.01F;
                if (volume < 1.0F) {
                    Service_mediaplay.getHandler(service).sendEmptyMessageDelayed(6, 10L);
                } else {
                    volume = 1.0F;
                }

                Service_mediaplay.getPlayer(service).setVolume(volume);
                break;
            case 7:
                // The timeout acts only while playing; it turns the timeout_enabled preference off
                // before pausing.
                if (service.isPlaying()) {
                    Service_mediaplay.getPreferences(service).edit().putBoolean("timeout_enabled", false).commit();
                    service.pause();
                }
        }

    }
}
