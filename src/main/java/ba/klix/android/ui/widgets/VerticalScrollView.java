/*
 * A NestedScrollView that declines to take over gestures that are mostly horizontal, leaving them
 * to its children. While a move is in progress, it pauses the attached SwipeRefreshLayout.
 * Movement is summed from ACTION_DOWN across each ACTION_MOVE.
 */
package ba.klix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalScrollView extends NestedScrollView {
    public SwipeRefreshLayout swipeRefreshLayout;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float xDistance, yDistance, lastX, lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if(swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(false);
                final float curX = ev.getX();
                final float curY = ev.getY();
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // For example, moves of (10, 3) and then (5, 4) give an xDistance of 15 against a
                // yDistance of 7, so the event is not intercepted and refresh stays disabled.
                if (xDistance > yDistance)
                    return false;
                // vertical movement: fall through and re-enable refresh
            default:
                if(swipeRefreshLayout != null) swipeRefreshLayout.setEnabled(true);
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
