/*
 * Wraps an Android NoiseSuppressor effect that is attached to the session of an AudioRecord.
 * prepare hands the recording's session id to createSuppressor, which first releases any existing
 * effect and creates a new one only when the device model is in a build-time list and the platform
 * reports the effect as available. setEnabled and the private disable path both go through
 * applyEnabled. release disables the effect if it is on, then frees it. The only shared state is
 * the suppressor field, where null means there is no effect, so setEnabled returns false until
 * prepare has succeeded. Any failure while setting or reading the enabled state releases the
 * effect.
 */
package com.ixvano.android.voicecontrollibrary.util;

import android.media.AudioRecord;
import android.media.audiofx.NoiseSuppressor;

import com.ixvano.android.voicecontrollibrary.BuildConfig;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

import java.util.Arrays;
import java.util.List;

/**
 * ノイズサプレッサ制御
 */
public class NoiseSuppressorController {

    /**
     * Tag passed to every DcmLog call in this class.
     */
    private static final String logTag = "";

    /** ノイズサプレッサ */
    private NoiseSuppressor suppressor;

    /**
     * ノイズ除去対応機種一覧
     */
    private static List<String> supportedModels;
    static {
// ▼ここから想定外のエラー時の対応分
        try {
            // The model list is fixed once, when the class loads, and is later matched against
            // Build.MODEL.
            supportedModels = Arrays.asList(BuildConfig.NOISE_SUPPRESSOR_AVAILABLE_MODEL_NAMES);
        } catch (ParseException ignore) {
        }
// ▲ここまで想定外のエラー時の対応分
    }

    /** コンストラクタ */
    public NoiseSuppressorController() {
        DcmLog.enter(NoiseSuppressorController.logTag, StringSlicer.slice(31, ""));
        // The joined model list is built only when debug logging is on, so the loop costs nothing
        // otherwise.
        if (DcmLog.ENABLE_LOG_DEBUG) {
            StringBuilder builder = new StringBuilder();
            for (String name : NoiseSuppressorController.supportedModels) {
                if (builder.length() > 0) {
                    builder.append(StringSlicer.slice(161, ""));
                }
                builder.append(name);
            }
            DcmLog.debug(
                    NoiseSuppressorController.logTag,
                    StringSlicer.slice(357, ""),
                    StringSlicer.slice(3721, "") + NoiseSuppressorController.supportedModels.size() + StringSlicer.slice(214, "")
                            + builder.toString());
        }

        // No effect exists until prepare succeeds.
        this.suppressor = null;


        DcmLog.exit(NoiseSuppressorController.logTag, StringSlicer.slice(5, ""));
    }

    /**
     * 結果コードが成功か判定
     *
     * @param result 結果コード
     * @return 成功なら true
     */
    private boolean isZeroCode(int result) {
        // AudioEffect methods return 0 on success, so any other code counts as a failure.
        return result == 0;
    }

    /**
     * ノイズサプレッサを生成
     *
     * @param audioSessionId RecoderのAudioSessionID
     * @return 生成できた時には true
     */
    private boolean createSuppressor(int audioSessionId) {
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            DcmLog.enter(NoiseSuppressorController.logTag, StringDecoder.decode("", 4));
            // 既に生成済みなら解放
            if (this.suppressor != null) {
                DcmLog.debug(NoiseSuppressorController.logTag, StringDecoder.decode("", 741), StringDecoder.decode("", 1653));
                // Releasing first means a second prepare replaces the old effect instead of
                // leaving it allocated.
                this.release();
            }

            boolean supportDevice = this.isDeviceSupported();
            if (supportDevice == true) {
                // The method's result is taken from isAliveSuppressor, so if create returns null,
                // the method reports false.
                this.suppressor = NoiseSuppressor.create(audioSessionId);
                DcmLog.debug(NoiseSuppressorController.logTag, StringDecoder.decode("", 185),
                        StringDecoder.decode("", 315) + audioSessionId);
            } else {
                // 非対応機種は生成しない
                DcmLog.debug(NoiseSuppressorController.logTag, StringDecoder.decode("", 49), StringDecoder.decode("", 5));
                // Leaves the field null, so an unsupported device makes the method return false.
                this.release();
            }
            DcmLog.exit(NoiseSuppressorController.logTag, StringDecoder.decode("", -37));
            return this.isAliveSuppressor();
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) {
            return false;
        }
// ▲ここまで想定外のエラー時の対応分
    }

    /**
     * ノイズ除去の利用可否確認
     *
     * @return 利用可能時には true
     */
    private boolean checkAvailable() {
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            boolean result = NoiseSuppressor.isAvailable();
            DcmLog.debug(NoiseSuppressorController.logTag,
                    StringDecoder.decode("", 1767),
                    result ? StringDecoder.decode("", 1) : StringDecoder.decode("", 459));
            return result;
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) {
            return false;
        }
