package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps an in-memory copy of the app's settings next to the SharedPreferences they come from.
 * Implementing OnSharedPreferenceChangeListener lets the instance be registered to hear key
 * changes. SharedPreferences holds registered listeners only weakly, so the instance must stay
 * strongly reachable or the callbacks stop. Each key must be read with the type it was written
 * with, because a getter of another type on an existing value throws ClassCastException.
 */
public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener{
    
    /**
     * The one shared instance. Being static, it keeps the instance, and the Context in mContext,
     * alive as long as the class is loaded, so a short-lived Context such as an Activity held here
     * would outlive its screen.
     */
    private static VoiceAgentConfig sVoiceAgentConfig = null;
    
    /** debug */
    private static final boolean DEBUG = false;
    
    /** マスコットクリック：内蔵メッセージ */
    public static final int MASCOT_CLICK_TYPE_INTERACTIVE = 0;
    /** マスコットクリック：今！メッセージ */
    public static final int MASCOT_CLICK_TYPE_NOW = 1;
    /** マスコットクリック：マスコットルーム */
    public static final int MASCOT_CLICK_TYPE_MASCOT_ROOM = 2;
    
    /** プリファレンスキー：マスコットクリック */
    static final String PREFERENCE_KEY_MASCOT_CLICK = "clickMascot";
    /** プリファレンスキー：マスコットダウンロード失敗 */
    private static final String PREFERENCE_KEY_MASCOT_DOWNLOAD_FAILED = "mascotDownloadFailed";
    /** プリファレンスキー：マスコットの左端位置 */
    private static final String PREFERENCE_KEY_MASCOT_POSITION_LEFT = "mascotPositionLeft";
    /** プリファレンスキー：マスコットの上端位置 */
    private static final String PREFERENCE_KEY_MASCOT_POSITION_TOP = "mascotPositionTop";
    /** 工場出荷値：マスコットの位置 */
    public static final int MASCOT_POSITION_DEFAULT = -1;
    /** プリファレンスキー：プロファイルロック解除判定ダイアログの再表示しない */
    public static final String PROFILE_LOCK_SETTING_DIALOG_DONT_SHOW_AGAIN_KEY = "profileLockSettingDialogDontShowAgain";
    /** 工場出荷値：プロファイルロック解除判定ダイアログの再表示しない */
    private static final boolean PROFILE_LOCK_SETTING_DIALOG_DONT_SHOW_AGAIN_DEFAULT = false;
    /** プリファレンスキー：レビュー済み */
    private static final String PREFERENCE_KEY_ALREADY_REVIEW = "alreadyReview";
    /** 工場出荷値：レビュー済み */
    public static final boolean ALREADY_REVIEW_DEFAULT = false;

    /** 常時音声設定 */
    public static final String ALWAYS_VOICE_KEY = "alwaysVoiceKey";

    /** SIM情報 */
    public static final String SIM_INFO_KEY = "siminfo";

    /** UDK情報 */
    public static final String UDK_KEY = "udkKey";

    /** UDK情報 */
    public static final String UDK_DEFAULT = "";

    /** PDK情報 */
    public static final String PDK_KEY = "pdkKey";

    /** PDK情報 */
    public static final boolean PDK_DEFAULT = false;

    /** プライバシーポリシーバージョン */
    public static final String AGREEMENT_VERSION_KEY = "agreementVersion";

    /** プライバシーポリシーバージョン */
    private static final int AGREEMENT_VERSION_DEFAULT = 0;

    /** プライバシーポリシー同意 */
    public static final String AGREEMENT_KEY = "agreement";

    /** プライバシーポリシー同意 */
    static final boolean AGREEMENT_DEFAULT = false;

    /** Agreementのバージョン */
    public static final String VERSION_KEY = "version";

    /** SIM情報 初期値 */
    private static final String SIM_INFO_DEFAULT = "";

    /** Agreementのバージョン。初期値 */
    private static final String VERSION_DEFAULT = "";

    /** 初期化済み */
    public static final String INITIALIZED_KEY = "initialized";

    /** 初期化済み 初期値 */
    private static final boolean INITIALIZED_DEFAULT = false;

    /** プリファレンスキー：お知らせ方法 */
    public static final String NOTICE_KEY = "PreferenceNotice";

    /** 邪魔にならない位置でお知らせ */
    public static final String NOTICE_NOTIFICATION = "0";

    /** ポップアップで通知 */
    public static final String NOTICE_POPUP = "1";

    /** お知らせしない */
    public static final String NOTICE_NONE = "2";

    /** お知らせ方法 初期値 */
    static final String NOTICE_DEFAULT = NOTICE_NOTIFICATION;

    /** 通知エリアから簡単起動 */
    public static final String START_UP_EASY_FROM_NOTIFICATION_AREA_KEY = "PreferenceStartUpEasyFromNotificationArea";

    /** 通知エリアから簡単起動 初期値 */
    static final boolean START_UP_EASY_FROM_NOTIFICATION_AREA_DEFAULT = true;

    /** ボイスエージェント ミュート状態 */
    public static final String PREFERENCE_KEY_VOICE_AGENT_MUTE = "voiceAgentMute";

    /** ボイスエージェント ミュート状態 */
    public static final boolean VOICE_AGENT_MUTE_DEFAULT = false;

    /** 音声入力動作説明 */
    public static final String SPEECH_INPUT_TUTORIAL_KEY = "speechInputTutorial";

    /** チュートリアル バージョン キー */
    public static final String TUTORIAL_VERSION_KEY = "tutorialVersion";

    /** ガイダンスボタン チュートリアル キー */
    public static final String GUIDANCE_BUTTON_TUTORIAL_KEY = "guidanceButtonTutorial";

    /** 初回ガイド キー */
    public static final String FIRST_TIME_GUIDE_KEY = "firstTimeGuide";

    /** 初回ガイドバージョン キー */
    public static final String FIRST_TIME_GUIDE_VERSION_KEY = "firstTimeGuideVersion";

    /** アシストチュートリアル ガイドポップアップ再表示 キー */
    public static final String ASSIST_NEXT_SHOW_KEY = "assistNextShow";

    /** guide Popup State キー */
    public static final String GUIDEPOPUP_STATE_KEY = "guidePopupState";

    /** guide Popup State Init */
    public static final int GUIDEPOPUP_STATE_INIT = 0;

    /** guide Popup ShowCount キー */
    public static final String GUIDEPOPUP_SHOW_COUNT_KEY = "guidePopupShowCount";

    /** guide Popup TaskCount キー */
    public static final String GUIDEPOPUP_TASK_COUNT_KEY = "guidePopupTaskCount";

    /** アシスト起動設定 キー */
    public static final String ASSIST_START_SETTING_KEY = "assistStartSetting";

    /** 通常ボイスエージェント */
    public static final int NORMAL_VOICE_AGENT = 0;

    /** アイコンシェルボイスエージェント */
    public static final int ICONCIER_VOICE_AGENT = 1;

    /** HW仕様ボイスエージェント */
    public static final int HARDWARE_VOICE_AGENT = 2;

    /** 音声合成設定キー */
    public static final String SPEECH_SYNTHESIS_KEY = "speechSynthesis";

    /** 音声合成(アイコンシェル)設定キー */
    public static final String SPEECH_SYNTHESIS_ICONCIER_KEY = "speechSynthesisIConcier";

    /** 音声入力動作説明 読み上げ実施キー */
    public static final String SPEECH_TUTORIAL_KEY = "speechTutorial";

    /** ペアリングによる前回発話日時 キー */
    public static final String LAST_SPEECH_TIME_BY_PARING_KEY = "LastSpeechTimeByParing";

    /** ペアリングによる前回発話日時 デフォルト */
    static final String LAST_SPEECH_TIME_DEFAULT = "";

    /** 常時音声設定時のSIM情報 */
    public static final String ALWAYS_VOICE_SETTING_SIM_INFO_KEY = "AlwaysVoiceSettingSimInfo";

    /** 常時音声設定時のSIM情報 */
    public static final String ALWAYS_VOICE_SETTING_SIM_INFO_DEFAULT = "";

    /** 自動でアプリ実行キー */
    public static final String AUTOMATIC_EXECUTION_KEY = "AutomaticExecution";

    /** 自動でアプリ実行 */
    public static final boolean AUTOMATIC_EXECUTION_DEFAULT = true;

    /** 自動でアプリ実行設定時のSIM情報 */
    public static final String AUTOMATIC_EXECUTION_SETTING_SIM_INFO_KEY = "AutomaticExecutionSettingSimInfo";

    /** 自動でアプリ実行設定時のSIM情報 */
    public static final String AUTOMATIC_EXECUTION_SETTING_SIM_INFO_DEFAULT = "";

    /** マスコットの自動更新キー */
    public static final String AUTOMATIC_UPDATE_KEY = "AutomaticUpdateCharacter";

    /** マスコットの自動更新 */
    public static final boolean AUTOMATIC_UPDATE_DEFAULT = true;

    /** マスコットの自動更新設定時のSIM情報 */
    public static final String AUTOMATIC_UPDATE_SETTING_SIM_INFO_KEY = "AutomaticUpdateSettingSimInfo";

    /** マスコットの自動更新設定時のSIM情報 */
    public static final String AUTOMATIC_UPDATE_SETTING_SIM_INFO_DEFAULT = "";

    /** 現在地設定時のSIM情報 */
    public static final String LOCATION_SETTING_SIM_INFO_KEY = "LocationSettingSimInfo";

    /** 現在地設定時のSIM情報 */
    public static final String LOCATION_SETTING_SIM_INFO_DEFAULT = "";

    /** プリファレンスキー：現在地 */
    public static final String LOCATION_KEY = "PreferenceLocation";

    /** プリファレンスキー：天気 */
    public static final String WEATHER_KEY = "PreferenceWeather";

    /** 天気 初期値 */
    public static final boolean WEATHER_DEFAULT = true;

    /** 天気設定時のSIM情報 */
    public static final String WEATHER_SETTING_SIM_INFO_KEY = "WeatherSettingSimInfo";

    /** 天気設定時のSIM情報 */
    public static final String WEATHER_SETTING_SIM_INFO_DEFAULT = "";

    /** お知らせ設定時のSIM情報 */
    public static final String NOTICE_SETTING_SIM_INFO_KEY = "NoticeSettingSimInfo";

    /** お知らせ設定時のSIM情報 */
    public static final String NOTICE_SETTING_SIM_INFO_DEFAULT = "";

    /** プリファレンスキー：一言*/
    public static final String FIRST_WORD_KEY = "PreferenceOneWord";

    /** プリファレンスキー：マスコットからの話しかけ */
    public static final String TALKED_BY_CHARACTER_KEY = "PreferenceTalkedByChara";

    /** プリファレンスキー：dポイント設定 */
    public static final String DPOINT_SETTING_KEY = "PreferenceDpointSetting";

    /** プリファレンスキー：個人認証設定 */
    public static final String PERSONAL_AUTHENTICATION_SETTING_KEY = "PreferencePersonalAuthenticationSetting";

    /** 個人認証設定時のSIM情報 */
    public static final String PERSONAL_AUTHENTICATION_SETTING_SIM_INFO_KEY = "PersonalAuthenticationSettingSimInfo";

    /** 個人認証設定時のSIM情報 */
    public static final String PERSONAL_AUTHENTICATION_SETTING_SIM_INFO_DEFAULT = "";

    /** プリファレンスキー：ローミング */
    public static final String ROMING_KEY = "roming";

    /** ローミング 初期値 */
    private static final boolean ROMING_DEFAULT = false;

    /** ローミング設定時のSIM情報 */
    public static final String ROMING_SETTING_SIM_INFO_KEY = "romingSettingSimInfo";

    /** ローミング設定 初期値 */
    public static final boolean ROAMING_SETTING_DEFAULT = false;

    /** 現在地 初期値 */
    public static final boolean LOCATION_DEFAULT = true;

    /** 継続的な位置情報取得設定キー */
    public static final String CONTINUOUS_LOCATION_SETTING_KEY = "continuousLocationSetting";

    /** 継続的な位置情報取得設定 初期値 */
    public static final boolean CONTINUOUS_LOCATION_SETTING_DEFAULT = false;

    /** 音声合成設定 */
    private static final boolean SPEECH_SYNTHESIS_DEFAULT = true;

    /** オーディオ位置キー */
    public static final String PREFERENCE_KEY_AUDIO_POSITION = "audioPosition";

    /** オーディオ位置 初期値 */
    public static final int AUDIO_POSITION_DEFAULT = 0;

    /** 音声入力動作説明 読み上げ実施 */
    static final boolean SPEECH_TUTORIAL_DEFAULT = false;

    /** 音声入力動作説明 読み上げ済み */
    static final boolean SPEECH_INPUT_TUTORIAL_DEFAULT = false;

    /** ガイダンスボタン チュートリアル表示済み */
    static final boolean GUIDANCE_BUTTON_TUTORIAL_DEFAULT = false;

    /** 初回ガイド表示済み */
    private static final boolean FIRST_TIME_GUIDE_DEFAULT = false;

    /** 初回ガイドバージョン */
    private static final int FIRST_TIME_GUIDE_VERSION_DEFAULT = 0;

    /** チュートリアル バージョン */
    private static final int TUTORIAL_VERSION_DEFAULT = 0;

    /** アシストチュートリアル ガイドポップアップ再表示 */
    static final int ASSIST_NEXT_SHOW_DEFAULT = -1;

    /** GuidePopup State */
    static final int GUIDEPOPUP_STATE_DEFAULT = 0;

    /** GuidePopup ShowCount */
    static final int GUIDEPOPUP_SHOW_COUNT_DEFAULT = 0;

    /** GuidePopup TaskCount */
    static final int GUIDEPOPUP_TASK_COUNT_DEFAULT = 0;

    /** キャラクターダウンロード失敗 初期値 */
    private static final boolean CHARA_DOWNLOAD_FAILED_DEFAULT = false;

    /** アシストチュートリアル 次回表示：未定義 */
    public static final int NEXT_SHOW_UNDEFINED = -1;

    /** アシストチュートリアル 次回表示：表示しない */
    public static final int NEXT_SHOW_UNDISPLAY = 0;

    /** アシストチュートリアル 次回表示：定期表示 */
    public static final int NEXT_SHOW_PERIODICDISPLAY = 1;

    /** アシストチュートリアル 次回表示：表示 */
    public static final int NEXT_SHOW_DISPLAY = 2;

    /** プリファレンスキー：通知読み上げ設定 */
    static final String PREFERENCE_KEY_NOTIFICATION_READ_ALOUD = "preferenceNotificationReadAloudKey";

    /** 通知読み上げ設定 初期値 */
    public static final boolean NOTIFICATION_READ_ALOUD_SETTING_DEFAULT = false;

    /** プリファレンスキー：通知読み上げアプリ指定設定 */
    private static final String PREFERENCE_KEY_NOTIFICATION_READ_ALOUD_APP = "preferenceNotificationReadAloudAppKey";

    /** プリファレンスキー：通知読み上げアプリ指定設定 */
    public static final boolean NOTIFICATION_READ_ALOUD_APP_SETTING_DEFAULT = true;

    /** プリファレンスキー：端末読み上げシーン指定設定 */
    static final String PREFERENCE_KEY_NOTIFICATION_READ_ALOUD_SCENE_TYPE = "preferenceNotificationReadAloudSceneKey";

    /** 端末読み上げシーン指定：常時読み上げ */
    public static final int NOTIFICATION_READ_ALOUD_SCENE_ALWAYS = 1;

    /** 端末読み上げシーン指定：デバイス */
    public static final int NOTIFICATION_READ_ALOUD_SCENE_DEVICE = 0;

    /** プリファレンスキー：読み上げガイド */
    private static final String PREFERENCE_KEY_READ_ALOUD_GUIDE_KEY = "preferenceReadAloudGuideKey";

    /** 読み上げガイド 初期値 */
    public static final boolean READ_ALOUD_GUIDE_DEFALUT = false;

    /** 起動回数格納キー */
    public static final String PREFERENCE_KEY_COUNT_START_UP_NOW = "countStartUpNow";

    /** 起動回数 初期値 */
    public static final int COUNT_START_UP_NOW_DEFAULT = 0;

    /** 日時読み上げキー */
    static final String PREFERENCE_KEY_DEVICE_READ_ALOUD_DAY_TIME = "preferenceDeviceReadAloudDaytimeKey";

    /** 端末読み上げキー */
    static final String PREFERENCE_KEY_DEVICE_READ_ALOUD = "preferenceDeviceReadAloudKey";

    /** 天気読み上げキー */
    static final String PREFERENCE_KEY_DEVICE_READ_ALOUD_WEATHER = "preferenceDeviceReadAloudWeatherKey";

    /** 端末読み上げ 初期値 */
    public static final boolean DEVICE_READ_ALOUD_SETTING_DEFAULT = false;

    /** 日時読み上げ 初期値 */
    public static final boolean DEVICE_READ_ALOUD_DAY_TIME_SETTING_DEFAULT = true;

    /** 天気読み上げ 初期値 */
    public static final boolean DEVICE_READ_ALOUD_WEATHER_SETTING_DEFAULT = true;

    /** HWカードタップ日時キー */
    public static final String HW_CARD_TAPPED_DATE_KEY = "hwCardTappedDateKey";

    /** コンテンツ更新確認時刻 */
    public static final String CONTENT_UPDATE_CHECK_TIME = "contentUpdateCheckTime";

    /** コンテンツ更新確認時刻 初期値 */
    public static final long CONTENT_UPDATE_CHECK_TIME_DEFAULT = 0L;

    /** コンテンツ更新確認時間帯の終了時刻 初期値 */
    public static final long CONTENT_UPDATE_CHECK_TIMEZONE_END_DEFAULT = 0L;

    /** コンテンツ更新確認時間帯の終了時刻 */
    public static final String CONTENT_UPDATE_CHECK_TIMEZONE_END = "contentUpdateCheckTimezoneEndTime";

    /** 低バッテリー時動作設定 初期値 */
    public static final boolean LOW_BATTERY_OPERATION_SETTING_DEFAULT = true;

    /** 低バッテリー時動作設定キー */
    public static final String LOW_BATTERY_OPERATION_SETTING_KEY = "lowBatteryOperationSettingKey";

    /** プリファレンスキー：ハードウェア認識設定OFFフラグ */
    public static final String HARDWARE_RECOGNITION_SETTING_OFF_FLAG_KEY = "hardwareRecognitionSettingOffFlagKey";

    /** 工場出荷値：ハードウェア認識設定OFFフラグ */
    private static final boolean HARDWARE_RECOGNITION_SETTING_OFF_FLAG_DEFAULT = false;

    /** プリファレンスキー：外観設定 */
    public static final String APPEARANCE_SETTING_KEY = "AppearanceSetting";

    /** 常駐通知設定Key */
    public static final String RESIDENT_NOTIFICATION_SETTING_KEY = "residentNotificationSettingKey";

    /** 常駐通知設定 初期値 */
    public static final boolean RESIDENT_NOTIFICATION_SETTING_DEFAULT = true;

    /** アプリ バックグラウンド実行設定Key */
    public static final String RUN_IN_BACKGROUND_SETTING_KEY = "runInBackgroundSetting";

    /** アプリ バックグラウンド実行設定 初期値 */
    public static final boolean RUN_IN_BACKGROUND_SETTING_DEFAULT = true;

    /** アプリ 個人認証設定 初期値 */
    public static final boolean PERSONAL_AUTHENTICATION_DEFAULT = false;

    /** アプリ パフォーマンス診断設定Key */
    public static final String PERFORMANCE_DIAGNOSIS_SETTING_KEY = "performanceDiagnosisSettingKey";

    /** アプリ パフォーマンス診断設定 初期値 */
    public static final boolean PERFORMANCE_DIAGNOSIS_SETTING_DEFAULT = false;

    /** 抽選アピール表示キー */
    private static final String LOTTERY_VISIBLE_PREFERENCE_KEY = "lotteryAppealVisible";

    /** 抽選アピール表示 初期値 */
    private static final boolean LOTTERY_APPEAL_DEFAULT = true;

    /** アプリ 新機能通知リスト Key */
    public static final String NEW_FEATURE_NOTIFICATION_KEY = "newFeatureNotification";

    /** 新機能通知リスト デフォルト */
    static final String NEW_FEATURE_NOTIFICATION_DEFAULT = "";

    /** アプリ 新機能通知リストCONFIG バージョン Key */
    public static final String NEW_FEATURE_VERSION_KEY = "newFeatureVersion";

    /** 新機能通知をConfigに設定したアプリのバージョン デフォルト */
    static final int NEW_FEATURE_VERSION_DEFAULT = 0;

    /** アプリ 新機能通知設定 Key */
    public static final String NEW_FEATURE_KEY = "newFeature";

    /** 新機能通知設定 デフォルト */
    static final boolean NEW_FEATURE_DEFAULT = false;

    /** アプリ 新機能通知 終了時間 Key */
    public static final String NEW_FEATURE_EXPIRATION_DATE_KEY = "newFeatureExpirationDate";

    /** 新機能通知設定 終了時間 デフォルト */
    static final long NEW_FEATURE_EXPIRATION_DATE_DEFAULT = 0;

    /** プリファレンスキー：新機能のリンク */
    public static final String NEW_FEATURE_URL_KEY = "newFeatureUrl";

    /** 新機能のリンク デフォルト */
    static final String NEW_FEATURE_URL_DEFAULT = "";

    /** お知らせエリア CFD ID */
    public static final String NEW_FEATURE_POPUP_CFDID_KEY = "newFeaturePopupCfdid";

    /** お知らせエリア CFD ID */
    static final String NEW_FEATURE_POPUP_CFDID_DEFAULT = "";

    /** お知らせエリアでポップアップ表示する開始日時 */
    public static final String NEW_FEATURE_POPUP_STARTTIME_KEY = "newFeaturePopupStartTime";

    /** お知らせエリアでポップアップ表示する開始日時 */
    static final String NEW_FEATURE_POPUP_STARTTIME_DEFAULT = "";

    /** お知らせエリアでポップアップ表示する終了日時 */
    public static final String NEW_FEATURE_POPUP_ENDTIME_KEY = "newFeaturePopupEndTime";

    /** お知らせエリアでポップアップ表示する終了日時 */
    static final String NEW_FEATURE_POPUP_ENDTIME_DEFAULT = "";

    /** お知らせエリアで使用するポップアップ文言 */
    public static final String NEW_FEATURE_POPUP_WORDING_KEY = "newFeaturePopupWording";

    /** お知らせエリアで使用するポップアップ文言 */
    static final String NEW_FEATURE_POPUP_WORDING_DEFAULT = "";

    /** お知らせエリアのリンク先URI */
    public static final String NEW_FEATURE_POPUP_URI_KEY = "newFeaturePopupUri";

    /** お知らせエリアのリンク先URI */
    static final String NEW_FEATURE_POPUP_URI_DEFAULT = "";

    /** 画面ロック時利用制御Key */
    private static final String SCREEN_LOCK_USAGE_SETTING_KEY = "screenLockUsageSetting";

    /** 画面ロック時利用制御有効時設定値 */
    public static final int SCREEN_LOCK_USAGE_SETTING_ON = 1;

    /** 画面ロック時利用制御無効時設定値 */
    public static final int SCREEN_LOCK_USAGE_SETTING_OFF = 0;

    /** プライバシーポリシー同意状態 */
    public static final String PRIVACY_INFO_KEY = "privacyInfoKey";

    /** プライバシー情報 端末セキュリティ設定キー */
    public static final String PRIVACY_INFO_DEVICE_SECURIY_SETTING_KEY = "PrivacyInfoSecuritySettingKey";

    /** プライバシーポリシー同意状態(初期) */
    public static final boolean PRIVACY_INFO_DEFAULT = false;

    /** ソフトウェア プライバシー情報(初期) */
    public static final boolean SOFTWARE_PRIVACY_INFO_DEFAULT = false;

    /** ソフトウェア プライバシー情報キー */
    public static final String SOFTWARE_PRIVACY_INFO_KEY = "softwarePrivacyInfoKey";

    /** ソフトウェア常時音声(初期) */
    public static final boolean SOFTWARE_ALWAYS_VOICE_DEFAULT = false;

    /** ソフトウェア常時音声キー */
    public static final String SOFTWARE_ALWAYS_VOICE_KEY = "softwareAlwaysVoiceKey";

    /** 常時音声(初期) */
    public static final boolean ALWAYS_VOICE_DEFAULT = false;

    /** 常時音声説明読み上げ済みキー */
    public static final String READ_ALWAYS_VOICE_DESCRIPTION_KEY = "readAlwaysVoiceDescription";

    /** 常時音声説明読み上げ済み(初期) */
    public static final boolean READ_ALWAYS_VOICE_DESCRIPTION_DEFAULT = false;

    /** 常時音声説明読み上げ設定時のSIM情報 */
    public static final String READ_ALWAYS_VOICE_DESCRIPTION_SETTING_SIM_INFO_KEY = "ReadAlwaysVoiceDescriptionSettingSimInfo";

    /** 常時音声説明読み上げ設定時のSIM情報 */
    public static final String READ_ALWAYS_VOICE_DESCRIPTION_SETTING_SIM_INFO_DEFAULT = "";

    /** ハードウェア常時音声学習状態のキー */
    public static final String HARDWARE_ALWAYS_TRAINING_STATE_KEY = "hardwareAlwaysTrainingStateKey";

    /** ハードウェア常時音声学習状態(初期) */
    public static final int HARDWARE_ALWAYS_TRAINING_STATE_DEFAULT = 0;

    /** 常時音声学習済みの状態 */
    public static final int HARDWARE_ALWAYS_TRAINING_STATE_LEARNED = 1;

    /** サウンドモデルタイプ キー */
    public static final String SOUND_MODEL_TYPE_KEY = "soundModelTypeKey";

    /** サウンドモデルタイプ PDK */
    public static final int SOUND_MODEL_TYPE_PDK = 1;

    /** サウンドモデルタイプ UDK */
    public static final int SOUND_MODEL_TYPE_UDK = 2;

    /** プリファレンス変更リスナー */
    private OnConfigChangeListener mChangeListener;

    /**
     * Every cached field below starts at the Java default (false, 0, 0L or null) until it is
     * filled from the preferences, and several of those differ from the factory values above. For
     * example, START_UP_EASY_FROM_NOTIFICATION_AREA_DEFAULT is true while
     * mStartUpEasyFromNotificationArea starts false.
     */
    private boolean mAgreement;
    private int mAgreementVersion;
    private boolean mAlwaysVoiceSetting;
    /**
     * Holds NEXT_SHOW_UNDEFINED (-1), NEXT_SHOW_UNDISPLAY (0), NEXT_SHOW_PERIODICDISPLAY (1) or
     * NEXT_SHOW_DISPLAY (2). The stored default is -1, but an unloaded field reads 0, which means
     * "do not display", so a check made before loading gets a different answer.
     */
    private int mAssistNextShowStatus;
    private int mAudioPosition;
    private boolean mAutomaticExecution;
    private boolean mAutomaticUpdate;
    /**
     * This, mContentUpdateCheckTimezoneEnd and mNewFeatureExpirationDate are longs with factory
     * value 0L. Reading them with getInt on a stored long throws ClassCastException.
     */
    private long mContentUpdateCheckTime;
    private long mContentUpdateCheckTimezoneEnd;
    private boolean mContinuousLocationSetting;
    private int mCountStartUpNow;
    private boolean mDeviceReadAloud;
    private boolean mDeviceReadAloudDayTime;
    private boolean mDeviceReadAloudWeather;
    private boolean mFirstTimeGuide;
    private int mFirstTimeGuideVersion;
    private boolean mGuidanceButtonTutorial;
    private int mGuidePopupShowCount;
    /**
     * GUIDEPOPUP_STATE_INIT and GUIDEPOPUP_STATE_DEFAULT are both 0, so the initial state matches
     * the stored default.
     */
    private int mGuidePopupState;
    private int mGuidePopupTaskCount;
    /**
     * Holds HARDWARE_ALWAYS_TRAINING_STATE_DEFAULT (0) or HARDWARE_ALWAYS_TRAINING_STATE_LEARNED
     * (1).
     */
    private int mHardwareAlwaysTrainingState;
    private String mHwCardTappedDate;
    private boolean mInitialized;
    private boolean mIsAlreadyReview;
    private boolean mIsFailedDownloadChara;
    /**
     * Stored under the key "LastSpeechTimeByParing", with factory value "". The key spelling must
     * stay as it is for existing values to be found.
     */
    private String mLastSpeechTimeByPairing;
    private boolean mLocation;
    private boolean mLotteryAppeal;
    private boolean mLowBatteryOperationSetting;
    /**
     * Holds MASCOT_CLICK_TYPE_INTERACTIVE (0), MASCOT_CLICK_TYPE_NOW (1) or
     * MASCOT_CLICK_TYPE_MASCOT_ROOM (2). The unloaded value 0 coincides with the interactive type.
     */
    private int mMascotClickType;
    /**
     * The factory value for this and mMascotPositionTop is MASCOT_POSITION_DEFAULT (-1), while an
     * unloaded field holds 0. A comparison against -1 to detect the factory value is only right
     * after loading.
     */
    private int mMascotPositionLeft;
    private int mMascotPositionTop;
    private boolean mNewFeature;
    private long mNewFeatureExpirationDate;
    private String mNewFeatureNotification;
    private String mNewFeaturePopupCfdid;
    private String mNewFeaturePopupEndTime;
    /**
     * Start and end times are Strings with factory value "", unlike mNewFeatureExpirationDate,
     * which is a long. They cannot be compared as numbers without parsing.
     */
    private String mNewFeaturePopupStartTime;
    private String mNewFeaturePopupUri;
    private String mNewFeaturePopupWording;
    private String mNewFeatureUrl;
    private int mNewFeatureVersion;
    /**
     * Holds the string codes NOTICE_NOTIFICATION "0", NOTICE_POPUP "1" or NOTICE_NONE "2", with
     * factory value "0". It is a String, not an int, and must be read and written as one.
     */
    private String mNotice;
    private boolean mNotificationReadAloud;
    private boolean mNotificationReadAloudApp;
    /**
     * 1 is NOTIFICATION_READ_ALOUD_SCENE_ALWAYS and 0 is NOTIFICATION_READ_ALOUD_SCENE_DEVICE, so
     * an unloaded field reads as the device scene.
     */
    private int mNotificationReadAloudSceneType;
    private boolean mPdk;
    private boolean mPerformanceDiagnosisSetting;
    private boolean mPersonalAuthentication;
    private boolean mPrivacyInfoSetting;
    private boolean mProfileLockSettingDialogDontShowAgain;
    private boolean mReadAloudGuideState;
    private boolean mReadAlwaysVoiceDescription;
    /**
     * Like mRunInBackgroundSetting, mLowBatteryOperationSetting, mLocation and mWeather, its
     * factory value is true, while the unloaded field is false.
     */
    private boolean mResidentNotificationSetting;
    /**
     * Stored under the key "roming". Key strings keep their exact spelling, because changing one
     * leaves values already saved under the old key unread.
     */
    private boolean mRoaming;
    private boolean mRunInBackgroundSetting;
    /**
     * SCREEN_LOCK_USAGE_SETTING_ON is 1 and SCREEN_LOCK_USAGE_SETTING_OFF is 0, so an unloaded
     * field reads as off.
     */
    private int mScreenLockUsageSetting;
    /**
     * Factory value is "", but before loading the field is null. A test that only checks for the
     * empty string does not cover the unloaded case.
     */
    private String mSimInfo;
    private boolean mSoftwareAlwaysVoiceSetting;
    private boolean mSoftwarePrivacyInfoSetting;
    /**
     * SOUND_MODEL_TYPE_PDK is 1 and SOUND_MODEL_TYPE_UDK is 2. The unloaded value 0 matches
     * neither, so code branching on this field needs a path for that case.
     */
    private int mSoundModelSettingType;
    private boolean mSpeechInputTutorial;
    private boolean mSpeechSynthesis;
    private boolean mSpeechSynthesisIConcier;
    private boolean mSpeechTutorial;
    private boolean mStartUpEasyFromNotificationArea;
    private int mTutorialVersion;
    private String mUdk;
    /**
     * A String under "version" with factory value "". mAgreementVersion is a separate int under
     * "agreementVersion" with factory value 0, so the two keys and types must not be swapped.
     */
    private String mVersion;
    private boolean mVoiceAgentMute;
    private boolean mWeather;
    /**
     * The explicit false equals both the Java default and
     * HARDWARE_RECOGNITION_SETTING_OFF_FLAG_DEFAULT, so this field starts at its factory value
     * even before loading.
     */
    private boolean mHardwareRecognitionSettingOffFlag = false;
    /**
     * Final and set once, so each instance stays bound to a single Context for its whole life.
     */
    private final Context mContext;
    /**
     * Final, so every read and write made through this instance goes to the same preferences file.
     */
    private final SharedPreferences mPreferences;

    /**
     * The callback receives the whole config rather than the changed key, so a listener reads
     * whatever values it needs through the passed instance. The config holds at most one listener,
     * in mChangeListener.
     */
    public interface OnConfigChangeListener {
        /**
         * 設定値変更
         *
         * @param config 設定値保持用
         */
        void onConfigChanged(VoiceAgentConfig config);
    }

}
