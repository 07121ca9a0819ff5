/*
 * Makes a ViewPager wrap its content: without an exact height, every attached, visible page is
 * measured at its natural height and the pager is pinned to the tallest one plus padding.
 */
package ba.klix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that, unless the layout fixes its height, is as tall as its tallest attached page.
 */
public class AutoHeightViewPager extends ViewPager {

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height from the layout is used as given.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Gone pages take no space, so they are skipped.
                if (child.getVisibility() == GONE) continue;
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding,
                        child.getLayoutParams().width);
                // An unspecified height lets each page report its natural height.
                child.measure(childWidthSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
            int height = tallest + getPaddingTop() + getPaddingBottom();
            // An AT_MOST bound caps the result: a tallest page of 300 with 20 padding under
            // AT_MOST 280 gives 280.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // Passed as EXACTLY so ViewPager's own measure keeps this height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
