/*
 * Runs one speech recognition session over an HTTP/2 server connection, moving audio from an
 * UtteranceStream to a ServerRecognitionController and reporting results to a
 * RecognizerResultListener and a RecognizerHTTP2EventListener. connectSession resets the shared
 * flags and connects on a background thread, and start then attaches a stream listener. In
 * SW_ALWAYS_RECOGNITION_MODE, stream updates feed FramePumpTask, which holds audio in a
 * FrameBuffer ring until setRecogFrame marks where speech begins; in other modes, updates start a
 * RecognitionThread directly. RecognitionThread sends chunks of frameCount frames to the server
 * and ends with a final chunk and a timer for the last result. ServerEventHandler turns server
 * callbacks into flag changes and listener calls. Every completion site checks and clears
 * resultListener under stateLock, so the listener given to one start is completed at most once.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.Codec;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.OtherAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.Http2FrameFacade;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionEventListener;
import com.ixvano.android.voicecontrollibrary.http2.entity.Http2ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.http2.entity.NoticeRecognitionServer;
import com.ixvano.android.voicecontrollibrary.http2.enums.HTTP2EventType;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.StreamException;
import jp.co.brimeto.vgate.asr.recognizer.Recognizer;
import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;

/**
 * HTTP2認識クラス
 */
public class RecognizerHTTP2 extends BaseRecognizer implements Recognizer {

    /**
     * Frames read per chunk when the codec is PCM. The constructor picks among these three values
     * by Codec, and RecognitionThread and FramePumpTask size their audio arrays as samplesPerFrame
     * * frameCount.
     */
    public static final int PCM_FRAME_COUNT_PCM = 2;

    /**
     * Frames per chunk when the codec is SPEEX.
     */
    public static final int PCM_FRAME_COUNT_SPEEX = 12;

    /**
     * Frames per chunk for any codec other than PCM or SPEEX, and the default value of frameCount.
     */
    public static final int PCM_FRAME_COUNT_DCMWB = 24;

    /**
     * Capacity of the FrameBuffer ring in frames. Once the ring is full, each new frame overwrites
     * the oldest one and advances the top frame number.
     */
    private final static int FRAME_BUFFER_SIZE = 300;

    /**
     * Frame number given to the first FramePumpTask that start submits. Because it is at most
     * zero, an empty first read ends that task quietly instead of being taken as end of data.
     */
    private final static int ABORT_FRAME_VALUE = -100;

    /**
     * Value returned by frame reads at end of data. RecognitionThread and FramePumpTask both
     * compare read results against it.
     */
    private final static int END_OF_FRAME = -1;

    private final static String EMPTY_TEXT = "";

    //stateLock
    private final static Object stateLock = new Object();

    private final static int NOTIFY_TIMEOUT_MS = 5000;    // Speech timeout : 5sec

    private final static int NO_VOICE_TIMEOUT_MS = 600;   // No Voice timeout : 600ms

    private Context context = null;
    private RecognizerHTTP2EventListener eventListener = null;
    /**
     * Listener given to start. Each completion site calls it under stateLock and then sets it to
     * null, so it receives at most one completed call.
     */
    private RecognizerResultListener resultListener = null;
    /**
     * Created by connectSession, or created lazily by the error paths that need notifyAbort before
     * a session exists.
     */
    private ServerEventHandler serverEventHandler = null;

    /**
     * Built on the connect thread and null until connectSession's worker runs. WaitTimerThread
     * reads it without a null check.
     */
    private Http2FrameFacade frameFacade = null;
    private ServerRecognitionController serverController = null;

    private UtteranceStream utteranceStream = null;

    /**
     * Set by the CONNECT server event. RecognitionThread spins and MicGainThread loops until it is
     * true, and reset and cancel use it to choose between a server cancel and a local cancel flag.
     */
    private boolean connected = false;
    /**
     * Set by a TERMINAL event or by notifyAbort. Once it is true, server events are ignored and
     * start answers with an invalid-state completion.
     */
    private boolean recognitionCompleted = false;
    /**
     * True once the current result listener has been completed. start clears it, and
     * connectSession presets it to true outside SW_ALWAYS_RECOGNITION_MODE.
     */
    private boolean resultCompleted = false;
    /**
     * Ensures serverController.cancel is sent once per session. After it is set, the handler lets
     * only TERMINAL events and notices through.
     */
    private boolean serverCancelSent = false;
    /**
     * Local stop signal read by RecognitionThread, MicGainThread and FramePumpTask.
     * RecognitionThread also sets it after sending the final chunk, so that the other loops stop.
     */
    private boolean cancelRequested = false;
    /**
     * Set by the first matching server notice. While it is true, setRecogFrame and FramePumpTask
     * do not start the speech timeout.
     */
    private boolean suspended = false;
    /**
     * Set by reset, cancel, SPEECH_TOOLONG and one server notice. With server VAD enabled, it
     * makes RecognitionThread send a final empty chunk.
     */
    private boolean stopRequested = false;
    /**
     * Keeps sendStopSpeech from sending the stop chunk more than once.
     * cancelWriteSpeechRequestToSink also sets it.
     */
    private boolean speechStopped = false;
    /**
     * Session id for the next connectSession. It is cleared once a connect succeeds, so a later
     * connect reuses an id only if updateSessionId sets it again.
     */
    private String sessionId = null;
    /**
     * Passed to startRecognition as the first-chunk flag, until one chunk that carries frames has
     * been sent.
     */
    private boolean firstRecognitionPending = true;

    private RecognitionMode recognitionMode = RecognitionMode.IDLE_MODE;
    private RecognitionParameterEntity recognitionParameter = null;
    private CommunicationParameterEntity communicationParameter = null;

    private ScheduledExecutorService waitExecutor = null;
    private ScheduledFuture<?> waitTimerFuture = null;

    /**
     * Frames per chunk, chosen from the codec in the constructor.
     */
    private int frameCount = PCM_FRAME_COUNT_DCMWB;
    /**
     * Samples per frame, read from the utterance info on start's worker thread. It stays 0 until
     * then, and setRecogFrame divides by it.
     */
    private int samplesPerFrame = 0;

    private RecognitionThread recognitionThread = null;
    private MicGainThread micGainThread = null;
    private ExecutorService frameExecutor = null;

    /**
     * Ring buffer of pre-speech audio in SW_ALWAYS_RECOGNITION_MODE. The first FramePumpTask read
     * creates it, and it is set back to null when a pump reaches end of data and completes the
     * result itself.
     */
    private FrameBuffer frameBuffer = null;
    /**
     * Stream frame index where speech starts, set by setRecogFrame. A value of 0 means no start
     * has been reported; in SW_ALWAYS_RECOGNITION_MODE this keeps RecognitionThread from running
     * and keeps the pump from starting it.
     */
    private int recogFrameNumber = 0;
    /**
     * Single-thread scheduler shared by the speech timeout and the no-voice timer. reset and
     * cancel shut it down, and each timer-start method recreates it when it is shut down.
     */
    private ScheduledExecutorService timerExecutor = null;
    private ScheduledFuture<?> noVoiceTimerFuture = null;
    private ScheduledFuture<?> speechTimeoutFuture = null;
    /**
     * Set by the no-voice timer. It lets RecognitionThread send buffered speech, and it stops
     * FramePumpTask from completing the result at end of data.
     */
    private volatile boolean endOfSpeech = false;
    /**
     * Set by start when frame timing arrived before it. It makes RecognitionThread read live
     * frames from the stream instead of the buffer, and it makes FramePumpTask stop.
     */
    private volatile boolean speechPending = false;
    /**
     * Set when setRecogFrame runs while no buffer exists, or when a pump reaches end of data after
     * a start frame is known. start turns it into speechPending.
     */
    private volatile boolean frameTimingReceived = false;

    /**
     * コンストラクタ
     * @param context
     * @param eventListener
     * @param recognitionMode
     * @param recognitionParameter
     * @param communicationParameter
     */
    public RecognizerHTTP2(
            Context context,
            RecognizerHTTP2EventListener eventListener,
            RecognitionMode recognitionMode,
            RecognitionParameterEntity recognitionParameter,
            CommunicationParameterEntity communicationParameter
    ) {
        super(null, null);
        DcmLog.enter(StringResolver.regionMatches(141, ""), StringResolver.regionMatches(6, ""));
        this.context = context;
        this.eventListener = eventListener;
        this.recognitionMode = recognitionMode;
        this.recognitionParameter = Util.copyRecognitionParameters(recognitionParameter);
        this.communicationParameter = communicationParameter;
        // Example: Codec.SPEEX gives 12 frames per chunk, so with 320 samples per frame each read
        // asks for 3840 samples.
        Codec codec = communicationParameter.getCodec();
        if (codec == Codec.PCM) {
            this.frameCount = PCM_FRAME_COUNT_PCM;
        } else if (codec == Codec.SPEEX) {
            this.frameCount = PCM_FRAME_COUNT_SPEEX;
        } else {
            this.frameCount = PCM_FRAME_COUNT_DCMWB;
        }
        DcmLog.exit(StringResolver.regionMatches(145, ""), StringDecoder.replace("", -43));
    }

     //region #Recognizer#
    @Override
    public String getProperty(PropertyKey key) {
        // Returns null for every key, so no properties are exposed.
        return null;
    }

