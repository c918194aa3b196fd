/*
 * Persists per-alarm data in one SharedPreferences file under device-protected storage: execution
 * time text, early-alarm ring time, factor text, push info, and whether the early-alarm tap log
 * was already written. Each kind of data is one JSON object stored as a single string entry, whose
 * keys are alarm ids turned into strings by String.valueOf. Public getters parse that object into
 * a HashMap and pick one id. Setters and deleters read the whole map, change one entry and write
 * the whole JSON text back through setAlarmPreference. getAlarmPreference and setAlarmPreference
 * only touch preference keys that pass their hash-and-equals check. migrateAlarmPreference moves
 * the preference file into device-protected storage.
 */
package com.ixvano.android.mascot.alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores alarm related values as JSON maps keyed by alarm id in device protected preferences.
 */
class AlarmPreference {

    private static final String CLASS = "";

    private static final String KEY_ALARM_EXECUTED_TIME = "";
    private static final String KEY_EARLY_ALARM_ALREADY_OUTPUT_TAP_LOG = "";
    private static final String KEY_EARLY_ALARM_FACTOR = "";
    private static final String KEY_EARLY_ALARM_PUSH_INFO = "";
    private static final String KEY_EARLY_ALARM_RING_TIME = "";
    private static final String ALARM_PREF = "";
    private static final boolean DEBUG = false;

    /**
     * All members are static, so an instance carries no state; callers use the static methods
     * directly.
     */
    public AlarmPreference() {
    }

