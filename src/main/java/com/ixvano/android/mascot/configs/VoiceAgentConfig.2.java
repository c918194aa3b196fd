package com.ixvano.android.mascot.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.aom.homeinfo.TrustedHomeInformations;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.utils.app.AppUtils;
import com.ixvano.android.mascot.utils.device.DeviceUtils;
import com.ixvano.android.mascot.utils.permission.PermissionUtils;
import com.ixvano.android.mascot.utils.usagestatus.UsageStatusUtils;
import com.ixvano.android.mascot.utils.voiceassist.VoiceAssistUtils;

/**
 * <p>
 * アプリの設定値の保持,更新を行う
 * </p>
 */
public final class VoiceAgentConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 自インスタンス.
     */
    private static VoiceAgentConfig sVoiceAgentConfig;

    /**
     * 音声読み上げサービス設定.
     */
    private boolean mDeviceReadAloud;
    /**
     * 音声読み上げサービス 日時設定.
     */
    private boolean mDeviceReadAloudDayTime;
    /**
     * 音声読み上げサービス 天気設定.
     */
    private boolean mDeviceReadAloudWeather;
    /**
     * 音声合成設定.
     */
    private boolean mSpeechSynthesis;
    /**
     * 音声合成設定(iコンシェル).
     */
    private boolean mSpeechSynthesisIConcier;
    /**
     * 音声アシスト ソフトウェア常時音声設定.
     */
    private boolean mSoftwareAlwaysVoiceSetting;
    /**
     * 音声アシスト 常時音声設定.
     */
    private boolean mAlwaysVoiceSetting;
    /**
     * 音声アシスト アプリチュートリアル済フラグ.
     */
    private boolean mFirstTimeGuide;
    /**
     * 音声アシスト アプリチュートリアルバージョン情報.
     */
    private int mFirstTimeGuideVersion;
    /**
     * 音声アシスト 音声入力チュートリアル済みフラグ.
     */
    private boolean mSpeechInputTutorial;
    /**
     * 音声アシスト 音声読み上げチュートリアル済みフラグ.
     */
    private boolean mSpeechTutorial;
    /**
     * 音声アシスト ガイダンスボタンのチュートリアル済みフラグ.
     */
    private boolean mGuidanceButtonTutorial;

    /**
     * 通知文字読み上げ設定.
     */
    private boolean mNotificationReadAloud;
    /**
     * 通知読み上げアプリ指定設定.
     */
    private boolean mNotificationReadAloudApp;

    /**
     * 読み上げオーディオパス.
     */
    private int mAudioPosition;
    /**
     * マスコットの位置(左).
     */
    private int mMascotPositionLeft;
    /**
     * マスコットの位置(上).
     */
    private int mMascotPositionTop;
    /**
     * マスコットのクリック種別(タップ、ドラッグ).
     */
    private int mMascotClickType;

    /**
     * 常駐通知表示設定.
     */
    private boolean mResidentNotificationSetting;

    /**
     * 常駐通知から起動時のモード.
     */
    private boolean mStartUpEasyFromNotificationArea;

    /**
     * プライバシー情報設定.
     */
    private boolean mPrivacyInfoSetting;
    /**
     * プライバシー情報設定(ソフトウェア).
     */
    private boolean mSoftwarePrivacyInfoSetting;

    /**
     * 本人認証設定.
     */
    private boolean mPersonalAuthentication;
    /**
     * 性能診断の設定フラグ.
     */
    private boolean mPerformanceDiagnosisSetting;
    /**
     * 連続測位設定.
     */
    private boolean mContinuousLocationSetting;
    /**
     * 低バッテリー動作設定.
     */
    private boolean mLowBatteryOperationSetting;
    /**
     * 初回起動時の同意状態.
     */
    private boolean mAgreement;
    /**
     * 初回起動時の同意のバージョン.
     */
    private int mAgreementVersion;
    /**
     * 初期化済みフラグ.
     */
    private boolean mInitialized;
    /**
     * 現在のアプリバージョン.
     */
    private String mVersion;

    /**
     * アップデート情報のURL.
     */
    private String mNewFeatureUrl;
    /**
     * アップデートの通知.
     */
    private String mNewFeatureNotification;
    /**
     * アップデートのバージョン.
     */
    private int mNewFeatureVersion;
    /**
     * アップデート通知の有無.
     */
    private boolean mNewFeature;

    /**
     * アップデートのポップアップメッセージ.
     */
    private String mNewFeaturePopupWording;

    /**
     * アップデートのポップアップ遷移先URI.
     */
    private String mNewFeaturePopupUri;

    /**
     * アップデートのポップアップ表示開始時間.
     */
    private String mNewFeaturePopupStartTime;

    /**
     * アップデートのポップアップ表示終了時間.
     */
    private String mNewFeaturePopupEndTime;

    /**
     * 機能通知の有効期限情報.
     */
    private long mNewFeatureExpirationDate;

    /**
     * アップデートのポップアップConfigID.
     */
    private String mNewFeaturePopupCfdid;

    /**
     * 通知文.
     */
    private String mNotice;
    /**
     * チュートリアルバージョン情報.
     */
    private int mTutorialVersion;

    /**
     * charaデータのダウンロードに失敗したか.
     */
    private boolean mIsFailedDownloadChara;

    /**
     * レビュー済みフラグ.
     */
    private boolean mIsAlreadyReview;

    /**
     * 音声操作ボタン起動．
     */
    private boolean mAutomaticExecution;

    /**
     * トレーニング後画面案内．
     */
    private boolean mReadAlwaysVoiceDescription;

    /**
     * PDKトレーニング状態.
     */
    private boolean mPdk;

    /**
     * 不要な設定が入ったトレーニングフラグ(正常動作が実行されるように不要な設定を変更するためのフラグです。)
     */
    private boolean mHardwareRecognitionSettingOffFlag = false;

    /**
     * ハードウェア常時認識のトレーニング状態.
     */
    private int mHardwareAlwaysTrainingState;

    /**
     * ガイダンスポップアップ表示中状態.
     */
    private int mGuidePopupState;
    /**
     * ガイダンスポップアップタップ回数.
     */
    private int mGuidePopupShowCount;
    /**
     * ガイダンスポップアップタスク回数.
     */
    private int mGuidePopupTaskCount;

    /**
     * アプリ復帰後タップを促す通知（HWカードタップ後の通知）タップ日.
     */
    private String mHwCardTappedDate;

    /**
     * 回線情報.
     */
    private String mSimInfo;
    /**
     * ローミング判定.
     */
    private boolean mRoaming;
    /**
     * 強制終了した後に次に起動される時に用いる、音声操作のユースケース
     * (画面表示、通常読み上げ、エラー読み上げなど).
     */
    private int mAssistNextShowStatus;
    /**
     * 前回起動時にバックグラウンド実行許可したか否か.
     */
    private boolean mRunInBackgroundSetting;
    /**
     * バックグラウンドタスク実行ダイアログで.
     * 再度この画面を表示させないか否か
     */
    private boolean mProfileLockSettingDialogDontShowAgain;
    /**
     * 最後の発話時刻(ペア端末).
     */
    private String mLastSpeechTimeByPairing;
    /**
     * 機能制約時音声説明をしたかどうかの状態.
     */
    private boolean mReadAloudGuideState;
    /**
     * 自動更新設定.
     */
    private boolean mAutomaticUpdate;
    /**
     * コンテンツ更新チェック時刻.
     */
    private long mContentUpdateCheckTime;
    /**
     * コンテンツ更新チェック時間帯の終了時刻.
     */
    private long mContentUpdateCheckTimezoneEnd;

    /**
     * 起動回数カウント値.
     */
    private int mCountStartUpNow;

    /**
     * UDKトレーニングワード.
     */
    private String mUdk;

    /**
     * サウンドモデル設定種別.
     */
    private int mSoundModelSettingType;

    /**
     * 画面ロック使用設定.
     */
    private int mScreenLockUsageSetting;

    /**
     * 位置情報設定.
     */
    private boolean mLocation;
    /**
     * 通知読み上げシーン種別.
     */
    private int mNotificationReadAloudSceneType;

    private final Context mContext;

    /**
     * 設定値の保存先.
     */
    private final SharedPreferences mPreferences;

    private OnConfigChangeListener mChangeListener;

    /**
     * 設定変更通知用リスナ.
     */
    public interface OnConfigChangeListener {
        void onConfigChanged(VoiceAgentConfig aConfig);
    }

    /**
     * コンストラクタ.
     *
     * @param aContext Context
     */
    private VoiceAgentConfig(final Context aContext) {
        mContext = aContext;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(aContext);
        mPreferences.registerOnSharedPreferenceChangeListener(this);

        preferenceLoad(aContext);
    }

    /**
     * インスタンス取得.
     *
     * @param aContext Context
     *
     * @return VoiceAgentConfig
     */
    public static synchronized VoiceAgentConfig getInstance(final Context aContext) {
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
            value = mPreferences.getBoolean(aKey, aDefault);
        } catch (ClassCastException e) {
            value = Boolean.valueOf(mPreferences.getString(aKey, String.valueOf(aDefault)));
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
        return mHwCardTappedDate;
    }

    /**
     * マイクの設定＞連続測位.
     * @return 連続測位設定項目
     */
    public boolean getContinuousLocationSetting() {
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
        return mLocation;
    }

    /**
     * 全ての音の設定＞指定した文字列を音声出力取得.
     *
     * @return 指定した文字列を音声出力
     */
    public boolean getDeviceReadlroudSetting() {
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

        return mPdk;
    }

    /**
     * UDKトレーニングワード取得.
     *
     * @return UDKトレーニングワード
     */
    public String getUdkTraingWord() {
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
        return mAudioPosition;
    }

    /**
     * マスコットの位置（左）取得.
     *
     * @return Integer 位置設定
     */
    public int getMascotPositionLeft() {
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
        return mNewFeatureExpirationDate;
    }

    /**
     * 機能制約の通知文取得.
     *
     * @return string
     */
    public String getNotice() {
        return mNotice;
    }

    /**
     * 前回起動時にバックグラウンド実行許可したか否かを取得.
     *
     * @return 前回起動時にバックグラウンド実行許可したか否か
     */
    public boolean getRunInBackgroundSetting() {
        return mRunInBackgroundSetting;
    }

    /**
     * 前回起動時にバックグラウンド実行許可したか否かを格納.
     *
     * @param aRunInBackground 前回起動時にバックグラウンド実行許可したか否か
     */
    private void setRunInBackgroundSetting(boolean aRunInBackground) {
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
        return mInitialized;
    }

    /**
     * 自動更新設定取得.
     *
     * @return 自動更新設定
     */
    public boolean getAutomaticUpdate() {
        return mAutomaticUpdate;
    }

    /**
     * コンテンツ更新チェック時刻取得.
     *
     * @return Long コンテンツ更新チェック時刻
     */
    public long getContentUpdateCheckTime() {
        return mContentUpdateCheckTime;
    }

    /**
     * コンテンツ更新チェック時間帯の終了時刻取得.
     *
     * @return Long コンテンツ更新チェック時間帯の終了時刻
     */
    public long getContentUpdateCheckTimezoneEnd() {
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
        boolean isSupportHaro = VoiceAssistUtils.isSupportHwAlwaysRecognition(aContext);
        boolean isHva = VoiceAssistUtils.isHwAlwaysRecognitionHva(aContext);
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
        String defHome = AppUtils.getDefaultHome(mContext);
        TrustedHomeInformations informations = AomService.TRUSTED_HOME_INFOS;
        if (!informations.isloaded()) {
            informations.loadInformations(mContext);
        }
        //既定のホームアプリがトラステッドか
        boolean isTrusted = informations.isInstalledAndTrusted(mContext, defHome);
        String check = mContext.getResources().getString(R.string.aom_show_popup);
        boolean aomSetting = AomService.getAomSetting(mContext, check);
        //トラステッドでない場合は、タスク取得権限または使用状況へのアクセスも必要
        boolean showNotice = isTrusted ? aomSetting
                : aomSetting && (PermissionUtils.isGrantedRealGetTasks(mContext)
                || UsageStatusUtils.isUsageAccessEnabled(mContext));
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
        return mAssistNextShowStatus;
    }

    /**
     * 回線情報取得.
     *
     * @return String
     */
    public String getSimInfo() {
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
        String prevSimInfo = mPreferences
                .getString(XorStringDecoder.lastIndexOf(325, "")
                , "")
        ;

        boolean changeSimInfo = false;
        String currentSimInfo = DeviceUtils.getCurrentSimInfo(mContext);

        if (currentSimInfo == null) {
            currentSimInfo = DeviceUtils.getLine1Number(mContext);
        }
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
        return mScreenLockUsageSetting;
    }

    /**
     * 常駐通知からの起動時のモード選択設定.
     *
     * @return 設定内容
     */
    public boolean getStartUpEasyFromNotificationArea() {
        return mStartUpEasyFromNotificationArea;
    }

    /**
     * 常駐通知表示設定.
     *
     * @return 設定内容
     */
    public boolean getResidentNotificationSetting() {
        return mResidentNotificationSetting;
    }

    /**
     * charaデータのダウンロード失敗フラグ取得.
     *
     * @return charaデータのダウンロードに失敗したか
     */
    public boolean getCharaDownloadFailedFlag() {
        return mIsFailedDownloadChara;
    }

    /**
     * サウンドモデル設定種別取得.
     *
     * @return サウンドモデル設定種別
     */
    public int getSoundModelSettingType() {
        return mSoundModelSettingType;
    }
}
