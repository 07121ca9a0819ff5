/**
 * Stand-in for the PubMatic OpenWrap DFP event handler (not served by the registry here). On each
 * request it creates an AdManagerAdView and an AdManagerAdRequest.Builder, lets the config listener
 * configure them, and builds the request; with no ad server here the request is then dropped.
 * LAST_REQUESTS is the stand-in's record for tests (the real handler has none): the last request
 * built for each ad unit id.
 */
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.openwrap.banner.POBBannerEvent;
import com.pubmatic.sdk.openwrap.core.POBBid;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DFPBannerEventHandler implements POBBannerEvent {

    private static final String TAG = "DFPBannerEventHandler";

    /** The stand-in's record for tests: ad unit id -> the last request built for it. */
    public static final Map<String, AdManagerAdRequest> LAST_REQUESTS = new ConcurrentHashMap<>();

    private final Context context;
    private final String adUnitId;
    private final AdSize[] sizes;
    private DFPConfigListener configListener;

    public DFPBannerEventHandler(@NonNull Context context, @NonNull String adUnitId,
                                 @NonNull AdSize... sizes) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.sizes = sizes;
    }

    public void setConfigListener(DFPConfigListener configListener) {
        this.configListener = configListener;
    }

    @Override
    public void requestAd(@Nullable POBBid bid) {
        AdManagerAdView view = new AdManagerAdView(context);
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        if (configListener != null) {
            configListener.configure(view, builder, bid);
        }
        AdManagerAdRequest request = builder.build();
        LAST_REQUESTS.put(adUnitId, request);
        Log.d(TAG, "Request for " + adUnitId + " " + Arrays.toString(sizes)
                + " targeting " + request.getCustomTargeting() + ": no ad to give");
    }

    public interface DFPConfigListener {
        void configure(@NonNull AdManagerAdView view, @NonNull AdManagerAdRequest.Builder builder,
                       @Nullable POBBid bid);
    }
}
