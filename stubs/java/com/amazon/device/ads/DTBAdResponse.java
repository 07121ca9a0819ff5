/** Stand-in for Amazon Publisher Services (not served by the registry here): a bid response; none is ever made here. */
package com.amazon.device.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DTBAdResponse {

    /** Ad Manager custom targeting for the bid; empty, since a stand-in response carries no bid. */
    public Map<String, List<String>> getDefaultDisplayAdsRequestCustomParams() {
        return Collections.emptyMap();
    }
}
