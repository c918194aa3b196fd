/*
 * Picks once, at construction, which backend answers schedule queries, then routes every query to
 * it. The schedule memo database is tried first when allowed and its signature and app status
 * checks pass; otherwise the standard calendar is tried when it is available and its permission
 * check returns 0. The choice is kept in mSelectDb as one of the three connection constants, and
 * only the matching database field is set. The query methods switch on mSelectDb:
 * queryScheduleParcelable serves both backends, while the other queries return data only from the
 * standard calendar and null otherwise. If neither backend qualifies, mSelectDb stays
 * NOT_DB_CONNECT and every query returns null.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.content.Context;

import com.ixvano.android.mascot.externals.schedulememo.ScheduleMemoDetailInformation;

import java.util.Calendar;
import java.util.List;

/**
 * DBセレクタ.<br>
 * 自作スケジュールメモアプリの権限チェックの結果を参考にして、標準カレンダーDBか、スケジュールメモDBかを選択する.<br>
 * 自作スケジュールメモアプリの権限を取得出来ない場合は、標準カレンダーを選択する.<br>
 */
public class DatabaseSelector extends AbstractDatabase {

    /** デバッグ用定数 */
    private static final boolean DEBUG = false;

    /** 自作スケジュールメモ　queryScheduleHaFixedを使用する最低バージョン */
    private static final int HA_FIXED_SCHEMEMEO_VERSION_CODE = 15010;

    /** 定数：未選択もしくは接続不可. */
    public static final int NOT_DB_CONNECT = -1;

    /** 定数：選択DB：スケジュールメモ. */
    public static final int SCHEMEMO_DB_CONNECT = 1;

    /** 定数：選択DB：標準カレンダー. */
    public static final int STANDARD_DB_CONNECT = 2;

    /** フィールド定義：スケジュールメモDB. */
    private ScheduleMemoDatabase mSchememoDb = null;

    /** フィールド定義：標準カレンダーDB. */
    private StandardScheduleDataBase mStandardDb = null;

    /** フィールド定義：選択DBの状態. @see #NOT_DB_CONNECT @see #SCHEMEMO_DB_CONNECT @see #STANDARD_DB_CONNECT */
    private int mSelectDb = NOT_DB_CONNECT;

    /** フィールド定義：コンテキスト. */
    private Context mContext;

    /** フィールド定義：処理スレッド. */
    private CommandThread mCommandThread;

    /**
     * フンクション名：インスタンス生成.<br>
     * 機能説明：DBの選択を行って、自クラスのインスタンスを生成する.<br>
     * 
     * @param ctc 処理スレッドCommandThreadを指定する.
     * @param context コンテキストContextを指定する.
     * @return 自クラスのインスタンスを返却する.<br>
     */
    public static DatabaseSelector getInstance(CommandThread ctc, Context context) {

        // Passing NOT_DB_CONNECT lets the constructor try the schedule memo database first and
        // fall back to the standard calendar. If a DatabaseSelectorError escapes construction, the
        // caller receives null, so the result must be null-checked.
        try {
            return new DatabaseSelector(ctc, context, NOT_DB_CONNECT);
        } catch (DatabaseSelectorError e) {
            return null;
        }
    }

    /**
     * フンクション名：インスタンス生成.<br>
     * 機能説明：指定したDB種別でDBの選択を行って、自クラスのインスタンスを生成する.<br>
     * 
     * @param cmdThr 処理スレッドCommandThreadを指定する.
     * @param context コンテキストContextを指定する.
     * @param dbType 接続を試みるDB種別を指定する. NOT_DB_CONNECT, SCHEMEMO_DB_CONNECT, STANDARD_DB_CONNECTのいずれか.
     * @return 自クラスのインスタンスを返却する.<br>
     */
    public static DatabaseSelector getInstance(CommandThread cmdThr, Context context, int dbType) {

        // dbType narrows which backend may be tried; a value other than the three constants
        // matches neither branch in the constructor, so the instance ends up with NOT_DB_CONNECT
        // and null results from every query.
        try {
            return new DatabaseSelector(cmdThr, context, dbType);
        } catch (DatabaseSelectorError e) {
            return null;
        }
    }

