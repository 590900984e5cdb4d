/*
 * Image view whose measured height is forced to equal its measured width, so it lays out as a
 * square.
 */
package com.music.player.mp3player.white.extras;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Set a square layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width from the normal measurement is reused for the height, and heightMeasureSpec is
        // ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
