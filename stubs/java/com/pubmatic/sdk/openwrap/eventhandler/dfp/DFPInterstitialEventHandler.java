/**
 * Stand-in for the PubMatic OpenWrap DFP event handler (not served by the registry here). On each
 * request it creates an AdManagerAdRequest.Builder, lets the config listener configure it, and
 * builds the request; with no ad server here the request is then dropped.
 */
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitialEvent;

public class DFPInterstitialEventHandler implements POBInterstitialEvent {

    private static final String TAG = "DFPInterstitialHandler";

    private final String adUnitId;
    private DFPConfigListener configListener;

    public DFPInterstitialEventHandler(@NonNull Context context, @NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setConfigListener(DFPConfigListener configListener) {
        this.configListener = configListener;
    }

    @Override
    public void requestAd(@Nullable POBBid bid) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (configListener != null) {
            configListener.configure(builder, bid);
        }
        AdManagerAdRequest request = builder.build();
        Log.d(TAG, "Request for " + adUnitId + " targeting " + request.getCustomTargeting()
                + ": no ad to give");
    }

    public interface DFPConfigListener {
        void configure(@NonNull AdManagerAdRequest.Builder builder, @Nullable POBBid bid);
    }
}
