/*
 * Preference click listener that closes SettingsActivity and returns true, telling the preference
 * framework the click was handled.
 */
package unnamed;

import android.preference.Preference;

import com.music.player.mp3player.white.SettingsActivity;

public final class SettingsFinishClickListener implements Preference.OnPreferenceClickListener {
	
	final SettingsActivity activity;

	public SettingsFinishClickListener(SettingsActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onPreferenceClick(Preference preference) {
		activity.finish();
		return true;
	}
}
