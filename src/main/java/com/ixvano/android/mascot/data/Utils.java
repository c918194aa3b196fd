/*
 * Reads the subscriber identity of the device's SIM from the platform telephony service through
 * the given Context.
 */
package com.ixvano.android.mascot.data;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Utilsライブラリ.
 *
 */
public final class Utils {

    /**
     * IMSIを返却する.
     * @param context 呼び出し元context
     * @return IMSI
     */
    public static String getIMSI(final Context context) {
        TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telMgr.getSubscriberId();
    }
}
