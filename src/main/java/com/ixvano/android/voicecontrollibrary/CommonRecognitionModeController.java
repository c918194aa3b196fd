/*
 * Helpers that set up, run and tear down the local speech recognition engine, built from a
 * RecognitionParameterEntity. The static setters start from caller defaults and replace each value
 * only when the entity marks it as set, then write the result into the voice extractor's
 * auto-recognize or detect parameters. The create methods build RecognizerATSR recognize and
 * word-spotting parameters, while the instance methods load the model, stop the engine, detach
 * recognizers before resetting and disposing the engine, and turn a Ret code into an abort
 * notification. The class has no fields, so calls share no state; the only fixed call order is
 * inside the teardown method.
 */
package com.ixvano.android.voicecontrollibrary;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.CharacterSet;
import com.ixvano.android.voicecontrollibrary.enums.CommonResultType;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.MessageTextHelper;
import com.ixvano.android.voicecontrollibrary.http2.http2response.CancelStrings;
import jp.co.brimeto.vgate.asr.recognizer.CharSet;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.Locale;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * 音声認識モードの共通処理クラス。
 */
public class CommonRecognitionModeController {

    /**
     * 自動判定パラメータを設定します。
     * @param arp 自動判定パラメータ
     * @param recognitionParameterEntity RecognitionParameterEntity
     * @param isRecognizeAutoStart 自動判定開始フラグ
     * @param autoStartTime 自動判定開始時間
     */
    public static void setAutoStartParameters(final VoiceExtractorDefault.AutoRecognizeParameter arp, final RecognitionParameterEntity recognitionParameterEntity,
                                              final boolean isRecognizeAutoStart, final int autoStartTime) {
        DcmLog.enter(MessageTextHelper.decode(148, ""), MessageTextHelper.decode(88, ""));

        // Local copies start from the caller's defaults, and each is overridden on its own. For
        // example, defaults false and 3000 with only the start flag set to true in the entity give
        // true and 3000.
        boolean recognizeAutoStart = isRecognizeAutoStart;
        int autoStartTimeout = autoStartTime;
        if (recognitionParameterEntity.isSetAutoStart()) {
            recognizeAutoStart = recognitionParameterEntity.getAutomaticStartingByVoicedMeasure();
        }
        // The timeout override depends only on isSetAutoStartValue, so an entity can change the
        // timeout while keeping the caller's on/off flag.
        if (recognitionParameterEntity.isSetAutoStartValue()) {
            autoStartTimeout = recognitionParameterEntity.getAutomaticUtteranceStartingTimeoutTime();
        }
        // Logged after merging, so the log shows the values actually written to arp rather than
        // the caller's defaults.
        DcmLog.info(MessageTextHelper.decode(3, ""), MessageTextHelper.decode(39, ""),
                String.format(Locale.ENGLISH, MessageTextHelper.decode(-47, ""), recognizeAutoStart, autoStartTimeout));

        arp.setRecognizeAutoStart(recognizeAutoStart);
        arp.setRecognizeAutoStartTimeout(autoStartTimeout);

        DcmLog.exit(MessageTextHelper.decode(76, ""), MessageTextHelper.decode(34, ""));
    }

