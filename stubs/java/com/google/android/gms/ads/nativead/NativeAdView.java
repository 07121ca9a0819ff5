/** Stand-in for the Google Mobile Ads SDK (not served by the registry here): the native ad container layouts inflate. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class NativeAdView extends FrameLayout {

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
