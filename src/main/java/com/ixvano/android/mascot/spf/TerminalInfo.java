/*
 * Holds one mutable record of terminal and interaction state: device identifiers, OS, API and
 * application versions, always-voice settings, the current and previous text input type, text,
 * location, pixel data, search result, scenario ID and questionnaire answers, plus the int codes
 * those fields take. Every getter and setter first runs a short sequence of calls into
 * XorStringDecoder or TimerTextHelper and keeps no result from it, then reads or writes exactly
 * one field. The only rule linking two fields is in setInputType, which also updates the previous
 * input type. The class has no synchronization, so an instance shared across threads needs outside
 * coordination.
 */
package com.ixvano.android.mascot.spf;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.PixelInfo;
import com.ixvano.android.mascot.interactive.model.interpretation.PresentLocation;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Declared final, so no subclass can change the accessors. Fields start at their initializers:
 * request ID 1, device kind 0, both always-voice settings VALUE_NONE, the linkage list and
 * questionnaire map null, scenario-ID need false. Every other int field starts at 0 and every
 * other String field at null, as Java defaults them.
 */
public final class TerminalInfo {
    /**
     * A private constant; no method in this class reads it.
     */
    private static final boolean DEBUG = false;
    /**
     * A private constant; no method in this class reads it.
     */
    private static final String CLASS = "";

    // デバイス種別
    public static final int DEVICE_KIND_MIC = 1;

    // テキスト情報リスト最大バイト数
    public static final int TEXT_LIST_MAX_BYTE_LENGTH = 2048;

    //検索結果(1つ)属性あり
    public static final int RESULT_ONE_WITH_ATTR = 6;
    //検索結果(複数)属性あり
    public static final int RESULT_MANY_WITH_ATTR = 7;
    //検索結果(5件未満)
    public static final int RESULT_LESS_THAN_5 = 26;
    //検索結果(6件以上)
    public static final int RESULT_6_OR_MORE = 27;

    // テキスト入力種別
    public static final int INPUT_TYPE_OTHER = 1;
    /**
     * Input types run from 1 to 5, so none of them equals NONE (0). setInputType relies on this
     * gap to treat 0 as "unspecified" and leave the previous type unchanged.
     */
    public static final int INPUT_TYPE_VOICE = 2;
    public static final int INPUT_TYPE_TEXT = 3;
    public static final int INPUT_TYPE_BUTTON = 4;
    public static final int INPUT_TYPE_INPUT_SUPPORT = 5;

    // 自動実行設定値
    public static final int AUTOMATIC_EXECUTION_SETTING_ON = 1;

    // パーソナル認証機能設定値
    public static final int PERSONAL_AUTHENTICATION_SETTING_ON = 1;

    // キーワード設定種別
    public static final int KEYWORD_SETTING_TYPE_PDK = 0;
    /**
     * PDK is 0, the same number as VALUE_OFF and NONE. mAlwaysVoiceKeywordSetting has no
     * initializer, so until it is set it reads as 0, which is PDK.
     */
    public static final int KEYWORD_SETTING_TYPE_UDK = 1;

    // エージェントの種類
    public static final int KIND_MACHI_CHARA = 1;
    /**
     * Agent kinds run from 1 to 4. No field of this class stores one; they are published as public
     * constants.
     */
    public static final int KIND_SHABE_CHARA = 2;
    public static final int KIND_PERSONAL_CHARA = 3;
    public static final int KIND_PARTNER_CHARA = 4;

    // 設定値
    public static final int VALUE_NONE = -1;
    // OFF
    public static final int VALUE_OFF = 0;
    // ON
    public static final int VALUE_ON = 1;

    // 電話番号暗号化バイト長
    static final int PHONE_NUMBER_CYPHER_BYTE_LENGTH = 32;

    //無指定
    public static final int NONE = 0;
    //マスコット表示設定ON
    public static final int MASCOT_DISPLAY_ON = 1;

    // 標準音声開始契機
    public static final String TYPE_NORMAL_VOICE = "";
    // かんたん音声開始契機
    public static final String TYPE_SIMPLE_VOICE = "";

    // 一致種別 完全一致
    public static final int PERFECT_MATCH = 1;
    // 一致種別 部分一致
    public static final int PARTIAL_MATCH = 2;
    // 一致種別 不一致
    public static final int NOT_MATCH = 3;

    // パッケージ有無 なし
    public static final int PACKAGE_NONE = 4;
    // パッケージ有無 あり
    public static final int PACKAGE_EXIST = 5;

    // 検索結果
    //該当なし
    public static final int RESULT_NONE = 1;
    //該当1件
    public static final int RESULT_ONE = 2;
    //該当複数
    public static final int RESULT_MANY = 3;

