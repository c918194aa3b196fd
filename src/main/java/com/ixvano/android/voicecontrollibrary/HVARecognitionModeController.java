package com.ixvano.android.voicecontrollibrary;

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
    private EventNotifier errorListener;

    static {
        TAG = "";
    }

    /**
     * Interface for result listener.
     *
     */
    public interface ResultListener {
        /**
         * Callback function when processing successful.
         *
         * @param controller HVA recognition mode controller.
         * @param event      recognition event.
         * @param obj        recognition parameter object.
         */
        void onSuccess(HVARecognitionModeController controller, EventType event, Object obj);


        /**
         * Callback function when processing failed.
         *
         * @param controller HVA recognition mode controller.
         * @param exception VCLException indicates an exception.
         */
        void onFailed(HVARecognitionModeController controller, VCLException exception);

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
        } catch (HVARecognitionModeController.NullPointerException e) {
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
        } catch (HVARecognitionModeController.NullPointerException e) {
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
        } catch (HVARecognitionModeController.NullPointerException e) {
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
            } catch (HVARecognitionModeController.NullPointerException e) {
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
        } catch (HVARecognitionModeController.NullPointerException e) {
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
            } catch (HVARecognitionModeController.NullPointerException e) {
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

    public static void reportFailure(HVARecognitionModeController controller, ResultListener listener, VCLException exception) {
        notifyFailure(controller, listener, exception);
    }

    public static void reportEventFlagged(HVARecognitionModeController controller, EventNotifier listener, EventType event, Object obj, boolean flagged) {
        try {
            notifyEventFlagged(controller, listener, event, obj, flagged);
        } catch (HVARecognitionModeController.NullPointerException e) {
            //do nothing
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static void reportListenerEventFlagged(HVARecognitionModeController controller, ResultListener listener, EventType event, Object obj, boolean flagged) {
        try {
            notifyResultFlagged(controller, listener, event, obj, flagged);
        } catch (HVARecognitionModeController.NullPointerException e) {
            //do nothing
        }
    }

}
