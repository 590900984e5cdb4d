/*
 * Completion listener that, when a track ends, holds the service's wake lock for a time and hands
 * follow-up work to the player's handler.
 */
package unnamed;

import android.media.MediaPlayer;

import com.music.player.mp3player.white.Service_mediaplay;

final class MultiPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final MultiPlayer multiPlayer;

	MultiPlayerCompletionListener(MultiPlayer multiPlayer) {
		this.multiPlayer = multiPlayer;
	}
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// The timed acquire lets the lock go by itself after 30000 ms.
		Service_mediaplay.getWakeLock(multiPlayer.service).acquire(30000L);
		// messages 1 and 2 to the service handler
		multiPlayer.handler.sendEmptyMessage(1);
		multiPlayer.handler.sendEmptyMessage(2);
	}
}