    /**
     * 自動停止パラメータを設定します。
     * @param arp 自動判定パラメータ
     * @param recognitionParameterEntity RecognitionParameterEntity
     * @param isRecognizeAutoStop 自動停止開始フラグ
     * @param autoStopTime 自動停止開始時間
     */
    public static void setAutoStopParameters(final VoiceExtractorDefault.AutoRecognizeParameter arp, final RecognitionParameterEntity recognitionParameterEntity, final boolean isRecognizeAutoStop, final int autoStopTime) {
        DcmLog.enter(CancelStrings.decode("", 3), CancelStrings.decode("", 5));

        // Same merge as the auto-start setter: the caller's flag and time are kept unless the
        // entity marks its own value as set.
        boolean recognizeAutoStop = isRecognizeAutoStop;
        int recognizeAutoStopTimeout = autoStopTime;
        // The stop flag and the voiceless judgment time are overridden independently of each
        // other, through isSetAutoStop and isSetAutoStopValue.
        if (recognitionParameterEntity.isSetAutoStop()) {
            recognizeAutoStop = recognitionParameterEntity.getAutomaticEndByVoicelessMeasure();
        }
        if (recognitionParameterEntity.isSetAutoStopValue()) {
            recognizeAutoStopTimeout = recognitionParameterEntity.getVoicelessJudgmentTime();
        }
        DcmLog.info(CancelStrings.decode("", 110), CancelStrings.decode("", 145),
                String.format(Locale.ENGLISH, CancelStrings.decode("", 141), recognizeAutoStop, recognizeAutoStopTimeout));

        arp.setRecognizeAutoStop(recognizeAutoStop);
        arp.setRecognizeAutoStopTime(recognizeAutoStopTimeout);

        DcmLog.exit(CancelStrings.decode("", 87), CancelStrings.decode("", 2961));
    }

    /**
     * 認識器を取り外し、認識エンジンを破棄します。
     * @param recognitionEngine 認識エンジン
     * @param recognizer Recognizer
     * @param atsr RecognizerATSR
     * @return ResultCode
     */
    public CommonResultType destroyVoiceRecognitionEngine(final SpeechRecognizer recognitionEngine, final Recognizer recognizer, final RecognizerATSR atsr) {
        DcmLog.enter(MessageTextHelper.decode(675, ""), MessageTextHelper.decode(4, ""));

        // With no engine there is nothing to detach or dispose, so teardown counts as successful
        // and the recognizer arguments are left untouched.
        if (recognitionEngine == null) {
            DcmLog.debug(MessageTextHelper.decode(-22, ""), MessageTextHelper.decode(3, ""), MessageTextHelper.decode(5, ""));
            DcmLog.exit(MessageTextHelper.decode(-13, ""), MessageTextHelper.decode(629, ""));
            return CommonResultType.RECOGNITION_ENGINE_OK;
        }

        // Removal happens while the engine is still alive; the reset and dispose at the end of the
        // method depend on this order.
        if (recognizer != null) {
            try {
                DcmLog.debug(MessageTextHelper.decode(-17, ""), MessageTextHelper.decode(3, ""), MessageTextHelper.decode(493, ""));
                recognitionEngine.removeRecognizer(recognizer);
            } catch (InvalidStateException e) {
                // An exception from this removal returns at once, so atsr is not removed or
                // disposed, and the engine is neither reset nor disposed.
                return CommonResultType.RECOGNITION_ENGINE_INVALID_STATE;
            } catch (InvalidParameterException e) {
                return CommonResultType.RECOGNITION_ENGINE_INVALID_PARAMETER;
            }
        }

        // atsr is the only recognizer this method disposes; the plain Recognizer is only detached
        // from the engine.
        if (atsr != null) {
            try {
                DcmLog.debug(MessageTextHelper.decode(2475, ""), MessageTextHelper.decode(51, ""), MessageTextHelper.decode(32, ""));
                recognitionEngine.removeRecognizer(atsr);
            } catch (InvalidStateException e) {
                DcmLog.error(MessageTextHelper.decode(56, ""), MessageTextHelper.decode(31, ""), MessageTextHelper.decode(-38, ""), e);
                return CommonResultType.RECOGNITION_ENGINE_INVALID_STATE;
            } catch (InvalidParameterException e) {
                DcmLog.error(MessageTextHelper.decode(6, ""), MessageTextHelper.decode(-60, ""), MessageTextHelper.decode(88, ""), e);
                return CommonResultType.RECOGNITION_ENGINE_INVALID_PARAMETER;
            } finally {
                // The finally block disposes atsr whether its removal succeeds or throws, so its
                // native resources are released even on the error returns.
                atsr.dispose();
            }
        }

        // Reached only when every removal that was attempted succeeded; the engine is reset first,
        // then disposed.
        recognitionEngine.reset();
        recognitionEngine.dispose();

        DcmLog.exit(MessageTextHelper.decode(4, ""), MessageTextHelper.decode(2457, ""));
        return CommonResultType.RECOGNITION_ENGINE_OK;
    }

