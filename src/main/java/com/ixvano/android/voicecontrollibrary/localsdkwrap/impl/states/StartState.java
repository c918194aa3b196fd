/*
 * Handles each event that arrives while the speech recognizer is in the START state. Each case
 * picks the next state and, for STOP, CANCEL and RESET, an engine command that
 * EngineCommandConverter builds with Gson. The method sends that command to the SimpleRecognizer
 * and then stores the next state in the EngineStateManager, in that order. RECORD_STARTED starts
 * the registered recognizers and moves to ListeningState. DISPOSE moves to NoneState without a
 * command. INITIALIZED keeps this state, and START, ADD_RECOGNIZER, REMOVE_RECOGNIZER,
 * RECORD_STOPPED, RECOGNIZE_COMPLETED and unknown events are passed to throwException.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

import com.google.gson.Gson;
import com.ixvano.android.voicecontrollibrary.AppendLogger;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineCommandConverter;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.Event;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.State;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerCancelCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerResetCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerStopCommandEntity;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.SimpleRecognizer;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * Speech RecognizerのSTART状態を表す
 */
public class StartState extends State {
    /**
     * Shared constant that getState reports for every instance of this state.
     */
    private static final SpeechRecognizer.State startState = SpeechRecognizer.State.START;

    @Override
    public SpeechRecognizer.State getState() {
        return startState;
    }

