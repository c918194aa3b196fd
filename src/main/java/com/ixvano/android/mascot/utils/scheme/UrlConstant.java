/*
 * Holds the constants used to read app URIs and intents: host names, numeric scheme-type and
 * startup-pattern codes, query and extra keys, URL separators and activity class names. Most are
 * literals fixed at compile time. Three fields, SCHEME_SECOND_BIOMETRICS_AUTH, SCHEME_TYPE_OBJECT
 * and LIVEUX_TYPE_OBJECT, have no initializer and are filled once by the static block when the
 * class loads. That block builds each key string through TimerTextHelper.insert, choosing between
 * a literal and a XorStringDecoder or TimerTextHelper result by a remainder test, and pairs it
 * with a type code. The table arrays stay writable, because final fixes only the reference.
 */
package com.ixvano.android.mascot.utils.scheme;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * URL分析に使用する定数クラス
 *
 */
public class UrlConstant {

    /**
     * Quy tắc URL Value
     */
    public static final String QUERY_VALUE_SHOPPINGMEMO_ON = "1";//Bật
    public static final String QUERY_VALUE_SHOPPINGMEMO_OFF = "0";//Tắt

    protected static final String QUERY_VALUE_TABID_CHARA = "characterTAB";
    /**
     * Held as an int, unlike the string query values around it.
     */
    protected static final int CONVERSATION_QUERY_VALUE_INTERACTIVE_MENU = 2;
    public static final String QUERY_OTT = "";
    public static final String QUERY_KEY_X_OTP = "";
    public static final String QUERY_VALUE_OPT_X_ON = "";

    /*
    URI
     */
    protected static final String SCHEME_APP_TOP = "apptop";
    protected static final String SCHEME_TRAINING_SELECTION_TAP = "\u006B\u0065\u0079\u0077\u006F\u0072\u0064\u0073\u0065\u006C\u0065\u0063\u0074";
    public static final String SCHEME_ALARM = "alarm";
    protected static final String SCHEME_SECOND_CHARACTER_LIST = "characterlist";
    protected static final String SCHEME_SECOND_CHARACTER = "character";
    private static final String SCHEME_WEB_VIEW_TAP = "";
    private static final String SCHEME_CONTENTS = "contents";
    private static final String SCHEME_SETTING = "setting";
    protected static final String SCHEME_SECOND_VOICE = "voice";
    protected static final String SCHEME_SECOND_VOICE_IDENTIFICATION = "voiceidentification";
    /**
     * Declared blank, so it is not a compile-time constant. Its value is set only in the static
     * block and exists once class initialization finishes.
     */
    protected static final String SCHEME_SECOND_BIOMETRICS_AUTH;
    protected static final String SCHEME_SECOND_TAB_EDIT = "tabedit";
    protected static final String SCHEME_SECOND_OTHERS = "others";
    protected static final String SCHEME_SECOND_EXTERNAL_APP = "externalapp";
    protected static final String SCHEME_SECOND_GPS_INFO = "gpsinfo";
    protected static final String SCHEME_SECOND_DEVICE_READALOUD = "devicereadaloud";
    protected static final String SCHEME_SECOND_PUSH_READALOUD = "pushreadaloud";
    protected static final String SCHEME_SECOND_REGULAR_GPS = "regulargps";
    private static final String SCHEME_SIMPLE_CONVERSATION = "simpleconversation";
    private static final String SCHEME_BUTTON_PV = "buttonpv";
    protected static final String SCHEME_SECOND_VOICE_SETTING = "voicesetting";
    private static final String SCHEME_ASSIST_BUTTON = "assistbutton";
    private static final String SCHEME_ADD_PARTNER = "addpartner";
    private static final String SCHEME_ALARM_LIST = "alarmlist";
    private static final String SCHEME_ALARM_SNOOZE = "alarmsnooze";
    private static final String SCHEME_HELP = "help";
    private static final String SCHEME_SCHEDULE = "schedule";
    private static final String SCHEME_LAUNCH_BROWSER = "launchbrowser";
    private static final String SCHEME_LAUNCH_MINUSONE = "top";
    /**
     * Each row is {key string, Integer code}. The static block fills it with fifteen rows, one for
     * each nonzero SCHEME_TYPE_ code.
     */
    protected static final Object[][] SCHEME_TYPE_OBJECT;

