package unnamed;

import android.os.Handler;
import android.os.Message;

import com.music.player.mp3player.white.Service_mediaplay;

/**
 * Stops the service once it is idle. The message code is never checked, so any message delivered
 * here triggers the check.
 */
public final class ServiceDelayedStopHandler extends Handler {
	
	final Service_mediaplay service;

	public ServiceDelayedStopHandler(Service_mediaplay service) {
		this.service = service;
	}
    @Override
    public final void handleMessage(Message msg) {
    	// Check again to make sure nothing is playing right now
    	if (service.isPlaying() || Service_mediaplay.isPausedByFocusLoss(service) || Service_mediaplay.isServiceInUse(service)
    			|| Service_mediaplay.getMediaplayerHandler(service).hasMessages(1)) {
    		// A message 1 still queued on the player handler counts as activity, the same as
    		// playback or a focus-loss pause.
    		return;
    	}
        // save the queue again
    	Service_mediaplay.saveQueue(service);
    	// Try to stop the service, if it's not actually playing
    	service.stopSelf(Service_mediaplay.getServiceStartId(service));
    }
}
