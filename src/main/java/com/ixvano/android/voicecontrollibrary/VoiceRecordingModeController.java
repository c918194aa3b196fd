/*
 * Runs a record-then-recognize speech mode over a SpeechRecognizer, a voice extractor, an audio
 * recorder and an ATSR word spotter, which the constructor wires together before registering a
 * RecognizerEventHandler on the shared DistributedATSREventListener when none is set. A session
 * goes through startRecognition (flags reset, pendingTask on a new thread), recordStarted and
 * recordStopped (state RECORDING, then RECORDED or CANCELING), and then recognizeRecordedData,
 * which checks state and recorder before starting the recognizer. RecognizerCallback.onResult
 * turns WORD_DETECT results into keyword entries through parseResult and appends them to
 * keywordInfoList. After construction, every state change passes through updateState, which also
 * sets the public idle flag. releaseResources and disposeRecognizer tear the objects down.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import jp.co.brimeto.vgate.asr.ModuleType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.KeywordType;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;

import android.content.Context;
import android.os.Build;

import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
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
import jp.co.garrebex.vrg.local.ext.Ret;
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

/**
 * The class acts as its own listener. The constructor passes this to VoiceExtractorDefault and to
 * SpeechRecognizer, so the listener callbacks below (speech start and end, auto start and stop,
 * recordStarted, recordStopped, recognizeCompleted, levelUpdated) run on whatever thread those SDK
 * objects call them from. Several of these callbacks only write DcmLog traces. Only recordStarted,
 * recordStopped and recognizeCompleted move the recognition state.
 */
