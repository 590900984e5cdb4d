/*
 * Receives messages on the given looper's thread, passes the check msg.what == 1 to o.K, then
 * hands msg.obj, cast to c.b, to the owner's b.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ClientHandler extends Handler {
    final com.google.android.gms.common.api.c owner;

    public ClientHandler(com.google.android.gms.common.api.c owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    public final void handleMessage(Message msg) {
        com.google.android.gms.common.internal.o.K(msg.what == 1);
        owner.b((com.google.android.gms.common.api.c.b) msg.obj);
    }
}
