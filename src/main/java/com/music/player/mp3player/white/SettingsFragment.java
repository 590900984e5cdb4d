package com.music.player.mp3player.white;

import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

/**
 * Hosts Prefs1Fragment, which activity_main asks for through EXTRA_SHOW_FRAGMENT.
 */
public class SettingsFragment extends PreferenceActivity {

	@Override
	protected boolean isValidFragment(String fragmentName) {
		return Prefs1Fragment.class.getName().equals(fragmentName);
	}

	public static class Prefs1Fragment extends PreferenceFragment {
	}
}
