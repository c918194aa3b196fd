package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.SebastienWrapper;
import com.ixvano.speak.util.NluMetaData;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RecognizerSebastien extends RecognizerBase {

    private EventDispatcher dispatcher;
    private boolean started;
    private RecognizerResultListener resultListener;
    private ExecutorService executor;
    private ScheduledExecutorService progressExecutor;

    private ScheduledExecutorService scheduler2;
    private ScheduledFuture noVoiceTimerTask;

    private ScheduledFuture<?> timeoutFuture;
    private String sessionId;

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
            return sebastien.toByteArray(samples);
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

    // Notifies the listener of a fixed event without data.
    public class ErrorEventHandler2 extends StringEventHandler {

        @Override
        public void run(String message) {
            try {
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int eventBase;
                int eventDivisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    eventBase = 1;
                    eventDivisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(sebastien);
                    eventDivisor = HeadersReader$1.replace();
                    eventBase = eventDivisor;
                }
                listener.notify(HeadersReader$1.replace(eventBase * 5 % eventDivisor == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(97, ""), 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException e) { }
        }

    }


    // Notifies the listener of a fixed event without data.
    public class StatusEventHandler extends StringEventHandler {

        @Override
        public void run(String message) {
            try {
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int eventBase;
                int eventDivisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    eventBase = 1;
                    eventDivisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(sebastien);
                    eventDivisor = HeadersReader$1.replace();
                    eventBase = eventDivisor;
                }
                listener.notify(HeadersReader$1.replace(eventBase * 2 % eventDivisor != 0
                        ? ServerRecognitionController$2.lastIndexOf(125, "") : "", 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException e) { }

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
            sebastien.applyLevel(level);
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) { }
    }

    public static EventDispatcher setDispatcher(RecognizerSebastien sebastien, EventDispatcher dispatcher) {
        try {
            sebastien.dispatcher = dispatcher;
            return dispatcher;
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }

}
