// Stands in for the app's outlined API-33 helper class "a_2" that the first commit places under the FeliCa SDK
// package (com.felicanetworks.mfc); no library serves it. Its members build the PackageManager flag objects of
// Android 13+ (with the same flags as the callers' pre-13 branches) and register back callbacks.
package com.felicanetworks.mfc;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class a_2 {

    private a_2() {
    }

    /** Application info with its meta-data (for loadXmlMetaData). */
    public static PackageManager.ApplicationInfoFlags d() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    /** Application info, no extra flags. */
    public static PackageManager.ApplicationInfoFlags q() {
        return PackageManager.ApplicationInfoFlags.of(0);
    }

    /** Activity queries, no extra flags. */
    public static PackageManager.ResolveInfoFlags f() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    /** Package info, no extra flags. */
    public static PackageManager.PackageInfoFlags w() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    /** Package info, no extra flags. */
    public static PackageManager.PackageInfoFlags r() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    /** Registers a back callback at the default priority (a second outline of the same call). */
    public static void B(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        y(dispatcher, callback);
    }

    /** Registers a back callback at the default priority. */
    public static void y(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
