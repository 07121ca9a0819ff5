/*
 * Shows a banner through the PubMatic OpenWrap banner view, backed by a Google Ad Manager event
 * handler, on top of the partner flow in AdsProvider. The constructor wires the event handler with
 * this object as its config listener and initializes the view. load starts the request through
 * onInitialLoad, the partners' answers release it in onAllPartnersLoaded, and configure fills the
 * request builder. The view listener shows or hides the view and its container and reports success
 * or failure to an optional AdsProviderListener. After one success, further load calls do nothing.
 */
package ba.klix.android.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import ba.klix.android.App;
import ba.klix.android.ads.types.AdsContentUrl;
import ba.klix.android.ads.types.AdsType;
import ba.klix.android.ads.types.AdsZone;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.Arrays;

public class BannerProvider
        extends AdsProvider<BannerProvider>
        implements DFPBannerEventHandler.DFPConfigListener {

    private static final String TAG = "BannerProvider";

    /**
     * Taken from the banner view rather than the activity, and used only to build the event
     * handler.
     */
    private final Context context;
    private final POBBannerView pobBannerView;
    private final View container;
    /**
     * Set to true on the first received ad and never reset, so from then on load returns before
     * any consent check or partner request.
     */
    private boolean fullyLoaded = false;
    private AdsProviderListener adsProviderListener;

    public BannerProvider(
            Activity activity,
            POBBannerView pobBannerView,
            View container,
            AdsZone adsZone,
            AdsContentUrl adsContentUrl
    ) {
        super(activity, AdsType.BANNER, adsZone, adsContentUrl);

        // Initialize fields
        this.context = pobBannerView.getContext();
        this.pobBannerView = pobBannerView;
        this.container = container;

        // Log initialization
        Log.d(TAG, "Initializing BannerProvider for AdsZone: " + adsZone.getUnitId());
        Log.d(TAG, "AdsZone UnitId: " + adsZone.getUnitId());
        Log.d(TAG, "AdsZone AdSize: " + Arrays.toString(adsZone.getAdSizes()));

        // Runs last because init reads adsZone and pobBannerView, which are both assigned above.
        init();
    }

    // ==================================================
    // Initialization
    // ==================================================
    private void init() {
        // Without ad sizes, no event handler is built and the view is not initialized, but the
        // constructor still returns normally.
        if (adsZone.getAdSizes() == null) {
            Log.w(TAG, "Ad sizes are null for AdsZone: " + adsZone.toString());
            return;
        }

        DFPBannerEventHandler dfpBannerEventHandler =
                new DFPBannerEventHandler(context, adsZone.getUnitId(), adsZone.getAdSizes());
        // Registering this object makes the handler call configure, where AdsProvider adds the
        // targeting and bids.
        dfpBannerEventHandler.setConfigListener(this);

        pobBannerView.init("PUBMATIC_PUBLISHER_ID", 5737, adsZone.getUnitId(), dfpBannerEventHandler);

        Log.d(TAG, "POBBannerView initialized for AdsZone: " + adsZone.toString());
    }


    // ==================================================
    // Loading Logic
    // ==================================================
    @Override
    public void load() {
        if (fullyLoaded) {
            Log.d(TAG, "Ad already fully loaded, skipping load.");
            return;
        }
        super.load();
        Log.d(TAG, "Starting to load ad for AdsZone: " + adsZone.toString());
    }

    @Override
    protected void onInitialLoad() {
        // Set listener before loading ad
        pobBannerView.setListener(new POBBannerView.POBBannerViewListener() {
            @Override
            public void onAdReceived(POBBannerView bannerView) {
                super.onAdReceived(bannerView);

                // The callback's view and the field are both made visible, together with the
                // container that the failure path hides.
                bannerView.setVisibility(View.VISIBLE);

                pobBannerView.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                fullyLoaded = true;

                Log.d(TAG, "Ad successfully loaded for AdsZone: " + adsZone);

                // The listener is optional; it receives true here and false on failure.
                if (adsProviderListener != null)
                    adsProviderListener.onAdsLoaded(true);
            }

            @Override
            public void onAdFailed(POBBannerView bannerView, POBError error) {
                super.onAdFailed(bannerView, error);

                bannerView.setVisibility(View.GONE);
                container.setVisibility(View.GONE);

                // Log the error details
                Log.w(TAG, "Failed to load ad for AdsZone: " + adsZone.toString() +
                        " - Error: " + error.getErrorMessage());
                Log.w(TAG, "POBError Code: " + error.getErrorCode());
                Log.w(TAG, "POBError Message: " + error.getErrorMessage());

                // Log AdsZone details
                Log.w(TAG, "AdsZone UnitId: " + adsZone.getUnitId());
                Log.w(TAG, "AdsZone AdSize: " + Arrays.toString(adsZone.getAdSizes()));

                if (adsProviderListener != null)
                    adsProviderListener.onAdsLoaded(false);
            }
        });

        Log.d(TAG, "Requesting ad load for AdsZone: " + adsZone.toString());
        // The request starts here, but it is only released by proceedToLoadAd in
        // onAllPartnersLoaded, after both partners have reported.
        pobBannerView.loadAd();
    }

    // ==================================================
    // Ads Permission Logic
    // ==================================================
    @Override
    protected boolean canShowAds() {
        // Check if Ads are disabled or user settings disable ads
        if (!App.instance.isShowAds() || !App.instance.prefs.getBoolean("adsOn", true)) {
            // Reached when the App-level switch is off or the adsOn preference is false; an unset
            // adsOn preference counts as on.
            Log.d(TAG, "Cannot show ads due to premium user settings or ads disabled.");
            return false;
        }

        // Check user consent via Didomi
        try {
            // Ads are allowed only when the consent SDK says no user status still needs
            // collecting: true here makes the method return false.
            boolean shouldCollect = Didomi.getInstance().shouldUserStatusBeCollected();
            if (shouldCollect)
                Log.d(TAG, "Cannot show ads, user consent is required.");

            return !shouldCollect;
        } catch (DidomiNotReadyException e) {
            // If the consent SDK has not finished starting, ads are not allowed for this load.
            Log.w(TAG, "Didomi not ready, cannot determine user consent status.");
            return false;
        }
    }

    // ==================================================
    // Partner Loaded Callback
    // ==================================================
    @Override
    protected void onAllPartnersLoaded() {
        Log.d(TAG, "All partners loaded, proceeding to load ad.");
        // Releases the request started in onInitialLoad, now that the targeting and bids are
        // stored.
        pobBannerView.proceedToLoadAd();
    }

    // ==================================================
    // Configuration
    // ==================================================
    @Override
    public void configure(
            AdManagerAdView adManagerAdView,
            AdManagerAdRequest.Builder adBuilder,
            POBBid pobBid
    ) {
        // Only the request builder is used; the ad view and the OpenWrap bid passed in are
        // ignored.
        super.configureAdBuilder(adBuilder);
        Log.d(TAG, "AdManagerAdView configured for AdsZone: " + adsZone.toString());
    }

    // ==================================================
    // Listener Setter
    // ==================================================
    public BannerProvider setListener(AdsProviderListener listener) {
        // Returns this so it chains after the inherited setters.
        this.adsProviderListener = listener;
        return this;
    }
}
