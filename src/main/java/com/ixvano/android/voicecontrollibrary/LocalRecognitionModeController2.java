/*
 * Drives one voice-recognition session on a local SpeechRecognizer, which records audio, runs a
 * VoiceExtractorDefault for voice detection and feeds one server engine. That engine is a
 * RecognizerHTTP2 or a RecognizerSebastien, chosen once in the constructor from the communication
 * parameters. The constructor builds the parts in a fixed order and disposes the ones already
 * built when a later step fails. startRecognition checks the state, connects the engine session
 * and starts recording on a worker thread. The engine and recorder callbacks move the shared state
 * field through setMode and send events to the host listener, and results are held in
 * recognizerResult, recognitionResults and recognizedText until recognizeCompleted hands them on.
 * The stop, cancel and teardown methods choose between stopping and cancelling from the recognizer
 * state and the mode, and the stopRequested flag lets only one timeout notice reach the host for
 * each start.
 */
package com.ixvano.android.voicecontrollibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.LogLevel;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.LoggerDefault;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.ModuleInfo;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import android.os.Looper;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.RecognitionResultType;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import java.nio.charset.Charset;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionControllerDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyzeDecoder;
import jp.co.brimeto.vgate.asr.ModuleType;
import java.util.Locale;
import com.ixvano.speak.SebastienWrapper;
import com.ixvano.android.voicecontrollibrary.entity.ResultRecognitionServerEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import com.ixvano.android.voicecontrollibrary.entity.AudioDataEntity;
import com.ixvano.speak.util.SebastienRecognitionEventListener;

import android.os.Handler;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

