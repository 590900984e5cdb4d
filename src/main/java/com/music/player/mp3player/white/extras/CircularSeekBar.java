/*
 * Draws a grey ring, an arc that starts at the top and sweeps clockwise in proportion to progress
 * over max, and a dot at the arc's end. A touch turns its angle around the view's centre into
 * progress. The listener is told when tracking starts, on each change and when it stops.
 */
package com.music.player.mp3player.white.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round seek bar: progress runs clockwise from the top, and a touch sets it to the touched angle.
 */
public class CircularSeekBar extends View {

    /**
     * setMax neither clamps nor rescales progress; the next draw or touch uses the new max.
     */
    private int max = 100;
    private int progress;
    private OnCircularSeekBarChangeListener listener;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointer = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(Color.DKGRAY);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.parseColor("#FF4FC3F7"));
        pointer.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by the stroke width, which is also the dot's radius, so the stroke and
        // the dot stay inside the view; the oval is recomputed on every draw.
        float pad = track.getStrokeWidth();
        oval.set(pad, pad, getWidth() - pad, getHeight() - pad);
        canvas.drawArc(oval, 0, 360, false, track);
        // A max of 0 draws no sweep instead of dividing by zero; progress 25 of 100 sweeps 90
        // degrees.
        float sweep = max == 0 ? 0 : 360f * progress / max;
        // Canvas angles start at three o'clock, so -90 starts the arc at the top.
        canvas.drawArc(oval, -90, sweep, false, arc);
        // Subtracting 90 turns the sweep back into a canvas angle for placing the dot.
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle)),
                oval.centerY() + (float) (oval.height() / 2 * Math.sin(angle)), pad, pointer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 0 degrees is the top; the angle grows clockwise
        double degrees = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f)) + 90;
        // atan2 ranges from -180 to 180, so the sum runs from -90 to 270. A touch straight below
        // the centre gives 90 + 90 = 180, straight left gives 270, and the top-left quarter comes
        // out negative and is wrapped, so -45 becomes 315.
        if (degrees < 0) {
            degrees += 360;
        }
        switch (event.getAction()) {
            // No break: DOWN falls through into MOVE, so the first touch sets progress right after
            // start is reported.
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
            case MotionEvent.ACTION_MOVE:
                // 270 degrees with max 100 gives 75; angles just below 360 round up to max.
                progress = (int) Math.round(degrees / 360 * max);
                invalidate();
                if (listener != null) {
                    listener.onProgressChanged(this, progress, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        // Other actions, such as extra pointers, get View's default handling.
        return super.onTouchEvent(event);
    }

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }
}
