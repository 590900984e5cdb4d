/*
 * Preference click listener that finishes the activity hosting the settings fragment and returns
 * true, so the click counts as handled.
 */
package unnamed;

import android.preference.Preference;

import com.music.player.mp3player.white.SettingsFragment.Prefs1Fragment;

public final class PrefsFragmentClickListener implements Preference.OnPreferenceClickListener {
	
	final Prefs1Fragment fragment;
	
	public PrefsFragmentClickListener(Prefs1Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		fragment.getActivity().finish();
		return true;
	}
}
