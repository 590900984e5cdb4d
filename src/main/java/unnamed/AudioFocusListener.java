package unnamed;

import android.media.AudioManager;

import com.music.player.mp3player.white.openwith;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public AudioFocusListener(openwith activity) {
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
    }
}
