/*
 * When the ad finishes loading, marks the openwith activity's ad as loaded and makes its ad view
 * visible if one exists.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.music.player.mp3player.white.openwith;

public final class AdLoadedListener extends AdListener {
    private final openwith activity;

    public AdLoadedListener(openwith activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        openwith.setAdLoaded(this.activity, true);
        if (openwith.getAdView(this.activity) != null) {
            openwith.getAdView(this.activity).setVisibility(View.VISIBLE);
        }
    }
}
