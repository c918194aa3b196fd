package com.ixvano.android.voicecontrollibrary;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;
import com.huawei.enroll.service.VolumeChangeListener;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.CommunicationAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.HwSvaConflictException;
import com.ixvano.android.voicecontrollibrary.exception.MemoryFaultException;
import com.ixvano.android.voicecontrollibrary.exception.MicrophoneResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.exception.SvaSoundModelVersionUnmatchException;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;
import com.huawei.enroll.service.EnrollProgressListener;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import com.huawei.enroll.service.IEnroll;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.MelodyFileParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ModelBaseEntity;
import com.ixvano.android.voicecontrollibrary.entity.RoamingParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.HwUnExecutableException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * Voice recognition mode controller.
 */
public class HVARecognitionModeController extends HvaRecognitionModeController {
    private static final String TAG;
    private RecognitionEventListener errorListener;

    static {
        TAG = "";
    }

    /**
     * Receives the results of controller events.
     */
    public interface ResultListener {
        /**
         * Called when the event processing has been successful.
         *
         * @param hvaRecognitionModeController The controller.
         * @param type Type of the event.
         * @param resultData Result data (optional)
         */
        void onSuccess(HVARecognitionModeController hvaRecognitionModeController, EventType type, Object resultData);

        /**
         *  Called in case of an event processing failure.
         *
         * @param hvaRecognitionModeController The controller.
         * @param reason Reason of the failure.
         */
        void onFailed(HVARecognitionModeController hvaRecognitionModeController, VCLException reason);
    }

