/*
 * Mutable holder for speech-recognition settings. Each field starts from a default defined in the
 * class, each setter overwrites it with whatever value is passed, and each getter returns the
 * stored value. Six setters also raise a matching set flag that is never cleared, and the isSet
 * methods expose those flags. This lets a reader of the entity tell an explicitly supplied value
 * from an untouched default. The public MINIMUM and MAXIMUM constants describe ranges, but no
 * setter here applies them, so range checks sit with the caller. Fields are plain and
 * unsynchronized.
 */
package com.ixvano.android.voicecontrollibrary.entity;

import com.ixvano.android.voicecontrollibrary.enums.CharacterSet;
import com.ixvano.android.voicecontrollibrary.enums.InputMicType;
import com.ixvano.android.voicecontrollibrary.enums.ParameterFileType;

/**
 * 音声認識機能に対し設定されるパラメータ群のEntity
 */
public class RecognitionParameterEntity {
    /* VADファイルのパス */
    private String mVadFilePath;
    /* 最大認識結果取得時間 */
    public static final int MAXIMUM_UTTERANCE_TIME_MINIMUM = 0;
    /**
     * 3600 * 1000 = 3,600,000. The inline note calls this one hour, so these times are in
     * milliseconds.
     */
    public static final int MAXIMUM_UTTERANCE_TIME_MAXIMUM = 3600 * 1000;  /* 一時間固定 */
    /**
     * Starts at 0, the range minimum, which also equals MAXIMUM_UTTERANCE_TIME_INITIALIZE_VALUE.
     */
    private int mMaxRecognitionResultAcquisitionTime = MAXIMUM_UTTERANCE_TIME_MINIMUM;
    /* 有音検出による自動発話開始 */
    private boolean mAutomaticStartingByVoicedMeasure = false;
    /* 無音検出による自動発話終了 */
    private boolean mAutomaticEndByVoicelessMeasure = false;
    /* 自動発話開始タイムアウト時間 */
    public static final int AUTOMATIC_UTTERANCE_STARTING_TIMEOUT_TIME_MINIMUM = 0;
    /**
     * Same 3,600,000 ceiling as the maximum utterance time, and nothing in this class enforces it.
     */
    public static final int AUTOMATIC_UTTERANCE_STARTING_TIMEOUT_TIME_MAXIMUM = 3600 * 1000; /* 一時間固定 */
    /**
     * Starts at 0. isSetAutoStartValue stays false until the setter is called, even if the setter
     * then writes 0 again.
     */
    private int mAutomaticUtteranceStartingTimeoutTime = AUTOMATIC_UTTERANCE_STARTING_TIMEOUT_TIME_MINIMUM;
    /* 無音判定時間 */
    public static final int VOICELESS_JUDGMENT_TIME_MINIMUM = 0;
    /**
     * Upper bound of 3,600,000, matching the other timing limits.
     */
    public static final int VOICELESS_JUDGMENT_TIME_MAXIMUM = 3600 * 1000;   /* 一時間固定 */
    /**
     * Initialized to 300 from a constant declared further down. The forward reference compiles
     * because a static constant is read by an instance initializer.
     */
    private int mVoicelessJudgmentTime = VOICELESS_JUDGMENT_TIME_INITIALIZE_VALUE;
    /* 音声入力バッファサイズ */
    public static final int RECORD_SIZE_OF_VOICE_INPUT_BUFFER_MINIMUM = 1000;
    /**
     * 0x7FFF_FFF8 is 2,147,483,640, seven below Integer.MAX_VALUE. The lower bound is 1000.
     */
    public static final int RECORD_SIZE_OF_VOICE_INPUT_BUFFER_MAXIMUM = 0x7FFF_FFF8;
    /**
     * Starts at the recording value 10000, not at the public
     * RECORD_SIZE_OF_VOICE_INPUT_BUFFER_INITIALIZE_VALUE of 30000. Code comparing against that
     * public constant will therefore not see 10000 as the default.
     */
    private int mRecordSizeOfVoiceInputBuffer = RECORD_SIZE_OF_VOICE_INPUT_BUFFER_INITIALIZE_VALUE_REOCRD;
    /* サーバVAD */
    private boolean mIsServerVad = false;
    /* 文字コード */
    private CharacterSet mCharacterCode = CHARACTER_CODE_INITIALIZE_VALUE;
    /* 継続チェック */
    private boolean mIsContinueCheck = false;
    /* 即時検出設定 */
    private boolean mIsImmediateDetect = false;
    /* エコー抑制開始待機設定 */
    private boolean mIsWaitEchoCanceller = false;
    /* 音量クリッピング補正オン/オフ設定 */
    private boolean mIsAntiClipping = false;
    /* 設定ファイル種別 */
    private ParameterFileType mParameterFileType = ParameterFileType.DEFAULT;
    /*マイクの種類指定パラメータ
    デフォルトはInputMicType.MIC
     */
    private InputMicType mInputMicType = InputMicType.MIC;
    /*プライバシーセンシティブ設定パラメータ
    パラメータ無指定の場合のデフォルト値
     */
    public static final boolean PRIVACY_SENSITIVE_INITIALIZE_VALUE = false;
    /**
     * Defaults to false through the public constant, so callers can compare against the same
     * value.
     */
    private boolean mPrivacySensitive = PRIVACY_SENSITIVE_INITIALIZE_VALUE;

