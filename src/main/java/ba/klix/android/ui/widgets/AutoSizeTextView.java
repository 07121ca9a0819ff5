package ba.klix.android.ui.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shrinks its text size, never below {@link #MIN_TEXT_SIZE_SP} sp, until the text
 * fits its width within its max lines (and its height, when that is bounded). The text size from
 * the layout or from setTextSize is the largest size used; shorter text grows back up to it.
 */
public class AutoSizeTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 8f;

    /** Largest text size in px: the one the layout or code asked for. */
    private float maxTextSize;
    /** Smallest text size in px. */
    private float minTextSize;
    private final TextPaint testPaint = new TextPaint();

    public AutoSizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maxTextSize = getTextSize();
        minTextSize = Math.min(maxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
    }

    /**
     * Sets the largest size; the shown size may be smaller when the text does not fit.
     */
    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        minTextSize = Math.min(maxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        super.setTextSize(unit, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView skips a new measure when the box keeps its size, so ask for one to refit.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Guard against the superclass constructor measuring before init() ran.
        if (maxTextSize > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int availableWidth = MeasureSpec.getSize(widthMeasureSpec)
                    - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int availableHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? Integer.MAX_VALUE
                    : MeasureSpec.getSize(heightMeasureSpec)
                            - getCompoundPaddingTop() - getCompoundPaddingBottom();
            float size = fittingTextSize(availableWidth, availableHeight);
            if (size != getTextSize()) {
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The largest size between min and max (to about half a pixel) at which the shown text fits.
     */
    private float fittingTextSize(int availableWidth, int availableHeight) {
        CharSequence text = getText();
        TransformationMethod method = getTransformationMethod();
        if (method != null && text != null) {
            text = method.getTransformation(text, this);
        }
        if (TextUtils.isEmpty(text) || availableWidth <= 0) {
            return maxTextSize;
        }
        if (fits(text, maxTextSize, availableWidth, availableHeight)) {
            return maxTextSize;
        }
        float low = minTextSize;
        float high = maxTextSize;
        while (high - low > 0.5f) {
            float mid = (low + high) / 2f;
            if (fits(text, mid, availableWidth, availableHeight)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private boolean fits(CharSequence text, float size, int availableWidth, int availableHeight) {
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        int maxLines = getMaxLines();
        if (maxLines == 1) {
            return testPaint.measureText(text, 0, text.length()) <= availableWidth;
        }
        Layout layout = makeLayout(text, availableWidth);
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        return layout.getHeight() <= availableHeight;
    }

    @SuppressWarnings("deprecation")
    private Layout makeLayout(CharSequence text, int width) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return StaticLayout.Builder.obtain(text, 0, text.length(), testPaint, width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
        }
        return new StaticLayout(text, testPaint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
