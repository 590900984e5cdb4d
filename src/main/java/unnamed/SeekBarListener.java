/*
 * Seeks the activity's player when the user moves the bar. While the thumb is held it sets the
 * activity's seeking flag, which ProgressUpdater checks so it won't move the bar under the user's
 * finger.
 */
package unnamed;

import android.widget.SeekBar;

import com.music.player.mp3player.white.openwith;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final openwith activity;

    public SeekBarListener(openwith activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is false for changes made through setProgress, so ProgressUpdater's own updates
        // never cause a seek back.
        if (fromUser && openwith.getPlayer(this.activity) != null) {
            openwith.getPlayer(this.activity).seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        openwith.setSeeking(this.activity, true);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        openwith.setSeeking(this.activity, false);
    }
}
