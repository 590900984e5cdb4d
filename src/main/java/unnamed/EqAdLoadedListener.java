/*
 * Ad listener that makes the given EQActivity's ad view visible once an ad finishes loading.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import mp3player.cutter.music.search.equalizer.EQActivity;

public final class EqAdLoadedListener extends AdListener {
    /**
     * Activity whose ad view is looked up through its static accessor on each load callback.
     */
    final EQActivity activity;

    public EqAdLoadedListener(EQActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // Nothing happens when there is no ad view.
        if (EQActivity.getAdView(this.activity) != null) {
            EQActivity.getAdView(this.activity).setVisibility(View.VISIBLE);
        }
    }
}