    /*
     Uri
     */
    protected static final int SCHEME_TYPE_NONE = 0;
    /**
     * Codes run from 1 to 15 with no gaps, in the same order as the rows of SCHEME_TYPE_OBJECT.
     * Code 0 marks no match and has no row.
     */
    protected static final int SCHEME_TYPE_APP_TOP = 1;
    protected static final int SCHEME_TYPE_CONTENTS = 2;
    protected static final int SCHEME_TYPE_SETTING = 3;
    protected static final int SCHEME_TYPE_SIMPLE_CONVERSATION = 4;
    protected static final int SCHEME_TYPE_WEB_VIEW_TAP = 5;
    protected static final int SCHEME_TYPE_BUTTON_PV = 6;
    protected static final int SCHEME_TYPE_ASSIST_BUTTON = 7;
    protected static final int SCHEME_TYPE_ADD_PARTNER = 8;
    protected static final int SCHEME_TYPE_ALARM = 9;
    protected static final int SCHEME_TYPE_ALARM_LIST = 10;
    protected static final int SCHEME_TYPE_ALARM_SNOOZE = 11;
    protected static final int SCHEME_TYPE_SCHEDULE = 12;
    protected static final int SCHEME_TYPE_HELP = 13;
    protected static final int SCHEME_TYPE_LAUNCH_BROWSER = 14;
    protected static final int SCHEME_TYPE_LAUNCH_MINUSONE = 15;

    // Type
    protected static final int TYPE_SCHEDULE_MEMO = 0;
    protected static final int TYPE_SCHEDULE_OTHER = 1;
    /**
     * The value -1 lies outside the 0 and 1 of the two schedule types, so it cannot be mistaken
     * for either of them.
     */
    protected static final int TYPE_ERROR = -1;

    /**
     * Fully qualified activity class names from the startup package, usable wherever a class is
     * named by a string.
     */
    private static final String REQUEST_PERMISSION = "com.ixvano.android.mascot.startup.RequestPermissionActivity";
    public static final String LIVEUX_GUIDE = "com.ixvano.android.mascot.startup.LiveUxGuideLicenseActivity";
    public static final String LIVEUX_ONEPAIN = "com.ixvano.android.mascot.startup.LiveUxOnePainLicenseActivity";
    /**
     * Filled in the static block with three {key string, Integer code} rows.
     */
    protected static final Object[][] LIVEUX_TYPE_OBJECT;
    /**
     * Startup patterns are consecutive from 0 (none) to 13, so a new pattern needs the next free
     * number.
     */
    public static final int STARTUP_PATTERN_NONE = 0;
    public static final int STARTUP_PATTERN_NORMAL = 1;
    public static final int STARTUP_PATTERN_SETTINGS = 2;
    public static final int STARTUP_PATTERN_CHARA_VOICE = 3;
    public static final int STARTUP_PATTERN_PARTNER_TOP = 4;
    public static final int STARTUP_PATTERN_CONTENTS = 5;
    public static final int STARTUP_PATTERN_CHARA_CHANGE = 6;
    public static final int STARTUP_PATTERN_SCHE_MEMO = 7;
    public static final int STARTUP_PATTERN_DIRECT = 8;
    public static final int STARTUP_PATTERN_LIVEUX_GUIDE = 9;
    public static final int STARTUP_PATTERN_LIVEUX_ONEPAIN = 10;
    public static final int STARTUP_PATTERN_REQUEST_PERMISSION = 11;
    public static final int STARTUP_PATTERN_LAUNCH_MINUSONE = 12;
    public static final int STARTUP_PATTERN_ADVERTISEMENT_DETAIL = 13;

    /**
     * URLのパラメータセパレータ
     */
    private static final String PARAM_SEPARATOR = "&";

    /**
     * URLのクエリセパレータ
     */
    private static final String QUERY_SEPARATOR = "?";

