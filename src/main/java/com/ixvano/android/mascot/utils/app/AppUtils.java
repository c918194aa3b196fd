package com.ixvano.android.mascot.utils.app;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.ixvano.android.mascot.configs.VoiceAgentConfig;

import java.io.Serializable;

/**
 * Facts about the app and the device it runs on: versions, install kind, signatures, home app,
 * the permissions the app needs and how it was started.
 */
public final class AppUtils {

    /** How a screen was started (carried as an extra of the start intent). */
    public enum Trigger {
        VOICE_ASSIST,
        TOP_SCHEME,
        TIMER_NOTIFICATION,
        SIMPLE_VOICE_AGENT_SCHEME,
        VOICE_COMMAND,
        UNKNOWN,
        RESIDENT_NOTIFICATION_MIC,
        RESIDENT_NOTIFICATION_ASSIST,
        MASCOT_VOICE_COMMAND,
        MASCOT,
        ACTION_MINUS_ONE_MASCOT,
        MICRO_CLICK,
        CHARA_CLICK,
        BLUETOOTH_CLICK,
        INTENT_PACKAGE_CLICK
    }

    /** Location permission held by the app. */
    public enum LocationPermissionState {
        PERMISSION_NONE,
        PERMISSION_FINE,
        PERMISSION_COARSE
    }

    /** Home app package that AOSP's contacts app uses. */
    private static final String AOSP_CONTACTS_PACKAGE = "com.android.contacts";

    private AppUtils() {
    }

    // ---- start trigger ----

    /** The trigger the start intent carries; else judged by its action. */
    public static Trigger getTrigger(Context context, Intent intent) {
        if (intent == null) {
            return Trigger.UNKNOWN;
        }
        Bundle extras;
        try {
            extras = intent.getExtras();
        } catch (RuntimeException e) {
            extras = null;
        }
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof Trigger) {
                    return (Trigger) value;
                }
            }
        }
        String action = intent.getAction();
        if (Intent.ACTION_ASSIST.equals(action)) {
            return Trigger.VOICE_ASSIST;
        }
        if (Intent.ACTION_VOICE_COMMAND.equals(action)) {
            return Trigger.VOICE_COMMAND;
        }
        return Trigger.UNKNOWN;
    }

    // ---- versions ----

    /** Version code of this app, as text. */
    public static String getCurrentVersion(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return info == null ? "0" : String.valueOf(info.getLongVersionCode());
    }

    /** Version name of this app. */
    public static String getCurrentVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, context.getPackageName());
        return (info == null || info.versionName == null) ? "" : info.versionName;
    }

    /** Version code of an installed app, -1 when it is not installed. */
    public static int getApplicationVersion(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName);
        return info == null ? -1 : (int) info.getLongVersionCode();
    }

    /**
     * Compares a dotted version with the one required.
     *
     * @return -1 when the version can't be read, 0 when it is older than required, 1 otherwise
     */
    public static int compareVersion(String version, String required) {
        if (version == null || version.isEmpty()) {
            return -1;
        }
        String[] have = version.split("\\.");
        String[] need = required == null ? new String[0] : required.split("\\.");
        try {
            for (int i = 0; i < Math.max(have.length, need.length); i++) {
                int h = i < have.length ? Integer.parseInt(have[i].replaceAll("\\D.*$", "")) : 0;
                int n = i < need.length ? Integer.parseInt(need[i].replaceAll("\\D.*$", "")) : 0;
                if (h != n) {
                    return h < n ? 0 : 1;
                }
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return 1;
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // ---- install kind ----

    /** Installed with the system image. */
    public static boolean isPreinApplication(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** The carrier's pre-installed build: a system app holding the privileged phone-state permission. */
    public static boolean isDocomoAddonApplication(Context context) {
        return isPreinApplication(context) && isGrantedPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE");
    }

    /** Runs in the private space profile (Android 15). */
    public static boolean isPrivateSpace(Context context) {
        if (Build.VERSION.SDK_INT < 35) {
            return false;
        }
        UserManager um = context.getSystemService(UserManager.class);
        return um != null && um.isPrivateProfile();
    }

    /** Same signing certificate as this app. */
    public static boolean isSameSignature(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        return pm.checkSignatures(context.getPackageName(), packageName) == PackageManager.SIGNATURE_MATCH;
    }

    /** Package of the default home app, or null. */
    public static String getDefaultHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return info.activityInfo.packageName;
    }

    /** The contacts app is AOSP's. */
    public static boolean isPhoneBookAospVersion(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && AOSP_CONTACTS_PACKAGE.equals(info.activityInfo.packageName);
    }

    // ---- licence and permissions ----

    /** The user agreed to the terms at first start. */
    public static boolean isAgreedFirstLicense(Context context) {
        return VoiceAgentConfig.getInstance(context.getApplicationContext()).getAgreement();
    }

    /** Permissions the app can't work without. */
    public static String[] getMandatoryPermissions(Context context) {
        return new String[] {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.READ_CONTACTS
        };
    }

    /** Permissions for the network user data (the line's phone state). */
    public static String[] getNwudPermissions(Context context) {
        return new String[] {Manifest.permission.READ_PHONE_STATE};
    }

    public static boolean isGrantedPermission(Context context, String permission) {
        return permission != null && !permission.isEmpty()
                && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, String[] permissions) {
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (!isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGrantedRequiredPermissions(Context context) {
        return isGrantedRequiredPermissions(context, false);
    }

    /**
     * @param withExactAlarm also require the exact-alarm permission
     */
    public static boolean isGrantedRequiredPermissions(Context context, boolean withExactAlarm) {
        for (String permission : getMandatoryPermissions(context)) {
            if (Manifest.permission.READ_PHONE_STATE.equals(permission) && isPrivilegedOrNumbers(context)) {
                continue;
            }
            if (!isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return !withExactAlarm || isEnableScheduleExactAlarm(context);
    }

    public static boolean isGrantedRequiredPermissionsWithExactAlarm(Context context) {
        return isGrantedRequiredPermissions(context, true);
    }

    public static boolean isGrantedPermissionReadPhoneState(Context context) {
        return isGrantedPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean isGrantedPermissionReadPhoneStateOrNumbers(Context context) {
        return isGrantedPermissionReadPhoneState(context)
                || isGrantedPermission(context, Manifest.permission.READ_PHONE_NUMBERS);
    }

    /** Holds the privileged phone-state permission or the phone-numbers permission. */
    public static boolean isPrivilegedOrNumbers(Context context) {
        return isGrantedPermission(context, "android.permission.READ_PRIVILEGED_PHONE_STATE")
                || isGrantedPermission(context, Manifest.permission.READ_PHONE_NUMBERS);
    }

    public static boolean isGrantedPermissionAccessBackgroundLocation(Context context) {
        return isGrantedPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public static LocationPermissionState getLocationPermissionState(Context context) {
        if (isGrantedPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return LocationPermissionState.PERMISSION_FINE;
        }
        if (isGrantedPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return LocationPermissionState.PERMISSION_COARSE;
        }
        return LocationPermissionState.PERMISSION_NONE;
    }

    /** Exact alarms may be set (always before Android 12). */
    public static boolean isEnableScheduleExactAlarm(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        AlarmManager am = context.getSystemService(AlarmManager.class);
        return am != null && am.canScheduleExactAlarms();
    }

    /** May draw over other apps. */
    public static boolean isEnabledSystemAlertWindow(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