    /* 初期化用定数 */

    /*発話時間初期化値*/
    private static final int MAXIMUM_UTTERANCE_TIME_INITIALIZE_VALUE = 0;
    /*自動発話開始初期化値*/
    private static final boolean AUTOMATIC_STARTING_BY_VOICED_MEASURE_INITIALIZE_VALUE = false;
    /*無音時発話終了初期化値*/
    private static final boolean AUTOMATIC_END_BY_VOICELESS_MEASURE_INITIALIZE_VALUE = false;
    /*自動発話開始タイムアウト初期化値*/
    private static final int AUTOMATIC_UTTERANCE_STARTING_TIMEOUT_TIME_INITIALIZE_VALUE = 0;
    /*無音タイムアウト初期化値*/
    private static final int VOICELESS_JUDGMENT_TIME_INITIALIZE_VALUE = 300;
    /*音声入力バッファサイズ初期化値*/
    public static final int RECORD_SIZE_OF_VOICE_INPUT_BUFFER_INITIALIZE_VALUE = 30000;
    /*録音用音声入力バッファサイズ初期化値*/
    private static final int RECORD_SIZE_OF_VOICE_INPUT_BUFFER_INITIALIZE_VALUE_REOCRD = 10000;
    /*文字コード初期化値*/
    private static final CharacterSet CHARACTER_CODE_INITIALIZE_VALUE = CharacterSet.SHIFT_JIS;

    /* 各パラメータの設定有無フラグ */
    private boolean mIsSetMaxAcquisitionTime = false;
    /**
     * Raised only by setAutomaticStartingByVoicedMeasure and read through isSetAutoStart.
     */
    private boolean mIsSetAutoStart = false;
    /**
     * Raised only by setAutomaticUtteranceStartingTimeoutTime and read through
     * isSetAutoStartValue.
     */
    private boolean mIsSetAutoStartValue = false;
    /**
     * Raised only by setAutomaticEndByVoicelessMeasure and read through isSetAutoStop.
     */
    private boolean mIsSetAutoStop = false;
    /**
     * Raised only by setVoicelessJudgmentTime and read through isSetAutoStopValue.
     */
    private boolean mIsSetAutoStopValue = false;
    /**
     * Raised only by setServerVad and read through isSetServerVad. No method lowers any of these
     * flags once raised.
     */
    private boolean mIsSetServerVad = false;

