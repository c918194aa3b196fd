package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.huawei.enroll.service.IEnroll;
import com.huawei.enroll.service.VolumeChangeListener;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.CommunicationAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.HwSvaConflictException;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.MicrophoneResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.SvaSoundModelVersionUnmatchException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController extends HvaModeControllerBase {
    private static final String TAG2 = HVARecognitionModeController.class.getSimpleName();
    private RecognitionEventListener errorListener;

    private static ErrorInfoEntity toErrorInfo(VCLException exception, String message) {
        try {
            return createErrorInfo(exception, -100, message);
        } catch (InternalNullPointerException ignored) {
            return null;
        }
    }

    private static boolean isSoundTriggerEnabled(IEnroll enroll) {
        try {
            String tag = HVARecognitionModeController.TAG2;
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterSeed;
            int enterKey;
            if (flag != 0) {
                enterSeed = 1;
                enterKey = 1;
            } else {
                enterSeed = StringSlicer.substring();
                enterKey = -59;
            }
            DcmLog.enter(tag,
                    StringSlicer.substring(enterKey,
                    enterSeed * 2 % enterSeed == 0 ? ""
                    : StringSlicer.substring(55, "")));
            boolean soundTriggerStatus;
            if (enroll != null) {
                soundTriggerStatus = enroll.getSoundTriggerStatus();
            } else {
                soundTriggerStatus = false;
            }
            StringBuilder builder = new StringBuilder();
            int step;
            int exitKey;
            if (Integer.parseInt("") != 0) {
                step = 10;
                exitKey = 1;
            } else {
                exitKey = 34;
                step = 4;
            }
            int factor;
            int modulus;
            if (step != 0) {
                exitSeed = StringSlicer.substring();
                factor = 5;
                modulus = exitSeed;
            } else {
                factor = 1;
                modulus = 1;
            }
            String message = StringSlicer.substring(exitKey,
                    exitSeed * factor % modulus != 0 ? StringDecoder.toString("", 88)
                    : "");
            if (Integer.parseInt("") == 0) {
                builder.append(message);
                builder.append(soundTriggerStatus);
            }
            DcmLog.exit(tag, builder.toString());
            return soundTriggerStatus;
        } catch (InternalNullPointerException ignored) {
            return false;
        }
    }

    // Maps the exception class to its error type.
    private static ErrorInfoEntity createErrorInfo(VCLException exception, int code, String message) {
        try {
            ErrorType type = exception instanceof IllegalParameterException ? ErrorType.ILLEGAL_PARAMETER
                    : exception instanceof IllegalOperationException ? ErrorType.ILLEGAL_OPERATION
                    : exception instanceof MemoryFaultException ? ErrorType.MEMORY_FAULT
                    : exception instanceof ResourceAbnormalityException ? ErrorType.RESOURCE_ABNORMALITY
                    : exception instanceof RecognitionEngineAbnormalityException ? ErrorType.RECOGNITION_ENGINE_ABNORMALITY
                    : exception instanceof MicrophoneResourceAbnormalityException ? ErrorType.MICROPHONE_RESOURCE_ABNORMALITY
                    : exception instanceof CommunicationAbnormalityException ? ErrorType.COMMUNICATION_ABNORMALITY
                    : exception instanceof HwUnExecutableException ? ErrorType.HW_ALWAYS_RECOGNITION_UNEXECUTABLE
                    : exception instanceof HwSvaConflictException ? ErrorType.SVA_CONFLICT
                    : exception instanceof SvaSoundModelVersionUnmatchException ? ErrorType.SVA_SOUNDMODEL_VERSION_UNMATCH
                    : ErrorType.OTHER_ABNORMALITY;
            return new ErrorInfoEntity(type, code, message);
        } catch (InternalNullPointerException ignored) {
            return null;
        }
    }

    @Override
    public void resumeRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
        try {
            try {
                String tag = HVARecognitionModeController.TAG2;
                int seed = StringDecoder.seed();
                String message;
                if (seed * 2 % seed != 0) {
                    message = StringDecoder.toString("", 121);
                } else {
                    message = "";
                }
                String decoded = Integer.parseInt("") == 0 ? StringDecoder.toString(message, 671) : message;
                int detailSeed = StringDecoder.seed();
                DcmLog.error(tag, decoded,
                        StringDecoder.toString(detailSeed * 3 % detailSeed != 0
                        ? StringDecoder.toString("", 60)
                        : "", -56));
                int errorSeed;
                throw new IllegalOperationException(StringDecoder.toString((errorSeed = StringDecoder.seed())
                        * 4 % errorSeed != 0 ? StringSlicer.substring(64, "")
                        : "", 3));
            } catch (InternalNullPointerException ignored) {
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void reportListenerEventSync(HVARecognitionModeController controller, RecognitionEventListener eventListener,
            EventType type, Object data) {
        try {
            reportListenerEvent2(controller, eventListener, type, data, true);
        } catch (InternalNullPointerException ignored) {}
    }

    private static void reportResultSuccessSync(HVARecognitionModeController controller, ResultListener listener, EventType type,
            Object data) {
        try {
            reportResultSuccessFlagged(controller, listener, type, data, true);
        } catch (InternalNullPointerException ignored) {}
    }

    // Notifies directly when direct is set, otherwise on a new thread.
    private static void reportListenerEvent2(HVARecognitionModeController controller, RecognitionEventListener eventListener,
            EventType type, Object data, boolean direct) {
        if (eventListener != null) {
            try {
                if (direct) {
                    eventListener.notifyEvent(type, data);
                } else {
                    new Thread(() -> reportListenerEvent(controller, eventListener, type, data)).start();
                }
            } catch (InternalNullPointerException ignored) {}
        }
    }

    private static void reportResultFailureSync(HVARecognitionModeController controller, ResultListener listener,
            VCLException exception) {
        try {
            reportResultFailureFlagged(controller, listener, exception, true);
        } catch (InternalNullPointerException ignored) {}
    }

    @Override
    public void endRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
        try {
            try {
                String tag = HVARecognitionModeController.TAG2;
                int flag = Integer.parseInt("");
                int exitSeed = 1;
                int enterSeed;
                int enterKey;
                if (flag != 0) {
                    enterSeed = 1;
                    enterKey = 1;
                } else {
                    enterSeed = StringSlicer.substring();
                    enterKey = -26;
                }
                String message = StringSlicer.substring(enterKey,
                        enterSeed * 5 % enterSeed != 0
                        ? StringDecoder.toString("",
                        69) : "");
                int contextFlag = Integer.parseInt("");
                ResultListener noListener = null;
                int step;
                Context context;
                if (contextFlag != 0) {
                    step = 14;
                    context = null;
                } else {
                    DcmLog.enter(tag, message);
                    context = getContext();
                    step = 3;
                }
                if (!bindRecognitionService2(context, step != 0 ? new ResultListener() {
                    @Override
                    public void onFailed(HVARecognitionModeController controller, VCLException exception) {
                        try {
                            HVARecognitionModeController.this.notifyFailed(listener, exception);
                        } catch (InternalNullPointerException ignored) {}
                    }

                    @Override
                    public void onSuccess(HVARecognitionModeController controller, EventType type, Object data) {
                        try {
                            HVARecognitionModeController.reportListenerEventFlagged(controller,
                                    HVARecognitionModeController.getState(HVARecognitionModeController.this), type, data, false);
                        } catch (InternalNullPointerException ignored) {}
                    }
                } : noListener)) {
                    int errorSeed;
                    throw new HwUnExecutableException(StringSlicer.substring(6,
                            (errorSeed = StringSlicer.substring()) * 5 % errorSeed == 0
                            ? ""
                            : StringSlicer.substring(104,
                            "")));
                }
                int exitKey;
                if (Integer.parseInt("") != 0) {
                    exitKey = 1;
                } else {
                    exitSeed = StringSlicer.substring();
                    exitKey = 197;
                }
                DcmLog.exit(tag,
                        StringSlicer.substring(exitKey,
                        exitSeed * 4 % exitSeed != 0 ? StringDecoder.toString("", 114)
                        : ""));
            } catch (InternalNullPointerException ignored) {}
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public SpeechRecognizer.State getState2() {
        try {
            String tag = HVARecognitionModeController.TAG2;
            int seed = StringDecoder.seed();
            String message;
            if (seed * 3 % seed == 0) {
                message = "";
            } else {
                message = StringDecoder.toString("", 50);
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 5;
            } else {
                message = StringDecoder.toString(message, 43);
                step = 14;
            }
            int detailSeed;
            if (step != 0) {
                detailSeed = StringDecoder.seed();
            } else {
                detailSeed = 1;
            }
            DcmLog.error(tag, message,
                    StringDecoder.toString(detailSeed * 5 % detailSeed != 0
                    ? StringDecoder.toString("", 69)
                    : "", 73));
            return SpeechRecognizer.State.NONE;
        } catch (InternalNullPointerException ignored) {
            return null;
        }
    }

    private static void reportListenerAbortSync(HVARecognitionModeController controller, RecognitionEventListener eventListener,
            ErrorInfoEntity entity) {
        try {
            reportListenerAbortFlagged(controller, eventListener, entity, true);
        } catch (InternalNullPointerException ignored) {}
    }

    // Notifies directly when direct is set, otherwise on a new thread.
    private static void reportResultSuccessFlagged(HVARecognitionModeController controller, ResultListener listener,
            EventType type, Object data, boolean direct) {
        if (listener != null) {
            try {
                if (direct) {
                    listener.onSuccess(controller, type, data);
                } else {
                    new Thread(() -> reportResultSuccess(controller, listener, type, data)).start();
                }
            } catch (InternalNullPointerException ignored) {}
        }
    }

    private static void reportResultSuccess(HVARecognitionModeController controller, ResultListener listener, EventType type,
            Object data) {
        try {
            reportResultSuccessFlagged(controller, listener, type, data, true);
        } catch (InternalNullPointerException ignored) {}
    }

    private static void reportResultFailure(HVARecognitionModeController controller, ResultListener listener,
            VCLException exception) {
        try {
            reportResultFailureFlagged(controller, listener, exception, true);
        } catch (InternalNullPointerException ignored) {}
    }

    @Override
    public void cancelRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
        String flagText = "";
        try {
            String tag = HVARecognitionModeController.TAG2;
            int seed = StringDecoder.seed();
            String message;
            if (seed * 2 % seed != 0) {
                message = StringSlicer.substring(14, "");
            } else {
                message = "";
            }
            int step;
            String emptyText;
            if (Integer.parseInt("") != 0) {
                step = 13;
                emptyText = "";
            } else {
                message = StringDecoder.toString(message, -8);
                emptyText = "";
                step = 10;
            }
            ResultListener resultListener = null;
            Context context;
            if (step != 0) {
                DcmLog.enter(tag, message);
                context = getContext();
            } else {
                flagText = emptyText;
                context = null;
            }
            boolean flag;
            if (Integer.parseInt(flagText) != 0) {
                flag = true;
            } else {
                resultListener = new ResultListener() {
                    @Override
                    public void onFailed(HVARecognitionModeController controller, VCLException exception) {
                        try {
                            HVARecognitionModeController.this.notifyFailed(listener, exception);
                        } catch (InternalNullPointerException ignored) {}
                    }

                    @Override
                    public void onSuccess(HVARecognitionModeController controller, EventType type, Object data) {
                        try {
                            HVARecognitionModeController.reportListenerEventFlagged(HVARecognitionModeController.this,
                                    Integer.parseInt("") != 0 ? null
                                    : HVARecognitionModeController.getState(HVARecognitionModeController.this), type, data, false);
                        } catch (InternalNullPointerException ignored) {}
                    }
                };
                flag = false;
            }
            if (!startRecognition2(context, flag, resultListener)) {
                int errorSeed;
                notifyFailed(listener, new HwUnExecutableException(StringDecoder.toString((errorSeed = StringDecoder.seed())
                        * 4 % errorSeed != 0 ? StringDecoder.toString("", 83)
                        : "", 1457)));
            }
            int exitSeed = StringDecoder.seed();
            DcmLog.exit(tag,
                    StringDecoder.toString(exitSeed * 4 % exitSeed == 0 ? ""
                    : StringSlicer.substring(26, ""), 3));
        } catch (InternalNullPointerException ignored) {}
    }

    private static void reportListenerEvent(HVARecognitionModeController controller, RecognitionEventListener eventListener,
            EventType type, Object data) {
        try {
            reportListenerEvent2(controller, eventListener, type, data, true);
        } catch (InternalNullPointerException ignored) {}
    }

    private static void reportListenerError(HVARecognitionModeController controller, RecognitionEventListener eventListener,
            VCLException exception, String message) {
        try {
            reportListenerAbortSync(controller, eventListener, toErrorInfo(exception, message));
        } catch (InternalNullPointerException ignored) {}
    }

    private static void reportListenerErrorFlagged(HVARecognitionModeController controller,
            RecognitionEventListener eventListener, VCLException exception, String message, boolean direct) {
        try {
            reportListenerAbortFlagged(controller, eventListener, toErrorInfo(exception, message), direct);
        } catch (InternalNullPointerException ignored) {}
    }

    // Notifies directly when direct is set, otherwise on a new thread.
    private static void reportListenerAbortFlagged(HVARecognitionModeController controller,
            RecognitionEventListener eventListener, ErrorInfoEntity entity, boolean direct) {
        if (eventListener != null) {
            try {
                if (direct) {
                    eventListener.notifyAbort(entity, controller);
                } else {
                    new Thread(() -> reportListenerAbort(controller, eventListener, entity)).start();
                }
            } catch (InternalNullPointerException ignored) {}
        }
    }

    private static void reportListenerAbort(HVARecognitionModeController controller, RecognitionEventListener eventListener,
            ErrorInfoEntity entity) {
        try {
            reportListenerAbortFlagged(controller, eventListener, entity, true);
        } catch (InternalNullPointerException ignored) {}
    }

    // Notifies directly when direct is set, otherwise on a new thread.
    private static void reportResultFailureFlagged(HVARecognitionModeController controller, ResultListener listener,
            VCLException exception, boolean direct) {
        if (listener != null) {
            try {
                if (direct) {
                    listener.onFailed(controller, exception);
                } else {
                    new Thread(() -> reportResultFailure(controller, listener, exception)).start();
                }
            } catch (InternalNullPointerException ignored) {}
        }
    }

    @Override
    public void startMelodyPlayback(MelodyFileParameterEntity melodyFileParameterEntity,
            BaseRecognitionModeController.WeakErrorListener weakErrorListener) {
        try {
            String tag = HVARecognitionModeController.TAG2;
            int seed = StringDecoder.seed();
            String message;
            if (seed * 3 % seed != 0) {
                message = StringSlicer.substring(38, "");
            } else {
                message = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 13;
            } else {
                message = StringDecoder.toString(message, 3);
                step = 14;
            }
            int detailSeed;
            if (step != 0) {
                detailSeed = StringDecoder.seed();
            } else {
                detailSeed = 1;
            }
            DcmLog.error(tag, message,
                    StringDecoder.toString(detailSeed * 5 % detailSeed == 0
                    ? ""
                    : StringSlicer.substring(117, ""), -75));
        } catch (InternalNullPointerException ignored) {}
    }

    @Override
    public void prepareRecognizer(BaseRecognitionModeController.WeakErrorListener listener) {
        try {
            String tag = HVARecognitionModeController.TAG2;
            int flag = Integer.parseInt("");
            int exitSeed = 1;
            int enterSeed;
            int enterKey;
            if (flag != 0) {
                enterSeed = 1;
                enterKey = 1;
            } else {
                enterSeed = StringSlicer.substring();
                enterKey = 4;
            }
            String message = StringSlicer.substring(enterKey,
                    enterSeed * 4 % enterSeed != 0 ? StringDecoder.toString("", 13) : "");
            Context context;
            if (Integer.parseInt("") != 0) {
                context = null;
            } else {
                DcmLog.enter(tag, message);
                context = getContext();
            }
            if (!startRecognition2(context, false, new ResultListener() {
                @Override
                public void onFailed(HVARecognitionModeController controller, VCLException exception) {
                    try {
                        HVARecognitionModeController.this.notifyFailed(listener, exception);
                    } catch (InternalNullPointerException ignored) {}
                }

                @Override
                public void onSuccess(HVARecognitionModeController controller, EventType type, Object data) {
                    try {
                        HVARecognitionModeController.reportListenerEventFlagged(HVARecognitionModeController.this,
                                Integer.parseInt("") != 0 ? null
                                : HVARecognitionModeController.getState(HVARecognitionModeController.this), type, data, false);
                    } catch (InternalNullPointerException ignored) {}
                }
            })) {
                reportListenerEvent2(this, errorListener, EventType.DESTROY_COMPLETE, Boolean.TRUE, false);
            }
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitKey = 1;
            } else {
                exitSeed = StringSlicer.substring();
                exitKey = 38;
            }
            DcmLog.exit(tag,
                    StringSlicer.substring(exitKey,
                    exitSeed * 4 % exitSeed != 0 ? StringSlicer.substring(75, "")
                    : ""));
        } catch (InternalNullPointerException ignored) {}
    }

    @Override
    public void cancelSpeechRequest() {
    }

    @Override
    public void cancelVoiceRecognitionTimers() {
    }

    @Override
    public boolean isHVA() {
        return true;
    }

    @Override
    public boolean isUseDSR() {
        return false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface ResultListener {
        void onFailed(HVARecognitionModeController hVARecognitionModeController, VCLException vCLException);

        void onSuccess(HVARecognitionModeController hVARecognitionModeController, EventType eventType, Object obj);
    }

    public static abstract class ConnectionCallback<T> {
        public abstract void onBound(ComponentName componentName, IBinder iBinder, T obj, Throwable th);

        public abstract void onDisconnected(ComponentName componentName, T obj, Throwable th);

        public void onBindError(ComponentName componentName, T obj, Throwable th) {
        }

        public void onDisconnectError(ComponentName componentName, T obj, Throwable th) {
        }
    }

    // Holds the bound enrollment service and its connection.
    public static class ConnectionHolder {
        public static final int MAX_ATTEMPTS = 5;
        public static final String logTag;
        public static IEnroll enrollService;
        public static ServiceConnection serviceConnection;
        public EnrollListener progressListener = null;

        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String logTag = ConnectionHolder.getSimpleName() + "";

            @Override
            public void onVolume(int i) {
            }

            @Override
            public void onVolume2(byte[] bArr) {
            }
        };

        static {
            logTag = "".concat(ConnectionHolder.class.getSimpleName());
            enrollService = null;
            serviceConnection = null;
        }

        public static String getSimpleName() {
            return logTag;
        }

        public static IEnroll getEnrollService() {
            return enrollService;
        }

        public static ServiceConnection getServiceConnection() {
            return serviceConnection;
        }
    }
}
