package com.music.player.mp3.player.cut.mp3trimmer;

import android.app.Activity;

public class AudioOptions extends Activity {
}
