// Stand-in for Google Play services ads: an ad never loads, so no callback is ever made.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