    /**
     * Arms one recognition for the given utterance. It records the stream and listener, then does
     * the stream setup on a new thread. If the session has already completed, the listener fails
     * at once with ERROR_INVALID_STATE and StopCause.ERROR, and no threads start.
     */
    @Override
    public void start(
            int id,
            UtteranceStream utterance,
            RecognizerResultListener listener
    ) {
        DcmLog.enter(StringDecoder.replace("", 91), StringResolver.regionMatches(2, ""));
        // Clearing resultCompleted under the lock lets whichever path finishes first complete the
        // new listener, once.
        synchronized (stateLock) {
            resultCompleted = false;
            utteranceStream = utterance;
            resultListener = listener;
        }

        // A speech timeout still pending from an earlier setRecogFrame or pump is cancelled now
        // that start has arrived. Copying the field to a local keeps it from changing between the
        // null check and the cancel.
        final ScheduledFuture<?> sf = this.speechTimeoutFuture;
        if (sf != null) {
            if(sf.cancel(true)) {
                DcmLog.debug(StringDecoder.replace("", 2679), StringResolver.regionMatches(178, ""),
                        StringResolver.regionMatches(143, ""));
            }
        }

        // Frame timing that arrived before this start means speech has already begun.
        // RecognitionThread therefore reads live frames from the stream rather than from the
        // buffer.
        if(frameTimingReceived) {
            DcmLog.debug(StringDecoder.replace("", 2205), StringResolver.regionMatches(133, ""),
                    StringResolver.regionMatches(1197, ""));
            speechPending = true;
        }
        // A completed session cannot recognize again, so the listener is answered here instead of
        // starting threads.
        if(this.recognitionCompleted) {
            DcmLog.info(StringDecoder.replace("", 3), StringResolver.regionMatches(15, ""),
                    StringDecoder.replace("", 70));
            synchronized (stateLock) {
                if(!this.resultCompleted) {
                    DcmLog.debug(StringResolver.regionMatches(81, ""), StringResolver.regionMatches(157, ""),
                            StringDecoder.replace("", 6));
                    this.resultCompleted = true;
                    if(this.resultListener != null) {
                        DcmLog.debug(StringDecoder.replace("", 40), StringDecoder.replace("", 3),
                                StringResolver.regionMatches(931, ""));
                        this.resultListener.completed(Ret.ERROR_INVALID_STATE, StopCause.ERROR, 0);
                        this.resultListener = null;
                    }
                    this.stopWaitTimer();
                }
            }
            DcmLog.exit(StringDecoder.replace("", 3), StringResolver.regionMatches(2, ""));
            return;
        }
        // The setup runs on its own thread, so start returns before the stream listener is
        // registered. Errors during setup are reported through notifyAbort, not thrown.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This value must be set before any listener callback, because the
                            // frame arrays and setRecogFrame both depend on it.
                            RecognizerHTTP2.this.samplesPerFrame = utterance.getUtteranceInfo().getSamplePerFrame();
                            // In SW_ALWAYS_RECOGNITION_MODE, each stream update queues a
                            // FramePumpTask with the update's pointer. In other modes, each update
                            // starts the recognition thread if none is alive.
                            if(recognitionMode == RecognitionMode.SW_ALWAYS_RECOGNITION_MODE) {
                                DcmLog.unitTest(StringDecoder.replace("", -65), StringDecoder.replace("", 151),
                                        StringDecoder.replace("", 147));
                                RecognizerHTTP2.this.utteranceStream.setListener(
                                        new StreamListener() {
                                            @Override
                                            public void notifyStreamUpdated(int ptr) {
                                                try {
                                                    DcmLog.enter(StringDecoder.replace("", 57),
                                                            StringResolver.regionMatches(507, "") + ptr);
                                                    // ptr becomes the task's frameNumber, which only
                                                    // matters when the task's first read comes back
                                                    // empty.
                                                    RecognizerHTTP2.this.submitFramePump(ptr);
                                                    DcmLog.exit(StringResolver.regionMatches(40, ""),
                                                            StringResolver.regionMatches(4, ""));
                                                } catch (ListenerGuardException e) {
                                                }
                                            }
                                        }
                                );
                            } else {
                                DcmLog.unitTest(StringResolver.regionMatches(1653, ""),
                                        StringResolver.regionMatches(-69, ""), StringResolver.regionMatches(91, ""));
                                RecognizerHTTP2.this.utteranceStream.setListener(
                                        new StreamListener() {
                                            @Override
                                            public void notifyStreamUpdated(int ptr) {
                                                try {
                                                    DcmLog.enter(StringDecoder.replace("", 49),
                                                            StringResolver.regionMatches(3, "") + ptr);
                                                    RecognizerHTTP2.this.startRecognitionThread();
                                                    DcmLog.exit(StringResolver.regionMatches(49, ""),
                                                            StringDecoder.replace("", 103));
                                                } catch (ListenerGuardException e) {
                                                }
                                            }
                                        }
                                );
                            }
                        } catch (InvalidStateException | StreamException e) {
                            DcmLog.unitTest(StringResolver.regionMatches(6, ""), StringDecoder.replace("", 3),
                                    StringDecoder.replace("", -14));
                            DcmLog.error(StringDecoder.replace("", 63), StringResolver.regionMatches(377, ""),
                                    StringResolver.regionMatches(-55, ""), e);
                            // The handler may not exist yet if start runs before connectSession,
                            // so one is made just to deliver the abort.
                            if (RecognizerHTTP2.this.serverEventHandler == null) {
                                RecognizerHTTP2.this.serverEventHandler = new ServerEventHandler();
                            }
                            RecognizerHTTP2.this.serverEventHandler.notifyAbort(new Http2ErrorInfoEntity(MessageType.Error,
                                    ErrorType.OTHER_ABNORMALITY, -1, StringResolver.regionMatches(170, "")));
                            DcmLog.exit(StringResolver.regionMatches(116, ""), StringDecoder.replace("", -37));
                            return;
                        }
                        // After the listener is registered, one call is made right away. In
                        // SW_ALWAYS_RECOGNITION_MODE it is a pump with ABORT_FRAME_VALUE, which
                        // drains anything already in the stream and quits on an empty read;
                        // otherwise it starts the recognition thread.
                        if (recognitionMode == RecognitionMode.SW_ALWAYS_RECOGNITION_MODE) {
                            DcmLog.unitTest(StringResolver.regionMatches(3, ""), StringResolver.regionMatches(77, ""),
                                    StringResolver.regionMatches(3, ""));
                            RecognizerHTTP2.this.submitFramePump(ABORT_FRAME_VALUE);
                        } else {
                            DcmLog.unitTest(StringDecoder.replace("", 1219), StringResolver.regionMatches(1, ""),
                                    StringResolver.regionMatches(129, ""));
                            RecognizerHTTP2.this.startRecognitionThread();
                        }
                    }
                }
        ).start();
        DcmLog.exit(StringResolver.regionMatches(47, ""), StringResolver.regionMatches(5, ""));
    }

    /**
     * ストリームカウンタ設定
     * ライブラリ内部情報にセットする。
     * @param streamCounter
     * @param sampleRate
     */
    public void setRecogFrame(long streamCounter,int sampleRate){
        // Frame timing is ignored outside SW_ALWAYS_RECOGNITION_MODE.
        if(recognitionMode != RecognitionMode.SW_ALWAYS_RECOGNITION_MODE) {
            return;
        }
        // No buffer yet means no pump has captured audio for this speech. The frame timing is
        // therefore recorded for start, and the 5-second speech timeout begins unless a server
        // notice has suspended it.
        if (frameBuffer == null) {
            DcmLog.debug(StringResolver.regionMatches(3, ""), StringResolver.regionMatches(5, ""),
                    StringResolver.regionMatches(229, ""));
            frameTimingReceived = true;
            if (!suspended) {
                /* タイムアウト用タイマーを起動する */
                startSpeechTimeout();
            }
        }
        // Converts the counter to a frame index. Example: streamCounter 1500, sampleRate 16000 and
        // 320 samples per frame give 1500 * 16 / 320 = 75. sampleRate / 1000 is integer division,
        // so 22050 becomes 22. The product is computed as a long before the cast. samplesPerFrame
        // must already be set, or the division by zero throws ArithmeticException.
        this.recogFrameNumber = (int)((streamCounter * (sampleRate / 1000) / samplesPerFrame));
        /* start frame number */
        DcmLog.debug(StringResolver.regionMatches(115, ""), StringDecoder.replace("", 1785),
                StringDecoder.replace("", 33) + recogFrameNumber);
        // Each call restarts the 600 ms no-voice timer. endOfSpeech is therefore set only after
        // 600 ms pass with no newer frame timing and no end of data.
        startNoVoiceTimer();
    }

    /**
     * 音声検出タイムアウト用タイマの停止
     */
    public void stopNoVoiceTimer() {
        DcmLog.enter(StringDecoder.replace("", -75), StringDecoder.replace("", 5));
        // Cancels speechTimeoutFuture, the 5-second task from startSpeechTimeout.
        // noVoiceTimerFuture is not touched here.
        ScheduledFuture<?> sf = this.speechTimeoutFuture;
        if (sf != null) {
            sf.cancel(true);
        }
        DcmLog.exit(StringResolver.regionMatches(1007, ""), StringDecoder.replace("", 152));
    }

    /**
     * Stops the timers and worker executors, then ends the session. With a live connection it
     * requests a stop and sends the server cancel once; without one it sets cancelRequested so the
     * waiting threads exit. Nothing is sent if recognition has already completed.
     */
    @Override
    public void reset() {
        DcmLog.enter(StringDecoder.replace("", -84), StringResolver.regionMatches(14, ""));
        try {
            this.stopWaitTimer();
            if (micGainThread != null && micGainThread.isAlive()) {
                DcmLog.unitTest(StringResolver.regionMatches(4, ""), StringDecoder.replace("", 6),
                        StringDecoder.replace("", 182));
                micGainThread.requestStop();
            }
            if (timerExecutor != null) {
                // shutdownNow interrupts running timer and pump tasks, which check the interrupt
                // flag and return. Later calls to setRecogFrame or submitFramePump create fresh
                // executors.
                timerExecutor.shutdownNow();
            }
            if (frameExecutor != null) {
                frameExecutor.shutdownNow();
            }
            if (speechTimeoutFuture != null) {
                speechTimeoutFuture.cancel(true);
            }

            // A completed recognition needs no cancel sent to the server.
            if(this.recognitionCompleted) {
                DcmLog.info(StringResolver.regionMatches(3, ""), StringResolver.regionMatches(4, ""),
                        StringResolver.regionMatches(1643, ""));
                DcmLog.exit(StringDecoder.replace("", 5), StringResolver.regionMatches(729, ""));
                return;
            }
            DcmLog.info(StringResolver.regionMatches(173, ""), StringResolver.regionMatches(10, ""),
                    StringDecoder.replace("", 6) + this.connected);
            if (this.connected) {
                this.stopRequested = true;
                if(!this.serverCancelSent){
                    this.serverController.cancel();
                    this.serverCancelSent = true;
                }
            } else {
                this.cancelRequested = true;
            }
        } catch (VCLException e) {
            // reset only logs a failed server cancel; unlike cancel, it delivers no abort.
            DcmLog.error(StringResolver.regionMatches(5, ""), StringDecoder.replace("", 819),
                    StringDecoder.replace("", -25), e);
        }
        DcmLog.exit(StringResolver.regionMatches(65, ""), StringResolver.regionMatches(30, ""));
    }

    /**
     * Works like reset but leaves the wait timer running, and it also completes the listener when
     * no connection exists. When connected, it sets stopRequested, cancels the speech timeout and
     * sends the server cancel once, unless recognition has completed. When not connected, it
     * completes the listener with CANCEL and StopCause.API, either through a synthetic TERMINAL
     * event or directly.
     */
    @Override
    public void cancel() {
        DcmLog.enter(StringDecoder.replace("", 96), StringDecoder.replace("", 4));
        try {
            if (micGainThread != null && micGainThread.isAlive()) {
                DcmLog.unitTest(StringDecoder.replace("", 429), StringDecoder.replace("", 105),
                        StringResolver.regionMatches(-79, ""));
                micGainThread.requestStop();
            }
            if (timerExecutor != null) {
                timerExecutor.shutdownNow();
            }
            if (frameExecutor != null) {
                frameExecutor.shutdownNow();
            }
            DcmLog.info(StringResolver.regionMatches(5, ""), StringResolver.regionMatches(77, ""),
                    StringDecoder.replace("", 112) + this.connected);
            if (this.connected) {
                this.stopRequested = true;
                if (this.speechTimeoutFuture != null) {
                    this.speechTimeoutFuture.cancel(true);
                }

                if (this.recognitionCompleted) {
                    DcmLog.info(StringDecoder.replace("", 4), StringDecoder.replace("fgiklf", 5),
                            StringResolver.regionMatches(4, ""));
                    DcmLog.exit(StringResolver.regionMatches(5, ""), StringResolver.regionMatches(1, ""));
                    return;
                }

                if(!this.serverCancelSent){
                    this.serverController.cancel();
                    this.serverCancelSent = true;
                    DcmLog.debug(StringResolver.regionMatches(3135, ""), StringDecoder.replace("", 127),
                            StringResolver.regionMatches(75, ""));
                }
            } else {
                this.cancelRequested = true;
                if (this.serverEventHandler != null) {
                    DcmLog.debug(StringDecoder.replace("", 5), StringDecoder.replace("&')+,&", 197),
                            StringDecoder.replace("", 925));
                    // The synthetic TERMINAL passes the serverCancelSent gate. If recognition is
                    // not yet complete, it sets recognitionCompleted and completes a pending
                    // listener with CANCEL.
                    this.serverEventHandler.notifyEvent(HTTP2EventType.TERMINAL, null, null);
                } else {
                    // Without a handler no server callback can arrive, so the listener is
                    // completed here under the lock.
                    synchronized (stateLock) {
                        DcmLog.debug(StringDecoder.replace("", 67), StringResolver.regionMatches(423, ""),
                                StringResolver.regionMatches(31, ""));
                        if (this.resultListener != null && !this.resultCompleted) {

                            this.resultCompleted = true;
                            DcmLog.debug(StringResolver.regionMatches(151, ""), StringDecoder.replace("", 4),
                                    StringDecoder.replace("", 68));
                            this.resultListener.completed(Ret.CANCEL, StopCause.API, 0);
                            this.resultListener = null;
                        } else {
                            DcmLog.debug(StringDecoder.replace("", 75), StringResolver.regionMatches(6, ""),
                                    StringDecoder.replace("", 17) + resultListener == null
                                            ? StringResolver.regionMatches(229, "")
                                            : StringResolver.regionMatches(6, "") + this.resultCompleted);
                        }
                    }
                }
            }
        } catch (VCLException e) {
            DcmLog.error(StringResolver.regionMatches(-76, ""), StringResolver.regionMatches(39, ""),
                    StringResolver.regionMatches(114, ""), e);
            // This abort completes a still-pending listener with ERROR_ABNORMAL and
            // StopCause.ERROR.
            if (this.serverEventHandler != null) {
                this.serverEventHandler.notifyAbort(new Http2ErrorInfoEntity(MessageType.Error,
                        ErrorType.OTHER_ABNORMALITY, -1, StringResolver.regionMatches(166, "")));
            }
        }
        DcmLog.exit(StringResolver.regionMatches(183, ""), StringDecoder.replace("", 45));
    }
    //endregion

    /**
     * セッションコネクト
     */
    public void connectSession() {
        // Resets each per-session flag under the lock, connects on a new thread, and starts a
        // MicGainThread that waits for the connection. RecognitionThread needs this to have run,
        // because it waits on connected and then uses serverController.
        DcmLog.enter(StringDecoder.replace("", 5), StringDecoder.replace("", 4));
        synchronized (stateLock) {
            this.connected = false;
            this.recognitionCompleted = false;
            this.speechStopped = false;
            this.serverCancelSent = false;
            this.suspended = false;
            this.stopRequested = false;
            this.firstRecognitionPending = true;
            this.cancelRequested = false;
            this.recogFrameNumber = 0;
            // Outside SW_ALWAYS_RECOGNITION_MODE, resultCompleted starts as true, so no listener
            // is completed until start clears the flag.
            if(this.recognitionMode != RecognitionMode.SW_ALWAYS_RECOGNITION_MODE){
                DcmLog.unitTest(StringResolver.regionMatches(4, ""), StringDecoder.replace("", 2115),
                        StringDecoder.replace("", 441));
                this.resultCompleted = true;
            }
        }
        // Each session gets a new handler, and the controller built below uses this instance.
        this.serverEventHandler = new ServerEventHandler();
        new Thread() {
            private final String tag = StringDecoder.replace("", 136);

            @Override
            public void run() {
                DcmLog.enter(StringDecoder.replace("", 131), StringResolver.regionMatches(47, ""));
                try {
                    RecognizerHTTP2.this.frameFacade = new Http2FrameFacade(
                            RecognizerHTTP2.this.context,
                            RecognizerHTTP2.this.recognitionParameter,
                            RecognizerHTTP2.this.communicationParameter,
                            RecognizerHTTP2.this.sessionId
                    );
                    RecognizerHTTP2.this.serverController = new ServerRecognitionController(
                            RecognizerHTTP2.this.context,
                            RecognizerHTTP2.this.frameFacade,
                            RecognizerHTTP2.this.serverEventHandler
                    );
                    // The CONNECT event that arrives through the handler sets connected. Clearing
                    // sessionId after a successful connect means the id is offered once.
                    RecognizerHTTP2.this.serverController.connectSession();
                    RecognizerHTTP2.this.sessionId = null;
                } catch (VCLException e) {
                    DcmLog.error(StringResolver.regionMatches(1521, ""), StringResolver.regionMatches(164, ""),
                            StringDecoder.replace("", -4), e);
                    // A failed connect aborts the session: recognitionCompleted is set, a pending
                    // listener gets ERROR_ABNORMAL, and the wait timer stops.
                    synchronized (stateLock) {
                        RecognizerHTTP2.this.serverEventHandler.notifyAbort(
                                new Http2ErrorInfoEntity(MessageType.Error, ErrorType.OTHER_ABNORMALITY, -1,
                                        StringDecoder.replace("", 2623))
                        );
                        RecognizerHTTP2.this.stopWaitTimer();
                    }
                }
                DcmLog.exit(StringDecoder.replace("", 45), StringResolver.regionMatches(135, ""));
            }
        }.start();
        // A MicGainThread still alive from an earlier call is kept instead of starting a second
        // one.
        if (this.micGainThread == null || !this.micGainThread.isAlive()) {
            this.micGainThread = new MicGainThread();
            this.micGainThread.start();
        }
        DcmLog.exit(StringDecoder.replace("", 163), StringDecoder.replace("", 48));
    }

    /**
     * セッションID更新
     * @param sessionId
     */
    public final void updateSessionId(String sessionId) {
        // The id is stored for the next connectSession, which passes it to Http2FrameFacade.
        try {
            DcmLog.debug(StringResolver.regionMatches(71, ""), StringDecoder.replace("", 1147),
                    this.sessionId + StringDecoder.replace("", 5) + sessionId);
            this.sessionId = sessionId;
        } catch(GuardException e){}
    }

    /**
     * 認識スレッドの開始
     */
    private final void startRecognitionThread() {
        // The lock and the isAlive check keep at most one RecognitionThread running. Calls made
        // while one is alive are dropped, so a stream update during sending does not start a
        // second sender.
        synchronized (stateLock) {
            if (this.recognitionThread == null || !this.recognitionThread.isAlive()) {
                DcmLog.unitTest(StringDecoder.replace("", 37), StringResolver.regionMatches(891, ""),
                        StringResolver.regionMatches(71, ""));
                DcmLog.debug(StringDecoder.replace("", 4), StringResolver.regionMatches(39, ""),
                        StringDecoder.replace("", 34));
                this.recognitionThread = new RecognitionThread();
                // 認識スレッドを開始する
                this.recognitionThread.start();
            } else {
                DcmLog.debug(StringResolver.regionMatches(26, ""), StringDecoder.replace("", 24),
                        StringDecoder.replace("", 180));
            }
        }
    }

    private final void startWaitTimerThread() {
        // Creation is skipped while a timer already exists. Both fields are assigned later, inside
        // WaitTimerThread.run, under the same lock.
        synchronized (stateLock) {
            if (this.waitTimerFuture == null && this.waitExecutor == null) {
                DcmLog.debug(StringDecoder.replace("", 2419), StringResolver.regionMatches(50, ""),
                        StringDecoder.replace("", 3));
                new WaitTimerThread().start();
            }
        }
    }

    /**
     * タイムアウトタイマの停止
     *
     */
    private final void stopWaitTimer() {
        DcmLog.enter(StringDecoder.replace("", -4), StringDecoder.replace("", 12));
        // Cancels the pending timeout with an interrupt and discards the executor. Nulling both
        // fields lets startWaitTimerThread arm a new timer later.
        synchronized (stateLock) {
            if (this.waitTimerFuture != null) {
                this.waitTimerFuture.cancel(true);
                this.waitTimerFuture = null;
            }
            if (this.waitExecutor != null) {
                this.waitExecutor.shutdownNow();
                this.waitExecutor = null;
            }
        }
        DcmLog.exit(StringResolver.regionMatches(38, ""), StringDecoder.replace("", 54));
    }

    /** Stops writing the speech request body: frames still queued are dropped and the body ends. */
    public void cancelWriteSpeechRequestToSink() {
        // With no facade yet, only speechStopped is set, which still keeps sendStopSpeech from
        // sending later.
        synchronized (stateLock) {
            Http2FrameFacade facade = this.frameFacade;
            if (facade != null) {
                facade.clearSpeechMessageQueue();
                facade.setStopSpeechReceived(true);
            }
            this.speechStopped = true;
        }
    }

    @Override
    public boolean isCompleted() {
        // The flag is read under the lock so the caller sees the value set on the handler's
        // thread.
        synchronized (stateLock) {
            return this.recognitionCompleted;
        }
    }

    /**
     * Sends a stop chunk once. It drops queued speech messages, queues a SPEECH message built from
     * a 735-element zero array with createVoiceData's last argument set to true, and marks the
     * facade as stopped. If the message cannot be built, the session is aborted with
     * OTHER_ABNORMALITY.
     */
    private final void sendStopSpeech() {
        DcmLog.enter(StringResolver.regionMatches(47, ""), StringResolver.regionMatches(4, ""));
        DcmLog.debug(StringDecoder.replace("", 62), StringResolver.regionMatches(4, ""),
                StringDecoder.replace("", 70) + this.speechStopped);
        if (!this.speechStopped) {
            short[] sendAudioBuffer = new short[735];
            try {
                this.frameFacade.clearSpeechMessageQueue();
                this.frameFacade.createVoiceData(MessageType.SPEECH, sendAudioBuffer, false, true);
                this.frameFacade.setStopSpeechReceived(true);
                this.speechStopped = true;
                DcmLog.debug(StringResolver.regionMatches(6, ""), StringDecoder.replace("", -23),
                        StringDecoder.replace("", 4));
            } catch (OtherAbnormalityException | IllegalParameterException e) {
                this.serverEventHandler.notifyAbort(
                        new Http2ErrorInfoEntity(MessageType.Error, ErrorType.OTHER_ABNORMALITY, -1,
                                StringResolver.regionMatches(27, ""))
                );
            }
        }
        DcmLog.exit(StringResolver.regionMatches(80, ""), StringResolver.regionMatches(139, ""));
    }

    /**
     * フレーム取込タスクを投入する
     * @param frameNumber
     */
    private final void submitFramePump(int frameNumber) {
        // reset and cancel shut this executor down, so a new one is made on demand. One thread
        // runs the tasks in submission order, so two pumps never read the stream at the same time.
        if (frameExecutor == null || frameExecutor.isShutdown()) {
            frameExecutor = Executors.newSingleThreadExecutor();
        }
        frameExecutor.submit(new FramePumpTask(frameNumber));
        DcmLog.debug(StringResolver.regionMatches(175, ""), StringDecoder.replace("", 4),
                StringDecoder.replace("", 43) + frameNumber);
    }

    /**
     * 音声停止タイムアウトクラス
     */
    class WaitTimerThread extends Thread {
        private final String tag = StringResolver.regionMatches(4, "");

        public WaitTimerThread() {
        }

        /**
         * Arms the last-result timeout. If this timer is not stopped in time, the session is
         * aborted with OTHER_ABNORMALITY, which completes a pending listener with ERROR_ABNORMAL.
         */
        @Override
        public void run() {
            DcmLog.enter(StringDecoder.replace("", -20), StringResolver.regionMatches(121, ""));
            synchronized (stateLock) {
                // frameFacade must already be built by connectSession's worker. Waiting times
                // below 1000 ms become 30000 ms: 500 gives 30000, while 2000 stays 2000.
                int waitingTime = RecognizerHTTP2.this.frameFacade.getCommunicationParameterInstance().getLastRecognitionWaitingTime();
                if (waitingTime < 1000) {
                    waitingTime = 30000;
                }
                Runnable timeout = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DcmLog.enter(StringDecoder.replace("", 3363), StringResolver.regionMatches(437, ""));
                            // stopWaitTimer's cancel(true) interrupts this task. If the interrupt
                            // lands before this check, the abort is skipped.
                            if (Thread.currentThread().isInterrupted()) {
                                DcmLog.debug(StringDecoder.replace("", 3), StringDecoder.replace("", 82),
                                        StringResolver.regionMatches(120, ""));
                                return;
                            }
                            RecognizerHTTP2.this.serverEventHandler.notifyAbort(
                                    new Http2ErrorInfoEntity(MessageType.Error, ErrorType.OTHER_ABNORMALITY, -1,
                                            StringResolver.regionMatches(2397, ""))
                            );
                            DcmLog.exit(StringDecoder.replace("", 146), StringDecoder.replace("", 3));
                        } catch (TimerGuardException e) {}
                    }
                };
                try {
                    RecognizerHTTP2.this.waitExecutor = Executors.newSingleThreadScheduledExecutor();
                    RecognizerHTTP2.this.waitTimerFuture = RecognizerHTTP2.this.waitExecutor.schedule(timeout, waitingTime, TimeUnit.MILLISECONDS);
                    // shutdown blocks new submissions, but by default a
                    // ScheduledThreadPoolExecutor still runs an already scheduled delayed task.
                    // stopWaitTimer uses cancel and shutdownNow to stop it.
                    RecognizerHTTP2.this.waitExecutor.shutdown();
                } catch (RejectedExecutionException e) {
                    DcmLog.error(StringDecoder.replace("", 225), StringResolver.regionMatches(103, ""),
                            StringResolver.regionMatches(3233, "") + e);
                }
            }
            DcmLog.exit(StringResolver.regionMatches(-46, ""), StringDecoder.replace("", 4));
        }
    }

    /**
     * 認識スレッドクラス
     */
    class RecognitionThread extends Thread {
        private static final String tag = "";

        public RecognitionThread() {
        }

        /**
         * Sends audio to the server, one chunk per pass of the outer loop, until a pass reads zero
         * frames, a stop condition appears, or end of data has been sent. In
         * SW_ALWAYS_RECOGNITION_MODE it returns at once when no speech start is known, or when
         * neither endOfSpeech nor speechPending is set.
         */
        @Override
        public void run() {
            DcmLog.enter(StringDecoder.replace("", 5), StringResolver.regionMatches(765, ""));
            // 常時認識モードで、音声検出無しの場合は認識処理を開始せずにreturn
            if (recognitionMode == RecognitionMode.SW_ALWAYS_RECOGNITION_MODE
                    && (recogFrameNumber == 0 || (!endOfSpeech && !speechPending))) {
                DcmLog.unitTest(StringDecoder.replace("", 3), StringResolver.regionMatches(4, ""),
                        StringResolver.regionMatches(4, ""));
                DcmLog.debug(StringDecoder.replace("", -20), StringResolver.regionMatches(59, ""),
                        StringResolver.regionMatches(52, ""));
                DcmLog.exit(StringDecoder.replace("", 2583), StringResolver.regionMatches(3, ""));
                return;
            }
            // frameNum carries the last read count across passes. The do-while repeats while it is
            // nonzero, so a read of 0 frames ends the thread, and a later stream update or pump
            // starts a new one.
            int frameNum = 0;
            recognitionLoop:
            do{
                try {
                    // The inner loop normally runs once per pass and leaves at the final break.
                    // Only the not-connected case repeats it, spinning until the CONNECT event
                    // arrives.
                    while (true) {
                        if (recognitionCompleted) {
                            DcmLog.debug(StringResolver.regionMatches(63, ""), StringResolver.regionMatches(3, ""),
                                    StringDecoder.replace("", -65));
                            break recognitionLoop;
                        }
                        if (cancelRequested){
                            DcmLog.debug(StringDecoder.replace("", 207), StringDecoder.replace("", 6),
                                    StringDecoder.replace("", 1053) + cancelRequested);
                            break recognitionLoop;
                        }
                        if (!connected) {
                            // セッション接続まで待つ
                            continue;
                        }
                        // With server VAD, a stop request ends the stream by sending a zero-filled
                        // final chunk. cancelRequested then stops the pump and mic gain loops and
                        // any later pass.
                        if (RecognizerHTTP2.this.recognitionParameter.isServerVad() && stopRequested) {
                            short[] audioBuffer = new short[735];
                            RecognizerHTTP2.this.serverController.startRecognition(audioBuffer, firstRecognitionPending, true);
                            RecognizerHTTP2.this.cancelRequested = true;
                            DcmLog.debug(StringDecoder.replace("", 204), StringResolver.regionMatches(1485, ""),
                                    StringDecoder.replace("", 61));
                            break recognitionLoop;
                        }
                        // In SW_ALWAYS_RECOGNITION_MODE, until start reports live speech, audio
                        // comes from the FrameBuffer. A null buffer means a pump finished and
                        // cleared it, so there is nothing to send.
                        if (recognitionMode == RecognitionMode.SW_ALWAYS_RECOGNITION_MODE && !speechPending) {
                            DcmLog.unitTest(StringResolver.regionMatches(67, ""), StringResolver.regionMatches(529, ""),
                                    StringDecoder.replace("", 4));
                            if(frameBuffer == null){
                                DcmLog.unitTest(StringResolver.regionMatches(62, ""), StringResolver.regionMatches(4, ""),
                                        StringResolver.regionMatches(477, ""));
                                break recognitionLoop;
                            }
                            // 開始フレームより前のデータを読み飛ばす
                            if(recogFrameNumber > frameBuffer.getTopFrameNumber()){
                                DcmLog.unitTest(StringResolver.regionMatches(133, ""), StringResolver.regionMatches(74, ""),
                                        StringDecoder.replace("", 49));
                                // Discards frames that come before the speech start. Example: top
                                // frame 40 and recogFrameNumber 100 give deltaFrameNum 60, so up
                                // to 60 buffered frames are read into a scratch array and dropped,
                                // moving the top frame toward 100.
                                int deltaFrameNum = recogFrameNumber - frameBuffer.getTopFrameNumber();
                                short[] buffer = new short[recogFrameNumber * frameBuffer.getSamplePerFrame()];
                                frameBuffer.getFrame(deltaFrameNum,buffer);
                            }
                        }
                        // New arrays are made each pass, so samples that a short buffer read
                        // leaves unfilled stay zero.
                        short[] audioBuffer = new short[samplesPerFrame * frameCount];
                        byte[] vadBuffer = new byte[frameCount];
                        if (recognitionMode == RecognitionMode.SW_ALWAYS_RECOGNITION_MODE && !speechPending) {
                            DcmLog.unitTest(StringDecoder.replace("", 235), StringDecoder.replace("", 3),
                                    StringDecoder.replace("", 173));
                            // Returns the number of frames read; 0 when the buffer is empty but
                            // not ended; or END_OF_FRAME once the pump has marked end of data and
                            // the buffer is drained.
                            frameNum = frameBuffer.getFrame(frameCount, audioBuffer);
                        } else {
                            DcmLog.unitTest(StringResolver.regionMatches(1265, ""), StringResolver.regionMatches(203, ""),
                                    StringDecoder.replace("", 7));
                            frameNum = utteranceStream.getFrame(audioBuffer, vadBuffer, frameCount);
                        }
                        // A chunk goes out only when frames were read, and it is the whole array.
                        // firstRecognitionPending is cleared after the first such send.
                        if (frameNum > 0) {
                            // フレーム数が0でない場合にFrameDataを送信する
                            serverController.startRecognition(audioBuffer, firstRecognitionPending, false);
                            if(firstRecognitionPending) {
                                firstRecognitionPending = false;
                            }
                        }
                        boolean serverVadWait = false;
                        if (recognitionParameter.isServerVad()) {
                            if (!recognitionParameter.isServerVad() || suspended) {
                                serverVadWait = true;
                            }
                        }
                        // At end of data, a final chunk is sent with the last flag set.
                        // cancelRequested is then set so the other loops stop, and the wait timer
                        // starts for the final result.
                        if ((frameNum == END_OF_FRAME) && !serverVadWait) {
                            // 終端の場合、フレーム送信処理を停止する
                            DcmLog.debug(StringResolver.regionMatches(1767, ""), StringResolver.regionMatches(6, ""),
                                    StringResolver.regionMatches(-100, ""));
                            serverController.startRecognition(audioBuffer, firstRecognitionPending, true);
                            cancelRequested = true;
                            startWaitTimerThread();
                            break recognitionLoop;
                        } else if ((frameNum == END_OF_FRAME) &&  RecognizerHTTP2.this.recognitionParameter.isServerVad() && !stopRequested) {
                            short[] audioBuffer2 = new short[RecognizerHTTP2.this.samplesPerFrame * RecognizerHTTP2.this.frameCount];
                            serverController.startRecognition(audioBuffer2, firstRecognitionPending, false);
                            DcmLog.debug(StringResolver.regionMatches(-12, ""), StringDecoder.replace("", 42),
                                    StringDecoder.replace("", 4));
                            if(firstRecognitionPending) {
                                firstRecognitionPending = false;
                            }
                        }
                        break;
                    }
                } catch (InvalidParameterException | StreamException | VCLException e) {
                    //例外を通知
                    DcmLog.error(StringDecoder.replace("", 82), StringResolver.regionMatches(6, ""),
                            StringDecoder.replace("", 6), e);
                    // Any read or send failure aborts the session and leaves the outer loop.
                    RecognizerHTTP2.this.serverEventHandler.notifyAbort(
                            new Http2ErrorInfoEntity(MessageType.Error, ErrorType.OTHER_ABNORMALITY, -1,
                                    StringResolver.regionMatches(173, ""))
                    );
                    break;
                }
            }while(frameNum != 0);
            DcmLog.exit(StringDecoder.replace("", 6), StringDecoder.replace("", 3));
        }


    }

    /**
     * マイクゲイン開始クラス
     */
    class MicGainThread extends Thread {
        private static final String tag = "";
        /**
         * Cleared by requestStop, and checked last in the wait loop.
         */
        private boolean running = true;

        public MicGainThread() {
        }

        /**
         * Waits for the session to connect, then calls startMicGain once. Completion, a stop, a
         * cancel, an interrupt or requestStop each end the wait without that call.
         */
        @Override
        public void run() {
            DcmLog.enter(StringResolver.regionMatches(56, ""), StringDecoder.replace("", 2907));
            try {
                // 停止条件が発生するまで待つ
                while (true) {
                    // The branches are checked in order on each pass, with no sleep between
                    // passes.
                    if (Thread.currentThread().isInterrupted()) {
                        String s = StringResolver.regionMatches(6, "");
                        DcmLog.debug(s, s, StringResolver.regionMatches(59, ""));
                        break;
                    } else if (recognitionCompleted) {
                        String s = StringResolver.regionMatches(1107, "");
                        DcmLog.debug(s, s, StringDecoder.replace("", 10));
                        break;
                    } else if (stopRequested || cancelRequested) {
                        String s = StringResolver.regionMatches(1813, "");
                        DcmLog.debug(s, s, StringDecoder.replace("", 88) + stopRequested
                                + StringResolver.regionMatches(51, "") + cancelRequested);
                        break;
                    } else if (connected) {
                        // マイクゲインを開始する
                        RecognizerHTTP2.this.serverController.startMicGain();
                        break;
                    } else if (!this.running) {
                        break;
                    }
                }
            } catch (VCLException e) {
                DcmLog.error(StringDecoder.replace("", 315), StringResolver.regionMatches(2301, ""),
                        StringDecoder.replace("", 43), e);
                DcmLog.exit(StringDecoder.replace("", 637), StringDecoder.replace("", -29));
                // A failed mic gain start aborts the session with OTHER_ABNORMALITY.
                RecognizerHTTP2.this.serverEventHandler.notifyAbort(
                        new Http2ErrorInfoEntity(MessageType.Error, ErrorType.OTHER_ABNORMALITY, -1,
                                StringDecoder.replace("", 4))
                );
            }
            DcmLog.exit(StringDecoder.replace("", 4), StringResolver.regionMatches(4, ""));
        }

        /**
         * Only clears running. The loop sees it on a later pass, unless an earlier branch ends the
         * loop first.
         */
        public final void requestStop() {
            try {
                String s = StringDecoder.replace("", 5);
                DcmLog.debug(s, s, StringResolver.regionMatches(105, ""));
                this.running = false;
            }catch(GuardException e){
            }
        }
    }

    /**
     * 音声検出タイムアウト用タイマ起動
     */
    private final void startSpeechTimeout() {
        // 音声検出タイムアウト用タイマーを起動する
        if (timerExecutor == null || timerExecutor.isShutdown()) {
            // This executor is shared with startNoVoiceTimer, and it is recreated after reset or
            // cancel shuts it down.
            timerExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        // speechTimeoutTaskをキャンセル
        if (speechTimeoutFuture != null) {
            // Restarting replaces any earlier speech timeout, so only the latest 5-second window
            // counts.
            speechTimeoutFuture.cancel(true);
        }
        // If 5000 ms pass without a cancel, the mode controller is told that speech detection
        // timed out. start, stopNoVoiceTimer, reset, cancel and a suspending server notice each
        // cancel it.
        Runnable speechTimeoutTask = new Runnable() {
            @Override
            public void run() {
                try {
                    // InterruptedCheck
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    DcmLog.debug(StringDecoder.replace("", 6), StringResolver.regionMatches(611, ""),
                            StringDecoder.replace("", 117));
                    eventListener.stopModeController(EventType.NOTIFY_TIMEOUT_DETECT_SPEECH);
                } catch (GuardException e) {
                }
            }
        };
        try {
            // A RejectedExecutionException is only logged, and no new timeout is armed.
            speechTimeoutFuture = timerExecutor.schedule(speechTimeoutTask, NOTIFY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            DcmLog.debug(StringResolver.regionMatches(1537, ""), StringResolver.regionMatches(1827, ""),
                    StringResolver.regionMatches(162, ""));
        } catch (RejectedExecutionException re) {
            DcmLog.error(StringDecoder.replace("", 5), StringResolver.regionMatches(-17, ""),
                    StringResolver.regionMatches(2091, "") + re.getMessage());
        }
    }

    /**
     * 無音検出タイマ起動
     */
    private final void startNoVoiceTimer() {
        // The same shared scheduler as startSpeechTimeout, recreated when it has been shut down.
        if (timerExecutor == null || timerExecutor.isShutdown()) {
            timerExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        // Each restart pushes the 600 ms deadline back.
        if (noVoiceTimerFuture != null) {
            noVoiceTimerFuture.cancel(true);
        }
        // When it fires, endOfSpeech is set only if the buffer exists and has not reached end of
        // data. FramePumpTask cancels this timer at end of data, so reaching end of data within
        // 600 ms leaves endOfSpeech false.
        Runnable noVoiceTask = new Runnable() {
            @Override
            public void run() {
                if (Thread.currentThread().isInterrupted()) {   // InterruptedCheck
                    return;
                }
                // バッファが終端に達していなければ EndOfSpeech を有効にする
                if(frameBuffer != null && !frameBuffer.endOfFile) {
                    DcmLog.debug(StringResolver.regionMatches(155, ""), StringDecoder.replace("", 41),
                            StringResolver.regionMatches(6, ""));
                    endOfSpeech = true;
                }
            }
        };
        try {
            noVoiceTimerFuture = timerExecutor.schedule(noVoiceTask, NO_VOICE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            DcmLog.debug(StringResolver.regionMatches(43, ""), StringDecoder.replace("", 4),
                    StringDecoder.replace("", -29));
        } catch (RejectedExecutionException re) {
            DcmLog.error(StringDecoder.replace("", 5), StringResolver.regionMatches(3, ""),
                    StringResolver.regionMatches(35, "") + re.getMessage());
        }
    }


    /**
     * フレーム受信及び格納用クラス
     */
    class FramePumpTask implements Runnable {
        /**
         * Stream pointer from the update that queued this task, or ABORT_FRAME_VALUE for the first
         * pump that start queues.
         */
        private int frameNumber;
        /**
         * True until the first frames are stored. An empty read on the first pass of a task with a
         * positive frameNumber counts as end of data.
         */
        private boolean firstFrame;

        public FramePumpTask(int nFrameNumber) {
            this.frameNumber = nFrameNumber;
            this.firstFrame = true;
        }

        /**
         * Copies stream frames into the FrameBuffer until the stream is empty or ended, or a stop
         * condition appears. It then starts the recognition thread if a speech start is known and
         * speech is ready to send.
         */
        @Override
        public void run() {
            DcmLog.enter(StringDecoder.replace("", 6), StringResolver.regionMatches(-59, ""));
            int result = END_OF_FRAME;
            try {
                while (true) {
                    // 認識完了済みの場合は、フレーム取込処理を停止
                    if (RecognizerHTTP2.this.recognitionCompleted) {
                        DcmLog.unitTest(StringDecoder.replace("", 4), StringDecoder.replace("", 62),
                                StringResolver.regionMatches(70, ""));
                        DcmLog.debug(StringResolver.regionMatches(817, ""), StringResolver.regionMatches(37, ""),
                                StringResolver.regionMatches(63, ""));
                        break;
                    }
                    // InterruptedCheck
                    if (Thread.currentThread().isInterrupted()) {
                        //break caused by Interrupted
                        DcmLog.debug(StringResolver.regionMatches(3, ""), StringResolver.regionMatches(-13, ""),
                                StringResolver.regionMatches(2537, ""));
                        break;
                    }
                    // 停止要求もしくはキャンセル要求の場合は、フレーム取込処理を停止
                    if (stopRequested || cancelRequested) {
                        DcmLog.debug(StringResolver.regionMatches(9, ""), StringResolver.regionMatches(369, ""),
                                StringDecoder.replace("", 575) + stopRequested
                                        + StringResolver.regionMatches(25, "") + cancelRequested);
                        break;
                    }
                    // Once start reports live speech, RecognitionThread reads the stream directly,
                    // so the pump stops rather than take those frames.
                    if (speechPending) {
                        DcmLog.debug(StringResolver.regionMatches(155, ""), StringResolver.regionMatches(127, ""),
                                StringDecoder.replace("", 89));
                        break;
                    }
                    short[] audioBuffer = new short[samplesPerFrame * frameCount];
                    byte[] vadBuffer = new byte[frameCount];
                    // After the listener has been completed, the stream is no longer read, and the
                    // pass is handled as end of data.
                    if ( RecognizerHTTP2.this.resultCompleted ) {
                      result = END_OF_FRAME;
                    } else {
                      result = RecognizerHTTP2.this.utteranceStream.getFrame(audioBuffer, vadBuffer, frameCount);
                      DcmLog.debug(StringDecoder.replace("", 148), StringResolver.regionMatches(60, ""),
                              StringDecoder.replace("", 45) + result);
                    }
                    // The buffer is created on the first pass, once samplesPerFrame is known.
                    if (frameBuffer == null) {
                        DcmLog.unitTest(StringResolver.regionMatches(224, ""), StringResolver.regionMatches(-3, ""),
                                StringResolver.regionMatches(148, ""));
                        frameBuffer = new FrameBuffer(FRAME_BUFFER_SIZE, RecognizerHTTP2.this.samplesPerFrame);
                    }
                    // An empty read usually just ends this task, since later data arrives with
                    // another stream update. Only on the first pass of a task queued with a
                    // positive pointer does it become END_OF_FRAME: for frameNumber 120 with
                    // nothing read, the stream is treated as ended.
                    if (result == 0) {
                        if (!firstFrame || frameNumber <= 0) {
                            break;
                        }
                        DcmLog.warning(StringResolver.regionMatches(2695, ""), StringDecoder.replace("", 42),
                                StringDecoder.replace("", 1953) + frameNumber
                                        + StringDecoder.replace("", 3) + frameCount);
                        result = END_OF_FRAME;
                    }
                    if (result == END_OF_FRAME) {
                        // 終端の場合、音声終端とするフラグをしておく
                        DcmLog.debug(StringDecoder.replace("", 5), StringDecoder.replace("", 741),
                                StringDecoder.replace("", 126));
                        if (frameBuffer != null) {
                            frameBuffer.setEndOfFile(true);
                        }
                        // Reaching end of data within the 600 ms window cancels the no-voice
                        // timer, so endOfSpeech stays false.
                        if (noVoiceTimerFuture != null) {
                            boolean notified = noVoiceTimerFuture.cancel(true);
                            DcmLog.debug(StringDecoder.replace("", 63), StringDecoder.replace("", 39),
                                    StringDecoder.replace("", 42) + notified);
                        }
                        // If the no-voice timer has already fired, the buffered speech is kept for
                        // RecognitionThread and the result is not completed here.
                        if (endOfSpeech) {
                            DcmLog.debug(StringDecoder.replace("", -124), StringDecoder.replace("", 112),
                                    StringResolver.regionMatches(31, ""));
                            break;
                        }
                        // When a speech start is known and end of data arrives, frame timing is
                        // recorded for start, and the speech timeout starts unless suspended.
                        if (RecognizerHTTP2.this.recogFrameNumber != 0) {
                            RecognizerHTTP2.this.frameTimingReceived = true;
                            if (!suspended) {
                                startSpeechTimeout();
                            }
                        }

                        // With no speech ready to send, the pump ends the recognition itself. The
                        // listener gets Ret.OK with StopCause.API, the wait timer stops, and the
                        // buffer is dropped so that a later setRecogFrame starts a fresh capture.
                        if (!RecognizerHTTP2.this.resultCompleted && !endOfSpeech) {
                            synchronized (stateLock) {
                                RecognizerHTTP2.this.resultCompleted = true;
                                if(RecognizerHTTP2.this.resultListener != null) {
                                    DcmLog.debug(StringResolver.regionMatches(40, ""), StringDecoder.replace("", 90),
                                            StringResolver.regionMatches(2255, ""));
                                    RecognizerHTTP2.this.resultListener.completed(Ret.OK, StopCause.API, 0);
                                    RecognizerHTTP2.this.resultListener = null;
                                }
                                DcmLog.debug(StringDecoder.replace("", -23), StringResolver.regionMatches(1881, ""),
                                        StringDecoder.replace("", 114));
                            }
                            stopWaitTimer();
                            RecognizerHTTP2.this.frameBuffer = null;
                        }
                        break;
                    }
                    // Stores the frames just read; result holds the count that getFrame returned.
                    if (frameBuffer != null) {
                        frameBuffer.putFrame(result, audioBuffer);
                    }
                    this.firstFrame = false;
                }
                DcmLog.debug(StringDecoder.replace("", 3355), StringDecoder.replace("", 253),
                        StringResolver.regionMatches(181, "") + result
                        + StringResolver.regionMatches(107, "") + RecognizerHTTP2.this.recogFrameNumber
                        + StringDecoder.replace("", -32) + RecognizerHTTP2.this.endOfSpeech
                        + StringDecoder.replace("", 10) + RecognizerHTTP2.this.frameTimingReceived
                        + StringResolver.regionMatches(85, "") + RecognizerHTTP2.this.speechPending
                );
                // After the loop, RecognitionThread starts only when a speech start frame is known
                // and either the no-voice timer has fired or start has reported live speech.
                if (RecognizerHTTP2.this.recogFrameNumber != 0) {
                    if (RecognizerHTTP2.this.endOfSpeech || RecognizerHTTP2.this.speechPending) {
                        DcmLog.unitTest(StringResolver.regionMatches(441, ""), StringDecoder.replace("", 203),
                                StringResolver.regionMatches(41, ""));
                        startRecognitionThread();
                    }
                }
            } catch (InvalidParameterException | StreamException e) {
                DcmLog.unitTest(StringResolver.regionMatches(5, ""), StringResolver.regionMatches(5, ""),
                        StringResolver.regionMatches(-19, ""));
                //例外を通知
                DcmLog.error(StringDecoder.replace("", 60), StringResolver.regionMatches(111, ""),
                        StringResolver.regionMatches(23, ""), e);
                // As in start, a handler is made if none exists so that the abort can be
                // delivered.
                if (RecognizerHTTP2.this.serverEventHandler == null) {
                    RecognizerHTTP2.this.serverEventHandler = new ServerEventHandler();
                }
                RecognizerHTTP2.this.serverEventHandler.notifyAbort(
                        new Http2ErrorInfoEntity(MessageType.Error, ErrorType.OTHER_ABNORMALITY, -1,
                                StringDecoder.replace("", 6))
                );
            }
            DcmLog.exit(StringDecoder.replace("", 61), StringDecoder.replace("", 12));
        }

    }

    /**
     * FrameBufferクラス<br>
     *
     * <br>
     */
    class FrameBuffer {

        private final String tag = StringResolver.regionMatches(185, "");

        /**
         * Ring storage of numberOfFrames * samplesPerFrame shorts. Audio always moves in and out
         * in whole frames, so both indexes stay multiples of samplesPerFrame.
         */
        private short[] buffer;
        private int readIndex;
        private int writeIndex;
        private int samplesPerFrame;
        /**
         * 開始フレーム番号<br>
         */
        private int topFrameNumber;
        /**
         * フレーム数<br>
         */
        private int frameCount;
        /**
         * 終端到達フラグ<br>
         */
        private boolean endOfFile;

        /**
         * コンストラクタ<br>
         *
         * @param numberOfFrames Frame数<br>
         * @param samplesPerFrame 1フレームのサンプル数<br>
         */
        public FrameBuffer(int numberOfFrames, int samplesPerFrame) {
            // Example: FRAME_BUFFER_SIZE 300 and 320 samples per frame give an array of 96000
            // shorts.
            this.buffer = new short[numberOfFrames * samplesPerFrame];
            this.readIndex = 0;
            this.writeIndex = 0;
            this.samplesPerFrame = samplesPerFrame;
            this.topFrameNumber = 0;
            this.frameCount = 0;
            this.endOfFile = false;
        }

        /**
         * FrameDataを格納<br>
         *
         * @param numberOfFrames Frame数<br>
         * @param frameData FrameData<br>
         * @return 処理結果<br>
         */
        public int putFrame(int numberOfFrames, short[] frameData) {
            // numberofFramesが、frameData内の利用可能フレーム数を越えていないかチェックし、超えている場合は強制的に変更する。
            if (numberOfFrames * this.samplesPerFrame > frameData.length) {
                DcmLog.unitTest(StringResolver.regionMatches(199, ""), StringDecoder.replace("", 81),
                        StringDecoder.replace("", 315));
                numberOfFrames = frameData.length / this.samplesPerFrame;
            }
            for (int i = 0; i < numberOfFrames; i++) {
                DcmLog.unitTest(StringDecoder.replace("", 123), StringDecoder.replace("", 5),
                        StringDecoder.replace("", -10));
                // Each frame is copied whole at writeIndex. Because the array length is a multiple
                // of samplesPerFrame, a frame never wraps across the end of the array.
                System.arraycopy(frameData, i * samplesPerFrame, this.buffer,
                        this.writeIndex, samplesPerFrame);
                this.writeIndex = (this.writeIndex + samplesPerFrame) % this.buffer.length;

                this.frameCount++;
                // On overflow the oldest frame has just been overwritten, so readIndex jumps to
                // writeIndex and topFrameNumber moves up by one. Example: with capacity 300,
                // storing 305 frames leaves frameCount 300 and topFrameNumber 5.
                if (this.frameCount > this.buffer.length / this.samplesPerFrame) {
                    DcmLog.unitTest(StringDecoder.replace("", 135), StringResolver.regionMatches(5, ""),
                            StringResolver.regionMatches(59, ""));
                    this.readIndex = this.writeIndex;
                    this.topFrameNumber++;
                    this.frameCount--;
                }
            }
            // Returns the possibly clamped count of frames stored, not the number dropped.
            return numberOfFrames;
        }

        /**
         * Frameデータを取得<br>
         *
         * @param numberOfFrames Frame数<br>
         * @param frameData FrameData<br>
         * @return 処理結果<br>
         */
        public int getFrame(int numberOfFrames, short[] frameData) {
            try {
                // numberofFramesが、frameData内の利用可能フレーム数を越えていないかチェックし、超えている場合は強制的に変更する。
                if (numberOfFrames * this.samplesPerFrame > frameData.length) {
                    DcmLog.unitTest(StringDecoder.replace("", 3), StringResolver.regionMatches(6, ""),
                            StringDecoder.replace("", 165));
                    numberOfFrames = frameData.length / this.samplesPerFrame;
                }
                // Reading stops early when the buffer empties. Each frame read advances
                // topFrameNumber, so it keeps naming the oldest frame still held.
                int framesRead = 0;
                for (; framesRead < numberOfFrames; framesRead++) {
                    DcmLog.unitTest(StringDecoder.replace("", 23), StringResolver.regionMatches(43, ""),
                            StringDecoder.replace("", 3));
                    if (this.frameCount == 0) {
                        DcmLog.unitTest(StringDecoder.replace("", 155), StringDecoder.replace("", 69),
                                StringResolver.regionMatches(3, ""));
                        break;
                    }
                    System.arraycopy(this.buffer, this.readIndex, frameData, framesRead * this.samplesPerFrame, this.samplesPerFrame);
                    this.readIndex = (this.readIndex + this.samplesPerFrame) % this.buffer.length;
                    this.frameCount--;
                    this.topFrameNumber++;
                }
                // An empty read returns END_OF_FRAME after the end-of-data mark, and otherwise 0,
                // so the caller knows more data may still arrive.
                if (framesRead == 0 && this.endOfFile) {
                    DcmLog.unitTest(StringDecoder.replace("", 2867), StringResolver.regionMatches(3, ""),
                            StringDecoder.replace("", 1677));
                    return END_OF_FRAME;
                }
                return framesRead;
            } catch (GuardException e) {
                return 0;
            }
        }

        /**
         * Frameバッファの開始フレーム番号を取得<br>
         *
         * @return 開始フレーム番号<br>
         */
        public int getTopFrameNumber() {
            return this.topFrameNumber;
        }

        /**
         * サンプル数を取得
         * @return サンプル数
         */
        public int getSamplePerFrame(){
            return this.samplesPerFrame;
        }

        /**
         * 終端到達フラグを設定<br>
         *
         * @param value
         */
        public void setEndOfFile(boolean value) {
            try {
                this.endOfFile = value;
            } catch(GuardException e){
            }
        }
    }

    /**
     * Receives the controller's callbacks and turns them into flag changes and listener calls.
     * Events, aborts and notices all pass through it, and cancel also sends it a synthetic
     * TERMINAL.
     */
    class ServerEventHandler implements ServerRecognitionEventListener {
        public ServerEventHandler(){
        }

        @Override
        public void notifyEvent(HTTP2EventType eventType, RecognizerResultDefault recognizerResult, String connectedSessionId) {
            DcmLog.enter(StringDecoder.replace("", 173), StringResolver.regionMatches(4, ""));
            if (recognizerResult == null) {
                DcmLog.debug(StringDecoder.replace("", 9), StringDecoder.replace("", -25),
                        StringDecoder.replace("", 231) + eventType.toString());
            } else {
                DcmLog.debug(StringDecoder.replace("", 57), StringResolver.regionMatches(-58, ""),
                        StringDecoder.replace("", 133) + eventType.toString()
                                + StringDecoder.replace("", 741) + recognizerResult.toString());
            }
            DcmLog.debug(StringResolver.regionMatches(3087, ""), StringDecoder.replace("", 1363),
                    String.valueOf(serverCancelSent));
            // After the server cancel only TERMINAL gets through, and after completion nothing
            // does.
            if (serverCancelSent && !eventType.equals(HTTP2EventType.TERMINAL) ) {
                DcmLog.info(StringDecoder.replace("", 1023), StringDecoder.replace("", 3721),
                        StringResolver.regionMatches(55, ""));
                DcmLog.exit(StringDecoder.replace("", 99), StringDecoder.replace("", 6));
                return;
            }
            if ( recognitionCompleted ) {
                DcmLog.debug(StringDecoder.replace("", -13), StringResolver.regionMatches(-85, ""),
                        StringDecoder.replace("", -65));
                DcmLog.exit(StringResolver.regionMatches(2891, ""), StringResolver.regionMatches(-104, ""));
                return;
            }
            switch (eventType) {
                // Unblocks RecognitionThread's wait and MicGainThread.
                case CONNECT:
                    synchronized (stateLock) {
                        connected = true;
                    }
                    break;
                // Interim results go to the event listener together with the connected session id.
                case RECOGNIZE_DURING:
                    DcmLog.debug(StringDecoder.replace("", 102), StringDecoder.replace("", 4),
                            StringResolver.regionMatches(168, ""));
                    eventListener.recognized(0, recognizerResult, connectedSessionId);
                    break;
                // Ends recognition. The listener is completed with CANCEL below, unless a result
                // already completed it.
                case TERMINAL:
                    synchronized (stateLock) {
                        recognitionCompleted = true;
                    }
                    break;
                // Too-long speech: the event listener is told, stopRequested is set so the server
                // VAD path sends its final chunk and the pumps stop, and the wait timer starts.
                case SPEECH_TOOLONG:
                    DcmLog.unitTest(StringDecoder.replace("", 875), StringDecoder.replace("", 132),
                            StringDecoder.replace("", 7));
                    eventListener.notifyTooLongSpeech();
                    RecognizerHTTP2.this.stopRequested = true;
                    startWaitTimerThread();
                    break;
                default:
                    break;
            }
            synchronized (stateLock) {
                // The first non-progress result after start completes the listener with Ret.OK and
                // END_OF_DATA, then stops the wait timer.
                if (recognizerResult != null && !resultCompleted
                        && !(recognizerResult.getResultInfo().getType().equals(RecognizerResultDefault.ResultType.PROGRESS))) {
                    DcmLog.debug(StringResolver.regionMatches(3, ""), StringResolver.regionMatches(3, ""),
                            StringResolver.regionMatches(6, ""));
                    resultCompleted = true;
                    if (resultListener != null) {
                        DcmLog.debug(StringResolver.regionMatches(5, ""), StringResolver.regionMatches(50, ""),
                                StringResolver.regionMatches(825, ""));
                        resultListener.completed(Ret.OK, StopCause.END_OF_DATA, 0);
                        resultListener = null;
                    }
                    stopWaitTimer();
                }

                // A TERMINAL with no earlier result completes the listener with CANCEL and
                // StopCause.API.
                if (!resultCompleted && eventType.equals(HTTP2EventType.TERMINAL)) {
                    DcmLog.debug(StringResolver.regionMatches(-21, ""), StringResolver.regionMatches(78, ""),
                            StringDecoder.replace("", 31));
                    resultCompleted = true;
                    if (resultListener != null) {
                        DcmLog.debug(StringResolver.regionMatches(437, ""), StringDecoder.replace("", 5),
                                StringDecoder.replace("", 123));
                        resultListener.completed(Ret.CANCEL, StopCause.API, 0);
                        resultListener = null;
                    }
                    stopWaitTimer();
                }
            }
            DcmLog.exit(StringDecoder.replace("", 6), StringResolver.regionMatches(90, ""));
        }
        /**
         * Ends the session on error. It marks recognition completed, reports recognizeError only
         * for an abort that arrives before completion while a listener is set, and completes a
         * pending listener with the mapped Ret and StopCause.ERROR.
         */
        @Override
        public void notifyAbort(Http2ErrorInfoEntity errorInfo) {
            DcmLog.enter(StringDecoder.replace("", 90), StringResolver.regionMatches(5, ""));
            DcmLog.error(StringResolver.regionMatches(1701, ""), StringDecoder.replace("", 5),
                    StringDecoder.replace("", 693) + errorInfo.getMessageType()
                    + StringResolver.regionMatches(190, "") + errorInfo.getErrorType()
                    + StringResolver.regionMatches(84, "") + errorInfo.getErrorResponseCode()
                    + StringDecoder.replace("", 6) + errorInfo.getErrorDetail());
            boolean recogCompleted;
            // Reading and setting the flag under the lock means that only the first abort after
            // connectSession sees false, so later aborts skip the error report.
            synchronized (stateLock) {
                recogCompleted = recognitionCompleted;
                recognitionCompleted = true;
            }
            // An error type with no mapping leaves error_type null, which is passed to the
            // listeners as it is.
            Ret error_type = null;
            switch(errorInfo.getErrorType()) {
                case COMMUNICATION_ABNORMALITY:
                    error_type = Ret.ERROR_NETWORK;
                    break;
                case COMMUNICATION_AUTHORIZE:
                    error_type = Ret.ERROR_AUTHENTICATION;
                    break;
                case COMMUNICATION_UPDATE_REQUEST:
                    error_type = Ret.ERROR_INVALID_STATE;
                    break;
                case COMMUNICATION_INVALID_APP_CALL:
                    error_type = Ret.ERROR_INVALID_HANDLE;
                    break;
                case OTHER_ABNORMALITY:
                    error_type = Ret.ERROR_ABNORMAL;
                    break;
                default:
                    break;
            }
            boolean resListenerNull = false;
            // resListenerNull ends up true when a result listener is set.
            if(RecognizerHTTP2.this.resultListener != null){
                resListenerNull = true;
            }
            if(!recogCompleted && resListenerNull){
                DcmLog.debug(StringDecoder.replace("", 77), StringResolver.regionMatches(5, ""),
                        StringDecoder.replace("", 2805));
                RecognizerHTTP2.this.eventListener.recognizeError(0, error_type,
                        errorInfo.getErrorType(), errorInfo.getErrorResponseCode());
            }else{
                DcmLog.debug(StringResolver.regionMatches(3, ""), StringResolver.regionMatches(675, ""),
                        StringResolver.regionMatches(184, ""));
            }

            synchronized (stateLock) {
                // A repeated abort finds resultCompleted already true and completes nothing.
                if(!resultCompleted) {
                    DcmLog.debug(StringResolver.regionMatches(6, ""), StringResolver.regionMatches(20, ""),
                            StringResolver.regionMatches(4, ""));
                    resultCompleted = true;
                    if(resultListener != null) {
                        DcmLog.debug(StringResolver.regionMatches(1891, ""), StringDecoder.replace("", -10),
                                StringResolver.regionMatches(4, ""));
                        resultListener.completed(error_type, StopCause.ERROR, 0);
                        resultListener = null;
                    }
                    stopWaitTimer();
                }
            }
            DcmLog.exit(StringDecoder.replace("", 567), StringDecoder.replace("", 1475));
        }
        /**
         * Handles server notices with the same gates as notifyEvent, then forwards each notice
         * that passes them to the event listener.
         */
        @Override
        public void notifyNoticeEvent(HTTP2EventType eventType, NoticeRecognitionServer noticeRecognitionServer) {
            DcmLog.enter(StringResolver.regionMatches(15, ""), StringDecoder.replace("", 6));
            DcmLog.debug(StringResolver.regionMatches(17, ""), StringResolver.regionMatches(6, ""),
                    noticeRecognitionServer.toString());
            // 既にserver sessionがinvalidの場合は通知処理は実施しない
            if (serverCancelSent && !eventType.equals(HTTP2EventType.TERMINAL)) {
                DcmLog.info(StringDecoder.replace("", 18), StringResolver.regionMatches(12, ""),
                        StringDecoder.replace("", 3));
                DcmLog.exit(StringDecoder.replace("", 142), StringResolver.regionMatches(-41, ""));
                return;
                // 認識完了した場合は通知処理を実施しない
            } else if (RecognizerHTTP2.this.recognitionCompleted) {
                DcmLog.debug(StringResolver.regionMatches(4, ""), StringDecoder.replace("", -12),
                        StringDecoder.replace("", 56));
                DcmLog.exit(StringResolver.regionMatches(4, ""), StringDecoder.replace("", 161));
                return;
            }
            // A notice whose event matches the first resolved name cancels the speech timeout and
            // sets suspended, so later frame timing does not restart the timeout.
            if (StringResolver.regionMatches(28, "").equals(noticeRecognitionServer.getEvent())) {
                if (RecognizerHTTP2.this.speechTimeoutFuture != null) {
                    RecognizerHTTP2.this.speechTimeoutFuture.cancel(true);
                }
                synchronized (stateLock) {
                    suspended = true;
                }
            }
            // A notice matching the second resolved name requests a stop, starts a recognition
            // thread if none is alive, and arms the wait timer for the final result.
            if (StringResolver.regionMatches(5, "").equals(noticeRecognitionServer.getEvent())) {
                RecognizerHTTP2.this.stopRequested = true;
                // 認識スレッドを開始する
                RecognizerHTTP2.this.startRecognitionThread();
                // タイムアウト用タイマーを起動する
                RecognizerHTTP2.this.startWaitTimerThread();
            }
            RecognizerHTTP2.this.eventListener.notify(noticeRecognitionServer);
            DcmLog.exit(StringDecoder.replace("", 87), StringResolver.regionMatches(-80, ""));
        }
    }
}
