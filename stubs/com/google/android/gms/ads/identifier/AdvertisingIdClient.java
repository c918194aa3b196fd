// Stand-in for Google Play services' advertising-id client (com.google.android.gms:play-services-ads-identifier),
// which no registry serves. Without Play services there is no advertising ID: the lookup answers as a device
// whose user limited ad tracking (no ID), and refuses the main thread as the real client does.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws java.io.IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
        }
        return new Info(null, true);
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
