package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.UtteranceStream;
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

/**
 * Recognizer built on the SPEAK SDK wrapper.
 */
public class RecognizerSebastien extends RecognizerBase {

    // Shared lock guarding the worker thread and the process timeout.
    private static final Object LOCK;

    private String sessionId;
    private int recognitionState;
    private UtteranceStream utteranceStream;
    private boolean started;
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;
    private ScheduledExecutorService processTimeoutScheduler;
    private ScheduledFuture<?> processTimeoutFuture;
    private boolean aborted;
    private boolean connectCompleted;
    private boolean paused;
    private boolean cancelled;
    private WorkerThread worker;
    private SebastienRecognitionEventListener eventListener;
    private ScheduledExecutorService checkExecutor;
    private ScheduledFuture checkFuture;
    private volatile boolean timedOut;

    /**
     * Forwards a status notice to the event listener.
     */
    public class StatusEventHandler extends StringEventHandler {
        @Override
        public void run(String event) {
            try {
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int seed;
                int divisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    divisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(sebastien);
                    divisor = HeadersReader$1.replace();
                    seed = divisor;
                }
                listener.notify(HeadersReader$1.replace(seed * 2 % divisor != 0
                        ? ServerRecognitionController$2.lastIndexOf(125, "") : "", 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
        }
    }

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
                            && !Dispatcher.isFinished(RecognizerSebastien.getDispatcher(RecognizerSebastien.this))) {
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
}
