package ba.klix.android.jobsPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can page forward on its own every few seconds, going back to the first page after
 * the last. Manual paging with goToPreviousPage / goToNextPage wraps around the same way.
 */
public class AnimatedScrollViewPager extends ViewPager {
    private static final long SCROLL_INTERVAL_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            goToNextPage();
            handler.postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };
    /** Whether the automatic paging is on; it only runs while the view is attached. */
    private boolean scrolling;

    public AnimatedScrollViewPager(Context context) {
        super(context);
    }

    public AnimatedScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts paging forward every few seconds, the first step one interval from now. Calling it
     * again restarts the interval.
     */
    public void startScrollingAnimation() {
        scrolling = true;
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, SCROLL_INTERVAL_MS);
    }

    /**
     * Stops the automatic paging.
     */
    public void removeScrollingAnimation() {
        scrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    /**
     * Moves one page back, from the first page to the last.
     */
    public void goToPreviousPage() {
        int count = pageCount();
        if (count < 2) return;
        int current = getCurrentItem();
        setCurrentItem(current <= 0 ? count - 1 : current - 1, true);
    }

    /**
     * Moves one page forward, from the last page to the first.
     */
    public void goToNextPage() {
        int count = pageCount();
        if (count < 2) return;
        int current = getCurrentItem();
        setCurrentItem(current >= count - 1 ? 0 : current + 1, true);
    }

    private int pageCount() {
        PagerAdapter adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            handler.removeCallbacks(scrollRunnable);
            handler.postDelayed(scrollRunnable, SCROLL_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the main-thread Handler from holding and paging a view that is off screen.
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