    /**
     * コンストラクタ.<br>
     * インスタンス化時に処理を実行して、DBのステータス、権限を取得する.<br>
     * 
     * @param cmdThr 処理スレッドCommandThreadを指定する.
     * @param context コンテキストContextを指定する.
     * @param dbType 接続を試みるDB種別を指定する. NOT_DB_CONNECTの場合はスケジュールメモ、標準カレンダーの順に選択する.
     */
    private DatabaseSelector(CommandThread cmdThr, Context context, int dbType) {
        // Both fields are assigned before the checks below because schememoGetStatus reads
        // mContext and mCommandThread.
        mCommandThread = cmdThr;
        mContext = context;

        // The && short-circuits, so schememoGetStatus runs only when dbType is NOT_DB_CONNECT or
        // SCHEMEMO_DB_CONNECT; a STANDARD_DB_CONNECT request never touches the schedule memo
        // checks.
        if (((NOT_DB_CONNECT == dbType) || (SCHEMEMO_DB_CONNECT == dbType))
                && schememoGetStatus()) {
            mSchememoDb = ScheduleMemoDatabase.getInstance(mCommandThread, mContext);

            mSelectDb = SCHEMEMO_DB_CONNECT;
        }

        // Checking mSelectDb first makes the standard calendar a fallback, so at most one backend
        // is selected. Example: dbType NOT_DB_CONNECT with the schedule memo check false and the
        // standard check true gives STANDARD_DB_CONNECT; with the schedule memo check true, this
        // block is skipped and mStandardDb stays null.
        if ((NOT_DB_CONNECT == mSelectDb) && ((NOT_DB_CONNECT == dbType) || (STANDARD_DB_CONNECT == dbType))
                && standardGetStatus(context)) {
            mStandardDb = StandardScheduleDataBase.getInstance(mCommandThread, mContext);

            mSelectDb = STANDARD_DB_CONNECT;
        }
    }

    /**
     * フンクション名：権限チェック.<br>
     * 機能説明：標準カレンダーの状態と権限を確認する.<br>
     * 
     * @param context コンテキストContextを指定する.
     * @return 標準カレンダーが利用可能な場合はtrueを返却する.<br>
     */
    private boolean standardGetStatus(Context context) {
        try {
            // Permission is checked only after the calendar reports itself available, and only a
            // permission result of exactly 0 counts as usable.
            boolean retCode = ScheduleMemoDetailInformation.getStandardCalendarStatus(context);
            if (retCode) {
                retCode = (ScheduleMemoDetailInformation.checkStandardCalendarPermission(context) == 0);
            }
            return retCode;
        } catch (DatabaseSelectorError e) {
            // A DatabaseSelectorError from either check is treated as unavailable, so the
            // constructor leaves the standard calendar unselected.
            return false;
        }
    }

    /**
     * フンクション名：予定のイベントリストの取得.<br>
     * 機能説明：選択DBから指定日時内の、イベントリストを取得して返却する.<br>
     * 
     * @param start 取得開始日時Calendarを指定する. 取得する範囲の開始日時を設定する.
     * @param end 取得終了日時Calendarを指定する. 取得する範囲の終了日時を設定する.
     * @return 予定を格納したListを返却する. 標準カレンダー以外ではnull.<br>
     */
    public List<ProfilingEntity> queryEvents(Calendar start, Calendar end) {
        try {
            List<ProfilingEntity> list = null;

            // mStandardDb is non-null whenever mSelectDb is STANDARD_DB_CONNECT, since the
            // constructor sets both together; the other cases leave list null.
            switch (mSelectDb) {
            case NOT_DB_CONNECT:
                break;
            case SCHEMEMO_DB_CONNECT:
                break;
            case STANDARD_DB_CONNECT:
                list = mStandardDb.getProfilingList(start, end);
                break;
            default:
                break;
            }
            return list;
        } catch (DatabaseSelectorError e) {
            return null;
        }
    }

    /**
     * フンクション名：繰り返しイベント用リストの取得.<br>
     * 機能説明：選択DBから繰り返しイベント用の、イベントリストを取得して返却する.<br>
     * 
     * @param list 対象のProfilingEntityリストを指定する.
     * @param start 取得開始日時Calendarを指定する. 取得する範囲の開始日時を設定する.
     * @param end 取得終了日時Calendarを指定する. 取得する範囲の終了日時を設定する.
     * @return 予定を格納したListを返却する. 標準カレンダー以外ではnull.<br>
     */
    public List<ProfilingEntity> queryEventsRRule(List<ProfilingEntity> list, Calendar start, Calendar end) {
        try {
            List<ProfilingEntity> list2 = null;

            // Same routing as queryEvents: only the standard calendar expands recurring events
            // from the given list, and any other selection returns null.
            switch (mSelectDb) {
            case NOT_DB_CONNECT:
                break;
            case SCHEMEMO_DB_CONNECT:
                break;
            case STANDARD_DB_CONNECT:
                list2 = mStandardDb.getRRuleProfilingList(list, start, end);
                break;
            default:
                break;
            }
            return list2;
        } catch (DatabaseSelectorError e) {
            return null;
        }
    }