public class VoiceRecordingModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    private static final String DEFAULT_EMPTY_TEXT = "";
    private static final String DEFAULT_EMPTY_NAME = "";
    private static final String EMPTY_VALUE = "";
    private static final int MAX_RETRY_COUNT = 2;

    // Modelを保持
    private ModelBaseEntity modelEntity;
    // 発話終了時処理の録音音量の下限値
    private final int lowerThreshold;
    // 発話終了時処理の時間幅
    private final int endTimeout;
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

    /**
     * キーワードの情報リスト
     */
    private List<ResultKeywordInfoEntity> keywordInfoList;
    // 起終端の音声切り出しライブラリのラッパー
    private VoiceExtractorDefault voiceExtractor;
    // 音声録音用Recorderライブラリのラッパー
    private AudioRecorder audioRecorder;
    private boolean finished;

    /**
     * 認識パラメータのエンティティ
     */
    private RecognitionParameterEntity recognitionParameter;
    /** Parameters for unit testing. */
    private DebugParameterEntity debugParameters;
    // 音声認識状態
    private RecognitionState state;
    /**
     * Set by cancelRecognition, even when no recognizer exists, and cleared by startRecognition.
     * recordStopped reads it to choose CANCELING over RECORDED, and that choice makes
     * recognizeRecordedData refuse to start. recognizeCompleted reads it to skip the
     * engine-abnormality abort after a cancel, so a stale true value would hide real engine errors
     * on the next run.
     */
    private boolean cancelled;
    /** Do you want to save the recorded data? */
    private boolean debugEnabled;
    /**
     * Created once in the constructor around this controller. Each startRecognition call wraps
     * this same instance in a new Thread, so one Runnable object may run several times over the
     * controller's life.
     */
    private Runnable pendingTask;

    /**
     * Builds the recording pipeline in a fixed order: audio source, voice extractor,
     * SpeechRecognizer, handler registration on the distributed listener, word spotter, then
     * engine initialization. A null listener or param throws IllegalParameterException before
     * anything is allocated. Later SDK failures dispose what exists and are mapped as follows:
     * OutOfMemoryException to MemoryFaultException, NoResourceException or
     * UnsupportedOperationException to ResourceAbnormalityException, InvalidParameterException to
     * IllegalParameterException, InvalidStateException to IllegalOperationException. A failed
     * initializeEngine becomes RecognitionEngineAbnormalityException. distributedListener is
     * dereferenced without a check, so it must not be null.
     */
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
        // The state starts at INITIAL and reaches INITIALIZED only after every SDK object below
        // has been created and attached. A controller whose constructor throws therefore never
        // gets past INITIAL or, after a failed engine start, ERROR.
        this.state = RecognitionState.INITIAL;
        this.cancelled = false;
        this.debugEnabled = false;
        this.pendingTask = new RecognitionRunnable(this);

        // Every log call in this constructor takes its tag, label and message from StringSlicer
        // and StringDecoder calls. logIndent is re-read before each piece and only selects the
        // argument handed to those calls. None of these logging lines reads or writes a controller
        // field, so the real work is in the lines between them.
        int logIndent = StringSlicer.substring();
        String tag = StringSlicer.substring(109, (logIndent * 2) % logIndent == 0 ? "" : StringDecoder.toString("", 25));
        String label;
        logIndent = StringSlicer.substring();
        DcmLog.enter(tag, StringSlicer.substring(127, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 5) : ""));
        // This check runs before any field is written or any SDK object is made, so the
        // IllegalParameterException here needs no cleanup. debugParam and localRecognizer may be
        // null. distributedListener may not, because it is used further down without a check.
        if (listener == null || param == null) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(3, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(85, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(10, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 16) : "");
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(-45, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 84)));
            throw new IllegalParameterException();
        }
        // listener is inherited and receives every notifyEvent and notifyAbort this class sends.
        // param is read again by recognizeRecordedData, startRecognition4 and the word-spotting
        // setup, and debugParameters supplies the recording file name later, so these references
        // are kept for the controller's whole life.
        this.listener = listener;
        this.recognitionParameter = param;
        this.debugParameters = debugParam;

        // The default is the live recorder path. Only a PCM file path in the debug parameters
        // switches to the file-fed recorder below.
        String pcmFilePath = null;
        boolean useFileRecorder = false;
        if (debugParam != null) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(83, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(102, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(94, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(38, ""));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(115, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 97)));
            // A recording file name turns on debugEnabled. recognizeRecordedData then reads the
            // name from debugParameters again and writes the recorded PCM data under it, but only
            // when the recorder turns out to be an AudioRecorderData.
            if (debugParam.getRecordingFileName() != null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(6, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(35, ""));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(118, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 94));
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(-83, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(52, "") : ""));
                this.debugEnabled = true;
            }
            // A PCM path makes the recorder read its audio from that file. This check and the
            // file-name check above are independent, so both can be set at once.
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

        // resultHandler is needed twice. Here it serves initializeEngine at the end of the
        // constructor. Later, startRecognition4 uses it to build the word-spotting parameter and,
        // if no model is loaded, to initialize the engine again.
        this.resultHandler = new RecognitionEngineHelper();
        LoggerDefault localLogger = new LoggerDefault();
        // The SDK logger takes a short level: the ordinal of the debug parameters' LogLevel when
        // one is given, otherwise the ordinal of LogLevel.NONE. The same logger goes to the
        // extractor, the SpeechRecognizer and any RecognizerATSR built here, so this one setting
        // governs the logging of all three.
        localLogger.setLevel((short) (debugParam != null && debugParam.getLogLevel() != null ? debugParam.getLogLevel().ordinal() : LogLevel.NONE.ordinal()));

        // Starts as null so each catch block below can tell whether the extractor was already
        // built and has to be disposed.
        VoiceExtractorDefault localVoiceExtractor = null;
        SpeechRecognizer localSpeechRecognizer;
        try {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(39, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(77, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(135, (logIndent * 5) % logIndent != 0 ? StringSlicer.substring(43, "") : "");
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(-16, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 104) : ""));
            // Read before the branch for both paths. Only the microphone path uses it, to size the
            // AudioRecorderData buffer. The file path only logs it.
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
            // The volume read in this branch goes only into the debug log. PcmFileAudioRecorder is
            // built from the listener and the path alone, so the debug volume has no effect on
            // file playback.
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
                // The file recorder gets the event listener. AudioRecorderData below also receives
                // this controller.
                recorder = new PcmFileAudioRecorder(listener, pcmFilePath);
            } else {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(5, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(120, ""));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(351, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 88) : "");
                logIndent = StringSlicer.substring();
                // Logs the configured parameter file type, which decides where the record volume
                // comes from.
                DcmLog.debug(tag, label, StringSlicer.substring(459, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 10)) + this.recognitionParameter.getParameterFileType());
                Float volume;
                // With RECORD_VOLUME the volume is looked up in up to three steps, each running
                // only when the previous one gave null: the device table keyed by Build.MODEL,
                // then the default table, then Util.getRecordVolume. For example, a device missing
                // from the device table but present in the default table takes the default-table
                // value and does not reach Util.getRecordVolume. Any other file type goes straight
                // to Util.getRecordVolume.
                if (this.recognitionParameter.getParameterFileType() == ParameterFileType.RECORD_VOLUME) {
                    volume = new DeviceVolumeTable(context, false).getVolume(Build.MODEL);
                    logIndent = StringSlicer.substring();
                    tag = StringSlicer.substring(6, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 105));
                    logIndent = StringSlicer.substring();
                    label = StringSlicer.substring(107, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(79, ""));
                    logIndent = StringSlicer.substring();
                    DcmLog.debug(tag, label, StringSlicer.substring(113, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 107)) + volume);
                    // Second step, reached only when no entry was found for this model.
                    if (volume == null) {
                        volume = new DefaultVolumeTable(context, false).getDefaultVolume();
                        logIndent = StringSlicer.substring();
                        tag = StringSlicer.substring(3, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(111, "") : "");
                        logIndent = StringSlicer.substring();
                        label = StringSlicer.substring(117, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 24));
                        logIndent = StringSlicer.substring();
                        DcmLog.debug(tag, label, StringSlicer.substring(51, (logIndent * 2) % logIndent != 0 ? StringDecoder.toString("", 26) : "") + volume);
                    }
                    // Last step, reached only when both tables gave null.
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
                // toRecordVolume turns the Float found above into the value that setParameter
                // takes a few lines further down.
                float recordVolume = Util.toRecordVolume(volume);
                // The integer division runs before the multiplication, so the configured size is
                // truncated to whole thousands first. For example, 2500 gives 2500 / 1000 = 2,
                // then 2 * 32000 = 64000, and 2999 gives the same 64000. Any value below 1000
                // gives a buffer size of 0.
                AudioRecorderData recorderData = new AudioRecorderData(recordSizeOfVoiceInputBuffer / 1000 * 32000, listener, this, this.recognitionParameter);
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(4, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 112));
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(113, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 106));
                logIndent = StringSlicer.substring();
                DcmLog.debug(tag, label, StringSlicer.substring(1295, (logIndent * 5) % logIndent == 0 ? "" : StringSlicer.substring(114, "")) + recordVolume);
                // The volume and the privacy-sensitive flag are applied after construction. Both
                // come from values gathered above.
                recorderData.setParameter(recordVolume, this.recognitionParameter.isPrivacySensitive());
                recorder = recorderData;
            }
            // Kept so recognizeRecordedData can check the recorder state and write PCM files
            // through it, and so releaseResources can dispose it.
            this.audioRecorder = recorder;
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(5, (logIndent * 5) % logIndent == 0 ? "" : StringDecoder.toString("", 104));
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(3, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 39));
            logIndent = StringSlicer.substring();
            DcmLog.info(tag, label, StringSlicer.substring(861, (logIndent * 2) % logIndent != 0 ? StringSlicer.substring(25, "") : ""));
            // The extractor reports to this controller, through endOfSpeechDetected,
            // recognitionAutoStarted and the like, and logs through the shared SDK logger.
            localVoiceExtractor = new VoiceExtractorDefault(this, localLogger, context);

            // The voice model is set first. The detect and auto-recognize parameters are then
            // built from the same recognition parameters, written to the log in readable form
            // through Util, and only then applied to the extractor.
            localVoiceExtractor.setVoiceModel(this.recognitionParameter);
            // buildDetectParameter receives false here, and this mode uses the long auto-recognize
            // variant.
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
            // The SpeechRecognizer ties the recorder and the extractor together and reports to
            // this controller. It is the last object made in this try block, so when a step here
            // fails, the catch blocks have only the extractor to dispose.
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
            // The extractor is the only object disposed on this path. It is still null when the
            // failure came before it was built, hence the check.
            if (localVoiceExtractor != null) {
                logIndent = StringSlicer.substring();
                tag = StringSlicer.substring(1325, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 72) : "");
                logIndent = StringSlicer.substring();
                label = StringSlicer.substring(-13, (logIndent * 5) % logIndent != 0 ? StringDecoder.toString("", 96) : "");
                logIndent = StringSlicer.substring();
                DcmLog.unitTest(tag, label, StringSlicer.substring(9, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 5)));
                localVoiceExtractor.dispose();
            }
            // Mapped without the SDK exception as its cause. The two catch blocks below keep the
            // cause.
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
            // Same cleanup rule as above: dispose the extractor only if it was created.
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

        // The handler is registered only if the shared listener has none for record mode yet, so
        // an existing one stays in place. changeMode runs in every case and switches the shared
        // listener to record mode before the word spotter is attached.
        RecognitionMode recMode = RecognitionMode.RECORD_RECOGNITION_MODE;
        if (!distributedListener.isListenerSet(recMode)) {
            logIndent = StringSlicer.substring();
            tag = StringSlicer.substring(4, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(16, "") : "");
            logIndent = StringSlicer.substring();
            label = StringSlicer.substring(180, (logIndent * 4) % logIndent == 0 ? "" : StringSlicer.substring(102, ""));
            logIndent = StringSlicer.substring();
            DcmLog.unitTest(tag, label, StringSlicer.substring(2301, (logIndent * 3) % logIndent == 0 ? "" : StringDecoder.toString("", 13)));
            // RecognizerEventHandler is an inner class, so the handler registered here keeps a
            // reference to this controller and reaches its listener and recognizer through it.
            RecognizerEventHandler handler = new RecognizerEventHandler();
            distributedListener.setRecordEventListener(handler);
        }
        distributedListener.changeMode(recMode);

        try {
            // A RecognizerATSR supplied by the caller is reused as it is. Otherwise a new one is
            // built that reports to the distributed listener and logs through the shared logger.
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
                // Creating the word spotter can itself raise the SDK exceptions handled below, and
                // those handlers then receive a null localRecognizer.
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
            // Attaching the word spotter to the recognizer is the main step guarded by the catch
            // blocks below. Each of them disposes both recognizers through disposeRecognizer and
            // then the extractor.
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
            // disposeRecognizer also disposes a RecognizerATSR that the caller passed in, so
            // ownership of a supplied word spotter passes to this controller once construction
            // reaches this point.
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

        // Fields are assigned only after every SDK step has succeeded, so until this point
        // releaseResources and the static accessors would see null. The engine-init failure below
        // disposes through the locals for the same reason.
        this.recognizer = localSpeechRecognizer;
        this.atsr = localRecognizer;
        this.voiceExtractor = localVoiceExtractor;
        this.distributedListener = distributedListener;
        logIndent = StringSlicer.substring();
        tag = StringSlicer.substring(90, (logIndent * 4) % logIndent == 0 ? "" : StringDecoder.toString("", 67));
        logIndent = StringSlicer.substring();
        label = StringSlicer.substring(51, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(16, ""));
        logIndent = StringSlicer.substring();
        // Logs the hash codes of the recognizer and the word spotter, so later log lines can be
        // matched to these objects.
        DcmLog.debug(tag, label, StringSlicer.substring(5, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(124, "") : "") + localSpeechRecognizer.hashCode());
        logIndent = StringSlicer.substring();
        tag = StringSlicer.substring(3, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(109, ""));
        logIndent = StringSlicer.substring();
        label = StringSlicer.substring(40, (logIndent * 3) % logIndent != 0 ? StringSlicer.substring(98, "") : "");
        logIndent = StringSlicer.substring();
        DcmLog.debug(tag, label, StringSlicer.substring(137, (logIndent * 4) % logIndent != 0 ? StringDecoder.toString("", 58) : "") + localRecognizer.hashCode());
        // INITIALIZED is set before the engine check, so a failed initializeEngine moves the state
        // on from INITIALIZED to ERROR.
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
            // initializeEngine runs only when the shared listener reports no loaded model. Any
            // result other than RECOGNITION_ENGINE_OK sets ERROR, disposes the recognizer, word
            // spotter and extractor, and throws RecognitionEngineAbnormalityException.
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
                // The locals are disposed rather than the fields. Both hold the same objects at
                // this point.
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
            // When a model is already loaded, the engine is not initialized again. Instead a
            // successful load result, Ret.OK, is handed to the shared listener.
            distributedListener.modelLoaded(Ret.OK);
        }
        // recognizing starts false. startRecognition, recognizeCompleted and releaseResources
        // reset it again, and only setRecognizing sets it true.
        this.recognizing = false;
        logIndent = StringSlicer.substring();
        tag = StringSlicer.substring(-91, (logIndent * 3) % logIndent == 0 ? "" : StringSlicer.substring(63, ""));
        logIndent = StringSlicer.substring();
        DcmLog.exit(tag, StringSlicer.substring(4, (logIndent * 4) % logIndent != 0 ? StringSlicer.substring(22, "") : ""));
    }
    // 一時停止中か否かのフラグ
    private boolean paused;
    // 録音が有効か否かのフラグ
    private boolean recordingActive;

    /**
     * The static accessors below give the inner handler classes and outside callers access to
     * private fields. Each one dereferences its argument, so a null controller raises
     * NullPointerException.
     */
    public static AudioRecorder getAudioRecorder(VoiceRecordingModeController abstractObject) {
        return abstractObject.audioRecorder;
    }

    public static RecognitionParameterEntity getRecognitionParameters(VoiceRecordingModeController abstractObject) {
        return abstractObject.recognitionParameter;
    }

    public static boolean isPaused(VoiceRecordingModeController abstractObject) {
        return abstractObject.paused;
    }

    /**
     * Returns the raw list. It is null until the first recognizeRecordedData call replaces it, and
     * RecognizerCallback appends entries to it, null entries included.
     */
    public static List getKeywordInfoList(VoiceRecordingModeController abstractObject) {
        return abstractObject.keywordInfoList;
    }

    /**
     * modelEntity is set only by startRecognition(model, ...) with a non-null model. While it is
     * unset, parseResult returns null.
     */
    public static ModelBaseEntity getModelEntity(VoiceRecordingModeController abstractObject) {
        return abstractObject.modelEntity;
    }

    /**
     * Null again after releaseResources.
     */
    public static RecognizerATSR getRecognizerField(VoiceRecordingModeController abstractObject) {
        return abstractObject.atsr;
    }

    /**
     * Null again after releaseResources, which disposes the extractor before clearing the field.
     */
    public static VoiceExtractorDefault getVoiceExtractor(VoiceRecordingModeController abstractObject) {
        return abstractObject.voiceExtractor;
    }

    /**
     * Despite its name, this only calls releaseResources. It sends no event and changes no state.
     */
    public static void finishRecognition(VoiceRecordingModeController abstractObject) {
        abstractObject.releaseResources();
    }

    /**
     * recordingActive is true between a successful recordStarted and the next recordStopped.
     */
    public static boolean isRecordingActive(VoiceRecordingModeController abstractObject) {
        return abstractObject.recordingActive;
    }

    /**
     * The helper that initializes the engine and builds word-spotting parameters. It is created in
     * the constructor and not replaced.
     */
    public static RecognitionEngineHelper getResultHandler(VoiceRecordingModeController abstractObject) {
        return abstractObject.resultHandler;
    }

    /**
     * Returns the controller's own RecognitionState, not the SDK state that the instance method
     * getState returns.
     */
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
        // This callback only writes traces: an enter line, the elapsed time, the current state and
        // an exit line. No field changes here. The seed, step and check variables only select
        // which text pieces reach DcmLog, and ControllerNullPointerException from this block is
        // swallowed.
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
                // The elapsed time is appended to a fresh builder after its prefix, so each call
                // logs a new line.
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
                // The state is copied into loggedState, so the value appended to the log is the
                // one read at this point.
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
            // The exit trace ends the callback. No listener notification is sent for end of speech
            // in this mode.
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitSeed * 4 % exitSeed == 0 ? ""
                    : StringSlicer.decode(110, ""), 4));
        } catch (ControllerNullPointerException ignored) {}
    }

    /**
     * Null after releaseResources, which clears atsr before disposing it.
     */
    public RecognizerATSR getRecognizerATSR() {
        return atsr;
    }

    /**
     * Set only at the end of the constructor, so it is the same shared listener the handler was
     * registered on.
     */
    public DistributedATSREventListener getSavedLSRListener() {
        return distributedListener;
    }

    /**
     * 音声切り出しライブラリ起動時に発火し、状態をログ出力します
     */
    @Override
    public void recognitionAutoStarted() {
        // A trace-only callback like endOfSpeechDetected: it logs entry, the current state and
        // exit, and swallows ControllerNullPointerException. The auto start changes no controller
        // state.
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
                // Snapshot of the state taken for the debug line that follows.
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
        // Trace-only as well: entry, current state and exit, with ControllerNullPointerException
        // swallowed. Nothing here reacts to the extractor stopping, and the state is left as it
        // was.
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
            // Integer division picks the key: 476 / 71 is 6, since 71 * 6 = 426 and the remainder
            // 50 is dropped.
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
                // State snapshot for the debug line. It is read without locking, as elsewhere in
                // this class.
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

    /**
     * Starts recognition of the recorded data.<br>
     * <br>
     * Throws an IllegalOperationException when the recognition status does not allow it,
     * when no recorder is set or when the recorder is not listening.<br>
     * When the recognizer cannot be started, the Listener is notified of the abort.<br>
     */
    public void recognizeRecordedData() throws IllegalOperationException, IOException {
        // The traces below log the state before any check runs, so a rejection can be matched with
        // the state that caused it. Rejections throw before any field is touched. The only side
        // effects come later: the PCM files, the new keyword list and the start of the recognizer.
        int entryCheck = Integer.parseInt("");
        int spareThree = 3;
        int enterClassKey;
        int enterClassSeed;
        int enterClassDivisor;
        if (entryCheck != 0) {
            enterClassKey = 3;
            enterClassSeed = 1;
            enterClassDivisor = 1;
        } else {
            enterClassSeed = StringSlicer.substring();
            enterClassKey = 87;
            enterClassDivisor = enterClassSeed;
        }
        String enterClassName = StringSlicer.substring(enterClassKey,
                enterClassSeed * 3 % enterClassDivisor != 0
                ? StringDecoder.toString("",
                110) : "");
        int enterMethodKey;
        int enterMethodFlag;
        if (Integer.parseInt("") != 0) {
            enterMethodKey = 1;
            enterMethodFlag = 14;
        } else {
            enterMethodKey = 95;
            enterMethodFlag = 3;
        }
        int enterMethodSeed;
        int enterMethodDivisor;
        if (enterMethodFlag != 0) {
            enterMethodSeed = StringSlicer.substring();
            enterMethodDivisor = enterMethodSeed;
        } else {
            enterMethodSeed = 1;
            enterMethodDivisor = 1;
        }
        int spareFive = 5;
        String enterMethodName = StringSlicer.substring(enterMethodKey,
                enterMethodSeed * 5 % enterMethodDivisor != 0
                ? StringDecoder.toString("", 11)
                : "");
        int debugClassNumerator;
        int debugClassDenominator;
        int debugClassFlag;
        if (Integer.parseInt("") != 0) {
            debugClassNumerator = 256;
            debugClassDenominator = 256;
            debugClassFlag = 8;
        } else {
            DcmLog.enter(enterClassName, enterMethodName);
            debugClassNumerator = 779;
            debugClassDenominator = 134;
            debugClassFlag = 12;
        }
        int debugClassKey;
        int debugClassSeed;
        int debugClassDivisor;
        if (debugClassFlag != 0) {
            // 779 / 134 truncates to 5, because 134 * 5 = 670.
            debugClassKey = debugClassNumerator / debugClassDenominator;
            debugClassSeed = StringSlicer.substring();
            debugClassDivisor = debugClassSeed;
        } else {
            debugClassKey = 1;
            debugClassSeed = 1;
            debugClassDivisor = 1;
        }
        int debugClassRemainder = debugClassSeed * 3 % debugClassDivisor;
        String blank = "";
        String debugClassName = StringSlicer.substring(debugClassKey,
                debugClassRemainder == 0 ? ""
                : StringDecoder.toString("", 69));
        int debugMethodFactor;
        int debugMethodFlag;
        int debugMethodBase;
        if (Integer.parseInt("") != 0) {
            debugMethodFactor = 0;
            debugMethodFlag = 10;
            debugMethodBase = 0;
        } else {
            debugMethodFactor = 21;
            debugMethodBase = 55;
            debugMethodFlag = 14;
        }
        int debugMethodSeed;
        int debugMethodDivisor;
        int debugMethodKey;
        if (debugMethodFlag != 0) {
            debugMethodSeed = StringSlicer.substring();
            debugMethodDivisor = debugMethodSeed;
            // 55 * 21 = 1155 is the key used for this trace.
            debugMethodKey = debugMethodBase * debugMethodFactor;
        } else {
            debugMethodSeed = 1;
            debugMethodKey = 1;
            debugMethodDivisor = 1;
        }
        String debugMethodName = StringSlicer.substring(debugMethodKey,
                debugMethodSeed * 5 % debugMethodDivisor == 0 ? "" : StringSlicer.substring(72, ""));
        int messageCheck = Integer.parseInt("");
        String blankNumber = "";
        int spareSix = 6;
        String checkText;
        StringBuilder builder;
        int messageFlag;
        if (messageCheck != 0) {
            checkText = "";
            builder = null;
            messageFlag = 6;
        } else {
            builder = new StringBuilder();
            checkText = "";
            messageFlag = 8;
        }
        int messageKey;
        if (messageFlag != 0) {
            checkText = "";
            messageKey = -89;
        } else {
            messageKey = 1;
        }
        int messageSeed;
        int messageDivisor;
        int messageFactor;
        if (Integer.parseInt(checkText) != 0) {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        } else {
            messageSeed = StringSlicer.substring();
            messageFactor = 3;
            messageDivisor = messageSeed;
        }
        String messagePrefix = StringSlicer.substring(messageKey,
                messageSeed * messageFactor % messageDivisor == 0 ? ""
                : StringSlicer.substring(17, ""));
        int logFlag;
        RecognitionState loggedState;
        if (Integer.parseInt("") != 0) {
            logFlag = 5;
            loggedState = null;
        } else {
            builder.append(messagePrefix);
            // State is read once for the debug line. The check below reads it again.
            loggedState = this.state;
            logFlag = 14;
        }
        if (logFlag != 0) {
            DcmLog.debug(debugClassName, debugMethodName, builder.append(loggedState).toString());
        }
        // Recognition may only start from this state
        RecognitionState currentState = this.state;
        // RECORDED is set only by recordStopped when no cancel was requested, so this method
        // belongs after the end of a recording. A cancelled recording ends in CANCELING, and so
        // does a recording stopped after a cancel request; both are rejected here.
        RecognitionState requiredState = RecognitionState.RECORDED;
        int spareFour = 4;
        if (currentState != requiredState) {
            int stateLogClassSeed;
            int stateLogClassDivisor;
            if (Integer.parseInt("") != 0) {
                stateLogClassSeed = 1;
                stateLogClassDivisor = 1;
                spareFive = 1;
            } else {
                stateLogClassSeed = StringSlicer.substring();
                stateLogClassDivisor = stateLogClassSeed;
            }
            String stateLogClassName = StringSlicer.substring(spareFive,
                    stateLogClassSeed * 3 % stateLogClassDivisor != 0
                    ? StringSlicer.substring(4,
                    "") : blank);
            int stateLogMethodFlag;
            int stateLogMethodKey;
            if (Integer.parseInt("") != 0) {
                stateLogMethodFlag = 15;
                stateLogMethodKey = 1;
            } else {
                stateLogMethodKey = 111;
                stateLogMethodFlag = 10;
            }
            int stateLogMethodSeed;
            int stateLogMethodDivisor;
            if (stateLogMethodFlag != 0) {
                stateLogMethodSeed = StringSlicer.substring();
                stateLogMethodDivisor = stateLogMethodSeed;
            } else {
                stateLogMethodSeed = 1;
                stateLogMethodDivisor = 1;
            }
            String stateLogMethodName = StringSlicer.substring(stateLogMethodKey,
                    stateLogMethodSeed * 3 % stateLogMethodDivisor != 0
                    ? StringDecoder.toString("", 27)
                    : "");
            int stateLogMessageKey;
            if (Integer.parseInt("") != 0) {
                stateLogMessageKey = 1;
                spareSix = 9;
            } else {
                stateLogMessageKey = 1015;
            }
            int stateLogMessageSeed;
            int stateLogMessageDivisor;
            if (spareSix != 0) {
                stateLogMessageSeed = StringSlicer.substring();
                stateLogMessageDivisor = stateLogMessageSeed;
            } else {
                stateLogMessageSeed = 1;
                stateLogMessageDivisor = 1;
                spareFour = 1;
            }
            DcmLog.unitTest(stateLogClassName, stateLogMethodName,
                    StringSlicer.substring(stateLogMessageKey,
                    stateLogMessageSeed * spareFour % stateLogMessageDivisor == 0 ? "" : StringSlicer.substring(55, "")));
            // Thrown with a null cause. State and recorder stay untouched.
            throw new IllegalOperationException((Throwable) null);
        }
        AudioRecorder recorder = this.audioRecorder;
        int spareSeven = 7;
        int spareTwo = 2;
        // audioRecorder is null after releaseResources, so a call after a destroy ends here.
        if (recorder == null) {
            int recorderLogClassSeed;
            int recorderLogClassDivisor;
            int recorderLogClassKey;
            if (Integer.parseInt("") != 0) {
                recorderLogClassSeed = 1;
                recorderLogClassDivisor = 1;
                recorderLogClassKey = 1;
            } else {
                recorderLogClassSeed = StringSlicer.substring();
                recorderLogClassKey = 119;
                recorderLogClassDivisor = recorderLogClassSeed;
            }
            String recorderLogClassName = StringSlicer.substring(recorderLogClassKey,
                    recorderLogClassSeed * 2 % recorderLogClassDivisor != 0 ? StringDecoder.toString("", 44)
                    : "");
            int recorderLogMethodKey;
            if (Integer.parseInt("") != 0) {
                recorderLogMethodKey = 1;
            } else {
                recorderLogMethodKey = 5;
                spareFive = 13;
            }
            int recorderLogMethodSeed;
            int recorderLogMethodDivisor;
            if (spareFive != 0) {
                recorderLogMethodSeed = StringSlicer.substring();
                recorderLogMethodDivisor = recorderLogMethodSeed;
            } else {
                recorderLogMethodSeed = 1;
                recorderLogMethodDivisor = 1;
            }
            String recorderLogMethodName = StringSlicer.substring(recorderLogMethodKey,
                    recorderLogMethodSeed * 4 % recorderLogMethodDivisor != 0 ? StringDecoder.toString("", 122)
                    : "");
            int recorderLogMessageKey;
            if (Integer.parseInt("") != 0) {
                recorderLogMessageKey = 1;
                spareSeven = 13;
            } else {
                recorderLogMessageKey = 45;
            }
            int recorderLogMessageSeed;
            int recorderLogMessageDivisor;
            if (spareSeven != 0) {
                recorderLogMessageSeed = StringSlicer.substring();
                recorderLogMessageDivisor = recorderLogMessageSeed;
            } else {
                recorderLogMessageSeed = 1;
                recorderLogMessageDivisor = 1;
            }
            DcmLog.unitTest(recorderLogClassName, recorderLogMethodName,
                    StringSlicer.substring(recorderLogMessageKey,
                    recorderLogMessageSeed * 3 % recorderLogMessageDivisor == 0 ? "" : StringSlicer.substring(88, "")));
            throw new IllegalOperationException((Throwable) null);
        }
        // Only an AudioRecorderData is checked for LISTENING and can write PCM files. A recorder
        // of any other type skips straight to creating the keyword list and starting the
        // recognizer.
        if (recorder instanceof AudioRecorderData) {
            AudioRecorderData audioRecorderData = (AudioRecorderData) recorder;
            int dataLogClassSeed;
            int dataLogClassKey;
            int dataLogClassDivisor;
            if (Integer.parseInt("") != 0) {
                dataLogClassSeed = 1;
                dataLogClassKey = 1;
                dataLogClassDivisor = 1;
            } else {
                dataLogClassSeed = StringSlicer.substring();
                dataLogClassKey = 36;
                dataLogClassDivisor = dataLogClassSeed;
            }
            String dataLogClassName = StringSlicer.substring(dataLogClassKey,
                    dataLogClassSeed * 3 % dataLogClassDivisor != 0
                    ? StringDecoder.toString("", 25)
                    : "");
            int dataLogMethodKey;
            int dataLogMethodFlag;
            if (Integer.parseInt("") != 0) {
                dataLogMethodKey = 1;
                dataLogMethodFlag = 10;
            } else {
                dataLogMethodKey = 247;
                dataLogMethodFlag = 9;
            }
            int dataLogMethodSeed;
            int dataLogMethodDivisor;
            if (dataLogMethodFlag != 0) {
                dataLogMethodSeed = StringSlicer.substring();
                dataLogMethodDivisor = dataLogMethodSeed;
            } else {
                dataLogMethodSeed = 1;
                dataLogMethodDivisor = 1;
            }
            String dataLogMethodName = StringSlicer.substring(dataLogMethodKey,
                    dataLogMethodSeed * 3 % dataLogMethodDivisor != 0 ? StringSlicer.substring(55, "") : "");
            int dataLogMessageKey;
            int dataLogMessageFlag;
            if (Integer.parseInt("") != 0) {
                dataLogMessageKey = 1;
                dataLogMessageFlag = 12;
            } else {
                dataLogMessageKey = 59;
                dataLogMessageFlag = 15;
            }
            int dataLogMessageSeed;
            int dataLogMessageDivisor;
            if (dataLogMessageFlag != 0) {
                dataLogMessageSeed = StringSlicer.substring();
                dataLogMessageDivisor = dataLogMessageSeed;
            } else {
                dataLogMessageSeed = 1;
                dataLogMessageDivisor = 1;
            }
            DcmLog.unitTest(dataLogClassName, dataLogMethodName,
                    StringSlicer.substring(dataLogMessageKey,
                    dataLogMessageSeed * 4 % dataLogMessageDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    41)));

            // The recorder must still report LISTENING even though the controller is already
            // RECORDED. Any other recorder state rejects the call before anything is written.
            if (audioRecorderData.getState() != AudioRecorderData.State.LISTENING) {
                int listeningLogClassSeed;
                int listeningLogClassDivisor;
                int listeningLogClassKey;
                if (Integer.parseInt("") != 0) {
                    listeningLogClassSeed = 1;
                    listeningLogClassDivisor = 1;
                    listeningLogClassKey = 1;
                } else {
                    listeningLogClassSeed = StringSlicer.substring();
                    listeningLogClassKey = 765;
                    listeningLogClassDivisor = listeningLogClassSeed;
                }
                String listeningLogClassName = StringSlicer.substring(listeningLogClassKey,
                        listeningLogClassSeed * 4 % listeningLogClassDivisor == 0 ? ""
                        : StringDecoder.toString("", 16));
                int listeningLogMethodKey;
                int listeningLogMethodFlag;
                if (Integer.parseInt("") != 0) {
                    listeningLogMethodKey = 1;
                    listeningLogMethodFlag = 12;
                } else {
                    listeningLogMethodKey = 611;
                    listeningLogMethodFlag = 10;
                }
                int listeningLogMethodSeed;
                int listeningLogMethodDivisor;
                if (listeningLogMethodFlag != 0) {
                    listeningLogMethodSeed = StringSlicer.substring();
                    listeningLogMethodDivisor = listeningLogMethodSeed;
                } else {
                    listeningLogMethodSeed = 1;
                    listeningLogMethodDivisor = 1;
                }
                String listeningLogMethodName = StringSlicer.substring(listeningLogMethodKey,
                        listeningLogMethodSeed * 5 % listeningLogMethodDivisor != 0 ? StringDecoder.toString("", 106)
                        : "");
                int listeningLogMessageFlag;
                int listeningLogMessageKey;
                if (Integer.parseInt("") != 0) {
                    listeningLogMessageFlag = 6;
                    listeningLogMessageKey = 1;
                } else {
                    listeningLogMessageKey = 59;
                    listeningLogMessageFlag = 14;
                }
                int listeningLogMessageSeed;
                int listeningLogMessageDivisor;
                if (listeningLogMessageFlag != 0) {
                    listeningLogMessageSeed = StringSlicer.substring();
                    listeningLogMessageDivisor = listeningLogMessageSeed;
                } else {
                    listeningLogMessageSeed = 1;
                    listeningLogMessageDivisor = 1;
                }
                DcmLog.unitTest(listeningLogClassName, listeningLogMethodName,
                        StringSlicer.substring(listeningLogMessageKey,
                        listeningLogMessageSeed * 2 % listeningLogMessageDivisor != 0
                        ? StringDecoder.toString("", 78) : ""));
                throw new IllegalOperationException((Throwable) null);
            }

            // debugEnabled comes from a recording file name in the debug parameters. The recorded
            // data is written under that name before the recognizer starts.
            if (debugEnabled) {
                int saveLogClassSeed;
                int saveLogClassDivisor;
                int saveLogClassKey;
                if (Integer.parseInt("") != 0) {
                    saveLogClassSeed = 1;
                    saveLogClassDivisor = 1;
                    saveLogClassKey = 1;
                } else {
                    saveLogClassSeed = StringSlicer.substring();
                    saveLogClassDivisor = saveLogClassSeed;
                    saveLogClassKey = 5;
                }
                String saveLogClassName = StringSlicer.substring(saveLogClassKey,
                        saveLogClassSeed * 5 % saveLogClassDivisor != 0 ? StringSlicer.substring(122, "") : blank);
                int saveLogMethodKey;
                int saveLogMethodFlag;
                if (Integer.parseInt("") != 0) {
                    saveLogMethodKey = 1;
                    saveLogMethodFlag = 13;
                } else {
                    saveLogMethodKey = 63;
                    saveLogMethodFlag = 10;
                }
                int saveLogMethodSeed;
                int saveLogMethodDivisor;
                if (saveLogMethodFlag != 0) {
                    saveLogMethodSeed = StringSlicer.substring();
                    saveLogMethodDivisor = saveLogMethodSeed;
                } else {
                    saveLogMethodSeed = 1;
                    saveLogMethodDivisor = 1;
                }
                String saveLogMethodName = StringSlicer.substring(saveLogMethodKey,
                        saveLogMethodSeed * 4 % saveLogMethodDivisor == 0 ? ""
                        : StringSlicer.substring(19, ""));
                int saveLogMessageKey;
                int saveLogMessageFlag;
                if (Integer.parseInt("") != 0) {
                    saveLogMessageKey = 1;
                    saveLogMessageFlag = 11;
                } else {
                    saveLogMessageKey = -107;
                    saveLogMessageFlag = 15;
                }
                int saveLogMessageSeed;
                int saveLogMessageDivisor;
                if (saveLogMessageFlag != 0) {
                    saveLogMessageSeed = StringSlicer.substring();
                    saveLogMessageDivisor = saveLogMessageSeed;
                } else {
                    saveLogMessageSeed = 1;
                    saveLogMessageDivisor = 1;
                }
                DcmLog.unitTest(saveLogClassName, saveLogMethodName,
                        StringSlicer.substring(saveLogMessageKey,
                        saveLogMessageSeed * 2 % saveLogMessageDivisor == 0 ? "" : StringDecoder.toString("", 36)));
                // This guard throws IllegalOperationException through the no-argument constructor.
                // The checks above pass a null Throwable.
                if (debugParameters == null) {
                    int paramLogClassSeed;
                    int paramLogClassDivisor;
                    int paramLogClassKey;
                    if (Integer.parseInt("") != 0) {
                        paramLogClassSeed = 1;
                        paramLogClassDivisor = 1;
                        paramLogClassKey = 1;
                    } else {
                        paramLogClassSeed = StringSlicer.substring();
                        paramLogClassDivisor = paramLogClassSeed;
                        paramLogClassKey = 3;
                    }
                    String paramLogClassName = StringSlicer.substring(paramLogClassKey,
                            paramLogClassSeed * 2 % paramLogClassDivisor != 0 ? StringDecoder.toString("", 49)
                            : "");
                    int paramLogMethodKey;
                    int paramLogMethodFlag;
                    if (Integer.parseInt("") != 0) {
                        paramLogMethodKey = 1;
                        paramLogMethodFlag = 9;
                    } else {
                        paramLogMethodKey = 111;
                        paramLogMethodFlag = 14;
                    }
                    int paramLogMethodSeed;
                    int paramLogMethodDivisor;
                    if (paramLogMethodFlag != 0) {
                        paramLogMethodSeed = StringSlicer.substring();
                        paramLogMethodDivisor = paramLogMethodSeed;
                    } else {
                        paramLogMethodSeed = 1;
                        paramLogMethodDivisor = 1;
                    }
                    String paramLogMethodName = StringSlicer.substring(paramLogMethodKey,
                            paramLogMethodSeed * 5 % paramLogMethodDivisor == 0 ? ""
                            : StringSlicer.substring(104, ""));
                    int paramLogMessageKey;
                    if (Integer.parseInt("") != 0) {
                        spareThree = 4;
                        paramLogMessageKey = 1;
                    } else {
                        paramLogMessageKey = 143;
                    }
                    int paramLogMessageSeed;
                    int paramLogMessageDivisor;
                    int paramLogMessageFactor;
                    if (spareThree != 0) {
                        paramLogMessageSeed = StringSlicer.substring();
                        paramLogMessageDivisor = paramLogMessageSeed;
                        paramLogMessageFactor = 4;
                    } else {
                        paramLogMessageSeed = 1;
                        paramLogMessageDivisor = 1;
                        paramLogMessageFactor = 1;
                    }
                    DcmLog.unitTest(paramLogClassName, paramLogMethodName,
                            StringSlicer.substring(paramLogMessageKey,
                            paramLogMessageSeed * paramLogMessageFactor % paramLogMessageDivisor != 0 ? StringDecoder.toString("", 102)
                            : ""));
                    throw new IllegalOperationException();
                }
                int fileLogClassSeed;
                int fileLogClassDivisor;
                int fileLogClassKey;
                if (Integer.parseInt("") != 0) {
                    fileLogClassSeed = 1;
                    fileLogClassDivisor = 1;
                    fileLogClassKey = 1;
                } else {
                    fileLogClassSeed = StringSlicer.substring();
                    fileLogClassKey = 171;
                    fileLogClassDivisor = fileLogClassSeed;
                }
                String fileLogClassName = StringSlicer.substring(fileLogClassKey,
                        fileLogClassSeed * 2 % fileLogClassDivisor == 0 ? ""
                        : StringDecoder.toString("",
                        80));
                int fileLogMethodFlag;
                int fileLogMethodKey;
                if (Integer.parseInt("") != 0) {
                    fileLogMethodFlag = 7;
                    fileLogMethodKey = 1;
                } else {
                    fileLogMethodKey = 6;
                    fileLogMethodFlag = 14;
                }
                int fileLogMethodSeed;
                int fileLogMethodDivisor;
                if (fileLogMethodFlag != 0) {
                    fileLogMethodSeed = StringSlicer.substring();
                    fileLogMethodDivisor = fileLogMethodSeed;
                } else {
                    fileLogMethodSeed = 1;
                    fileLogMethodDivisor = 1;
                }
                String fileLogMethodName = StringSlicer.substring(fileLogMethodKey,
                        fileLogMethodSeed * 2 % fileLogMethodDivisor != 0
                        ? StringSlicer.substring(63, "")
                        : "");
                int fileLogMessageKey;
                int fileLogMessageFlag;
                if (Integer.parseInt("") != 0) {
                    fileLogMessageKey = 1;
                    fileLogMessageFlag = 13;
                } else {
                    fileLogMessageKey = 405;
                    fileLogMessageFlag = 6;
                }
                int fileLogMessageSeed;
                int fileLogMessageDivisor;
                if (fileLogMessageFlag != 0) {
                    fileLogMessageSeed = StringSlicer.substring();
                    fileLogMessageDivisor = fileLogMessageSeed;
                } else {
                    fileLogMessageSeed = 1;
                    fileLogMessageDivisor = 1;
                }
                DcmLog.unitTest(fileLogClassName, fileLogMethodName,
                        StringSlicer.substring(fileLogMessageKey,
                        fileLogMessageSeed * 4 % fileLogMessageDivisor != 0 ? StringDecoder.toString("", 107) : ""));
                // The name is passed exactly as the debug parameters hold it.
                audioRecorderData.createPCMFile(debugParameters.getRecordingFileName());
            }
            // On devices that Util.isDeviceAllowed accepts, a second PCM file is written under the
            // external files directory. This happens in addition to the debug file above when both
            // apply.
            if (Util.isDeviceAllowed(getContext())) {
                // The recorded data is also written to a time-stamped file
                int formatSeed;
                // Locale.JAPANESE fixes the locale used for any text fields in the date pattern,
                // so the file name does not follow the device locale.
                DateFormat dateFormat = new SimpleDateFormat(StringSlicer.substring(-85,
                        (formatSeed = StringSlicer.substring()) * 3 % formatSeed != 0
                        ? StringSlicer.substring(106, "") : ""), Locale.JAPANESE);
                String pathCheckText;
                StringBuilder pathBuilder;
                int pathFlag;
                if (Integer.parseInt("") != 0) {
                    pathCheckText = "";
                    dateFormat = null;
                    pathBuilder = null;
                    pathFlag = 9;
                } else {
                    pathBuilder = new StringBuilder();
                    pathFlag = 3;
                    pathCheckText = "";
                }
                File file;
                if (pathFlag != 0) {
                    // Util.getExternalFilesDir gives the directory. Appending the File to the
                    // builder uses its toString, which is its path.
                    file = Util.getExternalFilesDir(getContext());
                    pathCheckText = "";
                } else {
                    file = null;
                }
                int separatorFactor;
                int separatorFlag;
                int separatorBase;
                if (Integer.parseInt(pathCheckText) != 0) {
                    separatorFactor = 0;
                    separatorFlag = 10;
                    separatorBase = 1;
                } else {
                    // The name is built in this order: directory, a separator piece from
                    // StringSlicer, the time stamp, and a suffix piece, all in one StringBuilder.
                    pathBuilder.append(file);
                    separatorFactor = 35;
                    separatorBase = 3;
                    separatorFlag = 5;
                }
                int separatorKey;
                int separatorSeed;
                if (separatorFlag != 0) {
                    separatorKey = separatorBase * separatorFactor;
                    separatorSeed = StringSlicer.substring();
                } else {
                    separatorSeed = 1;
                    separatorKey = 1;
                }
                String pathPart = StringSlicer.substring(separatorKey,
                        separatorSeed * 5 % separatorSeed != 0 ? StringDecoder.toString("", 76)
                        : "");
                int dateFlag;
                if (Integer.parseInt("") != 0) {
                    blankNumber = "";
                    dateFlag = 10;
                } else {
                    pathBuilder.append(pathPart);
                    // The time stamp comes from new Date() at the moment the name is built, so two
                    // calls within the same pattern resolution produce the same name.
                    pathPart = dateFormat.format(new Date());
                    dateFlag = 15;
                }
                if (dateFlag != 0) {
                    pathBuilder.append(pathPart);
                    blankNumber = "";
                }
                int suffixSeed;
                int suffixDivisor;
                int suffixKey;
                if (Integer.parseInt(blankNumber) != 0) {
                    suffixSeed = 1;
                    suffixDivisor = 1;
                    suffixKey = 1;
                } else {
                    suffixSeed = StringSlicer.substring();
                    suffixKey = 65;
                    suffixDivisor = suffixSeed;
                }
                audioRecorderData.createPCMFile(pathBuilder.append(StringSlicer.substring(suffixKey,
                        suffixSeed * 2 % suffixDivisor != 0 ? StringSlicer.substring(15, "")
                        : "")).toString());
            }
        }

        // A fresh list is created just before starting, so results from this run are not mixed
        // with an earlier run's. RecognizerCallback.onResult appends to whichever list the field
        // holds when a result arrives.
        this.keywordInfoList = new ArrayList<>();
        try {
            // start is the only step here whose failure becomes a notification instead of an
            // exception. Both catch blocks set ERROR, call notifyAbort and return normally.
            this.recognizer.start(16000);
        } catch (InvalidParameterException e) {
            int parameterErrorDivisor = 1;
            int parameterLogClassSeed;
            int parameterLogClassKey;
            if (Integer.parseInt("") != 0) {
                parameterLogClassSeed = 1;
                parameterLogClassKey = 1;
            } else {
                parameterLogClassSeed = StringSlicer.substring();
                parameterLogClassKey = 3;
            }
            String parameterLogClassName = StringSlicer.substring(parameterLogClassKey,
                    parameterLogClassSeed * 3 % parameterLogClassSeed != 0
                    ? StringDecoder.toString("", 24)
                    : "");
            int parameterLogMethodKey;
            int parameterLogMethodFlag;
            if (Integer.parseInt("") != 0) {
                parameterLogMethodKey = 1;
                parameterLogMethodFlag = 12;
            } else {
                parameterLogMethodKey = 6;
                parameterLogMethodFlag = 9;
            }
            int parameterLogMethodSeed;
            if (parameterLogMethodFlag != 0) {
                parameterLogMethodSeed = StringSlicer.substring();
            } else {
                parameterLogMethodSeed = 1;
            }
            String parameterLogMethodName = StringSlicer.substring(parameterLogMethodKey,
                    parameterLogMethodSeed * 3 % parameterLogMethodSeed == 0 ? ""
                    : StringDecoder.toString("", 35));
            int parameterLogMessageKey;
            int parameterLogMessageFlag;
            if (Integer.parseInt("") != 0) {
                parameterLogMessageKey = 1;
                parameterLogMessageFlag = 6;
            } else {
                parameterLogMessageKey = -5;
                parameterLogMessageFlag = 15;
            }
            int parameterLogMessageSeed;
            if (parameterLogMessageFlag != 0) {
                parameterLogMessageSeed = StringSlicer.substring();
            } else {
                parameterLogMessageSeed = 1;
            }
            String parameterLogMessage = StringSlicer.substring(parameterLogMessageKey,
                    parameterLogMessageSeed * 5 % parameterLogMessageSeed == 0 ? ""
                    : StringDecoder.toString("", 62));
            int parameterErrorDenominator;
            int parameterErrorNumerator;
            if (Integer.parseInt("") != 0) {
                spareSix = 5;
                parameterErrorDenominator = 256;
                parameterErrorNumerator = 256;
            } else {
                DcmLog.unitTest(parameterLogClassName, parameterLogMethodName, parameterLogMessage);
                parameterErrorDenominator = 134;
                parameterErrorNumerator = 431;
            }
            int parameterErrorClassSeed;
            int parameterErrorClassDivisor;
            int parameterErrorClassKey;
            if (spareSix != 0) {
                // 431 / 134 truncates to 3, because 134 * 3 = 402.
                parameterErrorClassKey = parameterErrorNumerator / parameterErrorDenominator;
                parameterErrorClassSeed = StringSlicer.substring();
                parameterErrorClassDivisor = parameterErrorClassSeed;
            } else {
                parameterErrorClassSeed = 1;
                parameterErrorClassDivisor = 1;
                parameterErrorClassKey = 1;
            }
            String parameterErrorClassName = StringSlicer.substring(parameterErrorClassKey,
                    parameterErrorClassSeed * 5 % parameterErrorClassDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    113));
            int parameterErrorMethodKey;
            int parameterErrorMethodFlag;
            if (Integer.parseInt("") != 0) {
                parameterErrorMethodKey = 1;
                parameterErrorMethodFlag = 11;
            } else {
                parameterErrorMethodKey = 4;
                parameterErrorMethodFlag = 8;
            }
            int parameterErrorMethodSeed;
            if (parameterErrorMethodFlag != 0) {
                parameterErrorMethodSeed = StringSlicer.substring();
            } else {
                parameterErrorMethodSeed = 1;
            }
            String parameterErrorMethodName = StringSlicer.substring(parameterErrorMethodKey,
                    parameterErrorMethodSeed * 5 % parameterErrorMethodSeed == 0 ? ""
                    : StringSlicer.substring(81, ""));
            int parameterErrorMessageKey;
            if (Integer.parseInt("") != 0) {
                parameterErrorMessageKey = 1;
                spareFive = 15;
            } else {
                parameterErrorMessageKey = 1395;
            }
            int parameterErrorMessageSeed;
            if (spareFive != 0) {
                parameterErrorMessageSeed = StringSlicer.substring();
                parameterErrorDivisor = parameterErrorMessageSeed;
            } else {
                parameterErrorMessageSeed = 1;
            }
            String parameterErrorMessage = StringSlicer.substring(parameterErrorMessageKey,
                    parameterErrorMessageSeed * 2 % parameterErrorDivisor == 0 ? ""
                    : StringDecoder.toString("", 9));
            VoiceRecordingModeController controller;
            if (Integer.parseInt("") != 0) {
                controller = null;
                spareFour = 13;
            } else {
                DcmLog.error(parameterErrorClassName, parameterErrorMethodName, parameterErrorMessage, e);
                controller = this;
            }
            if (spareFour != 0) {
                // updateState(ERROR) also sets the idle flag to false.
                controller.updateState(RecognitionState.ERROR);
                controller = this;
            }
            // The abort goes to the controller's listener. Its ErrorInfoEntity carries no message.
            controller.listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_PARAMETER, null), this);
            return;
        } catch (InvalidStateException e) {
            int stateLogClassSeed;
            int stateLogClassKey;
            if (Integer.parseInt("") != 0) {
                stateLogClassSeed = 1;
                stateLogClassKey = 1;
            } else {
                stateLogClassSeed = StringSlicer.substring();
                stateLogClassKey = 61;
            }
            String stateLogClassName = StringSlicer.substring(stateLogClassKey,
                    stateLogClassSeed * 3 % stateLogClassSeed != 0
                    ? StringSlicer.substring(9,
                    "")
                    : "");
            int stateLogMethodKey;
            int stateLogMethodFlag;
            if (Integer.parseInt("") != 0) {
                stateLogMethodKey = 1;
                stateLogMethodFlag = 13;
            } else {
                stateLogMethodKey = -117;
                stateLogMethodFlag = 11;
            }
            int stateLogMethodSeed;
            int stateLogMethodDivisor;
            if (stateLogMethodFlag != 0) {
                stateLogMethodSeed = StringSlicer.substring();
                stateLogMethodDivisor = stateLogMethodSeed;
            } else {
                stateLogMethodSeed = 1;
                stateLogMethodDivisor = 1;
            }
            String stateLogMethodName = StringSlicer.substring(stateLogMethodKey,
                    stateLogMethodSeed * 4 % stateLogMethodDivisor == 0 ? ""
                    : StringDecoder.toString("", 92));
            int stateLogMessageSeed;
            int stateLogMessageDivisor;
            if ((Integer.parseInt("") != 0 ? 9 : 4) != 0) {
                stateLogMessageSeed = StringSlicer.substring();
                stateLogMessageDivisor = stateLogMessageSeed;
            } else {
                stateLogMessageSeed = 1;
                stateLogMessageDivisor = 1;
                spareTwo = 1;
            }
            String stateLogMessageSource = stateLogMessageSeed * spareTwo % stateLogMessageDivisor != 0 ? StringSlicer.substring(80, "") : "";
            int stateErrorDivisor = 1;
            String stateLogMessage = StringSlicer.substring(1, stateLogMessageSource);
            int stateErrorAddend;
            int stateErrorFlag;
            int stateErrorBase;
            if (Integer.parseInt("") != 0) {
                stateErrorAddend = 0;
                stateErrorFlag = 14;
                stateErrorBase = 0;
            } else {
                DcmLog.unitTest(stateLogClassName, stateLogMethodName, stateLogMessage);
                stateErrorBase = 90;
                stateErrorAddend = 52;
                stateErrorFlag = 10;
            }
            int stateErrorClassKey;
            int stateErrorClassSeed;
            int stateErrorClassDivisor;
            if (stateErrorFlag != 0) {
                stateErrorClassKey = stateErrorBase + stateErrorAddend;
                stateErrorClassSeed = StringSlicer.substring();
                stateErrorClassDivisor = stateErrorClassSeed;
            } else {
                stateErrorClassSeed = 1;
                stateErrorClassDivisor = 1;
                stateErrorClassKey = 1;
            }
            String stateErrorClassName = StringSlicer.substring(stateErrorClassKey,
                    stateErrorClassSeed * 4 % stateErrorClassDivisor == 0 ? ""
                    : StringDecoder.toString("", 99));
            int stateErrorMethodKey;
            if (Integer.parseInt("") != 0) {
                stateErrorMethodKey = 1;
                spareSix = 8;
            } else {
                stateErrorMethodKey = 6;
            }
            int stateErrorMethodSeed;
            int stateErrorMethodDivisor;
            if (spareSix != 0) {
                stateErrorMethodSeed = StringSlicer.substring();
                stateErrorMethodDivisor = stateErrorMethodSeed;
            } else {
                stateErrorMethodSeed = 1;
                stateErrorMethodDivisor = 1;
                spareFour = 1;
            }
            String stateErrorMethodName = StringSlicer.substring(stateErrorMethodKey,
                    stateErrorMethodSeed * spareFour % stateErrorMethodDivisor == 0 ? ""
                    : StringDecoder.toString("", 105));
            int stateErrorMessageKey;
            int stateErrorMessageFlag;
            if (Integer.parseInt("") != 0) {
                stateErrorMessageKey = 1;
                stateErrorMessageFlag = 11;
            } else {
                stateErrorMessageKey = -7;
                stateErrorMessageFlag = 7;
            }
            int stateErrorMessageSeed;
            if (stateErrorMessageFlag != 0) {
                stateErrorMessageSeed = StringSlicer.substring();
                stateErrorDivisor = stateErrorMessageSeed;
            } else {
                stateErrorMessageSeed = 1;
            }
            String stateErrorMessage = StringSlicer.substring(stateErrorMessageKey,
                    stateErrorMessageSeed * 3 % stateErrorDivisor != 0
                    ? StringDecoder.toString("", 88)
                    : "");
            VoiceRecordingModeController controller;
            int abortFlag;
            if (Integer.parseInt("") != 0) {
                controller = null;
                abortFlag = 13;
            } else {
                DcmLog.error(stateErrorClassName, stateErrorMethodName, stateErrorMessage, e);
                controller = this;
                abortFlag = 12;
            }
            if (abortFlag != 0) {
                controller.updateState(RecognitionState.ERROR);
                controller = this;
            }
            controller.listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
            return;
        }
        RecognitionState recognizingState = RecognitionState.RECOGNIZING;
        int exitClassAddend;
        int exitClassBase;
        if (Integer.parseInt("") != 0) {
            exitClassAddend = 0;
            exitClassBase = 0;
        } else {
            // RECOGNIZING is set only after start returned without an exception, so the state does
            // not claim a recognition that failed to begin.
            updateState(recognizingState);
            exitClassBase = 101;
            exitClassAddend = 72;
        }
        // 101 + 72 gives the key 173 for the exit trace.
        int exitClassKey = exitClassBase + exitClassAddend;
        int exitClassSeed = StringSlicer.substring();
        String exitClassName = StringSlicer.substring(exitClassKey,
                exitClassSeed * 4 % exitClassSeed == 0 ? ""
                : StringSlicer.substring(18, ""));
        int exitMethodKey;
        int exitMethodFlag;
        if (Integer.parseInt("") != 0) {
            exitMethodKey = 1;
            exitMethodFlag = 8;
        } else {
            exitMethodKey = 261;
            exitMethodFlag = 15;
        }
        int exitMethodSeed;
        int exitMethodDivisor;
        if (exitMethodFlag != 0) {
            exitMethodSeed = StringSlicer.substring();
            exitMethodDivisor = exitMethodSeed;
        } else {
            exitMethodSeed = 1;
            exitMethodDivisor = 1;
        }
        DcmLog.exit(exitClassName,
                StringSlicer.substring(exitMethodKey,
                exitMethodSeed * 3 % exitMethodDivisor == 0 ? ""
                : StringDecoder.toString("", 7)));
    }

  /**
   * すべてサポート対象外
   * ILLEGAL_OPERATION で処理中断を通知する
   *
   * @param parameter
   * @param listener
   */
  @Override
  public void sendMeta(SebastienParameterEntity parameter, WeakErrorListener listener) {
    // Metadata is not handled in this mode. After the enter and exit traces, the controller's
    // listener gets an ILLEGAL_OPERATION abort, and VoiceRecordingModeControllerException from
    // this block is swallowed. The parameter and listener arguments are not read.
    try {
      // ログ用タグ・メッセージを復号しながらトレースする
      int guard = Integer.parseInt("");
      int exitMessageSeed = 1;
      int enterTagSeed;
      int enterTagDivisor;
      int enterTagKey;
      if (guard != 0) {
        enterTagSeed = 1;
        enterTagDivisor = 1;
        enterTagKey = 1;
      } else {
        enterTagSeed = StringSlicer.seed();
        enterTagDivisor = enterTagSeed;
        enterTagKey = 5;
      }
      String enterTag = StringSlicer.slice(enterTagKey,
              enterTagSeed * 3 % enterTagDivisor != 0
              ? StringDecoder.decode("", 101)
              : "");
      int enterStep;
      int enterMessageKey;
      if (Integer.parseInt("") != 0) {
        enterStep = 8;
        enterMessageKey = 1;
      } else {
        enterMessageKey = 202;
        enterStep = 2;
      }
      int enterMessageSeed;
      int enterMessageFactor;
      int enterMessageDivisor;
      if (enterStep != 0) {
        enterMessageSeed = StringSlicer.seed();
        enterMessageFactor = 3;
        enterMessageDivisor = enterMessageSeed;
      } else {
        enterMessageSeed = 1;
        enterMessageDivisor = 1;
        enterMessageFactor = 1;
      }
      String enterMessage = StringSlicer.slice(enterMessageKey,
              enterMessageSeed * enterMessageFactor % enterMessageDivisor == 0
              ? "" : StringDecoder.decode("", 81));
      int exitTagBase;
      int exitStep;
      int exitTagMultiplier;
      if (Integer.parseInt("") != 0) {
        exitTagBase = 0;
        exitStep = 13;
        exitTagMultiplier = 0;
      } else {
        DcmLog.enter(enterTag, enterMessage);
        exitTagBase = 63;
        exitTagMultiplier = 51;
        exitStep = 5;
      }
      int exitTagKey;
      int exitTagSeed;
      if (exitStep != 0) {
        // 63 * 51 = 3213 is the key for the exit tag.
        exitTagKey = exitTagBase * exitTagMultiplier;
        exitTagSeed = StringSlicer.seed();
      } else {
        exitTagKey = 1;
        exitTagSeed = 1;
      }
      String exitTag = StringSlicer.slice(exitTagKey,
              exitTagSeed * 5 % exitTagSeed == 0 ? ""
              : StringDecoder.decode("", 104));
      int exitMessageStep;
      int exitMessageKey;
      if (Integer.parseInt("") != 0) {
        exitMessageStep = 14;
        exitMessageKey = 1;
      } else {
        exitMessageKey = -24;
        exitMessageStep = 10;
      }
      if (exitMessageStep != 0) {
        exitMessageSeed = StringSlicer.seed();
      }
      String exitMessage = StringSlicer.slice(exitMessageKey,
              exitMessageSeed * 4 % exitMessageSeed == 0 ? "" : StringDecoder.decode("", 68));
      EventNotifier notifier;
      if (Integer.parseInt("") != 0) {
        notifier = null;
      } else {
        DcmLog.exit(exitTag, exitMessage);
        notifier = this.listener;
      }
      // The abort goes to the controller's own listener, not to the listener argument, and the
      // state is left unchanged.
      notifier.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
    } catch (VoiceRecordingModeControllerException ignored) {}
  }

  /**
   * すべてサポート対象外
   *
   * @param setting
   * @param listener
   * @return numeric error code
   */
  @Override
  public int startEchoCanceller(MelodyFileParameterEntity setting, WeakErrorListener listener) {
    // The echo canceller is not handled in this mode. The method logs entry, a unit-test trace and
    // exit, then returns -103. It returns 0 only when VoiceRecordingModeControllerException is
    // caught. setting and listener are not read.
    try {
      // ログ用タグ・メッセージを復号しながらトレースする
      int enterTagSeed = StringDecoder.seed();
      String enterTag;
      if (enterTagSeed * 4 % enterTagSeed != 0) {
        enterTag = StringSlicer.slice(78, "");
      } else {
        enterTag = "";
      }
      int guard = Integer.parseInt("");
      int testValueStep = 12;
      int exitMessageStep = 4;
      int enterMessageStep;
      if (guard != 0) {
        enterMessageStep = 13;
      } else {
        enterTag = StringDecoder.decode(enterTag, 4);
        enterMessageStep = 12;
      }
      int exitMessageSeed = 1;
      int enterMessageSeed;
      if (enterMessageStep != 0) {
        enterMessageSeed = StringDecoder.seed();
      } else {
        enterMessageSeed = 1;
      }
      String enterMessage;
      if (enterMessageSeed * 2 % enterMessageSeed != 0) {
        enterMessage = StringSlicer.slice(87, "");
      } else {
        enterMessage = "";
      }
      int enterGuard = Integer.parseInt("");
      int testNameStep = 11;
      int enterStep;
      if (enterGuard != 0) {
        enterStep = 12;
      } else {
        enterMessage = StringDecoder.decode(enterMessage, 67);
        enterStep = 11;
      }
      int testTagSeed;
      if (enterStep != 0) {
        DcmLog.enter(enterTag, enterMessage);
        testTagSeed = StringDecoder.seed();
      } else {
        testTagSeed = 1;
      }
      String testTag;
      if (testTagSeed * 2 % testTagSeed == 0) {
        testTag = "";
      } else {
        testTag = StringDecoder.decode("", 30);
      }
      if (Integer.parseInt("") == 0) {
        testTag = StringDecoder.decode(testTag, 23);
        testNameStep = 7;
      }
      int testNameSeed;
      if (testNameStep != 0) {
        testNameSeed = StringDecoder.seed();
      } else {
        testNameSeed = 1;
      }
      String testName;
      if (testNameSeed * 2 % testNameSeed == 0) {
        testName = "";
      } else {
        testName = StringDecoder.decode("", 74);
      }
      if (Integer.parseInt("") == 0) {
        testName = StringDecoder.decode(testName, 6);
        testValueStep = 14;
      }
      int testValueSeed;
      if (testValueStep != 0) {
        testValueSeed = StringDecoder.seed();
      } else {
        testValueSeed = 1;
      }
      String testValue;
      if (testValueSeed * 2 % testValueSeed == 0) {
        testValue = "";
      } else {
        testValue = StringSlicer.slice(54, "");
      }
      int testStep;
      if (Integer.parseInt("") != 0) {
        testStep = 9;
      } else {
        testValue = StringDecoder.decode(testValue, 4);
        testStep = 8;
      }
      int exitTagSeed;
      if (testStep != 0) {
        DcmLog.unitTest(testTag, testName, testValue);
        exitTagSeed = StringDecoder.seed();
      } else {
        exitTagSeed = 1;
      }
      String exitTag;
      if (exitTagSeed * 3 % exitTagSeed == 0) {
        exitTag = "";
      } else {
        exitTag = StringDecoder.decode("", 123);
      }
      if (Integer.parseInt("") != 0) {
        exitMessageStep = 9;
      } else {
        exitTag = StringDecoder.decode(exitTag, 119);
      }
      int exitMessageFactor;
      int exitMessageDivisor;
      if (exitMessageStep != 0) {
        exitMessageSeed = StringDecoder.seed();
        exitMessageFactor = 3;
        exitMessageDivisor = exitMessageSeed;
      } else {
        exitMessageFactor = 1;
        exitMessageDivisor = 1;
      }
      DcmLog.exit(exitTag,
              StringDecoder.decode(exitMessageSeed * exitMessageFactor % exitMessageDivisor != 0
              ? StringSlicer.slice(123, "") : "",
              3));
      // The same code comes back on every normal pass, whatever the arguments.
      return -103;
    } catch (VoiceRecordingModeControllerException ignored) {
      return 0;
    }
  }

  /**
   * 発話開始検出（トレースのみ）
   */
  @Override
  public void startOfSpeechDetected(long offset) {
    // Trace-only: entry and exit lines. offset is not used and no state changes.
    try {
      int enterTagSeed = StringDecoder.seed();
      String enterTag;
      if (enterTagSeed * 2 % enterTagSeed != 0) {
        enterTag = StringSlicer.slice(87, "");
      } else {
        enterTag = "";
      }
      int enterMessageStep;
      if (Integer.parseInt("") != 0) {
        enterMessageStep = 4;
      } else {
        enterTag = StringDecoder.decode(enterTag, 20);
        enterMessageStep = 13;
      }
      int enterMessageSeed;
      if (enterMessageStep != 0) {
        enterMessageSeed = StringDecoder.seed();
      } else {
        enterMessageSeed = 1;
      }
      String enterMessage;
      if (enterMessageSeed * 4 % enterMessageSeed != 0) {
        enterMessage = StringSlicer.slice(108, "");
      } else {
        enterMessage = "";
      }
      int guard = Integer.parseInt("");
      int exitMessageStep = 12;
      int enterStep;
      if (guard != 0) {
        enterStep = 12;
      } else {
        enterMessage = StringDecoder.decode(enterMessage, 5);
        enterStep = 2;
      }
      int exitTagSeed;
      if (enterStep != 0) {
        DcmLog.enter(enterTag, enterMessage);
        exitTagSeed = StringDecoder.seed();
      } else {
        exitTagSeed = 1;
      }
      String exitTag;
      if (exitTagSeed * 3 % exitTagSeed == 0) {
        exitTag = "";
      } else {
        exitTag = StringDecoder.decode("", 14);
      }
      if (Integer.parseInt("") != 0) {
        exitMessageStep = 7;
      } else {
        exitTag = StringDecoder.decode(exitTag, 3);
      }
      int exitMessageSeed;
      if (exitMessageStep != 0) {
        exitMessageSeed = StringDecoder.seed();
      } else {
        exitMessageSeed = 1;
      }
      DcmLog.exit(exitTag,
              StringDecoder.decode(exitMessageSeed * 5 % exitMessageSeed != 0
              ? StringSlicer.slice(1, "")
              : "", -81));
    } catch (VoiceRecordingModeControllerException ignored) {}
  }

	/**
	 * Record mode can't be resumed: logs the current state and always throws IllegalOperationException.
	 */
	public void resumeRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
		// The outer try sends anything the inner block throws through rethrow. This lets the
		// method, which declares no exceptions, pass on the IllegalOperationException raised at
		// its end. Unless that exception is a RuntimeException, it reaches the caller wrapped in a
		// new RuntimeException, and Errors pass through unchanged.
		try {
			// Only ControllerGuardException is handled here, by returning quietly. Everything
			// else, including the IllegalOperationException thrown below, goes to the outer catch.
			try {
				// Log tags and messages are decoded at run time.
				int seed = StringDecoder.seed();
				String enterTag;
				if (seed * 2 % seed != 0) {
					enterTag = StringDecoder.decode("", 68);
				} else {
					enterTag = "";
				}
				int flag = Integer.parseInt("");
				int exitStep = 10;
				int step;
				if (flag != 0) {
					step = 10;
				} else {
					enterTag = StringDecoder.decode(enterTag, 28);
					step = 11;
				}
				int exitSeed = 1;
				int seed1;
				if (step != 0) {
					seed1 = StringDecoder.seed();
				} else {
					seed1 = 1;
				}
				String enterMessage;
				if (seed1 * 5 % seed1 == 0) {
					enterMessage = "";
				} else {
					enterMessage = StringDecoder.decode("", 55);
				}
				int flag1 = Integer.parseInt("");
				int step1 = 6;
				if (flag1 == 0) {
					enterMessage = StringDecoder.decode(enterMessage, 6);
					step1 = 8;
				}
				int seed2;
				if (step1 != 0) {
					DcmLog.enter(enterTag, enterMessage);
					seed2 = StringDecoder.seed();
				} else {
					seed2 = 1;
				}
				int factor = 2;
				String debugTag;
				if (seed2 * 2 % seed2 == 0) {
					debugTag = "";
				} else {
					debugTag = StringDecoder.decode("", 116);
				}
				int flag2 = Integer.parseInt("");
				int step2 = 12;
				int step3;
				if (flag2 != 0) {
					step3 = 12;
				} else {
					debugTag = StringDecoder.decode(debugTag, 39);
					step3 = 13;
				}
				int seed3;
				if (step3 != 0) {
					seed3 = StringDecoder.seed();
				} else {
					seed3 = 1;
				}
				String debugSubTag;
				if (seed3 * 3 % seed3 == 0) {
					debugSubTag = "";
				} else {
					debugSubTag = StringSlicer.decode(29, "");
				}
				String flagText;
				if (Integer.parseInt("") != 0) {
					flagText = "";
					step2 = 13;
				} else {
					debugSubTag = StringDecoder.decode(debugSubTag, -99);
					flagText = "";
				}
				StringBuilder builder;
				if (step2 != 0) {
					builder = new StringBuilder();
					flagText = "";
				} else {
					builder = null;
				}
				int seed4;
				if (Integer.parseInt(flagText) != 0) {
					factor = 1;
					seed4 = 1;
				} else {
					seed4 = StringDecoder.seed();
				}
				String statePrefix;
				if (seed4 * factor % seed4 == 0) {
					statePrefix = "";
				} else {
					statePrefix = StringDecoder.decode("", 90);
				}
				StringBuilder stateMessage = builder.append(Integer.parseInt("") == 0
						? StringDecoder.decode(statePrefix, 4) : statePrefix);
				// The current state is logged before the refusal, so the trace shows which state
				// the resume was attempted from.
				RecognitionState currentState = this.state;
				if (Integer.parseInt("") == 0) {
					DcmLog.debug(debugTag, debugSubTag, stateMessage.append(currentState).toString());
				}
				int seed5 = StringDecoder.seed();
				String exitTag;
				if (seed5 * 5 % seed5 == 0) {
					exitTag = "";
				} else {
					exitTag = StringSlicer.decode(20, "");
				}
				if (Integer.parseInt("") == 0) {
					exitTag = StringDecoder.decode(exitTag, 1029);
					exitStep = 13;
				}
				if (exitStep != 0) {
					exitSeed = StringDecoder.seed();
				}
				DcmLog.exit(exitTag,
						StringDecoder.decode(exitSeed * 5 % exitSeed != 0
						? StringSlicer.decode(113, "") : "", 43));
				int seed6;
				// Thrown after the exit trace with a message built from StringDecoder calls. No
				// state or field changes before it.
				throw new IllegalOperationException(StringDecoder.decode((seed6 = StringDecoder.seed())
						* 3 % seed6 == 0 ? ""
						: StringDecoder.decode("", 98), 3));
			} catch (ControllerGuardException ignored) {
				return;
			}
		} catch (Throwable thrown) {
			// rethrow either throws an Error itself or returns the RuntimeException thrown here.
			throw rethrow(thrown);
		}
	}

	/**
	 * start the record mode recognition process
	 * @throws RecognitionEngineAbnormalityException the error during the recognition engine initialization
	 */
	public void startRecognition4() throws RecognitionEngineAbnormalityException {
		// Log tags and messages are decoded at run time.
		int seed = StringDecoder.seed();
		// startRecognition4 prepares a run on the existing recognizer. Without a word spotter it
		// sends an ILLEGAL_OPERATION abort and returns. Otherwise it sets STARTED, switches the
		// shared listener to record mode, applies the word-spotting parameter and makes sure the
		// engine model is loaded.
		String enterTag;
		if (seed * 5 % seed != 0) {
			enterTag = StringSlicer.decode(64, "");
		} else {
			enterTag = "";
		}
		int flag = Integer.parseInt("");
		int step = 11;
		int step1;
		if (flag != 0) {
			step1 = 14;
		} else {
			enterTag = StringDecoder.decode(enterTag, 104);
			step1 = 11;
		}
		int fallbackSeed = 1;
		int seed1;
		if (step1 != 0) {
			seed1 = StringDecoder.seed();
		} else {
			seed1 = 1;
		}
		String enterMessage;
		if (seed1 * 5 % seed1 == 0) {
			enterMessage = "";
		} else {
			enterMessage = StringSlicer.decode(95, "");
		}
		int flag1 = Integer.parseInt("");
		int factor = 3;
		DcmLog.enter(enterTag, flag1 == 0 ? StringDecoder.decode(enterMessage, 3) : enterMessage);
		// atsr is null after releaseResources, so a destroyed controller takes the abort path
		// below.
		RecognizerATSR currentAtsr = this.atsr;
		int step2 = 12;
		int step3 = 10;
		int step4 = 4;
		VoiceRecordingModeController owner = null;
		EventNotifier notifier = null;

		// In order to receive initialization failure event, we simply return.
		if (currentAtsr == null) {
			int seed2 = StringDecoder.seed();
			String debugTag;
			if (seed2 * 3 % seed2 == 0) {
				debugTag = "";
			} else {
				debugTag = StringSlicer.decode(99, "");
			}
			if (Integer.parseInt("") == 0) {
				debugTag = StringDecoder.decode(debugTag, 231);
				step3 = 8;
			}
			int seed3;
			if (step3 != 0) {
				seed3 = StringDecoder.seed();
			} else {
				seed3 = 1;
			}
			String debugSubTag;
			if (seed3 * 3 % seed3 == 0) {
				debugSubTag = "";
			} else {
				debugSubTag = StringSlicer.decode(55, "");
			}
			if (Integer.parseInt("") != 0) {
				step = 5;
			} else {
				debugSubTag = StringDecoder.decode(debugSubTag, 2805);
			}
			if (step != 0) {
				fallbackSeed = StringDecoder.seed();
			}
			String debugMessage;
			if (fallbackSeed * 4 % fallbackSeed != 0) {
				debugMessage = StringDecoder.decode("", 52);
			} else {
				debugMessage = "";
			}
			if (Integer.parseInt("") == 0) {
				debugMessage = StringDecoder.decode(debugMessage, 96);
				step2 = 8;
			}
			EventNotifier abortNotifier;
			if (step2 != 0) {
				DcmLog.debug(debugTag, debugSubTag, debugMessage);
				abortNotifier = this.listener;
			} else {
				abortNotifier = null;
			}
			// Only an abort is sent on this path. The state stays as it was and no exception
			// reaches the caller.
			abortNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
			return;
		}

		// Update state.
		updateState(RecognitionState.STARTED);
		// Switch the distributed listener to record mode.
		DistributedATSREventListener modeListener = this.distributedListener;
		RecognitionMode mode = RecognitionMode.RECORD_RECOGNITION_MODE;
		// The shared listener is switched to record mode again at each start, not only in the
		// constructor.
		modeListener.changeMode(mode);

		// Set word spotting parameter
		try {
			if (false) {
				throw (InvalidParameterException) null;
			}
			if (false) {
				throw (InvalidStateException) null;
			}
			RecognizerATSR targetAtsr = this.atsr;
			RecognitionEngineHelper helper;
			if (Integer.parseInt("") != 0) {
				mode = null;
				helper = null;
			} else {
				helper = resultHandler;
			}
			// resultHandler builds the word-spotting parameter from the record mode and the
			// recognition parameters. It is applied to the word spotter before the model check
			// below.
			targetAtsr.setWordSpottingParameter(helper.createWordSpottingParameter(mode, this.recognitionParameter));
		} catch (InvalidParameterException | InvalidStateException exception) {
			ErrorInfoEntity entity;
			if (Integer.parseInt("") != 0) {
				entity = null;
			} else {
				notifier = this.listener;
				entity = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
				step = 8;
			}
			int seed2;
			if (step != 0) {
				// notifier was set to the listener just above. The abort carries no message.
				notifier.notifyAbort(entity, this);
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			String exitTag;
			if (seed2 * 5 % seed2 == 0) {
				exitTag = "";
			} else {
				exitTag = StringSlicer.decode(67, "");
			}
			if (Integer.parseInt("") == 0) {
				exitTag = StringDecoder.decode(exitTag, 137);
				step2 = 2;
			}
			int divisor;
			if (step2 != 0) {
				fallbackSeed = StringDecoder.seed();
				divisor = fallbackSeed;
			} else {
				divisor = 1;
				factor = 1;
			}
			DcmLog.exit(exitTag,
					StringDecoder.decode(fallbackSeed * factor % divisor != 0
					? StringSlicer.decode(35, "")
					: "", 99));
			return;
		}

		// Same model check as in the constructor: initialize only when no model is loaded,
		// otherwise pass Ret.OK to the shared listener.
		if (!this.distributedListener.isModelLoaded()) {
			//Let the engine start to load resource.
			RecognitionEngineHelper helper = resultHandler;
			Context context;
			VoiceRecordingModeController self;
			if (Integer.parseInt("") != 0) {
				context = null;
				self = null;
			} else {
				context = getContext();
				self = this;
			}
			CommonResultType result = helper.initializeEngine(context, self.atsr, this.recognitionParameter);
			// On failure the steps run in this order: log the result, set ERROR, dispose the
			// recognizer with its word spotter, dispose the extractor, write the exit trace, then
			// throw RecognitionEngineAbnormalityException.
			if (result != CommonResultType.RECOGNITION_ENGINE_OK) {
				int seed2 = StringDecoder.seed();
				String errorTag;
				if (seed2 * 5 % seed2 != 0) {
					errorTag = StringDecoder.decode("", 73);
				} else {
					errorTag = "";
				}
				int step5;
				if (Integer.parseInt("") != 0) {
					step5 = 13;
				} else {
					errorTag = StringDecoder.decode(errorTag, 4);
					step5 = 9;
				}
				int seed3;
				if (step5 != 0) {
					seed3 = StringDecoder.seed();
				} else {
					seed3 = 1;
				}
				String errorSubTag;
				if (seed3 * 4 % seed3 != 0) {
					errorSubTag = StringSlicer.decode(6, "");
				} else {
					errorSubTag = "";
				}
				int flag2 = Integer.parseInt("");
				String flagText = "";
				String flagText1;
				int step6;
				if (flag2 != 0) {
					flagText1 = "";
					step6 = 4;
				} else {
					errorSubTag = StringDecoder.decode(errorSubTag, 163);
					step6 = 5;
					flagText1 = "";
				}
				StringBuilder builder;
				if (step6 != 0) {
					builder = new StringBuilder();
					flagText1 = "";
				} else {
					builder = null;
				}
				int seed4;
				int divisor;
				int multiplier;
				if (Integer.parseInt(flagText1) != 0) {
					seed4 = 1;
					divisor = 1;
					multiplier = 1;
				} else {
					seed4 = StringDecoder.seed();
					multiplier = 3;
					divisor = seed4;
				}
				String errorPrefix;
				if (seed4 * multiplier % divisor != 0) {
					errorPrefix = StringSlicer.decode(1, "");
				} else {
					errorPrefix = "";
				}
				int step7;
				String flagText2;
				if (Integer.parseInt("") != 0) {
					step7 = 15;
					flagText2 = "";
				} else {
					errorPrefix = StringDecoder.decode(errorPrefix, 3);
					flagText2 = "";
					step7 = 10;
				}
				if (step7 != 0) {
					builder.append(errorPrefix);
					// The failing CommonResultType is appended to the error text, so the log shows
					// which result came back.
					builder.append(result);
					flagText2 = "";
				}
				VoiceRecordingModeController target;
				if (Integer.parseInt(flagText2) != 0) {
					step4 = 10;
					target = null;
				} else {
					DcmLog.error(errorTag, errorSubTag, builder.toString());
					target = this;
					flagText2 = "";
				}
				int step8;
				if (step4 != 0) {
					// ERROR is set before disposal starts, and the idle flag becomes false with
					// it.
					target.updateState(RecognitionState.ERROR);
					step8 = 0;
					target = this;
					flagText2 = "";
				} else {
					step8 = step4 + 5;
				}
				SpeechRecognizer currentRecognizer;
				if (Integer.parseInt(flagText2) != 0) {
					step8 += 10;
					currentRecognizer = null;
					flagText = flagText2;
				} else {
					currentRecognizer = this.recognizer;
					step8 += 7;
					owner = this;
				}
				if (step8 != 0) {
					// disposeRecognizer removes and disposes the word spotter, then the
					// recognizer. The extractor follows on the next step.
					target.disposeRecognizer(currentRecognizer, owner.atsr);
					target = this;
					flagText = "";
				}
				int seed5;
				if (Integer.parseInt(flagText) != 0) {
					seed5 = 1;
				} else {
					target.voiceExtractor.dispose();
					seed5 = StringDecoder.seed();
				}
				String exitTag;
				if (seed5 * 4 % seed5 == 0) {
					exitTag = "";
				} else {
					exitTag = StringDecoder.decode("", 39);
				}
				if (Integer.parseInt("") == 0) {
					exitTag = StringDecoder.decode(exitTag, 146);
					step3 = 2;
				}
				if (step3 != 0) {
					fallbackSeed = StringDecoder.seed();
				}
				String exitMessage;
				if (fallbackSeed * 3 % fallbackSeed != 0) {
					exitMessage = StringDecoder.decode("", 29);
				} else {
					exitMessage = "";
				}
				DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitMessage, 3355) : exitMessage);
				// Thrown after the exit trace, so the trace pairs with the enter line at the top.
				throw new RecognitionEngineAbnormalityException();
			}
		} else {
			// With a model already loaded, modelLoaded(Ret.OK) is passed on instead of
			// initializing again.
			this.distributedListener.modelLoaded(Ret.OK);
		}
	}

	/**
	 * Written false by startRecognition, true by stopRecognition before it looks at the SDK state,
	 * and by the static setStopRequested.
	 */
	private boolean stopRequested;

	/**
	 * Static entry for RecordingEvent delivery. It forwards to the private handleEvent and
	 * swallows only VoiceRecordingModeController$NullPointerException.
	 */
	public static void handleEvent(VoiceRecordingModeController controller, RecordingEvent event) {
		try {
			controller.handleEvent(event);
		} catch (VoiceRecordingModeController$NullPointerException e) {
		}
	}

	/**
	 * 音声認識を開始する。
	 *
	 * 各フラグを初期化し、{@link #pendingTask}を別スレッドで実行する。
	 */
	public void startRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
		// Resets the per-run flags in this order: stopRequested, recognizing, cancelled. It then
		// starts pendingTask on a new Thread and returns without waiting. Clearing cancelled
		// before the thread starts matters: a flag left from an earlier cancel would make
		// recordStopped pick CANCELING and recognizeCompleted hide an engine error. The listener
		// argument is not read.
		try {
			// ログ出力用の文字列は実行時に復号される
			int flag = Integer.parseInt("");
			int exitSeed = 1;
			int tagSeed;
			int tagDivisor;
			int tagOffset;
			if (flag != 0) {
				tagSeed = 1;
				tagDivisor = 1;
				tagOffset = 1;
			} else {
				tagSeed = StringSlicer.substring();
				tagOffset = 1121;
				tagDivisor = tagSeed;
			}
			String tag = StringSlicer.substring(tagOffset,
					tagSeed * 4 % tagDivisor == 0 ? ""
					: StringSlicer.substring(77, ""));
			int methodFlag = Integer.parseInt("");
			int step = 11;
			int methodOffset;
			int methodGate;
			if (methodFlag != 0) {
				methodOffset = 1;
				methodGate = 11;
			} else {
				methodGate = 6;
				methodOffset = 4;
			}
			int methodSeed;
			if (methodGate != 0) {
				methodSeed = StringSlicer.substring();
			} else {
				methodSeed = 1;
			}
			int stage = 3;
			String method = StringSlicer.substring(methodOffset,
					methodSeed * 3 % methodSeed == 0 ? ""
					: StringDecoder.toString("", 16));
			int controllerFlag = Integer.parseInt("");
			String next = "";
			Thread thread = null;
			String pending;
			VoiceRecordingModeController controller;
			if (controllerFlag != 0) {
				pending = "";
				controller = null;
				step = 14;
			} else {
				DcmLog.enter(tag, method);
				controller = this;
				pending = "";
			}
			int exitBase = 0;
			if (step != 0) {
				// stopRequested is cleared before the thread starts, so a stop from the previous
				// run does not carry over.
				controller.stopRequested = false;
				controller = this;
				pending = "";
			}
			if (Integer.parseInt(pending) != 0) {
				next = pending;
				stage = 4;
			} else {
				controller.recognizing = false;
				controller = this;
			}
			if (stage != 0) {
				controller.cancelled = false;
				// A new Thread is made per call. Nothing here keeps a reference to it or waits for
				// it, so repeated calls each start their own thread running the same pendingTask.
				thread = new Thread(pendingTask);
				next = "";
			} else {
				exitBase = stage + 6;
			}
			int threadFlag = Integer.parseInt(next);
			int exitGate = 7;
			int exitTagGate;
			int dividend;
			int divisor;
			if (threadFlag != 0) {
				exitTagGate = exitBase + 7;
				dividend = 256;
				divisor = 256;
			} else {
				// The thread is started after all three flags are reset, so pendingTask sees the
				// cleared values.
				thread.start();
				exitTagGate = exitBase + 14;
				dividend = 1025;
				divisor = 160;
			}
			int exitTagOffset;
			int exitTagSeed;
			if (exitTagGate != 0) {
				// 1025 / 160 truncates to 6, because 160 * 6 = 960.
				exitTagOffset = dividend / divisor;
				exitTagSeed = StringSlicer.substring();
			} else {
				exitTagOffset = 1;
				exitTagSeed = 1;
			}
			String exitTag = StringSlicer.substring(exitTagOffset,
					exitTagSeed * 4 % exitTagSeed == 0 ? ""
					: StringDecoder.toString("", 46));
			int exitMethodOffset;
			if (Integer.parseInt("") != 0) {
				exitMethodOffset = 1;
			} else {
				exitMethodOffset = 76;
				exitGate = 8;
			}
			int exitFactor;
			int exitDivisor;
			if (exitGate != 0) {
				exitSeed = StringSlicer.substring();
				exitFactor = 5;
				exitDivisor = exitSeed;
			} else {
				exitFactor = 1;
				exitDivisor = 1;
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodOffset,
					exitSeed * exitFactor % exitDivisor == 0 ? "" : StringSlicer.substring(13, "")));
		} catch (VoiceRecordingModeController$NullPointerException e) {
		}
	}

	/**
	 * Static wrapper for the private disposeRecognizer. It swallows only
	 * VoiceRecordingModeController$NullPointerException.
	 */
	public static void disposeRecognizer(VoiceRecordingModeController controller, SpeechRecognizer recognizer,
			RecognizerATSR recognizerATSR) {
		try {
			controller.disposeRecognizer(recognizer, recognizerATSR);
		} catch (VoiceRecordingModeController$NullPointerException e) {
		}
	}

	/**
	 * Returns the value it stored, not the previous one. false comes back only if the catch runs.
	 */
	public static boolean setStopRequested(VoiceRecordingModeController controller, boolean stopRequested) {
		try {
			controller.stopRequested = stopRequested;
			return stopRequested;
		} catch (VoiceRecordingModeController$NullPointerException e) {
			return false;
		}
	}

	/**
	 * 音声認識終了処理するメソッド。<BR>
	 * READY状態であればrecognizerATSRを取り除いて破棄し、最後にrecognizerを破棄する。
	 */
	private void disposeRecognizer(SpeechRecognizer recognizer, RecognizerATSR recognizerATSR) {
		// Three cases. With no recognizer, it writes a trace and returns, and a non-null word
		// spotter is then not disposed. With a word spotter, the spotter is removed from the
		// recognizer if the recognizer is READY, and disposed in a finally block. The recognizer
		// itself is disposed last.
		int gate = 13;
		int factor = 2;
		int seed = 1;
		// A null recognizer returns before the word-spotter block, so a call with (null, atsr)
		// leaves atsr undisposed.
		if (recognizer == null) {
			int tagSeed;
			int tagDivisor;
			int tagOffset;
			if (Integer.parseInt("") != 0) {
				tagSeed = 1;
				tagDivisor = 1;
				tagOffset = 1;
			} else {
				tagSeed = StringSlicer.substring();
				tagOffset = 3;
				tagDivisor = tagSeed;
			}
			String tag = StringSlicer.substring(tagOffset,
					tagSeed * 3 % tagDivisor != 0
					? StringSlicer.substring(2, "")
					: "");
			int methodOffset;
			if (Integer.parseInt("") != 0) {
				methodOffset = 1;
				gate = 10;
			} else {
				methodOffset = 5;
			}
			int methodSeed;
			if (gate != 0) {
				methodSeed = StringSlicer.substring();
			} else {
				methodSeed = 1;
			}
			String method = StringSlicer.substring(methodOffset,
					methodSeed * 5 % methodSeed == 0 ? ""
					: StringSlicer.substring(125, ""));
			int messageOffset;
			int messageGate;
			if (Integer.parseInt("") != 0) {
				messageOffset = 1;
				messageGate = 8;
			} else {
				messageOffset = 20;
				messageGate = 4;
			}
			int messageDivisor;
			if (messageGate != 0) {
				seed = StringSlicer.substring();
				messageDivisor = seed;
			} else {
				messageDivisor = 1;
				factor = 1;
			}
			DcmLog.unitTest(tag, method,
					StringSlicer.substring(messageOffset,
					seed * factor % messageDivisor == 0 ? "" : StringDecoder.toString("", 107)));
			return;
		}
		// Without a word spotter, the state check and removal are skipped and only the recognizer
		// is disposed.
		if (recognizerATSR != null) {
			int tagSeed;
			int tagDivisor;
			int tagOffset;
			if (Integer.parseInt("") != 0) {
				tagSeed = 1;
				tagDivisor = 1;
				tagOffset = 1;
			} else {
				tagSeed = StringSlicer.substring();
				tagOffset = 315;
				tagDivisor = tagSeed;
			}
			String tag = StringSlicer.substring(tagOffset,
					tagSeed * 5 % tagDivisor != 0 ? StringSlicer.substring(89, "")
					: "");
			int methodOffset;
			int methodGate;
			if (Integer.parseInt("") != 0) {
				methodOffset = 1;
				methodGate = 14;
			} else {
				methodOffset = 64;
				methodGate = 5;
			}
			int methodSeed;
			if (methodGate != 0) {
				methodSeed = StringSlicer.substring();
			} else {
				methodSeed = 1;
			}
			String method = StringSlicer.substring(methodOffset,
					methodSeed * 2 % methodSeed == 0 ? ""
					: StringSlicer.substring(39, ""));
			int messageFlag = Integer.parseInt("");
			int builderGate = 12;
			int messageOffset;
			int messageGate;
			if (messageFlag != 0) {
				messageOffset = 1;
				messageGate = 14;
			} else {
				messageOffset = 18;
				messageGate = 12;
			}
			int messageSeed;
			if (messageGate != 0) {
				messageSeed = StringSlicer.substring();
			} else {
				messageSeed = 1;
			}
			DcmLog.unitTest(tag, method,
					StringSlicer.substring(messageOffset,
					messageSeed * 5 % messageSeed != 0 ? StringSlicer.substring(12, "") : ""));
			int errorGate = 11;
			try {
				int errorBase = 0;
				try {
					// The SDK state is read and logged. Only READY leads to removeRecognizer, and
					// in any other state no removal is attempted.
					SpeechRecognizer.State state = recognizer.getState();
					int stateFlag = Integer.parseInt("");
					StringBuilder builder = null;
					int stateTagBase;
					int stateTagShift;
					if (stateFlag != 0) {
						stateTagBase = 0;
						stateTagShift = 0;
						state = null;
						gate = 10;
					} else {
						stateTagBase = 114;
						stateTagShift = 56;
					}
					int stateTagSeed;
					int stateTagDivisor;
					int stateTagOffset;
					if (gate != 0) {
						stateTagSeed = StringSlicer.substring();
						stateTagDivisor = stateTagSeed;
						// 56 + 114 = 170 is the key for this state trace.
						stateTagOffset = stateTagShift + stateTagBase;
					} else {
						stateTagSeed = 1;
						stateTagOffset = 1;
						stateTagDivisor = 1;
					}
					String stateTag = StringSlicer.substring(stateTagOffset,
							stateTagSeed * 3 % stateTagDivisor != 0
							? StringDecoder.toString("", 60)
							: "");
					int stateMethodOffset;
					int stateMethodGate;
					if (Integer.parseInt("") != 0) {
						stateMethodOffset = 1;
						stateMethodGate = 8;
					} else {
						stateMethodOffset = -7;
						stateMethodGate = 9;
					}
					int stateMethodSeed;
					if (stateMethodGate != 0) {
						stateMethodSeed = StringSlicer.substring();
					} else {
						stateMethodSeed = 1;
					}
					String stateMethod = StringSlicer.substring(stateMethodOffset,
							stateMethodSeed * 4 % stateMethodSeed == 0 ? ""
							: StringDecoder.toString("", 93));
					String builderKey;
					if (Integer.parseInt("") != 0) {
						builderKey = "";
						builderGate = 14;
					} else {
						builder = new StringBuilder();
						builderKey = "";
					}
					int prefixSeed;
					int prefixDivisor;
					int prefixFactor;
					if (Integer.parseInt(builderGate != 0 ? "" : builderKey) != 0) {
						prefixSeed = 1;
						prefixDivisor = 1;
						prefixFactor = 1;
					} else {
						prefixSeed = StringSlicer.substring();
						prefixDivisor = prefixSeed;
						prefixFactor = 3;
					}
					DcmLog.debug(stateTag, stateMethod,
							builder.append(StringSlicer.substring(3,
							prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
							: StringDecoder.toString("", 28)))
							.append(state).toString());
					if (state == SpeechRecognizer.State.READY) {
						int removeTagSeed;
						int removeTagDivisor;
						int removeTagOffset;
						if (Integer.parseInt("") != 0) {
							removeTagSeed = 1;
							removeTagDivisor = 1;
							removeTagOffset = 1;
						} else {
							removeTagSeed = StringSlicer.substring();
							removeTagOffset = 21;
							removeTagDivisor = removeTagSeed;
						}
						String removeTag = StringSlicer.substring(removeTagOffset,
								removeTagSeed * 2 % removeTagDivisor == 0 ? ""
								: StringSlicer.substring(28, ""));
						int removeMethodOffset;
						int removeMethodGate;
						if (Integer.parseInt("") != 0) {
							removeMethodOffset = 1;
							removeMethodGate = 11;
						} else {
							removeMethodOffset = 145;
							removeMethodGate = 15;
						}
						int removeMethodSeed;
						if (removeMethodGate != 0) {
							removeMethodSeed = StringSlicer.substring();
						} else {
							removeMethodSeed = 1;
						}
						String removeMethod = StringSlicer.substring(removeMethodOffset,
								removeMethodSeed * 4 % removeMethodSeed == 0 ? ""
								: StringDecoder.toString("", 99));
						int removeMessageOffset = Integer.parseInt("") != 0 ? 1 : 399;
						int removeMessageSeed = StringSlicer.substring();
						DcmLog.unitTest(removeTag, removeMethod,
								StringSlicer.substring(removeMessageOffset,
								removeMessageSeed * 5 % removeMessageSeed == 0 ? ""
								: StringDecoder.toString("", 99)));
						// Removes the word spotter from the recognizer before either object is
						// disposed.
						recognizer.removeRecognizer(recognizerATSR);
					}
				} catch (InvalidParameterException | InvalidStateException e) {
					int errorTagSeed;
					int errorTagOffset;
					if (Integer.parseInt("") != 0) {
						errorTagSeed = 1;
						errorTagOffset = 1;
					} else {
						errorTagSeed = StringSlicer.substring();
						errorTagOffset = 5;
					}
					String errorTag = StringSlicer.substring(errorTagOffset,
							errorTagSeed * 4 % errorTagSeed != 0 ? StringDecoder.toString("", 87)
							: "");
					int errorMethodOffset;
					if (Integer.parseInt("") != 0) {
						errorGate = 7;
						errorMethodOffset = 1;
					} else {
						errorMethodOffset = -45;
					}
					int errorMethodSeed;
					if (errorGate != 0) {
						errorMethodSeed = StringSlicer.substring();
					} else {
						errorMethodSeed = 1;
					}
					String errorMethod = StringSlicer.substring(errorMethodOffset,
							errorMethodSeed * 2 % errorMethodSeed == 0 ? ""
							: StringSlicer.substring(56, ""));
					int errorMessageBase;
					int errorMessageShift;
					if (Integer.parseInt("") != 0) {
						errorMessageBase = 0;
						errorMessageShift = 0;
					} else {
						errorMessageBase = 109;
						errorMessageShift = 32;
					}
					int errorMessageOffset = errorMessageShift + errorMessageBase;
					int errorMessageSeed = StringSlicer.substring();
					String errorMessage = StringSlicer.substring(errorMessageOffset,
							errorMessageSeed * 2 % errorMessageSeed != 0
							? StringSlicer.substring(100,
							"") : "");
					int logTagShift;
					int logTagGate;
					if (Integer.parseInt("") != 0) {
						logTagShift = 0;
						logTagGate = 8;
					} else {
						DcmLog.unitTest(errorTag, errorMethod, errorMessage);
						errorBase = -61;
						logTagShift = -19;
						logTagGate = 10;
					}
					int logTagOffset;
					int logTagSeed;
					int logTagDivisor;
					if (logTagGate != 0) {
						// -61 - (-19) = -42 is the key for this error tag.
						logTagOffset = errorBase - logTagShift;
						logTagSeed = StringSlicer.substring();
						logTagDivisor = logTagSeed;
					} else {
						logTagSeed = 1;
						logTagDivisor = 1;
						logTagOffset = 1;
					}
					String logTag = StringSlicer.substring(logTagOffset,
							logTagSeed * 4 % logTagDivisor != 0
							? StringSlicer.substring(14,
							"")
							: "");
					int logMethodOffset;
					int logMethodGate;
					if (Integer.parseInt("") != 0) {
						logMethodOffset = 1;
						logMethodGate = 5;
					} else {
						logMethodOffset = 16;
						logMethodGate = 3;
					}
					int logMethodSeed;
					if (logMethodGate != 0) {
						logMethodSeed = StringSlicer.substring();
					} else {
						logMethodSeed = 1;
					}
					String logMethod = StringSlicer.substring(logMethodOffset,
							logMethodSeed * 3 % logMethodSeed == 0 ? ""
							: StringSlicer.substring(9, ""));
					int logMessageOffset = Integer.parseInt("") == 0 ? -62 : seed;
					int logMessageSeed = StringSlicer.substring();
					DcmLog.error(logTag, logMethod,
							StringSlicer.substring(logMessageOffset,
							logMessageSeed * 2 % logMessageSeed != 0
							? StringSlicer.substring(29, "")
							: ""), e);
				}
			} finally {
				// The finally block disposes the word spotter even when getState or
				// removeRecognizer threw, including exceptions the catch above does not name.
				recognizerATSR.dispose();
			}
		}
		// The recognizer is disposed after its word spotter. An unchecked exception escaping the
		// block above would end the method before this line.
		recognizer.dispose();
	}

	/**
	 * 音声認識状態取得メソッド。
	 *
	 * @return 音声認識用SDKライブラリのSpeechRecognizerクラスの保持する認識状態。recognizerが無い場合はnull。
	 */
	@Override
	public SpeechRecognizer.State getState() {
		// The field is read once into a local, so the null check and getState act on the same
		// object. The documented null return covers a released recognizer, and
		// VoiceRecordingModeController$NullPointerException also leaves null.
		SpeechRecognizer.State state = null;
		try {
			SpeechRecognizer recognizer = this.recognizer;
			if (recognizer == null) {
				return null;
			}
			state = recognizer.getState();
		} catch (VoiceRecordingModeController$NullPointerException e) {
		}
		return state;
	}

	/**
	 * Logs the given module information and returns it formatted as a string.
	 *
	 * @param moduleInfo module information
	 * @return formatted string, or null on failure
	 */
	private static String formatModuleInfo(ModuleInfo moduleInfo) {
		// The control flow below is kept in its obfuscated form; the step counters only steer the branches.
		int flagA = 7;
		int flagB = 15;
		// With a module present, the result is String.format in Locale.ENGLISH over four arguments
		// filled in this order: args[0] = module, args[1] = name, args[2] = type, args[3] = ret.
		// The format text comes from StringDecoder. A null moduleInfo gets a unit-test trace and a
		// string from StringDecoder instead, and VoiceRecordingModeController$NullPointerException
		// gives null.
		try {
			int index = 2;
			String indexText = "";
			int seed = 1;
			// The null case returns early, before any getter on moduleInfo is called.
			if (moduleInfo == null) {
				int seed1 = StringDecoder.seed();
				String tag;
				if (seed1 * 2 % seed1 == 0) {
					tag = "";
				} else {
					tag = StringDecoder.toString("", 10);
				}
				if (Integer.parseInt("") != 0) {
					flagA = 4;
				} else {
					tag = StringDecoder.toString(tag, 4);
				}
				int seed2;
				if (flagA != 0) {
					seed2 = StringDecoder.seed();
				} else {
					seed2 = 1;
				}
				String message;
				if (seed2 * 4 % seed2 != 0) {
					message = StringSlicer.substring(120, "");
				} else {
					message = "";
				}
				if (Integer.parseInt("") != 0) {
					index = 14;
				} else {
					message = StringDecoder.toString(message, 59);
				}
				int seed3;
				if (index != 0) {
					seed3 = StringDecoder.seed();
				} else {
					seed3 = 1;
				}
				String detail;
				if (seed3 * 4 % seed3 == 0) {
					detail = "";
				} else {
					detail = StringSlicer.substring(118, "");
				}
				if (Integer.parseInt("") == 0) {
					detail = StringDecoder.toString(detail, 6);
					flagB = 11;
				}
				if (flagB != 0) {
					DcmLog.unitTest(tag, message, detail);
					seed = StringDecoder.seed();
				}
				return StringDecoder.toString(seed * 5 % seed == 0 ? ""
						: StringSlicer.substring(61, ""), 5);
			}
			int seed1 = StringDecoder.seed();
			String tag;
			if (seed1 * 2 % seed1 != 0) {
				tag = StringSlicer.substring(59, "");
			} else {
				tag = "";
			}
			int step1;
			if (Integer.parseInt("") != 0) {
				step1 = 5;
			} else {
				tag = StringDecoder.toString(tag, 5);
				step1 = 12;
			}
			int seed2;
			if (step1 != 0) {
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			String message;
			if (seed2 * 5 % seed2 != 0) {
				message = StringDecoder.toString("", 33);
			} else {
				message = "";
			}
			if (Integer.parseInt("") == 0) {
				message = StringDecoder.toString(message, 1711);
			}
			int seed3 = StringDecoder.seed();
			String detail;
			if (seed3 * 2 % seed3 == 0) {
				detail = "";
			} else {
				detail = StringSlicer.substring(101, "");
			}
			int step2;
			if (Integer.parseInt("") != 0) {
				step2 = 4;
			} else {
				detail = StringDecoder.toString(detail, 153);
				step2 = 15;
			}
			Locale locale;
			int seed4;
			if (step2 != 0) {
				DcmLog.unitTest(tag, message, detail);
				// Locale.ENGLISH keeps number formatting independent of the device locale.
				locale = Locale.ENGLISH;
				seed4 = StringDecoder.seed();
			} else {
				locale = null;
				seed4 = 1;
			}
			String format;
			if (seed4 * 3 % seed4 != 0) {
				format = StringDecoder.toString("", 110);
			} else {
				format = "";
			}
			int parsed = Integer.parseInt("");
			String numberText = "";
			int lastIndex = 3;
			int step3;
			String checkText;
			if (parsed != 0) {
				step3 = 5;
				checkText = "";
			} else {
				format = StringDecoder.toString(format, 3);
				step3 = 2;
				checkText = "";
			}
			int offset = 0;
			Object[] args;
			Object[] formatArgs;
			int step4;
			if (step3 != 0) {
				// The array has four slots, one per module field formatted below.
				args = new Object[4];
				formatArgs = args;
				checkText = "";
				step4 = 0;
			} else {
				args = null;
				step4 = step3 + 5;
				formatArgs = null;
			}
			int step5;
			Object module;
			int moduleIndex;
			if (Integer.parseInt(checkText) != 0) {
				step5 = step4 + 10;
				module = null;
				moduleIndex = 1;
			} else {
				module = moduleInfo.getModule();
				step5 = step4 + 7;
				checkText = "";
				moduleIndex = 0;
			}
			int nameIndex;
			if (step5 != 0) {
				// moduleIndex is 0 on this path and nameIndex becomes 1, so module and name fill
				// the first two slots.
				args[moduleIndex] = module;
				checkText = "";
				nameIndex = 1;
				args = formatArgs;
			} else {
				nameIndex = 0;
				offset = step5 + 15;
			}
			int step6;
			if (Integer.parseInt(checkText) != 0) {
				step6 = offset + 5;
				numberText = checkText;
			} else {
				args[nameIndex] = moduleInfo.getName();
				step6 = offset + 15;
			}
			ModuleType type;
			Object[] typeArgs;
			if (step6 != 0) {
				type = moduleInfo.getType();
				typeArgs = formatArgs;
			} else {
				type = null;
				typeArgs = null;
				index = 1;
				indexText = numberText;
			}
			if (Integer.parseInt(indexText) != 0) {
				lastIndex = index;
			} else {
				// index keeps its start value 2 on this path, so the type goes to args[2] and the
				// return code to args[lastIndex], which is args[3].
				typeArgs[index] = type;
				typeArgs = formatArgs;
			}
			typeArgs[lastIndex] = moduleInfo.getRet();
			// formatArgs and args point to the same array, so every slot written above reaches
			// String.format.
			return String.format(locale, format, formatArgs);
		} catch (VoiceRecordingModeController$NullPointerException e) {
			return null;
		}
	}


    /**
     * Stops the local recognizer depending on its state, releases resources where needed
     * and notifies DESTROY_COMPLETE.
     */
    public void prepareRecognizer(final BaseRecognitionModeController.WeakErrorListener errorListener) {
        // Decides by the SDK recognizer state. With no recognizer, it sends DESTROY_COMPLETE at
        // once. With SDK state IDLE or null, it sends DESTROY_COMPLETE without releasing anything.
        // Any other SDK state while the controller is in ERROR leads to releaseResources and then
        // DESTROY_COMPLETE. Otherwise the switch below cancels a running recognizer, and except
        // for NONE and CANCEL, the state becomes IDLE and resources are released before
        // DESTROY_COMPLETE. errorListener is not read.
        int seed = StringDecoder.seed();
        String enterTag;
        if (seed * 5 % seed == 0) {
            enterTag = "";
        } else {
            enterTag = StringSlicer.slice(80, "");
        }
        if (Integer.parseInt("") == 0) {
            enterTag = StringDecoder.decode(enterTag, 195);
        }
        int enterSeed = StringDecoder.seed();
        int enterCheck = enterSeed * 5 % enterSeed;
        String errorMessage = "";
        String enterMessage;
        if (enterCheck == 0) {
            enterMessage = "";
        } else {
            enterMessage = StringSlicer.slice(48, "");
        }
        int enterFlag = Integer.parseInt("");
        int branchStep = 6;
        int enterStep;
        if (enterFlag != 0) {
            enterStep = 15;
        } else {
            enterMessage = StringDecoder.decode(enterMessage, 6);
            enterStep = 13;
        }
        int nullCaseSeed = 1;
        int debugSeed;
        if (enterStep != 0) {
            DcmLog.enter(enterTag, enterMessage);
            debugSeed = StringDecoder.seed();
        } else {
            debugSeed = 1;
        }
        int multiplier = 5;
        int debugCheck = debugSeed * 5 % debugSeed;
        String sharedTag = "";
        String debugTag;
        if (debugCheck != 0) {
            debugTag = StringDecoder.decode("", 94);
        } else {
            debugTag = "";
        }
        int debugFlag = Integer.parseInt("");
        int errorExitStep = 3;
        if (debugFlag == 0) {
            debugTag = StringDecoder.decode(debugTag, 3);
        }
        int debugMessageSeed = StringDecoder.seed();
        String debugMessage;
        if (debugMessageSeed * 2 % debugMessageSeed != 0) {
            debugMessage = StringSlicer.slice(85, "");
        } else {
            debugMessage = "";
        }
        int debugMessageFlag = Integer.parseInt("");
        String flagText = "";
        String builderFlagText;
        int debugMessageStep;
        if (debugMessageFlag != 0) {
            builderFlagText = "";
            debugMessageStep = 11;
        } else {
            debugMessage = StringDecoder.decode(debugMessage, -10);
            builderFlagText = "";
            debugMessageStep = 15;
        }
        StringBuilder builder;
        if (debugMessageStep != 0) {
            builder = new StringBuilder();
            builderFlagText = "";
        } else {
            builder = null;
        }
        int prefixSeed;
        int prefixDivisor;
        int prefixMultiplier;
        if (Integer.parseInt(builderFlagText) != 0) {
            prefixSeed = 1;
            prefixDivisor = 1;
            prefixMultiplier = 1;
        } else {
            prefixSeed = StringDecoder.seed();
            prefixDivisor = prefixSeed;
            prefixMultiplier = 2;
        }
        String statePrefix;
        if (prefixSeed * prefixMultiplier % prefixDivisor != 0) {
            statePrefix = StringSlicer.slice(53, "");
        } else {
            statePrefix = "";
        }
        int prefixFlag = Integer.parseInt("");
        int idleStep = 4;
        String appendFlagText;
        int prefixStep;
        if (prefixFlag != 0) {
            appendFlagText = "";
            prefixStep = 13;
        } else {
            statePrefix = StringDecoder.decode(statePrefix, 567);
            prefixStep = 4;
            appendFlagText = "";
        }
        RecognitionState currentState;
        if (prefixStep != 0) {
            builder.append(statePrefix);
            currentState = this.state;
            appendFlagText = "";
        } else {
            currentState = null;
        }
        if (Integer.parseInt(appendFlagText) == 0) {
            // Logs the controller state before any decision is made.
            DcmLog.debug(debugTag, debugMessage, builder.append(currentState).toString());
        }
        // A released recognizer is treated as already destroyed.
        SpeechRecognizer currentRecognizer = this.recognizer;
        if (currentRecognizer == null) {
            int nullTagSeed = StringDecoder.seed();
            String nullTag;
            if (nullTagSeed * 2 % nullTagSeed != 0) {
                nullTag = StringDecoder.decode("", 45);
            } else {
                nullTag = "";
            }
            if (Integer.parseInt("") == 0) {
                nullTag = StringDecoder.decode(nullTag, 1961);
                branchStep = 2;
            }
            int nullMessageSeed;
            if (branchStep != 0) {
                nullMessageSeed = StringDecoder.seed();
            } else {
                nullMessageSeed = 1;
            }
            String nullMessage;
            if (nullMessageSeed * 2 % nullMessageSeed != 0) {
                nullMessage = StringDecoder.decode("", 65);
            } else {
                nullMessage = "";
            }
            int nullMessageStep;
            if (Integer.parseInt("") != 0) {
                nullMessageStep = 9;
            } else {
                nullMessage = StringDecoder.decode(nullMessage, 531);
                nullMessageStep = 7;
            }
            if (nullMessageStep != 0) {
                nullCaseSeed = StringDecoder.seed();
            }
            String nullDetail;
            if (nullCaseSeed * 2 % nullCaseSeed != 0) {
                nullDetail = StringSlicer.slice(80, "");
            } else {
                nullDetail = "";
            }
            int nullDetailStep;
            if (Integer.parseInt("") != 0) {
                nullDetailStep = 13;
            } else {
                nullDetail = StringDecoder.decode(nullDetail, 3);
                nullDetailStep = 12;
            }
            EventNotifier notifier;
            if (nullDetailStep != 0) {
                DcmLog.unitTest(nullTag, nullMessage, nullDetail);
                notifier = this.listener;
            } else {
                notifier = null;
            }
            // DESTROY_COMPLETE is sent with a null payload and no state change.
            notifier.notifyEvent(EventType.DESTROY_COMPLETE, null);
            return;
        }
        SpeechRecognizer.State sdkState;
        int stateStep;
        if (Integer.parseInt("") != 0) {
            sdkState = null;
            stateStep = 13;
        } else {
            // destroying is set only once a recognizer is known to exist. stopEchoCanceller has
            // already set it before calling.
            destroying = true;
            // The SDK state read here drives every branch below. It is read once, so a state
            // change during teardown is not seen.
            sdkState = currentRecognizer.getState();
            stateStep = 10;
        }
        int stateSeed;
        int stateDivisor;
        if (stateStep != 0) {
            stateSeed = StringDecoder.seed();
            stateDivisor = stateSeed;
        } else {
            stateSeed = 1;
            stateDivisor = 1;
            sdkState = null;
        }
        String stateTag;
        if (stateSeed * 3 % stateDivisor != 0) {
            stateTag = StringSlicer.slice(66, "");
        } else {
            stateTag = "";
        }
        int stateTagFlag = Integer.parseInt("");
        int afterSwitchStep = 8;
        int stateTagStep;
        if (stateTagFlag != 0) {
            stateTagStep = 15;
        } else {
            stateTag = StringDecoder.decode(stateTag, 897);
            stateTagStep = 8;
        }
        int stateMessageSeed;
        int stateMessageDivisor;
        if (stateTagStep != 0) {
            stateMessageSeed = StringDecoder.seed();
            stateMessageDivisor = stateMessageSeed;
        } else {
            stateMessageSeed = 1;
            stateMessageDivisor = 1;
        }
        String stateMessage;
        if (stateMessageSeed * 3 % stateMessageDivisor != 0) {
            stateMessage = StringSlicer.slice(17, "");
        } else {
            stateMessage = "";
        }
        String stateBuilderFlagText;
        int stateMessageStep;
        if (Integer.parseInt("") != 0) {
            stateBuilderFlagText = "";
            stateMessageStep = 12;
        } else {
            stateMessage = StringDecoder.decode(stateMessage, 4);
            stateBuilderFlagText = "";
            stateMessageStep = 2;
        }
        StringBuilder stateBuilder;
        if (stateMessageStep != 0) {
            stateBuilder = new StringBuilder();
            stateBuilderFlagText = "";
        } else {
            stateBuilder = null;
        }
        int sdkPrefixSeed;
        int sdkPrefixDivisor;
        int sdkPrefixMultiplier;
        if (Integer.parseInt(stateBuilderFlagText) != 0) {
            sdkPrefixSeed = 1;
            sdkPrefixDivisor = 1;
            sdkPrefixMultiplier = 1;
        } else {
            sdkPrefixSeed = StringDecoder.seed();
            sdkPrefixMultiplier = 4;
            sdkPrefixDivisor = sdkPrefixSeed;
        }
        String sdkStatePrefix;
        if (sdkPrefixSeed * sdkPrefixMultiplier % sdkPrefixDivisor == 0) {
            sdkStatePrefix = "";
        } else {
            sdkStatePrefix = StringDecoder.decode("", 116);
        }
        DcmLog.debug(stateTag, stateMessage,
                stateBuilder.append(Integer.parseInt("") == 0 ? StringDecoder.decode(sdkStatePrefix, 1845) : sdkStatePrefix)
                        .append(sdkState).toString());
        SpeechRecognizer.State idleState = SpeechRecognizer.State.IDLE;
        String finalTag = "";
        // IDLE and null skip this block and reach the plain DESTROY_COMPLETE path at the end,
        // which leaves the recognizer and its objects allocated.
        if (sdkState != idleState && sdkState != null) {
            // A controller already in ERROR is released directly, without cancelling the
            // recognizer. It then reports DESTROY_COMPLETE and returns before the switch.
            if (this.state == RecognitionState.ERROR) {
                int errorTagSeed = StringDecoder.seed();
                String errorTag;
                if (errorTagSeed * 2 % errorTagSeed == 0) {
                    errorTag = "";
                } else {
                    errorTag = StringSlicer.slice(112, "");
                }
                int errorTagStep;
                if (Integer.parseInt("") != 0) {
                    errorTagStep = 9;
                } else {
                    errorTag = StringDecoder.decode(errorTag, 24);
                    errorTagStep = 11;
                }
                int errorMessageSeed;
                int errorMessageDivisor;
                if (errorTagStep != 0) {
                    errorMessageSeed = StringDecoder.seed();
                    errorMessageDivisor = errorMessageSeed;
                } else {
                    errorMessageSeed = 1;
                    errorMessageDivisor = 1;
                }
                if (errorMessageSeed * 5 % errorMessageDivisor != 0) {
                    errorMessage = StringDecoder.decode("", 3);
                }
                int errorMessageStep;
                if (Integer.parseInt("") != 0) {
                    errorMessageStep = 13;
                } else {
                    errorMessage = StringDecoder.decode(errorMessage, 6);
                    errorMessageStep = 10;
                }
                int errorDetailSeed;
                int errorDetailDivisor;
                if (errorMessageStep != 0) {
                    errorDetailSeed = StringDecoder.seed();
                    errorDetailDivisor = errorDetailSeed;
                } else {
                    errorDetailSeed = 1;
                    errorDetailDivisor = 1;
                }
                String errorDetail;
                if (errorDetailSeed * 2 % errorDetailDivisor != 0) {
                    errorDetail = StringSlicer.slice(68, "");
                } else {
                    errorDetail = "";
                }
                if (Integer.parseInt("") != 0) {
                    flagText = "";
                    branchStep = 11;
                } else {
                    errorDetail = StringDecoder.decode(errorDetail, -62);
                }
                if (branchStep != 0) {
                    DcmLog.unitTest(errorTag, errorMessage, errorDetail);
                    // releaseResources clears the fields before disposing, so later calls find
                    // nothing left to release.
                    releaseResources();
                    flagText = "";
                }
                EventNotifier errorNotifier;
                EventType eventType;
                if (Integer.parseInt(flagText) != 0) {
                    errorNotifier = null;
                    eventType = null;
                    multiplier = 10;
                } else {
                    errorNotifier = this.listener;
                    eventType = EventType.DESTROY_COMPLETE;
                }
                int errorExitSeed;
                if (multiplier != 0) {
                    errorNotifier.notifyEvent(eventType, null);
                    errorExitSeed = StringDecoder.seed();
                } else {
                    errorExitSeed = 1;
                }
                String errorExitTag;
                if (errorExitSeed * 5 % errorExitSeed == 0) {
                    errorExitTag = "";
                } else {
                    errorExitTag = StringSlicer.slice(99, "");
                }
                if (Integer.parseInt("") != 0) {
                    errorExitStep = 10;
                } else {
                    errorExitTag = StringDecoder.decode(errorExitTag, 65);
                }
                int errorExitMessageSeed;
                int errorExitMessageDivisor;
                if (errorExitStep != 0) {
                    errorExitMessageSeed = StringDecoder.seed();
                    errorExitMessageDivisor = errorExitMessageSeed;
                } else {
                    errorExitMessageSeed = 1;
                    errorExitMessageDivisor = 1;
                }
                DcmLog.exit(errorExitTag,
                        StringDecoder.decode(errorExitMessageSeed * 4 % errorExitMessageDivisor == 0 ? ""
                                : StringSlicer.slice(59, ""), 507));
                return;
            }
            // Leaving this block by label skips the state reset and resource release.
            releaseBlock: {
                // Leaving through break releaseBlock skips the release. A plain break, from the
                // running-state case or from default, falls through to IDLE and releaseResources.
                switch (sdkState) {
                    // NONE and CANCEL leave the resources in place and the state unchanged, then
                    // go on to DESTROY_COMPLETE.
                    case IDLE:
                    case NONE:
                    case CANCEL:
                        {
                            int idleTagSeed = StringDecoder.seed();
                            String idleTag;
                            if (idleTagSeed * 4 % idleTagSeed == 0) {
                                idleTag = "";
                            } else {
                                idleTag = StringSlicer.slice(22, "");
                            }
                            int idleTagStep;
                            if (Integer.parseInt("") != 0) {
                                idleTagStep = 7;
                            } else {
                                idleTag = StringDecoder.decode(idleTag, 4);
                                idleTagStep = 12;
                            }
                            int idleMessageSeed;
                            int idleMessageDivisor;
                            if (idleTagStep != 0) {
                                idleMessageSeed = StringDecoder.seed();
                                idleMessageDivisor = idleMessageSeed;
                            } else {
                                idleMessageSeed = 1;
                                idleMessageDivisor = 1;
                            }
                            int idleMessageStep;
                            String idleMessage;
                            if (idleMessageSeed * 5 % idleMessageDivisor != 0) {
                                idleMessageStep = 15;
                                idleMessage = StringSlicer.slice(15, "");
                            } else {
                                idleMessageStep = 15;
                                idleMessage = "";
                            }
                            if (Integer.parseInt("") != 0) {
                                idleMessageStep = 12;
                            } else {
                                idleMessage = StringDecoder.decode(idleMessage, 174);
                            }
                            int idleDetailSeed;
                            int idleDetailDivisor;
                            if (idleMessageStep != 0) {
                                idleDetailSeed = StringDecoder.seed();
                                idleDetailDivisor = idleDetailSeed;
                            } else {
                                idleDetailSeed = 1;
                                idleDetailDivisor = 1;
                            }
                            DcmLog.unitTest(idleTag, idleMessage,
                                    StringDecoder.decode(idleDetailSeed * 4 % idleDetailDivisor != 0
                                            ? StringSlicer.slice(104, "") : "", 4));
                            break releaseBlock;
                        }
                    // For a running recognizer, the state becomes PREPARING and cancel is called.
                    // The break leaves only the switch, so the release steps follow.
                    case STOP:
                    case LISTENING:
                    case START:
                        {
                            int busyTagSeed = StringDecoder.seed();
                            String busyTag;
                            if (busyTagSeed * 5 % busyTagSeed != 0) {
                                busyTag = StringSlicer.slice(77, "");
                            } else {
                                busyTag = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                busyTag = StringDecoder.decode(busyTag, 78);
                                branchStep = 13;
                            }
                            int busyMessageSeed;
                            int busyMessageDivisor;
                            if (branchStep != 0) {
                                busyMessageSeed = StringDecoder.seed();
                                busyMessageDivisor = busyMessageSeed;
                            } else {
                                busyMessageSeed = 1;
                                busyMessageDivisor = 1;
                            }
                            String busyMessage;
                            if (busyMessageSeed * 2 % busyMessageDivisor == 0) {
                                busyMessage = "";
                            } else {
                                busyMessage = StringDecoder.decode("", 40);
                            }
                            String busyMessageText = Integer.parseInt("") == 0 ? StringDecoder.decode(busyMessage, 2961)
                                    : busyMessage;
                            int busyDetailSeed = StringDecoder.seed();
                            DcmLog.unitTest(busyTag, busyMessageText,
                                    StringDecoder.decode(busyDetailSeed * 2 % busyDetailSeed == 0 ? ""
                                            : StringDecoder.decode("", 68), 3));
                            try {
                                // PREPARING is set before cancel, so the state shows teardown in
                                // progress while cancel runs.
                                updateState(RecognitionState.PREPARING);
                                currentRecognizer.cancel();
                                break;
                            } catch (InvalidStateException e) {
                                int abortTagSeed = StringDecoder.seed();
                                if (abortTagSeed * 3 % abortTagSeed != 0) {
                                    sharedTag = StringDecoder.decode("", 20);
                                }
                                int abortTagStep;
                                if (Integer.parseInt("") != 0) {
                                    abortTagStep = 9;
                                } else {
                                    sharedTag = StringDecoder.decode(sharedTag, 3);
                                    abortTagStep = 3;
                                }
                                int abortMessageSeed;
                                int abortMessageDivisor;
                                if (abortTagStep != 0) {
                                    abortMessageSeed = StringDecoder.seed();
                                    abortMessageDivisor = abortMessageSeed;
                                } else {
                                    abortMessageSeed = 1;
                                    abortMessageDivisor = 1;
                                }
                                String abortMessage;
                                if (abortMessageSeed * 5 % abortMessageDivisor != 0) {
                                    abortMessage = StringSlicer.slice(9, "");
                                } else {
                                    abortMessage = "";
                                }
                                int abortMessageStep;
                                if (Integer.parseInt("") != 0) {
                                    abortMessageStep = 13;
                                } else {
                                    abortMessage = StringDecoder.decode(abortMessage, 651);
                                    abortMessageStep = 7;
                                }
                                int abortDetailSeed;
                                int abortDetailDivisor;
                                if (abortMessageStep != 0) {
                                    abortDetailSeed = StringDecoder.seed();
                                    abortDetailDivisor = abortDetailSeed;
                                } else {
                                    abortDetailSeed = 1;
                                    abortDetailDivisor = 1;
                                }
                                String abortDetail;
                                if (abortDetailSeed * 5 % abortDetailDivisor == 0) {
                                    abortDetail = "";
                                } else {
                                    abortDetail = StringSlicer.slice(46, "");
                                }
                                int abortDetailStep;
                                if (Integer.parseInt("") != 0) {
                                    abortDetailStep = 7;
                                } else {
                                    abortDetail = StringDecoder.decode(abortDetail, 3);
                                    abortDetailStep = 13;
                                }
                                EventNotifier abortNotifier;
                                if (abortDetailStep != 0) {
                                    DcmLog.unitTest(sharedTag, abortMessage, abortDetail);
                                    abortNotifier = this.listener;
                                } else {
                                    abortNotifier = null;
                                }
                                abortNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
                                break;
                            }
                        }
                    // Any other SDK state, READY among them, goes straight to IDLE and the release
                    // steps.
                    default:
                        break;
                }
                int releaseTagSeed = StringDecoder.seed();
                String releaseTag;
                if (releaseTagSeed * 3 % releaseTagSeed != 0) {
                    releaseTag = StringDecoder.decode("", 61);
                } else {
                    releaseTag = "";
                }
                int releaseTagStep;
                if (Integer.parseInt("") != 0) {
                    releaseTagStep = 7;
                } else {
                    releaseTag = StringDecoder.decode(releaseTag, 4);
                    releaseTagStep = 4;
                }
                int releaseMessageSeed;
                int releaseMessageDivisor;
                if (releaseTagStep != 0) {
                    releaseMessageSeed = StringDecoder.seed();
                    releaseMessageDivisor = releaseMessageSeed;
                } else {
                    releaseMessageSeed = 1;
                    releaseMessageDivisor = 1;
                }
                String releaseMessage;
                if (releaseMessageSeed * 3 % releaseMessageDivisor == 0) {
                    releaseMessage = "";
                } else {
                    releaseMessage = StringDecoder.decode("", 13);
                }
                if (Integer.parseInt("") != 0) {
                    afterSwitchStep = 7;
                } else {
                    releaseMessage = StringDecoder.decode(releaseMessage, 5);
                }
                int releaseDetailSeed;
                int releaseDetailDivisor;
                int releaseDetailMultiplier;
                if (afterSwitchStep != 0) {
                    releaseDetailSeed = StringDecoder.seed();
                    releaseDetailDivisor = releaseDetailSeed;
                    releaseDetailMultiplier = 4;
                } else {
                    releaseDetailSeed = 1;
                    releaseDetailDivisor = 1;
                    releaseDetailMultiplier = 1;
                }
                String releaseDetail;
                if (releaseDetailSeed * releaseDetailMultiplier % releaseDetailDivisor != 0) {
                    releaseDetail = StringDecoder.decode("", 57);
                } else {
                    releaseDetail = "";
                }
                DcmLog.unitTest(releaseTag, releaseMessage,
                        Integer.parseInt("") == 0 ? StringDecoder.decode(releaseDetail, 20) : releaseDetail);
                // IDLE is set before releasing, which also sets the idle flag through updateState.
                // releaseResources then disposes the recognizer, word spotter, extractor and an
                // AudioRecorderData.
                updateState(RecognitionState.IDLE);
                releaseResources();
            }
            // Reached after the labelled block in every case of the switch, so each path through
            // the running-state branch ends with DESTROY_COMPLETE.
            EventNotifier destroyNotifier = this.listener;
            if (Integer.parseInt("") == 0) {
                destroyNotifier.notifyEvent(EventType.DESTROY_COMPLETE, null);
            }
            int exitTagSeed = StringDecoder.seed();
            if (exitTagSeed * 3 % exitTagSeed != 0) {
                finalTag = StringSlicer.slice(34, "");
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 7;
            } else {
                finalTag = StringDecoder.decode(finalTag, 4);
                exitTagStep = 11;
            }
            int exitMessageSeed;
            int exitMessageDivisor;
            if (exitTagStep != 0) {
                exitMessageSeed = StringDecoder.seed();
                exitMessageDivisor = exitMessageSeed;
            } else {
                exitMessageSeed = 1;
                exitMessageDivisor = 1;
            }
            DcmLog.exit(finalTag,
                    StringDecoder.decode(exitMessageSeed * 4 % exitMessageDivisor != 0
                            ? StringDecoder.decode("", 99) : "", 837));
            return;
        }
        // Path for SDK state IDLE or null: a trace, DESTROY_COMPLETE and an exit trace, with the
        // recognizer left allocated.
        int idlePathTagSeed = StringDecoder.seed();
        if (idlePathTagSeed * 2 % idlePathTagSeed != 0) {
            finalTag = StringDecoder.decode("", 59);
        }
        int idlePathTagStep;
        if (Integer.parseInt("") != 0) {
            idlePathTagStep = 13;
        } else {
            finalTag = StringDecoder.decode(finalTag, 4);
            idlePathTagStep = 2;
        }
        int idlePathMessageSeed;
        int idlePathMessageDivisor;
        if (idlePathTagStep != 0) {
            idlePathMessageSeed = StringDecoder.seed();
            idlePathMessageDivisor = idlePathMessageSeed;
        } else {
            idlePathMessageSeed = 1;
            idlePathMessageDivisor = 1;
            multiplier = 1;
        }
        String idlePathMessage;
        if (idlePathMessageSeed * multiplier % idlePathMessageDivisor != 0) {
            idlePathMessage = StringSlicer.slice(18, "");
        } else {
            idlePathMessage = "";
        }
        int idlePathMessageStep;
        if (Integer.parseInt("") != 0) {
            idlePathMessageStep = 12;
        } else {
            idlePathMessage = StringDecoder.decode(idlePathMessage, 142);
            idlePathMessageStep = 2;
        }
        int idlePathDetailSeed;
        int idlePathDetailDivisor;
        int idlePathDetailMultiplier;
        if (idlePathMessageStep != 0) {
            idlePathDetailSeed = StringDecoder.seed();
            idlePathDetailDivisor = idlePathDetailSeed;
            idlePathDetailMultiplier = 3;
        } else {
            idlePathDetailSeed = 1;
            idlePathDetailDivisor = 1;
            idlePathDetailMultiplier = 1;
        }
        String idlePathDetail;
        if (idlePathDetailSeed * idlePathDetailMultiplier % idlePathDetailDivisor != 0) {
            idlePathDetail = StringSlicer.slice(3, "");
        } else {
            idlePathDetail = "";
        }
        if (Integer.parseInt("") != 0) {
            flagText = "";
        } else {
            idlePathDetail = StringDecoder.decode(idlePathDetail, 3);
            idleStep = 8;
        }
        EventNotifier idleNotifier;
        int idleNotifyStep;
        if (idleStep != 0) {
            DcmLog.unitTest(finalTag, idlePathMessage, idlePathDetail);
            idleNotifier = this.listener;
            idleNotifyStep = 0;
            flagText = "";
        } else {
            idleNotifyStep = idleStep + 10;
            idleNotifier = null;
        }
        if (Integer.parseInt(flagText) != 0) {
            idleNotifyStep += 13;
        } else {
            // DESTROY_COMPLETE is the only notification on this path. No abort and no state
            // change.
            idleNotifier.notifyEvent(EventType.DESTROY_COMPLETE, null);
            idleNotifyStep += 2;
        }
        int idleExitSeed;
        int idleExitDivisor;
        int idleExitMultiplier;
        if (idleNotifyStep != 0) {
            idleExitSeed = StringDecoder.seed();
            idleExitDivisor = idleExitSeed;
            idleExitMultiplier = 3;
        } else {
            idleExitDivisor = 1;
            idleExitSeed = 1;
            idleExitMultiplier = 1;
        }
        if (idleExitSeed * idleExitMultiplier % idleExitDivisor != 0) {
            sharedTag = StringSlicer.slice(94, "");
        }
        String idleExitTag = Integer.parseInt("") == 0 ? StringDecoder.decode(sharedTag, 3) : sharedTag;
        int idleExitMessageSeed = StringDecoder.seed();
        DcmLog.exit(idleExitTag,
                StringDecoder.decode(idleExitMessageSeed * 2 % idleExitMessageSeed == 0 ? ""
                        : StringSlicer.slice(6, ""), 765));
    }

    /**
     * Update the RecordingState.
     */
    private void updateState(RecognitionState newState) {
        // idle is written before the try, so it follows newState even if the block leaves through
        // the caught exception before state is written at its end.
        idle = newState == RecognitionState.IDLE;
        try {
            // Log tags and messages are decoded at run time.
            int seed0 = StringDecoder.seed();
            String enterTag;
            if (seed0 * 4 % seed0 != 0) {
                enterTag = StringDecoder.decode("", 72);
            } else {
                enterTag = "";
            }
            int flag0 = Integer.parseInt("");
            int exitStep = 15;
            int step1;
            if (flag0 != 0) {
                step1 = 5;
            } else {
                enterTag = StringDecoder.decode(enterTag, 2793);
                step1 = 15;
            }
            int exitSeed = 1;
            int seed1;
            if (step1 != 0) {
                seed1 = StringDecoder.seed();
            } else {
                seed1 = 1;
            }
            String enterMessage;
            if (seed1 * 2 % seed1 != 0) {
                enterMessage = StringSlicer.decode(5, "");
            } else {
                enterMessage = "";
            }
            int flag1 = Integer.parseInt("");
            int assignStep = 6;
            int multiplier = 3;
            int appendStep = 4;
            int step2;
            if (flag1 != 0) {
                step2 = 6;
            } else {
                enterMessage = StringDecoder.decode(enterMessage, 4);
                step2 = 3;
            }
            int seed2;
            if (step2 != 0) {
                DcmLog.enter(enterTag, enterMessage);
                seed2 = StringDecoder.seed();
            } else {
                seed2 = 1;
            }
            String debugTag;
            if (seed2 * 2 % seed2 != 0) {
                debugTag = StringSlicer.decode(110, "");
            } else {
                debugTag = "";
            }
            int step3;
            if (Integer.parseInt("") != 0) {
                step3 = 5;
            } else {
                debugTag = StringDecoder.decode(debugTag, 4);
                step3 = 15;
            }
            int seed3;
            if (step3 != 0) {
                seed3 = StringDecoder.seed();
            } else {
                seed3 = 1;
            }
            String debugName;
            if (seed3 * 5 % seed3 != 0) {
                debugName = StringSlicer.decode(21, "");
            } else {
                debugName = "";
            }
            int flag2 = Integer.parseInt("");
            String appendFlag = "";
            int step4;
            String builderFlag;
            if (flag2 != 0) {
                step4 = 14;
                builderFlag = "";
            } else {
                debugName = StringDecoder.decode(debugName, 3);
                step4 = 13;
                builderFlag = "";
            }
            VoiceRecordingModeController controller = null;
            StringBuilder builder;
            if (step4 != 0) {
                builder = new StringBuilder();
                builderFlag = "";
            } else {
                builder = null;
            }
            if (Integer.parseInt(builderFlag) != 0) {
                appendStep = 9;
            } else {
                // The log line is built from the old state first and then the new one, so the
                // trace shows the transition.
                builder.append(this.state);
            }
            int seed4;
            if (appendStep != 0) {
                seed4 = StringDecoder.seed();
            } else {
                multiplier = 1;
                seed4 = 1;
            }
            String separator;
            if (seed4 * multiplier % seed4 == 0) {
                separator = "";
            } else {
                separator = StringSlicer.decode(101, "");
            }
            int step5;
            if (Integer.parseInt("") != 0) {
                appendFlag = "";
                step5 = 9;
            } else {
                separator = StringDecoder.decode(separator, 103);
                step5 = 15;
            }
            if (step5 != 0) {
                builder.append(separator);
                builder.append(newState);
                appendFlag = "";
            }
            if (Integer.parseInt(appendFlag) != 0) {
                assignStep = 15;
            } else {
                DcmLog.debug(debugTag, debugName, builder.toString());
                controller = this;
            }
            int seed5;
            if (assignStep != 0) {
                // The state field changes only here, after the transition has been logged.
                controller.state = newState;
                seed5 = StringDecoder.seed();
            } else {
                seed5 = 1;
            }
            String exitTag;
            if (seed5 * 4 % seed5 == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.decode("", 9);
            }
            if (Integer.parseInt("") != 0) {
                exitStep = 7;
            } else {
                exitTag = StringDecoder.decode(exitTag, -64);
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.decode("", 78) : "", 56));
        } catch (VoiceRecordingModeController$NullPointerException ignored) {}
    }

    /**
     * Left empty in this mode.
     */
    @Override
    public void cancelSpeechRequest() {

    }

    /**
     * Left empty in this mode.
     */
    @Override
    public void cancelVoiceRecognitionTimers() {

    }

    /**
     * Returns false in record mode.
     */
    @Override
    public boolean isUseDSR() {
        return false;
    }

    /**
     * Level updates are ignored here.
     */
    @Override
    public void levelUpdated(float v) {

    }

    /**
     * Turns recognition results into keyword information.
     */
    public class RecognizerEventHandler {

        public String label;

        /** The keyword model has been loaded (or failed to). */
        public void onRecognizerResult(Ret ret) {
            // Any result other than Ret.OK sends a RECOGNITION_ENGINE_ABNORMALITY abort. The state
            // is not changed, and a successful result sends nothing.
            if (ret != Ret.OK) {
                VoiceRecordingModeController.this.listener.notifyAbort(
                        new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, null),
                        VoiceRecordingModeController.this);
            }
        }

        /** A recognition result of the word spotter: its keywords go to the keyword list. */
        public void onResult(int resultLevel, RecognizerResultDefault result) {
            // A new RecognizerCallback is made for each result. It keeps no state of its own
            // between results, so every result reaches the controller's keyword list the same way.
            new RecognizerCallback().onResult(resultLevel, result);
        }
        // Logs the engine status and aborts recognition, cancelling a running recognizer.
        public void onEngineStatus(
                int event, Ret errCode, int errMessagePtr) {
            // After logging the state and errCode, it returns if no recognizer exists. Otherwise
            // it sends MEMORY_FAULT for ERROR_OUT_OF_MEMORY and RECOGNITION_ENGINE_ABNORMALITY for
            // any other code, Ret.OK included, then cancels a recognizer that is in START,
            // LISTENING or STOP.
            int key;
            String enterTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 6,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(106, ""));
            String enterMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 106,
                    (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString("", 81) : "");
            if (Integer.parseInt("") == 0) {
                DcmLog.enter(enterTag, enterMethod);
            }

            // -60 - 59 = -119 is the key for this trace.
            String stateTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : -60 - 59,
                    (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(112, ""));
            String stateMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 124,
                    (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringDecoder.toString("", 23));
            StringBuilder stateBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            String statePrefix = StringSlicer.substring(4,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 12) : "");
            if (Integer.parseInt("") == 0) {
                stateBuilder.append(statePrefix);
            }
            // getRecognitionState gives the controller's RecognitionState, which is what this line
            // logs.
            String stateMessage = stateBuilder.append(VoiceRecordingModeController.getRecognitionState(
                    Integer.parseInt("") != 0 ? null : VoiceRecordingModeController.this)).toString();
            if (Integer.parseInt("") == 0) {
                DcmLog.debug(stateTag, stateMethod, stateMessage);
            }

            String retTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : 119 - 15,
                    (key = StringSlicer.substring()) * 4 % key != 0 ? StringDecoder.toString("", 61) : "");
            String retMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4,
                    (key = StringSlicer.substring()) * 4 % key != 0 ? StringDecoder.toString("", 82) : "");
            StringBuilder retBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            String retPrefix = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 705,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 31) : "");
            if (Integer.parseInt("") == 0) {
                retBuilder.append(retPrefix);
                retBuilder.append(errCode);
            }
            DcmLog.debug(retTag, retMethod, retBuilder.toString());

            SpeechRecognizer recognizer = VoiceRecordingModeController.getRecognizer(VoiceRecordingModeController.this);

            // Without a recognizer, for example after releaseResources, only traces are written:
            // no abort and no cancel.
            if (null == recognizer) {
                String nullTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -5,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString("", 60) : "");
                String nullMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 117,
                        (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringDecoder.toString("", 11));
                String nullMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 40,
                        (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringDecoder.toString("", 14));
                if (Integer.parseInt("") == 0) {
                    DcmLog.unitTest(nullTag, nullMethod, nullMessage);
                }
                String debugTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : 55 * 41,
                        (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString("", 88) : "");
                String debugMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 3245,
                        (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.toString("", 114));
                String debugMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 1485,
                        (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringSlicer.substring(16, ""));
                int dividend;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    dividend = 256;
                    divisor = 0;
                } else {
                    DcmLog.debug(debugTag, debugMethod, debugMessage);
                    dividend = 370;
                    divisor = 101;
                }
                // 370 / 101 truncates to 3.
                String exitTag = StringSlicer.substring(dividend / divisor,
                        (key = StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 98) : "");
                int exitOffset = Integer.parseInt("") != 0 ? 1 : 38;
                DcmLog.exit(exitTag,
                        StringSlicer.substring(exitOffset,
                                (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(121, "")));
                return;
            }

            // Memory errors and all other codes are reported with different ErrorTypes. The engine
            // branch also passes a message built from StringSlicer.
            if (errCode == Ret.ERROR_OUT_OF_MEMORY) {
                String memoryTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 2 : 14,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(81, "") : "");
                String memoryMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 473,
                        (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringSlicer.substring(16, ""));
                String memoryMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -66,
                        (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.toString("", 27));
                if (Integer.parseInt("") == 0) {
                    DcmLog.unitTest(memoryTag, memoryMethod, memoryMessage);
                }
                BaseRecognitionModeController baseController = Integer.parseInt("") != 0 ? null : VoiceRecordingModeController.this;
                // The listener is reached through the base-class type. It is the same inherited
                // field the other branch uses.
                baseController.listener.notifyAbort(new ErrorInfoEntity(
                        ErrorType.MEMORY_FAULT,
                        null
                ), VoiceRecordingModeController.this);
            }
            else {
                String engineTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 5,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.toString("", 20));
                String engineMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4,
                        (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 95) : "");
                int engineOffset = Integer.parseInt("") != 0 ? 1 : 675;
                DcmLog.unitTest(engineTag, engineMethod,
                        StringSlicer.substring(engineOffset,
                                (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.toString("", 93)));
                VoiceRecordingModeController.this.listener.notifyAbort(
                        new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.substring(-73,
                                        (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(10, ""))), VoiceRecordingModeController.this);
            }

            try {
                // The state is read after the abort has been sent, so listeners hear of the error
                // before the recognizer is cancelled.
                SpeechRecognizer.State state = recognizer.getState();
                if (Integer.parseInt("") != 0) {
                    state = null;
                }

                String cancelTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : -64 - -3,
                        (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(51, "") : "");
                String cancelMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4,
                        (key = StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 61) : "");
                StringBuilder cancelBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
                DcmLog.debug(cancelTag, cancelMethod,
                        cancelBuilder.append(StringSlicer.substring(475,
                                (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 120) : ""))
                                .append(state).toString());

                // Only START, LISTENING and STOP are cancelled, the same set cancelRecognition
                // uses.
                if (
                        (SpeechRecognizer.State.START == state)
                        || (SpeechRecognizer.State.LISTENING == state)
                        || (SpeechRecognizer.State.STOP == state)
                ) {
                    String runningTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 27,
                            (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 120) : "");
                    String runningMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 156,
                            (key = StringSlicer.substring()) * 4 % key != 0 ? StringSlicer.substring(95, "") : "");
                    int runningOffset = Integer.parseInt("") != 0 ? 1 : 6;
                    DcmLog.unitTest(runningTag, runningMethod,
                            StringSlicer.substring(runningOffset,
                                    (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringSlicer.substring(45, "")));
                    recognizer.cancel();
                }
            } catch (InvalidStateException e) {
                String invalidTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -11,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 29) : "");
                String invalidMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 134,
                        (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 109) : "");
                String invalidMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 76,
                        (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 42) : "");

                if (Integer.parseInt("") == 0) {
                    DcmLog.unitTest(invalidTag, invalidMethod, invalidMessage);
                }

                VoiceRecordingModeController.applyQuietly(
                        Integer.parseInt("") != 0 ? null : VoiceRecordingModeController.this, RecognitionState.ERROR);
                VoiceRecordingModeController.this.listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), VoiceRecordingModeController.this);
            }

            String exitTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 68,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(106, ""));
            int exitOffset = Integer.parseInt("") != 0 ? 1 : 405;
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitOffset,
                            (key = StringSlicer.substring()) * 4 % key != 0 ? StringSlicer.substring(88, "") : ""));
        }

        /**
         * Parses the recognition result and determines keyword if available.
         * Checks magic words and keyword information, returns parsed result.
         * @param result recognizer result
         * @return keyword info entity, or null when nothing matched
         */
        public final ResultKeywordInfoEntity parseResult(final RecognizerResultDefault result) {

            // Walks the result entries numbered 1 up to getResultCount and returns on the first
            // entry that is not skipped. The only entries skipped are UNKNOWN keywords whose first
            // segment matches neither of two fixed texts. A null model, zero entries, or an entry
            // that yields nothing leads to a trace and a warning, then a null return.
            try {
                int totalCount = (Integer.parseInt("") != 0 ? null : result.getResultInfo()).getResultCount();
                int index = 0;

                // The loop goes round again only through the continue below. Every other path
                // returns keywordInfo at the end of the body. Example: with 3 entries, where entry
                // 1 is UNKNOWN with a non-matching event and entry 2 is a known keyword, entry 1
                // is skipped, entry 2's keyword is returned, and entry 3 is not examined.
                while (true) {
                    // Reset on each pass, so an entry skipped by continue leaves no partial result
                    // behind.
                    ResultKeywordInfoEntity keywordInfo = null;

                    search:
                    {
                        // After the last entry, index equals totalCount and the block is left with
                        // keywordInfo null, so a result with 0 entries returns null.
                        if (index >= totalCount) {
                            break search;
                        }
                        // Result data is numbered from 1.
                        index++;
                        RecognizerResultDefault.ResultData resultData = result.getResultData(index);
                        String event;
                        if (Integer.parseInt("") != 0) {
                            resultData = null;
                            event = null;
                        } else {
                            // The event is the first segment of the entry's text. It is compared
                            // with fixed texts below.
                            event = RecognitionHelper.extractFirstSegment(resultData);
                        }
                        // modelEntity comes from startRecognition(model, ...). Without it, keyword
                        // types cannot be determined and null is returned.
                        ModelBaseEntity entityModel = VoiceRecordingModeController.getModelEntity(VoiceRecordingModeController.this);

                        if (entityModel == null) {
                            break search;
                        }

                        // determineKeywordType checks the entry against the model. UNKNOWN marks
                        // an entry the model does not name.
                        KeywordType keywordType = RecognitionHelper.determineKeywordType(resultData, entityModel);
                        int key;
                        int seed;
                        int divisor;
                        int factor;

                        // An unknown keyword only goes on for two particular events; any other moves to the next result.
                        if (keywordType == KeywordType.UNKNOWN) {
                            if (Integer.parseInt("") != 0) {
                                key = 1;
                                seed = 1;
                                divisor = 1;
                            } else {
                                seed = StringSlicer.substring();
                                key = 473;
                                divisor = seed;
                            }
                            if (!StringSlicer.substring(key,
                                    seed * 5 % divisor == 0 ? "" : StringDecoder.toString("", 26)).equals(event)) {
                                if (Integer.parseInt("") != 0) {
                                    seed = 1;
                                    key = 1;
                                } else {
                                    seed = StringSlicer.substring();
                                    key = 138;
                                }
                                if (!StringSlicer.substring(key,
                                        seed * 2 % seed == 0 ? "" : StringSlicer.substring(62, "")).equals(event)) {
                                    // continue returns to the while loop with index already
                                    // advanced, so the next entry is examined.
                                    continue;
                                }
                            }
                        }

                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            key = 1;
                        } else {
                            seed = StringSlicer.substring();
                            key = 20;
                            divisor = seed;
                        }
                        String logTag = StringSlicer.substring(key,
                                seed * 2 % divisor != 0 ? StringDecoder.toString("", 87) : "");
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                        }
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            factor = 1;
                        } else {
                            seed = StringSlicer.substring();
                            factor = 3;
                            divisor = seed;
                        }
                        String eventLabel = StringSlicer.substring(41,
                                seed * factor % divisor == 0 ? "" : StringDecoder.toString("", 72));
                        if (Integer.parseInt("") == 0) {
                            builder.append(eventLabel);
                            builder.append(event);
                        }
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            factor = 1;
                        } else {
                            seed = StringSlicer.substring();
                            divisor = seed;
                            factor = 2;
                        }
                        String textPart = StringSlicer.substring(3,
                                seed * factor % divisor == 0 ? "" : StringDecoder.toString("", 31));
                        if (Integer.parseInt("") == 0) {
                            builder.append(textPart);
                            textPart = RecognitionHelper.extractTextAfterSeparator(resultData);
                        }
                        builder.append(textPart);
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            key = 5;
                        } else {
                            seed = StringSlicer.substring();
                            key = 29;
                            divisor = seed;
                        }
                        String countLabel = StringSlicer.substring(key,
                                seed * 5 % divisor == 0 ? "" : StringSlicer.substring(19, ""));
                        if (Integer.parseInt("") == 0) {
                            builder.append(countLabel);
                            builder.append(totalCount);
                        }
                        String logMessage = builder.toString();
                        if (Integer.parseInt("") != 0) {
                            key = 1;
                            seed = 1;
                            divisor = 1;
                        } else {
                            key = 78;
                            seed = StringSlicer.substring();
                            divisor = seed;
                        }
                        String logDetail = StringSlicer.substring(key,
                                seed * 3 % divisor != 0 ? StringSlicer.substring(36, "") : "");

                        ArrayList<String> preparedMagicWord;
                        if (Integer.parseInt("") != 0) {
                            preparedMagicWord = null;
                        } else {
                            DcmLog.unitTest(logTag, logMessage, logDetail);
                            // The model's magic-word list is read only once the entry has passed
                            // the UNKNOWN filter.
                            preparedMagicWord = entityModel.getMagicWordList();
                        }
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            factor = 1;
                        } else {
                            seed = StringSlicer.substring();
                            divisor = seed;
                            factor = 3;
                        }
                        String magicWordSource = seed * factor % divisor != 0 ? StringDecoder.toString("", 78) : "";
                        key = 6;

                        // When the magic-word list holds a particular word and the event equals
                        // another fixed text, the entry becomes a keyword with a fixed event and
                        // text, and the block ends. Otherwise only a known keyword type builds an
                        // entry, from the event and the text after the separator.
                        if (preparedMagicWord.contains(StringSlicer.substring(6, magicWordSource))) {
                            if (Integer.parseInt("") != 0) {
                                seed = 1;
                                divisor = 1;
                                key = 1;
                            } else {
                                seed = StringSlicer.substring();
                                divisor = seed;
                            }
                            if (StringSlicer.substring(key,
                                    seed * 3 % divisor == 0 ? "" : StringSlicer.substring(49, "")).equals(event)) {
                                seed = StringSlicer.substring();
                                String matchedEvent = StringSlicer.substring(2989,
                                        seed * 4 % seed != 0 ? StringDecoder.toString("", 15) : "");
                                seed = StringSlicer.substring();
                                String matchedText = StringSlicer.substring(2451,
                                        seed * 2 % seed != 0 ? StringDecoder.toString("", 110) : "");
                                // This entry uses fixed event and text from StringSlicer, not the
                                // entry's own text, and keeps the keyword type found above.
                                keywordInfo = new ResultKeywordInfoEntity(keywordType, matchedEvent, matchedText);
                                break search;
                            }
                        }
                        // An UNKNOWN entry that reaches this point without the magic-word match
                        // leaves keywordInfo null, so the method returns null without looking at
                        // later entries.
                        if (keywordType != KeywordType.UNKNOWN) {
                             String keywordText = RecognitionHelper.extractTextAfterSeparator(resultData);
                             keywordInfo = new ResultKeywordInfoEntity(keywordType, event, keywordText);
                        }
                    }

                    // A miss writes a unit-test trace and a warning before the null return.
                    if (keywordInfo == null) {
                        int key;
                        int seed;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            seed = 1;
                            divisor = 1;
                            key = 1;
                        } else {
                            seed = StringSlicer.substring();
                            divisor = seed;
                            key = 4;
                        }
                        String traceTag = StringSlicer.substring(key,
                                seed * 2 % divisor != 0 ? StringSlicer.substring(117, "") : "");
                        key = Integer.parseInt("") != 0 ? 1 : 216;
                        seed = StringSlicer.substring();
                        String traceMessage = StringSlicer.substring(key,
                                seed * 2 % seed == 0 ? "" : StringSlicer.substring(63, ""));
                        key = Integer.parseInt("") != 0 ? 1 : -74;
                        seed = StringSlicer.substring();
                        String traceDetail = StringSlicer.substring(key,
                                seed * 5 % seed != 0 ? StringSlicer.substring(126, "") : "");
                        if (Integer.parseInt("") != 0) {
                            key = 0;
                        } else {
                            DcmLog.unitTest(traceTag, traceMessage, traceDetail);
                            // 49 * 33 = 1617 is the key for the warning tag.
                            key = 49 * 33;
                        }
                        seed = StringSlicer.substring();
                        String warningTag = StringSlicer.substring(key,
                                seed * 4 % seed != 0 ? StringSlicer.substring(118, "") : "");
                        key = Integer.parseInt("") != 0 ? 1 : 3;
                        seed = StringSlicer.substring();
                        String warningMessage = StringSlicer.substring(key,
                                seed * 4 % seed != 0 ? StringSlicer.substring(41, "") : "");
                        key = Integer.parseInt("") != 0 ? 1 : -8;
                        seed = StringSlicer.substring();
                        DcmLog.warning(warningTag, warningMessage,
                                StringSlicer.substring(key,
                                        seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 4)));
                    }
                    return keywordInfo;
                }
            } catch (ControllerNullPointerException nullPointerException) {
                // ControllerNullPointerException from anywhere in the walk turns into a null
                // result.
                return null;
            }
        }
    }

    /**
     * SpeechRecognizerからの結果を受け取るクラス
     */
    public class RecognizerCallback {

        /**
         * Gives the callback its enclosing controller for the static accessors.
         */
        private VoiceRecordingModeController outer() {
            return VoiceRecordingModeController.this;
        }

        /**
         * Delegates to a fresh RecognizerEventHandler whose parseResult only reads controller
         * fields, so no handler state carries over between results.
         */
        private ResultKeywordInfoEntity parseResult(RecognizerResultDefault result) {
            return new RecognizerEventHandler().parseResult(result);
        }

        /**
         * ログタグ
         */
        public final String logTag = "";

        /**
         * 認識結果を受け取り、検出したキーワードをキーワードリストに追加する。<br>
         * ログ出力用の文字列は実行時に復号される。
         *
         * @param requestCode 実行タイプ
         * @param rrd         認識結果
         */
        public void onResult(int requestCode, RecognizerResultDefault rrd) {
            // Logs the recognitionStatus and the result type, then stops early in three cases: the
            // recognizer is gone, the type is not WORD_DETECT, or parseResult finds no keyword.
            // The last two cases set recognitionStatus to NOT_DETECTED. A found keyword is logged
            // and appended to keywordInfoList, or replaced by null for one particular keyword
            // text. A hit leaves recognitionStatus untouched.
            try {
                int seed = StringDecoder.seed();
                int remainder = seed * 4 % seed;
                String otherTypeTag = "";
                String enterTag;
                if (remainder == 0) {
                    enterTag = "";
                } else {
                    enterTag = StringSlicer.substring(69, "");
                }
                int enterTagFlag = Integer.parseInt("");
                int stepFour = 4;
                int enterTagStep;
                if (enterTagFlag != 0) {
                    enterTagStep = 13;
                } else {
                    enterTag = StringDecoder.decode(enterTag, 6);
                    enterTagStep = 4;
                }
                int enterTextSeed;
                int enterTextModulus;
                if (enterTagStep != 0) {
                    enterTextSeed = StringDecoder.seed();
                    enterTextModulus = enterTextSeed;
                } else {
                    enterTextSeed = 1;
                    enterTextModulus = 1;
                }
                int enterTextRemainder = enterTextSeed * 3 % enterTextModulus;
                String detailText = "";
                String enterText;
                if (enterTextRemainder == 0) {
                    enterText = "";
                } else {
                    enterText = StringDecoder.decode("", 26);
                }
                int enterTextFlag = Integer.parseInt("");
                int stepEleven = 11;
                int stepFive = 5;
                int enterTextStep;
                if (enterTextFlag != 0) {
                    enterTextStep = 11;
                } else {
                    enterText = StringDecoder.decode(enterText, 5);
                    enterTextStep = 3;
                }
                int debugTagSeed;
                int debugTagModulus;
                if (enterTextStep != 0) {
                    DcmLog.enter(enterTag, enterText);
                    debugTagSeed = StringDecoder.seed();
                    debugTagModulus = debugTagSeed;
                } else {
                    debugTagSeed = 1;
                    debugTagModulus = 1;
                }
                String debugTag;
                if (debugTagSeed * 3 % debugTagModulus != 0) {
                    debugTag = StringSlicer.substring(53, "");
                } else {
                    debugTag = "";
                }
                int debugTagStep;
                if (Integer.parseInt("") != 0) {
                    debugTagStep = 4;
                } else {
                    debugTag = StringDecoder.decode(debugTag, 27);
                    debugTagStep = 5;
                }
                int debugTextSeed;
                int debugTextModulus;
                if (debugTagStep != 0) {
                    debugTextSeed = StringDecoder.seed();
                    debugTextModulus = debugTextSeed;
                } else {
                    debugTextSeed = 1;
                    debugTextModulus = 1;
                }
                int debugTextRemainder = debugTextSeed * 3 % debugTextModulus;
                String keywordLogText = "";
                String debugText;
                if (debugTextRemainder == 0) {
                    debugText = "";
                } else {
                    debugText = StringSlicer.substring(79, "");
                }
                int debugTextFlag = Integer.parseInt("");
                int stepTen = 10;
                String stateSource = "";
                String builderSource;
                int debugTextStep;
                if (debugTextFlag != 0) {
                    builderSource = "";
                    debugTextStep = 11;
                } else {
                    debugText = StringDecoder.decode(debugText, 6);
                    debugTextStep = 10;
                    builderSource = "";
                }
                StringBuilder builder;
                if (debugTextStep != 0) {
                    builder = new StringBuilder();
                    builderSource = "";
                } else {
                    builder = null;
                }
                int statePrefixSeed;
                int statePrefixModulus;
                int statePrefixFactor;
                if (Integer.parseInt(builderSource) != 0) {
                    statePrefixSeed = 1;
                    statePrefixModulus = 1;
                    statePrefixFactor = 1;
                } else {
                    statePrefixSeed = StringDecoder.seed();
                    statePrefixFactor = 5;
                    statePrefixModulus = statePrefixSeed;
                }
                String statePrefix;
                if (statePrefixSeed * statePrefixFactor % statePrefixModulus == 0) {
                    statePrefix = "";
                } else {
                    statePrefix = StringSlicer.substring(45, "");
                }
                int statePrefixFlag = Integer.parseInt("");
                int stepFifteen = 15;
                int stepSeven = 7;
                String appendSource;
                int statePrefixStep;
                if (statePrefixFlag != 0) {
                    appendSource = "";
                    statePrefixStep = 15;
                } else {
                    statePrefix = StringDecoder.decode(statePrefix, 168);
                    appendSource = "";
                    statePrefixStep = 7;
                }
                RecognizerCallback stateHolder;
                if (statePrefixStep != 0) {
                    builder.append(statePrefix);
                    stateHolder = this;
                    appendSource = "";
                } else {
                    stateHolder = null;
                }
                int stateStep;
                if (Integer.parseInt(appendSource) != 0) {
                    stateStep = 7;
                } else {
                    // Logs recognitionStatus as it stands before this result. It is null until a
                    // first miss sets NOT_DETECTED.
                    builder.append(VoiceRecordingModeController.getRecognitionStatus(stateHolder.outer()));
                    appendSource = "";
                    stateStep = 6;
                }
                RecognizerResultDefault.ResultInfo resultInfo;
                if (stateStep != 0) {
                    DcmLog.debug(debugTag, debugText, builder.toString());
                    // getResultInfo is read once, and its type decides the branches below.
                    resultInfo = rrd.getResultInfo();
                    appendSource = "";
                } else {
                    resultInfo = null;
                }
                int typeStep;
                RecognizerResultDefault.ResultType type;
                if (Integer.parseInt(appendSource) != 0) {
                    typeStep = 4;
                    type = null;
                } else {
                    // The type is logged before any decision, so dropped results still leave a
                    // trace.
                    type = resultInfo.getType();
                    typeStep = 7;
                }
                int typeTagSeed;
                int typeTagModulus;
                if (typeStep != 0) {
                    typeTagSeed = StringDecoder.seed();
                    typeTagModulus = typeTagSeed;
                } else {
                    type = null;
                    typeTagSeed = 1;
                    typeTagModulus = 1;
                }
                String typeTag;
                if (typeTagSeed * 5 % typeTagModulus != 0) {
                    typeTag = StringSlicer.substring(39, "");
                } else {
                    typeTag = "";
                }
                int typeTagStep;
                if (Integer.parseInt("") != 0) {
                    typeTagStep = 13;
                } else {
                    typeTag = StringDecoder.decode(typeTag, 69);
                    typeTagStep = 4;
                }
                int typeTextSeed;
                int typeTextModulus;
                if (typeTagStep != 0) {
                    typeTextSeed = StringDecoder.seed();
                    typeTextModulus = typeTextSeed;
                } else {
                    typeTextSeed = 1;
                    typeTextModulus = 1;
                }
                String typeText;
                if (typeTextSeed * 5 % typeTextModulus == 0) {
                    typeText = "";
                } else {
                    typeText = StringDecoder.decode("", 73);
                }
                String typeBuilderSource;
                int typeTextStep;
                if (Integer.parseInt("") != 0) {
                    typeBuilderSource = "";
                    typeTextStep = 5;
                } else {
                    typeText = StringDecoder.decode(typeText, 5);
                    typeTextStep = 11;
                    typeBuilderSource = "";
                }
                StringBuilder typeBuilder;
                if (typeTextStep != 0) {
                    typeBuilder = new StringBuilder();
                    typeBuilderSource = "";
                } else {
                    typeBuilder = null;
                }
                int typePrefixSeed;
                int typePrefixModulus;
                int typePrefixFactor;
                if (Integer.parseInt(typeBuilderSource) != 0) {
                    typePrefixSeed = 1;
                    typePrefixModulus = 1;
                    typePrefixFactor = 1;
                } else {
                    typePrefixSeed = StringDecoder.seed();
                    typePrefixFactor = 5;
                    typePrefixModulus = typePrefixSeed;
                }
                String typePrefix;
                if (typePrefixSeed * typePrefixFactor % typePrefixModulus == 0) {
                    typePrefix = "";
                } else {
                    typePrefix = StringSlicer.substring(11, "");
                }
                String typeAppendSource;
                int typePrefixStep;
                if (Integer.parseInt("") != 0) {
                    typeAppendSource = "";
                    typePrefixStep = 6;
                } else {
                    typePrefix = StringDecoder.decode(typePrefix, 4);
                    typePrefixStep = 4;
                    typeAppendSource = "";
                }
                if (typePrefixStep != 0) {
                    typeBuilder.append(typePrefix);
                    typeBuilder.append(type);
                    typeAppendSource = "";
                }
                RecognizerCallback recognizerHolder;
                if (Integer.parseInt(typeAppendSource) != 0) {
                    recognizerHolder = null;
                } else {
                    DcmLog.debug(typeTag, typeText, typeBuilder.toString());
                    recognizerHolder = this;
                }
                // The recognizer is fetched through the static accessor. Null means
                // releaseResources has already run, and the result is dropped without a status
                // change.
                SpeechRecognizer recognizer = VoiceRecordingModeController.getSpeechRecognizer(recognizerHolder.outer());
                String detailTag = "";
                int stepTwo = 2;
                // SpeechRecognizerが未生成の場合は何もしない
                if (recognizer == null) {
                    int missingSeed = StringDecoder.seed();
                    if (missingSeed * 2 % missingSeed != 0) {
                        detailTag = StringSlicer.substring(46, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        stepTen = 6;
                    } else {
                        detailTag = StringDecoder.decode(detailTag, 3);
                    }
                    int missingTextSeed;
                    int missingTextModulus;
                    if (stepTen != 0) {
                        missingTextSeed = StringDecoder.seed();
                        missingTextModulus = missingTextSeed;
                    } else {
                        missingTextSeed = 1;
                        missingTextModulus = 1;
                    }
                    String missingText;
                    if (missingTextSeed * 5 % missingTextModulus == 0) {
                        missingText = "";
                    } else {
                        missingText = StringDecoder.decode("", 57);
                    }
                    int missingTextStep;
                    if (Integer.parseInt("") != 0) {
                        missingTextStep = 5;
                    } else {
                        missingText = StringDecoder.decode(missingText, 899);
                        missingTextStep = 2;
                    }
                    int missingNoteSeed;
                    int missingNoteModulus;
                    if (missingTextStep != 0) {
                        missingNoteSeed = StringDecoder.seed();
                        missingNoteModulus = missingNoteSeed;
                    } else {
                        missingNoteSeed = 1;
                        missingNoteModulus = 1;
                        stepTwo = 1;
                    }
                    String missingNote;
                    if (missingNoteSeed * stepTwo % missingNoteModulus != 0) {
                        missingNote = StringSlicer.substring(32, "");
                    } else {
                        missingNote = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        stepFour = 5;
                    } else {
                        missingNote = StringDecoder.decode(missingNote, 3);
                    }
                    int exitTagSeed;
                    int exitTagModulus;
                    if (stepFour != 0) {
                        DcmLog.unitTest(detailTag, missingText, missingNote);
                        exitTagSeed = StringDecoder.seed();
                        exitTagModulus = exitTagSeed;
                    } else {
                        exitTagSeed = 1;
                        exitTagModulus = 1;
                    }
                    String exitTag;
                    if (exitTagSeed * 5 % exitTagModulus != 0) {
                        exitTag = StringDecoder.decode("", 15);
                    } else {
                        exitTag = "";
                    }
                    if (Integer.parseInt("") == 0) {
                        exitTag = StringDecoder.decode(exitTag, 451);
                        stepSeven = 5;
                    }
                    int exitTextSeed;
                    int exitTextModulus;
                    if (stepSeven != 0) {
                        exitTextSeed = StringDecoder.seed();
                        exitTextModulus = exitTextSeed;
                    } else {
                        exitTextSeed = 1;
                        exitTextModulus = 1;
                    }
                    DcmLog.exit(exitTag,
                            StringDecoder.decode(exitTextSeed * 3 % exitTextModulus != 0
                                    ? StringDecoder.decode("", 96) : detailText, 5));
                    // Returns after the exit trace without touching the keyword list or the
                    // status.
                    return;
                }
                // Only WORD_DETECT results can carry keywords. Any other type marks the run
                // NOT_DETECTED and returns.
                RecognizerResultDefault.ResultType wordDetect = RecognizerResultDefault.ResultType.WORD_DETECT;
                int stepNine = 9;
                // キーワード検出以外の結果の場合は状態を更新して終了
                if (type != wordDetect) {
                    int otherSeed = StringDecoder.seed();
                    if (otherSeed * 3 % otherSeed != 0) {
                        otherTypeTag = StringSlicer.substring(64, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        otherTypeTag = StringDecoder.decode(otherTypeTag, 6);
                        stepEleven = 9;
                    }
                    int otherTextSeed;
                    int otherTextModulus;
                    if (stepEleven != 0) {
                        otherTextSeed = StringDecoder.seed();
                        otherTextModulus = otherTextSeed;
                    } else {
                        otherTextSeed = 1;
                        otherTextModulus = 1;
                    }
                    if (otherTextSeed * 2 % otherTextModulus != 0) {
                        detailText = StringDecoder.decode("", 121);
                    }
                    if (Integer.parseInt("") == 0) {
                        detailText = StringDecoder.decode(detailText, 5);
                        stepFour = 7;
                    }
                    int otherNoteSeed;
                    int otherNoteModulus;
                    if (stepFour != 0) {
                        otherNoteSeed = StringDecoder.seed();
                        otherNoteModulus = otherNoteSeed;
                    } else {
                        otherNoteSeed = 1;
                        otherNoteModulus = 1;
                    }
                    String otherNote;
                    if (otherNoteSeed * 2 % otherNoteModulus != 0) {
                        otherNote = StringSlicer.substring(74, "");
                    } else {
                        otherNote = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        stepNine = 8;
                    } else {
                        otherNote = StringDecoder.decode(otherNote, 5);
                    }
                    int exitTagSeed;
                    int exitTagModulus;
                    if (stepNine != 0) {
                        DcmLog.unitTest(otherTypeTag, detailText, otherNote);
                        exitTagSeed = StringDecoder.seed();
                        exitTagModulus = exitTagSeed;
                    } else {
                        exitTagSeed = 1;
                        exitTagModulus = 1;
                    }
                    String exitTag;
                    if (exitTagSeed * 3 % exitTagModulus == 0) {
                        exitTag = "";
                    } else {
                        exitTag = StringSlicer.substring(124, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        stepFifteen = 7;
                    } else {
                        exitTag = StringDecoder.decode(exitTag, 48);
                    }
                    int exitTextSeed;
                    int exitTextModulus;
                    if (stepFifteen != 0) {
                        exitTextSeed = StringDecoder.seed();
                        exitTextModulus = exitTextSeed;
                    } else {
                        exitTextSeed = 1;
                        exitTextModulus = 1;
                    }
                    String exitText;
                    if (exitTextSeed * 3 % exitTextModulus == 0) {
                        exitText = "";
                    } else {
                        exitText = StringDecoder.decode("", 119);
                    }
                    int exitStep;
                    if (Integer.parseInt("") != 0) {
                        exitStep = 10;
                    } else {
                        exitText = StringDecoder.decode(exitText, 120);
                        exitStep = 6;
                    }
                    RecognizerCallback statusHolder;
                    if (exitStep != 0) {
                        DcmLog.exit(exitTag, exitText);
                        statusHolder = this;
                    } else {
                        statusHolder = null;
                    }
                    // The status is set after the exit trace. The keyword list is not touched for
                    // this result.
                    VoiceRecordingModeController.setRecognitionStatus(statusHolder.outer(), RecognitionStatus.NOT_DETECTED);
                    return;
                }
                // parseResult builds the keyword entry from the first usable result entry and the
                // controller's model.
                ResultKeywordInfoEntity entity = parseResult(rrd);
                // キーワード情報が取得できない場合は状態を更新して終了
                if (entity == null) {
                    int missingSeed = StringDecoder.seed();
                    String missingTag;
                    if (missingSeed * 4 % missingSeed != 0) {
                        missingTag = StringDecoder.decode("", 126);
                    } else {
                        missingTag = "";
                    }
                    int missingTagStep;
                    if (Integer.parseInt("") != 0) {
                        missingTagStep = 9;
                    } else {
                        missingTag = StringDecoder.decode(missingTag, 1037);
                        missingTagStep = 12;
                    }
                    int missingTextSeed;
                    int missingTextModulus;
                    if (missingTagStep != 0) {
                        missingTextSeed = StringDecoder.seed();
                        missingTextModulus = missingTextSeed;
                    } else {
                        missingTextSeed = 1;
                        missingTextModulus = 1;
                    }
                    if (missingTextSeed * 2 % missingTextModulus != 0) {
                        detailText = StringSlicer.substring(12, "");
                    }
                    int missingTextStep;
                    if (Integer.parseInt("") != 0) {
                        missingTextStep = 9;
                    } else {
                        detailText = StringDecoder.decode(detailText, 2597);
                        missingTextStep = 2;
                    }
                    int missingNoteSeed;
                    int missingNoteModulus;
                    if (missingTextStep != 0) {
                        missingNoteSeed = StringDecoder.seed();
                        missingNoteModulus = missingNoteSeed;
                    } else {
                        missingNoteSeed = 1;
                        missingNoteModulus = 1;
                        stepFive = 1;
                    }
                    String missingNote;
                    if (missingNoteSeed * stepFive % missingNoteModulus == 0) {
                        missingNote = "";
                    } else {
                        missingNote = StringSlicer.substring(52, "");
                    }
                    if (Integer.parseInt("") != 0) {
                        stepFour = 9;
                    } else {
                        missingNote = StringDecoder.decode(missingNote, 30);
                    }
                    int exitTagSeed;
                    int exitTagModulus;
                    if (stepFour != 0) {
                        DcmLog.unitTest(missingTag, detailText, missingNote);
                        exitTagSeed = StringDecoder.seed();
                        exitTagModulus = exitTagSeed;
                    } else {
                        exitTagSeed = 1;
                        exitTagModulus = 1;
                    }
                    String exitTag;
                    if (exitTagSeed * 2 % exitTagModulus == 0) {
                        exitTag = "";
                    } else {
                        exitTag = StringSlicer.substring(44, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        exitTag = StringDecoder.decode(exitTag, 625);
                        stepSeven = 2;
                    }
                    int exitTextSeed;
                    int exitTextModulus;
                    if (stepSeven != 0) {
                        exitTextSeed = StringDecoder.seed();
                        exitTextModulus = exitTextSeed;
                    } else {
                        exitTextSeed = 1;
                        exitTextModulus = 1;
                    }
                    String exitText;
                    if (exitTextSeed * 3 % exitTextModulus == 0) {
                        exitText = "";
                    } else {
                        exitText = StringSlicer.substring(12, "");
                    }
                    DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitText, 78) : exitText);
                    // The status is set after the exit trace. The keyword list is left unchanged
                    // on this path.
                    VoiceRecordingModeController.setRecognitionStatus(VoiceRecordingModeController.this, RecognitionStatus.NOT_DETECTED);
                    return;
                }
                int keywordSeed = StringDecoder.seed();
                if (keywordSeed * 4 % keywordSeed != 0) {
                    detailTag = StringSlicer.substring(99, "");
                }
                if (Integer.parseInt("") == 0) {
                    detailTag = StringDecoder.decode(detailTag, 3);
                    stepNine = 4;
                }
                int keywordTextSeed;
                int keywordTextModulus;
                int keywordTextFactor;
                if (stepNine != 0) {
                    keywordTextSeed = StringDecoder.seed();
                    keywordTextModulus = keywordTextSeed;
                    keywordTextFactor = 5;
                } else {
                    keywordTextSeed = 1;
                    keywordTextModulus = 1;
                    keywordTextFactor = 1;
                }
                if (keywordTextSeed * keywordTextFactor % keywordTextModulus != 0) {
                    keywordLogText = StringSlicer.substring(39, "");
                }
                String keywordBuilderSource;
                int keywordTextStep;
                if (Integer.parseInt("") != 0) {
                    keywordBuilderSource = "";
                    keywordTextStep = 4;
                } else {
                    keywordLogText = StringDecoder.decode(keywordLogText, 6);
                    keywordTextStep = 3;
                    keywordBuilderSource = "";
                }
                StringBuilder keywordBuilder;
                if (keywordTextStep != 0) {
                    keywordBuilder = new StringBuilder();
                    keywordBuilderSource = "";
                } else {
                    keywordBuilder = null;
                }
                int keywordLabelSeed;
                int keywordLabelModulus;
                int keywordLabelFactor;
                if (Integer.parseInt(keywordBuilderSource) != 0) {
                    keywordLabelSeed = 1;
                    keywordLabelModulus = 1;
                    keywordLabelFactor = 1;
                } else {
                    keywordLabelSeed = StringDecoder.seed();
                    keywordLabelModulus = keywordLabelSeed;
                    keywordLabelFactor = 3;
                }
                String keywordLabel;
                if (keywordLabelSeed * keywordLabelFactor % keywordLabelModulus != 0) {
                    keywordLabel = StringSlicer.substring(81, "");
                } else {
                    keywordLabel = "";
                }
                String keywordAppendSource;
                if (Integer.parseInt("") != 0) {
                    keywordAppendSource = "";
                } else {
                    keywordLabel = StringDecoder.decode(keywordLabel, 1175);
                    stepTen = 12;
                    keywordAppendSource = "";
                }
                if (stepTen != 0) {
                    keywordBuilder.append(keywordLabel);
                    // The logged line joins the entry's detected keyword, utterance and result
                    // state, in that order.
                    keywordLabel = entity.getDetectedKeyword();
                    keywordAppendSource = "";
                }
                int utteranceLabelSeed;
                int utteranceLabelModulus;
                if (Integer.parseInt(keywordAppendSource) != 0) {
                    utteranceLabelSeed = 1;
                    utteranceLabelModulus = 1;
                } else {
                    keywordBuilder.append(keywordLabel);
                    utteranceLabelSeed = StringDecoder.seed();
                    utteranceLabelModulus = utteranceLabelSeed;
                }
                String utteranceLabel;
                if (utteranceLabelSeed * 3 % utteranceLabelModulus != 0) {
                    utteranceLabel = StringDecoder.decode("", 110);
                } else {
                    utteranceLabel = "";
                }
                int utteranceStep;
                String utteranceSource;
                if (Integer.parseInt("") != 0) {
                    utteranceStep = 8;
                    utteranceSource = "";
                } else {
                    utteranceLabel = StringDecoder.decode(utteranceLabel, -65);
                    utteranceSource = "";
                    utteranceStep = 7;
                }
                if (utteranceStep != 0) {
                    keywordBuilder.append(utteranceLabel);
                    utteranceLabel = entity.getUtterance();
                    utteranceSource = "";
                }
                int stateLabelSeed;
                int stateLabelModulus;
                if (Integer.parseInt(utteranceSource) != 0) {
                    stateLabelSeed = 1;
                    stateLabelModulus = 1;
                } else {
                    keywordBuilder.append(utteranceLabel);
                    stateLabelSeed = StringDecoder.seed();
                    stateLabelModulus = stateLabelSeed;
                }
                String stateLabel;
                if (stateLabelSeed * 4 % stateLabelModulus == 0) {
                    stateLabel = "";
                } else {
                    stateLabel = StringDecoder.decode("", 46);
                }
                int stateLabelStep;
                if (Integer.parseInt("") != 0) {
                    stateSource = "";
                    stateLabelStep = 13;
                } else {
                    stateLabel = StringDecoder.decode(stateLabel, 943);
                    stateLabelStep = 4;
                }
                KeywordType resultState;
                if (stateLabelStep != 0) {
                    keywordBuilder.append(stateLabel);
                    resultState = entity.getResultState();
                    stateSource = "";
                } else {
                    resultState = null;
                }
                if (Integer.parseInt(stateSource) == 0) {
                    DcmLog.debug(detailTag, keywordLogText, keywordBuilder.append(resultState).toString());
                }
                int emptyKeywordSeed = StringDecoder.seed();
                String emptyKeyword;
                if (emptyKeywordSeed * 2 % emptyKeywordSeed != 0) {
                    emptyKeyword = StringDecoder.decode("", 109);
                } else {
                    emptyKeyword = "";
                }
                // 特定のキーワードの場合はnullをリストに追加する
                if ((Integer.parseInt("") == 0 ? StringDecoder.decode(emptyKeyword, 134) : emptyKeyword)
                        .equals(entity.getDetectedKeyword())) {
                    // For one particular keyword text, null is added in place of the entity, so
                    // the list grows by one null element for this detection.
                    entity = null;
                }
                VoiceRecordingModeController controller = VoiceRecordingModeController.this;
                if (Integer.parseInt("") == 0) {
                    // keywordInfoList is replaced by each recognizeRecordedData call, so entries
                    // added here belong to the latest run.
                    VoiceRecordingModeController.getKeywordInfoList(controller).add(entity);
                }
                int exitTagSeed = StringDecoder.seed();
                String exitTag;
                if (exitTagSeed * 3 % exitTagSeed != 0) {
                    exitTag = StringSlicer.substring(14, "");
                } else {
                    exitTag = "";
                }
                if (Integer.parseInt("") != 0) {
                    stepFive = 7;
                } else {
                    exitTag = StringDecoder.decode(exitTag, -25);
                }
                int exitTextSeed;
                int exitTextModulus;
                if (stepFive != 0) {
                    exitTextSeed = StringDecoder.seed();
                    exitTextModulus = exitTextSeed;
                } else {
                    exitTextSeed = 1;
                    exitTextModulus = 1;
                }
                DcmLog.exit(exitTag,
                        StringDecoder.decode(exitTextSeed * 2 % exitTextModulus == 0 ? ""
                                : StringSlicer.substring(48, ""), 172));
            } catch (VoiceRecordingModeControllerNullPointerException e) {}
        }
    }
    /** The recording recognizer has reached the idle state (nothing to stop on destroy). */
    public boolean idle;
    /** Destroy has been asked for. */
    private boolean destroying;
    /** Whether the last recognition found a keyword. */
    private RecognitionStatus recognitionStatus;

    /**
     * getSpeechRecognizer and getRecognizer return the same field. Both give null after
     * releaseResources.
     */
    public static SpeechRecognizer getSpeechRecognizer(VoiceRecordingModeController controller) {
        return controller.recognizer;
    }

    public static SpeechRecognizer getRecognizer(VoiceRecordingModeController controller) {
        return controller.recognizer;
    }

    /**
     * recognizing is cleared in several places but set true only through setRecognizing.
     */
    public static boolean isRecognizing(VoiceRecordingModeController controller) {
        return controller.recognizing;
    }

    /**
     * Returns the value it stored, so it can be used inline.
     */
    public static boolean setRecognizing(VoiceRecordingModeController controller, boolean recognizing) {
        controller.recognizing = recognizing;
        return recognizing;
    }

    /**
     * Null until the first setRecognitionStatus call.
     */
    public static RecognitionStatus getRecognitionStatus(VoiceRecordingModeController controller) {
        return controller.recognitionStatus;
    }

    /**
     * Returns the stored status, so callers can set and use it in one expression.
     */
    public static RecognitionStatus setRecognitionStatus(VoiceRecordingModeController controller,
            RecognitionStatus status) {
        controller.recognitionStatus = status;
        return status;
    }

    /**
     * Static route to the private releaseResources, the same as finishRecognition.
     */
    public static void releaseResources(VoiceRecordingModeController controller) {
        controller.releaseResources();
    }

    /** Releases the recognizer with its word spotter, the voice extractor and the recorder. */
    private void releaseResources() {
        // Each field is copied to a local and cleared before its object is disposed. A second call
        // therefore finds nulls and does nothing, and other methods stop seeing the objects before
        // disposal starts.
        SpeechRecognizer currentRecognizer = recognizer;
        RecognizerATSR currentAtsr = atsr;
        recognizer = null;
        atsr = null;
        if (currentRecognizer != null) {
            // disposeRecognizer removes the word spotter when the recognizer is READY and then
            // disposes both. If only a word spotter is left without a recognizer, it is not
            // disposed here.
            disposeRecognizer(currentRecognizer, currentAtsr);
        }
        VoiceExtractorDefault extractor = voiceExtractor;
        voiceExtractor = null;
        if (extractor != null) {
            // The extractor goes after the recognizer that was built on it.
            extractor.dispose();
        }
        // Only an AudioRecorderData is disposed. A recorder of any other type is only dropped.
        if (audioRecorder instanceof AudioRecorderData) {
            ((AudioRecorderData) audioRecorder).dispose();
        }
        audioRecorder = null;
        // recognizing is cleared. The state is not touched here, so callers such as
        // prepareRecognizer set it themselves.
        recognizing = false;
    }

    /**
     * Lets callers write throw rethrow(t). Errors are thrown directly, RuntimeExceptions are
     * returned as they are, and anything else is wrapped in a new RuntimeException with it as the
     * cause.
     */
    private static RuntimeException rethrow(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }

    /** Starts recording with the keyword model to spot; the other parameters have no use in this mode. */
    @Override
    public void startRecognition(ModelBaseEntity model, RoamingParameterEntity roaming,
            SebastienParameterEntity sebastien, boolean retry, WeakErrorListener errorListener)
            throws IllegalOperationException {
        // The recognizer must still exist, that is, not yet released. A null model keeps the model
        // from an earlier call, which parseResult goes on using.
        if (recognizer == null) {
            throw new IllegalOperationException();
        }
        if (model != null) {
            modelEntity = model;
        }
        // Hands over to the flag reset and thread start in startRecognition(listener).
        startRecognition(errorListener);
    }

    /** Stops recording; the recorded data is then recognized (recordStopped). */
    @Override
    public void stopRecognition(WeakErrorListener errorListener) throws IllegalOperationException {
        // Throws IllegalOperationException after releaseResources, since the recognizer is then
        // null.
        SpeechRecognizer current = recognizer;
        if (current == null) {
            throw new IllegalOperationException();
        }
        // stopRequested is set before the state check, so it is true even when the recognizer is
        // in a state where stop is not called.
        stopRequested = true;
        try {
            SpeechRecognizer.State state = current.getState();
            // Only START and LISTENING are stopped. In other states the call returns quietly.
            if (state == SpeechRecognizer.State.START || state == SpeechRecognizer.State.LISTENING) {
                current.stop();
            }
        } catch (InvalidStateException e) {
            // An SDK state error becomes IllegalOperationException with the SDK exception as the
            // cause.
            throw new IllegalOperationException(e);
        }
    }

    /** Cancels recording and recognition. */
    @Override
    public void cancelRecognition(WeakErrorListener errorListener) {
        // cancelled is set first, even when no recognizer exists, so a later recordStopped still
        // sees the cancel.
        SpeechRecognizer current = recognizer;
        cancelled = true;
        if (current == null) {
            return;
        }
        try {
            SpeechRecognizer.State state = current.getState();
            // STOP is included here, unlike in stopRecognition.
            if (state == SpeechRecognizer.State.START || state == SpeechRecognizer.State.LISTENING
                    || state == SpeechRecognizer.State.STOP) {
                current.cancel();
            }
        } catch (InvalidStateException e) {
            // The failure is reported through notifyFailed to errorListener rather than thrown.
            notifyFailed(errorListener, new IllegalOperationException(e));
        }
    }

    /** Resume: not possible in record mode (resumeRecognition reports it). */
    @Override
    public void stopMelody(WeakErrorListener errorListener) throws IllegalOperationException {
        // Delegates to resumeRecognition, so the refusal arrives as the exception that
        // resumeRecognition raises, wrapped by rethrow unless it is a RuntimeException.
        resumeRecognition(errorListener);
    }

    /** Destroy: stops what runs, releases the resources and reports DESTROY_COMPLETE (prepareRecognizer). */
    @Override
    public void stopEchoCanceller(WeakErrorListener errorListener) {
        // destroying is set before prepareRecognizer, so it holds even on the path where no
        // recognizer exists.
        destroying = true;
        prepareRecognizer(errorListener);
    }

    @Override
    public void recordStarted(Ret ret, ModuleInfo module) {
        // A successful start marks recording as active, moves to RECORDING and tells the listener
        // with NOTIFY_START_RECORD. Any other Ret is treated as a microphone problem: ERROR and a
        // MICROPHONE_RESOURCE_ABNORMALITY abort. module is not read.
        if (ret == Ret.OK) {
            recordingActive = true;
            updateState(RecognitionState.RECORDING);
            listener.notifyEvent(EventType.NOTIFY_START_RECORD, null);
        } else {
            updateState(RecognitionState.ERROR);
            listener.notifyAbort(new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null), this);
        }
    }

    @Override
    public void recordStopped(jp.co.brimeto.vgate.asr.StopCause cause, ModuleInfo module) {
        // The cancelled flag decides the next state. RECORDED lets recognizeRecordedData proceed,
        // and CANCELING makes it refuse. cause and module are not read.
        recordingActive = false;
        updateState(cancelled ? RecognitionState.CANCELING : RecognitionState.RECORDED);
    }

    @Override
    public void recognizeCompleted(Ret ret, ModuleInfo module) {
        // Ret.OK and Ret.CANCEL count as normal ends, and so does any code after a cancel. For
        // example, an error code with cancelled true still ends in IDLE. Normal ends set IDLE and,
        // through updateState, the idle flag. Everything else sets ERROR and sends a
        // RECOGNITION_ENGINE_ABNORMALITY abort.
        recognizing = false;
        if (ret != Ret.OK && ret != Ret.CANCEL && !cancelled) {
            updateState(RecognitionState.ERROR);
            listener.notifyAbort(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, null), this);
            return;
        }
        updateState(RecognitionState.IDLE);
    }

    /**
     * Same value as the static getState above.
     */
    public static RecognitionState getRecognitionState(VoiceRecordingModeController controller) {
        return controller.state;
    }

    /**
     * Despite its name, this goes through updateState, so the transition is logged like any other.
     */
    public static void applyQuietly(VoiceRecordingModeController controller, RecognitionState state) {
        controller.updateState(state);
    }

    /**
     * AUTO_STARTED and AUTO_STOPPED reach the trace-only callbacks. Any other RecordingEvent is
     * ignored.
     */
    private void handleEvent(RecordingEvent event) {
        switch (event) {
            case AUTO_STARTED:
                recognitionAutoStarted();
                break;
            case AUTO_STOPPED:
                recognitionAutoStopped();
                break;
            default:
                break;
        }
    }
}
