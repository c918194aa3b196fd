/*
 * Builds the map of common HTTP header entries: the app's package name, its current version string
 * and a certification value returned by native code. The three key strings and the native
 * library's name are computed once in the static initializer, and the library is loaded there so
 * that aaa() is linked before any caller reaches it. getCertificateHeader checks the package with
 * the PackageManager before returning the map. getCertificationHeaderValue returns only the native
 * value.
 */
package com.ixvano.android.mascot.interactive.model.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.BackCallbackRegistry;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP common header provider.
 *
 */
public final class HttpHeaderCertification {
    /**
     * Header key for the version entry; NAME and INFO are the keys for the package name and the
     * native certification value.
     */
    private static final String VERSION;
    private static final String NAME;
    private static final String INFO;

    static {
        int seed = TimerTextHelper.seed();
        VERSION = TimerTextHelper.decode(seed * 3 % seed != 0 ? XorStringDecoder.decode(67, "") : "", 64);
        int seed1 = TimerTextHelper.seed();
        NAME = TimerTextHelper.decode(seed1 * 2 % seed1 == 0 ? "" : TimerTextHelper.decode("", 40), 5);
        int seed2 = TimerTextHelper.seed();
        INFO = TimerTextHelper.decode(seed2 * 5 % seed2 == 0 ? "" : XorStringDecoder.decode(112, ""), 61);
        int seed3 = TimerTextHelper.seed();
        // The native library is loaded during class initialization; if loading fails, the class
        // cannot initialize and none of its methods can be used.
        System.loadLibrary(TimerTextHelper.decode(seed3 * 3 % seed3 == 0 ? "" : TimerTextHelper.decode("", 44), 3));
    }

    private HttpHeaderCertification() {
        // not used.
    }

    /**
     * Return HTTP common header.
     *
     * @param context context
     * @return common HTTP header
     */
    public static Map<String, String> getCertificateHeader(Context context) {
        try {
            final String packageName = context.getPackageName();
            if (packageName == null) {
                return null;
            }
            Map<String, String> header = new HashMap<>();
            if (Integer.parseInt("") != 0) {
                header = null;
            } else {
                header.put(NAME, packageName);
            }
            // The lookup result is discarded, so the call serves only as a check. Before API 33 an
            // unknown package throws NameNotFoundException, which is caught below and makes the
            // method return null. From API 33 the query goes through SystemApiHelper with
            // BackCallbackRegistry's flags.
            if (Build.VERSION.SDK_INT < 33) {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            } else {
                SystemApiHelper.queryPackageInfo(context.getPackageManager(), packageName, BackCallbackRegistry.packageInfoFlags());
            }
            // A null or empty current version becomes an empty string, so the version key is still
            // put into the map.
            String version = "";
            String currentVersion = AppUtils.getCurrentVersion(context);
            if (!TextUtils.isEmpty(currentVersion)) {
                version = currentVersion;
            }
            header.put(VERSION, version);
            header.put(INFO, aaa());
            return header;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The certification value alone (the native library's), for callers that build their own header. */
    public static String getCertificationHeaderValue() {
        return aaa();
    }

    public static native String aaa();
}
