/*
 * Dialog preference that lets the user pick a timer length in seconds on a circular seek bar and
 * stores it as an int. The summary and the dialog text show the value in whole minutes, defaulting
 * to 30 minutes when nothing is stored. Dragging the bar updates a pending value, which is saved
 * only when the dialog closes with the positive button.
 */
package com.music.player.mp3player.white.extras;

import android.content.Context;
import android.content.res.Resources;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.kikoapps.maxmusicplayer.R;

public class Tmrsetngs extends DialogPreference implements CircularSeekBar.OnCircularSeekBarChangeListener {

    private TextView valueText;
    /**
     * Pending value in seconds; it is written to storage only in onDialogClosed.
     */
    private int timerSeconds;

    public Tmrsetngs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence getSummary() {
        // 1800 seconds is used when nothing has been saved; integer division drops leftover
        // seconds, so 1800 shows as 30.
        int seconds = getPersistedInt(30 * 60);
        Resources res = getContext().getResources();
        int minutes = seconds / 60;
        return minutes + " " + res.getString(R.string.minutes);

    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        valueText = (TextView)view.findViewById(R.id.mValueText);

        CircularSeekBar seekBar = (CircularSeekBar)view.findViewById(R.id.circularseek);
        // The bar runs from 0 to 1000, so its progress maps to a fraction of the timer range.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(this);
        timerSeconds = getPersistedInt(30 * 60);
        updateValueText();
    }

    private void updateValueText() {
        valueText.setText((this.timerSeconds / 60) + "\n " + this.getContext().getResources().getString(R.string.minutes));

    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult && this.shouldPersist()) {
            this.persistInt(timerSeconds);
            this.notifyChanged();
        }
    }

    @Override
    public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress 0 gives 60 seconds and 1000 gives 14400, which is 1 to 240 minutes;
            // progress 500 gives 7230 seconds, shown as 120 minutes.
            this.timerSeconds = (int) (seekBar.getProgress() / 1000.0F * 14340.0F) + 60;
            updateValueText();
        }
    }

    @Override
    public void onStartTrackingTouch(CircularSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(CircularSeekBar seekBar) {
    }
}
