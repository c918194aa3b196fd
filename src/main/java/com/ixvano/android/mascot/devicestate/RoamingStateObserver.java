/*
 * Keeps one shared instance that answers whether the device's network is roaming, reading
 * TelephonyManager on each call.
 */
package com.ixvano.android.mascot.devicestate;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Tells whether the device is roaming (international roaming stops the network-using functions).
 */
public final class RoamingStateObserver {

    private static RoamingStateObserver sInstance;

    private Context mContext;

    private RoamingStateObserver(Context context) {
        // Holds the application context when there is one, so the singleton keeps no activity
        // alive; the first call needs a non-null context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized RoamingStateObserver getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RoamingStateObserver(context);
        } else if (context != null) {
            // Later non-null contexts replace the stored one.
            sInstance.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return sInstance;
    }

    /**
     * @return true while the network of the device is roaming.
     */
    public boolean isRoaming() {
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // No telephony service and a missing permission both count as not roaming.
        if (telephonyManager == null) {
            return false;
        }
        try {
            return telephonyManager.isNetworkRoaming();
        } catch (SecurityException e) {
            return false;
        }
    }
}
