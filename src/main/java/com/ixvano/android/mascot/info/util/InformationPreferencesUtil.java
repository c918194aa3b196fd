/*
 * Keeps a set of app values in one private SharedPreferences file: version strings, a registered
 * token, push and request identifiers, a token-check time, shown flags for two Google Play
 * services states, and today's schedule data. Every accessor first calls getPreferences, which
 * rejects a null Context and opens the file from the application context, so callers in any
 * component reach the same store. Readers return null, 0 or false when a key is absent. Writers
 * commit with apply(), which updates the in-memory values at once and writes to disk in the
 * background. Each key name is produced at call time by a TimerTextHelper or XorStringDecoder
 * decode call.
 */
package com.ixvano.android.mascot.info.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * Holds no state of its own; each call reopens the preferences through getPreferences, so the
 * methods can be called in any order.
 */
public class InformationPreferencesUtil {
    public static final String DATA_NAME					= "";
    private static final String CLASS_NAME						= "";

    public static final String KEY_MYDAIZ_VERSION				= "";
    public static final String KEY_LIVEUX_VERSION				= "";
    public static final String KEY_REGISTERED_TOKEN				= "";
    public static final String KEY_PUSH_ID						= "";
    public static final String KEY_REQUEST_ID					= "";
    public static final String KEY_PUSH_DATA_ID					= "";

    public static final String KEY_CHECK_TOKEN_TIME				= "";

    public static final String KEY_GOOGLE_PLAY_SERVICES_NOT_INSTALL_SHOWN		= "";
    public static final String KEY_GOOGLE_PLAY_SERVICES_INVALID_SHOWN			= "";

    public static final String KEY_TODAY_SCHEDULE_TIME				= "";
    public static final String KEY_TODAY_SCHEDULE_IS_RING			= "";
    public static final String KEY_TODAY_SCHEDULE_DEL_TIME			= "";
    public static final String KEY_RESIDENT_CONTENT_TIME				= "";

    /**
     * A NullPointerException raised while reading is turned into null, the same result as a
     * missing key, so a caller cannot tell the two apart. A null Context still fails with the
     * IllegalArgumentException from getPreferences, because only NullPointerException is caught
     * here.
     */
    public static String getRegisteredMydaizVersion(final Context aContext) {
        try {
            final SharedPreferences preferences = getPreferences(aContext);
            return preferences.getString(TimerTextHelper.decode("", 114), null);
        }
        catch (final NullPointerException ex) {
            return null;
        }
    }

