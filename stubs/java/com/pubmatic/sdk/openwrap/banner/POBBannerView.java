/**
 * Stand-in for the PubMatic OpenWrap SDK (not served by the registry here): the banner view layouts
 * inflate. An ad service with no ad to give: loadAd marks a request started; proceedToLoadAd (after
 * init and loadAd) makes the Ad Manager request through the event handler once per loadAd, then
 * reports onAdFailed with NO_ADS_AVAILABLE on the main thread.
 */
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.POBError;

public class POBBannerView extends FrameLayout {

    private POBBannerEvent event;
    private POBBannerViewListener listener;
    private boolean loadStarted;

    public POBBannerView(@NonNull Context context) {
        super(context);
    }

    public POBBannerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(@NonNull String pubId, int profileId, @NonNull String adUnitId,
                     @NonNull POBBannerEvent event) {
        this.event = event;
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadStarted = true;
    }

    public void proceedToLoadAd() {
        if (!loadStarted || event == null) {
            return;
        }
        loadStarted = false;
        event.requestAd(null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailed(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available"));
            }
        });
    }

    public static class POBBannerViewListener {

        public void onAdReceived(@NonNull POBBannerView view) {
        }

        public void onAdFailed(@NonNull POBBannerView view, @NonNull POBError error) {
        }
    }
}