    /**
     * モデルデータ設定
     * モデルデータを端末から設定
     *
     * @param context Context
     * @param recognizer RecognizerATSR
     * @param recognitionParameterEntity RecognitionParameterEntity
     * @return ResultCode
     */
    public CommonResultType loadModelData(final Context context, final RecognizerATSR recognizer, RecognitionParameterEntity recognitionParameterEntity) {
        DcmLog.enter(MessageTextHelper.decode(-23, ""), MessageTextHelper.decode(-70, ""));
        DcmLog.unitTest(MessageTextHelper.decode(5, ""), MessageTextHelper.decode(87, ""), MessageTextHelper.decode(7, ""));

        try {
            // The model is set with a null first argument and the context only; the recognition
            // parameter entity passed in is not read.
            recognizer.setModel(null, context);
            // The exit trace is written only on success; both catch branches return a result code
            // without it.
            DcmLog.exit(MessageTextHelper.decode(-51, ""), MessageTextHelper.decode(194, ""));
        } catch (InvalidParameterException e) {
            DcmLog.unitTest(MessageTextHelper.decode(209, ""), MessageTextHelper.decode(6, ""), MessageTextHelper.decode(725, ""));
            DcmLog.error(MessageTextHelper.decode(5, ""), MessageTextHelper.decode(495, ""), MessageTextHelper.decode(93, ""), e);

            return CommonResultType.RECOGNITION_ENGINE_INVALID_PARAMETER;
        } catch (InvalidStateException e) {
            DcmLog.unitTest(MessageTextHelper.decode(5, ""), MessageTextHelper.decode(793, ""), MessageTextHelper.decode(697, ""));
            DcmLog.error(MessageTextHelper.decode(2303, ""), MessageTextHelper.decode(-40, ""), MessageTextHelper.decode(-7, ""), e);

            return CommonResultType.RECOGNITION_ENGINE_INVALID_STATE;
        }

        return CommonResultType.RECOGNITION_ENGINE_OK;
    }

