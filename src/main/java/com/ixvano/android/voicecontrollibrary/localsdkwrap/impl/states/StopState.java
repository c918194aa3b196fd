/*
 * Implements the recognizer state that follows a stopped recording, answering getState with STOP
 * and turning each incoming Event into the next State. handleEvent logs the event, then picks
 * newState in a switch and sometimes builds a reset command string. Only when a command was built
 * is it logged and passed to SimpleRecognizer.command, and then the new state goes to
 * EngineStateManager.setState. Events that are invalid here are passed to throwException and keep
 * this state. A CANCEL also reports Ret.CANCEL to the manager's command callback on a separate
 * thread.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;


import com.google.gson.Gson;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import jp.co.garrebex.vrg.local.ext.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineCommandConverter;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.Event;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.State;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerResetCommandEntity;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.SimpleRecognizer;

/**
 * Keeps no per-instance fields, so the fresh StopState created for RECORD_STOPPED acts exactly
 * like the current one; every result comes from the Event and the objects passed into handleEvent.
 */
public class StopState extends State {
    /**
     * Shared constant returned by getState, so every StopState reports
     * SpeechRecognizer.State.STOP.
     */
    private static final SpeechRecognizer.State stopState = SpeechRecognizer.State.STOP;
    private static final String emptyString = "";

    public StopState() {
    }

    @Override
    public SpeechRecognizer.State getState() {
        return stopState;
    }

