package ba.klix.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Toolbar title that shows a category logo. A change of logo can fade the old one out and the
 * new one in; setting the logo already shown (or already on its way in) does nothing.
 */
public class AnimatedTitle extends AppCompatImageView {
    private static final long FADE_DURATION_MS = 150;

    /** The logo shown or being faded in; 0 before the first call. */
    private int titleRes;

    public AnimatedTitle(Context context) {
        super(context);
    }

    public AnimatedTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the drawable drawableRes, fading it in when animate is true. context resolves the
     * drawable (an Activity gives its theme); null falls back to the view's own context.
     */
    public void setTitleImage(int drawableRes, boolean animate, Context context) {
        if (drawableRes == titleRes) return;
        final boolean hadImage = titleRes != 0 && getDrawable() != null;
        titleRes = drawableRes;
        final Context resContext = context != null ? context : getContext();

        animate().cancel();
        if (!animate) {
            setAlpha(1f);
            showImage(resContext, drawableRes);
            return;
        }
        if (hadImage) {
            // Fade the old logo out from wherever it is, then the new one in.
            animate().alpha(0f)
                    .setDuration(FADE_DURATION_MS)
                    .withEndAction(() -> {
                        showImage(resContext, drawableRes);
                        animate().alpha(1f).setDuration(FADE_DURATION_MS);
                    });
        } else {
            setAlpha(0f);
            showImage(resContext, drawableRes);
            animate().alpha(1f).setDuration(FADE_DURATION_MS);
        }
    }

    private void showImage(Context context, int drawableRes) {
        setImageDrawable(drawableRes != 0 ? AppCompatResources.getDrawable(context, drawableRes) : null);
    }
}
