/*
 * Handler that, on message 1, opens the main activity with an autoshuffle extra, but only if the
 * media button receiver does not report itself busy. It then marks the receiver busy, so a
 * repeated message does nothing while that flag stays set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.music.player.mp3player.white.MediaButtonIntentReceiver;
import com.music.player.mp3player.white.activity_main;

public final class AutoShuffleHandler extends Handler {
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!MediaButtonIntentReceiver.isReceiverBusy()) {
                    // msg.obj must be a Context; any other object makes this cast throw
                    // ClassCastException.
                    Context c = (Context) msg.obj;
                    Intent i = new Intent();
                    i.putExtra("autoshuffle", "true");
                    i.setClass(c, activity_main.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    c.startActivity(i);
                    MediaButtonIntentReceiver.markReceiverBusy();
                }

                return;
        }
    }
}
