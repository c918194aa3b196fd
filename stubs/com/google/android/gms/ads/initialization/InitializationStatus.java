// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry serves. There is no ad
// network here: every ad request ends in onAdFailedToLoad with "no fill".
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    /** No mediation adapters are present. */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
