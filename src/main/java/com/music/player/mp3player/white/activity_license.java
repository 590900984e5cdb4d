package com.music.player.mp3player.white;

import android.app.Activity;

import com.google.android.gms.ads.AdView;

/**
 * Lists the components the app uses; each button shows that component's licence.
 */
public class activity_license extends Activity {

	private AdView adView;

	public static AdView getAdView(activity_license act) {
		return act.adView;
	}
}
