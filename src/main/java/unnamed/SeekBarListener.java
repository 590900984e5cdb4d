package unnamed;

import android.widget.SeekBar;

import com.music.player.mp3player.white.openwith;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public SeekBarListener(openwith activity) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