    /**
     * 最大認識結果取得時間を追加・更新する
     *
     * @param maxRecognitionResultAcquisitionTime 設定値
     */
    public void setMaxRecognitionResultAcquisitionTime(int maxRecognitionResultAcquisitionTime) {
        try {
            // The flag is raised before the value is stored and never reset, so
            // isSetMaxAcquisitionTime can tell an explicit 0 from the default 0. Any int is
            // accepted, including negatives or values above MAXIMUM_UTTERANCE_TIME_MAXIMUM.
            mIsSetMaxAcquisitionTime = true;
            mMaxRecognitionResultAcquisitionTime = maxRecognitionResultAcquisitionTime;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 自動発話開始を追加・更新する
     *
     * @param automaticStartingByVoicedMeasure 設定値
     */
    public void setAutomaticStartingByVoicedMeasure(boolean automaticStartingByVoicedMeasure) {
        try {
            // Marks the auto-start switch as explicitly given, even when the value matches the
            // false default.
            mIsSetAutoStart = true;
            mAutomaticStartingByVoicedMeasure = automaticStartingByVoicedMeasure;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 無音検出時発話終了を追加・更新する
     *
     * @param automaticEndByVoicelessMeasure 設定値
     */
    public void setAutomaticEndByVoicelessMeasure(boolean automaticEndByVoicelessMeasure) {
        try {
            // The flag records that a value was supplied, whether that value is true or false.
            mIsSetAutoStop = true;
            mAutomaticEndByVoicelessMeasure = automaticEndByVoicelessMeasure;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 自動発話開始タイムアウト時間を追加・更新する
     *
     * @param automaticUtteranceStartingTimeoutTime 設定値
     */
    public void setAutomaticUtteranceStartingTimeoutTime(int automaticUtteranceStartingTimeoutTime) {
        try {
            // Raises the flag tied to the start timeout, which is separate from the on/off flag
            // raised by setAutomaticStartingByVoicedMeasure.
            mIsSetAutoStartValue = true;
            mAutomaticUtteranceStartingTimeoutTime = automaticUtteranceStartingTimeoutTime;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * sets VoicelessJudgmentTime.
     *
     * @param voicelessJudgmentTime paramへセットする値
     */
    public void setVoicelessJudgmentTime(int voicelessJudgmentTime) {
        try {
            // Overwrites the 300 default, and the paired flag tells readers the value came from a
            // caller.
            mIsSetAutoStopValue = true;
            mVoicelessJudgmentTime = voicelessJudgmentTime;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * sets RecordSizeOfVoiceInputBuffer.
     *
     * @param recordSizeOfVoiceInputBuffer paramへセットする値
     */
    public void setRecordSizeOfVoiceInputBuffer(int recordSizeOfVoiceInputBuffer) {
        try {
            // No set flag exists for this value, so a reader cannot tell a supplied 10000 from the
            // default.
            mRecordSizeOfVoiceInputBuffer = recordSizeOfVoiceInputBuffer;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * サーバVADを追加・更新する
     *
     * @param isServerVad 設定値
     */
    public void setServerVad(boolean isServerVad) {
        try {
            // The flag lets isSetServerVad separate an explicit false from the untouched false
            // default.
            mIsSetServerVad = true;
            mIsServerVad = isServerVad;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }


    /**
     * sets InputMicType.
     *
     * @param inputMicType paramへセットする値
     */
    public void setInputMicType(InputMicType inputMicType) {
        try {
            // Null is stored as given, so getInputMicType then returns null rather than the MIC
            // default.
            mInputMicType = inputMicType;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * sets CharacterCode.
     *
     * @param characterCode paramへセットする値
     */
    public void setCharacterCode(CharacterSet characterCode) {
        try {
            // Replaces the SHIFT_JIS default. Null is stored as given.
            mCharacterCode = characterCode;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * gets MaxRecognitionResultAcquisitionTime.
     *
     * @return MaxRecognitionResultAcquisitionTime
     */
    public int getMaxRecognitionResultAcquisitionTime() {
        // Returns 0 until a value is set. Check isSetMaxAcquisitionTime to know whether a 0 was
        // supplied.
        return mMaxRecognitionResultAcquisitionTime;
    }

    /**
     * 自動発話開始が設定されているかを判定する
     *
     * @return 自動発話開始が設定されている場合true
     */

    public boolean getAutomaticStartingByVoicedMeasure() {
        // Returns the stored switch value, not whether it was set. isSetAutoStart reports that.
        return mAutomaticStartingByVoicedMeasure;
    }

    /**
     * 無音時発話終了が設定されているかを判定する
     *
     * @return 無音時発話終了が設定されている場合true
     */

    public boolean getAutomaticEndByVoicelessMeasure() {
        // Returns the value only. isSetAutoStop tells whether a caller supplied it.
        return mAutomaticEndByVoicelessMeasure;
    }

    /**
     * 自動発話開始タイムアウト時間を取得する。
     *
     * @return 自動発話開始タイムアウト時間
     */

    public int getAutomaticUtteranceStartingTimeoutTime() {
        // Returns 0 by default. isSetAutoStartValue separates that from an explicit 0.
        return mAutomaticUtteranceStartingTimeoutTime;
    }

    /**
     * 無音タイムアウト時間を取得する。
     *
     * @return 無音タイムアウト時間
     */
    public int getVoicelessJudgmentTime() {
        // Returns 300 until setVoicelessJudgmentTime is called.
        return mVoicelessJudgmentTime;
    }

    /**
     * gets RecordSizeOfVoiceInputBuffer.
     *
     * @return RecordSizeOfVoiceInputBuffer
     */
    public int getRecordSizeOfVoiceInputBuffer() {
        // Returns 10000 until overwritten by setRecordSizeOfVoiceInputBuffer.
        return mRecordSizeOfVoiceInputBuffer;
    }


    /**
     * サーバVADが設定されているかを判定する
     *
     * @return サーバVADが設定されている場合true
     */
    public boolean isServerVad() {
        // Returns the value only. isSetServerVad reports whether a caller supplied it.
        return mIsServerVad;
    }

    /**
     * gets InputMicType.
     *
     * @return InputMicType
     */
    public InputMicType getInputMicType() {
        // Returns MIC by default, or whatever the last setInputMicType call stored, null included.
        return mInputMicType;
    }

    /**
     * gets CharacterCode.
     *
     * @return CharacterCode
     */
    public CharacterSet getCharacterCode() {
        // Returns SHIFT_JIS unless setCharacterCode replaced it.
        return mCharacterCode;
    }

    /**
     * gets parameterFileType.
     *
     * @return 設定されている値
     */
    public ParameterFileType getParameterFileType() {
        // Returns ParameterFileType.DEFAULT until setParameterFileType replaces it.
        return mParameterFileType;
    }

    /**
     * sets parameterFileType.
     *
     * @param parameterFileType 設定する値
     */
    public void setParameterFileType(ParameterFileType parameterFileType) {
        try {
            // No set flag accompanies this value. Null is stored as given.
            mParameterFileType = parameterFileType;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * sets isContinueCheck.
     *
     * @param isContinueCheck isContinueCheck
     */
    public void setContinueCheck(boolean isContinueCheck) {
        try {
            // Plain switch with no set marker. It defaults to false.
            mIsContinueCheck = isContinueCheck;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * gets isContinueCheck.
     *
     * @return 設定されている値
     */
    public boolean isContinueCheck() {
        return mIsContinueCheck;
    }

    /**
     * 即時検出設定用メソッド
     *
     * @param isImmediateDetect : boolean 即時検出設定値
     */
    public void setImmediateDetect(boolean isImmediateDetect) {
        try {
            // Defaults to false. No set marker is kept, so an explicit false looks the same as the
            // default.
            mIsImmediateDetect = isImmediateDetect;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 設定されている即時検出設定値を取得するメソッド
     *
     * @return : boolean : 設定されている即時検出設定値
     */
    public boolean isImmediateDetect() {
        return mIsImmediateDetect;
    }

    /**
     * エコー抑制開始待機設定用メソッド
     *
     * @param isWaitEchoCanceller : boolean エコー抑制開始待機設定値
     */
    public void setWaitEchoCanceller(boolean isWaitEchoCanceller) {
        try {
            // Defaults to false, and nothing records whether it was supplied.
            mIsWaitEchoCanceller = isWaitEchoCanceller;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 設定されているエコー抑制開始待機設定値を取得するメソッド
     *
     * @return : boolean 設定されているエコー抑制開始待機設定値
     */
    public boolean isWaitEchoCanceller() {
        return mIsWaitEchoCanceller;
    }

    /**
     * 音量クリッピング補正オン/オフ設定用メソッド
     *
     * @param mIsAntiClipping : boolean 音量クリッピング補正オン/オフ設定値
     */
    public void setAntiClipping(boolean mIsAntiClipping) {
        try {
            // The parameter shadows the field, so the this qualifier is required. Without it the
            // parameter would be assigned to itself and the field would stay false.
            this.mIsAntiClipping = mIsAntiClipping;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 設定されている音量クリッピング補正オン/オフ設定を取得するメソッド
     *
     * @return : boolean 設定されている音量クリッピング補正オン/オフ設定値
     */
    public boolean isAntiClipping() {
        return mIsAntiClipping;
    }

    /**
     * sets PrivacySensitive.
     *
     * @param isPrivacySensitive 設定する値
     */
    public void setPrivacySensitive(boolean isPrivacySensitive) {
        try {
            // Overwrites the PRIVACY_SENSITIVE_INITIALIZE_VALUE default of false.
            mPrivacySensitive = isPrivacySensitive;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * gets PrivacySensitive.
     *
     * @return プライバシーセンシティブ設定値
     */
    public boolean isPrivacySensitive() {
        return mPrivacySensitive;
    }

    /**
     * 最大認識結果取得時間の設定がされているかを判定する
     *
     * @return 最大認識結果取得時間が設定されている場合true
     */
    public boolean isSetMaxAcquisitionTime() {
        // Stays true for the object's lifetime after the first
        // setMaxRecognitionResultAcquisitionTime call.
        return mIsSetMaxAcquisitionTime;
    }

    /**
     * 自動発話開始の設定がされているかを判定する
     *
     * @return 自動発話開始が設定されている場合true
     */
    public boolean isSetAutoStart() {
        return mIsSetAutoStart;
    }

    /**
     * 自動発話開始タイムアウトの設定がされているかを判定する
     *
     * @return 自動発話開始タイムアウトが設定されている場合true
     */
    public boolean isSetAutoStartValue() {
        // Tracks only the start timeout. The auto-start switch has its own flag, read by
        // isSetAutoStart.
        return mIsSetAutoStartValue;
    }

    /**
     * 無音時発話終了の設定がされているかを判定する
     *
     * @return 無音時発話終了が設定されている場合true
     */
    public boolean isSetAutoStop() {
        return mIsSetAutoStop;
    }

    /**
     * 無音タイムアウトの設定がされているかを判定する
     *
     * @return 無音タイムアウトが設定されている場合true
     */
    public boolean isSetAutoStopValue() {
        // Set by setVoicelessJudgmentTime, not by setAutomaticEndByVoicelessMeasure.
        return mIsSetAutoStopValue;
    }

    /**
     * サーバVAD設定がされているかを判定する
     *
     * @return サーバVADが設定されている場合true
     */
    public boolean isSetServerVad() {
        // Returns false on a new instance, even though isServerVad also returns false then.
        return mIsSetServerVad;
    }

    /**
     * ファイルパスを取得するメソッド
     *
     * @return ファイルパス
     */
    public String getVadData() {
        // Returns the stored path string, or null until setVadData is called. No file is read
        // here.
        return mVadFilePath;
    }

    /**
     * ファイルパスを設定するメソッド
     *
     * @param filePath ファイルパス
     */
    public void setVadData(String filePath) {
        try {
            // Only the path is kept. The file is not opened or checked here.
            mVadFilePath = filePath;
        } catch (RecognitionParameterEntity$NullPointerException e) {
            // 例外時は何もしない
        }
    }

    /**
     * 何もしないメソッド
     *
     * @param data 使用されない
     */
    public void setModelData(byte[] data) {

    }

    /**
     * 常にnullを返すメソッド
     *
     * @return null
     */
    public byte[] getModelData() {

        // setModelData stores nothing, so no earlier call changes this result.
        return null;
    }
}