    /**
     * URLのクエリ分割用のセパレータ
     */
    private static final String QUERY_SPLIT_SEPARATOR = "\\?";

    /**
     * Phân tách giữa khóa và giá trị
     */
    private static final String PARAM_EQUAL = "=";

    /**
     * Khóa trò chuyện
     */
    public static final String QUERY_KEY_CONVERSATION = "conversation";

    /**
     * ID thẻ
     */
    public static final String QUERY_KEY_TABID = "tabid";

    /**
     * URL
     */
    @SuppressWarnings("unused")
    public static final String QUERY_KEY_URL = "url";

    @SuppressWarnings("unused")
    public static final String QUERY_KEY_CFDID = "cfdid";

    /**
     * EXTRA_URL and QUERY_KEY_URL hold the same text, so either constant names the same key.
     */
    public static final String EXTRA_CARD_ID = "cardId";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_URL = "url";

    /**
     * ID Partner
     */
    public static final String QUERY_KEY_EXCARDID = "excardid";

    /**
     * Unlike most keys here, this one is mixed case. It must be spelled exactly as written
     * wherever key matching is case-sensitive.
     */
    public static final String QUERY_KEY_EXSPECIFICKEY = "exspecificKey";

    /**
     * ID Schedule Memo
     */
    public static final String QUERY_KEY_SCHEDULEID = "scheduleid";

    /**
     * ID báo thức
     */
    public static final String QUERY_KEY_ALARMID = "alarmid";

    /**
     * Theo dõi ID
     */
    public static final String QUERY_KEY_TRACK_ID = "trackid";

    /**
     * Tên chủ đề
     */
    public static final String QUERY_KEY_SUBJECT = "subject";

    /**
     * Thời gian khuyến cáo
     */
    public static final String QUERY_KEY_RECOMMEND = "recommendTime";

    /**
     * Thời gian bắt đầu
     */
    public static final String QUERY_KEY_STARTDATE = "startdate";

    /**
     * Thời gian kết thúc
     */
    public static final String QUERY_KEY_ENDDATE = "enddate";

    /**
     * Chi tiết
     */
    public static final String QUERY_KEY_DETAIL = "detail";

    /**
     * Chuỗi
     */
    public static final String QUERY_KEY_TEXT = "text";

    /**
     * Vị trí
     */
    public static final String QUERY_KEY_LOCATION = "location";

    /**
     * yếu tố
     */
    public static final String QUERY_KEY_FACTOR = "factor";

    /**
     * Shopping memo
     */
    public static final String QUERY_KEY_SHOPPINGMEMO = "shoppingmemo";

    /**
     * Đánh giá cửa hàng
     */
    public static final String QUERY_KEY_REVIEW = "storeReview";

    @SuppressWarnings("unused")
    public static final String QUERY_KEY_FIRSTTALK = "firsttalk";

    /**
     * ID kịch bản trò chuyện đơn giản
     */
    public static final String QUERY_KEY_TALK_SCENARIOID = "talkscenarioid";

    /**
     * Cờ MinusOne
     */
    public static final String EXTRA_KEY_IS_MINUSONE = "MinusOneFlag";

    /**
     * Starts with a capital letter like EXTRA_KEY_IS_MINUSONE, which sets it apart from the
     * lowercase query keys.
     */
    public static final String EXTRA_OMISSION = "Omission";

    /**
     * URL xác nhận danh tính
     */
    public static final String QUERY_KEY_DO_IDENTITY_CONFIRMAION_URL = "doidentityconfirmationurl";

