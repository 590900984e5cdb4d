/*
 * Pauses the openwith activity's player on any loss of audio focus. When focus fully returns, it
 * restarts playback only if this listener made that pause. The play button is refreshed after each
 * change for which a player exists.
 */
package unnamed;

import android.media.AudioManager;

import com.music.player.mp3player.white.openwith;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private final openwith activity;
    /**
     * True only between a loss that paused a playing player and the next full gain, so a player
     * that was already stopped stays stopped.
     */
    private boolean pausedByFocusLoss = false;

    public AudioFocusListener(openwith activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        PreparedPlayer player = openwith.getPlayer(this.activity);
        // With no player there is nothing to pause, and the button is not refreshed either.
        if (player == null) {
            return;
        }
        // Any negative change is a loss (permanent, transient or may duck).
        if (focusChange < 0) {
            if (player.isPlaying()) {
                this.pausedByFocusLoss = true;
                player.pause();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN && this.pausedByFocusLoss) {
            this.pausedByFocusLoss = false;
            openwith.startPlaybackOf(this.activity);
        }
        openwith.updatePlayButtonOf(this.activity);
    }
}