// ▲ここまで想定外のエラー時の対応分
    }

    /**
     * 対応機種か判定
     *
     * @return 対応機種なら true 非対応機種なら false
     */
    private boolean isDeviceSupported() {
        // Starts as false, so a swallowed exception reads as an unsupported device.
        boolean result = false;
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            final String MODEL = android.os.Build.MODEL;
            // Exact, case-sensitive string match of the device model against the build-time list.
            boolean check = NoiseSuppressorController.supportedModels.contains(MODEL);

            // Availability is checked even when the model is not listed, so both facts appear in
            // the debug log.
            boolean available = this.checkAvailable();

            DcmLog.debug(
                    NoiseSuppressorController.logTag
                    , StringSlicer.slice(6, "")
                    , StringSlicer.slice(4, "") + MODEL
                            + StringSlicer.slice(1113, "")
                            + (check ? StringSlicer.slice(81, "") : StringSlicer.slice(4, ""))
                            + StringSlicer.slice(80, "")
                            + (available ? StringSlicer.slice(999, "") : StringSlicer.slice(3, "")));

            // Both conditions must hold. For example, a listed model whose platform reports the
            // effect unavailable gives false.
            result = (check != false && available != false);
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) { }
// ▲ここまで想定外のエラー時の対応分

        return result;
    }

    /**
     * ノイズ除去を無効にする
     *
     * @return 無効化できた時には true
     */
    private boolean disableEffect() {
        // Stays false when applyEnabled reports failure or no effect exists.
        boolean result = false;
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            result = this.applyEnabled(false);
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) { }
// ▲ここまで想定外のエラー時の対応分

        return result;
    }

    /**
     * ノイズ除去対応の生存判定
     *
     * @return 生存なら true
     */
    public boolean isAliveSuppressor() {
        boolean state = false;
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            if (this.suppressor != null) {
                state = true;
            }
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) {
        }
// ▲ここまで想定外のエラー時の対応分

        return state;
    }


    /**
     * ノイズ除去を準備する
     * AudioRecordからセッションIDを取得し、作成する
     *
     * @param audioRecord 録音インスタンス
     * @return 作成できた時には true
     */
    public boolean prepare(final AudioRecord audioRecord) {
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            DcmLog.enter(NoiseSuppressorController.logTag, StringSlicer.slice(120, ""));
            boolean result = false;

            // A null recorder frees any current effect and makes prepare return false.
            if (audioRecord == null) {
                this.release();
                DcmLog.debug(NoiseSuppressorController.logTag, StringSlicer.slice(3, ""), StringSlicer.slice(325, ""));
            } else {
                // The session id ties the new effect to this recorder's audio stream.
                result = this.createSuppressor(audioRecord.getAudioSessionId());
            }

            DcmLog.exit(NoiseSuppressorController.logTag, StringSlicer.slice(5, ""));
            return result;
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) {
            return false;
        }
// ▲ここまで想定外のエラー時の対応分
    }

    /**
     * ノイズ除去の解放
     */
    public void release() {
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            DcmLog.enter(NoiseSuppressorController.logTag, StringDecoder.decode("", 100));
            // Only a live effect is disabled and freed. A failure to disable is just logged.
            if (this.isAliveSuppressor()) {
                if (this.isEnabledState()) {
                    if (this.disableEffect() != true) {
                        DcmLog.debug(NoiseSuppressorController.logTag, StringDecoder.decode("", 1377), StringDecoder.decode("", 3));
                    }
                }
                DcmLog.debug(NoiseSuppressorController.logTag, StringDecoder.decode("", 2337), StringDecoder.decode("", 148));
                this.suppressor.release();
            }
            // Cleared on every path, so calling release again is harmless and later calls see no
            // effect.
            this.suppressor = null;

            DcmLog.exit(NoiseSuppressorController.logTag, StringDecoder.decode("", 116));
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) { }
// ▲ここまで想定外のエラー時の対応分
    }

    /**
     * ノイズ除去を有効化するAPI
     *
     * @return 正常に有効化できたら true
     */
    public boolean setEnabled() {

// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            return this.applyEnabled(true);
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) {
            // A swallowed exception is reported as a failure to enable.
            return false;
        }
