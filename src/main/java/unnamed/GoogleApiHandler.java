/*
 * Handler bound to a given Looper that, on message 1, may reconnect the client; any other message
 * is logged and dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class GoogleApiHandler extends Handler {
	final ApiClientImpl client;
	GoogleApiHandler(final ApiClientImpl client, final Looper looper) {
		super(looper);
		this.client = client;
	}
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what != 1){
			Log.wtf("GoogleApiClientImpl", "Don't know how to handle this message.");
			return;
		}
		// Under the lock, the idle checks, the retry decrement and connect() run as one step, and
		// finally releases the lock on every path.
		client.connectionLock.lock();
		try {
			// reconnect only when idle and a retry is allowed
			if (!client.isConnected() && !client.isConnecting() && client.canReconnect()){
				client.retryCount--;
				client.connect();
			}
			return;
		}finally {
			client.connectionLock.unlock();
		}
	}
}
