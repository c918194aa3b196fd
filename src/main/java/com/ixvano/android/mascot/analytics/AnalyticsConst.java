/*
 * Constants shared by analytics code: string values naming screens and home screen display
 * triggers, int codes for app foreground state and app limit status, and an Intent extra key for
 * the previous screen. Everything is static final, so nothing here holds state.
 * PARAMETER_NOTHING_VALUE is package-private, so only classes in this package can read it.
 */
package com.ixvano.android.mascot.analytics;

public class AnalyticsConst {

    /* DCM_MAPの値 */
    /** DCM_MAP文字列 */
    public static final String DCM_MAP = "dcmmap";
    /** マネーレコード */
    public static final String MONEY_RECORD = "moneyrecord";
    /** スケジュールメモ */
    public static final String SCHEDULE_MEMO = "schedulememo";
    /** dポイントクラブ */
    public static final String DPOINT_CLUB = "dpointclub";

    /** Nowタブ */
    public static final String DATA_VAL_TABID_NOW = "NOW";

    /** Analyticsのパラメータが無い場合の値 */
    final static String PARAMETER_NOTHING_VALUE = "Nothing";


    /**
     * These two titles are Japanese display text, unlike the lowercase ASCII trigger and menu
     * values elsewhere in this class.
     */
    public static final String WEB_VIEW_TITLE_MEMBER_SEARCH = "メンバーを探す";
    public static final String WEB_VIEW_TITLE_MEMBER_DETAIL = "メンバー詳細";

    /** バックグラウンド */
    public static final int APP_STATUS_BACKGROUND = 0;
    /** フォアグラウンド */
    public static final int APP_STATUS_FOREGROUND = 1;

    /** ###### *ホーム画面起動要因* ###### */

    /** ダイアログ */
    public static final String DISPLAY_TRIGGER_DIALOG = "dialog";

    /** 会話 */
    public static final String DISPLAY_TRIGGER_CONVERSATION = "conversation";

    /** タブ以外 */
    public static final String DISPLAY_TRIGGER_NOTTAB = "nottab";

    /** 使い方 */
    public static final String DISPLAY_TRIGGER_GUIDE = "guide";

    /** タブ押下 */
    public static final String DISPLAY_TRIGGER_TAB = "tab";

    /** 通常 */
    public static final String DISPLAY_TRIGGER_NORMAL = "normal";

    /**
     * Home screen display trigger alongside the ones above, with no doc comment of its own.
     */
    public static final String DISPLAY_TRIGGER_MINUSONE = "minusone";

    /** 0: アプリ上限値 非制限 */
    public static final int APP_LIMIT_STATUS_UNLIMIT = 0;

    /** 1: アプリ上限値 使用制限 */
    public static final int APP_LIMIT_STATUS_LIMITED = 1;
    /** 遷移前画面を渡すIntentのExtra名 */
    public static final String INTENT_EXTRA_BEFORE_SCREEN = "StatisticsLogBeforeScreen";

}
