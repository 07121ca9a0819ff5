/*
 * Callback that receives partner custom targeting key-values for a display ad request, or null
 * when the partner supplied none.
 */
package ba.klix.android.ads.partnerhandler;

import java.util.List;
import java.util.Map;

@FunctionalInterface
public interface PartnerTargetListener {
    void onDone(Map<String, List<String>> customTargeting);
}
