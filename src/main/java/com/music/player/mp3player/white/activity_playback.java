package com.music.player.mp3player.white;

import android.app.Activity;

/**
 * The now-playing screen.
 */
public class activity_playback extends Activity {
}
