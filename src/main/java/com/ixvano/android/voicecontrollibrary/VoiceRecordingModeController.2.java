package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultKeywordInfoEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.List;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

/**
 * 音声認識処理のうち、録音を行う場合の制御を担当するクラス
 */

public class VoiceRecordingModeController extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    // Modelを保持
    private ModelBaseEntity modelEntity;
    // 発話終了時処理の時間幅
    private final int endTimeout;
    // 発話終了時処理の録音音量の下限値
    private final int lowerThreshold;
    // 音声認識用エンジンのラッパー
    private SpeechRecognizer recognizer;
    // ATSRへのリファレンスを保持
    private RecognizerATSR atsr;
    // 録音中か否かのフラグ
    private boolean recognizing;
    // 音声認識サーバからの結果から、音声認識処理以外のコールバックを通知するリスナー
    private DistributedATSREventListener distributedListener;
    // 音声認識クライアントに通知する各種のコールバックをDelegateするクラス
    private RecognitionEngineHelper resultHandler;
    // 音声認識処理における、キーワード情報リスト
    private List<ResultKeywordInfoEntity> keywordInfoList;
    // 起終端の音声切り出しライブラリのラッパー
    private VoiceExtractorDefault voiceExtractor;
    // 音声録音用Recorderライブラリのラッパー
    private AudioRecorder audioRecorder;
    // 一時停止中か否かのフラグ
    private boolean paused;
    // レコグナイザStartパラメータ
    private RecognitionParameterEntity recognitionParameter;
    // 音声認識状態
    private RecognitionState state;
    // 録音が有効か否かのフラグ
    private boolean recordingActive;

    public static AudioRecorder getAudioRecorder(VoiceRecordingModeController abstractObject) {
        return abstractObject.audioRecorder;
    }

    public static RecognitionParameterEntity getRecognitionParameters(VoiceRecordingModeController abstractObject) {
        return abstractObject.recognitionParameter;
    }

    public static boolean isPaused(VoiceRecordingModeController abstractObject) {
        return abstractObject.paused;
    }

    public static List getKeywordInfoList(VoiceRecordingModeController abstractObject) {
        return abstractObject.keywordInfoList;
    }

    public static ModelBaseEntity getModelEntity(VoiceRecordingModeController abstractObject) {
        return abstractObject.modelEntity;
    }

    public static RecognizerATSR getRecognizerField(VoiceRecordingModeController abstractObject) {
        return abstractObject.atsr;
    }

    public static VoiceExtractorDefault getVoiceExtractor(VoiceRecordingModeController abstractObject) {
        return abstractObject.voiceExtractor;
    }

    public static void finishRecognition(VoiceRecordingModeController abstractObject) {
        abstractObject.releaseResources();
    }

    public static boolean isRecordingActive(VoiceRecordingModeController abstractObject) {
        return abstractObject.recordingActive;
    }

    public static RecognitionEngineHelper getResultHandler(VoiceRecordingModeController abstractObject) {
        return abstractObject.resultHandler;
    }

    public static RecognitionState getState(VoiceRecordingModeController abstractObject) {
        return abstractObject.state;
    }

    // 本クラスではメロディ再生は行わない
    @Override
    public void playMelody(MelodyFileParameterEntity entity, BaseRecognitionModeController.WeakErrorListener listener) {}

    /**
     * 音声切り出しライブラリのリスナーです
     * 発話終了を検知した際の経過時間と状態をログ出力します
     * @param elapsedTime
     */
    @Override
    public void endOfSpeechDetected(long elapsedTime) {
        try {
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 3 % enterTagSeed == 0) {
                enterTag = "";
            } else {
                enterTag = StringDecoder.decode("", 89);
            }
            int enterTagCheck = Integer.parseInt("");
            int exitSeedStep = 6;
            int enterTagStep;
            if (enterTagCheck != 0) {
                enterTagStep = 5;
            } else {
                enterTag = StringDecoder.decode(enterTag, 168);
                enterTagStep = 6;
            }
            int exitSeed = 1;
            int enterMessageSeed;
            if (enterTagStep != 0) {
                enterMessageSeed = StringDecoder.seed();
            } else {
                enterMessageSeed = 1;
            }
            String enterMessage;
            if (enterMessageSeed * 4 % enterMessageSeed == 0) {
                enterMessage = "";
            } else {
                enterMessage = StringDecoder.decode("", 96);
            }
            DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? StringDecoder.decode(enterMessage, 427) : enterMessage);
            int timeTagSeed = StringDecoder.seed();
            String timeTag;
            if (timeTagSeed * 5 % timeTagSeed != 0) {
                timeTag = StringDecoder.decode("", 117);
            } else {
                timeTag = "";
            }
            int timeTagStep;
            if (Integer.parseInt("") != 0) {
                timeTagStep = 4;
            } else {
                timeTag = StringDecoder.decode(timeTag, 120);
                timeTagStep = 14;
            }
            int timeNameSeed;
            if (timeTagStep != 0) {
                timeNameSeed = StringDecoder.seed();
            } else {
                timeNameSeed = 1;
            }
            int timePrefixFactor = 2;
            String timeName;
            if (timeNameSeed * 2 % timeNameSeed == 0) {
                timeName = "";
            } else {
                timeName = StringSlicer.decode(52, "");
            }
            int timeNameCheck = Integer.parseInt("");
            int stateBuilderStep = 10;
            int statePrefixFactor = 3;
            String stateNumber = "";
            String timeNumber;
            int timeBuilderStep;
            if (timeNameCheck != 0) {
                timeNumber = "";
                timeBuilderStep = 10;
            } else {
                timeName = StringDecoder.decode(timeName, 3);
                timeBuilderStep = 7;
                timeNumber = "";
            }
            RecognitionState loggedState = null;
            StringBuilder timeBuilder;
            if (timeBuilderStep != 0) {
                timeBuilder = new StringBuilder();
                timeNumber = "";
            } else {
                timeBuilder = null;
            }
            int timePrefixSeed;
            if (Integer.parseInt(timeNumber) != 0) {
                timePrefixFactor = 1;
                timePrefixSeed = 1;
            } else {
                timePrefixSeed = StringDecoder.seed();
            }
            String timePrefix;
            if (timePrefixSeed * timePrefixFactor % timePrefixSeed == 0) {
                timePrefix = "";
            } else {
                timePrefix = StringDecoder.decode("", 14);
            }
            int timePrefixCheck = Integer.parseInt("");
            int stateAppendStep = 8;
            int timeAppendStep;
            String timeLogNumber;
            if (timePrefixCheck != 0) {
                timeLogNumber = "";
                timeAppendStep = 8;
            } else {
                timePrefix = StringDecoder.decode(timePrefix, 90);
                timeAppendStep = 11;
                timeLogNumber = "";
            }
            if (timeAppendStep != 0) {
                timeBuilder.append(timePrefix);
                timeLogNumber = "";
            } else {
                elapsedTime = 0L;
            }
            if (Integer.parseInt(timeLogNumber) == 0) {
                DcmLog.debug(timeTag, timeName, timeBuilder.append(elapsedTime).toString());
            }
            int stateTagSeed = StringDecoder.seed();
            String stateTag;
            if (stateTagSeed * 4 % stateTagSeed == 0) {
                stateTag = "";
            } else {
                stateTag = StringSlicer.decode(30, "");
            }
            if (Integer.parseInt("") == 0) {
                stateTag = StringDecoder.decode(stateTag, 735);
            }
            int stateNameSeed = StringDecoder.seed();
            String stateName;
            if (stateNameSeed * 4 % stateNameSeed == 0) {
                stateName = "";
            } else {
                stateName = StringSlicer.decode(45, "");
            }
            String stateBuilderNumber;
            if (Integer.parseInt("") != 0) {
                stateBuilderNumber = "";
            } else {
                stateName = StringDecoder.decode(stateName, 19);
                stateBuilderNumber = "";
                stateBuilderStep = 8;
            }
            StringBuilder stateBuilder;
            if (stateBuilderStep != 0) {
                stateBuilder = new StringBuilder();
                stateBuilderNumber = "";
            } else {
                stateBuilder = null;
            }
            int statePrefixSeed;
            int statePrefixDivisor;
            if (Integer.parseInt(stateBuilderNumber) != 0) {
                statePrefixSeed = 1;
                statePrefixDivisor = 1;
                statePrefixFactor = 1;
            } else {
                statePrefixSeed = StringDecoder.seed();
                statePrefixDivisor = statePrefixSeed;
            }
            String statePrefix;
            if (statePrefixSeed * statePrefixFactor % statePrefixDivisor == 0) {
                statePrefix = "";
            } else {
                statePrefix = StringDecoder.decode("",
                        115);
            }
            if (Integer.parseInt("") != 0) {
                stateNumber = "";
            } else {
                statePrefix = StringDecoder.decode(statePrefix, 17);
                stateAppendStep = 12;
            }
            if (stateAppendStep != 0) {
                stateBuilder.append(statePrefix);
                loggedState = state;
                stateNumber = "";
            }
            if (Integer.parseInt(stateNumber) == 0) {
                DcmLog.debug(stateTag, stateName, stateBuilder.append(loggedState).toString());
            }
            int exitTagSeed = StringDecoder.seed();
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed == 0) {
                exitTag = "";
            } else {
                exitTag = StringSlicer.decode(93, "");
            }
            if (Integer.parseInt("") != 0) {
                exitSeedStep = 15;
            } else {
                exitTag = StringDecoder.decode(exitTag, 4);
            }
            if (exitSeedStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitSeed * 4 % exitSeed == 0 ? ""
                    : StringSlicer.decode(110, ""), 4));
        } catch (ControllerNullPointerException ignored) {}
    }

    public RecognizerATSR getRecognizerATSR() {
        return atsr;
    }

    public DistributedATSREventListener getSavedLSRListener() {
        return distributedListener;
    }

    /**
     * 音声切り出しライブラリ起動時に発火し、状態をログ出力します
     */
    @Override
    public void recognitionAutoStarted() {
        try {
            int enterTagSeed = StringDecoder.seed();
            String enterTag;
            if (enterTagSeed * 3 % enterTagSeed != 0) {
                enterTag = StringDecoder.decode("", 16);
            } else {
                enterTag = "";
            }
            int enterTagCheck = Integer.parseInt("");
            int exitFactor = 2;
            int exitSeedStep = 7;
            int enterTagStep;
            if (enterTagCheck != 0) {
                enterTagStep = 7;
            } else {
                enterTag = StringDecoder.decode(enterTag, 1131);
                enterTagStep = 2;
            }
            int exitSeed = 1;
            int enterMessageSeed;
            if (enterTagStep != 0) {
                enterMessageSeed = StringDecoder.seed();
            } else {
                enterMessageSeed = 1;
            }
            String enterMessage;
            if (enterMessageSeed * 4 % enterMessageSeed != 0) {
                enterMessage = StringDecoder.decode("", 39);
            } else {
                enterMessage = "";
            }
            int enterMessageStep;
            if (Integer.parseInt("") != 0) {
                enterMessageStep = 15;
            } else {
                enterMessage = StringDecoder.decode(enterMessage, 3087);
                enterMessageStep = 6;
            }
            int debugTagSeed;
            if (enterMessageStep != 0) {
                DcmLog.enter(enterTag, enterMessage);
                debugTagSeed = StringDecoder.seed();
            } else {
                debugTagSeed = 1;
            }
            String debugTag;
            if (debugTagSeed * 4 % debugTagSeed == 0) {
                debugTag = "";
            } else {
                debugTag = StringDecoder.decode("", 78);
            }
            int debugTagStep;
            if (Integer.parseInt("") != 0) {
                debugTagStep = 4;
            } else {
                debugTag = StringDecoder.decode(debugTag, 4);
                debugTagStep = 13;
            }
            int debugNameSeed;
            if (debugTagStep != 0) {
                debugNameSeed = StringDecoder.seed();
            } else {
                debugNameSeed = 1;
            }
            String debugName;
            if (debugNameSeed * 4 % debugNameSeed == 0) {
                debugName = "";
            } else {
                debugName = StringSlicer.decode(11, "");
            }
            int debugNameCheck = Integer.parseInt("");
            String logNumber = "";
            int builderStep;
            String builderNumber;
            if (debugNameCheck != 0) {
                builderStep = 9;
                builderNumber = "";
            } else {
                debugName = StringDecoder.decode(debugName, 6);
                builderStep = 4;
                builderNumber = "";
            }
            RecognitionState loggedState = null;
            StringBuilder builder;
            if (builderStep != 0) {
                builder = new StringBuilder();
                builderNumber = "";
            } else {
                builder = null;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderNumber) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.seed();
                prefixFactor = 4;
                prefixDivisor = prefixSeed;
            }
            String prefix;
            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                prefix = StringDecoder.decode("", 5);
            } else {
                prefix = "";
            }
            int appendStep;
            if (Integer.parseInt("") != 0) {
                logNumber = "";
                appendStep = 4;
            } else {
                prefix = StringDecoder.decode(prefix, 5);
                appendStep = 8;
            }
            int logStep;
            if (appendStep != 0) {
                builder.append(prefix);
                loggedState = state;
                logStep = 0;
                logNumber = "";
            } else {
                logStep = appendStep + 6;
            }
            int exitTagStep;
            if (Integer.parseInt(logNumber) != 0) {
                exitTagStep = logStep + 7;
            } else {
                DcmLog.debug(debugTag, debugName, builder.append(loggedState).toString());
                exitTagStep = logStep + 6;
            }
            int exitTagSeed;
            int exitTagDivisor;
            if (exitTagStep != 0) {
                exitTagSeed = StringDecoder.seed();
                exitTagDivisor = exitTagSeed;
            } else {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitFactor = 1;
            }
            String exitTag;
            if (exitTagSeed * exitFactor % exitTagDivisor != 0) {
                exitTag = StringDecoder.decode("", 97);
            } else {
                exitTag = "";
            }
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.decode(exitTag, 1617);
                exitSeedStep = 5;
            }
            if (exitSeedStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitSeed * 4 % exitSeed == 0 ? ""
                    : StringDecoder.decode("", 41), 118));
        } catch (ControllerNullPointerException ignored) {}
    }

    /**
     * 音声切り出しライブラリの待機開始を検知し、状態をログ出力します
     */
    @Override
    public void recognitionAutoStopped() {
        try {
            int enterTagCheck = Integer.parseInt("");
            int exitSeed = 1;
            int nameFactor = 2;
            int enterTagSeed;
            int enterTagDivisor;
            int enterTagKey;
            if (enterTagCheck != 0) {
                enterTagSeed = 1;
                enterTagDivisor = 1;
                enterTagKey = 2;
            } else {
                enterTagSeed = StringSlicer.seed();
                enterTagKey = 81;
                enterTagDivisor = enterTagSeed;
            }
            String enterTag = StringSlicer.decode(enterTagKey,
                    enterTagSeed * 2 % enterTagDivisor != 0
                    ? StringDecoder.decode("",
                    29) : "");
            int enterMessageKey = Integer.parseInt("") != 0 ? 1 : -37;
            int enterMessageSeed = StringSlicer.seed();
            String enterMessage = StringSlicer.decode(enterMessageKey,
                    enterMessageSeed * 5 % enterMessageSeed != 0 ? StringSlicer.decode(40, "")
                    : "");
            int dividend;
            int divisor;
            if (Integer.parseInt("") != 0) {
                dividend = 256;
                divisor = 0;
            } else {
                DcmLog.enter(enterTag, enterMessage);
                dividend = 476;
                divisor = 71;
            }
            int debugTagKey = dividend / divisor;
            int debugTagSeed = StringSlicer.seed();
            String debugTag = StringSlicer.decode(debugTagKey,
                    debugTagSeed * 5 % debugTagSeed != 0
                    ? StringSlicer.decode(88, "")
                    : "");
            int debugNameCheck = Integer.parseInt("");
            int exitTagStep = 9;
            int debugNameKey;
            int debugNameStep;
            if (debugNameCheck != 0) {
                debugNameKey = 1;
                debugNameStep = 9;
            } else {
                debugNameStep = 6;
                debugNameKey = 3;
            }
            int debugNameSeed;
            if (debugNameStep != 0) {
                debugNameSeed = StringSlicer.seed();
            } else {
                nameFactor = 1;
                debugNameSeed = 1;
            }
            String debugName = StringSlicer.decode(debugNameKey,
                    debugNameSeed * nameFactor % debugNameSeed != 0
                    ? StringSlicer.decode(30,
                    "")
                    : "");
            int builderCheck = Integer.parseInt("");
            String logNumber = "";
            RecognitionState loggedState = null;
            String builderNumber;
            int builderStep;
            StringBuilder builder;
            if (builderCheck != 0) {
                builderNumber = "";
                builderStep = 9;
                builder = null;
            } else {
                builder = new StringBuilder();
                builderStep = 3;
                builderNumber = "";
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderStep != 0 ? "" : builderNumber) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringSlicer.seed();
                prefixFactor = 4;
                prefixDivisor = prefixSeed;
            }
            String prefix = StringSlicer.decode(609,
                    prefixSeed * prefixFactor % prefixDivisor != 0 ? StringSlicer.decode(88, "") : "");
            int appendStep;
            if (Integer.parseInt("") != 0) {
                appendStep = 10;
                logNumber = "";
            } else {
                builder.append(prefix);
                loggedState = state;
                appendStep = 7;
            }
            if (appendStep != 0) {
                DcmLog.debug(debugTag, debugName, builder.append(loggedState).toString());
                logNumber = "";
            }
            int exitTagCheck = Integer.parseInt(logNumber);
            int exitSeedStep = 11;
            int exitTagKey;
            if (exitTagCheck != 0) {
                exitTagKey = 1;
            } else {
                exitTagKey = 103;
                exitTagStep = 11;
            }
            int exitTagSeed;
            if (exitTagStep != 0) {
                exitTagSeed = StringSlicer.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag = StringSlicer.decode(exitTagKey,
                    exitTagSeed * 3 % exitTagSeed == 0 ? ""
                    : StringSlicer.decode(70, ""));
            int exitMessageKey;
            if (Integer.parseInt("") != 0) {
                exitMessageKey = 1;
            } else {
                exitMessageKey = 102;
                exitSeedStep = 12;
            }
            if (exitSeedStep != 0) {
                exitSeed = StringSlicer.seed();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.decode(exitMessageKey,
                    exitSeed * 3 % exitSeed == 0 ? ""
                    : StringSlicer.decode(90,
                    "")));
        } catch (ControllerNullPointerException ignored) {}
    }
}
