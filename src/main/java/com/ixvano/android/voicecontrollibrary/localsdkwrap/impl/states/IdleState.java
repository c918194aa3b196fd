/*
 * Handles engine events while the recognizer is idle by mapping each Event to a next State and,
 * for RESET, a JSON command built through EngineCommandConverter with Gson. Any command is sent to
 * the SimpleRecognizer before the new state is stored in the EngineStateManager, so a failing send
 * leaves the manager's state unchanged.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

import com.google.gson.Gson;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineCommandConverter;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.Event;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.State;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerResetCommandEntity;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.SimpleRecognizer;

public class IdleState extends State {
	private static final SpeechRecognizer.State recognizerState = SpeechRecognizer.State.IDLE;
	private static final String EMPTY_TEXT = "";

	@Override
	public SpeechRecognizer.State getState() {
		return recognizerState;
	}

	@Override
	public void handleEvent(Event event, final SimpleRecognizer recognizer, final EngineStateManager stateManager) {
		String debugInfo = new StringBuilder().append(StringSlicer.substring(59, ""))
				.append(event.name()).toString();
		DcmLog.debug(StringSlicer.substring(1071, ""), StringSlicer.substring(87, ""), debugInfo);

		// Defaults to this, so RESET and any event passed to throwException keep the manager idle
		// if that call returns.
		State newState = this;
		String command = null;
		switch (event) {
			case INITIALIZED:
			case START:
			case STOP:
			case CANCEL:
				throwException(event, StringSlicer.substring(-10, ""));
				break;
			// Sends a reset command to the engine but does not change state, so the recognizer
			// stays idle.
			case RESET:
				final SimpleRecognizerResetCommandEntity resetCommandEntity = new SimpleRecognizerResetCommandEntity();
				command = EngineCommandConverter.reset(resetCommandEntity, new Gson());
				break;
			// ADD_RECOGNIZER and DISPOSE are the only events that leave idle, and neither of them
			// sends a command.
			case ADD_RECOGNIZER:
				newState = new ReadyState();
				break;
			case REMOVE_RECOGNIZER:
			case RECORD_STARTED:
			case RECORD_STOPPED:
			case RECOGNIZE_COMPLETED:
				throwException(event, StringSlicer.substring(6, ""));
				break;
			case DISPOSE:
				newState = new NoneState();
				break;
			default:
				DcmLog.warning(StringSlicer.substring(4, ""), StringSlicer.substring(147, ""),
						StringSlicer.substring(71, ""));
				throwException(event, StringSlicer.substring(3, ""));
				break;
		}
		// Null means this event needs no engine command; in this state only RESET sets one.
		if (command != null) {
			DcmLog.debug(StringSlicer.substring(5, ""), StringSlicer.substring(4, ""), command);
			recognizer.command(command);
		}
		stateManager.setState(newState);
	}
}
