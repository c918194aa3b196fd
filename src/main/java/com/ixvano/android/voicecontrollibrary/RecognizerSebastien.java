package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.DebugParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.UtteranceStream;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * 音声認識クライアント実装クラス
 */
public class RecognizerSebastien extends RecognizerBase {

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

    private String sessionId;
    private int recognitionState;
    private UtteranceStream utteranceStream;
    private boolean active;
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;
    private ScheduledExecutorService scheduler2;
    private ScheduledFuture<?> timeoutFuture;
    private RecognizerResultListener resultListener;
    private RecognitionMode recognitionMode;
    private Context context;
    private boolean active2;
    private boolean connectCompleted;
    private boolean paused;
    private boolean closing2;
    private boolean started;
    private boolean abort;
    private boolean cancelRequested;
    private AudioSource audioSource;
    private SebastienRecognitionEventListener eventListener;
    private RecognitionParameterEntity recognitionParameters;
    private EventDispatcher dispatcher;
    private CommunicationParameterEntity communicationParams;
    private RecognitionEventHandler recognitionEventHandler;
    private ReadyHandler readyHandler;
    private ErrorHandler errorHandler;
    private PartialResultHandler partialHandler;
    private AudioLevelHandler audioHandler;
    private CacheFailedHandler cacheFailedHandler;
    private MetaOutHandler metaOutHandler;
    private GainValueHandler gainValueHandler;
    private ErrorEventHandler2 playStartHandler;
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
        return inst.communicationParams;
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

    public static EventDispatcher getDispatcher(RecognizerSebastien inst) {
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
}
