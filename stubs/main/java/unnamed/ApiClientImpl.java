// Stand-in for Google Play services' client implementation: sign-in never connects.
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

final class ApiClientImpl {
    final Lock connectionLock = new ReentrantLock();
    int retryCount;

    boolean canReconnect() {
        return retryCount > 0;
    }

    boolean isConnected() {
        return false;
    }

    boolean isConnecting() {
        return false;
    }

    void connect() {
    }
}
