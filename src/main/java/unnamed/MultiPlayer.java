package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.PowerManager;

import com.music.player.mp3player.white.Service_mediaplay;

/**
 * Wraps one MediaPlayer and its prepared flag. The error listener can replace player, so callers
 * must not keep their own reference to it.
 */
public final class MultiPlayer {
	
	public MediaPlayer player;
	/**
	 * Set from outside. Both listeners post to it, so it must be assigned before playback starts.
	 */
	public Handler handler;
	public boolean prepared;
	public final Service_mediaplay service;
	public MediaPlayer.OnErrorListener errorListener;
	public MediaPlayer.OnCompletionListener completionListener;
	
	
	public MultiPlayer(Service_mediaplay service) {
		this.service = service;
		player = new MediaPlayer();
		prepared = false;
		completionListener = new MultiPlayerCompletionListener(this);
		errorListener = new MultiPlayerErrorListener(this);
		// A partial wake lock keeps the CPU running during playback while the screen is off.
		player.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);

	}
	
	
    public final void reset() {
    	// reset() puts the player back to idle, so prepared has to be cleared together with it.
    	player.reset();
    	prepared = false;
    }
    public final long getDuration() {
        return player.getDuration();
    }
    public final long getCurrentPosition() {
        return player.getCurrentPosition();
    }
    public final void setVolume(float vol) {
        player.setVolume(vol, vol);
    }
}
