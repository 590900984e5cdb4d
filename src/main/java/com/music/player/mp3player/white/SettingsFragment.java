/*
 * Shows the same preferences XML inside Prefs1Fragment, hosted by a PreferenceActivity that
 * accepts only that fragment.
 */
package com.music.player.mp3player.white;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;

import com.kikoapps.maxmusicplayer.R;

import unnamed.PrefsFragmentClickListener;

/**
 * Hosts Prefs1Fragment, which activity_main asks for through EXTRA_SHOW_FRAGMENT.
 */
public class SettingsFragment extends PreferenceActivity {

	@Override
	protected boolean isValidFragment(String fragmentName) {
		// Only this class name is allowed; a PreferenceActivity refuses to instantiate any other
		// fragment named in its launch intent.
		return Prefs1Fragment.class.getName().equals(fragmentName);
	}

	public static class Prefs1Fragment extends PreferenceFragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.preferences);
			// The close entry gets PrefsFragmentClickListener, which receives the fragment rather
			// than the activity.
			findPreference("close").setOnPreferenceClickListener(new PrefsFragmentClickListener(this));
		}
	}
}
