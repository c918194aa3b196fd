/*
 * Supplies the intent action and extra names, a package name, receiver class names, a download URL
 * base and timing numbers for the mascot widget code, all as public static finals. Each string
 * except SPEAKER_ID_DEFAULT is built once, during class initialization, by a private define
 * method. That method gets a key from XorStringDecoder, uses it to choose a second argument, and
 * returns XorStringDecoder.decode of a per-method int and that argument. The ints and
 * SPEAKER_ID_DEFAULT are compile-time constants that javac copies into calling classes, so callers
 * must be recompiled when one changes; the computed strings are read at run time. Some ints match
 * only by value: 15000 ms equals 15 s times SEC_TO_MSEC (1000), and 125 ms equals 1000 /
 * ANIMATION_FPS (8). MASCOT_ANIMATION_INTERVAL is computed as 15000 × 3 = 45000 ms.
 */
package com.ixvano.android.mascot.chara.defines;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * マスコット関連の定数クラス.
 */
public final class MascotDefines {

	/** Intentアクション：アニメーション. */
	public static final String ACTION_WIDGET_ANIMATION = defineActionWidgetAnimation();

	/** Intentアクション：マスコットのクリック. */
	public static final String ACTION_WIDGET_MASCOT_CLICK = defineActionWidgetMascotClick();

	/** Intentアクション：ポップアップのクリック. */
	public static final String ACTION_WIDGET_POPUP_CLICK = defineActionWidgetPopupClick();

	/** Intentアクション：アニメーションの読み込み. */
	public static final String ACTION_WIDGET_ANIMATION_LOAD = defineActionWidgetAnimationLoad();

	/** Intentアクション：自動ウェイクアップ. */
	public static final String ACTION_WIDGET_WAKEUP = defineActionWidgetWakeup();
	
	/** Intentアクション：アプリ連携失敗のお知らせ. */
	public static final String ACTION_FAILED_APP_COOPERATION = defineActionFailedAppCooperation();

	/** Intentアクション：設定. */
	public static final String ACTION_WIDGET_CONFIG = defineActionWidgetConfig();

	/** Intentの拡張子要素：マイタッチ種別. */
	public static final String EXTRA_EVENT_KIND = defineExtraEventKind();

	/** PaletteUIパッケージ. */
	public static final String PALETTEUI_PACKAGE = definePaletteuiPackage();
	
	/** CFDID /クラス定数   未定の場合の設定値. */
    public static final String CFDID_NOCFDID = defineCfdidNocfdid();

    /** CFDID /クラス定数   未使用の場合の設定値. */
    public static final String CFDID_UNUSED = defineCfdidUnused();

    /** 定数：マスコットロック画面のスリープ復帰ボタンのタップを受け取るIntentアクション. */
    public static final String ACTION_LOCKSCREEN_WIDGET_MASCOT_CLICK = 
    		defineActionLockscreenWidgetMascotClick();

    /** 定数：マスコットのロック画面のポップアップウィンドウ(ふきだし/コミュ文)を表示するタイミングを通達するIntentのアクション. */
    public static final String ACTION_LOCKSCREEN_WIDGET_POPUP_CLICK = 
    		defineActionLockscreenWidgetPopupClick();

    /** 定数：マスコットのロック解除を受け取るIntentアクション. */
    public static final String ACTION_LOCKSCREEN_WIDGET_SCREEN_UNLOCK = 
    		defineActionLockscreenWidgetScreenUnlock();

    /** マスコットの読み上げ指定なし */
    public static final String SPEAKER_ID_DEFAULT = ""; //CHECKSTYLE IGNORE THIS LINE

    /** 普段ウィンドウで上にあるアプリをバックキーで戻すためのインテントアクション */
    public static final String ACTION_MOVE_TASK_TO_BACK = defineActionMoveTaskToBack();