    // Các chuỗi khóa được giải mã khi nạp lớp
    static {
        // Every entry follows the same steps. It draws a seed from TimerTextHelper.insert(), tests
        // seed * k % seed, and picks one of two strings by that test. It then passes that string
        // with a second int to TimerTextHelper.insert and stores the result beside a type code.
        // For a nonzero seed whose product with k fits in an int, the remainder is 0. A seed of 0
        // makes % throw ArithmeticException, which fails class initialization.
        int appTopSeed = TimerTextHelper.insert();
        // For example, with seed 6, 6 * 4 % 6 is 24 % 6 = 0. The != 0 test is then false, so the
        // literal after the colon is used. The int code 1 is boxed to Integer because the row is
        // an Object[].
        Object[] appTopEntry = {TimerTextHelper.insert(appTopSeed * 4 % appTopSeed != 0
                ? XorStringDecoder.lastIndexOf(15, "") : "", 4), SCHEME_TYPE_APP_TOP};
        int contentsSeed = TimerTextHelper.insert();
        // Here the test is written as == 0, so the branches swap. The literal comes right after
        // the ?, and the decoder call runs only for a nonzero remainder. With seed 5, 20 % 5 = 0.
        Object[] contentsEntry = {TimerTextHelper.insert(contentsSeed * 4 % contentsSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(53, ""), 4), SCHEME_TYPE_CONTENTS};
        int settingSeed = TimerTextHelper.insert();
        // The branch order is the same as in the contents row. The second argument to insert
        // differs from row to row; here it is negative.
        Object[] settingEntry = {TimerTextHelper.insert(settingSeed * 4 % settingSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(60, ""), -86), SCHEME_TYPE_SETTING};
        int simpleConversationSeed = TimerTextHelper.insert();
        // This row uses multiplier 3, and with seed 9, 27 % 9 = 0. Its fallback branch calls the
        // two-argument TimerTextHelper.insert instead of the decoder.
        Object[] simpleConversationEntry = {TimerTextHelper.insert(simpleConversationSeed * 3 % simpleConversationSeed == 0 ? ""
                : TimerTextHelper.insert("", 10), -47), SCHEME_TYPE_SIMPLE_CONVERSATION};
        int webViewTapSeed = TimerTextHelper.insert();
        // This is the != 0 form again, so the chosen literal sits after the colon and the fallback
        // after the ?.
        Object[] webViewTapEntry = {TimerTextHelper.insert(webViewTapSeed * 4 % webViewTapSeed != 0
                ? TimerTextHelper.insert("", 16) : "", 1421), SCHEME_TYPE_WEB_VIEW_TAP};
        int buttonPvSeed = TimerTextHelper.insert();
        Object[] buttonPvEntry = {TimerTextHelper.insert(buttonPvSeed * 4 % buttonPvSeed != 0
                ? TimerTextHelper.insert("", 15) : "", -120), SCHEME_TYPE_BUTTON_PV};
        int assistButtonSeed = TimerTextHelper.insert();
        Object[] assistButtonEntry = {TimerTextHelper.insert(assistButtonSeed * 2 % assistButtonSeed == 0 ? ""
                : TimerTextHelper.insert("", 91), -53), SCHEME_TYPE_ASSIST_BUTTON};
        int addPartnerSeed = TimerTextHelper.insert();
        Object[] addPartnerEntry = {TimerTextHelper.insert(addPartnerSeed * 5 % addPartnerSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(59, ""), 234), SCHEME_TYPE_ADD_PARTNER};
        int alarmSeed = TimerTextHelper.insert();
        // This row's literal is non-empty and sits on the branch taken when the remainder is 0.
        // With seed 4, 20 % 4 = 0, so != 0 is false and the literal is chosen.
        Object[] alarmEntry = {TimerTextHelper.insert(alarmSeed * 5 % alarmSeed != 0
                ? TimerTextHelper.insert("", 99) : "<2>2,", 2397), SCHEME_TYPE_ALARM};
        int alarmListSeed = TimerTextHelper.insert();
        // The call spans three lines. Here -46 is the second argument to insert, and
        // SCHEME_TYPE_ALARM_LIST is the row's code.
        Object[] alarmListEntry = {TimerTextHelper.insert(alarmListSeed * 2 % alarmListSeed != 0
                ? XorStringDecoder.lastIndexOf(74, "") : "",
                -46), SCHEME_TYPE_ALARM_LIST};
        int alarmSnoozeSeed = TimerTextHelper.insert();
        Object[] alarmSnoozeEntry = {TimerTextHelper.insert(alarmSnoozeSeed * 5 % alarmSnoozeSeed == 0 ? ""
                : TimerTextHelper.insert("", 56), 6), SCHEME_TYPE_ALARM_SNOOZE};
        int scheduleSeed = TimerTextHelper.insert();
        Object[] scheduleEntry = {TimerTextHelper.insert(scheduleSeed * 4 % scheduleSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(94, ""), 741), SCHEME_TYPE_SCHEDULE};
        int helpSeed = TimerTextHelper.insert();
        // This row uses the == 0 form with a non-empty literal. With seed 10, 2 * 10 % 10 = 0, so
        // the literal is chosen.
        Object[] helpEntry = {TimerTextHelper.insert(helpSeed * 2 % helpSeed == 0 ? "97?$"
                : XorStringDecoder.lastIndexOf(51, ""), 81), SCHEME_TYPE_HELP};
        int launchBrowserSeed = TimerTextHelper.insert();
        // Same form as the help row. With seed 3, 12 % 3 = 0 selects the literal, and the fallback
        // is the two-argument insert.
        Object[] launchBrowserEntry = {TimerTextHelper.insert(launchBrowserSeed * 4 % launchBrowserSeed == 0 ? "3!4, ,'4(?:/9"
                : TimerTextHelper.insert("", 67), 95), SCHEME_TYPE_LAUNCH_BROWSER};
        int launchMinusOneSeed = TimerTextHelper.insert();
        // Rows enter the table in code order, so row i holds code i + 1, from 1 at row 0 to 15 at
        // row 14. The last row is built inline rather than in a named local.
        SCHEME_TYPE_OBJECT = new Object[][]{appTopEntry, contentsEntry, settingEntry, simpleConversationEntry,
                webViewTapEntry, buttonPvEntry, assistButtonEntry, addPartnerEntry, alarmEntry, alarmListEntry,
                alarmSnoozeEntry, scheduleEntry, helpEntry, launchBrowserEntry,
                {TimerTextHelper.insert(launchMinusOneSeed * 4 % launchMinusOneSeed != 0 ? TimerTextHelper.insert("", 126)
                : "7+5", 1219), SCHEME_TYPE_LAUNCH_MINUSONE}};
        int biometricsSeed = TimerTextHelper.insert();
        // Unlike the table entries, the chosen result is passed to the String constructor before
        // being stored. This assignment must happen inside the static block because the field has
        // no initializer.
        SCHEME_SECOND_BIOMETRICS_AUTH = new String(TimerTextHelper.insert(biometricsSeed * 2
                % biometricsSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(119, ""), 6));
        int liveUxGuideSeed = TimerTextHelper.insert();
        // The LiveUx rows reuse scheme codes: they carry SCHEME_TYPE_ALARM, SCHEME_TYPE_ALARM_LIST
        // and SCHEME_TYPE_ALARM_SNOOZE, that is 9, 10 and 11, in that order.
        Object[] liveUxGuideEntry = {TimerTextHelper.insert(liveUxGuideSeed * 4 % liveUxGuideSeed != 0
                ? TimerTextHelper.insert("", 63)
                : "", 88), SCHEME_TYPE_ALARM};
        int liveUxOnePainSeed = TimerTextHelper.insert();
        // Multiplier 3 with the == 0 form, so with seed 7, 21 % 7 = 0 selects the literal after
        // the ?.
        Object[] liveUxOnePainEntry = {TimerTextHelper.insert(liveUxOnePainSeed * 3 % liveUxOnePainSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(26, ""), 40), SCHEME_TYPE_ALARM_LIST};
        int requestPermissionSeed = TimerTextHelper.insert();
        // The last row, carrying code 11, is built inline like the final row of
        // SCHEME_TYPE_OBJECT.
        LIVEUX_TYPE_OBJECT = new Object[][]{liveUxGuideEntry, liveUxOnePainEntry,
                {TimerTextHelper.insert(requestPermissionSeed * 5 % requestPermissionSeed != 0
                ? TimerTextHelper.insert("", 47)
                : "", -15), SCHEME_TYPE_ALARM_SNOOZE}};
    }
}
