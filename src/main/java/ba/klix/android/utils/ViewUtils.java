/*
 * Helpers for views: a dp-to-pixel conversion using the system display density, a toolbar fix
 * applied only below KitKat, and height animations that show or hide a view. expand and collapse
 * each start a 200 ms Animation whose applyTransformation sets the layout height on every frame
 * and then requests layout. At the final frame the height goes back to WRAP_CONTENT, so the view
 * is no longer pinned to a fixed pixel height.
 */
package ba.klix.android.utils;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.google.android.material.appbar.AppBarLayout;

public class ViewUtils {

    /**
     * Rounds to the nearest pixel. At density 2.625, 10 dp is 26.25 and becomes 26. The density
     * comes from the system resources, not from any one activity's configuration.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Before KitKat a scrolling toolbar leaves gaps, so there it stays put and its drop shadow
     * (which may be null) is hidden.
     */
    public static void disableToolbarScrollingPreKitKat(View toolbar, View dropShadow) {
        // From KitKat on, nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // Only AppBarLayout children carry scroll flags. Setting 0 clears all of them, so the
        // toolbar stops scrolling away, and any other params are left as they are.
        if (params instanceof AppBarLayout.LayoutParams) {
            ((AppBarLayout.LayoutParams) params).setScrollFlags(0);
        }
        if (dropShadow != null) {
            dropShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the view, growing it from no height to its wrapped height.
     */
    public static void expand(final View view) {
        // Measures at the parent's exact width with unbounded height to learn the wrapped height
        // before anything is shown. This needs the parent to be laid out already, or the width is
        // 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Starts at a single pixel, so the view becomes visible with almost no height.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With a targetHeight of 300, the frame at 0.5 sets 150.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }
        };
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view to no height, and then hides it (GONE).
     */
    public static void collapse(final View view) {
        // Takes the last measured height, so the view must have been laid out.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // An initialHeight of 300 at 0.25 gives 300 - 75 = 225.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        animation.setDuration(200);
        view.startAnimation(animation);
    }
}