    /** キャラクターデータファイルダウンロード用のURL */
    public static final String CHARA_FILE_URL_BASE = defineCharaFileUrlBase();

    /** キャラ切り替えのためのINTENTアクション */
    public static final String INTENT_ACTION_CHARA_CHANGE = defineIntentActionCharaChange();

    /** AOMからの再設定をアプリに通知するためのINTENTアクション */
    public static final String INTENT_ACTION_AOM_SETTING_CHANGED = defineIntentActionAomSettingChanged();
    
    /** ロックスクリーンポップアップ表示後インテントアクション */
    public static final String INTENT_ACTION_LOCKSCREEN_POPUP_CLICK = 
            defineIntentActionLockscreenPopupClick();

    /**
     * リモートコンフィグに更新があった場合にアプリに通知するためのINTENTアクション
     */
    public static final String INTENT_ACTION_REMOTE_CONFIG_CHANGED = defineIntentActionRemoteConfigChanged();

    /**
     * 他アプリの上に表示する設定を反映する場合のINTENTアクション
     */
    public static final String INTENT_ACTION_SYSTEM_ALERT_WINDOW_CHANGED = 
    		defineIntentActionSystemAlertWindowChanged();

    /**
     * 認証リセットのアプリへの通知用のINTENTアクション.
     */
    public static final String INTENT_ACTION_AUTH_RESET = defineIntentActionAuthReset();

    /**
     * AOMへ登録したアプリのリセット回数を伝えるINTENTのエキストラ文字列.
     */
    public static final String EXTRA_AUTH_RESET_COUNT = defineExtraAuthResetCount();

    /**
     * レベルアップフィードバック表示のINTENTアクション.
     */
    public static final String INTENT_ACTION_LEVEL_CHANGED = defineIntentActionLevelChanged();

    /**
     * 最後にフォアグランドで表示された会話画面を保存するためのアクション
     */
    public static final String INTENT_ACTION_LAST_LAUNCHED_CONVERSATION_SCREEN = 
            defineIntentActionLastLaunchedConversationScreen();

    /**
     * Intentの拡張子文字列 キャラ種別
     */
    public static final String INTENT_EXTRA_CHARA_TYPE = defineIntentExtraCharaType();

    /**
     * Intentの拡張子文字列 キャラ設定
     */
    public static final String INTENT_EXTRA_CHARA_SETTINGS = defineIntentExtraCharaSettings();

    /**
     * Intentの拡張子文字列 パートナID
     */
    public static final String INTENT_EXTRA_PARTNER_ID = defineIntentExtraPartnerId();

    /**
     * Intentの拡張子文字列 通信フィルタID
     */
    public static final String INTENT_EXTRA_CFDID = defineIntentExtraCfdid();

    /**
     * Intentの拡張子文字列タップ種別(LC)
     */
    public static final String INTENT_EXTRA_CHARA_TAP_SETTINGS = defineIntentExtraCharaTapSettings();

    /**
     * Intentの拡張子文字列タップ種別(LC) 他のアプリの上にに表示していいか？
     */
    public static final String EXTRA_SYSTEM_ALERT_WINDOW = defineExtraSystemAlertWindow();

    /** AOMからのメッセージを受け取るためのブロードキャストレシーバのクラス名 */
    public static final String CLASS_NAME_AOM_RECEIVER = defineClassNameAomReceiver();

    /** ボタンをクリックした際にブロードキャストを受け取るためのブロードキャストレシーバのクラス名 */
    public static final String CLASS_NAME_LIBRARY_POPUP_RECEIVER = defineClassNameLibraryPopupRceiver();

    /** 2000msec */
    public static final int BACKGROUND_INTERVAL = 2000;

    /**
     * ANDOIDアニメーションの1秒あたりのフレーム数のデフォルト値.
     */
    public static final int ANIMATION_FPS = 8;

    /**
     * パーソナルアニメーションの1秒あたりのフレーム数のデフォルト値.
     */
    public static final int ANIMATION_PERSONAL_FPS = 12;

