package com.music.player.mp3player.white;

import android.preference.PreferenceActivity;

/**
 * The settings for systems older than API 11.
 */
public class SettingsActivity extends PreferenceActivity {
}