    /**
     * Removes one alarm's execution time by rewriting the whole stored map without that id. If
     * nothing is stored yet, getAlarmExecuteTimeMap returns null and nothing is written, so
     * deleting an unknown id never creates an empty entry.
     */
    public static void deleteAlarmExecuteTime(Context context, int alarmId) {
        int seed = TimerTextHelper.seed();
        String encoded = seed * 3 % seed == 0 ? ""
                : TimerTextHelper.decode("", 107);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 138);
        }
        // A parse failure inside the map reader yields an empty or partial map, not null. Deleting
        // from it then overwrites the stored text with only the entries that parsed.
        HashMap<String, CharSequence> alarms = getAlarmExecuteTimeMap(context);
        if (alarms != null) {
            alarms.remove(String.valueOf(alarmId));
            // JSONObject(Map) turns each CharSequence value into a JSON string, so a map with id 4
            // becomes text like {"4":"..."}.
            JSONObject json = new JSONObject(alarms);
            int keySeed = TimerTextHelper.seed();
            setAlarmPreference(context,
                    TimerTextHelper.decode(keySeed * 5 % keySeed != 0
                    ? TimerTextHelper.decode("", 105) : "", -3),
                    json.toString());
        }
    }

    /**
     * Removes one alarm's push info. It is called only from deleteFactor, and it always goes on to
     * clear the tap-log flag for the same id, even when no push info map exists.
     */
    private static void deleteAlarmPushInfo(Context context, int alarmId) {
        int seed;
        if (Integer.parseInt("") != 0) {
            seed = 1;
        } else {
            seed = XorStringDecoder.seed();
        }
        XorStringDecoder.decode(1,
                seed * 3 % seed == 0 ? ""
                : XorStringDecoder.decode(93, ""));
        HashMap<String, AlarmPushInfo> alarms = getAlarmPushInfoMap(context);
        if (alarms != null) {
            alarms.remove(String.valueOf(alarmId));
            // Gson serializes the map because the AlarmPushInfo values are objects.
            // getAlarmPushInfoMap reads each nested object back as text and hands it to GsonUtils.
            String json = (Integer.parseInt("") != 0 ? null : new Gson()).toJson(alarms);
            int keySeed = XorStringDecoder.seed();
            setAlarmPreference(context,
                    XorStringDecoder.decode(9,
                    keySeed * 5 % keySeed == 0 ? ""
                    : TimerTextHelper.decode("", 82)), json);
        }

        // This runs outside the null check, so the tap-log flag is cleared whether or not push
        // info was stored.
        deleteEarlyAlarmAlreadyOutputTapLog(context, alarmId);
    }

    /**
     * Removes the tap-log flag for one alarm. If no flag map is stored, nothing is written.
     */
    private static void deleteEarlyAlarmAlreadyOutputTapLog(Context context, int alarmId) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            divisor = seed;
            shift = 4;
        }
        XorStringDecoder.decode(shift,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.decode(93, ""));
        HashMap<String, Boolean> alarms = getEarlyAlarmAlreadyOutputTapLogMap(context);
        if (alarms != null) {
            alarms.remove(String.valueOf(alarmId));
            JSONObject json = new JSONObject(alarms);
            int keySeed = XorStringDecoder.seed();
            setAlarmPreference(context,
                    XorStringDecoder.decode(575,
                    keySeed * 3 % keySeed == 0
                    ? ""
                    : TimerTextHelper.decode("", 65)),
                    json.toString());
        }
    }

    /**
     * Removes one early-alarm ring time by rewriting the stored id-to-text map without that id. No
     * map stored means no write.
     */
    public static void deleteEarlyAlarmRingTime(Context context, int alarmId) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 131;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.decode(18, ""));
        HashMap<String, String> earlyAlarmRingTimes = getEarlyAlarmRingTimeMap(context);
        if (earlyAlarmRingTimes != null) {
            earlyAlarmRingTimes.remove(String.valueOf(alarmId));
            JSONObject json = new JSONObject(earlyAlarmRingTimes);
            int keySeed = XorStringDecoder.seed();
            setAlarmPreference(context,
                    XorStringDecoder.decode(1431,
                    keySeed * 2 % keySeed == 0 ? ""
                    : TimerTextHelper.decode("", 122)), json.toString());
        }
    }

    /**
     * Removes the factor for one alarm. When a factor map exists, it also clears that alarm's push
     * info, and through deleteAlarmPushInfo its tap-log flag. One call therefore clears three
     * stores, but only if a factor map was stored.
     */
    public static void deleteFactor(Context context, int alarmId) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 4;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 2 % divisor != 0 ? XorStringDecoder.decode(1, "")
                : "");
        HashMap<String, String> alarms = getFactorMap(context);
        if (alarms != null) {
            alarms.remove(String.valueOf(alarmId));
            JSONObject json = new JSONObject(alarms);
            int keySeed = XorStringDecoder.seed();
            setAlarmPreference(context,
                    XorStringDecoder.decode(-63,
                    keySeed * 3 % keySeed != 0 ? TimerTextHelper.decode("", 79)
                    : ""), json.toString());

            // Cascading deletes sit inside the null check: an alarm with no stored factor map
            // keeps its push info and tap-log flag.
            deleteAlarmPushInfo(context, alarmId);
        }
    }

    /**
     * Looks up the stored execution time for one alarm id. It returns "" when nothing is stored at
     * all, and null when a map exists but has no entry for this id.
     */
    public static CharSequence getAlarmExecuteTime(Context context, int alarmId) {
        int seed = TimerTextHelper.seed();
        String encoded = seed * 2 % seed != 0 ? TimerTextHelper.decode("", 89)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 875);
        }
        // The "" default survives only when the map is null or lookup throws. A missing id inside
        // an existing map overwrites it with null.
        CharSequence execTimeStr = "";
        try {
            HashMap<String, CharSequence> alarms = getAlarmExecuteTimeMap(context);
            if (alarms != null) {
                execTimeStr = alarms.get(String.valueOf(alarmId));
            }
        } catch (RuntimeException e) {
            int logSeed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(logSeed * 5 % logSeed == 0
                    ? ""
                    : XorStringDecoder.decode(65, ""), 5), e);
        }
        return execTimeStr;
    }

    /**
     * Reads the execution-time JSON and copies each entry into a new HashMap. It returns null when
     * the preference is absent or empty, so callers can tell "never stored" apart from an empty
     * object.
     */
    private static HashMap<String, CharSequence> getAlarmExecuteTimeMap(Context context) {
        int parsed = Integer.parseInt("");
        int logSeed = 1;
        int seed;
        int divisor;
        int shift;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 5;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 4 % divisor != 0 ? XorStringDecoder.decode(54, "")
                : "");
        int keySeed = XorStringDecoder.seed();
        String jsonStr = (String) getAlarmPreference(context,
                XorStringDecoder.decode(2135,
                keySeed * 5 % keySeed == 0 ? ""
                : TimerTextHelper.decode("", 35)));
        // TextUtils.isEmpty covers both a null result, for a missing key or a rejected key, and a
        // zero-length string.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        // Entries are copied one by one, so a JSONException partway through leaves the entries
        // already copied in the returned map.
        HashMap<String, CharSequence> execTimes = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                Object entry = keys.next();
                String key;
                if (Integer.parseInt("") != 0) {
                    key = null;
                } else {
                    key = (String) entry;
                    entry = jsonObject.get(key);
                }
                // Values stored by setAlarmExecuteTime come back as String, which fits the
                // CharSequence cast. A non-string JSON value throws ClassCastException, which is
                // not caught here.
                execTimes.put(key, (CharSequence) entry);
            }
        } catch (JSONException e) {
            int logShift;
            if (Integer.parseInt("") != 0) {
                logShift = 1;
            } else {
                logSeed = XorStringDecoder.seed();
                logShift = -87;
            }
            MascotLog.error(XorStringDecoder.decode(logShift,
                    logSeed * 4 % logSeed == 0 ? ""
                    : TimerTextHelper.decode("", 120)), e);
        }
        return execTimes;
    }

    /**
     * Reads one string entry from the device-protected preference file, and only for keys that
     * pass the whitelist switch. It returns null when the context is null, the key is not
     * recognised, or no value is stored. The result is declared as Object, but every path yields
     * either a String or null, which the map readers cast to String.
     */
    @SuppressLint("NewApi")
    private static Object getAlarmPreference(final Context context, String key) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 3 % seed != 0 ? TimerTextHelper.decode("", 115)
                : "", -80);
        String value = null;
        // A null context returns before any storage call, so each map reader then sees null and
        // reports "nothing stored".
        if (context == null) {
            return null;
        }

        // createDeviceProtectedStorageContext needs API 24, which is why NewApi lint is
        // suppressed. Data in this storage can be read before the user first unlocks the device.
        Context deviceContext = context.createDeviceProtectedStorageContext();
        int nameSeed = TimerTextHelper.seed();
        String prefName = TimerTextHelper.decode(nameSeed * 2 % nameSeed != 0
                ? TimerTextHelper.decode("", 56) : "",
                239);
        int keyIndex = 0;
        // The file name is computed at run time. It must match the name used in setAlarmPreference
        // and migrateAlarmPreference, or reads and writes would go to different files.
        SharedPreferences shared = deviceContext.getSharedPreferences(
                prefName,
                Context.MODE_PRIVATE);
        if (shared != null) {
            // Only the known alarm keys are read.
            switch (key.hashCode()) {
                // Each case checks key.hashCode() first and then confirms with equals against a
                // computed key. A different string with the same hash falls through to -1 and is
                // rejected.
                case -1630040007:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 3 % caseSeed != 0
                                ? TimerTextHelper.decode("", 86)
                                : "", -27))) {
                            keyIndex = 1;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                case -1063135351:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 4 % caseSeed != 0
                                ? XorStringDecoder.decode(53, "") : "",
                                3245))) {
                            keyIndex = 3;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                case 7178322:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 3 % caseSeed != 0
                                ? XorStringDecoder.decode(91, "")
                                : "", 129))) {
                            keyIndex = 2;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                // On a match this case breaks with keyIndex still at its initial 0. That is why 0
                // counts as accepted below, alongside 1 through 4.
                case 1106829327:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 4 % caseSeed != 0
                                ? XorStringDecoder.decode(97, "")
                                : "", 203))) {
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                case 1728429339:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 5 % caseSeed == 0
                                ? ""
                                : TimerTextHelper.decode("", 23), 735))) {
                            keyIndex = 4;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                default:
                    keyIndex = -1;
                    break;
            }
            // Every value from 0 to 4 reads the same way. The index only records that a known key
            // matched; -1 means the read is skipped and null is returned.
            if (keyIndex == 0 || keyIndex == 1 || keyIndex == 2 || keyIndex == 3 || keyIndex == 4) {
                value = shared.getString(key, null);
            }
        }
        return value;
    }

    /**
     * Returns the push info stored for one alarm id. It returns null both when nothing is stored
     * and when the id is absent. Runtime failures while building the map are logged, and null is
     * returned.
     */
    public static AlarmPushInfo getAlarmPushInfo(Context context, int alarmId) {
        int seed = TimerTextHelper.seed();
        String encoded = seed * 2 % seed != 0 ? XorStringDecoder.decode(110, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 68);
        }
        AlarmPushInfo pushInfo = null;
        try {
            HashMap<String, AlarmPushInfo> pushInfos = getAlarmPushInfoMap(context);
            if (pushInfos != null) {
                pushInfo = pushInfos.get(String.valueOf(alarmId));
            }
        } catch (RuntimeException e) {
            int logSeed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(logSeed * 4 % logSeed == 0
                    ? ""
                    : XorStringDecoder.decode(93, ""), 99), e);
        }
        return pushInfo;
    }

    /**
     * Builds the id-to-AlarmPushInfo map from the stored JSON object. It returns null when nothing
     * is stored, and an empty or partial map when parsing fails partway.
     */
    private static HashMap<String, AlarmPushInfo> getAlarmPushInfoMap(Context context) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 5 % seed != 0
                ? XorStringDecoder.decode(33, "")
                : "", -9);
        int keySeed = TimerTextHelper.seed();
        String jsonStr = (String) getAlarmPreference(context,
                TimerTextHelper.decode(keySeed * 3 % keySeed != 0
                ? XorStringDecoder.decode(68, "") : "", 12));
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        HashMap<String, AlarmPushInfo> pushInfos = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                Object entry = keys.next();
                int flag;
                String key;
                String valueStr;
                if (Integer.parseInt("") != 0) {
                    flag = 4;
                    key = null;
                    valueStr = null;
                } else {
                    key = (String) entry;
                    // The value of each id is a nested JSON object. getString yields its text
                    // form, which GsonUtils then turns back into an AlarmPushInfo.
                    valueStr = jsonObject.getString(key);
                    flag = 13;
                }
                // flag is set to a non-zero value on the path that reads valueStr, so the
                // deserialize branch is the one used for each stored entry.
                pushInfos.put(key, (AlarmPushInfo) (flag != 0 ? GsonUtils.deserializeJson(valueStr, AlarmPushInfo.class) : null));
            }
        } catch (JSONException e) {
            int logSeed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(logSeed * 3 % logSeed == 0 ? ""
                    : XorStringDecoder.decode(103, ""), 1045), e);
        }
        return pushInfos;
    }

    /**
     * Reports whether the tap log was already written for one alarm. Both "no map stored" and "id
     * not in map" come out as false.
     */
    public static boolean getEarlyAlarmAlreadyOutputTapLog(Context context, int alarmId) {
        int parsed = Integer.parseInt("");
        int seed;
        int divisor;
        int shift;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = -15;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 2 % divisor == 0 ? ""
                : TimerTextHelper.decode("", 121));
        Boolean isTaped = null;
        try {
            HashMap<String, Boolean> alarms = getEarlyAlarmAlreadyOutputTapLogMap(context);
            if (alarms != null) {
                isTaped = alarms.get(String.valueOf(alarmId));
            }
        } catch (RuntimeException e) {
            int logSeed;
            int logShift;
            if (Integer.parseInt("") != 0) {
                logSeed = 1;
                logShift = 1;
            } else {
                logSeed = XorStringDecoder.seed();
                logShift = 3465;
            }
            MascotLog.error(XorStringDecoder.decode(logShift,
                    logSeed * 5 % logSeed != 0 ? TimerTextHelper.decode("", 71)
                    : ""), e);
        }
        // The stored Boolean is unboxed only when it is non-null. For example, a map {"3":true}
        // gives true for id 3 and false for id 5.
        return isTaped == null ? false : isTaped;
    }

    /**
     * Parses the tap-log JSON into id-to-Boolean entries. It returns null when nothing is stored,
     * and an empty or partial map on a JSONException.
     */
    private static HashMap<String, Boolean> getEarlyAlarmAlreadyOutputTapLogMap(Context context) {
        int parsed = Integer.parseInt("");
        int logSeed = 1;
        int seed;
        int divisor;
        int shift;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 105;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 2 % divisor == 0 ? ""
                : XorStringDecoder.decode(50,
                ""));
        int keySeed = XorStringDecoder.seed();
        String jsonStr = (String) getAlarmPreference(context,
                XorStringDecoder.decode(172,
                keySeed * 3 % keySeed != 0
                ? XorStringDecoder.decode(104, "")
                : ""));
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        HashMap<String, Boolean> tapLogs = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                Object entry = keys.next();
                String key;
                if (Integer.parseInt("") != 0) {
                    key = null;
                } else {
                    key = (String) entry;
                    entry = jsonObject.get(key);
                }
                // JSONObject(Map) writes the booleans as JSON true/false, which come back as
                // Boolean. Any other stored type throws ClassCastException to the caller, where
                // getEarlyAlarmAlreadyOutputTapLog catches it.
                tapLogs.put(key, (Boolean) entry);
            }
        } catch (JSONException e) {
            int logShift;
            if (Integer.parseInt("") != 0) {
                logShift = 1;
            } else {
                logSeed = XorStringDecoder.seed();
                logShift = 3;
            }
            MascotLog.error(XorStringDecoder.decode(logShift,
                    logSeed * 3 % logSeed != 0 ? TimerTextHelper.decode("", 86)
                    : ""), e);
        }
        return tapLogs;
    }

    /**
     * Returns the early-alarm ring time for an alarm as a long, with 0 meaning "not available".
     */
    public static long getEarlyAlarmRingTime(Context context, int alarmId) {
        int parsed = Integer.parseInt("");
        int logSeed = 1;
        int seed;
        int divisor;
        int shift;
        if (parsed != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 16;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 4 % divisor == 0 ? ""
                : TimerTextHelper.decode("", 70));
        Integer.parseInt("");
        HashMap<String, String> alarms = getEarlyAlarmRingTimeMap(context);
        if (alarms != null) {
            try {
                // The stored value is decimal text. For example, {"7":"90000"} gives 90000 for id
                // 7. A missing id passes null to Long.parseLong, which throws
                // NumberFormatException; that is caught below, logged, and falls through to 0.
                return Long.parseLong(alarms.get(String.valueOf(alarmId)));
            } catch (RuntimeException e) {
                int logShift;
                if (Integer.parseInt("") != 0) {
                    logShift = 1;
                } else {
                    logSeed = XorStringDecoder.seed();
                    logShift = 371;
                }
                MascotLog.error(XorStringDecoder.decode(logShift,
                        logSeed * 5 % logSeed != 0 ? XorStringDecoder.decode(31, "")
                        : ""), e);
            }
        }
        // This is reached both when no map is stored and after a caught parse or lookup failure.
        return 0L;
    }

    /**
     * Parses the ring-time JSON into id-to-text entries. It returns null when nothing is stored,
     * and an empty or partial map on a JSONException.
     */
    private static HashMap<String, String> getEarlyAlarmRingTimeMap(Context context) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(76, ""), 1295);
        int keySeed = TimerTextHelper.seed();
        String jsonStr = (String) getAlarmPreference(context,
                TimerTextHelper.decode(keySeed * 2 % keySeed != 0 ? TimerTextHelper.decode("", 12)
                : "", 2773));
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        HashMap<String, String> earlyAlarmRingTimes = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                Object entry = keys.next();
                String key;
                if (Integer.parseInt("") != 0) {
                    key = null;
                } else {
                    key = (String) entry;
                    entry = jsonObject.get(key);
                }
                // setEarlyAlarmRingTime stores each long as a String, so get returns String here.
                // A value stored as a JSON number would throw ClassCastException.
                earlyAlarmRingTimes.put(key, (String) entry);
            }
        } catch (JSONException e) {
            int logSeed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(logSeed * 4 % logSeed == 0
                    ? ""
                    : XorStringDecoder.decode(53, ""), 4), e);
        }
        return earlyAlarmRingTimes;
    }

    /**
     * Returns the factor text stored for one alarm. It returns "" when nothing is stored or a
     * runtime failure is caught, and null when a map exists without this id.
     */
    public static String getFactor(Context context, int alarmId) {
        int seed = TimerTextHelper.seed();
        String encoded = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.decode("", 114);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 5);
        }
        String factor = "";
        try {
            HashMap<String, String> alarms = getFactorMap(context);
            if (alarms != null) {
                // This assignment replaces the "" default even when the id is missing, so callers
                // must be ready for null.
                factor = alarms.get(String.valueOf(alarmId));
            }
        } catch (RuntimeException e) {
            int logSeed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(logSeed * 3 % logSeed != 0
                    ? XorStringDecoder.decode(16, "")
                    : "", 225), e);
        }
        return factor;
    }

    /**
     * Parses the factor JSON into id-to-text entries. It returns null when nothing is stored, and
     * an empty or partial map on a JSONException.
     */
    private static HashMap<String, String> getFactorMap(Context context) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 3 % seed != 0
                ? TimerTextHelper.decode("", 8) : "", 47);
        int keySeed = TimerTextHelper.seed();
        String jsonStr = (String) getAlarmPreference(context,
                TimerTextHelper.decode(keySeed * 2 % keySeed == 0 ? ""
                : TimerTextHelper.decode("", 35), -31));
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        HashMap<String, String> factors = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                Object entry = keys.next();
                String key;
                if (Integer.parseInt("") != 0) {
                    key = null;
                } else {
                    key = (String) entry;
                    entry = jsonObject.get(key);
                }
                factors.put(key, (String) entry);
            }
        } catch (JSONException e) {
            int logSeed = TimerTextHelper.seed();
            MascotLog.error(TimerTextHelper.decode(logSeed * 3 % logSeed != 0
                    ? XorStringDecoder.decode(118, "")
                    : "", -80), e);
        }
        return factors;
    }

    /**
     * Moves the preference file from the context's default storage into device-protected storage.
     * It is synchronized, so two callers cannot run the move at the same time. A null context, or
     * a null device context, ends it without doing anything.
     */
    @SuppressLint("NewApi")
    public static synchronized void migrateAlarmPreference(Context context) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed == 0 ? ""
                : XorStringDecoder.decode(80, ""), 2);
        if (context == null) {
            return;
        }
        // Unlike the read and write helpers, this method also guards against a null
        // device-protected context before using it.
        Context deviceContext = context.createDeviceProtectedStorageContext();
        if (deviceContext == null) {
            return;
        }

        int nameSeed = TimerTextHelper.seed();
        // moveSharedPreferencesFrom returns false on failure. That is only traced, so the app
        // keeps running with whatever file the device-protected side already has.
        if (!deviceContext.moveSharedPreferencesFrom(context,
                TimerTextHelper.decode(nameSeed * 4 % nameSeed != 0
                ? XorStringDecoder.decode(87, "") : "", 5))) {
            int logSeed = TimerTextHelper.seed();
            MascotLog.trace(TimerTextHelper.decode(logSeed * 4 % logSeed == 0
                    ? ""
                    : XorStringDecoder.decode(90, ""), 55));
        }
    }

    /**
     * Adds or replaces one alarm's execution time. It reads the whole map, puts the id, and writes
     * the whole map back as one JSON string.
     */
    public static void setAlarmExecuteTime(Context context, int alarmId, CharSequence execTimeStr) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 4;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 2 % divisor != 0
                ? XorStringDecoder.decode(51, "")
                : "");
        HashMap<String, CharSequence> alarms = getAlarmExecuteTimeMap(context);
        // No stored map yet means start from an empty one. The first save for id 2 then writes
        // {"2":...}.
        if (alarms == null) {
            alarms = new HashMap<>();
        }
        alarms.put(String.valueOf(alarmId), execTimeStr);
        // A null execTimeStr is put into the map as null, and JSONObject(Map) decides how that
        // entry is written.
        JSONObject json = new JSONObject(alarms);
        int keySeed = XorStringDecoder.seed();
        setAlarmPreference(context,
                XorStringDecoder.decode(-45,
                keySeed * 4 % keySeed != 0
                ? XorStringDecoder.decode(8, "")
                : ""), json.toString());
    }

    /**
     * Writes one string entry to the device-protected preference file, but only for keys that pass
     * the same hash-and-equals whitelist as getAlarmPreference. A null context or a null value
     * returns without writing.
     */
    @SuppressLint("NewApi")
    private static void setAlarmPreference(Context context, String key, Object value) {
        int seed = TimerTextHelper.seed();
        TimerTextHelper.decode(seed * 2 % seed != 0 ? TimerTextHelper.decode("", 59)
                : "", 75);
        // A null value is dropped here, so a setter cannot clear an entry by passing null; the
        // deleteX methods must be used instead.
        if (context == null || value == null) {
            return;
        }
        // This must be the same storage as the reader's, or writes would never be seen by
        // getAlarmPreference.
        Context deviceContext = context.createDeviceProtectedStorageContext();
        int nameSeed = TimerTextHelper.seed();
        String prefName = TimerTextHelper.decode(nameSeed * 4 % nameSeed == 0 ? ""
                : TimerTextHelper.decode("", 10), 945);
        int keyIndex = 0;
        SharedPreferences shared = deviceContext.getSharedPreferences(
                prefName,
                Context.MODE_PRIVATE);
        if (shared == null) {
            return;
        }
        SharedPreferences.Editor editor = shared.edit();
        if (editor != null) {
            // Only the known alarm keys are written.
            switch (key.hashCode()) {
                case -1630040007:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 2 % caseSeed == 0 ? ""
                                : XorStringDecoder.decode(119,
                                ""), 46))) {
                            keyIndex = 1;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                case -1063135351:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 5 % caseSeed != 0
                                ? XorStringDecoder.decode(60, "")
                                : "", 6))) {
                            keyIndex = 3;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                case 7178322:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 5 % caseSeed != 0
                                ? XorStringDecoder.decode(80, "")
                                : "", 68))) {
                            keyIndex = 2;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                case 1106829327:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 3 % caseSeed == 0 ? ""
                                : TimerTextHelper.decode("", 93), 113))) {
                            // As in the reader, this case accepts its key with keyIndex still at
                            // 0.
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                case 1728429339:
                    {
                        int caseSeed = TimerTextHelper.seed();
                        if (key.equals(TimerTextHelper.decode(caseSeed * 4 % caseSeed != 0
                                ? XorStringDecoder.decode(41,
                                "")
                                : "", -50))) {
                            keyIndex = 4;
                            break;
                        }
                        keyIndex = -1;
                        break;
                    }
                default:
                    keyIndex = -1;
                    break;
            }
            // An unknown key returns before putString, so the editor is discarded and nothing
            // changes.
            if (keyIndex != 0 && keyIndex != 1 && keyIndex != 2 && keyIndex != 3 && keyIndex != 4) {
                return;
            }
            // Every caller passes a String. Any other type would throw ClassCastException here.
            editor.putString(key, (String) value);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getAlarmPreference already sees the new JSON.
            editor.apply();
        }
    }

    /**
     * Adds or replaces one alarm's push info. It keeps the read-whole-map, change-one-entry,
     * write-whole-map pattern, but serializes with Gson so each AlarmPushInfo is stored as a
     * nested object.
     */
    public static void setAlarmPushInfo(Context context, int alarmId, AlarmPushInfo pushInfo) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 54;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 4 % divisor != 0 ? XorStringDecoder.decode(118, "")
                : "");
        HashMap<String, AlarmPushInfo> pushInfos = getAlarmPushInfoMap(context);
        if (pushInfos == null) {
            pushInfos = new HashMap<>();
        }

        // Putting an id that already exists replaces the earlier push info; only one entry is kept
        // for each alarm id.
        pushInfos.put(String.valueOf(alarmId), pushInfo);

        String json = (Integer.parseInt("") != 0 ? null : new Gson()).toJson(pushInfos);
        int keySeed = XorStringDecoder.seed();
        setAlarmPreference(context,
                XorStringDecoder.decode(-92,
                keySeed * 5 % keySeed != 0 ? TimerTextHelper.decode("", 105)
                : ""), json);
    }

    /**
     * Records whether the tap log was already written for one alarm. It rewrites the whole flag
     * map, and stores booleans as JSON true/false.
     */
    public static void setEarlyAlarmAlreadyOutputTapLog(Context context, int alarmId, boolean isTaped) {
        int seed;
        int divisor;
        int shift;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            shift = 1;
        } else {
            seed = XorStringDecoder.seed();
            shift = 6;
            divisor = seed;
        }
        XorStringDecoder.decode(shift,
                seed * 3 % divisor == 0 ? "" : TimerTextHelper.decode("", 103));
        HashMap<String, Boolean> alarms = getEarlyAlarmAlreadyOutputTapLogMap(context);
        if (alarms == null) {
            alarms = new HashMap<>();
        }
        alarms.put(String.valueOf(alarmId), isTaped);
        JSONObject json = new JSONObject(alarms);
        int keySeed = XorStringDecoder.seed();
        setAlarmPreference(context,
                XorStringDecoder.decode(5,
                keySeed * 4 % keySeed != 0
                ? TimerTextHelper.decode("", 118)
                : ""), json.toString());
    }

    /**
     * Stores one early-alarm ring time. The long is kept as decimal text, so a value of 90000 for
     * id 7 is stored as {"7":"90000"}, and getEarlyAlarmRingTime parses it back.
     */
    public static void setEarlyAlarmRingTime(Context context, int alarmId, long ringTimeStr) {
        int seed = TimerTextHelper.seed();
        String encoded = seed * 5 % seed == 0 ? ""
                : XorStringDecoder.decode(49, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, 95);
        }
        HashMap<String, String> alarms = getEarlyAlarmRingTimeMap(context);
        if (alarms == null) {
            alarms = new HashMap<>();
        }
        // Text is stored rather than a JSON number so that the String cast in
        // getEarlyAlarmRingTimeMap holds when it is read back.
        alarms.put(String.valueOf(alarmId), String.valueOf(ringTimeStr));
        JSONObject json = new JSONObject(alarms);
        int keySeed = TimerTextHelper.seed();
        setAlarmPreference(context,
                TimerTextHelper.decode(keySeed * 3 % keySeed != 0
                ? XorStringDecoder.decode(26, "") : "", 151),
                json.toString());
    }

    /**
     * Adds or replaces one alarm's factor text by rewriting the whole factor map. Removing it
     * later through deleteFactor also clears that alarm's push info and tap-log flag.
     */
    public static void setFactor(Context context, int alarmId, String factor) {
        int seed = TimerTextHelper.seed();
        String encoded = seed * 3 % seed == 0 ? ""
                : TimerTextHelper.decode("", 77);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(encoded, -4);
        }
        HashMap<String, String> factors = getFactorMap(context);
        if (factors == null) {
            factors = new HashMap<>();
        }
        // A null factor still goes into the map, so JSONObject(Map) decides how that entry is
        // written, unlike setAlarmPreference, which ignores a null value.
        factors.put(String.valueOf(alarmId), factor);
        JSONObject json = new JSONObject(factors);
        int keySeed = TimerTextHelper.seed();
        setAlarmPreference(context,
                TimerTextHelper.decode(keySeed * 5 % keySeed != 0
                ? XorStringDecoder.decode(10, "")
                : "", 5), json.toString());
    }
}