    /**
     * 1アクションの時間.
     */
    public static final int ANIMATION_1_ACTION_TIME = 15;

    /**
     * 1アクションのミリ秒数.
     */
    public static final int MSEC_FOR_AN_ACTION = 15000;

    /**
     * アニメーションのアクション数：120アクション.
     */
    public static final int ANIMATION_TIMES = 120;

    /**
     * CFDIDの文字列の長さ.
     */
    public static final int CFDID_LENGTH = 64;

    /**
     * アニメーション間隔：125ミリ秒.
     */
    public static final int ANIMATION_INTERVAL = 125;

    /**
     * マスコットのアニメーション間隔.
     */
    public static final int MASCOT_ANIMATION_INTERVAL = MSEC_FOR_AN_ACTION * 3;

    /**
     * ローディング表示の間隔.
     */
    public static final int MASCOT_LOADING_INTERVAL = 1800;

    /**
     * トースト：表示時間(なが-)
     */
    public static final int TOAST_TIME = 3;

    /**
     * 1秒のミリ秒
     */
    public static final int SEC_TO_MSEC = 1000;

    /**
     * デフォルトの速度設定.マスコットのアニメーションスピード.
     */
    public static final int DEFALT_MASCOT_SPEED = 10;

    /**
     * Intentアクション：アニメーション.
     */
    private static String defineActionWidgetAnimation() {
        // The key is fetched again in each define method, so XorStringDecoder.key() runs once for
        // every computed string field while the class initializes.
        int key = XorStringDecoder.key();
        // The expression groups as (key*5)%key; with key 7, 35 % 7 = 0, so "" is passed and
        // decode(3, "") is never evaluated. A key of 0 makes % throw ArithmeticException, which
        // surfaces as ExceptionInInitializerError on first use of the class.
        return XorStringDecoder.decode(5, key * 5 % key != 0 ? XorStringDecoder.decode(3, "") : "");
    }

    /**
     * Intentアクション：マスコットのクリック.
     */
    private static String defineActionWidgetMascotClick() {
        int key = XorStringDecoder.key();
        // The alternative here is TimerTextHelper.decode, and a conditional evaluates only the
        // operand it picks, so TimerTextHelper is called only when the remainder is nonzero.
        return XorStringDecoder.decode(-1, key * 5 % key != 0 ? TimerTextHelper.decode("", 119) : "");
    }

    /**
     * Intentアクション：ポップアップのクリック.
     */
    private static String defineActionWidgetPopupClick() {
        int key = XorStringDecoder.key();
        // The remainder is not 0 for every key: with key 1073741825, key*4 wraps to 4 in int
        // arithmetic, and 4 % key is 4, so decode(20, "") becomes the argument.
        return XorStringDecoder.decode(-21, key * 4 % key != 0 ? XorStringDecoder.decode(20, "") : "");
    }

    /**
     * Intentアクション：アニメーションの読み込み.
     */
    private static String defineActionWidgetAnimationLoad() {
        int key = XorStringDecoder.key();
        // The test is written as == 0 with "" first, the mirror of the != 0 form; key 10 gives 30
        // % 10 = 0 and picks "".
        return XorStringDecoder.decode(21, key * 3 % key == 0 ? "" : TimerTextHelper.decode("", 64));
    }
    
    /**
     * Intentアクション：自動ウェイクアップ.
     */
    private static String defineActionWidgetWakeup() {
        int key = XorStringDecoder.key();
        // Negative keys also give 0 without overflow, because Java's % takes the dividend's sign:
        // key -3 gives -6 % -3 = 0.
        return XorStringDecoder.decode(-38, key * 2 % key == 0 ? "" : XorStringDecoder.decode(62, ""));
    }

