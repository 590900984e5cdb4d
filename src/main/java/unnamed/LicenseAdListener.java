/*
 * Ad listener that makes the license screen's ad view visible once an ad loads; a null view is
 * left alone.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.music.player.mp3player.white.activity_license;

public final class LicenseAdListener extends AdListener {
	
	final activity_license activity;

	public LicenseAdListener(activity_license activity) {
		this.activity = activity;
	}

	@Override
    public final void onAdLoaded(){														
		if(activity_license.getAdView(activity)!=null)
			activity_license.getAdView(activity).setVisibility(View.VISIBLE);
	}	
}