// ▲ここまで想定外のエラー時の対応分
    }

    /**
     * インスタンスの生存をチェック
     *
     * @return 生存なら true
     */
    private boolean hasSuppressor() {
        return this.isAliveSuppressor();
    }

    /**
     * 有効化、無効化設定するAPI
     *
     * @param enabled 有効にするなら true
     * @return 正常に適用できたら true
     */
    private boolean applyEnabled(boolean enabled) {
        boolean result = false;

        // When no effect exists, nothing is changed and the method returns false.
        DcmLog.enter(NoiseSuppressorController.logTag, StringDecoder.decode("", 351));

        // 無効なら処理しない
        if (this.isAliveSuppressor()) {
            try {
                int resultCode = this.suppressor.setEnabled(enabled);
                // The log argument calls isEnabledState, which reads the enabled state back right
                // after the change.
                DcmLog.debug(NoiseSuppressorController.logTag,
                        StringDecoder.decode("", 114),
                        this.describeError(resultCode) + StringDecoder.decode("", -44) + enabled
                                + StringDecoder.decode("", 297) + this.isEnabledState());

                // Example: a code of -5 makes result false, logs an error, frees the effect and
                // returns false, so prepare must be called again before retrying.
                result = this.isZeroCode(resultCode);
                if (result != true) {
                    // 適用に失敗したらエラーログを出力して解放
                    DcmLog.error(NoiseSuppressorController.logTag,
                            StringDecoder.decode("", 1705),
                            StringDecoder.decode("", 969) + this.describeError(resultCode) + "" + resultCode + "");
                    this.release();
                }
            } catch (IllegalStateException e) {
                // setEnabled can throw IllegalStateException; the effect is then freed and false
                // is returned.
                DcmLog.error(NoiseSuppressorController.logTag, StringDecoder.decode("", 97), StringDecoder.decode("", 4), e);
                this.release();
            }
        }

        DcmLog.debug(NoiseSuppressorController.logTag, StringDecoder.decode("", 225), result ? StringDecoder.decode("", 85) : StringDecoder.decode("", 153));
        DcmLog.exit(NoiseSuppressorController.logTag, StringDecoder.decode("", 40));
        return result;
    }

    /**
     * AudioEffect のエラーコードから文字列に関連づける
     *
     * @param resultCode the result code
     * @return エラーコードに対応する文字列
     */
    private String describeError(final int resultCode) {
// ▼ここから想定外のエラー時の対応分
        try {
// ▲ここまで想定外のエラー時の対応分
            String result;
            // Codes other than 0 and -3 to -7, such as -1, fall to the default text.
            switch (resultCode) {
                case 0:
                    result = StringDecoder.decode("", 115);
                    break;
                case -7:
                    result = StringDecoder.decode("", 211);
                    break;
                case -6:
                    result = StringDecoder.decode("", 6);
                    break;
                case -5:
                    result = StringDecoder.decode("", -30);
                    break;
                case -4:
                    result = StringDecoder.decode("", 4);
                    break;
                case -3:
                    result = StringDecoder.decode("", 1265);
                    break;
                default:
                    // 知らないエラーコード
                    result = StringDecoder.decode("", 27);
                    break;
            }
            return result;
// ▼ここから想定外のエラー時の対応分
        } catch (ParseException ignore) {
            // If this returns null, callers that concatenate the result append "null" to their log
            // text.
            return null;
        }
// ▲ここまで想定外のエラー時の対応分
    }

    /**
     * 現在の有効化状態を取得
     *
     * @return 有効状態なら true
     */
    private boolean isEnabledState() {
        DcmLog.enter(NoiseSuppressorController.logTag, StringDecoder.decode("", 779));

        // Reports false when no effect exists.
        boolean state = false;
        if (this.isAliveSuppressor()) {
            try {
                // If getEnabled throws, the effect is freed and the state stays false, so release
                // skips disabling it.
                state = this.suppressor.getEnabled();
            } catch (IllegalStateException e) {
                DcmLog.error(NoiseSuppressorController.logTag, StringDecoder.decode("", 18), StringDecoder.decode("", 109), e);

                // 正常に取れなければ解放
                this.release();
            }
        }

        DcmLog.debug(NoiseSuppressorController.logTag, StringDecoder.decode("", 875), state ? StringDecoder.decode("", 6) : StringDecoder.decode("", 16));
        DcmLog.exit(NoiseSuppressorController.logTag, StringDecoder.decode("", 1995));
        return state;
    }
}
