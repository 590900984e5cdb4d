/*
 * Error listener that recovers from a dead media server by replacing the player, and only logs any
 * other error.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.PowerManager;
import android.util.Log;

final class MultiPlayerErrorListener implements MediaPlayer.OnErrorListener {
	
	final MultiPlayer multiPlayer;
	

	MultiPlayerErrorListener(MultiPlayer multiPlayer) {
		this.multiPlayer = multiPlayer;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            // The old player is released and a new one made with the same wake mode; message 3
            // reaches the handler 2000 ms later, and returning true marks the error handled.
            multiPlayer.prepared = false;
            multiPlayer.player.release();
            multiPlayer.player = new MediaPlayer();
            multiPlayer.player.setWakeMode(multiPlayer.service, PowerManager.PARTIAL_WAKE_LOCK);
            multiPlayer.handler.sendMessageDelayed(multiPlayer.handler.obtainMessage(3), 2000L);
            return true;
        default:
            Log.d("MultiPlayer", "Error: " + what + "," + extra);
            break;
        }
        // Returning false lets MediaPlayer go on to call its completion listener.
        return false;
	}
}