    @Override
    public void handleEvent(final Event event, final SimpleRecognizer simpleRecognizer, final EngineStateManager engineStateManager) throws InvalidParameterException, InvalidStateException {
        int key = StringSlicer.substring();
        String tag = StringSlicer.substring(1887, key * 3 % key != 0 ? StringDecoder.toString("", 43) : "");
        key = StringSlicer.substring();
        String method = StringSlicer.substring(54, key * 3 % key == 0 ? "" : StringDecoder.toString("", 106));
        StringBuilder builder = new StringBuilder();
        key = StringSlicer.substring();
        builder.append(StringSlicer.substring(18, key * 3 % key != 0 ? StringSlicer.substring(85, "") : ""));
        // Logs the incoming event name before any transition, so the log shows events that later
        // end in an exception.
        AppendLogger.log(builder, event.name(), tag, method);

        // Defaults to this state, so an event that changes nothing, such as INITIALIZED, re-stores
        // the current state at the end of the method.
        State nextState = this;
        // Stays null unless STOP, CANCEL or RESET sets it, and null means no command is logged or
        // sent to the engine.
        String command = null;

        switch (event) {
            case INITIALIZED:
                break;

            case START:

                key = StringSlicer.substring();
                String method2 = StringSlicer.substring(138, key * 4 % key == 0 ? "" : StringDecoder.toString("", 12));
                throwException(event, method2);
                break;
            case STOP:
                nextState = new StopState();
                SimpleRecognizerStopCommandEntity stopcommand = new SimpleRecognizerStopCommandEntity();
                // Only builds the command string here. It is sent after the switch, before the
                // state changes to StopState.
                command = EngineCommandConverter.stop(stopcommand, new Gson());
                break;
            case CANCEL:
                // Cancel follows the same pattern as stop: the cancel command is sent later, then
                // CancelState is stored.
                nextState = new CancelState();
                SimpleRecognizerCancelCommandEntity cancelcommand = new SimpleRecognizerCancelCommandEntity();
                command = EngineCommandConverter.cancel(cancelcommand, new Gson());
                break;
            case RESET:
                // A reset from START returns to ReadyState, with the reset command sent first.
                nextState = new ReadyState();
                SimpleRecognizerResetCommandEntity resetCommand = new SimpleRecognizerResetCommandEntity();
                command = EngineCommandConverter.reset(resetCommand, new Gson());
                break;

            case ADD_RECOGNIZER:
            case REMOVE_RECOGNIZER:

                key = StringSlicer.substring();
                String method3 = StringSlicer.substring(6, key * 2 % key != 0 ? StringDecoder.toString("", 76) : "");
                throwException(event, method3);
                break;

            case RECORD_STARTED:

                // 各Recognizerを開始

                try {
                    // Goes through the recognizers known to the state manager in the order that
                    // getRecognizers returns them.
                    for (Recognizer recognizer : engineStateManager.getRecognizers()) {
                        // ATSR recognizers are started unconditionally, while any other recognizer
                        // starts only if canStartRecognizer returns true when the loop reaches it.
                        if (recognizer instanceof RecognizerATSR || engineStateManager.canStartRecognizer()) {
                            engineStateManager.startRecognizer(recognizer);
                        }
                    }
                    // Reached only when every startRecognizer call in the loop returns without
                    // throwing. If the second of three recognizers throws, the third is never
                    // tried and the state does not become Listening.
                    nextState = new ListeningState();
                } catch (InvalidParameterException | InvalidStateException e) {

                    key = StringSlicer.substring();
                    String tag3 = StringSlicer.substring(77, key * 5 % key == 0 ? "" : StringSlicer.substring(85, ""));
                    key = StringSlicer.substring();
                    String method4 = StringSlicer.substring(109, key * 5 % key == 0 ? "" : StringDecoder.toString("", 26));
                    DcmLog.debug(tag3, method4, e.toString());
                    // The state is set to Ready here because the rethrow below skips the setState
                    // call at the end of the method.
                    engineStateManager.setState(new ReadyState());

                    /** Recognizerを開始できないときは、Resetを実行 */
                    SimpleRecognizerResetCommandEntity entity = new SimpleRecognizerResetCommandEntity();
                    // The reset command is always built on failure, but it goes to the engine only
                    // in VR_VAD_ONLY mode.
                    String sendCommand = EngineCommandConverter.reset(entity, new Gson());
                    if (engineStateManager.isStartVRVADOnly()) { // VR_VAD_ONLYモードのときのみ
                        simpleRecognizer.command(sendCommand);
                    }
                    // Rethrows the original exception to the caller, so the command block below
                    // never runs for this event.
                    throw e;
                }
                break;

            case RECORD_STOPPED:
            case RECOGNIZE_COMPLETED:

                key = StringSlicer.substring();
                String method8 = StringSlicer.substring(3, key * 3 % key == 0 ? "" : StringDecoder.toString("", 95));
                throwException(event, method8);
                break;

            case DISPOSE:
                // Dispose only changes the state, since command stays null.
                nextState = new NoneState();
                break;

            default:

                key = StringSlicer.substring();
                String tag4 = StringSlicer.substring(4, key * 5 % key != 0 ? StringSlicer.substring(24, "") : "");
                key = StringSlicer.substring();
                String method5 = StringSlicer.substring(6, key * 4 % key == 0 ? "" : StringDecoder.toString("", 79));
                key = StringSlicer.substring();
                DcmLog.warning(tag4, method5, StringSlicer.substring(6, key * 4 % key != 0 ? StringSlicer.substring(104, "") : ""));
                key = StringSlicer.substring();
                String method6 = StringSlicer.substring(41, key * 2 % key != 0 ? StringDecoder.toString("", 54) : "");
                throwException(event, method6);
                break;
        }

        // Only STOP, CANCEL and RESET reach this block with a command.
        if (null != command) {
            key = StringSlicer.substring();
            String tag5 = StringSlicer.substring(4, key * 2 % key != 0 ? StringDecoder.toString("", 17) : "");
            key = StringSlicer.substring();
            String method7 = StringSlicer.substring(198, key * 3 % key != 0 ? StringSlicer.substring(120, "") : "");
            DcmLog.debug(tag5, method7, command);
            simpleRecognizer.command(command);
        }

        // Runs after the command is sent, so the engine gets the command before the manager
        // records the new state.
        engineStateManager.setState(nextState);
    }
}
