/*
 * Maps package names to trusted-home info objects and answers whether a package is listed and
 * whether it is installed and trusted. loadInformations puts one DHomeInfo in the map, keyed by
 * its own package name, attaches a DHomeDbAccess to it, and sets the flag that isloaded reports.
 */
package com.ixvano.android.mascot.aom.homeinfo;

import android.content.Context;

import java.util.HashMap;

public class TrustedHomeInformations extends HashMap<String, AbsTrustedHomeInfo> {
    private boolean mIsLoaded;

    public TrustedHomeInformations() {
        this.mIsLoaded = false;
    }

    public final boolean isExistInfoInMap(String packageName) {
        try {
            AbsTrustedHomeInfo info = get(packageName);
            return info != null;
        } catch (NullLookupException e) {
            return false;
        }
    }

    public final boolean isInstalledAndTrusted(Context context, String packageName) {
        try {
            AbsTrustedHomeInfo info = get(packageName);
            if (info == null) {
                return false;
            }
            // A package with no entry counts as untrusted; otherwise the stored entry decides,
            // using the given context.
            return info.isInstalledAndTrusted(context);
        } catch (NullLookupException e) {
            return false;
        }
    }

    public final boolean isloaded() {
        return this.mIsLoaded;
    }

    public final void loadInformations(Context context) {
        DHomeInfo di = new DHomeInfo(context);
        put(di.getPackageName(), di);
        di.setDbAccess(new DHomeDbAccess(context));
        this.mIsLoaded = true;
    }
}
