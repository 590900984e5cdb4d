// Stand-in for a Google Play services precondition helper.
package com.google.android.gms.common.internal;

public final class o {
    public static void K(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