    /**
     * Constructor.
     *
     * @param context An Android context.
     * @param resultListener event notifier.
     * @param results result listener.
     * @param errorListener recognition error listener.
     * @throws IllegalParameterException if context is null.
     */
    public HVARecognitionModeController(Context context, EventNotifier resultListener, ResultListener results,
            BaseRecognitionModeController.WeakErrorListener errorListener) {
        super(context, errorListener);
        try {
            String tag = HVARecognitionModeController.TAG;
            int key = StringDecoder.opaqueValue();
            DcmLog.enter(tag,
                    StringDecoder.decode(key * 5 % key != 0
                    ? StringSlicer.decode(42, "") : "", 6));
            if (context == null) {
                int exceptionKey;
                throw new IllegalParameterException(StringDecoder.decode((exceptionKey = StringDecoder.opaqueValue())
                        * 4 % exceptionKey == 0 ? ""
                        : StringSlicer.decode(45, ""), 6));
            }
            this.errorListener = resultListener;
            int exitKey = StringDecoder.opaqueValue();
            DcmLog.exit(tag,
                    StringDecoder.decode(exitKey * 3 % exitKey == 0
                    ? "" : StringDecoder.decode("", 9), 5));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean isEnrolled(IEnroll enrollLibrary) {
        return querySoundTriggerStatus(enrollLibrary);
    }

    public static boolean checkEnrollment(final IEnroll enrollLibrary) {
        return queryEnrollStatus(enrollLibrary);
    }

    private static void unbind(final Context context, final ServiceConnection connection) {
        int nullBranch = 4;
        int branch = 6;
        int value = 1;
        try {
            if (context != null && connection != null) {
                String tag = HVARecognitionModeController.TAG;
                int key = StringDecoder.opaqueValue();
                String funcName;
                if (key * 5 % key != 0) {
                    funcName = StringDecoder.decode("", 65);
                } else {
                    funcName = "";
                }
                if (Integer.parseInt("") == 0) {
                    funcName = StringDecoder.decode(funcName, 6);
                    branch = 8;
                }
                int multiplier;
                int divisor;
                if (branch != 0) {
                    value = StringDecoder.opaqueValue();
                    multiplier = 5;
                    divisor = value;
                } else {
                    multiplier = 1;
                    divisor = 1;
                }
                String message;
                if (value * multiplier % divisor == 0) {
                    message = "";
                } else {
                    message = StringSlicer.decode(109, "");
                }
                DcmLog.debug(tag, funcName, Integer.parseInt("") == 0 ? StringDecoder.decode(message, 4) : message);
                context.unbindService(connection);
            } else {
                String tag = HVARecognitionModeController.TAG;
                int key = StringDecoder.opaqueValue();
                String funcName;
                if (key * 5 % key != 0) {
                    funcName = StringDecoder.decode("",
                            107);
                } else {
                    funcName = "";
                }
                if (Integer.parseInt("") == 0) {
                    funcName = StringDecoder.decode(funcName, 3);
                    nullBranch = 15;
                }
                if (nullBranch != 0) {
                    value = StringDecoder.opaqueValue();
                }
                DcmLog.debug(tag, funcName,
                        StringDecoder.decode(value * 2 % value != 0
                        ? StringDecoder.decode("", 72) : "",
                        6));
            }
        } catch (HVARecognitionModeController$NullPointerException e) {
            //do nothing
        }
    }

    /**
     * Try to unbind the service connection.
     *
     * @param context An Android context.
     * @param connection A service connection.
     */
    public static void unbindQuietly(final Context context, final ServiceConnection connection) {
        try {
            unbind(context, connection);
        } catch (HVARecognitionModeController$NullPointerException e) {
            //do nothing
        }
    }

    private static boolean bind(final Context context, final ServiceConnection connection) {
        String flag = "";
        StringBuilder resultMessage = null;
        int value = 1;
        try {
            boolean result;
            if (context != null && connection != null) {
                Intent serviceIntent = getServiceIntent(context);
                String tag;
                int key;
                if (Integer.parseInt("") != 0) {
                    serviceIntent = null;
                    tag = null;
                    key = 1;
                } else {
                    tag = HVARecognitionModeController.TAG;
                    key = StringDecoder.opaqueValue();
                }
                String funcName;
                if (key * 3 % key != 0) {
                    funcName = StringSlicer.decode(125, "");
                } else {
                    funcName = "";
                }
                String intentFlag;
                int branch;
                if (Integer.parseInt("") != 0) {
                    intentFlag = "";
                    branch = 9;
                } else {
                    funcName = StringDecoder.decode(funcName, 134);
                    branch = 14;
                    intentFlag = "";
                }
                StringBuilder intentMessage;
                if (branch != 0) {
                    intentMessage = new StringBuilder();
                    intentFlag = "";
                } else {
                    intentMessage = null;
                }
                int intentValue;
                int intentDivisor;
                int intentMultiplier;
                if (Integer.parseInt(intentFlag) != 0) {
                    intentValue = 1;
                    intentDivisor = 1;
                    intentMultiplier = 1;
                } else {
                    intentValue = StringDecoder.opaqueValue();
                    intentDivisor = intentValue;
                    intentMultiplier = 5;
                }
                StringBuilder prefixed = intentMessage.append(StringDecoder.decode(
                        intentValue * intentMultiplier % intentDivisor == 0
                        ? "" : StringSlicer.decode(51, ""), 75));
                String intentText;
                if (serviceIntent != null) {
                    int textKey = StringDecoder.opaqueValue();
                    intentText = StringDecoder.decode(textKey * 3 % textKey == 0 ? ""
                            : StringDecoder.decode("", 79),
                            144);
                } else {
                    int textKey = StringDecoder.opaqueValue();
                    intentText = StringDecoder.decode(textKey * 3 % textKey == 0 ? ""
                            : StringDecoder.decode("", 1), 170);
                }
                DcmLog.debug(tag, funcName, prefixed.append(intentText).toString());
                if (serviceIntent != null) {
                    String bindTag = HVARecognitionModeController.TAG;
                    int bindKey = StringDecoder.opaqueValue();
                    String bindFuncName;
                    if (bindKey * 5 % bindKey != 0) {
                        bindFuncName = StringSlicer.decode(113, "");
                    } else {
                        bindFuncName = "";
                    }
                    int bindBranch;
                    if (Integer.parseInt("") != 0) {
                        bindBranch = 6;
                    } else {
                        bindFuncName = StringDecoder.decode(bindFuncName, 189);
                        bindBranch = 4;
                    }
                    int messageKey;
                    if (bindBranch != 0) {
                        messageKey = StringDecoder.opaqueValue();
                    } else {
                        messageKey = 1;
                    }
                    String bindMessage;
                    if (messageKey * 5 % messageKey != 0) {
                        bindMessage = StringSlicer.decode(73, "");
                    } else {
                        bindMessage = "";
                    }
                    DcmLog.debug(bindTag, bindFuncName,
                            Integer.parseInt("") == 0 ? StringDecoder.decode(bindMessage, 25) : bindMessage);
                    result = context.bindService(serviceIntent, connection,
                            Context.BIND_AUTO_CREATE);
                } else {
                    result = false;
                }
            } else {
                result = false;
            }
            String tag = HVARecognitionModeController.TAG;
            int key = StringDecoder.opaqueValue();
            String funcName;
            if (key * 5 % key == 0) {
                funcName = "";
            } else {
                funcName = StringSlicer.decode(125, "");
            }
            int branch;
            if (Integer.parseInt("") != 0) {
                branch = 15;
                flag = "";
            } else {
                funcName = StringDecoder.decode(funcName, 4);
                branch = 10;
            }
            if (branch != 0) {
                resultMessage = new StringBuilder();
                flag = "";
            }
            int multiplier;
            int divisor;
            if (Integer.parseInt(flag) != 0) {
                multiplier = 1;
                divisor = 1;
            } else {
                value = StringDecoder.opaqueValue();
                multiplier = 2;
                divisor = value;
            }
            String prefix;
            if (value * multiplier % divisor != 0) {
                prefix = StringSlicer.decode(19, "");
            } else {
                prefix = "";
            }
            int appendBranch;
            if (Integer.parseInt("") != 0) {
                appendBranch = 9;
            } else {
                prefix = StringDecoder.decode(prefix, 138);
                appendBranch = 12;
            }
            if (appendBranch != 0) {
                resultMessage.append(prefix);
                resultMessage.append(result);
            }
            DcmLog.debug(tag, funcName, resultMessage.toString());
            return result;
        } catch (HVARecognitionModeController$NullPointerException e) {
            return false;
        }
    }


    /**
     * Binds the enroll service.
     *
     * @param modelBaseEntity model entity.
     * @param roamingParameterEntity roaming parameter entity.
     * @param sebastienParameterEntity speech recognition parameter.
     * @param isRecordThroughBluetooth record through bluetooth or not.
     * @param weakErrorListener error listener in weak reference.
     */
    @Override
    public void startRecognition(final ModelBaseEntity modelBaseEntity,
                                 final RoamingParameterEntity roamingParameterEntity,
                                 final SebastienParameterEntity sebastienParameterEntity,
                                 final boolean isRecordThroughBluetooth,
                                 final BaseRecognitionModeController.WeakErrorListener weakErrorListener) {
        try {
            try {
                String tag = HVARecognitionModeController.TAG;
                int parsed = Integer.parseInt("");
                int branch = 5;
                int value = 1;
                int key;
                int funcNameIndex;
                if (parsed != 0) {
                    key = 1;
                    funcNameIndex = 1;
                } else {
                    key = StringSlicer.opaqueValue();
                    funcNameIndex = 5;
                }
                String funcName = StringSlicer.decode(funcNameIndex,
                        key * 3 % key != 0 ? StringSlicer.decode(53, "") : "");
                int contextFlag = Integer.parseInt("");
                EnrollServiceConnection noConnection = null;
                Context context;
                if (contextFlag != 0) {
                    context = null;
                } else {
                    DcmLog.enter(tag, funcName);
                    context = getContext();
                    branch = 15;
                }
                if (!bind(context, branch != 0 ? new EnrollServiceConnection(this, weakErrorListener) : noConnection)) {
                    int exceptionKey;
                    throw new HwUnExecutableException(StringSlicer.decode(8,
                            (exceptionKey = StringSlicer.opaqueValue()) * 3 % exceptionKey == 0
                            ? ""
                            : StringSlicer.decode(99, "")));
                }
                int exitIndex;
                if (Integer.parseInt("") != 0) {
                    exitIndex = 1;
                } else {
                    value = StringSlicer.opaqueValue();
                    exitIndex = 30;
                }
                DcmLog.exit(tag,
                        StringSlicer.decode(exitIndex,
                        value * 2 % value == 0 ? ""
                        : StringDecoder.decode("", 4)));
            } catch (HVARecognitionModeController$NullPointerException e) {
                //do nothing
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Start the EchoCancel function.
     *
     * @param melodyFileParameterEntity HVA player parameter entity.
     * @param errorListener error listener in weak reference.
     * @return error code.
     */
    @Override
    public int startEchoCanceller(final MelodyFileParameterEntity melodyFileParameterEntity,
                                  final BaseRecognitionModeController.WeakErrorListener errorListener) {
        try {
            int parsed = Integer.parseInt("");
            StringBuilder message = null;
            int branch;
            int offset;
            String tag;
            if (parsed != 0) {
                branch = 13;
                offset = 0;
                tag = null;
            } else {
                tag = TAG;
                branch = 14;
                offset = 52;
            }
            int value = 1;
            int funcNameIndex;
            int key;
            if (branch != 0) {
                funcNameIndex = 1 - offset;
                key = StringSlicer.opaqueValue();
            } else {
                funcNameIndex = 1;
                key = 1;
            }
            String funcName = StringSlicer.decode(funcNameIndex,
                    key * 5 % key == 0 ? ""
                    : StringSlicer.decode(109, ""));
            int messageBranch;
            String flag;
            if (Integer.parseInt("") != 0) {
                messageBranch = 11;
                flag = "";
            } else {
                message = new StringBuilder();
                flag = "";
                messageBranch = 7;
            }
            int multiplier;
            int divisor;
            if (Integer.parseInt(messageBranch != 0 ? "" : flag) != 0) {
                multiplier = 1;
                divisor = 1;
            } else {
                value = StringSlicer.opaqueValue();
                multiplier = 3;
                divisor = value;
            }
            String text = StringSlicer.decode(103,
                    value * multiplier % divisor != 0 ? StringDecoder.decode("", 38)
                    : "");
            if (Integer.parseInt("") == 0) {
                message.append(text);
                text = Util.getErrorMessage(-103);
            }
            DcmLog.error(tag, funcName, message.append(text).toString());
            return -103;
        } catch (HVARecognitionModeController$NullPointerException e) {
            return 0;
        }
    }


    /**
     * Report the error information.
     * @param controller HVA recognition mode controller.
     * @param listener app event notifier.
     * @param errorInfoEntity error information entity.
     */
    public static void reportErrorInfo(HVARecognitionModeController controller,
                                       EventNotifier listener,
                                       ErrorInfoEntity errorInfoEntity) {
        notifyAbort(controller, listener, errorInfoEntity);
    }

    @Override
    public void sendMeta(final SebastienParameterEntity sebastienParameterEntity,
                         final BaseRecognitionModeController.WeakErrorListener weakErrorListener) {
        try {
            try {
                String tag = HVARecognitionModeController.TAG;
                int parsed = Integer.parseInt("");
                int value = 1;
                int branch;
                int funcNameIndex;
                if (parsed != 0) {
                    branch = 11;
                    funcNameIndex = 1;
                } else {
                    funcNameIndex = 168;
                    branch = 13;
                }
                int key;
                if (branch != 0) {
                    key = StringSlicer.opaqueValue();
                } else {
                    key = 1;
                }
                String funcName = StringSlicer.decode(funcNameIndex,
                        key * 2 % key == 0 ? "" : StringSlicer.decode(75, ""));
                int base;
                int messageBranch;
                int factor;
                if (Integer.parseInt("") != 0) {
                    base = 0;
                    messageBranch = 12;
                    factor = 0;
                } else {
                    factor = 7;
                    base = 23;
                    messageBranch = 13;
                }
                int messageKey;
                int messageIndex;
                if (messageBranch != 0) {
                    messageKey = StringSlicer.opaqueValue();
                    messageIndex = base * factor;
                    value = messageKey;
                } else {
                    messageKey = 1;
                    messageIndex = 1;
                }
                DcmLog.error(tag, funcName,
                        StringSlicer.decode(messageIndex,
                        value * 5 % messageKey == 0 ? ""
                        : StringSlicer.decode(60, "")));
                int exceptionKey;
                throw new IllegalOperationException(StringSlicer.decode(82,
                        (exceptionKey = StringSlicer.opaqueValue()) * 2 % exceptionKey == 0 ? ""
                        : StringSlicer.decode(78, "")));
            } catch (HVARecognitionModeController$NullPointerException e) {
                return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Report the recognition results.
     * @param controller HVA recognition mode controller.
     * @param listener app event notifier.
     * @param event recognition event.
     * @param obj recognition parameter object.
     */
    public static void reportEvent(HVARecognitionModeController controller,
                                   EventNotifier listener,
                                   EventType event,
                                   Object obj) {
        notifyEvent(controller, listener, event, obj);
    }

    /**
     * Report an event to the result listener.
     *
     * @param controller HVA recognition mode controller.
     *
     * @param listener result listener.
     * @param event recognition event.
     * @param obj recognition parameter object.
     */
    public static void reportListenerEvent(HVARecognitionModeController controller, ResultListener listener, EventType event, Object obj) {
        notifyResult(controller, listener, event, obj);
    }

    /**
     * Reports a failure to the listener.
     */
    public static void reportFailure(HVARecognitionModeController controller, ResultListener listener, VCLException e) {
        try {
            deliverFailure(controller, listener, e);
        } catch (IgnoredException ignored) {
        }
    }

    public static void reportEventFlagged(HVARecognitionModeController controller, EventNotifier listener, EventType event, Object obj, boolean flagged) {
        try {
            notifyEventFlagged(controller, listener, event, obj, flagged);
        } catch (HVARecognitionModeController$NullPointerException e) {
            //do nothing
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static void reportListenerEventFlagged(HVARecognitionModeController controller, ResultListener listener, EventType event, Object obj, boolean flagged) {
        try {
            notifyResultFlagged(controller, listener, event, obj, flagged);
        } catch (HVARecognitionModeController$NullPointerException e) {
            //do nothing
        }
    }
    private EventNotifier eventNotifier;

    /**
     * Binds the recognition service and releases the enroll engine once it is connected.
     * Failures of the release are reported to the listener.
     */
    private static boolean bindRecognitionService(final Context context, final ResultListener listener) {
        try {
            DcmLog.enter(TAG, StringSlicer.substring(-11, ""));

            boolean hasBound = bind(context, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    DcmLog.enter(getTag(), StringSlicer.substring(26, "") + name.toString());
                    IEnroll iEnroll = IEnroll.Stub.asInterface(service);
                    try
                    {
                        // releaseEnroll passes VCLException on without declaring it
                        if (false) {
                            throw (VCLException) null;
                        }
                        releaseEnroll(context, iEnroll, this);
                    }
                    catch (VCLException exception)
                    {
                        DcmLog.error(getTag(), StringSlicer.substring(25, ""), StringSlicer.substring(2585, ""), exception);
                        reportFailure(null, listener, exception);
                    }
                    DcmLog.exit(getTag(), StringSlicer.substring(-44, ""));
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    try
                    {
                        DcmLog.enter(getTag(), StringSlicer.substring(-29, "") + name.toString());
                        DcmLog.exit(getTag(), StringSlicer.substring(-36, ""));
                    }
                    catch (IgnoredException e)
                    {
                    }
                }
            });

            DcmLog.exit(TAG, StringSlicer.substring(2209, "") + hasBound);
            return hasBound;
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * Reports a result to the listener.
     */
    public static void reportResult(HVARecognitionModeController controller, ResultListener listener, EventType eventType, Object data) {
        try {
            deliverResult(controller, listener, eventType, data);
        } catch (IgnoredException ignored) {
        }
    }

	/**
	 * Binds the recognition service for the given listener.
	 */
    public static boolean startRecognition(Context context, ResultListener listener) {
        try {
		    return bindRecognitionService(context, listener);
        } catch (IgnoredException e) {
            return false;
        }
	}

    public static boolean releaseEnroll(Context context, IEnroll iEnroll, ServiceConnection connection) {
        try {
            return doReleaseEnroll(context, iEnroll, connection);
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * Deinitializes the enroll engine and unbinds the connection.
     * On failure the connection is unbound and the exception is passed on.
     */
    private static boolean doReleaseEnroll(Context context, IEnroll iEnroll, ServiceConnection connection) {
        try {
            DcmLog.enter(TAG, StringDecoder.toString("", -77));

            try {
                try
                {
                    if (context == null || iEnroll == null) {
                        DcmLog.error(TAG, StringDecoder.toString("", 63), StringDecoder.toString("", -75));
                        throw new IllegalOperationException(StringDecoder.toString("", 2295));
                    }
                    DcmLog.debug(TAG, StringDecoder.toString("", 78), StringDecoder.toString("", 107));
                    iEnroll.deinitEnrollEngine();
                }
                catch (RemoteException e) {
                    DcmLog.error(TAG, StringDecoder.toString("", 629), StringDecoder.toString("", 117), e);
                    throw new HwUnExecutableException(e);
                }
            }
            catch (Throwable e)
            {
                DcmLog.debug(TAG, StringDecoder.toString("", 34), StringDecoder.toString("", 4));
                if (context != null && connection != null)
                {
                    unbind(context, connection);
                }
                throw e;
            }
            DcmLog.debug(TAG, StringDecoder.toString("", -19), StringDecoder.toString("", 149));
            boolean hasBound;
            if (connection != null)
            {
                unbind(context, connection);
                hasBound = true;
            }
            else
            {
                hasBound = false;
            }
            DcmLog.exit(TAG, StringDecoder.toString("", -7) + hasBound);
            return hasBound;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Binds the service with the given connection.
     */
    public static boolean bindService(final Context context, final ServiceConnection connection) {
        try {
            return bind(context, connection);
        } catch (IgnoredException e) {
            return false;
        }
    }

    public static EventNotifier getEventNotifier(HVARecognitionModeController controller) {
        return controller.eventNotifier;
    }

    /**
     * Builds an intent for the given context.
     *
     * @param context Application context
     * @return the intent, or null when the context is null
     */
    private static Intent getServiceIntent(Context context) {
        Intent intent = null;
        if (context != null) {
            try {
                intent = Util.createPackageIntent(context);
            } catch (IgnoredException e) {
            }
        }

        return intent;
    }

    private static final String TAG2 = HVARecognitionModeController.class.getSimpleName();

    // Log texts are decoded at run time from encoded literals.
    private static boolean initEnroll(IEnroll enroll) {
        try {
            String tag = TAG2;
            int seed = StringDecoder.seed();
            DcmLog.enter(tag,
                    StringDecoder.decode(seed * 3 % seed != 0
                    ? StringDecoder.decode("", 125) : "", 5));
            int errorStep = 12;
            int messageStep = 11;
            boolean result = false;
            int builderStep = 8;
            String debugTag = null;
            int exitSeed = 1;
            int exitFactor = 3;
            try {
                if (enroll == null) {
                    String errorTag;
                    int key;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        errorTag = null;
                        key = 1;
                        divisor = 1;
                    } else {
                        key = StringDecoder.seed();
                        divisor = key;
                        errorTag = tag;
                    }
                    String message;
                    if (key * 2 % divisor == 0) {
                        message = "";
                    } else {
                        message = StringSlicer.decode(121, "");
                    }
                    int step;
                    if (Integer.parseInt("") != 0) {
                        step = 8;
                    } else {
                        message = StringDecoder.decode(message, 6);
                        step = 11;
                    }
                    int detailSeed;
                    if (step != 0) {
                        detailSeed = StringDecoder.seed();
                    } else {
                        detailSeed = 1;
                    }
                    DcmLog.error(errorTag, message,
                            StringDecoder.decode(detailSeed * 5 % detailSeed != 0
                            ? StringSlicer.decode(34, "") : "",
                            114));
                } else {
                    boolean initialized = enroll.initEnrollEngine();
                    int step = 7;
                    if (initialized) {
                        int key;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            key = 1;
                            divisor = 1;
                        } else {
                            key = StringDecoder.seed();
                            divisor = key;
                            debugTag = tag;
                        }
                        String message;
                        if (key * 4 % divisor != 0) {
                            message = StringSlicer.decode(30, "");
                        } else {
                            message = "";
                        }
                        if (Integer.parseInt("") == 0) {
                            message = StringDecoder.decode(message, 84);
                            step = 3;
                        }
                        int detailSeed;
                        if (step != 0) {
                            detailSeed = StringDecoder.seed();
                        } else {
                            detailSeed = 1;
                        }
                        DcmLog.debug(debugTag, message,
                                StringDecoder.decode(detailSeed * 3 % detailSeed == 0
                                ? ""
                                : StringSlicer.decode(69, ""), 139));
                        result = true;
                    } else {
                        String failTag;
                        int key;
                        int divisor;
                        if (Integer.parseInt("") != 0) {
                            failTag = null;
                            key = 1;
                            divisor = 1;
                        } else {
                            key = StringDecoder.seed();
                            divisor = key;
                            failTag = tag;
                        }
                        String message;
                        if (key * 4 % divisor == 0) {
                            message = "";
                        } else {
                            message = StringSlicer.decode(48, "");
                        }
                        if (Integer.parseInt("") == 0) {
                            message = StringDecoder.decode(message, 98);
                            step = 12;
                        }
                        int detailSeed;
                        if (step != 0) {
                            detailSeed = StringDecoder.seed();
                        } else {
                            detailSeed = 1;
                        }
                        DcmLog.debug(failTag, message,
                                StringDecoder.decode(detailSeed * 3 % detailSeed != 0
                                ? StringSlicer.decode(92, "")
                                : "", 153));
                    }
                }
            } catch (RemoteException e) {
                String errorTag = TAG2;
                int key;
                int divisor;
                int factor;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    divisor = 1;
                    factor = 1;
                } else {
                    key = StringDecoder.seed();
                    divisor = key;
                    factor = 4;
                }
                String message;
                if (key * factor % divisor != 0) {
                    message = StringSlicer.decode(80, "");
                } else {
                    message = "";
                }
                if (Integer.parseInt("") == 0) {
                    message = StringDecoder.decode(message, 4);
                    messageStep = 8;
                }
                if (messageStep != 0) {
                    exitSeed = StringDecoder.seed();
                }
                String detail;
                if (exitSeed * 3 % exitSeed == 0) {
                    detail = "";
                } else {
                    detail = StringDecoder.decode("", 113);
                }
                if (Integer.parseInt("") == 0) {
                    detail = StringDecoder.decode(detail, 3);
                    errorStep = 3;
                }
                if (errorStep != 0) {
                    DcmLog.error(errorTag, message, detail, e);
                }
                throw new HwUnExecutableException(e);
            }
            StringBuilder builder = new StringBuilder();
            int divisor;
            if (Integer.parseInt("") != 0) {
                divisor = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringDecoder.seed();
                divisor = exitSeed;
            }
            String label;
            if (exitSeed * exitFactor % divisor == 0) {
                label = "";
            } else {
                label = StringSlicer.decode(10, "");
            }
            if (Integer.parseInt("") != 0) {
                builderStep = 9;
            } else {
                label = StringDecoder.decode(label, 54);
            }
            if (builderStep != 0) {
                builder.append(label);
                builder.append(result);
            }
            DcmLog.exit(tag, builder.toString());
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static boolean startRecognition2(Context context, boolean boot,
                                            ResultListener listener) {
        try {
            String tag = TAG2;
            StringBuilder builder = new StringBuilder();
            int flag = Integer.parseInt("");
            int exitStep = 7;
            int exitSeed = 1;
            int step;
            int key;
            if (flag != 0) {
                step = 7;
                key = 1;
            } else {
                key = 4;
                step = 8;
            }
            int exitFactor = 5;
            int seed;
            int divisor;
            int factor;
            if (step != 0) {
                seed = StringSlicer.seed();
                divisor = seed;
                factor = 5;
            } else {
                seed = 1;
                divisor = 1;
                factor = 1;
            }
            String label = StringSlicer.decode(key,
                    seed * factor % divisor == 0 ? ""
                    : StringSlicer.decode(88, ""));
            int flag2 = Integer.parseInt("");
            String fallback = "";
            String digits;
            if (flag2 != 0) {
                digits = "";
            } else {
                builder.append(label);
                builder.append(boot);
                exitStep = 13;
                digits = "";
            }
            boolean result;
            if (exitStep != 0) {
                DcmLog.enter(tag, builder.toString());
                result = bindRecognitionService2(context, new ModeResultListener(boot, context, listener));
                digits = "";
            } else {
                result = false;
            }
            StringBuilder exitBuilder;
            int step2;
            if (Integer.parseInt(digits) != 0) {
                exitBuilder = null;
                step2 = 10;
                tag = null;
                fallback = digits;
                result = true;
            } else {
                exitBuilder = new StringBuilder();
                step2 = 9;
            }
            int exitDivisor;
            if (Integer.parseInt(step2 != 0 ? "" : fallback) != 0) {
                exitDivisor = 1;
                exitFactor = 1;
            } else {
                exitSeed = StringSlicer.seed();
                exitDivisor = exitSeed;
            }
            String exitLabel = StringSlicer.decode(141,
                    exitSeed * exitFactor % exitDivisor == 0 ? ""
                    : StringSlicer.decode(35, ""));
            if (Integer.parseInt("") == 0) {
                exitBuilder.append(exitLabel);
                exitBuilder.append(result);
            }
            DcmLog.exit(tag, exitBuilder.toString());
            return result;
        } catch (ControllerNullPointerException e) {
            return false;
        }
    }

    private static boolean bindEnrollService(Context context,
                                            final ConnectionCallback<Boolean> callback) {
        try {
            String tag = TAG2;
            int flag = Integer.parseInt("");
            int step = 5;
            int exitSeed = 1;
            int key;
            int seed;
            if (flag != 0) {
                key = 5;
                seed = 1;
            } else {
                seed = StringSlicer.seed();
                key = 105;
            }
            String label = StringSlicer.decode(key,
                    seed * 2 % seed == 0 ? ""
                    : StringSlicer.decode(5, ""));
            String digits;
            boolean result;
            if (Integer.parseInt("") != 0) {
                step = 12;
                digits = "";
                result = false;
            } else {
                DcmLog.enter(tag, label);
                result = bind(context, new ServiceConnection() {
                    @Override public void onServiceConnected(ComponentName name, IBinder service) {
                        IEnroll enroll = IEnroll.Stub.asInterface(service);
                        Boolean status = null;
                        Throwable error;
                        try {
                            // keeps the RemoteException handler valid for the compiler
                            if (false) {
                                throw (RemoteException) null;
                            }
                            status = isEnrolled(enroll);
                            error = null;
                        } catch (RemoteException e) {
                            error = e;
                        }
                        if (callback != null) {
                            callback.onBound(name, service, status, error);
                        }
                        unbindQuietly(context, this);
                    }

                    @Override public void onServiceDisconnected(ComponentName name) {
                        try {
                            if (callback != null) {
                                callback.onDisconnected(name, null, null);
                            }
                        } catch (ControllerNullPointerException ignored) {
                        }
                    }
                });
                digits = "";
            }
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                digits = "";
            } else {
                builder = null;
                tag = null;
                result = true;
            }
            int exitStep;
            int exitKey;
            if (Integer.parseInt(digits) != 0) {
                exitStep = 7;
                exitKey = 1;
            } else {
                exitKey = 3;
                exitStep = 6;
            }
            if (exitStep != 0) {
                exitSeed = StringSlicer.seed();
            }
            String exitLabel = StringSlicer.decode(exitKey,
                    exitSeed * 2 % exitSeed == 0 ? ""
                    : StringDecoder.decode("", 45));
            if (Integer.parseInt("") == 0) {
                builder.append(exitLabel);
                builder.append(result);
            }
            DcmLog.exit(tag, builder.toString());
            return result;
        } catch (ControllerNullPointerException e) {
            return false;
        }
    }

    /**
     * Connection result callback.
     *
     * @param <T> Callback type.
     */
    public static abstract class ConnectionCallback<T> {
        /**
         * Called when the service of a specified component is bound.
         *
         * @param name Component name.
         * @param rawBinder IBinder.
         * @param thiz Caller self.
         * @param thr Throwable, if any.
         */
        public abstract void onBound(ComponentName name, IBinder rawBinder, T thiz, Throwable thr);

        /**
         * Called when the service BIND fails.
         *
         * @param name Component name.
         * @param thiz Caller self.
         * @param thr Exception thrown.
         */
        public void onBindError(
                ComponentName name,
                T thiz,
                Throwable thr
        ) {
        };

        /**
         * Called when the service has been disconnected.
         *
         * @param name Component name.
         * @param thiz Caller self.
         * @param thr Throwable, if any.
         */
        public abstract void onDisconnected(ComponentName name, T thiz, Throwable thr);

        /**
         * Called when the service UNBIND fails.
         *
         * @param name Component name.
         * @param thiz Caller self.
         * @param thr Exception thrown.
         */
        public void onDisconnectError(
                ComponentName name,
                T thiz,
                Throwable thr
        ) {
        };
    }

	// Binds the enroll service; once connected, the sound trigger is turned off
	// when an enrollment exists, and the listener is told how the stop ended.
	private static boolean bindRecognitionService2(final Context context , final ResultListener listener){
		try {
			DcmLog.enter(TAG2, StringSlicer.substring(-2, ""));
			final ServiceConnection conn = new ServiceConnection() {
				public final String label = getTag() + StringSlicer.substring(3465, "") + "";

				@Override
				public void onServiceConnected(final ComponentName name , final IBinder service) {
					DcmLog.enter(label, StringSlicer.substring(43, "") + name.toString());
					IEnroll enroll = IEnroll.Stub.asInterface(service);
					VCLException enrollFailure = null;
					HwUnExecutableException remoteFailure = null;
					try {
						try {
							DcmLog.debug(label, StringSlicer.substring(55, ""),
									StringSlicer.substring(5, ""));
							if (!isEnrolled(enroll)) {
								DcmLog.debug(label, StringSlicer.substring(-59, ""),
										StringSlicer.substring(451, ""));
							} else {
								if (!enroll.setSoundTriggerEnable(false)) {
									throw new IllegalOperationException(StringSlicer.substring(475, ""));
								}
								DcmLog.debug(label, StringSlicer.substring(-73, ""),
										StringSlicer.substring(3, ""));
							}
						} catch (final VCLException e) {
							enrollFailure = e;
							DcmLog.error(label, StringSlicer.substring(1023, ""),
									StringSlicer.substring(841, ""), e);
						} catch (final RemoteException e) {
							remoteFailure = new HwUnExecutableException(e);
							DcmLog.error(label, StringSlicer.substring(131, ""),
									StringSlicer.substring(13, ""), remoteFailure);
						}
					} catch (final Throwable t) {
						DcmLog.debug(label, StringSlicer.substring(133, ""),
								StringSlicer.substring(343, ""));
						unbindQuietly(context,this);
						reportResult(null, listener, EventType.STOP_COMPLETE, null);
						throw t;
					}
					if (enrollFailure != null) {
						DcmLog.debug(label, StringSlicer.substring(6, ""),
								StringSlicer.substring(78, ""));
						unbindQuietly(context,this);
						reportFailure(null,listener, enrollFailure);
					} else if (remoteFailure != null) {
						DcmLog.debug(label, StringSlicer.substring(147, ""),
								StringSlicer.substring(7, ""));
						unbindQuietly(context,this);
						reportFailure(null,listener, remoteFailure);
					} else {
						DcmLog.debug(label, StringSlicer.substring(375, ""),
								StringSlicer.substring(201, ""));
						unbindQuietly(context,this);
						reportResult(null, listener, EventType.STOP_COMPLETE, null);
					}
					DcmLog.exit(label, StringSlicer.substring(102, ""));
				}

				@Override
				public void onServiceDisconnected(final ComponentName name) {
					try {
						DcmLog.enter(label, StringDecoder.toString("", 4) + name.toString());
						DcmLog.exit(label, StringDecoder.toString("", 87));
					} catch (final ControllerNullPointerException e) {
					}
				}
			};
			boolean result = bind(context,conn);
			DcmLog.exit(TAG2, StringSlicer.substring(-74, "") + result);
			return result;
		} catch (final ControllerNullPointerException e) {
			return false;
		}
	}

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

    public static class ConnectionHolder {
        public static final String LOG_TAG = ConnectionHolder.class.getSimpleName();
        
        public static IEnroll enrollService;
        public static ServiceConnection serviceConnection;
        public EnrollListener progressListener = null;

        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String label = ConnectionHolder.getTag() + "";
            @Override
            public void onVolume(int value) {}

            @Override
            public void onVolume2(byte[] value) {}
        };

        
        public static boolean deleteSoundModel(Context context) 
                throws VCLException {
            String tag = LOG_TAG;
            int enterDividend;
            int enterKey;
            if (Integer.parseInt("") != 0) {
                enterDividend = 1;
                enterKey = 1;
            } else {
                enterDividend = StringSlicer.substring();
                enterKey = 455;
            }
            DcmLog.enter(tag,
                    StringSlicer.substring(enterKey,
                    enterDividend * 5 % enterDividend == 0 ? "" : StringSlicer.substring(23, "")));
            int errorGuard = 11;
            int cleanupGuard = 7;
            boolean result;
            try {
                try {
                    // lets the VCLException handler below compile
                    if (false) {
                        throw (VCLException) null;
                    }
                    boolean active = isEnrollActive();
                    result = false;
                    if (active) {
                        int dividend;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            key = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 477;
                        }
                        String activeLabel = StringSlicer.substring(key,
                                dividend * 4 % dividend != 0
                                ? StringSlicer.substring(45, "")
                                : "");
                        int detailGuard;
                        int detailKey;
                        if (Integer.parseInt("") != 0) {
                            detailGuard = 4;
                            detailKey = 1;
                        } else {
                            detailKey = 127;
                            detailGuard = 6;
                        }
                        int detailDividend;
                        int detailDivisor;
                        if (detailGuard != 0) {
                            detailDividend = StringSlicer.substring();
                            detailDivisor = detailDividend;
                        } else {
                            detailDividend = 1;
                            detailDivisor = 1;
                        }
                        String activeDetail = StringSlicer.substring(detailKey,
                                detailDividend * 3 % detailDivisor == 0 ? ""
                                : StringDecoder.toString("", 48));
                        int releaseGuard;
                        String flagText;
                        if (Integer.parseInt("") != 0) {
                            releaseGuard = 8;
                            flagText = "";
                        } else {
                            DcmLog.debug(tag, activeLabel, activeDetail);
                            result = HVARecognitionModeController.releaseEnroll(context, enrollService,
                                    serviceConnection);
                            flagText = "";
                            releaseGuard = 11;
                        }
                        String resultTag;
                        if (releaseGuard != 0) {
                            resultTag = tag;
                            flagText = "";
                        } else {
                            resultTag = null;
                            result = true;
                        }
                        int resultDividend;
                        int resultKey;
                        if (Integer.parseInt(flagText) != 0) {
                            resultDividend = 1;
                            resultKey = 1;
                        } else {
                            resultDividend = StringSlicer.substring();
                            resultKey = -51;
                        }
                        String resultLabel = StringSlicer.substring(resultKey,
                                resultDividend * 3 % resultDividend == 0 ? ""
                                : StringDecoder.toString("", 44));
                        StringBuilder resultMessage = Integer.parseInt("") != 0 ? null : new StringBuilder();
                        int valueKey;
                        int valueDividend;
                        int valueDivisor;
                        if (Integer.parseInt("") != 0) {
                            valueKey = 1;
                            valueDividend = 1;
                            valueDivisor = 1;
                        } else {
                            valueDividend = StringSlicer.substring();
                            valueKey = 99;
                            valueDivisor = valueDividend;
                        }
                        DcmLog.debug(resultTag, resultLabel,
                                resultMessage.append(StringSlicer.substring(valueKey,
                                valueDividend * 4 % valueDivisor == 0 ? ""
                                : StringDecoder.toString("", 31)))
                                .append(result).toString());
                    } else {
                        int key;
                        int dividend;
                        if (Integer.parseInt("") != 0) {
                            key = 3;
                            dividend = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 123;
                        }
                        String inactiveLabel = StringSlicer.substring(key,
                                dividend * 5 % dividend != 0 ? StringDecoder.toString("", 57)
                                : "");
                        int detailKey;
                        int detailGuard;
                        if (Integer.parseInt("") != 0) {
                            detailKey = 1;
                            detailGuard = 14;
                        } else {
                            detailKey = 41;
                            detailGuard = 5;
                        }
                        int detailDividend;
                        int detailDivisor;
                        if (detailGuard != 0) {
                            detailDividend = StringSlicer.substring();
                            detailDivisor = detailDividend;
                        } else {
                            detailDividend = 1;
                            detailDivisor = 1;
                        }
                        DcmLog.debug(tag, inactiveLabel,
                                StringSlicer.substring(detailKey,
                                detailDividend * 3 % detailDivisor != 0 ? StringSlicer.substring(54, "")
                                : ""));
                    }
                } catch (VCLException exception) {
                    String errorTag = LOG_TAG;
                    int guard;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        guard = 5;
                        key = 1;
                    } else {
                        key = -26;
                        guard = 14;
                    }
                    int dividend;
                    int divisor;
                    if (guard != 0) {
                        dividend = StringSlicer.substring();
                        divisor = dividend;
                    } else {
                        dividend = 1;
                        divisor = 1;
                    }
                    String errorLabel = StringSlicer.substring(key,
                            dividend * 3 % divisor != 0 ? StringSlicer.substring(5, "") : "");
                    int detailKey;
                    if (Integer.parseInt("") != 0) {
                        errorGuard = 7;
                        detailKey = 1;
                    } else {
                        detailKey = 182;
                    }
                    int detailDividend;
                    int detailDivisor;
                    if (errorGuard != 0) {
                        detailDividend = StringSlicer.substring();
                        detailDivisor = detailDividend;
                    } else {
                        detailDividend = 1;
                        detailDivisor = 1;
                    }
                    DcmLog.error(errorTag, errorLabel,
                            StringSlicer.substring(detailKey,
                            detailDividend * 5 % detailDivisor != 0 ? StringSlicer.substring(19, "")
                            : ""), exception);
                    throw exception;
                }
            } catch (Throwable throwable) {
                String cleanupTag = LOG_TAG;
                int dividend;
                int key;
                if (Integer.parseInt("") != 0) {
                    dividend = 1;
                    key = 1;
                } else {
                    dividend = StringSlicer.substring();
                    key = 12;
                }
                String cleanupLabel = StringSlicer.substring(key,
                        dividend * 4 % dividend != 0 ? StringSlicer.substring(75, "")
                        : "");
                int detailKey;
                if (Integer.parseInt("") != 0) {
                    cleanupGuard = 10;
                    detailKey = 1;
                } else {
                    detailKey = -28;
                }
                int detailDivisor;
                int detailDividend;
                if (cleanupGuard != 0) {
                    detailDivisor = StringSlicer.substring();
                    detailDividend = detailDivisor;
                } else {
                    detailDivisor = 1;
                    detailDividend = 1;
                }
                DcmLog.debug(cleanupTag, cleanupLabel,
                        StringSlicer.substring(detailKey,
                        detailDividend * 2 % detailDivisor == 0 ? ""
                        : StringDecoder.toString("", 105)));
                serviceConnection = null;
                enrollService = null;
                throw throwable;
            }
            int releasedDividend;
            int releasedKey;
            if (Integer.parseInt("") != 0) {
                releasedDividend = 1;
                releasedKey = 1;
            } else {
                releasedDividend = StringSlicer.substring();
                releasedKey = 76;
            }
            String releasedLabel = StringSlicer.substring(releasedKey,
                    releasedDividend * 4 % releasedDividend != 0
                    ? StringDecoder.toString("", 19)
                    : "");
            int releasedDetailKey;
            if (Integer.parseInt("") != 0) {
                releasedDetailKey = 1;
            } else {
                releasedDetailKey = 405;
                cleanupGuard = 6;
            }
            int releasedDetailDividend;
            int releasedDetailDivisor;
            if (cleanupGuard != 0) {
                releasedDetailDividend = StringSlicer.substring();
                releasedDetailDivisor = releasedDetailDividend;
            } else {
                releasedDetailDividend = 1;
                releasedDetailDivisor = 1;
            }
            DcmLog.debug(tag, releasedLabel,
                    StringSlicer.substring(releasedDetailKey,
                    releasedDetailDividend * 2 % releasedDetailDivisor != 0
                    ? StringSlicer.substring(124, "") : ""));
            serviceConnection = null;
            enrollService = null;
            StringBuilder exitMessage = new StringBuilder();
            int exitKey = Integer.parseInt("") != 0 ? 1 : 6;
            int exitDivisor = StringSlicer.substring();
            String exitLabel = StringSlicer.substring(exitKey,
                    exitDivisor * 4 % exitDivisor == 0 ? ""
                    : StringDecoder.toString("", 74));
            if (Integer.parseInt("") == 0) {
                exitMessage.append(exitLabel);
                exitMessage.append(result);
            }
            DcmLog.exit(tag, exitMessage.toString());
            return result;
        }

        /**
         * Create User sound model
         * 
         * @param context:
         *            Context of application
         * @param modelType:
         *            Model type
         * @param resultListener:
         *            Callback interface
         * @return boolean
         */
        public boolean createSoundModel(Context context,
                SoundModelClassificationType modelType, ResultListener resultListener) {
            try {
                String tag = LOG_TAG;
                StringBuilder enterMessage = new StringBuilder();
                int switchFlag = Integer.parseInt("");
                int guardA = 12;
                int guardB = 4;
                int exitDividend = 1;
                int enterGuard;
                int enterKey;
                if (switchFlag != 0) {
                    enterGuard = 4;
                    enterKey = 1;
                } else {
                    enterKey = -35;
                    enterGuard = 12;
                }
                int enterDivisor;
                if (enterGuard != 0) {
                    enterDivisor = StringSlicer.substring();
                } else {
                    enterDivisor = 1;
                }
                int guardC = 2;
                StringBuilder enterPrefix = enterMessage.append(StringSlicer.substring(enterKey,
                        enterDivisor * 2 % enterDivisor != 0
                        ? StringDecoder.toString("", 107)
                        : ""));
                int clearFactor = 5;
                int exitFactor = 3;
                int contextKey;
                String contextText;
                if (context != null) {
                    int dividend;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        dividend = 1;
                        divisor = 1;
                        contextKey = 1;
                    } else {
                        dividend = StringSlicer.substring();
                        contextKey = 3;
                        divisor = dividend;
                    }
                    contextText = dividend * 2 % divisor != 0 ? StringSlicer.substring(93, "") : "";
                } else {
                    int dividend;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        dividend = 1;
                        divisor = 1;
                        contextKey = 1;
                    } else {
                        dividend = StringSlicer.substring();
                        contextKey = 37;
                        divisor = dividend;
                    }
                    contextText = dividend * 5 % divisor != 0 ? StringDecoder.toString("", 57)
                            : "";
                }
                DcmLog.enter(tag, enterPrefix.append(StringSlicer.substring(contextKey, contextText)).toString());
                boolean result;
                /*
                 * don't bind enroll if the service connection already exists
                 */
                if (serviceConnection != null) {
                    int dividend;
                    int key;
                    if (Integer.parseInt("") != 0) {
                        dividend = 1;
                        key = 1;
                    } else {
                        dividend = StringSlicer.substring();
                        key = 79;
                    }
                    String boundLabel = StringSlicer.substring(key,
                            dividend * 4 % dividend != 0
                            ? StringDecoder.toString("", 59) : "");
                    int detailKey;
                    if (Integer.parseInt("") != 0) {
                        guardA = 7;
                        detailKey = 1;
                    } else {
                        detailKey = 2475;
                    }
                    int detailDivisor;
                    if (guardA != 0) {
                        detailDivisor = StringSlicer.substring();
                    } else {
                        detailDivisor = 1;
                    }
                    String boundDetail = StringSlicer.substring(detailKey,
                            detailDivisor * 2 % detailDivisor == 0 ? ""
                            : StringSlicer.substring(124, ""));
                    ConnectionHolder holder;
                    EnrollListener listener;
                    if (Integer.parseInt("") != 0) {
                        holder = null;
                        listener = null;
                    } else {
                        DcmLog.debug(tag, boundLabel, boundDetail);
                        listener = new EnrollListener(context, resultListener);
                        holder = this;
                    }
                    holder.progressListener = listener;
                    HVARecognitionModeController.reportResult(null, resultListener,
                            EventType.NOTIFY_SOUNDMODEL_CREATE, Boolean.TRUE);
                    result = true;
                } else {
                    progressListener = new EnrollListener(context, resultListener);
                    boolean bound = bindEnrollService(context, modelType);
                    int boundKey = 70;
                    if (bound) {
                        int dividend;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            boundKey = 1;
                        } else {
                            dividend = StringSlicer.substring();
                        }
                        String boundLabel = StringSlicer.substring(boundKey,
                                dividend * 2 % dividend == 0 ? ""
                                : StringSlicer.substring(123, ""));
                        int detailKey;
                        if (Integer.parseInt("") != 0) {
                            guardC = 13;
                            detailKey = 1;
                        } else {
                            detailKey = 39;
                        }
                        int detailDividend;
                        int detailFactor;
                        int detailDivisor;
                        if (guardC != 0) {
                            detailDividend = StringSlicer.substring();
                            detailFactor = 5;
                            detailDivisor = detailDividend;
                        } else {
                            detailDividend = 1;
                            detailDivisor = 1;
                            detailFactor = 1;
                        }
                        DcmLog.debug(tag, boundLabel,
                                StringSlicer.substring(detailKey,
                                detailDividend * detailFactor % detailDivisor != 0
                                ? StringDecoder.toString("", 86) : ""));
                        result = HVARecognitionModeController.bindService(context,
                                new BindResultListener(this, context, resultListener));
                         
                    } else {
                        int dividend;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            key = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 73;
                        }
                        String failLabel = StringSlicer.substring(key,
                                dividend * 3 % dividend == 0 ? ""
                                : StringDecoder.toString("", 70));
                        int typeGuard;
                        String flagText;
                        StringBuilder failMessage;
                        if (Integer.parseInt("") != 0) {
                            typeGuard = 15;
                            flagText = "";
                            failMessage = null;
                        } else {
                            failMessage = new StringBuilder();
                            flagText = "";
                            typeGuard = 3;
                        }
                        int typeDividend;
                        int typeDivisor;
                        int typeFactor;
                        if (Integer.parseInt(typeGuard != 0 ? "" : flagText) != 0) {
                            typeDividend = 1;
                            typeDivisor = 1;
                            typeFactor = 1;
                        } else {
                            typeDividend = StringSlicer.substring();
                            typeDivisor = typeDividend;
                            typeFactor = 5;
                        }
                        StringBuilder failPrefix = failMessage.append(StringSlicer.substring(4,
                                typeDividend * typeFactor % typeDivisor != 0 ? StringDecoder.toString("", 64)
                                : ""));
                        String typeText;
                        if (modelType != null) {
                            typeText = modelType.toString();
                        } else {
                            int nullDividend;
                            int nullDivisor;
                            int nullKey;
                            if (Integer.parseInt("") != 0) {
                                nullDividend = 1;
                                nullDivisor = 1;
                                nullKey = 1;
                            } else {
                                nullDividend = StringSlicer.substring();
                                nullDivisor = nullDividend;
                                nullKey = 3;
                            }
                            typeText = StringSlicer.substring(nullKey,
                                    nullDividend * 3 % nullDivisor != 0
                                    ? StringDecoder.toString("",
                                    56) : "");
                        }
                        DcmLog.debug(tag, failLabel, failPrefix.append(typeText).toString());
                        result = false;
                    }

                    if (!result) {
                        int dividend;
                        int key;
                        if (Integer.parseInt("") != 0) {
                            dividend = 1;
                            key = 1;
                        } else {
                            dividend = StringSlicer.substring();
                            key = 4;
                        }
                        String clearLabel = StringSlicer.substring(key,
                                dividend * 4 % dividend != 0
                                ? StringDecoder.toString("", 18)
                                : "");
                        int detailKey;
                        if (Integer.parseInt("") != 0) {
                            detailKey = 1;
                        } else {
                            detailKey = 131;
                            guardA = 3;
                        }
                        int detailDivisor;
                        if (guardA != 0) {
                            detailDivisor = StringSlicer.substring();
                        } else {
                            clearFactor = 1;
                            detailDivisor = 1;
                        }
                        DcmLog.debug(tag, clearLabel,
                                StringSlicer.substring(detailKey,
                                detailDivisor * clearFactor % detailDivisor != 0 ? StringSlicer.substring(23, "")
                                : ""));
                        EnrollListener oldListener = progressListener;
                        if(null != oldListener) {
                            oldListener.detach(null);
                            progressListener.setResultListener(null);
                        }
                        progressListener = null;
                    }
                }
                StringBuilder exitMessage = new StringBuilder();
                int exitKey;
                if (Integer.parseInt("") != 0) {
                    exitKey = 1;
                } else {
                    exitKey = 1925;
                    guardB = 11;
                }
                int exitDivisor;
                if (guardB != 0) {
                    exitDividend = StringSlicer.substring();
                    exitDivisor = exitDividend;
                } else {
                    exitDivisor = 1;
                    exitFactor = 1;
                }
                String exitLabel = StringSlicer.substring(exitKey,
                        exitDividend * exitFactor % exitDivisor != 0 ? StringDecoder.toString("", 72)
                        : "");
                if (Integer.parseInt("") == 0) {
                    exitMessage.append(exitLabel);
                    exitMessage.append(result);
                }
                DcmLog.exit(tag, exitMessage.toString());
                return result;
            } catch (HVARecognitionModeController$NullPointerException exception) {
                return false;
            }
        }
        
    }

}
