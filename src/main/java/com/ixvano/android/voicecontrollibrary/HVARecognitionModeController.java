/*
 * Drives a remote enroll service (IEnroll) through Android service binding for one voice
 * recognition mode. Each anonymous ServiceConnection defined here does one step in
 * onServiceConnected: release the engine, switch the sound trigger off, read the enrolled flag, or
 * nothing at all. It then unbinds itself and reports to a ResultListener or an EventNotifier.
 * Reports run either on the caller's thread or, when the direct flag is false, on a new thread per
 * event that re-enters the same helper in direct mode. Several base-class operations are not
 * carried out here; they only log an error and then throw, return a fixed code or return. The
 * nested ConnectionHolder keeps the bound service and its connection in static fields that its
 * start, finish, delete and create steps read and clear, and its EnrollListener turns the
 * service's progress callbacks into events.
 */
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
    /**
     * Log tag used by the constructor and the static helpers in the upper half of the class;
     * getTag hands it to the anonymous connections, which build their own labels from it.
     */
    private static final String TAG;
    /**
     * Holds the EventNotifier passed as the constructor's resultListener argument. getNotifier
     * returns it, and stopEchoCanceller posts DESTROY_COMPLETE to it when binding cannot start.
     */
    private EventNotifier errorListener;
    /**
     * ResultListener passed to the constructor. The static getState(controller) returns it, and
     * the adapters built in stopRecognition, cancelRecognition and stopEchoCanceller forward every
     * success event to it on a new thread.
     */
    private ResultListener results;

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
        // The base class receives the context and the weak error listener before the null check
        // below runs, so a null context still reaches the super constructor first.
        super(context, errorListener);
        // Any Throwable, the checked IllegalParameterException included, leaves through
        // sneakyThrow, so the constructor declares no checked exception and callers see the
        // failure unchecked.
        try {
            String tag = HVARecognitionModeController.TAG;
            int key = StringDecoder.opaqueValue();
            DcmLog.enter(tag,
                    StringDecoder.decode(key * 5 % key != 0
                    ? StringSlicer.decode(42, "") : "", 6));
            // The check comes before either field is assigned, so a caller never receives a
            // controller built from a null context.
            if (context == null) {
                int exceptionKey;
                throw new IllegalParameterException(StringDecoder.decode((exceptionKey = StringDecoder.opaqueValue())
                        * 4 % exceptionKey == 0 ? ""
                        : StringSlicer.decode(45, ""), 6));
            }
            // Neither listener is null-checked. A null EventNotifier or ResultListener only means
            // that later reports to it are dropped, because the report helpers test for null
            // before notifying.
            this.errorListener = resultListener;
            this.results = results;
            int exitKey = StringDecoder.opaqueValue();
            DcmLog.exit(tag,
                    StringDecoder.decode(exitKey * 3 % exitKey == 0
                    ? "" : StringDecoder.decode("", 9), 5));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the service's sound trigger status from getSoundTriggerStatus, not its enrolled
     * flag, and returns false when enrollLibrary is null. bindRecognitionService2 uses this value
     * to decide whether the trigger must be switched off.
     */
    public static boolean isEnrolled(IEnroll enrollLibrary) {
        return querySoundTriggerStatus(enrollLibrary);
    }

    /**
     * Asks the service's isEnrolled directly. A null service or a RemoteException yields false, so
     * a false result does not tell "not enrolled" apart from "could not ask".
     */
    public static boolean checkEnrollment(final IEnroll enrollLibrary) {
        return queryEnrollStatus(enrollLibrary);
    }

    /**
     * Unbinds only when both context and connection are given; with either one null it only writes
     * a log line and returns. The connection must still be bound: Android's unbindService throws
     * IllegalArgumentException for a connection it does not hold. Callers that unbind inside
     * onServiceConnected pass the connection itself (this).
     */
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
                // This is the release itself; everything before it in this branch only builds the
                // debug log text and does not change what is unbound.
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
                // Null input is only logged. Nothing is thrown, and the caller cannot tell from
                // the return that nothing was unbound.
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
            // Only the controller's own null-pointer exception type is dropped here; any other
            // exception raised by unbind still propagates to the caller.
            unbind(context, connection);
        } catch (HVARecognitionModeController$NullPointerException e) {
            //do nothing
        }
    }

    /**
     * Starts binding the connection to the intent from getServiceIntent with BIND_AUTO_CREATE,
     * which also creates the service if it is not running. It returns false without binding when
     * context or connection is null or no intent can be built. Otherwise it returns what
     * Context.bindService reports, which only says the bind was requested; onServiceConnected runs
     * later on the main thread. Every Context.bindService call in the class goes through here,
     * including bindService and the ConnectionHolder helpers.
     */
    private static boolean bind(final Context context, final ServiceConnection connection) {
        String flag = "";
        StringBuilder resultMessage = null;
        int value = 1;
        try {
            boolean result;
            if (context != null && connection != null) {
                // The intent is built first so that its presence can be logged. A null intent
                // makes the method return false further down without calling bindService.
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
                // Logs whether an intent was found. The integers and strings computed above only
                // choose this log text and do not affect the result.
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
                    // With BIND_AUTO_CREATE the service stays alive while this connection is
                    // bound, so each binding started here is matched by an unbind in the
                    // connection's own callbacks or in the ConnectionHolder steps.
                    result = context.bindService(serviceIntent, connection,
                            Context.BIND_AUTO_CREATE);
                } else {
                    // No intent could be built, so the method reports failure without asking
                    // Android to bind anything.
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
            // The exit log carries the final result, which is true only when bindService accepted
            // the request.
            DcmLog.debug(tag, funcName, resultMessage.toString());
            return result;
        } catch (HVARecognitionModeController$NullPointerException e) {
            // A failure of the controller's null-pointer type during logging or binding is
            // reported as false rather than thrown.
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
                    // The base class supplies the context that gets bound, so the binding belongs
                    // to that context and must be released on it.
                    context = getContext();
                    branch = 15;
                }
                // A fresh EnrollServiceConnection is built for each call and carries this
                // controller and the weak error listener; what happens once the service connects
                // is up to that class. A refused bind becomes HwUnExecutableException, which
                // leaves unchecked through sneakyThrow.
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
            // Checked exceptions such as HwUnExecutableException leave unchanged and undeclared.
            throw sneakyThrow(thrown);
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
        // Starts nothing. Its normal path logs an error built from Util.getErrorMessage(-103) and
        // returns -103, and neither argument is ever read.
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
                // The logged message and the returned code come from the same constant, -103, so
                // changing one of them means changing both.
                text = Util.getErrorMessage(-103);
            }
            DcmLog.error(tag, funcName, message.append(text).toString());
            return -103;
        } catch (HVARecognitionModeController$NullPointerException e) {
            // Only a failure of the controller's null-pointer type ends here, and it yields 0
            // instead of the error code.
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
        // Runs synchronously: notifyAbort is called on the caller's thread with the entity and the
        // controller, and a null listener is skipped.
        reportListenerAbort(controller, listener, errorInfoEntity);
    }

    /**
     * Its normal path logs an error and throws IllegalOperationException, passed through
     * sneakyThrow, without reading either argument.
     */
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
            throw sneakyThrow(thrown);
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
        // Goes through the EventNotifier overload of reportListenerEvent, which calls notifyEvent
        // on the caller's thread; a null listener is skipped.
        reportListenerEvent(controller, listener, event, obj);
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
        // This overload shares its name with a private one but targets a ResultListener and ends
        // in onSuccess on the caller's thread; the private overload takes an EventNotifier
        // instead.
        reportResultSuccess(controller, listener, event, obj);
    }

    /**
     * Reports a failure to the listener.
     */
    public static void reportFailure(HVARecognitionModeController controller, ResultListener listener, VCLException e) {
        try {
            // Calls onFailed on the caller's thread. The connection callbacks call it with a null
            // controller, so listeners must not rely on that argument.
            reportResultFailure(controller, listener, e);
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * flagged is the direct switch of reportListenerEvent2. With true the notifier runs on the
     * caller's thread. With false a new thread is started per event, so several unflagged events
     * can reach the notifier in any order.
     */
    public static void reportEventFlagged(HVARecognitionModeController controller, EventNotifier listener, EventType event, Object obj, boolean flagged) {
        try {
            reportListenerEvent2(controller, listener, event, obj, flagged);
        } catch (HVARecognitionModeController$NullPointerException e) {
            //do nothing
        }
    }

    /**
     * Exposes TAG to the anonymous connections, which log under it.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * ResultListener counterpart of reportEventFlagged. With flagged false, each event runs
     * onSuccess on its own new thread. EnrollListener and the controller adapters deliver their
     * events this way, so their order is not fixed.
     */
    public static void reportListenerEventFlagged(HVARecognitionModeController controller, ResultListener listener, EventType event, Object obj, boolean flagged) {
        try {
            reportResultSuccessFlagged(controller, listener, event, obj, flagged);
        } catch (HVARecognitionModeController$NullPointerException e) {
            //do nothing
        }
    }
    /**
     * Read through getEventNotifier. It is separate from errorListener, which holds the notifier
     * given to the constructor.
     */
    private EventNotifier eventNotifier;

    /**
     * Binds the recognition service and releases the enroll engine once it is connected.
     * Failures of the release are reported to the listener.
     */
    private static boolean bindRecognitionService(final Context context, final ResultListener listener) {
        try {
            DcmLog.enter(TAG, StringSlicer.substring(-11, ""));

            // Binding only starts here; the release runs later in onServiceConnected, so the
            // boolean returned says nothing about whether the engine was released.
            boolean hasBound = bind(context, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    DcmLog.enter(getTag(), StringSlicer.substring(26, "") + name.toString());
                    // asInterface wraps the raw binder so the AIDL calls below can be made; for a
                    // service in the same process it returns the local object instead of a proxy.
                    IEnroll iEnroll = IEnroll.Stub.asInterface(service);
                    try
                    {
                        // releaseEnroll passes VCLException on without declaring it
                        if (false) {
                            throw (VCLException) null;
                        }
                        // Deinitialises the engine and unbinds this very connection, so the
                        // binding lasts only for this one call. On failure doReleaseEnroll has
                        // already unbound before the exception arrives here.
                        releaseEnroll(context, iEnroll, this);
                    }
                    catch (VCLException exception)
                    {
                        DcmLog.error(getTag(), StringSlicer.substring(25, ""), StringSlicer.substring(2585, ""), exception);
                        // The failure reaches the listener with a null controller, synchronously,
                        // on the thread running onServiceConnected.
                        reportFailure(null, listener, exception);
                    }
                    DcmLog.exit(getTag(), StringSlicer.substring(-44, ""));
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // A lost connection is only logged; no listener is told and nothing is bound
                    // again.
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
            // Calls onSuccess on the caller's thread; a null listener makes it a no-op.
            reportResultSuccess(controller, listener, eventType, data);
        } catch (IgnoredException ignored) {
        }
    }

	/**
	 * Binds the recognition service for the given listener.
	 */
    public static boolean startRecognition(Context context, ResultListener listener) {
        try {
		    // Returns as soon as binding is requested. The listener hears back only if releasing
		    // the engine fails after connecting, and then only through onFailed; a successful
		    // release is not reported.
		    return bindRecognitionService(context, listener);
        } catch (IgnoredException e) {
            return false;
        }
	}

    /**
     * Public entry to doReleaseEnroll. VCLException subclasses from it travel up undeclared, so a
     * caller that wants to catch them needs an unreachable throw like the one in deleteSoundModel.
     */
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
                    // The check sits inside the try so that the cleanup below still unbinds. For
                    // example, with a null IEnroll but a live context and connection, the binding
                    // is released before IllegalOperationException goes up.
                    if (context == null || iEnroll == null) {
                        DcmLog.error(TAG, StringDecoder.toString("", 63), StringDecoder.toString("", -75));
                        throw new IllegalOperationException(StringDecoder.toString("", 2295));
                    }
                    DcmLog.debug(TAG, StringDecoder.toString("", 78), StringDecoder.toString("", 107));
                    // The remote call that releases the engine; a RemoteException from it becomes
                    // HwUnExecutableException in the handler just below.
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
                // Unbinds on every failure, the IllegalOperationException thrown above included,
                // but only when both context and connection exist; the same object is then
                // rethrown so callers see its original type.
                if (context != null && connection != null)
                {
                    unbind(context, connection);
                }
                throw e;
            }
            DcmLog.debug(TAG, StringDecoder.toString("", -19), StringDecoder.toString("", 149));
            boolean hasBound;
            // On success the result tells whether an unbind was issued, not whether deinit worked.
            // With connection null the engine is released, yet the method returns false.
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
            // Checked exceptions from the rethrow above leave undeclared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Binds the service with the given connection.
     */
    public static boolean bindService(final Context context, final ServiceConnection connection) {
        try {
            // Public wrapper over bind, used by ConnectionHolder. It also returns false when the
            // controller's ignored exception type is raised.
            return bind(context, connection);
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * The controller must not be null, since the field is read directly.
     */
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
                // Util.createPackageIntent decides which service is targeted; every bind in this
                // class uses an intent built here.
                intent = Util.createPackageIntent(context);
            } catch (IgnoredException e) {
            }
        }

        return intent;
    }

    /**
     * Simple class name, used as the log tag by the methods in the lower half of the class; getTag
     * still returns TAG.
     */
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
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs the boot flag, wraps the listener in a ModeResultListener carrying boot and context,
     * and starts the trigger-stop sequence of bindRecognitionService2. The result only says
     * whether binding started; what the caller's listener finally receives depends on that
     * wrapper.
     */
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
                // The wrapper, not the raw listener, is what bindRecognitionService2 later reports
                // STOP_COMPLETE and failures to.
                result = bindRecognitionService2(context, new HVARecognitionModeController$ModeResultListener(boot, context, listener));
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
            // The controller's exception type is turned into false, which every caller treats as a
            // bind that did not start.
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
			// The connection object also serves as the unbind handle: every outcome in
			// onServiceConnected passes this to unbindQuietly.
			final ServiceConnection conn = new ServiceConnection() {
				// Log tag for this connection's callbacks, built once when the connection object
				// is created.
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
							// isEnrolled reads the sound trigger status, so when the trigger is
							// already off no remote change is made and the path still ends in
							// STOP_COMPLETE.
							if (!isEnrolled(enroll)) {
								DcmLog.debug(label, StringSlicer.substring(-59, ""),
										StringSlicer.substring(451, ""));
							} else {
								// A false return from setSoundTriggerEnable becomes
								// IllegalOperationException, caught just below like any other
								// VCLException.
								if (!enroll.setSoundTriggerEnable(false)) {
									throw new IllegalOperationException(StringSlicer.substring(475, ""));
								}
								DcmLog.debug(label, StringSlicer.substring(-73, ""),
										StringSlicer.substring(3, ""));
							}
						} catch (final VCLException e) {
							// Failures are stored rather than reported here, so that the unbind
							// further down runs first and the listener is told only after the
							// binding is released.
							enrollFailure = e;
							DcmLog.error(label, StringSlicer.substring(1023, ""),
									StringSlicer.substring(841, ""), e);
						} catch (final RemoteException e) {
							// The RemoteException is wrapped once, and the wrapper is both logged
							// and later reported.
							remoteFailure = new HwUnExecutableException(e);
							DcmLog.error(label, StringSlicer.substring(131, ""),
									StringSlicer.substring(13, ""), remoteFailure);
						}
					} catch (final Throwable t) {
						// Only errors other than the two handled kinds reach this block. The
						// binding is still released and the listener still gets STOP_COMPLETE
						// before the error leaves onServiceConnected.
						DcmLog.debug(label, StringSlicer.substring(133, ""),
								StringSlicer.substring(343, ""));
						unbindQuietly(context,this);
						reportResult(null, listener, EventType.STOP_COMPLETE, null);
						throw t;
					}
					// Exactly one of three outcomes runs, and each one unbinds first and reports
					// afterwards. A VCLException and a remote failure both go to onFailed; the
					// success path goes to onSuccess.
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
						// Success ends with STOP_COMPLETE and no data, whether or not the trigger
						// had to be switched off.
						reportResult(null, listener, EventType.STOP_COMPLETE, null);
					}
					DcmLog.exit(label, StringSlicer.substring(102, ""));
				}

				// Disconnection is only logged; the listener is not told.
				@Override
				public void onServiceDisconnected(final ComponentName name) {
					try {
						DcmLog.enter(label, StringDecoder.toString("", 4) + name.toString());
						DcmLog.exit(label, StringDecoder.toString("", 87));
					} catch (final ControllerNullPointerException e) {
					}
				}
			};
			// False here means no callback will run and the listener hears nothing. Callers react
			// in their own way: stopRecognition throws, cancelRecognition calls notifyFailed, and
			// stopEchoCanceller posts DESTROY_COMPLETE.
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

    /**
     * Null-tolerant read of getSoundTriggerStatus: a null service gives false without a remote
     * call. The status is also appended to the exit log.
     */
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

    /**
     * Its normal path logs an error and throws IllegalOperationException unchecked, without
     * touching the listener.
     */
    @Override
    public void stopMelody(BaseRecognitionModeController.WeakErrorListener listener) {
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

    private static void reportListenerEventSync(HVARecognitionModeController controller, EventNotifier eventListener,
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
    private static void reportListenerEvent2(HVARecognitionModeController controller, EventNotifier eventListener,
            EventType type, Object data, boolean direct) {
        // A null notifier drops the event in both modes.
        if (eventListener != null) {
            try {
                if (direct) {
                    eventListener.notifyEvent(type, data);
                } else {
                    // The new thread calls reportListenerEvent, which comes back here with direct
                    // set, so the notifier runs on that thread. One thread is created per event
                    // and none is joined.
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

    /**
     * Stops through bindRecognitionService2: binding is requested now, the trigger is switched off
     * once the service connects, and results come back through the adapter below. A refused bind
     * throws HwUnExecutableException unchecked. Failures after connecting go to notifyFailed with
     * the caller's weak listener; successes such as STOP_COMPLETE go to the constructor's
     * ResultListener on a new thread.
     */
    @Override
    public void stopRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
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
                // The adapter receives the null controller that bindRecognitionService2 reports
                // with and forwards it unchanged. The adapters in cancelRecognition and
                // stopEchoCanceller pass this controller instead.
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

    /**
     * Logs an error and reports NONE; no state is tracked here. The static getState(controller) at
     * the end of the class is a different method and returns the ResultListener.
     */
    @Override
    public SpeechRecognizer.State getState() {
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

    private static void reportListenerAbortSync(HVARecognitionModeController controller, EventNotifier eventListener,
            ErrorInfoEntity entity) {
        try {
            reportListenerAbortFlagged(controller, eventListener, entity, true);
        } catch (InternalNullPointerException ignored) {}
    }

    // Notifies directly when direct is set, otherwise on a new thread.
    private static void reportResultSuccessFlagged(HVARecognitionModeController controller, ResultListener listener,
            EventType type, Object data, boolean direct) {
        // A null listener drops the event in both modes.
        if (listener != null) {
            try {
                if (direct) {
                    listener.onSuccess(controller, type, data);
                } else {
                    // The thread re-enters through reportResultSuccess with direct set, so
                    // onSuccess runs on that new thread; events sent this way carry no ordering
                    // between them.
                    new Thread(() -> reportResultSuccess(controller, listener, type, data)).start();
                }
            } catch (InternalNullPointerException ignored) {}
        }
    }

    /**
     * Synchronous form, used by the public reporters and by the thread started above.
     */
    private static void reportResultSuccess(HVARecognitionModeController controller, ResultListener listener, EventType type,
            Object data) {
        try {
            reportResultSuccessFlagged(controller, listener, type, data, true);
        } catch (InternalNullPointerException ignored) {}
    }

    /**
     * Synchronous onFailed, used by reportFailure and by the thread started in
     * reportResultFailureFlagged.
     */
    private static void reportResultFailure(HVARecognitionModeController controller, ResultListener listener,
            VCLException exception) {
        try {
            reportResultFailureFlagged(controller, listener, exception, true);
        } catch (InternalNullPointerException ignored) {}
    }

    /**
     * Same trigger-stop sequence as stopRecognition, run through startRecognition2 with boot
     * false. A refused bind is reported to notifyFailed instead of being thrown. Successes are
     * forwarded with this controller to the constructor's ResultListener on a new thread.
     */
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
            // startRecognition2 wraps this adapter again in a ModeResultListener before binding,
            // so the adapter sees results only after that wrapper has handled them.
            if (!startRecognition2(context, flag, resultListener)) {
                int errorSeed;
                // Nothing is thrown here: the weak listener is told and the method returns
                // normally, which is where it differs from stopRecognition.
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

    /**
     * EventNotifier overload: calls notifyEvent synchronously on the caller's thread. The thread
     * started in reportListenerEvent2 also lands here.
     */
    private static void reportListenerEvent(HVARecognitionModeController controller, EventNotifier eventListener,
            EventType type, Object data) {
        try {
            reportListenerEvent2(controller, eventListener, type, data, true);
        } catch (InternalNullPointerException ignored) {}
    }

    private static void reportListenerError(HVARecognitionModeController controller, EventNotifier eventListener,
            VCLException exception, String message) {
        try {
            reportListenerAbortSync(controller, eventListener, toErrorInfo(exception, message));
        } catch (InternalNullPointerException ignored) {}
    }

    private static void reportListenerErrorFlagged(HVARecognitionModeController controller,
            EventNotifier eventListener, VCLException exception, String message, boolean direct) {
        try {
            reportListenerAbortFlagged(controller, eventListener, toErrorInfo(exception, message), direct);
        } catch (InternalNullPointerException ignored) {}
    }

    // Notifies directly when direct is set, otherwise on a new thread.
    private static void reportListenerAbortFlagged(HVARecognitionModeController controller,
            EventNotifier eventListener, ErrorInfoEntity entity, boolean direct) {
        // A null notifier drops the abort in both modes.
        if (eventListener != null) {
            try {
                if (direct) {
                    eventListener.notifyAbort(entity, controller);
                } else {
                    // The thread re-enters through reportListenerAbort with direct set, so
                    // notifyAbort runs on that thread.
                    new Thread(() -> reportListenerAbort(controller, eventListener, entity)).start();
                }
            } catch (InternalNullPointerException ignored) {}
        }
    }

    /**
     * Synchronous notifyAbort, used by reportErrorInfo and by the thread started above.
     */
    private static void reportListenerAbort(HVARecognitionModeController controller, EventNotifier eventListener,
            ErrorInfoEntity entity) {
        try {
            reportListenerAbortFlagged(controller, eventListener, entity, true);
        } catch (InternalNullPointerException ignored) {}
    }

    // Notifies directly when direct is set, otherwise on a new thread.
    private static void reportResultFailureFlagged(HVARecognitionModeController controller, ResultListener listener,
            VCLException exception, boolean direct) {
        // A null listener drops the failure in both modes.
        if (listener != null) {
            try {
                if (direct) {
                    listener.onFailed(controller, exception);
                } else {
                    // The thread re-enters through reportResultFailure with direct set, so
                    // onFailed runs on that thread.
                    new Thread(() -> reportResultFailure(controller, listener, exception)).start();
                }
            } catch (InternalNullPointerException ignored) {}
        }
    }

    /**
     * Only logs an error. Unlike stopMelody it throws nothing and the weak listener is not told,
     * so the caller simply returns.
     */
    @Override
    public void playMelody(MelodyFileParameterEntity melodyFileParameterEntity,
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

    /**
     * Runs the same trigger-stop sequence as cancelRecognition with boot false. When binding
     * cannot start, DESTROY_COMPLETE with TRUE goes to the constructor's EventNotifier on a new
     * thread, and no failure is reported. Otherwise the outcome arrives later through the adapter.
     */
    @Override
    public void stopEchoCanceller(BaseRecognitionModeController.WeakErrorListener listener) {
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
                // errorListener holds the EventNotifier from the constructor, so this notice goes
                // to the host notifier, not to the weak listener passed in.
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

    /**
     * Empty: the call has no effect in this controller.
     */
    @Override
    public void cancelSpeechRequest() {
    }

    /**
     * Empty: this controller keeps no timers to cancel here.
     */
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
        // The cast is unchecked and erased, so no ClassCastException occurs and the object leaves
        // as it is. The RuntimeException return type is never produced; it only lets callers write
        // throw sneakyThrow(x), so the compiler sees the statement end.
        throw (T) thrown;
    }

    /**
     * Keeps the bound enroll service and its connection in static fields shared by every holder
     * and thread, next to a per-holder progress listener. A failed start, finish or delete step
     * nulls both static fields, so any later step sees no service.
     */
    public static class ConnectionHolder {
        /**
         * Both tags hold the same simple class name: getTag returns LOG_TAG and getSimpleName
         * returns logTag.
         */
        public static final String LOG_TAG = ConnectionHolder.class.getSimpleName();
        public static final String logTag = ConnectionHolder.class.getSimpleName();

        public static String getTag() {
            return LOG_TAG;
        }

        public static String getSimpleName() {
            return logTag;
        }

        /**
         * EnrollListener.onReady calls into whatever this returns, so it relies on a service
         * having been stored.
         */
        public static IEnroll getEnrollService() {
            return enrollService;
        }

        /**
         * createSoundModel treats a non-null value as an existing binding and skips binding;
         * onCommitCompleted unbinds it and clears it.
         */
        public static ServiceConnection getServiceConnection() {
            return serviceConnection;
        }

        // ④登録完了処理の要求
        public static void finishEnrollment()
                throws HwUnExecutableException, IllegalOperationException {
            // Needs a stored service. On either failure both static fields are cleared and the
            // exception is thrown, so the next step starts from an empty holder.
            DcmLog.enter(logTag, StringDecoder.toString("", -83));

            try {
                // 未初期化エラーチェック

                if (enrollService == null) {
                    DcmLog.error(logTag, StringDecoder.toString("", 1209), StringDecoder.toString("", 4));
                    // The service is already null; clearing the connection too means
                    // createSoundModel will bind afresh next time instead of reusing it.
                    enrollService = null;
                    serviceConnection = null;
                    throw new IllegalOperationException(StringDecoder.toString("", 5));
                }

                // ⑤commitEnroll()の呼び出し
                enrollService.commitEnroll();
                DcmLog.debug(logTag, StringDecoder.toString("", -25), StringDecoder.toString("", 70));
            } catch (RemoteException e) {
                DcmLog.error(logTag, StringDecoder.toString("", 3), StringDecoder.toString("", 2), e);
                enrollService = null;
                serviceConnection = null;
                // The RemoteException is wrapped into the declared HwUnExecutableException after
                // both shared fields are cleared.
                throw new HwUnExecutableException(e);
            }
            DcmLog.exit(logTag, StringDecoder.toString("", 27));
        }

        /**
         * True while a service is stored; deleteSoundModel uses it to decide whether anything
         * needs releasing.
         */
        public static boolean isEnrollActive() {
            try {
                return enrollService != null;
            } catch (HVARecognitionModeController$NullPointerException e) {
                return false;
            }
        }

        // ⑧登録開始処理の要求
        public static int startEnrollment() {
            // Checked exceptions below are rethrown without being declared
            try {
                // Returns -100 when no service is stored and 0 when startEnroll accepts. A refused
                // start throws MicrophoneResourceAbnormalityException, and a RemoteException
                // throws HwUnExecutableException; both leave unchecked through rethrow after the
                // static fields are cleared.
                DcmLog.enter(logTag, StringSlicer.substring(37, ""));

                int result;

                try {
                    // 未初期化エラーチェック

                    if (enrollService == null) {
                        DcmLog.error(logTag, StringSlicer.substring(79, ""), StringSlicer.substring(68, ""));
                        enrollService = null;
                        serviceConnection = null;
                        // Service is not bound
                        result = -100;
                    } else {
                        // ⑩startEnroll()の呼び出し

                        if (!enrollService.startEnroll()) {
                            DcmLog.error(logTag, StringSlicer.substring(103, ""), StringSlicer.substring(29, ""));
                            enrollService = null;
                            serviceConnection = null;
                            throw new MicrophoneResourceAbnormalityException(StringSlicer.substring(61, ""));
                        }
                        DcmLog.debug(logTag, StringSlicer.substring(3, ""), StringSlicer.substring(3, ""));
                        result = 0;
                    }

                } catch (RemoteException e) {
                    DcmLog.error(logTag, StringSlicer.substring(81, ""), StringSlicer.substring(779, ""), e);
                    enrollService = null;
                    serviceConnection = null;
                    throw new HwUnExecutableException(e);
                }

                // Logs the message that Util.getErrorMessage gives for the result code, -100 or 0.
                DcmLog.exit(logTag, StringSlicer.substring(527, "") + Util.getErrorMessage(result));
                return result;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Stores the service for all holders and returns the same reference, so it can be used
         * inline.
         */
        public static IEnroll setEnrollService(IEnroll enrollService) {
            try {
                ConnectionHolder.enrollService = enrollService;
                return enrollService;
            } catch (HVARecognitionModeController$NullPointerException e) {
                return null;
            }
        }

        /**
         * The holder must not be null; the returned stub ignores every volume callback.
         */
        public static VolumeChangeListener getVolumeListener(ConnectionHolder holder) {
            return holder.volumeListener;
        }

        /**
         * Probes whether the enroll service can be bound: it binds with a connection that unbinds
         * itself as soon as it connects and does nothing else. The result is that of the bind
         * request, false for a null context. isPdkReady builds on it.
         */
        public static boolean startVoiceRecognition(final Context context) {
            try {
                String tag = logTag;
                StringBuilder enterMessage = new StringBuilder();
                int check = Integer.parseInt("");
                int step = 10;
                int modulus = 1;
                int branch;
                int keyOffset;
                if (check != 0) {
                    branch = 4;
                    keyOffset = 1;
                } else {
                    keyOffset = 10;
                    branch = 5;
                }
                int seed;
                if (branch != 0) {
                    seed = StringSlicer.substring();
                } else {
                    seed = 1;
                }
                StringBuilder enterBuilder = enterMessage.append(StringSlicer.substring(keyOffset,
                        seed * 2 % seed != 0
                        ? StringSlicer.substring(31, "")
                        : ""));
                int argOffset;
                String argText;
                if (context != null) {
                    int factor;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        factor = 1;
                        divisor = 1;
                        argOffset = 1;
                    } else {
                        factor = StringSlicer.substring();
                        argOffset = -12;
                        divisor = factor;
                    }
                    argText = factor * 4 % divisor == 0 ? "" : StringSlicer.substring(122, "");
                } else {
                    int factor;
                    int divisor;
                    if (Integer.parseInt("") != 0) {
                        factor = 1;
                        divisor = 1;
                        argOffset = 1;
                    } else {
                        factor = StringSlicer.substring();
                        argOffset = 4;
                        divisor = factor;
                    }
                    argText = factor * 5 % divisor == 0 ? "" : StringSlicer.substring(124, "");
                }
                DcmLog.enter(tag, enterBuilder.append(StringSlicer.substring(argOffset, argText)).toString());
                int exitOffset = 6;
                int exitBranch = 9;
                boolean result;
                if (context != null) {
                    // This intent is only logged; bindService builds its own through
                    // getServiceIntent.
                    Intent intent = Util.createPackageIntent(context);
                    int intentCheck = Integer.parseInt("");
                    StringBuilder intentMessage = null;
                    int base;
                    String debugTag;
                    if (intentCheck != 0) {
                        base = 0;
                        step = 8;
                        intent = null;
                        debugTag = null;
                    } else {
                        base = 38;
                        debugTag = tag;
                    }
                    int methodOffset;
                    int methodSeed;
                    if (step != 0) {
                        methodOffset = base - 31;
                        methodSeed = StringSlicer.substring();
                    } else {
                        methodSeed = 1;
                        methodOffset = 1;
                    }
                    String methodName = StringSlicer.substring(methodOffset,
                            methodSeed * 5 % methodSeed != 0 ? StringDecoder.toString("", 51)
                            : "");
                    String pending;
                    int next;
                    if (Integer.parseInt("") != 0) {
                        pending = "";
                        next = 8;
                    } else {
                        intentMessage = new StringBuilder();
                        pending = "";
                        next = 9;
                    }
                    int intentFactor;
                    int intentDivisor;
                    int multiplier;
                    if (Integer.parseInt(next != 0 ? "" : pending) != 0) {
                        intentFactor = 1;
                        intentDivisor = 1;
                        multiplier = 1;
                    } else {
                        intentFactor = StringSlicer.substring();
                        multiplier = 3;
                        intentDivisor = intentFactor;
                    }
                    String intentText = StringSlicer.substring(6,
                            intentFactor * multiplier % intentDivisor != 0
                            ? StringSlicer.substring(17, "") : "");
                    int logStep;
                    if (Integer.parseInt("") != 0) {
                        logStep = 9;
                    } else {
                        intentMessage.append(intentText);
                        intentText = intent.toString();
                        logStep = 6;
                    }
                    if (logStep != 0) {
                        DcmLog.debug(debugTag, methodName, intentMessage.append(intentText).toString());
                    }
                    // bindService goes through bind, so a missing intent there also makes this
                    // false.
                    result = HVARecognitionModeController.bindService(context, new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                            try {
                                String enterTag = getSimpleName();
                                StringBuilder connectedMessage = new StringBuilder();
                                int connectedCheck = Integer.parseInt("");
                                int enterStep = 15;
                                int flag = 6;
                                int factor = 1;
                                int enterBranch;
                                int enterOffset;
                                if (connectedCheck != 0) {
                                    enterBranch = 6;
                                    enterOffset = 1;
                                } else {
                                    enterOffset = 94;
                                    enterBranch = 15;
                                }
                                int enterSeed;
                                if (enterBranch != 0) {
                                    enterSeed = StringSlicer.substring();
                                } else {
                                    enterSeed = 1;
                                }
                                String enterText = StringSlicer.substring(enterOffset,
                                        enterSeed * 4 % enterSeed == 0
                                        ? ""
                                        : StringSlicer.substring(49, ""));
                                int appendCheck = Integer.parseInt("");
                                int unbindStep = 9;
                                String emptyKey = "";
                                String pendingKey;
                                if (appendCheck != 0) {
                                    pendingKey = "";
                                } else {
                                    connectedMessage.append(enterText);
                                    enterText = componentName.toString();
                                    enterStep = 9;
                                    pendingKey = "";
                                }
                                if (enterStep != 0) {
                                    DcmLog.enter(enterTag, connectedMessage.append(enterText).toString());
                                    pendingKey = "";
                                }
                                int unbindCheck = Integer.parseInt(pendingKey);
                                StringBuilder exitMessage = null;
                                Context boundContext;
                                ServiceConnection connection;
                                if (unbindCheck != 0) {
                                    boundContext = null;
                                    connection = null;
                                } else {
                                    boundContext = context;
                                    connection = this;
                                    unbindStep = 6;
                                    pendingKey = "";
                                }
                                String currentTag;
                                int debugOffset;
                                if (unbindStep != 0) {
                                    // The probe's only action on connect is to release the binding
                                    // straight away, so nothing stays bound after a successful
                                    // check; the code around it only logs.
                                    HVARecognitionModeController.unbindQuietly(boundContext, connection);
                                    currentTag = logTag;
                                    debugOffset = 41;
                                    pendingKey = "";
                                } else {
                                    debugOffset = 0;
                                    currentTag = null;
                                }
                                int debugSeed;
                                if (Integer.parseInt(pendingKey) != 0) {
                                    debugOffset = 1;
                                    debugSeed = 1;
                                } else {
                                    debugOffset -= 47;
                                    debugSeed = StringSlicer.substring();
                                }
                                String debugMethod = StringSlicer.substring(debugOffset,
                                        debugSeed * 4 % debugSeed != 0 ? StringSlicer.substring(46, "")
                                        : "");
                                int messageCheck = Integer.parseInt("");
                                int exitMultiplier = 5;
                                int messageOffset;
                                int messageBranch;
                                if (messageCheck != 0) {
                                    messageOffset = 1;
                                    messageBranch = 5;
                                } else {
                                    messageBranch = 7;
                                    messageOffset = 6;
                                }
                                int messageSeed;
                                if (messageBranch != 0) {
                                    messageSeed = StringSlicer.substring();
                                } else {
                                    messageSeed = 1;
                                }
                                String debugText = StringSlicer.substring(messageOffset,
                                        messageSeed * 5 % messageSeed == 0 ? ""
                                        : StringSlicer.substring(106,
                                        ""));
                                if (Integer.parseInt("") != 0) {
                                    emptyKey = "";
                                } else {
                                    DcmLog.debug(currentTag, debugMethod, debugText);
                                    currentTag = logTag;
                                    exitMessage = new StringBuilder();
                                    flag = 13;
                                }
                                int exitDivisor;
                                if (Integer.parseInt(flag != 0 ? "" : emptyKey) != 0) {
                                    exitDivisor = 1;
                                    exitMultiplier = 1;
                                } else {
                                    factor = StringSlicer.substring();
                                    exitDivisor = factor;
                                }
                                String exitText = StringSlicer.substring(133,
                                        factor * exitMultiplier % exitDivisor != 0 ? StringSlicer.substring(55, "")
                                        : "");
                                if (Integer.parseInt("") == 0) {
                                    exitMessage.append(exitText);
                                    exitText = componentName.toString();
                                }
                                DcmLog.exit(currentTag, exitMessage.append(exitText).toString());
                            } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                            }
                        }

                        // Only logs entry and exit with the component name.
                        @Override
                        public void onServiceDisconnected(ComponentName componentName) {
                            try {
                                String enterTag = getSimpleName();
                                StringBuilder enterMessage = new StringBuilder();
                                int disconnectedCheck = Integer.parseInt("");
                                int factor = 1;
                                int enterBranch;
                                int enterOffset;
                                if (disconnectedCheck != 0) {
                                    enterBranch = 10;
                                    enterOffset = 1;
                                } else {
                                    enterOffset = 106;
                                    enterBranch = 8;
                                }
                                int enterSeed;
                                if (enterBranch != 0) {
                                    enterSeed = StringSlicer.substring();
                                } else {
                                    enterSeed = 1;
                                }
                                String enterText = StringSlicer.substring(enterOffset,
                                        enterSeed * 5 % enterSeed == 0
                                        ? ""
                                        : StringSlicer.substring(49,
                                        ""));
                                int appendCheck = Integer.parseInt("");
                                String exitKey = "";
                                String pendingKey;
                                int stepValue;
                                if (appendCheck != 0) {
                                    pendingKey = "";
                                    stepValue = 4;
                                } else {
                                    enterMessage.append(enterText);
                                    enterText = componentName.toString();
                                    stepValue = 3;
                                    pendingKey = "";
                                }
                                int base = 0;
                                if (stepValue != 0) {
                                    DcmLog.enter(enterTag, enterMessage.append(enterText).toString());
                                    pendingKey = "";
                                    stepValue = 0;
                                } else {
                                    stepValue += 11;
                                }
                                StringBuilder exitMessage;
                                String exitTag;
                                if (Integer.parseInt(pendingKey) != 0) {
                                    stepValue += 14;
                                    exitMessage = null;
                                    exitTag = null;
                                    exitKey = pendingKey;
                                } else {
                                    exitTag = logTag;
                                    exitMessage = new StringBuilder();
                                    stepValue += 13;
                                }
                                int scale;
                                if (stepValue != 0) {
                                    exitKey = "";
                                    base = 51;
                                    scale = 59;
                                } else {
                                    scale = 0;
                                }
                                int exitSeed;
                                int exitOffset;
                                if (Integer.parseInt(exitKey) != 0) {
                                    exitSeed = 1;
                                    exitOffset = 1;
                                } else {
                                    exitSeed = StringSlicer.substring();
                                    exitOffset = base * scale;
                                    factor = exitSeed;
                                }
                                String exitText = StringSlicer.substring(exitOffset,
                                        factor * 4 % exitSeed == 0
                                        ? ""
                                        : StringSlicer.substring(100,
                                        ""));
                                if (Integer.parseInt("") == 0) {
                                    exitMessage.append(exitText);
                                    exitText = componentName.toString();
                                }
                                DcmLog.exit(exitTag, exitMessage.append(exitText).toString());
                            } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                            }
                        }
                    });
                } else {
                    // No context: nothing is bound and the probe reports false.
                    result = false;
                }
                StringBuilder exitMessage = new StringBuilder();
                if (Integer.parseInt("") != 0) {
                    exitBranch = 8;
                    exitOffset = 1;
                }
                if (exitBranch != 0) {
                    modulus = StringSlicer.substring();
                }
                String exitText = StringSlicer.substring(exitOffset,
                        modulus * 3 % modulus == 0 ? ""
                        : StringSlicer.substring(70,
                        ""));
                if (Integer.parseInt("") == 0) {
                    exitMessage.append(exitText);
                    exitMessage.append(result);
                }
                DcmLog.exit(tag, exitMessage.toString());
                return result;
            } catch (ControllerNullPointerException e) {
                return false;
            }
        }

        /**
         * Stores the shared connection and returns it; onCommitCompleted passes null to forget the
         * connection after unbinding it.
         */
        public static ServiceConnection setServiceConnection(ServiceConnection conn) {
            try {
                serviceConnection = conn;
                return conn;
            } catch (ControllerNullPointerException e) {
                return null;
            }
        }

        // Binds the enrollment service, reports whether the user has trained a model, then unbinds.
        public static boolean bindEnrollService2(Context context, ResultListener resultListener) {
            try {
                String tag = logTag;
                StringBuilder enterMessage = new StringBuilder();
                int enterKey = StringSlicer.substring();
                enterMessage.append(StringSlicer.substring(-20, enterKey * 5 % enterKey == 0 ? "" : StringSlicer.substring(99, "")));
                String contextState;
                if (context != null) {
                    int stateKey = StringSlicer.substring();
                    contextState = stateKey * 2 % stateKey == 0 ? "" : StringSlicer.substring(17, "");
                } else {
                    int stateKey = StringSlicer.substring();
                    contextState = stateKey * 3 % stateKey != 0 ? StringDecoder.toString("", 83) : "";
                }
                DcmLog.enter(tag, enterMessage.append(StringSlicer.substring(3, contextState)).toString());
                // The enrolled status arrives later through the listener; the boolean returned
                // only covers the bind request.
                boolean bindService = HVARecognitionModeController.bindService(context, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        String enterTag = ConnectionHolder.getSimpleName();
                        StringBuilder connectedMessage = new StringBuilder();
                        int connectedKey = StringSlicer.substring();
                        connectedMessage.append(StringSlicer.substring(1247, connectedKey * 3 % connectedKey == 0 ? "" : StringSlicer.substring(83, "")));
                        DcmLog.enter(enterTag, connectedMessage.append(componentName.toString()).toString());
                        IEnroll asInterface = IEnroll.Stub.asInterface(iBinder);
                        boolean failed = false;
                        try {
                            try {
                                // Reads the service's enrolled flag directly, not the sound
                                // trigger status that the outer isEnrolled helper returns.
                                boolean isEnrolled = asInterface.isEnrolled();
                                int debugKey = StringSlicer.substring();
                                String debugMessage = StringSlicer.substring(6, debugKey * 5 % debugKey != 0 ? StringSlicer.substring(50, "") : "");
                                StringBuilder statusMessage = new StringBuilder();
                                int statusKey = StringSlicer.substring();
                                statusMessage.append(StringSlicer.substring(65, statusKey * 3 % statusKey != 0 ? StringDecoder.toString("", 63) : ""));
                                statusMessage.append(isEnrolled);
                                DcmLog.debug(logTag, debugMessage, statusMessage.toString());
                                // Reported synchronously with a null controller as
                                // NOTIFY_USER_TRAINING_STATUS, carrying a Boolean.
                                HVARecognitionModeController.reportResult(null, resultListener, EventType.NOTIFY_USER_TRAINING_STATUS, Boolean.valueOf(isEnrolled));
                            } catch (RemoteException e) {
                                int firstKey = StringSlicer.substring();
                                String errorMessage = StringSlicer.substring(59, firstKey * 5 % firstKey != 0 ? StringDecoder.toString("", 97) : "");
                                int secondKey = StringSlicer.substring();
                                String errorDetail = StringSlicer.substring(91, secondKey * 4 % secondKey == 0 ? "" : StringDecoder.toString("", 87));
                                DcmLog.error(logTag, errorMessage, errorDetail, e);
                                // The remote failure is wrapped and reported; failed only selects
                                // the log text before the unbind below.
                                HVARecognitionModeController.reportFailure(null, resultListener, new HwUnExecutableException(e));
                                failed = true;
                            }
                        } catch (Throwable t) {
                            // the service is unbound on every path, also when an unexpected error escapes
                            int firstKey = StringSlicer.substring();
                            String cleanupMessage = StringSlicer.substring(3843, firstKey * 3 % firstKey != 0 ? StringSlicer.substring(11, "") : "");
                            int secondKey = StringSlicer.substring();
                            DcmLog.debug(logTag, cleanupMessage, StringSlicer.substring(5, secondKey * 5 % secondKey == 0 ? "" : StringDecoder.toString("", 91)));
                            HVARecognitionModeController.unbindQuietly(context, this);
                            throw t;
                        }
                        String cleanupMessage;
                        String cleanupDetail;
                        if (failed) {
                            int firstKey = StringSlicer.substring();
                            cleanupMessage = StringSlicer.substring(4, firstKey * 2 % firstKey != 0 ? StringSlicer.substring(51, "") : "");
                            int secondKey = StringSlicer.substring();
                            cleanupDetail = StringSlicer.substring(819, secondKey * 5 % secondKey != 0 ? StringDecoder.toString("", 8) : "");
                        } else {
                            int firstKey = StringSlicer.substring();
                            cleanupMessage = StringSlicer.substring(2067, firstKey * 2 % firstKey == 0 ? "" : StringDecoder.toString("", 28));
                            int secondKey = StringSlicer.substring();
                            cleanupDetail = StringSlicer.substring(23, secondKey * 4 % secondKey == 0 ? "" : StringDecoder.toString("", 42));
                        }
                        DcmLog.debug(logTag, cleanupMessage, cleanupDetail);
                        // Runs after both outcomes, so the binding lasts only for this one query.
                        HVARecognitionModeController.unbindQuietly(context, this);
                        StringBuilder exitMessage = new StringBuilder();
                        int exitKey = StringSlicer.substring();
                        exitMessage.append(StringSlicer.substring(205, exitKey * 2 % exitKey == 0 ? "" : StringSlicer.substring(26, "")));
                        DcmLog.exit(logTag, exitMessage.append(componentName.toString()).toString());
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {
                        // Only logs the component name; the listener gets nothing.
                        try {
                            String enterTag = ConnectionHolder.getSimpleName();
                            StringBuilder disconnectedMessage = new StringBuilder();
                            int enterKey = StringSlicer.substring();
                            disconnectedMessage.append(StringSlicer.substring(4, enterKey * 4 % enterKey != 0 ? StringDecoder.toString("", 18) : ""));
                            DcmLog.enter(enterTag, disconnectedMessage.append(componentName.toString()).toString());
                            StringBuilder exitMessage = new StringBuilder();
                            int exitKey = StringSlicer.substring();
                            exitMessage.append(StringSlicer.substring(-20, exitKey * 4 % exitKey != 0 ? StringDecoder.toString("", 117) : ""));
                            DcmLog.exit(ConnectionHolder.logTag, exitMessage.append(componentName.toString()).toString());
                        } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                        }
                    }
                });
                StringBuilder exitMessage = new StringBuilder();
                int exitKey = StringSlicer.substring();
                exitMessage.append(StringSlicer.substring(183, exitKey * 3 % exitKey == 0 ? "" : StringSlicer.substring(47, "")));
                exitMessage.append(bindService);
                DcmLog.exit(tag, exitMessage.toString());
                return bindService;
            } catch (ControllerNullPointerException e) {
                return false;
            }
        }

        /**
         * The holder must not be null. The field is null at first and again after createSoundModel
         * could not start a binding.
         */
        public static EnrollListener getProgressListener(ConnectionHolder connectionHolder) {
            return connectionHolder.progressListener;
        }

        /**
         * True only for PDK; a null type gives false.
         */
        public static boolean isPdkType(SoundModelClassificationType soundModelClassificationType) {
            boolean isPdkType = false;
            try {
                if (soundModelClassificationType == SoundModelClassificationType.PDK) {
                    isPdkType = true;
                }
            } catch (ControllerNullPointerException e) {
            }
            return isPdkType;
        }

        /**
         * The probe bind in startVoiceRecognition runs first, even for a non-PDK type, because &&
         * evaluates left to right. Swapping the operands would skip the bind when the type is not
         * PDK.
         */
        public static boolean isPdkReady(Context context, SoundModelClassificationType soundModelClassificationType) {
            boolean isPdkReady = false;
            try {
                if (startVoiceRecognition(context) && isPdkType(soundModelClassificationType)) {
                    isPdkReady = true;
                }
            } catch (ControllerNullPointerException e) {
            }
            return isPdkReady;
        }

        // Throws the given throwable without declaring or wrapping it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Binder stub that receives enrollment progress from the service and turns each callback
         * into an event for the ResultListener. Each event is sent with a null controller on its
         * own new thread. Incoming binder calls run on binder threads, while setListener and
         * setContext can change the fields from other threads.
         */
        public static class EnrollListener extends EnrollProgressListener.Stub {
            /**
             * Log tag joining the holder's and this class's simple names.
             */
            public final String tag = ConnectionHolder.getSimpleName() + "" + EnrollListener.class.getSimpleName();
            /**
             * Cleared through setListener(null) by createSoundModel when no bind starts; a null
             * listener makes every forwarded event a no-op.
             */
            public ResultListener listener;
            /**
             * Used by onCommitCompleted to unbind the stored connection. After setContext(null)
             * that unbind only writes a log line.
             */
            public Context context;

            public EnrollListener(
                    final Context context,
                    final ResultListener listener
            ) {
                this.context = context;
                this.listener = listener;
            }
            public void setListener(final ResultListener listener) {
                try {
                    this.listener = listener;
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * Calls setEnrollTimes(5) on the service stored in the holder, then reports
             * NOTIFY_SOUNDMODEL_CREATE with true. It needs setEnrollService to have run, because
             * the call goes through the static field rather than through anything this listener
             * holds.
             */
            @Override
            public void onReady() {
                try {
                    // Log texts are decoded at run time.
                    int key = StringDecoder.seed();
                    String message = StringDecoder.toString(key * 2 % key == 0 ? "" : StringSlicer.substring(38, ""), 138);
                    DcmLog.enter(tag, message);
                    IEnroll enrollService = ConnectionHolder.getEnrollService();
                    enrollService.setEnrollTimes(5);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_CREATE, true,  false);
                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 4 % exitKey != 0 ? StringDecoder.toString("", 101) : "", 475));
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * Reports NOTIFY_SOUNDMODEL_START_VOICEINPUT with true; nothing else happens.
             */
            @Override
            public void onStart() {
                try {
                    int key = StringDecoder.seed();
                    String message = StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 5) : "", 6);
                    DcmLog.enter(tag, message);
                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_START_VOICEINPUT, true, false);
                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 5 % exitKey == 0 ? "" : StringSlicer.substring(126, ""), 1911));
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * isSampleFull and amplitudeLevel only reach the log; the event
             * NOTIFY_SOUNDMODEL_COMPLETE_VOICEINPUT carries no data.
             */
            @Override
            public void onDone(final boolean isSampleFull, final float amplitudeLevel) {
                try {
                    int key = StringSlicer.substring();
                    String fullLabel = StringSlicer.substring(3717, key * 5 % key != 0 ? StringSlicer.substring(99, "") : "");
                    int levelKey = StringSlicer.substring();
                    String levelLabel = StringSlicer.substring(203, levelKey * 4 % levelKey != 0 ? StringDecoder.toString("", 3) : "");
                    DcmLog.enter(tag, fullLabel + isSampleFull + levelLabel + amplitudeLevel);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_COMPLETE_VOICEINPUT, null, false);

                    int exitKey = StringSlicer.substring();
                    DcmLog.exit(tag, StringSlicer.substring(84, exitKey * 2 % exitKey != 0 ? StringDecoder.toString("", 97) : ""));
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * Releases the shared connection before reporting: the stored connection is unbound
             * with this listener's context, then forgotten, and only then does
             * NOTIFY_SOUNDMODEL_EXECUTE carry the service's boolean. Clearing before the unbind
             * would pass null, and nothing would be released. The stored service itself is left in
             * place.
             */
            @Override
            public void onCommitCompleted(final boolean b) {
                try {
                    int key = StringDecoder.seed();
                    String label = StringDecoder.toString(key * 3 % key == 0 ? "" : StringSlicer.substring(105, ""), -4);
                    DcmLog.enter(tag, label + b);

                    unbindQuietly(context, ConnectionHolder.getServiceConnection());
                    ConnectionHolder.setServiceConnection(null);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_EXECUTE, b, false);

                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 3 % exitKey == 0 ? "" : StringDecoder.toString("", 3), 159));
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * The partial count i is only logged. The event is NOTIFY_SOUNDMODEL_STOP_VOICEINPUT
             * with true, the same type onFailed sends with false, so listeners tell the two apart
             * by the data.
             */
            @Override
            public void onPartial(final int i) {
                try {
                    int key = StringSlicer.substring();
                    String label = StringSlicer.substring(87, key * 2 % key == 0 ? "" : StringSlicer.substring(59, ""));
                    DcmLog.enter(tag, label + i);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_STOP_VOICEINPUT, true, false);

                    int exitKey = StringSlicer.substring();
                    DcmLog.exit(tag, StringSlicer.substring(4, exitKey * 5 % exitKey == 0 ? "" : StringSlicer.substring(60, "")));
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * The failure code i is only logged; listeners see the shared
             * NOTIFY_SOUNDMODEL_STOP_VOICEINPUT type with false.
             */
            @Override
            public void onFailed(final int i) {
                try {
                    int key = StringDecoder.seed();
                    String label = StringDecoder.toString(key * 2 % key == 0 ? "" : StringDecoder.toString("", 55), 5);
                    DcmLog.enter(tag, label + i);

                    reportListenerEventFlagged(null, listener, EventType.NOTIFY_SOUNDMODEL_STOP_VOICEINPUT, false, false);

                    int exitKey = StringDecoder.seed();
                    DcmLog.exit(tag, StringDecoder.toString(exitKey * 3 % exitKey != 0 ? StringDecoder.toString("", 81) : "", 2223));
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * Only logs; listeners get no event for this callback.
             */
            @Override
            public void onEnd() {
                try {
                    int key = StringSlicer.substring();
                    String message = StringSlicer.substring(178, key * 3 % key != 0 ? StringDecoder.toString("", 34) : "");
                    int detailKey = StringSlicer.substring();
                    DcmLog.debug(tag, message, StringSlicer.substring(2079, detailKey * 3 % detailKey != 0 ? StringDecoder.toString("", 94) : ""));
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

            /**
             * createSoundModel sets null here when no bind starts, so a later onCommitCompleted
             * has no context to unbind with.
             */
            public void setContext(final Context context) {
                try {
                    this.context = context;
                } catch (HVARecognitionModeController$EnrollSupport$Exception e) {
                }
            }

        }
        
        /**
         * Shared by every holder. It is set by setEnrollService, used by the start, finish and
         * delete steps, and nulled when any of them fails and whenever deleteSoundModel ends.
         */
        public static IEnroll enrollService;
        /**
         * Shared connection belonging to enrollService. createSoundModel skips binding while it is
         * non-null, and onCommitCompleted unbinds and clears it.
         */
        public static ServiceConnection serviceConnection;
        /**
         * Per-holder listener: createSoundModel replaces it on each call and drops it when no bind
         * starts.
         */
        public EnrollListener progressListener = null;

        /**
         * Final per-holder stub whose volume callbacks ignore their values.
         */
        public final VolumeChangeListener volumeListener = new VolumeChangeListener.Stub() {
            public final String label = ConnectionHolder.getTag() + "";
            @Override
            public void onVolume(int value) {}

            @Override
            public void onVolume2(byte[] value) {}
        };

        
        /**
         * Releases the enroll engine when a service is stored, then clears both static fields on
         * every exit. It returns true only if the release also unbound a stored connection; with
         * no stored service it returns false without any remote call. Failures from the release
         * are logged and rethrown after the fields are cleared.
         */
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
                            // releaseEnroll deinitialises the engine and unbinds the stored
                            // connection. With a stored service but no stored connection, the
                            // engine is released yet result stays false.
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
                    // Rethrown to the outer handler, which clears the shared fields before passing
                    // it on.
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
                // Cleared on the failure path as well, so after any exit isEnrollActive reports
                // false.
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
            // Success forgets both fields too; releaseEnroll has already unbound the connection if
            // there was one.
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
                // Two paths follow. With a stored connection, a new EnrollListener is installed
                // and NOTIFY_SOUNDMODEL_CREATE is reported at once. Otherwise the service must be
                // installed and a new session binding is started.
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
                    // The holder's earlier progress listener, if any, is replaced without being
                    // detached.
                    holder.progressListener = listener;
                    // Reported synchronously on the caller's thread with TRUE, and result becomes
                    // true without any new binding.
                    HVARecognitionModeController.reportResult(null, resultListener,
                            EventType.NOTIFY_SOUNDMODEL_CREATE, Boolean.TRUE);
                    result = true;
                } else {
                    // Installed before the installation check; it is detached again below if no
                    // bind starts.
                    progressListener = new EnrollListener(context, resultListener);
                    // This overload binds nothing: it only checks that a model type is given and
                    // that the package manager resolves the service intent.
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
                        // The session connection gets this holder, the context and the listener;
                        // result says whether that bind started.
                        result = HVARecognitionModeController.bindService(context,
                                new EnrollServiceSessionConnection(this, context, resultListener));
                         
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
                            // The model type, or a placeholder text when it is null, only goes to
                            // the log.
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

                    // Covers both a missing service and a refused bind. The listener created above
                    // loses its context and result listener, then the holder drops it, so
                    // callbacks that still reach it report nothing.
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
                            oldListener.setContext(null);
                            progressListener.setListener(null);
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
                // The controller's exception type ends the call with false.
                return false;
            }
        }
        
    }


    private static boolean querySoundTriggerStatus(IEnroll enroll) {
        // Backs isEnrolled; a null service gives false without a remote call.
        return isSoundTriggerEnabled(enroll);
    }

    /** Whether the enroll service holds an enrolled (trained) keyword; false when it can't be asked. */
    private static boolean queryEnrollStatus(IEnroll enroll) {
        if (enroll == null) {
            return false;
        }
        try {
            return enroll.isEnrolled();
        } catch (RemoteException e) {
            DcmLog.error(TAG2, StringSlicer.substring(5, ""), StringSlicer.substring(6, ""), e);
            return false;
        }
    }

    /** Whether a sound model of this type can be enrolled: a type is given and the enroll service is installed. */
    private static boolean bindEnrollService(Context context, SoundModelClassificationType modelType) {
        if (context == null || modelType == null) {
            return false;
        }
        Intent intent = getServiceIntent(context);
        // resolveService returns null when no installed service matches the intent, so false means
        // the service is absent rather than that a bind failed.
        return intent != null && context.getPackageManager().resolveService(intent, 0) != null;
    }

    /** The result listener the controller was made with (its events are forwarded there). */
    public static ResultListener getState(HVARecognitionModeController controller) {
        // The controller must not be null. The adapters pass their own controller here to reach
        // the listener given to its constructor.
        return controller.results;
    }

    /** The host's event notifier the controller was made with. */
    public static EventNotifier getNotifier(HVARecognitionModeController controller) {
        // Reads errorListener, which holds the EventNotifier given to the constructor; the
        // controller must not be null.
        return controller.errorListener;
    }
}
