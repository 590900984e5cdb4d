/*
 * Shows the given title and text in a dialog that back presses and outside touches cannot close,
 * its one button handled by EulaDismissClick built with this instance. Before showing, it fixes
 * the activity's requested orientation to the one now in use.
 */
package com.music.player.mp3player.white.extras;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.kikoapps.maxmusicplayer.R;

import unnamed.EulaDismissClick;

/**
 * A licence text in a dialog. The screen keeps its orientation until the dismiss button closes it.
 */
public class AppEULA {

    private final Activity activity;
    private final String title;
    private final String text;

    public AppEULA(Activity activity, String title, String text) {
        this.activity = activity;
        this.title = title;
        this.text = text;
    }

    /**
     * Lets code that holds only an AppEULA reach the activity it was built with.
     */
    public static Activity getActivity(AppEULA eula) {
        return eula.activity;
    }

    public void show() {
        // Landscape stays landscape; any other current orientation locks to portrait.
        activity.setRequestedOrientation(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.dismiss, new EulaDismissClick(this))
                .show();
    }
}
