package ba.klix.android.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;

public class SpanUtils {

    /**
     * Makes the first occurrence of the target bold; without one the text stays as it is.
     */
    public static SpannableStringBuilder setBoldSpan(SpannableStringBuilder builder, String target) {
        int start = builder.toString().indexOf(target);
        if (start >= 0) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Makes the first occurrence of the target a link in the given colour that calls the listener.
     */
    public static SpannableStringBuilder setClickSpan(SpannableStringBuilder builder, String target, final int color,
                                                      final View.OnClickListener listener) {
        int start = builder.toString().indexOf(target);
        if (start >= 0) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    super.updateDrawState(paint);
                    paint.setColor(color);
                }
            }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
