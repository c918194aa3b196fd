/*
 * Static helpers for the app's location features. They check Google Play services' location
 * settings and cache the device-level and network-location states as ints in SharedPreferences.
 * They also show or hide a location-setting notification, schedule alarms, format numbers, and
 * read JSON server responses from streams. The main flow starts in the five-argument
 * getLocationSettings: it uses the static sIsRunning flag so only one check runs at a time, then
 * asks SettingsClient for a LocationSettingsResponse. A success goes through
 * handleSettingsSuccess, which compares and saves the cached states, updates the notification if
 * asked, notifies listeners, clears the flag and broadcasts; a failure goes to a lambda that
 * resets both cached states to -1. Every preference file name and key is computed at run time
 * through XorStringDecoder or TimerTextHelper calls, so which getter reads which setter's value
 * cannot be seen from the method names alone.
 */
package com.ixvano.android.mascot.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.configs.VoiceAgentConfig;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.remoteconfig.RemoteConfigManager;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ロケーション関連の共通関数
 */
public class LocationUtils {
    /**
     * Size used by getJsonData for the read chunk array and for both the BufferedInputStream and
     * BufferedOutputStream wrappers.
     */
    private static final int BUF_SIZE = 1024;
    private static final String CLASS = "";
    private static final String DEFAULT_CHARSET = "";

    /**
     * These values form a three-bit sum built in getNwPerformanceSettingStatus: user cooperation
     * adds 4, continuous location adds 2 and the network-info module adds 1. Each constant is
     * named for the flags its sum contains, e.g. 6 = 4 + 2 is user cooperation plus continuous
     * location, and 7 is all three.
     */
    private static final int ENABLE_ALL_SETTINGS = 7;
    private static final int ENABLE_USER_COOPERATION_AND_CONTINUOUS_LOCATION_SETTING = 6;
    private static final int ENABLE_USER_COOPERATION_AND_NW_INFO_MODULE_SETTING = 5;
    private static final int ENABLE_USER_COOPERATION_SETTING = 4;
    private static final int ENABLE_CONTINUOUS_LOCATION_AND_NW_INFO_MODULE_SETTING = 3;
    private static final int ENABLE_CONTINUOUS_LOCATION_SETTING = 2;
    private static final int ENABLE_NW_INFO_MODULE_SETTING = 1;
    private static final int UNABLE_NW_PERFORMANCE_SETTINGS = 0;

    /**
     * Set to true by getLocationSettings before the settings task starts, and back to false on
     * both the success and the failure path. While it is true, a further request gets only
     * onRunning and starts no second task. setIsRunning is public, so callers outside this class
     * can also clear it.
     */
    private static boolean sIsRunning;

    /**
     * コンストラクタ.
     * <p>
     * アクセス禁止用に空で定義.
     */
    private LocationUtils() {
        // nothing
    }

    /**
     * 取得した位置情報の処理
     */
    public interface LocationSettingsListener {
        /**
         * Called when a settings check ends: after a success or a failure, and also at once when
         * Google Play services is unavailable.
         */
        void onCompleted();

        /**
         * Called instead of starting a check when a previous check has not finished yet, i.e.
         * while sIsRunning is true.
         */
        void onRunning();
    }

    /**
     * Settings Changeの復帰取得.
     *
     * @param context          コンテキスト
     * @param isStartScan      通知確認の実施有無
     * @param showDialog       通知の表示フラグ
     * @param changedListener  設定が変更されたイベント通知用インタフェース
     * @param settingsListener 位置情報設定に関するインタフェース
     * @param response         位置情報設定に関するレスポンス
     */
    public static void onSettingsSuccess(Context context,
                                          boolean isStartScan,
                                          boolean showDialog,
                                          PositioningStateChecker.StateChangedCallback changedListener,
                                          LocationSettingsListener settingsListener,
                                          LocationSettingsResponse response
                                         ) {
        // Passes straight through to handleSettingsSuccess with the same argument order,
        // isStartScan before showDialog, so callers outside this class can replay a success
        // response.
        handleSettingsSuccess(context, isStartScan, showDialog, changedListener, settingsListener, response);
    }

    /**
     * アラームマネージャキャンセル.
     *
     * @param context         コンテキスト
     * @param alarmIntent  アラーム開始インテント
     */
    public static void cancelAlarmManager(Context context, PendingIntent alarmIntent) {
        // The service name passed to getSystemService is computed at run time, and the result is
        // cast to AlarmManager.
        int seed = TimerTextHelper.insert();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(TimerTextHelper.insert(seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(39, "") : "", 1829));

        // getSystemService can return null, so the cancel is skipped in that case.
        // AlarmManager.cancel removes any alarm matching alarmIntent and does nothing if none is
        // scheduled.
        if (alarmManager != null) {
            alarmManager.cancel(alarmIntent);
        }
    }

