/** Stand-in for the PubMatic OpenWrap SDK (not served by the registry here): the interstitial event handler type POBInterstitial routes the ad-server request through. */
package com.pubmatic.sdk.openwrap.interstitial;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.openwrap.core.POBBid;

public interface POBInterstitialEvent {
    /** Makes the ad-server request; bid is null here since no bid is ever won. */
    void requestAd(@Nullable POBBid bid);
}
