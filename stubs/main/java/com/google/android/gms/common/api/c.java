// Stand-in for a Google Play services client internal: it takes the handed-over call and runs nothing.
package com.google.android.gms.common.api;

public class c {
    public static class b {
    }

    public void b(b call) {
    }
}
