/*
 * Preference listener that hands each changed key to Service_mediaplay.handlePreferenceChange; the
 * SharedPreferences argument is not passed on.
 */
package unnamed;

import android.content.SharedPreferences;

import com.music.player.mp3player.white.Service_mediaplay;

public final class ServicePrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	final Service_mediaplay service;

	public ServicePrefsListener(Service_mediaplay service) {
		this.service = service;
	}
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		Service_mediaplay.handlePreferenceChange(service, key);
	}
}
