// Stand-in for an interstitial ad helper: no interstitial is ever shown.
package com.crformeout.gl;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

public class glmob {
    public void interfaceGlMob(InterstitialAd interstitial, Activity activity) {
    }
}
