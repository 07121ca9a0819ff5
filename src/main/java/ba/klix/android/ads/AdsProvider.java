/*
 * Base for ad providers that run one ad request alongside two header-bidding partners and hold
 * that request until both partners have answered. load resets the partner flags and checks
 * canShowAds. It then lets the subclass create and start its ad object in onInitialLoad, and
 * starts the Amazon and Criteo handlers with this object as their listener. Each partner reports
 * through its own onDone overload, storing targeting or bids in shared fields, and the second
 * report calls onAllPartnersLoaded, where the subclass releases the request. configureAdBuilder
 * then copies the content URL, PPID, domain and partner targeting, theme and Criteo bids into the
 * request builder.
 */
package ba.klix.android.ads;

import android.app.Activity;
import android.util.Log;

import ba.klix.android.App;
import ba.klix.android.ads.partnerhandler.AmazonPublisherServiceRequestHandler;
import ba.klix.android.ads.partnerhandler.CriteoPartnerBidListener;
import ba.klix.android.ads.partnerhandler.CriteoPublisherRequestHandler;
import ba.klix.android.ads.partnerhandler.PartnerTargetListener;
import ba.klix.android.ads.types.AdsContentUrl;
import ba.klix.android.ads.types.AdsType;
import ba.klix.android.ads.types.AdsZone;

import com.criteo.publisher.Bid;
import com.criteo.publisher.Criteo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * T is the concrete subclass, so the setters return that type and chain with subclass methods: a
 * BannerProvider's setDomainTarget(...) still returns a BannerProvider, so setListener(...) can
 * follow it.
 */
