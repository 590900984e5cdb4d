// Stand-in for Google Play services ads: the banner size constant.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
