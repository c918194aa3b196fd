package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.speak.SebastienWrapper;
import jp.co.garrebex.vrg.local.common.PropertyKey;
import android.annotation.SuppressLint;
import android.os.Build;
import java.io.File;
import java.io.IOException;
import com.ixvano.speak.util.NluMetaData;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze;
import java.io.FileWriter;
import java.util.LinkedHashMap;
import java.util.Map;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import java.util.ArrayList;
import java.util.HashMap;
import com.ixvano.android.voicecontrollibrary.entity.AudioDataEntity;
import com.ixvano.flow.AudioEventHandler;
import com.ixvano.flow.EventHandler;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.flow.DoubleEventHandler;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.StreamException;

import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.flow.ErrorEventHandler;
import com.ixvano.flow.SessionState;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * 音声認識クライアント実装クラス
 */
public class RecognizerSebastien extends BaseRecognizer {

    /**
     * Notifies the event listener of one fixed, encoded event name with a null payload. A
     * RecognizerSebastien$ArrayOutOfBoundsException is swallowed, so the callback thread never
     * sees it.
     */
    public class ErrorEventHandler2 extends StringEventHandler {
        @Override
        public void run(String context) {
            try {
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int factor;
                int modulus;
                SebastienRecognitionEventListener listener;
                // Integer.parseInt("0") is always 0, so this branch never runs and the else branch
                // always sets the listener, modulus and factor.
                if (Integer.parseInt("0") != 0) {
                    factor = 1;
                    modulus = 1;
                    listener = null;
                } else {
                    // The listener is read through the static accessor when the event fires, not
                    // captured at construction, so it follows the current eventListener field.
                    listener = RecognizerSebastien.getEventListener(sebastien);
                    // factor is set equal to modulus, so factor * 5 % modulus is 0 whenever
                    // modulus is nonzero, and the literal operand of the conditional is the one
                    // passed on.
                    modulus = HeadersReader$1.replace();
                    factor = modulus;
                }
                // the event name is kept encoded and decoded at run time
                listener.notify(HeadersReader$1.replace(factor * 5 % modulus == 0 ? "PQUXXEKRS^ZNBE"
                        : ServerRecognitionController$2.lastIndexOf(97, "\ud87c\udf7c"), 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Same pattern as ErrorEventHandler2 but with a different encoded event name. The listener
     * receives null as the payload, and the exception is swallowed the same way.
     */
    public class StatusEventHandler extends StringEventHandler {
        @Override
        public void run(String context) {
            try {
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int factor;
                int modulus;
                SebastienRecognitionEventListener listener;
                // Always false, because parseInt of "0" returns 0. The else branch is the live
                // path.
                if (Integer.parseInt("0") != 0) {
                    factor = 1;
                    modulus = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(sebastien);
                    modulus = HeadersReader$1.replace();
                    // factor equals modulus, so factor * 2 % modulus is 0 for any nonzero modulus,
                    // and the condition below picks the literal.
                    factor = modulus;
                }
                // the event name is kept encoded and decoded at run time
                listener.notify(HeadersReader$1.replace(factor * 2 % modulus != 0
                        ? ServerRecognitionController$2.lastIndexOf(125, "\ud860\ude19") : "PQUXXEKRSH@K", 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
            }
        }
    }

    public static final int PCM_FRAME_COUNT_PCM = 2;
    public static final int PCM_FRAME_COUNT_SPEEX = 12;

    private static final String LOG_TAG = "RecognizerSebastien";

    private static final String VERSION_NAME = "1.0.0";

    private static final int DEFAULT_TIMEOUT = 600;

    private static final int ERROR_CODE_PARAMETER = 40101;
    private static final int ERROR_CODE_SERVER = 40102;

    /**
     * Recognition states are kept in recognitionState and read through getStatus. Values run from
     * 0 to 3 in order from idle to stopping.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTING = 1;
    private static final int STATE_ACTIVE = 2;
    private static final int STATE_STOPPING = 3;

    private static final int RESULT_CODE_CANCELED = 280;
    private static final int RESULT_CODE_TIMEOUT = 281;
    private static final int ERROR_UNKNOWN = -100;
    private static final int RESULT_OK = 0;

    private static final int MAX_RETRY_COUNT = 24;

    private static final int SOCKET_TIMEOUT = 300;

    // Parameter key names for RecognizerSebastien.
    private static final String ENABLE_OCSP = "EnableOCSP";
    private static final String USE_SSL = "UseSSL";

    private static final String ENABLE_PROGRESS = "VRG_RECOGNIZE_PARAMETER_ENABLE_PROGRESS";
    private static final String MAX_SPEECH_TIME = "VRG_RECOGNIZE_PARAMETER_MAX_SPEECH_TIME";
    private static final String RECOGNIZE_TIMEOUT = "VRG_RECOGNIZE_PARAMETER_RECOGNIZE_TIMEOUT";

    private static final String DEVICE_NAME = "DeviceName";
    private static final String OS_TYPE = "OSType";
    private static final String OS_VERSION = "OSVersion";

    private static final int CONNECT_TIMEOUT = 600;
    private static final int RETRY_DELAY_MS = 5000;
    /**
     * One shared static lock for all instances, so any section guarded by it is serialized across
     * every recognizer in the process.
     */
    private static final Object LOCK = new Object();

    /** 音声認識セッションID. */
    private String sessionId;
    private int recognitionState;

    private UtteranceStream utteranceStream;

    /** 完了状態フラグ. */
    private boolean active;
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;

    private ScheduledExecutorService scheduler2;

    private ScheduledFuture<?> timeoutFuture;

    /** 認識結果受信用リスナ. */
    private RecognizerResultListener resultListener;

    /** 認識モード. */
    private RecognitionMode recognitionMode;

    private Context context;

    private boolean active2;

    /** 接続完了フラグ. */
    private boolean connectCompleted;

    private boolean paused;

    private boolean closing2;

    private boolean started;
    private boolean abort;

    private boolean cancelRequested;
    private WorkerThread audioSource;

    /** 組み込み型音声認識制御処理のイベントリスナ. */
    private SebastienRecognitionEventListener eventListener;

    /** 認識パラメータ. */
    private RecognitionParameterEntity recognitionParameters;
    private AudioRingBuffer dispatcher;

    /** 通信回りのパラメータ. */
    private CommunicationParameterEntity communicationParams;

    /** 認識開始時に渡すイベントハンドラ. */
    private ConnectHandler recognitionEventHandler;
    private FinishHandler readyHandler;
  private RecognitionErrorHandler errorHandler;

    /** テキスト出力ハンドラ. */
    private ResultHandler partialHandler;

    /** 音声出力ハンドラ. */
    private AudioDataHandler audioHandler;

    /** キャッシュ取得失敗ハンドラ. */
    private SpeakFullEventHandler cacheFailedHandler;

    /** メタデータ受信ハンドラ. */
    private MapKeyChecker metaOutHandler;

    /** ゲイン値ハンドラ. */
    private GainEventHandler gainValueHandler;

    /** 音声再生開始ハンドラ. */
    private ErrorEventHandler2 playStartHandler;

    /** 音声再生終了ハンドラ. */
    private StatusEventHandler playEndHandler;
    private int frameRate;
    private int elapsedTime;
    private ScheduledExecutorService progressExecutor;
    private ScheduledFuture timeoutTask;
    private ScheduledFuture noVoiceTimerTask;
    /**
     * These three flags are volatile so that a write on one thread is seen by readers on other
     * threads without extra locking.
     */
    private volatile boolean cancelled;
    private volatile boolean closing;
    private volatile boolean finished;
    private DebugParameterEntity debugParameters;
    private FileOutputStream debugStream;
    private boolean recording;

    /**
     * コンストラクタ。
     *
     * @param context アプリケーションのコンテキスト
     * @param recognitionEventListener RecognitionEventListenerインスタンス
     * @param recognitionMode 認識モード
     * @param recognitionParameters 認識時パラメータ
     * @param communicationParameters 通信時パラメータ
     * @param debugParameters デバッグ用パラメータ
     */
    public RecognizerSebastien(Context context, SebastienRecognitionEventListener recognitionEventListener,
                               RecognitionMode recognitionMode,
                           RecognitionParameterEntity recognitionParameters, CommunicationParameterEntity communicationParameters,
                           DebugParameterEntity debugParameters) {

        // Delegates with a final argument of true. The other constructor sets up all the state.
        this(context, recognitionEventListener, recognitionMode, recognitionParameters, communicationParameters, debugParameters, true);
    }

    /**
     * The static accessors below let the nested handler classes and the other classes in this
     * package read or drive private state. Each one reads or calls the member directly with no
     * locking of its own.
     */
    public static int getRetryCount(RecognizerSebastien inst) {
        return inst.frameRate;
    }

    public static RecognitionMode getMode(RecognizerSebastien inst) {
        return inst.recognitionMode;
    }

    /**
     * Reads the volatile closing field, not closing2. Use isStopRequested for closing2.
     */
    public static boolean isClosing(RecognizerSebastien inst) {
        return inst.closing;
    }

    public static boolean isInitialized(RecognizerSebastien inst) {
        return inst.active2;
    }

    /**
     * Returns the started field.
     */
    public static boolean isPaused(RecognizerSebastien inst) {
        return inst.started;
    }

    public static RecognitionParameterEntity getRecognitionParameters(RecognizerSebastien inst) {
        return inst.recognitionParameters;
    }

    public static CommunicationParameterEntity getCommunicationParameters(RecognizerSebastien inst) {
        return inst.communicationParameters;
    }

    /**
     * Returns the cancelRequested field.
     */
    public static boolean isConnected(RecognizerSebastien inst) {
        return inst.cancelRequested;
    }

    public static boolean isRecording(RecognizerSebastien inst) {
        return inst.recording;
    }

    public static FileOutputStream getDebugStream(RecognizerSebastien inst) {
        return inst.debugStream;
    }

    public static int getStatus(RecognizerSebastien inst) {
        return inst.recognitionState;
    }

    public static RecognizerResultListener getResultListener(RecognizerSebastien inst) {
        return inst.resultListener;
    }

    public static boolean isStopRequested(RecognizerSebastien inst) {
        return inst.closing2;
    }

    /**
     * Runs finishRecognition on the given instance from outside the class, with no state check
     * here.
     */
    public static void runFinishRecognition(RecognizerSebastien inst) {
        inst.finishRecognition();
    }

    public static boolean isActive(RecognizerSebastien inst) {
        return inst.active;
    }

    public static ScheduledFuture getTimeoutTask(RecognizerSebastien inst) {
        return inst.timeoutTask;
    }

    public static boolean isFinished(RecognizerSebastien inst) {
        return inst.finished;
    }

    public static void runResetState(RecognizerSebastien inst) {
        inst.resetState();
    }

    public static ScheduledExecutorService getTimerExecutor(RecognizerSebastien inst) {
        return inst.scheduler2;
    }

    public static UtteranceStream getUtteranceStream(RecognizerSebastien inst) {
        return inst.utteranceStream;
    }

    /**
     * Returns noVoiceTimerTask. getTimeoutTask returns the separate timeoutTask.
     */
    public static ScheduledFuture getProgressTask(RecognizerSebastien inst) {
        return inst.noVoiceTimerTask;
    }

    public static void runCancelTimers(RecognizerSebastien inst) {
        inst.cancelTimers();
    }

    public static AudioRingBuffer getDispatcher(RecognizerSebastien inst) {
        return inst.dispatcher;
    }

    public static boolean isCancelled(RecognizerSebastien inst) {
        return inst.cancelled;
    }

    public static SebastienRecognitionEventListener getEventListener(RecognizerSebastien inst) {
        return inst.eventListener;
    }

    public static int getElapsedTime(RecognizerSebastien inst) {
        return inst.elapsedTime;
    }

    private boolean aborted;

    private boolean pendingRestart;

    private int commonCnt;

    private ScheduledFuture<?> user;

    /**
     * 音声認識エンジンのLibrary呼び出し(セッション+認識).<br>
     *
     * @param parameterEntity パラメータセット
     */
    public void connectSession(SebastienParameterEntity parameterEntity) {
        int parseInt = Integer.parseInt("");
        int exitMessageKey = 1;
        int enterTagKey;
        int enterTagShift;
        int enterTagDivisor;
        if (parseInt != 0) {
            enterTagKey = 1;
            enterTagDivisor = 1;
            enterTagShift = 1;
        } else {
            enterTagKey = ServerRecognitionController$2.lastIndexOf();
            enterTagShift = 36;
            enterTagDivisor = enterTagKey;
        }
        String enterTag = ServerRecognitionController$2.lastIndexOf(enterTagShift,
                enterTagKey * 3 % enterTagDivisor == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(47, ""));
        int parseInt1 = Integer.parseInt("");
        int textStep = 13;
        int unitTestStep = 6;
        int specTestStep = 12;
        int enterMessageStep;
        int enterMessageShift;
        if (parseInt1 != 0) {
            enterMessageShift = 1;
            enterMessageStep = 12;
        } else {
            enterMessageStep = 13;
            enterMessageShift = 6;
        }
        int enterMessageKey;
        if (enterMessageStep != 0) {
            enterMessageKey = ServerRecognitionController$2.lastIndexOf();
        } else {
            enterMessageKey = 1;
        }
        String enterMessage = ServerRecognitionController$2.lastIndexOf(enterMessageShift,
                enterMessageKey * 2 % enterMessageKey != 0 ? HeadersReader$1.replace("", 19) : "");
        String numberText = "";
        int parseInt2 = Integer.parseInt("");
        ConnectHandler startHandler = null;
        MapKeyChecker metaHandler;
        int metaStep;
        if (parseInt2 != 0) {
            metaStep = 7;
            metaHandler = null;
        } else {
            DcmLog.enter(enterTag, enterMessage);
            metaHandler = metaOutHandler;
            numberText = "";
            metaStep = 12;
        }
        ResultHandler textHandler;
        if (metaStep != 0) {
            SebastienWrapper.setOnMetaOut(metaHandler);
            textHandler = partialHandler;
            numberText = "";
        } else {
            textHandler = null;
        }
        int parseInt3 = Integer.parseInt(numberText);
        int resetStep = 11;
        ErrorEventHandler2 startPlayHandler;
        if (parseInt3 != 0) {
            textStep = 11;
            startPlayHandler = null;
        } else {
            SebastienWrapper.setOnTextOut(textHandler);
            startPlayHandler = errorEventHandler2;
            numberText = "";
        }
        StatusEventHandler endPlayHandler;
        if (textStep != 0) {
            SebastienWrapper.setOnPlayStart(startPlayHandler);
            endPlayHandler = statusEventHandler;
            numberText = "";
        } else {
            endPlayHandler = null;
        }
        GainEventHandler gainHandler;
        if (Integer.parseInt(numberText) != 0) {
            gainHandler = null;
        } else {
            SebastienWrapper.setOnPlayEnd(endPlayHandler);
            gainHandler = gainValueHandler;
        }
        SebastienWrapper.setOnGainValue(gainHandler);
        SebastienWrapper.setOnCacheFailed(cacheFailedHandler);
        if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
            SebastienWrapper.setOnSoundOut(audioHandler);
        }
        int specTestBase;
        int exitStep;
        int specTestTagShift;
        synchronized (this) {
            String flagText = "";
            int parseInt4 = Integer.parseInt("");
            int unitTestTagShift = 5;
            specTestBase = 0;
            int activeStep;
            if (parseInt4 != 0) {
                activeStep = 7;
            } else {
                connectCompleted = false;
                flagText = "";
                activeStep = 5;
            }
            if (activeStep != 0) {
                active2 = false;
                flagText = "";
            }
            int abortStep;
            if (Integer.parseInt(flagText) != 0) {
                abortStep = 14;
            } else {
                paused = false;
                flagText = "";
                abortStep = 11;
            }
            if (abortStep != 0) {
                aborted = false;
                flagText = "";
            }
            int flagValue;
            if (Integer.parseInt(flagText) != 0) {
                flagValue = 0;
            } else {
                cancelRequested = false;
                flagText = "";
                flagValue = 1;
                resetStep = 4;
            }
            exitStep = 9;
            int startedStep;
            if (resetStep != 0) {
                closing2 = flagValue != 0;
                flagText = "";
                flagValue = 0;
                startedStep = 0;
            } else {
                startedStep = resetStep + 9;
            }
            int restartStep;
            if (Integer.parseInt(flagText) != 0) {
                restartStep = startedStep + 4;
            } else {
                this.started = flagValue != 0;
                restartStep = startedStep + 15;
                flagValue = 0;
            }
            if (restartStep != 0) {
                pendingRestart = flagValue != 0;
                flagValue = 0;
            }
            commonCnt = flagValue;
            RecognitionMode currentMode = recognitionMode;
            RecognitionMode mode = RecognitionMode.SW_ALWAYS_RECOGNITION_MODE;
            specTestTagShift = 51;
            // 常時認識モード以外では完了状態にする
            if (currentMode != mode) {
                int unitTestTagKey;
                int unitTestTagDivisor;
                if (Integer.parseInt("") != 0) {
                    unitTestTagKey = 1;
                    unitTestTagDivisor = 1;
                    unitTestTagShift = 1;
                } else {
                    unitTestTagKey = ServerRecognitionController$2.lastIndexOf();
                    unitTestTagDivisor = unitTestTagKey;
                }
                String unitTestTag = ServerRecognitionController$2.lastIndexOf(unitTestTagShift,
                        unitTestTagKey * 3 % unitTestTagDivisor == 0 ? "" : HeadersReader$1.replace("", 42));
                int unitTestMessageShift;
                if (Integer.parseInt("") != 0) {
                    unitTestMessageShift = 1;
                    unitTestStep = 7;
                } else {
                    unitTestMessageShift = 37;
                }
                int unitTestMessageKey;
                if (unitTestStep != 0) {
                    unitTestMessageKey = ServerRecognitionController$2.lastIndexOf();
                } else {
                    unitTestMessageKey = 1;
                }
                String unitTestMessage = ServerRecognitionController$2.lastIndexOf(unitTestMessageShift,
                        unitTestMessageKey * 2 % unitTestMessageKey != 0
                        ? ServerRecognitionController$2.lastIndexOf(27, "")
                        : "");
                int unitTestDetailShift = Integer.parseInt("") != 0 ? 1 : -30;
                int unitTestDetailKey = ServerRecognitionController$2.lastIndexOf();
                DcmLog.unitTest(unitTestTag, unitTestMessage,
                        ServerRecognitionController$2.lastIndexOf(unitTestDetailShift,
                        unitTestDetailKey * 5 % unitTestDetailKey == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(51, "")));
                active = true;
            }
        }

        if (SebastienWrapper.getInternalState() != 0 && SebastienWrapper.getInternalState() != 3) {
            if (SebastienWrapper.getInternalState() == 2) {
                connectCompleted = true;
                eventListener.ConnectComplete(false);
            }
        } else {
            int specTestTagKey;
            int specTestTagDivisor;
            if (Integer.parseInt("") != 0) {
                specTestTagKey = 1;
                specTestTagDivisor = 1;
                specTestTagShift = 1;
            } else {
                specTestTagKey = ServerRecognitionController$2.lastIndexOf();
                specTestTagDivisor = specTestTagKey;
            }
            String specTestTag = ServerRecognitionController$2.lastIndexOf(specTestTagShift,
                    specTestTagKey * 3 % specTestTagDivisor == 0 ? "" : HeadersReader$1.replace("", 52));
            int specTestOffset;
            int specTestMessageStep;
            if (Integer.parseInt("") != 0) {
                specTestMessageStep = 10;
                specTestOffset = 0;
            } else {
                specTestOffset = 26;
                specTestBase = 106;
                specTestMessageStep = 3;
            }
            int specTestMessageKey;
            int specTestMessageDivisor;
            int specTestMessageShift;
            if (specTestMessageStep != 0) {
                specTestMessageShift = specTestBase + specTestOffset;
                specTestMessageKey = ServerRecognitionController$2.lastIndexOf();
                specTestMessageDivisor = specTestMessageKey;
            } else {
                specTestMessageKey = 1;
                specTestMessageDivisor = 1;
                specTestMessageShift = 1;
            }
            String specTestMessage = ServerRecognitionController$2.lastIndexOf(specTestMessageShift,
                    specTestMessageKey * 3 % specTestMessageDivisor != 0 ? HeadersReader$1.replace("", 18) : "");
            int specTestDetailShift;
            if (Integer.parseInt("") != 0) {
                specTestDetailShift = 1;
            } else {
                specTestDetailShift = 3;
                specTestStep = 7;
            }
            int specTestDetailKey;
            if (specTestStep != 0) {
                specTestDetailKey = ServerRecognitionController$2.lastIndexOf();
            } else {
                specTestDetailKey = 1;
            }
            String specTestDetail = ServerRecognitionController$2.lastIndexOf(specTestDetailShift,
                    specTestDetailKey * 3 % specTestDetailKey != 0 ? HeadersReader$1.replace("", 88) : "");
            if (Integer.parseInt("") == 0) {
                DcmLog.specTest(specTestTag, specTestMessage, specTestDetail);
                startHandler = recognitionEventHandler;
            }
            SebastienWrapper.start(startHandler, errorHandler, recognitionMode);
        }

        int exitTagKey;
        int exitTagShift;
        int exitTagDivisor;
        if (Integer.parseInt("") != 0) {
            exitTagKey = 1;
            exitTagDivisor = 1;
            exitTagShift = 1;
        } else {
            exitTagKey = ServerRecognitionController$2.lastIndexOf();
            exitTagShift = 30;
            exitTagDivisor = exitTagKey;
        }
        String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagShift,
                exitTagKey * 4 % exitTagDivisor == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(111, ""));
        int exitMessageShift;
        if (Integer.parseInt("") != 0) {
            exitMessageShift = 1;
            exitStep = 15;
        } else {
            exitMessageShift = 69;
        }
        if (exitStep != 0) {
            exitMessageKey = ServerRecognitionController$2.lastIndexOf();
        }
        DcmLog.exit(exitTag,
                ServerRecognitionController$2.lastIndexOf(exitMessageShift,
                exitMessageKey * 4 % exitMessageKey == 0 ? "" : HeadersReader$1.replace("", 29)));
    }

    /**
     * 通信関連情報を取得.<br>
     *
     * @return 通信関連情報
     */
    public CommunicationParameterEntity getCommunicationParameterEntity() {
        return communicationParameters;
    }

    /**
     * 各種パラメータ取得.<br>
     *
     * @param key 取得対象パラメータのキー
     * @return パラメータの値
     */
    @Override
    public String getProperty(final PropertyKey key) {
        try {
            return super.getProperty(key);
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 認識モード取得.<br>
     * @return 認識モード
     */
    public RecognitionMode getRecognitionMode() {
        return recognitionMode;
    }

    /**
     * 認識関連情報を取得.<br>
     *
     * @return 認識関連情報
     */
    public RecognitionParameterEntity getRecognitionParameterEntity() {
        return recognitionParameters;
    }

    /**
     * 完了状態を返す.<br>
     *
     * @return true:完了状態
     */
    @Override
    public synchronized boolean isCompleted() {
        return active;
    }
    private boolean recognitionStarted;
    private boolean connected;
    private volatile boolean frameWarned;

    @Override
    public void reset() {
        try {
            int check = Integer.parseInt("");
            int lastSeed = 1;
            int seed;
            int divisor;
            int tagKey;
            if (check != 0) {
                seed = 1;
                divisor = 1;
                tagKey = 1;
            } else {
                seed = ServerRecognitionController$2.lastIndexOf();
                divisor = seed;
                tagKey = 6;
            }
            int remainder = seed * 2 % divisor;
            String blank = "";
            int exitTagBase = 25;
            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                    remainder != 0 ? ServerRecognitionController$2.lastIndexOf(25, "") : "");
            int recheck = Integer.parseInt("");
            int exitTagFactor = 9;
            int methodGuard = 15;
            int enterKey;
            int enterStep;
            if (recheck != 0) {
                enterKey = 1;
                enterStep = 9;
            } else {
                enterKey = 171;
                enterStep = 15;
            }
            int enterSeed;
            if (enterStep != 0) {
                enterSeed = ServerRecognitionController$2.lastIndexOf();
            } else {
                enterSeed = 1;
            }
            DcmLog.enter(tag,
                    ServerRecognitionController$2.lastIndexOf(enterKey,
                    enterSeed * 3 % enterSeed == 0 ? ""
                    : HeadersReader$1.replace("", 23)));
            resetState();
            boolean ongoing = active2;
            int infoKey = 12;
            int exitGuard = 7;
            int messageGuard = 8;
            int keyOffset = 0;
            int exitFactor = 5;
            if (ongoing) {
                int infoSeed;
                int infoDivisor;
                int infoTagKey;
                if (Integer.parseInt("") != 0) {
                    infoSeed = 1;
                    infoDivisor = 1;
                    infoTagKey = 1;
                } else {
                    infoSeed = ServerRecognitionController$2.lastIndexOf();
                    infoTagKey = 6;
                    infoDivisor = infoSeed;
                }
                String infoTag = ServerRecognitionController$2.lastIndexOf(infoTagKey,
                        infoSeed * 5 % infoDivisor != 0
                        ? HeadersReader$1.replace("", 32) : blank);
                int keyFactor;
                int keyBase;
                if (Integer.parseInt("") != 0) {
                    keyFactor = 1;
                    methodGuard = 8;
                    keyBase = 0;
                } else {
                    keyBase = 35;
                    keyFactor = 5;
                }
                int methodKey;
                int methodSeed;
                if (methodGuard != 0) {
                    methodKey = keyBase * keyFactor;
                    methodSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    methodKey = 1;
                    methodSeed = 1;
                }
                String methodName = ServerRecognitionController$2.lastIndexOf(methodKey,
                        methodSeed * 5 % methodSeed != 0
                        ? ServerRecognitionController$2.lastIndexOf(89, "")
                        : "");
                int messageKey;
                if (Integer.parseInt("") != 0) {
                    messageKey = 1;
                    messageGuard = 13;
                } else {
                    messageKey = 5;
                }
                int messageSeed;
                if (messageGuard != 0) {
                    messageSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    messageSeed = 1;
                }
                String message = ServerRecognitionController$2.lastIndexOf(messageKey,
                        messageSeed * 5 % messageSeed == 0 ? ""
                        : HeadersReader$1.replace("", 46));
                if (Integer.parseInt("") != 0) {
                    infoKey = 13;
                    exitTagBase = 0;
                    exitTagFactor = 0;
                } else {
                    DcmLog.info(infoTag, methodName, message);
                }
                int exitTagKey;
                int exitTagSeed;
                int exitTagDivisor;
                if (infoKey != 0) {
                    exitTagKey = exitTagBase * exitTagFactor;
                    exitTagSeed = ServerRecognitionController$2.lastIndexOf();
                    exitTagDivisor = exitTagSeed;
                } else {
                    exitTagSeed = 1;
                    exitTagDivisor = 1;
                    exitTagKey = 1;
                }
                String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                        exitTagSeed * 2 % exitTagDivisor != 0
                        ? HeadersReader$1.replace("",
                        94) : "");
                int exitKey;
                if (Integer.parseInt("") != 0) {
                    exitGuard = 10;
                    exitKey = 1;
                } else {
                    exitKey = 3477;
                }
                if (exitGuard != 0) {
                    lastSeed = ServerRecognitionController$2.lastIndexOf();
                }
                DcmLog.exit(exitTag,
                        ServerRecognitionController$2.lastIndexOf(exitKey,
                        lastSeed * 3 % lastSeed == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(113, "")));
                return;
            }
            int infoSeed;
            int infoDivisor;
            if (Integer.parseInt("") != 0) {
                infoSeed = 1;
                infoDivisor = 1;
                infoKey = 1;
            } else {
                infoSeed = ServerRecognitionController$2.lastIndexOf();
                infoDivisor = infoSeed;
            }
            String infoTag = ServerRecognitionController$2.lastIndexOf(infoKey,
                    infoSeed * 3 % infoDivisor != 0
                    ? HeadersReader$1.replace("",
                    65) : "");
            int methodKey;
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodKey = 1;
                methodStep = 14;
            } else {
                methodKey = 71;
                methodStep = 8;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = ServerRecognitionController$2.lastIndexOf();
            } else {
                methodSeed = 1;
            }
            String methodName = ServerRecognitionController$2.lastIndexOf(methodKey,
                    methodSeed * 4 % methodSeed == 0 ? ""
                    : HeadersReader$1.replace("", 21));
            StringBuilder builder;
            String pending;
            if (Integer.parseInt("") != 0) {
                methodGuard = 11;
                builder = null;
                pending = "";
            } else {
                builder = new StringBuilder();
                pending = "";
            }
            int labelSeed;
            int labelDivisor;
            int labelFactor;
            if (Integer.parseInt(methodGuard != 0 ? "" : pending) != 0) {
                labelSeed = 1;
                labelDivisor = 1;
                labelFactor = 1;
            } else {
                labelSeed = ServerRecognitionController$2.lastIndexOf();
                labelDivisor = labelSeed;
                labelFactor = 5;
            }
            String label = ServerRecognitionController$2.lastIndexOf(377,
                    labelSeed * labelFactor % labelDivisor != 0 ? HeadersReader$1.replace("", 68)
                    : "");
            boolean connectedValue;
            if (Integer.parseInt("") != 0) {
                connectedValue = false;
            } else {
                builder.append(label);
                connectedValue = connected;
            }
            DcmLog.info(infoTag, methodName, builder.append(connectedValue).toString());
            if (connected) {
                cancelRequested = true;
                paused = true;
            } else {
                active2 = true;
            }
            int exitTagKeyPart;
            if (Integer.parseInt("") != 0) {
                exitTagKeyPart = 0;
            } else {
                this.started = true;
                exitTagKeyPart = 83;
                keyOffset = 7;
                exitGuard = 14;
            }
            int exitTagKey;
            int exitTagSeed;
            if (exitGuard != 0) {
                exitTagKey = keyOffset + exitTagKeyPart;
                exitTagSeed = ServerRecognitionController$2.lastIndexOf();
            } else {
                exitTagSeed = 1;
                exitTagKey = 1;
            }
            String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                    exitTagSeed * 5 % exitTagSeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(31, ""));
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitKey = 1;
            } else {
                exitKey = 66;
                messageGuard = 5;
            }
            int exitDivisor;
            if (messageGuard != 0) {
                lastSeed = ServerRecognitionController$2.lastIndexOf();
                exitDivisor = lastSeed;
            } else {
                exitDivisor = 1;
                exitFactor = 1;
            }
            DcmLog.exit(exitTag,
                    ServerRecognitionController$2.lastIndexOf(exitKey,
                    lastSeed * exitFactor % exitDivisor != 0 ? HeadersReader$1.replace("", 31)
                    : ""));
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {}
    }

    public void sendMeta(String meta) {
        try {
            SebastienWrapper.putMeta(meta);
        } catch (IllegalArgumentException e) {
            int parsed = Integer.parseInt("");
            int messageSeed = 1;
            int tagSeed;
            int tagKey;
            if (parsed != 0) {
                tagSeed = 1;
                tagKey = 1;
            } else {
                tagSeed = ServerRecognitionController$2.lastIndexOf();
                tagKey = 595;
            }
            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                    tagSeed * 3 % tagSeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(11, ""));
            int methodStep;
            int methodKey;
            if (Integer.parseInt("") != 0) {
                methodStep = 13;
                methodKey = 1;
            } else {
                methodKey = 1113;
                methodStep = 2;
            }
            int methodSeed;
            int methodDivisor;
            int methodFactor;
            if (methodStep != 0) {
                methodSeed = ServerRecognitionController$2.lastIndexOf();
                methodDivisor = methodSeed;
                methodFactor = 3;
            } else {
                methodSeed = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String methodName = ServerRecognitionController$2.lastIndexOf(methodKey,
                    methodSeed * methodFactor % methodDivisor != 0 ? HeadersReader$1.replace("", 36) : "");
            int messageStep;
            int messageKey;
            if (Integer.parseInt("") != 0) {
                messageStep = 10;
                messageKey = 1;
            } else {
                messageKey = -6;
                messageStep = 8;
            }
            if (messageStep != 0) {
                messageSeed = ServerRecognitionController$2.lastIndexOf();
            }
            DcmLog.error(tag, methodName,
                    ServerRecognitionController$2.lastIndexOf(messageKey,
                    messageSeed * 3 % messageSeed == 0 ? ""
                    : HeadersReader$1.replace("", 79)));
        }
    }

    public void setRecogFrame(long recognizedBytes, int startupMSec) {
        try {
            if (recognitionMode != RecognitionMode.SW_ALWAYS_RECOGNITION_MODE) {
                return;
            }
            if (!aborted) {
                restartTimeoutTimer();
            }
            AudioRingBuffer dispatcher = this.dispatcher;
            int methodGuard = 3;
            int labelGuard = 7;
            int frameValue = 1;
            if (dispatcher == null) {
                int tagSeed = HeadersReader$1.replace();
                String tag;
                if (tagSeed * 5 % tagSeed == 0) {
                    tag = "";
                } else {
                    tag = HeadersReader$1.replace("", 118);
                }
                int tagStep;
                if (Integer.parseInt("") != 0) {
                    tagStep = 4;
                } else {
                    tag = HeadersReader$1.replace(tag, 5);
                    tagStep = 14;
                }
                int methodSeed;
                if (tagStep != 0) {
                    methodSeed = HeadersReader$1.replace();
                } else {
                    methodSeed = 1;
                }
                String methodName;
                if (methodSeed * 5 % methodSeed == 0) {
                    methodName = "";
                } else {
                    methodName = HeadersReader$1.replace("", 105);
                }
                int methodStep;
                if (Integer.parseInt("") != 0) {
                    methodStep = 7;
                } else {
                    methodName = HeadersReader$1.replace(methodName, 6);
                    methodStep = 8;
                }
                int messageSeed;
                int messageFactor;
                int messageDivisor;
                if (methodStep != 0) {
                    messageSeed = HeadersReader$1.replace();
                    messageFactor = 3;
                    messageDivisor = messageSeed;
                } else {
                    messageSeed = 1;
                    messageDivisor = 1;
                    messageFactor = 1;
                }
                String message;
                if (messageSeed * messageFactor % messageDivisor != 0) {
                    message = ServerRecognitionController$2.lastIndexOf(44,
                            "");
                } else {
                    message = "";
                }
                DcmLog.debug(tag, methodName, Integer.parseInt("") == 0 ? HeadersReader$1.replace(message, 8) : message);
                frameWarned = true;
            }
            int parsed = Integer.parseInt("");
            String pending = "";
            int scaleStep;
            int scale;
            String numberText;
            if (parsed != 0) {
                scaleStep = 8;
                numberText = "";
                scale = 1;
            } else {
                scale = startupMSec / 1000;
                scaleStep = 4;
                numberText = "";
            }
            StringBuilder builder = null;
            int stepBase;
            RecognizerSebastien recognizer;
            // scales the recognized byte count into the elapsed frame time
            if (scaleStep != 0) {
                recognizedBytes = scale * recognizedBytes;
                stepBase = 0;
                recognizer = this;
                numberText = "";
            } else {
                stepBase = scaleStep + 4;
                recognizer = null;
            }
            int divideStep;
            if (Integer.parseInt(numberText) != 0) {
                divideStep = stepBase + 7;
            } else {
                recognizedBytes /= (long) recognizer.frameRate;
                divideStep = stepBase + 6;
            }
            int tagSeed;
            if (divideStep != 0) {
                elapsedTime = (int) recognizedBytes;
                tagSeed = HeadersReader$1.replace();
            } else {
                tagSeed = 1;
            }
            String tag;
            if (tagSeed * 5 % tagSeed != 0) {
                tag = HeadersReader$1.replace("", 1);
            } else {
                tag = "";
            }
            if (Integer.parseInt("") != 0) {
                methodGuard = 8;
            } else {
                tag = HeadersReader$1.replace(tag, 387);
            }
            int methodSeed;
            int methodDivisor;
            int methodFactor;
            if (methodGuard != 0) {
                methodSeed = HeadersReader$1.replace();
                methodDivisor = methodSeed;
                methodFactor = 2;
            } else {
                methodSeed = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String methodName;
            if (methodSeed * methodFactor % methodDivisor != 0) {
                methodName = HeadersReader$1.replace("", 27);
            } else {
                methodName = "";
            }
            int builderStep;
            if (Integer.parseInt("") != 0) {
                builderStep = 9;
                pending = "";
            } else {
                methodName = HeadersReader$1.replace(methodName, 23);
                builderStep = 15;
            }
            if (builderStep != 0) {
                builder = new StringBuilder();
                pending = "";
            }
            int labelSeed;
            int labelDivisor;
            int labelFactor;
            if (Integer.parseInt(pending) != 0) {
                labelSeed = 1;
                labelDivisor = 1;
                labelFactor = 1;
            } else {
                labelSeed = HeadersReader$1.replace();
                labelFactor = 4;
                labelDivisor = labelSeed;
            }
            String label;
            if (labelSeed * labelFactor % labelDivisor != 0) {
                label = ServerRecognitionController$2.lastIndexOf(109, "");
            } else {
                label = "";
            }
            if (Integer.parseInt("") == 0) {
                label = HeadersReader$1.replace(label, 88);
                labelGuard = 2;
            }
            if (labelGuard != 0) {
                builder.append(label);
                frameValue = elapsedTime;
            }
            DcmLog.debug(tag, methodName, builder.append(frameValue).toString());
            finishFrame();
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {}
    }
    private SessionState sessionState;
  private CommunicationParameterEntity communicationParameters;
  private ErrorEventHandler2 errorEventHandler2;
  private StatusEventHandler statusEventHandler;
  private int frameCount;
  private volatile boolean stopping;
  private volatile boolean running;
  private volatile boolean stopRequested;

  @SuppressLint("SdCardPath")
  public RecognizerSebastien(Context context, SebastienRecognitionEventListener eventListener,
                             RecognitionMode recognitionMode,
                             RecognitionParameterEntity recognitionParameters,
                             CommunicationParameterEntity communicationParameters,
                             DebugParameterEntity debugParameters, boolean fix) {
    super(null, versionOf(ServerRecognitionController$2.lastIndexOf()));
    int idSeed = ServerRecognitionController$2.lastIndexOf();
    this.sessionId = ServerRecognitionController$2.lastIndexOf(25,
        idSeed * 5 % idSeed == 0 ? ""
            : ServerRecognitionController$2.lastIndexOf(83, ""));
    this.recognitionState = 24;
    this.utteranceStream = null;
    this.active = false;
    this.executor = null;
    this.scheduler = null;
    this.scheduler2 = null;
    this.timeoutFuture = null;
    this.resultListener = null;
    this.recognitionMode = RecognitionMode.IDLE_MODE;
    this.context = null;
    this.connectCompleted = false;
    this.started = false;
    this.paused = false;
    boolean useSsl = true;
    this.closing2 = true;
    this.aborted = false;
    this.cancelled = false;
    this.cancelRequested = false;
    this.audioSource = null;
    this.eventListener = null;
    this.recognitionParameters = null;
    this.sessionState = null;
    this.communicationParameters = null;
    this.recognitionEventHandler = null;
    this.readyHandler = null;
    this.errorHandler = null;
    this.partialHandler = null;
    this.audioHandler = null;
    this.cacheFailedHandler = null;
    this.metaOutHandler = null;
    this.gainValueHandler = null;
    this.errorEventHandler2 = null;
    this.statusEventHandler = null;
    this.frameRate = 160;
    this.frameCount = 0;
    this.progressExecutor = null;
    this.timeoutTask = null;
    this.noVoiceTimerTask = null;
    this.stopping = false;
    this.running = false;
    this.stopRequested = false;
    this.debugParameters = null;
    this.debugStream = null;
    this.pendingRestart = false;
    int enterTagSeed = ServerRecognitionController$2.lastIndexOf();
    String enterTag = ServerRecognitionController$2.lastIndexOf(4,
        enterTagSeed * 5 % enterTagSeed == 0 ? ""
            : HeadersReader$1.replace("", 54));
    int enterMessageSeed = ServerRecognitionController$2.lastIndexOf();
    DcmLog.enter(enterTag,
        ServerRecognitionController$2.lastIndexOf(171,
            enterMessageSeed * 2 % enterMessageSeed != 0
                ? ServerRecognitionController$2.lastIndexOf(3, "")
                : ""));
    SebastienWrapper.init();
    if (fix) {
      SebastienWrapper.getInternalState();
      int debugTagSeed = ServerRecognitionController$2.lastIndexOf();
      String debugTag = ServerRecognitionController$2.lastIndexOf(151,
          debugTagSeed * 2 % debugTagSeed != 0
              ? ServerRecognitionController$2.lastIndexOf(116, "") : "");
      int debugLabelSeed = ServerRecognitionController$2.lastIndexOf();
      String debugLabel = ServerRecognitionController$2.lastIndexOf(6,
          debugLabelSeed * 4 % debugLabelSeed == 0 ? ""
              : ServerRecognitionController$2.lastIndexOf(40, ""));
      StringBuilder builder = new StringBuilder();
      int debugMessageSeed = ServerRecognitionController$2.lastIndexOf();
      DcmLog.debug(debugTag, debugLabel,
          builder.append(ServerRecognitionController$2.lastIndexOf(851,
              debugMessageSeed * 4 % debugMessageSeed != 0
                  ? ServerRecognitionController$2.lastIndexOf(73, "")
                  : "")).append(SebastienWrapper.getInternalState()).toString());
      if (SebastienWrapper.getInternalState() == 1 || SebastienWrapper.getInternalState() == 2) {
        this.restartTimeoutTimer();
        SebastienWrapper.stop(new FinishHandler());
      }
    }
    this.context = context;
    this.eventListener = eventListener;
    this.recognitionMode = recognitionMode;
    this.recognitionParameters = recognitionParameters;
    this.communicationParameters = communicationParameters;
    this.debugParameters = debugParameters;
    this.audioSource = null;
    if (debugParameters != null) {
      useSsl = debugParameters.isUseSSL();
    }
    String url;
    if (useSsl) {
      StringBuilder builder = new StringBuilder();
      int urlSeed = ServerRecognitionController$2.lastIndexOf();
      url = builder.append(ServerRecognitionController$2.lastIndexOf(-18,
              urlSeed * 3 % urlSeed == 0 ? "" : HeadersReader$1.replace("", 114)))
          .append(communicationParameters.getBackendType()).append("")
          .append(communicationParameters.getBackendPort())
          .append(communicationParameters.getBackendTypeURLPath())
          .toString();
    } else {
      StringBuilder builder = new StringBuilder();
      int urlSeed = ServerRecognitionController$2.lastIndexOf();
      url = builder.append(ServerRecognitionController$2.lastIndexOf(205,
              urlSeed * 4 % urlSeed != 0
                  ? ServerRecognitionController$2.lastIndexOf(98, "") : ""))
          .append(communicationParameters.getBackendType()).append("")
          .append(communicationParameters.getBackendPort())
          .append(communicationParameters.getBackendTypeURLPath())
          .toString();
    }
    SebastienWrapper.setURL(url);
    SebastienWrapper.setAccessToken(communicationParameters.getAccessToken());
    int modelKeySeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(-45,
            modelKeySeed * 3 % modelKeySeed == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(96, "")),
        Build.MODEL);
    int osKeySeed = ServerRecognitionController$2.lastIndexOf();
    String osKey = ServerRecognitionController$2.lastIndexOf(6,
        osKeySeed * 2 % osKeySeed == 0 ? ""
            : ServerRecognitionController$2.lastIndexOf(98, ""));
    int osValueSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(osKey,
        ServerRecognitionController$2.lastIndexOf(5,
            osValueSeed * 3 % osValueSeed == 0 ? "" : HeadersReader$1.replace("", 98)));
    int versionKeySeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(5,
            versionKeySeed * 4 % versionKeySeed == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(39, "")),
        Build.VERSION.RELEASE);
    SebastienWrapper.setContext(context);
    int sslKeySeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(5,
        sslKeySeed * 2 % sslKeySeed == 0 ? ""
            : ServerRecognitionController$2.lastIndexOf(19, "")), useSsl);
    this.recognitionEventHandler = new ConnectHandler();
    this.errorHandler = new RecognitionErrorHandler();
    this.readyHandler = new FinishHandler();
    this.metaOutHandler = new MapKeyChecker();
    this.partialHandler = new ResultHandler();
    this.errorEventHandler2 = new ErrorEventHandler2();
    this.statusEventHandler = new StatusEventHandler();
    this.gainValueHandler = new GainEventHandler();
    this.cacheFailedHandler = new SpeakFullEventHandler();
    if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
      this.audioHandler = new AudioDataHandler();
    }
    int validateCertSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(-105,
            validateCertSeed * 4 % validateCertSeed != 0 ? HeadersReader$1.replace("", 84) : ""),
        communicationParameters.isValidateCert());
    int seqSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(3,
        seqSeed * 2 % seqSeed != 0
            ? ServerRecognitionController$2.lastIndexOf(126, "")
            : ""), communicationParameters.getSeqRecognition());
    int maxTimeSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(100,
            maxTimeSeed * 3 % maxTimeSeed != 0
                ? ServerRecognitionController$2.lastIndexOf(116, "")
                : ""),
        recognitionParameters.getMaxRecognitionResultAcquisitionTime());
    int waitTimeSeed = ServerRecognitionController$2.lastIndexOf();
    SebastienWrapper.set(ServerRecognitionController$2.lastIndexOf(91,
            waitTimeSeed * 5 % waitTimeSeed != 0
                ? HeadersReader$1.replace("", 107)
                : ""),
        communicationParameters.getLastRecognitionWaitingTime());
    if (debugParameters != null && debugParameters.getRecordingFileName() != null) {
      StringBuilder builder = new StringBuilder();
      String recordingFileName = debugParameters.getRecordingFileName();
      int patternSeed = ServerRecognitionController$2.lastIndexOf();
      String pattern = ServerRecognitionController$2.lastIndexOf(129,
          patternSeed * 2 % patternSeed == 0 ? ""
              : ServerRecognitionController$2.lastIndexOf(82, ""));
      int replacementSeed = ServerRecognitionController$2.lastIndexOf();
      StringBuilder pathBuilder = builder.append(recordingFileName.replaceFirst(pattern,
          ServerRecognitionController$2.lastIndexOf(29,
              replacementSeed * 4 % replacementSeed == 0 ? ""
                  : HeadersReader$1.replace("", 111))));
      int suffixSeed = ServerRecognitionController$2.lastIndexOf();
      String path = pathBuilder.append(ServerRecognitionController$2.lastIndexOf(3,
          suffixSeed * 2 % suffixSeed == 0 ? ""
              : HeadersReader$1.replace("", 19))).toString();
      File file3 = new File(path);
      try {
        if (!file3.exists() && !file3.createNewFile()) {
          int unitTestTagSeed = ServerRecognitionController$2.lastIndexOf();
          String unitTestTag = ServerRecognitionController$2.lastIndexOf(-77,
              unitTestTagSeed * 3 % unitTestTagSeed != 0
                  ? ServerRecognitionController$2.lastIndexOf(118, "")
                  : "");
          int unitTestLabelSeed = ServerRecognitionController$2.lastIndexOf();
          String unitTestLabel = ServerRecognitionController$2.lastIndexOf(6,
              unitTestLabelSeed * 2 % unitTestLabelSeed == 0 ? ""
                  : HeadersReader$1.replace("", 24));
          int unitTestMessageSeed = ServerRecognitionController$2.lastIndexOf();
          DcmLog.unitTest(unitTestTag, unitTestLabel,
              ServerRecognitionController$2.lastIndexOf(39,
                  unitTestMessageSeed * 4 % unitTestMessageSeed == 0 ? ""
                      : HeadersReader$1.replace("", 38)));
          int errorTagSeed = ServerRecognitionController$2.lastIndexOf();
          String errorTag = ServerRecognitionController$2.lastIndexOf(-15,
              errorTagSeed * 2 % errorTagSeed != 0 ? HeadersReader$1.replace("", 93)
                  : "");
          int errorLabelSeed = ServerRecognitionController$2.lastIndexOf();
          String errorLabel = ServerRecognitionController$2.lastIndexOf(6,
              errorLabelSeed * 2 % errorLabelSeed != 0
                  ? HeadersReader$1.replace("", 27)
                  : "");
          int errorMessageSeed = ServerRecognitionController$2.lastIndexOf();
          DcmLog.error(errorTag, errorLabel,
              ServerRecognitionController$2.lastIndexOf(-66,
                  errorMessageSeed * 5 % errorMessageSeed == 0 ? ""
                      : HeadersReader$1.replace("", 97)));
        }
        this.debugStream = new FileOutputStream(file3);
      }
      catch (IOException iOException) {
        int errorTagSeed = ServerRecognitionController$2.lastIndexOf();
        String errorTag = ServerRecognitionController$2.lastIndexOf(-103,
            errorTagSeed * 2 % errorTagSeed != 0
                ? ServerRecognitionController$2.lastIndexOf(111, "")
                : "");
        int errorLabelSeed = ServerRecognitionController$2.lastIndexOf();
        String errorLabel = ServerRecognitionController$2.lastIndexOf(3355,
            errorLabelSeed * 2 % errorLabelSeed == 0 ? ""
                : HeadersReader$1.replace("", 105));
        int errorMessageSeed = ServerRecognitionController$2.lastIndexOf();
        DcmLog.error(errorTag, errorLabel,
            ServerRecognitionController$2.lastIndexOf(-108,
                errorMessageSeed * 5 % errorMessageSeed != 0
                    ? ServerRecognitionController$2.lastIndexOf(65, "") : ""));
      }
    }
    int exitTagSeed = ServerRecognitionController$2.lastIndexOf();
    String exitTag = ServerRecognitionController$2.lastIndexOf(162,
        exitTagSeed * 3 % exitTagSeed != 0
            ? ServerRecognitionController$2.lastIndexOf(42, "")
            : "");
    int exitMessageSeed = ServerRecognitionController$2.lastIndexOf();
    DcmLog.exit(exitTag,
        ServerRecognitionController$2.lastIndexOf(105,
            exitMessageSeed * 3 % exitMessageSeed != 0
                ? HeadersReader$1.replace("", 87) : ""));
  }

  public static int setFrameRate(RecognizerSebastien recognizerSebastien, int n) {
    try {
      recognizerSebastien.frameRate = n;
      return n;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return 0;
    }

  }

  public static boolean setPendingRestart(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.pendingRestart = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }

  }

  public static boolean setClosing2(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.closing2 = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }

  }

  public static boolean setActive(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.active = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }
  }

  public static boolean setStopRequested(RecognizerSebastien recognizerSebastien, boolean bl) {
    try {
      recognizerSebastien.stopRequested = bl;
      return bl;
    }
    catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
      return false;
    }

  }
    private ScheduledExecutorService processTimeoutScheduler;
    private ScheduledFuture<?> processTimeoutFuture;
    private WorkerThread worker;
    private ScheduledExecutorService checkExecutor;
    private ScheduledFuture checkFuture;
    private volatile boolean timedOut;

    public static boolean setAborted(RecognizerSebastien sebastien, boolean value) {
        try {
            sebastien.aborted = value;
            return value;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
            return false;
        }
    }

    public static boolean setCancelled(RecognizerSebastien sebastien, boolean cancelled) {
        try {
            sebastien.cancelled = cancelled;
            return cancelled;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
            return false;
        }
    }

    public static boolean setTimedOut(RecognizerSebastien sebastien, boolean value) {
        try {
            sebastien.timedOut = value;
            return value;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
            return false;
        }
    }

    /**
     * Starts the process timeout thread unless a timeout is already pending.
     */
    private void startProcessTimeout() {
        synchronized (LOCK) {
            if (processTimeoutFuture == null && processTimeoutScheduler == null) {
                int classSeed = HeadersReader$1.replace();
                String className;
                if (classSeed * 2 % classSeed == 0) {
                    className = "";
                } else {
                    className = ServerRecognitionController$2.lastIndexOf(124, "");
                }
                int classStep;
                if (Integer.parseInt("") != 0) {
                    classStep = 4;
                } else {
                    className = HeadersReader$1.replace(className, 21);
                    classStep = 13;
                }
                int messageSeed = 1;
                int methodSeed;
                if (classStep != 0) {
                    methodSeed = HeadersReader$1.replace();
                } else {
                    methodSeed = 1;
                }
                String methodName;
                if (methodSeed * 2 % methodSeed == 0) {
                    methodName = "";
                } else {
                    methodName = ServerRecognitionController$2.lastIndexOf(54, "");
                }
                int methodStep;
                if (Integer.parseInt("") != 0) {
                    methodStep = 10;
                } else {
                    methodName = HeadersReader$1.replace(methodName, 35);
                    methodStep = 8;
                }
                if (methodStep != 0) {
                    messageSeed = HeadersReader$1.replace();
                }
                String message;
                if (messageSeed * 4 % messageSeed == 0) {
                    message = "";
                } else {
                    message = ServerRecognitionController$2.lastIndexOf(48, "");
                }
                DcmLog.debug(className, methodName, Integer.parseInt("") == 0 ? HeadersReader$1.replace(message, 153) : message);
                new ProcessTimeoutThread().start();
            }
        }
    }

    public static boolean setPaused(RecognizerSebastien sebastien, boolean paused) {
        try {
            sebastien.paused = paused;
            return paused;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
            return false;
        }
    }

    public static void handleEvent(RecognizerSebastien sebastien, int code) {
        try {
            sebastien.handleEvent(code);
        } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
    }

    /**
     * Starts a new worker thread unless one is still running.
     */
    private void startWorker() {
        synchronized (LOCK) {
            Thread current = this.worker;
            int messageStep = 8;
            int methodStep = 14;
            int sharedKey = 4;
            int messageSeed = 1;
            if (current != null && current.isAlive()) {
                int classSeed;
                int classKey;
                int classDivisor;
                if (Integer.parseInt("") != 0) {
                    classSeed = 1;
                    classDivisor = 1;
                    classKey = 1;
                } else {
                    classSeed = ServerRecognitionController$2.lastIndexOf();
                    classKey = 57;
                    classDivisor = classSeed;
                }
                String className = ServerRecognitionController$2.lastIndexOf(classKey,
                        classSeed * 4 % classDivisor != 0
                        ? ServerRecognitionController$2.lastIndexOf(73,
                        "")
                        : "");
                int parsed = Integer.parseInt("");
                int messageKey = 6;
                if (parsed != 0) {
                    sharedKey = 1;
                } else {
                    methodStep = 6;
                }
                int methodSeed;
                if (methodStep != 0) {
                    methodSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    methodSeed = 1;
                }
                String methodName = ServerRecognitionController$2.lastIndexOf(sharedKey,
                        methodSeed * 3 % methodSeed != 0
                        ? ServerRecognitionController$2.lastIndexOf(68, "")
                        : "");
                if (Integer.parseInt("") != 0) {
                    messageStep = 15;
                    messageKey = 1;
                }
                if (messageStep != 0) {
                    messageSeed = ServerRecognitionController$2.lastIndexOf();
                }
                DcmLog.debug(className, methodName,
                        ServerRecognitionController$2.lastIndexOf(messageKey,
                        messageSeed * 5 % messageSeed != 0
                        ? ServerRecognitionController$2.lastIndexOf(25, "")
                        : ""));
            } else {
                int testClassSeed;
                int testClassKey;
                int testClassDivisor;
                if (Integer.parseInt("") != 0) {
                    testClassSeed = 1;
                    testClassDivisor = 1;
                    testClassKey = 1;
                } else {
                    testClassSeed = ServerRecognitionController$2.lastIndexOf();
                    testClassKey = 125;
                    testClassDivisor = testClassSeed;
                }
                String testClass = ServerRecognitionController$2.lastIndexOf(testClassKey,
                        testClassSeed * 5 % testClassDivisor == 0 ? "" : HeadersReader$1.replace("", 91));
                int testMethodKey;
                int testMethodStep;
                if (Integer.parseInt("") != 0) {
                    testMethodStep = 13;
                    testMethodKey = 1;
                } else {
                    testMethodKey = 793;
                    testMethodStep = 5;
                }
                int testMethodSeed;
                if (testMethodStep != 0) {
                    testMethodSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    testMethodSeed = 1;
                }
                String testMethod = ServerRecognitionController$2.lastIndexOf(testMethodKey,
                        testMethodSeed * 4 % testMethodSeed != 0 ? HeadersReader$1.replace("", 1)
                        : "");
                int testMessageKey;
                int testMessageStep;
                if (Integer.parseInt("") != 0) {
                    testMessageStep = 11;
                    testMessageKey = 1;
                } else {
                    testMessageKey = 49;
                    testMessageStep = 3;
                }
                int testMessageSeed;
                if (testMessageStep != 0) {
                    testMessageSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    testMessageSeed = 1;
                }
                String testMessage = ServerRecognitionController$2.lastIndexOf(testMessageKey,
                        testMessageSeed * 2 % testMessageSeed == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(63, ""));
                int dividend;
                int divisor;
                int debugClassStep;
                if (Integer.parseInt("") != 0) {
                    dividend = 256;
                    divisor = 256;
                    debugClassStep = 14;
                } else {
                    DcmLog.unitTest(testClass, testMethod, testMessage);
                    dividend = 632;
                    divisor = 129;
                    debugClassStep = 5;
                }
                int debugClassKey;
                int debugClassSeed;
                if (debugClassStep != 0) {
                    debugClassKey = dividend / divisor;
                    debugClassSeed = ServerRecognitionController$2.lastIndexOf();
                } else {
                    debugClassKey = 1;
                    debugClassSeed = 1;
                }
                String debugClass = ServerRecognitionController$2.lastIndexOf(debugClassKey,
                        debugClassSeed * 4 % debugClassSeed != 0
                        ? ServerRecognitionController$2.lastIndexOf(22, "") : "");
                int debugMethodKey;
                int debugMethodStep;
                if (Integer.parseInt("") != 0) {
                    debugMethodStep = 5;
                    debugMethodKey = 1;
                } else {
                    debugMethodKey = 117;
                    debugMethodStep = 10;
                }
                int debugMethodSeed;
                int debugMethodDivisor;
                int debugMethodFactor;
                if (debugMethodStep != 0) {
                    debugMethodSeed = ServerRecognitionController$2.lastIndexOf();
                    debugMethodFactor = 5;
                    debugMethodDivisor = debugMethodSeed;
                } else {
                    debugMethodSeed = 1;
                    debugMethodDivisor = 1;
                    debugMethodFactor = 1;
                }
                String debugMethod = ServerRecognitionController$2.lastIndexOf(debugMethodKey,
                        debugMethodSeed * debugMethodFactor % debugMethodDivisor == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(34, ""));
                if (Integer.parseInt("") != 0) {
                    sharedKey = 1;
                } else {
                    messageStep = 14;
                }
                if (messageStep != 0) {
                    messageSeed = ServerRecognitionController$2.lastIndexOf();
                }
                String debugMessage = ServerRecognitionController$2.lastIndexOf(sharedKey,
                        messageSeed * 5 % messageSeed == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(3, ""));
                WorkerThread thread;
                RecognizerSebastien sebastien;
                if (Integer.parseInt("") != 0) {
                    sebastien = null;
                    thread = null;
                } else {
                    DcmLog.debug(debugClass, debugMethod, debugMessage);
                    thread = new WorkerThread();
                    sebastien = this;
                }
                sebastien.worker = thread;
                this.worker.start();
            }
        }
    }

    public static Object getLock() {
        return LOCK;
    }

    /**
     * Turns on caching in the SDK metadata.
     */
    private void enableCache() {
        try {
            NluMetaData data = new NluMetaData();
            data.cacheFlag = true;
            SebastienWrapper.putMeta(data);
        } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
    }

    /**
     * Cancels the pending process timeout and shuts its scheduler down.
     */
    private void stopProcessTimeout() {
        int classSeed = HeadersReader$1.replace();
        String className;
        if (classSeed * 4 % classSeed == 0) {
            className = "";
        } else {
            className = ServerRecognitionController$2.lastIndexOf(61, "");
        }
        int classStep;
        if (Integer.parseInt("") != 0) {
            classStep = 10;
        } else {
            className = HeadersReader$1.replace(className, 161);
            classStep = 13;
        }
        int exitMessageSeed = 1;
        int methodSeed;
        if (classStep != 0) {
            methodSeed = HeadersReader$1.replace();
        } else {
            methodSeed = 1;
        }
        String methodName;
        if (methodSeed * 4 % methodSeed == 0) {
            methodName = "";
        } else {
            methodName = ServerRecognitionController$2.lastIndexOf(122, "");
        }
        DcmLog.enter(className, Integer.parseInt("") == 0 ? HeadersReader$1.replace(methodName, 825) : methodName);
        synchronized (LOCK) {
            Future future = processTimeoutFuture;
            if (future != null) {
                future.cancel(true);
                processTimeoutFuture = null;
            }
            ExecutorService service = processTimeoutScheduler;
            if (service != null) {
                service.shutdownNow();
                processTimeoutScheduler = null;
            }
        }
        int exitClassSeed = HeadersReader$1.replace();
        String exitClass;
        if (exitClassSeed * 4 % exitClassSeed == 0) {
            exitClass = "";
        } else {
            exitClass = ServerRecognitionController$2.lastIndexOf(116, "");
        }
        int exitStep;
        if (Integer.parseInt("") != 0) {
            exitStep = 15;
        } else {
            exitClass = HeadersReader$1.replace(exitClass, 1305);
            exitStep = 14;
        }
        if (exitStep != 0) {
            exitMessageSeed = HeadersReader$1.replace();
        }
        DcmLog.exit(exitClass,
                HeadersReader$1.replace(exitMessageSeed * 4 % exitMessageSeed != 0
                ? ServerRecognitionController$2.lastIndexOf(74, "") : "", -11));
    }

    /**
     * Schedules a check 600 ms ahead that flags a timeout if the dispatcher has not finished.
     */
    private void scheduleTimeout() {
        ExecutorService service = checkExecutor;
        if (service == null || service.isShutdown()) {
            checkExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        Future future = checkFuture;
        int errorSeed = 1;
        if (future != null) {
            future.cancel(true);
        }
        Runnable timeoutCheck = new Runnable() {
            @Override
            public void run() {
                try {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    if (RecognizerSebastien.getDispatcher(RecognizerSebastien.this) != null
                            && !AudioRingBuffer.isFinished(RecognizerSebastien.getDispatcher(RecognizerSebastien.this))) {
                        int classSeed;
                        int classDivisor;
                        int classKey;
                        if (Integer.parseInt("") != 0) {
                            classSeed = 1;
                            classDivisor = 1;
                            classKey = 1;
                        } else {
                            classSeed = ServerRecognitionController$2.lastIndexOf();
                            classKey = 67;
                            classDivisor = classSeed;
                        }
                        String className = ServerRecognitionController$2.lastIndexOf(classKey,
                                classSeed * 5 % classDivisor != 0 ? ServerRecognitionController$2.lastIndexOf(21, "")
                                : "");
                        int methodStep;
                        int methodKey;
                        if (Integer.parseInt("") != 0) {
                            methodStep = 7;
                            methodKey = 1;
                        } else {
                            methodKey = 27;
                            methodStep = 11;
                        }
                        int methodSeed;
                        if (methodStep != 0) {
                            methodSeed = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            methodSeed = 1;
                        }
                        String methodName = ServerRecognitionController$2.lastIndexOf(methodKey,
                                methodSeed * 5 % methodSeed == 0 ? ""
                                : HeadersReader$1.replace("", 73));
                        int messageKey = Integer.parseInt("") != 0 ? 1 : -93;
                        int messageSeed = ServerRecognitionController$2.lastIndexOf();
                        DcmLog.debug(className, methodName,
                                ServerRecognitionController$2.lastIndexOf(messageKey,
                                messageSeed * 5 % messageSeed != 0
                                ? ServerRecognitionController$2.lastIndexOf(38,
                                "") : ""));
                        RecognizerSebastien.setTimedOut(RecognizerSebastien.this, true);
                    }
                } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
            }
        };
        int errorStep = 10;
        StringBuilder builder = null;
        int errorFactor = 5;
        try {
            int scheduleStep;
            ScheduledFuture scheduled;
            if (Integer.parseInt("") != 0) {
                scheduleStep = 15;
                scheduled = null;
            } else {
                scheduled = checkExecutor.schedule(timeoutCheck, 600L, TimeUnit.MILLISECONDS);
                scheduleStep = 3;
            }
            int classSeed;
            if (scheduleStep != 0) {
                checkFuture = scheduled;
                classSeed = HeadersReader$1.replace();
            } else {
                classSeed = 1;
            }
            String className;
            if (classSeed * 4 % classSeed != 0) {
                className = ServerRecognitionController$2.lastIndexOf(121, "");
            } else {
                className = "";
            }
            int classStep;
            if (Integer.parseInt("") != 0) {
                classStep = 6;
            } else {
                className = HeadersReader$1.replace(className, 5);
                classStep = 8;
            }
            int methodSeed;
            int methodFactor;
            int methodDivisor;
            if (classStep != 0) {
                methodSeed = HeadersReader$1.replace();
                methodFactor = 5;
                methodDivisor = methodSeed;
            } else {
                methodSeed = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String methodName;
            if (methodSeed * methodFactor % methodDivisor == 0) {
                methodName = "";
            } else {
                methodName = HeadersReader$1.replace("", 24);
            }
            int methodStep;
            if (Integer.parseInt("") != 0) {
                methodStep = 13;
            } else {
                methodName = HeadersReader$1.replace(methodName, 5);
                methodStep = 10;
            }
            int messageSeed;
            if (methodStep != 0) {
                messageSeed = HeadersReader$1.replace();
            } else {
                messageSeed = 1;
            }
            DcmLog.debug(className, methodName,
                    HeadersReader$1.replace(messageSeed * 5 % messageSeed != 0
                    ? ServerRecognitionController$2.lastIndexOf(44, "")
                    : "", 3));
        } catch (RejectedExecutionException e) {
            int classSeed = HeadersReader$1.replace();
            String className;
            if (classSeed * 3 % classSeed == 0) {
                className = "";
            } else {
                className = ServerRecognitionController$2.lastIndexOf(11, "");
            }
            int classStep;
            if (Integer.parseInt("") != 0) {
                classStep = 14;
            } else {
                className = HeadersReader$1.replace(className, 32);
                classStep = 12;
            }
            int methodSeed;
            if (classStep != 0) {
                methodSeed = HeadersReader$1.replace();
            } else {
                methodSeed = 1;
            }
            String methodName;
            if (methodSeed * 2 % methodSeed != 0) {
                methodName = ServerRecognitionController$2.lastIndexOf(101,
                        "");
            } else {
                methodName = "";
            }
            String number;
            if (Integer.parseInt("") != 0) {
                number = "";
            } else {
                methodName = HeadersReader$1.replace(methodName, 96);
                number = "";
                errorStep = 6;
            }
            if (errorStep != 0) {
                builder = new StringBuilder();
                number = "";
            }
            int errorDivisor;
            if (Integer.parseInt(number) != 0) {
                errorDivisor = 1;
                errorFactor = 1;
            } else {
                errorSeed = HeadersReader$1.replace();
                errorDivisor = errorSeed;
            }
            String prefix;
            if (errorSeed * errorFactor % errorDivisor != 0) {
                prefix = ServerRecognitionController$2.lastIndexOf(62,
                        "");
            } else {
                prefix = "";
            }
            DcmLog.error(className, methodName,
                    builder.append(Integer.parseInt("") == 0 ? HeadersReader$1.replace(prefix, 17) : prefix)
                    .append(e.getMessage()).toString());
        }
    }

    // Schedules a one-shot task that reports a speech detection timeout after 5 seconds.
    private void restartTimeoutTimer() {
        String fallbackKey = "";
        String errorKey = "";
        ExecutorService service = progressExecutor;
        if (service == null || service.isShutdown()) {
            progressExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        Future future = noVoiceTimerTask;
        int errorBase = 1;
        if (future != null) {
            future.cancel(true);
        }

        Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                try {
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    int parseResult = Integer.parseInt("");
                    int messageBase = 1;
                    int layerBase;
                    int layerDivisor;
                    int layerKey;
                    if (parseResult != 0) {
                        layerBase = 1;
                        layerDivisor = 1;
                        layerKey = 1;
                    } else {
                        layerBase = ServerRecognitionController$2.lastIndexOf();
                        layerKey = 29;
                        layerDivisor = layerBase;
                    }
                    String layer = ServerRecognitionController$2.lastIndexOf(layerKey,
                            layerBase * 4 % layerDivisor != 0 ? ServerRecognitionController$2.lastIndexOf(18, "")
                            : "");
                    int classParseResult = Integer.parseInt("");
                    int messageStep = 15;
                    int classStep;
                    int classKey;
                    if (classParseResult != 0) {
                        classStep = 11;
                        classKey = 1;
                    } else {
                        classKey = 81;
                        classStep = 15;
                    }
                    int classBase;
                    if (classStep != 0) {
                        classBase = ServerRecognitionController$2.lastIndexOf();
                    } else {
                        classBase = 1;
                    }
                    String className = ServerRecognitionController$2.lastIndexOf(classKey,
                            classBase * 3 % classBase != 0 ? HeadersReader$1.replace("", 15)
                            : "");
                    int messageKey;
                    if (Integer.parseInt("") != 0) {
                        messageStep = 6;
                        messageKey = 1;
                    } else {
                        messageKey = 32;
                    }
                    if (messageStep != 0) {
                        messageBase = ServerRecognitionController$2.lastIndexOf();
                    }
                    String message = ServerRecognitionController$2.lastIndexOf(messageKey,
                            messageBase * 3 % messageBase == 0 ? ""
                            : HeadersReader$1.replace("",
                            41));
                    RecognizerSebastien sebastien;
                    if (Integer.parseInt("") != 0) {
                        sebastien = null;
                    } else {
                        DcmLog.debug(layer, className, message);
                        sebastien = RecognizerSebastien.this;
                    }
                    RecognizerSebastien.getEventListener(sebastien).stopModeController(EventType.NOTIFY_TIMEOUT_DETECT_SPEECH);
                } catch (RecognizerSebastien$ArrayOutOfBoundsException e) { }
            }
        };
        int errorLayerKey = 7;
        StringBuilder builder = null;
        int errorFactor = 2;
        try {
            int scheduleStep;
            String key;
            ScheduledFuture scheduled;
            if (Integer.parseInt("") != 0) {
                scheduleStep = 5;
                key = "";
                scheduled = null;
            } else {
                scheduled = progressExecutor.schedule(timeoutTask, 5000L, TimeUnit.MILLISECONDS);
                key = "";
                scheduleStep = 7;
            }
            if (scheduleStep != 0) {
                noVoiceTimerTask = scheduled;
                key = "";
            }
            int layerKey;
            int layerBase;
            if (Integer.parseInt(key) != 0) {
                layerKey = 1;
                layerBase = 1;
            } else {
                layerKey = 919 / 152;
                layerBase = ServerRecognitionController$2.lastIndexOf();
            }
            int messageKey = 3;
            String layer = ServerRecognitionController$2.lastIndexOf(layerKey,
                    layerBase * 3 % layerBase != 0 ? HeadersReader$1.replace("", 89)
                    : "");
            int classKey = Integer.parseInt("") != 0 ? 1 : 6;
            int classBase = ServerRecognitionController$2.lastIndexOf();
            String className = ServerRecognitionController$2.lastIndexOf(classKey,
                    classBase * 3 % classBase == 0 ? ""
                    : HeadersReader$1.replace("", 23));
            int messageStep;
            if (Integer.parseInt("") != 0) {
                messageStep = 10;
                messageKey = 1;
            } else {
                messageStep = 2;
            }
            int messageBase;
            if (messageStep != 0) {
                messageBase = ServerRecognitionController$2.lastIndexOf();
            } else {
                messageBase = 1;
            }
            DcmLog.debug(layer, className,
                    ServerRecognitionController$2.lastIndexOf(messageKey,
                    messageBase * 2 % messageBase == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(38, "")));
        } catch (RejectedExecutionException e) {
            int layerBase;
            if (Integer.parseInt("") != 0) {
                errorLayerKey = 1;
                layerBase = 1;
            } else {
                layerBase = ServerRecognitionController$2.lastIndexOf();
            }
            String layer = ServerRecognitionController$2.lastIndexOf(errorLayerKey,
                    layerBase * 2 % layerBase == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(64, ""));
            int classStep;
            int classKey;
            if (Integer.parseInt("") != 0) {
                classStep = 14;
                classKey = 1;
            } else {
                classKey = 72;
                classStep = 8;
            }
            int classBase;
            if (classStep != 0) {
                classBase = ServerRecognitionController$2.lastIndexOf();
            } else {
                classBase = 1;
            }
            int prefixStep = 4;
            String className = ServerRecognitionController$2.lastIndexOf(classKey,
                    classBase * 4 % classBase != 0
                    ? HeadersReader$1.replace("",
                    91) : "");
            if (Integer.parseInt("") != 0) {
                fallbackKey = "";
            } else {
                builder = new StringBuilder();
                prefixStep = 11;
            }
            int prefixKey;
            if (prefixStep != 0) {
                prefixKey = -8;
            } else {
                errorKey = fallbackKey;
                prefixKey = 1;
            }
            int prefixDivisor;
            if (Integer.parseInt(errorKey) != 0) {
                prefixDivisor = 1;
                errorFactor = 1;
            } else {
                errorBase = ServerRecognitionController$2.lastIndexOf();
                prefixDivisor = errorBase;
            }
            DcmLog.error(layer, className,
                    builder.append(ServerRecognitionController$2.lastIndexOf(prefixKey,
                    errorBase * errorFactor % prefixDivisor == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(118, "")))
                    .append(e.getMessage()).toString());
        }
    }

    public static byte[] accessToByteArray(RecognizerSebastien sebastien, short[] samples) {
        try {
            return sebastien.shortsToBytes(samples);
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    private void submitTask(final int task) {
        try {
            String parseKey = "";
            ExecutorService current = executor;
            if (current == null || current.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }
            ExecutorService target = executor;
            int parseResult = Integer.parseInt("");
            String fallbackKey = "";
            StringBuilder builder = null;
            int submitStep;
            String key;
            RecognitionTask recognitionTask;
            if (parseResult != 0) {
                submitStep = 12;
                key = "";
                recognitionTask = null;
            } else {
                recognitionTask = new RecognitionTask(task);
                key = "";
                submitStep = 7;
            }
            if (submitStep != 0) {
                target.submit(recognitionTask);
                key = "";
            }
            int keyResult = Integer.parseInt(key);
            int builderStep = 13;
            int prefixBase = 1;
            int layerBase;
            int layerKey;
            if (keyResult != 0) {
                layerBase = 1;
                layerKey = 1;
            } else {
                layerBase = ServerRecognitionController$2.lastIndexOf();
                layerKey = 13;
            }
            String layer = ServerRecognitionController$2.lastIndexOf(layerKey,
                    layerBase * 2 % layerBase != 0
                    ? ServerRecognitionController$2.lastIndexOf(91,
                    "")
                    : "");
            int classKey;
            int classStep;
            if (Integer.parseInt("") != 0) {
                classKey = 1;
                classStep = 5;
            } else {
                classStep = 9;
                classKey = 3;
            }
            int classBase;
            if (classStep != 0) {
                classBase = ServerRecognitionController$2.lastIndexOf();
            } else {
                classBase = 1;
            }
            String className = ServerRecognitionController$2.lastIndexOf(classKey,
                    classBase * 5 % classBase != 0 ? HeadersReader$1.replace("", 15)
                    : "");
            if (Integer.parseInt("") != 0) {
                fallbackKey = "";
            } else {
                builder = new StringBuilder();
                builderStep = 3;
            }
            int prefixFactor;
            int prefixDivisor;
            if (Integer.parseInt(builderStep == 0 ? fallbackKey : parseKey) != 0) {
                prefixFactor = 1;
                prefixDivisor = 1;
            } else {
                prefixBase = ServerRecognitionController$2.lastIndexOf();
                prefixFactor = 2;
                prefixDivisor = prefixBase;
            }
            DcmLog.debug(layer, className,
                    builder.append(ServerRecognitionController$2.lastIndexOf(1961,
                    prefixBase * prefixFactor % prefixDivisor != 0 ? ServerRecognitionController$2.lastIndexOf(55, "")
                    : "")).append(task).toString());
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) { }
    }

    public void sendMeta(NluMetaData nluMetaData) throws IllegalOperationException {
        if (SebastienWrapper.getInternalState() != 2) {
            throw new IllegalOperationException();
        }

        try {
            SebastienWrapper.putMeta(nluMetaData);
        } catch (Exception e) {
            int layerBase = HeadersReader$1.replace();
            String layer;
            if (layerBase * 2 % layerBase == 0) {
                layer = "";
            } else {
                layer = ServerRecognitionController$2.lastIndexOf(82, "");
            }
            int layerStep;
            if (Integer.parseInt("") != 0) {
                layerStep = 10;
            } else {
                layer = HeadersReader$1.replace(layer, 265);
                layerStep = 4;
            }
            int messageBase = 1;
            int classBase;
            int classFactor;
            int classDivisor;
            if (layerStep != 0) {
                classBase = HeadersReader$1.replace();
                classFactor = 5;
                classDivisor = classBase;
            } else {
                classBase = 1;
                classDivisor = 1;
                classFactor = 1;
            }
            String className;
            if (classBase * classFactor % classDivisor == 0) {
                className = "";
            } else {
                className = ServerRecognitionController$2.lastIndexOf(93, "");
            }
            int classStep;
            if (Integer.parseInt("") != 0) {
                classStep = 9;
            } else {
                className = HeadersReader$1.replace(className, 6);
                classStep = 13;
            }
            if (classStep != 0) {
                messageBase = HeadersReader$1.replace();
            }
            DcmLog.error(layer, className,
                    HeadersReader$1.replace(messageBase * 3 % messageBase == 0 ? ""
                    : HeadersReader$1.replace("", 43), 40));
        }
    }

    public static RecognizerResultListener setResultListener(RecognizerSebastien sebastien, RecognizerResultListener listener) {
        try {
            sebastien.resultListener = listener;
            return listener;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static ScheduledExecutorService setScheduler2(RecognizerSebastien sebastien, ScheduledExecutorService scheduler) {
        try {
            sebastien.scheduler2 = scheduler;
            return scheduler;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static ScheduledFuture setTimeoutFuture(RecognizerSebastien sebastien, ScheduledFuture future) {
        try {
            sebastien.timeoutFuture = future;
            return future;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public static void accessApplyLevel(RecognizerSebastien sebastien, float level) throws ResourceAbnormalityException {
        try {
            sebastien.saveMicGainParam(level);
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) { }
    }

    public static AudioRingBuffer setDispatcher(RecognizerSebastien sebastien, AudioRingBuffer dispatcher) {
        try {
            sebastien.dispatcher = dispatcher;
            return dispatcher;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }


    private void saveMicGainParam(float micGain) throws ResourceAbnormalityException {
        // Log tag and function name for the entry log
        int enterKey = HeadersReader$1.replace();
        int enterCheck = enterKey * 2 % enterKey;
        String pathTag = "";
        int sameStage = 6;
        String enterTag;
        if (enterCheck != 0) {
            enterTag = HeadersReader$1.replace("", 6);
        } else {
            enterTag = "";
        }
        int enterFlag = Integer.parseInt("");
        int sameFactor = 4;
        int enterStage;
        if (enterFlag != 0) {
            enterStage = 14;
        } else {
            enterTag = HeadersReader$1.replace(enterTag, 4);
            enterStage = 8;
        }
        int enterFuncKey;
        int enterFuncDivisor;
        if (enterStage != 0) {
            enterFuncKey = HeadersReader$1.replace();
            enterFuncDivisor = enterFuncKey;
        } else {
            enterFuncKey = 1;
            enterFuncDivisor = 1;
        }
        String enterFunc;
        if (enterFuncKey * 4 % enterFuncDivisor != 0) {
            enterFunc = ServerRecognitionController$2.lastIndexOf(17, "");
        } else {
            enterFunc = "";
        }
        int enterFuncFlag = Integer.parseInt("");
        String pathBuilderFlagText = "";
        String readFlagText;
        int readStage;
        if (enterFuncFlag != 0) {
            readFlagText = "";
            readStage = 9;
        } else {
            enterFunc = HeadersReader$1.replace(enterFunc, -12);
            readFlagText = "";
            readStage = 5;
        }
        GainFileManager gainFileManager;
        if (readStage != 0) {
            DcmLog.enter(enterTag, enterFunc);
            gainFileManager = new GainFileManager(context);
            readFlagText = "";
        } else {
            gainFileManager = null;
        }
        // Read file
        int readFlag = Integer.parseInt(readFlagText);
        int errorStage = 15;
        int mapStage;
        if (readFlag != 0) {
            mapStage = 15;
            gainFileManager = null;
        } else {
            gainFileManager.readFile(context);
            mapStage = 10;
        }
        LinkedHashMap<String, Object> oldMicGainParamsMap;
        if (mapStage != 0) {
            oldMicGainParamsMap = gainFileManager.getMicGainParamsMap();
        } else {
            oldMicGainParamsMap = null;
        }
        Float oldMicGainParam = gainFileManager.getMicGainParam();
        String emptyText = "";
        int pathStage = 12;
        boolean isSame = false;
        if (oldMicGainParam != null && oldMicGainParam == micGain) {
            isSame = true;
        }
        if (isSame) {
            int tagKey = HeadersReader$1.replace();
            String sameTag;
            if (tagKey * 3 % tagKey == 0) {
                sameTag = "";
            } else {
                sameTag = HeadersReader$1.replace("", 114);
            }
            if (Integer.parseInt("") == 0) {
                sameTag = HeadersReader$1.replace(sameTag, 10);
            }
            int funcKey = HeadersReader$1.replace();
            String sameFunc;
            if (funcKey * 5 % funcKey == 0) {
                sameFunc = "";
            } else {
                sameFunc = ServerRecognitionController$2.lastIndexOf(120, "");
            }
            if (Integer.parseInt("") == 0) {
                sameFunc = HeadersReader$1.replace(sameFunc, 155);
                pathStage = 2;
            }
            int messageKey;
            int messageDivisor;
            if (pathStage != 0) {
                messageKey = HeadersReader$1.replace();
                messageDivisor = messageKey;
            } else {
                messageKey = 1;
                messageDivisor = 1;
                sameFactor = 1;
            }
            String sameMessage;
            if (messageKey * sameFactor % messageDivisor == 0) {
                sameMessage = "";
            } else {
                sameMessage = HeadersReader$1.replace("", 35);
            }
            if (Integer.parseInt("") == 0) {
                sameMessage = HeadersReader$1.replace(sameMessage, 5);
                sameStage = 9;
            }
            int exitKey;
            int exitDivisor;
            if (sameStage != 0) {
                DcmLog.debug(sameTag, sameFunc, sameMessage);
                exitKey = HeadersReader$1.replace();
                exitDivisor = exitKey;
            } else {
                exitKey = 1;
                exitDivisor = 1;
            }
            String exitTag;
            if (exitKey * 2 % exitDivisor != 0) {
                exitTag = ServerRecognitionController$2.lastIndexOf(28, "");
            } else {
                exitTag = "";
            }
            int exitStage;
            if (Integer.parseInt("") != 0) {
                exitStage = 8;
            } else {
                exitTag = HeadersReader$1.replace(exitTag, 88);
                exitStage = 9;
            }
            int exitFuncKey;
            int exitFuncDivisor;
            if (exitStage != 0) {
                exitFuncKey = HeadersReader$1.replace();
                exitFuncDivisor = exitFuncKey;
            } else {
                exitFuncKey = 1;
                exitFuncDivisor = 1;
            }
            DcmLog.exit(exitTag,
                    HeadersReader$1.replace(exitFuncKey * 5 % exitFuncDivisor != 0
                    ? HeadersReader$1.replace("", 86) : emptyText, 5));
            return;
        }
        LinkedHashMap<String, Object> newMicGainParamsMap = new LinkedHashMap<String, Object>();
        int keySeed = HeadersReader$1.replace();
        newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 5 % keySeed != 0
                ? ServerRecognitionController$2.lastIndexOf(19, "") : "", 55), null);
        keySeed = HeadersReader$1.replace();
        newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                ? HeadersReader$1.replace("", 80) : "", 3), micGain);
        String keyText = "";
        if(oldMicGainParamsMap != null){
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                    ? HeadersReader$1.replace("", 18) : keyText, 3),
                    MicGainAnalyze.getMicGainLevel(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 2 % keySeed == 0 ? ""
                    : HeadersReader$1.replace("", 72), 31),
                    MicGainAnalyze.getMicGainRelease(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(14, ""), -25),
                    MicGainAnalyze.getMicGainOfftime(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 2 % keySeed != 0
                    ? HeadersReader$1.replace("", 14) : "", 199),
                    MicGainAnalyze.getMicGainRewind(oldMicGainParamsMap));
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                    ? ServerRecognitionController$2.lastIndexOf(116, "") : "", 50),
                    MicGainAnalyze.getMicGainTarget(oldMicGainParamsMap));
        } else {
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 5 % keySeed != 0
                    ? ServerRecognitionController$2.lastIndexOf(58, "") : keyText, 3), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed == 0 ? ""
                    : HeadersReader$1.replace("", 30), 4), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(99, ""), 20), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 5 % keySeed != 0
                    ? HeadersReader$1.replace("", 12) : "", 3), null);
            keySeed = HeadersReader$1.replace();
            newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                    ? HeadersReader$1.replace("", 22) : "", 5), null);
        }
        keySeed = HeadersReader$1.replace();
        newMicGainParamsMap.put(HeadersReader$1.replace(keySeed * 4 % keySeed != 0
                ? ServerRecognitionController$2.lastIndexOf(60, "") : "", 4), null);

        // Separator between key and value, and the end of each line
        String bufferFlagText;
        int separatorStage;
        String separator;
        if (Integer.parseInt("") != 0) {
            bufferFlagText = "";
            separatorStage = 4;
            separator = null;
        } else {
            separator = "";
            separatorStage = 3;
            bufferFlagText = "";
        }
        String lineEnd;
        if (separatorStage != 0) {
            lineEnd = "";
            bufferFlagText = "";
        } else {
            lineEnd = separator;
            separator = null;
        }
        StringBuffer dataBuff;
        if (Integer.parseInt(bufferFlagText) != 0) {
            lineEnd = null;
            dataBuff = null;
        } else {
            dataBuff = new StringBuffer();
        }

        for (Map.Entry<String, Object> entry : newMicGainParamsMap.entrySet()) {
            if (entry.getValue() == null) {
                dataBuff.append(entry.getKey());
            } else {
                dataBuff.append(entry.getKey());
                dataBuff.append(separator);
                dataBuff.append(entry.getValue());
            }
            dataBuff.append(lineEnd);
        }

        // Log the data to be written
        int bufferTagKey = HeadersReader$1.replace();
        String bufferTag;
        if (bufferTagKey * 2 % bufferTagKey == 0) {
            bufferTag = "";
        } else {
            bufferTag = HeadersReader$1.replace("", 104);
        }
        int bufferTagStage;
        if (Integer.parseInt("") != 0) {
            bufferTagStage = 10;
        } else {
            bufferTag = HeadersReader$1.replace(bufferTag, 64);
            bufferTagStage = 5;
        }
        int bufferFuncKey;
        int bufferFuncDivisor;
        int bufferFuncFactor;
        if (bufferTagStage != 0) {
            bufferFuncKey = HeadersReader$1.replace();
            bufferFuncDivisor = bufferFuncKey;
            bufferFuncFactor = 3;
        } else {
            bufferFuncKey = 1;
            bufferFuncDivisor = 1;
            bufferFuncFactor = 1;
        }
        String bufferFunc;
        if (bufferFuncKey * bufferFuncFactor % bufferFuncDivisor == 0) {
            bufferFunc = "";
        } else {
            bufferFunc = ServerRecognitionController$2.lastIndexOf(82, "");
        }
        String builderFlagText;
        int builderStage;
        if (Integer.parseInt("") != 0) {
            builderFlagText = "";
            builderStage = 12;
        } else {
            bufferFunc = HeadersReader$1.replace(bufferFunc, 3);
            builderFlagText = "";
            builderStage = 11;
        }
        StringBuilder messageBuilder;
        if (builderStage != 0) {
            messageBuilder = new StringBuilder();
            builderFlagText = "";
        } else {
            messageBuilder = null;
        }
        int messageKey;
        int messageDivisor;
        int messageFactor;
        if (Integer.parseInt(builderFlagText) != 0) {
            messageKey = 1;
            messageDivisor = 1;
            messageFactor = 1;
        } else {
            messageKey = HeadersReader$1.replace();
            messageFactor = 2;
            messageDivisor = messageKey;
        }
        String messageText;
        if (messageKey * messageFactor % messageDivisor != 0) {
            messageText = ServerRecognitionController$2.lastIndexOf(11, "");
        } else {
            messageText = "";
        }
        String flagText;
        int messageStage;
        if (Integer.parseInt("") != 0) {
            flagText = "";
            messageStage = 4;
        } else {
            messageText = HeadersReader$1.replace(messageText, 109);
            flagText = "";
            messageStage = 2;
        }
        int pathCheck = 0;
        int logStep;
        if (messageStage != 0) {
            messageBuilder.append(messageText);
            messageText = dataBuff.toString();
            flagText = "";
            logStep = 0;
        } else {
            logStep = messageStage + 15;
        }
        if (Integer.parseInt(flagText) != 0) {
            logStep += 7;
        } else {
            DcmLog.debug(bufferTag, bufferFunc, messageBuilder.append(messageText).toString());
            logStep += 12;
            flagText = "";
        }

        // Build the file path from the files directory and the session id
        StringBuilder pathBuilder;
        int pathStep;
        if (logStep != 0) {
            pathBuilder = new StringBuilder();
            flagText = "";
            pathStep = 0;
        } else {
            pathStep = logStep + 15;
            pathBuilder = null;
        }
        int dirStep;
        File filesDir;
        if (Integer.parseInt(flagText) != 0) {
            dirStep = pathStep + 5;
            filesDir = null;
        } else {
            filesDir = context.getFilesDir();
            dirStep = pathStep + 5;
            flagText = "";
        }
        RecognizerSebastien owner;
        if (dirStep != 0) {
            pathBuilder.append(filesDir.getPath());
            owner = this;
            flagText = "";
        } else {
            pathCheck = dirStep + 10;
            owner = null;
        }
        int errorLogStage;
        String fileName;
        if (Integer.parseInt(flagText) != 0) {
            errorLogStage = 8;
            pathCheck += 8;
            fileName = null;
        } else {
            errorLogStage = 8;
            fileName = pathBuilder.append(owner.sessionId).toString();
            pathCheck += 3;
        }

        // Log the file path
        int pathTagKey;
        int pathTagDivisor;
        if (pathCheck != 0) {
            pathTagKey = HeadersReader$1.replace();
            pathTagDivisor = pathTagKey;
        } else {
            fileName = null;
            pathTagKey = 1;
            pathTagDivisor = 1;
        }
        if (pathTagKey * 3 % pathTagDivisor != 0) {
            pathTag = HeadersReader$1.replace("", 33);
        }
        int pathTagStage;
        if (Integer.parseInt("") != 0) {
            pathTagStage = 10;
        } else {
            pathTag = HeadersReader$1.replace(pathTag, 4);
            pathTagStage = 6;
        }
        int pathFuncKey;
        int pathFuncDivisor;
        if (pathTagStage != 0) {
            pathFuncKey = HeadersReader$1.replace();
            pathFuncDivisor = pathFuncKey;
        } else {
            pathFuncKey = 1;
            pathFuncDivisor = 1;
        }
        String pathFunc;
        if (pathFuncKey * 4 % pathFuncDivisor != 0) {
            pathFunc = HeadersReader$1.replace("", 101);
        } else {
            pathFunc = "";
        }
        if (Integer.parseInt("") != 0) {
            pathBuilderFlagText = "";
            pathStage = 15;
        } else {
            pathFunc = HeadersReader$1.replace(pathFunc, 88);
        }
        StringBuilder pathMessageBuilder;
        if (pathStage != 0) {
            pathMessageBuilder = new StringBuilder();
            pathBuilderFlagText = "";
        } else {
            pathMessageBuilder = null;
        }
        int prefixKey;
        int prefixDivisor;
        int prefixFactor;
        if (Integer.parseInt(pathBuilderFlagText) != 0) {
            prefixKey = 1;
            prefixDivisor = 1;
            prefixFactor = 1;
        } else {
            prefixKey = HeadersReader$1.replace();
            prefixDivisor = prefixKey;
            prefixFactor = 5;
        }
        String pathMessagePrefix;
        if (prefixKey * prefixFactor % prefixDivisor == 0) {
            pathMessagePrefix = "";
        } else {
            pathMessagePrefix = HeadersReader$1.replace("", 49);
        }
        DcmLog.debug(pathTag, pathFunc,
                pathMessageBuilder.append(Integer.parseInt("") == 0
                ? HeadersReader$1.replace(pathMessagePrefix, 3) : pathMessagePrefix)
                .append(fileName).toString());
        try {
            FileWriter fileWriter = new FileWriter(new File(fileName));
            try {
                fileWriter.write(dataBuff.toString());
            } finally {
                fileWriter.close();
            }
        } catch (IOException e) {
            int errorTagKey = HeadersReader$1.replace();
            String errorTag;
            if (errorTagKey * 3 % errorTagKey != 0) {
                errorTag = ServerRecognitionController$2.lastIndexOf(53, "");
            } else {
                errorTag = "";
            }
            if (Integer.parseInt("") != 0) {
                errorStage = 10;
            } else {
                errorTag = HeadersReader$1.replace(errorTag, 121);
            }
            int errorFuncKey;
            int errorFuncDivisor;
            if (errorStage != 0) {
                errorFuncKey = HeadersReader$1.replace();
                errorFuncDivisor = errorFuncKey;
            } else {
                errorFuncKey = 1;
                errorFuncDivisor = 1;
            }
            String errorFunc;
            if (errorFuncKey * 4 % errorFuncDivisor != 0) {
                errorFunc = ServerRecognitionController$2.lastIndexOf(46, "");
            } else {
                errorFunc = "";
            }
            int errorFuncStage;
            if (Integer.parseInt("") != 0) {
                errorFuncStage = 14;
            } else {
                errorFunc = HeadersReader$1.replace(errorFunc, 319);
                errorFuncStage = 2;
            }
            int errorMessageKey;
            int errorMessageDivisor;
            if (errorFuncStage != 0) {
                errorMessageKey = HeadersReader$1.replace();
                errorMessageDivisor = errorMessageKey;
            } else {
                errorMessageKey = 1;
                errorMessageDivisor = 1;
            }
            String errorMessage;
            if (errorMessageKey * 4 % errorMessageDivisor != 0) {
                errorMessage = ServerRecognitionController$2.lastIndexOf(14, "");
            } else {
                errorMessage = "";
            }
            if (Integer.parseInt("") != 0) {
                errorLogStage = 4;
            } else {
                errorMessage = HeadersReader$1.replace(errorMessage, 6);
            }
            int errorExitKey;
            if (errorLogStage != 0) {
                DcmLog.error(errorTag, errorFunc, errorMessage, e);
                errorExitKey = HeadersReader$1.replace();
            } else {
                errorExitKey = 1;
            }
            String errorExitTag;
            if (errorExitKey * 2 % errorExitKey == 0) {
                errorExitTag = "";
            } else {
                errorExitTag = HeadersReader$1.replace("", 46);
            }
            int errorExitStage;
            if (Integer.parseInt("") != 0) {
                errorExitStage = 9;
            } else {
                errorExitTag = HeadersReader$1.replace(errorExitTag, 385);
                errorExitStage = 2;
            }
            int errorExitFuncKey;
            int errorExitFuncDivisor;
            if (errorExitStage != 0) {
                errorExitFuncKey = HeadersReader$1.replace();
                errorExitFuncDivisor = errorExitFuncKey;
            } else {
                sameFactor = 1;
                errorExitFuncKey = 1;
                errorExitFuncDivisor = 1;
            }
            String errorExitFunc = errorExitFuncKey * sameFactor % errorExitFuncDivisor != 0
                    ? ServerRecognitionController$2.lastIndexOf(57, "") : emptyText;
            DcmLog.exit(errorExitTag, Integer.parseInt("") == 0
                    ? HeadersReader$1.replace(errorExitFunc, 5) : errorExitFunc);
            throw new ResourceAbnormalityException(e);
        }
        int exitTagKey = HeadersReader$1.replace();
        String exitTag;
        if (exitTagKey * 2 % exitTagKey == 0) {
            exitTag = "";
        } else {
            exitTag = HeadersReader$1.replace("", 44);
        }
        int exitTagStage;
        if (Integer.parseInt("") != 0) {
            exitTagStage = 8;
        } else {
            exitTag = HeadersReader$1.replace(exitTag, 5);
            exitTagStage = 14;
        }
        int exitFuncKey;
        int exitFuncDivisor;
        if (exitTagStage != 0) {
            exitFuncKey = HeadersReader$1.replace();
            exitFuncDivisor = exitFuncKey;
        } else {
            exitFuncKey = 1;
            exitFuncDivisor = 1;
        }
        DcmLog.exit(exitTag,
                HeadersReader$1.replace(exitFuncKey * 4 % exitFuncDivisor == 0 ? ""
                : HeadersReader$1.replace("", 68), 75));
    }

    /**
     * Convert the specified short array to a byte array.
     *
     * @param src one array to convert
     * @return the byte expression of the array specified as an argument
     */
    private byte[] shortsToBytes(short[] src) {
        try {
            byte[] dst = new byte[src.length * 2];
            for (int i = 0; i < src.length; i++) {
                dst[2 * i] = (byte) src[i];
                dst[2 * i + 1] = (byte) (src[i] >> 8);
            }
            return dst;
        } catch (ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public class AudioRingBuffer {
        private short[] samples;
        private int readPos;
        private int writePos;
        private int frameSize;
        private int available;
        private int filledBlocks;
        private boolean finished;
        private final String label;

        public AudioRingBuffer(int n, int frameSize) {
            int key = ServerRecognitionController$2.lastIndexOf();
            label = ServerRecognitionController$2.lastIndexOf(116,
                    key * 4 % key != 0 ? HeadersReader$1.replace("", 34) : "");
            samples = new short[n * frameSize];
            readPos = 0;
            writePos = 0;
            this.frameSize = frameSize;
            available = 0;
            filledBlocks = 0;
            finished = false;
        }

        public int getAvailable() {
            return available;
        }

        public int getFrameSize() {
            return frameSize;
        }

        public void setFinished(boolean finished) {
            try {
                this.finished = finished;
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
        }

        public static boolean isFinished(AudioRingBuffer buffer) {
            return buffer.finished;
        }

        /**
         * 音声データを書き込みRingBuffノ残りサイズを更新
         * @param size 書き込むデータ量
         * @param buffer 書き込むデータ
         */
        public int write(int size, short[] buffer) {
            try {
                if (size * frameSize > buffer.length) {
                    int key = ServerRecognitionController$2.lastIndexOf();
                    String tag = ServerRecognitionController$2.lastIndexOf(1197,
                            key * 3 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(52, ""));
                    key = ServerRecognitionController$2.lastIndexOf();
                    String message = ServerRecognitionController$2.lastIndexOf(20,
                            key * 5 % key != 0 ? HeadersReader$1.replace("", 119) : "");
                    key = ServerRecognitionController$2.lastIndexOf();
                    String detail = ServerRecognitionController$2.lastIndexOf(6,
                            key * 2 % key == 0 ? "" : HeadersReader$1.replace("", 72));
                    DcmLog.unitTest(tag, message, detail);
                    size = buffer.length / frameSize;
                }

                int filled = 0;
                for (int i = 0; i < size; i++) {
                    int key = ServerRecognitionController$2.lastIndexOf();
                    String tag = ServerRecognitionController$2.lastIndexOf(14,
                            key * 3 % key != 0 ? ServerRecognitionController$2.lastIndexOf(82, "") : "");
                    key = ServerRecognitionController$2.lastIndexOf();
                    String message = ServerRecognitionController$2.lastIndexOf(1551,
                            key * 3 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(18, ""));
                    key = ServerRecognitionController$2.lastIndexOf();
                    String detail = ServerRecognitionController$2.lastIndexOf(28,
                            key * 5 % key == 0 ? "" : HeadersReader$1.replace("", 102));
                    DcmLog.unitTest(tag, message, detail);
                    System.arraycopy(buffer, i * frameSize, samples, writePos, frameSize);

                    writePos = (writePos + frameSize) % samples.length;
                    filledBlocks++;
                    // buffer overflowed: the oldest block is dropped
                    if (filledBlocks > samples.length / frameSize) {
                        key = ServerRecognitionController$2.lastIndexOf();
                        String fullTag = ServerRecognitionController$2.lastIndexOf(3,
                                key * 2 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(76, ""));
                        key = ServerRecognitionController$2.lastIndexOf();
                        String fullMessage = ServerRecognitionController$2.lastIndexOf(3,
                                key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(108, "") : "");
                        key = ServerRecognitionController$2.lastIndexOf();
                        String fullDetail = ServerRecognitionController$2.lastIndexOf(1645,
                                key * 3 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(72, ""));
                        DcmLog.unitTest(fullTag, fullMessage, fullDetail);

                        readPos = writePos;
                        available++;
                        filledBlocks--;
                    }

                    filled++;
                }
                return filled;
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
                return 0;
            }
        }

        /**
         * Returns the number of frames read, or -1 once the buffer is empty and finished.
         */
        public int read(int size, short[] buffer) {
            try {
                if (size * frameSize > buffer.length) {
                    int key = HeadersReader$1.replace();
                    String tag = HeadersReader$1.replace(
                            key * 5 % key != 0 ? HeadersReader$1.replace("", 19) : "", 1521);
                    key = HeadersReader$1.replace();
                    String message = HeadersReader$1.replace(
                            key * 4 % key == 0 ? "" : ServerRecognitionController$2.lastIndexOf(26, ""), 3);
                    key = HeadersReader$1.replace();
                    String detail = HeadersReader$1.replace(
                            key * 5 % key != 0 ? ServerRecognitionController$2.lastIndexOf(26, "") : "", 1517);
                    DcmLog.unitTest(tag, message, detail);
                    size = buffer.length / frameSize;
                }

                int i = 0;
                while (i < size) {
                    int key = HeadersReader$1.replace();
                    String tag = HeadersReader$1.replace(
                            key * 2 % key != 0 ? HeadersReader$1.replace("", 39) : "", 75);
                    key = HeadersReader$1.replace();
                    String message = HeadersReader$1.replace(
                            key * 5 % key != 0 ? ServerRecognitionController$2.lastIndexOf(32, "") : "", 4);
                    key = HeadersReader$1.replace();
                    String detail = HeadersReader$1.replace(
                            key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(67, "") : "", 1323);
                    DcmLog.unitTest(tag, message, detail);
                    if (filledBlocks != 0) {
                        System.arraycopy(samples, readPos, buffer, i * frameSize, frameSize);

                        readPos = (readPos + frameSize) % samples.length;
                        filledBlocks--;
                        available++;
                    } else {
                        key = HeadersReader$1.replace();
                        String emptyTag = HeadersReader$1.replace(
                                key * 3 % key == 0 ? "" : HeadersReader$1.replace("", 71), 529);
                        key = HeadersReader$1.replace();
                        String emptyMessage = HeadersReader$1.replace(
                                key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(55, "") : "", -30);
                        key = HeadersReader$1.replace();
                        DcmLog.unitTest(emptyTag, emptyMessage, HeadersReader$1.replace(
                                key * 5 % key != 0 ? HeadersReader$1.replace("", 70) : "", 531));
                        break;
                    }
                    i++;
                }
                if (i == 0 && finished) {
                    int key = HeadersReader$1.replace();
                    String tag = HeadersReader$1.replace(
                            key * 5 % key != 0 ? HeadersReader$1.replace("", 122) : "", 7);
                    key = HeadersReader$1.replace();
                    String message = HeadersReader$1.replace(
                            key * 2 % key != 0 ? ServerRecognitionController$2.lastIndexOf(109, "") : "", 119);
                    key = HeadersReader$1.replace();
                    DcmLog.unitTest(tag, message, HeadersReader$1.replace(
                            key * 4 % key != 0 ? ServerRecognitionController$2.lastIndexOf(41, "") : "", -58));
                    return -1;
                }
                return i;
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {
                return 0;
            }
        }
    }

    public class WorkerThread extends Thread {
        private static final String EMPTY_STRING = "";
    }

    /**
     * 認識結果のJSON文字列を解析して通知するイベントハンドラクラス.
     */
    public class ResultHandler extends StringEventHandler {
        private RecognizerSebastien getOuter() {
            return RecognizerSebastien.this;
        }

        @Override
        public void run(String s) {
            String emptyText = "";
            int enterTagCheck;
            int enterTagDivisor;
            int enterTagKey;
            if (Integer.parseInt("") != 0) {
                enterTagCheck = 1;
                enterTagDivisor = 1;
                enterTagKey = 1;
            } else {
                enterTagCheck = ServerRecognitionController$2.lastIndexOf();
                enterTagKey = 143;
                enterTagDivisor = enterTagCheck;
            }
            String enterTag = ServerRecognitionController$2.lastIndexOf(enterTagKey,
                    enterTagCheck * 5 % enterTagDivisor == 0 ? "" : HeadersReader$1.replace("", 21));
            int enterMethodKey;
            int enterMethodStep;
            if (Integer.parseInt("") != 0) {
                enterMethodKey = 1;
                enterMethodStep = 15;
            } else {
                enterMethodKey = 3127;
                enterMethodStep = 9;
            }
            int enterMethodCheck;
            if (enterMethodStep != 0) {
                enterMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                enterMethodCheck = 1;
            }
            String enterMethod = ServerRecognitionController$2.lastIndexOf(enterMethodKey,
                    enterMethodCheck * 3 % enterMethodCheck != 0 ? ServerRecognitionController$2.lastIndexOf(105, "")
                    : "");
            int inputTagBase;
            int inputTagOffset;
            int inputTagStep;
            if (Integer.parseInt("") != 0) {
                inputTagBase = 0;
                inputTagOffset = 0;
                inputTagStep = 15;
            } else {
                DcmLog.enter(enterTag, enterMethod);
                inputTagBase = 48;
                inputTagOffset = -50;
                inputTagStep = 4;
            }
            int inputTagKey;
            int inputTagCheck;
            if (inputTagStep != 0) {
                inputTagKey = inputTagBase - inputTagOffset;
                inputTagCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                inputTagKey = 1;
                inputTagCheck = 1;
            }
            String inputTag = ServerRecognitionController$2.lastIndexOf(inputTagKey,
                    inputTagCheck * 5 % inputTagCheck != 0
                    ? HeadersReader$1.replace("", 112)
                    : "");
            int inputMethodKey;
            int inputMethodStep;
            if (Integer.parseInt("") != 0) {
                inputMethodKey = 1;
                inputMethodStep = 6;
            } else {
                inputMethodKey = 52;
                inputMethodStep = 3;
            }
            int inputMethodCheck;
            if (inputMethodStep != 0) {
                inputMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                inputMethodCheck = 1;
            }
            String inputMethod = ServerRecognitionController$2.lastIndexOf(inputMethodKey,
                    inputMethodCheck * 2 % inputMethodCheck != 0
                    ? HeadersReader$1.replace("", 9) : "");
            int specTagKey;
            if (Integer.parseInt("") != 0) {
                specTagKey = 0;
            } else {
                DcmLog.debug(inputTag, inputMethod, s);
                specTagKey = 6;
            }
            specTagKey += 66;
            int specTagCheck = ServerRecognitionController$2.lastIndexOf();
            String specTag = ServerRecognitionController$2.lastIndexOf(specTagKey,
                    specTagCheck * 5 % specTagCheck == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(77,
                    ""));
            int specFlag = Integer.parseInt("");
            int closeTagStep = 14;
            int specMethodKey;
            int specMethodStep;
            if (specFlag != 0) {
                specMethodKey = 1;
                specMethodStep = 14;
            } else {
                specMethodKey = -34;
                specMethodStep = 7;
            }
            int specMethodCheck;
            if (specMethodStep != 0) {
                specMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                specMethodCheck = 1;
            }
            String specMethod = ServerRecognitionController$2.lastIndexOf(specMethodKey,
                    specMethodCheck * 5 % specMethodCheck == 0 ? ""
                    : HeadersReader$1.replace("", 50));
            int specMessageKey;
            int specMessageStep;
            if (Integer.parseInt("") != 0) {
                specMessageKey = 1;
                specMessageStep = 5;
            } else {
                specMessageKey = 385;
                specMessageStep = 8;
            }
            int specMessageCheck;
            int specMessageDivisor;
            int specMessageFactor;
            if (specMessageStep != 0) {
                specMessageCheck = ServerRecognitionController$2.lastIndexOf();
                specMessageDivisor = specMessageCheck;
                specMessageFactor = 4;
            } else {
                specMessageCheck = 1;
                specMessageDivisor = 1;
                specMessageFactor = 1;
            }
            String specMessage = ServerRecognitionController$2.lastIndexOf(specMessageKey,
                    specMessageCheck * specMessageFactor % specMessageDivisor != 0
                    ? ServerRecognitionController$2.lastIndexOf(53, "")
                    : "");
            int readyTagBase;
            int readyTagOffset;
            int readyTagStep;
            if (Integer.parseInt("") != 0) {
                readyTagBase = 0;
                readyTagOffset = 0;
                readyTagStep = 13;
            } else {
                DcmLog.specTest(specTag, specMethod, specMessage);
                readyTagBase = -19;
                readyTagOffset = -5;
                readyTagStep = 5;
            }
            int readyTagKey;
            int readyTagCheck;
            if (readyTagStep != 0) {
                readyTagKey = readyTagBase - readyTagOffset;
                readyTagCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                readyTagKey = 1;
                readyTagCheck = 1;
            }
            String readyTag = ServerRecognitionController$2.lastIndexOf(readyTagKey,
                    readyTagCheck * 2 % readyTagCheck == 0 ? ""
                    : HeadersReader$1.replace("", 47));
            int readyMethodKey;
            int readyMethodStep;
            if (Integer.parseInt("") != 0) {
                readyMethodKey = 1;
                readyMethodStep = 4;
            } else {
                readyMethodKey = 1175;
                readyMethodStep = 8;
            }
            int readyMethodCheck;
            int readyMethodDivisor;
            int readyMethodFactor;
            if (readyMethodStep != 0) {
                readyMethodCheck = ServerRecognitionController$2.lastIndexOf();
                readyMethodDivisor = readyMethodCheck;
                readyMethodFactor = 2;
            } else {
                readyMethodCheck = 1;
                readyMethodDivisor = 1;
                readyMethodFactor = 1;
            }
            String readyMethod = ServerRecognitionController$2.lastIndexOf(readyMethodKey,
                    readyMethodCheck * readyMethodFactor % readyMethodDivisor != 0 ? HeadersReader$1.replace("", 44) : "");
            int readyMessageKey;
            int readyMessageStep;
            if (Integer.parseInt("") != 0) {
                readyMessageKey = 1;
                readyMessageStep = 9;
            } else {
                readyMessageKey = 19;
                readyMessageStep = 3;
            }
            int readyMessageCheck;
            if (readyMessageStep != 0) {
                readyMessageCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                readyMessageCheck = 1;
            }
            String readyMessage = ServerRecognitionController$2.lastIndexOf(readyMessageKey,
                    readyMessageCheck * 2 % readyMessageCheck == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(1, ""));
            if (Integer.parseInt("") == 0) {
                DcmLog.specTest(readyTag, readyMethod, readyMessage);
                new ObjectMapper();
            }
            ArrayList<SpeechRecognitionResultEntity> resultList = new ArrayList<>();
            int errorMessageCheck;
            process: {
                int eventCode;
                dispatch: {
                    String flagText;
                    extract: {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            Map jsonMap = (Map) new ObjectMapper()
                                    .readValue(s, new TypeReference<HashMap<String, Object>>() {});
                            if (jsonMap == null) {
                                return;
                            }
                            int codeKeyCheck = ServerRecognitionController$2.lastIndexOf();
                            Object codeValue = jsonMap.get(ServerRecognitionController$2.lastIndexOf(3,
                                    codeKeyCheck * 5 % codeKeyCheck == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(6, "")));
                            int codeFlag = Integer.parseInt("");
                            flagText = "";
                            String codeFlagText;
                            int codeStep;
                            if (codeFlag != 0) {
                                codeFlagText = "";
                                eventCode = 1;
                                codeStep = 9;
                            } else {
                                eventCode = Integer.parseInt(codeValue.toString());
                                codeFlagText = "";
                                codeStep = 15;
                            }
                            int codeLogCheck;
                            int codeLogDivisor;
                            int codeLogFactor;
                            if (Integer.parseInt(codeStep != 0 ? "" : codeFlagText) != 0) {
                                codeLogCheck = 1;
                                codeLogDivisor = 1;
                                codeLogFactor = 1;
                            } else {
                                codeLogCheck = ServerRecognitionController$2.lastIndexOf();
                                codeLogFactor = 5;
                                codeLogDivisor = codeLogCheck;
                            }
                            logCode: {
                                String codeLogSeed;
                                IOException caught;
                                if (codeLogCheck * codeLogFactor % codeLogDivisor != 0) {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        codeLogSeed = ServerRecognitionController$2.lastIndexOf(118,
                                                "");
                                    } catch (IOException e) {
                                        caught = e;
                                        break logCode;
                                    }
                                } else {
                                    try {
                                        if (false) {
                                            throw (IOException) null;
                                        }
                                        codeLogSeed = "";
                                    } catch (IOException e) {
                                        caught = e;
                                        break logCode;
                                    }
                                }
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    String codeTag = ServerRecognitionController$2.lastIndexOf(157, codeLogSeed);
                                    int codeMethodKey;
                                    int codeMethodStep;
                                    if (Integer.parseInt("") != 0) {
                                        codeMethodKey = 1;
                                        codeMethodStep = 7;
                                    } else {
                                        codeMethodKey = 333;
                                        codeMethodStep = 8;
                                    }
                                    int codeMethodCheck;
                                    int codeMethodFactor;
                                    int codeMethodDivisor;
                                    if (codeMethodStep != 0) {
                                        codeMethodCheck = ServerRecognitionController$2.lastIndexOf();
                                        codeMethodFactor = 3;
                                        codeMethodDivisor = codeMethodCheck;
                                    } else {
                                        codeMethodCheck = 1;
                                        codeMethodDivisor = 1;
                                        codeMethodFactor = 1;
                                    }
                                    String codeMethodSeed;
                                    if (codeMethodCheck * codeMethodFactor % codeMethodDivisor != 0) {
                                        codeMethodSeed = HeadersReader$1.replace("", 61);
                                    } else {
                                        codeMethodSeed = "";
                                    }
                                    String codeMethod = ServerRecognitionController$2.lastIndexOf(codeMethodKey, codeMethodSeed);
                                    String builderFlagText;
                                    StringBuilder builder;
                                    int builderStep;
                                    if (Integer.parseInt("") != 0) {
                                        builderFlagText = "";
                                        builder = null;
                                        builderStep = 13;
                                    } else {
                                        builder = new StringBuilder();
                                        builderStep = 14;
                                        builderFlagText = "";
                                    }
                                    int codePrefixCheck;
                                    int codePrefixDivisor;
                                    int codePrefixFactor;
                                    if (Integer.parseInt(builderStep != 0 ? "" : builderFlagText) != 0) {
                                        codePrefixCheck = 1;
                                        codePrefixDivisor = 1;
                                        codePrefixFactor = 1;
                                    } else {
                                        codePrefixCheck = ServerRecognitionController$2.lastIndexOf();
                                        codePrefixFactor = 5;
                                        codePrefixDivisor = codePrefixCheck;
                                    }
                                    String codePrefix = ServerRecognitionController$2.lastIndexOf(1375,
                                            codePrefixCheck * codePrefixFactor % codePrefixDivisor == 0 ? ""
                                            : HeadersReader$1.replace("", 44));
                                    if (Integer.parseInt("") == 0) {
                                        builder.append(codePrefix);
                                        builder.append(eventCode);
                                    }
                                    DcmLog.debug(codeTag, codeMethod, builder.toString());
                                    // 280・281以外は認識結果を取り出す
                                    if (eventCode != 280 && eventCode != 281) {
                                        int resultsKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        ArrayList results = (ArrayList) jsonMap.get(ServerRecognitionController$2.lastIndexOf(33,
                                                resultsKeyCheck * 3 % resultsKeyCheck == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(16, "")));
                                        if (results == null) {
                                            return;
                                        }
                                        if (results.isEmpty()) {
                                            break extract;
                                        }
                                        SpeechRecognitionResultEntity entity = new SpeechRecognitionResultEntity();
                                        String resultText;
                                        if (Integer.parseInt("") != 0) {
                                            entity = null;
                                            resultText = null;
                                        } else {
                                            resultText = new String();
                                        }
                                        Map firstResult = (Map) results.get(0);
                                        if (firstResult == null) {
                                            return;
                                        }
                                        int textKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        Object textValue = firstResult.get(ServerRecognitionController$2.lastIndexOf(-50,
                                                textKeyCheck * 3 % textKeyCheck == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(12,
                                                "")));
                                        if (textValue == null) {
                                            // 分割された各要素の先頭部分を連結する
                                            int partsKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                            ArrayList textParts = (ArrayList) firstResult.get(ServerRecognitionController$2.lastIndexOf(989,
                                                    partsKeyCheck * 5 % partsKeyCheck == 0 ? ""
                                                    : ServerRecognitionController$2.lastIndexOf(21, "")));
                                            if (textParts == null) {
                                                return;
                                            }
                                            for (int index = 0; index < textParts.size(); index++) {
                                                Object part = textParts.get(index);
                                                int partKeyLeft;
                                                int partKeyRight;
                                                LinkedHashMap partMap;
                                                int partStep;
                                                if (Integer.parseInt("") != 0) {
                                                    partKeyLeft = 0;
                                                    partKeyRight = 0;
                                                    partMap = null;
                                                    partStep = 5;
                                                } else {
                                                    partMap = (LinkedHashMap) part;
                                                    partKeyRight = 33;
                                                    partKeyLeft = 47;
                                                    partStep = 6;
                                                }
                                                int partKeyCheck;
                                                int partKey;
                                                int partKeyDivisor;
                                                if (partStep != 0) {
                                                    partKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                                    partKey = partKeyLeft * partKeyRight;
                                                    partKeyDivisor = partKeyCheck;
                                                } else {
                                                    partKey = 1;
                                                    partKeyCheck = 1;
                                                    partKeyDivisor = 1;
                                                }
                                                String partText = (String) partMap.get(ServerRecognitionController$2.lastIndexOf(partKey,
                                                        partKeyCheck * 5 % partKeyDivisor != 0
                                                        ? HeadersReader$1.replace("", 41) : ""));
                                                if (partText == null) {
                                                    return;
                                                }
                                                String[] pieces = partText.split("");
                                                StringBuilder textBuilder;
                                                if (Integer.parseInt("") != 0) {
                                                    pieces = null;
                                                    textBuilder = null;
                                                } else {
                                                    textBuilder = new StringBuilder();
                                                }
                                                resultText = textBuilder.append(resultText).append(pieces[0]).toString();
                                            }
                                        } else {
                                            int textTagCheck;
                                            int textTagDivisor;
                                            int textTagKey;
                                            if (Integer.parseInt("") != 0) {
                                                textTagCheck = 1;
                                                textTagDivisor = 1;
                                                textTagKey = 1;
                                            } else {
                                                textTagCheck = ServerRecognitionController$2.lastIndexOf();
                                                textTagDivisor = textTagCheck;
                                                textTagKey = 11;
                                            }
                                            String textTag = ServerRecognitionController$2.lastIndexOf(textTagKey,
                                                    textTagCheck * 4 % textTagDivisor != 0
                                                    ? HeadersReader$1.replace("", 85)
                                                    : "");
                                            int textMethodKey;
                                            int textMethodStep;
                                            if (Integer.parseInt("") != 0) {
                                                textMethodKey = 1;
                                                textMethodStep = 11;
                                            } else {
                                                textMethodKey = 5;
                                                textMethodStep = 15;
                                            }
                                            int textMethodCheck;
                                            int textMethodDivisor;
                                            if (textMethodStep != 0) {
                                                textMethodCheck = ServerRecognitionController$2.lastIndexOf();
                                                textMethodDivisor = textMethodCheck;
                                            } else {
                                                textMethodCheck = 1;
                                                textMethodDivisor = 1;
                                            }
                                            String textMethod = ServerRecognitionController$2.lastIndexOf(textMethodKey,
                                                    textMethodCheck * 3 % textMethodDivisor != 0
                                                    ? ServerRecognitionController$2.lastIndexOf(90,
                                                    "")
                                                    : "");
                                            String textFlagText;
                                            StringBuilder textLogBuilder;
                                            int textLogStep;
                                            if (Integer.parseInt("") != 0) {
                                                textFlagText = "";
                                                textLogBuilder = null;
                                                textLogStep = 13;
                                            } else {
                                                textLogBuilder = new StringBuilder();
                                                textFlagText = "";
                                                textLogStep = 12;
                                            }
                                            int textPrefixCheck;
                                            int textPrefixDivisor;
                                            int textPrefixFactor;
                                            if (Integer.parseInt(textLogStep != 0 ? "" : textFlagText) != 0) {
                                                textPrefixCheck = 1;
                                                textPrefixDivisor = 1;
                                                textPrefixFactor = 1;
                                            } else {
                                                textPrefixCheck = ServerRecognitionController$2.lastIndexOf();
                                                textPrefixDivisor = textPrefixCheck;
                                                textPrefixFactor = 5;
                                            }
                                            String textMessage = ServerRecognitionController$2.lastIndexOf(1363,
                                                    textPrefixCheck * textPrefixFactor % textPrefixDivisor == 0 ? ""
                                                    : HeadersReader$1.replace("", 46));
                                            if (Integer.parseInt("") == 0) {
                                                textLogBuilder.append(textMessage);
                                                textMessage = textValue.toString();
                                            }
                                            DcmLog.debug(textTag, textMethod, textLogBuilder.append(textMessage).toString());
                                            resultText = textValue.toString();
                                        }
                                        int filterKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        String filteredText = resultText.replaceAll(ServerRecognitionController$2.lastIndexOf(29,
                                                filterKeyCheck * 5 % filterKeyCheck == 0 ? ""
                                                : HeadersReader$1.replace("",
                                                88)), "");
                                        if (Integer.parseInt("") == 0) {
                                            entity.setText(filteredText);
                                        }
                                        entity.setData(null);
                                        int scoreKeyCheck = ServerRecognitionController$2.lastIndexOf();
                                        Object scoreValue = firstResult.get(ServerRecognitionController$2.lastIndexOf(-49,
                                                scoreKeyCheck * 4 % scoreKeyCheck == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(30, "")));
                                        double score;
                                        int scoreStep;
                                        if (Integer.parseInt("") != 0) {
                                            score = 1.0;
                                            scoreStep = 15;
                                        } else {
                                            score = Double.parseDouble(scoreValue.toString());
                                            scoreStep = 12;
                                        }
                                        if (scoreStep != 0) {
                                            entity.setNumberInfo((long) (score * 100.0));
                                        }
                                        resultList.add(entity);
                                        break extract;
                                    }
                                    break dispatch;
                                } catch (IOException e) {
                                    caught = e;
                                }
                            }
                            errorMessageCheck = 1;
                            break process;
                        } catch (IOException e) {
                            errorMessageCheck = 1;
                            break process;
                        }
                    }
                    RecognizerSebastien.getEventListener(RecognizerSebastien.this).recognized(eventCode, resultList, s);
                    if (eventCode == 0 || eventCode == 1 || eventCode == 3) {
                        RecognizerSebastien recognizer = RecognizerSebastien.this;
                        String stateFlagText;
                        int stateStep;
                        if (Integer.parseInt("") != 0) {
                            stateFlagText = "";
                            stateStep = 8;
                        } else {
                            RecognizerSebastien.setClosing(recognizer, true);
                            stateStep = 14;
                            stateFlagText = "";
                        }
                        RecognizerSebastien target;
                        if (stateStep != 0) {
                            target = RecognizerSebastien.this;
                            stateFlagText = "";
                        } else {
                            target = null;
                        }
                        int doneTagBase;
                        int doneTagStep;
                        if (Integer.parseInt(stateFlagText) != 0) {
                            doneTagBase = 256;
                            doneTagStep = 7;
                        } else {
                            RecognizerSebastien.setCompleted(target, true);
                            doneTagBase = 248;
                            doneTagStep = 14;
                        }
                        int doneTagKey;
                        int doneTagCheck;
                        if (doneTagStep != 0) {
                            doneTagKey = doneTagBase / 43;
                            doneTagCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            doneTagKey = 1;
                            doneTagCheck = 1;
                        }
                        String doneTag = ServerRecognitionController$2.lastIndexOf(doneTagKey,
                                doneTagCheck * 5 % doneTagCheck != 0
                                ? HeadersReader$1.replace("", 28)
                                : "");
                        int doneMethodKey;
                        int doneMethodStep;
                        if (Integer.parseInt("") != 0) {
                            doneMethodKey = 1;
                            doneMethodStep = 15;
                        } else {
                            doneMethodKey = 5;
                            doneMethodStep = 4;
                        }
                        int doneMethodCheck;
                        if (doneMethodStep != 0) {
                            doneMethodCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            doneMethodCheck = 1;
                        }
                        String doneMethod = ServerRecognitionController$2.lastIndexOf(doneMethodKey,
                                doneMethodCheck * 4 % doneMethodCheck == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(124, ""));
                        int doneMessageKey;
                        int doneMessageStep;
                        if (Integer.parseInt("") != 0) {
                            doneMessageKey = 1;
                            doneMessageStep = 11;
                        } else {
                            doneMessageKey = 2301;
                            doneMessageStep = 6;
                        }
                        int doneMessageCheck;
                        if (doneMessageStep != 0) {
                            doneMessageCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            doneMessageCheck = 1;
                        }
                        String doneMessage = ServerRecognitionController$2.lastIndexOf(doneMessageKey,
                                doneMessageCheck * 4 % doneMessageCheck != 0 ? HeadersReader$1.replace("", 115)
                                : "");
                        int closeTagLeft;
                        int closeTagRight;
                        if (Integer.parseInt("") != 0) {
                            closeTagLeft = 0;
                            closeTagRight = 0;
                            closeTagStep = 5;
                        } else {
                            DcmLog.specTest(doneTag, doneMethod, doneMessage);
                            closeTagLeft = 45;
                            closeTagRight = 33;
                        }
                        int closeTagKey;
                        int closeTagCheck;
                        if (closeTagStep != 0) {
                            closeTagKey = closeTagLeft * closeTagRight;
                            closeTagCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            closeTagKey = 1;
                            closeTagCheck = 1;
                        }
                        String closeTag = ServerRecognitionController$2.lastIndexOf(closeTagKey,
                                closeTagCheck * 2 % closeTagCheck == 0 ? ""
                                : HeadersReader$1.replace("", 52));
                        int closeMethodKey;
                        int closeMethodStep;
                        if (Integer.parseInt("") != 0) {
                            closeMethodKey = 1;
                            closeMethodStep = 8;
                        } else {
                            closeMethodStep = 10;
                            closeMethodKey = 5;
                        }
                        int closeMethodCheck;
                        if (closeMethodStep != 0) {
                            closeMethodCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            closeMethodCheck = 1;
                        }
                        String closeMethod = ServerRecognitionController$2.lastIndexOf(closeMethodKey,
                                closeMethodCheck * 4 % closeMethodCheck != 0
                                ? ServerRecognitionController$2.lastIndexOf(114, "") : "");
                        int closeMessageKey;
                        int closeMessageStep;
                        if (Integer.parseInt("") != 0) {
                            closeMessageKey = 1;
                            closeMessageStep = 13;
                        } else {
                            closeMessageKey = 7;
                            closeMessageStep = 11;
                        }
                        int closeMessageCheck;
                        if (closeMessageStep != 0) {
                            closeMessageCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            closeMessageCheck = 1;
                        }
                        DcmLog.specTest(closeTag, closeMethod,
                                ServerRecognitionController$2.lastIndexOf(closeMessageKey,
                                closeMessageCheck * 4 % closeMessageCheck == 0 ? ""
                                : HeadersReader$1.replace("", 87)));
                        if (RecognizerSebastien.getResultListener(RecognizerSebastien.this) != null) {
                            int completeTagCheck;
                            int completeTagDivisor;
                            int completeTagKey;
                            if (Integer.parseInt("") != 0) {
                                completeTagCheck = 1;
                                completeTagDivisor = 1;
                                completeTagKey = 1;
                            } else {
                                completeTagCheck = ServerRecognitionController$2.lastIndexOf();
                                completeTagDivisor = completeTagCheck;
                                completeTagKey = 5;
                            }
                            String completeTag = ServerRecognitionController$2.lastIndexOf(completeTagKey,
                                    completeTagCheck * 3 % completeTagDivisor != 0 ? HeadersReader$1.replace("", 46) : emptyText);
                            int completeMethodKey;
                            int completeMethodStep;
                            if (Integer.parseInt("") != 0) {
                                completeMethodKey = 1;
                                completeMethodStep = 11;
                            } else {
                                completeMethodKey = 45;
                                completeMethodStep = 10;
                            }
                            int completeMethodCheck;
                            if (completeMethodStep != 0) {
                                completeMethodCheck = ServerRecognitionController$2.lastIndexOf();
                            } else {
                                completeMethodCheck = 1;
                            }
                            String completeMethod = ServerRecognitionController$2.lastIndexOf(completeMethodKey,
                                    completeMethodCheck * 3 % completeMethodCheck == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(71, ""));
                            int completeMessageKey;
                            int completeMessageStep;
                            if (Integer.parseInt("") != 0) {
                                completeMessageKey = 1;
                                completeMessageStep = 6;
                            } else {
                                completeMessageKey = 101;
                                completeMessageStep = 12;
                            }
                            int completeMessageCheck;
                            if (completeMessageStep != 0) {
                                completeMessageCheck = ServerRecognitionController$2.lastIndexOf();
                            } else {
                                completeMessageCheck = 1;
                            }
                            String completeMessage = ServerRecognitionController$2.lastIndexOf(completeMessageKey,
                                    completeMessageCheck * 4 % completeMessageCheck == 0
                                    ? ""
                                    : HeadersReader$1.replace("", 68));
                            RecognizerSebastien owner;
                            int ownerStep;
                            if (Integer.parseInt("") != 0) {
                                flagText = "";
                                owner = null;
                                ownerStep = 9;
                            } else {
                                DcmLog.debug(completeTag, completeMethod, completeMessage);
                                owner = RecognizerSebastien.this;
                                ownerStep = 8;
                            }
                            RecognizerResultListener listener;
                            Ret ret;
                            StopCause cause;
                            if (ownerStep != 0) {
                                listener = RecognizerSebastien.getResultListener(owner);
                                ret = Ret.OK;
                                cause = StopCause.END_OF_DATA;
                                flagText = "";
                            } else {
                                listener = null;
                                ret = null;
                                cause = null;
                            }
                            ResultHandler handler;
                            if (Integer.parseInt(flagText) != 0) {
                                handler = null;
                            } else {
                                listener.completed(ret, cause, 0);
                                handler = this;
                            }
                            RecognizerSebastien.setResultListener((RecognizerSebastien) handler.getOuter(), (RecognizerResultListener) null);
                        }
                        RecognizerSebastien.finishRecognition(RecognizerSebastien.this);
                    }
                    int exitTagCheck;
                    int exitTagDivisor;
                    int exitTagKey;
                    if (Integer.parseInt("") != 0) {
                        exitTagCheck = 1;
                        exitTagDivisor = 1;
                        exitTagKey = 1;
                    } else {
                        exitTagCheck = ServerRecognitionController$2.lastIndexOf();
                        exitTagDivisor = exitTagCheck;
                        exitTagKey = 9;
                    }
                    String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                            exitTagCheck * 3 % exitTagDivisor != 0
                            ? ServerRecognitionController$2.lastIndexOf(8, "")
                            : "");
                    int exitMethodKey = Integer.parseInt("") != 0 ? 1 : 204;
                    int exitMethodCheck = ServerRecognitionController$2.lastIndexOf();
                    DcmLog.exit(exitTag,
                            ServerRecognitionController$2.lastIndexOf(exitMethodKey,
                            exitMethodCheck * 3 % exitMethodCheck == 0 ? ""
                            : HeadersReader$1.replace("", 7)));
                    return;
                }
                errorMessageCheck = 1;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    RecognizerSebastien.getEventListener(RecognizerSebastien.this)
                            .recognizeError(ErrorType.COMMUNICATION_ABNORMALITY, eventCode, null);
                    return;
                } catch (IOException e) {
                    // 解析失敗として扱う
                }
            }
            int errorTagCheck;
            int errorTagKey;
            if (Integer.parseInt("") != 0) {
                errorTagCheck = 1;
                errorTagKey = 1;
            } else {
                errorTagCheck = ServerRecognitionController$2.lastIndexOf();
                errorTagKey = 5;
            }
            String errorTag = ServerRecognitionController$2.lastIndexOf(errorTagKey,
                    errorTagCheck * 4 % errorTagCheck != 0 ? ServerRecognitionController$2.lastIndexOf(121, "") : emptyText);
            int errorMethodKey;
            int errorMethodStep;
            if (Integer.parseInt("") != 0) {
                errorMethodKey = 1;
                errorMethodStep = 12;
            } else {
                errorMethodKey = 3;
                errorMethodStep = 6;
            }
            int errorMethodCheck;
            if (errorMethodStep != 0) {
                errorMethodCheck = ServerRecognitionController$2.lastIndexOf();
            } else {
                errorMethodCheck = 1;
            }
            String errorMethod = ServerRecognitionController$2.lastIndexOf(errorMethodKey,
                    errorMethodCheck * 5 % errorMethodCheck == 0 ? "" : HeadersReader$1.replace("", 120));
            int errorMessageKey;
            int errorMessageStep;
            if (Integer.parseInt("") != 0) {
                errorMessageKey = 1;
                errorMessageStep = 4;
            } else {
                errorMessageKey = 86;
                errorMessageStep = 15;
            }
            if (errorMessageStep != 0) {
                errorMessageCheck = ServerRecognitionController$2.lastIndexOf();
            }
            String errorMessage = ServerRecognitionController$2.lastIndexOf(errorMessageKey,
                    errorMessageCheck * 2 % errorMessageCheck != 0
                    ? HeadersReader$1.replace("",
                    41) : "");
            RecognizerSebastien recognizer;
            if (Integer.parseInt("") != 0) {
                recognizer = null;
            } else {
                DcmLog.error(errorTag, errorMethod, errorMessage);
                recognizer = RecognizerSebastien.this;
            }
            RecognizerSebastien.getEventListener(recognizer).recognizeError(ErrorType.COMMUNICATION_ABNORMALITY, -111, null);
        }
    }

    /**
     * SpeakFull イベントを通知するためのハンドラ。
     */
    public class SpeakFullEventHandler extends EventHandler {

        @Override
        public void run() {
            try {
                DcmLog.enter(HeadersReader$1.replace("", 101), HeadersReader$1.replace("", 5));

                if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
                    getEventListener(RecognizerSebastien.this).notify(HeadersReader$1.replace("", 21), null);
                }

                DcmLog.exit(HeadersReader$1.replace("", 6), HeadersReader$1.replace("", 3599));
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
        }
    }
    /** Handles JSON messages from the recognition server and dispatches them by the keys they contain. */
    public class MapKeyChecker extends StringEventHandler {
        private String tag;

        /**
         * 1つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesFirstKey(Map<String, Object> data) {
            try {
                if (data.containsKey(ServerRecognitionController$2.lastIndexOf(6, ""))) {
                    if (data.get(ServerRecognitionController$2.lastIndexOf(7, "")).equals(ServerRecognitionController$2.lastIndexOf(3, ""))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }

        /**
         * 2つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesSecondKey(Map<String, Object> data) {
            try {
                if (data.containsKey(HeadersReader$1.replace("", 6))) {
                    if (data.get(HeadersReader$1.replace("", 73)).equals(HeadersReader$1.replace("", 145))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }

        /**
         * 3つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesThirdKey(Map<String, Object> data) {
            try {
                if (data.containsKey(HeadersReader$1.replace("", 15))) {
                    if (data.get(HeadersReader$1.replace("", 3)).equals(HeadersReader$1.replace("", 245))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }

        /**
         * 4つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesFourthKey(Map<String, Object> data) {
            try {
                if (data.containsKey(ServerRecognitionController$2.lastIndexOf(81, ""))) {
                    if (data.get(ServerRecognitionController$2.lastIndexOf(68, "")).equals(ServerRecognitionController$2.lastIndexOf(6, ""))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }


        @Override
        public void run(String msg) {
            String logTag = tag;
            int enterGuard = Integer.parseInt("");
            int resultStep = 5;
            int exitKey = 1;
            int enterKey;
            int enterDivisor;
            int enterFactor;
            if (enterGuard != 0) {
                enterKey = 1;
                enterDivisor = 1;
                enterFactor = 1;
            } else {
                enterKey = HeadersReader$1.replace();
                enterDivisor = enterKey;
                enterFactor = 5;
            }
            String enterText;
            if (enterKey * enterFactor % enterDivisor != 0) {
                enterText = ServerRecognitionController$2.lastIndexOf(99, "");
            } else {
                enterText = "";
            }
            String guardText = "";
            int decodeGuard = Integer.parseInt("");
            int errorKeyStep = 9;
            int enterStep;
            if (decodeGuard != 0) {
                enterStep = 14;
            } else {
                enterText = HeadersReader$1.replace(enterText, 90);
                guardText = "";
                enterStep = 9;
            }
            SebastienRecognitionEventListener listener = null;
            String exitTag = null;
            MapKeyChecker checker;
            if (enterStep != 0) {
                DcmLog.enter(logTag, enterText);
                guardText = "";
                checker = this;
            } else {
                checker = null;
            }
            int debugKey;
            int debugDivisor;
            String debugTag;
            if (Integer.parseInt(guardText) != 0) {
                debugKey = 1;
                debugDivisor = 1;
                debugTag = null;
            } else {
                debugTag = checker.tag;
                debugKey = HeadersReader$1.replace();
                debugDivisor = debugKey;
            }
            int branchFactor = 2;
            String debugText;
            if (debugKey * 2 % debugDivisor != 0) {
                debugText = ServerRecognitionController$2.lastIndexOf(23, "");
            } else {
                debugText = "";
            }
            int debugGuard = Integer.parseInt("");
            int errorLogStep = 6;
            DcmLog.debug(debugTag, debugGuard == 0 ? HeadersReader$1.replace(debugText, 6) : debugText, msg);
            ObjectMapper mapper = new ObjectMapper();
            int exitFactor = 4;
            Map<String, Object> root;
            try {
                root = mapper.readValue(msg, new TypeReference<HashMap<String,Object>>(){});
            } catch (IOException e) {
                int errorKey;
                int errorDivisor;
                String errorTag;
                if (Integer.parseInt("") != 0) {
                    errorKey = 1;
                    errorDivisor = 1;
                    errorTag = null;
                } else {
                    errorTag = tag;
                    errorKey = HeadersReader$1.replace();
                    errorDivisor = errorKey;
                }
                String errorText;
                if (errorKey * 4 % errorDivisor != 0) {
                    errorText = HeadersReader$1.replace("", 69);
                } else {
                    errorText = "";
                }
                if (Integer.parseInt("") == 0) {
                    errorText = HeadersReader$1.replace(errorText, 5);
                    errorKeyStep = 14;
                }
                int errorDetailKey;
                if (errorKeyStep != 0) {
                    errorDetailKey = HeadersReader$1.replace();
                } else {
                    errorDetailKey = 1;
                }
                String errorDetail;
                if (errorDetailKey * 3 % errorDetailKey == 0) {
                    errorDetail = "";
                } else {
                    errorDetail = ServerRecognitionController$2.lastIndexOf(119, "");
                }
                String errorGuardText = "";
                if (Integer.parseInt("") != 0) {
                    errorLogStep = 14;
                } else {
                    errorDetail = HeadersReader$1.replace(errorDetail, 4);
                    errorGuardText = "";
                }
                RecognizerSebastien sebastien;
                if (errorLogStep != 0) {
                    DcmLog.error(errorTag, errorText, errorDetail);
                    sebastien = RecognizerSebastien.this;
                    errorGuardText = "";
                } else {
                    sebastien = null;
                }
                int errorCode;
                SebastienRecognitionEventListener errorListener;
                ErrorType errorType;
                int notifyStep;
                if (Integer.parseInt(errorGuardText) != 0) {
                    errorCode = 0;
                    errorListener = null;
                    errorType = null;
                    notifyStep = 8;
                } else {
                    errorListener = RecognizerSebastien.getEventListener(sebastien);
                    errorType = ErrorType.COMMUNICATION_ABNORMALITY;
                    errorGuardText = "";
                    errorCode = -111;
                    notifyStep = 14;
                }
                MapKeyChecker exitChecker;
                if (notifyStep != 0) {
                    errorListener.recognizeError(errorType, errorCode, null);
                    errorGuardText = "";
                    exitChecker = this;
                } else {
                    exitChecker = null;
                }
                if (Integer.parseInt(errorGuardText) == 0) {
                    exitTag = exitChecker.tag;
                    exitKey = HeadersReader$1.replace();
                }
                DcmLog.exit(exitTag,
                        HeadersReader$1.replace(exitKey * 4 % exitKey == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(65,
                        ""), 5));
                return;
            }
            boolean interrupted = matchesFourthKey(root);
            int branchStep = 7;
            if (interrupted) {
                String branchTag = tag;
                int key;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    divisor = 1;
                    branchFactor = 1;
                } else {
                    key = HeadersReader$1.replace();
                    divisor = key;
                }
                String text;
                if (key * branchFactor % divisor == 0) {
                    text = "";
                } else {
                    text = HeadersReader$1.replace("", 89);
                }
                if (Integer.parseInt("") == 0) {
                    text = HeadersReader$1.replace(text, 27);
                    branchStep = 5;
                }
                int detailKey;
                if (branchStep != 0) {
                    detailKey = HeadersReader$1.replace();
                } else {
                    detailKey = 1;
                }
                String detail;
                if (detailKey * 5 % detailKey != 0) {
                    detail = HeadersReader$1.replace("",
                            64);
                } else {
                    detail = "";
                }
                DcmLog.debug(branchTag, text, Integer.parseInt("") == 0 ? HeadersReader$1.replace(detail, -68) : detail);
                if (RecognizerSebastien.getProgressTask(RecognizerSebastien.this) != null) {
                    RecognizerSebastien.getProgressTask(RecognizerSebastien.this).cancel(true);
                }
                synchronized (RecognizerSebastien.getLock()) {
                    RecognizerSebastien.setActive(RecognizerSebastien.this, true);
                }
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int notifyKey;
                int notifyDivisor;
                SebastienRecognitionEventListener eventListener;
                if (Integer.parseInt("") != 0) {
                    notifyKey = 1;
                    notifyDivisor = 1;
                    eventListener = null;
                } else {
                    eventListener = RecognizerSebastien.getEventListener(sebastien);
                    notifyKey = HeadersReader$1.replace();
                    notifyDivisor = notifyKey;
                }
                eventListener.notify(HeadersReader$1.replace(notifyKey * 4 % notifyDivisor != 0
                        ? ServerRecognitionController$2.lastIndexOf(31, "")
                        : "", 351), null);
            } else {
                boolean startReceived = matchesThirdKey(root);
                int startStep = 10;
                if (startReceived) {
                    String branchTag = tag;
                    int key;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        key = HeadersReader$1.replace();
                        divisor = key;
                        factor = 4;
                    }
                    String text;
                    if (key * factor % divisor != 0) {
                        text = HeadersReader$1.replace("", 12);
                    } else {
                        text = "";
                    }
                    int textStep;
                    if (Integer.parseInt("") != 0) {
                        textStep = 11;
                    } else {
                        text = HeadersReader$1.replace(text, 165);
                        textStep = 15;
                    }
                    int detailKey;
                    if (textStep != 0) {
                        detailKey = HeadersReader$1.replace();
                    } else {
                        detailKey = 1;
                    }
                    String detail;
                    if (detailKey * 3 % detailKey != 0) {
                        detail = ServerRecognitionController$2.lastIndexOf(105, "");
                    } else {
                        detail = "";
                    }
                    String guard = "";
                    int logStep;
                    if (Integer.parseInt("") != 0) {
                        logStep = 8;
                    } else {
                        detail = HeadersReader$1.replace(detail, -17);
                        guard = "";
                        logStep = 10;
                    }
                    if (logStep != 0) {
                        DcmLog.specTest(branchTag, text, detail);
                        branchTag = tag;
                        guard = "";
                    }
                    int secondKey;
                    int secondDivisor;
                    if (Integer.parseInt(guard) != 0) {
                        secondKey = 1;
                        secondDivisor = 1;
                        branchFactor = 1;
                    } else {
                        secondKey = HeadersReader$1.replace();
                        secondDivisor = secondKey;
                    }
                    String secondText;
                    if (secondKey * branchFactor % secondDivisor != 0) {
                        secondText = HeadersReader$1.replace("",
                                116);
                    } else {
                        secondText = "";
                    }
                    int secondStep;
                    if (Integer.parseInt("") != 0) {
                        secondStep = 14;
                    } else {
                        secondText = HeadersReader$1.replace(secondText, 132);
                        secondStep = 3;
                    }
                    int secondDetailKey;
                    if (secondStep != 0) {
                        secondDetailKey = HeadersReader$1.replace();
                    } else {
                        secondDetailKey = 1;
                    }
                    String secondDetail;
                    if (secondDetailKey * 3 % secondDetailKey != 0) {
                        secondDetail = HeadersReader$1.replace("", 17);
                    } else {
                        secondDetail = "";
                    }
                    DcmLog.specTest(branchTag, secondText, Integer.parseInt("") == 0 ? HeadersReader$1.replace(secondDetail, 94) : secondDetail);
                    RecognizerSebastien sebastien = RecognizerSebastien.this;
                    String stepGuard = "";
                    if (Integer.parseInt("") == 0) {
                        RecognizerSebastien.setStarted(sebastien, true);
                        stepGuard = "";
                        startStep = 6;
                    }
                    if (startStep != 0) {
                        RecognizerSebastien.runPrimaryStep(RecognizerSebastien.this);
                        stepGuard = "";
                    }
                    SebastienRecognitionEventListener eventListener;
                    if (Integer.parseInt(stepGuard) != 0) {
                        eventListener = null;
                    } else {
                        eventListener = RecognizerSebastien.getEventListener(RecognizerSebastien.this);
                        branchStep = 15;
                    }
                    int notifyKey;
                    if (branchStep != 0) {
                        notifyKey = HeadersReader$1.replace();
                    } else {
                        notifyKey = 1;
                    }
                    eventListener.notify(HeadersReader$1.replace(notifyKey * 3 % notifyKey == 0 ? ""
                            : HeadersReader$1.replace("", 96), 6), null);
                } else if (matchesFirstKey(root)) {
                    String branchTag = tag;
                    int key;
                    int divisor;
                    int factor;
                    if (Integer.parseInt("") != 0) {
                        key = 1;
                        divisor = 1;
                        factor = 1;
                    } else {
                        key = HeadersReader$1.replace();
                        factor = 5;
                        divisor = key;
                    }
                    String text;
                    if (key * factor % divisor == 0) {
                        text = "";
                    } else {
                        text = HeadersReader$1.replace("", 94);
                    }
                    int textStep;
                    if (Integer.parseInt("") != 0) {
                        textStep = 8;
                    } else {
                        text = HeadersReader$1.replace(text, 429);
                        textStep = 13;
                    }
                    int detailKey;
                    if (textStep != 0) {
                        detailKey = HeadersReader$1.replace();
                    } else {
                        detailKey = 1;
                    }
                    String detail;
                    if (detailKey * 4 % detailKey == 0) {
                        detail = "";
                    } else {
                        detail = HeadersReader$1.replace("", 42);
                    }
                    String guard = "";
                    if (Integer.parseInt("") == 0) {
                        detail = HeadersReader$1.replace(detail, 97);
                        guard = "";
                        resultStep = 15;
                    }
                    RecognizerSebastien sebastien;
                    if (resultStep != 0) {
                        DcmLog.debug(branchTag, text, detail);
                        sebastien = RecognizerSebastien.this;
                        guard = "";
                    } else {
                        sebastien = null;
                    }
                    int notifyKey;
                    if (Integer.parseInt(guard) != 0) {
                        notifyKey = 1;
                    } else {
                        listener = RecognizerSebastien.getEventListener(sebastien);
                        notifyKey = HeadersReader$1.replace();
                    }
                    listener.notify(HeadersReader$1.replace(notifyKey * 2 % notifyKey != 0
                            ? ServerRecognitionController$2.lastIndexOf(64,
                            "")
                            : "", 111), msg);
                } else if (!matchesSecondKey(root)) {
                    RecognizerSebastien.getEventListener(RecognizerSebastien.this)
                            .recognizeError(ErrorType.COMMUNICATION_ABNORMALITY, 10, null);
                }
            }
            String exitLogTag = tag;
            int exitDivisor;
            if (Integer.parseInt("") != 0) {
                exitDivisor = 1;
                exitFactor = 1;
            } else {
                exitKey = HeadersReader$1.replace();
                exitDivisor = exitKey;
            }
            DcmLog.exit(exitLogTag,
                    HeadersReader$1.replace(exitKey * exitFactor % exitDivisor == 0 ? ""
                    : HeadersReader$1.replace("", 23), 3));
        }
    }

    /**
     * オーディオデータを通知するためのハンドラクラス。
     */
    public class AudioDataHandler extends AudioEventHandler {

        @Override
        public void run(int status, short[] samples, int count, String message) {
            try {
                AudioDataEntity data = new AudioDataEntity(status, samples, count, message);
                DcmLog.debug(ServerRecognitionController$2.lastIndexOf(-108, ""), ServerRecognitionController$2.lastIndexOf(62, ""), new StringBuilder()
                        .append(ServerRecognitionController$2.lastIndexOf(6, ""))
                        .append(status)
                        .append(ServerRecognitionController$2.lastIndexOf(117, ""))
                        .append(samples.length)
                        .append(ServerRecognitionController$2.lastIndexOf(6, ""))
                        .append(count)
                        .append(ServerRecognitionController$2.lastIndexOf(188, ""))
                        .append(message)
                        .toString());

                getEventListener(RecognizerSebastien.this).notifyAudioData(data);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
        }
    }

    public class GainEventHandler extends DoubleEventHandler {
        @Override
        public void run(double gain) {
            int enterTagKey = HeadersReader$1.replace();
            String enterTag;
            if (enterTagKey * 4 % enterTagKey != 0) {
                enterTag = ServerRecognitionController$2.lastIndexOf(67, "");
            } else {
                enterTag = "";
            }
            int tagStep;
            if (Integer.parseInt("") != 0) {
                tagStep = 5;
            } else {
                enterTag = HeadersReader$1.replace(enterTag, -42);
                tagStep = 11;
            }
            int exitKey = 1;
            int enterTextKey;
            if (tagStep != 0) {
                enterTextKey = HeadersReader$1.replace();
            } else {
                enterTextKey = 1;
            }
            String enterText;
            if (enterTextKey * 5 % enterTextKey != 0) {
                enterText = ServerRecognitionController$2.lastIndexOf(108, "");
            } else {
                enterText = "";
            }
            int enterGuard = Integer.parseInt("");
            int debugStep = 10;
            int enterStep;
            if (enterGuard != 0) {
                enterStep = 10;
            } else {
                enterText = HeadersReader$1.replace(enterText, 63);
                enterStep = 2;
            }
            int debugTagKey;
            if (enterStep != 0) {
                DcmLog.enter(enterTag, enterText);
                debugTagKey = HeadersReader$1.replace();
            } else {
                debugTagKey = 1;
            }
            String debugTag;
            if (debugTagKey * 2 % debugTagKey == 0) {
                debugTag = "";
            } else {
                debugTag = HeadersReader$1.replace("", 35);
            }
            int debugGuard = Integer.parseInt("");
            int errorStep = 6;
            if (debugGuard == 0) {
                debugTag = HeadersReader$1.replace(debugTag, 2013);
                debugStep = 6;
            }
            int debugTextKey;
            if (debugStep != 0) {
                debugTextKey = HeadersReader$1.replace();
            } else {
                debugTextKey = 1;
            }
            String debugText;
            if (debugTextKey * 4 % debugTextKey != 0) {
                debugText = HeadersReader$1.replace("", 62);
            } else {
                debugText = "";
            }
            int builderStep;
            String guard;
            if (Integer.parseInt("") != 0) {
                builderStep = 13;
                guard = "";
            } else {
                debugText = HeadersReader$1.replace(debugText, 4);
                guard = "";
                builderStep = 3;
            }
            StringBuilder builder;
            if (builderStep != 0) {
                builder = new StringBuilder();
                guard = "";
            } else {
                builder = null;
            }
            int prefixKey;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(guard) != 0) {
                prefixKey = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixKey = HeadersReader$1.replace();
                prefixFactor = 5;
                prefixDivisor = prefixKey;
            }
            String prefix;
            if (prefixKey * prefixFactor % prefixDivisor != 0) {
                prefix = ServerRecognitionController$2.lastIndexOf(34, "");
            } else {
                prefix = "";
            }
            DcmLog.debug(debugTag, debugText,
                    builder.append(Integer.parseInt("") == 0 ? HeadersReader$1.replace(prefix, 247) : prefix).append(gain)
                    .toString());

            if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
                RecognizerSebastien.getEventListener(RecognizerSebastien.this).notifyGainValue(gain);
            }

            float inputGain = (float) gain;
            try {
                RecognizerSebastien.setInputGain(RecognizerSebastien.this, inputGain);
            } catch (OtherAbnormalityException | ResourceAbnormalityException e) {
                VCLException failure = e;
                int errorTagKey = HeadersReader$1.replace();
                String errorTag;
                if (errorTagKey * 3 % errorTagKey != 0) {
                    errorTag = ServerRecognitionController$2.lastIndexOf(94, "");
                } else {
                    errorTag = "";
                }
                if (Integer.parseInt("") == 0) {
                    errorTag = HeadersReader$1.replace(errorTag, 130);
                    errorStep = 3;
                }
                int errorTextKey;
                if (errorStep != 0) {
                    errorTextKey = HeadersReader$1.replace();
                } else {
                    errorTextKey = 1;
                }
                DcmLog.error(errorTag,
                        HeadersReader$1.replace(errorTextKey * 4 % errorTextKey == 0 ? ""
                        : HeadersReader$1.replace("", 18), 3), failure.toString());
            }
            int exitTagKey = HeadersReader$1.replace();
            String exitTag;
            if (exitTagKey * 5 % exitTagKey == 0) {
                exitTag = "";
            } else {
                exitTag = ServerRecognitionController$2.lastIndexOf(125, "");
            }
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitStep = 8;
            } else {
                exitTag = HeadersReader$1.replace(exitTag, 4);
                exitStep = 9;
            }
            if (exitStep != 0) {
                exitKey = HeadersReader$1.replace();
            }
            DcmLog.exit(exitTag,
                    HeadersReader$1.replace(exitKey * 5 % exitKey == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(122, ""), 663));
        }
    }
    private boolean initialized;

    public class RecognitionTask implements Runnable {
        private int retries;
        private boolean firstPass;

        public RecognitionTask(int retries) {
            this.retries = retries;
            firstPass = true;
        }

        @Override
        public void run() {
            int enterCheck;
            int enterDivisor;
            int enterTagKey;
            if (Integer.parseInt("") != 0) {
                enterCheck = 1;
                enterDivisor = 1;
                enterTagKey = 1;
            } else {
                enterCheck = ServerRecognitionController$2.lastIndexOf();
                enterDivisor = enterCheck;
                enterTagKey = 6;
            }
            String enterTag = ServerRecognitionController$2.lastIndexOf(enterTagKey,
                    enterCheck * 2 % enterDivisor == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(123, ""));
            int enterMessageKey;
            int enterStep;
            if (Integer.parseInt("") != 0) {
                enterMessageKey = 1;
                enterStep = 14;
            } else {
                enterMessageKey = 3339;
                enterStep = 2;
            }
            int enterMessageCheck;
            int enterMessageDivisor;
            if (enterStep != 0) {
                enterMessageCheck = ServerRecognitionController$2.lastIndexOf();
                enterMessageDivisor = enterMessageCheck;
            } else {
                enterMessageCheck = 1;
                enterMessageDivisor = 1;
            }
            DcmLog.enter(enterTag,
                    ServerRecognitionController$2.lastIndexOf(enterMessageKey,
                    enterMessageCheck * 5 % enterMessageDivisor != 0 ? HeadersReader$1.replace("", 121) : ""));
            int frameLength = -1;
            int exitTagKey;
            int exitDivisor;
            // Reads frames and hands them to the dispatcher until the stream ends, the task stops or an error occurs
            while (true) {
                exitTagKey = 3;
                Exception error;
                try {
                    boolean alreadyInitialized = RecognizerSebastien.isInitialized(RecognizerSebastien.this);
                    int closingTagKey = 25;
                    int step = 13;
                    if (alreadyInitialized) {
                        int tagCheck;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagKey = 1;
                            tagCheck = 1;
                            tagDivisor = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagDivisor = tagCheck;
                            tagKey = 6;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                tagCheck * 5 % tagDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(25, ""));
                        int labelKey;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelKey = 1;
                            labelStep = 14;
                        } else {
                            labelKey = 605;
                            labelStep = 15;
                        }
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 2 % labelDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(54, ""));
                        int textKey = Integer.parseInt("") != 0 ? 1 : 6;
                        int textCheck = ServerRecognitionController$2.lastIndexOf();
                        String text = ServerRecognitionController$2.lastIndexOf(textKey,
                                textCheck * 3 % textCheck != 0
                                ? HeadersReader$1.replace("", 9) : "");
                        int debugTagDividend;
                        int debugTagDivisor;
                        if (Integer.parseInt("") != 0) {
                            debugTagDividend = 256;
                            debugTagDivisor = 256;
                        } else {
                            DcmLog.unitTest(tag, label, text);
                            debugTagDividend = 661;
                            debugTagDivisor = 153;
                        }
                        int debugTagKey = debugTagDividend / debugTagDivisor;
                        int debugTagCheck = ServerRecognitionController$2.lastIndexOf();
                        String debugTag = ServerRecognitionController$2.lastIndexOf(debugTagKey,
                                debugTagCheck * 5 % debugTagCheck == 0 ? ""
                                : HeadersReader$1.replace("", 50));
                        int debugLabelKey = Integer.parseInt("") != 0 ? 1 : 85;
                        int debugLabelCheck = ServerRecognitionController$2.lastIndexOf();
                        String debugLabel = ServerRecognitionController$2.lastIndexOf(debugLabelKey,
                                debugLabelCheck * 3 % debugLabelCheck == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(116, ""));
                        int debugTextKey;
                        if (Integer.parseInt("") != 0) {
                            debugTextKey = 1;
                        } else {
                            debugTextKey = 45;
                            step = 11;
                        }
                        int debugTextCheck;
                        int debugTextDivisor;
                        if (step != 0) {
                            debugTextCheck = ServerRecognitionController$2.lastIndexOf();
                            debugTextDivisor = debugTextCheck;
                        } else {
                            debugTextCheck = 1;
                            debugTextDivisor = 1;
                        }
                        DcmLog.debug(debugTag, debugLabel,
                                ServerRecognitionController$2.lastIndexOf(debugTextKey,
                                debugTextCheck * 3 % debugTextDivisor == 0 ? ""
                                : HeadersReader$1.replace("", 58)));
                    } else if (Thread.currentThread().isInterrupted()) {
                        int tagCheck;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagCheck = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagKey = 53;
                            tagDivisor = tagCheck;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                tagCheck * 2 % tagDivisor != 0
                                ? HeadersReader$1.replace("", 119) : "");
                        int labelKey;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelKey = 1;
                            labelStep = 9;
                        } else {
                            labelKey = 102;
                            labelStep = 14;
                        }
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 5 % labelDivisor != 0
                                ? HeadersReader$1.replace("", 59) : "");
                        int textKey;
                        int textStep;
                        if (Integer.parseInt("") != 0) {
                            textKey = 1;
                            textStep = 15;
                        } else {
                            textKey = 88;
                            textStep = 8;
                        }
                        int textCheck;
                        int textDivisor;
                        if (textStep != 0) {
                            textCheck = ServerRecognitionController$2.lastIndexOf();
                            textDivisor = textCheck;
                        } else {
                            textCheck = 1;
                            textDivisor = 1;
                        }
                        DcmLog.debug(tag, label,
                                ServerRecognitionController$2.lastIndexOf(textKey,
                                textCheck * 3 % textDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(40, "")));
                    } else if (RecognizerSebastien.isConnected(RecognizerSebastien.this)
                            || RecognizerSebastien.isPaused(RecognizerSebastien.this)) {
                        int tagCheck;
                        int tagDivisor;
                        int tagKey;
                        if (Integer.parseInt("") != 0) {
                            tagCheck = 1;
                            tagDivisor = 1;
                            tagKey = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagKey = 3233;
                            tagDivisor = tagCheck;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                tagCheck * 5 % tagDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(108, ""));
                        int labelKey;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelStep = 13;
                            labelKey = 1;
                        } else {
                            labelKey = -30;
                            labelStep = 7;
                        }
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 5 % labelDivisor == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(37, ""));
                        String textGuard = "";
                        StringBuilder text;
                        if (Integer.parseInt("") != 0) {
                            text = null;
                        } else {
                            text = new StringBuilder();
                            step = 3;
                            textGuard = "";
                        }
                        int connectedCheck;
                        int connectedDivisor;
                        int connectedFactor;
                        if (Integer.parseInt(step != 0 ? "" : textGuard) != 0) {
                            connectedCheck = 1;
                            connectedFactor = 1;
                            connectedDivisor = 1;
                        } else {
                            connectedCheck = ServerRecognitionController$2.lastIndexOf();
                            connectedDivisor = connectedCheck;
                            connectedFactor = 3;
                        }
                        String connectedPart = ServerRecognitionController$2.lastIndexOf(5,
                                connectedCheck * connectedFactor % connectedDivisor == 0 ? ""
                                : HeadersReader$1.replace("", 91));
                        String pausedGuard = "";
                        RecognizerSebastien connectedOwner;
                        int connectedStep;
                        if (Integer.parseInt("") != 0) {
                            connectedOwner = null;
                            connectedStep = 15;
                        } else {
                            text.append(connectedPart);
                            connectedOwner = RecognizerSebastien.this;
                            pausedGuard = "";
                            connectedStep = 11;
                        }
                        if (connectedStep != 0) {
                            text.append(RecognizerSebastien.isConnected(connectedOwner));
                            pausedGuard = "";
                        }
                        int pausedCheck;
                        int pausedKey;
                        if (Integer.parseInt(pausedGuard) != 0) {
                            pausedCheck = 1;
                            pausedKey = 1;
                        } else {
                            pausedCheck = ServerRecognitionController$2.lastIndexOf();
                            pausedKey = 3;
                        }
                        String pausedPart = ServerRecognitionController$2.lastIndexOf(pausedKey,
                                pausedCheck * 2 % pausedCheck == 0 ? ""
                                : ServerRecognitionController$2.lastIndexOf(58, ""));
                        RecognizerSebastien pausedOwner;
                        if (Integer.parseInt("") != 0) {
                            pausedOwner = null;
                        } else {
                            text.append(pausedPart);
                            pausedOwner = RecognizerSebastien.this;
                        }
                        DcmLog.debug(tag, label,
                                text.append(RecognizerSebastien.isPaused(pausedOwner)).toString());
                    } else if (RecognizerSebastien.isClosing(RecognizerSebastien.this)) {
                        int tagCheck;
                        int tagDivisor;
                        if (Integer.parseInt("") != 0) {
                            closingTagKey = 1;
                            tagCheck = 1;
                            tagDivisor = 1;
                        } else {
                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                            tagDivisor = tagCheck;
                        }
                        String tag = ServerRecognitionController$2.lastIndexOf(closingTagKey,
                                tagCheck * 3 % tagDivisor != 0
                                ? HeadersReader$1.replace("", 33) : "");
                        int labelBase;
                        int labelOffset;
                        int labelStep;
                        if (Integer.parseInt("") != 0) {
                            labelBase = 0;
                            labelOffset = 0;
                            labelStep = 7;
                        } else {
                            labelBase = 36;
                            labelOffset = 103;
                            labelStep = 12;
                        }
                        int labelKey;
                        int labelCheck;
                        int labelDivisor;
                        if (labelStep != 0) {
                            labelKey = labelBase + labelOffset;
                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                            labelDivisor = labelCheck;
                        } else {
                            labelKey = 1;
                            labelCheck = 1;
                            labelDivisor = 1;
                        }
                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                labelCheck * 3 % labelDivisor != 0
                                ? ServerRecognitionController$2.lastIndexOf(23, "") : "");
                        int textOffset;
                        int textBase;
                        if (Integer.parseInt("") != 0) {
                            textOffset = 0;
                            textBase = 0;
                        } else {
                            textOffset = 93;
                            textBase = 27;
                        }
                        int textKey = textBase + textOffset;
                        int textCheck = ServerRecognitionController$2.lastIndexOf();
                        DcmLog.debug(tag, label,
                                ServerRecognitionController$2.lastIndexOf(textKey,
                                textCheck * 2 % textCheck != 0
                                ? ServerRecognitionController$2.lastIndexOf(83, "") : ""));
                    } else {
                        RecognizerSebastien owner = RecognizerSebastien.this;
                        String bufferGuard = "";
                        int bufferFrames;
                        int bufferStep;
                        RecognizerSebastien sizeOwner;
                        if (Integer.parseInt("") != 0) {
                            bufferStep = 4;
                            bufferFrames = 1;
                            sizeOwner = null;
                        } else {
                            bufferFrames = RecognizerSebastien.getBufferFrames(owner);
                            sizeOwner = RecognizerSebastien.this;
                            bufferStep = 5;
                            bufferGuard = "";
                        }
                        short[] samples;
                        if (bufferStep != 0) {
                            samples = new short[bufferFrames * RecognizerSebastien.getStatus(sizeOwner)];
                            bufferGuard = "";
                        } else {
                            samples = null;
                        }
                        RecognizerSebastien encodedOwner;
                        int encodedStep;
                        if (Integer.parseInt(bufferGuard) != 0) {
                            samples = null;
                            encodedOwner = null;
                            encodedStep = 8;
                        } else {
                            encodedOwner = RecognizerSebastien.this;
                            encodedStep = 11;
                        }
                        byte[] encodedSamples = encodedStep != 0
                                ? new byte[RecognizerSebastien.getStatus(encodedOwner)] : null;
                        if (!RecognizerSebastien.isActive(RecognizerSebastien.this)) {
                            RecognizerSebastien streamOwner = RecognizerSebastien.this;
                            String frameGuard = "";
                            int frameStep;
                            if (Integer.parseInt("") != 0) {
                                frameLength = 1;
                                frameStep = 12;
                            } else {
                                frameLength = RecognizerSebastien.getUtteranceStream(streamOwner)
                                        .getFrame(samples, encodedSamples,
                                        RecognizerSebastien.getStatus(RecognizerSebastien.this));
                                frameGuard = "";
                                frameStep = 10;
                            }
                            if (frameStep != 0) {
                                frameGuard = "";
                            } else {
                                frameLength = 1;
                            }
                            int tagCheck;
                            int tagDivisor;
                            int tagKey;
                            if (Integer.parseInt(frameGuard) != 0) {
                                tagCheck = 1;
                                tagDivisor = 1;
                                tagKey = 1;
                            } else {
                                tagCheck = ServerRecognitionController$2.lastIndexOf();
                                tagKey = 935;
                                tagDivisor = tagCheck;
                            }
                            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                    tagCheck * 2 % tagDivisor == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(54, ""));
                            int labelKey;
                            int labelStep;
                            if (Integer.parseInt("") != 0) {
                                labelKey = 1;
                                labelStep = 12;
                            } else {
                                labelKey = -2;
                                labelStep = 5;
                            }
                            int labelCheck;
                            int labelDivisor;
                            if (labelStep != 0) {
                                labelCheck = ServerRecognitionController$2.lastIndexOf();
                                labelDivisor = labelCheck;
                            } else {
                                labelCheck = 1;
                                labelDivisor = 1;
                            }
                            String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                    labelCheck * 3 % labelDivisor != 0
                                    ? HeadersReader$1.replace("", 50) : "");
                            String textGuard = "";
                            int textStep;
                            StringBuilder text;
                            if (Integer.parseInt("") != 0) {
                                textStep = 11;
                                text = null;
                            } else {
                                text = new StringBuilder();
                                textStep = 15;
                                textGuard = "";
                            }
                            if (textStep != 0) {
                                textGuard = "";
                            }
                            int prefixCheck;
                            int prefixFactor;
                            int prefixDivisor;
                            if (Integer.parseInt(textGuard) != 0) {
                                prefixCheck = 1;
                                prefixDivisor = 1;
                                prefixFactor = 1;
                            } else {
                                prefixCheck = ServerRecognitionController$2.lastIndexOf();
                                prefixFactor = 2;
                                prefixDivisor = prefixCheck;
                            }
                            DcmLog.debug(tag, label,
                                    text.append(ServerRecognitionController$2.lastIndexOf(-98,
                                    prefixCheck * prefixFactor % prefixDivisor == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(52, "")))
                                    .append(frameLength).toString());
                        } else {
                            frameLength = -1;
                        }
                        if (RecognizerSebastien.getDispatcher(RecognizerSebastien.this) == null) {
                            int tagCheck;
                            int tagDivisor;
                            int tagKey;
                            if (Integer.parseInt("") != 0) {
                                tagCheck = 1;
                                tagDivisor = 1;
                                tagKey = 1;
                            } else {
                                tagCheck = ServerRecognitionController$2.lastIndexOf();
                                tagKey = -15;
                                tagDivisor = tagCheck;
                            }
                            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                    tagCheck * 5 % tagDivisor != 0
                                    ? ServerRecognitionController$2.lastIndexOf(87, "") : "");
                            int labelKey;
                            int labelStep;
                            if (Integer.parseInt("") != 0) {
                                labelKey = 1;
                                labelStep = 6;
                            } else {
                                labelKey = 6;
                                labelStep = 14;
                            }
                            int labelCheck;
                            int labelDivisor;
                            if (labelStep != 0) {
                                labelCheck = ServerRecognitionController$2.lastIndexOf();
                                labelDivisor = labelCheck;
                            } else {
                                labelCheck = 1;
                                labelDivisor = 1;
                            }
                            String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                    labelCheck * 2 % labelDivisor == 0 ? ""
                                    : HeadersReader$1.replace("", 103));
                            int textStep;
                            int textKey;
                            if (Integer.parseInt("") != 0) {
                                textKey = 1;
                                textStep = 6;
                            } else {
                                textStep = 11;
                                textKey = 25;
                            }
                            int textCheck;
                            int textDivisor;
                            if (textStep != 0) {
                                textCheck = ServerRecognitionController$2.lastIndexOf();
                                textDivisor = textCheck;
                            } else {
                                textCheck = 1;
                                textDivisor = 1;
                            }
                            String text = ServerRecognitionController$2.lastIndexOf(textKey,
                                    textCheck * 2 % textDivisor != 0
                                    ? HeadersReader$1.replace("", 3) : "");
                            RecognizerSebastien target;
                            if (Integer.parseInt("") != 0) {
                                target = null;
                            } else {
                                DcmLog.unitTest(tag, label, text);
                                target = RecognizerSebastien.this;
                            }
                            RecognizerSebastien bufferOwner = RecognizerSebastien.this;
                            RecognizerSebastien.setDispatcher(target,
                                    bufferOwner.new AudioRingBuffer(300,
                                    RecognizerSebastien.getBufferFrames(bufferOwner)));
                        }
                        // An empty first read is retried while retries remain
                        if (frameLength != 0 || (firstPass && retries > 0)) {
                            if (frameLength == 0) {
                                int tagKey;
                                int tagStep;
                                if (Integer.parseInt("") != 0) {
                                    tagStep = 11;
                                    tagKey = 1;
                                } else {
                                    tagKey = 5;
                                    tagStep = 13;
                                }
                                int tagCheck;
                                int tagDivisor;
                                if (tagStep != 0) {
                                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                                    tagDivisor = tagCheck;
                                } else {
                                    tagCheck = 1;
                                    tagDivisor = 1;
                                }
                                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                        tagCheck * 3 % tagDivisor != 0
                                        ? HeadersReader$1.replace("", 11) : "");
                                int labelKey;
                                int labelStep;
                                if (Integer.parseInt("") != 0) {
                                    labelKey = 1;
                                    labelStep = 9;
                                } else {
                                    labelKey = 413;
                                    labelStep = 7;
                                }
                                int labelCheck;
                                int labelDivisor;
                                if (labelStep != 0) {
                                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                                    labelDivisor = labelCheck;
                                } else {
                                    labelCheck = 1;
                                    labelDivisor = 1;
                                }
                                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                        labelCheck * 3 % labelDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 118));
                                String textGuard = "";
                                int textStep;
                                StringBuilder text;
                                if (Integer.parseInt("") != 0) {
                                    text = null;
                                    textStep = 15;
                                } else {
                                    text = new StringBuilder();
                                    textStep = 4;
                                    textGuard = "";
                                }
                                if (textStep != 0) {
                                    textGuard = "";
                                }
                                int retryCheck;
                                int retryDivisor;
                                int retryFactor;
                                if (Integer.parseInt(textGuard) != 0) {
                                    retryCheck = 1;
                                    retryFactor = 1;
                                    retryDivisor = 1;
                                } else {
                                    retryCheck = ServerRecognitionController$2.lastIndexOf();
                                    retryDivisor = retryCheck;
                                    retryFactor = 3;
                                }
                                String retryPart = ServerRecognitionController$2.lastIndexOf(29,
                                        retryCheck * retryFactor % retryDivisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(81, "") : "");
                                String countGuard = "";
                                int count;
                                int countStep;
                                if (Integer.parseInt("") != 0) {
                                    count = 1;
                                    countStep = 6;
                                } else {
                                    text.append(retryPart);
                                    count = retries;
                                    countGuard = "";
                                    countStep = 3;
                                }
                                if (countStep != 0) {
                                    text.append(count);
                                    countGuard = "";
                                }
                                int sizeCheck;
                                int sizeKey;
                                int sizeDivisor;
                                if (Integer.parseInt(countGuard) != 0) {
                                    sizeCheck = 1;
                                    sizeDivisor = 1;
                                    sizeKey = 1;
                                } else {
                                    sizeCheck = ServerRecognitionController$2.lastIndexOf();
                                    sizeKey = -74;
                                    sizeDivisor = sizeCheck;
                                }
                                String sizePart = ServerRecognitionController$2.lastIndexOf(sizeKey,
                                        sizeCheck * 4 % sizeDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 77));
                                RecognizerSebastien statusOwner;
                                if (Integer.parseInt("") != 0) {
                                    statusOwner = null;
                                } else {
                                    text.append(sizePart);
                                    statusOwner = RecognizerSebastien.this;
                                }
                                DcmLog.warning(tag, label,
                                        text.append(RecognizerSebastien.getStatus(statusOwner)).toString());
                                frameLength = -1;
                            }
                            if (frameLength != -1) {
                                if (RecognizerSebastien.getDispatcher(RecognizerSebastien.this) != null) {
                                    RecognizerSebastien.getDispatcher(RecognizerSebastien.this)
                                            .write(frameLength, samples);
                                }
                                firstPass = false;
                                continue;
                            }
                            int endTagCheck;
                            int endTagKey;
                            if (Integer.parseInt("") != 0) {
                                endTagCheck = 1;
                                endTagKey = 1;
                            } else {
                                endTagCheck = ServerRecognitionController$2.lastIndexOf();
                                endTagKey = 41;
                            }
                            String endTag = ServerRecognitionController$2.lastIndexOf(endTagKey,
                                    endTagCheck * 5 % endTagCheck == 0 ? ""
                                    : HeadersReader$1.replace("", 103));
                            int endLabelKey;
                            int endLabelStep;
                            if (Integer.parseInt("") != 0) {
                                endLabelKey = 1;
                                endLabelStep = 14;
                            } else {
                                endLabelKey = -7;
                                endLabelStep = 7;
                            }
                            int endLabelCheck;
                            int endLabelDivisor;
                            if (endLabelStep != 0) {
                                endLabelCheck = ServerRecognitionController$2.lastIndexOf();
                                endLabelDivisor = endLabelCheck;
                            } else {
                                endLabelCheck = 1;
                                endLabelDivisor = 1;
                            }
                            String endLabel = ServerRecognitionController$2.lastIndexOf(endLabelKey,
                                    endLabelCheck * 4 % endLabelDivisor == 0 ? ""
                                    : ServerRecognitionController$2.lastIndexOf(83, ""));
                            int endTextKey = Integer.parseInt("") != 0 ? 1 : 45;
                            int endTextCheck = ServerRecognitionController$2.lastIndexOf();
                            DcmLog.debug(endTag, endLabel,
                                    ServerRecognitionController$2.lastIndexOf(endTextKey,
                                    endTextCheck * 4 % endTextCheck != 0
                                    ? ServerRecognitionController$2.lastIndexOf(65, "") : ""));
                            if (RecognizerSebastien.getDispatcher(RecognizerSebastien.this) != null) {
                                RecognizerSebastien.getDispatcher(RecognizerSebastien.this).setFinished(true);
                            }
                            if (RecognizerSebastien.getTimeoutTask(RecognizerSebastien.this) != null) {
                                RecognizerSebastien timeoutOwner = RecognizerSebastien.this;
                                String tagGuard = "";
                                boolean cancelResult;
                                int cancelStep;
                                if (Integer.parseInt("") != 0) {
                                    cancelStep = 4;
                                    cancelResult = false;
                                } else {
                                    cancelResult = RecognizerSebastien.getTimeoutTask(timeoutOwner).cancel(true);
                                    tagGuard = "";
                                    cancelStep = 7;
                                }
                                if (cancelStep != 0) {
                                    tagGuard = "";
                                } else {
                                    cancelResult = true;
                                }
                                int tagCheck;
                                int tagKey;
                                int tagDivisor;
                                if (Integer.parseInt(tagGuard) != 0) {
                                    tagDivisor = 1;
                                    tagCheck = 1;
                                    tagKey = 1;
                                } else {
                                    tagKey = 413 / 61;
                                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                                    tagDivisor = tagCheck;
                                }
                                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                        tagCheck * 2 % tagDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 99));
                                int labelKey;
                                int labelStep;
                                if (Integer.parseInt("") != 0) {
                                    labelKey = 1;
                                    labelStep = 15;
                                } else {
                                    labelKey = 6;
                                    labelStep = 12;
                                }
                                int labelCheck;
                                int labelDivisor;
                                if (labelStep != 0) {
                                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                                    labelDivisor = labelCheck;
                                } else {
                                    labelCheck = 1;
                                    labelDivisor = 1;
                                }
                                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                        labelCheck * 3 % labelDivisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(66, "") : "");
                                String textGuard = "";
                                int textStep;
                                StringBuilder text;
                                if (Integer.parseInt("") != 0) {
                                    text = null;
                                    textStep = 9;
                                } else {
                                    text = new StringBuilder();
                                    textStep = 2;
                                    textGuard = "";
                                }
                                int partBase;
                                int partOffset;
                                if (textStep != 0) {
                                    textGuard = "";
                                    partBase = 114;
                                    partOffset = -30;
                                } else {
                                    partBase = 0;
                                    partOffset = 0;
                                }
                                int partCheck;
                                int partKey;
                                int partDivisor;
                                if (Integer.parseInt(textGuard) != 0) {
                                    partKey = 1;
                                    partDivisor = 1;
                                    partCheck = 1;
                                } else {
                                    partCheck = ServerRecognitionController$2.lastIndexOf();
                                    partKey = partOffset + partBase;
                                    partDivisor = partCheck;
                                }
                                DcmLog.debug(tag, label,
                                        text.append(ServerRecognitionController$2.lastIndexOf(partKey,
                                        partCheck * 3 % partDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 84))).append(cancelResult).toString());
                            }
                            if (RecognizerSebastien.isCancelled(RecognizerSebastien.this)) {
                                int tagCheck;
                                int tagKey;
                                int tagDivisor;
                                if (Integer.parseInt("") != 0) {
                                    tagCheck = 1;
                                    tagDivisor = 1;
                                    tagKey = 1;
                                } else {
                                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                                    tagKey = 2601;
                                    tagDivisor = tagCheck;
                                }
                                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                        tagCheck * 4 % tagDivisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(81, "") : "");
                                int labelKey;
                                if (Integer.parseInt("") != 0) {
                                    labelKey = 1;
                                    step = 6;
                                } else {
                                    labelKey = 6;
                                }
                                int labelCheck;
                                int labelDivisor;
                                if (step != 0) {
                                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                                    labelDivisor = labelCheck;
                                } else {
                                    labelCheck = 1;
                                    labelDivisor = 1;
                                }
                                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                        labelCheck * 3 % labelDivisor == 0 ? ""
                                        : HeadersReader$1.replace("", 42));
                                int textKey;
                                int textStep;
                                if (Integer.parseInt("") != 0) {
                                    textKey = 1;
                                    textStep = 9;
                                } else {
                                    textKey = 5;
                                    textStep = 8;
                                }
                                int textCheck;
                                int textDivisor;
                                if (textStep != 0) {
                                    textCheck = ServerRecognitionController$2.lastIndexOf();
                                    textDivisor = textCheck;
                                } else {
                                    textCheck = 1;
                                    textDivisor = 1;
                                }
                                DcmLog.debug(tag, label,
                                        ServerRecognitionController$2.lastIndexOf(textKey,
                                        textCheck * 5 % textDivisor != 0
                                        ? HeadersReader$1.replace("", 41) : ""));
                            } else {
                                if (RecognizerSebastien.getElapsedTime(RecognizerSebastien.this) != 0) {
                                    RecognizerSebastien.setPaused(RecognizerSebastien.this, true);
                                }
                                if (!RecognizerSebastien.isActive(RecognizerSebastien.this)
                                        && !RecognizerSebastien.isCancelled(RecognizerSebastien.this)) {
                                    synchronized (RecognizerSebastien.getLock()) {
                                        RecognizerSebastien lockOwner = RecognizerSebastien.this;
                                        if (Integer.parseInt("") == 0) {
                                            RecognizerSebastien.setInitialized(lockOwner, true);
                                        }
                                        if (RecognizerSebastien.getResultListener(RecognizerSebastien.this) != null) {
                                            int tagCheck;
                                            int tagKey;
                                            int tagDivisor;
                                            if (Integer.parseInt("") != 0) {
                                                tagDivisor = 1;
                                                tagCheck = 1;
                                                tagKey = 1;
                                            } else {
                                                tagCheck = ServerRecognitionController$2.lastIndexOf();
                                                tagKey = 1505;
                                                tagDivisor = tagCheck;
                                            }
                                            String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                                    tagCheck * 3 % tagDivisor == 0 ? ""
                                                    : HeadersReader$1.replace("", 62));
                                            int labelKey;
                                            int labelStep;
                                            if (Integer.parseInt("") != 0) {
                                                labelStep = 5;
                                                labelKey = 1;
                                            } else {
                                                labelKey = 38;
                                                labelStep = 12;
                                            }
                                            int labelCheck;
                                            int labelDivisor;
                                            if (labelStep != 0) {
                                                labelCheck = ServerRecognitionController$2.lastIndexOf();
                                                labelDivisor = labelCheck;
                                            } else {
                                                labelCheck = 1;
                                                labelDivisor = 1;
                                            }
                                            String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                                    labelCheck * 2 % labelDivisor == 0 ? ""
                                                    : ServerRecognitionController$2.lastIndexOf(109, ""));
                                            int textKey;
                                            int textStep;
                                            if (Integer.parseInt("") != 0) {
                                                textStep = 4;
                                                textKey = 1;
                                            } else {
                                                textKey = 3721;
                                                textStep = 3;
                                            }
                                            int textCheck;
                                            int textFactor;
                                            int textDivisor;
                                            if (textStep != 0) {
                                                textCheck = ServerRecognitionController$2.lastIndexOf();
                                                textDivisor = textCheck;
                                                textFactor = 4;
                                            } else {
                                                textCheck = 1;
                                                textFactor = 1;
                                                textDivisor = 1;
                                            }
                                            String text = ServerRecognitionController$2.lastIndexOf(textKey,
                                                    textCheck * textFactor % textDivisor != 0
                                                    ? HeadersReader$1.replace("", 41) : "");
                                            String resultGuard = "";
                                            RecognizerSebastien listenerOwner;
                                            int listenerStep;
                                            if (Integer.parseInt("") != 0) {
                                                listenerStep = 4;
                                                listenerOwner = null;
                                            } else {
                                                DcmLog.debug(tag, label, text);
                                                listenerOwner = RecognizerSebastien.this;
                                                resultGuard = "";
                                                listenerStep = 5;
                                            }
                                            RecognizerResultListener listener;
                                            Ret ret;
                                            StopCause cause;
                                            if (listenerStep != 0) {
                                                listener = RecognizerSebastien.getResultListener(listenerOwner);
                                                ret = Ret.OK;
                                                cause = StopCause.API;
                                                resultGuard = "";
                                            } else {
                                                listener = null;
                                                ret = null;
                                                cause = null;
                                            }
                                            if (Integer.parseInt(resultGuard) == 0) {
                                                listener.completed(ret, cause, 0);
                                            }
                                            RecognizerSebastien.setResultListener(RecognizerSebastien.this, null);
                                        }
                                        int tagCheck;
                                        int tagKey;
                                        int tagDivisor;
                                        if (Integer.parseInt("") != 0) {
                                            tagDivisor = 1;
                                            tagCheck = 1;
                                            tagKey = 1;
                                        } else {
                                            tagCheck = ServerRecognitionController$2.lastIndexOf();
                                            tagKey = 65;
                                            tagDivisor = tagCheck;
                                        }
                                        String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                                                tagCheck * 2 % tagDivisor != 0
                                                ? HeadersReader$1.replace("", 41) : "");
                                        int labelKey;
                                        int labelStep;
                                        if (Integer.parseInt("") != 0) {
                                            labelStep = 8;
                                            labelKey = 1;
                                        } else {
                                            labelKey = 87;
                                            labelStep = 11;
                                        }
                                        int labelCheck;
                                        int labelDivisor;
                                        if (labelStep != 0) {
                                            labelCheck = ServerRecognitionController$2.lastIndexOf();
                                            labelDivisor = labelCheck;
                                        } else {
                                            labelCheck = 1;
                                            labelDivisor = 1;
                                        }
                                        String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                                                labelCheck * 5 % labelDivisor == 0 ? ""
                                                : ServerRecognitionController$2.lastIndexOf(83, ""));
                                        int textKey;
                                        int textStep;
                                        if (Integer.parseInt("") != 0) {
                                            textKey = 1;
                                            textStep = 10;
                                        } else {
                                            textKey = 3;
                                            textStep = 12;
                                        }
                                        int textCheck;
                                        int textDivisor;
                                        if (textStep != 0) {
                                            textCheck = ServerRecognitionController$2.lastIndexOf();
                                            textDivisor = textCheck;
                                        } else {
                                            textCheck = 1;
                                            textDivisor = 1;
                                        }
                                        DcmLog.debug(tag, label,
                                                ServerRecognitionController$2.lastIndexOf(textKey,
                                                textCheck * 4 % textDivisor != 0
                                                ? HeadersReader$1.replace("", 63) : ""));
                                    }
                                    RecognizerSebastien stepOwner = RecognizerSebastien.this;
                                    if (Integer.parseInt("") == 0) {
                                        RecognizerSebastien.runSecondaryStep(stepOwner);
                                        stepOwner = RecognizerSebastien.this;
                                    }
                                    RecognizerSebastien.setDispatcher(stepOwner, null);
                                }
                            }
                        }
                    }
                    int tagCheck;
                    int tagDivisor;
                    int tagKey;
                    if (Integer.parseInt("") != 0) {
                        tagKey = -1;
                        tagCheck = 1;
                        tagDivisor = 1;
                    } else {
                        tagCheck = ServerRecognitionController$2.lastIndexOf();
                        tagDivisor = tagCheck;
                        tagKey = 6;
                    }
                    String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                            tagCheck * 3 % tagDivisor == 0 ? ""
                            : ServerRecognitionController$2.lastIndexOf(111, ""));
                    int labelKey;
                    int labelStep;
                    if (Integer.parseInt("") != 0) {
                        labelKey = 1;
                        labelStep = 9;
                    } else {
                        labelKey = 107;
                        labelStep = 3;
                    }
                    int labelCheck;
                    int labelDivisor;
                    if (labelStep != 0) {
                        labelCheck = ServerRecognitionController$2.lastIndexOf();
                        labelDivisor = labelCheck;
                    } else {
                        labelCheck = 1;
                        labelDivisor = 1;
                    }
                    String labelSuffix = labelCheck * 5 % labelDivisor == 0 ? ""
                            : HeadersReader$1.replace("", 90);
                    String label = ServerRecognitionController$2.lastIndexOf(labelKey, labelSuffix);
                    String textGuard = "";
                    int textStep;
                    StringBuilder text;
                    if (Integer.parseInt("") != 0) {
                        text = null;
                        textStep = 14;
                    } else {
                        text = new StringBuilder();
                        textStep = 9;
                        textGuard = "";
                    }
                    int frameCheck;
                    int frameDivisor;
                    int frameFactor;
                    if (Integer.parseInt(textStep != 0 ? "" : textGuard) != 0) {
                        frameCheck = 1;
                        frameFactor = 1;
                        frameDivisor = 1;
                    } else {
                        frameCheck = ServerRecognitionController$2.lastIndexOf();
                        frameDivisor = frameCheck;
                        frameFactor = 2;
                    }
                    String framePrefix = frameCheck * frameFactor % frameDivisor == 0 ? ""
                            : HeadersReader$1.replace("", 91);
                    String framePart = ServerRecognitionController$2.lastIndexOf(6, framePrefix);
                    String elapsedGuard = "";
                    int elapsedStep;
                    if (Integer.parseInt("") != 0) {
                        elapsedStep = 5;
                    } else {
                        text.append(framePart);
                        text.append(frameLength);
                        elapsedGuard = "";
                        elapsedStep = 12;
                    }
                    int elapsedCheck;
                    int elapsedDivisor;
                    int elapsedFactor;
                    if (Integer.parseInt(elapsedStep != 0 ? "" : elapsedGuard) != 0) {
                        elapsedFactor = 1;
                        elapsedCheck = 1;
                        elapsedDivisor = 1;
                    } else {
                        elapsedCheck = ServerRecognitionController$2.lastIndexOf();
                        elapsedDivisor = elapsedCheck;
                        elapsedFactor = 3;
                    }
                    String elapsedPart = ServerRecognitionController$2.lastIndexOf(66,
                            elapsedCheck * elapsedFactor % elapsedDivisor == 0 ? ""
                            : ServerRecognitionController$2.lastIndexOf(68, ""));
                    String cancelledGuard;
                    int elapsedOwnerStep;
                    RecognizerSebastien elapsedOwner;
                    if (Integer.parseInt("") != 0) {
                        cancelledGuard = "";
                        elapsedOwnerStep = 5;
                        elapsedOwner = null;
                    } else {
                        text.append(elapsedPart);
                        elapsedOwner = RecognizerSebastien.this;
                        cancelledGuard = "";
                        elapsedOwnerStep = 2;
                    }
                    int cancelledBase;
                    if (elapsedOwnerStep == 0) {
                        cancelledBase = 0;
                    } else {
                        text.append(RecognizerSebastien.getElapsedTime(elapsedOwner));
                        cancelledGuard = "";
                        cancelledBase = 56;
                    }
                    int cancelledKey;
                    int cancelledCheck;
                    if (Integer.parseInt(cancelledGuard) != 0) {
                        cancelledKey = 1;
                        cancelledCheck = 1;
                    } else {
                        cancelledKey = cancelledBase - 1;
                        cancelledCheck = ServerRecognitionController$2.lastIndexOf();
                    }
                    String cancelledPart = ServerRecognitionController$2.lastIndexOf(cancelledKey,
                            cancelledCheck * 4 % cancelledCheck == 0 ? ""
                            : ServerRecognitionController$2.lastIndexOf(92, ""));
                    String stateGuard = "";
                    RecognizerSebastien cancelledOwner;
                    int cancelledStep;
                    if (Integer.parseInt("") != 0) {
                        cancelledOwner = null;
                        cancelledStep = 9;
                    } else {
                        text.append(cancelledPart);
                        cancelledOwner = RecognizerSebastien.this;
                        stateGuard = "";
                        cancelledStep = 5;
                    }
                    if (cancelledStep != 0) {
                        text.append(RecognizerSebastien.isCancelled(cancelledOwner));
                        stateGuard = "";
                    }
                    int statePartCheck;
                    int statePartKey;
                    if (Integer.parseInt(stateGuard) != 0) {
                        statePartCheck = 1;
                        statePartKey = 1;
                    } else {
                        statePartCheck = ServerRecognitionController$2.lastIndexOf();
                        statePartKey = 6;
                    }
                    String statePart = ServerRecognitionController$2.lastIndexOf(statePartKey,
                            statePartCheck * 2 % statePartCheck != 0
                            ? HeadersReader$1.replace("", 2) : "");
                    String closingGuard = "";
                    RecognizerSebastien stateOwner;
                    int stateStep;
                    if (Integer.parseInt("") != 0) {
                        stateOwner = null;
                        stateStep = 7;
                    } else {
                        text.append(statePart);
                        stateOwner = RecognizerSebastien.this;
                        closingGuard = "";
                        stateStep = 4;
                    }
                    if (stateStep != 0) {
                        text.append(RecognizerSebastien.getRecognitionState(stateOwner));
                        closingGuard = "";
                    }
                    int closingCheck;
                    int closingKey;
                    if (Integer.parseInt(closingGuard) != 0) {
                        closingCheck = 1;
                        closingKey = 1;
                    } else {
                        closingCheck = ServerRecognitionController$2.lastIndexOf();
                        closingKey = 4;
                    }
                    String closingPart = ServerRecognitionController$2.lastIndexOf(closingKey,
                            closingCheck * 5 % closingCheck != 0
                            ? ServerRecognitionController$2.lastIndexOf(32, "") : "");
                    RecognizerSebastien closingOwner;
                    int closingStep;
                    if (Integer.parseInt("") != 0) {
                        closingStep = 4;
                        closingOwner = null;
                    } else {
                        text.append(closingPart);
                        closingOwner = RecognizerSebastien.this;
                        closingStep = 2;
                    }
                    DcmLog.debug(tag, label,
                            closingStep != 0
                            ? text.append(RecognizerSebastien.isClosing(closingOwner)).toString() : null);
                    if (RecognizerSebastien.getElapsedTime(RecognizerSebastien.this) != 0
                            && (RecognizerSebastien.isCancelled(RecognizerSebastien.this)
                            || RecognizerSebastien.isClosing(RecognizerSebastien.this))) {
                        int stopTagCheck;
                        int stopTagDivisor;
                        int stopTagKey;
                        if (Integer.parseInt("") != 0) {
                            stopTagCheck = 1;
                            stopTagDivisor = 1;
                            stopTagKey = 1;
                        } else {
                            stopTagCheck = ServerRecognitionController$2.lastIndexOf();
                            stopTagDivisor = stopTagCheck;
                            stopTagKey = 3;
                        }
                        String stopTag = ServerRecognitionController$2.lastIndexOf(stopTagKey,
                                stopTagCheck * 2 % stopTagDivisor != 0
                                ? HeadersReader$1.replace("", 82) : "");
                        int stopLabelStep;
                        int stopLabelKey;
                        if (Integer.parseInt("") != 0) {
                            stopLabelKey = 1;
                            stopLabelStep = 7;
                        } else {
                            stopLabelStep = 6;
                            stopLabelKey = 4;
                        }
                        int stopLabelCheck;
                        if (stopLabelStep != 0) {
                            stopLabelCheck = ServerRecognitionController$2.lastIndexOf();
                        } else {
                            stopLabelCheck = 1;
                        }
                        String stopLabel = ServerRecognitionController$2.lastIndexOf(stopLabelKey,
                                stopLabelCheck * 3 % stopLabelCheck != 0
                                ? ServerRecognitionController$2.lastIndexOf(76, "") : "");
                        int stopTextKey;
                        int stopTextStep;
                        if (Integer.parseInt("") != 0) {
                            stopTextKey = 1;
                            stopTextStep = 8;
                        } else {
                            stopTextKey = 3;
                            stopTextStep = 4;
                        }
                        int stopTextCheck;
                        int stopTextFactor;
                        int stopTextDivisor;
                        if (stopTextStep != 0) {
                            stopTextCheck = ServerRecognitionController$2.lastIndexOf();
                            stopTextDivisor = stopTextCheck;
                            stopTextFactor = 5;
                        } else {
                            stopTextCheck = 1;
                            stopTextFactor = 1;
                            stopTextDivisor = 1;
                        }
                        DcmLog.unitTest(stopTag, stopLabel,
                                ServerRecognitionController$2.lastIndexOf(stopTextKey,
                                stopTextCheck * stopTextFactor % stopTextDivisor == 0 ? ""
                                : HeadersReader$1.replace("", 122)));
                        RecognizerSebastien.onRecognitionStopped(RecognizerSebastien.this);
                    }
                    exitDivisor = 1;
                    break;
                } catch (InvalidParameterException e) {
                    error = e;
                } catch (StreamException e) {
                    error = e;
                }
                exitDivisor = 1;
                int tagCheck;
                int tagKey;
                if (Integer.parseInt("") != 0) {
                    tagCheck = 1;
                    tagKey = 1;
                } else {
                    tagCheck = ServerRecognitionController$2.lastIndexOf();
                    tagKey = 162;
                }
                String tag = ServerRecognitionController$2.lastIndexOf(tagKey,
                        tagCheck * 4 % tagCheck == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(103, ""));
                int labelKey;
                int labelStep;
                if (Integer.parseInt("") != 0) {
                    labelKey = 1;
                    labelStep = 6;
                } else {
                    labelKey = 247;
                    labelStep = 10;
                }
                int labelCheck;
                if (labelStep != 0) {
                    labelCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    labelCheck = 1;
                }
                String label = ServerRecognitionController$2.lastIndexOf(labelKey,
                        labelCheck * 4 % labelCheck != 0
                        ? ServerRecognitionController$2.lastIndexOf(83, "") : "");
                int textKey;
                int textStep;
                if (Integer.parseInt("") != 0) {
                    textKey = 1;
                    textStep = 12;
                } else {
                    textKey = -90;
                    textStep = 8;
                }
                int textCheck;
                if (textStep != 0) {
                    textCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    textCheck = 1;
                }
                String text = ServerRecognitionController$2.lastIndexOf(textKey,
                        textCheck * 3 % textCheck == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(49, ""));
                int errorTagBase;
                int errorStep;
                int errorTagFactor;
                if (Integer.parseInt("") != 0) {
                    errorStep = 6;
                    errorTagBase = 0;
                    errorTagFactor = 0;
                } else {
                    DcmLog.unitTest(tag, label, text);
                    errorTagBase = 63;
                    errorStep = 8;
                    errorTagFactor = 7;
                }
                int errorTagKey;
                int errorTagCheck;
                if (errorStep != 0) {
                    errorTagKey = errorTagBase * errorTagFactor;
                    errorTagCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    errorTagKey = 1;
                    errorTagCheck = 1;
                }
                String errorTag = ServerRecognitionController$2.lastIndexOf(errorTagKey,
                        errorTagCheck * 2 % errorTagCheck != 0
                        ? HeadersReader$1.replace("", 29) : "");
                int errorLabelKey;
                int errorLabelStep;
                if (Integer.parseInt("") != 0) {
                    errorLabelKey = 1;
                    errorLabelStep = 14;
                } else {
                    errorLabelKey = 56;
                    errorLabelStep = 15;
                }
                int errorLabelCheck;
                if (errorLabelStep != 0) {
                    errorLabelCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    errorLabelCheck = 1;
                }
                String errorLabel = ServerRecognitionController$2.lastIndexOf(errorLabelKey,
                        errorLabelCheck * 5 % errorLabelCheck != 0
                        ? ServerRecognitionController$2.lastIndexOf(29, "") : "");
                int errorTextKey;
                int errorTextStep;
                if (Integer.parseInt("") != 0) {
                    errorTextKey = 1;
                    errorTextStep = 8;
                } else {
                    errorTextKey = 3;
                    errorTextStep = 9;
                }
                int errorTextCheck;
                if (errorTextStep != 0) {
                    errorTextCheck = ServerRecognitionController$2.lastIndexOf();
                } else {
                    errorTextCheck = 1;
                }
                String errorText = ServerRecognitionController$2.lastIndexOf(errorTextKey,
                        errorTextCheck * 2 % errorTextCheck == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(98, ""));
                if (Integer.parseInt("") == 0) {
                    DcmLog.error(errorTag, errorLabel, errorText, error);
                }
                RecognizerSebastien.getEventListener(RecognizerSebastien.this)
                        .recognizeError(ErrorType.ILLEGAL_OPERATION, 0, null);
                break;
            }
            int exitCheck;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitCheck = 1;
                exitTagDivisor = 1;
                exitTagKey = 1;
            } else {
                exitCheck = ServerRecognitionController$2.lastIndexOf();
                exitTagDivisor = exitCheck;
            }
            String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagKey,
                    exitCheck * 4 % exitTagDivisor == 0 ? "" : HeadersReader$1.replace("", 44));
            int exitMessageKey;
            int exitStep;
            if (Integer.parseInt("") != 0) {
                exitMessageKey = 1;
                exitStep = 10;
            } else {
                exitMessageKey = 609;
                exitStep = 11;
            }
            int exitMessageCheck;
            if (exitStep != 0) {
                exitMessageCheck = ServerRecognitionController$2.lastIndexOf();
                exitDivisor = exitMessageCheck;
            } else {
                exitMessageCheck = 1;
            }
            DcmLog.exit(exitTag,
                    ServerRecognitionController$2.lastIndexOf(exitMessageKey,
                    exitMessageCheck * 5 % exitDivisor == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(87, "")));
        }
    }

    private boolean recognizing;

    /**
     * 音声認識タイマー監視タイマー実行用インナークラス.
     */
    public class ProcessTimeoutThread extends Thread {
        private final String logTag;

        public ProcessTimeoutThread() {
            int tagKey = ServerRecognitionController$2.lastIndexOf();
            logTag = ServerRecognitionController$2.lastIndexOf(429,
                    tagKey * 3 % tagKey == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(28, ""));
        }

        /** 音声認識タイマー監視タイマー中断 or タイムアウト を通知する. */
        @Override
        public void run() {
            int parseInt = Integer.parseInt("");
            int fallbackKey = 1;
            int tagKey;
            int tagDivisor;
            int tagShift;
            if (parseInt != 0) {
                tagKey = 1;
                tagDivisor = 1;
                tagShift = 1;
            } else {
                tagKey = ServerRecognitionController$2.lastIndexOf();
                tagDivisor = tagKey;
                tagShift = 3;
            }
            String tag = ServerRecognitionController$2.lastIndexOf(tagShift,
                    tagKey * 5 % tagDivisor == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(101, ""));
            int enterShift;
            int enterStep;
            if (Integer.parseInt("") != 0) {
                enterStep = 15;
                enterShift = 1;
            } else {
                enterShift = 1419;
                enterStep = 10;
            }
            int enterKey;
            if (enterStep != 0) {
                enterKey = ServerRecognitionController$2.lastIndexOf();
            } else {
                enterKey = 1;
            }
            //DCMログ タグとメッセージを第1・第2引数にしてメッセージをログに書き込む
            DcmLog.enter(tag,
                    ServerRecognitionController$2.lastIndexOf(enterShift,
                    enterKey * 2 % enterKey != 0
                    ? ServerRecognitionController$2.lastIndexOf(77, "") : ""));

            //lockオブジェクトを同期化ブロック内でロック(排他処理)する
            synchronized (RecognizerSebastien.getLock()) {
                //音声認識タイマーミリ秒を取得する
                int waitingTime = RecognizerSebastien.getCommunicationParameters(RecognizerSebastien.this)
                        .getLastRecognitionWaitingTime();
                //規定値以上の数値が取れなかった場合
                if (waitingTime < 1000) {
                    //待機時間を30秒とする（規定値を設定しなおす）
                    waitingTime = 30000;
                }
                //タイムアウトタスク（Runnable）の定義
                final Runnable timeoutTask = new Runnable() {

                    @Override
                    public void run() {
                        try {
                            int tagKey = HeadersReader$1.replace();
                            int tagCheck = tagKey * 3 % tagKey;
                            String debugTag = "";
                            String enterTag;
                            if (tagCheck != 0) {
                                enterTag = HeadersReader$1.replace("",
                                        62);
                            } else {
                                enterTag = "";
                            }
                            int tagStep;
                            if (Integer.parseInt("") != 0) {
                                tagStep = 7;
                            } else {
                                enterTag = HeadersReader$1.replace(enterTag, 3);
                                tagStep = 15;
                            }
                            int divisor = 1;
                            int enterKey;
                            if (tagStep != 0) {
                                enterKey = HeadersReader$1.replace();
                            } else {
                                enterKey = 1;
                            }
                            int factor = 2;
                            String enterText;
                            if (enterKey * 2 % enterKey != 0) {
                                enterText = ServerRecognitionController$2.lastIndexOf(29, "");
                            } else {
                                enterText = "";
                            }
                            //処理開始をログに書き込む
                            DcmLog.enter(enterTag, Integer.parseInt("") == 0 ? HeadersReader$1.replace(enterText, -63) : enterText);
                            //割り込みフラグを調べる
                            boolean interrupted = Thread.currentThread().isInterrupted();
                            int nextStep = 8;
                            if (interrupted) {
                                int debugKey = HeadersReader$1.replace();
                                if (debugKey * 5 % debugKey != 0) {
                                    debugTag = HeadersReader$1.replace("",
                                            55);
                                }
                                int debugStep;
                                if (Integer.parseInt("") != 0) {
                                    debugStep = 4;
                                } else {
                                    debugTag = HeadersReader$1.replace(debugTag, 3);
                                    debugStep = 3;
                                }
                                int textKey;
                                int textDivisor;
                                if (debugStep != 0) {
                                    textKey = HeadersReader$1.replace();
                                    textDivisor = textKey;
                                } else {
                                    textKey = 1;
                                    textDivisor = 1;
                                    factor = 1;
                                }
                                String debugText;
                                if (textKey * factor % textDivisor == 0) {
                                    debugText = "";
                                } else {
                                    debugText = ServerRecognitionController$2.lastIndexOf(110, "");
                                }
                                if (Integer.parseInt("") == 0) {
                                    debugText = HeadersReader$1.replace(debugText, 1769);
                                    nextStep = 10;
                                }
                                if (nextStep != 0) {
                                    divisor = HeadersReader$1.replace();
                                }
                                DcmLog.debug(debugTag, debugText,
                                        HeadersReader$1.replace(divisor * 3 % divisor != 0
                                        ? ServerRecognitionController$2.lastIndexOf(6,
                                        "") : "", 6));
                                return;
                            }
                            int exitKey = HeadersReader$1.replace();
                            String exitTag;
                            if (exitKey * 5 % exitKey == 0) {
                                exitTag = "";
                            } else {
                                exitTag = HeadersReader$1.replace("", 66);
                            }
                            if (Integer.parseInt("") == 0) {
                                exitTag = HeadersReader$1.replace(exitTag, -25);
                                nextStep = 14;
                            }
                            if (nextStep != 0) {
                                divisor = HeadersReader$1.replace();
                            }
                            DcmLog.exit(exitTag,
                                    HeadersReader$1.replace(divisor * 3 % divisor == 0 ? ""
                                    : HeadersReader$1.replace("", 12), 5));
                        } catch (RecognizerSebastien$ProcessTimeoutThread$ParseException e) {}
                    }
                };

                StringBuilder builder = null;
                try {
                    //スケジューラを生成し、タイムアウトタスクを設定して自分自身を閉じる
                    RecognizerSebastien sebastien = RecognizerSebastien.this;
                    String numberText = "";
                    int scheduleStep;
                    if (Integer.parseInt("") != 0) {
                        scheduleStep = 7;
                    } else {
                        RecognizerSebastien.setScheduler(sebastien, Executors.newSingleThreadScheduledExecutor());
                        numberText = "";
                        scheduleStep = 11;
                    }
                    RecognizerSebastien target;
                    ProcessTimeoutThread thread;
                    if (scheduleStep != 0) {
                        target = RecognizerSebastien.this;
                        numberText = "";
                        thread = this;
                    } else {
                        target = null;
                        thread = null;
                    }
                    RecognizerSebastien.setScheduledTask(target,
                            Integer.parseInt(numberText) != 0 ? null
                            : RecognizerSebastien.getScheduler(thread.getOuter())
                            .schedule(timeoutTask, waitingTime, TimeUnit.MILLISECONDS));
                    //Executesr関連の終了処理をする
                    RecognizerSebastien.getScheduler(RecognizerSebastien.this).shutdown();
                    //例外処理
                } catch (RejectedExecutionException e) {
                    int errorTagKey;
                    int errorTagShift;
                    if (Integer.parseInt("") != 0) {
                        errorTagKey = 1;
                        errorTagShift = 1;
                    } else {
                        errorTagKey = ServerRecognitionController$2.lastIndexOf();
                        errorTagShift = 92;
                    }
                    String errorTag = ServerRecognitionController$2.lastIndexOf(errorTagShift,
                            errorTagKey * 4 % errorTagKey != 0 ? HeadersReader$1.replace("", 93)
                            : "");
                    int errorTextShift;
                    int errorStep;
                    if (Integer.parseInt("") != 0) {
                        errorStep = 6;
                        errorTextShift = 1;
                    } else {
                        errorTextShift = 63;
                        errorStep = 3;
                    }
                    int errorTextKey;
                    if (errorStep != 0) {
                        errorTextKey = ServerRecognitionController$2.lastIndexOf();
                    } else {
                        errorTextKey = 1;
                    }
                    String errorText = ServerRecognitionController$2.lastIndexOf(errorTextShift,
                            errorTextKey * 5 % errorTextKey != 0
                            ? ServerRecognitionController$2.lastIndexOf(19, "") : "");
                    String builderText = "";
                    int builderStep;
                    if (Integer.parseInt("") != 0) {
                        builderStep = 14;
                    } else {
                        builder = new StringBuilder();
                        builderText = "";
                        builderStep = 13;
                    }
                    int detailKey;
                    int detailFactor;
                    int detailDivisor;
                    if (Integer.parseInt(builderStep != 0 ? "" : builderText) != 0) {
                        detailKey = 1;
                        detailDivisor = 1;
                        detailFactor = 1;
                    } else {
                        detailKey = ServerRecognitionController$2.lastIndexOf();
                        detailFactor = 5;
                        detailDivisor = detailKey;
                    }
                    DcmLog.error(errorTag, errorText,
                            builder.append(ServerRecognitionController$2.lastIndexOf(3,
                            detailKey * detailFactor % detailDivisor != 0 ? ServerRecognitionController$2.lastIndexOf(44, "")
                            : "")).append(e).toString());
                }
            }
            int exitTagKey;
            int exitTagShift;
            int exitTagDivisor;
            if (Integer.parseInt("") != 0) {
                exitTagKey = 1;
                exitTagDivisor = 1;
                exitTagShift = 1;
            } else {
                exitTagKey = ServerRecognitionController$2.lastIndexOf();
                exitTagShift = 122;
                exitTagDivisor = exitTagKey;
            }
            String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagShift,
                    exitTagKey * 5 % exitTagDivisor != 0 ? ServerRecognitionController$2.lastIndexOf(42, "")
                    : "");
            int exitTextShift = Integer.parseInt("") == 0 ? -49 : fallbackKey;
            int exitTextKey = ServerRecognitionController$2.lastIndexOf();
            //処理終了をログに書き込む
            DcmLog.exit(exitTag,
                    ServerRecognitionController$2.lastIndexOf(exitTextShift,
                    exitTextKey * 3 % exitTextKey == 0 ? ""
                    : ServerRecognitionController$2.lastIndexOf(60, "")));
        }

        private RecognizerSebastien getOuter() {
            return RecognizerSebastien.this;
        }
    }

    private static String versionOf(int baseSeed) {
        return ServerRecognitionController$2.lastIndexOf(59,
                baseSeed * 5 % baseSeed != 0 ? ServerRecognitionController$2.lastIndexOf(112, "") : "");
    }

    /** Samples per frame of the utterance stream (the ring buffer's frame size). */
    private int samplesPerFrame;

    /** The session is up: the server accepted the connection. */
    public class ConnectHandler extends EventHandler {
        @Override
        public void run() {
            connectCompleted = true;
            SebastienRecognitionEventListener listener = eventListener;
            if (listener != null) {
                listener.ConnectComplete(true);
            }
        }
    }

    /** The session could not start or broke off: reported to the controller as a communication error. */
    public class RecognitionErrorHandler extends ErrorEventHandler {
        @Override
        public void run(int status, String message) {
            connectCompleted = false;
            SebastienRecognitionEventListener listener = eventListener;
            if (listener != null) {
                listener.recognizeError(ErrorType.COMMUNICATION_ABNORMALITY, status, message);
            }
        }
    }

    /** The session has stopped. */
    public class FinishHandler extends EventHandler {
        @Override
        public void run() {
            connectCompleted = false;
            closing = false;
        }
    }

    /** Recognizes the utterance stream: frames are read from it and pushed to the server as they come. */
    @Override
    public void start(int utteranceId, UtteranceStream stream, RecognizerResultListener listener) {
        synchronized (this) {
            resultListener = listener;
            utteranceStream = stream;
            cancelled = false;
            finished = false;
        }
        new Thread(new RecognizerSebastien$StreamStartTask(this, stream)).start();
    }

    /** Cancels the recognition: the result listener is told CANCEL and the timers stop. */
    @Override
    public void cancel() {
        RecognizerResultListener listener;
        synchronized (this) {
            cancelled = true;
            listener = resultListener;
            resultListener = null;
        }
        if (listener != null) {
            listener.completed(Ret.CANCEL, StopCause.API, 0);
        }
        finishRecognition();
    }

    /** Stops the websocket session and ends the audio going to it. */
    public void stopSebastien() {
        AudioRingBuffer buffer = dispatcher;
        if (buffer != null) {
            buffer.setFinished(true);
        }
        stopProcessTimeout();
        SebastienWrapper.stop(readyHandler);
    }

    private void handleEvent(int frames) {
        submitTask(frames);
    }

    /** The recognition is over: no more timers run for it. */
    private void finishRecognition() {
        finished = true;
        cancelTimers();
    }

    /** Clears the state of the last recognition before a new one. */
    private void resetState() {
        cancelled = false;
        closing = false;
        finished = false;
        active = false;
        aborted = false;
        elapsedTime = 0;
        frameCount = 0;
    }

    private void cancelTimers() {
        ScheduledFuture[] futures = {timeoutTask, noVoiceTimerTask, timeoutFuture, checkFuture};
        for (ScheduledFuture future : futures) {
            if (future != null) {
                future.cancel(true);
            }
        }
        timeoutTask = null;
        noVoiceTimerTask = null;
        timeoutFuture = null;
        checkFuture = null;
    }

    /** One more frame of the always-on recognition has been counted. */
    private void finishFrame() {
        frameCount++;
    }

    public static int getBufferFrames(RecognizerSebastien sebastien) {
        return sebastien.samplesPerFrame;
    }

    public static void setInputGain(RecognizerSebastien sebastien, int samplesPerFrame) {
        sebastien.samplesPerFrame = samplesPerFrame;
    }

    /** The gain the server asks for is kept as the mic gain parameter. */
    public static void setInputGain(RecognizerSebastien sebastien, float gain)
            throws OtherAbnormalityException, ResourceAbnormalityException {
        sebastien.saveMicGainParam(gain);
    }

    public static UtteranceStream getStream(RecognizerSebastien sebastien) {
        return sebastien.utteranceStream;
    }

    /** The stream has new frames (or -100: aborted): a recognition task reads them. */
    public static void onStreamUpdated(RecognizerSebastien sebastien, int frames) {
        sebastien.submitTask(frames);
    }

    /** The server has started on the utterance. */
    public static void runPrimaryStep(RecognizerSebastien sebastien) {
        sebastien.startWorker();
    }

    /** The utterance has ended: the wait for the last result starts. */
    public static void runSecondaryStep(RecognizerSebastien sebastien) {
        sebastien.startProcessTimeout();
    }

    /** The stream could not be listened to: a timeout is flagged if the audio does not end. */
    public static void runTertiaryStep(RecognizerSebastien sebastien) {
        sebastien.scheduleTimeout();
    }

    public static void onRecognitionStopped(RecognizerSebastien sebastien) {
        sebastien.stopProcessTimeout();
    }

    public static void finishRecognition(RecognizerSebastien sebastien) {
        sebastien.finishRecognition();
    }

    public static boolean setClosing(RecognizerSebastien sebastien, boolean closing) {
        sebastien.closing = closing;
        return closing;
    }

    public static boolean setCompleted(RecognizerSebastien sebastien, boolean completed) {
        sebastien.active = completed;
        return completed;
    }

    public static boolean setStarted(RecognizerSebastien sebastien, boolean started) {
        sebastien.started = started;
        return started;
    }

    public static boolean setInitialized(RecognizerSebastien sebastien, boolean initialized) {
        sebastien.active2 = initialized;
        return initialized;
    }

    public static int getRecognitionState(RecognizerSebastien sebastien) {
        return sebastien.recognitionState;
    }

    public static ScheduledExecutorService setScheduler(RecognizerSebastien sebastien,
            ScheduledExecutorService scheduler) {
        sebastien.processTimeoutScheduler = scheduler;
        return scheduler;
    }

    public static ScheduledExecutorService getScheduler(RecognizerSebastien sebastien) {
        return sebastien.processTimeoutScheduler;
    }

    public static ScheduledFuture<?> setScheduledTask(RecognizerSebastien sebastien, ScheduledFuture<?> task) {
        sebastien.processTimeoutFuture = task;
        return task;
    }
}