    /**
     * Intentアクション：設定.
     */
    private static String defineActionWidgetConfig() {
        int key = XorStringDecoder.key();
        // key is never passed to decode, so when "" is chosen the first argument, 233 here, is the
        // only input that differs between the define methods.
        return XorStringDecoder.decode(233, key * 3 % key != 0 ? XorStringDecoder.decode(69, "") : "");
    }

    /**
     * class is not instantiated.
     */
    private MascotDefines() { }

    /**
     * Intentの拡張子要素：マイタッチ種別.
     */
    private static String defineExtraEventKind() {
        int key = XorStringDecoder.key();
        // With multiplier 2, any key up to 1073741823 keeps the product in int range, so the
        // remainder is 0 and "" is passed.
        return XorStringDecoder.decode(-20, key * 2 % key != 0 ? XorStringDecoder.decode(51, "") : "");
    }

    /**
     * PaletteUIパッケージ.
     */
    private static String definePaletteuiPackage() {
        int key = XorStringDecoder.key();
        // The returned value becomes PALETTEUI_PACKAGE as is; this method does not check it for
        // null or length.
        return XorStringDecoder.decode(-70, key * 3 % key != 0 ? XorStringDecoder.decode(98, "") : "");
    }

    /**
     * CFDID /クラス定数   未定の場合の設定値.
     */
    private static String defineCfdidNocfdid() {
        int key = XorStringDecoder.key();
        // With multiplier 5, keys up to 429496729 stay in range (5 × 429496729 = 2147483645),
        // which gives remainder 0 and passes "".
        return XorStringDecoder.decode(83, key * 5 % key == 0 ? "" : TimerTextHelper.decode("", 30));
    }

    /**
     * CFDID /クラス定数   未使用の場合の設定値.
     */
    private static String defineCfdidUnused() {
        int key = XorStringDecoder.key();
        // The result is stored in CFDID_UNUSED, and its length is not compared with CFDID_LENGTH
        // (64) here.
        return XorStringDecoder.decode(38, key * 3 % key != 0 ? XorStringDecoder.decode(45, "") : "");
    }

