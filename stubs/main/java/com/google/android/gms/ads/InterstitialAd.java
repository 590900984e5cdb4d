// Stand-in for Google Play services ads: an interstitial that is never shown.
package com.google.android.gms.ads;

public final class InterstitialAd {
}