    /**
     * 位置情報設定確認.
     * 設定値の保存を行った場合TRUEで戻る。
     *
     * @param context  コンテキスト
     * @param response 位置情報設定に関するレスポンス
     * @return 設定の状態変化有/無
     */
    private static boolean checkLocationSettingsEnable(Context context, LocationSettingsResponse response) {
        // Returns true when at least one of the two cached states was rewritten. The cached values
        // start at -1 and are reset to -1 on failure, so the first success after a reset always
        // counts as a change. Example: cache -1, response reports network location usable, so
        // isLocationConfigEnable is 1, which differs from -1; 1 is saved and the method returns
        // true.
        boolean ret = false;
        try {
            LocationSettingsStates states = response.getLocationSettingsStates();

            // The booleans are mapped to 1 or 0 so they can be compared with the cached ints,
            // which can also hold -1.
            int isLocationConfigEnable = states.isNetworkLocationUsable() ? 1 : 0; // Wi-Fi通信による測位設定(Google locationの設定)
            int isSystemConfigEnable = states.isLocationUsable() ? 1 : 0; // 測位サービスを使用する(OSの設定)

            // 設定値のキャッシュを取得
            int prevLocationConfigEnable = getGoogleLocationEnable(context); // Google locationの設定
            int prevSystemConfigEnable; // OSの設定
            if (Integer.parseInt("") != 0) {
                prevSystemConfigEnable = prevLocationConfigEnable;
                prevLocationConfigEnable = 1;
            } else {
                // Reads the cached device-level state that is compared with the response below.
                prevSystemConfigEnable = getLocationEnable(context);
            }

            // The two comparisons run independently, so one call can update both caches and still
            // returns true only once.
            if (isLocationConfigEnable != prevLocationConfigEnable) {
                // Google Settingsの設定を保存
                setGoogleLocationEnable(context, isLocationConfigEnable);
                ret = true;
            }
            if (isSystemConfigEnable != prevSystemConfigEnable) {
                // OSの設定を保存
                setLocationEnable(context, isSystemConfigEnable);
                ret = true;
            }
        } catch (LocationException e) {
            ret = false;
        }
        return ret;
    }

    /**
     * 通知の確認.
     * OSの設定が無効の場合、通知を消す
     *
     * @param context コンテキスト
     * @param showDialog  通知の表示フラグ
     */
    private static void checkShowNotification(Context context, boolean showDialog) {
        // Reads only the cached values, so it must run after checkLocationSettingsEnable has saved
        // the latest states; handleSettingsSuccess calls them in that order. Cached device-level
        // state 0 (off) hides the notification, and so does network location 1 (on). In every
        // other case, including cached -1, the notification is shown only when showDialog is true;
        // otherwise nothing is changed.
        if (getLocationEnable(context) == 0) {
            LocationNotification.hideLocationSettingStatusNotification(context);
            return;
        }
        if (getGoogleLocationEnable(context) == 1) {
            LocationNotification.hideLocationSettingStatusNotification(context);
            return;
        }
        if (showDialog) {
            LocationNotification.showLocationSettingStatusNotification(context);
        }
    }

    /**
     * Formats the {@code temp} by max digits from server card list.
     *
     * @param temp the temp
     * @return the string
     */
    public static String formatByMaxDigitsFromServerCardList(double temp) {
        // Wraps formatMaxDigitsForString with a fixed width of 15 characters.
        int keyIndex;
        int seed;
        if (Integer.parseInt("") != 0) {
            keyIndex = 1;
            seed = 1;
        } else {
            keyIndex = 5;
            seed = XorStringDecoder.lastIndexOf();
        }
        XorStringDecoder.lastIndexOf(keyIndex, seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(21, "") : "");
        Integer.parseInt("");

        String ret = null;
        // A value of exactly zero (0.0 or -0.0) returns null instead of formatted text. Example:
        // 3.5 gives "3.5" because that text is already within 15 characters.
        if (temp != 0) {
            ret = formatMaxDigitsForString(temp, 15);
        }

        return ret;
    }

    /**
     * Formats the {@code temp} by max digits for number.
     *
     * @param temp  the temp
     * @param digit the digit
     * @return the number
     */
    public static Number formatMaxDigitsForNumber(double temp, int digit) {

        // Turns the formatted text back into a number, choosing Long or Double by whether the text
        // parses as an integer.
        String formatterSt = formatMaxDigitsForString(temp, digit);
        Number formatter;
        try {
            // Text without a point or exponent, such as "12", becomes a Long. Text such as "3.5"
            // fails here and becomes a Double.
            formatter = Long.parseLong(formatterSt);
        } catch (NumberFormatException e) {
            // Text that fails both parses, for example text cut right after an exponent marker,
            // throws NumberFormatException from parseDouble to the caller.
            formatter = Double.parseDouble(formatterSt);
        }

        return formatter;
    }

    /**
     * Formats the {@code temp} by max digits for string.
     *
     * @param temp  the temp
     * @param digit the digit
     * @return the string
     */
    public static String formatMaxDigitsForString(double temp, int digit) {

        // String.valueOf gives Java's standard double text, e.g. 3.5 gives "3.5" and 1e10 gives
        // "1.0E10", so the length counts the point and any exponent characters.
        String result = String.valueOf(temp);
        // Text that already fits in digit characters is returned unchanged, e.g. 3.5 with digit 15
        // gives "3.5".
        if (result.length() <= digit) {
            return result;
        }

        // On the Math.pow path, maxNum becomes 10^digit - 1 after the decrement, e.g. 999 for
        // digit 3, the largest integer that fits in digit characters.
        long maxNum = Integer.parseInt("") != 0 ? 0L : (long) Math.pow(10, digit);
        maxNum--;

        if (Integer.parseInt("") != 0) {
            temp = 1.0;
            digit = 1;
        }

        // The cast truncates toward zero, so only values whose integer part is larger than maxNum
        // take this branch, and negative values never do. Their text is replaced by maxNum's
        // digits, and digit is reset to that text's length so the substring below keeps all of it.
        if ((long) temp > maxNum) {
            result = String.valueOf(maxNum);
            digit = result.length();
        }

        // Keeps the first digit characters. Example: "1234.56" with digit 5 gives "1234.".
        String formatter = result.substring(0, digit);

        String mStr;
        if (Integer.parseInt("") != 0) {
            mStr = formatter;
            formatter = null;
        } else {
            // Takes the last kept character so that the check below can decide whether to drop it.
            mStr = formatter.substring(digit - 1, digit);
        }

        if (mStr.equals("")) {
            return formatter.substring(0, digit - 1);
        }

        return formatter;
    }