    /**
     * リスナによりエラーを通知します。
     * @param abortListener 中断リスナ
     * @param errorType エラータイプ
     * @param rpaReader Ret
     * @param rpa BaseRecognitionModeController
     */
    public void sendError(final EventNotifier abortListener, final String errorType, final Ret rpaReader, final BaseRecognitionModeController rpa) {
        DcmLog.enter(MessageTextHelper.decode(1015, ""), MessageTextHelper.decode(357, ""));

        // The log line uses the Ret exactly as passed, so a null code appears in the text before
        // the default below replaces it.
        final StringBuilder builder = new StringBuilder();
        builder.append(MessageTextHelper.decode(126, ""));
        builder.append(errorType);
        builder.append(MessageTextHelper.decode(-25, ""));
        builder.append(rpaReader);

        DcmLog.info(MessageTextHelper.decode(30, ""), MessageTextHelper.decode(6, ""), builder.toString());

        Ret ret = rpaReader;
        // A missing Ret is treated as ERROR_ABNORMAL, so the switch below never dereferences null.
        if (rpaReader == null) {
            DcmLog.debug(MessageTextHelper.decode(100, ""), MessageTextHelper.decode(2135, ""), MessageTextHelper.decode(-31, ""));
            ret = Ret.ERROR_ABNORMAL;
        }
        // Ret の序数ごとに通知内容を切り替える
        switch (ret.ordinal()) {
            // Ordinal 0 only logs a warning and sends no abort, so the listener hears nothing for
            // that code.
            case 0:
                DcmLog.warning(MessageTextHelper.decode(5, ""), errorType, MessageTextHelper.decode(203, ""));
                break;
            case 1:
                // Most codes map to RECOGNITION_ENGINE_ABNORMALITY and differ only in the detail
                // text passed as the second ErrorInfoEntity argument.
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(18, "")), rpa);
                break;
            case 2:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(-80, "")), rpa);
                break;
            case 3:
                // Ordinal 3 is reported as MEMORY_FAULT with no detail text.
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.MEMORY_FAULT, null), rpa);
                break;
            case 4:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(167, "")), rpa);
                break;
            case 5:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(168, "")), rpa);
                break;
            case 6:
                // Ordinal 6 is reported as MICROPHONE_RESOURCE_ABNORMALITY with no detail text.
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null), rpa);
                break;
            case 7:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(5, "")), rpa);
                break;
            case 8:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(4, "")), rpa);
                break;
            case 9:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(140, "")), rpa);
                break;
            case 10:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(-70, "")), rpa);
                break;
            case 11:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(225, "")), rpa);
                break;
            case 12:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(4, "")), rpa);
                break;
            case 13:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(6, "")), rpa);
                break;
            case 14:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(5, "")), rpa);
                break;
            case 15:
                abortListener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, MessageTextHelper.decode(-8, "")), rpa);
                break;
            // Ordinals 16 and above only log a warning, so a constant added to Ret after the
            // listed ones sends no abort until a case is added here.
            default:
                DcmLog.warning(MessageTextHelper.decode(117, ""), errorType, MessageTextHelper.decode(142, ""));
                break;
        }
    }

    /**
     * 音声認識エンジン停止
     * 認識エンジン停止
     *
     * @param recognitionEngine 認識エンジン（SpeechRecognizer）
     *
     * @return ResultCode
     */
    public CommonResultType stopVoiceRecognitionEngine(final SpeechRecognizer recognitionEngine) {

        DcmLog.enter(MessageTextHelper.decode(68, ""), MessageTextHelper.decode(855, ""));

        try {
            DcmLog.info(MessageTextHelper.decode(817, ""), MessageTextHelper.decode(5, ""), MessageTextHelper.decode(4, ""));
            // Only InvalidStateException is caught; it is reported as a general engine
            // abnormality, not as an invalid-state result.
            recognitionEngine.stop();
        } catch (InvalidStateException e) {
            DcmLog.error(MessageTextHelper.decode(40, ""), MessageTextHelper.decode(4, ""), MessageTextHelper.decode(5, ""), e);

            // This error path returns without the exit trace.
            return CommonResultType.RECOGNITION_ENGINE_ABNORMALITY;
        }

        DcmLog.exit(MessageTextHelper.decode(-34, ""), MessageTextHelper.decode(3, ""));
        return CommonResultType.RECOGNITION_ENGINE_OK;
    }

    /**
     * 音声認識パラメータを設定します。
     * @param dp 音声認識パラメータ
     * @param recognitionParameterEntity RecognitionParameterEntity
     * @param maxAcquisitionTime 音声最大取得時間
     */
    public static void setDetectParameters(final VoiceExtractorDefault.DetectParameter dp, final RecognitionParameterEntity recognitionParameterEntity, final int maxAcquisitionTime) {
        DcmLog.enter(MessageTextHelper.decode(119, ""), MessageTextHelper.decode(107, ""));

        // 発話最大時間
        int time = maxAcquisitionTime;
        // Server-side voice activity detection takes precedence over any maximum time set in the
        // entity. For example, with a default of 10000 and 5000 set in the entity, server VAD
        // gives 0 and local detection gives 5000.
        if (recognitionParameterEntity.isServerVad()) {
            // 音声対話サーバー接続時は 0 を設定
            DcmLog.unitTest(MessageTextHelper.decode(3, ""), MessageTextHelper.decode(59, ""), MessageTextHelper.decode(407, ""));
            time = 0;
        } else {
            DcmLog.unitTest(MessageTextHelper.decode(2457, ""), MessageTextHelper.decode(3, ""), MessageTextHelper.decode(253, ""));
            // Without an explicit value in the entity, the caller's maxAcquisitionTime is used
            // unchanged.
            if (recognitionParameterEntity.isSetMaxAcquisitionTime()) {
                time = recognitionParameterEntity.getMaxRecognitionResultAcquisitionTime();
            }
        }
        DcmLog.info(MessageTextHelper.decode(68, ""), MessageTextHelper.decode(4, ""),
                String.format(Locale.ENGLISH, MessageTextHelper.decode(-62, ""), time));

        // The single merged value is the only field of dp that this method sets.
        dp.setUtteranceMaxTime(time);

        DcmLog.exit(MessageTextHelper.decode(6, ""), MessageTextHelper.decode(183, ""));
    }

    /**
     * 認識エンジンに認識パラメータを設定します。
     * @param recognitionParameterEntity RecognitionParameterEntity
     * @return RecognizeParameter認識用パラメータ
     */
    public RecognizerATSR.RecognizeParameter createRecognizeParameter(final RecognitionParameterEntity recognitionParameterEntity) {
        DcmLog.enter(MessageTextHelper.decode(25, ""), MessageTextHelper.decode(31, ""));

        final RecognizerATSR.RecognizeParameter recognizeParameter = new RecognizerATSR.RecognizeParameter();
        final CharacterSet characterCode = recognitionParameterEntity.getCharacterCode();
        CharSet charSet = null;
        // CharacterSet の序数で文字コードを決定する
        switch (characterCode.ordinal()) {
            case 0:
                charSet = CharSet.UTF8;
                break;
            case 1:
                charSet = CharSet.SHIFT_JIS;
                break;
            // Any other character code leaves charSet null, and null is passed to setCharSet as
            // is.
            default:
                break;
        }
        recognizeParameter.setCharSet(charSet);
        // The recognize timeout is always 0 and progress reporting is always off, whatever the
        // entity contains.
        recognizeParameter.setRecognizeTimeout(0);
        recognizeParameter.setEnableProgress(false);

        DcmLog.exit(MessageTextHelper.decode(12, ""), MessageTextHelper.decode(142, ""));
        return recognizeParameter;
    }

    /**
     * ワードスポッティングパラメータを設定します。
     * @param recognitionMode 音声認識モード
     * @param recognitionParameterEntity RecognitionParameterEntity
     * @return WordSpottingParameterワードスポッティング用パラメータ
     */
    public RecognizerATSR.WordSpottingParameter createWordSpottingParameter(final RecognitionMode recognitionMode, final RecognitionParameterEntity recognitionParameterEntity) {
        DcmLog.enter(MessageTextHelper.decode(125, ""), MessageTextHelper.decode(192, ""));

        final RecognizerATSR.WordSpottingParameter wordSpottingParameter = new RecognizerATSR.WordSpottingParameter();
        // RecognitionMode の序数で設定内容を切り替える
        final int ordinal = recognitionMode.ordinal();
        // Word spotting is enabled only for RecognitionMode ordinals 1 and 3; any other mode
        // returns a new parameter object with none of its setters called.
        if (ordinal == 1) {
            wordSpottingParameter.setEnableWordSpotting(true);
            wordSpottingParameter.setOutputWithSentence(false);
            wordSpottingParameter.setKeywordAll(false);
            // For ordinal 1, spotting stops automatically unless the entity asks for continued
            // checking; isContinueCheck true gives auto stop false.
            wordSpottingParameter.setAutoStop(!recognitionParameterEntity.isContinueCheck());
        } else if (ordinal == 3) {
            DcmLog.unitTest(MessageTextHelper.decode(1551, ""), MessageTextHelper.decode(1505, ""), MessageTextHelper.decode(125, ""));
            wordSpottingParameter.setEnableWordSpotting(true);
            wordSpottingParameter.setOutputWithSentence(false);
            wordSpottingParameter.setKeywordAll(false);
            // For ordinal 3, auto stop follows isImmediateDetect directly rather than inverted,
            // which is the only difference from the ordinal 1 branch.
            wordSpottingParameter.setAutoStop(recognitionParameterEntity.isImmediateDetect());
        }

        DcmLog.exit(MessageTextHelper.decode(4, ""), MessageTextHelper.decode(2907, ""));
        // A new object is returned on each call, so callers can change it without affecting later
        // calls.
        return wordSpottingParameter;
    }
}
