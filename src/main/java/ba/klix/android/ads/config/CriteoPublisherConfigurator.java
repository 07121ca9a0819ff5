/*
 * Registers the Criteo ad units the app uses with the Criteo SDK and initialises it. The units are
 * every banner unit from CriteoAdUnitType plus the single interstitial unit.
 */
package ba.klix.android.ads.config;

import android.app.Application;
import android.util.Log;

import ba.klix.android.ads.types.CriteoAdUnitType;

import com.criteo.publisher.Criteo;
import com.criteo.publisher.CriteoInitException;
import com.criteo.publisher.model.AdUnit;

import java.util.ArrayList;
import java.util.List;

public class CriteoPublisherConfigurator {
    private static final String TAG = "CriteoPublisherConf";

    public static void setup(Application application) {

        List<AdUnit> adUnits = new ArrayList<>();
        for (CriteoAdUnitType adUnitType : CriteoAdUnitType.values()) {
            adUnits.add(adUnitType.getBannerAdUnit());
        }
        // The interstitial unit is a static field, not an enum constant, so the loop above skips
        // it and it is added here on its own.
        adUnits.add(CriteoAdUnitType.C_INTERSTITIAL);
        try {
            new Criteo.Builder(application, "YOUR_CRITEO_PUBLISHER_ID")
                    .adUnits(adUnits)
                    .debugLogsEnabled(false)
                    .init();
        } catch (CriteoInitException e) {
            // A failed init is only logged. The request handlers call Criteo.getInstance(), which
            // depends on this init having run first.
            Log.e(TAG, "Error building Criteo: " + e.getMessage());
        }
    }
}
