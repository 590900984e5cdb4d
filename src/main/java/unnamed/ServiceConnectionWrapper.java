/*
 * Connection callback that keeps MusicUtilities.sService in step with the bound service and
 * forwards both events to an optional inner connection. On connect the binder is wrapped as a
 * myaidlservice before forwarding. On disconnect the inner callback runs first and sService is
 * cleared afterwards, so that callback can still use it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.music.player.mp3player.white.MusicUtilities;
import com.music.player.mp3player.white.myaidlservice;

public final class ServiceConnectionWrapper implements ServiceConnection {
    ServiceConnection connection;

    public ServiceConnectionWrapper(ServiceConnection connection) {
        super();
        this.connection = connection;
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        MusicUtilities.sService = myaidlservice.Stub.asInterface(service);

        if (connection != null) {
            connection.onServiceConnected(name, service);
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        if (connection != null) {
            connection.onServiceDisconnected(name);
        }

        MusicUtilities.sService = null;
    }
}
