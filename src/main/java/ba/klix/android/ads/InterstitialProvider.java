/*
 * Loads and shows a full-screen interstitial through the PubMatic OpenWrap interstitial with a
 * Google Ad Manager event handler, using the partner flow in AdsProvider. Each onInitialLoad
 * builds a new interstitial and listener and starts its request. onAllPartnersLoaded releases that
 * request, and configure lets AdsProvider fill the request builder. When an ad arrives, the app is
 * asked whether an interstitial may be shown now; the ad is shown only if the answer is yes and
 * the optional fragment is still added.
 */
package ba.klix.android.ads;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import ba.klix.android.App;
import ba.klix.android.ads.types.AdsContentUrl;
import ba.klix.android.ads.types.AdsType;
import ba.klix.android.ads.types.AdsZone;
import ba.klix.android.utils.LoggerService;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPInterstitialEventHandler;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

public class InterstitialProvider
        extends AdsProvider<InterstitialProvider>
        implements DFPInterstitialEventHandler.DFPConfigListener {

    /**
     * Replaced on every load, and null until a load first gets past canShowAds.
     */
    private POBInterstitial pobInterstitial;
    /**
     * An optional gate for showing; null means no fragment check is made.
     */
    private Fragment fragment;
    /**
     * Kept here because the superclass field is private; both the event handler and the
     * interstitial are built on it.
     */
    private final Activity activity;

    public InterstitialProvider(
            AdsZone adsZone,
            AdsContentUrl adsContentUrl,
            Activity activity
    ) {
        super(activity, AdsType.INTERSTITIAL, adsZone, adsContentUrl);

        this.activity = activity;
    }

    // ==================================================
    // Initialization
    // ==================================================
    private POBInterstitial init() {
        DFPInterstitialEventHandler dfpInterstitialEventHandler =
                new DFPInterstitialEventHandler(
                        activity,
                        adsZone.getUnitId()
                );
        // This object becomes the config listener, so the handler's request goes through
        // configure.
        dfpInterstitialEventHandler.setConfigListener(this);

        return new POBInterstitial(
                activity,
                "PUBMATIC_PUBLISHER_ID",
                5737,
                adsZone.getUnitId(),
                dfpInterstitialEventHandler
        );
    }

    // ==================================================
    // Loading Logic
    // ==================================================
    @Override
    protected void onInitialLoad() {
        // A new interstitial is built on each load, so every load starts with its own object and
        // listener.
        pobInterstitial = init();
        pobInterstitial.setListener(new POBInterstitial.POBInterstitialListener() {
            @Override
            public void onAdReceived(POBInterstitial pobInterstitial) {
                super.onAdReceived(pobInterstitial);

                LoggerService.log("InterstitialProvider", "Interstitial is received");

                // The app's answer arrives through a callback, and isAdded is checked at that
                // moment, so a fragment removed in the meantime blocks showing.
                App.canShowInterstitialAd(canBeShowed -> {
                    try {
                        LoggerService.log("InterstitialProvider", "Interstitial can be showed: " + canBeShowed);
                        if (canBeShowed && (fragment == null || fragment.isAdded())) {
                            LoggerService.log("InterstitialProvider", "Showing...");

                            pobInterstitial.show();
                        }
                    } catch (Exception ignored) {
                        // Any exception from the show path is logged and dropped, and the ad stays
                        // unshown.
                        LoggerService.log("InterstitialProvider", "Interstitial error when showing.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(POBInterstitial pobInterstitial, POBError error) {
                super.onAdFailedToLoad(pobInterstitial, error);

                // A failure is only logged; nothing is notified and nothing retries.
                LoggerService.log("InterstitialProvider", "Interstitial failed to load: " + error.getErrorMessage());
            }
        });

        pobInterstitial.loadAd();
    }

    // ==================================================
    // Ads Permission Logic
    // ==================================================
    @Override
    protected boolean canShowAds() {
        // Both the App switch and the adsOn preference, which defaults to on, must allow ads.
        if (!(App.instance.isShowAds() && App.instance.prefs.getBoolean("adsOn", true)))
            return false;

        try {
            boolean shouldUserStatusBeCollected =
                    Didomi.getInstance().shouldUserStatusBeCollected();

            // Consent that still has to be collected blocks ads, and so does a consent SDK that is
            // not ready.
            return !shouldUserStatusBeCollected;
        } catch (DidomiNotReadyException ignored) {
            return false;
        }
    }

    // ==================================================
    // Partner Loaded Callback
    // ==================================================
    @Override
    protected void onAllPartnersLoaded() {
        // Guards against a call arriving before any interstitial exists for this object.
        if (pobInterstitial == null)
            return;

        pobInterstitial.proceedToLoadAd();
    }

    // ==================================================
    // Configuration
    // ==================================================
    @Override
    public void configure(AdManagerAdRequest.Builder adBuilder, POBBid pobBid) {
        // The OpenWrap bid is ignored; only the shared targeting and Criteo bids are applied.
        super.configureAdBuilder(adBuilder);
    }

    // ==================================================
    // Fragment Setter
    // ==================================================
    public InterstitialProvider setFragment(Fragment fragment) {
        // Returns this for chaining; passing null removes the fragment check.
        this.fragment = fragment;
        return this;
    }

    // ==================================================
    // Listener
    // ==================================================
    public interface ICanShowInterstitial {
        /**
         * A single-method callback that takes a yes/no answer, so it can be written as a lambda.
         */
        void execute(boolean canShow);
    }
}
