/*
 * Keeps the colour as an HSV triple plus a separate alpha, and getColor combines them into an ARGB
 * int. onSizeChanged splits the content area into the square and a hue bar to its right. onDraw
 * paints both from the current hue, with a marker on each. Touches become clamped 0 to 1 fractions
 * that rewrite either the hue or the saturation and value. Each touch change, and each setColor
 * with callback true, redraws and reports getColor to the listener.
 */
package com.music.player.mp3player.white.colorpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks a colour by touch: saturation and value in the square on the left, hue in the bar on the
 * right.
 */
public class ColorPickerView extends View {

    /**
     * Hue in degrees from 0 to 360, saturation and value from 0 to 1; the view starts at white.
     */
    private final float[] hsv = {0f, 0f, 1f};
    /**
     * Touches never change alpha; only setColor does, and getColor puts it back on.
     */
    private int alpha = 0xFF;
    private OnColorChangedListener listener;
    private final RectF square = new RectF();
    private final RectF hueBar = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed on ACTION_DOWN, so a drag keeps editing the area it began in even when it crosses into
     * the other.
     */
    private boolean trackingHue;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marker.setStyle(Paint.Style.STROKE);
        marker.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        marker.setColor(Color.WHITE);
    }

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    public void setColor(int color, boolean callback) {
        // For example 0x80FF0000 gives alpha 0x80 and hsv {0, 1, 1}.
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float gap = 16 * getResources().getDisplayMetrics().density;
        float bar = 32 * getResources().getDisplayMetrics().density;
        // With density 2, width 400 and no padding, the square runs from 0 to 304 and the bar from
        // 336 to 400: a 32 dp bar after a 16 dp gap.
        square.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight() - bar - gap, h - getPaddingBottom());
        hueBar.set(square.right + gap, square.top, w - getPaddingRight(), square.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int hue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(0, square.top, 0, square.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(square.left, 0, square.right, 0, Color.WHITE, hue, Shader.TileMode.CLAMP);
        // Multiplying a top-to-bottom white-to-black gradient by a left-to-right white-to-hue one
        // leaves white at top left, the pure hue at top right and black along the bottom, so x is
        // saturation and y is inverted value.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(square, paint);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // i from 0 to 6 gives hues 360, 300 and so on down to 0 from top to bottom, the same
            // direction the touch code maps hue along the bar.
            hues[i] = Color.HSVToColor(new float[]{360f - 60f * i, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueBar.top, 0, hueBar.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueBar, paint);
        // The circle sits at saturation across and inverted value down, with a radius of four
        // stroke widths.
        canvas.drawCircle(square.left + hsv[1] * square.width(), square.top + (1f - hsv[2]) * square.height(),
                marker.getStrokeWidth() * 4, marker);
        float y = hueBar.top + (1f - hsv[0] / 360f) * hueBar.height();
        canvas.drawRect(hueBar.left, y - 2, hueBar.right, y + 2, marker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Anything right of the square, the gap included, picks the hue bar.
            trackingHue = x > square.right;
        } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return true;
        }
        if (trackingHue) {
            // A touch at the bar's top gives hue 360, at its middle 180 and at its bottom 0.
            hsv[0] = 360f * (1f - fraction(y, hueBar.top, hueBar.height()));
        } else {
            hsv[1] = fraction(x, square.left, square.width());
            hsv[2] = 1f - fraction(y, square.top, square.height());
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
        return true;
    }

    private static float fraction(float position, float start, float length) {
        // Positions outside the area clamp to its edges; y 250 in a range that starts at 50 with
        // length 400 gives 0.5.
        return Math.max(0f, Math.min(1f, (position - start) / length));
    }
}
