/*
 * Acts as the cancelled state of the engine state machine. handleEvent logs each incoming event.
 * For RESET or RECOGNIZE_COMPLETED it builds a reset command with Gson, logs it, sends it to the
 * SimpleRecognizer and then moves the EngineStateManager to a ReadyState. DISPOSE moves to a
 * NoneState without sending anything. The other listed events, and any unlisted event, are passed
 * to throwException with a decoded message, and the state is set back to this instance.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

import com.google.gson.Gson;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineCommandConverter;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.Event;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.State;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerResetCommandEntity;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.SimpleRecognizer;

public class CancelState extends State {
    /**
     * Static, so every CancelState instance reports the same CANCEL value; it is set once when the
     * class loads.
     */
    private static SpeechRecognizer.State cancelState;
    private static final String EMPTY_TEXT = "";

    static {
        try {
            cancelState = SpeechRecognizer.State.CANCEL;
        } catch (CancelState$IOException unused) {
        }
    }

    @Override // com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.State
    public SpeechRecognizer.State getState() {
        return cancelState;
    }

    @Override // com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.State
    public void handleEvent(Event event, SimpleRecognizer simpleRecognizer, EngineStateManager engineStateManager) {
        try {
            // For a non-zero value, value * n % value is always 0, so each check picks the empty input.
            int tagValue = StringDecoder.checkValue();
            String tag;
            if (tagValue * 2 % tagValue != 0) {
                tag = StringSlicer.decode(60, "");
            } else {
                tag = "";
            }
            int tagFlag = Integer.parseInt("");
            int warnMessageStep = 13;
            // tagStep is either 13 or 8 and never 0, so methodValue below always comes from
            // checkValue.
            int tagStep;
            if (tagFlag != 0) {
                tagStep = 13;
            } else {
                tag = StringDecoder.decode(tag, 24);
                tagStep = 8;
            }
            int commandValue = 1;
            int methodValue;
            if (tagStep != 0) {
                methodValue = StringDecoder.checkValue();
            } else {
                methodValue = 1;
            }
            String methodName;
            if (methodValue * 5 % methodValue != 0) {
                methodName = StringSlicer.decode(31, "");
            } else {
                methodName = "";
            }
            // In the branch where methodFlag is 0, the method name is decoded with key 31.
            // Together with the tag from key 24, it labels the debug log line below.
            int methodFlag = Integer.parseInt("");
            String messageFlag = "";
            int commandStep = 6;
            int methodStep;
            String builderFlag;
            if (methodFlag != 0) {
                methodStep = 10;
                builderFlag = "";
            } else {
                methodName = StringDecoder.decode(methodName, 31);
                builderFlag = "";
                methodStep = 6;
            }
            // These start as null. command stays null unless the switch takes the RESET or
            // RECOGNIZE_COMPLETED branch, and only a non-null command reaches the engine.
            SimpleRecognizerResetCommandEntity entity = null;
            Gson gson = null;
            String command = null;
            StringBuilder builder;
            // methodStep is either 10 or 6, so this test always passes and the builder is always
            // created before it is used at the append below.
            if (methodStep != 0) {
                builder = new StringBuilder();
                builderFlag = "";
            } else {
                builder = null;
            }
            int prefixValue;
            int prefixDivisor;
            int prefixFactor;
            if (Integer.parseInt(builderFlag) != 0) {
                prefixValue = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            } else {
                prefixValue = StringDecoder.checkValue();
                prefixDivisor = prefixValue;
                prefixFactor = 2;
            }
            String message;
            if (prefixValue * prefixFactor % prefixDivisor != 0) {
                message = StringSlicer.decode(38, "");
            } else {
                message = "";
            }
            int prefixFlag = Integer.parseInt("");
            int warnMethodStep = 9;
            int prefixStep;
            if (prefixFlag != 0) {
                messageFlag = "";
                prefixStep = 9;
            } else {
                message = StringDecoder.decode(message, -48);
                prefixStep = 15;
            }
            // prefixStep is either 9 or 15, so the decoded prefix always goes into the builder
            // before message is replaced by the event name.
            if (prefixStep != 0) {
                builder.append(message);
                message = event.name();
                messageFlag = "";
            }
            if (Integer.parseInt(messageFlag) == 0) {
                // The logged text is the decoded prefix followed by the event name, because both
                // appends go into the same builder.
                DcmLog.debug(tag, methodName, builder.append(message).toString());
            }
            State state;
            // Chooses the next state. RESET and RECOGNIZE_COMPLETED lead to ReadyState with a
            // reset command, DISPOSE leads to NoneState, and every other event goes to
            // throwException.
            switch (event) {
                case INITIALIZED:
                case START:
                case STOP:
                case CANCEL: {
                    int errorValue = StringDecoder.checkValue();
                    throwException(event, StringDecoder.decode(errorValue * 5 % errorValue == 0 ? "" : StringSlicer.decode(84, ""), 2));
                    // If throwException returns, the manager is given this same instance, so the
                    // machine stays in the cancelled state.
                    state = this;
                    break;
                }
                case RESET:
                    // A new Gson is passed in the branch where the parsed flag is 0. The
                    // serialized reset entity becomes the command sent after the switch.
                    command = EngineCommandConverter.reset(new SimpleRecognizerResetCommandEntity(), Integer.parseInt("") == 0 ? new Gson() : gson);
                    state = new ReadyState();
                    break;
                case ADD_RECOGNIZER:
                case REMOVE_RECOGNIZER:
                case RECORD_STARTED:
                case RECORD_STOPPED: {
                    int errorValue = StringDecoder.checkValue();
                    throwException(event, StringDecoder.decode(errorValue * 4 % errorValue != 0 ? StringDecoder.decode("", 11) : "", 1705));
                    state = this;
                    break;
                }
                // Gives the same result as RESET: a ReadyState plus a serialized reset command.
                // Here the state is assigned before the entity is built.
                case RECOGNIZE_COMPLETED:
                    state = new ReadyState();
                    if (Integer.parseInt("") != 0) {
                        state = null;
                    } else {
                        entity = new SimpleRecognizerResetCommandEntity();
                    }
                    command = EngineCommandConverter.reset(entity, new Gson());
                    break;
                // Moves to NoneState without building a command, so the engine receives nothing
                // for DISPOSE.
                case DISPOSE:
                    state = new NoneState();
                    break;
                // Handles any event not listed above. It logs a warning made of a decoded tag,
                // method and message, then passes the event to throwException like the listed
                // rejected events.
                default: {
                    int warnTagValue = StringDecoder.checkValue();
                    String warnTag;
                    if (warnTagValue * 2 % warnTagValue == 0) {
                        warnTag = "";
                    } else {
                        warnTag = StringSlicer.decode(96, "");
                    }
                    if (Integer.parseInt("") == 0) {
                        warnTag = StringDecoder.decode(warnTag, 138);
                        warnMethodStep = 4;
                    }
                    int warnMethodValue;
                    int warnMethodFactor;
                    int warnMethodDivisor;
                    // warnMethodStep is either 9 or 4 at this point, so the method value always
                    // comes from checkValue.
                    if (warnMethodStep != 0) {
                        warnMethodValue = StringDecoder.checkValue();
                        warnMethodFactor = 4;
                        warnMethodDivisor = warnMethodValue;
                    } else {
                        warnMethodValue = 1;
                        warnMethodDivisor = 1;
                        warnMethodFactor = 1;
                    }
                    String warnMethod;
                    if (warnMethodValue * warnMethodFactor % warnMethodDivisor == 0) {
                        warnMethod = "";
                    } else {
                        warnMethod = StringDecoder.decode("", 115);
                    }
                    if (Integer.parseInt("") == 0) {
                        warnMethod = StringDecoder.decode(warnMethod, 1517);
                        warnMessageStep = 11;
                    }
                    int warnMessageValue;
                    // warnMessageStep is either 13 or 11 and never 0, so this branch always calls
                    // checkValue.
                    if (warnMessageStep != 0) {
                        warnMessageValue = StringDecoder.checkValue();
                    } else {
                        warnMessageValue = 1;
                    }
                    DcmLog.warning(warnTag, warnMethod, StringDecoder.decode(warnMessageValue * 5 % warnMessageValue == 0 ? "" : StringDecoder.decode("", 16), -114));
                    int errorValue = StringDecoder.checkValue();
                    throwException(event, StringDecoder.decode(errorValue * 4 % errorValue != 0 ? StringDecoder.decode("", 33) : "", 3));
                    state = this;
                    break;
                }
            }
            // commandStep is either 6 or 14 when it is tested below, so commandValue is always
            // replaced by checkValue.
            if (command != null) {
                int commandTagValue = StringDecoder.checkValue();
                String commandTag;
                if (commandTagValue * 5 % commandTagValue != 0) {
                    commandTag = StringSlicer.decode(117, "");
                } else {
                    commandTag = "";
                }
                if (Integer.parseInt("") == 0) {
                    commandTag = StringDecoder.decode(commandTag, -11);
                    commandStep = 14;
                }
                if (commandStep != 0) {
                    commandValue = StringDecoder.checkValue();
                }
                String commandMethod;
                if (commandValue * 4 % commandValue == 0) {
                    commandMethod = "";
                } else {
                    commandMethod = StringDecoder.decode("", 46);
                }
                DcmLog.debug(commandTag, Integer.parseInt("") == 0 ? StringDecoder.decode(commandMethod, 41) : commandMethod, command);
                // The command goes to the engine before setState, so the engine gets the reset
                // while the manager still holds this CancelState.
                simpleRecognizer.command(command);
            }
            // Every path that reaches this line calls setState, including those that pass this
            // instance and keep the state unchanged.
            engineStateManager.setState(state);
        } catch (CancelState$IOException unused) {
        }
    }
}
