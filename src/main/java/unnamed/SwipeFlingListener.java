/*
 * Turns a fast rightward fling on a dragged list item into removal of that item.
 */
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.music.player.mp3player.white.extras.TuchInterceptr;

public final class SwipeFlingListener extends GestureDetector.SimpleOnGestureListener {
    final TuchInterceptr interceptor;

    public SwipeFlingListener(TuchInterceptr interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public final boolean onFling(MotionEvent downMotion, MotionEvent currentMotion, float velocityX, float velocityY) {
        // Without a drag in progress the fling is not consumed. With one, it is consumed whether
        // or not the item is removed.
        if (TuchInterceptr.getDragView(this.interceptor) == null) {
            return false;
        }
        // A fast fling ending in the right third of the view removes the item
        if (velocityX > 1000.0f) {
            Rect r = TuchInterceptr.getTempRect(this.interceptor);
            TuchInterceptr.getDragView(this.interceptor).getDrawingRect(r);
            // Uses integer math. A drawing rect ending at 300 gives 600 / 3 = 200, so the fling
            // must end past x = 200.
            if (currentMotion.getX() > ((float) ((r.right * 2) / 3))) {
                // Dragging stops before the remove listener gets the item's starting position, and
                // only then are the views reset.
                TuchInterceptr.stopDragging(this.interceptor);
                TuchInterceptr.getRemoveListener(this.interceptor).remove(TuchInterceptr.getFirstDragPos(this.interceptor));
                TuchInterceptr.resetViews(this.interceptor);
            }
        }
        return true;
    }
}
