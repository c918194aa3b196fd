/*
 * Implements a content provider through which other apps register alarms in bulk and check whether
 * an alarm exists. bulkInsert blocks overlapping calls with a static flag, checks the feature
 * license and permissions, then validates every row through checkParams and checkAlarmData into
 * AlarmData objects. It stores them with AlarmInfoDbHelper and posts any failure toast to the main
 * thread. query splits the selection into a device ID and an alarm ID, matches the ID against this
 * device's Android ID, and returns a one-row cursor saying whether the alarm exists. The static
 * sCardId is filled during validation and read after the insert to start a card deletion task.
 */
package com.ixvano.android.mascot.alarm.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.alarm.AlarmData;
import com.ixvano.android.mascot.alarm.AlarmInfoDbHelper;
import com.ixvano.android.mascot.alarm.AlarmServerSyncTask;
import com.ixvano.android.mascot.alarm.AlarmUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.StartupUseCase;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * アラーム設定用ContentProvider
 */
public class AlarmInfoProvider extends ContentProvider {
    /**
     * parseInt returns this when parsing fails; it lies below every lower bound in checkAlarmData,
     * so unreadable hours, minutes or repeat types are rejected there.
     */
    private static final int ERROR_PARSE_INT = -1;
    /**
     * query needs exactly this many selection parts and as many selection arguments.
     */
    private static final int NUMBER_OF_PARAMS = 2;
    //曜日区切り文字
    public static final String REPEAT_DAY_OF_WEEK_SPLITTER = "";

    // ContentProviderコンテンツ
    private static final String RESULT = "";
    private static final String DEVICEID = "";
    private static final String ALAEMID = "";

    // ログ設定
    private static final String CLASS_NAME = "";

    public static final String EXTRA_KEY_SPECIFICKEY = "";
    public static final String EXTRA_KEY_CARD_ID = "";

    // ContentProvider結果コード
    public static final int RESULT_ALARM_REGISTER_ERROR = 0;
    /**
     * bulkInsert returns one of these two codes, and only 1 means the rows were stored.
     */
    public static final int RESULT_ALARM_REGISTER_SUCCESS = 1;

    /**
     * Allowed values for each entry of a repeat-day string; convertRepeatday rejects the whole
     * string if any entry falls outside this list.
     */
    private static final Integer[] DAY_OF_WEEKS = {0,1,2,3,4,5,6,9};
    /**
     * query writes one of these two values into the result column of its single row.
     */
    private static final int RESULT_NON_EXIST = 0;
    private static final int RESULT_EXIST = 1;
    // 連続登録抑止フラグ
    private static boolean sSuppressAlarmRegistration = false;

    private static final String AUTHORITY = "";

    /**
     * Written for each row in checkParams, cleared at the start of insert and on failed
     * validation, then read by insert after a successful store to start card deletion; being
     * static, it is shared by every instance and call.
     */
    private static String sCardId = null;
    /**
     * Set and cleared together with sCardId; every row in one call must carry the same value.
     */
    private static String sSpecificKey = null;

