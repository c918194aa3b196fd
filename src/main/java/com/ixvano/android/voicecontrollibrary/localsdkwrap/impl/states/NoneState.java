/*
 * Represents the engine state NONE in a state machine run by EngineStateManager. getState reports
 * the fixed SpeechRecognizer.State.NONE, and the manager passes each Event to handleEvent. For
 * every event, handleEvent writes a DcmLog debug line made of two computed tag strings and the
 * event's name, then passes a state back through manager.setState. No case of the switch assigns
 * another state, so once the engine reaches NONE it stays there; ReadyState moves here on DISPOSE.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.Event;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.State;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.SimpleRecognizer;

public class NoneState extends State {
	/**
	 * Enum value returned by getState, set once in the static initializer, so every instance
	 * reports NONE.
	 */
	private static SpeechRecognizer.State state;
	private static final String emptyString = "";

	static {
		try {
			state = SpeechRecognizer.State.NONE;
		} catch (NoneState$ArrayOutOfBoundsException e) {
		}
	}


	@Override
	public SpeechRecognizer.State getState() {
		return state;
	}

	/**
	 * The manager calls this for each event. The recognizer argument is never used, and the only
	 * effect on the manager is the setState call at the end.
	 */
	@Override
	public void handleEvent(Event event, SimpleRecognizer recognizer, EngineStateManager manager) {
		try {
			String flagText = "";
			int tagBranch = Integer.parseInt("");
			int counter = 4;
			int messageKey = 1;
			int tagKey;
			int tagModulus;
			int tagOffset;
			if (tagBranch != 0) {
				tagKey = 1;
				tagModulus = 1;
				tagOffset = 1;
			} else {
				tagKey = StringSlicer.substring();
				tagModulus = tagKey;
				tagOffset = 4;
			}
			// tagModulus is a copy of tagKey, so tagKey * 5 is always a multiple of it for a
			// nonzero key, and the conditional takes its first operand; for example, a key of 7
			// gives 35 % 7 = 0.
			String tag = StringSlicer.substring(tagOffset,
					tagKey * 5 % tagModulus == 0 ? "" : StringSlicer.substring(49, ""));
			int subTagBranch = Integer.parseInt("");
			int messageFactor = 0;
			int subTagBase;
			int subTagDelta;
			if (subTagBranch != 0) {
				subTagBase = 0;
				subTagDelta = 0;
			} else {
				subTagDelta = -107;
				subTagBase = 112;
				counter = 5;
			}
			int subTagOffset;
			int subTagKey;
			int subTagModulus;
			if (counter != 0) {
				// With the values assigned above, the offset is -107 + 112 = 5.
				subTagOffset = subTagDelta + subTagBase;
				subTagKey = StringSlicer.substring();
				subTagModulus = subTagKey;
			} else {
				subTagKey = 1;
				subTagModulus = 1;
				subTagOffset = 1;
			}
			String subTag = StringSlicer.substring(subTagOffset,
					subTagKey * 2 % subTagModulus == 0 ? ""
					: StringDecoder.toString("", 42));
			int builderBranch = Integer.parseInt("");
			String fallbackText = "";
			NoneState noneState = null;
			String builderFlag;
			int builderStep;
			StringBuilder sb;
			if (builderBranch != 0) {
				builderFlag = "";
				builderStep = 5;
				sb = null;
			} else {
				sb = new StringBuilder();
				builderStep = 8;
				builderFlag = "";
			}
			int messageBase;
			if (builderStep != 0) {
				builderFlag = "";
				messageBase = 47;
				messageFactor = 25;
			} else {
				messageBase = 0;
			}
			int messageModulus;
			int messageOffset;
			if (Integer.parseInt(builderFlag) != 0) {
				messageModulus = 1;
				messageOffset = 1;
			} else {
				messageModulus = StringSlicer.substring();
				// With messageFactor 25 and messageBase 47, the offset is 25 * 47 = 1175.
				messageOffset = messageFactor * messageBase;
				messageKey = messageModulus;
			}
			String part = StringSlicer.substring(messageOffset,
					messageKey * 5 % messageModulus != 0 ? StringSlicer.substring(114, "")
					: "");
			int logStep;
			if (Integer.parseInt("") != 0) {
				logStep = 14;
				fallbackText = "";
			} else {
				sb.append(part);
				// sb already holds the computed prefix. Replacing part with the enum name means
				// the append in the log call completes the message, so each line names the event
				// that arrived.
				part = event.name();
				logStep = 6;
			}
			if (logStep != 0) {
				DcmLog.debug(tag, subTag, sb.append(part).toString());
			} else {
				flagText = fallbackText;
			}
			if (Integer.parseInt(flagText) == 0) {
				noneState = this;
			}
			// Every event keeps the engine in this state.
			switch (event) {
				case INITIALIZED:
				case START:
				case STOP:
				case CANCEL:
				case RESET:
				case ADD_RECOGNIZER:
				case REMOVE_RECOGNIZER:
				case RECORD_STARTED:
				case RECORD_STOPPED:
				case RECOGNIZE_COMPLETED:
				case DISPOSE:
				default:
					break;
			}
			// noneState was set to this only if the flag check above passed; otherwise it is still
			// null when handed to the manager.
			manager.setState(noneState);
		} catch (NoneState$ArrayOutOfBoundsException e) {
		}
	}
}
