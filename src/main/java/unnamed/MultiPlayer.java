/*
 * Wraps one MediaPlayer for the playback service. setDataSource resets, loads and synchronously
 * prepares a track, and prepared records whether that last load worked. The completion and error
 * listeners are made once and attached only after a successful prepare; they reach back through
 * the public fields, so the error listener can swap in a new player. Both listeners post to
 * handler, so it must be assigned before a track ends or fails.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;

import java.io.IOException;

import com.music.player.mp3player.white.Service_mediaplay;

public final class MultiPlayer {
	
	public MediaPlayer player;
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
		// A partial wake lock keeps the CPU running while audio plays with the screen off.
		player.setWakeMode(service, PowerManager.PARTIAL_WAKE_LOCK);

	}
	
	
    /** Opens a file path or a content uri and prepares it; prepared tells whether that worked. */
    public final void setDataSource(String path) {
    	// Resetting first clears prepared, so any failure below leaves it false.
    	reset();
    	try {
    		if (path.startsWith("content://")) {
    			player.setDataSource(service, Uri.parse(path));
    		} else {
    			player.setDataSource(path);
    		}
    		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    		player.prepare();
    	} catch (IOException | IllegalArgumentException | IllegalStateException ex) {
    		// On these exceptions prepared stays false and no listeners are attached.
    		return;
    	}
    	player.setOnCompletionListener(completionListener);
    	player.setOnErrorListener(errorListener);
    	prepared = true;
    }
    public final void start() {
    	player.start();
    }
    public final void pause() {
    	player.pause();
    }
    public final void seek(long whereto) {
    	player.seekTo((int) whereto);
    }
    public final void reset() {
    	// Clears prepared together with the player, so the flag never outlives the loaded track.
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