/**
 * ローカルエンジンによる音声認識を制御するクラスです。
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    //**************************************
    //    定数定義
    //**************************************
    public static final String EMPTY_STRING = "";
    public static final int ZERO = 0;
    /**
     * Holds the same number that startRecognition passes as a literal to SpeechRecognizer.start
     * when it begins recording, so a change to the recording setup should keep the two in step.
     */
    public static final int SAMPLE_RATE = 16000;
    public static final boolean DEFAULT_FLAG = false;
    // 認識状態内部管理用
    public static final int STATE_STOPPED = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_RECOGNIZING = 2;
    public static final int STATE_STOPPING = 3;


    public static final int ERROR_TIMEOUT = 280;
    public static final int ERROR_NETWORK = 281;

    /**
     * Main-looper Handler that startRecognition creates only when Util.shouldUseServerVad is true.
     * recordStarted posts the utterance-start TimeoutTask on it. recognizeCompleted,
     * cancelVoiceRecognitionTimers and the cleanup task clear its pending callbacks. It stays null
     * in local voice-detection mode, so every user checks it for null first.
     */
    public Handler handler;

    /**
     * 認識するエンジンの取得とステートの管理
     */
    public SpeechRecognizer recognizer = null;

	/** 状態 */
	public RecognitionState state = RecognitionState.INITIAL;
    public RecognitionEngineHelper modeHandler = null;

    /**
     * Tracks whether a start of speech was already reported in server voice-detection mode.
     * startRecognition clears it. The server notice handlers set it after sending
     * NOTIFY_START_SPEECH, so a repeated start notice in the same session does not reach the host
     * again.
     */
    public boolean recognitionStarted = false;
    /**
     * True once a timeout or stop notice has been claimed through tryAcquireStop, and false again
     * after releaseStop, which runs at every startRecognition. It is only read and written while
     * holding lock, so concurrent engine threads agree on who claimed it first.
     */
    public boolean stopRequested = false;
    /**
     * 排他制御用
     */
    public final Object lock = new Object();

    /**
     * Written false by the start worker through setReady before recording begins, and true when
     * stopRecognition or stopMelody asks RecognizerSebastien to stop. recognizeCompleted reads it
     * to choose the payload of STOP_COMPLETE for that engine: null after a requested stop, decoded
     * text otherwise.
     */
    public boolean busy = false;

    /** 音声検出エンジン */
    public VoiceExtractorDefault voiceExtractor;
    /**
     * 開始パラメータ
     */
    public RecognitionParameterEntity recognitionParameter;
    /**
     * Kept from the constructor. The access point inside it picked the engine, and together with
     * recognitionParameter it decides through Util.shouldUseServerVad whether speech start and end
     * come from the server or from the local extractor. startRecognition also reads the
     * certificate flag, host and port from it.
     */
    public CommunicationParameterEntity communicationParameter;

    /**
     * Last result stored by onServerResult from the HTTP/2 or notice callbacks. recognizeCompleted
     * passes it to handleRecognizedResult only for RecognizerHTTP2 and only on Ret.OK.
     * recordStarted clears it so a result from an earlier session cannot be delivered for a new
     * one.
     */
    public RecognizerResultDefault recognizerResult;
    /**
     * Auto-recognize settings built by RecognitionParameterFactory in the constructor. They are
     * kept so recordStarted can choose RECORDING_AUTO_RECOGNIZE over RECORDING when auto start is
     * enabled in local voice-detection mode.
     */
    public VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;
    /**
     * Set by startRecognition just before RecognizerSebastien.connectSession.
     * RecognitionEventHandler.ConnectComplete reads its meta and sends it once the connection is
     * reported, so it must be assigned before the session connects.
     */
    public SebastienParameterEntity sebastienParameter;

    /**
     * 認識結果一覧
     */
    public ArrayList<SpeechRecognitionResultEntity> recognitionResults;

    /**
     * The server engine that the constructor registered with recognizer through addRecognizer. Its
     * runtime type, RecognizerHTTP2 or RecognizerSebastien, selects the branches in start, stop,
     * completion and notice handling. stopRecognizing sets it to null, which later callbacks treat
     * as no engine.
     */
    public BaseRecognizer activeRecognizer;

    /**
     * 認識結果テキスト
     */
    public String recognizedText;

    /** エラー情報 */
    public ErrorInfoEntity errorInfo;

    /**
     * 録音の機能を持ったクラス
     */
    public AudioRecorder audioRecorder;

    /**
     * 認識エンジンをリセットし、抽出器とハンドラのリソースを解放するRunnable
     */
    public Runnable cleanupTask = new Runnable() {
        // Work of cleanupTask, which cancelRecognition runs on a new thread. Under the controller
        // monitor it resets the recognizer, releases it together with the engine, disposes the
        // voice extractor and drops pending handler messages. The log calls around it build their
        // text at run time and only feed DcmLog.
        @Override
        public void run() {
            // The tag is composed once from a StringSlicer seed and key and reused by every log
            // call in this run, so the enter, debug and exit entries of one cleanup share a tag.
            int tagSeed;
            int tagIndex;
            int tagModulus;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
                tagModulus = 1;
                tagIndex = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagIndex = -74;
                tagModulus = tagSeed;
            }
            String tag = StringSlicer.substring(tagIndex,
                    tagSeed * 3 % tagModulus != 0 ? StringDecoder.toString("", 26)
                    : "");
            int enterKey = StringSlicer.substring();
            DcmLog.enter(tag,
                    StringSlicer.substring(174,
                    enterKey * 4 % enterKey == 0 ? ""
                    : StringSlicer.substring(89, "")));

            // Locks the outer controller, the same monitor used by the synchronized
            // stopRecognizing and stopRecognitionQuietly. This keeps a cleanup and a synchronous
            // stop from disposing the same recognizer at the same time.
            synchronized (LocalRecognitionModeController2.this) {
                int lockedLabelKey = StringSlicer.substring();
                String lockedLabel = StringSlicer.substring(4,
                        lockedLabelKey * 3 % lockedLabelKey != 0
                        ? StringSlicer.substring(124, "") : "");
                int lockedMessageKey = StringSlicer.substring();
                DcmLog.debug(tag, lockedLabel,
                        StringSlicer.substring(6,
                        lockedMessageKey * 4 % lockedMessageKey != 0 ? StringSlicer.substring(31, "") : ""));

                // Reads the recognizer through the static accessor. Null means stopRecognizing
                // already tore it down and cleared the field, and in that case only the extractor
                // and the handler remain to release below.
                SpeechRecognizer activeRecognizerInstance = getRecognizer(LocalRecognitionModeController2.this);
                if (activeRecognizerInstance != null) {
                    int resetLabelKey = StringSlicer.substring();
                    String resetLabel = StringSlicer.substring(17,
                            resetLabelKey * 3 % resetLabelKey == 0 ? ""
                            : StringSlicer.substring(34, ""));
                    int resetMessageKey = StringSlicer.substring();
                    DcmLog.debug(tag, resetLabel,
                            StringSlicer.substring(5,
                            resetMessageKey * 4 % resetMessageKey != 0 ? StringSlicer.substring(75, "")
                            : ""));

                    // Logs the recognizer state before reset, so the log shows which phase the
                    // cancellation interrupted: listening, processing or idle.
                    int stateLabelKey = StringSlicer.substring();
                    String stateLabel = StringSlicer.substring(164,
                            stateLabelKey * 5 % stateLabelKey == 0 ? "" : StringSlicer.substring(125, ""));
                    StringBuilder builder = new StringBuilder();
                    int stateMessageKey = StringSlicer.substring();
                    DcmLog.debug(tag, stateLabel,
                            builder.append(StringSlicer.substring(4,
                            stateMessageKey * 4 % stateMessageKey != 0
                            ? StringSlicer.substring(118, "")
                            : "")).append(activeRecognizerInstance.getState()).toString());
                    // The reset comes before release. detachRecognizer then stops a
                    // RecognizerSebastien, removes the engine only when the state is READY, and
                    // disposes the recognizer in every case. The recognizer field is not cleared
                    // here, so later null checks on it still see the disposed object.
                    activeRecognizerInstance.reset();

                    int resetDoneLabelKey = StringSlicer.substring();
                    String resetDoneLabel = StringSlicer.substring(295,
                            resetDoneLabelKey * 4 % resetDoneLabelKey == 0 ? ""
                            : StringSlicer.substring(83, ""));
                    int resetDoneMessageKey = StringSlicer.substring();
                    DcmLog.debug(tag, resetDoneLabel,
                            StringSlicer.substring(-17,
                            resetDoneMessageKey * 5 % resetDoneMessageKey != 0 ? StringSlicer.substring(91, "")
                            : ""));
                    LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
                    // Passes the current activeRecognizer as the engine to detach. A null engine
                    // skips removal, and the recognizer is still disposed.
                    detachRecognizer(controller, activeRecognizerInstance, controller.activeRecognizer);
                }

                // The extractor is disposed whether or not a recognizer was found. The field keeps
                // its reference, so a later stopRecognizing may dispose the same extractor again.
                VoiceExtractorDefault extractor = LocalRecognitionModeController2.this.voiceExtractor;
                if (extractor != null) {
                    extractor.dispose();
                }

                // Removes every pending callback, which includes a TimeoutTask posted by
                // recordStarted, so no utterance-start timeout fires after cancellation. In local
                // voice-detection mode the handler is null and this is skipped.
                Handler handler = LocalRecognitionModeController2.this.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                int releasedLabelKey = StringSlicer.substring();
                String releasedLabel = StringSlicer.substring(5,
                        releasedLabelKey * 2 % releasedLabelKey == 0 ? ""
                        : StringDecoder.toString("", 62));
                int releasedMessageKey = StringSlicer.substring();
                DcmLog.debug(tag, releasedLabel,
                        StringSlicer.substring(3,
                        releasedMessageKey * 2 % releasedMessageKey != 0
                        ? StringSlicer.substring(120,
                        "") : ""));
            }

            // The exit entry is written after the monitor is released, so it also marks the point
            // where a waiting stopRecognizing can proceed.
            int exitKey = StringSlicer.substring();
            DcmLog.exit(tag,
                    StringSlicer.substring(40,
                    exitKey * 5 % exitKey == 0 ? ""
                    : StringDecoder.toString("", 23)));
        }
    };


    /**
     * Builds the session in a fixed order: logger, recorder, voice extractor, recorder settings,
     * detection settings, SpeechRecognizer, server engine, engine registration. Each failure after
     * the extractor exists disposes what was already built and rethrows as one of the library's
     * own exception types. Only after every step succeeds are the fields published, the mode set
     * to INITIALIZED and INIT_COMPLETE sent from a new thread.
     */
    @SuppressLint("SdCardPath")
    public LocalRecognitionModeController2(final Context context, EventNotifier callback,
                                           RecognitionParameterEntity recognitionParam,
                                           CommunicationParameterEntity communication, DebugParameterEntity debugParam,
                                           WeakErrorListener errorListener)
            throws IllegalOperationException, IllegalParameterException, MemoryFaultException, ResourceAbnormalityException {
        super(context,errorListener);
        // log tags and messages are decoded at runtime
        int seed = StringSlicer.substring();
        String tag = StringSlicer.substring(627, seed * 2 % seed != 0 ? StringSlicer.substring(35, "") : "");
        seed = StringSlicer.substring();
        DcmLog.enter(tag, StringSlicer.substring(144, seed * 4 % seed != 0 ? StringSlicer.substring(111, "") : ""));
        // callback and recognitionParam are the required inputs and are checked before any
        // resource is created. communication must also be non-null, because its access point is
        // read further down. debugParam may be null everywhere.
        if ( callback == null || recognitionParam == null) {
            throw new IllegalParameterException();
        }
        // The host callback becomes the listener field of the base class, and every notifyEvent
        // call in this class goes through it, including the INIT_COMPLETE notice at the end of
        // construction.
        this.listener = callback;
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(-117, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 44));
        seed = StringSlicer.substring();
        String method = StringSlicer.substring(27, seed * 4 % seed != 0 ? StringDecoder.toString("", 61) : "");
        seed = StringSlicer.substring();
        // Logs the caller's recognition parameters as formatted by Util, before the copy below
        // replaces them as the source of truth for this controller.
        AppendLogger.log(new StringBuilder().append(StringSlicer.substring(6, seed * 4 % seed != 0 ? StringSlicer.substring(34, "") : "")),
                Util.formatRecognitionParameters(recognitionParam), tag, method);
        // All later reads go through the entity returned by Util.copyRecognitionParameters, not
        // through the caller's recognitionParam.
        recognitionParameter = Util.copyRecognitionParameters(recognitionParam);
        // A PCM file path in debugParam selects the file-based AudioRecorderFile with the gain
        // from Util.readFileRecorderGain. Without a path the echo-cancelling recorder with the
        // gain from Util.readMicGain is used. The same choice later decides which settings branch
        // runs and what isUseDSR reports.
        boolean recordPcmToFile = (debugParam != null && debugParam.getPcmFilePath() != null);
        modeHandler = new RecognitionEngineHelper();

        //
        // VoiceSDKのオブジェクト生成
        //
        AudioRecorder recorder;
        VoiceExtractorDefault voiceExtractor;
        SpeechRecognizer recognizer;
        Float micGain;
        // One LoggerDefault is shared by the recorder, the voice extractor and the
        // SpeechRecognizer, so the level set next applies to all three.
        LoggerDefault logger = new LoggerDefault();
        // The level is the ordinal of the debug log level cast to short. Example: a LogLevel at
        // ordinal 3 gives level 3. With no debugParam, or with a null level, it is the ordinal of
        // LogLevel.NONE.
        logger.setLevel((short) (
                debugParam != null && debugParam.getLogLevel() != null ?
                        debugParam.getLogLevel().ordinal() : LogLevel.NONE.ordinal()));
        try {
            // These throws can never run. They exist only so that the catch clauses for
            // OutOfMemoryException and NoResourceException below are accepted by the Java rules on
            // checked exceptions. The real exceptions can come from the recorder and extractor
            // constructors.
            if (false) {
                throw (OutOfMemoryException) null;
            }
            if (false) {
                throw (NoResourceException) null;
            }
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(4, seed * 2 % seed == 0 ? "" : StringSlicer.substring(63, ""));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(147, seed * 2 % seed != 0 ? StringSlicer.substring(69, "") : "");
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(1881, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 107)));
            // The file branch and the microphone branch each log their choice, create their
            // recorder with the shared logger and read their own gain source. Both set recorder
            // and micGain, which the code after the try relies on.
            if (recordPcmToFile) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(6, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 112));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(78, seed * 2 % seed == 0 ? "" : StringSlicer.substring(59, ""));
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(4, seed * 5 % seed == 0 ? "" : StringSlicer.substring(116, "")));
                recorder = new AudioRecorderFile(getContext(),logger);
                micGain = Util.readFileRecorderGain(context);
            } else {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(74, "") : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(2255, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 16));
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(1551, seed * 2 % seed == 0 ? "" : StringSlicer.substring(43, "")));
                recorder = new AudioRecorderEchoCanceller(context,logger);
                micGain = Util.readMicGain(context);
            }

            seed = StringSlicer.substring();
            tag = StringSlicer.substring(6, seed * 4 % seed != 0 ? StringSlicer.substring(39, "") : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(1269, seed * 2 % seed != 0 ? StringDecoder.toString("", 107) : "");
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(4, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 123)));
            // The extractor gets this controller as its event listener, so voice-detection events
            // such as recognitionAutoStarted arrive here. It is the last object created in this
            // try, so the catch clauses below have nothing to dispose.
            voiceExtractor = new VoiceExtractorDefault(this,logger,context);
        } catch (OutOfMemoryException e) {
            // Library exceptions are translated to the controller's own types: out of memory
            // becomes MemoryFaultException, and a missing resource becomes
            // ResourceAbnormalityException carrying the cause.
            throw new MemoryFaultException();
        } catch (NoResourceException e) {
            throw new ResourceAbnormalityException(e);
        }
        //
        // 設定の適用
        //
        if (recorder instanceof AudioRecorderFile) {
            // The file recorder gets the PCM path first and then the gain and the
            // wait-for-echo-canceller flag. debugParam is non-null here, because this branch is
            // taken only when it held a PCM file path.
            AudioRecorderFile recorder_f = (AudioRecorderFile) recorder;
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(4, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 22));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(5, seed * 5 % seed == 0 ? "" : StringSlicer.substring(63, ""));
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(3, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 57)));
            recorder_f.setFilePath(debugParam.getPcmFilePath(), false);
            try {
                if (false) {
                    throw (InvalidStateException) null;
                }
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(-26, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 102));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(2109, seed * 2 % seed != 0 ? StringSlicer.substring(53, "") : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(16, seed * 2 % seed == 0 ? "" : StringSlicer.substring(99, "")));
                // Passes the file-recorder gain together with
                // recognitionParameter.isWaitEchoCanceller. An InvalidStateException disposes the
                // extractor and becomes IllegalOperationException.
                recorder_f.setParameter(micGain, recognitionParameter.isWaitEchoCanceller());
            } catch (InvalidStateException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(55, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 85));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(4, seed * 3 % seed != 0 ? StringSlicer.substring(50, "") : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(-1, seed * 4 % seed != 0 ? StringDecoder.toString("", 10) : ""), e);
                // The extractor already exists at this point, so it is disposed before the
                // exception leaves the constructor. Every later failure path repeats this, and the
                // ones after the SpeechRecognizer is built also dispose that.
                voiceExtractor.dispose();
                throw new IllegalOperationException(e);
            }
            recorder = recorder_f;
        } else {
            // The cast is valid because the only other recorder type created above is
            // AudioRecorderEchoCanceller.
            AudioRecorderEchoCanceller recorder_ec = (AudioRecorderEchoCanceller) recorder;
            try {
                // The echo canceller is configured with mode 0, the copied privacy-sensitive flag
                // and the microphone gain. micGain is unboxed here, so Util.readMicGain must
                // return a value. A parameter error becomes IllegalParameterException and a state
                // error becomes IllegalOperationException, both after disposing the extractor.
                int mode = 0;
                boolean privacy_sensitive = recognitionParameter.isPrivacySensitive();
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(3, seed * 5 % seed != 0 ? StringSlicer.substring(2, "") : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(4, seed * 5 % seed != 0 ? StringDecoder.toString("", 29) : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, method, StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(101, "") : ""));
                recorder_ec.setParameter(micGain.floatValue(), mode, privacy_sensitive);
            } catch (InvalidParameterException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(78, "") : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(399, seed * 3 % seed == 0 ? "" : StringSlicer.substring(113, ""));
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(1161, seed * 4 % seed != 0 ? StringDecoder.toString("", 112) : ""), e);
                voiceExtractor.dispose();
                throw new IllegalParameterException(e);
            } catch (InvalidStateException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(-7, seed * 2 % seed == 0 ? "" : StringDecoder.toString("", 10));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(6, seed * 5 % seed != 0 ? StringDecoder.toString("", 120) : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(53, seed * 3 % seed == 0 ? "" : StringSlicer.substring(126, "")), e);
                voiceExtractor.dispose();
                throw new IllegalOperationException(e);
            }
            recorder = recorder_ec;
        }
        // Detection and auto-recognize settings are both derived from the copied recognition
        // parameters. They are logged, applied to the extractor, and the auto-recognize settings
        // are also kept in autoRecognizeParameter for recordStarted.
        VoiceExtractorDefault.DetectParameter detectParameter = RecognitionParameterFactory.createDetectParameter(recognitionParameter);
        VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParam = RecognitionParameterFactory.createAutoRecognizeParameter(recognitionParameter);
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(187, seed * 4 % seed != 0 ? StringSlicer.substring(18, "") : "");
        seed = StringSlicer.substring();
        DcmLog.info(tag, StringSlicer.substring(4, seed * 2 % seed != 0 ? StringSlicer.substring(44, "") : ""),
                Util.formatDetectParameter(detectParameter));
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(9, seed * 4 % seed != 0 ? StringSlicer.substring(64, "") : "");
        seed = StringSlicer.substring();
        DcmLog.info(tag, StringSlicer.substring(2337, seed * 5 % seed != 0 ? StringSlicer.substring(63, "") : ""),
                Util.formatAutoRecognizeParameter(autoRecognizeParam));
        // The extractor receives its voice model, detection and auto-recognize settings before the
        // SpeechRecognizer that drives it is created.
        voiceExtractor.setVoiceModel(recognitionParameter);
        voiceExtractor.setDetectParameter(detectParameter);
        voiceExtractor.setAutoRecognizeParameter(autoRecognizeParam);
        //
        // VoiceRecognizerの登録
        //
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(6, seed * 2 % seed != 0 ? StringSlicer.substring(85, "") : "");
        seed = StringSlicer.substring();
        method = StringSlicer.substring(108, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 5));
        seed = StringSlicer.substring();
        DcmLog.info(tag, method, StringSlicer.substring(153, seed * 4 % seed == 0 ? "" : StringSlicer.substring(123, "")));
        try {
            // Combines recorder, extractor and logger into the SpeechRecognizer, with this
            // controller as its listener, so recordStarted, recordStopped, recognizeCompleted and
            // the speech callbacks arrive here. The first argument 30000 is passed as given.
            recognizer = new SpeechRecognizer(30000, this, recorder, voiceExtractor, logger);
        } catch (OutOfMemoryException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(3, seed * 2 % seed != 0 ? StringSlicer.substring(18, "") : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(1287, seed * 3 % seed != 0 ? StringSlicer.substring(110, "") : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(1029, seed * 4 % seed == 0 ? "" : StringSlicer.substring(18, "")), e);
            // The SpeechRecognizer was not created, so only the extractor needs disposal before
            // the out-of-memory, no-resource or invalid-parameter failure is rethrown.
            voiceExtractor.dispose();
            throw new MemoryFaultException();
        } catch (NoResourceException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(567, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 108));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(649, seed * 5 % seed != 0 ? StringDecoder.toString("", 104) : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(-4, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 18)), e);
            voiceExtractor.dispose();
            throw new ResourceAbnormalityException(e);
        } catch (InvalidParameterException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(-72, seed * 5 % seed != 0 ? StringDecoder.toString("", 50) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(18, seed * 3 % seed == 0 ? "" : StringSlicer.substring(95, ""));
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(4, seed * 5 % seed != 0 ? StringSlicer.substring(113, "") : ""), e);
            voiceExtractor.dispose();
            throw new IllegalParameterException(e);
        }
        BaseRecognizer engine ;
        // The access point alone chooses the engine. VOICE_RECOGNITION gives a RecognizerHTTP2
        // reporting to a new Http2Listener, SEBASTIEN gives a RecognizerSebastien reporting to a
        // new RecognitionEventHandler, and any other value is rejected.
        if (communication.getAccessPoint() == CommunicationParameterEntity.AccessPointType.VOICE_RECOGNITION) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(477, seed * 3 % seed != 0 ? StringDecoder.toString("", 79) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(111, seed * 4 % seed == 0 ? "" : StringDecoder.toString("", 76));
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(3, seed * 4 % seed != 0 ? StringDecoder.toString("", 62) : ""));
            try {
                if (false) {
                    throw (InvalidParameterException) null;
                }
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(4, seed * 4 % seed != 0 ? StringDecoder.toString("", 35) : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(32, seed * 3 % seed != 0 ? StringDecoder.toString("", 80) : ""),
                        Util.formatCommunicationParameters(communication));
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(5, seed * 2 % seed != 0 ? StringDecoder.toString("", 115) : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(-89, seed * 5 % seed != 0 ? StringSlicer.substring(60, "") : ""),
                        Util.formatRecognitionParameters(recognitionParameter));
                // The HTTP/2 engine is created in VOICE_RECOGNITION_MODE with the copied
                // recognition parameters and the communication parameters, and its callbacks reach
                // this controller through the inner Http2Listener.
                engine = new RecognizerHTTP2(context, new Http2Listener(),
                        RecognitionMode.VOICE_RECOGNITION_MODE, recognitionParameter, communication);
            } catch (InvalidParameterException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(3009, seed * 3 % seed == 0 ? "" : StringSlicer.substring(112, ""));
                seed = StringSlicer.substring();
                method = StringSlicer.substring(65, seed * 3 % seed != 0 ? StringSlicer.substring(94, "") : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(31, "") : ""), e);
                // From this point the SpeechRecognizer exists as well, so both it and the
                // extractor are disposed, recognizer first, before IllegalParameterException is
                // thrown.
                recognizer.dispose();
                voiceExtractor.dispose();
                throw new IllegalParameterException();
            }
        } else if (communication.getAccessPoint() == CommunicationParameterEntity.AccessPointType.SEBASTIEN) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(154, seed * 3 % seed == 0 ? "" : StringDecoder.toString("", 11));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(1, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 53));
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(78, "") : ""));
            try {
                if (false) {
                    throw (InvalidParameterException) null;
                }
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(33, seed * 2 % seed != 0 ? StringSlicer.substring(32, "") : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(3, seed * 3 % seed != 0 ? StringSlicer.substring(97, "") : ""),
                        Util.formatCommunicationParameters(communication));
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(-34, seed * 3 % seed != 0 ? StringSlicer.substring(99, "") : "");
                seed = StringSlicer.substring();
                DcmLog.info(tag, StringSlicer.substring(5, seed * 3 % seed != 0 ? StringDecoder.toString("", 117) : ""),
                        Util.formatRecognitionParameters(recognitionParameter));
                // The websocket engine also receives debugParam, which may be null, and reports
                // through a new RecognitionEventHandler instance bound to this controller.
                engine = new RecognizerSebastien(context,new RecognitionEventHandler(),
                        RecognitionMode.VOICE_RECOGNITION_MODE,recognitionParameter,communication,debugParam);
            } catch (InvalidParameterException e) {
                seed = StringSlicer.substring();
                tag = StringSlicer.substring(135, seed * 5 % seed != 0 ? StringDecoder.toString("", 100) : "");
                seed = StringSlicer.substring();
                method = StringSlicer.substring(5, seed * 2 % seed != 0 ? StringSlicer.substring(90, "") : "");
                seed = StringSlicer.substring();
                DcmLog.error(tag, method, StringSlicer.substring(72, seed * 5 % seed != 0 ? StringSlicer.substring(14, "") : ""), e);
                recognizer.dispose();
                voiceExtractor.dispose();
                throw new IllegalParameterException();
            }

        } else {
            // Any other access point is rejected as an illegal parameter.
            throw new IllegalParameterException();
        }
        try {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(43, seed * 3 % seed != 0 ? StringDecoder.toString("", 11) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(3, seed * 2 % seed != 0 ? StringSlicer.substring(19, "") : "");
            seed = StringSlicer.substring();
            DcmLog.info(tag, method, StringSlicer.substring(-86, seed * 5 % seed != 0 ? StringDecoder.toString("", 104) : ""));
            // Registers the engine with the recognizer. Out-of-memory and no-resource both become
            // MemoryFaultException, a parameter error becomes IllegalParameterException and a
            // state error becomes IllegalOperationException, each after disposing recognizer and
            // extractor.
            recognizer.addRecognizer( engine);
        } catch (OutOfMemoryException | NoResourceException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(38, seed * 3 % seed != 0 ? StringDecoder.toString("", 72) : "");
            seed = StringSlicer.substring();
            method = StringSlicer.substring(34, seed * 4 % seed != 0 ? StringDecoder.toString("", 119) : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(925, seed * 4 % seed != 0 ? StringDecoder.toString("", 32) : ""), e);
            recognizer.dispose();
            voiceExtractor.dispose();
            throw new MemoryFaultException(e);
        } catch (InvalidParameterException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(51, seed * 2 % seed == 0 ? "" : StringSlicer.substring(79, ""));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(2205, seed * 2 % seed != 0 ? StringSlicer.substring(31, "") : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(539, seed * 4 % seed == 0 ? "" : StringSlicer.substring(118, "")), e);
            recognizer.dispose();
            voiceExtractor.dispose();
            throw new IllegalParameterException(e);
        } catch (InvalidStateException e) {
            seed = StringSlicer.substring();
            tag = StringSlicer.substring(3, seed * 5 % seed == 0 ? "" : StringDecoder.toString("", 30));
            seed = StringSlicer.substring();
            method = StringSlicer.substring(3, seed * 3 % seed != 0 ? StringDecoder.toString("", 39) : "");
            seed = StringSlicer.substring();
            DcmLog.error(tag, method, StringSlicer.substring(39, seed * 4 % seed != 0 ? StringDecoder.toString("", 100) : ""), e);
            recognizer.dispose();
            voiceExtractor.dispose();
            throw new IllegalOperationException();
        }
        // Only for the echo-canceller recorder: a recording file path is set when debugParam names
        // one or when Util.isDeviceAllowed is true for this context. In the second case without
        // debugParam the path passed is null.
        if (((debugParam!= null &&(debugParam.getRecordingFileName()!= null)) || (Util.isDeviceAllowed(getContext()))) && recorder instanceof AudioRecorderEchoCanceller){
            ((AudioRecorderEchoCanceller) recorder).setRecordFilePath(debugParam != null ? debugParam.getRecordingFileName() : null);
        }
        // The fields are assigned only after every fallible step has succeeded, so a constructor
        // that throws never leaves a half-built recognizer, engine or recorder on the instance.
        this.recognizer = recognizer;
        this.activeRecognizer = engine;
        this.voiceExtractor = voiceExtractor;
        this.audioRecorder = recorder;
        this.autoRecognizeParameter = autoRecognizeParam;
        this.communicationParameter = communication;
        // Sets the mode to INITIALIZED before INIT_COMPLETE is sent, so the host can call
        // startRecognition on receipt. The notice runs on a separate thread and does not happen
        // inside the constructor.
        setMode(RecognitionState.INITIALIZED);
        createNotifyEventThread(EventType.INIT_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE).start();
        // Clears any error flag held by the base class, so hasError starts out false for the first
        // session.
        setErrorOccurred(false);
        seed = StringSlicer.substring();
        tag = StringSlicer.substring(3, seed * 5 % seed != 0 ? StringDecoder.toString("", 53) : "");
        seed = StringSlicer.substring();
        DcmLog.exit(tag, StringSlicer.substring(38, seed * 2 % seed != 0 ? StringSlicer.substring(121, "") : ""));
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * 音声認識完了イベント.
     * */
    @Override
    public void recognizeCompleted(Ret ret, ModuleInfo info) {
        // Called by the SpeechRecognizer when a recognition ends. The first part only builds and
        // writes log text: the ret value, the module description from formatModuleInfo, the
        // controller state and the recognizer state. The real work starts at cancelSpeechRequest.
        // It delivers the buffered results, then either tears down the session, reports an error,
        // or sends STOP_COMPLETE.
        try {
            int seed1 = StringDecoder.nextSeed();
            String enterClass;
            if (seed1 * 2 % seed1 != 0) {
                enterClass = StringDecoder.toString("", 109);
            } else {
                enterClass = "";
            }
            int step1;
            if (Integer.parseInt("") != 0) {
                step1 = 14;
            } else {
                enterClass = StringDecoder.toString(enterClass, -48);
                step1 = 4;
            }
            int lastSeed = 1;
            int seed2;
            if (step1 != 0) {
                seed2 = StringDecoder.nextSeed();
            } else {
                seed2 = 1;
            }
            int check2 = seed2 * 3 % seed2;
            String stateLogMethod = "";
            String enterMethod;
            if (check2 != 0) {
                enterMethod = StringDecoder.toString("",
                        87);
            } else {
                enterMethod = "";
            }
            int step2;
            if (Integer.parseInt("") != 0) {
                step2 = 10;
            } else {
                enterMethod = StringDecoder.toString(enterMethod, 1539);
                step2 = 7;
            }
            int seed3;
            if (step2 != 0) {
                DcmLog.enter(enterClass, enterMethod);
                seed3 = StringDecoder.nextSeed();
            } else {
                seed3 = 1;
            }
            int check3 = seed3 * 5 % seed3;
            String stateLogClass = "";
            String retLogClass;
            if (check3 != 0) {
                retLogClass = StringSlicer.substring(110, "");
            } else {
                retLogClass = "";
            }
            int step3;
            if (Integer.parseInt("") != 0) {
                step3 = 10;
            } else {
                retLogClass = StringDecoder.toString(retLogClass, 3);
                step3 = 2;
            }
            int seed4;
            if (step3 != 0) {
                seed4 = StringDecoder.nextSeed();
            } else {
                seed4 = 1;
            }
            String retLogMethod;
            if (seed4 * 4 % seed4 == 0) {
                retLogMethod = "";
            } else {
                retLogMethod = StringSlicer.substring(126, "");
            }
            int parsed1 = Integer.parseInt("");
            int errorStep = 13;
            String destroyParseText = "";
            String retParseText;
            int step4;
            if (parsed1 != 0) {
                retParseText = "";
                step4 = 13;
            } else {
                retLogMethod = StringDecoder.toString(retLogMethod, 127);
                retParseText = "";
                step4 = 14;
            }
            // thread, resourceError and stopEvent are declared at the top because they are filled
            // in on different branches further down: the teardown thread, the microphone resource
            // error and the stop event for RecognizerSebastien.
            Thread thread = null;
            ErrorInfoEntity resourceError = null;
            EventType stopEvent = null;
            StringBuilder retBuilder;
            if (step4 != 0) {
                retBuilder = new StringBuilder();
                retParseText = "";
            } else {
                retBuilder = null;
            }
            int retSeed;
            int retDivisor;
            int retFactor;
            if (Integer.parseInt(retParseText) != 0) {
                retSeed = 1;
                retDivisor = 1;
                retFactor = 1;
            } else {
                retSeed = StringDecoder.nextSeed();
                retFactor = 5;
                retDivisor = retSeed;
            }
            String retPrefix;
            if (retSeed * retFactor % retDivisor == 0) {
                retPrefix = "";
            } else {
                retPrefix = StringSlicer.substring(70, "");
            }
            int parsed2 = Integer.parseInt("");
            int destroyStep = 11;
            String retAppendParseText;
            int step5;
            if (parsed2 != 0) {
                retAppendParseText = "";
                step5 = 5;
            } else {
                retPrefix = StringDecoder.toString(retPrefix, 136);
                retAppendParseText = "";
                step5 = 11;
            }
            if (step5 != 0) {
                retBuilder.append(retPrefix);
                // The raw Ret value is appended after the decoded prefix, so the debug line shows
                // which completion code the engine reported.
                retBuilder.append(ret);
                retAppendParseText = "";
            }
            int seed5;
            if (Integer.parseInt(retAppendParseText) != 0) {
                seed5 = 1;
            } else {
                DcmLog.debug(retLogClass, retLogMethod, retBuilder.toString());
                seed5 = StringDecoder.nextSeed();
            }
            String infoLogClass;
            if (seed5 * 2 % seed5 == 0) {
                infoLogClass = "";
            } else {
                infoLogClass = StringDecoder.toString("", 81);
            }
            if (Integer.parseInt("") == 0) {
                infoLogClass = StringDecoder.toString(infoLogClass, 140);
            }
            int seed6 = StringDecoder.nextSeed();
            String infoLogMethod;
            if (seed6 * 2 % seed6 == 0) {
                infoLogMethod = "";
            } else {
                infoLogMethod = StringDecoder.toString("", 57);
            }
            String infoParseText;
            int step6;
            if (Integer.parseInt("") != 0) {
                infoParseText = "";
                step6 = 13;
            } else {
                infoLogMethod = StringDecoder.toString(infoLogMethod, 69);
                infoParseText = "";
                step6 = 11;
            }
            StringBuilder infoBuilder;
            if (step6 != 0) {
                infoBuilder = new StringBuilder();
                infoParseText = "";
            } else {
                infoBuilder = null;
            }
            int infoSeed;
            int infoDivisor;
            int infoFactor;
            if (Integer.parseInt(infoParseText) != 0) {
                infoSeed = 1;
                infoDivisor = 1;
                infoFactor = 1;
            } else {
                infoSeed = StringDecoder.nextSeed();
                infoFactor = 5;
                infoDivisor = infoSeed;
            }
            String infoText;
            if (infoSeed * infoFactor % infoDivisor == 0) {
                infoText = "";
            } else {
                infoText = StringDecoder.toString("", 17);
            }
            String infoAppendParseText;
            int step7;
            if (Integer.parseInt("") != 0) {
                infoAppendParseText = "";
                step7 = 7;
            } else {
                infoText = StringDecoder.toString(infoText, 1833);
                step7 = 2;
                infoAppendParseText = "";
            }
            if (step7 != 0) {
                infoBuilder.append(infoText);
                // The module description from formatModuleInfo replaces infoText after the decoded
                // prefix was appended, so the logged line is the prefix followed by the module,
                // name, type and ret fields.
                infoText = formatModuleInfo(info);
                infoAppendParseText = "";
            }
            if (Integer.parseInt(infoAppendParseText) == 0) {
                DcmLog.debug(infoLogClass, infoLogMethod, infoBuilder.append(infoText).toString());
            }
            int seed7 = StringDecoder.nextSeed();
            if (seed7 * 5 % seed7 != 0) {
                stateLogClass = StringSlicer.substring(44, "");
            }
            int step8;
            if (Integer.parseInt("") != 0) {
                step8 = 14;
            } else {
                stateLogClass = StringDecoder.toString(stateLogClass, 3);
                step8 = 15;
            }
            int seed8;
            if (step8 != 0) {
                seed8 = StringDecoder.nextSeed();
            } else {
                seed8 = 1;
            }
            if (seed8 * 5 % seed8 != 0) {
                stateLogMethod = StringSlicer.substring(40, "");
            }
            int step9;
            String stateParseText;
            if (Integer.parseInt("") != 0) {
                step9 = 12;
                stateParseText = "";
            } else {
                stateLogMethod = StringDecoder.toString(stateLogMethod, 3);
                stateParseText = "";
                step9 = 7;
            }
            StringBuilder stateBuilder;
            if (step9 != 0) {
                stateBuilder = new StringBuilder();
                stateParseText = "";
            } else {
                stateBuilder = null;
            }
            int stateSeed;
            int stateDivisor;
            int stateFactor;
            if (Integer.parseInt(stateParseText) != 0) {
                stateSeed = 1;
                stateDivisor = 1;
                stateFactor = 1;
            } else {
                stateSeed = StringDecoder.nextSeed();
                stateFactor = 3;
                stateDivisor = stateSeed;
            }
            String statePrefix;
            if (stateSeed * stateFactor % stateDivisor != 0) {
                statePrefix = StringSlicer.substring(120,
                        "");
            } else {
                statePrefix = "";
            }
            String stateAppendParseText;
            int step10;
            if (Integer.parseInt("") != 0) {
                stateAppendParseText = "";
                step10 = 13;
            } else {
                statePrefix = StringDecoder.toString(statePrefix, 49);
                stateAppendParseText = "";
                step10 = 14;
            }
            RecognitionState currentState;
            if (step10 != 0) {
                stateBuilder.append(statePrefix);
                // Snapshots the controller state into the log line before any transition below
                // changes it.
                currentState = this.state;
                stateAppendParseText = "";
            } else {
                currentState = null;
            }
            if (Integer.parseInt(stateAppendParseText) == 0) {
                DcmLog.debug(stateLogClass, stateLogMethod, stateBuilder.append(currentState).toString());
            }
            int seed9 = StringDecoder.nextSeed();
            String recognizerLogTag;
            if (seed9 * 2 % seed9 != 0) {
                recognizerLogTag = StringDecoder.toString("", 63);
            } else {
                recognizerLogTag = "";
            }
            int step11;
            if (Integer.parseInt("") != 0) {
                step11 = 5;
            } else {
                recognizerLogTag = StringDecoder.toString(recognizerLogTag, -78);
                step11 = 2;
            }
            if (step11 != 0) {
                // Logs the recognizer state at completion time through the shared helper. A null
                // recognizer is logged as such instead of being dereferenced.
                logRecognizerState(recognizerLogTag, recognizer);
            }
            // Stops any HTTP/2 speech upload still being written and removes pending timer
            // callbacks before results go out, so a queued TimeoutTask does not run after the
            // recognition has completed.
            cancelSpeechRequest();
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // Results are handed on only on Ret.OK and only if something was buffered. For
            // RecognizerHTTP2 the stored server result goes to handleRecognizedResult as
            // SENTENCE_END. For the other engine the list and raw text kept by
            // RecognitionEventHandler go to notifyRecognitionResult as PROGRESS.
            if (this.activeRecognizer instanceof RecognizerHTTP2) {
                if (ret == Ret.OK) {
                    RecognizerResultDefault result = recognizerResult;
                    if (result != null) {
                        handleRecognizedResult(result);
                    }
                }
            } else if (ret == Ret.OK) {
                ArrayList<SpeechRecognitionResultEntity> results = this.recognitionResults;
                if (results != null) {
                    notifyRecognitionResult(results, recognizedText);
                }
            }
            // isRunning is set by stopEchoCanceller when the host tears the session down. In that
            // case no stop or error event is sent. The session is released on a worker thread,
            // DESTROY_COMPLETE is sent from there, and this method returns.
            boolean isRunning = this.isRunning;
            String emptyText = "";
            if (isRunning) {
                int seed10 = StringDecoder.nextSeed();
                String destroyLogClass;
                if (seed10 * 3 % seed10 != 0) {
                    destroyLogClass = StringDecoder.toString("", 64);
                } else {
                    destroyLogClass = "";
                }
                if (Integer.parseInt("") == 0) {
                    destroyLogClass = StringDecoder.toString(destroyLogClass, 6);
                    destroyStep = 6;
                }
                int seed11;
                if (destroyStep != 0) {
                    seed11 = StringDecoder.nextSeed();
                } else {
                    seed11 = 1;
                }
                String destroyLogMethod;
                if (seed11 * 5 % seed11 == 0) {
                    destroyLogMethod = "";
                } else {
                    destroyLogMethod = StringSlicer.substring(102, "");
                }
                int step12;
                if (Integer.parseInt("") != 0) {
                    step12 = 7;
                } else {
                    destroyLogMethod = StringDecoder.toString(destroyLogMethod, -31);
                    step12 = 14;
                }
                if (step12 != 0) {
                    lastSeed = StringDecoder.nextSeed();
                }
                String destroyLogMessage;
                if (lastSeed * 2 % lastSeed == 0) {
                    destroyLogMessage = "";
                } else {
                    destroyLogMessage = StringSlicer.substring(102, "");
                }
                int step13;
                if (Integer.parseInt("") != 0) {
                    destroyParseText = "";
                    step13 = 7;
                } else {
                    destroyLogMessage = StringDecoder.toString(destroyLogMessage, 4);
                    step13 = 9;
                }
                if (step13 != 0) {
                    DcmLog.debug(destroyLogClass, destroyLogMethod, destroyLogMessage);
                    // 別スレッドでセッションを解放し、DESTROY_COMPLETE を通知する
                    thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If the recognizer is already null, another path such as
                                // stopRecognizing released the session first. The worker then only
                                // logs and returns, so no DESTROY_COMPLETE is sent from here.
                                if (LocalRecognitionModeController2.getRecognizer(LocalRecognitionModeController2.this) == null) {
                                    int seedA = StringDecoder.nextSeed();
                                    String logClass = StringDecoder.toString(seedA * 3 % seedA != 0
                                            ? StringDecoder.toString("", 83)
                                            : "", 3);
                                    int seedB = StringDecoder.nextSeed();
                                    String logMethod = StringDecoder.toString(seedB * 4 % seedB
                                            == 0 ? "" : StringDecoder.toString("", 31),
                                            103);
                                    int seedC = StringDecoder.nextSeed();
                                    DcmLog.debug(logClass, logMethod,
                                            StringDecoder.toString(seedC * 4 % seedC != 0
                                            ? StringDecoder.toString("", 60)
                                            : "", -16));
                                    return;
                                }
                                LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
                                if (Integer.parseInt("") == 0) {
                                    // resetSession runs RecognizerShutdownTask synchronously on
                                    // this worker, so DESTROY_COMPLETE is sent only after the
                                    // shutdown task has finished.
                                    LocalRecognitionModeController2.resetSession(controller);
                                    controller = LocalRecognitionModeController2.this;
                                }
                                controller.listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                            } catch (RecognitionParseException ignored) {}
                        }
                    });
                    destroyParseText = "";
                }
                if (Integer.parseInt(destroyParseText) == 0) {
                    // The worker is started only after it was fully built. The exit log that
                    // follows may therefore appear before the worker has released anything.
                    thread.start();
                }
                int seed12 = StringDecoder.nextSeed();
                String exitLogClass;
                if (seed12 * 5 % seed12 == 0) {
                    exitLogClass = "";
                } else {
                    exitLogClass = StringDecoder.toString("", 30);
                }
                String exitClass = Integer.parseInt("") == 0 ? StringDecoder.toString(exitLogClass, 95) : exitLogClass;
                int seed13 = StringDecoder.nextSeed();
                DcmLog.exit(exitClass,
                        StringDecoder.toString(seed13 * 3 % seed13 != 0
                        ? StringSlicer.substring(95, "") : emptyText,
                        -92));
                return;
            }
            // Any ret other than OK, CANCEL and OK_ASYNC is a failure. ERROR_NO_RESOURCE always
            // becomes MICROPHONE_RESOURCE_ABNORMALITY. For other codes an error stored earlier in
            // errorInfo takes precedence, and only without one is the engine asked through
            // buildErrorInfo.
            if (ret != Ret.OK && ret != Ret.CANCEL && ret != Ret.OK_ASYNC) {
                if (ret == Ret.ERROR_NO_RESOURCE) {
                    RecognitionState errorState = RecognitionState.ERROR;
                    if (Integer.parseInt("") == 0) {
                        // The mode becomes ERROR before the microphone resource error is built and
                        // sent, so the host sees the error with the controller already in ERROR.
                        setMode(errorState);
                        resourceError = new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null);
                    }
                    notifyError(resourceError, this, true);
                } else {
                    setMode(RecognitionState.ERROR);
                    // errorInfo is filled by ErrorEventHandler2.onError when a server error
                    // arrived outside RECOGNIZING and LISTENING. That error was deferred until
                    // now, so it is reported from here instead of from the callback.
                    ErrorInfoEntity currentError = this.errorInfo;
                    if (currentError != null) {
                        // A stored error is dropped with only a log when teardown has started or
                        // the recognizer is already gone, because the host is about to receive or
                        // has received DESTROY_COMPLETE instead.
                        if (this.isRunning || recognizer == null) {
                            int seedE1 = StringDecoder.nextSeed();
                            String errorLogClass;
                            if (seedE1 * 3 % seedE1 != 0) {
                                errorLogClass = StringDecoder.toString("", 42);
                            } else {
                                errorLogClass = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                errorLogClass = StringDecoder.toString(errorLogClass, 2961);
                            }
                            int seedE2 = StringDecoder.nextSeed();
                            String errorLogMethod;
                            if (seedE2 * 5 % seedE2 == 0) {
                                errorLogMethod = "";
                            } else {
                                errorLogMethod = StringDecoder.toString("",
                                        83);
                            }
                            int stepE1;
                            if (Integer.parseInt("") != 0) {
                                stepE1 = 7;
                            } else {
                                errorLogMethod = StringDecoder.toString(errorLogMethod, -56);
                                stepE1 = 10;
                            }
                            int seedE3;
                            if (stepE1 != 0) {
                                seedE3 = StringDecoder.nextSeed();
                            } else {
                                seedE3 = 1;
                            }
                            String errorLogMessage;
                            if (seedE3 * 2 % seedE3 == 0) {
                                errorLogMessage = "";
                            } else {
                                errorLogMessage = StringDecoder.toString("", 125);
                            }
                            if (Integer.parseInt("") != 0) {
                                errorStep = 9;
                            } else {
                                errorLogMessage = StringDecoder.toString(errorLogMessage, 231);
                            }
                            int seedE4;
                            if (errorStep != 0) {
                                DcmLog.debug(errorLogClass, errorLogMethod, errorLogMessage);
                                seedE4 = StringDecoder.nextSeed();
                            } else {
                                seedE4 = 1;
                            }
                            String errorExitClass;
                            if (seedE4 * 4 % seedE4 != 0) {
                                errorExitClass = StringSlicer.substring(107, "");
                            } else {
                                errorExitClass = "";
                            }
                            int stepE2;
                            if (Integer.parseInt("") != 0) {
                                stepE2 = 14;
                            } else {
                                errorExitClass = StringDecoder.toString(errorExitClass, -115);
                                stepE2 = 6;
                            }
                            if (stepE2 != 0) {
                                lastSeed = StringDecoder.nextSeed();
                            }
                            DcmLog.exit(errorExitClass,
                                    StringDecoder.toString(lastSeed * 3 % lastSeed != 0
                                    ? StringSlicer.substring(86,
                                    "") : emptyText, 4));
                            return;
                        }
                        notifyError(currentError, this, true);
                    } else {
                        BaseRecognizer activeRecognizer = this.activeRecognizer;
                        int seedE5 = StringDecoder.nextSeed();
                        // The engine turns the ret value and module info into an ErrorInfoEntity.
                        // A decoded text is passed as its third argument and null as its fourth.
                        ErrorInfoEntity recognizerError = activeRecognizer.buildErrorInfo(ret, info,
                                StringDecoder.toString(seedE5 * 5 % seedE5 != 0
                                ? StringDecoder.toString("", 46) : "", 61),
                                null);
                        if (recognizerError == null) {
                            // エラー情報が得られない場合は別スレッドでエラーを通知する
                            new Thread() {
                                @Override
                                public void run() {
                                    String parseText = "";
                                    try {
                                        LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
                                        int parsed = Integer.parseInt("");
                                        EventNotifier notifier = null;
                                        int step;
                                        String pendingParseText;
                                        CommonRecognitionModeController errorHandler;
                                        BaseRecognitionModeController baseController;
                                        if (parsed != 0) {
                                            step = 15;
                                            pendingParseText = "";
                                            errorHandler = null;
                                            baseController = null;
                                        } else {
                                            // The shared CommonRecognitionModeController reports
                                            // the raw ret value through the host listener, using a
                                            // decoded message, on this separate thread.
                                            errorHandler = LocalRecognitionModeController2.getErrorHandler(controller);
                                            baseController = LocalRecognitionModeController2.this;
                                            step = 13;
                                            pendingParseText = "";
                                        }
                                        if (step != 0) {
                                            notifier = baseController.listener;
                                        } else {
                                            parseText = pendingParseText;
                                        }
                                        int seed;
                                        int divisor;
                                        int key;
                                        if (Integer.parseInt(parseText) != 0) {
                                            seed = 1;
                                            divisor = 1;
                                            key = 1;
                                        } else {
                                            seed = StringSlicer.substring();
                                            key = 81;
                                            divisor = seed;
                                        }
                                        errorHandler.sendError(notifier, StringSlicer.substring(key,
                                                seed * 5 % divisor == 0 ? ""
                                                : StringSlicer.substring(47,
                                                "")), ret, LocalRecognitionModeController2.this);
                                    } catch (RecognitionParseException ignored) {}
                                }
                            }.start();
                        } else {
                            notifyError(recognizerError, this, true);
                        }
                    }
                }
            } else if (!hasError()) {
                // A successful or cancelled completion with no error flagged moves to STOPPED and
                // sends STOP_COMPLETE. For RecognizerSebastien the payload depends on busy: null
                // when a stop was requested, otherwise a decoded text. Example: RecognizerHTTP2
                // with Ret.OK first delivers its SENTENCE_END result and then STOP_COMPLETE with
                // null.
                setMode(RecognitionState.STOPPED);
                if (this.activeRecognizer instanceof RecognizerSebastien) {
                    if (busy) {
                        this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    } else {
                        EventNotifier notifier = this.listener;
                        int stopSeed;
                        if (Integer.parseInt("") != 0) {
                            stopSeed = 1;
                        } else {
                            stopEvent = EventType.STOP_COMPLETE;
                            stopSeed = StringDecoder.nextSeed();
                        }
                        notifier.notifyEvent(stopEvent,
                                StringDecoder.toString(stopSeed * 3 % stopSeed == 0
                                ? ""
                                : StringSlicer.substring(91,
                                ""), 152));
                    }
                } else {
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                }
            }
            int exitSeed = StringDecoder.nextSeed();
            String finalExitClass;
            if (exitSeed * 2 % exitSeed == 0) {
                finalExitClass = "";
            } else {
                finalExitClass = StringSlicer.substring(18, "");
            }
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitStep = 7;
            } else {
                finalExitClass = StringDecoder.toString(finalExitClass, 2537);
                exitStep = 14;
            }
            if (exitStep != 0) {
                lastSeed = StringDecoder.nextSeed();
            }
            // The exit entry is written on every path that does not return earlier. The teardown
            // path and the dropped-error path write their own exit entries before returning.
            DcmLog.exit(finalExitClass,
                    StringDecoder.toString(lastSeed * 5 % lastSeed == 0 ? ""
                    : StringDecoder.toString("", 65), 2135));
        } catch (RecognitionParseException ignored) {}
    }

    public AudioRecorder recorder;

    /**
     * メタ情報の送信を行う。<br/>
     * RecognizerSebastien 使用時に限り利用可能。
     * @param parameter メタ情報
     * @param listener エラーコールバック
     * @exception IllegalOperationException 不正な操作が行われた場合
     */
    @Override
    public void sendMeta(final SebastienParameterEntity parameter,
                         final WeakErrorListener listener) throws IllegalOperationException {
        // ログ用文字列は難読化されており、実行時に復号する
        int zeroCheck = Integer.parseInt("");
        // The enter and exit tags are decoded from a StringSlicer seed and a key. The flags only
        // choose which key feeds the next decode, and the meta checks below do not depend on them.
        int exitSeed = 1;
        int enterSeed;
        int enterDivisor;
        int enterKey;
        if (zeroCheck != 0) {
            enterSeed = 1;
            enterDivisor = 1;
            enterKey = 1;
        } else {
            enterSeed = StringSlicer.substring();
            enterKey = 2091;
            enterDivisor = enterSeed;
        }
        int exitKey = 5;
        String methodName = StringSlicer.substring(enterKey,
                enterSeed * 5 % enterDivisor != 0 ? StringDecoder.toString("", 77)
                : "");
        int messageKey;
        int messageBranch;
        if (Integer.parseInt("") != 0) {
            messageKey = 1;
            messageBranch = 5;
        } else {
            messageKey = 2451;
            messageBranch = 9;
        }
        int messageSeed;
        if (messageBranch != 0) {
            messageSeed = StringSlicer.substring();
        } else {
            messageSeed = 1;
        }
        DcmLog.enter(methodName,
                StringSlicer.substring(messageKey,
                messageSeed * 5 % messageSeed == 0 ? ""
                : StringDecoder.toString("", 34)));

        // Meta can only go to a RecognizerSebastien. A missing engine or another engine type
        // aborts with ILLEGAL_OPERATION, and a null parameter or null meta aborts with
        // ILLEGAL_PARAMETER. Each of these returns through notifyAbort3 without writing the exit
        // log, and none of them throws.
        if (activeRecognizer == null) {
            notifyAbort3(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null)
                    , this);
            return;
        }

        if (!(activeRecognizer instanceof RecognizerSebastien)) {
            notifyAbort3(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null)
                    , this);
            return;
        }

        // When all checks pass the meta is handed straight to the engine, and the errors raised
        // there go through the engine's own path, not through the listener passed in.
        if (parameter == null || parameter.getMeta() == null) {
            notifyAbort3(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_PARAMETER, null), this);
            return;
        }

        ((RecognizerSebastien) activeRecognizer).sendMeta(parameter.getMeta());

        int exitNameSeed;
        int exitNameDivisor;
        int exitNameKey;
        if (Integer.parseInt("") != 0) {
            exitNameSeed = 1;
            exitNameDivisor = 1;
            exitNameKey = 1;
        } else {
            exitNameSeed = StringSlicer.substring();
            exitNameKey = 116;
            exitNameDivisor = exitNameSeed;
        }
        String exitName = StringSlicer.substring(exitNameKey,
                exitNameSeed * 5 % exitNameDivisor != 0 ? StringSlicer.substring(121, "")
                : "");
        int exitBranch;
        if (Integer.parseInt("") != 0) {
            exitBranch = 4;
            exitKey = 1;
        } else {
            exitBranch = 12;
        }
        if (exitBranch != 0) {
            exitSeed = StringSlicer.substring();
        }
        DcmLog.exit(exitName,
                StringSlicer.substring(exitKey,
                exitSeed * 2 % exitSeed == 0 ? ""
                : StringSlicer.substring(91, "")));
        return;
    }

    /**
     * エコーキャンセラーの開始を行う。<br/>
     * @param melody 未使用
     * @param listener 未使用
     * @return -103（例外発生時は 0）
     */
    @Override
    public int startEchoCanceller(final MelodyFileParameterEntity melody,
                                  final WeakErrorListener listener) {
        // No recorder or recognizer is touched. The method writes an enter entry, a unit-test
        // entry and an exit entry, then returns the fixed code. The code declared for the parse
        // exception thrown while composing log text is returned instead when that exception
        // occurs.
        try {
            // ログ用文字列は難読化されており、実行時に復号する
            int enterNameSeed = StringDecoder.seed();
            String methodName;
            if (enterNameSeed * 4 % enterNameSeed != 0) {
                methodName = StringDecoder.toString("", 124);
            } else {
                methodName = "";
            }
            int zeroCheck = Integer.parseInt("");
            int exitBranch = 9;
            int enterBranch;
            if (zeroCheck != 0) {
                enterBranch = 9;
            } else {
                methodName = StringDecoder.toString(methodName, 1209);
                enterBranch = 10;
            }
            int exitSeed = 1;
            int messageSeed;
            if (enterBranch != 0) {
                messageSeed = StringDecoder.seed();
            } else {
                messageSeed = 1;
            }
            int labelBranch = 4;
            String message;
            if (messageSeed * 4 % messageSeed == 0) {
                message = "";
            } else {
                message = StringSlicer.substring(76, "");
            }
            int logBranch;
            if (Integer.parseInt("") != 0) {
                logBranch = 4;
            } else {
                message = StringDecoder.toString(message, 837);
                logBranch = 9;
            }
            int testNameSeed;
            if (logBranch != 0) {
                DcmLog.enter(methodName, message);
                testNameSeed = StringDecoder.seed();
            } else {
                testNameSeed = 1;
            }
            String testName;
            if (testNameSeed * 2 % testNameSeed != 0) {
                testName = StringSlicer.substring(81, "");
            } else {
                testName = "";
            }
            int testBranch;
            if (Integer.parseInt("") != 0) {
                testBranch = 13;
            } else {
                testName = StringDecoder.toString(testName, 3);
                testBranch = 7;
            }
            int labelSeed;
            if (testBranch != 0) {
                labelSeed = StringDecoder.seed();
            } else {
                labelSeed = 1;
            }
            String testLabel;
            if (labelSeed * 4 % labelSeed != 0) {
                testLabel = StringDecoder.toString("", 68);
            } else {
                testLabel = "";
            }
            if (Integer.parseInt("") == 0) {
                testLabel = StringDecoder.toString(testLabel, 235);
                labelBranch = 6;
            }
            int valueSeed;
            if (labelBranch != 0) {
                valueSeed = StringDecoder.seed();
            } else {
                valueSeed = 1;
            }
            int valueCheck = valueSeed * 3 % valueSeed;
            int valueBranch = 8;
            String testValue;
            if (valueCheck == 0) {
                testValue = "";
            } else {
                testValue = StringSlicer.substring(8, "");
            }
            if (Integer.parseInt("") == 0) {
                testValue = StringDecoder.toString(testValue, 187);
                valueBranch = 5;
            }
            int exitNameSeed;
            if (valueBranch != 0) {
                // The unit-test entry carries three decoded texts: a name, a label and a value.
                DcmLog.unitTest(testName, testLabel, testValue);
                exitNameSeed = StringDecoder.seed();
            } else {
                exitNameSeed = 1;
            }
            String exitName;
            if (exitNameSeed * 2 % exitNameSeed == 0) {
                exitName = "";
            } else {
                exitName = StringSlicer.substring(72, "");
            }
            if (Integer.parseInt("") != 0) {
                exitBranch = 5;
            } else {
                exitName = StringDecoder.toString(exitName, 5);
            }
            if (exitBranch != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitName,
                    StringDecoder.toString(exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.toString("", 94) : "", 58));
            return -103;
        } catch (VoiceRecognitionModeControllerParseException e) {
            return 0;
        }
    }

    public void startOfSpeechDetected(final long timestamp) {
        // Recognizer callback for the detected start of speech. It only logs the timestamp and the
        // recognizer state. Mode changes and NOTIFY_START_SPEECH come from recognitionAutoStarted
        // or the server notices, not from here.
        try {
            // ログ用文字列は難読化されており、実行時に復号する
            int enterNameSeed = StringDecoder.seed();
            String methodName;
            if (enterNameSeed * 3 % enterNameSeed != 0) {
                methodName = StringSlicer.substring(71, "");
            } else {
                methodName = "";
            }
            int zeroCheck = Integer.parseInt("");
            int exitBranch = 4;
            int exitFactor = 5;
            int enterBranch;
            if (zeroCheck != 0) {
                enterBranch = 9;
            } else {
                methodName = StringDecoder.toString(methodName, 5);
                enterBranch = 4;
            }
            int exitSeed = 1;
            int messageSeed;
            int messageDivisor;
            int messageFactor;
            if (enterBranch != 0) {
                messageSeed = StringDecoder.seed();
                messageDivisor = messageSeed;
                messageFactor = 5;
            } else {
                messageSeed = 1;
                messageDivisor = 1;
                messageFactor = 1;
            }
            String message;
            if (messageSeed * messageFactor % messageDivisor != 0) {
                message = StringDecoder.toString("", 53);
            } else {
                message = "";
            }
            DcmLog.enter(methodName, Integer.parseInt("") == 0 ? StringDecoder.toString(message, 14) : message);
            int debugNameSeed = StringDecoder.seed();
            String debugName;
            if (debugNameSeed * 5 % debugNameSeed == 0) {
                debugName = "";
            } else {
                debugName = StringSlicer.substring(123, "");
            }
            int debugZeroCheck = Integer.parseInt("");
            int builderBranch = 12;
            int recognizerBranch = 6;
            int labelBranch;
            if (debugZeroCheck != 0) {
                labelBranch = 13;
            } else {
                debugName = StringDecoder.toString(debugName, 6);
                labelBranch = 12;
            }
            int labelSeed;
            if (labelBranch != 0) {
                labelSeed = StringDecoder.seed();
            } else {
                labelSeed = 1;
            }
            String debugLabel;
            if (labelSeed * 2 % labelSeed == 0) {
                debugLabel = "";
            } else {
                debugLabel = StringSlicer.substring(46, "");
            }
            int labelZeroCheck = Integer.parseInt("");
            String recognizerCheck = "";
            String builderCheck;
            if (labelZeroCheck != 0) {
                builderCheck = "";
            } else {
                debugLabel = StringDecoder.toString(debugLabel, 6);
                builderBranch = 6;
                builderCheck = "";
            }
            SpeechRecognizer currentRecognizer = null;
            StringBuilder builder;
            if (builderBranch != 0) {
                builder = new StringBuilder();
                builderCheck = "";
            } else {
                builder = null;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderCheck) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = StringDecoder.seed();
                prefixFactor = 5;
                prefixDivisor = prefixSeed;
            }
            String prefix;
            if (prefixSeed * prefixFactor % prefixDivisor == 0) {
                prefix = "";
            } else {
                prefix = StringDecoder.toString("", 35);
            }
            int appendBranch;
            String appendCheck;
            if (Integer.parseInt("") != 0) {
                appendBranch = 15;
                appendCheck = "";
            } else {
                prefix = StringDecoder.toString(prefix, 3);
                appendBranch = 7;
                appendCheck = "";
            }
            if (appendBranch != 0) {
                builder.append(prefix);
                // The timestamp is appended as a raw long after the decoded prefix.
                builder.append(timestamp);
                appendCheck = "";
            }
            int stateNameSeed;
            if (Integer.parseInt(appendCheck) != 0) {
                stateNameSeed = 1;
            } else {
                DcmLog.debug(debugName, debugLabel, builder.toString());
                stateNameSeed = StringDecoder.seed();
            }
            String stateName;
            if (stateNameSeed * 4 % stateNameSeed != 0) {
                stateName = StringSlicer.substring(35, "");
            } else {
                stateName = "";
            }
            if (Integer.parseInt("") != 0) {
                recognizerCheck = "";
                recognizerBranch = 5;
            } else {
                stateName = StringDecoder.toString(stateName, 625);
            }
            if (recognizerBranch != 0) {
                currentRecognizer = recognizer;
                recognizerCheck = "";
            }
            int exitNameSeed;
            if (Integer.parseInt(recognizerCheck) != 0) {
                exitNameSeed = 1;
            } else {
                // Logs the recognizer state through the shared helper, which also handles a null
                // recognizer.
                logRecognizerState(stateName, currentRecognizer);
                exitNameSeed = StringDecoder.seed();
            }
            String exitName;
            if (exitNameSeed * 4 % exitNameSeed == 0) {
                exitName = "";
            } else {
                exitName = StringSlicer.substring(52, "");
            }
            if (Integer.parseInt("") == 0) {
                exitName = StringDecoder.toString(exitName, 30);
                exitBranch = 3;
            }
            int exitDivisor;
            if (exitBranch != 0) {
                exitSeed = StringDecoder.seed();
                exitDivisor = exitSeed;
            } else {
                exitDivisor = 1;
                exitFactor = 1;
            }
            DcmLog.exit(exitName,
                    StringDecoder.toString(exitSeed * exitFactor % exitDivisor != 0
                    ? StringSlicer.substring(91, "")
                    : "", 95));
        } catch (VoiceRecognitionModeControllerParseException e) {}
    }


	/**
	 * The Constant DEFAULT_VALUE2.
	 * 初期値２
	 */
	public static final int DEFAULT_VALUE2 = 0;

	/**
	 * Checks run in order: recognizer present and READY; sebastienParam absent for RecognizerHTTP2
	 * and present for RecognizerSebastien; roaming allowed; and for RecognizerHTTP2 with
	 * certificate validation, a valid OCSP answer for the backend host and port. Illegal states
	 * throw. Roaming and certificate failures go through notifyAbort3 and return. After connecting
	 * the engine it prepares server voice-detection timers, releases the stop flag and starts
	 * recording on a worker.
	 */
	@Override
	public void startRecognition(ModelBaseEntity modelEntt, RoamingParameterEntity roamingParam,
			SebastienParameterEntity sebastienParam, boolean echoCancellerParam, WeakErrorListener errorListener) throws
			IllegalOperationException, IllegalParameterException {

		DcmLog.enter(StringDecoder.decode("", 3), StringDecoder.decode("", 5));

		DcmLog.debug(StringDecoder.decode("", 529), StringDecoder.decode("", 3),
				new StringBuilder().append(StringDecoder.decode("", 9))
						.append(this.state)
						.append(StringDecoder.decode("", 133))
						.append(echoCancellerParam ? StringDecoder.decode("", 2107) : StringDecoder.decode("", 76))
						.append(StringDecoder.decode("", -27))
						.toString());

		SpeechRecognizer recognizerRef = this.recognizer;
		// Without a recognizer, for example after stopRecognizing cleared it, starting is an
		// illegal operation and throws immediately.
		if (recognizerRef == null) {

			DcmLog.debug(StringDecoder.decode("", -12), StringDecoder.decode("", 75), StringDecoder.decode("", 49));
			throw new IllegalOperationException();

		}

		SpeechRecognizer.State recognizerStateRef = recognizerRef.getState();

		DcmLog.debug(StringDecoder.decode("", 351), StringDecoder.decode("", 3),
				new StringBuilder().append(StringDecoder.decode("", 1023)).append(recognizerStateRef).toString());

		// Only a READY recognizer can start. Example: a recognizer still LISTENING from an earlier
		// session throws IllegalOperationException, and the host must stop it first.
		if (recognizerStateRef != SpeechRecognizer.State.READY) {

			throw new IllegalOperationException();

		}

		BaseRecognizer activeRecognizerRef = this.activeRecognizer;
		// A RecognizerHTTP2 session must not be given websocket parameters, and a
		// RecognizerSebastien session requires them. Other engine types pass this check and are
		// rejected later with ILLEGAL_OPERATION.
		if (activeRecognizerRef instanceof RecognizerHTTP2) {

			if (sebastienParam != null) {

				throw new IllegalOperationException();

			}

		} else if (activeRecognizerRef instanceof RecognizerSebastien) {

			if (sebastienParam == null) {

				throw new IllegalParameterException();

			}

		}

		// Clears the base error flag before anything can fail, so hasError in recognizeCompleted
		// reflects only this session.
		setErrorOccurred(false);

		// Resets the first-utterance bookkeeping kept by the base class for this recognizer before
		// the new session begins.
		initializeIsFirstUtteranceData(recognizerRef);

		// Roaming is checked before any network connection. A refused roaming state aborts with
		// NO_LICENSED_INTERNATIONAL_ROAMING and returns, without connecting the engine or starting
		// the recorder.
		if (!Util.isRoaming(getContext(), roamingParam)) {

			DcmLog.unitTest(StringDecoder.decode("", 6), StringDecoder.decode("", 333), StringDecoder.decode("", 39));
			DcmLog.debug(StringDecoder.decode("", 78), StringDecoder.decode("", 80), StringDecoder.decode("", 40));
			notifyAbort3(new ErrorInfoEntity(ErrorType.NO_LICENSED_INTERNATIONAL_ROAMING, null), this);

			return;

		}

		DcmLog.debug(StringDecoder.decode("", 88), StringDecoder.decode("", 115), StringDecoder.decode("", 82));

		if (activeRecognizer instanceof RecognizerHTTP2) {

			CommunicationParameterEntity communicationParameterRef = this.communicationParameter;

			// Only when the communication parameters ask for certificate validation is the OCSP
			// check done, using the backend type as host name and the backend port, with the
			// context from getContext.
			if (communicationParameterRef.isValidateCert()) {

				DcmLog.debug(
						StringDecoder.decode("", 5),
						StringDecoder.decode("", 78),
						StringDecoder.decode("", 665));
				DcmLog.unitTest(StringDecoder.decode("", -4), StringDecoder.decode("", 2583),
						StringDecoder.decode("", 130));
				DcmLog.unitTest(StringDecoder.decode("", 36), StringDecoder.decode("", 4), StringDecoder.decode("", 3));
				String hostName = communicationParameterRef.getBackendType();
				int port = communicationParameterRef.getBackendPort();
				boolean isValidOcsp = Util.verifyOcspServer(hostName, port, getContext());
				DcmLog.unitTest(StringDecoder.decode("", 177), StringDecoder.decode("", 17),
						StringDecoder.decode("", 179));
				// A failed OCSP check aborts with ILLEGAL_CERTIFICATE and returns before
				// connectSession, so no session is opened to an unverified backend.
				if (!isValidOcsp) {
					DcmLog.unitTest(StringDecoder.decode("", 3), StringDecoder.decode("", 4),
							StringDecoder.decode("", -64));
					DcmLog.debug(StringDecoder.decode("", 1435), StringDecoder.decode("", 6),
							StringDecoder.decode("", 4));
					ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_CERTIFICATE, null);
					notifyAbort3(errorInfo, this);

					DcmLog.exit(StringDecoder.decode("", 4), StringDecoder.decode("", 357));
					return;
				}

			}

			DcmLog.debug(StringDecoder.decode("", 6), StringDecoder.decode("", 140), StringDecoder.decode("", 2597));
		}

		// Connects the engine session before recording starts. For RecognizerSebastien the
		// parameters are stored first, because ConnectComplete reads their meta when the
		// connection is reported.
		if (activeRecognizer instanceof RecognizerHTTP2) {

			((RecognizerHTTP2) activeRecognizer).connectSession();
		} else if (activeRecognizer instanceof RecognizerSebastien) {

			this.sebastienParameter = sebastienParam;
			((RecognizerSebastien) activeRecognizer).connectSession(sebastienParam);
		} else {

			// Reached only when the engine is neither known type. The start is aborted with
			// ILLEGAL_OPERATION and no recording begins.
			ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
			notifyAbort3(errorInfo, this);

			DcmLog.exit(StringDecoder.decode("", 429), StringDecoder.decode("", 1037));
			return;

		}

		CommunicationParameterEntity communicationParameterRef = this.communicationParameter;
		RecognitionParameterEntity recognitionParameterRef = this.recognitionParameter;

		// In server voice-detection mode a main-looper Handler is created for the utterance-start
		// timeout that recordStarted posts, recognitionStarted is cleared so the next server start
		// notice is reported, and the mode is set to WAITING_TIMEOUT.
		if (Util.shouldUseServerVad(recognitionParameterRef, communicationParameterRef)) {

			DcmLog.unitTest(StringDecoder.decode("", 1849), StringDecoder.decode("", 1537), StringDecoder.decode("", 5));
			this.handler = new Handler(Looper.getMainLooper());
			this.recognitionStarted = false;
			setMode(RecognitionState.WAITING_TIMEOUT);
		}

		// Clears stopRequested, so the first timeout or stop event of this new session can again
		// claim the single notice through tryAcquireStop.
		releaseStop();

		// The mode becomes WAITING_CONNECTION before the worker starts. Callbacks that arrive
		// during recording start therefore see it as the current mode.
		setMode(RecognitionState.WAITING_CONNECTION);

		// Recording starts off the caller's thread. Any failure there is reported through
		// notifyAbort3 instead of being thrown to the caller, who has already returned.
		Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {

				// setReady writes false into busy, so a later STOP_COMPLETE for
				// RecognizerSebastien carries the decoded text unless a stop is requested during
				// this session.
				setReady(LocalRecognitionModeController2.this, false);

				// The do/while(false) block lets break skip the release step. Example: no echo
				// cancelling, echo-canceller recorder and RecognizerSebastien engine enables the
				// suppressor and breaks. Any other combination falls through to
				// releaseNoiseSuppressor, which applies only to the echo-canceller recorder.
				try {

					// Enable the noise suppressor only for Sebastien without echo cancelling, otherwise release it
					do {

						if (!echoCancellerParam) {

							AudioRecorder audioRecorderRef = audioRecorder;
							if (audioRecorderRef != null) {

								if (audioRecorderRef instanceof AudioRecorderEchoCanceller) {

									BaseRecognizer activeRecognizerRef = activeRecognizer;
									if (activeRecognizerRef != null) {

										if (activeRecognizerRef instanceof RecognizerSebastien) {

											((AudioRecorderEchoCanceller) audioRecorderRef).setEnableNoiseSuppressor();
											break;

										}

									}

								}

							}

						}

						AudioRecorder audioRecorderRef = audioRecorder;
						if (audioRecorderRef != null) {

							if (audioRecorderRef instanceof AudioRecorderEchoCanceller) {

								((AudioRecorderEchoCanceller) audioRecorderRef).releaseNoiseSuppressor();

							}
						}
					} while (false);

					// The recognizer is read again on the worker, because a stop may have cleared
					// the field between the caller's checks and this thread running. In that case
					// the start aborts with ILLEGAL_OPERATION.
					SpeechRecognizer recognizerRef = recognizer;
					if (recognizerRef != null) {

						// Begins recording with the same number as SAMPLE_RATE. The recorder then
						// reports recordStarted on its own callback.
						recognizerRef.start(16000);

					} else {

						ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
						notifyAbort3(errorInfo, LocalRecognitionModeController2.this);

					}

				} catch (InvalidParameterException inpex) {

					// A parameter failure sets the mode to CANCELLED_ERROR and aborts with
					// ILLEGAL_PARAMETER. A state failure below does the same with
					// ILLEGAL_OPERATION.
					attachListener(LocalRecognitionModeController2.this,
							RecognitionState.CANCELLED_ERROR);
					ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_PARAMETER, null);
					notifyAbort3(errorInfo, LocalRecognitionModeController2.this);

				} catch (InvalidStateException instex) {

					attachListener(LocalRecognitionModeController2.this,
							RecognitionState.CANCELLED_ERROR);
					ErrorInfoEntity errorInfo = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
					notifyAbort3(errorInfo, LocalRecognitionModeController2.this);

				}

			}

		});

		// The worker runs after this returns, so the exit entry can precede recordStarted or any
		// abort raised by the worker.
		thread.start();

		DcmLog.exit(StringDecoder.decode("", 6), StringDecoder.decode("", 65));

	}

    /**
     * Synchronous stopRecognizing without a completion callback. Since it is synchronized on the
     * controller, it waits for a running cleanup task or stopRecognizing to finish, and parse
     * exceptions are swallowed.
     */
    private synchronized void stopRecognitionQuietly() {
        try {
            this.stopRecognizing(true, null);
        } catch (
                VoiceRecognitionModeController$ParseException ignored) {
        }
    }

    // Stops the recognizer according to its current state; log texts are decoded at run time.
    @Override
    public void stopRecognition(WeakErrorListener tryAgainEventListener) {
        // Stops according to recognizer state and mode. No recognizer and no engine gives
        // STOP_COMPLETE. A recognizer in IDLE, NONE, READY or null state with no engine gives
        // STOP_COMPLETE. A RecognizerSebastien engine is asked to stop and busy is set. FINISHED
        // mode gives STOP_COMPLETE. Otherwise the switch at the end decides.
        try {
            int enterCheck = Integer.parseInt("");
            int lastSeed = 1;
            int enterSeed;
            int enterDivisor;
            int enterKey;
            if (enterCheck != 0) {
                enterSeed = 1;
                enterDivisor = 1;
                enterKey = 1;
            } else {
                enterSeed = StringSlicer.substring();
                enterKey = -35;
                enterDivisor = enterSeed;
            }
            String enterTag = StringSlicer.substring(enterKey,
                    enterSeed * 2 % enterDivisor == 0 ? ""
                    : StringSlicer.substring(91, ""));
            int enterMethodKey;
            int enterMethodStep;
            if (Integer.parseInt("") != 0) {
                enterMethodKey = 1;
                enterMethodStep = 13;
            } else {
                enterMethodKey = 55;
                enterMethodStep = 8;
            }
            int enterMethodSeed;
            if (enterMethodStep != 0) {
                enterMethodSeed = StringSlicer.substring();
            } else {
                enterMethodSeed = 1;
            }
            String enterMethod = StringSlicer.substring(enterMethodKey,
                    enterMethodSeed * 5 % enterMethodSeed != 0 ? StringDecoder.toString("", 2)
                    : "");
            int tagKeyBase;
            int tagKeyOffset;
            int tagStep;
            if (Integer.parseInt("") != 0) {
                tagKeyBase = 0;
                tagKeyOffset = 0;
                tagStep = 13;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                tagKeyBase = -28;
                tagKeyOffset = -48;
                tagStep = 7;
            }
            int tagKey;
            int tagSeed;
            if (tagStep != 0) {
                tagKey = tagKeyBase - tagKeyOffset;
                tagSeed = StringSlicer.substring();
            } else {
                tagKey = 1;
                tagSeed = 1;
            }
            String logTag = StringSlicer.substring(tagKey,
                    tagSeed * 2 % tagSeed != 0
                    ? StringSlicer.substring(122, "")
                    : "");
            int methodKey;
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodKey = 1;
                methodStep = 5;
            } else {
                methodKey = 95;
                methodStep = 14;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String logMethod = StringSlicer.substring(methodKey,
                    methodSeed * 5 % methodSeed != 0 ? StringSlicer.substring(113, "")
                    : "");
            int builderCheck = Integer.parseInt("");
            int missingStep = 10;
            String exitCheckText = "";
            int exitMultiplier = 3;
            String builderCheckText;
            StringBuilder builder;
            int builderStep;
            if (builderCheck != 0) {
                builderCheckText = "";
                builder = null;
                builderStep = 10;
            } else {
                builder = new StringBuilder();
                builderCheckText = "";
                builderStep = 3;
            }
            int stateLabelSeed;
            int stateLabelDivisor;
            int stateLabelMultiplier;
            if (Integer.parseInt(builderStep != 0 ? "" : builderCheckText) != 0) {
                stateLabelSeed = 1;
                stateLabelDivisor = 1;
                stateLabelMultiplier = 1;
            } else {
                stateLabelSeed = StringSlicer.substring();
                stateLabelMultiplier = 5;
                stateLabelDivisor = stateLabelSeed;
            }
            String stateLabel = StringSlicer.substring(425,
                    stateLabelSeed * stateLabelMultiplier % stateLabelDivisor == 0 ? ""
                    : StringSlicer.substring(36, ""));
            int appendCheck = Integer.parseInt("");
            int missingMessageStep = 6;
            String appendCheckText;
            RecognitionState currentState;
            int appendStep;
            if (appendCheck != 0) {
                appendCheckText = "";
                currentState = null;
                appendStep = 11;
            } else {
                builder.append(stateLabel);
                currentState = this.state;
                appendCheckText = "";
                appendStep = 6;
            }
            if (appendStep != 0) {
                // Logs the controller state before any of the checks below change it.
                DcmLog.debug(logTag, logMethod, builder.append(currentState).toString());
                appendCheckText = "";
            }
            SpeechRecognizer currentRecognizer;
            if (Integer.parseInt(appendCheckText) != 0) {
                currentRecognizer = null;
            } else {
                // A local copy of the recognizer is used for the checks below, so the field can be
                // cleared by another thread without affecting this call.
                currentRecognizer = recognizer;
            }
            BaseRecognizer activeRecognizer = this.activeRecognizer;
            int finalExitStep = 4;
            if (currentRecognizer == null) {
                int missingTagKey;
                int missingTagSeed;
                if (Integer.parseInt("") != 0) {
                    missingTagKey = 1;
                    missingTagSeed = 1;
                } else {
                    missingTagSeed = StringSlicer.substring();
                    missingTagKey = 2;
                }
                String missingTag = StringSlicer.substring(missingTagKey,
                        missingTagSeed * 4 % missingTagSeed != 0 ? StringSlicer.substring(81, "")
                        : "");
                int missingMethodKey;
                if (Integer.parseInt("") != 0) {
                    missingMethodKey = 1;
                } else {
                    missingMethodKey = 1519;
                    missingStep = 9;
                }
                int missingMethodSeed;
                if (missingStep != 0) {
                    missingMethodSeed = StringSlicer.substring();
                } else {
                    missingMethodSeed = 1;
                }
                String missingMethod = StringSlicer.substring(missingMethodKey,
                        missingMethodSeed * 5 % missingMethodSeed == 0 ? ""
                        : StringDecoder.toString("", 117));
                int missingMessageKey;
                if (Integer.parseInt("") != 0) {
                    missingMessageKey = 1;
                    missingMessageStep = 11;
                } else {
                    missingMessageKey = 65;
                }
                int missingMessageSeed;
                if (missingMessageStep != 0) {
                    missingMessageSeed = StringSlicer.substring();
                } else {
                    missingMessageSeed = 1;
                }
                DcmLog.debug(missingTag, missingMethod,
                        StringSlicer.substring(missingMessageKey,
                        missingMessageSeed * 4 % missingMessageSeed != 0
                        ? StringSlicer.substring(122, "")
                        : ""));
                // With neither a recognizer nor an engine there is nothing to stop, and the host
                // is told at once.
                if (activeRecognizer == null) {
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    return;
                }
            }
            SpeechRecognizer.State recognizerState = currentRecognizer.getState();
            int stateStep;
            int stateKeyFactor;
            int stateKeyMultiplier;
            if (Integer.parseInt("") != 0) {
                recognizerState = null;
                stateStep = 8;
                stateKeyFactor = 0;
                stateKeyMultiplier = 0;
            } else {
                stateKeyFactor = 33;
                stateKeyMultiplier = 15;
                stateStep = 13;
            }
            int stateTagSeed;
            int stateTagKey;
            int stateTagDivisor;
            if (stateStep != 0) {
                stateTagSeed = StringSlicer.substring();
                stateTagKey = stateKeyFactor * stateKeyMultiplier;
                stateTagDivisor = stateTagSeed;
            } else {
                stateTagSeed = 1;
                stateTagDivisor = 1;
                stateTagKey = 1;
            }
            String stateTag = StringSlicer.substring(stateTagKey,
                    stateTagSeed * 4 % stateTagDivisor == 0 ? ""
                    : StringDecoder.toString("", 56));
            int stateMethodKey;
            int stateMethodStep;
            if (Integer.parseInt("") != 0) {
                stateMethodKey = 1;
                stateMethodStep = 4;
            } else {
                stateMethodKey = -3;
                stateMethodStep = 9;
            }
            int stateMethodSeed;
            int stateMethodDivisor;
            int stateMethodMultiplier;
            if (stateMethodStep != 0) {
                stateMethodSeed = StringSlicer.substring();
                stateMethodDivisor = stateMethodSeed;
                stateMethodMultiplier = 3;
            } else {
                stateMethodSeed = 1;
                stateMethodDivisor = 1;
                stateMethodMultiplier = 1;
            }
            String stateMethod = StringSlicer.substring(stateMethodKey,
                    stateMethodSeed * stateMethodMultiplier % stateMethodDivisor == 0 ? ""
                    : StringDecoder.toString("", 15));
            String stateBuilderText;
            StringBuilder stateBuilder;
            int stateBuilderStep;
            if (Integer.parseInt("") != 0) {
                stateBuilderText = "";
                stateBuilder = null;
                stateBuilderStep = 11;
            } else {
                stateBuilder = new StringBuilder();
                stateBuilderText = "";
                stateBuilderStep = 13;
            }
            int stateMessageKey;
            int stateMessageSeed;
            if (Integer.parseInt(stateBuilderStep != 0 ? "" : stateBuilderText) != 0) {
                stateMessageKey = 1;
                stateMessageSeed = 1;
            } else {
                stateMessageSeed = StringSlicer.substring();
                stateMessageKey = 50;
            }
            DcmLog.debug(stateTag, stateMethod,
                    stateBuilder.append(StringSlicer.substring(stateMessageKey,
                    stateMessageSeed * 3 % stateMessageSeed != 0 ? StringSlicer.substring(101, "") : ""))
                    .append(recognizerState)
                    .toString());
            // A recognizer that is not running while no engine is attached completes the stop
            // immediately with STOP_COMPLETE.
            if ( (recognizerState == SpeechRecognizer.State.IDLE ||
                    recognizerState == SpeechRecognizer.State.NONE ||
                    recognizerState == SpeechRecognizer.State.READY ||
                    recognizerState == null) &&
                    (activeRecognizer == null) ) {
                this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                return;
            }
            // The websocket engine is stopped before the mode is checked, and busy is set so
            // recognizeCompleted sends STOP_COMPLETE without a payload.
            if (activeRecognizer != null && activeRecognizer instanceof RecognizerSebastien) {
                this.busy = true;
                ((RecognizerSebastien) activeRecognizer).stopSebastien();
            }

            RecognitionState currentMode = this.state;
            RecognitionState finishedMode = RecognitionState.FINISHED;
            String emptyText = "";
            int exitMethodKey = 51;
            // In FINISHED mode the result is already final, so STOP_COMPLETE is sent without
            // touching the recognizer and the method returns after its exit entry.
            if (currentMode == finishedMode) {
                int notifyStep;
                if (Integer.parseInt("") != 0) {
                    exitCheckText = "";
                    notifyStep = 9;
                } else {
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    notifyStep = 8;
                }
                int exitTagSeed;
                int exitTagDivisor;
                int exitTagMultiplier;
                if (Integer.parseInt(notifyStep != 0 ? "" : exitCheckText) != 0) {
                    exitTagSeed = 1;
                    exitTagDivisor = 1;
                    exitTagMultiplier = 1;
                } else {
                    exitTagSeed = StringSlicer.substring();
                    exitTagDivisor = exitTagSeed;
                    exitTagMultiplier = 4;
                }
                String exitTag = StringSlicer.substring(133,
                        exitTagSeed * exitTagMultiplier % exitTagDivisor == 0 ? ""
                        : StringDecoder.toString("", 101));
                int exitStep;
                if (Integer.parseInt("") != 0) {
                    exitMethodKey = 1;
                    exitStep = 8;
                } else {
                    exitStep = 4;
                }
                int exitDivisor;
                if (exitStep != 0) {
                    lastSeed = StringSlicer.substring();
                    exitDivisor = lastSeed;
                } else {
                    exitDivisor = 1;
                    exitMultiplier = 1;
                }
                DcmLog.exit(exitTag,
                        StringSlicer.substring(exitMethodKey,
                        lastSeed * exitMultiplier % exitDivisor != 0 ? StringDecoder.toString("", 29) : emptyText));
                return;
            }
            // IDLE, NONE and READY mean the recognizer is not running, so STOP_COMPLETE goes out
            // now. CANCEL means a cancellation is already running and its completion follows
            // later. Any active state sets STOPPING and runs CancelTask on a new thread.
            switch (recognizerState) {
                case IDLE:
                case NONE:
                case READY:
                    this.listener.notifyEvent(EventType.STOP_COMPLETE, null);
                    break;
                case CANCEL:
                    break;
                default:
                    this.setMode(RecognitionState.STOPPING);
                    Thread cancelThread = new Thread(new CancelTask(this));
                    cancelThread.start();
                    break;
            }
            int finalSeed;
            int finalKey;
            if (Integer.parseInt("") != 0) {
                finalSeed = 1;
                finalKey = 1;
            } else {
                finalSeed = StringSlicer.substring();
                finalKey = 741;
            }
            String finalTag = StringSlicer.substring(finalKey,
                    finalSeed * 3 % finalSeed != 0
                    ? StringDecoder.toString("", 61)
                    : "");
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                finalExitStep = 7;
            }
            if (finalExitStep != 0) {
                lastSeed = StringSlicer.substring();
            }
            DcmLog.exit(finalTag,
                    StringSlicer.substring(exitMethodKey,
                    lastSeed * 5 % lastSeed != 0 ? StringSlicer.substring(42, "")
                    : emptyText));
        } catch (VoiceRecognitionModeController$ParseException ignored) {
        }
    }

    /**
     * Static accessor used by the anonymous runnables and inner classes to read recognizer from
     * outside an instance method.
     */
    public static SpeechRecognizer getRecognizer(LocalRecognitionModeController2 r) {
        return r.recognizer;
    }

    /**
     * Static route to handleResult, which sends a PROGRESS NOTIFY_RECOGNIZED_DATA event when no
     * teardown is running.
     */
    public static void notifyRecognitionResult(LocalRecognitionModeController2 v, RecognizerResultDefault recognizerResult) {
        try {
            v.handleResult(recognizerResult);
        } catch (VoiceRecognitionModeController$ParseException ignored) {
        }
    }

    // Returns true only for the first caller until releaseStop() is called.
    public final boolean tryAcquireStop() {
        synchronized (lock) {
            // Reading and setting the flag happen under one lock. Of two threads calling at once,
            // only one sees false before it is set to true, and both leave it true.
            boolean wasAccepted = !stopRequested;
            stopRequested = true;
            return wasAccepted;
        }
    }

    public final void releaseStop() {
        synchronized (lock) {
            // Cleared under the same lock, so a claim racing with a new start sees either the old
            // or the new value, never a mix.
            stopRequested = false;
            return;
        }
    }

    /**
     * Stops or cancels recording while the recognizer is in START or LISTENING; any other state
     * throws. In server voice-detection mode the mode decides: STANDBY and SEBASTIEN_RECOGNIZING
     * cancel, HEAR_START1 stops, other modes throw. Otherwise a START recognizer or STANDBY mode
     * cancels and the rest stops. A state failure during either path sets ERROR and aborts with
     * ILLEGAL_OPERATION.
     */
    @Override
    public void stopMelody(BaseRecognitionModeController.WeakErrorListener listener) throws IllegalOperationException {
        int enterFlag = Integer.parseInt("");
        int exitKey = 1;
        int enterKey;
        int enterOffset;
        if (enterFlag != 0) {
            enterKey = 1;
            enterOffset = 1;
        } else {
            enterKey = StringSlicer.substring();
            enterOffset = 45;
        }
        String enterTag = StringSlicer.substring(enterOffset,
                enterKey * 5 % enterKey == 0 ? ""
                : StringSlicer.substring(76, ""));
        int enterNameOffset;
        int enterNameStep;
        if (Integer.parseInt("") != 0) {
            enterNameOffset = 1;
            enterNameStep = 10;
        } else {
            enterNameOffset = 3233;
            enterNameStep = 15;
        }
        int enterNameKey;
        if (enterNameStep != 0) {
            enterNameKey = StringSlicer.substring();
        } else {
            enterNameKey = 1;
        }
        int warnStep = 3;
        DcmLog.enter(enterTag,
                StringSlicer.substring(enterNameOffset,
                enterNameKey * 3 % enterNameKey == 0 ? ""
                : StringSlicer.substring(80, "")));
        SpeechRecognizer currentRecognizer = recognizer;
        // Without a recognizer there is nothing to stop, and it is an illegal operation, thrown
        // before any logging of state.
        if (currentRecognizer == null) {
            throw new IllegalOperationException();
        }
        SpeechRecognizer.State speechRecognizerState = currentRecognizer.getState();
        int debugBase;
        int debugShift;
        int debugStep;
        if (Integer.parseInt("") != 0) {
            debugBase = 0;
            debugShift = 0;
            speechRecognizerState = null;
            debugStep = 7;
        } else {
            debugShift = -11;
            debugBase = 52;
            debugStep = 14;
        }
        int debugOffset;
        int debugKey;
        if (debugStep != 0) {
            debugOffset = debugBase - debugShift;
            debugKey = StringSlicer.substring();
        } else {
            debugOffset = 1;
            debugKey = 1;
        }
        String debugTag = StringSlicer.substring(debugOffset,
                debugKey * 4 % debugKey == 0 ? ""
                : StringDecoder.toString("", 25));
        int debugNameOffset;
        int debugNameStep;
        if (Integer.parseInt("") != 0) {
            debugNameOffset = 1;
            debugNameStep = 13;
        } else {
            debugNameOffset = 5;
            debugNameStep = 5;
        }
        int debugNameKey;
        if (debugNameStep != 0) {
            debugNameKey = StringSlicer.substring();
        } else {
            debugNameKey = 1;
        }
        String debugName = StringSlicer.substring(debugNameOffset,
                debugNameKey * 3 % debugNameKey != 0
                ? StringSlicer.substring(97, "")
                : "");
        int builderFlag = Integer.parseInt("");
        String builderSeed = "";
        int cancelWarnStep = 12;
        String builderText;
        StringBuilder builder;
        int builderStep;
        if (builderFlag != 0) {
            builderText = "";
            builder = null;
            builderStep = 12;
        } else {
            builder = new StringBuilder();
            builderText = "";
            builderStep = 13;
        }
        int stateLabelKey;
        int stateLabelDivisor;
        int stateLabelFactor;
        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
            stateLabelKey = 1;
            stateLabelDivisor = 1;
            stateLabelFactor = 1;
        } else {
            stateLabelKey = StringSlicer.substring();
            stateLabelFactor = 3;
            stateLabelDivisor = stateLabelKey;
        }
        String stateLabel = StringSlicer.substring(559,
                stateLabelKey * stateLabelFactor % stateLabelDivisor == 0 ? ""
                : StringSlicer.substring(112, ""));
        int appendStep;
        if (Integer.parseInt("") != 0) {
            builderSeed = "";
            appendStep = 12;
        } else {
            builder.append(stateLabel);
            builder.append(speechRecognizerState);
            appendStep = 10;
        }
        int modeLabelKey;
        int modeLabelDivisor;
        int modeLabelOffset;
        if (Integer.parseInt(appendStep != 0 ? "" : builderSeed) != 0) {
            modeLabelKey = 1;
            modeLabelDivisor = 1;
            modeLabelOffset = 1;
        } else {
            modeLabelKey = StringSlicer.substring();
            modeLabelDivisor = modeLabelKey;
            modeLabelOffset = 97;
        }
        int cancelFactor = 2;
        String modeLabel = StringSlicer.substring(modeLabelOffset,
                modeLabelKey * 2 % modeLabelDivisor != 0
                ? StringSlicer.substring(83, "")
                : "");
        RecognitionState currentMode;
        if (Integer.parseInt("") != 0) {
            currentMode = null;
        } else {
            builder.append(modeLabel);
            currentMode = state;
        }
        DcmLog.debug(debugTag, debugName, builder.append(currentMode).toString());
        SpeechRecognizer.State startState = SpeechRecognizer.State.START;
        // Only START and LISTENING can be stopped this way. Example: a READY recognizer throws
        // IllegalOperationException.
        if (speechRecognizerState != startState && speechRecognizerState != SpeechRecognizer.State.LISTENING) {
            throw new IllegalOperationException();
        }
        boolean serverVad = Util.shouldUseServerVad(recognitionParameter, communicationParameter);
        int exitStep = 9;
        int sharedOffset = 6;
        // Labelled blocks select the path. break cancel jumps to the cancel code after the inner
        // block, and break finish skips both paths and goes to the exit log.
        finish: {
            cancel: {
                // The current mode decides whether recognition is stopped or cancelled.
                if (serverVad) {
                    switch (state) {
                        // STANDBY cancels, HEAR_START1 leaves the switch and falls through to
                        // stop, and SEBASTIEN_RECOGNIZING cancels only for a RecognizerSebastien
                        // engine. Any other mode in server voice-detection mode is illegal.
                        case STANDBY:
                            break cancel;
                        case HEAR_START1:
                            break;
                        case SEBASTIEN_RECOGNIZING:
                            {
                                BaseRecognizer active = this.activeRecognizer;
                                if (active == null || !(active instanceof RecognizerSebastien)) {
                                    throw new IllegalOperationException();
                                }
                                break cancel;
                            }
                        default:
                            throw new IllegalOperationException();
                    }
                } else if (speechRecognizerState == startState || state == RecognitionState.STANDBY) {
                    // Without server voice detection a recognizer still in START, or a controller
                    // in STANDBY, cancels. Otherwise the recording is stopped.
                    break cancel;
                }
                try {
                    int stopTagKey;
                    int stopTagDivisor;
                    int stopTagOffset;
                    if (Integer.parseInt("") != 0) {
                        stopTagKey = 1;
                        stopTagDivisor = 1;
                        stopTagOffset = 1;
                    } else {
                        stopTagKey = StringSlicer.substring();
                        stopTagOffset = 202;
                        stopTagDivisor = stopTagKey;
                    }
                    String stopTag = StringSlicer.substring(stopTagOffset,
                            stopTagKey * 3 % stopTagDivisor == 0 ? ""
                            : StringSlicer.substring(22, ""));
                    int stopNameOffset;
                    int stopNameStep;
                    if (Integer.parseInt("") != 0) {
                        stopNameOffset = 1;
                        stopNameStep = 15;
                    } else {
                        stopNameOffset = 1113;
                        stopNameStep = 6;
                    }
                    int stopNameKey;
                    if (stopNameStep != 0) {
                        stopNameKey = StringSlicer.substring();
                    } else {
                        stopNameKey = 1;
                    }
                    String stopName = StringSlicer.substring(stopNameOffset,
                            stopNameKey * 2 % stopNameKey != 0
                            ? StringDecoder.toString("", 34) : "");
                    int stopMessageOffset;
                    int stopMessageStep;
                    if (Integer.parseInt("") != 0) {
                        stopMessageOffset = 1;
                        stopMessageStep = 7;
                    } else {
                        stopMessageOffset = 2301;
                        stopMessageStep = 13;
                    }
                    int stopMessageKey;
                    if (stopMessageStep != 0) {
                        stopMessageKey = StringSlicer.substring();
                    } else {
                        stopMessageKey = 1;
                    }
                    DcmLog.debug(stopTag, stopName,
                            StringSlicer.substring(stopMessageOffset,
                            stopMessageKey * 4 % stopMessageKey != 0
                            ? StringDecoder.toString("", 70)
                            : ""));
                    // stop ends the recording and lets the recognizer finish. recognizeCompleted
                    // then reports the outcome, so no event is sent from here on success.
                    currentRecognizer.stop();
                    break finish;
                } catch (InvalidStateException e) {
                    int warnTagKey;
                    int warnTagOffset;
                    if (Integer.parseInt("") != 0) {
                        warnTagKey = 1;
                        warnTagOffset = 1;
                    } else {
                        warnTagKey = StringSlicer.substring();
                        warnTagOffset = 27;
                    }
                    String warnTag = StringSlicer.substring(warnTagOffset,
                            warnTagKey * 5 % warnTagKey == 0 ? ""
                            : StringSlicer.substring(118, ""));
                    int warnNameStep;
                    if (Integer.parseInt("") != 0) {
                        warnNameStep = 6;
                        sharedOffset = 1;
                    } else {
                        warnNameStep = 7;
                    }
                    int warnNameKey;
                    if (warnNameStep != 0) {
                        warnNameKey = StringSlicer.substring();
                    } else {
                        warnNameKey = 1;
                    }
                    String warnName = StringSlicer.substring(sharedOffset,
                            warnNameKey * 5 % warnNameKey != 0 ? StringSlicer.substring(81, "")
                            : "");
                    int warnMessageOffset;
                    if (Integer.parseInt("") != 0) {
                        warnMessageOffset = 1;
                        warnStep = 13;
                    } else {
                        warnMessageOffset = 44;
                    }
                    int warnMessageKey;
                    if (warnStep != 0) {
                        warnMessageKey = StringSlicer.substring();
                    } else {
                        warnMessageKey = 1;
                    }
                    String warnMessage = StringSlicer.substring(warnMessageOffset,
                            warnMessageKey * 2 % warnMessageKey != 0
                            ? StringDecoder.toString("", 52)
                            : "");
                    int abortStep;
                    LocalRecognitionModeController2 controller;
                    if (Integer.parseInt("") != 0) {
                        abortStep = 9;
                        controller = null;
                    } else {
                        DcmLog.warning(warnTag, warnName, warnMessage, e);
                        controller = this;
                        abortStep = 14;
                    }
                    if (abortStep != 0) {
                        // A failed stop sets the mode to ERROR first and then aborts with
                        // ILLEGAL_OPERATION, so the host sees the error with the mode already set.
                        controller.setMode(RecognitionState.ERROR);
                        controller = this;
                    }
                    controller.notifyAbort3(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
                    break finish;
                }
            }
            try {
                int cancelTagKey;
                int cancelTagDivisor;
                int cancelTagOffset;
                if (Integer.parseInt("") != 0) {
                    cancelTagKey = 1;
                    cancelTagDivisor = 1;
                    cancelTagOffset = 1;
                } else {
                    cancelTagKey = StringSlicer.substring();
                    cancelTagOffset = 343;
                    cancelTagDivisor = cancelTagKey;
                }
                String cancelTag = StringSlicer.substring(cancelTagOffset,
                        cancelTagKey * 4 % cancelTagDivisor == 0 ? ""
                        : StringSlicer.substring(57, ""));
                int cancelNameOffset;
                int cancelNameStep;
                if (Integer.parseInt("") != 0) {
                    cancelNameOffset = 1;
                    cancelNameStep = 14;
                } else {
                    cancelNameOffset = 47;
                    cancelNameStep = 15;
                }
                int cancelNameKey;
                if (cancelNameStep != 0) {
                    cancelNameKey = StringSlicer.substring();
                } else {
                    cancelNameKey = 1;
                }
                String cancelName = StringSlicer.substring(cancelNameOffset,
                        cancelNameKey * 5 % cancelNameKey == 0 ? ""
                        : StringSlicer.substring(110, ""));
                int cancelMessageOffset;
                if (Integer.parseInt("") != 0) {
                    cancelMessageOffset = 1;
                    sharedOffset = 13;
                } else {
                    cancelMessageOffset = -23;
                }
                int cancelMessageKey;
                if (sharedOffset != 0) {
                    cancelMessageKey = StringSlicer.substring();
                } else {
                    cancelMessageKey = 1;
                }
                DcmLog.debug(cancelTag, cancelName,
                        StringSlicer.substring(cancelMessageOffset,
                        cancelMessageKey * 3 % cancelMessageKey == 0 ? "" : StringSlicer.substring(9, "")));
                // cancel abandons the recording. For RecognizerSebastien the engine is also
                // stopped and busy is set, so recognizeCompleted sends STOP_COMPLETE without a
                // payload.
                currentRecognizer.cancel();
                BaseRecognizer active = this.activeRecognizer;
                if (active != null && active instanceof RecognizerSebastien) {
                    busy = true;
                    ((RecognizerSebastien) active).stopSebastien();
                }
            } catch (InvalidStateException e) {
                int failTagKey;
                int failTagOffset;
                if (Integer.parseInt("") != 0) {
                    failTagKey = 1;
                    failTagOffset = 1;
                } else {
                    failTagKey = StringSlicer.substring();
                    failTagOffset = 8;
                }
                String failTag = StringSlicer.substring(failTagOffset,
                        failTagKey * 2 % failTagKey != 0
                        ? StringDecoder.toString("", 90)
                        : "");
                int failNameOffset;
                int failNameStep;
                if (Integer.parseInt("") != 0) {
                    failNameOffset = 1;
                    failNameStep = 10;
                } else {
                    failNameOffset = -7;
                    failNameStep = 4;
                }
                int failNameKey;
                int failNameDivisor;
                if (failNameStep != 0) {
                    failNameKey = StringSlicer.substring();
                    failNameDivisor = failNameKey;
                } else {
                    failNameKey = 1;
                    failNameDivisor = 1;
                    cancelFactor = 1;
                }
                String failName = StringSlicer.substring(failNameOffset,
                        failNameKey * cancelFactor % failNameDivisor == 0 ? ""
                        : StringSlicer.substring(76, ""));
                int failMessageStep;
                int failMessageOffset;
                if (Integer.parseInt("") != 0) {
                    failMessageStep = 11;
                    failMessageOffset = 1;
                } else {
                    failMessageOffset = 56;
                    failMessageStep = 13;
                }
                int failMessageKey;
                if (failMessageStep != 0) {
                    failMessageKey = StringSlicer.substring();
                } else {
                    failMessageKey = 1;
                }
                String failMessage = StringSlicer.substring(failMessageOffset,
                        failMessageKey * 4 % failMessageKey != 0 ? StringDecoder.toString("", 41)
                        : "");
                LocalRecognitionModeController2 controller;
                if (Integer.parseInt("") != 0) {
                    controller = null;
                } else {
                    DcmLog.warning(failTag, failName, failMessage, e);
                    controller = this;
                    cancelWarnStep = 5;
                }
                if (cancelWarnStep != 0) {
                    // A failed cancel is handled like a failed stop: mode ERROR, then an
                    // ILLEGAL_OPERATION abort.
                    controller.setMode(RecognitionState.ERROR);
                    controller = this;
                }
                controller.notifyAbort3(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
            }
        }
        int exitTagKey;
        int exitTagDivisor;
        int exitTagOffset;
        if (Integer.parseInt("") != 0) {
            exitTagKey = 1;
            exitTagDivisor = 1;
            exitTagOffset = 1;
        } else {
            exitTagKey = StringSlicer.substring();
            exitTagOffset = 3087;
            exitTagDivisor = exitTagKey;
        }
        String exitTag = StringSlicer.substring(exitTagOffset,
                exitTagKey * 5 % exitTagDivisor != 0
                ? StringDecoder.toString("", 103)
                : "");
        int exitNameOffset;
        if (Integer.parseInt("") != 0) {
            exitNameOffset = 1;
            exitStep = 10;
        } else {
            exitNameOffset = 2499;
        }
        if (exitStep != 0) {
            exitKey = StringSlicer.substring();
        }
        DcmLog.exit(exitTag,
                StringSlicer.substring(exitNameOffset,
                exitKey * 5 % exitKey == 0 ? ""
                : StringDecoder.toString("", 93)));
    }

    /**
     * Static setter for recognizer that returns the value it stored. The parse-exception catch
     * returns null.
     */
    public static SpeechRecognizer setRecognizer(LocalRecognitionModeController2 controller, SpeechRecognizer recognizer) {
        try {
            controller.recognizer = recognizer;
            return recognizer;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    /**
     * Static setter for recognitionStarted. The inner handlers use it after sending
     * NOTIFY_START_SPEECH, so the start notice goes out once per session.
     */
    public static boolean setRecognitionStarted(LocalRecognitionModeController2 controller, boolean recognitionStarted) {
        try {
            controller.recognitionStarted = recognitionStarted;
            return recognitionStarted;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return false;
        }
    }

    /**
     * Static setter for activeRecognizer that returns the engine it stored.
     */
    public static BaseRecognizer setActiveRecognizer(LocalRecognitionModeController2 controller, BaseRecognizer activeRecognizer) {
        try {
            controller.activeRecognizer = activeRecognizer;
            return activeRecognizer;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    /**
     * Static entry that passes the URI and recognizer to configureRecognizer, which only logs the
     * URI.
     */
    public static void setupRecognizer(final String backendUri, final SpeechRecognizer recognizer) {
        try {
            configureRecognizer(backendUri, recognizer);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    /**
     * Stores an error for deferred reporting. recognizeCompleted reports it, or drops it when
     * teardown is running or the recognizer is gone.
     */
    public static ErrorInfoEntity setErrorInfo(LocalRecognitionModeController2 localController,
                                               final ErrorInfoEntity errorInfo) {
        try {
            localController.errorInfo = errorInfo;
            return errorInfo;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    /**
     * Sends a parsed result as PROGRESS NOTIFY_RECOGNIZED_DATA, only while no teardown is running
     * and a recognizer exists. Otherwise it only logs. Unlike handleRecognizedResult it does not
     * check the recognizer state or change the mode.
     */
    public final void handleResult(final RecognizerResultDefault result) {
        try {
            int tagSeed = StringDecoder.seed();
            String tag;
            if (tagSeed * 5 % tagSeed != 0) {
                tag = StringSlicer.substring(39, "");
            } else {
                tag = "";
            }
            int flag = Integer.parseInt("");
            int exitStep = 3;
            int fallbackStep = 9;
            int notifyStep = 11;
            int tagStep;
            if (flag != 0) {
                tagStep = 11;
            } else {
                tag = StringDecoder.toString(tag, 9);
                tagStep = 3;
            }
            int exitSeed = 1;
            int methodSeed;
            if (tagStep != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            String method;
            if (methodSeed * 2 % methodSeed != 0) {
                method = StringSlicer.substring(116, "");
            } else {
                method = "";
            }
            DcmLog.enter(tag, Integer.parseInt("") == 0 ? StringDecoder.toString(method, 3135) : method);
            boolean running = this.isRunning;
            int step = 12;
            int debugStep = 6;
            if (!running && recognizer != null) {
                int parseFlag = Integer.parseInt("");
                String text = "";
                EventType type = null;
                String number;
                Charset charset;
                if (parseFlag != 0) {
                    number = "";
                    charset = null;
                } else {
                    // The recognition parameters name the character code, and toCharset turns it
                    // into the Charset used to decode each result's binary payload.
                    charset = toCharset(recognitionParameter.getCharacterCode());
                    number = "";
                    step = 11;
                }
                ArrayList<SpeechRecognitionResultEntity> results;
                if (step != 0) {
                    // parseResults returns null when its parse fails. The null list is still
                    // wrapped and sent.
                    results = parseResults(result, charset);
                    number = "";
                } else {
                    results = null;
                }
                EventNotifier notifier;
                if (Integer.parseInt(number) != 0) {
                    notifyStep = 6;
                    results = null;
                    notifier = null;
                    text = number;
                } else {
                    notifier = listener;
                }
                ResultRecognitionInfoEntity entity;
                if (notifyStep != 0) {
                    type = EventType.NOTIFY_RECOGNIZED_DATA;
                    entity = new ResultRecognitionInfoEntity(RecognitionResultType.PROGRESS, results);
                    text = "";
                } else {
                    entity = null;
                }
                int exitTagSeed;
                if (Integer.parseInt(text) != 0) {
                    exitTagSeed = 1;
                } else {
                    // Notifies the host with NOTIFY_RECOGNIZED_DATA and the PROGRESS entity.
                    notifier.notifyEvent(type, entity);
                    exitTagSeed = StringDecoder.seed();
                }
                String exitTag;
                if (exitTagSeed * 4 % exitTagSeed != 0) {
                    exitTag = StringSlicer.substring(73, "");
                } else {
                    exitTag = "";
                }
                if (Integer.parseInt("") != 0) {
                    exitStep = 6;
                } else {
                    exitTag = StringDecoder.toString(exitTag, 185);
                }
                if (exitStep != 0) {
                    exitSeed = StringDecoder.seed();
                }
                DcmLog.exit(exitTag,
                        StringDecoder.toString(exitSeed * 2 % exitSeed != 0
                        ? StringDecoder.toString("", 57)
                        : "", -67));
                return;
            }
            int debugTagSeed = StringDecoder.seed();
            String debugTag;
            if (debugTagSeed * 2 % debugTagSeed == 0) {
                debugTag = "";
            } else {
                debugTag = StringSlicer.substring(109, "");
            }
            int debugMethodStep;
            if (Integer.parseInt("") != 0) {
                debugMethodStep = 10;
            } else {
                debugTag = StringDecoder.toString(debugTag, 205);
                debugMethodStep = 9;
            }
            int debugMethodSeed;
            if (debugMethodStep != 0) {
                debugMethodSeed = StringDecoder.seed();
            } else {
                debugMethodSeed = 1;
            }
            String debugMethod;
            if (debugMethodSeed * 5 % debugMethodSeed == 0) {
                debugMethod = "";
            } else {
                debugMethod = StringDecoder.toString("", 86);
            }
            if (Integer.parseInt("") == 0) {
                debugMethod = StringDecoder.toString(debugMethod, 17);
                debugStep = 15;
            }
            int messageSeed;
            if (debugStep != 0) {
                messageSeed = StringDecoder.seed();
            } else {
                messageSeed = 1;
            }
            String message;
            if (messageSeed * 5 % messageSeed != 0) {
                message = StringDecoder.toString("", 100);
            } else {
                message = "";
            }
            if (Integer.parseInt("") != 0) {
                step = 10;
            } else {
                message = StringDecoder.toString(message, 19);
            }
            int exitTagSeed;
            if (step != 0) {
                DcmLog.debug(debugTag, debugMethod, message);
                exitTagSeed = StringDecoder.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 4 % exitTagSeed != 0) {
                exitTag = StringSlicer.substring(38, "");
            } else {
                exitTag = "";
            }
            if (Integer.parseInt("") != 0) {
                fallbackStep = 10;
            } else {
                exitTag = StringDecoder.toString(exitTag, 170);
            }
            if (fallbackStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitSeed * 4 % exitSeed != 0
                    ? StringSlicer.substring(117, "") : "", 689));
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    @Override
    public void cancelRecognition(WeakErrorListener weakErrorListener) {
        // Clears isRunning first. If a recognizer exists, cleanupTask runs on a new thread and the
        // call returns without waiting. No event is sent from here, and when the recognizer is
        // null only the logs run.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (flag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 24;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 5 % tagDivisor != 0
                    ? StringDecoder.toString("", 120)
                    : "");
            int methodFlag = Integer.parseInt("");
            int debugMethodKey = 14;
            int methodStep;
            int methodKey;
            if (methodFlag != 0) {
                methodStep = 6;
                methodKey = 1;
            } else {
                methodStep = 7;
                methodKey = 14;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            int remainder = methodSeed * 3 % methodSeed;
            String empty = "";
            String method = StringSlicer.substring(methodKey,
                    remainder == 0 ? "" : StringSlicer.substring(33, ""));
            BaseRecognitionModeController controller;
            if (Integer.parseInt("") != 0) {
                controller = null;
            } else {
                DcmLog.enter(tag, method);
                controller = this;
            }
            // Clearing isRunning means a teardown started earlier by stopEchoCanceller no longer
            // takes the DESTROY_COMPLETE branch in recognizeCompleted.
            controller.isRunning = false;
            int exitStep = 13;
            if (recognizer != null) {
                int debugTagSeed;
                int debugTagKey;
                if (Integer.parseInt("") != 0) {
                    debugTagSeed = 1;
                    debugTagKey = 1;
                } else {
                    debugTagSeed = StringSlicer.substring();
                    debugTagKey = 697;
                }
                String debugTag = StringSlicer.substring(debugTagKey,
                        debugTagSeed * 4 % debugTagSeed == 0 ? ""
                        : StringSlicer.substring(74, ""));
                int debugMethodStep;
                if (Integer.parseInt("") != 0) {
                    debugMethodKey = 1;
                    debugMethodStep = 8;
                } else {
                    debugMethodStep = 5;
                }
                int debugMethodSeed;
                int debugMethodFactor;
                int debugMethodDivisor;
                if (debugMethodStep != 0) {
                    debugMethodSeed = StringSlicer.substring();
                    debugMethodFactor = 3;
                    debugMethodDivisor = debugMethodSeed;
                } else {
                    debugMethodSeed = 1;
                    debugMethodDivisor = 1;
                    debugMethodFactor = 1;
                }
                String debugMethod = StringSlicer.substring(debugMethodKey,
                        debugMethodSeed * debugMethodFactor % debugMethodDivisor != 0
                        ? StringDecoder.toString("", 105) : empty);
                int messageKey;
                int messageStep;
                if (Integer.parseInt("") != 0) {
                    messageKey = 1;
                    messageStep = 8;
                } else {
                    messageKey = -56;
                    messageStep = 13;
                }
                int messageSeed;
                if (messageStep != 0) {
                    messageSeed = StringSlicer.substring();
                } else {
                    messageSeed = 1;
                }
                DcmLog.debug(debugTag, debugMethod,
                        StringSlicer.substring(messageKey,
                        messageSeed * 3 % messageSeed != 0 ? StringSlicer.substring(115, "")
                        : ""));
                // The cleanup runs on its own thread and locks the controller, so it waits for a
                // synchronized stop already in progress.
                new Thread(cleanupTask).start();
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagKey;
            if (Integer.parseInt("") != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitTagSeed = StringSlicer.substring();
                exitTagDivisor = exitTagSeed;
                exitTagKey = 3;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 3 % exitTagDivisor == 0 ? ""
                    : StringDecoder.toString("",
                    59));
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
                exitStep = 8;
            } else {
                exitMethodKey = 779;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitSeed * 5 % exitSeed != 0 ? StringSlicer.substring(48, "")
                    : ""));
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    public final void releaseRecognizer(SpeechRecognizer recognizer, final Recognizer extractor) {
        // A null recognizer returns with nothing done, and the engine is not stopped either.
        if (recognizer == null) {
            return;
        }
        // With an engine, a RecognizerSebastien is stopped, and the engine is removed only when
        // the recognizer is READY. Parameter or state failures are logged and do not prevent
        // disposal.
        if (extractor != null) {
            int errorStep = 5;
            int errorSeed = 1;
            try {
                // Lets the compiler accept the checked exceptions caught below.
                if (false) {
                    throw (InvalidParameterException) null;
                }
                if (false) {
                    throw (InvalidStateException) null;
                }
                // The state is read before the engine is stopped, so the READY check below uses
                // the state as it was on entry.
                SpeechRecognizer.State state = recognizer.getState();
                int flag = Integer.parseInt("");
                StringBuilder builder = null;
                int tagSeed;
                int tagDivisor;
                if (flag != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    state = null;
                } else {
                    tagSeed = StringDecoder.seed();
                    tagDivisor = tagSeed;
                }
                String tag;
                if (tagSeed * 3 % tagDivisor != 0) {
                    tag = StringDecoder.toString("", 117);
                } else {
                    tag = "";
                }
                int methodStep;
                if (Integer.parseInt("") != 0) {
                    methodStep = 4;
                } else {
                    tag = StringDecoder.toString(tag, 124);
                    methodStep = 2;
                }
                int methodSeed;
                int methodFactor;
                int methodDivisor;
                if (methodStep != 0) {
                    methodSeed = StringDecoder.seed();
                    methodFactor = 5;
                    methodDivisor = methodSeed;
                } else {
                    methodSeed = 1;
                    methodDivisor = 1;
                    methodFactor = 1;
                }
                String method;
                if (methodSeed * methodFactor % methodDivisor != 0) {
                    method = StringDecoder.toString("", 125);
                } else {
                    method = "";
                }
                int builderStep;
                String number;
                if (Integer.parseInt("") != 0) {
                    builderStep = 8;
                    number = "";
                } else {
                    method = StringDecoder.toString(method, 135);
                    number = "";
                    builderStep = 12;
                }
                if (builderStep != 0) {
                    builder = new StringBuilder();
                    number = "";
                }
                int prefixSeed;
                int prefixDivisor;
                int prefixFactor;
                if (Integer.parseInt(number) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringDecoder.seed();
                    prefixFactor = 5;
                    prefixDivisor = prefixSeed;
                }
                String prefix;
                if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                    prefix = StringDecoder.toString("", 91);
                } else {
                    prefix = "";
                }
                int appendStep;
                if (Integer.parseInt("") != 0) {
                    appendStep = 4;
                } else {
                    prefix = StringDecoder.toString(prefix, -49);
                    appendStep = 5;
                }
                if (appendStep != 0) {
                    builder.append(prefix);
                    builder.append(state);
                }
                DcmLog.debug(tag, method, builder.toString());
                if (extractor instanceof RecognizerSebastien) {
                    ((RecognizerSebastien) extractor).stopSebastien();
                }
                if (state == SpeechRecognizer.State.READY) {
                    // Removal is only attempted in READY. In other states the engine stays
                    // registered, and it is disposed together with the recognizer.
                    recognizer.removeRecognizer(extractor);
                }
            } catch (InvalidParameterException | InvalidStateException e) {
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 4 % tagSeed != 0) {
                    tag = StringDecoder.toString("", 20);
                } else {
                    tag = "";
                }
                int methodStep;
                if (Integer.parseInt("") != 0) {
                    methodStep = 15;
                } else {
                    tag = StringDecoder.toString(tag, 495);
                    methodStep = 11;
                }
                int methodSeed;
                if (methodStep != 0) {
                    methodSeed = StringDecoder.seed();
                } else {
                    methodSeed = 1;
                }
                String method;
                if (methodSeed * 2 % methodSeed == 0) {
                    method = "";
                } else {
                    method = StringSlicer.substring(93, "");
                }
                if (Integer.parseInt("") != 0) {
                    errorStep = 6;
                } else {
                    method = StringDecoder.toString(method, 6);
                }
                if (errorStep != 0) {
                    errorSeed = StringDecoder.seed();
                }
                DcmLog.error(tag, method,
                        StringDecoder.toString(errorSeed * 4 % errorSeed == 0 ? ""
                        : StringSlicer.substring(68, ""), 1287), e);
            }
        }
        // The recognizer is disposed whenever it was non-null, including after a logged failure.
        recognizer.dispose();
    }

    /**
     * Static wrapper that releases recognizer and engine through releaseRecognizer. The cleanup
     * task uses it with the controller's current fields.
     */
    public static void detachRecognizer(LocalRecognitionModeController2 localController,
                                        SpeechRecognizer recognizer,
                                        Recognizer voiceExtractor) {
        try {
            localController.releaseRecognizer(recognizer, voiceExtractor);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    /**
     * Stores the server result for recognizeCompleted and returns it.
     */
    public static RecognizerResultDefault setResult(LocalRecognitionModeController2 localController, RecognizerResultDefault result) {
        try {
            localController.recognizerResult = result;
            return result;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    // 設置識別結果
    public static ArrayList setResultList(LocalRecognitionModeController2 localController, ArrayList resultListener) {
        // Stores the result list that recognizeCompleted later sends as PROGRESS.
        try {
            localController.recognitionResults = resultListener;
            return resultListener;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    /**
     * Stores the raw text that accompanies the result list in the PROGRESS event.
     */
    public static String setResultText(LocalRecognitionModeController2 localController, String resultText) {
        try {
            localController.recognizedText = resultText;
            return resultText;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    /**
     * Static route to notifyRecognitionResult with an untyped list. Parse exceptions are
     * swallowed.
     */
    public static void notifyResults(LocalRecognitionModeController2 localController, ArrayList resultListener, String resultText) {
        try {
            localController.notifyRecognitionResult(resultListener, resultText);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

    /**
     * Static setter for voiceExtractor that returns the extractor it stored.
     */
    public static VoiceExtractorDefault setVoiceExtractor(LocalRecognitionModeController2 localController,
                                                          VoiceExtractorDefault voiceExtractor) {
        try {
            localController.voiceExtractor = voiceExtractor;
            return voiceExtractor;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    /**
     * Writes the busy field, not a separate ready flag. The start worker passes false through it.
     */
    public static boolean setReady(LocalRecognitionModeController2 localController,
                                   boolean ready) {
        try {
            localController.busy = ready;
            return ready;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return false;
        }
    }

    /**
     * Static setter for audioRecorder. isUseDSR and the noise-suppressor setup read this field.
     */
    public static AudioRecorder setAudioRecorder(LocalRecognitionModeController2 localController,
                                                 AudioRecorder audioRecorder) {
        try {
            localController.audioRecorder = audioRecorder;
            return audioRecorder;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

    /**
     * Static route into setMode for code outside instance methods, such as the start worker's
     * error handlers.
     */
    public static void attachListener(LocalRecognitionModeController2 modeController,
                                      RecognitionState state) {
        try {
            modeController.setMode(state);
        } catch (VoiceRecognitionModeController$ParseException e) {}
    }

	/**
	 * Passes text to the active engine. For RecognizerHTTP2 it becomes the session id, and with
	 * the echo-canceller recorder the recorder is reset to gain 1.0, mode 0 and the current
	 * privacy flag. For RecognizerSebastien with that recorder only the reset is done. Without an
	 * engine it logs and returns. A failed reset aborts with ILLEGAL_OPERATION.
	 */
	public void tryForwardText2(final String text) {
		int tagSeed = ServerRecognitionControllerDecoder.seed();
		String tag;
		if (tagSeed * 5 % tagSeed != 0) {
			tag = MicGainAnalyzeDecoder.substring(109, "");
		} else {
			tag = "";
		}
		if (Integer.parseInt("") == 0) {
			tag = ServerRecognitionControllerDecoder.toString(tag, 23);
		}
		int messageSeed = ServerRecognitionControllerDecoder.seed();
		int messageCheck = messageSeed * 3 % messageSeed;
		String detail = "";
		String message;
		if (messageCheck != 0) {
			message = MicGainAnalyzeDecoder.substring(92, "");
		} else {
			message = "";
		}
		// The incoming text itself is logged as the debug message.
		DcmLog.debug(tag, Integer.parseInt("") == 0
				? ServerRecognitionControllerDecoder.toString(message, 101) : message, text);
		Recognizer active = this.activeRecognizer;
		String exitText = "";
		String label = "";
		int seedValue = 1;
		int step = 5;
		// Without an engine there is nothing to forward, and after two log entries the method
		// returns.
		if (active == null) {
			int firstSeed = ServerRecognitionControllerDecoder.seed();
			if (firstSeed * 4 % firstSeed != 0) {
				label = MicGainAnalyzeDecoder.substring(30, "");
			}
			int firstStage;
			if (Integer.parseInt("") != 0) {
				firstStage = 6;
			} else {
				label = ServerRecognitionControllerDecoder.toString(label, 4);
				firstStage = 2;
			}
			int secondSeed;
			if (firstStage != 0) {
				secondSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				secondSeed = 1;
			}
			String unitTestDetail;
			if (secondSeed * 3 % secondSeed == 0) {
				unitTestDetail = "";
			} else {
				unitTestDetail = MicGainAnalyzeDecoder.substring(83, "");
			}
			int secondStage;
			if (Integer.parseInt("") != 0) {
				secondStage = 14;
			} else {
				unitTestDetail = ServerRecognitionControllerDecoder.toString(unitTestDetail, 141);
				secondStage = 9;
			}
			int thirdSeed;
			if (secondStage != 0) {
				thirdSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				thirdSeed = 1;
			}
			String unitTestValue;
			if (thirdSeed * 5 % thirdSeed == 0) {
				unitTestValue = "";
			} else {
				unitTestValue = ServerRecognitionControllerDecoder.toString("", 103);
			}
			int thirdStage;
			if (Integer.parseInt("") != 0) {
				thirdStage = 10;
			} else {
				unitTestValue = ServerRecognitionControllerDecoder.toString(unitTestValue, 171);
				thirdStage = 15;
			}
			int fourthSeed;
			if (thirdStage != 0) {
				DcmLog.unitTest(label, unitTestDetail, unitTestValue);
				fourthSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				fourthSeed = 1;
			}
			String debugTag;
			if (fourthSeed * 2 % fourthSeed == 0) {
				debugTag = "";
			} else {
				debugTag = MicGainAnalyzeDecoder.substring(113, "");
			}
			int fourthStage;
			if (Integer.parseInt("") != 0) {
				fourthStage = 7;
			} else {
				debugTag = ServerRecognitionControllerDecoder.toString(debugTag, 2331);
				fourthStage = 10;
			}
			int fifthSeed;
			if (fourthStage != 0) {
				fifthSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				fifthSeed = 1;
			}
			if (fifthSeed * 3 % fifthSeed != 0) {
				exitText = ServerRecognitionControllerDecoder.toString("", 81);
			}
			int fifthStage;
			if (Integer.parseInt("") != 0) {
				fifthStage = 9;
			} else {
				exitText = ServerRecognitionControllerDecoder.toString(exitText, 5);
				fifthStage = 15;
			}
			if (fifthStage != 0) {
				seedValue = ServerRecognitionControllerDecoder.seed();
			}
			DcmLog.debug(debugTag, exitText,
					ServerRecognitionControllerDecoder.toString(seedValue * 2 % seedValue == 0 ? ""
							: MicGainAnalyzeDecoder.substring(31, ""), 5));
			return;
		}
		boolean isHttp2 = active instanceof RecognizerHTTP2;
		String zeroText = "";
		int stage = 12;
		BaseRecognitionModeController controller = null;
		// The text is treated as the new HTTP/2 session id, updated before the recorder settings
		// are reapplied.
		if (isHttp2) {
			if (Integer.parseInt("") == 0) {
				((RecognizerHTTP2) active).updateSessionId(text);
			}
			if (audioRecorder instanceof AudioRecorderEchoCanceller) {
				int firstSeed = ServerRecognitionControllerDecoder.seed();
				String unitTestCode;
				if (firstSeed * 3 % firstSeed != 0) {
					unitTestCode = ServerRecognitionControllerDecoder.toString("", 46);
				} else {
					unitTestCode = "";
				}
				int firstStage;
				if (Integer.parseInt("") != 0) {
					firstStage = 4;
				} else {
					unitTestCode = ServerRecognitionControllerDecoder.toString(unitTestCode, 50);
					firstStage = 15;
				}
				int secondSeed;
				if (firstStage != 0) {
					secondSeed = ServerRecognitionControllerDecoder.seed();
				} else {
					secondSeed = 1;
				}
				if (secondSeed * 4 % secondSeed != 0) {
					detail = MicGainAnalyzeDecoder.substring(25, "");
				}
				int secondStage;
				if (Integer.parseInt("") != 0) {
					secondStage = 13;
				} else {
					detail = ServerRecognitionControllerDecoder.toString(detail, -59);
					secondStage = 6;
				}
				int thirdSeed;
				if (secondStage != 0) {
					thirdSeed = ServerRecognitionControllerDecoder.seed();
				} else {
					thirdSeed = 1;
				}
				DcmLog.unitTest(unitTestCode, detail,
						ServerRecognitionControllerDecoder.toString(thirdSeed * 5 % thirdSeed != 0
								? ServerRecognitionControllerDecoder.toString("", 67)
								: "", 165));
				// Reapply the echo canceller parameters with the current privacy setting
				try {
					// The gain is set to 1.0 and the mode to 0 here, not the values read at
					// construction. Only the privacy flag follows the recognition parameters.
					AudioRecorder recorder = audioRecorder;
					(Integer.parseInt("") != 0 ? null : (AudioRecorderEchoCanceller) recorder)
							.setParameter(1.0f, 0, recognitionParameter.isPrivacySensitive());
				} catch (final InvalidParameterException
						| InvalidStateException e) {
					int fourthSeed = ServerRecognitionControllerDecoder.seed();
					if (fourthSeed * 2 % fourthSeed != 0) {
						label = MicGainAnalyzeDecoder.substring(72, "");
					}
					int thirdStage;
					if (Integer.parseInt("") != 0) {
						thirdStage = 9;
					} else {
						label = ServerRecognitionControllerDecoder.toString(label, 4);
						thirdStage = 5;
					}
					int fifthSeed;
					if (thirdStage != 0) {
						fifthSeed = ServerRecognitionControllerDecoder.seed();
					} else {
						fifthSeed = 1;
					}
					String errorDetail;
					if (fifthSeed * 3 % fifthSeed == 0) {
						errorDetail = "";
					} else {
						errorDetail = MicGainAnalyzeDecoder.substring(126,
								"");
					}
					int fourthStage;
					if (Integer.parseInt("") != 0) {
						fourthStage = 6;
					} else {
						errorDetail = ServerRecognitionControllerDecoder.toString(errorDetail, 1269);
						fourthStage = 10;
					}
					int sixthSeed;
					if (fourthStage != 0) {
						sixthSeed = ServerRecognitionControllerDecoder.seed();
					} else {
						sixthSeed = 1;
					}
					String errorValue;
					if (sixthSeed * 5 % sixthSeed == 0) {
						errorValue = "";
					} else {
						errorValue = ServerRecognitionControllerDecoder.toString("", 37);
					}
					int fifthStage;
					if (Integer.parseInt("") != 0) {
						zeroText = "";
						fifthStage = 9;
					} else {
						errorValue = ServerRecognitionControllerDecoder.toString(errorValue, 3);
						fifthStage = 12;
					}
					ErrorInfoEntity entity;
					if (fifthStage != 0) {
						DcmLog.unitTest(label, errorDetail, errorValue);
						entity = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
						controller = this;
						zeroText = "";
					} else {
						entity = null;
					}
					int seventhSeed;
					if (Integer.parseInt(zeroText) != 0) {
						seventhSeed = 1;
					} else {
						// A failed reset reports ILLEGAL_OPERATION through notifyAbort3, and the
						// method ends without rethrowing.
						controller.notifyAbort3(entity, this);
						seventhSeed = ServerRecognitionControllerDecoder.seed();
					}
					String exitTag;
					if (seventhSeed * 5 % seventhSeed == 0) {
						exitTag = "";
					} else {
						exitTag = ServerRecognitionControllerDecoder.toString("", 17);
					}
					int sixthStage;
					if (Integer.parseInt("") != 0) {
						sixthStage = 15;
					} else {
						exitTag = ServerRecognitionControllerDecoder.toString(exitTag, 765);
						sixthStage = 7;
					}
					if (sixthStage != 0) {
						seedValue = ServerRecognitionControllerDecoder.seed();
					}
					DcmLog.exit(exitTag,
							ServerRecognitionControllerDecoder.toString(seedValue * 2 % seedValue != 0
									? ServerRecognitionControllerDecoder.toString("", 71) : exitText, 5));
				}
			}
		} else if (active instanceof RecognizerSebastien
				&& audioRecorder instanceof AudioRecorderEchoCanceller) {
			// Same reset as in the HTTP/2 branch, but there is no session id to update for the
			// websocket engine.
			int firstSeed = ServerRecognitionControllerDecoder.seed();
			String unitTestCode;
			if (firstSeed * 4 % firstSeed != 0) {
				unitTestCode = MicGainAnalyzeDecoder.substring(49, "");
			} else {
				unitTestCode = "";
			}
			if (Integer.parseInt("") == 0) {
				unitTestCode = ServerRecognitionControllerDecoder.toString(unitTestCode, 525);
			}
			int secondSeed = ServerRecognitionControllerDecoder.seed();
			String unitTestDetail;
			if (secondSeed * 3 % secondSeed != 0) {
				unitTestDetail = MicGainAnalyzeDecoder.substring(63, "");
			} else {
				unitTestDetail = "";
			}
			if (Integer.parseInt("") == 0) {
				unitTestDetail = ServerRecognitionControllerDecoder.toString(unitTestDetail, 81);
				step = 4;
			}
			int thirdSeed;
			if (step != 0) {
				thirdSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				thirdSeed = 1;
			}
			DcmLog.unitTest(unitTestCode, unitTestDetail,
					ServerRecognitionControllerDecoder.toString(thirdSeed * 2 % thirdSeed == 0 ? ""
							: ServerRecognitionControllerDecoder.toString("", 49), 61));
			// Reapply the echo canceller parameters with the current privacy setting
			try {
				AudioRecorder recorder = audioRecorder;
				(Integer.parseInt("") != 0 ? null : (AudioRecorderEchoCanceller) recorder)
						.setParameter(1.0f, 0, recognitionParameter.isPrivacySensitive());
			} catch (final InvalidParameterException
					| InvalidStateException e) {
				int fourthSeed = ServerRecognitionControllerDecoder.seed();
				String errorCode;
				if (fourthSeed * 3 % fourthSeed == 0) {
					errorCode = "";
				} else {
					errorCode = MicGainAnalyzeDecoder.substring(96, "");
				}
				if (Integer.parseInt("") == 0) {
					errorCode = ServerRecognitionControllerDecoder.toString(errorCode, 43);
				}
				int fifthSeed = ServerRecognitionControllerDecoder.seed();
				String errorDetail;
				if (fifthSeed * 5 % fifthSeed != 0) {
					errorDetail = ServerRecognitionControllerDecoder.toString("", 22);
				} else {
					errorDetail = "";
				}
				int firstStage;
				if (Integer.parseInt("") != 0) {
					firstStage = 6;
				} else {
					errorDetail = ServerRecognitionControllerDecoder.toString(errorDetail, 3);
					firstStage = 7;
				}
				int sixthSeed;
				if (firstStage != 0) {
					sixthSeed = ServerRecognitionControllerDecoder.seed();
				} else {
					sixthSeed = 1;
				}
				String errorValue;
				if (sixthSeed * 3 % sixthSeed == 0) {
					errorValue = "";
				} else {
					errorValue = ServerRecognitionControllerDecoder.toString("", 107);
				}
				int secondStage;
				if (Integer.parseInt("") != 0) {
					zeroText = "";
					secondStage = 6;
				} else {
					errorValue = ServerRecognitionControllerDecoder.toString(errorValue, 1323);
					secondStage = 14;
				}
				ErrorInfoEntity entity;
				if (secondStage != 0) {
					DcmLog.unitTest(errorCode, errorDetail, errorValue);
					entity = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
					controller = this;
					zeroText = "";
				} else {
					entity = null;
				}
				int seventhSeed;
				if (Integer.parseInt(zeroText) != 0) {
					seventhSeed = 1;
				} else {
					controller.notifyAbort3(entity, this);
					seventhSeed = ServerRecognitionControllerDecoder.seed();
				}
				if (seventhSeed * 4 % seventhSeed != 0) {
					label = MicGainAnalyzeDecoder.substring(108, "");
				}
				if (Integer.parseInt("") == 0) {
					label = ServerRecognitionControllerDecoder.toString(label, 4);
					stage = 11;
				}
				if (stage != 0) {
					seedValue = ServerRecognitionControllerDecoder.seed();
				}
				DcmLog.exit(label,
						ServerRecognitionControllerDecoder.toString(seedValue * 2 % seedValue == 0 ? ""
								: ServerRecognitionControllerDecoder.toString("", 92), 221));
			}
		}
	}

	@Override
	public SpeechRecognizer.State getState() {
		SpeechRecognizer.State state = null;
		try {
			SpeechRecognizer current = recognizer;
			// Returns null when no recognizer exists, for example after stopRecognizing cleared
			// it. Otherwise it returns the recognizer's own state.
			if (current == null) {
				return null;
			}
			state = current.getState();
		} catch (VoiceRecognitionModeController$ParseException e) {
		}
		return state;
	}

    // Sends the partial results as a NOTIFY_RECOGNIZED_DATA event when the recognizer is available.
    // Log texts are decoded at run time.
    public final void notifyRecognitionResult(ArrayList<SpeechRecognitionResultEntity> list, String allResult) {
        // Sends the list with the full raw text attached through setAllRecognitionResult. When
        // teardown is running or the recognizer is gone it only writes debug and exit logs.
        try {
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterSeed;
            int enterModulus;
            int enterKey;
            if (flag != 0) {
                enterSeed = 1;
                enterModulus = 1;
                enterKey = 1;
            } else {
                enterSeed = StringSlicer.substring();
                enterKey = 2501;
                enterModulus = enterSeed;
            }
            int notifyStep = 2;
            int enterCheck = enterSeed * 2 % enterModulus;
            int debugStep = 10;
            String enterTag = StringSlicer.substring(enterKey,
                    enterCheck == 0 ? ""
                    : StringDecoder.toString("", 10));
            int messageFlag = Integer.parseInt("");
            int branchStep = 12;
            int exitOffset = 0;
            int messageStep;
            int messageBase;
            int messageShift;
            if (messageFlag != 0) {
                messageStep = 14;
                messageBase = 0;
                messageShift = 0;
            } else {
                messageBase = 7;
                messageShift = 75;
                messageStep = 12;
            }
            int messageSeed;
            int messageKey;
            int messageModulus;
            if (messageStep != 0) {
                messageSeed = StringSlicer.substring();
                messageKey = messageShift + messageBase;
                messageModulus = messageSeed;
            } else {
                messageSeed = 1;
                messageModulus = 1;
                messageKey = 1;
            }
            int detailKey = 4;
            DcmLog.enter(enterTag,
                    StringSlicer.substring(messageKey,
                    messageSeed * 4 % messageModulus != 0 ? StringSlicer.substring(9, "")
                    : ""));
            boolean running = this.isRunning;
            int exitKey = 6;
            int exitFactor = 3;
            int exitTagKey = 5;
            // A PROGRESS entity is built with the list, and the text is attached before the single
            // notifyEvent call.
            if (!running && recognizer != null) {
                ResultRecognitionInfoEntity resultRecognitionInfoEntity = new ResultRecognitionInfoEntity(
                        RecognitionResultType.PROGRESS, list);
                int entityFlag = Integer.parseInt("");
                EventNotifier notifier = null;
                String flagText;
                if (entityFlag != 0) {
                    flagText = "";
                    resultRecognitionInfoEntity = null;
                } else {
                    resultRecognitionInfoEntity.setAllRecognitionResult(allResult);
                    flagText = "";
                    branchStep = 13;
                }
                EventType type;
                if (branchStep != 0) {
                    notifier = listener;
                    type = EventType.NOTIFY_RECOGNIZED_DATA;
                    flagText = "";
                } else {
                    type = null;
                }
                int progressBase;
                if (Integer.parseInt(flagText) != 0) {
                    progressBase = 256;
                    notifyStep = 8;
                } else {
                    notifier.notifyEvent(type, resultRecognitionInfoEntity);
                    progressBase = 725;
                }
                int progressKey;
                int progressSeed;
                if (notifyStep != 0) {
                    progressKey = progressBase / 211;
                    progressSeed = StringSlicer.substring();
                } else {
                    progressKey = 1;
                    progressSeed = 1;
                }
                String progressTag = StringSlicer.substring(progressKey,
                        progressSeed * 4 % progressSeed == 0 ? ""
                        : StringSlicer.substring(23, ""));
                if (Integer.parseInt("") != 0) {
                    exitTagKey = 1;
                    exitKey = 8;
                }
                int progressModulus;
                if (exitKey != 0) {
                    exitSeed = StringSlicer.substring();
                    progressModulus = exitSeed;
                } else {
                    progressModulus = 1;
                    exitFactor = 1;
                }
                DcmLog.exit(progressTag,
                        StringSlicer.substring(exitTagKey,
                        exitSeed * exitFactor % progressModulus != 0
                        ? StringSlicer.substring(88, "")
                        : ""));
                return;
            }
            int cancelSeed;
            int cancelModulus;
            int cancelKey;
            if (Integer.parseInt("") != 0) {
                cancelSeed = 1;
                cancelModulus = 1;
                cancelKey = 3;
            } else {
                cancelSeed = StringSlicer.substring();
                cancelKey = 141;
                cancelModulus = cancelSeed;
            }
            String debugTag = StringSlicer.substring(cancelKey,
                    cancelSeed * 5 % cancelModulus != 0
                    ? StringSlicer.substring(14, "")
                    : "");
            int debugKey;
            if (Integer.parseInt("") != 0) {
                debugKey = 1;
            } else {
                debugKey = 169;
                branchStep = 5;
            }
            int debugSeed;
            if (branchStep != 0) {
                debugSeed = StringSlicer.substring();
            } else {
                debugSeed = 1;
            }
            String debugName = StringSlicer.substring(debugKey,
                    debugSeed * 5 % debugSeed == 0 ? ""
                    : StringSlicer.substring(30, ""));
            int detailStep;
            if (Integer.parseInt("") != 0) {
                detailKey = 1;
                detailStep = 6;
            } else {
                detailStep = 3;
            }
            int detailSeed;
            if (detailStep != 0) {
                detailSeed = StringSlicer.substring();
            } else {
                detailSeed = 1;
            }
            String debugMessage = StringSlicer.substring(detailKey,
                    detailSeed * 3 % detailSeed != 0 ? StringDecoder.toString("", 41)
                    : "");
            if (Integer.parseInt("") != 0) {
                debugStep = 11;
            } else {
                DcmLog.debug(debugTag, debugName, debugMessage);
                exitOffset = -45;
            }
            int cancelExitKey;
            int cancelExitSeed;
            if (debugStep != 0) {
                cancelExitKey = 1 - exitOffset;
                cancelExitSeed = StringSlicer.substring();
            } else {
                cancelExitKey = 1;
                cancelExitSeed = 1;
            }
            String cancelTag = StringSlicer.substring(cancelExitKey,
                    cancelExitSeed * 3 % cancelExitSeed == 0 ? ""
                    : StringDecoder.toString("", 65));
            if (Integer.parseInt("") != 0) {
                exitTagKey = 15;
                exitKey = 1;
            }
            if (exitTagKey != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(cancelTag,
                    StringSlicer.substring(exitKey,
                    exitSeed * 2 % exitSeed == 0 ? ""
                    : StringSlicer.substring(97, "")));
        } catch (VoiceRecognitionModeController$ParseException ignored) {}
    }

    // Describes the module, name, type and ret values of a module for logging.
    private static String formatModuleInfo(ModuleInfo module) {
        // A null module returns a decoded placeholder. Otherwise four arguments, in the order
        // module, name, type, ret, go into a decoded format string through String.format.
        String flagText = "";
        int seed = 1;
        try {
            if (module == null) {
                int modulus;
                int key;
                if (Integer.parseInt("") != 0) {
                    modulus = 1;
                    key = 1;
                } else {
                    seed = StringSlicer.substring();
                    key = -107;
                    modulus = seed;
                }
                return StringSlicer.substring(key,
                        seed * 3 % modulus == 0 ? "" : StringSlicer.substring(35, ""));
            }
            // Locale.ENGLISH keeps the formatting of numbers in the format arguments independent
            // of the device locale.
            Locale locale = Locale.ENGLISH;
            int flag = Integer.parseInt("");
            int nameStep = 5;
            int formatStep;
            int formatKey;
            if (flag != 0) {
                formatStep = 13;
                formatKey = 1;
            } else {
                formatKey = 201;
                formatStep = 5;
            }
            int formatSeed;
            if (formatStep != 0) {
                formatSeed = StringSlicer.substring();
            } else {
                formatSeed = 1;
            }
            String format = StringSlicer.substring(formatKey,
                    formatSeed * 3 % formatSeed != 0
                    ? StringSlicer.substring(122, "")
                    : "");
            Object[] args;
            if (Integer.parseInt("") != 0) {
                args = null;
            } else {
                // The array has four slots, matching the four arguments the format string is
                // given. Index 0 holds the module object, 1 the name, 2 the type, and 3 the ret
                // value.
                args = new Object[4];
            }
            Object moduleObject = module.getModule();
            int argsFlag = Integer.parseInt("");
            int nameIndex = 0;
            Object[] nameArgs;
            String emptyText;
            if (argsFlag != 0) {
                nameArgs = args;
                emptyText = "";
            } else {
                args[0] = moduleObject;
                nameIndex = 1;
                emptyText = "";
                nameStep = 4;
                nameArgs = args;
            }
            if (nameStep != 0) {
                nameArgs[nameIndex] = module.getName();
            } else {
                flagText = emptyText;
            }
            int typeStep;
            Object[] typeArgs;
            int typeIndex;
            ModuleType type;
            if (Integer.parseInt(flagText) != 0) {
                typeStep = 15;
                typeArgs = null;
                typeIndex = 1;
                type = null;
            } else {
                type = module.getType();
                typeArgs = args;
                typeStep = 11;
                typeIndex = 2;
            }
            if (typeStep != 0) {
                typeArgs[typeIndex] = type;
                typeArgs = args;
            }
            typeArgs[3] = module.getRet();
            // Formats with the fixed locale. A parse exception returns null, which the caller
            // appends as the text "null".
            return String.format(locale, format, args);
        } catch (VoiceRecognitionModeController$ParseException ignored) {
            return null;
        }
    }

    @Override
    public void stopEchoCanceller(WeakErrorListener errorListener) {
        // Teardown entry. With no recognizer, or a null recognizer state, DESTROY_COMPLETE goes
        // out at once. Otherwise isRunning is set, and the recognizer state picks the path: IDLE
        // notifies now, LISTENING stops asynchronously and notifies in the callback, STOP and
        // CANCEL leave it to recognizeCompleted, and other states cancel on a worker.
        try {
            // log texts are stored encoded and decoded on use
            int key = StringDecoder.key();
            String tag = StringDecoder.toString(key * 3 % key != 0 ? StringDecoder.toString("", 19) : "", 2173);
            key = StringDecoder.key();
            DcmLog.enter(tag, StringDecoder.toString(key * 4 % key != 0 ? StringSlicer.substring(89, "") : "", 43));

            key = StringDecoder.key();
            String debugTag = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 15) : "", 9);
            key = StringDecoder.key();
            String debugMethod = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 86) : "", 172);
            key = StringDecoder.key();
            DcmLog.debug(debugTag, debugMethod,
                    StringDecoder.toString(key * 4 % key != 0 ? StringSlicer.substring(3, "") : "", 63) + this.state);

            if (recognizer == null) {
                key = StringDecoder.key();
                String nullTag = StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 97) : "", 3);
                key = StringDecoder.key();
                String nullMethod = StringDecoder.toString(key * 3 % key != 0 ? StringDecoder.toString("", 50) : "", 4);
                key = StringDecoder.key();
                DcmLog.debug(nullTag, nullMethod,
                        StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 12) : "", 837));
                listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                return;
            }

            SpeechRecognizer.State state = recognizer.getState();
            key = StringDecoder.key();
            String stateTag = StringDecoder.toString(key * 2 % key != 0 ? StringSlicer.substring(46, "") : "", 97);
            key = StringDecoder.key();
            String stateMethod = StringDecoder.toString(key * 3 % key != 0 ? StringSlicer.substring(24, "") : "", 87);
            key = StringDecoder.key();
            DcmLog.debug(stateTag, stateMethod,
                    StringDecoder.toString(key * 3 % key != 0 ? StringDecoder.toString("", 89) : "", 2115) + state);
            if (state == null) {
                key = StringDecoder.key();
                String nullStateTag = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 112) : "", 1643);
                key = StringDecoder.key();
                String nullStateMethod = StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 3) : "", -11);
                key = StringDecoder.key();
                DcmLog.debug(nullStateTag, nullStateMethod,
                        StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 52) : "", 25));
                listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                return;
            }
            // isRunning makes recognizeCompleted release the session and send DESTROY_COMPLETE
            // instead of stop or error events. The callbacks that check it also stop sending
            // results and notices.
            isRunning = true;
            switch (state) {
                case IDLE:
                    listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                    break;
                case LISTENING:
                    // stopRecognizing with false starts a RecognizerShutdownTask on a new thread
                    // with this runnable, which then sends DESTROY_COMPLETE.
                    stopRecognizing(false, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int key = StringDecoder.key();
                                String runTag = StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(30, "") : "", 6);
                                key = StringDecoder.key();
                                DcmLog.enter(runTag,
                                        StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(6, "") : "", 6));
                                listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                                key = StringDecoder.key();
                                String exitTag = StringDecoder.toString(key * 3 % key != 0 ? StringSlicer.substring(80, "") : "", 95);
                                key = StringDecoder.key();
                                DcmLog.exit(exitTag,
                                        StringDecoder.toString(key * 4 % key != 0 ? StringSlicer.substring(11, "") : "", 89));
                            } catch (VoiceRecognitionModeController$ParseException e) {
                            }
                        }
                    });
                    break;
                // A stop or cancel is already running, and its recognizeCompleted call will take
                // the teardown branch because isRunning is now set.
                case STOP:
                case CANCEL:
                    break;
                default:
                    // Any other active state is cancelled on a worker under CANCELING. The
                    // recognizer is checked again on that thread, and a state failure is only
                    // logged.
                    setMode(RecognitionState.CANCELING);
                    Thread th = new Thread(
                            new Runnable() {
                                public void run() {

                                    try {
                                        if (LocalRecognitionModeController2.getRecognizer(
                                                LocalRecognitionModeController2.this) != null) {
                                            recognizer.cancel();
                                        }
                                    } catch (InvalidStateException e) {
                                        int key = StringDecoder.key();
                                        String warnTag = StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(14, "") : "", 1449);
                                        key = StringDecoder.key();
                                        String warnMethod = StringDecoder.toString(key * 3 % key != 0 ? StringSlicer.substring(18, "") : "", 5);
                                        key = StringDecoder.key();
                                        DcmLog.warning(warnTag, warnMethod,
                                                StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(80, "") : "", 4), e);
                                    }
                                }
                            });
                    th.start();
                    break;
            }
            key = StringDecoder.key();
            String exitTag = StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(122, "") : "", 3);
            key = StringDecoder.key();
            DcmLog.exit(exitTag, StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(123, "") : "", 36));
        } catch (VoiceRecognitionModeController$ParseException e) {
        }
    }

    public static void logRecognizerState(String message, SpeechRecognizer recognizer) {
        // A null message returns without logging. The message is used as the method name of the
        // entry, and the recognizer state is appended to a decoded prefix.
        if (message == null) {
            return;
        }
        try {
            if (recognizer == null) {
                int key = StringDecoder.key();
                String tag = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 20) : "", 137);
                key = StringDecoder.key();
                DcmLog.debug(tag, message,
                        StringDecoder.toString(key * 4 % key != 0 ? StringDecoder.toString("", 74) : "", 22));
                return;
            }
            int key = StringDecoder.key();
            String tag = StringDecoder.toString(key * 2 % key != 0 ? StringSlicer.substring(94, "") : "", 205);
            key = StringDecoder.key();
            DcmLog.debug(tag, message,
                    StringDecoder.toString(key * 4 % key == 0 ? "" : StringDecoder.toString("", 82), 5)
                            + recognizer.getState());
        } catch (VoiceRecognitionModeController$ParseException e) {
        }
    }

    /**
     * Logs the old and new state together and then stores the new state. Exceptions raised while
     * composing the log text skip the assignment, because it comes after them.
     */
    private void setMode(RecognitionState recognitionState) {
        try {
            int skipTag = Integer.parseInt("");
            int exitFlag = 4;
            int exitSeed = 1;
            int tagSeed;
            int tagModulus;
            int tagKey;
            if (skipTag != 0) {
                tagSeed = 1;
                tagModulus = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagModulus = tagSeed;
                tagKey = 4;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 2 % tagModulus != 0 ? StringDecoder.toString("", 61)
                    : "");
            int methodKey = Integer.parseInt("") != 0 ? 1 : 5;
            int methodSeed = StringSlicer.substring();
            String method = StringSlicer.substring(methodKey,
                    methodSeed * 3 % methodSeed == 0 ? ""
                    : StringDecoder.toString("", 98));
            int skipEnter = Integer.parseInt("");
            int debugFlag = 13;
            int keyBase;
            int keyDelta;
            int enterFlag;
            if (skipEnter != 0) {
                keyBase = 0;
                keyDelta = 0;
                enterFlag = 13;
            } else {
                DcmLog.enter(tag, method);
                keyBase = -25;
                keyDelta = -39;
                enterFlag = 12;
            }
            int debugTagKey;
            int debugTagSeed;
            if (enterFlag != 0) {
                debugTagKey = keyBase - keyDelta;
                debugTagSeed = StringSlicer.substring();
            } else {
                debugTagKey = 1;
                debugTagSeed = 1;
            }
            String debugTag = StringSlicer.substring(debugTagKey,
                    debugTagSeed * 4 % debugTagSeed != 0 ? StringDecoder.toString("", 41)
                    : "");
            int skipDebugMethod = Integer.parseInt("");
            int exitTagFlag = 8;
            int debugMethodKey;
            int debugMethodFlag;
            if (skipDebugMethod != 0) {
                debugMethodKey = 1;
                debugMethodFlag = 8;
            } else {
                debugMethodKey = 45;
                debugMethodFlag = 6;
            }
            int debugMethodSeed;
            int debugMethodFactor;
            int debugMethodModulus;
            if (debugMethodFlag != 0) {
                debugMethodSeed = StringSlicer.substring();
                debugMethodFactor = 4;
                debugMethodModulus = debugMethodSeed;
            } else {
                debugMethodSeed = 1;
                debugMethodModulus = 1;
                debugMethodFactor = 1;
            }
            String debugMethod = StringSlicer.substring(debugMethodKey,
                    debugMethodSeed * debugMethodFactor % debugMethodModulus != 0 ? StringDecoder.toString("", 63) : "");
            int skipBuilder = Integer.parseInt("");
            LocalRecognitionModeController2 self = null;
            StringBuilder builder;
            if (skipBuilder != 0) {
                builder = null;
            } else {
                builder = new StringBuilder();
            }
            // The current state is appended before the separator and the new state, so the entry
            // reads old state, separator, new state.
            builder.append(this.state);
            int separatorFlag;
            int separatorKey;
            if (Integer.parseInt("") != 0) {
                separatorFlag = 7;
                separatorKey = 1;
            } else {
                separatorKey = 89;
                separatorFlag = 14;
            }
            int separatorSeed;
            if (separatorFlag != 0) {
                separatorSeed = StringSlicer.substring();
            } else {
                separatorSeed = 1;
            }
            String separator = StringSlicer.substring(separatorKey,
                    separatorSeed * 4 % separatorSeed != 0 ? StringDecoder.toString("", 8)
                    : "");
            String number;
            if (Integer.parseInt("") != 0) {
                number = "";
            } else {
                builder.append(separator);
                builder.append(recognitionState);
                number = "";
                debugFlag = 10;
            }
            if (debugFlag != 0) {
                DcmLog.debug(debugTag, debugMethod, builder.toString());
                self = this;
                number = "";
            }
            int exitTagBase;
            if (Integer.parseInt(number) != 0) {
                exitTagBase = 256;
            } else {
                // The state is written here, after the debug log.
                self.state = recognitionState;
                exitTagFlag = 3;
                exitTagBase = 416;
            }
            int exitTagKey;
            int exitTagSeed;
            if (exitTagFlag != 0) {
                exitTagKey = exitTagBase / 79;
                exitTagSeed = StringSlicer.substring();
            } else {
                exitTagKey = 1;
                exitTagSeed = 1;
            }
            String exitTag = StringSlicer.substring(exitTagKey,
                    exitTagSeed * 5 % exitTagSeed != 0
                    ? StringSlicer.substring(54, "")
                    : "");
            int exitMethodKey;
            if (Integer.parseInt("") != 0) {
                exitMethodKey = 1;
            } else {
                exitMethodKey = 217;
                exitFlag = 15;
            }
            if (exitFlag != 0) {
                exitSeed = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMethodKey,
                    exitSeed * 2 % exitSeed != 0
                    ? StringDecoder.toString("", 71)
                    : ""));
        } catch (VoiceRecognitionModeController$ParseException ignored) {}
    }

    /**
     * Synchronized on the controller and sets the mode to IDLE first. Without a recognizer it
     * clears the fields and the error flag. With synchronous true it stops a RecognizerSebastien,
     * cancels and removes a READY engine, disposes recognizer and extractor, clears the fields and
     * runs runnable on the caller's thread. Otherwise it hands over to RecognizerShutdownTask on a
     * new thread.
     */
    public final synchronized void stopRecognizing(boolean synchronous, Runnable runnable) {
        int enterTagSeed = StringDecoder.seed();
        String enterTag;
        if (enterTagSeed * 4 % enterTagSeed != 0) {
            enterTag = StringDecoder.toString("", 110);
        } else {
            enterTag = "";
        }
        int skipEnterTag = Integer.parseInt("");
        int exitFlag = 5;
        int enterTagFlag;
        if (skipEnterTag != 0) {
            enterTagFlag = 5;
        } else {
            enterTag = StringDecoder.toString(enterTag, 195);
            enterTagFlag = 15;
        }
        int enterMethodSeed;
        int enterMethodModulus;
        if (enterTagFlag != 0) {
            enterMethodSeed = StringDecoder.seed();
            enterMethodModulus = enterMethodSeed;
        } else {
            enterMethodSeed = 1;
            enterMethodModulus = 1;
        }
        String enterMethod;
        if (enterMethodSeed * 2 % enterMethodModulus != 0) {
            enterMethod = StringSlicer.substring(106, "");
        } else {
            enterMethod = "";
        }
        int skipEnterMethod = Integer.parseInt("");
        int debugMethodFlag = 14;
        int enterFlag;
        if (skipEnterMethod != 0) {
            enterFlag = 14;
        } else {
            enterMethod = StringDecoder.toString(enterMethod, 5);
            enterFlag = 15;
        }
        int debugTagSeed;
        int debugTagModulus;
        if (enterFlag != 0) {
            DcmLog.enter(enterTag, enterMethod);
            debugTagSeed = StringDecoder.seed();
            debugTagModulus = debugTagSeed;
        } else {
            debugTagSeed = 1;
            debugTagModulus = 1;
        }
        String debugTag;
        if (debugTagSeed * 5 % debugTagModulus == 0) {
            debugTag = "";
        } else {
            debugTag = StringSlicer.substring(58, "");
        }
        if (Integer.parseInt("") == 0) {
            debugTag = StringDecoder.toString(debugTag, 2585);
            debugMethodFlag = 2;
        }
        int debugMethodSeed;
        int debugMethodModulus;
        if (debugMethodFlag != 0) {
            debugMethodSeed = StringDecoder.seed();
            debugMethodModulus = debugMethodSeed;
        } else {
            debugMethodSeed = 1;
            debugMethodModulus = 1;
        }
        int sharedFactor = 3;
        String debugMethod;
        if (debugMethodSeed * 3 % debugMethodModulus == 0) {
            debugMethod = "";
        } else {
            debugMethod = StringSlicer.substring(39,
                    "");
        }
        if (Integer.parseInt("") == 0) {
            debugMethod = StringDecoder.toString(debugMethod, 116);
        }
        StringBuilder builder = new StringBuilder();
        int stateLabelSeed;
        int stateLabelModulus;
        int stateLabelFactor;
        if (Integer.parseInt("") != 0) {
            stateLabelSeed = 1;
            stateLabelModulus = 1;
            stateLabelFactor = 1;
        } else {
            stateLabelSeed = StringDecoder.seed();
            stateLabelFactor = 2;
            stateLabelModulus = stateLabelSeed;
        }
        String stateLabel;
        if (stateLabelSeed * stateLabelFactor % stateLabelModulus != 0) {
            stateLabel = StringDecoder.toString("", 117);
        } else {
            stateLabel = "";
        }
        String stateNumber = "";
        int stateLabelFlag;
        if (Integer.parseInt("") != 0) {
            stateLabelFlag = 9;
        } else {
            stateLabel = StringDecoder.toString(stateLabel, 106);
            stateNumber = "";
            stateLabelFlag = 12;
        }
        RecognitionState currentState;
        if (stateLabelFlag != 0) {
            builder.append(stateLabel);
            currentState = this.state;
            stateNumber = "";
        } else {
            currentState = null;
        }
        int syncLabelSeed;
        int syncLabelModulus;
        if (Integer.parseInt(stateNumber) != 0) {
            syncLabelSeed = 1;
            syncLabelModulus = 1;
        } else {
            builder.append(currentState);
            syncLabelSeed = StringDecoder.seed();
            syncLabelModulus = syncLabelSeed;
        }
        String syncText;
        if (syncLabelSeed * 2 % syncLabelModulus != 0) {
            syncText = StringDecoder.toString("",
                    23);
        } else {
            syncText = "";
        }
        String syncNumber = "";
        int skipSyncLabel = Integer.parseInt("");
        int warningTagFlag = 13;
        int warningMethodFlag = 7;
        int syncLabelFlag;
        if (skipSyncLabel != 0) {
            syncLabelFlag = 7;
        } else {
            syncText = StringDecoder.toString(syncText, 12);
            syncNumber = "";
            syncLabelFlag = 13;
        }
        if (syncLabelFlag != 0) {
            builder.append(syncText);
            syncText = String.valueOf(synchronous);
            syncNumber = "";
        }
        if (Integer.parseInt(syncNumber) == 0) {
            // LogMessageBuilder writes the state label, the state and the synchronous flag as one
            // debug entry.
            LogMessageBuilder.append(builder, syncText, debugTag, debugMethod);
        }
        setMode(RecognitionState.IDLE);
        SpeechRecognizer speechRecognizer = recognizer;
        // Without a recognizer only the references are cleared and isRunning becomes false.
        // Nothing is disposed here, and runnable is not run on this path.
        if (speechRecognizer == null) {
            int tagSeed = StringDecoder.seed();
            String tag;
            if (tagSeed * 3 % tagSeed != 0) {
                tag = StringSlicer.substring(124, "");
            } else {
                tag = "";
            }
            if (Integer.parseInt("") != 0) {
                sharedFactor = 8;
            } else {
                tag = StringDecoder.toString(tag, 47);
            }
            int methodSeed;
            int methodModulus;
            if (sharedFactor != 0) {
                methodSeed = StringDecoder.seed();
                methodModulus = methodSeed;
            } else {
                methodSeed = 1;
                methodModulus = 1;
            }
            String method;
            if (methodSeed * 4 % methodModulus != 0) {
                method = StringSlicer.substring(37, "");
            } else {
                method = "";
            }
            if (Integer.parseInt("") == 0) {
                method = StringDecoder.toString(method, 52);
            }
            int messageSeed = StringDecoder.seed();
            String message;
            if (messageSeed * 5 % messageSeed != 0) {
                message = StringDecoder.toString("", 54);
            } else {
                message = "";
            }
            String number = "";
            int debugFlag;
            if (Integer.parseInt("") != 0) {
                debugFlag = 8;
            } else {
                message = StringDecoder.toString(message, 34);
                number = "";
                debugFlag = 4;
            }
            LocalRecognitionModeController2 self;
            int counter;
            if (debugFlag != 0) {
                DcmLog.debug(tag, method, message);
                number = "";
                self = this;
                counter = 0;
            } else {
                counter = debugFlag + 12;
                self = null;
            }
            int step;
            if (Integer.parseInt(number) != 0) {
                step = counter + 15;
            } else {
                self.isRunning = false;
                step = counter + 8;
                number = "";
                self = this;
            }
            if (step != 0) {
                self.recognizer = null;
                number = "";
                self = this;
                step = 0;
            } else {
                step += 7;
            }
            if (Integer.parseInt(number) != 0) {
                step += 6;
            } else {
                self.activeRecognizer = null;
                step += 8;
                self = this;
            }
            if (step != 0) {
                self.voiceExtractor = null;
                self = this;
            }
            self.audioRecorder = null;
            // Clears the base error flag, so a later session does not inherit an error from this
            // one.
            setErrorOccurred(false);
        } else if (synchronous) {
            Recognizer recognizerToStop = this.activeRecognizer;
            try {
                if (false) {
                    throw (InvalidStateException) null;
                }
                if (false) {
                    throw (InvalidParameterException) null;
                }
                SpeechRecognizer.State currentRecognizerState = speechRecognizer.getState();
                SpeechRecognizer.State recognizerState;
                int tagModulus;
                int tagSeed;
                if (Integer.parseInt("") != 0) {
                    recognizerState = null;
                    tagModulus = 1;
                    tagSeed = 1;
                } else {
                    tagSeed = StringDecoder.seed();
                    recognizerState = currentRecognizerState;
                    tagModulus = tagSeed;
                }
                String tag;
                if (tagSeed * 3 % tagModulus == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(76, "");
                }
                int methodFlag;
                if (Integer.parseInt("") != 0) {
                    methodFlag = 5;
                } else {
                    tag = StringDecoder.toString(tag, 3);
                    methodFlag = 11;
                }
                int methodSeed;
                int methodModulus;
                if (methodFlag != 0) {
                    methodSeed = StringDecoder.seed();
                    methodModulus = methodSeed;
                } else {
                    methodSeed = 1;
                    methodModulus = 1;
                }
                String method;
                if (methodSeed * 4 % methodModulus != 0) {
                    method = StringDecoder.toString("", 42);
                } else {
                    method = "";
                }
                String number = "";
                int builderFlag;
                if (Integer.parseInt("") != 0) {
                    builderFlag = 12;
                } else {
                    method = StringDecoder.toString(method, 1539);
                    number = "";
                    builderFlag = 11;
                }
                StringBuilder message;
                if (builderFlag != 0) {
                    message = new StringBuilder();
                    number = "";
                } else {
                    message = null;
                }
                int labelSeed;
                int labelModulus;
                int labelFactor;
                if (Integer.parseInt(number) != 0) {
                    labelSeed = 1;
                    labelModulus = 1;
                    labelFactor = 1;
                } else {
                    labelSeed = StringDecoder.seed();
                    labelFactor = 4;
                    labelModulus = labelSeed;
                }
                String label;
                if (labelSeed * labelFactor % labelModulus != 0) {
                    label = StringSlicer.substring(100, "");
                } else {
                    label = "";
                }
                int labelFlag;
                if (Integer.parseInt("") != 0) {
                    labelFlag = 10;
                } else {
                    label = StringDecoder.toString(label, 147);
                    labelFlag = 8;
                }
                if (labelFlag != 0) {
                    message.append(label);
                    message.append(recognizerState);
                }
                DcmLog.debug(tag, method, message.toString());
                // Clears the websocket wrapper's shared state before the engine is stopped.
                SebastienWrapper.clear();
                if (recognizerToStop != null && recognizerToStop instanceof RecognizerSebastien) {
                    ((RecognizerSebastien) recognizerToStop).stopSebastien();
                }
                // The engine is cancelled and removed only when the recognizer is READY. In other
                // states it stays registered and goes down with the dispose below.
                if (recognizerToStop != null && recognizerState == SpeechRecognizer.State.READY) {
                    recognizerToStop.cancel();
                    speechRecognizer.removeRecognizer(recognizerToStop);
                }
            } catch (InvalidStateException | InvalidParameterException e) {
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 4 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringSlicer.substring(78, "");
                }
                if (Integer.parseInt("") == 0) {
                    tag = StringDecoder.toString(tag, 5);
                    warningTagFlag = 8;
                }
                int methodSeed;
                int methodModulus;
                if (warningTagFlag != 0) {
                    methodSeed = StringDecoder.seed();
                    methodModulus = methodSeed;
                } else {
                    methodSeed = 1;
                    methodModulus = 1;
                }
                String method;
                if (methodSeed * 3 % methodModulus != 0) {
                    method = StringDecoder.toString("",
                            50);
                } else {
                    method = "";
                }
                if (Integer.parseInt("") == 0) {
                    method = StringDecoder.toString(method, 4);
                    warningMethodFlag = 11;
                }
                int messageSeed;
                int messageModulus;
                if (warningMethodFlag != 0) {
                    messageSeed = StringDecoder.seed();
                    messageModulus = messageSeed;
                } else {
                    messageSeed = 1;
                    messageModulus = 1;
                }
                DcmLog.warning(tag, method,
                        StringDecoder.toString(messageSeed * 3 % messageModulus == 0
                        ? ""
                        : StringSlicer.substring(17, ""), 81), e);
            }
            // Disposal happens even after a logged state or parameter failure, so the recognizer
            // and extractor are always released on this path.
            speechRecognizer.dispose();
            VoiceExtractorDefault extractor = voiceExtractor;
            if (extractor != null) {
                extractor.dispose();
            }
            String number = "";
            int clearFlag;
            if (Integer.parseInt("") != 0) {
                clearFlag = 8;
            } else {
                // isRunning is cleared and every reference set to null, so the callbacks that
                // check for a null recognizer treat the session as gone.
                isRunning = false;
                number = "";
                clearFlag = 12;
            }
            if (clearFlag != 0) {
                recognizer = null;
                number = "";
            }
            if (Integer.parseInt(number) == 0) {
                this.activeRecognizer = null;
            }
            voiceExtractor = null;
            audioRecorder = null;
            if (runnable != null) {
                int tagSeed = StringDecoder.seed();
                String tag;
                if (tagSeed * 3 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = StringDecoder.toString("", 72);
                }
                int tagFlag;
                if (Integer.parseInt("") != 0) {
                    tagFlag = 4;
                } else {
                    tag = StringDecoder.toString(tag, 531);
                    tagFlag = 9;
                }
                int methodSeed;
                int methodModulus;
                if (tagFlag != 0) {
                    methodSeed = StringDecoder.seed();
                    methodModulus = methodSeed;
                } else {
                    methodSeed = 1;
                    methodModulus = 1;
                    sharedFactor = 1;
                }
                String encodedMethod;
                if (methodSeed * sharedFactor % methodModulus == 0) {
                    encodedMethod = "";
                } else {
                    encodedMethod = StringSlicer.substring(37, "");
                }
                String method = Integer.parseInt("") == 0 ? StringDecoder.toString(encodedMethod, 47) : encodedMethod;
                int messageSeed = StringDecoder.seed();
                DcmLog.debug(tag, method,
                        StringDecoder.toString(messageSeed * 3 % messageSeed == 0 ? ""
                        : StringSlicer.substring(87, ""), 133));
                // runnable runs on the caller's thread after all fields are cleared, so it sees a
                // fully torn-down controller. stopEchoCanceller passes one that sends
                // DESTROY_COMPLETE.
                runnable.run();
            }
        } else {
            // The asynchronous path delegates the same teardown to RecognizerShutdownTask on a new
            // thread with runnable. The monitor is released when this method returns, before that
            // task runs.
            new Thread(new RecognizerShutdownTask(this, runnable)).start();
        }
        int exitTagSeed = StringDecoder.seed();
        String exitTag;
        if (exitTagSeed * 2 % exitTagSeed == 0) {
            exitTag = "";
        } else {
            exitTag = StringSlicer.substring(113, "");
        }
        if (Integer.parseInt("") == 0) {
            exitTag = StringDecoder.toString(exitTag, 21);
            exitFlag = 2;
        }
        int exitMethodSeed;
        int exitMethodModulus;
        int exitMethodFactor;
        if (exitFlag != 0) {
            exitMethodSeed = StringDecoder.seed();
            exitMethodModulus = exitMethodSeed;
            exitMethodFactor = 2;
        } else {
            exitMethodSeed = 1;
            exitMethodModulus = 1;
            exitMethodFactor = 1;
        }
        DcmLog.exit(exitTag,
                StringDecoder.toString(exitMethodSeed * exitMethodFactor % exitMethodModulus != 0
                ? StringSlicer.substring(49,
                "")
                : "", 4));
    }

    // Handles a recognized result: checks the recognizer state, switches the mode,
    // parses the result and notifies the listener.
    public final void handleRecognizedResult(final RecognizerResultDefault resultDefault) {
        DcmLog.enter(StringDecoder.decode("", 1927), StringDecoder.decode("", 43));
        final SpeechRecognizer current = recognizer;
        logRecognizerState(StringDecoder.decode("", 110), current);
        // The result goes out only while no teardown runs and a recognizer exists. The recognizer
        // must also be READY and the result non-null. Each of these checks exits with only a log.
        if (!isRunning && current != null) {
            final SpeechRecognizer.State state = current.getState();
            if (state != SpeechRecognizer.State.READY) {
                DcmLog.debug(StringDecoder.decode("", 155), StringDecoder.decode("", 56),
                        new StringBuilder().append(StringDecoder.decode("", 137)).append(state).toString());
                DcmLog.exit(StringDecoder.decode("", 171), StringDecoder.decode("", -94));
                return;
            }
            if (resultDefault == null) {
                DcmLog.debug(StringDecoder.decode("", 6), StringDecoder.decode("", 100), StringDecoder.decode("", 1127));
                DcmLog.exit(StringDecoder.decode("", 4), StringDecoder.decode("", 25));
                return;
            }
            // Sets SPEECH_RECOGNITION_END before the result is parsed and sent as SENTENCE_END.
            // handleResult sends PROGRESS without changing the mode.
            setMode(RecognitionState.SPEECH_RECOGNITION_END);
            final Charset toCharset = this.toCharset(this.recognitionParameter.getCharacterCode());
            ArrayList parseResults = this.parseResults(resultDefault, toCharset);
            this.listener.notifyEvent(EventType.NOTIFY_RECOGNIZED_DATA, new ResultRecognitionInfoEntity(RecognitionResultType.SENTENCE_END, parseResults));
            DcmLog.exit(StringDecoder.decode("", 6), StringDecoder.decode("", 141));
            return;
        }
        DcmLog.debug(StringDecoder.decode("", 6), StringDecoder.decode("", 16), StringDecoder.decode("", 72));
        DcmLog.exit(StringDecoder.decode("", 875), StringDecoder.decode("", 112));
    }

    /** 認識結果を音声認識結果エンティティのリストに変換する。
     * @return 変換したリスト。解析に失敗した場合は null を返す。
     */
    public static ArrayList<SpeechRecognitionResultEntity> parseResults(RecognizerResultDefault result, Charset charset) {
        try {
            // The loop runs from index 1 through getResultCount inclusive. Example: a count of 2
            // reads getResultData(1) and getResultData(2) and returns a list of two entities. A
            // count of 0 returns an empty list.
            RecognizerResultDefault.ResultInfo info = result.getResultInfo();
            int numberResult = info.getResultCount();
            DcmLog.debug(StringDecoder.toString("", 5), StringDecoder.toString("", 169), StringDecoder.toString("", 175) + info.getType());
            DcmLog.debug(StringDecoder.toString("", 126), StringDecoder.toString("", 6), StringDecoder.toString("", 35) + numberResult);
            DcmLog.debug(StringDecoder.toString("", 5), StringDecoder.toString("", 30), StringDecoder.toString("", 145) + info.getStartOfSpeech());
            DcmLog.debug(StringDecoder.toString("", 6), StringDecoder.toString("", 2091), StringDecoder.toString("", 3) + info.getSpeechTime());

            ArrayList<SpeechRecognitionResultEntity> resultsList = new ArrayList<>();
            for (int i = 1; i <= numberResult; i++) {
                RecognizerResultDefault.ResultData data = result.getResultData(i);
                String text = data.getText();
                int numberInfo = data.getNumber();

                DcmLog.debug(StringDecoder.toString("", 114), StringDecoder.toString("", 405),
                        StringDecoder.toString("", 1197) + i + StringDecoder.toString("", 5) + text);
                DcmLog.debug(StringDecoder.toString("", 5), StringDecoder.toString("", -46),
                        StringDecoder.toString("", 102) + i + StringDecoder.toString("", 84) + numberInfo);

                SpeechRecognitionResultEntity speechEntity = new SpeechRecognitionResultEntity();
                speechEntity.setText(text);
                speechEntity.setNumberInfo(numberInfo);
                //バイナリデータを指定の文字コードで文字列化
                String dataStr = new String(data.getBinary(), charset);
                // The text and number are copied as given, and the binary payload is decoded with
                // the caller's charset before the entity is added.
                speechEntity.setData(dataStr);
                resultsList.add(speechEntity);
            }
            // Returns null instead of a partial list when a parse exception is thrown.
            return resultsList;
        } catch (VoiceRecognitionModeController$ParseException e) {
            return null;
        }
    }

  /**
   * Server callback whose own logic is in onError. Notices go through a new SendEventHandler2,
   * results through onServerResult, stop requests through stopForEvent, and over-long speech
   * through notifyLongSpeech.
   */
  public class ErrorEventHandler2 implements RecognitionCallback {

    @Override
    public void onNotice(NoticeRecognitionServer notice) {
      new SendEventHandler2().onNotice(notice);
    }

    @Override
    public void onResult(int result, RecognizerResultDefault resultInfo, String sessionId) {
      onServerResult(resultInfo, sessionId);
    }

    @Override
    public void stopModeController(EventType event) {
      stopForEvent(event);
    }

    @Override
    public void notifyTooLongSpeech() {
      notifyLongSpeech();
    }

    @Override
    public void onError(int i, Ret ret, ErrorType errorType, int i1) {
      // Nothing is done when teardown is running, the recognizer is gone or its state is null. The
      // four communication-related types keep their type, and any other becomes
      // COMMUNICATION_ABNORMALITY, with i1 and the ret text attached. During RECOGNIZING or
      // LISTENING the mode becomes CANCELING and the error is sent now. Otherwise it is stored and
      // the mode becomes ERROR.
      try {
        // each log text is decoded from its offset; the fallback text is only used for a zero key
        int key = StringSlicer.substring();
        String enterTag = StringSlicer.substring(2107,
            key * 4 % key == 0 ? "" : StringSlicer.substring(87, ""));
        key = StringSlicer.substring();
        String enterMethod = StringSlicer.substring(3,
            key * 5 % key == 0 ? "" : StringSlicer.substring(113, ""));
        if (Integer.parseInt("") == 0) {
          DcmLog.enter(enterTag, enterMethod);
        }

        key = StringSlicer.substring();
        String retTag = StringSlicer.substring(171,
            key * 3 % key == 0 ? "" : StringSlicer.substring(16, ""));
        key = StringSlicer.substring();
        String retMethod = StringSlicer.substring(6,
            key * 2 % key != 0 ? StringDecoder.toString("", 49) : "");
        key = StringSlicer.substring();
        String retLabel = StringSlicer.substring(85,
            key * 4 % key != 0 ? StringSlicer.substring(76, "") : "");
        if (Integer.parseInt("") == 0) {
          DcmLog.debug(retTag, retMethod, retLabel + ret);
        }

        key = StringSlicer.substring();
        String stateTag = StringSlicer.substring(765,
            key * 5 % key != 0 ? StringSlicer.substring(64, "") : "");
        key = StringSlicer.substring();
        String stateMethod = StringSlicer.substring(273,
            key * 3 % key != 0 ? StringDecoder.toString("", 82) : "");
        key = StringSlicer.substring();
        String stateLabel = StringSlicer.substring(196,
            key * 4 % key != 0 ? StringDecoder.toString("", 119) : "");
        // Logs the controller state through the static accessor before the checks below, so a
        // skipped error still leaves a trace.
        DcmLog.debug(stateTag, stateMethod,
            stateLabel + getCurrentStatus(LocalRecognitionModeController2.this));

        LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
        if (controller.isRunning || getRecognizer(controller) == null
            || recognizer.getState() == null) {
          key = StringSlicer.substring();
          String skipTag = StringSlicer.substring(134,
              key * 3 % key != 0 ? StringDecoder.toString("", 40) : "");
          key = StringSlicer.substring();
          String skipMethod = StringSlicer.substring(4,
              key * 3 % key != 0 ? StringDecoder.toString("", 26) : "");
          key = StringSlicer.substring();
          String skipMessage = StringSlicer.substring(83,
              key * 2 % key != 0 ? StringSlicer.substring(94, "") : "");
          if (Integer.parseInt("") == 0) {
            DcmLog.debug(skipTag, skipMethod, skipMessage);
          }
          key = StringSlicer.substring();
          String skipExitTag = StringSlicer.substring(-1,
              key * 4 % key != 0 ? StringDecoder.toString("", 68) : "");
          key = StringSlicer.substring();
          DcmLog.exit(skipExitTag, StringSlicer.substring(1053,
              key * 4 % key != 0 ? StringSlicer.substring(73, "") : ""));
          return;
        }

        ErrorInfoEntity entity;
        // Example: HTTP_ERROR with code 404 gives an entity of type HTTP_ERROR with 404, while any
        // other type with 404 gives COMMUNICATION_ABNORMALITY with 404.
        switch (errorType) {
          case COMMUNICATION_ABNORMALITY:
          case RESPONSE_RECEPTION_TIMEOUT:
          case HTTP_ERROR:
          case COMMUNICATION_ERROR:
            entity = new ErrorInfoEntity(errorType, i1, ret.toString());
            break;
          default:
            entity = new ErrorInfoEntity(ErrorType.COMMUNICATION_ABNORMALITY, i1, ret.toString());
            break;
        }

        // 認識状態に応じて認識中止を行う
        if (controller.state == RecognitionState.RECOGNIZING
            || controller.state == RecognitionState.LISTENING) {
          // While audio is being recognized the error is reported through notifyAbort3 right away,
          // after the mode is set to CANCELING.
          attachListener(controller, RecognitionState.CANCELING);
          BaseRecognitionModeController base = LocalRecognitionModeController2.this;
          base.notifyAbort3(entity, base);
        } else {
          if (Integer.parseInt("") == 0) {
            // Outside active recognition the error is stored and the mode set to ERROR.
            // recognizeCompleted later reports it, or drops it when teardown is running.
            setErrorInfo(controller, entity);
          }
          attachListener(LocalRecognitionModeController2.this, RecognitionState.ERROR);
        }

        key = StringSlicer.substring();
        String exitTag = StringSlicer.substring(193,
            key * 4 % key != 0 ? StringDecoder.toString("", 120) : "");
        key = StringSlicer.substring();
        DcmLog.exit(exitTag, StringSlicer.substring(477,
            key * 2 % key == 0 ? "" : StringDecoder.toString("", 31)));
      } catch (VoiceRecognitionModeController$ParseException e) {
      }
    }
  }

	/**
	 * Handles server notices and forwards results, errors, stops and over-long speech to the same
	 * handlers as ErrorEventHandler2. Each error creates a fresh ErrorEventHandler2, which holds
	 * no state.
	 */
	public class SendEventHandler2 implements RecognitionCallback {

		@Override
		public void onResult(int result, RecognizerResultDefault resultInfo, String sessionId) {
			onServerResult(resultInfo, sessionId);
		}

		@Override
		public void onError(int eventNo, Ret ret, ErrorType errorType, int httpStatusCode) {
			new ErrorEventHandler2().onError(eventNo, ret, errorType, httpStatusCode);
		}

		@Override
		public void stopModeController(EventType event) {
			stopForEvent(event);
		}

		@Override
		public void notifyTooLongSpeech() {
			notifyLongSpeech();
		}

		@Override
		public void onNotice(NoticeRecognitionServer noticeRecognitionServer) {
			// Works only while no teardown runs and a recognizer exists. Two decoded event names
			// are matched first, one for start and one for end of speech, and then the notice is
			// forwarded to the host. The start notice is acted on only under server voice
			// detection.
			DcmLog.enter(StringDecoder.toString("", 40), StringDecoder.toString("", -60));

			LogMessageBuilder.append(new StringBuilder().append(StringDecoder.toString("", -120)),
					noticeRecognitionServer.toString(), StringDecoder.toString("", 40), StringDecoder.toString("", 5));

			// Without a recognizer, or during teardown, the notice is only logged and dropped.
			if ((LocalRecognitionModeController2.this.isRunning == false) &&
				(LocalRecognitionModeController2.this.recognizer != null)) {
				String firstEvent = StringDecoder.toString("", 3);
				if (firstEvent.equals(noticeRecognitionServer.getEvent())) {
					DcmLog.unitTest(StringDecoder.toString("", 4), StringDecoder.toString("", 130),
							StringDecoder.toString("", -48));

					if (Util.shouldUseServerVad(recognitionParametersOf(LocalRecognitionModeController2.this),
							communicationParametersOf(LocalRecognitionModeController2.this)) == true) {
						// The start notice is reported once per session. recognitionStarted turns
						// true, and the mode moves to SERVER_SPEECH_START.
						if (isSpeechActive(LocalRecognitionModeController2.this) == false) {
							DcmLog.unitTest(StringDecoder.toString("", 5), StringDecoder.toString("", 4),
									StringDecoder.toString("", 275));
							DcmLog.specTest(StringDecoder.toString("", 1053), StringDecoder.toString("", -7),
									StringDecoder.toString("", 20));

							listener.notifyEvent(EventType.NOTIFY_START_SPEECH, null);

							setRecognitionStarted(LocalRecognitionModeController2.this, true);

							attachListener(RecognitionState.SERVER_SPEECH_START);
						}
					}
				}

				String secondEvent = StringDecoder.toString("", 63);
				// The end notice sends NOTIFY_END_SPEECH in either voice-detection mode, and then
				// stops a recognizer that is still in START or LISTENING. A state failure there is
				// logged as an error and does not abort the session.
				if (secondEvent.equals(noticeRecognitionServer.getEvent())) {

					DcmLog.unitTest(StringDecoder.toString("", 741), StringDecoder.toString("", 2907),
							StringDecoder.toString("", 14));
					DcmLog.specTest(StringDecoder.toString("", 4), StringDecoder.toString("", -22),
							StringDecoder.toString("", 495));

					listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);

					if (recognizer != null) {
						DcmLog.unitTest(StringDecoder.toString("", -1), StringDecoder.toString("", 3),
								StringDecoder.toString("", 164));

						SpeechRecognizer.State state = recognizer.getState();
						DcmLog.debug(StringDecoder.toString("", 83), StringDecoder.toString("", 69),
								StringDecoder.toString("", -63) + state);

						if ((state == SpeechRecognizer.State.START)
								|| (state == SpeechRecognizer.State.LISTENING)) {

							DcmLog.unitTest(StringDecoder.toString("", 2115), StringDecoder.toString("", 4),
									StringDecoder.toString("", 4));

							try {
								DcmLog.unitTest(StringDecoder.toString("", 4), StringDecoder.toString("", 124),
										StringDecoder.toString("", -39));

								recognizer.stop();
							} catch (InvalidStateException e) {
								DcmLog.unitTest(StringDecoder.toString("", 23), StringDecoder.toString("", 219),
										StringDecoder.toString("", 5));
								DcmLog.error(StringDecoder.toString("", 6), StringDecoder.toString("", 5),
										StringDecoder.toString("", 5) + state);
							}
						}
					}
				}

				// Without server voice detection every notice is forwarded as
				// NOTIFY_RECOGNITION_SERVER. With it, two decoded event names are held back and
				// the rest are forwarded.
				ResultRecognitionServerEntity resultRecognitionServerEntity = null;
				if (Util.shouldUseServerVad(recognitionParametersOf(LocalRecognitionModeController2.this),
						communicationParametersOf(LocalRecognitionModeController2.this)) == false) {
					resultRecognitionServerEntity = new ResultRecognitionServerEntity(
							noticeRecognitionServer.getEvent(),
							noticeRecognitionServer.getDetail()
					);
				} else {
					// in this mode two event names are filtered out instead of being forwarded
					if (StringDecoder.toString("", 6).equals(noticeRecognitionServer.getEvent()) == false) {
						if (StringDecoder.toString("", -54).equals(noticeRecognitionServer.getEvent()) == false) {
							resultRecognitionServerEntity = new ResultRecognitionServerEntity(
									noticeRecognitionServer.getEvent(),
									noticeRecognitionServer.getDetail()
							);
						}
					}
				}
				if (resultRecognitionServerEntity != null) {
					listener.notifyEvent(EventType.NOTIFY_RECOGNITION_SERVER, resultRecognitionServerEntity);
				}

				DcmLog.exit(StringDecoder.toString("", 6), StringDecoder.toString("", -14));
				return;
			}

			DcmLog.debug(StringDecoder.toString("", 3), StringDecoder.toString("", 6), StringDecoder.toString("", 6));

			DcmLog.exit(StringDecoder.toString("", 6), StringDecoder.toString("", 72));
		}
	}

    /**
     * Listener given to RecognizerSebastien. It keeps the results for recognizeCompleted, forwards
     * gain, metadata, speech, speaker-playback and audio events to the host, and turns connection
     * and engine errors into aborts.
     */
    public class RecognitionEventHandler implements SebastienRecognitionEventListener {
        public static final String EMPTY_TEXT = "";

        /** Results of the websocket server: partial and final ones are kept for recognizeCompleted, type 2 goes out at once. */
        @Override
        public void recognized(int type, ArrayList<SpeechRecognitionResultEntity> resultList, String rawResult) {
            // Types 0 and 1 replace the stored list and text, type 2 is sent at once as PROGRESS,
            // and type 3 first sends the over-long-speech notice and then stores like 0 and 1.
            // Unknown types are ignored.
            switch (type) {
                case 0:
                case 1:
                    recognitionResults = resultList;
                    recognizedText = rawResult;
                    break;
                case 2:
                    notifyRecognitionResult(resultList, rawResult);
                    break;
                case 3:
                    notifyLongSpeech();
                    recognitionResults = resultList;
                    recognizedText = rawResult;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void stopModeController(EventType event) {
            stopForEvent(event);
        }

        @Override
        public void notifyTooLongSpeech() {
            notifyLongSpeech();
        }

        @Override
        public void notifyGainValue(double dbValue) {
            // The gain value in decibels goes to the host boxed as a Double.
            listener.notifyEvent(EventType.NOTIFY_GAIN_VALUE, dbValue);
        }

        @Override
        public void recognizeError(ErrorType error, int code, String message) {
            // Engine errors go straight to notifyAbort3 with the type, code and message the engine
            // gave.
            notifyAbort3(new ErrorInfoEntity(error, code, message), LocalRecognitionModeController2.this);
        }

        private LocalRecognitionModeController2 outer() {
            return LocalRecognitionModeController2.this;
        }

        /**
         * With a recognizer and an engine present, any stored meta is sent to the
         * RecognizerSebastien, and an IllegalOperationException from that is ignored.
         * START_COMPLETE follows only for a successful connection while the recognizer is
         * LISTENING. Without them the method logs and aborts with ILLEGAL_OPERATION. A failed
         * connection with both present sends nothing.
         */
        @Override
        public void ConnectComplete(boolean isSuccess) {
            LocalRecognitionModeController2 owner = LocalRecognitionModeController2.this;
            int parseInt = Integer.parseInt("");
            RecognizerSebastien sebastien = null;
            SpeechRecognizer ownRecognizer;
            RecognitionEventHandler ownThis;
            if (parseInt != 0) {
                ownRecognizer = null;
                ownThis = null;
            } else {
                ownRecognizer = LocalRecognitionModeController2.getRecognizer(owner);
                ownThis = this;
            }
            BaseRecognizer ownRecordController = LocalRecognitionModeController2.getRecognizerController(ownThis.outer());
            if (ownRecognizer != null && ownRecordController != null) {
                // Relies on sebastienParameter having been set by startRecognition before
                // connectSession.
                if (LocalRecognitionModeController2.this.sebastienParameter.getMeta() != null) {
                    try {
                        LocalRecognitionModeController2 current = LocalRecognitionModeController2.this;
                        RecognitionEventHandler _this;
                        if (Integer.parseInt("") != 0) {
                            _this = null;
                        } else {
                            sebastien = (RecognizerSebastien) current.activeRecognizer;
                            _this = this;
                        }
                        sebastien.sendMeta(_this.outer().sebastienParameter.getMeta());
                    } catch (IllegalOperationException e) {
                    }
                }

                // START_COMPLETE waits for both the connection and recording. recordStarted sends
                // it for this engine only when the wrapper already reports state 2, so between
                // them it is sent once recording and connection are both done.
                if (isSuccess && ownRecognizer.getState() == SpeechRecognizer.State.LISTENING) {
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
                }
                return;
            }
            int parseInt1 = Integer.parseInt("");
            int messageSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagKey;
            if (parseInt1 != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagKey = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 4;
                tagDivisor = tagSeed;
            }
            String logTag = StringSlicer.substring(tagKey,
                    tagSeed * 3 % tagDivisor != 0
                    ? StringDecoder.toString("",
                    104) : "");
            int step1;
            int methodKey;
            if (Integer.parseInt("") != 0) {
                step1 = 10;
                methodKey = 1;
            } else {
                methodKey = -58;
                step1 = 7;
            }
            int methodSeed;
            if (step1 != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String logMethod = StringSlicer.substring(methodKey,
                    methodSeed * 2 % methodSeed != 0
                    ? StringSlicer.substring(3,
                    "") : "");
            int step2;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                step2 = 15;
                messageKey = 1;
            } else {
                messageKey = 667;
                step2 = 8;
            }
            if (step2 != 0) {
                messageSeed = StringSlicer.substring();
            }
            String logMessage = StringSlicer.substring(messageKey,
                    messageSeed * 5 % messageSeed != 0
                    ? StringSlicer.substring(107,
                    "")
                    : "");
            BaseRecognitionModeController handler;
            if (Integer.parseInt("") != 0) {
                handler = null;
            } else {
                DcmLog.debug(logTag, logMethod, logMessage);
                handler = LocalRecognitionModeController2.this;
            }
            handler.notifyAbort3(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), LocalRecognitionModeController2.this);
        }

        /**
         * Dispatches by decoded type text, only while no teardown runs and a recognizer exists.
         * The checks run in order: the type for NOTIFY_CACHE_FAILED returns at once, then meta
         * data, start and end of speech (under server voice detection), then the type for
         * NOTIFY_TTS_PLAY_START returns, and finally NOTIFY_TTS_PLAY_END.
         */
        @Override
        public void notify(String type, String message) {
            LocalRecognitionModeController2 owner = LocalRecognitionModeController2.this;
            boolean running = owner.isRunning;
            int step = 6;
            int exitStep = 4;
            String checkText = "";
            int sharedSeed = 1;
            if (!running && LocalRecognitionModeController2.getRecognizer(owner) != null) {
                int cacheSeed = StringDecoder.seed();
                boolean cacheFailed = StringDecoder.toString(cacheSeed * 3 % cacheSeed == 0
                        ? "" : StringDecoder.toString("", 59), 171)
                        .equals(type);
                String fallbackText = "";
                int factor = 3;
                if (cacheFailed) {
                    int tagSeed = StringDecoder.seed();
                    String logTag;
                    if (tagSeed * 2 % tagSeed != 0) {
                        logTag = StringSlicer.substring(49, "");
                    } else {
                        logTag = "";
                    }
                    int step1;
                    if (Integer.parseInt("") != 0) {
                        step1 = 9;
                    } else {
                        logTag = StringDecoder.toString(logTag, 1225);
                        step1 = 15;
                    }
                    int methodSeed;
                    if (step1 != 0) {
                        methodSeed = StringDecoder.seed();
                    } else {
                        methodSeed = 1;
                    }
                    String logMethod;
                    if (methodSeed * 5 % methodSeed == 0) {
                        logMethod = "";
                    } else {
                        logMethod = StringSlicer.substring(68, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        logMethod = StringDecoder.toString(logMethod, 225);
                    }
                    StringBuilder builder = new StringBuilder();
                    int prefixDivisor;
                    if (Integer.parseInt("") != 0) {
                        prefixDivisor = 1;
                        factor = 1;
                    } else {
                        sharedSeed = StringDecoder.seed();
                        prefixDivisor = sharedSeed;
                    }
                    String prefix;
                    if (sharedSeed * factor % prefixDivisor != 0) {
                        prefix = StringSlicer.substring(89, "");
                    } else {
                        prefix = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        fallbackText = "";
                    } else {
                        prefix = StringDecoder.toString(prefix, 1449);
                        step = 5;
                    }
                    EventType eventType;
                    if (step != 0) {
                        builder.append(prefix);
                        eventType = EventType.NOTIFY_CACHE_FAILED;
                    } else {
                        checkText = fallbackText;
                        eventType = null;
                    }
                    if (Integer.parseInt(checkText) == 0) {
                        DcmLog.debug(logTag, logMethod, builder.append(eventType).toString());
                    }
                    // The cache failure is sent without a payload, and the method returns before
                    // any other type is compared.
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_CACHE_FAILED, null);
                    return;
                }
                int metaSeed = StringDecoder.seed();
                if (StringDecoder.toString(metaSeed * 2 % metaSeed == 0 ? ""
                        : StringSlicer.substring(121, ""), 50).equals(type)) {
                    // The message is passed to the host unchanged as the meta data payload.
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_META_DATA, message);
                }
                int startSeed = StringDecoder.seed();
                if (StringDecoder.toString(startSeed * 2 % startSeed != 0
                        ? StringSlicer.substring(102, "") : "", 5)
                        .equals(type)) {
                    LocalRecognitionModeController2 current = LocalRecognitionModeController2.this;
                    if (Util.shouldUseServerVad(current.recognitionParameter, current.communicationParameter)) {
                        LocalRecognitionModeController2 starter = LocalRecognitionModeController2.this;
                        // The start of speech is reported once per session, then
                        // recognitionStarted turns true and the mode moves to SPEECH_STARTED.
                        if (!starter.recognitionStarted) {
                            int startStep;
                            String startText;
                            EventNotifier notifier;
                            EventType eventType;
                            if (Integer.parseInt("") != 0) {
                                startStep = 10;
                                startText = "";
                                notifier = null;
                                eventType = null;
                            } else {
                                notifier = starter.listener;
                                eventType = EventType.NOTIFY_START_SPEECH;
                                startStep = 5;
                                startText = "";
                            }
                            LocalRecognitionModeController2 speechOwner;
                            if (startStep != 0) {
                                notifier.notifyEvent(eventType, null);
                                speechOwner = LocalRecognitionModeController2.this;
                                startText = "";
                            } else {
                                speechOwner = null;
                            }
                            if (Integer.parseInt(startText) == 0) {
                                LocalRecognitionModeController2.setRecognitionStarted(speechOwner, true);
                            }
                            LocalRecognitionModeController2.attachListener(LocalRecognitionModeController2.this, RecognitionState.SPEECH_STARTED);
                        }
                    }
                }
                int endSeed = StringDecoder.seed();
                if (StringDecoder.toString(endSeed * 5 % endSeed != 0
                        ? StringSlicer.substring(126, "") : "", 1035).equals(type)) {
                    LocalRecognitionModeController2 current = LocalRecognitionModeController2.this;
                    // The end notice is sent under server voice detection, and a recognizer still
                    // in START or LISTENING is stopped. A state failure is logged with the state
                    // and is not reported to the host.
                    if (Util.shouldUseServerVad(current.recognitionParameter, current.communicationParameter)) {
                        BaseRecognitionModeController handler = LocalRecognitionModeController2.this;
                        EventNotifier notifier;
                        EventType eventType;
                        if (Integer.parseInt("") != 0) {
                            notifier = null;
                            eventType = null;
                        } else {
                            notifier = handler.listener;
                            eventType = EventType.NOTIFY_END_SPEECH;
                        }
                        notifier.notifyEvent(eventType, null);
                        SpeechRecognizer recognizer = LocalRecognitionModeController2.this.recognizer;
                        if (recognizer != null) {
                            SpeechRecognizer.State recognizerStatus = recognizer.getState();
                            int tagSeed;
                            int tagDivisor;
                            if (Integer.parseInt("") != 0) {
                                tagSeed = 1;
                                tagDivisor = 1;
                                recognizerStatus = null;
                            } else {
                                tagSeed = StringDecoder.seed();
                                tagDivisor = tagSeed;
                            }
                            int errorFactor = 2;
                            String logTag;
                            if (tagSeed * 2 % tagDivisor == 0) {
                                logTag = "";
                            } else {
                                logTag = StringSlicer.substring(77, "");
                            }
                            int step1;
                            if (Integer.parseInt("") != 0) {
                                step1 = 7;
                            } else {
                                logTag = StringDecoder.toString(logTag, 10);
                                step1 = 13;
                            }
                            int methodSeed;
                            if (step1 != 0) {
                                methodSeed = StringDecoder.seed();
                            } else {
                                methodSeed = 1;
                            }
                            String logMethod;
                            if (methodSeed * 2 % methodSeed != 0) {
                                logMethod = StringDecoder.toString("", 121);
                            } else {
                                logMethod = "";
                            }
                            int step2;
                            String builderText;
                            if (Integer.parseInt("") != 0) {
                                step2 = 5;
                                builderText = "";
                            } else {
                                logMethod = StringDecoder.toString(logMethod, 5);
                                step2 = 12;
                                builderText = "";
                            }
                            StringBuilder builder;
                            if (step2 != 0) {
                                builder = new StringBuilder();
                                builderText = "";
                            } else {
                                builder = null;
                            }
                            int prefixSeed;
                            int prefixDivisor;
                            int prefixFactor;
                            if (Integer.parseInt(builderText) != 0) {
                                prefixSeed = 1;
                                prefixDivisor = 1;
                                prefixFactor = 1;
                            } else {
                                prefixSeed = StringDecoder.seed();
                                prefixDivisor = prefixSeed;
                                prefixFactor = 3;
                            }
                            String prefix;
                            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                                prefix = StringSlicer.substring(101, "");
                            } else {
                                prefix = "";
                            }
                            DcmLog.debug(logTag, logMethod,
                                    builder.append(Integer.parseInt("") == 0
                                    ? StringDecoder.toString(prefix, 4) : prefix).append(recognizerStatus).toString());
                            if (recognizerStatus == SpeechRecognizer.State.START || recognizerStatus == SpeechRecognizer.State.LISTENING) {
                                try {
                                    LocalRecognitionModeController2.this.recognizer.stop();
                                } catch (InvalidStateException exception) {
                                    int errorTagSeed = StringDecoder.seed();
                                    String errorTag;
                                    if (errorTagSeed * 3 % errorTagSeed == 0) {
                                        errorTag = "";
                                    } else {
                                        errorTag = StringDecoder.toString("", 96);
                                    }
                                    int errorStep;
                                    if (Integer.parseInt("") != 0) {
                                        errorStep = 5;
                                    } else {
                                        errorTag = StringDecoder.toString(errorTag, 4);
                                        errorStep = 11;
                                    }
                                    int errorMethodSeed;
                                    if (errorStep != 0) {
                                        errorMethodSeed = StringDecoder.seed();
                                    } else {
                                        errorMethodSeed = 1;
                                    }
                                    String errorMethod;
                                    if (errorMethodSeed * 3 % errorMethodSeed == 0) {
                                        errorMethod = "";
                                    } else {
                                        errorMethod = StringDecoder.toString("",
                                                45);
                                    }
                                    int errorStep2;
                                    if (Integer.parseInt("") != 0) {
                                        fallbackText = "";
                                        errorStep2 = 14;
                                    } else {
                                        errorMethod = StringDecoder.toString(errorMethod, 1425);
                                        errorStep2 = 9;
                                    }
                                    StringBuilder errorBuilder;
                                    if (errorStep2 != 0) {
                                        errorBuilder = new StringBuilder();
                                        fallbackText = "";
                                    } else {
                                        errorBuilder = null;
                                    }
                                    int errorDivisor;
                                    if (Integer.parseInt(fallbackText) != 0) {
                                        errorDivisor = 1;
                                        errorFactor = 1;
                                    } else {
                                        sharedSeed = StringDecoder.seed();
                                        errorDivisor = sharedSeed;
                                    }
                                    String errorPrefix;
                                    if (sharedSeed * errorFactor % errorDivisor != 0) {
                                        errorPrefix = StringSlicer.substring(68,
                                                "");
                                    } else {
                                        errorPrefix = "";
                                    }
                                    DcmLog.error(errorTag, errorMethod,
                                            errorBuilder.append(Integer.parseInt("") == 0
                                            ? StringDecoder.toString(errorPrefix, 123) : errorPrefix).append(recognizerStatus)
                                            .toString());
                                }
                            }
                        }
                    }
                }
                int ttsStartSeed = StringDecoder.seed();
                // The notice that playback started is sent, and the method returns without
                // checking the end type.
                if (StringDecoder.toString(ttsStartSeed * 5 % ttsStartSeed != 0
                        ? StringDecoder.toString("",
                        101) : "", 122).equals(type)) {
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_TTS_PLAY_START, null);
                    return;
                }
                int ttsEndSeed = StringDecoder.seed();
                if (StringDecoder.toString(ttsEndSeed * 5 % ttsEndSeed == 0
                        ? ""
                        : StringSlicer.substring(78, ""), 209).equals(type)) {
                    LocalRecognitionModeController2.this.listener.notifyEvent(EventType.NOTIFY_TTS_PLAY_END, null);
                }
                return;
            }
            int tagSeed = StringDecoder.seed();
            String logTag;
            if (tagSeed * 3 % tagSeed == 0) {
                logTag = "";
            } else {
                logTag = StringDecoder.toString("", 107);
            }
            int step1;
            if (Integer.parseInt("") != 0) {
                step1 = 14;
            } else {
                logTag = StringDecoder.toString(logTag, 805);
                step1 = 11;
            }
            int methodSeed;
            if (step1 != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            String logMethod;
            if (methodSeed * 4 % methodSeed != 0) {
                logMethod = StringDecoder.toString("", 52);
            } else {
                logMethod = "";
            }
            int step2;
            if (Integer.parseInt("") != 0) {
                step2 = 11;
            } else {
                logMethod = StringDecoder.toString(logMethod, 92);
                step2 = 13;
            }
            int messageSeed;
            if (step2 != 0) {
                messageSeed = StringDecoder.seed();
            } else {
                messageSeed = 1;
            }
            String logMessage;
            if (messageSeed * 4 % messageSeed == 0) {
                logMessage = "";
            } else {
                logMessage = StringDecoder.toString("", 51);
            }
            if (Integer.parseInt("") == 0) {
                logMessage = StringDecoder.toString(logMessage, 899);
                exitStep = 9;
            }
            int exitTagSeed;
            if (exitStep != 0) {
                DcmLog.debug(logTag, logMethod, logMessage);
                exitTagSeed = StringDecoder.seed();
            } else {
                exitTagSeed = 1;
            }
            String exitTag;
            if (exitTagSeed * 5 % exitTagSeed != 0) {
                exitTag = StringDecoder.toString("", 118);
            } else {
                exitTag = "";
            }
            int step3;
            if (Integer.parseInt("") != 0) {
                step3 = 9;
            } else {
                exitTag = StringDecoder.toString(exitTag, 6);
                step3 = 13;
            }
            if (step3 != 0) {
                sharedSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(sharedSeed * 5 % sharedSeed != 0
                    ? StringSlicer.substring(55, "") : "", 6));
        }

        /**
         * Forwards the audio entity as NOTIFY_SOUND_OUT after a debug entry that names the event.
         */
        @Override
        public void notifyAudioData(AudioDataEntity entity) {
            try {
                int parseInt = Integer.parseInt("");
                int prefixSeed = 1;
                int tagSeed;
                int tagDivisor;
                int tagKey;
                if (parseInt != 0) {
                    tagSeed = 1;
                    tagDivisor = 1;
                    tagKey = 1;
                } else {
                    tagSeed = StringSlicer.substring();
                    tagKey = 40;
                    tagDivisor = tagSeed;
                }
                int prefixFactor = 3;
                String logTag = StringSlicer.substring(tagKey,
                        tagSeed * 3 % tagDivisor != 0 ? StringSlicer.substring(122, "")
                        : "");
                int methodKey = Integer.parseInt("") != 0 ? 1 : 3;
                int methodSeed = StringSlicer.substring();
                String logMethod = StringSlicer.substring(methodKey,
                        methodSeed * 4 % methodSeed == 0 ? ""
                        : StringDecoder.toString("", 19));
                int parseInt1 = Integer.parseInt("");
                RecognitionEventHandler handler = null;
                int step1;
                String builderText;
                StringBuilder builder;
                if (parseInt1 != 0) {
                    step1 = 12;
                    builderText = "";
                    builder = null;
                } else {
                    builder = new StringBuilder();
                    step1 = 13;
                    builderText = "";
                }
                int prefixDivisor;
                if (Integer.parseInt(step1 != 0 ? "" : builderText) != 0) {
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                String prefix = StringSlicer.substring(-22,
                        prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                        : StringDecoder.toString("", 88));
                int step2;
                if (Integer.parseInt("") != 0) {
                    step2 = 10;
                } else {
                    builder.append(prefix);
                    builder.append(EventType.NOTIFY_SOUND_OUT);
                    step2 = 9;
                }
                if (step2 != 0) {
                    DcmLog.debug(logTag, logMethod, builder.toString());
                    handler = this;
                }
                // The outer controller is reached through outer, and the event goes to its
                // listener.
                handler.outer().listener.notifyEvent(EventType.NOTIFY_SOUND_OUT, entity);
            } catch (VoiceRecognitionModeControllerParseException e) {
            }
        }
    }


    /** What RecognizerHTTP2 reports: results, errors, notices and stops go to the same handlers as the callbacks. */
    public class Http2Listener implements RecognizerHTTP2EventListener {
        @Override
        public void recognized(int result, RecognizerResultDefault resultInfo, String sessionId) {
            // HTTP/2 results reach onServerResult, which stores them for recognizeCompleted and
            // updates the session id when one is given.
            onServerResult(resultInfo, sessionId);
        }

        @Override
        public void notifyTooLongSpeech() {
            notifyLongSpeech();
        }

        @Override
        public void recognizeError(int eventNo, Ret recognizerRet, ErrorType errorType, int httpStatusCode) {
            // Each error creates a fresh ErrorEventHandler2. It holds no state, so this is the
            // same as calling one shared handler.
            new ErrorEventHandler2().onError(eventNo, recognizerRet, errorType, httpStatusCode);
        }

        @Override
        public void stopModeController(EventType event) {
            stopForEvent(event);
        }

        @Override
        public void notify(NoticeRecognitionServer notice) {
            // Notices are handled by a fresh SendEventHandler2 with the same rules as the error
            // callback path.
            new SendEventHandler2().onNotice(notice);
        }
    }

    /** The server's result: kept until the engine completes (recognizeCompleted hands it on). */
    private void onServerResult(RecognizerResultDefault resultInfo, String sessionId) {
        // The stored result replaces any earlier one, and only the last result before completion
        // is delivered. A null sessionId leaves the HTTP/2 session id unchanged.
        recognizerResult = resultInfo;
        BaseRecognizer active = activeRecognizer;
        if (sessionId != null && active instanceof RecognizerHTTP2) {
            ((RecognizerHTTP2) active).updateSessionId(sessionId);
        }
    }

    /** A recognizer ran into a time limit (the event says which): the host is told once and recognition stops. */
    private void stopForEvent(EventType event) {
        // A null event skips the host notice and still stops. Only the first timeout claimed since
        // the last startRecognition is reported, because tryAcquireStop returns false afterwards.
        // The stop itself runs asynchronously through stopRecognizing with false.
        if (event != null && tryAcquireStop()) {
            listener.notifyEvent(event, null);
        }
        stopRecognizing(false, null);
    }

    /**
     * Sends the over-long-speech timeout without a payload. The engine callbacks and recordStopped
     * use it outside server voice detection.
     */
    private void notifyLongSpeech() {
        listener.notifyEvent(EventType.NOTIFY_TIMEOUT_TOOLONGSPEECH, null);
    }

    /**
     * One shared CommonRecognitionModeController, reached through getErrorHandler, which sends an
     * error from a separate thread when no error entity is available.
     */
    private final CommonRecognitionModeController errorHandler = new CommonRecognitionModeController();

    public static CommonRecognitionModeController getErrorHandler(LocalRecognitionModeController2 controller) {
        return controller.errorHandler;
    }

    /** Releases the recognizers, the voice extractor and the recorder of the session. */
    public static void resetSession(LocalRecognitionModeController2 controller) {
        // Runs the shutdown task synchronously on the caller's thread, with no completion
        // callback.
        new RecognizerShutdownTask(controller, null).run();
    }

    public static BaseRecognizer getRecognizerController(LocalRecognitionModeController2 controller) {
        return controller.activeRecognizer;
    }

    public static RecognitionState getCurrentStatus(LocalRecognitionModeController2 controller) {
        return controller.state;
    }

    public static RecognitionParameterEntity recognitionParametersOf(LocalRecognitionModeController2 controller) {
        return controller.recognitionParameter;
    }

    public static CommunicationParameterEntity communicationParametersOf(LocalRecognitionModeController2 controller) {
        return controller.communicationParameter;
    }

    public static boolean isSpeechActive(LocalRecognitionModeController2 controller) {
        return controller.recognitionStarted;
    }

    /** Speech has started (the recognition has its first utterance). */
    public boolean isSpeechActive() {
        return recognitionStarted;
    }

    public void setRecognitionStarted(boolean started) {
        recognitionStarted = started;
    }

    public void attachListener(RecognitionState state) {
        setMode(state);
    }

    public SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    /** The local engine takes no backend: the URI reaches the server recognizers through the communication parameters. */
    private static void configureRecognizer(String backendUri, SpeechRecognizer recognizer) {
        // Only logs the URI. Nothing is applied to the recognizer.
        DcmLog.debug(StringDecoder.toString("", 5), StringDecoder.toString("", 6), backendUri);
    }

    /** Cancels the HTTP/2 speech request still being written. */
    @Override
    public void cancelSpeechRequest() {
        // Only a RecognizerHTTP2 has a speech request being written. For the websocket engine, or
        // no engine, this does nothing.
        BaseRecognizer active = activeRecognizer;
        if (active instanceof RecognizerHTTP2) {
            ((RecognizerHTTP2) active).cancelWriteSpeechRequestToSink();
        }
    }

    @Override
    public void cancelVoiceRecognitionTimers() {
        // Removes every pending callback, which includes a TimeoutTask posted by recordStarted. A
        // null handler, as in local voice-detection mode, skips it.
        Handler current = handler;
        if (current != null) {
            current.removeCallbacksAndMessages(null);
        }
    }

    /** The echo-cancelling recorder is used when the parameters ask to wait for the echo canceller. */
    @Override
    public boolean isUseDSR() {
        // True exactly when the constructor picked the echo-canceller recorder, meaning no debug
        // PCM path was given. After stopRecognizing clears audioRecorder it is false.
        return audioRecorder instanceof AudioRecorderEchoCanceller;
    }

    /** No melody in voice recognition mode. */
    @Override
    public void playMelody(MelodyFileParameterEntity melodyFileParameterEntity, WeakErrorListener errorListener) {
    }

    @Override
    public void recordStarted(Ret ret, ModuleInfo info) {
        // A failure sets ERROR while no teardown runs and a recognizer exists, and sends nothing.
        // On success the mode follows auto-start outside server voice detection, START_COMPLETE is
        // sent, the utterance-start timer is posted under server voice detection, and the results
        // buffered by the previous session are cleared.
        if (ret != Ret.OK) {
            if (!isRunning && recognizer != null) {
                setMode(RecognitionState.ERROR);
            }
            return;
        }
        boolean serverVad = Util.shouldUseServerVad(recognitionParameter, communicationParameter);
        if (!serverVad) {
            // Example: auto start enabled gives RECORDING_AUTO_RECOGNIZE, disabled or no
            // parameters gives RECORDING. Under server voice detection the mode is left as
            // startRecognition set it.
            setMode(autoRecognizeParameter != null && autoRecognizeParameter.isRecognizeAutoStart()
                    ? RecognitionState.RECORDING_AUTO_RECOGNIZE : RecognitionState.RECORDING);
        }
        BaseRecognizer active = activeRecognizer;
        if (active instanceof RecognizerSebastien) {
            listener.notifyEvent(EventType.NOTIFY_START_RECORD, null);
            // For RecognizerSebastien the recording start is announced, and START_COMPLETE follows
            // only when the wrapper reports state 2. Otherwise ConnectComplete sends it once the
            // connection is made.
            if (SebastienWrapper.getInternalState() == 2) {
                listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
            }
        } else if (active != null) {
            listener.notifyEvent(EventType.START_COMPLETE, RecognitionMode.VOICE_RECOGNITION_MODE);
        }
        int timeout = recognitionParameter.getAutomaticUtteranceStartingTimeoutTime();
        Handler current = handler;
        // The timer is posted only under server voice detection, with a positive timeout and an
        // existing handler. Example: a timeout of 5000 runs TimeoutTask after 5000 ms unless
        // completion or cancellation clears the handler first.
        if (serverVad && timeout > 0 && current != null) {
            current.postDelayed(new TimeoutTask(this), timeout);
        }
        // Results of an earlier session are cleared, so recognizeCompleted cannot hand them on for
        // this one.
        recognizerResult = null;
        recognitionResults = null;
        recognizedText = null;
    }

    @Override
    public void recordStopped(jp.co.brimeto.vgate.asr.StopCause cause, ModuleInfo info) {
        // The stop cause decides the mode and the notices. END_OF_DATA moves to
        // WAITING_UPLOAD_THREAD after a voice timeout, otherwise to END_SPEECH. API only notifies.
        // A voice timeout notifies once and sets VOICE_STARTED. Speech time limit notifies.
        // KEYWORD_DETECTED sets END_SPEECH. Other causes abort.
        boolean serverVad = Util.shouldUseServerVad(recognitionParameter, communicationParameter);
        switch (cause) {
            case END_OF_DATA:
                // Example: NO_VOICE_DETECTED sets VOICE_STARTED, so an END_OF_DATA that follows
                // takes this branch, moves to WAITING_UPLOAD_THREAD and sends no
                // NOTIFY_END_SPEECH.
                if (state == RecognitionState.VOICE_STARTED) {
                    setMode(RecognitionState.WAITING_UPLOAD_THREAD);
                    break;
                }
                // Under server voice detection the end of speech comes from the server notices, so
                // the local notice is sent only without it.
                if (!serverVad) {
                    listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);
                }
                setMode(RecognitionState.END_SPEECH);
                break;
            case API:
                if (!serverVad) {
                    listener.notifyEvent(EventType.NOTIFY_END_SPEECH, null);
                }
                break;
            case VOICE_WAIT_TIMEOUT:
            case NO_VOICE_DETECTED:
                // Only the first timeout since startRecognition reaches the host. The mode still
                // moves to VOICE_STARTED on every call.
                if (tryAcquireStop()) {
                    listener.notifyEvent(EventType.NOTIFY_TIMEOUT_DETECT_SPEECH, null);
                }
                setMode(RecognitionState.VOICE_STARTED);
                break;
            case SPEECH_TIME_LIMIT:
                if (!serverVad) {
                    listener.notifyEvent(EventType.NOTIFY_TIMEOUT_TOOLONGSPEECH, null);
                }
                break;
            case KEYWORD_DETECTED:
                setMode(RecognitionState.END_SPEECH);
                break;
            default:
                // An unknown cause during a live session sets ABORT and aborts with
                // RECOGNITION_ENGINE_ABNORMALITY. During teardown, or without a recognizer, it is
                // ignored.
                if (!isRunning && recognizer != null) {
                    setMode(RecognitionState.ABORT);
                    notifyAbort3(new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY, null), this);
                }
                break;
        }
    }

    @Override
    public void endOfSpeechDetected(long recordedTime) {
        // Only logs the recognizer state. The end of speech is reported through recordStopped or
        // the server notices.
        logRecognizerState(StringDecoder.toString("", 4), recognizer);
    }

    /** The input level goes to the host as NOTIFY_SOUND_LEVEL. */
    @Override
    public void levelUpdated(float level) {
        // The float level is truncated toward zero before boxing. Example: 42.9 gives 42 and -3.7
        // gives -3.
        listener.notifyEvent(EventType.NOTIFY_SOUND_LEVEL, Integer.valueOf((int) level));
    }

    /** The voice extractor found the start of speech (local VAD): the host is told. */
    @Override
    public void recognitionAutoStarted() {
        // SPEECH_STARTED is set in every case. The host notice is sent only without server voice
        // detection, because the server notices send it in that mode.
        setMode(RecognitionState.SPEECH_STARTED);
        if (!Util.shouldUseServerVad(recognitionParameter, communicationParameter)) {
            listener.notifyEvent(EventType.NOTIFY_START_SPEECH, null);
        }
    }

    @Override
    public void recognitionAutoStopped() {
        // Only logs the recognizer state. Recording stops are reported through recordStopped.
        logRecognizerState(StringDecoder.toString("", 5), recognizer);
    }
}