    /**
     * 定数：マスコットロック画面のスリープ復帰ボタンのタップを受け取るIntentアクション.
     */
    private static String defineActionLockscreenWidgetMascotClick() {
        int key = XorStringDecoder.key();
        // With multiplier 4, keys up to 536870911 stay in range (× 4 = 2147483644), so the ""
        // branch is taken.
        return XorStringDecoder.decode(19, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 12));
    }

    /**
     * 定数：マスコットのロック画面のポップアップウィンドウ(ふきだし/コミュ文)を表示するタイミングを通達するIntentのアクション.
     */
    private static String defineActionLockscreenWidgetPopupClick() {
        int key = XorStringDecoder.key();
        // The first argument, 5, is the same one defineActionWidgetAnimation uses, so on the ""
        // branch both calls receive identical arguments.
        return XorStringDecoder.decode(5, key * 3 % key != 0 ? XorStringDecoder.decode(8, "") : "");
    }

    /**
     * 定数：マスコットのロック解除を受け取るIntentアクション.
     */
    private static String defineActionLockscreenWidgetScreenUnlock() {
        int key = XorStringDecoder.key();
        // With multiplier 3, keys up to 715827882 stay in range (× 3 = 2147483646) and leave
        // remainder 0.
        return XorStringDecoder.decode(93, key * 4 % key != 0 ? XorStringDecoder.decode(99, "") : "");
    }

    /**
     * 普段ウィンドウで上にあるアプリをバックキーで戻すためのインテントアクション.
     */
    private static String defineActionMoveTaskToBack() {
        int key = XorStringDecoder.key();
        // decode(26, "") runs only if key*4 wraps to a value that key does not divide.
        return XorStringDecoder.decode(65, key * 4 % key == 0 ? "" : XorStringDecoder.decode(26, ""));
    }

    /**
     * キャラクターデータファイルダウンロード用のURL.
     */
    private static String defineCharaFileUrlBase() {
        int key = XorStringDecoder.key();
        // No separator or suffix is added here; the URL base field holds exactly what decode
        // returns.
        return XorStringDecoder.decode(295, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 103));
    }

    /**
     * キャラ切り替えのためのINTENTアクション.
     */
    private static String defineIntentActionCharaChange() {
        int key = XorStringDecoder.key();
        // A first argument as large as 423 is passed through unchanged; this method applies no
        // range check.
        return XorStringDecoder.decode(423, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 39));
    }

    /**
     * AOMからの再設定をアプリに通知するためのINTENTアクション.
     */
    private static String defineIntentActionAomSettingChanged() {
        int key = XorStringDecoder.key();
        // With key 12, 48 % 12 = 0, so this field comes from decode(1947, "").
        return XorStringDecoder.decode(1947, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 126));
    }

    /**
     * リモートコンフィグに更新があった場合にアプリに通知するためのINTENTアクション.
     */
    private static String defineIntentActionRemoteConfigChanged() {
        int key = XorStringDecoder.key();
        // Arguments are evaluated left to right, so if the nonzero branch were taken, the inner
        // decode(6, "") would finish before the outer decode starts.
        return XorStringDecoder.decode(3, key * 4 % key != 0 ? XorStringDecoder.decode(6, "") : "");
    }

    /**
     * 他アプリの上に表示する設定を反映する場合のINTENTアクション. 
     */
    private static String defineIntentActionSystemAlertWindowChanged() {
        int key = XorStringDecoder.key();
        // The negative first argument, -24, is passed through in the same way as the positive
        // ones.
        return XorStringDecoder.decode(-24, key * 3 % key != 0 ? TimerTextHelper.decode("", 14) : "");
    }

    /**
     * 認証リセットのアプリへの通知用のINTENTアクション.
     */
    private static String defineIntentActionAuthReset() {
        int key = XorStringDecoder.key();
        // With key 9, 45 % 9 = 0, so INTENT_ACTION_AUTH_RESET is the result of decode(2, "").
        return XorStringDecoder.decode(2, key * 5 % key == 0 ? "" : XorStringDecoder.decode(24, ""));
    }

    /**
     * AOMへ登録したアプリのリセット回数を伝えるINTENTのエキストラ文字列.
     */
    private static String defineExtraAuthResetCount() {
        int key = XorStringDecoder.key();
        // With key 100, 200 % 100 = 0, so TimerTextHelper.decode("", 99) is not evaluated.
        return XorStringDecoder.decode(81, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 99));
    }

    /**
     * レベルアップフィードバック表示のINTENTアクション.
     */
    private static String defineIntentActionLevelChanged() {
        int key = XorStringDecoder.key();
        // Any exception thrown by key() or decode leaves the static initializer, and later
        // accesses to MascotDefines in the same process throw NoClassDefFoundError.
        return XorStringDecoder.decode(28, key * 2 % key == 0 ? "" : TimerTextHelper.decode("", 17));
    }

    /**
     * 最後にフォアグランドで表示された会話画面を保存するためのアクション.
     */
    private static String defineIntentActionLastLaunchedConversationScreen() {
        int key = XorStringDecoder.key();
        // With key 25, 100 % 25 = 0, so this field comes from decode(96, "").
        return XorStringDecoder.decode(96, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 68));
    }

    /**
     * Intentの拡張子文字列 キャラ種別.
     */
    private static String defineIntentExtraCharaType() {
        int key = XorStringDecoder.key();
        // The first argument, 4, is also used by defineClassNameLibraryPopupRceiver, so the two
        // calls match when both take the "" branch.
        return XorStringDecoder.decode(4, key * 2 % key != 0 ? TimerTextHelper.decode("", 73) : "");
    }

    /**
     * Intentの拡張子文字列 キャラ設定.
     */
    private static String defineIntentExtraCharaSettings() {
        int key = XorStringDecoder.key();
        // With key 6, 30 % 6 = 0; the unused alternative decode(24, "") has the same arguments as
        // the one in defineIntentActionAuthReset.
        return XorStringDecoder.decode(44, key * 5 % key == 0 ? "" : XorStringDecoder.decode(24, ""));
    }

    /**
     * Intentの拡張子文字列 パートナID.
     */
    private static String defineIntentExtraPartnerId() {
        int key = XorStringDecoder.key();
        // The alternative decode(55, "") also appears in defineClassNameLibraryPopupRceiver; 99 is
        // the argument used on the "" branch.
        return XorStringDecoder.decode(99, key * 5 % key != 0 ? XorStringDecoder.decode(55, "") : "");
    }

    /**
     * Intentの拡張子文字列 通信フィルタID.
     */
    private static String defineIntentExtraCfdid() {
        int key = XorStringDecoder.key();
        // 3599 is the largest first argument in the class; with key 3, 12 % 3 = 0 selects "".
        return XorStringDecoder.decode(3599, key * 4 % key == 0 ? "" : TimerTextHelper.decode("", 44));
    }

    /**
     * Intentの拡張子文字列タップ種別(LC).
     */
    private static String defineIntentExtraCharaTapSettings() {
        int key = XorStringDecoder.key();
        // Only the condition and the TimerTextHelper alternative differ from the neighbouring
        // extra-name builders; the result is returned without further processing.
        return XorStringDecoder.decode(142, key * 4 % key != 0 ? TimerTextHelper.decode("", 97) : "");
    }

    /**
     * Intentの拡張子文字列タップ種別(LC) 他のアプリの上にに表示していいか？.
     */
    private static String defineExtraSystemAlertWindow() {
        int key = XorStringDecoder.key();
        // With multiplier 2 and key 50, 100 % 50 = 0, so EXTRA_SYSTEM_ALERT_WINDOW comes from
        // decode(6, "").
        return XorStringDecoder.decode(6, key * 2 % key != 0 ? XorStringDecoder.decode(56, "") : "");
    }

    /**
     * AOMからのメッセージを受け取るためのブロードキャストレシーバのクラス名.
     */
    private static String defineClassNameAomReceiver() {
        int key = XorStringDecoder.key();
        // The receiver class name is a computed string, not a class literal, so the compiler does
        // not check it if the receiver class is renamed.
        return XorStringDecoder.decode(825, key * 2 % key != 0 ? TimerTextHelper.decode("", 21) : "");
    }

    /**
     * ボタンをクリックした際にブロードキャストを受け取るためのブロードキャストレシーバのクラス名.
     */
    private static String defineClassNameLibraryPopupRceiver() {
        int key = XorStringDecoder.key();
        // The popup receiver's class name is built the same way, with first argument 4, and is
        // just as unchecked by the compiler.
        return XorStringDecoder.decode(4, key * 4 % key != 0 ? XorStringDecoder.decode(55, "") : "");
    }
    
    /**
     * Intentアクション：アプリ連携失敗のお知らせ.
     */
    private static String defineActionFailedAppCooperation() {
        int key = XorStringDecoder.key();
        // Although this method is declared last, it runs sixth during initialization, because
        // static fields initialize in declaration order and ACTION_FAILED_APP_COOPERATION is the
        // sixth field.
        return XorStringDecoder.decode(12, key * 4 % key != 0 ? TimerTextHelper.decode("", 103) : "");
    }
    
    /**
     * ロックスクリーンポップアップ表示後インテントアクション.
     */
    private static String defineIntentActionLockscreenPopupClick() {
        int key = XorStringDecoder.key();
        // This runs right after defineIntentActionAomSettingChanged, because initialization
        // follows field order rather than the order of these methods.
        return XorStringDecoder.decode(13, key * 4 % key != 0 ? TimerTextHelper.decode("", 86) : "");
    }
}