public abstract class AdsProvider<T extends AdsProvider<T>>
        implements PartnerTargetListener, CriteoPartnerBidListener {

    private static final String TAG = "AdsProvider";

    private final Activity activity;
    private final AdsType adsType;
    protected final AdsZone adsZone;
    private final AdsContentUrl adsContentUrl;
    /**
     * Read once in the constructor. It stays null unless the application is an App whose profile
     * has a PPID, and configureAdBuilder skips it when it is null.
     */
    private String ppid;

    // Targeting and bid storage
    protected Map<String, List<String>> partnerTargeting;
    /**
     * Filled by the Criteo onDone with only the non-null bids; configureAdBuilder applies each of
     * them to the request builder.
     */
    protected final List<Bid> criteoBids = new ArrayList<>();
    /**
     * Single-value and multi-value custom targeting, set by callers through the chained setters.
     * Either may be null or empty, and then nothing is added for it.
     */
    protected Map<String, String> domainTarget;
    protected Map<String, List<String>> domainTargets;

    // Partner completion flags
    protected boolean amazonPartnerComplete = false;
    /**
     * Both flags are set back to false at the start of each load and set to true by the matching
     * onDone. onAllPartnersLoaded runs only once both are true.
     */
    protected boolean criteoPartnerComplete = false;

    protected AdsProvider(
            Activity activity,
            AdsType adsType,
            AdsZone adsZone,
            AdsContentUrl adsContentUrl
    ) {
        // The instanceof check guards the cast below, so a null activity or any other Application
        // type leaves ppid null.
        if (activity != null &&
                activity.getApplication() != null &&
                activity.getApplication() instanceof App) {

            App application = (App) activity.getApplication();
            if (application != null &&
                    application.myProfile != null &&
                    application.myProfile.getPpid() != null) {
                ppid = application.myProfile.getPpid();
            }
        }

        this.activity = activity;
        this.adsType = adsType;
        this.adsZone = adsZone;
        this.adsContentUrl = adsContentUrl;
    }

    // ==================================================
    // Initial Loading Entry Point
    // ==================================================
    public void load() {
        // Log the ads zone when initializing load

        Log.d(TAG, "Loading ads with zone: " + adsZone.getUnitId());

        // Reset both partners to incomplete
        setAllPartnersUnComplete();

        // Check if ads should be shown
        if (!canShowAds())
            return;

        // The ad object is set up and its request started first, so that partners answering at
        // once find it when they release the request.
        onInitialLoad();

        // Load ads based on type
        AmazonPublisherServiceRequestHandler amazon;
        CriteoPublisherRequestHandler criteo;
        // Each load builds fresh partner handlers for the zone.
        switch (adsType) {
            // Both ad types start the same two partners and differ only in the load call. An
            // AdsType without a case here starts no partner, so onAllPartnersLoaded is never
            // reached for it.
            case BANNER:
                amazon = new AmazonPublisherServiceRequestHandler(adsZone);
                amazon.loadBanner(this);
                criteo = new CriteoPublisherRequestHandler(adsZone);
                criteo.loadBanner(this);
                break;
            case INTERSTITIAL:
                amazon = new AmazonPublisherServiceRequestHandler(adsZone);
                amazon.loadInterstitial(this);
                criteo = new CriteoPublisherRequestHandler(adsZone);
                criteo.loadInterstitial(this);
                break;
        }
    }

    // ==================================================
    // Configure Ad Builders
    // ==================================================
    protected void configureAdBuilder(AdManagerAdRequest.Builder adBuilder) {
        // Content URL
        if (adsContentUrl != null && adsContentUrl.getUrl() != null)
            adBuilder.setContentUrl(adsContentUrl.getUrl());

        // PPID
        if (ppid != null) {
            adBuilder.setPublisherProvidedId(ppid);
            // Log the PPID
            Log.d(TAG, "Publisher Provided ID: " + ppid);
        }

        // Domain Target
        if (domainTarget != null && domainTarget.size() > 0) {
            // Entries with a null value are skipped. For example, {section=sport, tag=null} adds
            // only section=sport; the multi-value maps below follow the same rule.
            for (String key : domainTarget.keySet()) {
                String domainVal = domainTarget.get(key);
                if (domainVal != null) {
                    adBuilder.addCustomTargeting(key, domainVal);
                    // Log the custom target
                    Log.d(TAG, "Domain Targeting - Key: " + key + ", Value: " + domainVal);
                }
            }
        }

        // Domain Targets
        if (domainTargets != null && domainTargets.size() > 0) {
            for (String key : domainTargets.keySet()) {
                List<String> domainVal = domainTargets.get(key);
                if (domainVal != null) {
                    adBuilder.addCustomTargeting(key, domainVal);
                    // Log the custom targets
                    Log.d(TAG, "Domain Targets - Key: " + key + ", Values: " + domainVal);
                }
            }
        }

        // Partner Targeting
        if (partnerTargeting != null && partnerTargeting.size() > 0) {
            // This map was stored by the Amazon onDone and is the latest non-null map that partner
            // returned.
            for (String key : partnerTargeting.keySet()) {
                List<String> partVal = partnerTargeting.get(key);
                if (partVal != null) {
                    adBuilder.addCustomTargeting(key, partVal);
                    // Log the partner targeting
                    Log.d(TAG, "Partner Targeting - Key: " + key + ", Values: " + partVal);
                }
            }
        }

        // Theme & Platform
        adBuilder.addCustomTargeting("theme", isDarkMode() ? "dark" : "light");
        // The theme comes from isDarkMode: a stored darkMode of true gives theme=dark, while
        // false, unset or no activity gives light. The platform value is fixed.
        adBuilder.addCustomTargeting("Platform", "Android App");

        // Criteo Bids
        for (Bid bid : criteoBids) {
            if (bid == null)
                continue;

            // Each non-null bid is handed to the Criteo SDK singleton together with the same
            // builder.
            Criteo.getInstance().enrichAdObjectWithBid(adBuilder, bid);
            Log.d(TAG, "Criteo Bid added");
        }
    }

    // ==================================================
    // Partner Load Completion
    // ==================================================
    @Override
    public void onDone(Map<String, List<String>> targetingMap) {
        // The Amazon partner counts as finished even when the map is null, so missing targeting
        // does not hold the request. A null map keeps whatever targeting was stored before.
        amazonPartnerComplete = true;
        if (targetingMap != null)
            this.partnerTargeting = targetingMap;

        // Whichever of the two onDone overloads runs second triggers the subclass to release the
        // request.
        if (allPartnersComplete())
            onAllPartnersLoaded();
    }

    @Override
    public void onDone(Bid[] bids) {
        // A null array (no bid, or no Criteo unit) still completes the partner.
        criteoPartnerComplete = true;
        if (bids != null) {
            for (Bid bid : bids) {
                if (bid != null)
                    criteoBids.add(bid);
            }
        }

        if (allPartnersComplete())
            onAllPartnersLoaded();
    }

    // ==================================================
    // Utility Methods
    // ==================================================
    private boolean isDarkMode() {
        // Without an activity the result is always false; otherwise the app-wide darkMode
        // preference decides, and it defaults to false.
        if (activity == null)
            return false;

        return App.instance.prefs.getBoolean("darkMode", false);
    }

    private boolean allPartnersComplete() {
        return amazonPartnerComplete && criteoPartnerComplete;
    }

    private void setAllPartnersUnComplete() {
        amazonPartnerComplete = false;
        criteoPartnerComplete = false;
    }

    // ==================================================
    // Abstract Methods
    // ==================================================
    protected abstract boolean canShowAds();

    /**
     * Must create the ad object and start its request. It runs before any partner handler is
     * created.
     */
    protected abstract void onInitialLoad();

    /**
     * Called once both partners have reported for the current load; subclasses resume the held ad
     * request here.
     */
    protected abstract void onAllPartnersLoaded();

    // ==================================================
    // Public Methods
    // ==================================================
    public T setDomainTarget(Map<String, String> target) {
        domainTarget = target;
        // This unchecked cast holds as long as each subclass passes itself as T.
        return (T) this;
    }

    public T setDomainTargets(Map<String, List<String>> targets) {
        domainTargets = targets;
        return (T) this;
    }
}
