/*
 * Ad listener that makes the main screen's ad view visible once an ad loads; a null view is left
 * alone.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.music.player.mp3player.white.activity_main;

public final class MainAdListener extends AdListener {
	
	final activity_main activity;

	public MainAdListener(activity_main activity) {
		this.activity = activity;
	}
	@Override
    public final void onAdLoaded(){
		if(activity_main.getAdView(activity)!=null)
			activity_main.getAdView(activity).setVisibility(View.VISIBLE);
	}
}
