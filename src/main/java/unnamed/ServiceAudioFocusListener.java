/*
 * Audio focus listener that passes each focus change to the service's media player handler as
 * message 4, with the focus change code as arg1.
 */
package unnamed;

import android.media.AudioManager;

import com.music.player.mp3player.white.Service_mediaplay;

public final class ServiceAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	
	final Service_mediaplay service;

	public ServiceAudioFocusListener(Service_mediaplay service) {
		this.service = service;
	}
	@Override
	public final void onAudioFocusChange(int focusChange) {
		Service_mediaplay.getMediaplayerHandler(service).obtainMessage(4, focusChange, 0).sendToTarget();
	}
}
