/*
 * Runs one keyphrase sound-model session on Android. createSoundModel builds and initialises a
 * SoundModelEngine against a file at modelPath and reports NOTIFY_SOUNDMODEL_CREATE from a worker
 * thread. startSoundModelVoiceInput starts input, and the NOTIFY_SOUNDMODEL_STOP_VOICEINPUT event,
 * handled in notifyEvent, verifies the recording with SoundModelUtil, copies it into a numbered
 * WAV file and forwards a Boolean result to listener. Every transition of the state field goes
 * through changeState, and every error path goes through onFailure, which sets ERROR. The flags
 * isListening and isCancelled and the thread field are shared by the caller's thread, the worker
 * threads started in startAsync and event delivery; executeSoundModel prepares the analysis thread
 * and, depending on engine state, either starts it or leaves it for the stop handler to start.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import java.io.IOException;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionControllerStringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyzeStringSlicer;
import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.io.FileNotFoundException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import android.annotation.SuppressLint;
import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.android.voicecontrollibrary.util.SoundTriggerWrapper;

/**
 * Implements EventNotifier so that an instance can be handed to SoundModelEngine, whose
 * constructor receives this object in createSoundModel. Both notifyEvent overloads and both
 * notifyAbort overloads do local work (state changes, flag updates, verification) before relaying
 * to listener, so the listener only sees events after this class has reacted to them.
 */
public class SoundModel implements EventNotifier {

    private static final String DEFAULT_TAG = "";

    /**
     * 5の場合のみ別スレッドで音声認識を実行する。
     */
    private static int debugLevel;
    private static final String DEFAULT_NAME = "";
    private static final String DEFAULT_VALUE = "";
    private static final String DEFAULT_LABEL = "";
    private static final String DEFAULT_PREFIX = "";
    private static final String DEFAULT_SUFFIX = "";

    /**
     * SUCCESS and CORRESPONDENCE share the value 0, so a mode result of 0 cannot be told apart by
     * value; createSoundModel treats 0 as an accepted mode either way.
     */
    public static final int SUCCESS = 0;
    /**
     * These codes are the values createSoundModel compares against the result of
     * HWAlwaysRecognitionModeController.isHWAlwaysRecognition. A result of 0, 3, 4, 5, 6 or 7 lets
     * creation go on, while INCOMPATIBLE (1), UNKNOWN (2) or any other number, such as -1, makes
     * it return -207. The comparison uses the literals, so renumbering these constants does not
     * change that check.
     */
    public static final int CORRESPONDENCE = 0;
    public static final int INCOMPATIBLE = 1;
    public static final int UNKNOWN = 2;
    public static final int CORRESPONDENCE_ALGORITHM = 3;
    public static final int CONCURRENCY = 4;
    public static final int CORRESPONDENCE_SVA_3 = 5;
    public static final int CORRESPONDENCE_ALGORITHM_SVA_3 = 6;
    public static final int CONCURRENCY_SVA_3 = 7;

    // 各種データ設定情報
    public static final int SAMPLE_RATE = 16000;
    /**
     * Together with SAMPLE_RATE these describe mono 16-bit samples at 16000 per second, which is
     * 16000 × 1 × 2 = 32000 bytes of sample data for each second of audio. None of the three is
     * read by the methods of this class.
     */
    public static final short NUM_CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    // サウンドモデルエラー情報
    private static final int ERROR_MODEL_INVALID = -202;
    /**
     * createSoundModel returns the literals -207 and -202 and executeSoundModel returns -204,
     * which equal ERROR_INTERNAL, ERROR_MODEL_INVALID and ERROR_BUSY. Because the methods use
     * literals rather than these names, changing a constant here does not change what a caller
     * receives.
     */
    private static final int ERROR_NOT_SUPPORTED = -203;
    private static final int ERROR_BUSY = -204;
    private static final int ERROR_TIMEOUT = -205;
    private static final int ERROR_NO_MEMORY = -206;
    private static final int ERROR_INTERNAL = -207;

    private static final int RETRY_LIMIT = 5;
    // 待ち時間(ミリ秒)
    private static final int TIMEOUT_MILLIS = 60000;

    /**
     * コンテキスト
     */
    private Context context;
    /**
     * キーフレーズ
     */
    private String keyphrase;

    /**
     * イベント通知のためのインタフェース。
     */
    private EventNotifier listener;

    /**
     * 状態
     */
    private RecognitionState state = RecognitionState.INITIAL;

    /**
     * Written from the name argument of createSoundModel and passed to
     * SoundModelUtil.verifyRecording when voice input stops. The constructor's own modelName
     * parameter is used only for the keyphrase lookup and does not write this field, so before
     * createSoundModel it is null.
     */
    private String modelName;

    /**
     * Full path produced by toFilePath in createSoundModel. The same string is passed to
     * engine.initialize, checked by verifyRecording, copied from by writeWavFile through
     * recordFilePath, and deleted by logSoundModelState, so all of them work on one file.
     */
    private String modelPath;
    /**
     * 判定方法
     */
    private SoundModelClassificationType classificationType;

    /**
     * 音声認識エンジン
     */
    private SoundModelEngine engine;

    /**
     * 音声入力停止後にスレッドを開始するか.
     */
    private boolean   isListening = false;
    /**
     * タイムアウトで中断されたか.
     */
    private boolean   isCancelled = false;

