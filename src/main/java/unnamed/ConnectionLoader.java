/*
 * Wraps a GoogleApiClient in a support Loader so that a connection result lasts across the
 * loader's lifecycle. Starting registers this loader for callbacks, redelivers any cached result
 * and connects if needed. Callbacks cache the outcome and deliver it while the loader is started.
 * Stopping disconnects, and resetting clears the cache and unregisters.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.Loader;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionLoader extends Loader<ConnectionResult> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final GoogleApiClient client;
    /**
     * Set by a failure so that onStartLoading does not reconnect by itself. It is cleared by a
     * success, by retryConnection or by a reset.
     */
    private boolean connectionFailed;
    private ConnectionResult connectionResult;

    public ConnectionLoader(Context context, GoogleApiClient mGoogleApiClient) {
        super(context);
        this.client = mGoogleApiClient;
    }

    /**
     * Cached before delivery so that a later onStartLoading can redeliver it.
     */
    private void deliverConnectionResult(ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
        if (isStarted() && !isAbandoned()) {
            deliverResult(connectionResult);
        }
    }

    /**
     * Clears the failure flag even when the loader is not started, so the next onStartLoading
     * connects again. While started, it reconnects at once.
     */
    public final void retryConnection() {
        if (this.connectionFailed) {
            this.connectionFailed = false;
            if (isStarted() && !isAbandoned()) {
                this.client.connect();
            }
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.connectionFailed = false;
        // Success is reported with the ConnectionResult.HE constant.
        deliverConnectionResult(ConnectionResult.HE);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.connectionFailed = true;
        deliverConnectionResult(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int n) {
    }

    @Override
    protected final void onReset() {
        this.connectionResult = null;
        this.connectionFailed = false;
        this.client.unregisterConnectionCallbacks(this);
        this.client.unregisterConnectionFailedListener(this);
        this.client.disconnect();
    }

    @Override
    protected final void onStartLoading() {
        super.onStartLoading();
        this.client.registerConnectionCallbacks(this);
        this.client.registerConnectionFailedListener(this);
        if (this.connectionResult != null) {
            deliverResult(this.connectionResult);
        }
        // Skips connecting when a connection is already up or in progress, or after a failure that
        // retryConnection has not cleared.
        if (!this.client.isConnected() && !this.client.isConnecting() && !this.connectionFailed) {
            this.client.connect();
        }
    }

    @Override
    protected final void onStopLoading() {
        GoogleApiClient mGoogleApiClient = this.client;
        mGoogleApiClient.disconnect();
    }
}
