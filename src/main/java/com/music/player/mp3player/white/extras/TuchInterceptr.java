/*
 * A down within grabWidth of the left edge on a row is intercepted: the row is drawn into a bitmap
 * shown by an ImageView, hidden, and its position recorded. While dragView is set, onTouchEvent
 * passes each event to a GestureDetector built with this list, follows the finger to a target row
 * and scrolls near the edges. UP or CANCEL ends the drag, reports a move on UP only, and unhides
 * the rows. dispatchDraw paints the picture above the children at the finger, and the static
 * helpers let code that holds the list read and end the drag.
 */
package com.music.player.mp3player.white.extras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import unnamed.SwipeFlingListener;

/**
 * A list whose rows are dragged by their left edge: dropped on another row they move there, flung
 * to the right they are removed.
 */
public class TuchInterceptr extends ListView {

    private final Rect tempRect = new Rect();
    private final GestureDetector gestureDetector;
    /**
     * 48 dp; also the size of the edge zone that starts scrolling and the distance of each scroll.
     */
    private final int grabWidth;
    private View dragView;
    /**
     * dragY is the finger's y and dragOffset its distance below the row's top; firstDragPos is the
     * adapter position picked up and dragPos the current target.
     */
    private int dragY, dragOffset, firstDragPos, dragPos;
    private DropListener dropListener;
    private RemoveListener removeListener;

    public TuchInterceptr(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new SwipeFlingListener(this));
        grabWidth = (int) (48 * getResources().getDisplayMetrics().density);
    }

    public static Rect getTempRect(TuchInterceptr list) {
        return list.tempRect;
    }

    public static RemoveListener getRemoveListener(TuchInterceptr list) {
        return list.removeListener;
    }

    public static View getDragView(TuchInterceptr list) {
        return list.dragView;
    }

    public static int getFirstDragPos(TuchInterceptr list) {
        return list.firstDragPos;
    }

    public static void resetViews(TuchInterceptr list) {
        // Every child is made visible, not only the row that was hidden.
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).setVisibility(VISIBLE);
        }
    }

    public static void stopDragging(TuchInterceptr list) {
        // With dragView null, onTouchEvent returns to the list's own handling and dispatchDraw
        // stops painting the picture.
        list.dragView = null;
        list.invalidate();
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
        // Falling back to the default keeps taps and scrolls outside the grab strip normal;
        // returning true below takes the gesture from the rows, so its later events come to
        // onTouchEvent.
        if (ev.getAction() != MotionEvent.ACTION_DOWN || ev.getX() > grabWidth || pos == INVALID_POSITION) {
            return super.onInterceptTouchEvent(ev);
        }
        // the row's picture follows the finger while the row itself leaves a gap
        View item = getChildAt(pos - getFirstVisiblePosition());
        // The adapter position minus the first visible position gave the child index; the picture
        // is the row's own size.
        Bitmap picture = Bitmap.createBitmap(item.getWidth(), item.getHeight(), Bitmap.Config.ARGB_8888);
        item.draw(new Canvas(picture));
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(picture);
        view.layout(0, 0, item.getWidth(), item.getHeight());
        item.setVisibility(INVISIBLE);
        dragView = view;
        dragY = (int) ev.getY();
        // A finger at y 130 on a row whose top is 100 gives an offset of 30, so the picture keeps
        // that grip point as it moves.
        dragOffset = dragY - item.getTop();
        firstDragPos = dragPos = pos;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragView == null) {
            return super.onTouchEvent(ev);
        }
        gestureDetector.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragY = (int) ev.getY();
            // Probing at the middle of the width finds the row under the finger whatever its x.
            int pos = pointToPosition(getWidth() / 2, dragY);
            if (pos != INVALID_POSITION) {
                dragPos = pos;
            } else if (getChildCount() > 0) {
                // Above the first child the target is the first visible row, below the last child
                // the last visible row; in a gap between rows the old target stays.
                dragPos = dragY < getChildAt(0).getTop() ? getFirstVisiblePosition()
                        : dragY > getChildAt(getChildCount() - 1).getBottom() ? getLastVisiblePosition() : dragPos;
            }
            // Within grabWidth of the top or bottom, each move scrolls by grabWidth over 100 ms,
            // upward near the top.
            if (dragY < grabWidth || dragY > getHeight() - grabWidth) {
                smoothScrollBy(dragY < grabWidth ? -grabWidth : grabWidth, 100);
            }
            invalidate();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // a fling that removed the row has already stopped the drag
            if (dragView != null) {
                stopDragging(this);
                // CANCEL, or an UP back at the starting position, ends the drag without a drop.
                if (ev.getAction() == MotionEvent.ACTION_UP && dragPos != firstDragPos && dropListener != null) {
                    dropListener.drop(firstDragPos, dragPos);
                }
                resetViews(this);
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragView != null) {
            canvas.save();
            // Drawing after the children puts the picture on top; the translation places its top
            // at dragY minus dragOffset, and restore undoes it.
            canvas.translate(0, dragY - dragOffset);
            dragView.draw(canvas);
            canvas.restore();
        }
    }

    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }
}
