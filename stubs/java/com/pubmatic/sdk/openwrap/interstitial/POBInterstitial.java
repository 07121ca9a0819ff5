/**
 * Stand-in for the PubMatic OpenWrap SDK (not served by the registry here): an interstitial ad.
 * An ad service with no ad to give: loadAd marks a request started; proceedToLoadAd (after loadAd)
 * makes the Ad Manager request through the event handler once per loadAd, then reports
 * onAdFailedToLoad with NO_ADS_AVAILABLE on the main thread. show does nothing, as there is no ad.
 */
package com.pubmatic.sdk.openwrap.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.POBError;

public class POBInterstitial {

    private final POBInterstitialEvent event;
    private POBInterstitialListener listener;
    private boolean loadStarted;

    public POBInterstitial(@NonNull Context context, @NonNull String pubId, int profileId,
                           @NonNull String adUnitId, @NonNull POBInterstitialEvent event) {
        this.event = event;
    }

    public void setListener(POBInterstitialListener listener) {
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
                listener.onAdFailedToLoad(this, new POBError(POBError.NO_ADS_AVAILABLE, "No ads available"));
            }
        });
    }

    public void show() {
    }

    public static class POBInterstitialListener {

        public void onAdReceived(@NonNull POBInterstitial ad) {
        }

        public void onAdFailedToLoad(@NonNull POBInterstitial ad, @NonNull POBError error) {
        }
    }
}
