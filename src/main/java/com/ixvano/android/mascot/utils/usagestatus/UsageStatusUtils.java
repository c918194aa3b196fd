/*
 * Reports whether the app holds an app-op permission and lets callers follow changes to it.
 * isUsageAccessEnabled asks the AppOpsManager for the op's mode for this app's uid and package.
 * When the mode is the default, it falls back to a permission check. startWatchingMode registers
 * an AppOpsManager listener: when the op changes for this package, it recomputes the state through
 * isUsageAccessEnabled and passes it to the caller's callback. The listener it returns is the
 * handle stopWatchingMode needs, so callers must keep it between the two calls.
 */
package com.ixvano.android.mascot.utils.usagestatus;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public final class UsageStatusUtils {
    private static final String CLASS_NAME = "";
    private static final String TAG = "";

    private UsageStatusUtils() {

    }

    /**
     * Result by mode: MODE_ALLOWED gives true. MODE_DEFAULT gives true only when checkPermission
     * reports PERMISSION_GRANTED for this process's pid and uid. Every other mode, such as
     * MODE_IGNORED or MODE_ERRORED, gives false.
     */
    public static boolean isUsageAccessEnabled(Context context) {
        // The uid and package name from the app's own ApplicationInfo identify which app the op is
        // checked for.
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        int seed = TimerTextHelper.insert();
        Object systemService = context.getSystemService(TimerTextHelper.insert(seed * 5 % seed != 0
                ? TimerTextHelper.insert("", 104) : "", 140));
        AppOpsManager manager;
        if (Integer.parseInt("") != 0) {
            manager = null;
        } else {
            manager = (AppOpsManager) systemService;
        }
        int mode;
        // From Q onward unsafeCheckOpNoThrow is used, and before that checkOpNoThrow. Both report
        // a mode instead of throwing when the op is denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int opSeed = TimerTextHelper.insert();
            mode = manager.unsafeCheckOpNoThrow(TimerTextHelper.insert(opSeed * 5 % opSeed != 0
                    ? XorStringDecoder.lastIndexOf(25, "")
                    : "", 122), applicationInfo.uid, applicationInfo.packageName);
        } else {
            int opSeed = TimerTextHelper.insert();
            mode = manager.checkOpNoThrow(TimerTextHelper.insert(opSeed * 2 % opSeed != 0
                    ? TimerTextHelper.insert("", 73)
                    : "", 67), applicationInfo.uid, applicationInfo.packageName);
        }
        // granted stays true only on the MODE_ALLOWED path. For example, MODE_IGNORED skips the
        // inner branch and reaches the assignment to false.
        boolean granted = true;
        if (mode != AppOpsManager.MODE_ALLOWED) {
            // MODE_DEFAULT falls back to the permission check
            if (mode == AppOpsManager.MODE_DEFAULT) {
                int permissionSeed = TimerTextHelper.insert();
                if (context.checkPermission(TimerTextHelper.insert(permissionSeed * 4 % permissionSeed != 0
                        ? XorStringDecoder.lastIndexOf(7, "")
                        : "", 513), android.os.Process.myPid(),
                        android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    return granted;
                }
            }
            granted = false;
        }
        return granted;
    }

    /**
     * Each call registers a new listener for this package. Changes for other packages or other ops
     * are filtered out again inside onOpChanged.
     */
    public static AppOpsManager.OnOpChangedListener startWatchingMode(
            final Context context,
            final OnUsageAccessChangedListener listener) {

        int seed = TimerTextHelper.insert();
        final AppOpsManager manager =
                (AppOpsManager) context.getSystemService(TimerTextHelper.insert(seed * 4
                        % seed != 0 ? XorStringDecoder.lastIndexOf(21, "") : "", 90));
        final AppOpsManager.OnOpChangedListener opListener = new AppOpsManager.OnOpChangedListener() {

            @Override
            public void onOpChanged(final String op, final String packageName) {
                int opSeed;
                int divisor;
                int key;
                if (Integer.parseInt("") != 0) {
                    opSeed = 1;
                    divisor = 1;
                    key = 1;
                } else {
                    opSeed = XorStringDecoder.lastIndexOf();
                    key = 1485;
                    divisor = opSeed;
                }
                if (XorStringDecoder.lastIndexOf(key,
                        opSeed * 5 % divisor == 0 ? ""
                        : XorStringDecoder.lastIndexOf(9, "")).equals(op)
                        && context.getPackageName().equals(packageName)) {

                    // The state is read fresh rather than inferred from the callback arguments, so
                    // the listener gets the same answer isUsageAccessEnabled would give.
                    final boolean enabled = UsageStatusUtils.isUsageAccessEnabled(context);

                    // A null listener is accepted: the op is still watched, but nothing is
                    // notified until stopWatchingMode is called.
                    if (listener != null) {
                        listener.onUsageAccessChanged(enabled);
                    }
                }
            }
        };
        int watchSeed = TimerTextHelper.insert();
        manager.startWatchingMode(TimerTextHelper.insert(watchSeed * 3 % watchSeed == 0 ? ""
                : TimerTextHelper.insert("", 3), 3),
                context.getPackageName(), opListener);

        // Returns the registration handle; if the caller drops it, the watch stays active with no
        // way to remove it through this class.
        return opListener;
    }

    /**
     * Unregisters a listener returned by startWatchingMode; a null listener does nothing.
     */
    public static void stopWatchingMode(
            final Context context,
            final AppOpsManager.OnOpChangedListener listener) {

        if (null != listener) {
            int seed = XorStringDecoder.lastIndexOf();
            final AppOpsManager manager = (AppOpsManager) context.getSystemService(
                    XorStringDecoder.lastIndexOf(525,
                            seed * 4 % seed != 0
                            ? XorStringDecoder.lastIndexOf(56, "")
                            : ""));
            manager.stopWatchingMode(listener);
        }
    }

    /**
     * Receives the value isUsageAccessEnabled returns at the moment a matching op change arrives.
     */
    public interface OnUsageAccessChangedListener {

        void onUsageAccessChanged(final boolean enabled);
    }
}
