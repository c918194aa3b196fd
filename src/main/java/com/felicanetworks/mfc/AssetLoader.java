package com.felicanetworks.mfc;

import android.content.pm.PackageManager;

/**
 * PackageManager flag objects (API 33+) that the sign-in SDK and the schedule-memo look-up pass to
 * package queries. (An outlined helper of the app, not part of the FeliCa SDK.)
 */
public final class AssetLoader {

    private AssetLoader() {
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static PackageManager.PackageInfoFlags signingPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }

    public static PackageManager.PackageInfoFlags signingInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
