package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import android.os.Build;

import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultKeywordInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.CommonResultType;
import com.ixvano.android.voicecontrollibrary.enums.LogLevel;
import com.ixvano.android.voicecontrollibrary.enums.ParameterFileType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.LoggerDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.List;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;

public class VoiceRecordingModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    private static final String DEFAULT_EMPTY_TEXT = "";
    private static final String DEFAULT_EMPTY_NAME = "";
    private static final String EMPTY_VALUE = "";
    private static final int MAX_RETRY_COUNT = 2;
    private ModelBaseEntity modelEntity;
    private final int lowerThreshold;
    private final int endTimeout;
    private SpeechRecognizer recognizer;
    private RecognizerATSR atsr;
    private boolean recognizing;
    private DistributedATSREventListener distributedListener;
    private RecognitionEngineHelper resultHandler;
    private List<ResultKeywordInfoEntity> keywordInfoList;
    private VoiceExtractorDefault voiceExtractor;
    private AudioRecorder audioRecorder;
    private boolean finished;
    private RecognitionParameterEntity recognitionParameter;
    private DebugParameterEntity debugParameters;
    private RecognitionState state;
    private boolean cancelled;
    private boolean debugEnabled;
    private Runnable pendingTask;

    public VoiceRecordingModeController(
            Context context,
            EventNotifier listener,
            RecognitionParameterEntity param,
            DebugParameterEntity debugParam,
            RecognizerATSR localRecognizer,
            DistributedATSREventListener distributedListener,
            BaseRecognitionModeController.WeakErrorListener resultListener)
            throws IllegalOperationException, IllegalParameterException, MemoryFaultException, RecognitionEngineAbnormalityException, ResourceAbnormalityException {
        super(context, resultListener);
        this.lowerThreshold = 16000;
        this.endTimeout = 1000;
        this.recognizer = null;
        this.atsr = null;
        this.recognizing = false;
        this.distributedListener = null;
        this.resultHandler = null;
        this.keywordInfoList = null;
        this.voiceExtractor = null;
        this.audioRecorder = null;
        this.finished = false;
        this.recognitionParameter = null;
        this.debugParameters = null;
        this.state = RecognitionState.INITIAL;
        this.cancelled = false;
        this.debugEnabled = false;
        this.pendingTask = new RecognitionRunnable(this);

        int logIndent = StringSlicer.substring();
        String tag = StringSlicer.substring(109, (logIndent * 2) % logIndent == 0 ? "" : StringDecoder.toString("", 25));
        String label;
        logIndent = StringSlicer.substring();
        DcmLog.enter(tag, StringSlicer.substring(127, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 5) : ""));
        if (listener == null || param == null) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(3, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(85, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(10, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 16) : "");
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(-45, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 84)));
            throw new IllegalParameterException();
        }
        this.listener = listener;
        this.recognitionParameter = param;
        this.debugParameters = debugParam;

        String pcmFilePath = null;
        boolean useFileRecorder = false;
        if (debugParam != null) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(83, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(102, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(94, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(38, ""));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(115, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 97)));
            if (debugParam.getRecordingFileName() != null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(6, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(35, ""));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(118, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 94));
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(-83, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(52, "") : ""));
                this.debugEnabled = true;
            }
            if (debugParam.getPcmFilePath() != null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(385, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 17));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(130, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 105) : "");
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(171, (logIndent * 2) % logIndent == 0 ? "" : StringSlicer.substring(122, "")));
                pcmFilePath = debugParam.getPcmFilePath();
                useFileRecorder = true;
            }
        }

        this.resultHandler = new RecognitionEngineHelper();
        LoggerDefault localLogger = new LoggerDefault();
        localLogger.setLevel((short) (debugParam != null && debugParam.getLogLevel() != null ? debugParam.getLogLevel().ordinal() : LogLevel.NONE.ordinal()));

        VoiceExtractorDefault localVoiceExtractor = null;
        SpeechRecognizer localSpeechRecognizer;
        try {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(39, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(77, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(135, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(43, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(-16, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 104) : ""));
            int recordSizeOfVoiceInputBuffer = this.recognitionParameter.getRecordSizeOfVoiceInputBuffer();
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(4, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(22, ""));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(1935, (logIndent * 3) % logIndent != 0 ? StringDecoder.toString("", 53) : "");
            logIndent = StringSlicer.substring();
            DcmLog.debug(tag, label, StringSlicer.substring(2397, (logIndent * 3) % logIndent != 0 ? StringDecoder.toString("", 93) : "") + recordSizeOfVoiceInputBuffer);
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(-1, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 53) : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(108, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(87, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(2331, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(31, "") : ""));

            // Audio source: the PCM file from the debug parameters, or the microphone.
            AudioRecorder recorder;
            if (useFileRecorder) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(3, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 58) : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(987, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(77, "") : "");
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(62, (logIndent * 2) % logIndent == 0 ? "" : StringDecoder.toString("", 96)));
                Float volume = Util.getDebugRecordVolume(context);
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(-4, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 96) : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(-113, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 112));
                logIndent = StringSlicer.substring();
                DcmLog.debug(tag, label, StringSlicer.substring(6, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(102, "")) + volume);
                recorder = new PcmFileAudioRecorder(listener, pcmFilePath);
            } else {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(5, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(120, ""));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(351, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 88) : "");
                logIndent = StringSlicer.substring();
                DcmLog.debug(tag, label, StringSlicer.substring(459, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 10)) + this.recognitionParameter.getParameterFileType());
                Float volume;
                if (this.recognitionParameter.getParameterFileType() == ParameterFileType.RECORD_VOLUME) {
                    volume = new DeviceVolumeTable(context, false).getVolume(Build.MODEL);
                    logIndent = StringSlicer.substring();
                    tag = StringSlicer.substring(6, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 105));
                    logIndent = StringSlicer.substring();
                    label = StringSlicer.substring(107, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(79, ""));
                    logIndent = StringSlicer.substring();
                    DcmLog.debug(tag, label, StringSlicer.substring(113, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 107)) + volume);
                    if (volume == null) {
                        volume = new DefaultVolumeTable(context, false).getDefaultVolume();
                        logIndent = StringSlicer.substring();
                        tag = StringSlicer.substring(3, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(111, "") : "");
                        logIndent = StringSlicer.substring();
                        label = StringSlicer.substring(117, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 24));
                        logIndent = StringSlicer.substring();
                        DcmLog.debug(tag, label, StringSlicer.substring(51, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 26) : "") + volume);
                    }
                    if (volume == null) {
                        volume = Util.getRecordVolume(context);
                        logIndent = StringSlicer.substring();
                        tag = StringSlicer.substring(2, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(14, "") : "");
                        logIndent = StringSlicer.substring();
                        label = StringSlicer.substring(399, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(101, "") : "");
                        logIndent = StringSlicer.substring();
                        DcmLog.debug(tag, label, StringSlicer.substring(32, (logIndent * 3) % logIndent != 0 ? StringDecoder.toString("", 21) : "") + volume);
                    }
                } else {
                    volume = Util.getRecordVolume(context);
                    logIndent = StringSlicer.substring();
                    tag = StringSlicer.substring(5, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(43, "") : "");
                    logIndent = StringSlicer.substring();
                    label = StringSlicer.substring(88, (logIndent * 3) % logIndent != 0 ? StringDecoder.toString("", 98) : "");
                    logIndent = StringSlicer.substring();
                    DcmLog.debug(tag, label, StringSlicer.substring(124, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 72) : "") + volume);
                }
                float recordVolume = Util.toRecordVolume(volume);
                AudioRecorderData recorderData = new AudioRecorderData(recordSizeOfVoiceInputBuffer / 1000 * 32000, listener, this, this.recognitionParameter);
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(4, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 112));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(113, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 106));
                logIndent = StringSlicer.substring();
                DcmLog.debug(tag, label, StringSlicer.substring(1295, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(114, "")) + recordVolume);
                recorderData.setParameter(recordVolume, this.recognitionParameter.isPrivacySensitive());
                recorder = recorderData;
            }
            this.audioRecorder = recorder;
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(5, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 104));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(3, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 39));
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(861, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(25, "") : ""));
            localVoiceExtractor = new VoiceExtractorDefault(this, localLogger, context);

            localVoiceExtractor.setVoiceModel(this.recognitionParameter);
            VoiceExtractorDefault.DetectParameter detectParam = RecognitionHelper.buildDetectParameter(this.recognitionParameter, false);
            VoiceExtractorDefault.AutoRecognizeParameter autoParam = RecognitionHelper.buildLongAutoRecognizeParameter(this.recognitionParameter);
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(3, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(80, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, StringSlicer.substring(4, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(36, "")), Util.formatDetectParameter(detectParam));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(76, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(117, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, StringSlicer.substring(80, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(107, "")), Util.formatAutoRecognizeParameter(autoParam));
            localVoiceExtractor.setDetectParameter(detectParam);
            localVoiceExtractor.setAutoRecognizeParameter(autoParam);
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(5, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 5));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(229, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(2, ""));
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(5, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 48)));
            localSpeechRecognizer = new SpeechRecognizer(30000, this, recorder, localVoiceExtractor, localLogger);
        } catch (OutOfMemoryException e) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(91, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(2, ""));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(32, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(66, ""));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(3, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(92, "")));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(83, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 4));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(1475, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(106, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.error(tag, label, StringSlicer.substring(77, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 52) : ""), e);
            if (localVoiceExtractor != null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(1325, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 72) : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(-13, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 96) : "");
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(9, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 5)));
                localVoiceExtractor.dispose();
            }
            throw new MemoryFaultException();
        } catch (NoResourceException | UnsupportedOperationException e) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(4, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 14) : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(1071, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(89, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(3, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(5, "")));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(2035, (logIndent * 2) % logIndent == 0 ? "" : StringDecoder.toString("", 116));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(3, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 36) : "");
            logIndent = StringSlicer.substring();
            DcmLog.error(tag, label, StringSlicer.substring(5, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 90)) + e.getClass().getSimpleName() + "", e);
            if (localVoiceExtractor != null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(6, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 76) : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(117, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(84, ""));
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(80, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 30)));
                localVoiceExtractor.dispose();
            }
            throw new ResourceAbnormalityException(e);
        } catch (InvalidParameterException e) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(116, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(55, ""));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(675, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(99, ""));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(57, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(78, "")));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(1155, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(57, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(4, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(86, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.error(tag, label, StringSlicer.substring(75, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(122, "") : ""), e);
            if (localVoiceExtractor != null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(4, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 51) : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(5, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 92) : "");
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(127, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 58)));
                localVoiceExtractor.dispose();
            }
            throw new IllegalParameterException(e);
        }

        RecognitionMode recMode = RecognitionMode.RECORD_RECOGNITION_MODE;
        if (!distributedListener.isListenerSet(recMode)) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(4, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(16, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(180, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(102, ""));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(2301, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 13)));
            RecognizerEventHandler handler = new RecognizerEventHandler();
            distributedListener.setRecordEventListener(handler);
        }
        distributedListener.changeMode(recMode);

        try {
            if (localRecognizer == null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(155, (logIndent * 2) % logIndent == 0 ? "" : StringSlicer.substring(97, ""));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(171, (logIndent * 2) % logIndent == 0 ? "" : StringSlicer.substring(98, ""));
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(57, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 71) : ""));
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(55, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(78, "") : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(109, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 83) : "");
                logIndent = StringSlicer.substring();
                DcmLog.info(tag, label, StringSlicer.substring(5, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 56)));
                localRecognizer = new RecognizerATSR(distributedListener, localLogger);
            } else {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(567, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 34) : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(120, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(114, "") : "");
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(1769, (logIndent * 2) % logIndent == 0 ? "" : StringSlicer.substring(68, "")));
            }
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(34, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 50) : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(1007, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 18) : "");
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(5, (logIndent * 3) % logIndent != 0 ? StringDecoder.toString("", 55) : ""));
            localSpeechRecognizer.addRecognizer(localRecognizer);
        } catch (OutOfMemoryException e) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(3, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 117) : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(96, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(98, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(68, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 32) : ""));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(-81, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 14));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(1595, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(28, ""));
            logIndent = StringSlicer.substring();
            DcmLog.error(tag, label, StringSlicer.substring(1287, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 124) : ""), e);
            disposeRecognizer(localSpeechRecognizer, localRecognizer);
            localVoiceExtractor.dispose();
            throw new MemoryFaultException(e);
        } catch (NoResourceException e) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(106, (logIndent * 3) % logIndent != 0 ? StringDecoder.toString("", 27) : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(181, (logIndent * 2) % logIndent == 0 ? "" : StringSlicer.substring(113, ""));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(78, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(76, "") : ""));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(3087, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 125) : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(6, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 115) : "");
            logIndent = StringSlicer.substring();
            DcmLog.error(tag, label, StringSlicer.substring(29, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(9, "")), e);
            disposeRecognizer(localSpeechRecognizer, localRecognizer);
            localVoiceExtractor.dispose();
            throw new ResourceAbnormalityException(e);
        } catch (InvalidParameterException e) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(931, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(98, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(54, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 14) : "");
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(129, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 32)));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(43, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 103));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(6, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 103) : "");
            logIndent = StringSlicer.substring();
            DcmLog.error(tag, label, StringSlicer.substring(94, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 15)), e);
            disposeRecognizer(localSpeechRecognizer, localRecognizer);
            localVoiceExtractor.dispose();
            throw new IllegalParameterException(e);
        } catch (InvalidStateException e) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(25, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 39) : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(19, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 48));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(261, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(76, "")));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(21, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 43));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(1325, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 13) : "");
            logIndent = StringSlicer.substring();
            DcmLog.error(tag, label, StringSlicer.substring(30, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(75, "")), e);
            disposeRecognizer(localSpeechRecognizer, localRecognizer);
            localVoiceExtractor.dispose();
            throw new IllegalOperationException();
        }

        this.recognizer = localSpeechRecognizer;
        this.atsr = localRecognizer;
        this.voiceExtractor = localVoiceExtractor;
        this.distributedListener = distributedListener;
        logIndent = StringSlicer.substring();
        tag = StringSlicer.substring(90, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 67));
        logIndent = StringSlicer.substring();
        label = StringSlicer.substring(51, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(16, ""));
        logIndent = StringSlicer.substring();
        DcmLog.debug(tag, label, StringSlicer.substring(5, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(124, "") : "") + localSpeechRecognizer.hashCode());
        logIndent = StringSlicer.substring();
        tag = StringSlicer.substring(3, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(109, ""));
        logIndent = StringSlicer.substring();
        label = StringSlicer.substring(40, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(98, "") : "");
        logIndent = StringSlicer.substring();
        DcmLog.debug(tag, label, StringSlicer.substring(137, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 58) : "") + localRecognizer.hashCode());
        updateState(RecognitionState.INITIALIZED);
        // Initialise the engine only when no model has been loaded yet.
        if (!distributedListener.isModelLoaded()) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(759, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(69, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(160, (logIndent * 3) % logIndent != 0 ? StringDecoder.toString("", 122) : "");
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(19, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 124)));
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(65, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(36, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(645, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(93, ""));
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(4, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(85, "") : ""));
            if (this.resultHandler.initializeEngine(getContext(), localRecognizer, param) != CommonResultType.RECOGNITION_ENGINE_OK) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(3, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 99));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(6, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(32, "") : "");
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(26, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(22, "")));
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(3, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(49, "") : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(90, (logIndent * 2) % logIndent == 0 ? "" : StringSlicer.substring(68, ""));
                logIndent = StringSlicer.substring();
                DcmLog.error(tag, label, StringSlicer.substring(4, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(4, "")));
                updateState(RecognitionState.ERROR);
                disposeRecognizer(localSpeechRecognizer, localRecognizer);
                localVoiceExtractor.dispose();
                throw new RecognitionEngineAbnormalityException();
            }
        } else {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(1517, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(3, ""));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(16, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 6) : "");
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(1431, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(29, "")));
            distributedListener.modelLoaded(Ret.OK);
        }
        this.recognizing = false;
        logIndent = StringSlicer.substring();
        tag = StringSlicer.substring(-91, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(63, ""));
        logIndent = StringSlicer.substring();
        DcmLog.exit(tag, StringSlicer.substring(4, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(22, "") : ""));
    }
}