    public static void putRegisteredMydaizVersion(final Context aContext, final String aVersion) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        // Because apply() updates memory before disk, a getter called right after this in the same
        // process already sees aVersion.
        editor.putString(XorStringDecoder.decode(157, ""), aVersion);//NOPMD
        editor.apply();
    }

    /**
     * Unlike the Mydaiz getter, no exception is caught, so any failure from getPreferences reaches
     * the caller.
     */
    public static String getRegisteredLiveuxVersion(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getString(TimerTextHelper.decode("", 121), null);
    }

    public static void putRegisteredLiveuxVersion(final Context aContext, final String aVersion) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putString(TimerTextHelper.decode("", -37), aVersion);//NOPMD
        editor.apply();
    }

    /**
     * Returns null until a token has been written or after clearInformationPreference has run.
     */
    public static String getRegisteredToken(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getString(TimerTextHelper.decode("", 375), null);
    }

    public static void putRegisteredToken(final Context aContext, final String aToken) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putString(TimerTextHelper.decode("", 209), aToken);//NOPMD
        editor.apply();
    }

    public static String getPushId(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getString(TimerTextHelper.decode("", 2107), null);
    }

    /**
     * Any NullPointerException while editing is swallowed, so the write is silently dropped. A
     * null Context is not covered, since getPreferences throws IllegalArgumentException instead.
     */
    public static void putPushId(final Context aContext, final String aPushId) {
        try {
            final SharedPreferences.Editor editor = getPreferences(aContext).edit();
            editor.putString(TimerTextHelper.decode("", 118), aPushId);//NOPMD
            editor.apply();
        }
        catch (final NullPointerException ex) {
            // 例外は無視する
        }
    }

    public static String getReqId(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getString(XorStringDecoder.decode(82, ""), null);
    }

    public static void putReqId(final Context aContext, final String aReqId) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putString(TimerTextHelper.decode("", 2475), aReqId);//NOPMD
        editor.apply();
    }

    public static String getPushDataId(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getString(XorStringDecoder.decode(527, ""), null);
    }

    public static void putPushDataId(final Context aContext, final String aDataid) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putString(TimerTextHelper.decode("", 481), aDataid);
        editor.apply();
    }

    /**
     * Defaults to 0 when no time has been stored. For example, the first read after install, or
     * after clearInformationPreference, yields 0.
     */
    public static long getCheckRegisterTokenTime(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getLong(TimerTextHelper.decode("", 54), 0);
    }

    /**
     * Stored as a long, so any value the caller passes, including 0 or a negative one, is kept
     * unchanged.
     */
    public static void putCheckRegisterTokenTime(final Context aContext, final long aTokenCheckTime) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putLong(XorStringDecoder.decode(-1, ""), aTokenCheckTime);//NOPMD
        editor.apply();
    }

    /**
     * Removes every entry in this file at once: versions, token, push and request IDs, the check
     * time, both shown flags and the schedule values. Reads made right after this call see the
     * empty state even before the disk write finishes.
     */
    public static void clearInformationPreference(final Context aContext) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.clear();//NOPMD
        editor.apply();
    }

    /**
     * Yields false until the matching put method stores true, so a check made before the first
     * display reads false.
     */
    public static boolean getGooglePlayServicesNotInstallShown(final Context aContext) {
	    final SharedPreferences preferences = getPreferences(aContext);
	    
	    return preferences.getBoolean(TimerTextHelper.decode("", -36), false);
    }

    public static void putGooglePlayServicesNotInstallShown(final Context aContext, final boolean value) {
	    final SharedPreferences.Editor editor = getPreferences(aContext).edit();
	    editor.putBoolean(TimerTextHelper.decode("", 483), value);
	    editor.apply();
    }

    public static boolean getGooglePlayServicesInvalidShown(final Context aContext) {
	    final SharedPreferences preferences = getPreferences(aContext);
	    
	    return preferences.getBoolean(TimerTextHelper.decode("", 6), false);
    }

    /**
     * Swallows a NullPointerException like putPushId does. In that case the flag stays at its old
     * value, and getGooglePlayServicesInvalidShown keeps returning it.
     */
    public static void putGooglePlayServicesInvalidShown(final Context aContext, final boolean value) {
	    try {
	        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
	        editor.putBoolean(TimerTextHelper.decode("", 55), value);
	        editor.apply();
        }
	    catch (final NullPointerException ex) {
	        // 例外は無視する
        }
    }

    /**
     * The time is kept as a caller-formatted String rather than a number, so any parsing is up to
     * the caller. The method returns null when nothing is stored.
     */
    public static String getTodayScheduleTime(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getString(TimerTextHelper.decode("", 459), null);
    }

    public static void putTodayScheduleTime(final Context aContext, final String aTime) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putString(XorStringDecoder.decode(1, ""), aTime);
        editor.apply();
    }

    /**
     * Defaults to false when no value has been written.
     */
    public static boolean getTodayScheduleIsRing(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getBoolean(XorStringDecoder.decode(2601, ""), false);
    }

    public static void putTodayScheduleIsRing(final Context aContext, final boolean aIsRing) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putBoolean(XorStringDecoder.decode(83, ""), aIsRing);//NOPMD
        editor.apply();
    }

    /**
     * Returns null when no delete time has been stored.
     */
    public static String getTodayScheduleDelTime(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getString(TimerTextHelper.decode("", 2565), null);
    }

    public static void putTodayScheduleDelTime(final Context aContext, final String aDelTime) {
        final SharedPreferences.Editor editor = getPreferences(aContext).edit();
        editor.putString(TimerTextHelper.decode("", -4), aDelTime);
        editor.apply();
    }

    /**
     * Defaults to 0 when no time has been stored.
     */
    public static long getResidentContentTime(final Context aContext) {
        final SharedPreferences preferences = getPreferences(aContext);
        return preferences.getLong(XorStringDecoder.decode(1053, ""), 0);

    }

    /**
     * A NullPointerException during the edit is ignored, leaving the previous time (or 0) in
     * place.
     */
    public static void putResidentContentTime(final Context aContext, final long aTime) {
        try {
            final SharedPreferences.Editor editor = getPreferences(aContext).edit();
            editor.putLong(TimerTextHelper.decode("", 75), aTime);//NOPMD
            editor.apply();
        }
        catch (final NullPointerException ex) {
            // Nop
        }
    }

    /**
     * Shared entry point for every accessor. A null Context is logged and then rejected with
     * IllegalArgumentException, so no accessor ever works on a null store.
     */
    public static SharedPreferences getPreferences(final Context aContext) {
        if (aContext == null) {
            MascotLog.error(TextUtils.concat(TimerTextHelper.decode("", 149),
                                             TimerTextHelper.decode("", -30)).toString());
            throw new IllegalArgumentException(TimerTextHelper.decode("", 197));
        }
        // Using the application context makes the result independent of which Activity or Service
        // passed its Context. MODE_PRIVATE limits the file to this app.
        final Context context = aContext.getApplicationContext();
        return context.getSharedPreferences( TimerTextHelper.decode("", 62), Context.MODE_PRIVATE );
    }

}
