package com.felicanetworks.mfc;

import android.content.pm.PackageManager;

/**
 * Default PackageManager flags (API 33+) for package look-ups. (An outlined helper of the sign-in
 * SDK, not part of the FeliCa SDK.)
 */
public final class PackageFlagsCompat {

    private PackageFlagsCompat() {
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
