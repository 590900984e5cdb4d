/*
 * Seek bar listener bound to one equalizer band that turns slider progress into a level on the
 * player service's equalizer and then asks the activity to redraw its graph; touch start and stop
 * do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.music.player.mp3player.white.Service_mediaplay;

import mp3player.cutter.music.search.equalizer.EQActivity;

public final class EqBandSliderListenerCopy implements SeekBar.OnSeekBarChangeListener {
    final EQActivity activity;
    private final short band;
    private final float gain;

    public EqBandSliderListenerCopy(EQActivity activity, short band, float gain) {
        this.activity = activity;
        this.band = band;
        this.gain = gain;
    }

    /**
     * The level is truncated to a short, so with gain 3000, progress 80 gives (80-50)*3000/100 =
     * 900 and progress 0 gives -1500.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 50 is the flat midpoint; the offset is scaled by the band's level range
        Service_mediaplay.getEqualizer().setBandLevel(this.band, (short) ((int) (((float) (progress - 50)) * this.gain / 100.0F)));
        // Runs after the level is set and on every change, since fromUser is not checked.
        this.activity.drawGraph(seekBar.getId());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