    /**
     * Steps run in a fixed order: debug log of the event, the switch that chooses newState and
     * maybe a command, sending that command to the recognizer, then setState; the engine therefore
     * receives a reset while the manager still holds this state.
     */
    @Override
    public void handleEvent(Event event, SimpleRecognizer recognizer, EngineStateManager stateMannager) {
        // A StopStateFailure thrown anywhere below is caught and dropped, which also skips
        // setState and leaves the manager on its previous state.
        try {
            // The debug tag is built in steps: a start text picked by testing a product of
            // StringDecoder.getCheckValue() against that same value, then passed through
            // StringDecoder.toString with a fixed int argument.
            int check = StringDecoder.getCheckValue();
            String tag;
            if (check * 4 % check == 0) {
                tag = "";
            } else {
                tag = StringDecoder.toString("", 29);
            }
            int tagFlag = Integer.parseInt("");
            int gsonStep = 14;
            int tagStep;
            if (tagFlag != 0) {
                tagStep = 11;
            } else {
                tag = StringDecoder.toString(tag, 77);
                tagStep = 14;
            }
            // The method-name text for the same debug line is assembled the same way from a second
            // getCheckValue() result.
            int methodCheck;
            int methodDivisor;
            if (tagStep != 0) {
                methodCheck = StringDecoder.getCheckValue();
                methodDivisor = methodCheck;
            } else {
                methodCheck = 1;
                methodDivisor = 1;
            }
            String methodName;
            if (methodCheck * 2 % methodDivisor == 0) {
                methodName = "";
            } else {
                methodName = StringSlicer.substring(35, "");
            }
            int methodFlag = Integer.parseInt("");
            int warningStep = 12;
            int commandStep = 4;
            String numberText;
            int builderStep;
            if (methodFlag != 0) {
                numberText = "";
                builderStep = 4;
            } else {
                methodName = StringDecoder.toString(methodName, 82);
                numberText = "";
                builderStep = 12;
            }
            // These stay null unless a switch case fills them; a command left null means nothing
            // is logged for the engine and nothing is sent.
            SimpleRecognizerResetCommandEntity resetEntity = null;
            Gson gson = null;
            String command = null;
            // sb gathers the debug message: a decoded prefix first, then the event's enum name.
            StringBuilder sb;
            if (builderStep != 0) {
                sb = new StringBuilder();
                numberText = "";
            } else {
                sb = null;
            }
            int builderFlag = Integer.parseInt(numberText);
            int multiplier = 5;
            int prefixCheck;
            int prefixDivisor;
            int prefixFactor;
            if (builderFlag != 0) {
                prefixCheck = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixCheck = StringDecoder.getCheckValue();
                prefixDivisor = prefixCheck;
                prefixFactor = 5;
            }
            String prefix;
            if (prefixCheck * prefixFactor % prefixDivisor != 0) {
                prefix = StringDecoder.toString("", 78);
            } else {
                prefix = "";
            }
            int appendStep;
            String appendText;
            if (Integer.parseInt("") != 0) {
                appendStep = 13;
                appendText = "";
            } else {
                prefix = StringDecoder.toString(prefix, 4);
                appendText = "";
                appendStep = 14;
            }
            // appendStep is 13 or 14 at this point, never zero, so this block always runs and
            // prefix is replaced by event.name() before the second append.
            if (appendStep != 0) {
                sb.append(prefix);
                prefix = event.name();
                appendText = "";
            }
            if (Integer.parseInt(appendText) == 0) {
                DcmLog.debug(tag, methodName, sb.append(prefix).toString());
            }

            // Each switch case sets newState, and whatever it holds is later passed to setState.
            State newState = null;

            switch (event) {
                // INITIALIZED, START and STOP go to throwException with a message built by
                // StringDecoder; if that call returns, the state stays this and no command is
                // built.
                case INITIALIZED: {
                    int messageCheck = StringDecoder.getCheckValue();
                    throwException(event, StringDecoder.toString(messageCheck * 5 % messageCheck != 0
                            ? StringSlicer.substring(29, "") : "", 3));
                    newState = this;
                    break;
                }
                case START: {
                    int messageCheck = StringDecoder.getCheckValue();
                    throwException(event, StringDecoder.toString(messageCheck * 5 % messageCheck != 0
                            ? StringSlicer.substring(29, "") : "", 3));
                    newState = this;
                    break;
                }
                case STOP: {
                    int messageCheck = StringDecoder.getCheckValue();
                    throwException(event, StringDecoder.toString(messageCheck * 5 % messageCheck != 0
                            ? StringSlicer.substring(29, "") : "", 3));
                    newState = this;
                    break;
                }
                // CANCEL moves to a new ReadyState, builds a reset command from a fresh
                // SimpleRecognizerResetCommandEntity, and reports the cancellation on another
                // thread.
                case CANCEL: {
                    newState = new ReadyState();
                    SimpleRecognizerResetCommandEntity cancelEntity;
                    if (Integer.parseInt("") != 0) {
                        newState = null;
                        cancelEntity = null;
                    } else {
                        cancelEntity = new SimpleRecognizerResetCommandEntity();
                        gsonStep = 9;
                    }
                    // gsonStep starts at 14 and can only become 9, so it is never zero and a new
                    // Gson is always passed to EngineCommandConverter.reset.
                    command = EngineCommandConverter.reset(cancelEntity, gsonStep != 0 ? new Gson() : gson);
                    // The thread is started and not joined, so the Ret.CANCEL notice may run
                    // before or after the command is sent and setState is called below.
                    new Thread(() -> StopState.cancelRecognition(stateMannager)).start();
                    break;
                }
                // RESET also moves to a new ReadyState with a reset command, but sends no
                // cancellation notice.
                case RESET:
                    newState = new ReadyState();
                    if (Integer.parseInt("") != 0) {
                        newState = null;
                    } else {
                        resetEntity = new SimpleRecognizerResetCommandEntity();
                    }
                    command = EngineCommandConverter.reset(resetEntity, new Gson());
                    break;
                // RECORD_STARTED, ADD_RECOGNIZER and REMOVE_RECOGNIZER go to throwException with a
                // different decoded message and otherwise keep this state.
                case RECORD_STARTED: {
                    int messageCheck = StringDecoder.getCheckValue();
                    throwException(event, StringDecoder.toString(messageCheck * 4 % messageCheck == 0
                            ? "" : StringDecoder.toString("", 39), 36));
                    newState = this;
                    break;
                }
                // RECORD_STOPPED swaps in a new StopState and sends no command.
                case RECORD_STOPPED:
                    newState = new StopState();
                    break;
                // RECOGNIZE_COMPLETED returns to ReadyState; a reset command is built only when
                // isEngineInitDivideWithStartCommand() is false, so with that flag true the engine
                // gets no command here.
                case RECOGNIZE_COMPLETED:
                    newState = new ReadyState();
                    if (!stateMannager.isEngineInitDivideWithStartCommand()) {
                        command = EngineCommandConverter.reset(new SimpleRecognizerResetCommandEntity(), new Gson());
                    }
                    break;
                case ADD_RECOGNIZER: {
                    int messageCheck = StringDecoder.getCheckValue();
                    throwException(event, StringDecoder.toString(messageCheck * 4 % messageCheck == 0
                            ? "" : StringDecoder.toString("", 39), 36));
                    newState = this;
                    break;
                }
                case REMOVE_RECOGNIZER: {
                    int messageCheck = StringDecoder.getCheckValue();
                    throwException(event, StringDecoder.toString(messageCheck * 4 % messageCheck == 0
                            ? "" : StringDecoder.toString("", 39), 36));
                    newState = this;
                    break;
                }
                // DISPOSE moves to NoneState without any command.
                case DISPOSE:
                    newState = new NoneState();
                    break;
                // Any other event writes a warning log, then goes through throwException, keeping
                // this state if that call returns.
                default: {
                    int warningCheck = StringDecoder.getCheckValue();
                    String warningTag;
                    if (warningCheck * 2 % warningCheck == 0) {
                        warningTag = "";
                    } else {
                        warningTag = StringSlicer.substring(67, "");
                    }
                    int warningTagStep;
                    if (Integer.parseInt("") != 0) {
                        warningTagStep = 4;
                    } else {
                        warningTag = StringDecoder.toString(warningTag, 1419);
                        warningTagStep = 3;
                    }
                    int warningMethodCheck;
                    int warningMethodDivisor;
                    if (warningTagStep != 0) {
                        warningMethodCheck = StringDecoder.getCheckValue();
                        warningMethodDivisor = warningMethodCheck;
                    } else {
                        warningMethodCheck = 1;
                        warningMethodDivisor = 1;
                        multiplier = 1;
                    }
                    String warningMethod;
                    // multiplier keeps its start value 5 unless the branch above set it to 1; it
                    // only scales the product tested here.
                    if (warningMethodCheck * multiplier % warningMethodDivisor != 0) {
                        warningMethod = StringSlicer.substring(83, "");
                    } else {
                        warningMethod = "";
                    }
                    if (Integer.parseInt("") != 0) {
                        warningStep = 6;
                    } else {
                        warningMethod = StringDecoder.toString(warningMethod, 21);
                    }
                    int warningTextCheck;
                    int warningTextDivisor;
                    if (warningStep != 0) {
                        warningTextCheck = StringDecoder.getCheckValue();
                        warningTextDivisor = warningTextCheck;
                    } else {
                        warningTextCheck = 1;
                        warningTextDivisor = 1;
                    }
                    DcmLog.warning(warningTag, warningMethod,
                            StringDecoder.toString(warningTextCheck * 3 % warningTextDivisor != 0
                                    ? StringSlicer.substring(14, "")
                                    : "", 57));
                    int exceptionCheck = StringDecoder.getCheckValue();
                    throwException(event, StringDecoder.toString(exceptionCheck * 5 % exceptionCheck != 0
                            ? StringSlicer.substring(112, "")
                            : "", 1239));
                    newState = this;
                    break;
                }
            }

            // Only CANCEL, RESET and RECOGNIZE_COMPLETED can set command, so only they reach this
            // debug log and the recognizer call.
            if (command != null) {
                int commandCheck = StringDecoder.getCheckValue();
                String commandTag;
                if (commandCheck * 5 % commandCheck == 0) {
                    commandTag = "";
                } else {
                    commandTag = StringDecoder.toString("", 95);
                }
                // commandStep starts at 4 and this branch can raise it to 10, so the test below
                // always uses a fresh getCheckValue() with factor 2.
                if (Integer.parseInt("") == 0) {
                    commandTag = StringDecoder.toString(commandTag, 1075);
                    commandStep = 10;
                }
                int commandMethodCheck;
                int commandMethodDivisor;
                int commandMethodFactor;
                if (commandStep != 0) {
                    commandMethodCheck = StringDecoder.getCheckValue();
                    commandMethodDivisor = commandMethodCheck;
                    commandMethodFactor = 2;
                } else {
                    commandMethodDivisor = 1;
                    commandMethodCheck = 1;
                    commandMethodFactor = 1;
                }
                DcmLog.debug(commandTag,
                        StringDecoder.toString(commandMethodCheck * commandMethodFactor % commandMethodDivisor == 0
                                ? ""
                                : StringDecoder.toString("", 100), 627), command);
                // The string from EngineCommandConverter.reset goes to SimpleRecognizer.command
                // unchanged.
                recognizer.command(command);
            }
            // Reached by every event whose case does not end in an exception, including
            // RECORD_STOPPED, which installs an equivalent new StopState.
            stateMannager.setState(newState);
        } catch (StopStateFailure e) {
        }
    }

    /**
     * Reads the manager's EngineCommandCallback and, when one is set, reports Ret.CANCEL through
     * notifyOnlyRecognizedCompleted; with no callback it does nothing, and a StopStateFailure from
     * either call is dropped.
     */
    private static void notifyRecognitionCancelled(EngineStateManager engineStateManager) {
        try {
            EngineStateManager.EngineCommandCallback callback = engineStateManager.getEngineCommandCallback();
            if (callback != null) {
                callback.notifyOnlyRecognizedCompleted(Ret.CANCEL);
            }
        } catch (StopStateFailure e) {
        }
    }

    /**
     * Public entry used by the CANCEL branch's background thread; it only delegates to
     * notifyRecognitionCancelled, so it runs on whichever thread calls it.
     */
    public static void cancelRecognition(EngineStateManager engineStateManager) {
        notifyRecognitionCancelled(engineStateManager);
    }
}
