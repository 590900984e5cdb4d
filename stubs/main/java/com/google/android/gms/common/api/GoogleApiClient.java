// Stand-in for Google Play services' client: sign-in never connects.
package com.google.android.gms.common.api;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface GoogleApiClient {
    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    boolean isConnected();

    boolean isConnecting();

    void connect();

    void disconnect();

    void registerConnectionCallbacks(ConnectionCallbacks listener);

    void registerConnectionFailedListener(OnConnectionFailedListener listener);

    void unregisterConnectionCallbacks(ConnectionCallbacks listener);

    void unregisterConnectionFailedListener(OnConnectionFailedListener listener);
}
