package com.ixvano.android.mascot.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Checks the state of the account (ID manager) app on the device.
 */
public final class DocomoAccountAppValidator {

    /** Package of the account app. */
    static final String PACKAGE_NAME = "com.ixvano.android.idmanager";

    /** The account app is installed but disabled. */
    public static final int STATE_DISABLED = 0;
    /** The account app is not installed. */
    public static final int STATE_NOT_INSTALLED = 1;
    /** The account app is installed and enabled. */
    public static final int STATE_ENABLED = 2;

    private DocomoAccountAppValidator() {
    }

    /**
     * @return {@link #STATE_DISABLED}, {@link #STATE_NOT_INSTALLED} or {@link #STATE_ENABLED}
     */
    public static int checkDocomoAccount(Context context) {
        if (context == null) {
            return STATE_NOT_INSTALLED;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(PACKAGE_NAME, 0);
            return info.enabled ? STATE_ENABLED : STATE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return STATE_NOT_INSTALLED;
        }
    }

    /** Whether the account app can be used (installed and enabled). */
    public static boolean isValidDocomoAccountApp(Context context) {
        return checkDocomoAccount(context) == STATE_ENABLED;
    }
}