    /**
     * 音声認識スレッド
     */
    private Thread thread = null;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param listener リスナー
     * @param modelName サウンドモデルの取得に使うモデル名
     */
    @SuppressLint("SdCardPath")
    public SoundModel(Context context, EventNotifier listener, String modelName) {
        // listener is stored before the keyphrase lookup because the catch path below reports
        // failure through it; reordering these lines would make that report use a field that is
        // still null.
        this.context = context;
        this.listener = listener;
        // Only RecognitionEngineAbnormalityException is caught. On that path keyphrase stays null,
        // and the stop handler in notifyEvent later passes that null to verifyRecording. Indexing
        // element 0 of the returned keyphrase array throws ArrayIndexOutOfBoundsException when the
        // array is empty, and that is not caught here.
        try {
            // 先頭のキーフレーズの文字列を取得する
            keyphrase = SoundTriggerWrapper.KeyphraseWrapper.getText(SoundTriggerWrapper.KeyphraseSoundModelWrapper.getKeyphrases(HWAlwaysRecognitionModeControllerUtil.getKeyphraseSoundModel(context,
                    modelName))[0]);
            // The three key-and-slice steps below only build the strings handed to DcmLog.debug.
            // Each modulo test has the shape k × n % k with k from StringSlicer.substring(); for a
            // nonzero k whose product does not overflow the result is 0, for example k = 7 gives
            // 35 % 7 = 0, which selects the branch without the decode call.
            int debugTagKey = StringSlicer.substring();
            String debugTag = StringSlicer.substring(191,
                    debugTagKey * 5 % debugTagKey != 0 ? StringDecoder.toString("", 88)
                    : "");
            int debugMsgKey = StringSlicer.substring();
            String debugMsg = StringSlicer.substring(156,
                    debugMsgKey * 3 % debugMsgKey != 0
                    ? StringSlicer.substring(94, "") : "");
            StringBuilder builder = new StringBuilder();
            int textKey = StringSlicer.substring();
            // The debug line ends with the keyphrase just read, so the log records which phrase
            // this instance will later hand to verifyRecording.
            DcmLog.debug(debugTag, debugMsg,
                    builder.append(StringSlicer.substring(1711,
                    textKey * 2 % textKey != 0
                    ? StringSlicer.substring(31, "")
                    : "")).append(keyphrase).toString());
        } catch (RecognitionEngineAbnormalityException e) {
            // The exception text is used twice: as the message of the error log and as the detail
            // inside the ErrorInfoEntity sent to the listener, so both show the same description.
            int errorTagKey = StringSlicer.substring();
            String errorTag = StringSlicer.substring(1125,
                    errorTagKey * 2 % errorTagKey == 0 ? ""
                    : StringDecoder.toString("", 7));
            int errorMsgKey = StringSlicer.substring();
            DcmLog.error(errorTag,
                    StringSlicer.substring(615,
                    errorMsgKey * 4 % errorMsgKey != 0 ? StringDecoder.toString("", 32)
                    : ""), e.toString());
            // The abort carries ErrorType.ILLEGAL_OPERATION and this model. The constructor itself
            // never throws for this failure, so a caller only learns of it through the listener's
            // notifyAbort, and the object remains usable with a null keyphrase.
            listener.notifyAbort(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, e.toString()), this);
        }
    }

    /**
     * Static bridge to the private changeState for code outside the instance, used by the create
     * task built in createSoundModel. A SoundModel$ParseException is dropped here, so the caller
     * cannot tell whether the transition was recorded.
     */
    public static void accessChangeState(SoundModel soundModel, RecognitionState recognitionState, String prefix) {
        try {
            soundModel.changeState(recognitionState, prefix);
        } catch (SoundModel$ParseException ignored) {}
    }

    /**
     * Calls logSoundModelState, which deletes the file at modelPath as well as logging it, so a
     * caller from outside removes the current recording by calling this method.
     */
    public static void accessLogPending(SoundModel soundModel) {
        soundModel.logSoundModelState();
    }

    /**
     * Returns the engine field as it stands: null before createSoundModel, and after
     * disposeSoundModel still the instance that was reset and closed, since disposal does not
     * clear the field.
     */
    public static SoundModelEngine accessEngine(SoundModel soundModel) {
        return soundModel.engine;
    }

    // Stops a pending voice input from starting the analysis thread.
    private void prepareDispose() {
        // Clearing isListening keeps the stop handler in notifyEvent from starting thread, and
        // setting isCancelled makes that handler treat a stop handled during or after disposal as
        // unsuccessful, skipping verification and the WAV copy.
        this.isListening = false;
        this.isCancelled = true;
    }

    // Stops the analysis thread if it still runs.
    private void releaseResources() {
        // The field is cleared before the interrupt so the stop handler, which requires thread to
        // be non-null before starting it, cannot start this thread afterwards. interrupt only
        // requests a stop; this method does not wait for the thread to finish.
        Thread running = this.thread;
        this.thread = null;
        // A thread that was created by executeSoundModel but never started is not alive, so it is
        // simply dropped without an interrupt.
        if (running != null && running.isAlive()) {
            running.interrupt();
        }
    }

    // Resolves a file name segment to its path under the library's files directory.
    private String parseSegment(String segment) throws ParseException {
        // Gives parseOrNull an instance method to call; it returns exactly what toFilePath builds
        // for the segment.
        return toFilePath(segment);
    }

    /**
     * Runs notifyExecute, which deletes the model file, disposes the session, queues
     * NOTIFY_SOUNDMODEL_EXECUTE with FALSE for the listener and leaves the state at ERROR.
     */
    public static void accessNotifyExecute(SoundModel soundModel) {
        soundModel.notifyExecute();
    }

    /**
     * The static readers below return the current field values directly, letting code outside the
     * instance read the inputs used for verification without widening the fields' access.
     */
    public static Context accessContext(SoundModel soundModel) {
        return soundModel.context;
    }

    /**
     * modelName is null until createSoundModel has run, so callers reading it earlier get null.
     */
    public static String accessModelName(SoundModel soundModel) {
        return soundModel.modelName;
    }

    public static SoundModelClassificationType accessClassificationType(SoundModel soundModel) {
        return soundModel.classificationType;
    }

    /**
     * keyphrase is null when the constructor's lookup failed, as set on the catch path of the
     * constructor.
     */
    public static String accessKeyphrase(SoundModel soundModel) {
        return soundModel.keyphrase;
    }

    /**
     * サウンドモデルのキャンセル
     */
    public void cancelSoundModel() {
        // Tears the session down and then tells the listener, on a worker thread, that it was
        // cancelled; cancelSoundModel returns before the listener runs. Any ParseException from
        // the logging steps is dropped, so a failure partway leaves the state wherever it had got
        // to.
        try {
            // Each test of Integer.parseInt on the empty literal in this method chooses between a
            // branch that does the work (entry log, dispose, dispatch, exit log) and one that
            // leaves placeholder values; the comments below describe the working branch.
            int guard1 = Integer.parseInt("");
            int exitKey = 1;
            int enterKey;
            int enterDivisor;
            int enterTagIndex;
            if (guard1 != 0) {
                enterKey = 1;
                enterDivisor = 1;
                enterTagIndex = 1;
            } else {
                // enterKey is also used as enterDivisor, so the test below is enterKey × 5 %
                // enterKey; for enterKey = 3 that is 15 % 3 = 0 and no extra StringSlicer call is
                // made.
                enterKey = StringSlicer.substring();
                enterTagIndex = 6;
                enterDivisor = enterKey;
            }
            int enterMsgIndex = 5;
            String enterTag = StringSlicer.substring(enterTagIndex,
                    enterKey * 5 % enterDivisor != 0 ? StringSlicer.substring(56, "") : "");
            // msgStep ends up as 11 or 14, never 0, so msgKey always comes from
            // StringSlicer.substring() and the fallback value 1 is not used.
            int guard2 = Integer.parseInt("");
            int dispatchStep = 11;
            int msgStep;
            if (guard2 != 0) {
                enterMsgIndex = 1;
                msgStep = 11;
            } else {
                msgStep = 14;
            }
            int msgKey;
            if (msgStep != 0) {
                msgKey = StringSlicer.substring();
            } else {
                msgKey = 1;
            }
            String enterMsg = StringSlicer.substring(enterMsgIndex,
                    msgKey * 3 % msgKey == 0 ? ""
                    : StringDecoder.toString("", 126));
            int guard3 = Integer.parseInt("");
            String dispatchState = "";
            int exitStep = 13;
            SoundModel target = null;
            int disposeStep;
            String disposeState;
            SoundModel self;
            if (guard3 != 0) {
                disposeStep = 8;
                disposeState = "";
                self = null;
            } else {
                // The entry log and the binding of self to this happen together; disposeStep is
                // set to 13 on this branch.
                DcmLog.enter(enterTag, enterMsg);
                self = this;
                disposeState = "";
                disposeStep = 13;
            }
            boolean cancelled = false;
            // disposeStep is 8 or 13, never 0, so this block runs after either branch above.
            // isListening is cleared here and again inside disposeSoundModel through
            // prepareDispose, so the flag is off before the engine is touched.
            if (disposeStep != 0) {
                self.isListening = false;
                // disposeSoundModel resets and closes the engine and sets state to NONE before the
                // cancel event is queued, so the listener's handler always starts after disposal
                // has finished.
                disposeSoundModel();
                disposeState = "";
            }
            EventType eventType;
            // The branch chosen here fills in the cancel event: the type NOTIFY_SOUNDMODEL_CANCEL,
            // the value TRUE and this as target; the other branch leaves the type null and the
            // value false.
            if (Integer.parseInt(disposeState) != 0) {
                dispatchState = disposeState;
                eventType = null;
            } else {
                eventType = EventType.NOTIFY_SOUNDMODEL_CANCEL;
                dispatchStep = 10;
                cancelled = true;
                target = this;
            }
            // dispatchStep starts at 11 and is only ever changed to 10, so the dispatch always
            // runs and the event is handed to a new thread by dispatchEvent.
            if (dispatchStep != 0) {
                target.dispatchEvent(eventType, Boolean.valueOf(cancelled));
                dispatchState = "";
            }
            int exitTagKey;
            int exitTagIndex;
            if (Integer.parseInt(dispatchState) != 0) {
                exitTagKey = 1;
                exitTagIndex = 1;
            } else {
                exitTagKey = StringSlicer.substring();
                exitTagIndex = 957;
            }
            String exitTag = StringSlicer.substring(exitTagIndex,
                    exitTagKey * 4 % exitTagKey != 0 ? StringSlicer.substring(27, "") : "");
            int exitMsgIndex;
            if (Integer.parseInt("") != 0) {
                exitStep = 9;
                exitMsgIndex = 1;
            } else {
                exitMsgIndex = 3;
            }
            // exitStep is 13 or 9, so exitKey is always refreshed from StringSlicer before the
            // exit log is built.
            if (exitStep != 0) {
                exitKey = StringSlicer.substring();
            }
            // The exit log is written on the calling thread after the event was queued, so it may
            // appear before or after anything the listener logs while handling the cancel.
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMsgIndex,
                    exitKey * 3 % exitKey == 0 ? ""
                    : StringDecoder.toString("",
                    42)));
        } catch (SoundModel$ParseException ignored) {}
    }

    /**
     * 機能:  SoundModelオブジェクトを作成する.
     *
     * <p>
     * 概要:SoundModelオブジェクトを作成する.
     * </p>
     *
     * @param model_type 種別
     * @param param パラメータ
     * @param name 名前
     * @param debug デバッグ
     * @throws IllegalOperationException
     */
    public int createSoundModel(SoundModelClassificationType model_type, RecognitionParameterEntity param, String name, DebugParameterEntity debug)
            throws IllegalOperationException, IllegalParameterException {
        // Runs the creation sequence: record classification and name, build modelPath, reject
        // unsupported always-recognition modes with -207 and a failed directory check with -202,
        // move to CREATING, build and initialise a new engine, then return 0 while a worker thread
        // moves to CREATED and notifies the listener. Engine exceptions become -202,
        // IllegalParameterException or IllegalOperationException, each after onFailure.
        String invalidParamTag = "";
        // Every key-times-factor test in this method has the shape k × n % k with k from
        // StringDecoder.baseKey. For a nonzero k whose product does not overflow, such as k = 4
        // and n = 3 giving 12 % 4 = 0, the result is zero and the branch without the extra decode
        // or slice call is taken.
        int enterKey = StringDecoder.baseKey();
        String enterTag;
        if (enterKey * 3 % enterKey != 0) {
            enterTag = StringSlicer.substring(40, "");
        } else {
            enterTag = "";
        }
        int enterFlag = Integer.parseInt("");
        int errorStep = 13;
        int enterStep;
        // enterStep ends as 13 or 3, never 0, so enterMethodKey always comes from
        // StringDecoder.baseKey.
        if (enterFlag != 0) {
            enterStep = 13;
        } else {
            // Each decode call takes the string chosen by the preceding modulo test and a fixed
            // second argument; the results are only used as log text and never steer control flow.
            enterTag = StringDecoder.decode(enterTag, -102);
            enterStep = 3;
        }
        int exitKey = 1;
        int enterMethodKey;
        if (enterStep != 0) {
            enterMethodKey = StringDecoder.baseKey();
        } else {
            enterMethodKey = 1;
        }
        int catchFactor = 2;
        String enterMethod;
        if (enterMethodKey * 2 % enterMethodKey != 0) {
            enterMethod = StringSlicer.substring(108, "");
        } else {
            enterMethod = "";
        }
        int enterMethodStep;
        if (Integer.parseInt("") != 0) {
            enterMethodStep = 10;
        } else {
            enterMethod = StringDecoder.decode(enterMethod, 10);
            enterMethodStep = 3;
        }
        int infoKey;
        // enterMethodStep is 10 or 3, so entry is always logged before any field of the model is
        // changed.
        if (enterMethodStep != 0) {
            DcmLog.enter(enterTag, enterMethod);
            infoKey = StringDecoder.baseKey();
        } else {
            infoKey = 1;
        }
        int logStep = 4;
        String infoTag;
        if (infoKey * 4 % infoKey == 0) {
            infoTag = "";
        } else {
            infoTag = StringDecoder.decode("", 27);
        }
        int infoTagStep;
        if (Integer.parseInt("") != 0) {
            infoTagStep = 8;
        } else {
            infoTag = StringDecoder.decode(infoTag, 1749);
            infoTagStep = 2;
        }
        int infoMethodKey;
        if (infoTagStep != 0) {
            infoMethodKey = StringDecoder.baseKey();
        } else {
            infoMethodKey = 1;
        }
        String infoMethod;
        if (infoMethodKey * 5 % infoMethodKey != 0) {
            infoMethod = StringDecoder.decode("", 52);
        } else {
            infoMethod = "";
        }
        int infoFlag = Integer.parseInt("");
        String catchFlagText = "";
        String builderFlagText;
        int builderStep;
        if (infoFlag != 0) {
            builderFlagText = "";
            builderStep = 12;
        } else {
            infoMethod = StringDecoder.decode(infoMethod, -33);
            builderStep = 3;
            builderFlagText = "";
        }
        StringBuilder builder;
        // builderStep is 12 or 3, so builder is always created; it later holds the state label
        // followed by the current state.
        if (builderStep != 0) {
            builder = new StringBuilder();
            builderFlagText = "";
        } else {
            builder = null;
        }
        int labelKey;
        int labelDivisor;
        int labelFactor;
        if (Integer.parseInt(builderFlagText) != 0) {
            labelKey = 1;
            labelDivisor = 1;
            labelFactor = 1;
        } else {
            labelKey = StringDecoder.baseKey();
            labelFactor = 3;
            labelDivisor = labelKey;
        }
        String stateLabel;
        if (labelKey * labelFactor % labelDivisor != 0) {
            stateLabel = StringDecoder.decode("", 125);
        } else {
            stateLabel = "";
        }
        String stateFlagText;
        int appendStep;
        if (Integer.parseInt("") != 0) {
            stateFlagText = "";
            appendStep = 8;
        } else {
            stateLabel = StringDecoder.decode(stateLabel, 178);
            stateFlagText = "";
            appendStep = 10;
        }
        RecognitionState currentState;
        if (appendStep != 0) {
            builder.append(stateLabel);
            // The state read here is the one before this call, so the info log shows where
            // creation started from, for example INITIAL on the first call after construction or
            // ERROR after a failed earlier attempt.
            currentState = state;
            stateFlagText = "";
        } else {
            currentState = null;
        }
        int appendFlag = Integer.parseInt(stateFlagText);
        int reportStep = 6;
        int infoStep;
        if (appendFlag != 0) {
            infoStep = 6;
        } else {
            // The info log appends the state to the same builder that already holds the label, so
            // one line carries both.
            DcmLog.info(infoTag, infoMethod, builder.append(currentState).toString());
            infoStep = 14;
            stateFlagText = "";
        }
        // infoStep is 6 or 14, never 0, so classificationType is always replaced by model_type;
        // the stop handler in notifyEvent later passes this field to verifyRecording.
        if (infoStep != 0) {
            classificationType = model_type;
            stateFlagText = "";
        }
        // modelName is assigned on the zero branch; the name given here need not match the one the
        // constructor used to look up the keyphrase, and verification uses this one together with
        // the constructor's keyphrase.
        if (Integer.parseInt(stateFlagText) == 0) {
            modelName = name;
        }

        // モデルパスを設定する
        int pathKey = StringDecoder.baseKey();
        String pathName;
        if (pathKey * 4 % pathKey != 0) {
            pathName = StringSlicer.substring(4, "");
        } else {
            pathName = "";
        }
        // modelPath is the files directory from Util.getFilesPath with the decoded file name
        // appended by toFilePath, so the file sits next to the WAV copies that writeWavFile
        // creates.
        modelPath = toFilePath(Integer.parseInt("") == 0 ? StringDecoder.decode(pathName, 3) : pathName);
        // recordFilePath gets the same string, so writeWavFile copies the very file the engine is
        // initialised with and verifyRecording checks.
        recordFilePath = modelPath;

        // 常時認識モードを確認する
        int hwMode = HWAlwaysRecognitionModeController.isHWAlwaysRecognition();
        // Accepted modes are 0, 3, 4, 5, 6 and 7, the same numbers as the public constants. Any
        // other value, for example 1 or 2, takes this branch: it logs, calls onFailure and returns
        // -207 before CREATING is set or an engine is built, though onFailure still moves the
        // state to ERROR.
        if (hwMode != 0 && hwMode != 3 && hwMode != 4 && hwMode != 5
                && hwMode != 6 && hwMode != 7) {
            // Every string built in this branch is log text; the only effects of the branch are
            // the error log, onFailure and the return value.
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 5 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringSlicer.substring(37, "");
            }
            if (Integer.parseInt("") == 0) {
                errorTag = StringDecoder.decode(errorTag, 4);
                logStep = 7;
            }
            int errorMethodKey;
            if (logStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 2 % errorMethodKey == 0) {
                errorMethod = "";
            } else {
                errorMethod = StringDecoder.decode("", 43);
            }
            if (Integer.parseInt("") != 0) {
                errorStep = 7;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 13);
            }
            int errorMessageKey;
            if (errorStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
            } else {
                errorMessageKey = 1;
            }
            String errorMessage;
            if (errorMessageKey * 2 % errorMessageKey != 0) {
                errorMessage = StringSlicer.substring(20, "");
            } else {
                errorMessage = "";
            }
            if (Integer.parseInt("") == 0) {
                errorMessage = StringDecoder.decode(errorMessage, 3);
                reportStep = 11;
            }
            SoundModel model;
            if (reportStep != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage);
                exitKey = StringDecoder.baseKey();
                model = this;
            } else {
                model = null;
            }
            // onFailure records the decoded message as the reason for entering ERROR; the -207
            // returned after it equals ERROR_INTERNAL.
            model.onFailure(StringDecoder.decode(exitKey * 5 % exitKey != 0
                    ? StringSlicer.substring(47, "") : "", 170));
            return -207;
        }

        // ディレクトリを確認する
        if (!Util.ensureDirectoryExists(context)) {
            // The -202 returned from this branch is the same value the IOException handler below
            // returns, so a caller cannot tell a failed directory check from an initialisation IO
            // failure by the code alone.
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 3 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringDecoder.decode("", 19);
            }
            if (Integer.parseInt("") == 0) {
                errorTag = StringDecoder.decode(errorTag, 333);
                reportStep = 12;
            }
            int errorMethodKey;
            if (reportStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 2 % errorMethodKey != 0) {
                errorMethod = StringSlicer.substring(65, "");
            } else {
                errorMethod = "";
            }
            if (Integer.parseInt("") == 0) {
                errorMethod = StringDecoder.decode(errorMethod, 2915);
            }
            int errorMessageKey = StringDecoder.baseKey();
            String errorMessage;
            if (errorMessageKey * 2 % errorMessageKey != 0) {
                errorMessage = StringDecoder.decode("", 114);
            } else {
                errorMessage = "";
            }
            int messageStep;
            if (Integer.parseInt("") != 0) {
                messageStep = 10;
            } else {
                errorMessage = StringDecoder.decode(errorMessage, 5);
                messageStep = 8;
            }
            SoundModel model;
            if (messageStep != 0) {
                DcmLog.error(errorTag, errorMethod, errorMessage);
                exitKey = StringDecoder.baseKey();
                model = this;
            } else {
                model = null;
            }
            model.onFailure(StringDecoder.decode(exitKey * 5 % exitKey == 0 ? ""
                    : StringDecoder.decode("", 14), -5));
            // At this return the state is ERROR and no engine has been built in this call.
            return -202;
        }

        // CREATING is set only once both checks have passed, so a rejected call never passes
        // through CREATING.
        RecognitionState creatingState = RecognitionState.CREATING;
        int changeKey;
        int changeDivisor;
        int changeFactor;
        if (Integer.parseInt("") != 0) {
            changeKey = 1;
            changeDivisor = 1;
            changeFactor = 1;
        } else {
            changeKey = StringDecoder.baseKey();
            changeFactor = 2;
            changeDivisor = changeKey;
        }
        String changeLabel;
        if (changeKey * changeFactor % changeDivisor != 0) {
            changeLabel = StringDecoder.decode("", 55);
        } else {
            changeLabel = "";
        }
        String changeFlagText;
        int changeStep;
        if (Integer.parseInt("") != 0) {
            changeFlagText = "";
            changeStep = 7;
        } else {
            changeLabel = StringDecoder.decode(changeLabel, 84);
            changeStep = 6;
            changeFlagText = "";
        }
        // changeStep is 7 or 6, never 0, so changeState always runs with the decoded label as its
        // reason.
        if (changeStep != 0) {
            changeState(creatingState, changeLabel);
            changeFlagText = "";
        }
        if (Integer.parseInt(changeFlagText) == 0) {
            // isListening starts cleared for the new engine, so the next stop event does not start
            // an analysis thread unless executeSoundModel sets the flag again.
            isListening = false;
        }
        // isCancelled is reset so the next stop is not treated as cancelled by a timeout or
        // disposal from before this call, and verification can run.
        isCancelled = false;

        // A new engine replaces whatever the field held; this instance is passed as its second
        // constructor argument.
        engine = new SoundModelEngine(context, this);

        try {
            String initFlagText;
            int initStep;
            if (Integer.parseInt("") != 0) {
                initFlagText = "";
                initStep = 13;
            } else {
                // initialize receives the recognition parameters, 0x0000EA60 (60000, the same
                // value as TIMEOUT_MILLIS), the debug parameters and modelPath. Its IOException,
                // InvalidParameterException and the three resource or state exceptions are mapped
                // by the catch blocks at the end of the method.
                engine.initialize(param, 0x0000EA60, debug, modelPath);
                initFlagText = "";
                initStep = 11;
            }
            Runnable task;
            SoundModel model;
            if (initStep != 0) {
                // The task runs on its own thread and may still be pending when createSoundModel
                // returns 0, so the caller can observe CREATING on return and learns of completion
                // only from NOTIFY_SOUNDMODEL_CREATE.
                task = new Runnable() {

                    @Override
                    public void run() {
                        String flagText = "";
                        try {
                            SoundModel owner = SoundModel.this;
                            // On the zero branch the new state is CREATED and a label is decoded
                            // for it; the state change is then applied before the listener hears
                            // of the creation.
                            int parseFlag = Integer.parseInt("");
                            boolean created = true;
                            EventNotifier notifier = null;
                            int key;
                            int divisor;
                            RecognitionState newState;
                            if (parseFlag != 0) {
                                key = 1;
                                divisor = 1;
                                newState = null;
                            } else {
                                newState = RecognitionState.CREATED;
                                key = StringDecoder.baseKey();
                                divisor = key;
                            }
                            String newStateLabel;
                            if (key * 4 % divisor == 0) {
                                newStateLabel = "";
                            } else {
                                newStateLabel = StringSlicer.substring(18, "");
                            }
                            int step;
                            String decodedFlagText;
                            if (Integer.parseInt("") != 0) {
                                step = 14;
                                decodedFlagText = "";
                            } else {
                                newStateLabel = StringDecoder.decode(newStateLabel, 87);
                                decodedFlagText = "";
                                step = 9;
                            }
                            // step is 14 or 9, never 0, so the change to CREATED always comes
                            // before the listener call; owner is rebound to the outer instance for
                            // the listener lookup.
                            if (step != 0) {
                                // ステート変更を通知する(RecognitionState.CREATED)
                                SoundModel.accessChangeState(owner, newState, newStateLabel);
                                owner = SoundModel.this;
                            } else {
                                flagText = decodedFlagText;
                            }
                            EventType type;
                            if (Integer.parseInt(flagText) != 0) {
                                created = false;
                                type = null;
                            } else {
                                // The listener is read when the task runs rather than when it was
                                // built, through the static getListener, and the event carries
                                // TRUE with this model.
                                notifier = SoundModel.getListener(owner);
                                type = EventType.NOTIFY_SOUNDMODEL_CREATE;
                            }
                            // リスナーへ結果通知イベント(正常)を発行する
                            notifier.notifyEvent(type, Boolean.valueOf(created), SoundModel.this);
                        } catch (ParseException e) {
                        }
                    }
                };
                // model is bound to this on the branch that built the task, since startAsync is an
                // instance method called through it below.
                model = this;
                initFlagText = "";
            } else {
                task = null;
                model = null;
            }
            int exitTagKey;
            if (Integer.parseInt(initFlagText) != 0) {
                exitTagKey = 1;
            } else {
                // startAsync starts the create task on a new thread and returns at once; the exit
                // log and the return of 0 follow without waiting for it.
                model.startAsync(task);
                exitTagKey = StringDecoder.baseKey();
            }
            String exitTag;
            if (exitTagKey * 2 % exitTagKey != 0) {
                exitTag = StringDecoder.decode("", 1);
            } else {
                exitTag = "";
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 14;
            } else {
                exitTag = StringDecoder.decode(exitTag, 134);
                exitTagStep = 2;
            }
            int exitMethodKey;
            if (exitTagStep != 0) {
                exitMethodKey = StringDecoder.baseKey();
            } else {
                exitMethodKey = 1;
            }
            // The exit log is written on the calling thread and may appear before the CREATED
            // transition logged by the task thread.
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitMethodKey * 3 % exitMethodKey != 0
                    ? StringSlicer.substring(101, "") : "",
                    765));
            // 0 only means the engine was initialised and the task was started; CREATED is set
            // later on the task thread.
            return 0;
        } catch (IOException e) {
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 5 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringDecoder.decode("", 52);
            }
            int errorTagStep;
            if (Integer.parseInt("") != 0) {
                errorTagStep = 11;
            } else {
                errorTag = StringDecoder.decode(errorTag, 247);
                errorTagStep = 14;
            }
            int errorMethodKey;
            if (errorTagStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 3 % errorMethodKey != 0) {
                errorMethod = StringDecoder.decode("", 31);
            } else {
                errorMethod = "";
            }
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 11;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 2009);
                errorMethodStep = 13;
            }
            int errorMessageKey;
            if (errorMethodStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
            } else {
                errorMessageKey = 1;
            }
            String errorMessage;
            if (errorMessageKey * 2 % errorMessageKey != 0) {
                errorMessage = StringSlicer.substring(41, "");
            } else {
                errorMessage = "";
            }
            if (Integer.parseInt("") != 0) {
                catchFlagText = "";
            } else {
                errorMessage = StringDecoder.decode(errorMessage, 75);
                reportStep = 11;
            }
            SoundModel model;
            if (reportStep != 0) {
                // The exception is attached to the error log so its stack trace is kept, while the
                // separate message built below is what onFailure records as the reason.
                DcmLog.error(errorTag, errorMethod, errorMessage, e);
                model = this;
                catchFlagText = "";
            } else {
                model = null;
            }
            int codeKey;
            int codeDivisor;
            if (Integer.parseInt(catchFlagText) != 0) {
                codeKey = 1;
                codeDivisor = 1;
                catchFactor = 1;
            } else {
                codeKey = StringDecoder.baseKey();
                codeDivisor = codeKey;
            }
            String errorCode;
            if (codeKey * catchFactor % codeDivisor == 0) {
                errorCode = "";
            } else {
                errorCode = StringDecoder.decode("", 59);
            }
            int errorCodeStep;
            if (Integer.parseInt("") != 0) {
                errorCodeStep = 14;
            } else {
                errorCode = StringDecoder.decode(errorCode, 104);
                errorCodeStep = 12;
            }
            int exitTagKey;
            if (errorCodeStep != 0) {
                // onFailure moves the state from CREATING to ERROR before the exit log and the
                // return.
                model.onFailure(errorCode);
                exitTagKey = StringDecoder.baseKey();
            } else {
                exitTagKey = 1;
            }
            String exitTag;
            if (exitTagKey * 5 % exitTagKey != 0) {
                exitTag = StringDecoder.decode("", 84);
            } else {
                exitTag = "";
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 15;
            } else {
                exitTag = StringDecoder.decode(exitTag, 186);
                exitTagStep = 3;
            }
            if (exitTagStep != 0) {
                exitKey = StringDecoder.baseKey();
            }
            // The exit log is written before returning so the entry logged at the top of the
            // method has a matching exit on this path too.
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitKey * 3 % exitKey == 0 ? ""
                    : StringSlicer.substring(113, ""), -4));
            return -202;
        } catch (InvalidParameterException e) {
            int errorTagKey = StringDecoder.baseKey();
            if (errorTagKey * 4 % errorTagKey != 0) {
                invalidParamTag = StringDecoder.decode("", 118);
            }
            int errorTagStep;
            if (Integer.parseInt("") != 0) {
                errorTagStep = 13;
            } else {
                invalidParamTag = StringDecoder.decode(invalidParamTag, 6);
                errorTagStep = 14;
            }
            int errorMethodKey;
            if (errorTagStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 2 % errorMethodKey == 0) {
                errorMethod = "";
            } else {
                errorMethod = StringSlicer.substring(29, "");
            }
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 5;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 34);
                errorMethodStep = 2;
            }
            int errorMessageKey;
            int errorMessageDivisor;
            int errorMessageFactor;
            if (errorMethodStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
                errorMessageDivisor = errorMessageKey;
                errorMessageFactor = 4;
            } else {
                errorMessageKey = 1;
                errorMessageDivisor = 1;
                errorMessageFactor = 1;
            }
            String errorMessage;
            if (errorMessageKey * errorMessageFactor % errorMessageDivisor == 0) {
                errorMessage = "";
            } else {
                errorMessage = StringSlicer.substring(52, "");
            }
            int errorMessageStep;
            if (Integer.parseInt("") != 0) {
                catchFlagText = "";
                errorMessageStep = 13;
            } else {
                errorMessage = StringDecoder.decode(errorMessage, -12);
                errorMessageStep = 10;
            }
            SoundModel model;
            if (errorMessageStep != 0) {
                // The original InvalidParameterException is kept only in the log; the
                // IllegalParameterException thrown below carries no cause.
                DcmLog.error(invalidParamTag, errorMethod, errorMessage, e);
                model = this;
                catchFlagText = "";
            } else {
                model = null;
            }
            int codeKey;
            int codeDivisor;
            if (Integer.parseInt(catchFlagText) != 0) {
                codeKey = 1;
                codeDivisor = 1;
                catchFactor = 1;
            } else {
                codeKey = StringDecoder.baseKey();
                codeDivisor = codeKey;
            }
            String errorCode;
            if (codeKey * catchFactor % codeDivisor != 0) {
                errorCode = StringDecoder.decode("", 30);
            } else {
                errorCode = "";
            }
            int errorCodeStep;
            if (Integer.parseInt("") != 0) {
                errorCodeStep = 14;
            } else {
                errorCode = StringDecoder.decode(errorCode, 903);
                errorCodeStep = 13;
            }
            int exitTagKey;
            if (errorCodeStep != 0) {
                // onFailure sets ERROR before the exception leaves the method, so a caller
                // catching IllegalParameterException finds the model in ERROR.
                model.onFailure(errorCode);
                exitTagKey = StringDecoder.baseKey();
            } else {
                exitTagKey = 1;
            }
            String exitTag;
            if (exitTagKey * 4 % exitTagKey == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.decode("", 126);
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 11;
            } else {
                exitTag = StringDecoder.decode(exitTag, -76);
                exitTagStep = 8;
            }
            if (exitTagStep != 0) {
                exitKey = StringDecoder.baseKey();
            }
            String exitMethod;
            if (exitKey * 5 % exitKey != 0) {
                exitMethod = StringDecoder.decode("", 73);
            } else {
                exitMethod = "";
            }
            // The exit log precedes the throw so entry and exit still pair in the log.
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitMethod, 441) : exitMethod);
            throw new IllegalParameterException();
        } catch (OutOfMemoryException | NoResourceException | InvalidStateException e) {
            Exception cause = e;
            int errorTagKey = StringDecoder.baseKey();
            String errorTag;
            if (errorTagKey * 3 % errorTagKey == 0) {
                errorTag = "";
            } else {
                errorTag = StringSlicer.substring(85, "");
            }
            int errorTagStep;
            if (Integer.parseInt("") != 0) {
                errorTagStep = 7;
            } else {
                errorTag = StringDecoder.decode(errorTag, 49);
                errorTagStep = 15;
            }
            int errorMethodKey;
            if (errorTagStep != 0) {
                errorMethodKey = StringDecoder.baseKey();
            } else {
                errorMethodKey = 1;
            }
            String errorMethod;
            if (errorMethodKey * 4 % errorMethodKey != 0) {
                errorMethod = StringSlicer.substring(74, "");
            } else {
                errorMethod = "";
            }
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodStep = 4;
            } else {
                errorMethod = StringDecoder.decode(errorMethod, 799);
                errorMethodStep = 10;
            }
            int errorMessageKey;
            int errorMessageDivisor;
            int errorMessageFactor;
            if (errorMethodStep != 0) {
                errorMessageKey = StringDecoder.baseKey();
                errorMessageDivisor = errorMessageKey;
                errorMessageFactor = 4;
            } else {
                errorMessageKey = 1;
                errorMessageDivisor = 1;
                errorMessageFactor = 1;
            }
            String errorMessage;
            if (errorMessageKey * errorMessageFactor % errorMessageDivisor == 0) {
                errorMessage = "";
            } else {
                errorMessage = StringSlicer.substring(91, "");
            }
            int errorMessageStep;
            if (Integer.parseInt("") != 0) {
                catchFlagText = "";
                errorMessageStep = 7;
            } else {
                errorMessage = StringDecoder.decode(errorMessage, 25);
                errorMessageStep = 14;
            }
            SoundModel model;
            if (errorMessageStep != 0) {
                // cause is the caught exception under its common type, so the same log call serves
                // all three exception classes.
                DcmLog.error(errorTag, errorMethod, errorMessage, cause);
                model = this;
                catchFlagText = "";
            } else {
                model = null;
            }
            int codeKey;
            int codeDivisor;
            int codeFactor;
            if (Integer.parseInt(catchFlagText) != 0) {
                codeKey = 1;
                codeDivisor = 1;
                codeFactor = 1;
            } else {
                codeKey = StringDecoder.baseKey();
                codeDivisor = codeKey;
                codeFactor = 5;
            }
            String errorCode;
            if (codeKey * codeFactor % codeDivisor != 0) {
                errorCode = StringSlicer.substring(102, "");
            } else {
                errorCode = "";
            }
            if (Integer.parseInt("") == 0) {
                errorCode = StringDecoder.decode(errorCode, 210);
                logStep = 7;
            }
            int exitTagKey;
            if (logStep != 0) {
                // logStep is 7 on the zero branch and otherwise keeps the 4 it got at the top of
                // the method, so onFailure runs either way.
                model.onFailure(errorCode);
                exitTagKey = StringDecoder.baseKey();
            } else {
                exitTagKey = 1;
            }
            String exitTag;
            if (exitTagKey * 5 % exitTagKey != 0) {
                exitTag = StringSlicer.substring(17, "");
            } else {
                exitTag = "";
            }
            int exitTagStep;
            if (Integer.parseInt("") != 0) {
                exitTagStep = 14;
            } else {
                exitTag = StringDecoder.decode(exitTag, 76);
                exitTagStep = 12;
            }
            if (exitTagStep != 0) {
                exitKey = StringDecoder.baseKey();
            }
            String exitMethod;
            if (exitKey * 5 % exitKey == 0) {
                exitMethod = "";
            } else {
                exitMethod = StringSlicer.substring(65, "");
            }
            // As in the other handlers, exit is logged before the exception is thrown.
            DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitMethod, 33) : exitMethod);
            throw new IllegalOperationException();
        }
    }

    /**
     * 音声認識リソースの開放
     *
     * エンジンをリセットしてクローズし、状態をNONEに変更する。
     */
    public void disposeSoundModel() {
        // Releases the session in a fixed order: the prepareDispose flags, then the analysis
        // thread, then the engine, then state NONE. The flags come first so that a stop event
        // handled during or after disposal neither starts the analysis thread nor runs
        // verification. A ParseException from the logging steps is dropped and ends the method
        // where it was thrown.
        try {
            // The modulo tests in this method use StringDecoder.seed() as both factor base and
            // divisor, so for a nonzero seed that does not overflow, such as 6 giving 30 % 6 = 0,
            // the branch without the extra slice is taken.
            int classSeed = StringDecoder.seed();
            String logClass;
            if (classSeed * 5 % classSeed != 0) {
                logClass = StringSlicer.substring(94, "");
            } else {
                logClass = "";
            }
            int parsedClass = Integer.parseInt("");
            int exitStep = 4;
            int classStep;
            if (parsedClass != 0) {
                classStep = 4;
            } else {
                logClass = StringDecoder.toString(logClass, 585);
                classStep = 14;
            }
            int exitSeed = 1;
            int methodSeed;
            if (classStep != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            String logMethod;
            if (methodSeed * 4 % methodSeed == 0) {
                logMethod = "";
            } else {
                logMethod = StringSlicer.substring(98, "");
            }
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodStep = 7;
            } else {
                logMethod = StringDecoder.toString(logMethod, 97);
                methodStep = 15;
            }
            // methodStep is 7 or 15, never 0, so prepareDispose always runs, right after the entry
            // log.
            if (methodStep != 0) {
                DcmLog.enter(logClass, logMethod);
                prepareDispose();
            }
            // releaseResources runs unconditionally and clears thread before the engine is
            // touched, so the stop handler cannot start it during the engine shutdown below.
            releaseResources();
            SoundModelEngine engine = this.engine;
            // A null engine means createSoundModel has not built one; the state still becomes NONE
            // below. The field is not cleared after close, so accessEngine and later null checks
            // still see the closed engine.
            if (engine != null) {
                // reset2 is called before close, on the same engine read into the local, so a
                // change to the field in between does not split the two calls across engines.
                engine.reset2();
                this.engine.close();
            }
            RecognitionState newState = RecognitionState.NONE;
            int stateSeed;
            int stateDivisor;
            int stateFactor;
            if (Integer.parseInt("") != 0) {
                stateSeed = 1;
                stateDivisor = 1;
                stateFactor = 1;
            } else {
                stateSeed = StringDecoder.seed();
                stateDivisor = stateSeed;
                stateFactor = 2;
            }
            String stateText;
            if (stateSeed * stateFactor % stateDivisor != 0) {
                stateText = StringSlicer.substring(90, "");
            } else {
                stateText = "";
            }
            int stateStep;
            if (Integer.parseInt("") != 0) {
                stateStep = 11;
            } else {
                stateText = StringDecoder.toString(stateText, 2301);
                stateStep = 8;
            }
            int exitClassSeed;
            if (stateStep != 0) {
                // The state becomes NONE even when there was no engine; cancelSoundModel and
                // notifyExecute both rely on this call for the transition, and notifyExecute then
                // moves on to ERROR.
                changeState(newState, stateText);
                exitClassSeed = StringDecoder.seed();
            } else {
                exitClassSeed = 1;
            }
            String exitClass;
            if (exitClassSeed * 3 % exitClassSeed != 0) {
                exitClass = StringDecoder.toString("", 3);
            } else {
                exitClass = "";
            }
            if (Integer.parseInt("") == 0) {
                exitClass = StringDecoder.toString(exitClass, 3);
                exitStep = 15;
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            // The exit log is the last step, so in the log everything between entry and exit
            // belongs to this disposal.
            DcmLog.exit(exitClass,
                    StringDecoder.toString(exitSeed * 2 % exitSeed != 0
                    ? StringSlicer.substring(55,
                    "")
                    : "", 507));
        } catch (ParseException ignored) {}
    }

    /**
     * 処理の解析実行
     *
     * debugLevelが5の場合は別スレッドを生成し、音声認識エンジンの状態により処理を分岐して0を返す。
     * それ以外の場合は-204を返す。
     *
     * @param audioDataStr 生成するスレッドに渡す文字列
     * @return 処理結果
     * @throws InvalidStateException 無効な状態の場合
     */
    public int executeSoundModel(String audioDataStr) throws InvalidStateException {
        // A ParseException from the logging steps is caught and also yields 0, so a return of 0
        // does not by itself prove that an analysis thread was prepared. The threaded path can
        // also end with InvalidStateException from the engine's cancel2, which this method
        // declares rather than catches.
        try {
            int classSeed = StringDecoder.seed();
            String logClass;
            if (classSeed * 2 % classSeed != 0) {
                logClass = StringDecoder.toString("", 61);
            } else {
                logClass = "";
            }
            int classStep;
            if (Integer.parseInt("") != 0) {
                classStep = 12;
            } else {
                logClass = StringDecoder.toString(logClass, 60);
                classStep = 13;
            }
            int lastSeed = 1;
            int methodSeed;
            if (classStep != 0) {
                methodSeed = StringDecoder.seed();
            } else {
                methodSeed = 1;
            }
            int methodCheck = methodSeed * 4 % methodSeed;
            String emptyText = "";
            String logMethod;
            if (methodCheck == 0) {
                logMethod = "";
            } else {
                logMethod = StringDecoder.toString("",
                        116);
            }
            int parsedMethod = Integer.parseInt("");
            int tagStep = 6;
            int methodStep;
            if (parsedMethod != 0) {
                methodStep = 6;
            } else {
                logMethod = StringDecoder.toString(logMethod, 3);
                methodStep = 14;
            }
            int debugClassSeed;
            if (methodStep != 0) {
                DcmLog.enter(logClass, logMethod);
                debugClassSeed = StringDecoder.seed();
            } else {
                debugClassSeed = 1;
            }
            String debugClass;
            if (debugClassSeed * 3 % debugClassSeed != 0) {
                debugClass = StringSlicer.substring(33, "");
            } else {
                debugClass = "";
            }
            int parsedDebugClass = Integer.parseInt("");
            int textStep = 10;
            int debugClassStep;
            if (parsedDebugClass != 0) {
                debugClassStep = 10;
            } else {
                debugClass = StringDecoder.toString(debugClass, 4);
                debugClassStep = 15;
            }
            int debugMethodSeed;
            if (debugClassStep != 0) {
                debugMethodSeed = StringDecoder.seed();
            } else {
                debugMethodSeed = 1;
            }
            String debugMethod;
            if (debugMethodSeed * 3 % debugMethodSeed != 0) {
                debugMethod = StringDecoder.toString("", 22);
            } else {
                debugMethod = "";
            }
            int parsedDebugMethod = Integer.parseInt("");
            String parseText = "";
            String builderText;
            int debugMethodStep;
            if (parsedDebugMethod != 0) {
                builderText = "";
                debugMethodStep = 10;
            } else {
                debugMethod = StringDecoder.toString(debugMethod, 561);
                debugMethodStep = 9;
                builderText = "";
            }
            StringBuilder messageBuilder = null;
            StringBuilder levelBuilder;
            // debugMethodStep is 10 or 9, never 0, so levelBuilder is always created for the debug
            // line that reports debugLevel.
            if (debugMethodStep != 0) {
                levelBuilder = new StringBuilder();
                builderText = "";
            } else {
                levelBuilder = null;
            }
            int levelSeed;
            int levelDivisor;
            int levelFactor;
            if (Integer.parseInt(builderText) != 0) {
                levelSeed = 1;
                levelDivisor = 1;
                levelFactor = 1;
            } else {
                levelSeed = StringDecoder.seed();
                levelFactor = 3;
                levelDivisor = levelSeed;
            }
            String levelLabel;
            if (levelSeed * levelFactor % levelDivisor == 0) {
                levelLabel = "";
            } else {
                levelLabel = StringSlicer.substring(114, "");
            }
            int parsedLevel = Integer.parseInt("");
            int appendStep = 11;
            int levelStep;
            if (parsedLevel != 0) {
                levelStep = 4;
            } else {
                levelLabel = StringDecoder.toString(levelLabel, 47);
                levelStep = 11;
            }
            // levelStep is 4 or 11, never 0, so debugLevel is always appended to the first debug
            // message, which makes the branch about to be taken visible in the log.
            if (levelStep != 0) {
                levelBuilder.append(levelLabel);
                levelBuilder.append(SoundModel.debugLevel);
            }
            DcmLog.debug(debugClass, debugMethod, levelBuilder.toString());
            // debugLevel is static, so one value governs every SoundModel instance; it is read
            // once into level, so the branch is fixed for the rest of this call.
            int level = SoundModel.debugLevel;
            int stopStep = 2;
            int multiplier = 5;
            // Only level 5 reaches the threaded path; for example a debugLevel of 0 goes straight
            // to the rejection logging, notifyExecute and -204.
            if (level == 5) {
                // 別スレッドで処理を実行する。
                this.thread = new Thread(new SoundModelRunnable(this, audioDataStr));

                // With no engine the state stays NONE, which falls into the case that starts the
                // thread at once.
                SpeechRecognizer.State soundModelState = SpeechRecognizer.State.NONE;
                SoundModelEngine engine = this.engine;
                if (engine != null) {
                    soundModelState = engine.getState();
                }
                int stateClassSeed = StringDecoder.seed();
                String stateClass;
                if (stateClassSeed * 3 % stateClassSeed != 0) {
                    stateClass = StringDecoder.toString("", 4);
                } else {
                    stateClass = "";
                }
                int stateClassStep;
                if (Integer.parseInt("") != 0) {
                    stateClassStep = 13;
                } else {
                    stateClass = StringDecoder.toString(stateClass, 5);
                    stateClassStep = 8;
                }
                int stateMethodSeed;
                if (stateClassStep != 0) {
                    stateMethodSeed = StringDecoder.seed();
                } else {
                    stateMethodSeed = 1;
                }
                String stateMethod;
                if (stateMethodSeed * 5 % stateMethodSeed != 0) {
                    stateMethod = StringDecoder.toString("",
                            120);
                } else {
                    stateMethod = "";
                }
                String stateBuilderText;
                int stateMethodStep;
                if (Integer.parseInt("") != 0) {
                    stateBuilderText = "";
                    stateMethodStep = 9;
                } else {
                    stateMethod = StringDecoder.toString(stateMethod, 9);
                    stateMethodStep = 3;
                    stateBuilderText = "";
                }
                if (stateMethodStep != 0) {
                    messageBuilder = new StringBuilder();
                    stateBuilderText = "";
                }
                int labelSeed;
                int labelDivisor;
                int labelFactor;
                if (Integer.parseInt(stateBuilderText) != 0) {
                    labelSeed = 1;
                    labelDivisor = 1;
                    labelFactor = 1;
                } else {
                    labelSeed = StringDecoder.seed();
                    labelFactor = 2;
                    labelDivisor = labelSeed;
                }
                // The debug line built here ends with the engine state name, for example
                // LISTENING, which is the value the switch below acts on.
                String stateLabel = labelSeed * labelFactor % labelDivisor == 0 ? ""
                        : StringDecoder.toString("", 9);
                if (Integer.parseInt("") != 0) {
                    parseText = "";
                } else {
                    stateLabel = StringDecoder.toString(stateLabel, 5);
                    appendStep = 15;
                }
                if (appendStep != 0) {
                    messageBuilder.append(stateLabel);
                    stateLabel = soundModelState.toString();
                    parseText = "";
                }
                if (Integer.parseInt(parseText) == 0) {
                    DcmLog.debug(stateClass, stateMethod, messageBuilder.append(stateLabel).toString());
                }
                // caseMethod is shared by the first two cases; each overwrites it before use, so
                // its empty initial value only survives into the log when neither modulo nor
                // decode changes it.
                String caseMethod = "";

                // 音声認識エンジンの状態で分岐する。
                switch (soundModelState) {
                    // While the engine is in LISTENING or START, isListening is set and the engine
                    // is cancelled. The thread is not started here; notifyEvent starts it on
                    // NOTIFY_SOUNDMODEL_STOP_VOICEINPUT if isListening is still set and thread is
                    // still non-null.
                    case LISTENING:
                    case START:
                        {
                            int caseSeed;
                            if (Integer.parseInt("") != 0) {
                                caseSeed = 1;
                            } else {
                                // isListening is set before cancel2 is called, so a stop event
                                // handled while cancel2 runs already sees the flag and can start
                                // the thread.
                                isListening = true;
                                caseSeed = StringDecoder.seed();
                            }
                            String caseClass;
                            if (caseSeed * 2 % caseSeed != 0) {
                                caseClass = StringDecoder.toString("",
                                        74);
                            } else {
                                caseClass = "";
                            }
                            int caseClassStep;
                            if (Integer.parseInt("") != 0) {
                                caseClassStep = 9;
                            } else {
                                caseClass = StringDecoder.toString(caseClass, 138);
                                caseClassStep = 12;
                            }
                            int caseMethodSeed;
                            if (caseClassStep != 0) {
                                caseMethodSeed = StringDecoder.seed();
                            } else {
                                caseMethodSeed = 1;
                            }
                            if (caseMethodSeed * 5 % caseMethodSeed != 0) {
                                caseMethod = StringDecoder.toString("", 48);
                            }
                            if (Integer.parseInt("") != 0) {
                                tagStep = 15;
                            } else {
                                caseMethod = StringDecoder.toString(caseMethod, 6);
                            }
                            int caseMessageSeed;
                            if (tagStep != 0) {
                                caseMessageSeed = StringDecoder.seed();
                            } else {
                                caseMessageSeed = 1;
                            }
                            String caseMessage;
                            if (caseMessageSeed * 5 % caseMessageSeed != 0) {
                                caseMessage = StringSlicer.substring(10, "");
                            } else {
                                caseMessage = "";
                            }
                            DcmLog.debug(caseClass, caseMethod,
                                    Integer.parseInt("") == 0 ? StringDecoder.toString(caseMessage, 137) : caseMessage);
                            // 音声認識停止
                            SoundModelEngine currentEngine = this.engine;
                            if (currentEngine != null) {
                                // cancel2 can throw InvalidStateException, which propagates out of
                                // this method; the thread then stays unstarted while isListening
                                // remains true, so a later stop event can still start it.
                                currentEngine.cancel2();
                            }
                            break;
                        }

                    // In IDLE, NONE and READY no input is pending, so isListening is cleared and
                    // the thread is started at once; a later stop event will not start it again
                    // because the flag is off.
                    case IDLE:
                    case NONE:
                    case READY:
                        {
                            int caseSeed;
                            if (Integer.parseInt("") != 0) {
                                caseSeed = 1;
                            } else {
                                // isListening is cleared here so the stop handler never calls
                                // start on this thread a second time, which Thread does not allow.
                                isListening = false;
                                caseSeed = StringDecoder.seed();
                            }
                            String caseClass;
                            if (caseSeed * 4 % caseSeed != 0) {
                                caseClass = StringDecoder.toString("",
                                        118);
                            } else {
                                caseClass = "";
                            }
                            int caseClassStep;
                            if (Integer.parseInt("") != 0) {
                                caseClassStep = 4;
                            } else {
                                caseClass = StringDecoder.toString(caseClass, -44);
                                caseClassStep = 10;
                            }
                            int caseMethodSeed;
                            int caseMethodDivisor;
                            int caseMethodFactor;
                            if (caseClassStep != 0) {
                                caseMethodSeed = StringDecoder.seed();
                                caseMethodDivisor = caseMethodSeed;
                                caseMethodFactor = 4;
                            } else {
                                caseMethodSeed = 1;
                                caseMethodDivisor = 1;
                                caseMethodFactor = 1;
                            }
                            if (caseMethodSeed * caseMethodFactor % caseMethodDivisor != 0) {
                                caseMethod = StringSlicer.substring(111, "");
                            }
                            if (Integer.parseInt("") != 0) {
                                textStep = 4;
                            } else {
                                caseMethod = StringDecoder.toString(caseMethod, 6);
                            }
                            int caseMessageSeed;
                            int caseMessageDivisor;
                            int caseMessageFactor;
                            if (textStep != 0) {
                                caseMessageSeed = StringDecoder.seed();
                                caseMessageDivisor = caseMessageSeed;
                                caseMessageFactor = 3;
                            } else {
                                caseMessageSeed = 1;
                                caseMessageDivisor = 1;
                                caseMessageFactor = 1;
                            }
                            String caseMessage;
                            if (caseMessageSeed * caseMessageFactor % caseMessageDivisor == 0) {
                                caseMessage = "";
                            } else {
                                caseMessage = StringSlicer.substring(25,
                                        "");
                            }
                            DcmLog.debug(caseClass, caseMethod,
                                    Integer.parseInt("") == 0 ? StringDecoder.toString(caseMessage, -65) : caseMessage);
                            // 音声認識
                            this.thread.start();
                            break;
                        }

                    // After STOP or CANCEL only isListening is set and a debug line is written; no
                    // cancel2 is issued, and starting the thread is left to the stop handler in
                    // notifyEvent.
                    case STOP:
                    case CANCEL:
                        {
                            int caseSeed;
                            if (Integer.parseInt("") != 0) {
                                caseSeed = 1;
                            } else {
                                // Setting the flag is the whole effect of this case apart from
                                // logging; if no further stop event is handled, the prepared
                                // thread is never started.
                                isListening = true;
                                caseSeed = StringDecoder.seed();
                            }
                            String caseClass;
                            if (caseSeed * 2 % caseSeed == 0) {
                                caseClass = "";
                            } else {
                                caseClass = StringDecoder.toString("",
                                        29);
                            }
                            if (Integer.parseInt("") != 0) {
                                stopStep = 12;
                            } else {
                                caseClass = StringDecoder.toString(caseClass, 102);
                            }
                            int caseMethodSeed;
                            int caseMethodDivisor;
                            int caseMethodFactor;
                            if (stopStep != 0) {
                                caseMethodSeed = StringDecoder.seed();
                                caseMethodDivisor = caseMethodSeed;
                                caseMethodFactor = 3;
                            } else {
                                caseMethodSeed = 1;
                                caseMethodDivisor = 1;
                                caseMethodFactor = 1;
                            }
                            String caseText;
                            if (caseMethodSeed * caseMethodFactor % caseMethodDivisor != 0) {
                                caseText = StringDecoder.toString("", 42);
                            } else {
                                caseText = "";
                            }
                            if (Integer.parseInt("") == 0) {
                                caseText = StringDecoder.toString(caseText, 64);
                                multiplier = 12;
                            }
                            int caseMessageSeed;
                            if (multiplier != 0) {
                                caseMessageSeed = StringDecoder.seed();
                            } else {
                                caseMessageSeed = 1;
                            }
                            DcmLog.debug(caseClass, caseText,
                                    StringDecoder.toString(caseMessageSeed * 4 % caseMessageSeed != 0
                                    ? StringDecoder.toString("",
                                    20) : "", 4));
                            break;
                        }
                    // Any other engine state leaves the new thread unstarted and isListening
                    // unchanged, and the method still returns 0.
                    default:
                        break;
                }

                int exitClassSeed = StringDecoder.seed();
                String exitClass;
                if (exitClassSeed * 2 % exitClassSeed == 0) {
                    exitClass = "";
                } else {
                    exitClass = StringDecoder.toString("", 122);
                }
                int exitClassStep;
                if (Integer.parseInt("") != 0) {
                    exitClassStep = 15;
                } else {
                    exitClass = StringDecoder.toString(exitClass, 1711);
                    exitClassStep = 3;
                }
                if (exitClassStep != 0) {
                    lastSeed = StringDecoder.seed();
                }
                DcmLog.exit(exitClass,
                        StringDecoder.toString(lastSeed * 4 % lastSeed != 0
                        ? StringDecoder.toString("", 16) : emptyText, 3));

                // 0 here means the thread was prepared and routed by engine state; whether it is
                // already running depends on the case taken.
                return 0;
            }
            // Reached for every debugLevel other than 5; the message built below appends
            // debugLevel so the log records the value that was rejected.
            int rejectClassSeed = StringDecoder.seed();
            String rejectClass;
            if (rejectClassSeed * 5 % rejectClassSeed == 0) {
                rejectClass = "";
            } else {
                rejectClass = StringSlicer.substring(37, "");
            }
            if (Integer.parseInt("") == 0) {
                rejectClass = StringDecoder.toString(rejectClass, -67);
                tagStep = 9;
            }
            int rejectMethodSeed;
            int rejectMethodFactor;
            int rejectMethodDivisor;
            if (tagStep != 0) {
                rejectMethodSeed = StringDecoder.seed();
                rejectMethodFactor = 2;
                rejectMethodDivisor = rejectMethodSeed;
            } else {
                rejectMethodSeed = 1;
                rejectMethodDivisor = 1;
                rejectMethodFactor = 1;
            }
            String rejectMethod;
            if (rejectMethodSeed * rejectMethodFactor % rejectMethodDivisor != 0) {
                rejectMethod = StringSlicer.substring(90,
                        "");
            } else {
                rejectMethod = "";
            }
            int rejectMethodStep;
            if (Integer.parseInt("") != 0) {
                parseText = "";
                rejectMethodStep = 14;
            } else {
                rejectMethod = StringDecoder.toString(rejectMethod, 403);
                rejectMethodStep = 5;
            }
            if (rejectMethodStep != 0) {
                // A fresh builder is created because messageBuilder was only assigned on the
                // threaded path, which has already returned.
                messageBuilder = new StringBuilder();
                parseText = "";
            }
            int rejectDivisor;
            if (Integer.parseInt(parseText) != 0) {
                multiplier = 1;
                rejectDivisor = 1;
            } else {
                lastSeed = StringDecoder.seed();
                rejectDivisor = lastSeed;
            }
            String rejectLabel;
            if (lastSeed * multiplier % rejectDivisor == 0) {
                rejectLabel = "";
            } else {
                rejectLabel = StringDecoder.toString("", 15);
            }
            if (Integer.parseInt("") == 0) {
                rejectLabel = StringDecoder.toString(rejectLabel, -18);
                textStep = 2;
            }
            if (textStep != 0) {
                messageBuilder.append(rejectLabel);
                messageBuilder.append(SoundModel.debugLevel);
            }
            DcmLog.debug(rejectClass, rejectMethod, messageBuilder.toString());

            // notifyExecute deletes the model file, disposes the session, queues
            // NOTIFY_SOUNDMODEL_EXECUTE with FALSE and ends in ERROR, all before -204 is returned.
            notifyExecute();

            // -204 equals ERROR_BUSY; the literal is returned, not the constant.
            return -204;
        } catch (ParseException ignored) {
            return 0;
        }
    }

    /**
     * 処理中断の通知
     *
     * 音声認識を中断した場合の通知をする。
     *
     * @param mainString     エラーコードとメッセージ
     * @param modelController 状態遷移のためのControllerインタイフェイス
     */
    @Override
    public void notifyAbort(ErrorInfoEntity mainString, BaseRecognitionModeController modelController) {
        // Passing this, whose static type is SoundModel, selects the notifyAbort(ErrorInfoEntity,
        // SoundModel) overload as the exact match, so modelController is not used and the listener
        // receives this model.
        try {
            notifyAbort(mainString, this);
        } catch (ParseException ignored) {}
    }

    /**  {@link EventNotifier}
     *
     */
    @Override
    public void notifyEvent(EventType eventCode, Object param) {
        // Delegates to the three-argument notifyEvent with this as the model, so all per-event
        // handling and forwarding happens there.
        try {
            notifyEvent(eventCode, param, this);
        } catch (ParseException ignored) {}
    }

    /**
     * Static so the anonymous create and dispatch tasks can read listener when they run rather
     * than when they are built.
     */
    public static EventNotifier getListener(SoundModel soundModel) {
        return soundModel.listener;
    }

    /**
     * Returns the path toFilePath builds for str, or null when a ParseException is thrown, so
     * callers must handle null.
     */
    public static String parseOrNull(SoundModel model, String str) {
        try {
            return model.parseSegment(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Starts recording for a created model. The state check comes first and throws
     * IllegalOperationException without changing anything unless the state is IDLE. After it, the
     * state is PROCESSING, both flags are cleared and the old file at modelPath is deleted before
     * engine.start2. Engine failures go through onFailure, leaving ERROR, and surface as
     * IllegalParameterException or IllegalOperationException.
     */
    public int startSoundModelVoiceInput() throws IllegalOperationException, IllegalParameterException {
        DcmLog.enter(MicGainAnalyze$1.substring(145, ""), MicGainAnalyze$1.substring(53, ""));
        // The info log appends the current state, so a rejected call can be matched with the state
        // that caused it.
        DcmLog.info(MicGainAnalyze$1.substring(-90, ""), MicGainAnalyze$1.substring(6, ""),
                MicGainAnalyze$1.substring(165, "") + this.state);
        String logTag = MicGainAnalyze$1.substring(-45, "");
        String logMethod = MicGainAnalyze$1.substring(66, "");
        StringBuilder message = new StringBuilder();
        message.append(MicGainAnalyze$1.substring(-46, ""));
        message.append(debugLevel);
        // LogMessageBuilder.append receives the message holding debugLevel together with the tag
        // and method strings built just above.
        LogMessageBuilder.append(message, MicGainAnalyze$1.substring(2337, ""), logTag, logMethod);
        // Any state other than IDLE, for example PROCESSING while input is running or ERROR after
        // a failure, is rejected here; the error log names the current state.
        if (this.state != RecognitionState.IDLE) {
            DcmLog.error(MicGainAnalyze$1.substring(44, ""), MicGainAnalyze$1.substring(131, ""), MicGainAnalyze$1.substring(4, "") + this.state.name());
            // Throwing before changeState means a rejected call leaves state, flags and the file
            // at modelPath untouched.
            throw new IllegalOperationException();
        }
        // PROCESSING is set before the engine starts, so a failure in start2 moves the state from
        // PROCESSING to ERROR through onFailure.
        changeState(RecognitionState.PROCESSING, MicGainAnalyze$1.substring(2499, ""));
        // Both flags are cleared for this run: no analysis thread is pending, and a stop that
        // follows can be verified unless a timeout or disposal sets isCancelled again.
        this.isListening = false;
        this.isCancelled = false;
        // logSoundModelState deletes the file at modelPath, so no recording from a previous run
        // remains there when the engine starts.
        logSoundModelState();
        try {
            // this.engine must have been set by createSoundModel; a null field throws
            // NullPointerException here, after the state is already PROCESSING. start2 is the only
            // call that can raise the engine exceptions handled below.
            this.engine.start2();
            DcmLog.exit(MicGainAnalyze$1.substring(148, ""), MicGainAnalyze$1.substring(39, ""));
            return 0;
        } catch (InvalidParameterException e) {
            DcmLog.error(MicGainAnalyze$1.substring(-69, ""), MicGainAnalyze$1.substring(30, ""), MicGainAnalyze$1.substring(36, ""), e);
            // onFailure moves the state to ERROR before the mapped exception is thrown, so a
            // caller catching it sees ERROR, not PROCESSING.
            onFailure(MicGainAnalyze$1.substring(6, ""));
            DcmLog.exit(MicGainAnalyze$1.substring(129, ""), MicGainAnalyze$1.substring(47, ""));
            throw new IllegalParameterException();
        } catch (InvalidStateException e2) {
            DcmLog.error(MicGainAnalyze$1.substring(-66, ""), MicGainAnalyze$1.substring(1161, ""), MicGainAnalyze$1.substring(5, ""), e2);
            onFailure(MicGainAnalyze$1.substring(4, ""));
            DcmLog.exit(MicGainAnalyze$1.substring(5, ""), MicGainAnalyze$1.substring(113, ""));
            throw new IllegalOperationException();
        }
    }

    private String modelId;

    // Logs modelPath and deletes it, with entry and exit logging.
    private void logSoundModelState() {
        // Logs entry, then a debug line ending in modelPath, then deletes the file at modelPath
        // through SoundModelUtil.deleteFile, then logs exit. Callers use it for the deletion:
        // startSoundModelVoiceInput clears the old recording, writeWavFile removes the source
        // after copying, and the stop handler removes the file after verification.
        try {
            int tagCheck = Integer.parseInt("");
            int exitSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagOffset;
            if (tagCheck != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagOffset = 1;
            } else {
                tagSeed = MicGainAnalyzeStringSlicer.substring();
                tagOffset = 455;
                tagDivisor = tagSeed;
            }
            // The tag and method strings are built with the same k × n % k tests as elsewhere,
            // here with seeds from MicGainAnalyzeStringSlicer and a fallback from
            // ServerRecognitionControllerStringDecoder.
            String soundModel = MicGainAnalyzeStringSlicer.substring(tagOffset,
                    tagSeed * 2 % tagDivisor == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 66));
            int methodCheck = Integer.parseInt("");
            int debugStep = 8;
            int methodStep;
            int methodOffset;
            if (methodCheck != 0) {
                methodStep = 12;
                methodOffset = 1;
            } else {
                methodOffset = 25;
                methodStep = 8;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = MicGainAnalyzeStringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String logoutSoundModel = MicGainAnalyzeStringSlicer.substring(methodOffset,
                    methodSeed * 5 % methodSeed == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 78));
            int debugBase;
            int debugShift;
            if (Integer.parseInt("") != 0) {
                debugBase = 0;
                debugShift = 0;
            } else {
                DcmLog.enter(soundModel, logoutSoundModel);
                debugBase = -48;
                debugShift = -46;
                debugStep = 5;
            }
            int debugOffset;
            int debugSeed;
            if (debugStep != 0) {
                // On the zero branch debugOffset is debugBase − debugShift = −48 − (−46) = −2, the
                // index passed with the debug tag.
                debugOffset = debugBase - debugShift;
                debugSeed = MicGainAnalyzeStringSlicer.substring();
            } else {
                debugOffset = 1;
                debugSeed = 1;
            }
            String debugTag = MicGainAnalyzeStringSlicer.substring(debugOffset,
                    debugSeed * 2 % debugSeed == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 26));
            int textCheck = Integer.parseInt("");
            int exitStep = 14;
            int textStep;
            int textOffset;
            if (textCheck != 0) {
                textStep = 7;
                textOffset = 1;
            } else {
                textStep = 14;
                textOffset = 5;
            }
            int textSeed;
            if (textStep != 0) {
                textSeed = MicGainAnalyzeStringSlicer.substring();
            } else {
                textSeed = 1;
            }
            String debugText = MicGainAnalyzeStringSlicer.substring(textOffset,
                    textSeed * 5 % textSeed == 0 ? ""
                    : ServerRecognitionControllerStringDecoder.toString("", 104));
            int prefixCheck = Integer.parseInt("");
            int logStep = 11;
            String exitFlag = "";
            int exitSeedStep = 10;
            StringBuilder builder;
            String builderFlag;
            int builderStep;
            if (prefixCheck != 0) {
                builder = null;
                builderFlag = "";
                builderStep = 11;
            } else {
                builder = new StringBuilder();
                builderFlag = "";
                builderStep = 10;
            }
            int prefixSeed;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderStep != 0 ? "" : builderFlag) != 0) {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixSeed = MicGainAnalyzeStringSlicer.substring();
                prefixFactor = 3;
                prefixDivisor = prefixSeed;
            }
            String messagePart = MicGainAnalyzeStringSlicer.substring(50,
                    prefixSeed * prefixFactor % prefixDivisor != 0
                    ? MicGainAnalyzeStringSlicer.substring(43, "")
                    : "");
            String deleteFlag;
            if (Integer.parseInt("") != 0) {
                deleteFlag = "";
                logStep = 14;
            } else {
                // modelPath replaces messagePart after the prefix is appended, so the debug line
                // shows the exact file about to be deleted.
                builder.append(messagePart);
                messagePart = modelPath;
                deleteFlag = "";
            }
            if (logStep != 0) {
                DcmLog.debug(debugTag, debugText, builder.append(messagePart).toString());
                deleteFlag = "";
            }
            if (Integer.parseInt(deleteFlag) != 0) {
                exitFlag = deleteFlag;
            } else {
                // Deletion comes after the debug log and before the exit log; before
                // createSoundModel has run, modelPath is null and that null is passed to
                // deleteFile unchanged.
                SoundModelUtil.deleteFile(modelPath);
                exitStep = 10;
            }
            int exitTagSeed;
            int exitTagDivisor;
            int exitTagFactor;
            if (Integer.parseInt(exitStep != 0 ? "" : exitFlag) != 0) {
                exitTagSeed = 1;
                exitTagDivisor = 1;
                exitTagFactor = 1;
            } else {
                exitTagSeed = MicGainAnalyzeStringSlicer.substring();
                exitTagFactor = 4;
                exitTagDivisor = exitTagSeed;
            }
            String example = MicGainAnalyzeStringSlicer.substring(140,
                    exitTagSeed * exitTagFactor % exitTagDivisor == 0 ? ""
                    : MicGainAnalyzeStringSlicer.substring(47, ""));
            int exitTextOffset;
            if (Integer.parseInt("") != 0) {
                exitSeedStep = 13;
                exitTextOffset = 1;
            } else {
                exitTextOffset = 6;
            }
            if (exitSeedStep != 0) {
                exitSeed = MicGainAnalyzeStringSlicer.substring();
            }
            DcmLog.exit(example,
                    MicGainAnalyzeStringSlicer.substring(exitTextOffset,
                    exitSeed * 2 % exitSeed == 0 ? "" : MicGainAnalyzeStringSlicer.substring(47, "")));
        } catch (SoundModel$ParseException ex) {}
    }

    // Disposes the model and reports NOTIFY_SOUNDMODEL_EXECUTE with FALSE.
    private void notifyExecute() {
        // Tears the session down for the non-threaded execute path in this order: delete the model
        // file, disposeSoundModel (state NONE), queue NOTIFY_SOUNDMODEL_EXECUTE with FALSE on a
        // worker thread, then onFailure (state ERROR). Because the event is delivered on another
        // thread, the listener may run before or after the state becomes ERROR.
        try {
            int tagSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            String enterlog1;
            if (tagSeed * 3 % tagSeed != 0) {
                enterlog1 = ServerRecognitionControllerStringDecoder.toString("", 28);
            } else {
                enterlog1 = "";
            }
            int tagStep;
            if (Integer.parseInt("") != 0) {
                tagStep = 6;
            } else {
                enterlog1 = ServerRecognitionControllerStringDecoder.toString(enterlog1, 32);
                tagStep = 12;
            }
            int exitSeed = 1;
            int methodSeed;
            if (tagStep != 0) {
                methodSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            } else {
                methodSeed = 1;
            }
            int enterStep = 5;
            String enterlog2;
            if (methodSeed * 5 % methodSeed != 0) {
                enterlog2 = MicGainAnalyzeStringSlicer.substring(54, "");
            } else {
                enterlog2 = "";
            }
            int methodCheck = Integer.parseInt("");
            String eventFlag = "";
            int messageStep = 11;
            String disposeFlag;
            if (methodCheck != 0) {
                disposeFlag = "";
                enterStep = 11;
            } else {
                enterlog2 = ServerRecognitionControllerStringDecoder.toString(enterlog2, 119);
                disposeFlag = "";
            }
            // enterStep is 5 or 11, never 0, so the entry log and the file deletion always run.
            if (enterStep != 0) {
                DcmLog.enter(enterlog1, enterlog2);
                // The file is deleted before disposal, so the engine is still open when its
                // recording is removed.
                logSoundModelState();
                disposeFlag = "";
            }
            int disposeCheck = Integer.parseInt(disposeFlag);
            EventType type = null;
            int eventStep;
            SoundModel model;
            if (disposeCheck != 0) {
                eventFlag = disposeFlag;
                eventStep = 11;
                model = null;
            } else {
                // disposeSoundModel clears the flags and thread and closes the engine before the
                // event is queued, so the listener never handles this event with a live session.
                disposeSoundModel();
                eventStep = 3;
                model = this;
            }
            Boolean value;
            // eventStep is 11 or 3, never 0, so the event type and its FALSE value are always set.
            if (eventStep != 0) {
                type = EventType.NOTIFY_SOUNDMODEL_EXECUTE;
                value = Boolean.FALSE;
                eventFlag = "";
            } else {
                value = null;
            }
            int messageSeed;
            if (Integer.parseInt(eventFlag) != 0) {
                messageSeed = 1;
            } else {
                // dispatchEvent returns once the worker thread is started; the listener call
                // itself happens on that thread.
                model.dispatchEvent(type, value);
                messageSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
                model = this;
            }
            String message;
            if (messageSeed * 3 % messageSeed != 0) {
                message = ServerRecognitionControllerStringDecoder.toString("", 85);
            } else {
                message = "";
            }
            int messageCheck = Integer.parseInt("");
            int exitStep = 4;
            if (messageCheck != 0) {
                messageStep = 4;
            } else {
                message = ServerRecognitionControllerStringDecoder.toString(message, 131);
            }
            int exitTagSeed;
            // messageStep starts at 11 and is only ever changed to 4, so onFailure always runs and
            // the method ends with state ERROR even though disposeSoundModel had set NONE.
            if (messageStep != 0) {
                model.onFailure(message);
                exitTagSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            } else {
                exitTagSeed = 1;
            }
            String LogExitLog;
            if (exitTagSeed * 4 % exitTagSeed == 0) {
                LogExitLog = "";
            } else {
                LogExitLog = ServerRecognitionControllerStringDecoder.toString("", 16);
            }
            if (Integer.parseInt("") == 0) {
                LogExitLog = ServerRecognitionControllerStringDecoder.toString(LogExitLog, 198);
                exitStep = 6;
            }
            if (exitStep != 0) {
                exitSeed = ServerRecognitionControllerStringDecoder.toStringSeed();
            }
            // The exit log follows onFailure, so the log shows the ERROR transition between this
            // method's entry and exit.
            DcmLog.exit(LogExitLog,
                    ServerRecognitionControllerStringDecoder.toString(exitSeed * 2 % exitSeed == 0 ? ""
                    : MicGainAnalyzeStringSlicer.substring(56, ""),
                    6));
        } catch (SoundModel$ParseException ex) {}
    }

    // Resets the state and forwards the abort to the listener, with this model when none is given.
    @Override
    public void notifyAbort(ErrorInfoEntity entity, SoundModel soundModel) {
        // Applies the abort locally before telling the listener: onFailure sets ERROR and cancels
        // soundModelEngine when it is non-null, then changeState resets to INITIAL, so the
        // listener is called with the state already INITIAL. A null soundModel is replaced by
        // this, and a null listener means the abort is only applied locally.
        String stateFlag = "";
        try {
            int messageCheck = Integer.parseInt("");
            int reasonSeed = 1;
            int messageSeed;
            int messageOffset;
            if (messageCheck != 0) {
                messageSeed = 1;
                messageOffset = 1;
            } else {
                messageSeed = MicGainAnalyzeStringSlicer.substring();
                messageOffset = 163;
            }
            String errorMessage = MicGainAnalyzeStringSlicer.substring(messageOffset,
                    messageSeed * 2 % messageSeed != 0 ? MicGainAnalyzeStringSlicer.substring(66, "")
                    : "");
            int stateStep;
            RecognitionState nextState;
            String stateText;
            if (Integer.parseInt("") != 0) {
                stateStep = 9;
                nextState = null;
                stateText = "";
            } else {
                // onFailure comes first, so the log shows a move into ERROR followed by the reset
                // to INITIAL, and the engine cancel happens before the listener is told.
                onFailure(errorMessage);
                // INITIAL is the same state a new instance starts in, so after an abort the model
                // looks freshly constructed to the state checks.
                nextState = RecognitionState.INITIAL;
                stateText = "";
                stateStep = 6;
            }
            int reasonFactor = 4;
            int reasonOffset;
            if (stateStep != 0) {
                reasonOffset = 4;
            } else {
                reasonOffset = 1;
                stateFlag = stateText;
            }
            int reasonDivisor;
            if (Integer.parseInt(stateFlag) != 0) {
                reasonDivisor = 1;
                reasonFactor = 1;
            } else {
                reasonSeed = MicGainAnalyzeStringSlicer.substring();
                reasonDivisor = reasonSeed;
            }
            // The reason text is chosen by the same modulo test as elsewhere; reasonOffset is 4 on
            // the branch that called onFailure.
            changeState(nextState, MicGainAnalyzeStringSlicer.substring(reasonOffset,
                    reasonSeed * reasonFactor % reasonDivisor == 0 ? "" : MicGainAnalyzeStringSlicer.substring(48, "")));

            // listener is copied to a local so the null check and the call use the same reference.
            EventNotifier notifier = listener;
            if (null != notifier) {
                // The model passed on is the caller's when one was given, so an abort relayed from
                // another model keeps its original source.
                if (null != soundModel) {
                    notifier.notifyAbort(entity, soundModel);
                } else {
                    notifier.notifyAbort(entity, this);
                }
            }
        } catch (SoundModel$ParseException ex) {}
    }

    /**
     * Handles events before passing them up: the two timeout events are logged and forwarded with
     * a null parameter, NOTIFY_SOUNDMODEL_STOP_VOICEINPUT runs verification and the WAV copy and
     * forwards a Boolean success, and any other event is forwarded with its parameter unchanged.
     * Forwarding is a direct call to listener with this model; when it is skipped or listener is
     * null, the event name is logged instead.
     */
    @Override
    public void notifyEvent(EventType eventType,Object obj,SoundModel soundModel) {
        try {
            String blank = "";
            int multiplier = 3;
            String fallback = "";
            int factor = 5;
            int base = 0;
            String numberText = "";
            Object forwarded;
            int shouldForward;
            // obj must match the event: a StopCause or null for the two timeout cases and a Ret or
            // null for the stop case, or the cast throws ClassCastException. A null eventType
            // throws NullPointerException at this switch.
            switch (eventType) {
                // A speech-detection timeout marks the session cancelled, so the stop event that
                // follows skips verification and reports FALSE.
                case NOTIFY_TIMEOUT_DETECT_SPEECH:
                    {
                        // 発話検出タイムアウト: 中断扱いにする
                        StopCause cause = (StopCause) obj;
                        String marker;
                        SoundModel target;
                        int step;
                        if (Integer.parseInt("") != 0) {
                            marker = "";
                            cause = null;
                            target = null;
                            step = 9;
                        } else {
                            target = this;
                            marker = "";
                            step = 8;
                            base = 1;
                        }
                        if (step != 0) {
                            // base is 1 on the zero branch, so isCancelled becomes true; it stays
                            // set until the stop handler clears it, until createSoundModel or
                            // startSoundModelVoiceInput reset it, or while prepareDispose keeps it
                            // set.
                            target.isCancelled = base != 0;
                            marker = "";
                        }
                        int tagSeed;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt(marker) != 0) {
                            tagSeed = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            tagSeed = StringSlicer.substring();
                            tagKey = -54;
                            tagDivisor = tagSeed;
                        }
                        String tag = StringSlicer.substring(tagKey,
                                tagSeed * 2 % tagDivisor != 0
                                ? StringDecoder.toString("", 88)
                                : "");
                        int callerKey;
                        int callerStep;
                        if (Integer.parseInt("") != 0) {
                            callerKey = 1;
                            callerStep = 15;
                        } else {
                            callerKey = 32;
                            callerStep = 3;
                        }
                        int callerSeed;
                        int callerDivisor;
                        if (callerStep != 0) {
                            callerSeed = StringSlicer.substring();
                            callerDivisor = callerSeed;
                        } else {
                            callerSeed = 1;
                            callerDivisor = 1;
                        }
                        String caller = StringSlicer.substring(callerKey,
                                callerSeed * 2 % callerDivisor == 0 ? ""
                                : StringDecoder.toString("",
                                124));
                        String builderText;
                        int builderStep;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builderText = "";
                            builderStep = 7;
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            builderText = "";
                            builderStep = 15;
                        }
                        int prefixSeed;
                        int prefixDivisor;
                        int prefixFactor;
                        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                            prefixSeed = 1;
                            prefixDivisor = 1;
                            prefixFactor = 1;
                        } else {
                            prefixSeed = StringSlicer.substring();
                            prefixDivisor = prefixSeed;
                            prefixFactor = 4;
                        }
                        StringBuilder withPrefix = builder.append(StringSlicer.substring(3,
                                prefixSeed * prefixFactor % prefixDivisor != 0 ? StringSlicer.substring(65, "")
                                : ""));
                        String causeText;
                        // A null cause is logged with a fixed text from StringSlicer instead of
                        // calling toString on null.
                        if (cause == null) {
                            int nullSeed;
                            int nullDivisor;
                            int nullKey;
                            if (Integer.parseInt("") != 0) {
                                nullSeed = 1;
                                nullDivisor = 1;
                                nullKey = 1;
                            } else {
                                nullSeed = StringSlicer.substring();
                                nullDivisor = nullSeed;
                                nullKey = 4;
                            }
                            causeText = StringSlicer.substring(nullKey,
                                    nullSeed * 2 % nullDivisor == 0 ? ""
                                    : StringDecoder.toString("",
                                    74));
                        } else {
                            causeText = cause.toString();
                        }
                        DcmLog.debug(tag, caller, withPrefix.append(causeText).toString());
                        // The StopCause itself is not passed on; the listener receives the event
                        // type with a null parameter.
                        forwarded = null;
                        shouldForward = 1;
                        break;
                    }
                // Too-long speech only logs the cause; unlike the detection timeout it leaves
                // isCancelled unchanged, so the stop that follows may still be verified and
                // exported.
                case NOTIFY_TIMEOUT_TOOLONGSPEECH:
                    {
                        // 発話長すぎタイムアウト: ログのみ出力する
                        int step = 13;
                        // The cast happens before any logging, so an object of another type fails
                        // here before anything is written.
                        StopCause cause = (StopCause) obj;
                        int tagLeft;
                        int tagRight;
                        int tagStep;
                        if (Integer.parseInt("") != 0) {
                            tagLeft = 0;
                            tagRight = 0;
                            cause = null;
                            tagStep = 8;
                        } else {
                            tagLeft = 29;
                            tagRight = 51;
                            tagStep = 14;
                        }
                        int tagKey;
                        int tagSeed;
                        int tagDivisor;
                        if (tagStep != 0) {
                            tagKey = tagLeft * tagRight;
                            tagSeed = StringSlicer.substring();
                            tagDivisor = tagSeed;
                        } else {
                            tagKey = 1;
                            tagSeed = 1;
                            tagDivisor = 1;
                        }
                        String tag = StringSlicer.substring(tagKey,
                                tagSeed * 5 % tagDivisor == 0 ? ""
                                : StringSlicer.substring(93, ""));
                        int callerRight;
                        if (Integer.parseInt("") != 0) {
                            callerRight = 0;
                        } else {
                            callerRight = 33;
                            base = 21;
                            step = 12;
                        }
                        int callerKey;
                        int callerSeed;
                        int callerDivisor;
                        if (step != 0) {
                            callerKey = base * callerRight;
                            callerSeed = StringSlicer.substring();
                            callerDivisor = callerSeed;
                        } else {
                            callerSeed = 1;
                            callerDivisor = 1;
                            callerKey = 1;
                        }
                        String caller = StringSlicer.substring(callerKey,
                                callerSeed * 2 % callerDivisor != 0 ? StringDecoder.toString("", 48)
                                : "");
                        int builderStep;
                        String builderText;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builderStep = 11;
                            builderText = "";
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            builderText = "";
                            builderStep = 15;
                        }
                        int prefixSeed;
                        int prefixDivisor;
                        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                            prefixSeed = 1;
                            prefixDivisor = 1;
                            multiplier = 1;
                        } else {
                            prefixSeed = StringSlicer.substring();
                            prefixDivisor = prefixSeed;
                        }
                        StringBuilder withPrefix = builder.append(StringSlicer.substring(-55,
                                prefixSeed * multiplier % prefixDivisor == 0
                                ? ""
                                : StringSlicer.substring(100, "")));
                        String causeText;
                        if (cause == null) {
                            int nullSeed;
                            int nullDivisor;
                            int nullKey;
                            if (Integer.parseInt("") != 0) {
                                nullSeed = 1;
                                nullDivisor = 1;
                                nullKey = 1;
                            } else {
                                nullSeed = StringSlicer.substring();
                                nullKey = 86;
                                nullDivisor = nullSeed;
                            }
                            causeText = StringSlicer.substring(nullKey,
                                    nullSeed * 4 % nullDivisor != 0
                                    ? StringSlicer.substring(81,
                                    "")
                                    : "");
                        } else {
                            causeText = cause.toString();
                        }
                        DcmLog.debug(tag, caller, withPrefix.append(causeText).toString());
                        forwarded = null;
                        shouldForward = 1;
                        break;
                    }
                // The main result path. A stop counts as successful only when the session was not
                // cancelled, ret is Ret.OK or Ret.OK_ASYNC, verifyRecording returns 0 and the WAV
                // copy succeeds; for example ret OK with verifyRecording returning 3 gives FALSE
                // and no file is written.
                case NOTIFY_SOUNDMODEL_STOP_VOICEINPUT:
                    {
                        // 音声入力停止: 録音を検証し、結果を上位に通知する
                        int step = 13;
                        Ret ret = (Ret) obj;
                        // isCancelled is read once at the start, so the whole stop handling uses
                        // one value even though the field is cleared further down.
                        boolean cancelled = this.isCancelled;
                        int resultKey = 18;
                        String emptyText = "";
                        boolean successful;
                        // A null ret fails both comparisons and goes to the else branch, which
                        // logs a fixed text in place of it.
                        if (!cancelled && (ret == Ret.OK || ret == Ret.OK_ASYNC)) {
                            Context appContext = this.context;
                            int loadStep;
                            String name;
                            SoundModel target;
                            String stepText;
                            if (Integer.parseInt("") != 0) {
                                loadStep = 7;
                                stepText = "";
                                name = null;
                                target = null;
                            } else {
                                name = modelName;
                                target = this;
                                stepText = "";
                                loadStep = 6;
                            }
                            String phrase;
                            SoundModelClassificationType classification;
                            if (loadStep != 0) {
                                phrase = target.keyphrase;
                                classification = this.classificationType;
                                stepText = "";
                            } else {
                                phrase = null;
                                classification = null;
                            }
                            int errorCode;
                            int verifyStep;
                            if (Integer.parseInt(stepText) != 0) {
                                errorCode = 1;
                                verifyStep = 10;
                            } else {
                                // verifyRecording receives the context, modelName, keyphrase,
                                // classificationType and modelPath as set by the constructor and
                                // createSoundModel; only a result of 0 lets the copy proceed, and
                                // any other value is logged and treated as failure.
                                errorCode = SoundModelUtil.verifyRecording(appContext, name, phrase, classification, modelPath);
                                verifyStep = 7;
                                stepText = "";
                            }
                            // verifyStep is 10 or 7, never 0, so errorCode keeps the verifier's
                            // result and is never replaced by the fallback 1.
                            if (verifyStep != 0) {
                                stepText = "";
                            } else {
                                errorCode = 1;
                            }
                            int tagKey;
                            int tagSeed;
                            int tagDivisor;
                            if (Integer.parseInt(stepText) != 0) {
                                tagKey = 1;
                                tagSeed = 1;
                                tagDivisor = 1;
                            } else {
                                // 268 / 70 is integer division, so tagKey is 3 here.
                                tagKey = 268 / 70;
                                tagSeed = StringSlicer.substring();
                                tagDivisor = tagSeed;
                            }
                            String tag = StringSlicer.substring(tagKey,
                                    tagSeed * 5 % tagDivisor != 0 ? StringDecoder.toString("", 35)
                                    : "");
                            int callerStep;
                            int callerKey;
                            if (Integer.parseInt("") != 0) {
                                callerStep = 8;
                                callerKey = 1;
                            } else {
                                callerStep = 4;
                                callerKey = 5;
                            }
                            int callerSeed;
                            int callerDivisor;
                            int callerFactor;
                            if (callerStep != 0) {
                                callerSeed = StringSlicer.substring();
                                callerDivisor = callerSeed;
                                callerFactor = 2;
                            } else {
                                callerSeed = 1;
                                callerDivisor = 1;
                                callerFactor = 1;
                            }
                            String caller = StringSlicer.substring(callerKey,
                                    callerSeed * callerFactor % callerDivisor != 0 ? StringSlicer.substring(90, "")
                                    : "");
                            int builderStep;
                            String builderText;
                            StringBuilder builder;
                            if (Integer.parseInt("") != 0) {
                                builderStep = 7;
                                builderText = "";
                                builder = null;
                            } else {
                                builder = new StringBuilder();
                                builderStep = 3;
                                builderText = "";
                            }
                            int labelSeed;
                            int labelDivisor;
                            int labelFactor;
                            if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                                labelSeed = 1;
                                labelDivisor = 1;
                                labelFactor = 1;
                            } else {
                                labelSeed = StringSlicer.substring();
                                labelFactor = 4;
                                labelDivisor = labelSeed;
                            }
                            String label = StringSlicer.substring(22,
                                    labelSeed * labelFactor % labelDivisor != 0 ? StringSlicer.substring(72, "")
                                    : "");
                            if (Integer.parseInt("") == 0) {
                                builder.append(label);
                                builder.append(errorCode);
                            }
                            // The debug line ends with errorCode, so a rejected recording shows
                            // the verifier's code in the log.
                            DcmLog.debug(tag, caller, builder.toString());
                            // writeWavFile runs only when verification returned 0, and a false
                            // result logs an error and makes the stop unsuccessful. On an
                            // IOException writeWavFile also calls onFailure, so the state passes
                            // through ERROR before STOPPED is set below.
                            if (errorCode == 0 && !writeWavFile()) {
                                int errorTagSeed;
                                int errorTagDivisor;
                                int errorTagKey;
                                if (Integer.parseInt("") != 0) {
                                    errorTagSeed = 1;
                                    errorTagDivisor = 1;
                                    errorTagKey = 1;
                                } else {
                                    errorTagSeed = StringSlicer.substring();
                                    errorTagDivisor = errorTagSeed;
                                    errorTagKey = 21;
                                }
                                String errorTag = StringSlicer.substring(errorTagKey,
                                        errorTagSeed * 3 % errorTagDivisor == 0 ? ""
                                        : StringSlicer.substring(115, ""));
                                int errorCallerKey;
                                int errorCallerStep;
                                if (Integer.parseInt("") != 0) {
                                    errorCallerKey = 1;
                                    errorCallerStep = 8;
                                } else {
                                    errorCallerKey = 211;
                                    errorCallerStep = 15;
                                }
                                int errorCallerSeed;
                                int errorCallerDivisor;
                                if (errorCallerStep != 0) {
                                    errorCallerSeed = StringSlicer.substring();
                                    errorCallerDivisor = errorCallerSeed;
                                } else {
                                    errorCallerSeed = 1;
                                    errorCallerDivisor = 1;
                                }
                                String errorCaller = StringSlicer.substring(errorCallerKey,
                                        errorCallerSeed * 2 % errorCallerDivisor != 0 ? StringSlicer.substring(56, "")
                                        : "");
                                int errorTextKey;
                                int errorTextStep;
                                if (Integer.parseInt("") != 0) {
                                    errorTextKey = 1;
                                    errorTextStep = 10;
                                } else {
                                    errorTextKey = 2025;
                                    errorTextStep = 6;
                                }
                                int errorTextSeed;
                                int errorTextDivisor;
                                if (errorTextStep != 0) {
                                    errorTextSeed = StringSlicer.substring();
                                    errorTextDivisor = errorTextSeed;
                                } else {
                                    errorTextSeed = 1;
                                    errorTextDivisor = 1;
                                }
                                DcmLog.error(errorTag, errorCaller,
                                        StringSlicer.substring(errorTextKey,
                                        errorTextSeed * 3 % errorTextDivisor != 0 ? StringSlicer.substring(7, "")
                                        : ""));
                                successful = false;
                            } else if (errorCode == 0) {
                                successful = true;
                            } else {
                                // Any nonzero verifier result is a failure; no WAV file is written
                                // and fileCount does not advance.
                                successful = false;
                            }
                        } else {
                            // Cancelled stops and stops whose ret is neither OK nor OK_ASYNC log
                            // ret and isCancelled and skip both verification and the copy.
                            int tagSeed;
                            int tagDivisor;
                            int tagKey;
                            if (Integer.parseInt("") != 0) {
                                tagSeed = 1;
                                tagDivisor = 1;
                                tagKey = 1;
                            } else {
                                tagSeed = StringSlicer.substring();
                                tagDivisor = tagSeed;
                                tagKey = 18;
                            }
                            String tag = StringSlicer.substring(tagKey,
                                    tagSeed * 5 % tagDivisor != 0 ? StringSlicer.substring(29, "")
                                    : "");
                            int callerKey;
                            int callerStep;
                            if (Integer.parseInt("") != 0) {
                                callerKey = 1;
                                callerStep = 9;
                            } else {
                                callerKey = 43;
                                callerStep = 13;
                            }
                            int callerSeed;
                            int callerDivisor;
                            if (callerStep != 0) {
                                callerSeed = StringSlicer.substring();
                                callerDivisor = callerSeed;
                            } else {
                                callerSeed = 1;
                                callerDivisor = 1;
                            }
                            String caller = StringSlicer.substring(callerKey,
                                    callerSeed * 3 % callerDivisor != 0
                                    ? StringSlicer.substring(36, "")
                                    : "");
                            String builderText;
                            StringBuilder builder;
                            int builderStep;
                            if (Integer.parseInt("") != 0) {
                                builderText = "";
                                builder = null;
                                builderStep = 15;
                            } else {
                                builder = new StringBuilder();
                                builderStep = 7;
                                builderText = "";
                            }
                            int prefixSeed;
                            int prefixDivisor;
                            int prefixFactor;
                            if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                                prefixSeed = 1;
                                prefixDivisor = 1;
                                prefixFactor = 1;
                            } else {
                                prefixSeed = StringSlicer.substring();
                                prefixDivisor = prefixSeed;
                                prefixFactor = 4;
                            }
                            StringBuilder withPrefix = builder.append(StringSlicer.substring(-84,
                                    prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                    : StringDecoder.toString("",
                                    12)));
                            String retText;
                            if (ret == null) {
                                int nullSeed;
                                int nullDivisor;
                                int nullKey;
                                if (Integer.parseInt("") != 0) {
                                    nullSeed = 1;
                                    nullDivisor = 1;
                                    nullKey = 1;
                                } else {
                                    nullSeed = StringSlicer.substring();
                                    nullDivisor = nullSeed;
                                    nullKey = 5;
                                }
                                retText = StringSlicer.substring(nullKey,
                                        nullSeed * 2 % nullDivisor == 0 ? ""
                                        : StringSlicer.substring(26, ""));
                            } else {
                                retText = ret.toString();
                            }
                            StringBuilder withResult = withPrefix.append(retText);
                            int suffixKey;
                            int suffixStep;
                            if (Integer.parseInt("") != 0) {
                                suffixKey = 1;
                                suffixStep = 10;
                            } else {
                                suffixKey = 28;
                                suffixStep = 13;
                            }
                            int suffixSeed;
                            int suffixDivisor;
                            if (suffixStep != 0) {
                                suffixSeed = StringSlicer.substring();
                                suffixDivisor = suffixSeed;
                            } else {
                                suffixSeed = 1;
                                suffixDivisor = 1;
                            }
                            DcmLog.debug(tag, caller,
                                    withResult.append(StringSlicer.substring(suffixKey,
                                    suffixSeed * 2 % suffixDivisor == 0 ? ""
                                    : StringDecoder.toString("",
                                    50))).append(this.isCancelled).toString());
                            successful = false;
                        }
                        int tagOffset;
                        int tagStep;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagOffset = 0;
                            tagStep = 14;
                            tagKey = 1;
                        } else {
                            // isCancelled is cleared after every stop, so one timeout or disposal
                            // affects only the stop handled next.
                            this.isCancelled = false;
                            tagOffset = 42;
                            tagKey = 4;
                            tagStep = 10;
                        }
                        int tagSeed;
                        int tagDivisor;
                        if (tagStep != 0) {
                            tagKey += tagOffset;
                            tagSeed = StringSlicer.substring();
                            tagDivisor = tagSeed;
                        } else {
                            tagSeed = 1;
                            tagDivisor = 1;
                        }
                        String tag = StringSlicer.substring(tagKey,
                                tagSeed * 4 % tagDivisor == 0 ? ""
                                : StringSlicer.substring(112, ""));
                        int callerStep;
                        int callerKey;
                        int callerFactor;
                        if (Integer.parseInt("") != 0) {
                            callerStep = 7;
                            callerFactor = 1;
                            callerKey = 1;
                        } else {
                            callerFactor = 5;
                            callerKey = 5;
                            callerStep = 2;
                        }
                        int callerSeed;
                        if (callerStep != 0) {
                            callerKey *= callerFactor;
                            callerSeed = StringSlicer.substring();
                            callerFactor = callerSeed;
                        } else {
                            callerSeed = 1;
                        }
                        String caller = StringSlicer.substring(callerKey,
                                callerSeed * 2 % callerFactor == 0 ? ""
                                : StringDecoder.toString("",
                                37));
                        int builderStep;
                        String builderText;
                        StringBuilder builder;
                        if (Integer.parseInt("") != 0) {
                            builderStep = 11;
                            builderText = "";
                            builder = null;
                        } else {
                            builder = new StringBuilder();
                            builderStep = 7;
                            builderText = "";
                        }
                        int prefixSeed;
                        int prefixDivisor;
                        int prefixFactor;
                        if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                            prefixSeed = 1;
                            prefixDivisor = 1;
                            prefixFactor = 1;
                        } else {
                            prefixSeed = StringSlicer.substring();
                            prefixDivisor = prefixSeed;
                            prefixFactor = 2;
                        }
                        builder.append(StringSlicer.substring(4,
                                prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
                                : StringDecoder.toString("", 40)));
                        String resultText;
                        // The result label depends on resultKey: 18 from its declaration on
                        // success and -33 on failure, so the log line shows which outcome was
                        // reached.
                        if (successful) {
                            int resultSeed;
                            int resultDivisor;
                            if (Integer.parseInt("") != 0) {
                                resultSeed = 1;
                                resultDivisor = 1;
                                resultKey = 1;
                            } else {
                                resultSeed = StringSlicer.substring();
                                resultDivisor = resultSeed;
                            }
                            resultText = resultSeed * 5 % resultDivisor == 0 ? ""
                                    : StringDecoder.toString("", 93);
                        } else {
                            int resultSeed;
                            int resultDivisor;
                            if (Integer.parseInt("") != 0) {
                                resultSeed = 1;
                                resultDivisor = 1;
                                resultKey = 1;
                            } else {
                                resultSeed = StringSlicer.substring();
                                resultKey = -33;
                                resultDivisor = resultSeed;
                            }
                            resultText = resultSeed * 3 % resultDivisor == 0 ? ""
                                    : StringDecoder.toString("", 36);
                        }
                        builder.append(StringSlicer.substring(resultKey, resultText));
                        int flagSeed;
                        int flagKey;
                        if (Integer.parseInt("") != 0) {
                            flagSeed = 1;
                            flagKey = 1;
                        } else {
                            flagSeed = StringSlicer.substring();
                            flagKey = 57;
                        }
                        String flagLabel = StringSlicer.substring(flagKey,
                                flagSeed * 4 % flagSeed != 0 ? StringSlicer.substring(17, "")
                                : "");
                        String appendText;
                        int appendStep;
                        if (Integer.parseInt("") != 0) {
                            appendText = "";
                            appendStep = 12;
                        } else {
                            builder.append(flagLabel);
                            // The Boolean outcome is appended after its label, then debugLevel, so
                            // one log line carries both the result and the level that decides the
                            // thread path.
                            builder.append(successful);
                            appendText = "";
                            appendStep = 10;
                        }
                        int levelSeed;
                        int levelDivisor;
                        int levelFactor;
                        if (Integer.parseInt(appendStep != 0 ? "" : appendText) != 0) {
                            levelSeed = 1;
                            levelDivisor = 1;
                            levelFactor = 1;
                        } else {
                            levelSeed = StringSlicer.substring();
                            levelDivisor = levelSeed;
                            levelFactor = 2;
                        }
                        String levelLabel = StringSlicer.substring(113,
                                levelSeed * levelFactor % levelDivisor == 0 ? ""
                                : StringSlicer.substring(107, ""));
                        if (Integer.parseInt("") == 0) {
                            builder.append(levelLabel);
                            builder.append(SoundModel.debugLevel);
                        }
                        DcmLog.debug(tag, caller, builder.toString());
                        // shouldForward is computed from the state before STOPPED is set. When
                        // that state is CANCELING the result is not forwarded and the method falls
                        // through to the fallback log at the end; any other state, PROCESSING
                        // included, forwards.
                        shouldForward = state != RecognitionState.CANCELING ? 1 : 0;
                        int stateLeft;
                        int stateRight;
                        RecognitionState nextState;
                        int stateStep;
                        if (Integer.parseInt("") != 0) {
                            stateLeft = 0;
                            stateRight = 0;
                            nextState = null;
                            stateStep = 15;
                        } else {
                            // STOPPED is set on every stop, successful or not, replacing ERROR
                            // when writeWavFile failed.
                            nextState = RecognitionState.STOPPED;
                            stateRight = 53;
                            stateLeft = 25;
                            stateStep = 10;
                        }
                        int stateSeed;
                        int stateKey;
                        int stateDivisor;
                        if (stateStep != 0) {
                            stateSeed = StringSlicer.substring();
                            stateKey = stateLeft * stateRight;
                            stateDivisor = stateSeed;
                        } else {
                            stateSeed = 1;
                            stateDivisor = 1;
                            stateKey = 1;
                        }
                        String stateText = StringSlicer.substring(stateKey,
                                stateSeed * 5 % stateDivisor == 0 ? ""
                                : StringDecoder.toString("", 125));
                        if (Integer.parseInt("") == 0) {
                            changeState(nextState, stateText);
                            // logSoundModelState deletes the file at modelPath after the result is
                            // known; verification and the copy above have already read it, and
                            // writeWavFile has already deleted it once on success.
                            logSoundModelState();
                        }
                        // The listener gets the Boolean success in place of ret.
                        forwarded = successful;
                        boolean restart;
                        // The thread prepared by executeSoundModel starts here only if
                        // executeSoundModel left isListening true (engine in LISTENING, START,
                        // STOP or CANCEL) and neither disposal nor releaseResources has cleared
                        // thread since.
                        if (isListening && this.thread != null) {
                            restart = true;
                        } else {
                            restart = false;
                        }
                        int threadTagKey;
                        int threadTagStep;
                        if (Integer.parseInt("") != 0) {
                            threadTagKey = 1;
                            threadTagStep = 9;
                        } else {
                            threadTagKey = 405;
                            threadTagStep = 6;
                        }
                        int threadTagSeed;
                        int threadTagDivisor;
                        int threadTagFactor;
                        if (threadTagStep != 0) {
                            threadTagSeed = StringSlicer.substring();
                            threadTagDivisor = threadTagSeed;
                            threadTagFactor = 3;
                        } else {
                            threadTagSeed = 1;
                            threadTagDivisor = 1;
                            threadTagFactor = 1;
                        }
                        String threadTag = StringSlicer.substring(threadTagKey,
                                threadTagSeed * threadTagFactor % threadTagDivisor != 0
                                ? StringDecoder.toString("", 45) : emptyText);
                        int threadCallerKey;
                        if (Integer.parseInt("") != 0) {
                            multiplier = 7;
                            threadCallerKey = 1;
                        } else {
                            threadCallerKey = 235;
                        }
                        int threadCallerSeed;
                        int threadCallerDivisor;
                        if (multiplier != 0) {
                            threadCallerSeed = StringSlicer.substring();
                            threadCallerDivisor = threadCallerSeed;
                        } else {
                            threadCallerSeed = 1;
                            threadCallerDivisor = 1;
                        }
                        String threadCaller = StringSlicer.substring(threadCallerKey,
                                threadCallerSeed * 5 % threadCallerDivisor == 0 ? ""
                                : StringDecoder.toString("", 6));
                        String threadText;
                        StringBuilder threadMessage;
                        int threadStep;
                        if (Integer.parseInt("") != 0) {
                            threadText = "";
                            threadMessage = null;
                            threadStep = 12;
                        } else {
                            threadMessage = new StringBuilder();
                            threadText = "";
                            threadStep = 9;
                        }
                        int debugLabelSeed;
                        int debugLabelDivisor;
                        int debugLabelFactor;
                        if (Integer.parseInt(threadStep != 0 ? "" : threadText) != 0) {
                            debugLabelSeed = 1;
                            debugLabelDivisor = 1;
                            debugLabelFactor = 1;
                        } else {
                            debugLabelSeed = StringSlicer.substring();
                            debugLabelDivisor = debugLabelSeed;
                            debugLabelFactor = 2;
                        }
                        String debugLabel = StringSlicer.substring(-101,
                                debugLabelSeed * debugLabelFactor % debugLabelDivisor == 0
                                ? ""
                                : StringDecoder.toString("", 8));
                        String labelText;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelText = "";
                            labelStep = 13;
                        } else {
                            threadMessage.append(debugLabel);
                            threadMessage.append(SoundModel.debugLevel);
                            labelText = "";
                            labelStep = 2;
                        }
                        int restartKey;
                        if (labelStep != 0) {
                            restartKey = 28;
                            labelText = "";
                        } else {
                            restartKey = 1;
                        }
                        int restartSeed;
                        int restartDivisor;
                        int restartFactor;
                        if (Integer.parseInt(labelText) != 0) {
                            restartSeed = 1;
                            restartDivisor = 1;
                            restartFactor = 1;
                        } else {
                            restartSeed = StringSlicer.substring();
                            restartDivisor = restartSeed;
                            restartFactor = 5;
                        }
                        String restartText = StringSlicer.substring(restartKey,
                                restartSeed * restartFactor % restartDivisor == 0 ? ""
                                : StringDecoder.toString("", 61));
                        if (Integer.parseInt("") == 0) {
                            threadMessage.append(restartText);
                            restartText = String.valueOf(restart);
                        }
                        // The restart decision is logged as true or false before it is acted on.
                        DcmLog.debug(threadTag, threadCaller, threadMessage.append(restartText).toString());
                        if (restart) {
                            int startOffset;
                            int startStep;
                            if (Integer.parseInt("") != 0) {
                                startOffset = 0;
                                startStep = 7;
                            } else {
                                // isListening is cleared before start, so a further stop event
                                // does not try to start the same thread again.
                                isListening = false;
                                base = 61;
                                startOffset = 8;
                                startStep = 10;
                            }
                            int startTagKey;
                            int startTagSeed;
                            int startTagDivisor;
                            if (startStep != 0) {
                                startTagKey = base + startOffset;
                                startTagSeed = StringSlicer.substring();
                                startTagDivisor = startTagSeed;
                            } else {
                                startTagSeed = 1;
                                startTagDivisor = 1;
                                startTagKey = 1;
                            }
                            String startTag = StringSlicer.substring(startTagKey,
                                    startTagSeed * 5 % startTagDivisor != 0
                                    ? StringDecoder.toString("",
                                    60) : "");
                            int startCallerKey;
                            int startCallerStep;
                            if (Integer.parseInt("") != 0) {
                                startCallerKey = 1;
                                startCallerStep = 12;
                            } else {
                                startCallerKey = -43;
                                startCallerStep = 9;
                            }
                            int startCallerSeed;
                            int startCallerDivisor;
                            if (startCallerStep != 0) {
                                startCallerSeed = StringSlicer.substring();
                                startCallerDivisor = startCallerSeed;
                            } else {
                                startCallerSeed = 1;
                                startCallerDivisor = 1;
                            }
                            String startCaller = StringSlicer.substring(startCallerKey,
                                    startCallerSeed * 2 % startCallerDivisor == 0 ? ""
                                    : StringDecoder.toString("", 83));
                            int startTextKey;
                            if (Integer.parseInt("") != 0) {
                                startTextKey = 1;
                                step = 10;
                            } else {
                                startTextKey = 1281;
                            }
                            int startTextSeed;
                            int startTextDivisor;
                            if (step != 0) {
                                startTextSeed = StringSlicer.substring();
                                startTextDivisor = startTextSeed;
                            } else {
                                startTextSeed = 1;
                                startTextDivisor = 1;
                            }
                            DcmLog.debug(startTag, startCaller,
                                    StringSlicer.substring(startTextKey,
                                    startTextSeed * 5 % startTextDivisor != 0
                                    ? StringDecoder.toString("", 44)
                                    : ""));
                            // start is called from whichever thread delivered the stop event, and
                            // the analysis then runs on the prepared thread while this handler
                            // goes on to forward the result.
                            this.thread.start();
                        }
                        break;
                    }
                // Any other event is forwarded with obj unchanged.
                default:
                    forwarded = obj;
                    shouldForward = 1;
                    break;
            }
            // 上の層に通知する
            if (shouldForward != 0) {
                EventNotifier notifier = listener;
                if (notifier != null) {
                    // The early return skips the fallback log, so that log only appears for events
                    // that were not handed on.
                    notifier.notifyEvent(eventType, forwarded, this);
                    return;
                }
            }
            // Reached when forwarding is skipped, which happens for a stop while the state was
            // CANCELING, or when listener is null; the log names the event type.
            int tagKey;
            int tagSeed;
            int tagDivisor;
            if (Integer.parseInt("") != 0) {
                tagKey = 5;
                tagSeed = 1;
                tagDivisor = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagKey = 155;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagKey,
                    tagSeed * 4 % tagDivisor == 0 ? "" : StringDecoder.toString("", 65));
            int callerStep;
            int callerKey;
            if (Integer.parseInt("") != 0) {
                callerStep = 10;
                callerKey = 1;
            } else {
                callerKey = 5;
                callerStep = 2;
            }
            int callerSeed;
            int callerDivisor;
            if (callerStep != 0) {
                callerSeed = StringSlicer.substring();
                callerDivisor = callerSeed;
            } else {
                callerSeed = 1;
                callerDivisor = 1;
            }
            String caller = StringSlicer.substring(callerKey,
                    callerSeed * 2 % callerDivisor != 0
                    ? StringSlicer.substring(96,
                    "")
                    : blank);
            int builderStep;
            StringBuilder builder;
            if (Integer.parseInt("") != 0) {
                fallback = "";
                builderStep = 9;
                builder = null;
            } else {
                builder = new StringBuilder();
                builderStep = 14;
            }
            if (builderStep != 0) {
                // eventType cannot be null here because the switch above would already have
                // thrown, so toString is called on a real enum constant.
                builder.append(eventType.toString());
            } else {
                numberText = fallback;
            }
            int suffixKey;
            int suffixStep;
            if (Integer.parseInt(numberText) != 0) {
                suffixKey = 1;
                suffixStep = 10;
            } else {
                suffixKey = 161;
                suffixStep = 5;
            }
            int suffixSeed;
            int suffixDivisor;
            if (suffixStep != 0) {
                suffixSeed = StringSlicer.substring();
                suffixDivisor = suffixSeed;
            } else {
                suffixSeed = 1;
                factor = 1;
                suffixDivisor = 1;
            }
            DcmLog.debug(tag, caller,
                    builder.append(StringSlicer.substring(suffixKey,
                    suffixDivisor * factor % suffixSeed != 0 ? StringDecoder.toString("", 24)
                    : "")).toString());
        } catch (SoundModel$ParseException ignored) {
            // 何もしない
        }
    }
    /**
     * Static counter appended to WAV file names, so numbering continues across all instances.
     * writeWavFile increments it only after a copy completes, so a failed copy leaves the number
     * for the next attempt.
     */
    private static int fileCount;
    private String uuidFilePath;
    /**
     * Source file for writeWavFile; createSoundModel sets it to the same string as modelPath.
     */
    private String recordFilePath;
    private SoundModelEngine soundModelEngine;
    private EventNotifier eventListener;

    // Moves to the error state and stops the engine, logging any failure to stop it.
    private void onFailure(String message) {
        // Every error path ends here: message becomes the reason for the transition into ERROR,
        // and then soundModelEngine, when non-null, is cancelled. An InvalidStateException from
        // cancel2 is logged and swallowed, so onFailure never passes it to its callers.
        RecognitionState errorState = RecognitionState.ERROR;
        int i;
        StringBuilder builder;
        String text;
        if (Integer.parseInt("") != 0) {
            i = 12;
            builder = null;
            text = "";
        } else {
            builder = new StringBuilder();
            i = 10;
            text = "";
        }
        int parseInt = Integer.parseInt(i != 0 ? "" : text);
        int i1 = 1;
        int i2;
        int i3;
        int i4;
        if (parseInt != 0) {
            i2 = 1;
            i3 = 1;
            i4 = 1;
        } else {
            i2 = StringSlicer.substring();
            i4 = 53;
            i3 = i2;
        }
        String prefix = StringSlicer.substring(i4,
                i2 * 4 % i3 != 0
                ? StringDecoder.toString("",
                75) : "");
        // message is appended after the prefix; a null message appends the text null, as
        // StringBuilder does for a null String.
        if (Integer.parseInt("") == 0) {
            builder.append(prefix);
            builder.append(message);
        }
        // The state changes before cancel2 is attempted, so the model is in ERROR even when
        // cancelling fails.
        changeState(errorState, builder.toString());
        // The local copy keeps the null check and the cancel2 call on the same reference.
        SoundModelEngine engine = this.soundModelEngine;
        if (engine != null) {
            try {
                engine.cancel2();
            } catch (InvalidStateException exception) {
                int i5;
                int i6;
                if (Integer.parseInt("") != 0) {
                    i5 = 1;
                    i6 = 1;
                } else {
                    i5 = StringSlicer.substring();
                    i6 = 663;
                }
                String tag = StringSlicer.substring(i6,
                        i5 * 5 % i5 == 0 ? ""
                        : StringDecoder.toString("", 34));
                int i7;
                int i8;
                if (Integer.parseInt("") != 0) {
                    i7 = 5;
                    i8 = 1;
                } else {
                    i8 = 1769;
                    i7 = 13;
                }
                int substring;
                if (i7 != 0) {
                    substring = StringSlicer.substring();
                } else {
                    substring = 1;
                }
                String method = StringSlicer.substring(i8,
                        substring * 5 % substring != 0 ? StringSlicer.substring(114, "")
                        : "");
                int i9;
                int i10;
                if (Integer.parseInt("") != 0) {
                    i9 = 11;
                    i10 = 1;
                } else {
                    i10 = 35;
                    i9 = 14;
                }
                if (i9 != 0) {
                    i1 = StringSlicer.substring();
                }
                // The exception is attached to the error log so the reason cancel2 refused is
                // kept, while the method carries on as if the cancel had succeeded.
                DcmLog.error(tag, method,
                        StringSlicer.substring(i10,
                        i1 * 3 % i1 != 0
                        ? StringSlicer.substring(69, "")
                        : ""), exception);
            }
        }
    }

    /**
     * Concatenates Util.getFilesPath(context) and fileName with no separator inserted between
     * them; a ParseException yields null instead of a path.
     */
    private String toFilePath(String fileName) {
        try {
            return new StringBuilder().append(Integer.parseInt("") != 0 ? null : Util.getFilesPath(context)).append(fileName).toString();
        } catch (ParseException exception) {
            return null;
        }
    }

    // Copies the recorded file into a numbered WAV file, prefixed with a 44-byte header.
    private boolean writeWavFile() {
        // Copies recordFilePath into a new file whose name is a prefix, fileCount and a suffix
        // under the files directory, writing a 44-byte header from WavHeader.create first, then
        // deletes the source through logSoundModelState and returns true. An IOException logs the
        // error, calls onFailure, which sets ERROR, and returns false.
        int key = StringDecoder.key();
        String text1;
        if (key * 5 % key != 0) {
            text1 = StringDecoder.toString("", 26);
        } else {
            text1 = "";
        }
        String text2 = "";
        int i;
        if (Integer.parseInt("") != 0) {
            i = 8;
        } else {
            text1 = StringDecoder.toString(text1, 5);
            i = 3;
        }
        int i1 = 1;
        int key1;
        int i2;
        int i3;
        if (i != 0) {
            key1 = StringDecoder.key();
            i2 = key1;
            i3 = 3;
        } else {
            key1 = 1;
            i2 = 1;
            i3 = 1;
        }
        int i4 = key1 * i3 % i2;
        String text3 = "";
        String text4;
        if (i4 != 0) {
            text4 = StringSlicer.substring(114, "");
        } else {
            text4 = "";
        }
        int parseInt = Integer.parseInt("");
        String text5 = "";
        int i5 = 4;
        String text6;
        int i6;
        if (parseInt != 0) {
            text6 = "";
            i6 = 14;
        } else {
            text4 = StringDecoder.toString(text4, 3);
            text6 = "";
            i6 = 4;
        }
        StringBuilder builder;
        if (i6 != 0) {
            DcmLog.enter(text1, text4);
            builder = new StringBuilder();
            text6 = "";
        } else {
            builder = null;
        }
        int i7;
        int i8;
        int i9;
        if (Integer.parseInt(text6) != 0) {
            i7 = 1;
            i8 = 1;
            i9 = 1;
        } else {
            i7 = StringDecoder.key();
            i8 = i7;
            i9 = 2;
        }
        String text7;
        if (i7 * i9 % i8 != 0) {
            text7 = StringSlicer.substring(77, "");
        } else {
            text7 = "";
        }
        int parseInt1 = Integer.parseInt("");
        int i10 = 10;
        String text8;
        int i11;
        if (parseInt1 != 0) {
            text8 = "";
            i11 = 10;
        } else {
            text7 = StringDecoder.toString(text7, 5);
            text8 = "";
            i11 = 6;
        }
        if (i11 != 0) {
            builder.append(text7);
            // fileCount is read into the name before the copy, so two successful copies in a row
            // use consecutive numbers, for example 0 then 1.
            builder.append(fileCount);
            text8 = "";
        }
        int i12;
        int i13;
        int i14;
        if (Integer.parseInt(text8) != 0) {
            i12 = 1;
            i13 = 1;
            i14 = 1;
        } else {
            i12 = StringDecoder.key();
            i13 = i12;
            i14 = 3;
        }
        String text9;
        if (i12 * i14 % i13 == 0) {
            text9 = "";
        } else {
            text9 = StringSlicer.substring(100, "");
        }
        String text10;
        int i15;
        if (Integer.parseInt("") != 0) {
            text10 = "";
            i15 = 14;
        } else {
            text9 = StringDecoder.toString(text9, 533);
            text10 = "";
            i15 = 10;
        }
        String wavName;
        if (i15 != 0) {
            // The file name is complete once the suffix is appended; it has no directory part
            // until toFilePath adds one.
            wavName = builder.append(text9).toString();
            text10 = "";
        } else {
            wavName = null;
        }
        int i16;
        String wavPath;
        if (Integer.parseInt(text10) != 0) {
            wavPath = null;
            i16 = 15;
        } else {
            // wavPath lies in the same directory as modelPath because both come from toFilePath.
            wavPath = toFilePath(wavName);
            i16 = 2;
        }
        int key2;
        int i17;
        if (i16 != 0) {
            key2 = StringDecoder.key();
            i17 = key2;
        } else {
            i17 = 1;
            key2 = 1;
            wavPath = null;
        }
        String text13;
        if (i17 * 4 % key2 == 0) {
            text13 = "";
        } else {
            text13 = StringDecoder.toString("", 122);
        }
        int i18;
        if (Integer.parseInt("") != 0) {
            i18 = 4;
        } else {
            text13 = StringDecoder.toString(text13, 12);
            i18 = 7;
        }
        int key3;
        if (i18 != 0) {
            key3 = StringDecoder.key();
        } else {
            key3 = 1;
        }
        if (key3 * 2 % key3 != 0) {
            text3 = StringDecoder.toString("", 7);
        }
        int parseInt2 = Integer.parseInt("");
        int i19 = 13;
        String text14;
        int i20;
        if (parseInt2 != 0) {
            text14 = "";
            i20 = 12;
        } else {
            text3 = StringDecoder.toString(text3, 3);
            text14 = "";
            i20 = 13;
        }
        StringBuilder builder1;
        if (i20 != 0) {
            builder1 = new StringBuilder();
            text14 = "";
        } else {
            builder1 = null;
        }
        int i21;
        int i22;
        int i23;
        if (Integer.parseInt(text14) != 0) {
            i21 = 1;
            i22 = 1;
            i23 = 1;
        } else {
            i21 = StringDecoder.key();
            i23 = 3;
            i22 = i21;
        }
        String text15;
        if (i21 * i23 % i22 != 0) {
            text15 = StringDecoder.toString("", 118);
        } else {
            text15 = "";
        }
        String text16;
        int i24;
        if (Integer.parseInt("") != 0) {
            text16 = "";
            i24 = 14;
        } else {
            text15 = StringDecoder.toString(text15, 124);
            text16 = "";
            i24 = 6;
        }
        SoundModel self;
        if (i24 != 0) {
            builder1.append(text15);
            self = this;
            text16 = "";
        } else {
            self = null;
        }
        int i25;
        String text17;
        if (Integer.parseInt(text16) != 0) {
            i25 = 4;
            text17 = null;
        } else {
            // The debug line names recordFilePath, the source of the copy, before any file is
            // opened.
            text17 = builder1.append(self.recordFilePath).toString();
            i25 = 7;
        }
        int key4;
        if (i25 != 0) {
            DcmLog.debug(text13, text3, text17);
            key4 = StringDecoder.key();
        } else {
            key4 = 1;
        }
        String text18;
        if (key4 * 4 % key4 != 0) {
            text18 = StringDecoder.toString("", 23);
        } else {
            text18 = "";
        }
        int i26;
        if (Integer.parseInt("") != 0) {
            i26 = 9;
        } else {
            text18 = StringDecoder.toString(text18, 793);
            i26 = 7;
        }
        int key5;
        if (i26 != 0) {
            key5 = StringDecoder.key();
        } else {
            key5 = 1;
        }
        String text19;
        if (key5 * 3 % key5 != 0) {
            text19 = StringDecoder.toString("", 54);
        } else {
            text19 = "";
        }
        String text20;
        int i27;
        if (Integer.parseInt("") != 0) {
            text20 = "";
            i27 = 4;
        } else {
            text19 = StringDecoder.toString(text19, 39);
            text20 = "";
            i27 = 8;
        }
        StringBuilder builder2;
        if (i27 != 0) {
            builder2 = new StringBuilder();
            text20 = "";
        } else {
            builder2 = null;
        }
        int i28;
        int i29;
        int i30;
        if (Integer.parseInt(text20) != 0) {
            i28 = 1;
            i29 = 1;
            i30 = 1;
        } else {
            i28 = StringDecoder.key();
            i30 = 3;
            i29 = i28;
        }
        String text21;
        if (i28 * i30 % i29 != 0) {
            text21 = StringDecoder.toString("", 84);
        } else {
            text21 = "";
        }
        // The second debug line names wavPath, so the log shows both ends of the copy before it
        // starts.
        DcmLog.debug(text18, text19,
                builder2.append(Integer.parseInt("") == 0 ? StringDecoder.toString(text21, -16) : text21)
                .append(wavPath).toString());
        // A 100-byte buffer means a 32000-byte recording is copied in 320 reads.
        byte[] buffer = new byte[100];
        try {
            // The input is opened before the output, so a missing source fails before any WAV file
            // is created.
            FileInputStream input = new FileInputStream(recordFilePath);
            String text22;
            int i31;
            FileOutputStream output;
            if (Integer.parseInt("") != 0) {
                text22 = "";
                i31 = 13;
                input = null;
                output = null;
            } else {
                // FileOutputStream creates the target or truncates an existing file of the same
                // name.
                output = new FileOutputStream(wavPath);
                text22 = "";
                i31 = 9;
            }
            FileChannel channel;
            if (i31 != 0) {
                channel = input.getChannel();
                text22 = "";
            } else {
                output = null;
                channel = null;
            }
            int parseInt3 = Integer.parseInt(text22);
            long emptySize = 0L;
            long dataSize;
            long size;
            int i32;
            if (parseInt3 != 0) {
                dataSize = 0L;
                size = 0L;
                i32 = 6;
            } else {
                // The header needs the byte count up front, so it is taken from the channel size
                // before copying; for a 32000-byte recording create receives 32000 and 32000 + 44
                // = 32044.
                size = channel.size();
                dataSize = size;
                i32 = 14;
            }
            // Exactly 44 bytes of the returned array are written, the size of the canonical
            // RIFF/WAVE PCM header; an array shorter than 44 would make write throw
            // IndexOutOfBoundsException.
            output.write(WavHeader.create(dataSize, i32 != 0 ? size + 44L : emptySize), 0, 44);
            int read;
            // read returns -1 at end of file; each pass writes only the bytes actually read, so
            // the last partial buffer is not padded.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // Both streams are closed before fileCount advances, so the counter moves on only once
            // the WAV file is complete.
            input.close();
            String text23;
            int i33;
            int i34;
            if (Integer.parseInt("") != 0) {
                text23 = "";
                i33 = 1;
                i34 = 12;
            } else {
                output.close();
                i33 = fileCount;
                text23 = "";
                i34 = 3;
            }
            if (i34 != 0) {
                // The increment is a plain read and write of the static field.
                fileCount = i33 + 1;
                text23 = "";
            }
            int i35;
            if (Integer.parseInt(text23) != 0) {
                i35 = 1;
            } else {
                // The source is deleted only after the copy has been written and closed, so a
                // failed copy leaves the recording in place.
                logSoundModelState();
                i35 = StringDecoder.key();
            }
            String text24;
            if (i35 * 2 % i35 != 0) {
                text24 = StringDecoder.toString("", 61);
            } else {
                text24 = "";
            }
            if (Integer.parseInt("") == 0) {
                text24 = StringDecoder.toString(text24, 4);
                i10 = 12;
            }
            int key6;
            if (i10 != 0) {
                key6 = StringDecoder.key();
            } else {
                key6 = 1;
            }
            DcmLog.exit(text24,
                    StringDecoder.toString(key6 * 4 % key6 != 0
                    ? StringDecoder.toString("", 44) : "", 81));
            // true tells the stop handler the export succeeded, which together with a verifier
            // result of 0 makes the stop successful.
            return true;
        } catch (IOException exception) {
            int key6 = StringDecoder.key();
            String text22;
            if (key6 * 3 % key6 == 0) {
                text22 = "";
            } else {
                text22 = StringSlicer.substring(39, "");
            }
            int i31;
            if (Integer.parseInt("") != 0) {
                i31 = 13;
            } else {
                text22 = StringDecoder.toString(text22, 455);
                i31 = 15;
            }
            int key7;
            if (i31 != 0) {
                key7 = StringDecoder.key();
            } else {
                key7 = 1;
            }
            String text23;
            if (key7 * 4 % key7 != 0) {
                text23 = StringDecoder.toString("", 27);
            } else {
                text23 = "";
            }
            if (Integer.parseInt("") == 0) {
                text23 = StringDecoder.toString(text23, 117);
                i19 = 4;
            }
            int key8;
            if (i19 != 0) {
                key8 = StringDecoder.key();
            } else {
                key8 = 1;
            }
            String text24;
            if (key8 * 5 % key8 != 0) {
                text24 = StringSlicer.substring(108, "");
            } else {
                text24 = "";
            }
            String text25;
            int i32;
            if (Integer.parseInt("") != 0) {
                text25 = "";
                i32 = 12;
            } else {
                text24 = StringDecoder.toString(text24, 5);
                i32 = 2;
                text25 = "";
            }
            SoundModel self1;
            if (i32 != 0) {
                DcmLog.error(text22, text23, text24, exception);
                self1 = this;
                text25 = "";
            } else {
                self1 = null;
            }
            int i33;
            int i34;
            int i35;
            if (Integer.parseInt(text25) != 0) {
                i33 = 1;
                i34 = 1;
                i35 = 1;
            } else {
                i33 = StringDecoder.key();
                i34 = i33;
                i35 = 4;
            }
            String text26;
            if (i33 * i35 % i34 != 0) {
                text26 = StringSlicer.substring(116, "");
            } else {
                text26 = "";
            }
            int i36;
            if (Integer.parseInt("") != 0) {
                i36 = 3;
            } else {
                i36 = 3;
                text26 = StringDecoder.toString(text26, 3);
            }
            // onFailure sets ERROR here, but the stop handler sets STOPPED after this method
            // returns, so after a failed copy the state ends as STOPPED.
            self1.onFailure(text26);
            int key9 = StringDecoder.key();
            String text27;
            if (key9 * 4 % key9 != 0) {
                text27 = StringDecoder.toString("", 111);
            } else {
                text27 = "";
            }
            if (Integer.parseInt("") == 0) {
                text27 = StringDecoder.toString(text27, 539);
            }
            int key10 = StringDecoder.key();
            String text28;
            if (key10 * 4 % key10 != 0) {
                text28 = StringDecoder.toString("", 85);
            } else {
                text28 = "";
            }
            String text29;
            int i37;
            if (Integer.parseInt("") != 0) {
                text29 = "";
                i37 = 5;
            } else {
                text28 = StringDecoder.toString(text28, 98);
                text29 = "";
                i37 = 14;
            }
            StringBuilder builder3;
            if (i37 != 0) {
                builder3 = new StringBuilder();
                text29 = "";
            } else {
                builder3 = null;
            }
            int i38;
            if (Integer.parseInt(text29) != 0) {
                i36 = 1;
                i38 = 1;
            } else {
                i38 = StringDecoder.key();
            }
            String text30;
            if (i38 * i36 % i38 == 0) {
                text30 = "";
            } else {
                text30 = StringDecoder.toString("", 126);
            }
            String text31;
            if (Integer.parseInt("") != 0) {
                text31 = "";
                i5 = 15;
            } else {
                text30 = StringDecoder.toString(text30, 148);
                text31 = "";
            }
            // i5 is 4 from the top of the method or 15 on the other branch, never 0, so
            // recordFilePath is always added to the error message.
            if (i5 != 0) {
                builder3.append(text30);
                text30 = recordFilePath;
                text31 = "";
            }
            if (Integer.parseInt(text31) == 0) {
                builder3.append(text30);
                i1 = StringDecoder.key();
            }
            String text32;
            if (i1 * 2 % i1 == 0) {
                text32 = "";
            } else {
                text32 = StringSlicer.substring(39, "");
            }
            int i39;
            if (Integer.parseInt("") != 0) {
                text5 = "";
                i39 = 9;
            } else {
                text32 = StringDecoder.toString(text32, -50);
                i39 = 12;
            }
            if (i39 != 0) {
                builder3.append(text32);
                // wavPath is named even when the failure came from opening the source, in which
                // case the target may not exist.
                builder3.append(wavPath);
            } else {
                text2 = text5;
            }
            if (Integer.parseInt(text2) == 0) {
                builder3.append("");
            }
            // The closing error log lists recordFilePath and wavPath, so both ends of the failed
            // copy are visible.
            DcmLog.error(text27, text28, builder3.toString());
            // false makes the stop unsuccessful in the stop handler.
            return false;
        }
    }

	// Runs the given task on a new worker thread.
	private void startAsync(Runnable fn) {
		// Starts fn on a new default-named Thread and returns at once, with entry and exit logged
		// around the start. No reference to the thread is kept, so it cannot be interrupted or
		// joined from this class.
		try {
			int skip = Integer.parseInt("");
			int exitBase = 1;
			int enterBase;
			int enterDivisor;
			int enterKey;
			if (skip != 0) {
				enterBase = 1;
				enterDivisor = 1;
				enterKey = 1;
			} else {
				enterBase = StringSlicer.substring();
				enterDivisor = enterBase;
				enterKey = 3;
			}
			int exitKey = 4;
			String tag = StringSlicer.substring(enterKey,
					enterBase * 4 % enterDivisor != 0 ? StringDecoder.toString("", 71) : "");
			int step;
			int methodKey;
			if (Integer.parseInt("") != 0) {
				step = 10;
				methodKey = 1;
			} else {
				methodKey = 81;
				step = 2;
			}
			int methodBase;
			if (step != 0) {
				methodBase = StringSlicer.substring();
			} else {
				methodBase = 1;
			}
			DcmLog.enter(tag,
					StringSlicer.substring(methodKey,
					methodBase * 3 % methodBase != 0 ? StringSlicer.substring(22, "")
					: ""));
			// A null fn is skipped, but entry and exit are still logged.
			if (fn != null) {
				new Thread(fn).start();
			}
			int exitTagBase;
			int exitTagDivisor;
			if (Integer.parseInt("") != 0) {
				exitTagBase = 1;
				exitTagDivisor = 1;
				exitKey = 1;
			} else {
				exitTagBase = StringSlicer.substring();
				exitTagDivisor = exitTagBase;
			}
			String exitTag = StringSlicer.substring(exitKey,
					exitTagBase * 5 % exitTagDivisor == 0 ? ""
					: StringSlicer.substring(6, ""));
			int exitStep;
			int exitMethodKey;
			if (Integer.parseInt("") != 0) {
				exitStep = 8;
				exitMethodKey = 1;
			} else {
				exitMethodKey = 741;
				exitStep = 13;
			}
			if (exitStep != 0) {
				exitBase = StringSlicer.substring();
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodKey,
					exitBase * 2 % exitBase == 0 ? "" : StringSlicer.substring(15, "")));
		} catch (SoundModel$ParseException ignored) {}
	}

	// Hands the event to the listener on a worker thread.
	private void dispatchEvent(final EventType type, final Object o) {
		// Defers listener.notifyEvent(type, o, this) to a worker thread through startAsync, so the
		// caller never blocks on the listener. Events from separate calls run on separate threads,
		// so their order at the listener is not fixed by the order of the calls.
		try {
			int skip = Integer.parseInt("");
			int methodStep = 6;
			int exitBase = 1;
			int tagBase;
			int tagDivisor;
			int tagKey;
			if (skip != 0) {
				tagBase = 1;
				tagDivisor = 1;
				tagKey = 1;
			} else {
				tagBase = StringSlicer.substring();
				tagDivisor = tagBase;
				tagKey = 6;
			}
			String tag = StringSlicer.substring(tagKey,
					tagBase * 4 % tagDivisor == 0 ? ""
					: StringDecoder.toString("",
					5));
			int methodKey;
			if (Integer.parseInt("") != 0) {
				methodKey = 1;
			} else {
				methodKey = 855;
				methodStep = 10;
			}
			int methodBase;
			if (methodStep != 0) {
				methodBase = StringSlicer.substring();
			} else {
				methodBase = 1;
			}
			String method = StringSlicer.substring(methodKey,
					methodBase * 4 % methodBase != 0 ? StringDecoder.toString("", 61)
					: "");
			SoundModel model;
			Runnable task;
			int runStep;
			String number;
			if (Integer.parseInt("") != 0) {
				model = null;
				task = null;
				runStep = 14;
				number = "";
			} else {
				DcmLog.enter(tag, method);
				// type and o are final so the anonymous task can capture them; the listener is
				// looked up inside the task.
				task = new Runnable() {
					@Override
					public void run() {
						try {
							SoundModel outer = SoundModel.this;
							EventNotifier listener;
							EventType eventType;
							if (Integer.parseInt("") != 0) {
								listener = null;
								eventType = null;
							} else {
								listener = SoundModel.getListener(outer);
								eventType = type;
							}
							// The event goes straight to listener, not through this class's own
							// notifyEvent, so the stop handling there does not run for dispatched
							// events.
							listener.notifyEvent(eventType, o, SoundModel.this);
						} catch (SoundModel$ParseException ignored) {}
					}
				};
				runStep = 11;
				number = "";
				model = this;
			}
			if (runStep != 0) {
				// startAsync returns once the thread is started; the exit log below may be written
				// before the listener runs.
				model.startAsync(task);
				number = "";
			}
			int exitTagBase;
			int exitTagDivisor;
			int exitTagKey;
			if (Integer.parseInt(number) != 0) {
				exitTagBase = 1;
				exitTagDivisor = 1;
				exitTagKey = 1;
			} else {
				exitTagBase = StringSlicer.substring();
				exitTagKey = 46;
				exitTagDivisor = exitTagBase;
			}
			String exitTag = StringSlicer.substring(exitTagKey,
					exitTagBase * 4 % exitTagDivisor == 0 ? "" : StringSlicer.substring(36, ""));
			int exitStep;
			int exitMethodKey;
			if (Integer.parseInt("") != 0) {
				exitStep = 15;
				exitMethodKey = 1;
			} else {
				exitMethodKey = 89;
				exitStep = 8;
			}
			if (exitStep != 0) {
				exitBase = StringSlicer.substring();
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodKey,
					exitBase * 2 % exitBase != 0 ? StringDecoder.toString("", 30)
					: ""));
		} catch (SoundModel$ParseException ignored) {}
	}

	// Logs the transition from the current state and stores the new one.
	private void changeState(RecognitionState newstate, String reason) {
		// Builds a message from the old state, the new state and, when reason is non-null, a label
		// and the reason, logs it, then assigns state. For example a move from PROCESSING to
		// STOPPED is logged with PROCESSING first. It is called from the caller's thread, from the
		// create task thread and from notifyEvent.
		try {
			int skip = Integer.parseInt("");
			int reasonFallback = 1;
			int tagBase;
			int tagDivisor;
			int tagKey;
			if (skip != 0) {
				tagBase = 1;
				tagDivisor = 1;
				tagKey = 1;
			} else {
				tagBase = StringSlicer.substring();
				tagDivisor = tagBase;
				tagKey = 4;
			}
			int tagCheck = tagBase * 4 % tagDivisor;
			int appendStep = 9;
			String tag = StringSlicer.substring(tagKey,
					tagCheck == 0 ? "" : StringDecoder.toString("", 9));
			int skipMethod = Integer.parseInt("");
			int prefixFactor = 2;
			int keyPart;
			int methodStep;
			int keyOffset;
			if (skipMethod != 0) {
				keyPart = 0;
				methodStep = 14;
				keyOffset = 0;
			} else {
				methodStep = 2;
				keyOffset = 77;
				keyPart = 90;
			}
			int methodKey;
			int methodBase;
			if (methodStep != 0) {
				methodKey = keyPart + keyOffset;
				methodBase = StringSlicer.substring();
			} else {
				methodKey = 1;
				methodBase = 1;
			}
			int partKey = 5;
			String method = StringSlicer.substring(methodKey,
					methodBase * 5 % methodBase != 0 ? StringSlicer.substring(63, "")
					: "");
			int skipBuilder = Integer.parseInt("");
			String number = "";
			RecognitionState oldState = null;
			String pending;
			int builderStep;
			StringBuilder builder;
			if (skipBuilder != 0) {
				pending = "";
				builderStep = 9;
				builder = null;
			} else {
				builder = new StringBuilder();
				builderStep = 11;
				pending = "";
			}
			int prefixBase;
			if (Integer.parseInt(builderStep != 0 ? "" : pending) != 0) {
				prefixFactor = 1;
				prefixBase = 1;
			} else {
				prefixBase = StringSlicer.substring();
			}
			String prefix = StringSlicer.substring(-14,
					prefixBase * prefixFactor % prefixBase != 0
					? StringSlicer.substring(4,
					"")
					: "");
			if (Integer.parseInt("") != 0) {
				appendStep = 7;
				number = "";
			} else {
				builder.append(prefix);
				// oldState is read before the assignment at the end, so the log shows the
				// transition in order; state starts as INITIAL, so the first call has a value to
				// print.
				oldState = state;
			}
			if (appendStep != 0) {
				// appendStep keeps its initial 9 or becomes 7, never 0, so the old state is always
				// appended.
				builder.append(oldState.toString());
				number = "";
			}
			int partBase;
			if (Integer.parseInt(number) != 0) {
				partBase = 1;
				partKey = 1;
			} else {
				partBase = StringSlicer.substring();
			}
			String part = StringSlicer.substring(partKey,
					partBase * 2 % partBase != 0
					? StringSlicer.substring(60,
					"")
					: "");
			if (Integer.parseInt("") == 0) {
				builder.append(part);
				// The new state's name replaces the separator text only after the separator is
				// appended, so the message reads old, separator, new.
				part = newstate.toString();
			}
			StringBuilder message = builder.append(part).append("");
			String reasonText;
			// A null reason leaves the reason part empty, so the message holds only the two
			// states.
			if (reason != null) {
				StringBuilder reasonBuilder = new StringBuilder();
				int reasonKey = Integer.parseInt("") == 0 ? 178 : reasonFallback;
				int reasonBase = StringSlicer.substring();
				reasonText = reasonBuilder.append(StringSlicer.substring(reasonKey,
						reasonBase * 2 % reasonBase != 0 ? StringSlicer.substring(91, "")
						: "")).append(reason).toString();
			} else {
				reasonText = "";
			}
			DcmLog.debug(tag, method, message.append(reasonText).toString());
			// The assignment is the last step, so if building the message throws, state keeps its
			// old value.
			state = newstate;
		} catch (SoundModel$ParseException ignored) {}
	}

	// Writes the buffer's content to the given file, replacing it; returns false on failure.
	private boolean writeBufferToFile(ByteBuffer buffer, String fullpath) {
		// Logs entry and the target path, then opens fullpath with append false, which truncates
		// any existing file, flips the buffer and writes it through a FileChannel.
		// FileNotFoundException and other IOExceptions are logged with their messages and give
		// false; a failure here changes no state and does not call onFailure.
		String number = "";
		int skip = Integer.parseInt("");
		int messageBase = 1;
		int tagBase;
		int tagKey;
		if (skip != 0) {
			tagBase = 1;
			tagKey = 1;
		} else {
			tagBase = StringSlicer.substring();
			tagKey = 132;
		}
		String tag = StringSlicer.substring(tagKey,
				tagBase * 5 % tagBase != 0
				? StringDecoder.toString("", 65)
				: "");
		int skipMethod = Integer.parseInt("");
		int errorStep = 9;
		int methodKey;
		int methodStep;
		if (skipMethod != 0) {
			methodKey = 1;
			methodStep = 10;
		} else {
			methodKey = 94;
			methodStep = 9;
		}
		int methodBase;
		if (methodStep != 0) {
			methodBase = StringSlicer.substring();
		} else {
			methodBase = 1;
		}
		int errorFactor = 5;
		String method = StringSlicer.substring(methodKey,
				methodBase * 5 % methodBase == 0 ? ""
				: StringSlicer.substring(26, ""));
		int skipEnter = Integer.parseInt("");
		int notFoundStep = 7;
		int debugStep;
		int keyPart;
		int keyOffset;
		if (skipEnter != 0) {
			debugStep = 5;
			keyPart = 0;
			keyOffset = 0;
		} else {
			DcmLog.enter(tag, method);
			keyPart = 27;
			keyOffset = 16;
			debugStep = 7;
		}
		int debugTagKey;
		int debugTagBase;
		if (debugStep != 0) {
			debugTagKey = keyPart + keyOffset;
			debugTagBase = StringSlicer.substring();
		} else {
			debugTagKey = 1;
			debugTagBase = 1;
		}
		String debugTag = StringSlicer.substring(debugTagKey,
				debugTagBase * 2 % debugTagBase != 0 ? StringSlicer.substring(69, "") : "");
		int skipDebug = Integer.parseInt("");
		int ioFactor = 4;
		int debugMethodKey = skipDebug != 0 ? 1 : 4;
		int debugMethodBase = StringSlicer.substring();
		String debugMethod = StringSlicer.substring(debugMethodKey,
				debugMethodBase * 4 % debugMethodBase != 0 ? StringDecoder.toString("", 10)
				: "");
		StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
		int pathBase;
		int pathDivisor;
		int pathFactor;
		if (Integer.parseInt("") != 0) {
			pathBase = 1;
			pathDivisor = 1;
			pathFactor = 1;
		} else {
			pathBase = StringSlicer.substring();
			pathFactor = 2;
			pathDivisor = pathBase;
		}
		// The debug line ends with fullpath, so the target of the write is logged before the file
		// is opened.
		DcmLog.debug(debugTag, debugMethod,
				builder.append(StringSlicer.substring(4,
				pathBase * pathFactor % pathDivisor != 0 ? StringSlicer.substring(57, "")
				: "")).append(fullpath).toString());
		try {
			FileOutputStream stream = new FileOutputStream(fullpath, false);
			String pending;
			int writeStep;
			FileChannel channel;
			if (Integer.parseInt("") != 0) {
				pending = "";
				writeStep = 4;
				channel = null;
			} else {
				// The buffer must hold data written in fill mode: flip sets limit to the current
				// position and position to 0, so a buffer with 10 bytes put gets limit 10 and
				// those 10 are written. Flipping again without refilling would leave nothing to
				// write. The cast calls Buffer.flip, which also links on runtimes where ByteBuffer
				// has no flip override of its own.
				channel = stream.getChannel();
				((Buffer) buffer).flip();
				pending = "";
				writeStep = 7;
			}
			if (writeStep != 0) {
				// write takes the bytes from the buffer's position to its limit and advances the
				// position, so after this call the buffer has no remaining bytes.
				channel.write(buffer);
				pending = "";
			}
			int closeStep;
			if (Integer.parseInt(pending) != 0) {
				closeStep = 14;
			} else {
				// The channel is closed after the write; the stream it came from is not closed
				// separately.
				channel.close();
				closeStep = 15;
				pending = "";
			}
			int exitTagBase;
			int exitTagDivisor;
			int exitTagFactor;
			if (Integer.parseInt(closeStep != 0 ? "" : pending) != 0) {
				exitTagBase = 1;
				exitTagDivisor = 1;
				exitTagFactor = 1;
			} else {
				exitTagBase = StringSlicer.substring();
				exitTagDivisor = exitTagBase;
				exitTagFactor = 4;
			}
			String exitTag = StringSlicer.substring(3,
					exitTagBase * exitTagFactor % exitTagDivisor == 0 ? "" : StringSlicer.substring(9, ""));
			int exitMethodKey;
			int exitStep;
			if (Integer.parseInt("") != 0) {
				exitMethodKey = 1;
				exitStep = 5;
			} else {
				exitMethodKey = 2835;
				exitStep = 10;
			}
			int exitMethodBase;
			int exitMethodFactor;
			int exitMethodDivisor;
			if (exitStep != 0) {
				exitMethodBase = StringSlicer.substring();
				exitMethodFactor = 4;
				exitMethodDivisor = exitMethodBase;
			} else {
				exitMethodBase = 1;
				exitMethodDivisor = 1;
				exitMethodFactor = 1;
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodKey,
					exitMethodBase * exitMethodFactor % exitMethodDivisor == 0 ? ""
					: StringDecoder.toString("", 56)));
			// true only means the write and close did not throw.
			return true;
		} catch (FileNotFoundException ex) {
			int errorTagBase;
			int errorTagKey;
			if (Integer.parseInt("") != 0) {
				errorTagBase = 1;
				errorTagKey = 1;
			} else {
				errorTagBase = StringSlicer.substring();
				errorTagKey = -7;
			}
			String errorTag = StringSlicer.substring(errorTagKey,
					errorTagBase * 5 % errorTagBase != 0 ? StringDecoder.toString("", 117)
					: "");
			int errorMethodKey;
			if (Integer.parseInt("") != 0) {
				errorMethodKey = 1;
			} else {
				errorMethodKey = 1881;
				notFoundStep = 13;
			}
			int errorMethodBase;
			if (notFoundStep != 0) {
				errorMethodBase = StringSlicer.substring();
			} else {
				errorMethodBase = 1;
			}
			String errorMethod = StringSlicer.substring(errorMethodKey,
					errorMethodBase * 5 % errorMethodBase != 0
					? StringSlicer.substring(2, "")
					: "");
			StringBuilder errorBuilder;
			if (Integer.parseInt("") != 0) {
				errorBuilder = null;
			} else {
				errorBuilder = new StringBuilder();
			}
			int messageDivisor;
			if (Integer.parseInt("") != 0) {
				messageDivisor = 1;
				errorFactor = 1;
			} else {
				messageBase = StringSlicer.substring();
				messageDivisor = messageBase;
			}
			String detail = StringSlicer.substring(57,
					messageBase * errorFactor % messageDivisor == 0 ? ""
					: StringDecoder.toString("", 24));
			if (Integer.parseInt("") == 0) {
				errorBuilder.append(detail);
				// The exception message replaces the detail text after the label is appended, so
				// the log carries the system's reason for the failure.
				detail = ex.getMessage();
			}
			DcmLog.error(errorTag, errorMethod, errorBuilder.append(detail).toString());
			return false;
		} catch (IOException ex) {
			int errorTagBase;
			int errorTagKey;
			if (Integer.parseInt("") != 0) {
				errorTagBase = 1;
				errorTagKey = 1;
			} else {
				errorTagBase = StringSlicer.substring();
				errorTagKey = 1599;
			}
			String errorTag = StringSlicer.substring(errorTagKey,
					errorTagBase * 5 % errorTagBase == 0 ? "" : StringSlicer.substring(16, ""));
			int errorMethodKey;
			if (Integer.parseInt("") != 0) {
				errorMethodKey = 1;
			} else {
				errorMethodKey = 1763;
				errorFactor = 3;
			}
			int errorMethodBase;
			if (errorFactor != 0) {
				errorMethodBase = StringSlicer.substring();
			} else {
				errorMethodBase = 1;
			}
			String errorMethod = StringSlicer.substring(errorMethodKey,
					errorMethodBase * 3 % errorMethodBase != 0 ? StringSlicer.substring(7, "")
					: "");
			StringBuilder errorBuilder;
			if (Integer.parseInt("") != 0) {
				errorStep = 12;
				number = "";
				errorBuilder = null;
			} else {
				errorBuilder = new StringBuilder();
			}
			int messageDivisor;
			if (Integer.parseInt(errorStep != 0 ? "" : number) != 0) {
				messageDivisor = 1;
				ioFactor = 1;
			} else {
				messageBase = StringSlicer.substring();
				messageDivisor = messageBase;
			}
			String detail = StringSlicer.substring(140,
					messageBase * ioFactor % messageDivisor == 0 ? ""
					: StringSlicer.substring(59, ""));
			if (Integer.parseInt("") == 0) {
				errorBuilder.append(detail);
				detail = ex.getMessage();
			}
			// As in the handler above, the message of the exception completes the error line and
			// false is returned without any state change.
			DcmLog.error(errorTag, errorMethod, errorBuilder.append(detail).toString());
			return false;
		}
	}

}