    // インタラクティブリクエストID
    private int mRequestId = 0x01;
    // デバイス種別
    private int mDeviceKind = 0x00;
    // ハードウェア自動音声設定
    private int mHardwareAlwaysVoiceSetting = VALUE_NONE;
    // ソフトウェア自動音声設定
    private int mSoftwareAlwaysVoiceSetting = VALUE_NONE;
    // 音声入力機能の設定(キーワード設定)
    private int mAlwaysVoiceKeywordSetting;
    // 音声入力機能の設定(学習状態)
    private int mAlwaysVoiceTrainingState;
    // 音声入力機能の設定(UDKテキスト)
    private String mAlwaysVoiceUdkTextSetting;
    // 端末固有ID(IMEI)
    private String mImei;
    // 端末識別情報(cfdid)
    private String mCfdId;
    // Contents Card ID
    private String mContentsCardId;
    // 端末機種名
    private String mModelName;
    // 端末Android OSバージョン
    private String mAndroidVersion;
    // 端末 API バージョン
    private String mApiVersion;
    // アプリケーションバージョン
    private String mApplicationVersion;
    // 通常音声機能の開始経緯
    private String mNormalVoiceStartKind;
    // 簡単音声機能の開始契機
    private String mSimpleVoiceStartKind;
    // パッケージ名
    private String mPackageName;
    // 端末 電話帳検索ロジック
    private int mPhoneBookSearchLogic;
    // テキスト入力種別
    private int mInputType;
    // 前回のテキスト入力種別
    private int mLastInputType;
    // テキスト情報
    private String mText;
    // 入力アシストのテキスト情報リスト
    private String mInputAssistTextList;
    // 適用パートナーID
    private String mPartnerId;
    // 推定結果読み上げ区切り文字
    private String mReadingDelimited;
    // 推定結果表記区切り文字
    private String mInscriptionDelimited;
    // インタラクティブ画面種別
    private String mInteractiveScreenType;
    // 現在位置情報
    private PresentLocation mPresentLocation;
    // ピクセル情報
    private PixelInfo mPixelInfo;
    // CP連携引数
    private ArrayList<ContentProviderLinkageData> mContentProviderLinkageData = null;
    // 端末現在時刻
    private Calendar mLocalTime;
    // 検索結果
    private int mSearchResult;
    // シナリオID
    private String mSenarioId;
    // シナリオID必要性
    private boolean mNeedScenarioId = false;
    // アンケート取得項目
    private LinkedHashMap<String, List<String>> mQuestionnaireAnswers = null;

    /**
     * Stores nothing. A new instance keeps every field at its initializer or Java default until
     * the setters are called, so for example getRequestId returns 1 and
     * getHardwareAlwaysVoiceSetting returns VALUE_NONE.
     */
    public TerminalInfo() {
        // If this seed is 0, the remainder below throws ArithmeticException and construction fails
        // before the object is returned.
        int seed = XorStringDecoder.lastIndexOf();
        // Java applies * before % here (same precedence, left to right), so the test is (seed * 3)
        // % seed. It selects which string argument this call receives.
        XorStringDecoder.lastIndexOf(6,
                seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(74,
                ""));
    }

    /**
     * 音声入力機能の設定値取得処理(キーワード設定)

     * @return 音声入力機能の設定値(キーワード設定)

     */

