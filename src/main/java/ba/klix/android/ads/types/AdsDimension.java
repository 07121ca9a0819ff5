package ba.klix.android.ads.types;

import com.google.android.gms.ads.AdSize;

import java.util.Arrays;
import java.util.List;

/**
 * One size a slot can show, with the Amazon slot and the Criteo units that bid for it (either may
 * be absent).
 */
public class AdsDimension {

    private final AdSize adSize;
    private final String amazonSlot;
    private final List<CriteoAdUnitType> criteoAdUnitTypes;

    public AdsDimension(int width, int height, String amazonSlot, CriteoAdUnitType... criteoAdUnitTypes) {
        this.adSize = new AdSize(width, height);
        this.amazonSlot = amazonSlot;
        this.criteoAdUnitTypes = criteoAdUnitTypes.length == 0 ? null : Arrays.asList(criteoAdUnitTypes);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public String getAmazonSlot() {
        return amazonSlot;
    }

    public List<CriteoAdUnitType> getCriteoAdUnitTypes() {
        return criteoAdUnitTypes;
    }
}
