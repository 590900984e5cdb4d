package com.music.player.mp3player.white.extras;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class TuchInterceptr extends ListView {

    public TuchInterceptr(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Rect getTempRect(TuchInterceptr list) {
        return null;
    }

    public static RemoveListener getRemoveListener(TuchInterceptr list) {
        return null;
    }

    public static View getDragView(TuchInterceptr list) {
        return null;
    }

    public static int getFirstDragPos(TuchInterceptr list) {
        return 0;
    }

    public static void resetViews(TuchInterceptr list) {
    }

    public static void stopDragging(TuchInterceptr list) {
    }

    public interface RemoveListener {
        void remove(int which);
    }
}
