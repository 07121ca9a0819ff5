/** Stand-in for the Google Mobile Ads SDK (not served by the registry here): an Ad Manager banner view; it never shows an ad. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class AdManagerAdView extends FrameLayout {

    public AdManagerAdView(@NonNull Context context) {
        super(context);
    }
}
