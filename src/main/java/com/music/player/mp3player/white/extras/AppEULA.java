package com.music.player.mp3player.white.extras;

import android.app.Activity;

public class AppEULA {

    public AppEULA(Activity activity, String title, String text) {
    }

    public static Activity getActivity(AppEULA eula) {
        return null;
    }

    public void show() {
    }
}
