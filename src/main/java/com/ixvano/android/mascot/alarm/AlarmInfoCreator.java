/*
 * Builds the JSON payload that describes every stored alarm, and adds query parameters to alarm
 * URIs. create opens an AlarmInfoDbHelper on the given Context and reads all AlarmSendData rows.
 * It turns each row into a JSON object, collects the objects in an array under one key of a root
 * object, and returns that object's string form. convertUri does not touch the database: it only
 * appends two query parameters through UrlSchemeParseUtils when a value is supplied. Both methods
 * are static and keep no state between calls.
 */
package com.ixvano.android.mascot.alarm;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.scheme.UrlSchemeParseUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmInfoCreator {
    private static final String CLASS = "";
    private static final boolean DEBUG = false;
    private static final String JSON_ALARM_ALARM_TIME_WEATHER = "";
    private static final String JSON_ALARM_DATA_LIST = "";
    private static final String JSON_ALARM_DAYS = "";
    private static final String JSON_ALARM_ID = "";
    private static final String JSON_ALARM_REPEAT = "";
    private static final String JSON_ALARM_SET = "";
    private static final String JSON_ALARM_TIME = "";
    private static final String JSON_EARLY_ALARM_SETTING_TRAIN = "";
    private static final String JSON_EARLY_ALARM_SETTING_WEATHER = "";
    private static final String JSON_EARLY_ALARM_TIME_TRAIN = "";
    private static final String JSON_RECOMMEND_ALARM_SETTING = "";
    private static final String QUERY_PARAMETER_CARD_ID = "";
    private static final String QUERY_PARAMETER_SPECIFIC_KEY = "";

    /**
     * Returns str unchanged when str2 is null or empty, since TextUtils.isEmpty covers both cases.
     * Otherwise str2 becomes the value of the first appended parameter, and a second decoded
     * name/value pair follows it.
     */
    public static String convertUri(String str, String str2) {
        int seed = TimerTextHelper.seed();
        String tag = seed * 4 % seed != 0
                ? XorStringDecoder.decode(2, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.decode(tag, 26);
        }
        if (!TextUtils.isEmpty(str2)) {
            // LinkedHashMap keeps insertion order, so the parameter carrying str2 is written
            // before the second pair in the resulting query.
            Map<String, String> queryMap = new LinkedHashMap<>();
            int cardIdSeed = TimerTextHelper.seed();
            queryMap.put(TimerTextHelper.decode(cardIdSeed * 3 % cardIdSeed != 0
                    ? TimerTextHelper.decode("", 83) : "", 1121),
                    str2);
            int keySeed = TimerTextHelper.seed();
            String paramName = TimerTextHelper.decode(keySeed * 5 % keySeed == 0 ? ""
                    : XorStringDecoder.decode(35, ""), 135);
            int valueSeed = TimerTextHelper.seed();
            queryMap.put(paramName,
                    TimerTextHelper.decode(valueSeed * 4 % valueSeed == 0 ? ""
                    : XorStringDecoder.decode(40, ""), 41));
            // The rewritten URI replaces str, so the caller receives its own string with the
            // parameters appended.
            str = UrlSchemeParseUtils.appendQuery(str, queryMap);
        }
        return str;
    }

    /**
     * Reads the alarms through a fresh AlarmInfoDbHelper and serialises them. A JSONException is
     * logged rather than thrown, so callers still get a string, possibly a root object without the
     * alarm list.
     */
    public static String create(Context context) {
        int seed = TimerTextHelper.seed();
        String tag = seed * 4 % seed != 0 ? XorStringDecoder.decode(54, "")
                : "";
        String zero;
        int step;
        if (Integer.parseInt("") != 0) {
            step = 14;
            zero = "";
        } else {
            TimerTextHelper.decode(tag, 3);
            step = 2;
            zero = "";
        }
        AlarmInfoDbHelper dbHelper;
        if (step != 0) {
            dbHelper = new AlarmInfoDbHelper(context);
            zero = "";
            step = 0;
        } else {
            step += 5;
            dbHelper = null;
        }
        ArrayList<AlarmSendData> sendDataList;
        if (Integer.parseInt(zero) != 0) {
            step += 7;
            sendDataList = null;
        } else {
            // findAllAlarmSendData supplies the rows, and the JSON array keeps their order because
            // each object is appended in loop order.
            sendDataList = dbHelper.findAllAlarmSendData();
            step += 13;
        }
        JSONArray alarmArray;
        if (step != 0) {
            alarmArray = new JSONArray();
        } else {
            sendDataList = null;
            alarmArray = null;
        }
        JSONObject rootJson = new JSONObject();
        int errorSeed = 1;
        try {
            // A null list from the helper yields no alarm objects, yet the root object still gets
            // the array under its key below.
            if (sendDataList != null) {
                for (AlarmSendData sendData : sendDataList) {
                    JSONObject alarmJson = new JSONObject();
                    int keySeed = TimerTextHelper.seed();
                    // Each alarm object gets its id first, then the setting flag written as 1 or 0
                    // rather than as a boolean.
                    alarmJson.put(TimerTextHelper.decode(keySeed * 2 % keySeed == 0 ? ""
                            : TimerTextHelper.decode("", 94), 121),
                            sendData.getAlarmId());
                    keySeed = TimerTextHelper.seed();
                    alarmJson.put(TimerTextHelper.decode(keySeed * 5 % keySeed == 0 ? ""
                            : TimerTextHelper.decode("", 122), 44), sendData.isAlarmSetting() ? 1 : 0);
                    keySeed = TimerTextHelper.seed();
                    // Hour and minute are merged into one string by
                    // AlarmUtils.changeStringAlarmSettingsTime instead of being sent as two
                    // numbers.
                    alarmJson.put(TimerTextHelper.decode(keySeed * 4 % keySeed == 0 ? ""
                            : XorStringDecoder.decode(36, ""), 6),
                            AlarmUtils.changeStringAlarmSettingsTime(sendData.getAlarmTimeHour(), sendData.getAlarmTimeMinute()));
                    keySeed = TimerTextHelper.seed();
                    alarmJson.put(TimerTextHelper.decode(keySeed * 5 % keySeed == 0 ? ""
                            : XorStringDecoder.decode(25, ""), 225), sendData.getRepeat());
                    int[] repeatDay;
                    int dayStep;
                    String dayZero;
                    if (Integer.parseInt("") != 0) {
                        dayStep = 10;
                        dayZero = "";
                        repeatDay = null;
                    } else {
                        // getRepeatDay is read once per alarm; its length becomes dayCount below,
                        // which decides whether the special values -1 and 9 are accepted.
                        repeatDay = sendData.getRepeatDay();
                        dayZero = "";
                        dayStep = 12;
                    }
                    StringBuilder daysBuilder;
                    if (dayStep != 0) {
                        daysBuilder = new StringBuilder();
                        dayZero = "";
                        dayStep = 0;
                    } else {
                        dayStep += 5;
                        daysBuilder = null;
                        repeatDay = null;
                    }
                    ArrayList<Integer> addedDays;
                    if (Integer.parseInt(dayZero) != 0) {
                        dayStep += 7;
                        daysBuilder = null;
                        addedDays = null;
                    } else {
                        addedDays = new ArrayList<>();
                        dayStep += 6;
                        dayZero = "";
                    }
                    int dayCount;
                    if (dayStep != 0) {
                        dayCount = repeatDay.length;
                        dayZero = "";
                    } else {
                        dayCount = 1;
                        addedDays = null;
                    }
                    int invalid;
                    if (Integer.parseInt(dayZero) != 0) {
                        dayCount = 1;
                        invalid = 1;
                    } else {
                        invalid = 0;
                    }
                    // Collect distinct valid days; any invalid or duplicate day drops the whole list
                    int length = repeatDay.length;
                    // Worked cases: {-1} has length 1, so the loop stops at once and no days key
                    // is written. {9} is rejected because the length is 1. {1, 9} passes because
                    // dayCount is 2. {2, 2} fails on the second 2 because addedDays already holds
                    // it. {-1, 3} fails because -1 is allowed only alone.
                    for (int index = 0; index < length; index++) {
                        int day = repeatDay[index];
                        if (day == -1 && dayCount == 1) {
                            break;
                        }
                        if ((day < 0 || day > 6) && (day != 9 || dayCount == 1) || addedDays.contains(day)) {
                            invalid = 1;
                            break;
                        }
                        addedDays.add(Integer.valueOf(day));
                        // The separator goes only between entries, never before the first day.
                        if (daysBuilder.length() != 0) {
                            daysBuilder.append("");
                        }
                        daysBuilder.append(day);
                    }
                    // The days string is put only when it is non-empty and every day passed, so an
                    // empty or invalid repeat list leaves the key out while the rest of the alarm
                    // is still sent.
                    if (daysBuilder.length() > 0 && invalid == 0) {
                        keySeed = TimerTextHelper.seed();
                        alarmJson.putOpt(TimerTextHelper.decode(keySeed * 2 % keySeed != 0
                                ? TimerTextHelper.decode("", 56) : "", 273), daysBuilder.toString());
                    }
                    keySeed = TimerTextHelper.seed();
                    // The train and weather early-alarm settings follow the same pattern: the
                    // boolean becomes 1 or 0, and its lead time is written unchanged beside it.
                    alarmJson.put(TimerTextHelper.decode(keySeed * 2 % keySeed == 0 ? ""
                            : XorStringDecoder.decode(72, ""), 4),
                            sendData.isTrainEarlyAlarmSetting() ? 1 : 0);
                    keySeed = TimerTextHelper.seed();
                    alarmJson.put(TimerTextHelper.decode(keySeed * 4 % keySeed != 0
                            ? TimerTextHelper.decode("", 46)
                            : "", -63), sendData.getTrainEarlyAlarmTime());
                    keySeed = TimerTextHelper.seed();
                    alarmJson.put(TimerTextHelper.decode(keySeed * 5 % keySeed != 0
                            ? TimerTextHelper.decode("", 104)
                            : "", 119), sendData.isWeatherEarlyAlarmSetting() ? 1 : 0);
                    keySeed = TimerTextHelper.seed();
                    alarmJson.put(TimerTextHelper.decode(keySeed * 3 % keySeed == 0 ? ""
                            : TimerTextHelper.decode("",
                            95), 41), sendData.getWeatherEarlyAlarmTime());
                    keySeed = TimerTextHelper.seed();
                    // The recommend flag is copied as returned by getRecommendAlarmFlag, without
                    // conversion.
                    alarmJson.put(TimerTextHelper.decode(keySeed * 4 % keySeed != 0
                            ? XorStringDecoder.decode(83, "")
                            : "", -12), sendData.getRecommendAlarmFlag());
                    // The object joins the array only after every field has been put; a
                    // JSONException midway skips it and all later alarms.
                    alarmArray.put(alarmJson);
                }
            }
            int listSeed = TimerTextHelper.seed();
            // The array is put into the root object after the loop, so a failure inside the loop
            // leaves the root without the list.
            rootJson.put(TimerTextHelper.decode(listSeed * 3 % listSeed != 0
                    ? XorStringDecoder.decode(124, "")
                    : "", -61), alarmArray);
        } catch (JSONException e) {
            StringBuilder sb = new StringBuilder();
            int modulus;
            int factor;
            if (Integer.parseInt("") != 0) {
                modulus = 1;
                factor = 1;
            } else {
                errorSeed = TimerTextHelper.seed();
                modulus = errorSeed;
                factor = 3;
            }
            String message;
            if (errorSeed * factor % modulus == 0) {
                message = "";
            } else {
                message = XorStringDecoder.decode(89, "");
            }
            // The log line is a decoded prefix followed by the exception's toString, written
            // through MascotLog.error.
            MascotLog.error(sb.append(Integer.parseInt("") == 0 ? TimerTextHelper.decode(message, 1081) : message)
                    .append(e.toString()).toString());
        }
        // Serialises whatever was put before any exception; with no alarms, the list key holds an
        // empty array.
        return rootJson.toString();
    }
}