    /**
     * Returns fixed values and does no setup; the real work happens in bulkInsert and query.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public String getType(@NonNull final Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull final Uri uri, @Nullable final ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull final Uri uri, @Nullable final String s, @Nullable final String[] strings) {
        return 0;
    }

    @Override
    public int update(@NonNull final Uri uri, @Nullable final ContentValues contentValues,
            @Nullable final String s, @Nullable final String[] strings) {
        return 0;
    }

    /**
     * アラーム情報の一括挿入処理<br>
     * 登録できた場合は、 1 を返す<br>
     * 登録ができなかった場合は、 0 を返す<br>
     * @param uri コンテンツプロバイダ認証文字列 - ContentResolver仕様
     * @param values 登録要素群
     * @return 登録結果
     */
    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        // Order: argument checks, the overlap flag, license and permission checks, then validation
        // and storage in insert.
        final Context context = getContext();
        // パラメータとContextのNULLチェック
        if (uri == null || values == null || context == null) {
            return RESULT_ALARM_REGISTER_ERROR;
        }
        // A second call that arrives while the flag is set returns an error without touching the
        // database.
        if (sSuppressAlarmRegistration) {
            MascotLog.warning(XorStringDecoder.decode(77, ""));
            return RESULT_ALARM_REGISTER_ERROR;
        }
        int result;
        //連続実行抑止フラグを立てる
        sSuppressAlarmRegistration = true;
        try {
            // 権限・ライセンスチェック
            if (!checkAuthority(context)) {
                // Cleared before this early return so later calls are not blocked for good.
                sSuppressAlarmRegistration = false;
                return RESULT_ALARM_REGISTER_ERROR;
            }

            //パラメータ整合性チェック
            result = insert(context, values);
        } catch (RuntimeException exception) {
            // A RuntimeException from validation or storage becomes an error code, and the flag is
            // still cleared below.
            MascotLog.warning(XorStringDecoder.decode(-9, "") + exception);
            result = RESULT_ALARM_REGISTER_ERROR;
        }
        //連続実行抑止フラグを下げる
        sSuppressAlarmRegistration = false;
        return result;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull final Uri uri, @Nullable final String[] projection,
            @Nullable final String s, @Nullable final String[] strings,
            @Nullable final String s1) {

        //エラーチェック
        if (projection == null || !checkProjectionValue(projection)) {
            // A null cursor, not a result row, is returned when the projection lacks the result
            // column that makeResultCursor fills.
            return null;
        }

        //エラーチェック
        if (s == null || strings == null) {
            return makeResultCursor(projection, RESULT_NON_EXIST);
        }
        //パラメータ分割
        String[] seles = s.split("");
        String deviceIdVal = null;
        String alaemidVal = null;

        //エラーチェック
        if (seles == null || seles.length != strings.length || seles.length != NUMBER_OF_PARAMS) {
            // The split selection must have as many parts as there are arguments, and that count
            // must be NUMBER_OF_PARAMS; for example two parts with two arguments passes, while
            // three parts fails.
            return makeResultCursor(projection, RESULT_NON_EXIST);
        }

        //パラメータから、検索値を格納
        for (int i = 0; i < seles.length; i++) {
            // Each selection part picks the argument at the same index; an unknown part is logged
            // and skipped, which leaves one value null and gives a not-exist result below.
            if (seles[i].equals(TimerTextHelper.decode("", 627))) {
                alaemidVal = strings[i];
            } else if (seles[i].equals(TimerTextHelper.decode("", 56))) {
                deviceIdVal = strings[i];
            } else {
                MascotLog.warning(TimerTextHelper.decode("", 102) + seles[i]);
            }
        }
        //エラーチェック
        if (deviceIdVal == null || alaemidVal == null) {
            return makeResultCursor(projection, RESULT_NON_EXIST);
        }
        //Androidデバイスと異なる場合
        if (!deviceIdVal.equals(DeviceUtils.getAndroidId(getContext()))) {
            // A device ID from another device yields "not exist" rather than an error.
            return makeResultCursor(projection, RESULT_NON_EXIST);
        }
        // Starts at the RESULT_NON_EXIST value, so a non-numeric alarm ID or a missing record both
        // report "not exist".
        int resultVal = 0;
        //アラームIDでアラーム情報が存在しているか確認
        final AlarmInfoDbHelper helper = new AlarmInfoDbHelper(getContext());
        try {
            // A null result from findAlarmData means no alarm has this ID.
            AlarmData alarmData = helper.findAlarmData(Integer.parseInt(alaemidVal));
            if (alarmData != null) {
                resultVal = RESULT_EXIST;
            }
        } catch (NumberFormatException exception) {
            MascotLog.warning(TimerTextHelper.decode("", 4) + alaemidVal);
        }
        return makeResultCursor(projection, resultVal);
    }

    /**
     * 曜日文字列 -> 曜日配列
     * @param dayOfWeek 曜日文字列
     * @return 曜日配列 不正な値を含む場合は、null
     */
    @Nullable
    private int[] convertRepeatday(String dayOfWeek) {

        // Each piece of the split string must parse as an integer in DAY_OF_WEEKS; for example
        // pieces 1, 3 and 9 give {1, 3, 9}, while pieces 1 and 7 give null because 7 is not
        // listed.
        if (dayOfWeek == null) {
            return null;
        }

        String[] convertRepeatDayStr = dayOfWeek.split(REPEAT_DAY_OF_WEEK_SPLITTER);
        if (convertRepeatDayStr == null) {
            return null;
        }

        int[] convertRepeatDayIntVal = new int[convertRepeatDayStr.length];

        for (int i = 0; i < convertRepeatDayStr.length; i++) {
            try {
                convertRepeatDayIntVal[i] = Integer.valueOf(convertRepeatDayStr[i]);
                if (!Arrays.asList(DAY_OF_WEEKS).contains(convertRepeatDayIntVal[i])) {
                    return null;
                }
            } catch (NumberFormatException exception) {
                return null;
            }

        }
        return convertRepeatDayIntVal;
    }

    /**
     * カード削除処理実行
     */
    private void executeDeleteCard(final Context context, String cardId) {
        // Runs the deletion through AlarmServerSyncTask, and once it completes the external
        // application is told the card was updated.
        new AlarmServerSyncTask(context, new AlarmServerSyncTask.AlarmInfoDetailListener() {
            @Override
            public void onComplete(String alarmId) {
                ExternalApplicationNotice.sendResultCardUpdate(context);
            }

            @Override
            public void onError(int okErr) {
            }
        }).executeDeleteCard(cardId);
    }

    /**
     * Toastを表示
     *
     * @param context コンテキスト
     * @param message 文字列
     */
    private static void showToastNow(Context context, String message) {
        AlarmUtils.showToast(context, message);
    }

    /**
     * MatrixCursor作成メソッド
     * @param projection Projection要素群
     * @param result 結果コード
     * @return MatrixCursor
     */
    private Cursor makeResultCursor(String[] projection, final int result) {
        // Builds a cursor with one row; each column named the same as the result column gets the
        // result code as text, and every other column stays null.
        MatrixCursor cursor = new MatrixCursor(projection);

        final String[] columns = new String[projection.length];

        for (int i = 0; i < projection.length; i++) {
            String compareVal = TimerTextHelper.decode("", 1007);

            if (compareVal.equals(projection[i])) {
                columns[i] = String.valueOf(result);
            }
        }
        cursor.addRow(columns);
        return cursor;
    }

    /**
     * Toastをメインスレッドで表示
     *
     * @param context コンテキスト
     * @param message 文字列
     */
    private void showToast(Context context, String message) {
        // Provider calls may run off the main thread, so the toast is posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showToastNow(context, message));
    }

    /**
     * 曜日配列 -> 文字列
     * @param dayOfWeek 曜日配列
     * @return 曜日文字列
     */
    private String toString(int[] dayOfWeek) {
        // Appends each day value with fixed text before and after it; null input gives null.
        if (dayOfWeek == null) {
            return null;
        }

        StringBuffer stringBuffer = new StringBuffer();
        for (int child : dayOfWeek) {
            stringBuffer.append("");
            stringBuffer.append(child);
            stringBuffer.append("");
        }
        return stringBuffer.toString();
    }

    /**
     * アラーム情報の挿入処理<br>
     * 登録できた場合は、 1 を返す<br>
     * 登録ができなかった場合は、 0 を返す<br>
     * @param context アプリケーションContext
     * @param values 登録要素群
     * @return 登録結果
     */
    private int insert(Context context, ContentValues[] values) {
        // Clears values left by an earlier call, so the card deletion below only uses the ID from
        // this batch.
        AlarmInfoProvider.sCardId = null;
        sSpecificKey = null;
        String toastMessage = null;
        // A null list means at least one row failed validation or the rows disagreed on card ID or
        // specific key.
        final ArrayList<AlarmData> result = checkParams(context, values);

        if (result == null) {
            //エラーチェック
            showToast(context, context.getString(R.string.alarm_db_error_text));
            return RESULT_ALARM_REGISTER_ERROR;
        }

        final AlarmInfoDbHelper helper = new AlarmInfoDbHelper(context);

        // The result is cast to int: -2 shows the limit message, -1 shows the database error, and
        // any other value counts as success.
        final int state = (int) helper.insertAlarm(result, 3);
        if (-1 == state || -2 == state) {
            if (state == -2) {
                toastMessage = context.getString(R.string.alarm_save_error_limit);
            } else if (state == -1) {
                toastMessage = context.getString(R.string.alarm_db_error_text);
            }

            if (toastMessage != null) {
                showToast(context, toastMessage);
            }
            return RESULT_ALARM_REGISTER_ERROR;
        }

        //カード削除処理実行
        if (AlarmInfoProvider.sCardId != null) {
            // Card deletion starts only after the alarms are stored, using the single card ID that
            // all rows shared.
            executeDeleteCard(context, AlarmInfoProvider.sCardId);
        }
        return RESULT_ALARM_REGISTER_SUCCESS;
    }

    /**
     * 権限チェック
     * @param context アプリケーションContext
     * @return 権限がある場合は、true 権限がない場合は、false
     */
    private boolean checkAuthority(final Context context) {
        //ライセンスチェック
        if (!checkLicense(context)) {
            // The license is checked before the permissions, and each failure shows its own toast.
            showToast(context,
                    context.getString(R.string.alarm_registration_error_no_license));
            return false;
        }
        //権限チェック
        if (!AppUtils.isGrantedRequiredPermissions(context)) {
            showToast(context,
                    context.getString(R.string.alarm_registration_error_no_permission));
            return false;
        }
        return true;
    }

    /**
     * アラーム設定用ライセンスの確認
     * @param context アプリケーションContext
     * @return ライセンス許可の場合は、true ライセンス不許可の場合は、false
     */
    private boolean checkLicense(final Context context) {
        return StartupUseCase.isAgreedFeatureLicense(
                context, 1);
    }

    /**
     * 登録アラーム情報のチェック
     * @param context アプリケーションContext
     * @param values ContentProviderで登録されたアラーム情報群
     * @return アラーム情報リスト
     */
    private ArrayList<AlarmData> checkParams(Context context, ContentValues[] values) {
        // These maps work as sets: each row adds its key, and a size above 1 means the rows
        // differ. HashMap accepts null keys, so rows that all lack the value still count as
        // matching.
        HashMap<String, String> cardIdList = new HashMap<>();
        HashMap<String, String> specifickeyList = new HashMap<>();
        String hour;
        String minute;
        String repeat;
        String repeatDay;

        ArrayList<AlarmData> demoInfoList = new ArrayList<>();
        // The loop stops at the first bad row; the size check after the loop catches this because
        // the list is then shorter than the input.
        for (ContentValues child : values) {
            sCardId = child.getAsString(XorStringDecoder.decode(
                    451, ""));
            sSpecificKey = child.getAsString(XorStringDecoder.decode(
                    2451, ""));
            hour = child.getAsString(XorStringDecoder.decode(
                    89, ""));
            minute = child.getAsString(XorStringDecoder.decode(
                    2809, ""));
            repeat = child.getAsString(XorStringDecoder.decode(
                    108, ""));
            repeatDay = child.getAsString(XorStringDecoder.decode(
                    83, ""));

            // 全要素で同一のカードIDであること
            cardIdList.put(sCardId, null);
            if (1 != cardIdList.size()) {
                break;
            }
            specifickeyList.put(sSpecificKey, null);
            if (1 != specifickeyList.size()) {
                break;
            }

            //パラメータチェック
            final AlarmData checkParams = checkAlarmData(context,
                    hour, minute, repeat, repeatDay);
            if (checkParams == null) {
                break;
            }

            demoInfoList.add(checkParams);
        }

        // For example, with three rows where the second has a different card ID, the list holds 1
        // entry, 1 != 3, so null is returned and both static fields are cleared; empty input also
        // gives null.
        if (demoInfoList.size() == 0 || values.length != demoInfoList.size()) {
            demoInfoList = null;
            AlarmInfoProvider.sCardId = null;
            sSpecificKey = null;
        }
        return demoInfoList;
    }

    /**
     * 登録するアラーム情報の各パラメータチェック
     * @param context アプリケーションContext
     * @param hourDisp 時間（時）
     * @param minuteDisp 時間（分）
     * @param repeatTypeDisp 繰り返し種別（3: 曜日指定）
     * @param repeatDayOfWeekStr 曜日指定の曜日文字列
     * @return チェック済みアラーム情報
     */
    private AlarmData checkAlarmData(final Context context, final String hourDisp,
            final String minuteDisp, final String repeatTypeDisp,
            final String repeatDayOfWeekStr) {

        //エラーチェック
        if (hourDisp == null && minuteDisp != null
                || hourDisp != null && minuteDisp == null) {
            // Hour and minute must both be present or both absent; when both are absent the
            // default time stays.
            return null;
        }

        // Starts from the default alarm and overwrites only the fields the caller supplied.
        AlarmData alarmData = AlarmUtils.getDefaultData(context);

        if (hourDisp != null && minuteDisp != null) {
            final int hour = parseInt(hourDisp);
            final int minute = parseInt(minuteDisp);

            //エラーチェック
            if (hour < 0 || 23 < hour || minute < 0 || 59 < minute) {
                // Hour must lie in 0..23 and minute in 0..59; "24" is rejected, and "abc" parses
                // to -1 and is rejected too.
                return null;
            }

            alarmData.setAlarmTimeHour(hour);
            alarmData.setAlarmTimeMinute(minute);
        }

        //バリデーション
        if (repeatTypeDisp != null) {

            // The repeat type must lie in 1..6; an unreadable value parses to -1 and fails.
            final int repeatType = parseInt(repeatTypeDisp);
            if (repeatType < 1
                    || 6 < repeatType) {
                return null;
            }
            alarmData.setRepeat(repeatType);

            if (repeatType != 3 || repeatDayOfWeekStr == null) {
                // A day list is read only for repeat type 3; any other type, or type 3 without a
                // day string, is returned without days.
                return alarmData;
            }

            final int[] repeatDayOfWeek = convertRepeatday(repeatDayOfWeekStr);

            if (repeatDayOfWeek != null) {
                alarmData.setRepeatDay(repeatDayOfWeek);
                return alarmData;
            }

            //エラーチェック
            return null;
        }
        // With no repeat type given, the default repeat setting stays.
        return alarmData;
    }

    /**
     * 要求されたProjectionに返却できるか確認を行う<br>
     * @param project リクエストの必須項目群
     * @return 返却可能の場合は、true 返却不可の場合は、false
     */
    private boolean checkProjectionValue(final String[] project) {
        // True as soon as any requested column equals the result column name; an empty projection
        // gives false.
        boolean ret = false;

        for (String child : project) {
            if (XorStringDecoder.decode(2419, "").equals(child)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 数値文字列から数値に変換する
     * @param numString 数値文字列
     * @return 数値
     */
    public int parseInt(String numString) {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text, so either
        // case returns ERROR_PARSE_INT; a literal "-1" returns the same value, and the range
        // checks reject both alike.
        int num;
        try {
            num = Integer.parseInt(numString);
        } catch (NumberFormatException exception) {
            num = ERROR_PARSE_INT;
        }
        return num;
    }
}