    /**
     * デバイス最新状態の設定値取得.
     * <p>
     * Context の値を使用してデバイスの最新状態を設定値から取得する.
     *
     * @param context context
     * @return 測位許諾の設定値
     */
    public static int getDeviceLocationMode(Context context) {
        // Reads an int from Settings.Secure under a key computed at run time.
        // isEnableDeviceLocationSetting treats any nonzero result as "on".
        int locationMode;
        try {
            ContentResolver resolver = context.getContentResolver();
            int keyIndex = Integer.parseInt("") != 0 ? 1 : 81;
            int seed = XorStringDecoder.lastIndexOf();
            locationMode = Settings.Secure.getInt(resolver, XorStringDecoder.lastIndexOf(keyIndex, seed * 2 % seed != 0 ? TimerTextHelper.insert("", 80) : ""));
        } catch (Settings.SettingNotFoundException e) {
            StringBuilder warnMsg = new StringBuilder();
            int keyIndex = Integer.parseInt("") != 0 ? 1 : 6;
            int seed = XorStringDecoder.lastIndexOf();
            warnMsg.append(XorStringDecoder.lastIndexOf(keyIndex, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 9))).append(e);
            MascotLog.warning(warnMsg.toString());
            locationMode = 0;
        }
        return locationMode;
    }

    /**
     * Wi-Fi設定の取得.
     *
     * @param context the context
     * @return 測位許諾の設定値
     */
    public static int getGoogleLocationEnable(Context context) {
        // Returns the cached network-location state: 1 or 0 once a settings check has succeeded,
        // and -1 if nothing was stored or the last check failed. checkLocationSettingsEnable
        // compares against this value and checkShowNotification branches on it.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 1 : 210;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(61, "") : "");
        // SharedPreferences を取得
        SharedPreferences sp = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(89, valueSeed * 4 % valueSeed != 0 ? XorStringDecoder.lastIndexOf(84, "") : "");
        // SharedPreferences から設定を取得
        return sp.getInt(getValue, -1);
    }

    /**
     * InputStreamからjsonデータを取得.
     *
     * @param in nw info response input stream
     * @return nw info response data
     */
    private static String getJsonData(InputStream in) throws IOException {
        // Copies the whole stream into memory in BUF_SIZE chunks and decodes the bytes with a
        // charset name computed at run time. If that name is unknown, new String throws
        // UnsupportedEncodingException, which is an IOException.
        try {
            InputStream inputStream = new BufferedInputStream(in, BUF_SIZE);
            byte[] buffer;
            if (Integer.parseInt("") != 0) {
                buffer = null;
                inputStream = null;
            } else {
                buffer = new byte[BUF_SIZE];
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            OutputStream outputStream = new BufferedOutputStream(bos, BUF_SIZE);
            try {
                int len = 0;
                // read returns -1 only at end of stream, and each chunk writes exactly the len
                // bytes read, so a short last chunk adds no extra bytes.
                while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                outputStream.flush();
            } catch (IOException | RuntimeException e) {
                int logSeed = TimerTextHelper.insert();
                MascotLog.warning(TimerTextHelper.insert(logSeed * 2 % logSeed == 0 ? "" : XorStringDecoder.lastIndexOf(117, ""), 3), e);
                throw e;
            } finally {
                inputStream.close();
                outputStream.close();
            }

            // The buffered output was flushed above, so bos already holds every byte copied.
            byte[] contents = bos.toByteArray();
            if (contents == null) {
                int errorSeed = TimerTextHelper.insert();
                throw new IOException(TimerTextHelper.insert(errorSeed * 3 % errorSeed != 0 ? TimerTextHelper.insert("", 42) : "", 6));
            }
            int charsetSeed = TimerTextHelper.insert();
            return new String(contents, TimerTextHelper.insert(charsetSeed * 3 % charsetSeed != 0 ? TimerTextHelper.insert("", 31) : "", 123));
        } catch (Throwable t) {
            // 例外をそのまま再送出する
            throw sneakyThrow(t);
        }
    }

    /**
     * 通知時間を取得.
     * Confirm the time of last location confirmation push notification
     *
     * @param context the context
     * @return Long
     */
    public static long getLastHightLocationNotificationNotifyTime(Context context) {
        // Returns the stored long, or -1L when no value has been stored.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 1 : 483;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(96, "") : "");
        // SharedPreferences を取得
        SharedPreferences sp = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(112, valueSeed * 5 % valueSeed == 0 ? "" : XorStringDecoder.lastIndexOf(82, ""));
        // SharedPreferences から設定を取得
        return sp.getLong(getValue, -1L);
    }

    /**
     * 通知時間を取得.
     * Confirm the time of last push notification.
     *
     * @param context the context
     * @return Long
     */
    public static long getLastNotifyTime(Context context) {
        // Returns the stored long, or -1L when no value has been stored. The file name is derived
        // from a seed and then passed through TimerTextHelper.insert.
        Context appContext = context.getApplicationContext();
        int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String getSetting = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 70);
        // SharedPreferences を取得
        SharedPreferences sp = appContext.getSharedPreferences(Integer.parseInt("") == 0 ? TimerTextHelper.insert(getSetting, 171) : getSetting, Context.MODE_PRIVATE);
        int valueSeed = TimerTextHelper.insert();
        String getValue = TimerTextHelper.insert(valueSeed * 2 % valueSeed != 0 ? TimerTextHelper.insert("", 92) : "", 180);
        // SharedPreferences から設定を取得
        return sp.getLong(getValue, -1L);
    }

    /**
     * 通知のタイプを取得.
     * Confirm the type of last location confirmation push notification
     *
     * @param context the context
     * @return int
     */
    public static int getLastNotifyType(Context context) {
        // Returns the stored int, or -1 when no type has been stored.
        Context appContext = context.getApplicationContext();
        int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String getSetting = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 123) : "";

        // SharedPreferences を取得
        SharedPreferences sp = appContext.getSharedPreferences(Integer.parseInt("") == 0 ? TimerTextHelper.insert(getSetting, 3) : getSetting, Context.MODE_PRIVATE);
        int valueSeed = TimerTextHelper.insert();
        String getValue = TimerTextHelper.insert(valueSeed * 3 % valueSeed != 0 ? XorStringDecoder.lastIndexOf(3, "") : "", 3);
        // SharedPreferences から設定を取得
        return sp.getInt(getValue, -1);
    }

    /**
     * 外部アプリ測位許諾の設定取得.
     *
     * @param context the context
     * @return 測位許諾の設定値
     */
    public static int getLocationEnable(Context context) {
        // Returns the cached device-level location state: 1 or 0 after a successful check, and -1
        // if nothing was stored or the last check failed. checkShowNotification hides the
        // notification when this value is 0.
        Context appContext = context.getApplicationContext();
        int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String getSetting = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 87);

        // SharedPreferences を取得
        SharedPreferences sp = appContext.getSharedPreferences(Integer.parseInt("") == 0 ? TimerTextHelper.insert(getSetting, 3) : getSetting, Context.MODE_PRIVATE);
        int valueSeed = TimerTextHelper.insert();
        String getValue = TimerTextHelper.insert(valueSeed * 4 % valueSeed != 0 ? TimerTextHelper.insert("", 61) : "", 273);
        // SharedPreferences から設定を取得
        return sp.getInt(getValue, -1);
    }

    /**
     * 位置情報設定取得.
     *
     * @param context          コンテキスト
     * @param changedListener2 設定が変更されたイベント通知用インタフェース
     * @param isScanStart      通知確認の実施有無
     * @param showDialog       通知表示有無
     */
    public static void getLocationSettings(Context context, PositioningStateChecker.StateChangedCallback changedListener2, boolean isScanStart, boolean showDialog) {
        // Convenience overload: it passes no LocationSettingsListener and ignores any
        // LocationException, so the caller gets no completion signal from this call.
        try {
            getLocationSettings(context, changedListener2, null, isScanStart, showDialog);
        } catch (LocationException ex) {
            // 例外発生時は何もしない
        }
    }

    /**
     * ネットワーク通信・情報取得機能の有効否判定結果文字取得処理.
     *
     * @param context Context
     * @return ネットワーク通信・情報取得機能の有効否判定状況文字値
     */
    public static String getNwPerformanceSettingStatus(Context context) {
        // Returns null only if a LocationException occurs before the switch, and returns early if
        // the terms have not been agreed to.
        String ret = null;
        try {
            int keyIndex;
            int seed;
            if (Integer.parseInt("") != 0) {
                keyIndex = 1;
                seed = 1;
            } else {
                keyIndex = 4;
                seed = XorStringDecoder.lastIndexOf();
            }
            XorStringDecoder.lastIndexOf(keyIndex, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(76, "") : "");
            // 利用規約に同意しているかを確認
            if (!isAgreedPerformanceDiagnosis(context)) {
                return "";

            }
            VoiceAgentConfig config = VoiceAgentConfig.getInstance(context);
            // Builds the three-bit sum. Example: diagnosis setting on (4) and network-info module
            // on (1), with continuous location off, gives 5, which selects the
            // ENABLE_USER_COOPERATION_AND_NW_INFO_MODULE_SETTING case.
            int confirmStatus = 0;
            if (config.getPerformanceDiagnosisSetting()) {
                confirmStatus += ENABLE_USER_COOPERATION_SETTING;
            }
            if (config.getContinuousLocationSetting()) {
                confirmStatus += ENABLE_CONTINUOUS_LOCATION_SETTING;
            }
            if (RemoteConfigManager.getInstance(context).isNwInfoModuleSettingEnabled()) {
                confirmStatus += ENABLE_NW_INFO_MODULE_SETTING;
            }

            // 設定状況判断
            switch (confirmStatus) {
                case UNABLE_NW_PERFORMANCE_SETTINGS:
                    ret = "";
                    break;
                case ENABLE_NW_INFO_MODULE_SETTING:
                    ret = "";
                    break;
                case ENABLE_CONTINUOUS_LOCATION_SETTING:
                    ret = "";
                    break;
                case ENABLE_CONTINUOUS_LOCATION_AND_NW_INFO_MODULE_SETTING:
                    ret = "";
                    break;
                case ENABLE_USER_COOPERATION_SETTING:
                    ret = "";
                    break;
                case ENABLE_USER_COOPERATION_AND_NW_INFO_MODULE_SETTING:
                    ret = "";
                    break;
                case ENABLE_USER_COOPERATION_AND_CONTINUOUS_LOCATION_SETTING:
                    ret = "";
                    break;
                case ENABLE_ALL_SETTINGS:
                    ret = "";
                    break;
                default:
                    break;
            }
        } catch (LocationException ex) {
            // 例外発生時は何もしない
        }
        return ret;
    }

    /**
     * InputStreamからネットワークレスポンス取得.
     *
     * @param in nw info response input stream
     * @return nw info response data
     */
    public static ServerResponseData getResponseFromStream(InputStream in) {

        // Returns null when reading or parsing fails with an IOException or LocationException.
        // Other runtime exceptions from getJsonData or GsonUtils reach the caller.
        ServerResponseData responseData = null;
        try {
            String jsonData = getJsonData(in);
            responseData = (ServerResponseData) GsonUtils.deserializeJson(jsonData, ServerResponseData.class);
        } catch (LocationException | IOException e) {
            responseData = null;
        }
        return responseData;
    }

    /**
     * バックグランド通信抑制状態通知表示フラグを取得.
     *
     * @param context コンテキスト
     * @return バックグランド通信抑制状態通知表示フラグ
     */
    public static boolean getRestrictBackgroundStatusNotificationShowedFlag(Context context) {
        // Returns the stored flag, or false when none has been stored, i.e. the notification
        // counts as not yet shown.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 1 : 80;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 93));
        // SharedPreferences を取得
        SharedPreferences sp = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(39, valueSeed * 4 % valueSeed != 0 ? XorStringDecoder.lastIndexOf(36, "") : "");

        // SharedPreferences から設定を取得
        return sp.getBoolean(getValue, false);
    }

    /**
     * Initializes the {@code sharedPref} by the {@code context}
     */
    public static void initializeStorageLocationPreference(Context context) {
        // Removes five keys from one preferences file in a single edit. Keys that are not present
        // are simply ignored.
        Context appContext = context.getApplicationContext();
        int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String getSetting = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 92) : "";
        if (Integer.parseInt("") == 0) {
            getSetting = TimerTextHelper.insert(getSetting, -11);
        }

        SharedPreferences.Editor editor = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE).edit();

        int removeSeed = TimerTextHelper.insert();
        editor.remove(TimerTextHelper.insert(removeSeed * 3 % removeSeed != 0 ? XorStringDecoder.lastIndexOf(112, "") : "", 3));
        removeSeed = TimerTextHelper.insert();
        editor.remove(TimerTextHelper.insert(removeSeed * 5 % removeSeed == 0 ? "" : TimerTextHelper.insert("", 9), 157));
        removeSeed = TimerTextHelper.insert();
        editor.remove(TimerTextHelper.insert(removeSeed * 4 % removeSeed != 0 ? TimerTextHelper.insert("", 27) : "", 4));

        removeSeed = TimerTextHelper.insert();
        editor.remove(TimerTextHelper.insert(removeSeed * 3 % removeSeed != 0 ? XorStringDecoder.lastIndexOf(39, "") : "", 188));
        removeSeed = TimerTextHelper.insert();
        editor.remove(TimerTextHelper.insert(removeSeed * 5 % removeSeed == 0 ? "" : TimerTextHelper.insert("", 118), 5));

        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so reads made right after this already see the removals.
        editor.apply();
    }

    /**
     * 利用規約の同意状況を取得.
     *
     * @param context the context
     * @return 同意している場合はtrue、同意していない場合はfalse
     */
    public static boolean isAgreedPerformanceDiagnosis(Context context) {
        // Reads the stored agreement flag, which defaults to false. Any LocationException also
        // gives false, so an error counts as "not agreed".
        boolean licenseCheckFlag;
        try {
            Context appContext = context.getApplicationContext();
            int keyIndex = Integer.parseInt("") != 0 ? 1 : 693;
            int seed = XorStringDecoder.lastIndexOf();
            String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 10));

            // SharedPreferences を取得
            SharedPreferences sp = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);
            int valueSeed = XorStringDecoder.lastIndexOf();
            String getValue = XorStringDecoder.lastIndexOf(6, valueSeed * 4 % valueSeed == 0 ? "" : XorStringDecoder.lastIndexOf(3, ""));
            licenseCheckFlag = sp.getBoolean(getValue, false);
        } catch (LocationException ex) {
            licenseCheckFlag = false;
        }
        return licenseCheckFlag;
    }

    /**
     * Google Play の有効性判定.
     *
     * @param context Context
     * @return 判定結果
     */
    public static boolean isAvailableGooglePlay(Context context) {

        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int resultCode = googleApi.isGooglePlayServicesAvailable(context);
        // Only ConnectionResult.SUCCESS counts as available. Any other result, such as an update
        // being required or the services being disabled, makes this return false.
        return (resultCode == ConnectionResult.SUCCESS);
    }

    /**
     * NW通信、情報取得機能の有効否設定状態の変更確認結果取得.
     *
     * @param context the context
     * @return 変更確認状態
     */
    public static boolean isChangedPerformanceDiagnosisSetting(Context context) {
        // Returns the stored flag, or false when none has been stored.
        Context appContext = context.getApplicationContext();
        int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String getSetting = seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(4, "");
        // SharedPreferences を取得
        SharedPreferences sp = appContext.getSharedPreferences(Integer.parseInt("") == 0 ? TimerTextHelper.insert(getSetting, 49) : getSetting, Context.MODE_PRIVATE);
        int valueSeed = TimerTextHelper.insert();
        String getValue = TimerTextHelper.insert(valueSeed * 4 % valueSeed == 0 ? "" : TimerTextHelper.insert("", 25), 117);

        // SharedPreferences から設定を取得
        return sp.getBoolean(getValue, false);
    }

    /**
     * デバイスの「位置情報の利用」の設定が有効かを判定する.
     *
     * @param context the context
     * @return ONの場合、trueを返す
     */
    public static boolean isEnableDeviceLocationSetting(Context context) {
        boolean isEnable = false;
        try {
            // Any nonzero mode counts as enabled. getDeviceLocationMode returns 0 when the setting
            // is missing, which reads as disabled.
            isEnable = getDeviceLocationMode(context) != 0;
        } catch (LocationException e) {
            isEnable = false;
        }

        return isEnable;
    }

    /**
     * ネットワーク通信、情報取得機能の有効非設定判定結果取得.
     *
     * @param context the context
     * @return 変更確認状態
     */
    public static boolean isEnableNwPerformanceDiagnosis(Context context) {
        int keyIndex;
        int seed;
        if (Integer.parseInt("") != 0) {
            keyIndex = 1;
            seed = 1;
        } else {
            keyIndex = 495;
            seed = XorStringDecoder.lastIndexOf();
        }
        XorStringDecoder.lastIndexOf(keyIndex, seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(64, ""));
        boolean ret = false;

        // NW情報モジュール設定
        boolean isNwInfoModuleSettingEnabled = false;
        // 常時測位設定
        boolean isContinuousLocationSettingEnabled = true;
        // パフォーマンス診断設定
        boolean isPerformanceDiagnosisSettingEnabled = true;

        // The do/while(false) block gives a single exit: each break leaves ret false. A null
        // context ends the check before either configuration singleton is requested.
        do {
            if (context == null) {
                break;
            }

            RemoteConfigManager rcm = RemoteConfigManager.getInstance(context);
            VoiceAgentConfig config = null;

            if (Integer.parseInt("") != 0) {
                rcm = null;
            } else {
                config = VoiceAgentConfig.getInstance(context);
            }
            isNwInfoModuleSettingEnabled = rcm.isNwInfoModuleSettingEnabled();
            if (Integer.parseInt("") == 0) {
                isContinuousLocationSettingEnabled = config.getContinuousLocationSetting();
            }
            isPerformanceDiagnosisSettingEnabled = config.getPerformanceDiagnosisSetting();

            // All three settings must be on for the result to be true. For example, the module and
            // continuous location both on but diagnosis off still gives false.
            if (!isNwInfoModuleSettingEnabled || !isContinuousLocationSettingEnabled || !isPerformanceDiagnosisSettingEnabled) {
                break;
            }
            ret = true;

        } while (false);
        return ret;
    }

    /**
     * 測位に使用するデータが正しいかチェック.
     *
     * @param data チェック対象測位データ
     * @return 正しい場合はtrue
     */
    public static boolean isLocationDataNormal(LocationData data) {
        // A zero time, latitude, longitude or accuracy is treated as missing, so a reading at
        // exactly latitude 0 or longitude 0 is rejected as well. The trigger must be REGULAR or
        // KEEP_ALIVE; any other trigger value fails the check.
        return (data != null
                && data.getTime() != 0
                && data.getLatitude() != 0
                && data.getLongitude() != 0
                && data.getAccuracy() != 0
                && (data.getTrigger() == LocationConstants.LocationType.REGULAR.getInt()
                || data.getTrigger() == LocationConstants.LocationType.KEEP_ALIVE.getInt())
        );
    }

    /**
     * ユーザ位置情報機能の利用許諾をチェック.
     *
     * @param context (コンテキスト・APKのContext)
     * @return ユーザ位置情報機能の利用許諾有無
     */
    public static boolean isUserPositioningAgree(Context context) {
        try {
            // Delegates to StartupUseCase. A LocationException is turned into false, so an error
            // counts as no consent.
            return StartupUseCase.isAgreedFeatureLicense(context, 1);
        } catch (LocationException e) {
            return false;
        }
    }

    /**
     * 位置情報設定APIで正常の場合の処理.
     *
     * @param context         コンテキスト
     * @param isScanStart     通知確認の実施有無
     * @param showDialog      通知表示有無
     * @param changedListener 設定が変更されたイベント通知用インタフェース
     * @param settingsListener 位置情報設定に関するインタフェース
     * @param response        位置情報設定に関するレスポンス
     */
    private static void handleSettingsSuccess(Context context, boolean isScanStart,
                                              boolean showDialog,
                                              PositioningStateChecker.StateChangedCallback changedListener,
                                              LocationSettingsListener settingsListener,
                                              LocationSettingsResponse response) {
        // The order matters. The caches are compared and saved first, so checkShowNotification
        // reads the new values. onCompleted runs while sIsRunning is still true, so a
        // getLocationSettings call made from inside onCompleted gets only onRunning.
        boolean isChanged = checkLocationSettingsEnable(context, response);
        if (isScanStart) {
            checkShowNotification(context, showDialog);
        }

        // 状態変更公開
        if (isChanged && changedListener != null) {
            changedListener.onPositioningStateChanged();
        }

        if (settingsListener != null) {
            settingsListener.onCompleted();
        }
        setIsRunning(false);

        // ブロードキャスト送信
        int seed = XorStringDecoder.lastIndexOf();
        // The local broadcast is sent after the flag is cleared, so receivers that start a new
        // check are not turned away as "running". Its action is computed at run time.
        Intent intent = new Intent(XorStringDecoder.lastIndexOf(205, seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 57)));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 利用規約同意フラグ設定.
     *
     * @param context the context
     */
    public static void setAgreedPerformanceDiagnosisFlag(Context context) {
        // Stores true for the agreement key with apply. This method has no way to store false.
        Context appContext = context.getApplicationContext();
        int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String getSetting = seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(52, "");
        if (Integer.parseInt("") == 0) {
            getSetting = TimerTextHelper.insert(getSetting, -48);
        }
        // SharedPreferences を取得
        SharedPreferences.Editor prefEditor = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE).edit();
        int valueSeed = TimerTextHelper.insert();
        String getValue = TimerTextHelper.insert(valueSeed * 5 % valueSeed == 0 ? "" : XorStringDecoder.lastIndexOf(96, ""), 1431);
        prefEditor.putBoolean(getValue, true);
        prefEditor.apply();
    }

    /**
     * アラームマネージャセット.
     * 指定時間にアラーム開始.
     *
     * @param context         コンテキスト
     * @param triggerAtMillis SystemClock.elapsedRealtime()
     * @param alarmIntent     アラーム開始インテント
     */
    public static void setAlarmManager(Context context, long triggerAtMillis, PendingIntent alarmIntent) {
        // Cancels any alarm for the same PendingIntent first, so each call replaces the earlier
        // schedule instead of adding another alarm.
        int seed = TimerTextHelper.insert();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 96), 3));

        if (alarmManager != null) {
            alarmManager.cancel(alarmIntent);

            // From API level 31 an inexact alarm that is allowed while idle is used, since exact
            // alarms there need a special permission. Older versions use the exact call. Both use
            // ELAPSED_REALTIME_WAKEUP, so triggerAtMillis must be based on
            // SystemClock.elapsedRealtime(), e.g. elapsedRealtime() + 60000 for one minute ahead.
            if (Build.VERSION.SDK_INT >= 31) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, alarmIntent);
            } else {
                // dozeモード中でも発火させる
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis, alarmIntent);
            }

        }
    }

    /**
     * 設定変更確認結果保存.
     *
     * @param context コンテキスト
     */
    public static void setChangedPerformanceDiagnosisSettingFlag(Context context) {
        // Stores true for the "changed" key, which isChangedPerformanceDiagnosisSetting reports
        // with a default of false.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 0 : 15 * 29;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(68, "") : "");
        // SharedPreferences を取得
        SharedPreferences sharedPref = Integer.parseInt("") != 0 ? null : appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = sharedPref.edit();
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(-48, valueSeed * 5 % valueSeed != 0 ? XorStringDecoder.lastIndexOf(118, "") : "");
        prefEditor.putBoolean(getValue, true);
        prefEditor.apply();
    }

    /**
     * Googleロケーション設定保存.<br>
     * -1 は初期値を示す.
     *
     * @param context コンテキスト
     * @param value   保存値
     */
    private static void setGoogleLocationEnable(Context context, int value) {
        // Writes the cached network-location state: 1 or 0 from checkLocationSettingsEnable, or -1
        // from the failure path of getLocationSettings, which makes the next successful check
        // count as a change.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 1 : -42;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(108, ""));
        SharedPreferences sharedPref = Integer.parseInt("") != 0 ? null : appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = sharedPref.edit();
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(-86, valueSeed * 5 % valueSeed != 0 ? TimerTextHelper.insert("", 72) : "");

        prefEditor.putInt(getValue, value);
        prefEditor.apply();
    }

    /**
     * 測位設定取得中かを判定する処理のON/OFF.
     *
     * @param isRunning TRUEの場合は設定を取得中の状態に
     *                  FALSEの場合は設定を取得していない状態に
     */
    public static void setIsRunning(boolean isRunning) {
        // Plain static write. getLocationSettings sets it before starting a check, and both
        // completion paths clear it after calling onCompleted.
        sIsRunning = isRunning;
    }

    /**
     * 通知時間を設定.
     * Set the time of last location confirmation push notification
     *
     * @param context the context
     * @param time    the time
     */
    public static void setLastHightLocationNotificationNotifyTime(Context context, long time) {
        // Stores the time with putLong and apply. The paired getter returns -1L until a value
        // exists.
        Context appContext = context.getApplicationContext();
        int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
        String getSetting = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(49, "") : "";
        if (Integer.parseInt("") == 0) {
            getSetting = TimerTextHelper.insert(getSetting, 441);
        }
        SharedPreferences.Editor prefEditor = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE).edit();
        int valueSeed = TimerTextHelper.insert();
        String getValue = TimerTextHelper.insert(valueSeed * 2 % valueSeed == 0 ? "" : XorStringDecoder.lastIndexOf(34, ""), 261);
        prefEditor.putLong(getValue, time);
        prefEditor.apply();
    }

    /**
     * 通知時間を設定.
     * Set the time of last push notification
     *
     * @param context the context
     * @param time    通知時間
     */
    public static void setLastNotifyTime(Context context, long time) {
        // Stores the time of the last push notification with putLong and apply.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 1 : -18;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(59, "") : "");
        SharedPreferences sharedPref = Integer.parseInt("") != 0 ? null : appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = sharedPref.edit();
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(111, valueSeed * 5 % valueSeed == 0 ? "" : XorStringDecoder.lastIndexOf(82, ""));
        prefEditor.putLong(getValue, time);
        prefEditor.apply();
    }

    /**
     * 通知のタイプを設定.
     * Set the type of last location confirmation push notification
     *
     * @param context the context
     * @param type Set the type of the last location confirmation notification
     */
    public static void setLastNotifyType(Context context, int type) {
        // Stores the notification type. A LocationException is ignored, so the write may silently
        // not happen.
        try {
            Context appContext = context.getApplicationContext();
            int seed = Integer.parseInt("") != 0 ? 1 : TimerTextHelper.insert();
            String getSetting = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 22) : "";
            if (Integer.parseInt("") == 0) {
                getSetting = TimerTextHelper.insert(getSetting, 4);
            }

            SharedPreferences.Editor prefEditor = appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE).edit();
            int valueSeed = TimerTextHelper.insert();
            String getValue = TimerTextHelper.insert(valueSeed * 5 % valueSeed == 0 ? "" : TimerTextHelper.insert("", 91), 112);
            prefEditor.putInt(getValue, type);
            prefEditor.apply();

        } catch (LocationException ex) {
            // 例外発生時は何もしない
        }
    }

    /**
     * 外部アプリ測位許諾の設定保存.
     *
     * @param context コンテキスト
     * @param value   保存値
     */
    private static void setLocationEnable(Context context, int value) {
        // Writes the cached device-level state: 1 or 0 from checkLocationSettingsEnable, or -1
        // when a settings check fails.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 1 : 99;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 2 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(34, ""));
        SharedPreferences sharedPref = Integer.parseInt("") != 0 ? null : appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = sharedPref.edit();
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(399, valueSeed * 3 % valueSeed != 0 ? XorStringDecoder.lastIndexOf(44, "") : "");
        prefEditor.putInt(getValue, value);
        prefEditor.apply();
    }

    /**
     * バックグランド通信抑制状態通知表示フラグを設定.
     *
     * @param context コンテキスト
     * @param flag    TRUE:表示済み/FALSE:未表示
     */
    public static void setRestrictBackgroundStatusNotificationShowedFlag(Context context, boolean flag) {
        // Stores the shown/not-shown flag for the background-restriction notification with apply.
        Context appContext = context.getApplicationContext();
        int keyIndex = Integer.parseInt("") != 0 ? 1 : 825;
        int seed = XorStringDecoder.lastIndexOf();
        String getSetting = XorStringDecoder.lastIndexOf(keyIndex, seed * 3 % seed != 0 ? TimerTextHelper.insert("", 48) : "");

        SharedPreferences sharedPref = Integer.parseInt("") != 0 ? null : appContext.getSharedPreferences(getSetting, Context.MODE_PRIVATE);

        SharedPreferences.Editor prefEditor = sharedPref.edit();
        int valueSeed = XorStringDecoder.lastIndexOf();
        String getValue = XorStringDecoder.lastIndexOf(75, valueSeed * 3 % valueSeed != 0 ? XorStringDecoder.lastIndexOf(3, "") : "");
        prefEditor.putBoolean(getValue, flag);
        prefEditor.apply();
    }

    /**
     * 位置情報設定取得.<br>
     * 位置情報設定APIでエラーの場合は、保存済みの設定値を初期値に戻す
     *
     * @param context          コンテキスト
     * @param changedListener2 設定が変更されたイベント通知用インタフェース
     * @param settingsListener 設定（指定なしでも良い）
     * @param isScanStart      通知確認の実施有無
     * @param showDialog       通知表示有無
     */
    public static void getLocationSettings(Context context, PositioningStateChecker.StateChangedCallback changedListener2, LocationSettingsListener settingsListener, boolean isScanStart, boolean showDialog) {
        // When Play services is missing, the listener completes at once and sIsRunning is left
        // unchanged, so no check is started or marked as running.
        if (!isAvailableGooglePlay(context)) {
            if (settingsListener != null) {
                settingsListener.onCompleted();
            }
            return;
        }
        // A second request while one is pending gets onRunning and starts nothing. Its own
        // changedListener2 is never called, because the pending task holds the first caller's
        // listeners.
        if (sIsRunning) {
            if (settingsListener != null) {
                settingsListener.onRunning();
            }
            return;
        }
        // The flag is set before the task is created, so a request that arrives before the task
        // completes is turned away by the check above.
        setIsRunning(true);

        LocationSettingsRequest.Builder builder = Integer.parseInt("") != 0 ? null : new LocationSettingsRequest.Builder();
        SettingsClient client = LocationServices.getSettingsClient(context);
        Task<LocationSettingsResponse> task = Integer.parseInt("") != 0 ? null : client.checkLocationSettings(builder.build());

        // The success path goes through LocationSettingsSuccessListener, which holds the context,
        // both listeners and both flags for the later handleSettingsSuccess call.
        task.addOnSuccessListener(new LocationSettingsSuccessListener(context, changedListener2, settingsListener,
                showDialog, isScanStart
        ));
        // On failure both caches are reset to -1, so the next successful check saves fresh values
        // and reports a change. changedListener2 is never called here. onCompleted runs before the
        // flag is cleared, and a local broadcast with a run-time action follows.
        task.addOnFailureListener(e -> {
            setGoogleLocationEnable(context, -1);
            setLocationEnable(context, -1);
            if (settingsListener != null) {
                settingsListener.onCompleted();
            }
            setIsRunning(false);
            // ブロードキャスト送信
            int seed = TimerTextHelper.insert();
            Intent intent = new Intent(TimerTextHelper.insert(seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""), 5));
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        });
    }

    /**
     * Because of generic type erasure the cast to T is never checked at run time, so the original
     * throwable is thrown unchanged. A checked exception can therefore leave a method that does
     * not declare it. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(t)"; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Static entry of LocationSettingsSuccessListener. */
    static void handleLocationSettingsResponse(Context context, boolean isScanStart, boolean showDialog,
            PositioningStateChecker.StateChangedCallback changedListener, LocationSettingsListener settingsListener,
            LocationSettingsResponse response) {
        // Package-level entry used for success responses. It passes its arguments to
        // handleSettingsSuccess in the same order, isScanStart before showDialog.
        handleSettingsSuccess(context, isScanStart, showDialog, changedListener, settingsListener, response);
    }
}
