/*
 * Keeps the app's voice-agent and mascot settings in one process-wide instance. getInstance builds
 * it on first use, the constructor registers it as a SharedPreferences listener, and
 * preferenceLoad copies each stored value into a cached field. Getters answer from those fields.
 * Each setter updates its field and writes the value back with commit or apply, and many then call
 * the single OnConfigChangeListener; some also refresh stored SIM information when a permission is
 * granted, or notify other components. Edits made to the same preferences elsewhere come back
 * through onSharedPreferenceChanged, which calls the matching setter only when the new value
 * differs from the cached field.
 */
package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import androidx.preference.PreferenceManager;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.homeinfo.TrustedHomeInformations;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.settings.AomSettingUtils;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.utils.ExternalApplicationNotice;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.usagestatus.UsageStatusUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

/**
 * Implements the SharedPreferences change callback so writes made anywhere to the default
 * preferences reach this object. Android holds registered listeners only weakly, so the
 * registration stays alive because the static sVoiceAgentConfig keeps a strong reference to the
 * instance for as long as the class is loaded.
 */
public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener{
    
    /**
     * Created lazily by getInstance under the class lock and never reset or replaced, so the
     * Context and SharedPreferences captured on the very first call serve every later caller,
     * whatever Context those callers pass in.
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
     * These fields cache stored settings. preferenceLoad fills all of them, setters overwrite
     * their own field together with its stored value, and getters return them without reading
     * storage. A value written elsewhere is seen here only after preferenceLoad runs again or
     * onSharedPreferenceChanged copies it in.
     */
    private boolean mAgreement;
    private int mAgreementVersion;
    private boolean mAlwaysVoiceSetting;
    /**
     * Holds one of the NEXT_SHOW_* codes; preferenceLoad falls back to ASSIST_NEXT_SHOW_DEFAULT,
     * which is -1 (NEXT_SHOW_UNDEFINED), when nothing is stored.
     */
    private int mAssistNextShowStatus;
    private int mAudioPosition;
    private boolean mAutomaticExecution;
    private boolean mAutomaticUpdate;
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
    private int mGuidePopupState;
    private int mGuidePopupTaskCount;
    /**
     * Starts at 0 (HARDWARE_ALWAYS_TRAINING_STATE_DEFAULT) when nothing is stored; the value 1 is
     * HARDWARE_ALWAYS_TRAINING_STATE_LEARNED.
     */
    private int mHardwareAlwaysTrainingState;
    private String mHwCardTappedDate;
    private boolean mInitialized;
    private boolean mIsAlreadyReview;
    private boolean mIsFailedDownloadChara;
    private String mLastSpeechTimeByPairing;
    private boolean mLocation;
    /**
     * Written by preferenceLoad and setLotteryAppealPreference, but getLotteryAppealPreference
     * reads storage directly rather than this field, so its value is not what callers of that
     * getter see.
     */
    private boolean mLotteryAppeal;
    private boolean mLowBatteryOperationSetting;
    /**
     * Holds a MASCOT_CLICK_TYPE_* value from 0 to 2; preferenceLoad uses 0
     * (MASCOT_CLICK_TYPE_INTERACTIVE) when nothing is stored.
     */
    private int mMascotClickType;
    /**
     * Both offsets fall back to -1 (MASCOT_POSITION_DEFAULT) when nothing is stored, and the same
     * -1 is written back when the move-character setting is switched on.
     */
    private int mMascotPositionLeft;
    private int mMascotPositionTop;
    private boolean mNewFeature;
    private long mNewFeatureExpirationDate;
    private String mNewFeatureNotification;
    private String mNewFeaturePopupCfdid;
    private String mNewFeaturePopupEndTime;
    private String mNewFeaturePopupStartTime;
    private String mNewFeaturePopupUri;
    private String mNewFeaturePopupWording;
    private String mNewFeatureUrl;
    private int mNewFeatureVersion;
    /**
     * Holds a NOTICE_* code kept as text: "0" notification, "1" popup, "2" none; preferenceLoad
     * defaults it to NOTICE_NOTIFICATION.
     */
    private String mNotice;
    private boolean mNotificationReadAloud;
    private boolean mNotificationReadAloudApp;
    /**
     * Either NOTIFICATION_READ_ALOUD_SCENE_DEVICE (0) or NOTIFICATION_READ_ALOUD_SCENE_ALWAYS (1);
     * 0 is the default used by preferenceLoad.
     */
    private int mNotificationReadAloudSceneType;
    private boolean mPdk;
    private boolean mPerformanceDiagnosisSetting;
    private boolean mPersonalAuthentication;
    private boolean mPrivacyInfoSetting;
    private boolean mProfileLockSettingDialogDontShowAgain;
    private boolean mReadAloudGuideState;
    private boolean mReadAlwaysVoiceDescription;
    private boolean mResidentNotificationSetting;
    private boolean mRoaming;
    private boolean mRunInBackgroundSetting;
    /**
     * Either SCREEN_LOCK_USAGE_SETTING_OFF (0) or SCREEN_LOCK_USAGE_SETTING_ON (1).
     */
    private int mScreenLockUsageSetting;
    private String mSimInfo;
    private boolean mSoftwareAlwaysVoiceSetting;
    private boolean mSoftwarePrivacyInfoSetting;
    /**
     * Either SOUND_MODEL_TYPE_PDK (1) or SOUND_MODEL_TYPE_UDK (2); preferenceLoad defaults it to
     * 1.
     */
    private int mSoundModelSettingType;
    private boolean mSpeechInputTutorial;
    private boolean mSpeechSynthesis;
    private boolean mSpeechSynthesisIConcier;
    private boolean mSpeechTutorial;
    private boolean mStartUpEasyFromNotificationArea;
    private int mTutorialVersion;
    private String mUdk;
    private String mVersion;
    private boolean mVoiceAgentMute;
    private boolean mWeather;
    /**
     * The initializer is overwritten during construction, because the constructor runs
     * preferenceLoad, which reads this flag from storage.
     */
    private boolean mHardwareRecognitionSettingOffFlag = false;
    /**
     * The Context given to the first getInstance call. It is kept for the singleton's lifetime and
     * used for permission checks, SIM lookups, the AOM settings and outgoing notices.
     */
    private final Context mContext;
    /**
     * The default SharedPreferences of mContext. Every read and write in this class goes through
     * it, and this object is registered on it as the change listener.
     */
    private final SharedPreferences mPreferences;

    /**
     * A single-slot callback: setOnConfigChangedListener replaces any earlier listener, and the
     * setters that notify pass this whole object, not the changed key, so the listener must read
     * back whatever it needs.
     */
    public interface OnConfigChangeListener {
        /**
         * 設定値変更
         *
         * @param config 設定値保持用
         */
        void onConfigChanged(VoiceAgentConfig config);
    }


    // ---- merged from VoiceAgentConfig.2.java ----

    /**
     * コンストラクタ.
     *
     * @param aContext Context
     */
    private VoiceAgentConfig(final Context aContext) {
        // Only getInstance calls this private constructor, so the Context passed here becomes the
        // singleton's Context for good.
        mContext = aContext;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(aContext);
        // Registration comes before preferenceLoad, so a rewrite made while loading
        // (getPreferenceValue saving a boolean that was kept as text back as a real boolean) is
        // also delivered to onSharedPreferenceChanged.
        mPreferences.registerOnSharedPreferenceChangeListener(this);

        // Fills every cached field from storage before getInstance hands the new instance to any
        // caller.
        preferenceLoad(aContext);
    }


    /**
     * Reads every kept setting from the SharedPreferences into the fields (called by the constructor and
     * by the screens that change settings from outside this class).
     *
     * @param aContext Context
     */
    public void preferenceLoad(final Context aContext) {
        // This seed only chooses the second argument of the decoder call below. The whole key
        // expression is repeated exactly in setAgreement, and the two must stay identical, or the
        // agreement flag would be read from a different name than the one it is written to.
        int seed = XorStringDecoder.lastIndexOf();
        mAgreement = getPreferenceValue(XorStringDecoder.lastIndexOf(198,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 30)), AGREEMENT_DEFAULT);
        // Booleans are read through getPreferenceValue, which accepts a value kept as text and
        // saves it back as a real boolean, so any of these reads can also issue a write and a
        // change callback.
        mAlwaysVoiceSetting = getPreferenceValue(ALWAYS_VOICE_KEY, ALWAYS_VOICE_DEFAULT);
        mAutomaticExecution = getPreferenceValue(AUTOMATIC_EXECUTION_KEY, AUTOMATIC_EXECUTION_DEFAULT);
        mAutomaticUpdate = getPreferenceValue(AUTOMATIC_UPDATE_KEY, AUTOMATIC_UPDATE_DEFAULT);
        mContinuousLocationSetting = getPreferenceValue(CONTINUOUS_LOCATION_SETTING_KEY, CONTINUOUS_LOCATION_SETTING_DEFAULT);
        mDeviceReadAloud = getPreferenceValue(PREFERENCE_KEY_DEVICE_READ_ALOUD, DEVICE_READ_ALOUD_SETTING_DEFAULT);
        mDeviceReadAloudDayTime = getPreferenceValue(PREFERENCE_KEY_DEVICE_READ_ALOUD_DAY_TIME, DEVICE_READ_ALOUD_DAY_TIME_SETTING_DEFAULT);
        mDeviceReadAloudWeather = getPreferenceValue(PREFERENCE_KEY_DEVICE_READ_ALOUD_WEATHER, DEVICE_READ_ALOUD_WEATHER_SETTING_DEFAULT);
        mFirstTimeGuide = getPreferenceValue(FIRST_TIME_GUIDE_KEY, FIRST_TIME_GUIDE_DEFAULT);
        mGuidanceButtonTutorial = getPreferenceValue(GUIDANCE_BUTTON_TUTORIAL_KEY, GUIDANCE_BUTTON_TUTORIAL_DEFAULT);
        mInitialized = getPreferenceValue(INITIALIZED_KEY, INITIALIZED_DEFAULT);
        mIsAlreadyReview = getPreferenceValue(PREFERENCE_KEY_ALREADY_REVIEW, ALREADY_REVIEW_DEFAULT);
        mIsFailedDownloadChara = getPreferenceValue(PREFERENCE_KEY_MASCOT_DOWNLOAD_FAILED, CHARA_DOWNLOAD_FAILED_DEFAULT);
        mLocation = getPreferenceValue(LOCATION_KEY, LOCATION_DEFAULT);
        mLotteryAppeal = getPreferenceValue(LOTTERY_VISIBLE_PREFERENCE_KEY, LOTTERY_APPEAL_DEFAULT);
        mLowBatteryOperationSetting = getPreferenceValue(LOW_BATTERY_OPERATION_SETTING_KEY, LOW_BATTERY_OPERATION_SETTING_DEFAULT);
        mNewFeature = getPreferenceValue(NEW_FEATURE_KEY, NEW_FEATURE_DEFAULT);
        mNotificationReadAloud = getPreferenceValue(PREFERENCE_KEY_NOTIFICATION_READ_ALOUD, NOTIFICATION_READ_ALOUD_SETTING_DEFAULT);
        mNotificationReadAloudApp = getPreferenceValue(PREFERENCE_KEY_NOTIFICATION_READ_ALOUD_APP, NOTIFICATION_READ_ALOUD_APP_SETTING_DEFAULT);
        mPdk = getPreferenceValue(PDK_KEY, PDK_DEFAULT);
        mPerformanceDiagnosisSetting = getPreferenceValue(PERFORMANCE_DIAGNOSIS_SETTING_KEY, PERFORMANCE_DIAGNOSIS_SETTING_DEFAULT);
        mPersonalAuthentication = getPreferenceValue(PERSONAL_AUTHENTICATION_SETTING_KEY, PERSONAL_AUTHENTICATION_DEFAULT);
        mPrivacyInfoSetting = getPreferenceValue(PRIVACY_INFO_KEY, PRIVACY_INFO_DEFAULT);
        mProfileLockSettingDialogDontShowAgain = getPreferenceValue(PROFILE_LOCK_SETTING_DIALOG_DONT_SHOW_AGAIN_KEY, PROFILE_LOCK_SETTING_DIALOG_DONT_SHOW_AGAIN_DEFAULT);
        mReadAloudGuideState = getPreferenceValue(PREFERENCE_KEY_READ_ALOUD_GUIDE_KEY, READ_ALOUD_GUIDE_DEFALUT);
        mReadAlwaysVoiceDescription = getPreferenceValue(READ_ALWAYS_VOICE_DESCRIPTION_KEY, READ_ALWAYS_VOICE_DESCRIPTION_DEFAULT);
        mResidentNotificationSetting = getPreferenceValue(RESIDENT_NOTIFICATION_SETTING_KEY, RESIDENT_NOTIFICATION_SETTING_DEFAULT);
        mRoaming = getPreferenceValue(ROMING_KEY, ROMING_DEFAULT);
        mRunInBackgroundSetting = getPreferenceValue(RUN_IN_BACKGROUND_SETTING_KEY, RUN_IN_BACKGROUND_SETTING_DEFAULT);
        mSoftwareAlwaysVoiceSetting = getPreferenceValue(SOFTWARE_ALWAYS_VOICE_KEY, SOFTWARE_ALWAYS_VOICE_DEFAULT);
        mSoftwarePrivacyInfoSetting = getPreferenceValue(SOFTWARE_PRIVACY_INFO_KEY, SOFTWARE_PRIVACY_INFO_DEFAULT);
        mSpeechInputTutorial = getPreferenceValue(SPEECH_INPUT_TUTORIAL_KEY, SPEECH_INPUT_TUTORIAL_DEFAULT);
        mSpeechSynthesis = getPreferenceValue(SPEECH_SYNTHESIS_KEY, SPEECH_SYNTHESIS_DEFAULT);
        // The IConcier synthesis flag shares SPEECH_SYNTHESIS_DEFAULT (true) with the normal flag,
        // so on a fresh install both start enabled.
        mSpeechSynthesisIConcier = getPreferenceValue(SPEECH_SYNTHESIS_ICONCIER_KEY, SPEECH_SYNTHESIS_DEFAULT);
        mSpeechTutorial = getPreferenceValue(SPEECH_TUTORIAL_KEY, SPEECH_TUTORIAL_DEFAULT);
        mStartUpEasyFromNotificationArea = getPreferenceValue(START_UP_EASY_FROM_NOTIFICATION_AREA_KEY, START_UP_EASY_FROM_NOTIFICATION_AREA_DEFAULT);
        mVoiceAgentMute = getPreferenceValue(PREFERENCE_KEY_VOICE_AGENT_MUTE, VOICE_AGENT_MUTE_DEFAULT);
        mWeather = getPreferenceValue(WEATHER_KEY, WEATHER_DEFAULT);
        mHardwareRecognitionSettingOffFlag = getPreferenceValue(HARDWARE_RECOGNITION_SETTING_OFF_FLAG_KEY, HARDWARE_RECOGNITION_SETTING_OFF_FLAG_DEFAULT);
        // Ints are read through getIntPreference, so a number kept as text, as a ListPreference
        // stores it, is parsed, and text that doesn't parse falls back to the given default.
        mAgreementVersion = getIntPreference(AGREEMENT_VERSION_KEY, AGREEMENT_VERSION_DEFAULT);
        mAssistNextShowStatus = getIntPreference(ASSIST_NEXT_SHOW_KEY, ASSIST_NEXT_SHOW_DEFAULT);
        mAudioPosition = getIntPreference(PREFERENCE_KEY_AUDIO_POSITION, AUDIO_POSITION_DEFAULT);
        mCountStartUpNow = getIntPreference(PREFERENCE_KEY_COUNT_START_UP_NOW, COUNT_START_UP_NOW_DEFAULT);
        mFirstTimeGuideVersion = getIntPreference(FIRST_TIME_GUIDE_VERSION_KEY, FIRST_TIME_GUIDE_VERSION_DEFAULT);
        mGuidePopupShowCount = getIntPreference(GUIDEPOPUP_SHOW_COUNT_KEY, GUIDEPOPUP_SHOW_COUNT_DEFAULT);
        mGuidePopupState = getIntPreference(GUIDEPOPUP_STATE_KEY, GUIDEPOPUP_STATE_DEFAULT);
        mGuidePopupTaskCount = getIntPreference(GUIDEPOPUP_TASK_COUNT_KEY, GUIDEPOPUP_TASK_COUNT_DEFAULT);
        mHardwareAlwaysTrainingState = getIntPreference(HARDWARE_ALWAYS_TRAINING_STATE_KEY, HARDWARE_ALWAYS_TRAINING_STATE_DEFAULT);
        // Defaults of the int reads when nothing is stored: click type 0
        // (MASCOT_CLICK_TYPE_INTERACTIVE), both mascot offsets -1, read-aloud scene 0 (device),
        // screen-lock usage 0 (off), sound model 1 (PDK).
        mMascotClickType = getIntPreference(PREFERENCE_KEY_MASCOT_CLICK, MASCOT_CLICK_TYPE_INTERACTIVE);
        mMascotPositionLeft = getIntPreference(PREFERENCE_KEY_MASCOT_POSITION_LEFT, MASCOT_POSITION_DEFAULT);
        mMascotPositionTop = getIntPreference(PREFERENCE_KEY_MASCOT_POSITION_TOP, MASCOT_POSITION_DEFAULT);
        mNewFeatureVersion = getIntPreference(NEW_FEATURE_VERSION_KEY, NEW_FEATURE_VERSION_DEFAULT);
        mNotificationReadAloudSceneType = getIntPreference(PREFERENCE_KEY_NOTIFICATION_READ_ALOUD_SCENE_TYPE, NOTIFICATION_READ_ALOUD_SCENE_DEVICE);
        mScreenLockUsageSetting = getIntPreference(SCREEN_LOCK_USAGE_SETTING_KEY, SCREEN_LOCK_USAGE_SETTING_OFF);
        mSoundModelSettingType = getIntPreference(SOUND_MODEL_TYPE_KEY, SOUND_MODEL_TYPE_PDK);
        mTutorialVersion = getIntPreference(TUTORIAL_VERSION_KEY, TUTORIAL_VERSION_DEFAULT);
        // Longs are read with getLong directly and have no text fallback; Android's getLong throws
        // ClassCastException if the key holds a value of another type.
        mContentUpdateCheckTime = mPreferences.getLong(CONTENT_UPDATE_CHECK_TIME, CONTENT_UPDATE_CHECK_TIME_DEFAULT);
        mContentUpdateCheckTimezoneEnd = mPreferences.getLong(CONTENT_UPDATE_CHECK_TIMEZONE_END, CONTENT_UPDATE_CHECK_TIMEZONE_END_DEFAULT);
        mNewFeatureExpirationDate = mPreferences.getLong(NEW_FEATURE_EXPIRATION_DATE_KEY, NEW_FEATURE_EXPIRATION_DATE_DEFAULT);
        // Strings default to empty text, except the notice method, which defaults to
        // NOTICE_DEFAULT (NOTICE_NOTIFICATION).
        mHwCardTappedDate = mPreferences.getString(HW_CARD_TAPPED_DATE_KEY, "");
        mLastSpeechTimeByPairing = mPreferences.getString(LAST_SPEECH_TIME_BY_PARING_KEY, LAST_SPEECH_TIME_DEFAULT);
        mNewFeatureNotification = mPreferences.getString(NEW_FEATURE_NOTIFICATION_KEY, NEW_FEATURE_NOTIFICATION_DEFAULT);
        mNewFeaturePopupCfdid = mPreferences.getString(NEW_FEATURE_POPUP_CFDID_KEY, NEW_FEATURE_POPUP_CFDID_DEFAULT);
        mNewFeaturePopupEndTime = mPreferences.getString(NEW_FEATURE_POPUP_ENDTIME_KEY, NEW_FEATURE_POPUP_ENDTIME_DEFAULT);
        mNewFeaturePopupStartTime = mPreferences.getString(NEW_FEATURE_POPUP_STARTTIME_KEY, NEW_FEATURE_POPUP_STARTTIME_DEFAULT);
        mNewFeaturePopupUri = mPreferences.getString(NEW_FEATURE_POPUP_URI_KEY, NEW_FEATURE_POPUP_URI_DEFAULT);
        mNewFeaturePopupWording = mPreferences.getString(NEW_FEATURE_POPUP_WORDING_KEY, NEW_FEATURE_POPUP_WORDING_DEFAULT);
        mNewFeatureUrl = mPreferences.getString(NEW_FEATURE_URL_KEY, NEW_FEATURE_URL_DEFAULT);
        mNotice = mPreferences.getString(NOTICE_KEY, NOTICE_DEFAULT);
        mSimInfo = mPreferences.getString(SIM_INFO_KEY, SIM_INFO_DEFAULT);
        mUdk = mPreferences.getString(UDK_KEY, UDK_DEFAULT);
        mVersion = mPreferences.getString(VERSION_KEY, VERSION_DEFAULT);
    }

    /** An int setting; a ListPreference keeps it as a String. */
    private int getIntPreference(final String aKey, final int aDefault) {
        try {
            // getInt throws ClassCastException when the value under aKey was stored as a String,
            // which sends control to the text fallback.
            return mPreferences.getInt(aKey, aDefault);
        } catch (ClassCastException e) {
            try {
                // Example: stored text "2" parses to 2, and stored text "abc" raises
                // NumberFormatException, so aDefault is returned. The text is not written back as
                // an int, so every load parses it again.
                return Integer.parseInt(mPreferences.getString(aKey, String.valueOf(aDefault)));
            } catch (NumberFormatException ne) {
                return aDefault;
            }
        }
    }

    /**
     * インスタンス取得.
     *
     * @param aContext Context
     *
     * @return VoiceAgentConfig
     */
    public static synchronized VoiceAgentConfig getInstance(final Context aContext) {
        // The method is synchronized, so two threads can't both build an instance. On later calls
        // the aContext argument is ignored.
        if (sVoiceAgentConfig == null) {
            sVoiceAgentConfig = new VoiceAgentConfig(aContext);
        }
        return sVoiceAgentConfig;
    }

    /**
     * boolean型の設定値を取得する.
     * 文字列で保存されている場合はbooleanに変換し、保存し直す.
     *
     * @param aKey 設定項目のkey
     * @param aDefault 既定値
     *
     * @return 設定値
     */
    private boolean getPreferenceValue(final String aKey, final boolean aDefault) {
        boolean value;
        try {
            // getBoolean throws ClassCastException when the key holds a non-boolean value, for
            // example text written by an older list preference.
            value = mPreferences.getBoolean(aKey, aDefault);
        } catch (ClassCastException e) {
            // Boolean.valueOf is true only for "true" in any letter case. Example: "TRUE" gives
            // true, while "1" or "yes" give false.
            value = Boolean.valueOf(mPreferences.getString(aKey, String.valueOf(aDefault)));
            // The converted boolean replaces the text through apply, so the next read takes the
            // getBoolean path. The rewrite also raises onSharedPreferenceChanged for this key.
            updateSharedPreference(aKey, value);
        }
        return value;
    }

    /**
     * SharedPreferenceの値更新用.
     *
     * @param aKey 設定項目のkey
     * @param aValue boolean型の設定値
     */
    private void updateSharedPreference(final String aKey, final boolean aValue) {
        //noinspection ConstantConditions
        mPreferences.edit().putBoolean(aKey, aValue).apply();
    }

    /**
     * プロファイルロック設定ダイアログ非表示on/off設定.
     *
     * @param aValue boolean型の設定値
     */
    private void setProfileLockSettingDialogDontShowAgain(final boolean aValue) {
        // This setter is private: initializeConfigData and onSharedPreferenceChanged are the only
        // callers. It persists through apply and doesn't notify the listener.
        mProfileLockSettingDialogDontShowAgain = aValue;
        updateSharedPreference(XorStringDecoder.lastIndexOf(5, "")
                , aValue);
    }

    /**
     * プロファイルロック設定ダイアログ非表示on/off設定取得.
     *
     * @return プロファイルロック設定ダイアログ非表示on/off設定
     */
    public boolean getProfileLockSettingDialogDontShowAgain() {
        return mProfileLockSettingDialogDontShowAgain;
    }

    /**
     * アプリ復帰後タップを促す通知（HWカードタップ後の通知）タップ日取得.
     *
     * @return アプリ復帰後タップを促す通知（HWカードタップ後の通知）タップ日
     */
    public String getHwCardTappedDate() {
        // The date text stored by setHwCardTappedDate; empty when none has been stored yet.
        return mHwCardTappedDate;
    }

    /**
     * マイクの設定＞連続測位.
     * @return 連続測位設定項目
     */
    public boolean getContinuousLocationSetting() {
        // The cached value; setContinuousLocationSetting also requests a result-card update when
        // this turns on.
        return mContinuousLocationSetting;
    }

    /**
     * マイクの設定＞低バッテリー動作時の制限.
     * @return 低バッテリー動作時の制限
     */
    public boolean getLowBatteryOperationSetting() { return mLowBatteryOperationSetting; }

    /**
     * 宝くじ呼びかけ設定取得.
     *
     * @return boolean
     */
    public boolean getLotteryAppealPreference() {
        // Reads the default preferences again on every call rather than the cached mLotteryAppeal,
        // and reports true when no value is stored.
        try {
            return PreferenceManager
                    .getDefaultSharedPreferences(mContext)
                    .getBoolean(XorStringDecoder.lastIndexOf(-49, ""), true);
        } catch (ConfigIoException e) {
            return false;
        }
    }
    /**
     * マイクの設定＞性能診断.
     * @return 性能診断設定項目
     */
    public boolean getPerformanceDiagnosisSetting() { return mPerformanceDiagnosisSetting; }

    /**
     * 位置情報設定取得.
     *
     * @return location 位置情報設定
     */
    public boolean getLocation() {
        // Defaults to true (LOCATION_DEFAULT) until setLocation or an outside edit handled by
        // onSharedPreferenceChanged changes it.
        return mLocation;
    }

    /**
     * 全ての音の設定＞指定した文字列を音声出力取得.
     *
     * @return 指定した文字列を音声出力
     */
    public boolean getDeviceReadlroudSetting() {
        // Defaults to false, while the date-time and weather read-aloud sub-settings below both
        // default to true.
        return mDeviceReadAloud;
    }

    /**
     * 端末読み上げ＞日時取得.
     *
     * @return 端末読み上げ＞日
     */
    public boolean getDeviceReadlroudDayTimeSetting() {
        return mDeviceReadAloudDayTime;
    }

    /**
     * 端末読み上げ＞天気取得.
     *
     * @return 端末読み上げ＞天気
     */
    public boolean getDeviceReadAloudWeatherSetting() {
        return mDeviceReadAloudWeather;
    }

    /**
     * 通知読み上げシーン種別取得.
     *
     * @return int
     */
    public int getNotificationReadAloudSceneSetting() {
        // 0 (NOTIFICATION_READ_ALOUD_SCENE_DEVICE) by default, 1 for
        // NOTIFICATION_READ_ALOUD_SCENE_ALWAYS.
        return mNotificationReadAloudSceneType;
    }

    /**
     * ユーザー指定文字列を音声出力＞読み上げするアプリ取得.
     *
     * @return boolean
     */
    public boolean getNotificationReadAloudAppSetting() {
        return mNotificationReadAloudApp;
    }

    /**
     * 通知文字読み上げ設定取得.
     *
     * @return boolean
     */
    public boolean getNotificationReadAloudSetting() {
        return mNotificationReadAloud;
    }

    /**
     * 全ての音の設定＞音声合成＞細かい音声読み上げＯＮ／ＯＦＦ取得.
     * 1:Ｉコンシェル 2:常にＯＮ それ以外:default
     *
     * @param aType 読み上げのタイプ　default／Ｉコンシェル
     *
     * @return Boolean
     */
    public boolean getSpeechSynthesis(final int aType) {
        try {
            // aType follows NORMAL_VOICE_AGENT (0), ICONCIER_VOICE_AGENT (1) and
            // HARDWARE_VOICE_AGENT (2). 1 returns the IConcier flag, 2 always returns true, and 0
            // or any other number returns the normal flag. setSpeechSynthesis stores type 2 into
            // the normal flag, which this getter does not report for type 2.
            if (1 == aType) {
                return mSpeechSynthesisIConcier;
            } else if (2 == aType) {
                return true;
            } else {
                return mSpeechSynthesis;
            }
        } catch (ConfigIoException e) {
            return false;
        }
    }

    /**
     * ソフトウェア常時音声設定取得.
     *
     * @return boolean
     */
    public boolean getSoftwareAlwaysVoiceSetting() {

        return mSoftwareAlwaysVoiceSetting;
    }

    /**
     * ハードウェア常時認識トレーニング状態取得.
     *
     * @return トレーニング状態
     */
    public int getHardwareAlwaysTrainingState() {
        // Written by setHardwareAlwaysTrainingState; setPdkTraingState(true) and a non-empty
        // setUdkTraingWord both set it to 1.
        return mHardwareAlwaysTrainingState;
    }

    /**
     * 不要な設定が入ったトレーニングフラグを取得する.
     * フラグを取得し、trueならば正常動作に変更してください。
     *
     * @return 不要な設定のためOFFになっている時、true
     */
    public boolean getHardwareRecognitionSettingOffFlag() {

        return mHardwareRecognitionSettingOffFlag;
    }

    /**
     * PDKトレーニング状態取得.
     *
     * @return PDKトレーニング状態
     */
    public boolean getPdkTraingState() {

        // The cached PDK flag; setPdkTraingState updates it and writes it out as text.
        return mPdk;
    }

    /**
     * UDKトレーニングワード取得.
     *
     * @return UDKトレーニングワード
     */
    public String getUdkTraingWord() {
        // Empty text until setUdkTraingWord stores a word.
        return mUdk;
    }

    /**
     * 常時音声設定取得.
     *
     * @return boolean
     */
    public boolean getAlwaysVoiceSetting() {
        return mAlwaysVoiceSetting;
    }

    /**
     * 初回起動状態取得.
     *
     * @return boolean
     */
    public boolean getFirstTimeGuide() {
        return mFirstTimeGuide;
    }

    /**
     * アプリ内チュートリアルバージョン取得.
     *
     * @return int
     */
    public int getFirstTimeGuideVersion() {
        // 0 until setFirstTimeGuideVersion stores a version.
        return mFirstTimeGuideVersion;
    }

    /**
     * 音声入力チュートリアル終了状態取得.
     *
     * @return boolean
     */
    public boolean getSpeechInputTutorial() {
        return mSpeechInputTutorial;
    }

    /**
     * 音声読み上げチュートリアル終了状態取得.
     *
     * @return boolean
     */
    public boolean getSpeechTutorial() {
        return mSpeechTutorial;
    }

    /**
     * ガイダンスボタン チュートリアル終了状態取得.
     *
     * @return boolean
     */
    public boolean getGuidanceButtonTutorial() {
        return mGuidanceButtonTutorial;
    }

    /**
     * 読み上げオーディオパス取得.
     *
     * @return int 読み上げオーディオの取得先
     */
    public int getAudioPosition() {
        // 0 (AUDIO_POSITION_DEFAULT) until setAudioPosition stores another value.
        return mAudioPosition;
    }

    /**
     * マスコットの位置（左）取得.
     *
     * @return Integer 位置設定
     */
    public int getMascotPositionLeft() {
        // -1 until a position is saved. onSharedPreferenceChanged resets both offsets to -1 when
        // the move-character setting turns on.
        return mMascotPositionLeft;
    }

    /**
     * マスコットの位置（上）取得.
     *
     * @return Integer 位置設定
     */
    public int getMascotPositionTop() {
        return mMascotPositionTop;
    }

    /**
     * マスコットのクリック種別取得.
     *
     * @return クリック種別
     */
    public int getMascotClickType() {
        // A MASCOT_CLICK_TYPE_* value, 0 when nothing is stored.
        return mMascotClickType;
    }

    /**
     * アップデート通知の有無を取得.
     *
     * @return アップデート通知の有無
     */
    public boolean getNewFeature() {
        return mNewFeature;
    }

    /**
     * アップデートの通知状態取得.
     *
     * @return String
     */
    public String getNewFeatureNotification() {
        return mNewFeatureNotification;
    }

    /**
     * 機能制約情報表示済みバージョン取得.
     *
     * @return int
     */
    public int getNewFeatureVersion() {
        return mNewFeatureVersion;
    }

    /**
     * 機能通知の有効期限取得.
     *
     * @return 有効期限
     */
    public long getNewFeatureExpirationDate() {
        // 0 until setNewFeatureExpirationDate stores a value; it is returned exactly as stored.
        return mNewFeatureExpirationDate;
    }

    /**
     * 機能制約の通知文取得.
     *
     * @return string
     */
    public String getNotice() {
        // One of the NOTICE_* codes held as text, NOTICE_NOTIFICATION when nothing is stored;
        // defaultNoticeSetting and onSharedPreferenceChanged both update it through setNotice.
        return mNotice;
    }

    /**
     * 前回起動時にバックグラウンド実行許可したか否かを取得.
     *
     * @return 前回起動時にバックグラウンド実行許可したか否か
     */
    public boolean getRunInBackgroundSetting() {
        // Defaults to true (RUN_IN_BACKGROUND_SETTING_DEFAULT).
        return mRunInBackgroundSetting;
    }

    /**
     * 前回起動時にバックグラウンド実行許可したか否かを格納.
     *
     * @param aRunInBackground 前回起動時にバックグラウンド実行許可したか否か
     */
    private void setRunInBackgroundSetting(boolean aRunInBackground) {
        // This setter is private, reached from initializeConfigData and from
        // onSharedPreferenceChanged when the stored value changes.
        mRunInBackgroundSetting = aRunInBackground;
        updateSharedPreference(XorStringDecoder.lastIndexOf(1575, "")
                , mRunInBackgroundSetting);
        //バックグラウンド実行許可、不可が変更された場合に画面を更新する
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    /**
     * アップデート情報URL取得.
     *
     * @return アップデート情報URL
     */
    public String getNewFeatureUrl() {
        return mNewFeatureUrl;
    }

    /**
     * 現在のアプリバージョン取得.
     *
     * @return 現在のアプリバージョン
     */
    public String getVersion() {
        return mVersion;
    }

    /**
     * アップデートのポップアップメッセージ取得.
     *
     * @return アップデートのポップアップメッセージ
     */
    public String getNewFeaturePopupWording() {
        return mNewFeaturePopupWording;
    }

    /**
     * アップデートのポップアップ遷移先URI取得.
     *
     * @return アップデートのポップアップ遷移先URI
     */
    public String getNewFeaturePopupUri() {
        return mNewFeaturePopupUri;
    }

    /**
     * アップデートのポップアップ表示開始時間取得.
     *
     * @return アップデートのポップアップ表示開始時間
     */
    public String getNewFeaturePopupStartTime() {
        return mNewFeaturePopupStartTime;
    }

    /**
     * アップデートのポップアップ表示終了時間取得.
     *
     * @return アップデートのポップアップ表示終了時間
     */
    public String getNewFeaturePopupEndTime() {
        return mNewFeaturePopupEndTime;
    }

    /**
     * アップデートのポップアップConfigID取得.
     *
     * @return アップデートのポップアップConfigID
     */
    public String getNewFeaturePopupCfdid() {
        return mNewFeaturePopupCfdid;
    }

    /**
     * ガイダンスポップアップ表示中状態取得.
     *
     * @return ガイダンスポップアップ表示中状態
     */
    public int getGuidePopupState() {
        // 0 (GUIDEPOPUP_STATE_INIT) by default; setGuidePopupState changes it without notifying
        // the listener.
        return mGuidePopupState;
    }

    /**
     * ガイダンスポップアップタップ回数取得.
     *
     * @return ガイダンスポップアップタップ回数
     */
    public int getGuidePopupShowCount() {
        return mGuidePopupShowCount;
    }

    /**
     * ガイダンスポップアップタスク回数取得.
     *
     * @return ガイダンスポップアップタスク回数
     */
    public int getGuidePopupTaskCount() {
        return mGuidePopupTaskCount;
    }

    /**
     * チュートリアルバージョン取得.
     *
     * @return int チュートリアルバージョン
     */
    public int getTutorialVersion() {
        return mTutorialVersion;
    }

    /**
     * 初回起動時の同意.
     *
     * @return boolean Tutorial同意状態
     */
    public boolean getAgreement() {
        return mAgreement;
    }

    /**
     * 初回起動時の同意バージョン取得.
     *
     * @return Int 同意バージョン
     */
    public int getAgreementVersion() {
        return mAgreementVersion;
    }

    /**
     * 初期化済みフラグ取得.
     *
     * @return boolean
     */
    public boolean getInitialized() {
        // False until setInitialized(true) is stored.
        return mInitialized;
    }

    /**
     * 自動更新設定取得.
     *
     * @return 自動更新設定
     */
    public boolean getAutomaticUpdate() {
        // Defaults to true (AUTOMATIC_UPDATE_DEFAULT).
        return mAutomaticUpdate;
    }

    /**
     * コンテンツ更新チェック時刻取得.
     *
     * @return Long コンテンツ更新チェック時刻
     */
    public long getContentUpdateCheckTime() {
        // 0 until setContentUpdateCheckTime stores a time.
        return mContentUpdateCheckTime;
    }

    /**
     * コンテンツ更新チェック時間帯の終了時刻取得.
     *
     * @return Long コンテンツ更新チェック時間帯の終了時刻
     */
    public long getContentUpdateCheckTimezoneEnd() {
        // 0 until setContentUpdateCheckTimezoneEnd stores a value.
        return mContentUpdateCheckTimezoneEnd;
    }

    /**
     * レビュー済みかを取得.
     *
     * @return true:レビュー済み
     */
    public boolean getIsAlreadyReview() {
        return mIsAlreadyReview;

    }

    /**
     * 音声操作ボタン起動設定取得.
     *
     * @return 音声操作ボタン起動（AutomaticExecution）
     */
    public Boolean getAutomaticExecution() {
        try {
            // Returns the cached primitive boxed, so callers receive Boolean.TRUE or
            // Boolean.FALSE.
            return mAutomaticExecution;
        } catch (ConfigIoException e) {
            return null;
        }
    }

    /**
     * トレーニング後画面案内取得.
     *
     * @return トレーニング後画面案内（ReadAlwaysVoiceDescription）
     */
    public Boolean getReadAlwaysVoiceDescription() {
        try {
            return mReadAlwaysVoiceDescription;
        } catch (ConfigIoException e) {
            return null;
        }
    }

    /**
     * プライバシーの設定のOn/Offを取得.
     * ハードウェア常時認識に対応していない場合はソフトウェア側の設定を返す.
     *
     * @param aContext Context
     *
     * @return true:Privacyが設定されている false:Privacyが設定されていない
     */
    public boolean getPrivacySetting(final Context aContext) {
        // Two capability checks choose which of the two privacy flags answers.
        boolean isSupportHaro = VoiceAssistUtils.isSupportHwAlwaysRecognition(aContext);
        boolean isHva = VoiceAssistUtils.isHwAlwaysRecognitionHva(aContext);
        // Worked cases: when neither the hardware always-recognition support check nor the HVA
        // check is true, the software flag is returned; when either one is true, the hardware-side
        // mPrivacyInfoSetting is returned.
        if (!isSupportHaro && !isHva) {
            return mSoftwarePrivacyInfoSetting;
        }
        return mPrivacyInfoSetting;
    }

    /**
     * 本人認証の設定のOn/Offを取得.
     *
     * @return true:設定されている false:設定されていない
     */
    public boolean getPersonalAuthentication() {
        return mPersonalAuthentication;
    }

    /**
     * 非通知用設定を行う.
     */
    public void defaultNoticeSetting() {
        // The default home app as reported by AppUtils.getDefaultHome, checked below against the
        // trusted-home list.
        String defHome = AppUtils.getDefaultHome(mContext);
        TrustedHomeInformations informations = AomService.TRUSTED_HOME_INFOS;
        // The trusted-home list is shared through AomService and loaded only on first use, so
        // later calls reuse what the first one loaded.
        if (!informations.isloaded()) {
            informations.loadInformations(mContext);
        }
        //既定のホームアプリがトラステッドか
        boolean isTrusted = informations.isInstalledAndTrusted(mContext, defHome);
        // The AOM popup setting is looked up by the name held in the aom_show_popup string
        // resource.
        String check = mContext.getResources().getString(R.string.aom_show_popup);
        boolean aomSetting = AomService.getAomSetting(mContext, check);
        //トラステッドでない場合は、タスク取得権限または使用状況へのアクセスも必要
        boolean showNotice = isTrusted ? aomSetting
                : aomSetting && (PermissionUtils.isGrantedRealGetTasks(mContext)
                || UsageStatusUtils.isUsageAccessEnabled(mContext));
        // showNotice needs the AOM popup setting to be on; for an untrusted home it also needs the
        // real get-tasks permission or usage access. Example: untrusted home, popup on, neither
        // granted gives false. setNotice then commits the chosen value and notifies the listener.
        setNotice(showNotice ? "" : "");
    }

    /**
     * 読み上げガイド状態取得.
     *
     * @return boolean
     */
    public boolean getReadAloudGuideState() {
        return mReadAloudGuideState;
    }


    /**
     * 強制終了した後に次に起動される時に用いる、音声操作のユースケース(画面表示、通常読み上げ、エラー読み上げなど)を取得.
     *
     * @return 音声操作のユースケース
     */
    public int getAssistNextShowStatus() {
        // One of the NEXT_SHOW_* codes: -1 undefined (the default), 0 do not show, 1 periodic
        // display, 2 display.
        return mAssistNextShowStatus;
    }

    /**
     * 回線情報取得.
     *
     * @return String
     */
    public String getSimInfo() {
        // Empty text until setSimInfo stores a value.
        return mSimInfo;
    }

    /**
     * ローミング判定取得.
     *
     * @return boolean
     */
    public boolean getRoaming() {
        return mRoaming;
    }

    /**
     * 前回保持しているSimInfoと変わったかの判断.
     *
     * @return 前回保持しているSimInfoと変わったかの判断
     */
    public boolean changeRoamingSimInfo() {
        // The SIM info saved earlier, or empty text when none was saved.
        String prevSimInfo = mPreferences
                .getString(XorStringDecoder.lastIndexOf(325, "")
                , "")
        ;

        boolean changeSimInfo = false;
        // The current SIM info. When DeviceUtils returns null, the line-1 number is used in its
        // place.
        String currentSimInfo = DeviceUtils.getCurrentSimInfo(mContext);

        if (currentSimInfo == null) {
            currentSimInfo = DeviceUtils.getLine1Number(mContext);
        }
        // Reports a change only for a non-empty current value that differs from the stored one.
        // Example: stored empty and current non-empty gives true; a null or empty current value
        // gives false. Nothing is written here.
        if (!TextUtils.isEmpty(currentSimInfo) && !currentSimInfo.equals(prevSimInfo)) {
            changeSimInfo = true;
        }
        return changeSimInfo;
    }


    /**
     * ペア端末での最終発話時刻取得.
     *
     * @return String
     */
    public String getLastSpeechTimeByPairing() {
        return mLastSpeechTimeByPairing;
    }

    /**
     * 起動回数カウント値を取得.
     *
     * @return 起動回数カウント値
     */
    public int getCountStartUpNow() {
        // 0 by default; setCountStartUpNow stores the count with apply and doesn't notify the
        // listener.
        return mCountStartUpNow;
    }

    /**
     * 設定変更リスナを取得.
     *
     * @return OnConfigChangeListener
     */
    public OnConfigChangeListener getOnConfigChangedListener() {
        return mChangeListener;
    }

    /**
     * 画面ロック使用設定取得.
     *
     * @return Int
     */
    public int getScreenLockUsageSetting() {
        // preferenceLoad reads a missing value as 0 (off), while onSharedPreferenceChanged reads a
        // missing value as 1 when handling a change.
        return mScreenLockUsageSetting;
    }

    /**
     * 常駐通知からの起動時のモード選択設定.
     *
     * @return 設定内容
     */
    public boolean getStartUpEasyFromNotificationArea() {
        // Defaults to true (START_UP_EASY_FROM_NOTIFICATION_AREA_DEFAULT).
        return mStartUpEasyFromNotificationArea;
    }

    /**
     * 常駐通知表示設定.
     *
     * @return 設定内容
     */
    public boolean getResidentNotificationSetting() {
        // Defaults to true (RESIDENT_NOTIFICATION_SETTING_DEFAULT).
        return mResidentNotificationSetting;
    }

    /**
     * charaデータのダウンロード失敗フラグ取得.
     *
     * @return charaデータのダウンロードに失敗したか
     */
    public boolean getCharaDownloadFailedFlag() {
        // False until setCharaDownloadFailed(true) is stored.
        return mIsFailedDownloadChara;
    }

    /**
     * サウンドモデル設定種別取得.
     *
     * @return サウンドモデル設定種別
     */
    public int getSoundModelSettingType() {
        // 1 (SOUND_MODEL_TYPE_PDK) by default, 2 for SOUND_MODEL_TYPE_UDK.
        return mSoundModelSettingType;
    }
    // ---- merged from VoiceAgentConfig.3.java ----

    public boolean getVoiceAgentMute() {
        // False by default; setVoiceAgentMute changes it through apply without notifying the
        // listener.
        return mVoiceAgentMute;
    }

    public boolean getWeather() {
        // Defaults to true (WEATHER_DEFAULT).
        return mWeather;
    }

    /**
     * 動作設定情報を初期値で設定します.
     */
    public void initializeConfigData() {
        // Resets settings by calling the individual setters one after another. Each call writes
        // storage on its own, and the setters that notify call the listener once each, so one
        // reset can run the listener many times.
        String lastText = "";
        int initialState = Integer.parseInt("");
        String savedText = "";
        String stateText;
        int step;
        if (initialState != 0) {
            stateText = "";
            step = 7;
        } else {
            // Turns automatic update on, matching AUTOMATIC_UPDATE_DEFAULT. The setter also
            // refreshes the stored SIM info when its permission is granted, then notifies the
            // listener.
            setAutomaticUpdate(true);
            step = 12;
            stateText = "";
        }
        int dontShowAgainValue = 0;
        boolean value;
        if (step != 0) {
            // Turns the resident notification on, matching RESIDENT_NOTIFICATION_SETTING_DEFAULT;
            // the setter notifies the listener.
            setResidentNotificationSetting(true);
            stateText = "";
            step = 0;
            value = false;
        } else {
            step += 13;
            value = true;
        }
        if (Integer.parseInt(stateText) != 0) {
            step += 12;
        } else {
            // The flag comes from value as set by the branch above. Turning continuous location on
            // also sends a result-card update through ExternalApplicationNotice.
            setContinuousLocationSetting(value);
            step += 8;
            stateText = "";
            value = true;
        }
        if (step != 0) {
            // Low-battery operation takes the current value; the setter writes it through apply
            // and notifies the listener.
            setLowBatteryOperationSetting(value);
            stateText = "";
            step = 0;
            value = false;
        } else {
            step += 4;
        }
        int diagnosisStep;
        if (Integer.parseInt(stateText) != 0) {
            diagnosisStep = step + 7;
        } else {
            // Performance diagnosis takes the current value; the setter writes it through apply
            // and notifies the listener.
            setPerformanceDiagnosisSetting(value);
            diagnosisStep = step + 7;
            stateText = "";
            value = false;
        }
        int counter;
        if (diagnosisStep != 0) {
            // With false, setRoaming stores empty text under its SIM-info key in the same commit
            // as the flag, then notifies the listener.
            setRoaming(value);
            stateText = "";
            counter = 0;
            value = false;
        } else {
            counter = diagnosisStep + 12;
        }
        int muteState = Integer.parseInt(stateText);
        int positionTop = -1;
        int positionLeft;
        if (muteState != 0) {
            counter += 7;
            positionLeft = 1;
        } else {
            // setVoiceAgentMute writes through apply and doesn't notify the listener.
            setVoiceAgentMute(value);
            counter += 5;
            stateText = "";
            positionLeft = -1;
        }
        if (counter != 0) {
            // Each mascot offset is written through apply with no listener call; -1 is
            // MASCOT_POSITION_DEFAULT.
            setMascotPositionLeft(positionLeft);
            stateText = "";
            counter = 0;
        } else {
            counter += 13;
            positionTop = positionLeft;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 8;
        } else {
            setMascotPositionTop(positionTop);
            counter += 14;
            stateText = "";
        }
        if (counter != 0) {
            // Clears the hardware-side privacy flag, matching PRIVACY_INFO_DEFAULT; this setter
            // notifies the listener.
            setPrivacyInfoSetting(false);
            stateText = "";
            counter = 0;
        } else {
            counter += 15;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 6;
        } else {
            // Clears the software-side privacy flag, matching SOFTWARE_PRIVACY_INFO_DEFAULT; this
            // setter notifies the listener.
            setSoftwarePrivacyInfoSetting(false);
            counter += 5;
            stateText = "";
        }
        if (counter != 0) {
            // Click type 0 is MASCOT_CLICK_TYPE_INTERACTIVE. Instead of notifying the listener,
            // the setter passes the type to AomSettingUtils.sendCharaTapSettings.
            setMascotClickType(0);
            stateText = "";
            counter = 0;
        } else {
            counter += 11;
        }
        int flag;
        if (Integer.parseInt(stateText) != 0) {
            counter += 11;
            flag = 0;
        } else {
            // Turns device read-aloud off, matching DEVICE_READ_ALOUD_SETTING_DEFAULT. This setter
            // and the read-aloud setters that follow don't notify the listener.
            setDeviceReadAloudSetting(false);
            counter += 13;
            stateText = "";
            flag = 1;
        }
        if (counter != 0) {
            // flag != 0 turns the int flag into the boolean for the date-time read-aloud switch,
            // whose stored default is DEVICE_READ_ALOUD_DAY_TIME_SETTING_DEFAULT (true).
            setDeviceReadAloudDayTimeSetting(flag != 0);
            stateText = "";
            flag = 1;
            counter = 0;
        } else {
            counter += 15;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 12;
        } else {
            setDeviceReadAloudWeatherSetting(flag != 0);
            counter += 8;
            stateText = "";
            flag = 0;
        }
        if (counter != 0) {
            setNotificationReadAloudSetting(flag != 0);
            stateText = "";
            counter = 0;
            flag = 0;
        } else {
            counter += 11;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 11;
        } else {
            // The scene type comes from flag: 0 is NOTIFICATION_READ_ALOUD_SCENE_DEVICE and 1 is
            // NOTIFICATION_READ_ALOUD_SCENE_ALWAYS. This setter commits synchronously.
            setNotificationReadAloudSceneSetting(flag);
            counter += 15;
            stateText = "";
            flag = 1;
        }
        if (counter != 0) {
            setNotificationReadAloudAppSetting(flag != 0);
            stateText = "";
            counter = 0;
            flag = 0;
        } else {
            counter += 4;
        }
        if (Integer.parseInt(stateText) != 0) {
            counter += 6;
            savedText = stateText;
        } else {
            setReadAloudGuideState(flag != 0);
            counter += 7;
            flag = 0;
        }
        if (counter != 0) {
            // The download-failed flag is written through apply, with no listener call.
            setCharaDownloadFailed(flag != 0);
            flag = 1;
            counter = 0;
        } else {
            counter += 15;
            lastText = savedText;
        }
        if (Integer.parseInt(lastText) != 0) {
            counter += 11;
        } else {
            // The background-run flag goes through the private setter, which notifies the
            // listener.
            setRunInBackgroundSetting(flag != 0);
            counter += 2;
            flag = 1;
        }
        if (counter != 0) {
            // Screen-lock usage takes flag as an int: 1 is SCREEN_LOCK_USAGE_SETTING_ON and 0 is
            // SCREEN_LOCK_USAGE_SETTING_OFF.
            setScreenLockUsageSetting(flag);
        } else {
            dontShowAgainValue = flag;
        }
        // dontShowAgainValue stays 0 unless the else branch above copied flag into it, so this
        // passes false, matching PROFILE_LOCK_SETTING_DIALOG_DONT_SHOW_AGAIN_DEFAULT, unless that
        // copy happened.
        setProfileLockSettingDialogDontShowAgain(dontShowAgainValue != 0);
        // Turns the lottery appeal on, matching LOTTERY_APPEAL_DEFAULT; written through apply with
        // no listener call.
        setLotteryAppealPreference(true);
    }

    /**
     * 最初の単語の設定が保存済みかを返します.
     *
     * @return true: 保存済み, false: 未保存
     */
    public boolean isContainsFirstWordSetting() {
        // Asks only whether a value exists under the computed key, not what it is.
        SharedPreferences sharedPreferences = mPreferences;
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerTextHelper.insert();
            factor = 4;
            divisor = seed;
        }
        String key;
        if (seed * factor % divisor != 0) {
            key = XorStringDecoder.lastIndexOf(68, "");
        } else {
            key = "";
        }
        // contains counts a value of any type, so even a stored false boolean makes this return
        // true.
        return sharedPreferences.contains(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 6) : key);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Android passes a null key when the preferences are cleared on newer platform versions.
        // Nothing is copied in that case, so the cached fields keep their old values until
        // preferenceLoad runs.
        if (key == null) {
            return;
        }
        // Each block below builds one preference name, compares it with the changed key, reads the
        // new value (the default applies when the key was removed) and calls the matching setter
        // only when that value differs from the cached field. After the setter runs, the field
        // matches, so when it writes the same key again the block does nothing, which stops a
        // write loop.
        int continuousLocationSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(continuousLocationSeed * 2 % continuousLocationSeed != 0
                ? TimerTextHelper.insert("", 14) : "", -21))) {
            // Read through getPreferenceValue, so a value kept as text is converted and saved back
            // before the comparison.
            boolean continuousLocationSetting = getPreferenceValue(key, false);
            if (continuousLocationSetting != mContinuousLocationSetting) {
                // Besides caching and persisting, the setter sends a result-card update when the
                // setting becomes true, and notifies the listener.
                setContinuousLocationSetting(continuousLocationSetting);
            }
        }
        int locationSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(locationSeed * 2 % locationSeed != 0
                ? XorStringDecoder.lastIndexOf(85, "") : "", 55))) {
            boolean location = getPreferenceValue(key, true);
            if (location != mLocation) {
                setLocation(location);
            }
        }
        int noticeSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(noticeSeed * 5 % noticeSeed != 0
                ? XorStringDecoder.lastIndexOf(76, "") : "", 61))) {
            // The notice method is text; a removed key reads as empty text here, not as
            // NOTICE_DEFAULT.
            String notice = sharedPreferences.getString(key, "");
            if (!notice.equals(mNotice)) {
                // setNotice commits the text and notifies the listener.
                setNotice(notice);
            }
        }
        int startUpSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(startUpSeed * 5 % startUpSeed != 0
                ? XorStringDecoder.lastIndexOf(45, "") : "", -55))) {
            boolean startUpEasyFromNotificationArea = getPreferenceValue(key, true);
            if (startUpEasyFromNotificationArea != mStartUpEasyFromNotificationArea) {
                setStartUpEasyFromNotificationArea(startUpEasyFromNotificationArea);
            }
        }
        int automaticUpdateSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(automaticUpdateSeed * 4 % automaticUpdateSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(56, ""), 551))) {
            boolean automaticUpdate = getPreferenceValue(key, true);
            if (automaticUpdate != mAutomaticUpdate) {
                // setAutomaticUpdate also refreshes the stored SIM info when its permission is
                // granted, then notifies the listener.
                setAutomaticUpdate(automaticUpdate);
            }
        }
        int alwaysVoiceSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(alwaysVoiceSeed * 4 % alwaysVoiceSeed != 0
                ? XorStringDecoder.lastIndexOf(7, "") : "", 315))) {
            boolean alwaysVoiceSetting = getPreferenceValue(key, false);
            if (alwaysVoiceSetting != mAlwaysVoiceSetting) {
                // setAlwaysVoiceSetting also refreshes the stored SIM info when its permission is
                // granted, then notifies the listener.
                setAlwaysVoiceSetting(alwaysVoiceSetting);
            }
        }
        int softwareAlwaysVoiceSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(softwareAlwaysVoiceSeed * 2 % softwareAlwaysVoiceSeed != 0
                ? TimerTextHelper.insert("", 70) : "", 179))) {
            boolean softwareAlwaysVoiceSetting = getPreferenceValue(key, false);
            if (softwareAlwaysVoiceSetting != mSoftwareAlwaysVoiceSetting) {
                setSoftwareAlwaysVoiceSetting(softwareAlwaysVoiceSetting);
            }
        }
        int privacyInfoSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(privacyInfoSeed * 3 % privacyInfoSeed != 0
                ? XorStringDecoder.lastIndexOf(39, "") : "", 78))) {
            boolean privacyInfoSetting = getPreferenceValue(key, false);
            if (privacyInfoSetting != mPrivacyInfoSetting) {
                setPrivacyInfoSetting(privacyInfoSetting);
            }
        }
        int softwarePrivacyInfoSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(softwarePrivacyInfoSeed * 2 % softwarePrivacyInfoSeed == 0
                ? "" : TimerTextHelper.insert("", 46), 3))) {
            boolean softwarePrivacyInfoSetting = getPreferenceValue(key, false);
            if (softwarePrivacyInfoSetting != mSoftwarePrivacyInfoSetting) {
                setSoftwarePrivacyInfoSetting(softwarePrivacyInfoSetting);
            }
        }
        int resultCardSeed = TimerTextHelper.insert();
        // Short-circuit order matters: getInt runs only after the name matches, so changes to
        // other keys of other types are never read as ints. A stored value of exactly 1 sends a
        // result-card update; any other value does nothing.
        if (!key.equals(TimerTextHelper.insert(resultCardSeed * 2 % resultCardSeed == 0
                ? "" : TimerTextHelper.insert("", 102), 64))
                || sharedPreferences.getInt(key, 0) != 1) {
        } else {
            ExternalApplicationNotice.sendResultCardUpdate(mContext);
        }
        int lowBatterySeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(lowBatterySeed * 5 % lowBatterySeed == 0
                ? "" : TimerTextHelper.insert("", 112), 1053))) {
            boolean lowBatteryOperationSetting = getPreferenceValue(key, true);
            if (lowBatteryOperationSetting != mLowBatteryOperationSetting) {
                setLowBatteryOperationSetting(lowBatteryOperationSetting);
            }
        }
        int performanceDiagnosisSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(performanceDiagnosisSeed * 5 % performanceDiagnosisSeed != 0
                ? XorStringDecoder.lastIndexOf(80, "") : "", 4))) {
            boolean performanceDiagnosisSetting = getPreferenceValue(key, false);
            if (performanceDiagnosisSetting != mPerformanceDiagnosisSetting) {
                setPerformanceDiagnosisSetting(performanceDiagnosisSetting);
            }
        }

        if (mContext != null) {
            // The move-character name comes from AomService for this Context.
            if (key.equals(AomService.getMoveCharacterKey(mContext))) {
                // When that boolean is on (the AOM default setting applies if it is absent), both
                // mascot offsets are reset to -1, MASCOT_POSITION_DEFAULT, each written through
                // apply.
                if (sharedPreferences.getBoolean(key, AomService.getDefaultAomSetting(mContext).getMoveCharacterSetting())) {
                    setMascotPositionLeft(-1);
                    setMascotPositionTop(-1);
                }
            }
        }

        int deviceReadAloudSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(deviceReadAloudSeed * 3 % deviceReadAloudSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(62, ""), 805))) {
            boolean deviceReadAloud = getPreferenceValue(key, false);
            if (deviceReadAloud != mDeviceReadAloud) {
                setDeviceReadAloudSetting(deviceReadAloud);
            }
        }
        int dayTimeSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(dayTimeSeed * 5 % dayTimeSeed != 0
                ? XorStringDecoder.lastIndexOf(116, "") : "", 55))) {
            boolean deviceReadAloudDayTime = getPreferenceValue(key, true);
            if (deviceReadAloudDayTime != mDeviceReadAloudDayTime) {
                setDeviceReadAloudDayTimeSetting(deviceReadAloudDayTime);
            }
        }
        int weatherSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(weatherSeed * 4 % weatherSeed != 0
                ? TimerTextHelper.insert("", 55) : "", 4))) {
            boolean deviceReadAloudWeather = getPreferenceValue(key, true);
            if (deviceReadAloudWeather != mDeviceReadAloudWeather) {
                setDeviceReadAloudWeatherSetting(deviceReadAloudWeather);
            }
        }
        int notificationReadAloudSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(notificationReadAloudSeed * 3 % notificationReadAloudSeed == 0
                ? "" : XorStringDecoder.lastIndexOf(58, ""), 6))) {
            boolean notificationReadAloud = getPreferenceValue(key, false);
            if (notificationReadAloud != mNotificationReadAloud) {
                setNotificationReadAloudSetting(notificationReadAloud);
            }
        }
        int sceneSeed = TimerTextHelper.insert();
        // This block tests contains instead of equals, so any changed key whose name includes the
        // built text is read here with getInt as a scene type.
        if (key.contains(TimerTextHelper.insert(sceneSeed * 4 % sceneSeed == 0
                ? "" : TimerTextHelper.insert("", 26), 12))) {
            // A removed key reads as 0, NOTIFICATION_READ_ALOUD_SCENE_DEVICE; the setter commits
            // the new type without notifying the listener.
            int notificationReadAloudSceneType = sharedPreferences.getInt(key, 0);
            if (notificationReadAloudSceneType != mNotificationReadAloudSceneType) {
                setNotificationReadAloudSceneSetting(notificationReadAloudSceneType);
            }
        }
        int notificationAppSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(notificationAppSeed * 5 % notificationAppSeed != 0
                ? XorStringDecoder.lastIndexOf(68, "") : "", 20))) {
            boolean notificationReadAloudApp = getPreferenceValue(key, true);
            if (notificationReadAloudApp != mNotificationReadAloudApp) {
                setNotificationReadAloudAppSetting(notificationReadAloudApp);
            }
        }
        int readAloudGuideSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(readAloudGuideSeed * 4 % readAloudGuideSeed != 0
                ? XorStringDecoder.lastIndexOf(25, "") : "", 6))) {
            boolean readAloudGuideState = getPreferenceValue(key, false);
            if (readAloudGuideState != mReadAloudGuideState) {
                setReadAloudGuideState(readAloudGuideState);
            }
        }
        int runInBackgroundSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(runInBackgroundSeed * 3 % runInBackgroundSeed != 0
                ? TimerTextHelper.insert("", 21) : "", 16))) {
            boolean runInBackgroundSetting = getPreferenceValue(key, true);
            if (runInBackgroundSetting != mRunInBackgroundSetting) {
                // The private setter persists the flag through apply and notifies the listener, so
                // screens learn that background running changed.
                setRunInBackgroundSetting(runInBackgroundSetting);
            }
        }
        int screenLockUsageSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(screenLockUsageSeed * 5 % screenLockUsageSeed != 0
                ? TimerTextHelper.insert("", 124) : "", 170))) {
            // A removed key reads as 1 (SCREEN_LOCK_USAGE_SETTING_ON) here, while preferenceLoad
            // treats a missing value as 0.
            int screenLockUsageSetting = sharedPreferences.getInt(key, 1);
            if (screenLockUsageSetting != mScreenLockUsageSetting) {
                setScreenLockUsageSetting(screenLockUsageSetting);
            }
        }
        int profileLockDialogSeed = TimerTextHelper.insert();
        if (key.equals(TimerTextHelper.insert(profileLockDialogSeed * 2 % profileLockDialogSeed == 0
                ? "" : TimerTextHelper.insert("", 100), 117))) {
            boolean profileLockSettingDialogDontShowAgain = getPreferenceValue(key, false);
            if (profileLockSettingDialogDontShowAgain != mProfileLockSettingDialogDontShowAgain) {
                // setProfileLockSettingDialogDontShowAgain persists through apply and doesn't
                // notify the listener.
                setProfileLockSettingDialogDontShowAgain(profileLockSettingDialogDontShowAgain);
            }
        }
    }
    // ---- merged from VoiceAgentConfig.4.java ----

    public void setAlwaysVoiceSetting(boolean alwaysVoiceSetting) {
        int guard = Integer.parseInt("");
        int permissionStep = 13;
        int settingStep;
        int settingKeyId;
        if (guard != 0) {
            settingStep = 7;
            settingKeyId = 0;
        } else {
            // Caches the new flag; the same field is then written out below.
            mAlwaysVoiceSetting = alwaysVoiceSetting;
            settingKeyId = 76;
            settingStep = 13;
        }
        int simKeySeed = 1;
        int settingSeed;
        if (settingStep != 0) {
            // On this path settingKeyId becomes 76 + 106 = 182, the id handed to the decoder to
            // build the setting's preference name.
            settingKeyId += 106;
            settingSeed = XorStringDecoder.lastIndexOf();
        } else {
            settingSeed = 1;
            settingKeyId = 1;
        }
        // Decode the preference key of this setting
        String settingKey = XorStringDecoder.lastIndexOf(settingKeyId,
                settingSeed * 5 % settingSeed == 0 ? ""
                : TimerTextHelper.insert("", 99));
        if (Integer.parseInt("") == 0) {
            // Persists the flag through updateSharedPreference, which uses apply.
            updateSharedPreference(settingKey, mAlwaysVoiceSetting);
        }
        int permissionGuard = Integer.parseInt("");
        int simStep = 12;
        int permissionId;
        if (permissionGuard != 0) {
            permissionId = 1;
        } else {
            permissionStep = 12;
            // The permission name checked below is built by the decoder from id 5.
            permissionId = 5;
        }
        int permissionSeed;
        int permissionFactor;
        int permissionDivisor;
        if (permissionStep != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            permissionFactor = 4;
            permissionDivisor = permissionSeed;
        } else {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        // Refresh the stored SIM info when the permission is granted
        if (mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionId,
                permissionSeed * permissionFactor % permissionDivisor == 0 ? ""
                : TimerTextHelper.insert("", 88))) == PackageManager.PERMISSION_GRANTED) {
            int simKeyId;
            if (Integer.parseInt("") != 0) {
                simStep = 9;
                simKeyId = 1;
            } else {
                simKeyId = 609;
            }
            int simKeyDivisor;
            int simKeyFactor;
            if (simStep != 0) {
                simKeySeed = XorStringDecoder.lastIndexOf();
                simKeyDivisor = simKeySeed;
                simKeyFactor = 5;
            } else {
                simKeyFactor = 1;
                simKeyDivisor = 1;
            }
            String simKey = XorStringDecoder.lastIndexOf(simKeyId,
                    simKeySeed * simKeyFactor % simKeyDivisor == 0 ? ""
                    : TimerTextHelper.insert("", 48));
            // The SIM info saved earlier, read back to decide whether it needs refreshing; empty
            // text when none was saved.
            String simCardInfo = Integer.parseInt("") != 0 ? null : mPreferences.getString(simKey, "");
            // Current SIM info from the device, queried only after the permission check above has
            // passed.
            final String newSimInfo = DeviceUtils.getCurrentSimInfo(mContext);
            // Writes only when the device reports non-empty SIM info that differs from the stored
            // text; a null or empty report leaves storage as it was. commit writes synchronously.
            if (!TextUtils.isEmpty(newSimInfo) && !newSimInfo.equals(simCardInfo)) {
                SharedPreferences.Editor editor = mPreferences.edit();
                int saveSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(5,
                        saveSeed * 3 % saveSeed == 0 ? ""
                        : TimerTextHelper.insert("", 67)), newSimInfo);
                editor.commit();
            }
        }
        // The listener runs whether or not the permission was granted or the SIM info changed.
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setContentUpdateCheckTime(long contentUpdateCheckTime) {
        // Caches and commits the content-update check time; no listener is notified.
        int seed = TimerTextHelper.insert();
        String encoded = seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(119, "")
                : "";
        String guardText = "";
        int step;
        String emptyText;
        if (Integer.parseInt("") != 0) {
            step = 10;
            emptyText = "";
        } else {
            TimerTextHelper.insert(encoded, 154);
            step = 8;
            emptyText = "";
        }
        VoiceAgentConfig config;
        if (step != 0) {
            config = this;
        } else {
            config = null;
            guardText = emptyText;
        }
        if (Integer.parseInt(guardText) == 0) {
            // Caches the new time on this instance; the same value is written with putLong below.
            config.mContentUpdateCheckTime = contentUpdateCheckTime;
            config = this;
        }
        SharedPreferences.Editor editor = config.mPreferences.edit();
        int keySeed = TimerTextHelper.insert();
        editor.putLong(TimerTextHelper.insert(keySeed * 3 % keySeed != 0
                ? XorStringDecoder.lastIndexOf(45, "") : "", 4),
                contentUpdateCheckTime);
        // commit blocks until the write finishes, so the time is stored before this method
        // returns.
        editor.commit();
    }

    public void setAgreement(boolean agreement) {
        // preferenceLoad reads this flag through the identical decoder expression, so the numbers
        // below must stay in step with it.
        mAgreement = agreement;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(198,
                seed * 5 % seed == 0 ? "" : TimerTextHelper.insert("", 30)),
                mAgreement);
        if (Integer.parseInt("") == 0) {
            // The commit finishes before the listener runs, so anything the listener reads from
            // storage already holds the new flag.
            editor.commit();
        }

        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAgreementVersion(int agreementVersion) {
        // Caches the version, commits it with putInt, then notifies the listener.
        mAgreementVersion = agreementVersion;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 51), 5), agreementVersion);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAutomaticUpdate(boolean automaticUpdate) {
        int guard = Integer.parseInt("");
        int lookupStep = 8;
        int settingStep;
        int settingBase;
        if (guard != 0) {
            settingStep = 4;
            settingBase = 256;
        } else {
            // Caches the flag before it is written below.
            mAutomaticUpdate = automaticUpdate;
            settingBase = 580;
            settingStep = 8;
        }
        int simKeySeed = 1;
        int settingKeyId;
        int settingSeed;
        if (settingStep != 0) {
            // On this path 580 / 189 truncates to 3, the id passed to the decoder for the
            // setting's preference name.
            settingKeyId = settingBase / 189;
            settingSeed = XorStringDecoder.lastIndexOf();
        } else {
            settingSeed = 1;
            settingKeyId = 1;
        }
        // Decode the preference key of this setting
        String settingKey = XorStringDecoder.lastIndexOf(settingKeyId,
                settingSeed * 2 % settingSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(113, ""));
        if (Integer.parseInt("") == 0) {
            // Persists the flag through updateSharedPreference, which uses apply.
            updateSharedPreference(settingKey, mAutomaticUpdate);
        }
        int permissionStep;
        int permissionId;
        if (Integer.parseInt("") != 0) {
            permissionStep = 13;
            permissionId = 1;
        } else {
            // The permission checked below is built from id 227; the SIM-info refresh follows the
            // same rule as in setAlwaysVoiceSetting.
            permissionId = 227;
            permissionStep = 3;
        }
        int permissionSeed;
        int permissionFactor;
        int permissionDivisor;
        if (permissionStep != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            permissionFactor = 3;
            permissionDivisor = permissionSeed;
        } else {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        // Refresh the stored SIM info when the permission is granted
        if (mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionId,
                permissionSeed * permissionFactor % permissionDivisor != 0
                ? XorStringDecoder.lastIndexOf(30, "")
                : "")) == PackageManager.PERMISSION_GRANTED) {
            int simStep;
            int simKeyId;
            if (Integer.parseInt("") != 0) {
                simStep = 8;
                simKeyId = 1;
            } else {
                simStep = 5;
                simKeyId = -51;
            }
            int simKeyFactor;
            int simKeyDivisor;
            if (simStep != 0) {
                simKeySeed = XorStringDecoder.lastIndexOf();
                simKeyFactor = 2;
                simKeyDivisor = simKeySeed;
            } else {
                simKeyFactor = 1;
                simKeyDivisor = 1;
            }
            String simKey = XorStringDecoder.lastIndexOf(simKeyId,
                    simKeySeed * simKeyFactor % simKeyDivisor != 0 ? TimerTextHelper.insert("", 110)
                    : "");
            int lookupGuard = Integer.parseInt("");
            Context context = null;
            String simCardInfo;
            if (lookupGuard != 0) {
                simCardInfo = null;
            } else {
                // The SIM info saved earlier, or empty text when none was saved.
                simCardInfo = mPreferences.getString(simKey, "");
                lookupStep = 14;
            }
            if (lookupStep != 0) {
                context = mContext;
            } else {
                simCardInfo = null;
            }
            // On this path context is mContext, so the device is asked for its current SIM info.
            String newSimInfo = DeviceUtils.getCurrentSimInfo(context);
            // Stores the new SIM info only when it is non-empty and differs from the saved value,
            // then commits.
            if (!TextUtils.isEmpty(newSimInfo) && !newSimInfo.equals(simCardInfo)) {
                SharedPreferences.Editor editor = mPreferences.edit();
                int saveSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(299,
                        saveSeed * 5 % saveSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(117, "")), newSimInfo);
                editor.commit();
            }
        }
        // The listener runs after the flag and any SIM-info update are written.
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAssistNextShowStatus(int status) {
        // The status should be one of the NEXT_SHOW_* codes (-1 to 2); it is stored as given,
        // committed, and then the listener is notified.
        mAssistNextShowStatus = status;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(112,
                seed * 2 % seed == 0 ? ""
                : TimerTextHelper.insert("", 71)), mAssistNextShowStatus);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setAutomaticExecution(Boolean automaticExecution) {
        // Unboxing: a null argument throws NullPointerException here, before anything is cached or
        // stored.
        boolean execution = automaticExecution;
        int settingKeyId;
        if (Integer.parseInt("") != 0) {
            settingKeyId = 0;
        } else {
            mAutomaticExecution = execution;
            settingKeyId = 96;
        }
        // On this path 96 - 80 = 16, the id passed to the decoder for the setting's preference
        // name.
        settingKeyId -= 80;
        int settingSeed = XorStringDecoder.lastIndexOf();
        // Decode the preference key of this setting
        String settingKey = XorStringDecoder.lastIndexOf(settingKeyId,
                settingSeed * 5 % settingSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(32, ""));
        if (Integer.parseInt("") == 0) {
            // Persists through updateSharedPreference, which uses apply.
            updateSharedPreference(settingKey, mAutomaticExecution);
        }
        int permissionGuard = Integer.parseInt("");
        int simStep = 7;
        int simKeySeed = 1;
        int permissionStep;
        int permissionId;
        if (permissionGuard != 0) {
            permissionStep = 9;
            permissionId = 1;
        } else {
            // The permission checked below is built from id 84; the SIM-info refresh follows the
            // same rule as in setAlwaysVoiceSetting.
            permissionId = 84;
            permissionStep = 7;
        }
        int permissionSeed;
        int permissionFactor;
        int permissionDivisor;
        if (permissionStep != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            permissionFactor = 5;
            permissionDivisor = permissionSeed;
        } else {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        // Refresh the stored SIM info when the permission is granted
        if (mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionId,
                permissionSeed * permissionFactor % permissionDivisor != 0
                ? XorStringDecoder.lastIndexOf(76, "")
                : "")) == PackageManager.PERMISSION_GRANTED) {
            int simKeyId;
            if (Integer.parseInt("") != 0) {
                simKeyId = 1;
            } else {
                simKeyId = 969;
                simStep = 6;
            }
            int lookupStep = 2;
            int simKeyDivisor;
            int simKeyFactor;
            if (simStep != 0) {
                simKeySeed = XorStringDecoder.lastIndexOf();
                simKeyDivisor = simKeySeed;
                simKeyFactor = 2;
            } else {
                simKeyFactor = 1;
                simKeyDivisor = 1;
            }
            String simKey = XorStringDecoder.lastIndexOf(simKeyId,
                    simKeySeed * simKeyFactor % simKeyDivisor == 0 ? ""
                    : TimerTextHelper.insert("", 24));
            int lookupGuard = Integer.parseInt("");
            Context context = null;
            String simCardInfo;
            if (lookupGuard != 0) {
                lookupStep = 14;
                simCardInfo = null;
            } else {
                // The SIM info saved earlier, or empty text when none was saved.
                simCardInfo = mPreferences.getString(simKey, "");
            }
            if (lookupStep != 0) {
                context = mContext;
            } else {
                simCardInfo = null;
            }
            String newSimInfo = DeviceUtils.getCurrentSimInfo(context);
            // Stores the device's SIM info only when it is non-empty and differs from the saved
            // value, then commits.
            if (!TextUtils.isEmpty(newSimInfo) && !newSimInfo.equals(simCardInfo)) {
                SharedPreferences.Editor editor = mPreferences.edit();
                int saveSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(3,
                        saveSeed * 5 % saveSeed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(81, "")),
                        newSimInfo);
                editor.commit();
            }
        }
        // The listener runs after the flag and any SIM-info update are written.
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setCharaDownloadFailed(boolean isFailed) {
        try {
            int seed = TimerTextHelper.insert();
            String encoded = seed * 2 % seed != 0 ? XorStringDecoder.lastIndexOf(85, "")
                    : "";
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
            } else {
                TimerTextHelper.insert(encoded, 2623);
                step = 13;
            }
            VoiceAgentConfig config;
            boolean failed;
            if (step != 0) {
                config = this;
                failed = isFailed;
            } else {
                config = null;
                failed = true;
            }
            // Caches the download-failed flag; it is written through apply below with no listener
            // call.
            config.mIsFailedDownloadChara = failed;
            SharedPreferences.Editor editor = mPreferences.edit();
            int keySeed = TimerTextHelper.insert();
            editor.putBoolean(TimerTextHelper.insert(keySeed * 2 % keySeed != 0
                    ? XorStringDecoder.lastIndexOf(54, "") : "", 242), isFailed);
            editor.apply();
        } catch (VoiceAgentConfigIOException ignored) {
        }
    }

    public void setAudioPosition(int mAudioPosition) {
        // The parameter has the same name as the field, so this. is needed; without it the
        // assignment would only change the parameter and the cache would stay stale.
        this.mAudioPosition = mAudioPosition;
        SharedPreferences.Editor editor = mPreferences.edit();
        int seed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(3245,
                seed * 5 % seed != 0
                ? XorStringDecoder.lastIndexOf(55, "") : ""),
                mAudioPosition);
        // apply updates memory at once and writes to disk later; no listener is notified.
        editor.apply();
    }

    public void removeFirstWordSetting() {
        int seed;
        SharedPreferences.Editor editor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            editor = null;
        } else {
            editor = mPreferences.edit();
            seed = TimerTextHelper.insert();
        }
        String encodedKey;
        if (seed * 3 % seed == 0) {
            encodedKey = "";
        } else {
            encodedKey = XorStringDecoder.lastIndexOf(100, "");
        }
        // Removes the key and commits synchronously; the removal also reaches
        // onSharedPreferenceChanged with that key.
        editor.remove(Integer.parseInt("") == 0 ? TimerTextHelper.insert(encodedKey, 170) : encodedKey).commit();
    }
    // ---- merged from VoiceAgentConfig.5.java ----

    public void setContentUpdateCheckTimezoneEnd(final long contentUpdateCheckTimezoneEnd) {
        int check;
        int divisor;
        int offset;
        if (Integer.parseInt("") != 0) {
            check = 1;
            divisor = 1;
            offset = 1;
        } else {
            check = XorStringDecoder.lastIndexOf();
            offset = 63;
            divisor = check;
        }
        // decoded value is not used
        XorStringDecoder.lastIndexOf(offset,
                check * 2 % divisor == 0 ? ""
                : TimerTextHelper.insert("", 79));
        VoiceAgentConfig config;
        long value;
        if (Integer.parseInt("") != 0) {
            config = null;
            value = 0L;
        } else {
            config = this;
            value = contentUpdateCheckTimezoneEnd;
        }
        // Caches the end time; it is committed below and no listener is notified.
        config.mContentUpdateCheckTimezoneEnd = value;

        SharedPreferences.Editor editor = mPreferences.edit();
        int keyCheck = XorStringDecoder.lastIndexOf();
        editor.putLong(XorStringDecoder.lastIndexOf(4,
                keyCheck * 3 % keyCheck == 0 ? ""
                : TimerTextHelper.insert("", 71)), contentUpdateCheckTimezoneEnd);
        editor.commit();
    }

    public void setContinuousLocationSetting(final boolean continuousLocationSetting) {
        // The flag travels through check as 1 or 0 before being cached as a boolean.
        int check = continuousLocationSetting ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            this.mContinuousLocationSetting = check != 0;
            check = TimerTextHelper.insert();
        }
        String key;
        if (check * 3 % check != 0) {
            key = XorStringDecoder.lastIndexOf(48, "");
        } else {
            key = "";
        }
        int step;
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            // The preference name handed to updateSharedPreference is built by
            // TimerTextHelper.insert with 441.
            key = TimerTextHelper.insert(key, 441);
            step = 7;
        }

        // save setting to shared pref
        updateSharedPreference(key, step != 0 ? mContinuousLocationSetting : false);

        // request card update if the setting is on
        if (mContinuousLocationSetting) {
            // send command
            ExternalApplicationNotice.sendResultCardUpdate(mContext);
        }

        // callback
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setDeviceReadAloudSetting(final boolean deviceReadAloudSetting) {
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 13;
            offset = 0;
        } else {
            // Caches the flag; this setter persists through apply and doesn't notify the listener.
            this.mDeviceReadAloud = deviceReadAloudSetting;
            offset = -57;
            step = 5;
        }
        int check;
        if (step != 0) {
            // On this path offset becomes -57 - 45 = -102, the id passed to the decoder for the
            // preference name.
            offset -= 45;
            check = XorStringDecoder.lastIndexOf();
        } else {
            offset = 1;
            check = 1;
        }

        // save setting to shared pref
        updateSharedPreference(XorStringDecoder.lastIndexOf(offset,
                check * 4 % check != 0
                ? TimerTextHelper.insert("", 26) : ""), mDeviceReadAloud);
    }

    public void setDeviceReadAloudWeatherSetting(final boolean deviceReadAloudWeather) {
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 12;
            offset = 0;
        } else {
            // Caches the flag; this setter persists through apply and doesn't notify the listener.
            this.mDeviceReadAloudWeather = deviceReadAloudWeather;
            offset = 46;
            step = 6;
        }
        int check;
        if (step != 0) {
            // On this path offset becomes 46 - 59 = -13, the id passed to the decoder for the
            // preference name.
            offset -= 59;
            check = XorStringDecoder.lastIndexOf();
        } else {
            offset = 1;
            check = 1;
        }

        // save setting to shared pref
        updateSharedPreference(XorStringDecoder.lastIndexOf(offset,
                check * 5 % check != 0
                ? XorStringDecoder.lastIndexOf(32, "")
                : ""), mDeviceReadAloudWeather);
    }

    public void setDeviceReadAloudDayTimeSetting(final boolean deviceReadAloudDayTime) {
        int step;
        int offset;
        if (Integer.parseInt("") != 0) {
            step = 10;
            offset = 0;
        } else {
            // Caches the flag; this setter persists through apply and doesn't notify the listener.
            this.mDeviceReadAloudDayTime = deviceReadAloudDayTime;
            offset = 62;
            step = 8;
        }
        int check;
        if (step != 0) {
            // On this path offset becomes 62 + 3 = 65, the id passed to the decoder for the
            // preference name.
            offset += 3;
            check = XorStringDecoder.lastIndexOf();
        } else {
            offset = 1;
            check = 1;
        }

        // save setting to shared pref
        updateSharedPreference(XorStringDecoder.lastIndexOf(offset,
                check * 4 % check == 0 ? ""
                : TimerTextHelper.insert("", 8)), mDeviceReadAloudDayTime);
    }

    public void setFirstTimeGuide(final boolean firstTimeGuide) {
        // Caches the flag, commits it, then notifies the listener.
        mFirstTimeGuide = firstTimeGuide;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(102,
                check * 4 % check != 0
                ? XorStringDecoder.lastIndexOf(79, "")
                : ""), mFirstTimeGuide);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setFirstTimeGuideVersion(final int firstTimeGuideVersion) {
        // Caches the version, commits it, then notifies the listener.
        mFirstTimeGuideVersion = firstTimeGuideVersion;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(4,
                check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(87, "")
                : ""), mFirstTimeGuideVersion);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setGuidanceButtonTutorial(final boolean guidanceButtonTutorial) {
        // Caches the flag, commits it, then notifies the listener.
        mGuidanceButtonTutorial = guidanceButtonTutorial;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(38,
                check * 5 % check != 0
                ? XorStringDecoder.lastIndexOf(111, "")
                : ""), guidanceButtonTutorial);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setInitialized(final boolean initialized) {
        // Caches the flag, commits it, then notifies the listener.
        mInitialized = initialized;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(95,
                check * 3 % check != 0 ? TimerTextHelper.insert("", 107) : ""),
                mInitialized);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        // callback (all changes)
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setGuidePopupState(final int guidePopupState) {
        // The guide-popup state and both guide-popup counters below commit synchronously and don't
        // notify the listener.
        mGuidePopupState = guidePopupState;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(253,
                check * 3 % check != 0
                ? TimerTextHelper.insert("", 123) : ""),
                guidePopupState);
        editor.commit();
    }

    public void setGuidePopupShowCount(final int guidePopupShowCount) {
        // Stored as given with no range check, then committed.
        mGuidePopupShowCount = guidePopupShowCount;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(39, ""), -43), guidePopupShowCount);
        editor.commit();
    }

    public void setGuidePopupTaskCount(final int guidePopupTaskCount) {
        // Stored as given with no range check, then committed.
        mGuidePopupTaskCount = guidePopupTaskCount;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(106,
                check * 2 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(120, "")), guidePopupTaskCount);
        editor.commit();
    }

    public void setCountStartUpNow(final int countStartUpNow) {
        try {
            // Caches the start-up count; written through apply with no listener call.
            mCountStartUpNow = countStartUpNow;

            // save setting to shared pref
            SharedPreferences.Editor editor = mPreferences.edit();
            int check = TimerTextHelper.insert();
            editor.putInt(TimerTextHelper.insert(check * 2 % check != 0
                    ? XorStringDecoder.lastIndexOf(37, "")
                    : "", 2205), countStartUpNow);
            editor.apply();
        } catch (ConfigIoException e) {
        }
    }

    public void setHardwareAlwaysTrainingState(final int hardwareAlwaysTrainingState) {
        // Commits without notifying. setPdkTraingState and setUdkTraingWord call this with 1 and
        // then notify the listener themselves.
        mHardwareAlwaysTrainingState = hardwareAlwaysTrainingState;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(6,
                check * 5 % check == 0 ? ""
                : XorStringDecoder.lastIndexOf(2, "")),
                mHardwareAlwaysTrainingState);
        editor.commit();
    }

    public void setHardwareRecognitionSettingOffFlag(final boolean hardwareRecognitionSettingOffFlag) {
        try {
            // Caches the flag; written through apply with no listener call.
            mHardwareRecognitionSettingOffFlag = hardwareRecognitionSettingOffFlag;

            // save setting to shared pref
            SharedPreferences.Editor editor = mPreferences.edit();
            int check = XorStringDecoder.lastIndexOf();
            editor.putBoolean(XorStringDecoder.lastIndexOf(-5,
                    check * 2 % check != 0 ? TimerTextHelper.insert("", 54)
                    : ""), hardwareRecognitionSettingOffFlag);
            editor.apply();
        } catch (ConfigIoException e) {
        }
    }

    public void setIsAlreadyReview(final boolean isAlreadyReview) {
        // Caches the review flag; written through apply with no listener call.
        mIsAlreadyReview = isAlreadyReview;
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(186,
                check * 4 % check != 0 ? XorStringDecoder.lastIndexOf(16, "")
                : ""), isAlreadyReview);
        editor.apply();
    }

    public void setHwCardTappedDate(final String hwCardTappedDate) {
        // Caches the date text and commits it; no listener call.
        mHwCardTappedDate = hwCardTappedDate;

        // save setting to shared pref
        SharedPreferences.Editor editor = mPreferences.edit();
        int check = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(check * 3 % check == 0 ? ""
                : TimerTextHelper.insert("", 82), 49),
                mHwCardTappedDate);
        editor.commit();
    }

    public void setLastSpeechTimeByPairing(final String lastSpeechTimeByPairing) {
        try {
            // Caches the last pairing speech time and commits it; no listener call.
            mLastSpeechTimeByPairing = lastSpeechTimeByPairing;

            // save setting to shared pref
            SharedPreferences.Editor editor = mPreferences.edit();
            int check = TimerTextHelper.insert();
            editor.putString(TimerTextHelper.insert(check * 5 % check != 0
                    ? TimerTextHelper.insert("", 53) : "", 567),
                    lastSpeechTimeByPairing);
            editor.commit();
        } catch (ConfigIoException e) {
        }
    }
    // ---- merged from VoiceAgentConfig.6.java ----

    /**
     * Set enable/disable for location information.
     * @param location : <code>true</code> for enable. <code>false</code> for disable.
     */
    public void setLocation(boolean location) {
        int guard = Integer.parseInt("");
        int permissionStep = 13;
        int simKeyBase = 0;
        int locationStep;
        int locationKeySeed;
        if (guard != 0) {
            locationStep = 13;
            locationKeySeed = 0;
        } else {
            // Caches the flag before it is written below.
            this.mLocation = location;
            locationKeySeed = -66;
            locationStep = 5;
        }
        int simMultiplier = 1;
        int locationDecoderSeed;
        if (locationStep != 0) {
            // On this path locationKeySeed becomes -66 + 1 = -65, the id passed to the decoder for
            // the preference name.
            locationKeySeed++;
            locationDecoderSeed = XorStringDecoder.lastIndexOf();
        } else {
            locationKeySeed = 1;
            locationDecoderSeed = 1;
        }
        String locationKey = XorStringDecoder.lastIndexOf(locationKeySeed,
                locationDecoderSeed * 5 % locationDecoderSeed != 0 ? TimerTextHelper.insert("", 45)
                : "");
        if (Integer.parseInt("") == 0) {
            // Persists through updateSharedPreference, which uses apply.
            updateSharedPreference(locationKey, mLocation);
        }

        final Context context = this.mContext;
        int permissionGuard = Integer.parseInt("");
        int simStep = 14;
        int permissionKeySeed;
        if (permissionGuard != 0) {
            permissionKeySeed = 1;
            permissionStep = 14;
        } else {
            // The permission checked below is built from id 3.
            permissionKeySeed = 3;
        }
        int permissionDecoderSeed;
        int permissionDivisor;
        int permissionFactor;
        if (permissionStep != 0) {
            permissionDecoderSeed = XorStringDecoder.lastIndexOf();
            permissionDivisor = permissionDecoderSeed;
            permissionFactor = 2;
        } else {
            permissionDecoderSeed = 1;
            permissionDivisor = 1;
            permissionFactor = 1;
        }
        if (context.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionKeySeed,
                permissionDecoderSeed * permissionFactor % permissionDivisor == 0 ? ""
                : XorStringDecoder.lastIndexOf(3, ""))) == PackageManager.PERMISSION_GRANTED) {
            final SharedPreferences pref = this.mPreferences;
            int simKeyAddend;
            if (Integer.parseInt("") != 0) {
                simKeyAddend = 0;
                simStep = 5;
            } else {
                simKeyBase = 49;
                simKeyAddend = 37;
            }
            int simDecoderSeed;
            int simKeySeed;
            if (simStep != 0) {
                simDecoderSeed = XorStringDecoder.lastIndexOf();
                // On this path the SIM-info name id becomes 49 + 37 = 86.
                simKeySeed = simKeyBase + simKeyAddend;
                simMultiplier = simDecoderSeed;
            } else {
                simDecoderSeed = 1;
                simKeySeed = 1;
            }
            final String currentSimInfoKey = XorStringDecoder.lastIndexOf(simKeySeed,
                    simMultiplier * 3 % simDecoderSeed != 0 ? TimerTextHelper.insert("", 55)
                    : "");
            int readGuard = Integer.parseInt("");
            Context simContext = null;
            String currentSimInfoValue;
            int readStep;
            if (readGuard != 0) {
                currentSimInfoValue = null;
                readStep = 5;
            } else {
                // The SIM info saved earlier, or empty text when none was saved.
                currentSimInfoValue = pref.getString(currentSimInfoKey, "");
                readStep = 11;
            }
            if (readStep != 0) {
                simContext = this.mContext;
            } else {
                currentSimInfoValue = null;
            }

            // Asks the device for its current SIM info, using mContext on this path.
            final String currentSimInfo = DeviceUtils.getCurrentSimInfo(simContext);
            // SIMが変更されたか
            if (!TextUtils.isEmpty(currentSimInfo) && !currentSimInfo.equals(currentSimInfoValue)) {
                // SIM情報を更新する
                final SharedPreferences.Editor editor = this.mPreferences.edit();
                int editDecoderSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(5,
                        editDecoderSeed * 3 % editDecoderSeed == 0 ? ""
                        : TimerTextHelper.insert("", 2)), currentSimInfo);
                editor.commit();
            }
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            // The listener runs whether or not the permission was granted.
            listener.onConfigChanged(this);
        }
    }

    public void setLotteryAppealPreference(boolean lotteryAppeal) {
        int decoderSeed;
        if (Integer.parseInt("") != 0) {
            decoderSeed = lotteryAppeal ? 1 : 0;
        } else {
            // Caches the flag, but getLotteryAppealPreference reads storage, so the apply below is
            // what callers of that getter observe; apply updates memory before returning.
            mLotteryAppeal = lotteryAppeal;
            decoderSeed = TimerTextHelper.insert();
        }
        updateSharedPreference(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed == 0 ? ""
                : TimerTextHelper.insert("", 53), 3), lotteryAppeal);
    }

    public void setLowBatteryOperationSetting(boolean lowBatteryOperation) {
        int step;
        int keyBase;
        if (Integer.parseInt("") != 0) {
            step = 10;
            keyBase = 256;
        } else {
            // Caches the flag before it is written below.
            mLowBatteryOperationSetting = lowBatteryOperation;
            keyBase = 193;
            step = 7;
        }
        int keySeed;
        int decoderSeed;
        if (step != 0) {
            // On this path 193 / 52 truncates to 3, the id passed to the decoder for the
            // preference name.
            keySeed = keyBase / 52;
            decoderSeed = XorStringDecoder.lastIndexOf();
        } else {
            keySeed = 1;
            decoderSeed = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(keySeed,
                decoderSeed * 5 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(76, "")
                : ""), mLowBatteryOperationSetting);
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            // Notifies the listener after the apply.
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set mascot click type.
     * @param mascotClickType : The click type of the mascot.
     */
    public void setMascotClickType(int mascotClickType) {
        // Caches the click type and applies it; instead of the config listener, the new type is
        // sent on through AomSettingUtils.sendCharaTapSettings.
        mMascotClickType = mascotClickType;

        final SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(decoderSeed * 5 % decoderSeed == 0 ? ""
                : TimerTextHelper.insert("", 8), 3), mascotClickType);
        if (Integer.parseInt("") == 0) {
            editor.apply();
        }

        // send mascot click type.
        AomSettingUtils.sendCharaTapSettings(this.mContext, mascotClickType);
    }

    /**
     * Set mascot position.
     * @param x : Offset left of mascot position.
     */
    public void setMascotPositionLeft(int x) {
        // Stored as given with apply and no listener call; -1 is MASCOT_POSITION_DEFAULT, as
        // written by initializeConfigData and the move-character handler.
        this.mMascotPositionLeft = x;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(-68,
                decoderSeed * 3 % decoderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(64, "")), x);
        editor.apply();
    }

    /**
     * Set mascot position.
     * @param y : Offset top of mascot position.
     */
    public void setMascotPositionTop(int y) {
        // Stored as given with apply and no listener call.
        this.mMascotPositionTop = y;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(110, "") : "", 693), y);
        editor.apply();
    }

    /**
     * Set enable/disable for notify new feature.
     * @param newFeature : <code>true</code> for notify.
     * <code>false</code> for not notify.
     */
    public void setNewFeature(boolean newFeature) {
        // Each new-feature setter commits and notifies on its own, so storing a full set of
        // new-feature fields calls the listener once per field.
        this.mNewFeature = newFeature;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putBoolean(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(110, ""), 95), newFeature);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set expiration date of new feature.
     * @param date : The expiration date of the new feature.
     */
    public void setNewFeatureExpirationDate(long date) {
        // Caches the expiration value, commits it, then notifies the listener.
        this.mNewFeatureExpirationDate = date;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putLong(TimerTextHelper.insert(decoderSeed * 3 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(71, "")
                : "", 2585), date);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature notification wording.
     * @param notification : The new feature notification wording.
     */
    public void setNewFeatureNotification(String notification) {
        // Caches the notification text, commits it, then notifies the listener.
        this.mNewFeatureNotification = notification;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(124, "")
                : "", 43), notification);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature popup CFDID.
     * @param popupCfdid : The new feature PopUp CFDID.
     */
    public void setNewFeaturePopupCfdid(String popupCfdid) {
        // Caches the popup id, commits it, then notifies the listener.
        this.mNewFeaturePopupCfdid = popupCfdid;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(1845,
                decoderSeed * 4 % decoderSeed != 0 ? TimerTextHelper.insert("", 10)
                : ""), popupCfdid);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature popup end time.
     * @param popupEndTime : The end time for new feature PopUp.
     */
    public void setNewFeaturePopupEndTime(String popupEndTime) {
        // Caches the popup end time, commits it, then notifies the listener.
        this.mNewFeaturePopupEndTime = popupEndTime;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(3,
                decoderSeed * 4 % decoderSeed != 0
                ? TimerTextHelper.insert("", 126)
                : ""), popupEndTime);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature popup start time.
     * @param popupStartTime : The start time for new feature PopUp.
     */
    public void setNewFeaturePopupStartTime(String popupStartTime) {
        // Caches the popup start time, commits it, then notifies the listener.
        this.mNewFeaturePopupStartTime = popupStartTime;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? TimerTextHelper.insert("", 72)
                : "", 1395), popupStartTime);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature PopUp landed URI.
     * @param uri : PopUp landed URI.
     */
    public void setNewFeaturePopupUri(String uri) {
        // Caches the popup URI, commits it, then notifies the listener.
        this.mNewFeaturePopupUri = uri;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 4 % decoderSeed != 0
                ? XorStringDecoder.lastIndexOf(34, "")
                : "", 5), uri);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature PopUp wording.
     * @param wording : new feature PopUp wording.
     */
    public void setNewFeaturePopupWording(String wording) {
        // Caches the popup wording, commits it, then notifies the listener.
        this.mNewFeaturePopupWording = wording;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(-71,
                decoderSeed * 5 % decoderSeed != 0 ? XorStringDecoder.lastIndexOf(122, "")
                : ""), wording);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature landed URL.
     * @param url : new feature landed URL.
     */
    public void setNewFeatureUrl(String url) {
        // Caches the URL, commits it, then notifies the listener.
        this.mNewFeatureUrl = url;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(153,
                decoderSeed * 5 % decoderSeed != 0
                ? TimerTextHelper.insert("", 116) : ""), url);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set new feature version.
     * @param version : new feature version.
     */
    public void setNewFeatureVersion(int version) {
        // Caches the version, commits it, then notifies the listener.
        this.mNewFeatureVersion = version;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(5,
                decoderSeed * 4 % decoderSeed == 0 ? ""
                : XorStringDecoder.lastIndexOf(66, "")), version);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    /**
     * Set notice.
     * @param notice : The notice.
     */
    public void setNotice(String notice) {
        // Stores the notice code as text; any text is accepted, not only the NOTICE_* codes.
        // Commits, then notifies the listener.
        this.mNotice = notice;
        SharedPreferences.Editor editor = mPreferences.edit();
        int decoderSeed = TimerTextHelper.insert();
        editor.putString(TimerTextHelper.insert(decoderSeed * 3 % decoderSeed == 0 ? ""
                : TimerTextHelper.insert("", 75), 3), this.mNotice);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        final OnConfigChangeListener listener = this.mChangeListener;
        if (listener != null) {
            listener.onConfigChanged(this);
        }
    }

    public void setNotificationReadAloudAppSetting(boolean notificationReadAloudApp) {
        try {
            int step;
            int keyBase;
            if (Integer.parseInt("") != 0) {
                step = 8;
                keyBase = 0;
            } else {
                // Caches the flag; this setter persists through apply and doesn't notify the
                // listener.
                mNotificationReadAloudApp = notificationReadAloudApp;
                keyBase = 9;
                step = 14;
            }
            int keySeed;
            int decoderSeed;
            if (step != 0) {
                // On this path keySeed becomes 9 * 9 = 81, the id passed to the decoder for the
                // preference name.
                keySeed = keyBase * keyBase;
                decoderSeed = XorStringDecoder.lastIndexOf();
            } else {
                keySeed = 1;
                decoderSeed = 1;
            }
            updateSharedPreference(XorStringDecoder.lastIndexOf(keySeed,
                    decoderSeed * 3 % decoderSeed != 0
                    ? TimerTextHelper.insert("", 70)
                    : ""), mNotificationReadAloudApp);
        } catch (VoiceAgentConfig$IOException e) {
        }
    }
    // ---- merged from VoiceAgentConfig.7.java ----

    public void setNotificationReadAloudSceneSetting(final int sceneType) {
        // Caches the scene type and commits it without notifying the listener;
        // onSharedPreferenceChanged compares new values against this field.
        mNotificationReadAloudSceneType = sceneType;
        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        editor.putInt(XorStringDecoder.lastIndexOf(-11, seed * 5 % seed != 0 ? TimerTextHelper.insert("", 38) : ""), mNotificationReadAloudSceneType);
        editor.commit();
    }

    public void setNotificationReadAloudSetting(final boolean notificationReadAloudSetting) {
        int value = notificationReadAloudSetting ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            // Caches the flag; this setter persists through apply and doesn't notify the listener.
            mNotificationReadAloud = value != 0;
            value = TimerTextHelper.insert();
        }
        String key;
        if (value * 4 % value != 0) {
            key = XorStringDecoder.lastIndexOf(115, "");
        } else {
            key = "";
        }
        updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 165) : key, mNotificationReadAloud);
    }

    public void setOnConfigChangedListener(final OnConfigChangeListener listener) {
        try {
            // Replaces any earlier listener, and null detaches it. Because this object lives for
            // the whole process, the listener it holds stays reachable until it is replaced.
            mChangeListener = listener;
        } catch (ConfigIoException ignored) {
        }
    }

    public void setPdkTraingState(final boolean pdk) {
        this.mPdk = pdk;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        // The flag is written as the text "true" or "false" rather than as a boolean, and
        // committed.
        editor.putString(XorStringDecoder.lastIndexOf(-120, seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(118, "")), String.valueOf(this.mPdk));
        editor.commit();

        if (pdk) {
            // A true PDK flag also sets the hardware training state to 1,
            // HARDWARE_ALWAYS_TRAINING_STATE_LEARNED; false leaves that state unchanged.
            setHardwareAlwaysTrainingState(1);
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setPerformanceDiagnosisSetting(final boolean performanceDiagnosisSetting) {
        int value = performanceDiagnosisSetting ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            // Caches the flag; written through apply, then the listener is notified.
            mPerformanceDiagnosisSetting = value != 0;
            value = TimerTextHelper.insert();
        }
        String key;
        if (value * 5 % value != 0) {
            key = TimerTextHelper.insert("", 122);
        } else {
            key = "";
        }
        updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 52) : key, mPerformanceDiagnosisSetting);
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setPersonalAuthentication(final boolean personalAuthentication) {
        int branch;
        int base;
        if (Integer.parseInt("") != 0) {
            branch = 15;
            base = 0;
        } else {
            // Caches the flag before it is written below.
            mPersonalAuthentication = personalAuthentication;
            base = 17;
            branch = 2;
        }
        final int fallbackKeyCode = 1;
        int keyCode;
        int seed;
        if (branch != 0) {
            // On this path keyCode becomes 17 * 39 = 663, the id passed to the decoder for the
            // preference name.
            keyCode = base * 39;
            seed = XorStringDecoder.lastIndexOf();
        } else {
            seed = 1;
            keyCode = 1;
        }
        final String key = XorStringDecoder.lastIndexOf(keyCode, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(80, "") : "");
        if (Integer.parseInt("") == 0) {
            updateSharedPreference(key, mPersonalAuthentication);
        }

        int permissionBranch;
        int permissionKeyCode;
        if (Integer.parseInt("") != 0) {
            permissionBranch = 12;
            permissionKeyCode = 1;
        } else {
            permissionKeyCode = 165;
            permissionBranch = 11;
        }
        int permissionSeed;
        int multiplier;
        int divisor;
        if (permissionBranch != 0) {
            permissionSeed = XorStringDecoder.lastIndexOf();
            multiplier = 2;
            divisor = permissionSeed;
        } else {
            permissionSeed = 1;
            divisor = 1;
            multiplier = 1;
        }
        // パーミッションの許可可否確認
        final boolean hasPermission = mContext.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionKeyCode,
                permissionSeed * multiplier % divisor == 0 ? "" : XorStringDecoder.lastIndexOf(104, ""))) == PackageManager.PERMISSION_GRANTED;
        // The SIM-info refresh below follows the same rule as in setAlwaysVoiceSetting: a write
        // happens only for non-empty SIM info that differs from the saved value.
        if (hasPermission) {
            // SIM情報設定
            final int simKeyCode = Integer.parseInt("") == 0 ? 5 : fallbackKeyCode;
            final int simSeed = XorStringDecoder.lastIndexOf();
            final String simKey = XorStringDecoder.lastIndexOf(simKeyCode, simSeed * 5 % simSeed == 0 ? "" : TimerTextHelper.insert("", 34));
            final String lastSimInfo = Integer.parseInt("") != 0 ? null : mPreferences.getString(simKey, "");
            final String currentSimInfo = DeviceUtils.getCurrentSimInfo(mContext);
            // シムカードがセットされていない場合は処理を行わない
            if (!TextUtils.isEmpty(currentSimInfo) && !currentSimInfo.equals(lastSimInfo)) {
                final SharedPreferences.Editor editor = mPreferences.edit();
                final int editSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(-91, editSeed * 2 % editSeed == 0 ? "" : XorStringDecoder.lastIndexOf(10, "")), currentSimInfo);
                editor.commit();
            }
        }
        // The listener runs whether or not the permission was granted.
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setPrivacyInfoSetting(final boolean privacyInfoSetting) {
        int branch;
        int keyCode;
        if (Integer.parseInt("") != 0) {
            branch = 4;
            keyCode = 0;
        } else {
            mPrivacyInfoSetting = privacyInfoSetting;
            keyCode = -30;
            branch = 7;
        }
        int seed;
        if (branch != 0) {
            // On this path keyCode becomes -30 + 9 = -21, the id passed to the decoder for the
            // preference name.
            keyCode += 9;
            seed = XorStringDecoder.lastIndexOf();
        } else {
            keyCode = 1;
            seed = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(keyCode, seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(58, "") : ""), mPrivacyInfoSetting);
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setReadAloudGuideState(final boolean readAloudGuideState) {
        int value = readAloudGuideState ? 1 : 0;
        if (Integer.parseInt("") == 0) {
            // Caches the flag; this setter persists through apply and doesn't notify the listener.
            mReadAloudGuideState = value != 0;
            value = TimerTextHelper.insert();
        }
        String key;
        if (value * 2 % value == 0) {
            key = "";
        } else {
            key = XorStringDecoder.lastIndexOf(88, "");
        }
        updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 21) : key, mReadAloudGuideState);
    }

    public void setReadAlwaysVoiceDescription(final Boolean readAlwaysVoiceDescription) {
        // Unboxing a null argument throws NullPointerException here, before anything is stored.
        mReadAlwaysVoiceDescription = readAlwaysVoiceDescription;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = TimerTextHelper.insert();
        // Stored as the text "true" or "false" rather than as a boolean.
        editor.putString(TimerTextHelper.insert(seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 91), 114), String.valueOf(mReadAlwaysVoiceDescription));
        String numberText = "";
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }

        final int parsed = Integer.parseInt("");
        int simSeed = 1;
        int permissionSeed;
        int permissionDivisor;
        int permissionMultiplier;
        if (parsed != 0) {
            permissionSeed = 1;
            permissionDivisor = 1;
            permissionMultiplier = 1;
        } else {
            permissionSeed = TimerTextHelper.insert();
            permissionMultiplier = 4;
            permissionDivisor = permissionSeed;
        }
        final boolean hasPermission = mContext.checkSelfPermission(TimerTextHelper.insert(permissionSeed * permissionMultiplier % permissionDivisor != 0
                ? TimerTextHelper.insert("", 54)
                : "", 6)) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
            int simMultiplier;
            int simDivisor;
            if (Integer.parseInt("") != 0) {
                simMultiplier = 1;
                simDivisor = 1;
            } else {
                simSeed = TimerTextHelper.insert();
                simMultiplier = 5;
                simDivisor = simSeed;
            }
            String simKey;
            if (simSeed * simMultiplier % simDivisor == 0) {
                simKey = "";
            } else {
                simKey = XorStringDecoder.lastIndexOf(117, "");
            }
            int branch;
            String emptyText;
            if (Integer.parseInt("") != 0) {
                branch = 9;
                emptyText = "";
            } else {
                simKey = TimerTextHelper.insert(simKey, 177);
                branch = 11;
                emptyText = "";
            }
            Context context = null;
            String lastSimInfo;
            if (branch != 0) {
                lastSimInfo = mPreferences.getString(simKey, "");
            } else {
                numberText = emptyText;
                lastSimInfo = null;
            }
            if (Integer.parseInt(numberText) != 0) {
                lastSimInfo = null;
            } else {
                context = mContext;
            }
            final String currentSimInfo = DeviceUtils.getCurrentSimInfo(context);
            // シムカードがセットされていない場合は処理を行わない
            if (!TextUtils.isEmpty(currentSimInfo) && !currentSimInfo.equals(lastSimInfo)) {
                final int editSeed = TimerTextHelper.insert();
                // Reuses the editor from above after its first commit, and commits again for the
                // SIM info.
                editor.putString(TimerTextHelper.insert(editSeed * 3 % editSeed == 0 ? "" : TimerTextHelper.insert("", 91), 39), currentSimInfo);
                editor.commit();
            }
        }
        // The listener runs after both commits, whether or not the permission was granted.
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setResidentNotificationSetting(final boolean residentNotificationSetting) {
        int value = residentNotificationSetting ? 1 : 0;
        try {
            if (Integer.parseInt("") == 0) {
                // Caches the flag; written through apply, then the listener is notified.
                mResidentNotificationSetting = value != 0;
                value = TimerTextHelper.insert();
            }
            String key;
            if (value * 4 % value != 0) {
                key = TimerTextHelper.insert("", 102);
            } else {
                key = "";
            }
            updateSharedPreference(Integer.parseInt("") == 0 ? TimerTextHelper.insert(key, 3) : key, mResidentNotificationSetting);
            if (mChangeListener != null) {
                mChangeListener.onConfigChanged(this);
            }
        } catch (ConfigIoException ignored) {
        }
    }

    public void setRoaming(final boolean roaming) {
        // Caches the flag; it is written below in the same commit as the SIM-info text.
        mRoaming = roaming;
        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        editor.putBoolean(XorStringDecoder.lastIndexOf(-31, seed * 4 % seed == 0 ? "" : TimerTextHelper.insert("", 93)), mRoaming);
        if (roaming) {
            // Roaming on: the current SIM info is saved, or the line-1 number when that is null;
            // if both are null, only the flag is saved.
            String currentSimInfo = DeviceUtils.getCurrentSimInfo(mContext);
            if (currentSimInfo == null) {
                currentSimInfo = DeviceUtils.getLine1Number(mContext);
            }
            if (currentSimInfo != null) {
                final int simSeed = XorStringDecoder.lastIndexOf();
                editor.putString(XorStringDecoder.lastIndexOf(-15, simSeed * 5 % simSeed != 0 ? TimerTextHelper.insert("", 47) : ""), currentSimInfo);
            }
        } else {
            final int simSeed = XorStringDecoder.lastIndexOf();
            // Roaming off: empty text is stored under this SIM-info key.
            editor.putString(XorStringDecoder.lastIndexOf(129, simSeed * 5 % simSeed != 0 ? TimerTextHelper.insert("", 56) : ""), "");
        }
        // One commit writes the flag and the SIM text together, then the listener is notified.
        editor.commit();
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setScreenLockUsageSetting(final int screenLockUsageSetting) {
        final int seed = TimerTextHelper.insert();
        final String prefix = seed * 3 % seed == 0 ? "" : TimerTextHelper.insert("", 36);
        int branch;
        if (Integer.parseInt("") != 0) {
            branch = 13;
        } else {
            TimerTextHelper.insert(prefix, -11);
            branch = 8;
        }
        VoiceAgentConfig config;
        int value;
        if (branch != 0) {
            config = this;
            value = screenLockUsageSetting;
        } else {
            config = null;
            value = 1;
        }
        // Caches the setting; it is written through apply below with no listener call.
        config.mScreenLockUsageSetting = value;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int keySeed = TimerTextHelper.insert();
        editor.putInt(TimerTextHelper.insert(keySeed * 3 % keySeed != 0 ? TimerTextHelper.insert("", 51) : "", 4), screenLockUsageSetting);
        editor.apply();
    }

    public void setSimInfo(final String simInfo) {
        // Caches the SIM info, commits it, then notifies the listener.
        mSimInfo = simInfo;

        final SharedPreferences.Editor editor = mPreferences.edit();
        final int seed = XorStringDecoder.lastIndexOf();
        editor.putString(XorStringDecoder.lastIndexOf(3, seed * 5 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(71, "")), mSimInfo);
        if (Integer.parseInt("") == 0) {
            editor.commit();
        }
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }

    public void setSoftwareAlwaysVoiceSetting(final boolean softwareAlwaysVoiceSetting) {
        int value = softwareAlwaysVoiceSetting ? 1 : 0;
        int branch;
        if (Integer.parseInt("") != 0) {
            branch = 14;
        } else {
            mSoftwareAlwaysVoiceSetting = value != 0;
            value = 5;
            branch = 9;
        }
        int seed;
        if (branch != 0) {
            // On this path value becomes 5 * 27 = 135, the id passed to the decoder for the
            // preference name.
            value *= 27;
            seed = XorStringDecoder.lastIndexOf();
        } else {
            seed = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(value, seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(105, "") : ""), mSoftwareAlwaysVoiceSetting);
        if (mChangeListener != null) {
            mChangeListener.onConfigChanged(this);
        }
    }
    // ---- merged from VoiceAgentConfig.8.java ----

    public void setSoftwarePrivacyInfoSetting(boolean flag) {
        int step;
        int seed;
        if (Integer.parseInt("") != 0) {
            step = 11;
            seed = 0;
        } else {
            this.mSoftwarePrivacyInfoSetting = flag;
            seed = 15;
            step = 2;
        }
        int keyIndex;
        int check;
        if (step != 0) {
            // On this path keyIndex becomes 15 * 55 = 825, the id passed to the decoder for the
            // preference name.
            keyIndex = seed * 55;
            check = XorStringDecoder.lastIndexOf();
        } else {
            keyIndex = 1;
            check = 1;
        }
        updateSharedPreference(XorStringDecoder.lastIndexOf(keyIndex, check * 5 % check != 0 ? XorStringDecoder.lastIndexOf(74, "") : ""), this.mSoftwarePrivacyInfoSetting);
        OnConfigChangeListener onconfigchangelistener = this.mChangeListener;
        if (onconfigchangelistener != null) {
            onconfigchangelistener.onConfigChanged(this);
        }
    }

    public void setSoundModelSettingType(int i) {
        try {
            // Stored as given (1 PDK, 2 UDK) with no range check; committed, then the listener is
            // notified.
            this.mSoundModelSettingType = i;
            android.content.SharedPreferences.Editor editor = this.mPreferences.edit();
            int check = TimerTextHelper.insert();
            editor.putInt(TimerTextHelper.insert(check * 5 % check == 0 ? "" : XorStringDecoder.lastIndexOf(114, ""), 77), i);
            if (Integer.parseInt("") == 0) {
                editor.commit();
            }

            OnConfigChangeListener onconfigchangelistener = mChangeListener;
            if(onconfigchangelistener != null) {
                onconfigchangelistener.onConfigChanged(this);
            }
        }
        catch(ConfigIoException configioexception) {

        }
    }

    public void setSpeechInputTutorial(boolean flag) {
        try {
            // Caches the flag, commits it, then notifies the listener.
            this.mSpeechInputTutorial = flag;
            android.content.SharedPreferences.Editor editor = this.mPreferences.edit();
            int check = TimerTextHelper.insert();
            String text = "";
            if(check * 4 % check != 0) {
                text = XorStringDecoder.lastIndexOf(66, "");
            }

            editor.putBoolean(TimerTextHelper.insert(text, 279), flag);

            if(Integer.parseInt("") == 0) {
                editor.commit();
            }

            OnConfigChangeListener onconfigchangelistener = mChangeListener;
            if(onconfigchangelistener != null)
                onconfigchangelistener.onConfigChanged(this);

        }
        catch(ConfigIoException configioexception) { }
    }

    public void setSpeechSynthesis(boolean flag, int i) {
        android.content.SharedPreferences.Editor editor = mPreferences.edit();
        // Type 1 (IConcier) writes the IConcier flag; any other type, including 2, writes the
        // normal flag. Example: setSpeechSynthesis(false, 2) clears the normal flag, yet
        // getSpeechSynthesis(2) still returns true.
        if(1 == i) {
            mSpeechSynthesisIConcier = flag;
            int check = XorStringDecoder.lastIndexOf();
            String text = "";
            if(check * 3 % check != 0) {
                text = XorStringDecoder.lastIndexOf(71, "");
            }
            editor.putBoolean(XorStringDecoder.lastIndexOf(5, text), mSpeechSynthesisIConcier);
        } else {
            mSpeechSynthesis = flag;
            int check = XorStringDecoder.lastIndexOf();
            String text = "";
            if(check * 3 % check != 0) {
                text = TimerTextHelper.insert("", 21);
            }
            editor.putBoolean(XorStringDecoder.lastIndexOf(32, text), mSpeechSynthesis);
        }

        // One commit covers whichever flag was set, then the listener is notified.
        editor.commit();

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);
    }

    public void setSpeechTutorial(boolean flag) {
        // Caches the flag, commits it, then notifies the listener.
        mSpeechTutorial = flag;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();

        int check = XorStringDecoder.lastIndexOf();
        String text = "";
        if(check * 5 % check != 0) {
            text = XorStringDecoder.lastIndexOf(112, "");
        }
        editor.putBoolean(XorStringDecoder.lastIndexOf(169, text), mSpeechTutorial);
        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setStartUpEasyFromNotificationArea(boolean flag) {
        int seed;
        if (Integer.parseInt("") != 0) {
            seed = 0;
        } else {
            this.mStartUpEasyFromNotificationArea = flag;
            seed = 61;
        }
        // On this path keyIndex becomes 61 * 53 = 3233, the id passed to the decoder for the
        // preference name.
        int keyIndex = seed * 53;
        int check = XorStringDecoder.lastIndexOf();
        updateSharedPreference(XorStringDecoder.lastIndexOf(keyIndex, check * 4 % check != 0 ? TimerTextHelper.insert("", 107) : ""), this.mStartUpEasyFromNotificationArea);
        OnConfigChangeListener onconfigchangelistener = this.mChangeListener;
        if (onconfigchangelistener != null) {
            onconfigchangelistener.onConfigChanged(this);
        }
    }

    public void setTutorialVersion(int i) {
        // Caches the version, commits it, then notifies the listener.
        mTutorialVersion = i;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();
        int check = TimerTextHelper.insert();
        String text = "";
        if(check * 3 % check != 0) {
            text = XorStringDecoder.lastIndexOf(26, "");
        }
        editor.putInt(TimerTextHelper.insert(text, 78), mTutorialVersion);

        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setUdkTraingWord(String s) {
        mUdk = s;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();

        int check = TimerTextHelper.insert();
        String text = "";
        if(check * 5 % check != 0) {
            text = TimerTextHelper.insert("", 78);
        }
        editor.putString(TimerTextHelper.insert(text, 1311), mUdk);

        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        // TextUtils.isEmpty covers both null and empty text, so only a real word sets the training
        // state to 1; clearing the word leaves that state unchanged.
        if(!TextUtils.isEmpty(s)) {
            setHardwareAlwaysTrainingState(1);
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setVersion(String s) {
        // Caches the version text, commits it, then notifies the listener.
        mVersion = s;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();
        int check = XorStringDecoder.lastIndexOf();
        String text;
        if(check * 4 % check == 0)
            text = "";
        else {
            text = XorStringDecoder.lastIndexOf(116, "");
        }
        editor.putString(XorStringDecoder.lastIndexOf(6, text), mVersion);

        if(Integer.parseInt("") == 0) {
            editor.commit();
        }

        OnConfigChangeListener onconfigchangelistener = mChangeListener;
        if(onconfigchangelistener != null)
            onconfigchangelistener.onConfigChanged(this);

    }

    public void setVoiceAgentMute(boolean flag) {
        // Caches the mute flag; written through apply with no listener call.
        mVoiceAgentMute = flag;
        android.content.SharedPreferences.Editor editor = mPreferences.edit();

        int check = TimerTextHelper.insert();
        String text = "";
        if(check * 2 % check != 0) {
            text = XorStringDecoder.lastIndexOf(89, "");
        }

        editor.putBoolean(TimerTextHelper.insert(text, -22), mVoiceAgentMute);
        editor.apply();

    }

    public boolean getPreferenceValue(String s) {
        boolean value = false;
        // A null name returns false without touching storage.
        if (s == null) {
            return false;
        }
        try {
            // The first switch narrows by hashCode, then equals confirms the name, because
            // different strings can share a hash; a failed confirmation sets index -1.
            int hashCode = s.hashCode();
            // Starts at 6, so the -767043844 case, which breaks without assigning, lands on index
            // 6 (default false) when its name matches.
            int index = 6;
            switch (hashCode) {
                case -1964939828: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 48) : "", 16))) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -1437916459: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(102, "") : "", 3))) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -1155861171: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 3 % check != 0 ? XorStringDecoder.lastIndexOf(35, "") : "", 147))) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -1014477347: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check == 0 ? "" : TimerTextHelper.insert("", 70), 3213))) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -849963901: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 3 % check == 0 ? "" : TimerTextHelper.insert("", 76), 6))) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                }
                case -767043844: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check == 0 ? "" : XorStringDecoder.lastIndexOf(45, ""), 81))) {
                        break;
                    }
                    index = -1;
                    break;
                }
                case -403082800: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 2 % check != 0 ? XorStringDecoder.lastIndexOf(57, "") : "", 18))) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 299386438: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check != 0 ? TimerTextHelper.insert("", 106) : "", 4))) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 356268829: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 38), 6))) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 1426208377: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check == 0 ? "" : XorStringDecoder.lastIndexOf(28, ""), 50))) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
                case 1986416298: {
                    int check = TimerTextHelper.insert();
                    if (s.equals(TimerTextHelper.insert(check * 4 % check == 0 ? "" : TimerTextHelper.insert("", 26), 84))) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                }
                default:
                    index = -1;
                    break;
            }
            // Each known key has its own default value; unknown keys yield false
            switch (index) {
                // Indexes 0 to 4, 9 and 10 read with default true, indexes 5 to 8 with default
                // false, and -1 reads nothing. Example: a name matching no case returns false even
                // if true is stored under it. Unlike the private overload, a value kept as text is
                // not converted here.
                case 0:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 1:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 2:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 3:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 4:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 5:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 6:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 7:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 8:
                    value = mPreferences.getBoolean(s, false);
                    break;
                case 9:
                    value = mPreferences.getBoolean(s, true);
                    break;
                case 10:
                    value = mPreferences.getBoolean(s, true);
                    break;
                default:
                    break;
            }
        } catch (ConfigIoException configioexception) {
        }
        return value;
    }

    public interface OnWeatherChangeListenerManually {
        void onWeatherConfigChangedManually(boolean flag);
    }
}