    public int getAlwaysVoiceKeywordSetting() {
        // Every getter of this shape runs the same preamble: pick seed, divisor and key in one of
        // two branches, call XorStringDecoder.lastIndexOf(key, ...), then return the field. Only
        // the constants differ between methods.
        int seed;
        int divisor;
        int key;
        // In the fixed branch seed and divisor are both 1, so 1 * 5 % 1 is 0 and the ternary below
        // takes its first operand. In the other branch the divisor equals the decoder's seed.
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -58;
            // The divisor is set to the seed itself. A seed of 0 makes the remainder throw
            // ArithmeticException, and the field is then never returned.
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(18, ""));
        // Returns 0 (KEYWORD_SETTING_TYPE_PDK) until setAlwaysVoiceKeywordSetting is called,
        // because the field has no initializer.
        return mAlwaysVoiceKeywordSetting;
    }

    /**
     * 音声入力機能の設定取得処理(学習状態)

     * @return 音声入力機能の設定値(学習状態)

     */

    public int getAlwaysVoiceTrainingState() {
        // The second preamble shape used across this class. It takes a seed from
        // TimerTextHelper.insert(), chooses a string by a remainder test, and passes that string
        // back to TimerTextHelper.insert with a method-specific number.
        int seed = TimerTextHelper.insert();
        // (seed * 3) % seed. A zero seed throws ArithmeticException here, before the field is
        // read.
        String text = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(74, "")
                : "";
        // The follow-up insert call runs only when the parsed value equals 0. Otherwise the chosen
        // text is dropped and the method goes straight to the return.
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 1961);
        }
        // Returns 0 until setAlwaysVoiceTrainingState is called; the field has no initializer.
        return mAlwaysVoiceTrainingState;
    }

    /**
     * 音声入力機能の設定取得処理(UDKテキスト)

     * <br/>

     * @return 音声入力機能の設定値(UDKテキスト)

     */


    public String getAlwaysVoiceUdkTextSetting() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(87, "")
                : "");
        // Returns null until a value is set; no default string is substituted.
        return mAlwaysVoiceUdkTextSetting;
    }

    /**
     * 端末 AndroidOSバージョン取得処理

     * 端末 Android OS バージョンを取得する。

     * @return 端末Android OSバージョン

     */

    public String getAndroidVersion() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -37;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 89)
                : "");
        // Returns the version string exactly as setAndroidVersion stored it, or null if it was
        // never set.
        return mAndroidVersion;
    }

    /**
     * 端末 APIバージョン取得処理

     * 端末 API バージョンを取得する。

     * <br/>

     * @return 端末APIバージョン

     */
    public String getApiVersion() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 1365;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(98, ""));
        // Returns null until setApiVersion stores a value.
        return mApiVersion;
    }

    /**
     * アプリケーションバージョン取得処理

     * アプリケーションバージョンを取得する。

     * <br/>

     * @return アプリケーションバージョン

     */
    public String getApplicationVersion() {
        // Unlike most getters, this one has no separate divisor: the seed divides itself. The
        // fixed branch also uses key 2 rather than 1.
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 2;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -58;
        }
        // With the fixed seed of 1, 1 * 4 % 1 is 0, so the first operand of the ternary is passed.
        // A decoder seed of 0 throws ArithmeticException.
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("",
                87));
        // Returns null until setApplicationVersion is called.
        return mApplicationVersion;
    }

    /**
     * 端末識別情報(cfdid)取得処理

     * @return 識別情報(cfdid)

     */
    public String getCfdid() {
        int seed = TimerTextHelper.insert();
        String text = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 17) : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 54);
        }
        // Returns the stored identifier, or null if setCfdid never stored one. That includes the
        // case where setCfdid caught an exception.
        return mCfdId;
    }

    /**
     * CP連携引数取得

     * <br/>

     * @return  CP連携引数

     */
    public ArrayList<ContentProviderLinkageData> getContentProviderLinkageData() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 4;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(106, ""));
        // Returns the list held in the field itself, not a copy. A caller that adds or removes
        // entries changes this instance's state. The result is null until a list is set.
        return mContentProviderLinkageData;
    }

    /**
     * ContentsCard ID取得処理

     * <br/>

     * @return Contents Card ID

     */
    public String getContentsCardId() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -87;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 7));
        // Returns null until setContentsCardId stores a value.
        return mContentsCardId;
    }

    /**
     * デバイス種別取得処理

     * <br/>

     * @return デバイス種別：

     * 1:mic（マイク端末）

     */
    public int getDeviceKind() {
        // The try covers both the preamble and the return. A TerminalInfoException from the
        // preamble turns the result into 0 instead of the stored kind.
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 166;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 5 % divisor == 0 ? ""
                    : TimerTextHelper.insert("", 38));
            return mDeviceKind;
        } catch (TerminalInfoException e) {
            // 0 is also the field's initial value and differs from DEVICE_KIND_MIC (1). A caller
            // cannot tell a caught exception from a kind that was never set.
            return 0;
        }
    }

    /**
     * 音声入力機能の設定値取得処理(ハードウェア自動音声)

     * <br/>

     * @return 音声入力機能の設定値(ハードウェア自動音声)

     * 音声入力機能の設定(ハードウェア自動音声)を取得する。

     */

    public int getHardwareAlwaysVoiceSetting() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 51;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 18));
        // Starts at VALUE_NONE (-1), which keeps "never set" apart from VALUE_OFF (0) and VALUE_ON
        // (1).
        return mHardwareAlwaysVoiceSetting;
    }

    /**
     * IMEI取得処理

     * @return  IMEI

     */
    public String getImei() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 84;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? "" : TimerTextHelper.insert("", 23));
        // Returns null until setImei is called.
        return mImei;
    }

    /**
     * 入力アシストのテキスト情報リストを返却する処理

     * @return 返却値：テキスト情報リスト

     */
    public String getInputAssistTextList() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 403;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor != 0
                ? TimerTextHelper.insert("",
                41) : "");
        // Returns the list as one String, exactly as setInputAssistTextList stored it, with no
        // splitting or trimming. TEXT_LIST_MAX_BYTE_LENGTH counts bytes, not characters.
        return mInputAssistTextList;
    }

    /**
     * テキスト入力種別取得処理

     * <br/>

     * @return 入力種別:

     * 1: その他の入力手段

     * 2: 音声入力

     * 3: テキスト入力

     * 4: ボタン押下

     * 5: 入力サポート

     */

    public int getInputType() {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(101, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 525);
        }
        // Can return NONE (0) if the last call to setInputType passed 0. getLastInputType never
        // reports that value once a real type has been set.
        return mInputType;
    }

    /**
     * 推定結果表記区切り文字

     * 推定結果表記区切り文字を返却する。

     * <br/>

     * @return 推定結果表記区切り文字

     */
    public String getInscriptionDelimited() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 81));
        // Returns null until setInscriptionDelimited stores a delimiter.
        return mInscriptionDelimited;
    }

    /**
     * インタラクティブ画面種別

     * インタラクティブ画面種別を返却する。

     * <br/>

     * @return インタラクティブ画面種別

     */
    public String getInteractiveScreenType() {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed != 0
                ? TimerTextHelper.insert("", 24)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 182);
        }
        // Returns null until setInteractiveScreenType succeeds.
        return mInteractiveScreenType;
    }

    /**
     * 前回の入力種別を返却する処理

     * <br/>

     * @return 前回設定された無指定以外のテキスト入力種別

     */
    public int getLastInputType() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 975;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 89) : "");
        // Holds the most recent input type other than NONE. Example:
        // setInputType(INPUT_TYPE_VOICE) then setInputType(NONE) leaves getInputType at 0 but this
        // at 2. Before any non-NONE call it returns 0.
        return mLastInputType;
    }

    /**
     * 端末現在時刻取得処理

     * <br/>

     * @return  端末現在時刻

     */
    public Calendar getLocalTime() {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(89, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 1575);
        }
        // Returns the stored Calendar object itself. Calendar is mutable, so a caller that calls
        // set or add on it changes the time this instance reports.
        return mLocalTime;
    }

    /**
     * 端末 機種名取得処理

     * @return 端末機種名

     */
    public String getModelName() {
        int seed = TimerTextHelper.insert();
        String text = seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(12, "") : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 17);
        }
        // Returns null until setModelName is called.
        return mModelName;
    }

    /**
     * 通常音声機能の開始経緯

     * 通常音声機能の開始経緯を返却する。

     * <br/>

     * @return 通常音声機能の開始経緯

     */
    public String getNormalVoiceStartKind() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 1147;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 22));
        // Returns the stored start kind or null. TYPE_NORMAL_VOICE is one constant a caller may
        // store here.
        return mNormalVoiceStartKind;
    }

    /**
     * パッケージ名取得処理

     * @return 対象アプリケーションのパッケージ名

     */
    public String getPackageName() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -70;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(53, "") : "");
        // Returns null until setPackageName stores a name.
        return mPackageName;
    }

    /**
     * 適用パートナーID

     * 適用パートナーIDを返却する。

     * <br/>

     * @return 適用パートナーID

     */
    public String getPartnerId() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 19;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? "" : TimerTextHelper.insert("", 125));
        // Returns null until setPartnerId is called.
        return mPartnerId;
    }

    /**
     * 端末 電話帳検索ロジック取得処理

     * <br/>

     * @return 端末電話帳検索ロジック

     */
    public int getPhoneBookSearchLogic() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 61;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 106));
        // Returns 0 until setPhoneBookSearchLogic succeeds; the field has no initializer.
        return mPhoneBookSearchLogic;
    }

    /**
     * ピクセル情報取得

     * <br/>

     * @return ピクセル情報

     */
    public PixelInfo getPixelInfo() {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(110, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -58);
        }
        // Returns the stored PixelInfo reference or null; it is not copied.
        return mPixelInfo;
    }

    /**
     * 現在位置情報取得

     * <br/>

     * @return 現在位置情報

     */
    public PresentLocation getPresentLocation() {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(96, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 151);
        }
        // Returns the stored PresentLocation reference or null; it is not copied.
        return mPresentLocation;
    }

    /**
     * -アンケート取得結果

     * <br/>

     * @return アンケート取得結果

     */
    public LinkedHashMap<String, List<String>> getQuestionnaireAnswers() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? TimerTextHelper.insert("", 30) : "");
        // Returns the map held in the field, or null. Being a LinkedHashMap, it iterates keys in
        // the order they were inserted, so answer order survives from whoever built the map.
        return mQuestionnaireAnswers;
    }

    /**
     * 推定結果読み上げ区切り文字

     * 推定結果読み上げ区切り文字を返却する。

     * <br/>

     * @return 推定結果読み上げ区切り文字

     */
    public String getReadingDelimited() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 2025;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(91, "")
                : "");
        // Returns null until setReadingDelimited stores a delimiter.
        return mReadingDelimited;
    }

    /**
     * インタラクティブリクエストID取得処理

     * <br/>

     * @return インタラクティブリクエストID

     */
    public int getRequestId() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 117;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 76));
        // Returns 1 on a new instance, from the field initializer, rather than Java's default 0.
        return mRequestId;
    }

    /**
     * 検索結果を返却する

     * <br/>

     * @return 検索結果

     * 1: 該当なし

     * 2: 該当1件

     * 3: 該当複数

     * 26: 5件未満

     * 27: 6件以上

     */
    public int getSearchResult() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 1829;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(120, "")
                : "");
        // Starts at 0. That matches none of the RESULT_* codes (the smallest is RESULT_NONE, 1),
        // so 0 means no result was ever stored.
        return mSearchResult;
    }

    /**
     * シナリオID

     * シナリオID を返却する。

     * <br/>

     * @return シナリオID

     */
    public String getSenarioId() {
        // As in getApplicationVersion, the seed is its own divisor; in the fixed branch 1 * 4 % 1
        // is 0.
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 145;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(84, ""));
        // Returns null until setSenarioId is called.
        return mSenarioId;
    }

    /**
     * かんたん音声機能の開始経緯

     * かんたん音声機能の開始経緯を返却する。

     * <br/>

     * @return 簡単音声機能の開始経緯

     */
    public String getSimpleVoiceStartKind() {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed == 0 ? ""
                : TimerTextHelper.insert("", 62);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 135);
        }
        // Returns the stored start kind or null. TYPE_SIMPLE_VOICE is one constant a caller may
        // store here.
        return mSimpleVoiceStartKind;
    }

    /**
     * 音声入力機能の設定値取得処理(ソフトウェア自動音声)

     * <br/>

     * @return 音声入力機能の設定値(ソフトウェア自動音声)

     * 音声入力機能の設定(ソフトウェア自動音声)を取得する。

     */
    public int getSoftwareAlwaysVoiceSetting() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 6;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(47, "")
                : "");
        // Starts at VALUE_NONE (-1), like the hardware setting, so "never set" stays distinct from
        // OFF and ON.
        return mSoftwareAlwaysVoiceSetting;
    }

    /**
     * テキスト情報取得処理

     * <br/>

     * @return テキスト情報

     */
    public String getText() {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 4;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 3 % divisor == 0 ? ""
                : TimerTextHelper.insert("",
                88));
        // Returns the text as stored, or null before setText.
        return mText;
    }

    /**
     * シナリオID必要性

     * シナリオID必要性を返却する。

     * <br/>

     * @return シナリオID必要性

     */
    public boolean needScenarioId() {
        int seed = TimerTextHelper.insert();
        String text = seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 110);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -92);
        }
        // Returns false until setNeedScenarioId(true) is called.
        return mNeedScenarioId;
    }

    /**
     *
     * 音声入力機能の設定値設定処理(キーワード設定)

     * <br/>

     * @param key 音声入力機能の設定値(キーワード設定)

     */

    public void setAlwaysVoiceKeywordSetting(int key) {
        // The parameter is named key; this method declares no local of that name, so the
        // assignment below reads the argument.
        int seed = TimerTextHelper.insert();
        String text = seed * 3 % seed != 0 ? TimerTextHelper.insert("", 46)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 5);
        }
        // The field is written only after the preamble returns. If a preamble call throws, the
        // previous setting stays in place.
        mAlwaysVoiceKeywordSetting = key;
    }

    /**
     * 音声入力機能の設定値設定処理(学習状態)

     * <br/>

     * @param mAlwaysVoiceTrainingState 音声入力機能の設定値(学習状態)

     */


    public void setAlwaysVoiceTrainingState(int mAlwaysVoiceTrainingState) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 4;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 34));
        // The parameter has the same name as the field, so this. is required. Without it the
        // parameter would be assigned to itself and the field would never change.
        this.mAlwaysVoiceTrainingState = mAlwaysVoiceTrainingState;
    }

    /**
     * 音声入力機能の設定値設定処理(UDKテキスト)

     * <br/>

     * @param mAlwaysVoiceUdkTextSetting 音声入力機能の設定値(UDKテキスト)

     */


    public void setAlwaysVoiceUdkTextSetting(String mAlwaysVoiceUdkTextSetting) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 4;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 43));
        // this. separates the field from the identically named parameter.
        this.mAlwaysVoiceUdkTextSetting = mAlwaysVoiceUdkTextSetting;
    }

    /**
     * 端末Android OSバージョン設定処理

     * <br/>

     * @param androidVersion
     */
    public void setAndroidVersion(String androidVersion) {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed != 0 ? TimerTextHelper.insert("", 62)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 1443);
        }
        // Stored only if both preamble calls above return normally.
        this.mAndroidVersion = androidVersion;
    }

    /**
     * APIのバージョン設定処理

     * <br/>

     * @param apiVersion
     */
    public void setApiVersion(String apiVersion) {
        int seed = TimerTextHelper.insert();
        String text = seed * 3 % seed == 0 ? ""
                : TimerTextHelper.insert("", 97);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 5);
        }
        // Stored as given; null is accepted and later returned by getApiVersion.
        this.mApiVersion = apiVersion;
    }

    /**
     * アプリケーションバージョン設定処理

     * <br/>

     * @param applicationVersion
     */
    public void setApplicationVersion(String applicationVersion) {
        int seed = TimerTextHelper.insert();
        String text = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 56);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 160);
        }
        // Stored as given, after the preamble.
        this.mApplicationVersion = applicationVersion;
    }

    /**
     * cfdid設定処理

     * <br/>

     * @param cfdId
     */
    public void setCfdid(String cfdId) {
        // A TerminalInfoException anywhere in the block is caught and dropped. The method then
        // returns normally, but mCfdId keeps its old value and the caller gets no signal.
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 689;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 3 % divisor != 0 ? XorStringDecoder.lastIndexOf(62, "")
                    : "");
            // The last statement in the try, so it is skipped whenever the preamble throws.
            this.mCfdId = cfdId;
        } catch (TerminalInfoException e) {}
    }

    /**
     * CP連携引数設定

     * <br/>

     * @param contentProviderLinkageData

     */
    public void setContentProviderLinkageData(
            ArrayList<ContentProviderLinkageData>
            contentProviderLinkageData) {
        // As in setCfdid, a TerminalInfoException is swallowed and the list field keeps its
        // previous reference.
        try {
            int seed = TimerTextHelper.insert();
            String text = seed * 5 % seed == 0 ? ""
                    : TimerTextHelper.insert("", 79);
            if (Integer.parseInt("") == 0) {
                TimerTextHelper.insert(text, -41);
            }
            // Keeps the caller's list object, not a copy. Later changes the caller makes to that
            // list show through getContentProviderLinkageData.
            this.mContentProviderLinkageData =
                contentProviderLinkageData;
        } catch (TerminalInfoException e) {}
    }

    /**
     * Contents Card ID設定処理

     * <br/>

     * @param contentsCardId
     */
    public void setContentsCardId(String contentsCardId) {
        int seed = TimerTextHelper.insert();
        String text = seed * 4 % seed != 0 ? TimerTextHelper.insert("", 80)
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 148);
        }
        this.mContentsCardId = contentsCardId;
    }

    /**
     * デバイス種別設定処理

     * <br/>

     * @param deviceKind
     */
    public void setDeviceKind(int deviceKind) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 4;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(68,
                ""));
        // Written after the decoder calls. getDeviceKind later returns this value unless its own
        // preamble throws.
        this.mDeviceKind = deviceKind;
    }

    /**
     * 音声入力機能の設定(ハードウェア自動音声)設定処理

     * <br/>

     * @param hardwareAlwaysVoiceSetting
     */
    public void
            setHardwareAlwaysVoiceSetting(int
                                                  hardwareAlwaysVoiceSetting) {
        int seed = TimerTextHelper.insert();
        String text = seed * 4 % seed != 0
                ? XorStringDecoder.lastIndexOf(122,
                "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        // Accepts any int. The stored value replaces the VALUE_NONE default even when it is -1
        // again.
        this.mHardwareAlwaysVoiceSetting = hardwareAlwaysVoiceSetting;
    }

    /**
     * IMEI設定処理

     * <br/>

     * @param imei
     * IMEIをセットする。
     */
    public void setImei(String imei) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            divisor = seed;
            key = 4;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(96, ""));
        // Stored as given; null resets the field to the same value a new instance has.
        this.mImei = imei;
    }

    /**
     * 入力アシストのテキスト情報リスト設定処理

     * <br/>

     * @param mInputAssistTextList 引数：テキスト情報リスト

     */


    public void setInputAssistTextList(String mInputAssistTextList) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 31;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 27));
        // this. is needed because the parameter shares the field's name.
        this.mInputAssistTextList = mInputAssistTextList;
    }

    /**
     * テキスト入力種別設定処理

     * 無指定以外の場合は前回の入力種別も更新する。

     * <br/>

     * @param inputType
     */
    public void setInputType(int inputType) {
        // The only setter that writes two fields.
        int seed = TimerTextHelper.insert();
        String text = seed * 3 % seed != 0
                ? XorStringDecoder.lastIndexOf(27, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 3);
        }
        // The current type is always stored, including NONE.
        this.mInputType = inputType;

        // Only a real type (not 0) updates mLastInputType. Example: setInputType(INPUT_TYPE_TEXT)
        // sets both fields to 3, and a following setInputType(NONE) sets only mInputType to 0.
        if (this.mInputType !=
            TerminalInfo.NONE) {
            this.mLastInputType = inputType;
        }
    }

    /**
     * 推定結果表記区切り文字設定

     * <br/>

     * @param mInscriptionDelimited

     */


    public void setInscriptionDelimited(String mInscriptionDelimited) {
        // The seed is its own divisor. With the fixed seed 1, 1 * 5 % 1 is 0, so the ternary
        // passes its second operand.
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 693;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(14, "")
                : "");
        // this. separates the field from the identically named parameter.
        this.mInscriptionDelimited = mInscriptionDelimited;
    }

    /**
     * インタラクティブ画面種別設定

     * <br/>

     * @param mInteractiveScreenType

     */


    public void
            setInteractiveScreenType(String
                                             mInteractiveScreenType) {
        // A TerminalInfoException in the block is swallowed; the screen type then keeps its
        // previous value.
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 3;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 4 % divisor != 0 ? TimerTextHelper.insert("", 13)
                    : "");
            // this. is required; the parameter carries the field's name.
            this.mInteractiveScreenType = mInteractiveScreenType;
        } catch (TerminalInfoException e) {}
    }

    /**
     * 端末現在時刻設定処理

     * <br/>

     * @param localTime
     */



    public void setLocalTime(Calendar localTime) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -53;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor != 0 ? XorStringDecoder.lastIndexOf(53, "") : "");
        // Keeps the caller's Calendar object. Changing it afterwards changes what getLocalTime
        // returns.
        this.mLocalTime = localTime;
    }

    /**
     * 端末機種名設定処理

     * <br/>

     * @param modelName
     */
    public void setModelName(String modelName) {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(123, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 567);
        }
        // Stored as given, after the preamble.
        this.mModelName = modelName;
    }

    /**
     * シナリオID必要性設定

     * <br/>

     * @param needScenarioId

     * シナリオID必要性

     */


    public void setNeedScenarioId(boolean needScenarioId) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 203;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(99, ""));

        // No this. is needed here because the parameter name differs from the field.
        mNeedScenarioId = needScenarioId;
    }

    /**
     * 通常音声機能の開始経緯設定処理

     * <br/>

     * @param normalVoiceStartKind
     *
     * 通常音声機能の開始経緯

     */
    public void
            setNormalVoiceStartKind(String
                                            normalVoiceStartKind) {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(7, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 50);
        }
        // Stored as given; any string is accepted, not only the TYPE_* constants.
        this.mNormalVoiceStartKind = normalVoiceStartKind;
    }

    /**
     * パッケージ名設定処理

     * <br/>

     * @param packageName
     */
    public void setPackageName(String packageName) {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed != 0
                ? XorStringDecoder.lastIndexOf(45, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 80);
        }
        // Stored as given, after the preamble.
        this.mPackageName = packageName;
    }

    /**
     * 適用パートナーID設定

     * <br/>

     * @param mPartnerId

     * 適用パートナーID

     */


    public void setPartnerId(String mPartnerId) {
        int seed;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 206;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % seed == 0 ? ""
                : TimerTextHelper.insert("", 34));
        // this. is required; the parameter shadows the field.
        this.mPartnerId = mPartnerId;
    }

    /**
     * 端末 電話帳検索ロジック設定処理

     * <br/>

     * @param logic 端末電話帳検索ロジック

     */
    public void setPhoneBookSearchLogic(int logic) {
        // A TerminalInfoException here is swallowed, and mPhoneBookSearchLogic stays unchanged.
        try {
            int seed;
            int divisor;
            int key;
            if (Integer.parseInt("") != 0) {
                seed = 1;
                divisor = 1;
                key = 1;
            } else {
                seed = XorStringDecoder.lastIndexOf();
                key = 1197;
                divisor = seed;
            }
            XorStringDecoder.lastIndexOf(key,
                    seed * 3 % divisor == 0 ? ""
                    : XorStringDecoder.lastIndexOf(27, ""));
            // Skipped whenever the preamble throws inside the try.
            this.mPhoneBookSearchLogic = logic;
        } catch (TerminalInfoException e) {}
    }

    /**
     * ピクセル情報設定

     * <br/>

     * @param mPixelInfo

     * ピクセル情報

     */

    public void setPixelInfo(PixelInfo mPixelInfo) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 39;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(36, "") : "");
        // this. separates field from parameter. The reference is kept, not copied.
        this.mPixelInfo = mPixelInfo;
    }

    /**
     * 現在位置情報設定

     * <br/>

     * @param mPresentLocation

     * 現在位置情報

     */

    public void setPresentLocation(PresentLocation mPresentLocation) {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(18, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 5);
        }
        // this. separates field from parameter. The caller's object is kept, not copied.
        this.mPresentLocation = mPresentLocation;
    }

    /**
     * -アンケート取得結果設定

     * <br/>

     * @param mQuestionnaireAnswers

     * -アンケート取得結果

     */



    public void setQuestionnaireAnswers(LinkedHashMap<String,
                                                   List<String>> mQuestionnaireAnswers) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = -35;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? XorStringDecoder.lastIndexOf(74, "")
                : "");
        // The caller's map is kept, not copied, so later edits to it appear through
        // getQuestionnaireAnswers.
        this.mQuestionnaireAnswers = mQuestionnaireAnswers;
    }

    /**
     * 推定結果読み上げ区切り文字設定

     * <br/>

     * @param mReadingDelimited

     * 推定結果読み上げ区切り文字

     */


    public void setReadingDelimited(String mReadingDelimited) {
        int seed = TimerTextHelper.insert();
        String text = seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(20, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, -103);
        }
        // this. is required because of the shadowing parameter.
        this.mReadingDelimited = mReadingDelimited;
    }

    /**
     * インタラクティブリクエストID設定処理

     * <br/>

     * @param requestId
     *
     * インタラクティブリクエストID

     */
    public void setRequestId(int requestId) {
        // Here the roles are swapped: multiplier holds the decoder seed and seed is the divisor.
        // In the fixed branch 1 * 4 % 3 is 1, not 0, so that branch passes the second operand,
        // unlike the other methods.
        int seed;
        int multiplier;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 3;
            multiplier = 1;
            key = 3;
        } else {
            // Both operands of the remainder come from this one seed. A seed of 0 throws
            // ArithmeticException before mRequestId is written.
            seed = XorStringDecoder.lastIndexOf();
            key = 9;
            multiplier = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                multiplier * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(89, "")
                : "");
        // Replaces the initial value of 1 with whatever the caller passes, including 0.
        this.mRequestId = requestId;
    }

    /**
     * 検索結果を設定する

     * <br/>

     * @param mSearchRes 検索結果

     * 1: 該当なし

     * 2: 該当1件

     * 3: 該当複数

     * 26: 5件未満

     * 27: 6件以上

     */


    public void setSearchResult(int mSearchRes) {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(9, "");
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 4);
        }
        // Expected to be one of the RESULT_* codes, but any int is stored as given.
        mSearchResult = mSearchRes;
    }

    /**
     * シナリオIDを設定する

     * <br/>

     * @param senarioId シナリオID

     */
    public void setSenarioId(String senarioId) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 188;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 5 % divisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(114, ""));
        // Written after the preamble. A thrown exception leaves the previous ID in place.
        mSenarioId = senarioId;
    }

    /**
     * 簡単音声機能の開始契機設定処理

     * <br/>

     * @param simpleVoiceStartKind
     */
    public void setSimpleVoiceStartKind(String simpleVoiceStartKind) {
        int seed = TimerTextHelper.insert();
        String text = seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(5, "")
                : "";
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 88);
        }
        // Stored as given; any string is accepted, not only the TYPE_* constants.
        this.mSimpleVoiceStartKind = simpleVoiceStartKind;
    }

    /**
     * 音声入力機能の設定値設定処理(ソフトウェア自動音声)

     * <br/>

     * @param value 音声入力機能の設定値(ソフトウェア自動音声)

     * 音声入力機能の設定(ソフトウェア自動音声)を設定する。

     */



    public void setSoftwareAlwaysVoiceSetting(int value) {
        int seed;
        int divisor;
        int key;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            divisor = 1;
            key = 1;
        } else {
            seed = XorStringDecoder.lastIndexOf();
            key = 4;
            divisor = seed;
        }
        XorStringDecoder.lastIndexOf(key,
                seed * 2 % divisor != 0 ? TimerTextHelper.insert("", 80)
                : "");
        // Accepts any int, not only VALUE_NONE, VALUE_OFF or VALUE_ON.
        this.mSoftwareAlwaysVoiceSetting = value;
    }

    /**
     * テキスト情報設定処理

     * <br/>

     * @param inputText 引数：テキスト情報

     */

    public void setText(String inputText) {
        int seed = TimerTextHelper.insert();
        String text = seed * 2 % seed == 0 ? "" : TimerTextHelper.insert("", 45);
        if (Integer.parseInt("") == 0) {
            TimerTextHelper.insert(text, 2183);
        }
        // Stored as given; null is accepted and later returned by getText.
        this.mText = inputText;
    }

}
