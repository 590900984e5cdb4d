// Stand-in for Google Play services: a connection result; sign-in never connects.
package com.google.android.gms.common;

public final class ConnectionResult {
    public static final ConnectionResult HE = new ConnectionResult();
}
