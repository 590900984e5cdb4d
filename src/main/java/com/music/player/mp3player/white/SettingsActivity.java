/*
 * Shows the preferences from R.xml.preferences and wires the "close" entry to
 * SettingsFinishClickListener.
 */
package com.music.player.mp3player.white;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.kikoapps.maxmusicplayer.R;

import unnamed.SettingsFinishClickListener;

/**
 * The settings for systems older than API 11.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		// findPreference returns null if the XML has no "close" key, so the resource must define
		// it.
		findPreference("close").setOnPreferenceClickListener(new SettingsFinishClickListener(this));
	}
}
