/*
 * Turns a long press on an image view into repeated callbacks to a RepeatListener, each reporting
 * how long the press has lasted. performLongClick stamps the start time and posts a runnable.
 * Releasing the touch, or the Enter or D-pad center key, cancels that runnable and sends a final
 * callback with count -1. lastPressTime doubles as the in-progress flag, where zero means no long
 * press is active, and the static helpers expose the interval and fire a non-final repeat from
 * outside the class.
 */
package com.music.player.mp3player.white.extras;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import unnamed.AutoRepeatRunnable;

public class RepeatingImageButton extends ImageView {

    /**
     * Elapsed-realtime start of the current long press; it is reset to 0 on release so a second
     * release sends no further final callback.
     */
    private long lastPressTime;
    /**
     * Repeat interval in milliseconds, 500 until setRepeatListener replaces it, and read through
     * getRepeatInterval.
     */
    private long repeatInterval = 500;
    /**
     * Counts the non-final callbacks within one press; the listener receives the value before it
     * is incremented.
     */
    private int repeatCount;
    private RepeatListener repeatListener;
    private Runnable repeatRunnable = new AutoRepeatRunnable(this);

    public RepeatingImageButton(Context context) {
        this(context, null);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    /**
     * Focusable so that keys reach onKeyDown and onKeyUp, and long-clickable so that
     * performLongClick is invoked.
     */
    public RepeatingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setLongClickable(true);
    }

    public void setRepeatListener(RepeatListener l, long interval) {
        repeatListener = l;
        repeatInterval = interval;
    }

    @Override
    public boolean performLongClick() {
        // The runnable is posted instead of run directly, and returning true consumes the long
        // click.
        lastPressTime = SystemClock.elapsedRealtime();
        repeatCount = 0;
        post(repeatRunnable);

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {

            // Removing the callbacks first stops any further posted repeats before the final one
            // is sent.
            removeCallbacks(repeatRunnable);
            if (lastPressTime != 0) {
                dispatchRepeat(true);
                lastPressTime = 0;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean r = false;
        switch (keyCode) {
            // Enter and D-pad center are always reported as handled, whatever the superclass
            // returns.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                super.onKeyDown(keyCode, event);
                r = true;
                break;
            default:
                r = super.onKeyDown(keyCode, event);
                break;
        }
        return r;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                removeCallbacks(repeatRunnable);
                if (lastPressTime != 0) {
                    dispatchRepeat(true);
                    lastPressTime = 0;
                }
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    public static long getRepeatInterval(RepeatingImageButton repeatingImageButton) {
        return repeatingImageButton.repeatInterval;
    }

    public static void repeatNow(RepeatingImageButton repeatingImageButton) {
        repeatingImageButton.dispatchRepeat(false);
    }

    /**
     * Duration is measured from the press start: a press at 1000 ms released at 2500 ms elapsed
     * gives 1500 with count -1, while intermediate calls pass 0, 1, 2 and so on.
     */
    private void dispatchRepeat(boolean done) {
        long now = SystemClock.elapsedRealtime();
        if (repeatListener != null) {
            repeatListener.onRepeat(this, now - lastPressTime, done ? -1 : repeatCount++);
        }
    }

    /**
     * Interface definition for a callback to be invoked when the repeat
     * count changes for a auto-repeat button.
     */
    public interface RepeatListener {

        /**
         * @param view The view that is being pressed
         * @param duration The current press duration, in milliseconds
         * @param repeatcount The number of repeats thus far for the current long press
         */
        public void onRepeat(View view, long duration, int repeatcount);
    }
}
