/*
 * Ad listener that makes the activity's ad view visible once an ad has loaded; if getAdView
 * returns null, nothing happens.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.music.player.mp3.player.cut.mp3trimmer.TrimmedTones;

public final class TrimmedTonesAdListener extends AdListener {
    final TrimmedTones tones;

    public TrimmedTonesAdListener(final TrimmedTones tones) {
        super();
        this.tones = tones;
    }

    public void onAdLoaded() {
        if (TrimmedTones.getAdView(tones) != null) {
            TrimmedTones.getAdView(tones).setVisibility(View.VISIBLE);
        }
    }
}
