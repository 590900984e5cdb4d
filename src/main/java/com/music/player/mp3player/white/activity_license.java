/*
 * Gives each component button on the screen, plus the close button, its own click listener built
 * with this activity, and adds an ad banner below them. The banner is created in code, added to
 * linearlayout_ad in a hidden state, and loaded at once. LicenseAdListener gets the activity and
 * can reach the banner through getAdView. onDestroy destroys the banner before the activity itself
 * goes.
 */
package com.music.player.mp3player.white;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kikoapps.maxmusicplayer.R;

import unnamed.LicenseAdListener;
import unnamed.LicenseCircularSeekListener;
import unnamed.LicenseCloseClickListener;
import unnamed.LicenseColorPickerListener;
import unnamed.LicenseDragSortListener;
import unnamed.LicenseImageLoaderListener;
import unnamed.LicenseMusicPlayerListener;
import unnamed.LicensePagerSlidingListener;
import unnamed.LicenseRingdroidListener;
import unnamed.LicenseRoundButtonListener;

/**
 * Lists the components the app uses; each button shows that component's licence.
 */
public class activity_license extends Activity {

	private AdView adView;

	public static AdView getAdView(activity_license act) {
		return act.adView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_license);
		findViewById(R.id.musicplr).setOnClickListener(new LicenseMusicPlayerListener(this));
		findViewById(R.id.imgload).setOnClickListener(new LicenseImageLoaderListener(this));
		findViewById(R.id.pageslidingtabstrip).setOnClickListener(new LicensePagerSlidingListener(this));
		findViewById(R.id.ringdroid).setOnClickListener(new LicenseRingdroidListener(this));
		findViewById(R.id.dragsrtList).setOnClickListener(new LicenseDragSortListener(this));
		findViewById(R.id.circlrseek).setOnClickListener(new LicenseCircularSeekListener(this));
		findViewById(R.id.colorpck).setOnClickListener(new LicenseColorPickerListener(this));
		findViewById(R.id.roundbutton).setOnClickListener(new LicenseRoundButtonListener(this));
		findViewById(R.id.close).setOnClickListener(new LicenseCloseClickListener(this));

		adView = new AdView(this);
		// SMART_BANNER sizes the ad to the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		// The unit id comes from the AD_UNIT_ID_banner string resource.
		adView.setAdUnitId(getResources().getString(R.string.AD_UNIT_ID_banner));
		((LinearLayout) findViewById(R.id.linearlayout_ad)).addView(adView);
		// The banner starts GONE and takes no space until something makes it visible.
		adView.setVisibility(View.GONE);
		adView.setAdListener(new LicenseAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onDestroy() {
		// The banner is destroyed before super.onDestroy so it does not outlive the activity.
		adView.destroy();
		super.onDestroy();
	}
}
