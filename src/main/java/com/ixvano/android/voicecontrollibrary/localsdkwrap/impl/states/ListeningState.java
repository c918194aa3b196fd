/*
 * Handles engine events while the recognizer is listening by choosing a next State and, for some
 * events, a JSON command built through EngineCommandConverter with a fresh Gson. STOP, CANCEL,
 * RESET and RECOGNIZE_COMPLETED both change state and send a command, while RECORD_STOPPED and
 * DISPOSE only change state. Any command is sent to the SimpleRecognizer first, and the
 * EngineStateManager receives the new state afterwards, so a failing send skips the transition.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

import com.google.gson.Gson;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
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

public class ListeningState extends State {
	private static final SpeechRecognizer.State recognizerState = SpeechRecognizer.State.LISTENING;
	private static final String EMPTY_TEXT = "";

	@Override
	public SpeechRecognizer.State getState() {
		return recognizerState;
	}

	@Override
	public void handleEvent(Event event, final SimpleRecognizer recognizer, final EngineStateManager stateManager) {
		String debugInfo = new StringBuilder().append(StringDecoder.toString("", 85))
				.append(event.name()).toString();
		DcmLog.debug(StringDecoder.toString("", 1295), StringDecoder.toString("", 123), debugInfo);

		// Defaults to this, so an event passed to throwException leaves the state as listening if
		// that call returns.
		State newState = this;
		String command = null;
		switch (event) {
			case INITIALIZED:
			case START:
				throwException(event, StringDecoder.toString("", 6));
				break;
			// STOP and CANCEL each move to their own state and send the matching command entity.
			// Neither takes effect until the code after the switch runs.
			case STOP:
				newState = new StopState();
				final SimpleRecognizerStopCommandEntity stopCommandEntity = new SimpleRecognizerStopCommandEntity();
				command = EngineCommandConverter.stop(stopCommandEntity, new Gson());
				break;
			case CANCEL:
				newState = new CancelState();
				final SimpleRecognizerCancelCommandEntity cancelCommandEntity = new SimpleRecognizerCancelCommandEntity();
				command = EngineCommandConverter.cancel(cancelCommandEntity, new Gson());
				break;
			// RESET returns to ReadyState, unlike in the idle state, where RESET keeps the current
			// state.
			case RESET:
				newState = new ReadyState();
				final SimpleRecognizerResetCommandEntity resetCommandEntity = new SimpleRecognizerResetCommandEntity();
				command = EngineCommandConverter.reset(resetCommandEntity, new Gson());
				break;
			case ADD_RECOGNIZER:
			case REMOVE_RECOGNIZER:
			case RECORD_STARTED:
				throwException(event, StringDecoder.toString("", -35));
				break;
			// Reaches the same StopState as STOP but sends no stop command.
			case RECORD_STOPPED:
				newState = new StopState();
				break;
			// Completion is handled like RESET: the state moves to ReadyState and a reset command
			// is sent.
			case RECOGNIZE_COMPLETED:
				newState = new ReadyState();
				final SimpleRecognizerResetCommandEntity resetCommandEntity2 = new SimpleRecognizerResetCommandEntity();
				command = EngineCommandConverter.reset(resetCommandEntity2, new Gson());
				break;
			// DISPOSE moves to NoneState without sending any command.
			case DISPOSE:
				newState = new NoneState();
				break;
			default:
				DcmLog.warning(StringDecoder.toString("", 144), StringDecoder.toString("", 429),
						StringDecoder.toString("", -54));
				throwException(event, StringDecoder.toString("", 217));
				break;
		}
		// The command is sent before setState, so if recognizer.command throws, the manager keeps
		// this listening state.
		if (command != null) {
			DcmLog.debug(StringDecoder.toString("", 217), StringDecoder.toString("", 6), command);
			recognizer.command(command);
		}
		stateManager.setState(newState);
	}
}