    /**
     * フンクション名：拡張プロパティの取得.<br>
     * 機能説明：選択DBから拡張プロパティを取得して返却する.<br>
     * 
     * @param list 対象のProfilingEntityリストを指定する.
     * @return 予定を格納したListを返却する. 標準カレンダー以外ではnull.<br>
     */
    public List<ProfilingEntity> queryExtendedProperties(List<ProfilingEntity> list) {
        try {
            List<ProfilingEntity> list2 = null;
            // Only the standard calendar supplies extended properties; other selections return
            // null without reading the list.
            switch (mSelectDb) {
            case NOT_DB_CONNECT:
                break;
            case SCHEMEMO_DB_CONNECT:
                break;
            case STANDARD_DB_CONNECT:
                list2 = mStandardDb.getExtendedProperties(list);
                break;
            default:
                break;
            }
            return list2;
        } catch (DatabaseSelectorError e) {
            return null;
        }
    }

    /**
     * フンクション名：繰り返しインスタンス定義データの取得.<br>
     * 機能説明：選択DBから繰り返しインスタンス定義データのリストを取得して返却する.<br>
     * 
     * @param start 取得開始日時Calendarを指定する. 取得する範囲の開始日時を設定する.
     * @param end 取得終了日時Calendarを指定する. 取得する範囲の終了日時を設定する.
     * @return 予定を格納したListを返却する. 標準カレンダー以外ではnull.<br>
     */
    public List<ProfilingEntity> queryInstancesRRule(Calendar start, Calendar end) {
        try {
            List<ProfilingEntity> list = null;
            // Recurring-instance date data comes only from the standard calendar; other selections
            // return null.
            switch (mSelectDb) {
            case NOT_DB_CONNECT:
                break;
            case SCHEMEMO_DB_CONNECT:
                break;
            case STANDARD_DB_CONNECT:
                list = mStandardDb.getRRuleProfilingDateTimeList(start, end);
                break;
            default:
                break;
            }
            return list;
        } catch (DatabaseSelectorError e) {
            return null;
        }
    }

    /**
     * フンクション名：予定情報の取得.<br>
     * 機能説明：選択DBから指定日時内の、予定情報を取得して返却する.<br>
     * 
     * @param scheduleMemo 取得条件の整数値を指定する.
     * @param start 取得開始日時Calendarを指定する. 取得する範囲の開始日時を設定する.
     * @param end 取得終了日時Calendarを指定する. 取得する範囲の終了日時を設定する.
     * @param text 取得条件の文字列Stringを指定する.
     * @param scheduleMemoCheck 旧バージョンのスケジュールメモDBへ渡すフラグを指定する.
     * @return 予定を格納したListを返却する.<br>
     */
    public List<ScheduleEntity> queryScheduleParcelable(int scheduleMemo, Calendar start,
            Calendar end, String text, boolean scheduleMemoCheck) {
        try {
            List<ScheduleEntity> list = null;
            switch (mSelectDb) {
            case NOT_DB_CONNECT:
                break;
            case SCHEMEMO_DB_CONNECT:
                // The installed schedule memo version code decides the query: 15010 or higher uses
                // queryScheduleHaFixed, which takes no scheduleMemoCheck flag, while for example
                // 15009 falls back to queryScheduleParcelable with that flag.
                if (ScheduleMemoDetailInformation.getScheduleMemoVersionCode(mContext) >= HA_FIXED_SCHEMEMEO_VERSION_CODE) {
                    list = mSchememoDb.queryScheduleHaFixed(scheduleMemo, start, end, text);
                } else {
                    list = mSchememoDb.queryScheduleParcelable(scheduleMemo, start, end, text, scheduleMemoCheck);
                }
                break;
            case STANDARD_DB_CONNECT:
                // The standard calendar path also ignores scheduleMemoCheck and receives the same
                // condition, range and text.
                list = mStandardDb.getScheduleList(scheduleMemo, start, end, text);
                break;
            default:
                break;
            }
            return list;
        } catch (DatabaseSelectorError e) {
            return null;
        }
    }

    /**
     * フンクション名：自作スケジュールメモアプリの権限取得.<br>
     * 機能説明：自作スケジュールメモアプリの署名とアプリ状態を確認する.<br>
     * 
     * @return 署名が正しく、アプリ状態が0の場合にtrueを返却する.<br>
     */
    public boolean schememoGetStatus() {
        // Both conditions must hold: a status of 0 with a failed signature check still returns
        // false. The signature check and the status query both run on every call, because neither
        // is short-circuited.
        boolean retFlag = false;

        // スケジュールメモチェック(署名＋アプリ状態確認）
        boolean signatureFlag = ScheduleMemoDetailInformation.checkApplicationSignatures(mContext);
        // A ScheduleMemoDatabase is obtained here through getInstance rather than from
        // mSchememoDb, which is still null when the constructor calls this method.
        int result = ScheduleMemoDatabase.getInstance(mCommandThread, mContext).checkScheduleMemoAppStatus();
        if (result == 0) {
            if (signatureFlag) {
                retFlag = true;
            }
        }

        return retFlag;
    }
}
