package com.felicanetworks.mfc;

import android.content.pm.PackageManager;

/**
 * PackageManager flags (API 33+) for reading a package's signing certificates. (An outlined helper
 * of the sign-in SDK, not part of the FeliCa SDK.)
 */
public final class PackageFlagsHelper {

    private PackageFlagsHelper() {
    }

    public static PackageManager.PackageInfoFlags signingInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }
}
