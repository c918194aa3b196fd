package com.ixvano.android.mascot.applogger;

import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

/**
 * Switch of the app logger dialog (a tool for tests): it is available outside the production environment only.
 */
public final class AppLoggerUtils {

    private AppLoggerUtils() {
    }

    public static boolean enableAppLogger() {
        return !NetworkEnvironment.isProductionEnvironment();
    }
}
