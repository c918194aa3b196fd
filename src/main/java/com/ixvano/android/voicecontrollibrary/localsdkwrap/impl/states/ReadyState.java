/*
 * Represents the READY engine state. handleEvent logs each event, maps it to an optional command
 * string and a next state, sends any command to the SimpleRecognizer, and then stores the next
 * state in the EngineStateManager. START may first send an init command with model setup, then
 * sends a start command and moves to StartState. RESET sends a reset command and stays in READY.
 * REMOVE_RECOGNIZER moves to IdleState and DISPOSE moves to NoneState, both without a command.
 * INITIALIZED, STOP, CANCEL, the recording and recognition events, and unlisted events go to the
 * inherited throwException.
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
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerInitCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerResetCommandEntity;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.param.SimpleRecognizerStartCommandEntity;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.SimpleRecognizer;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;

public class ReadyState extends State {
	/**
	 * Enum value returned by getState, set once in the static initializer, so every instance
	 * reports READY.
	 */
	private static SpeechRecognizer.State state;
	private static final String emptyString = "";

	static {
		try {
			state = SpeechRecognizer.State.READY;
		} catch (ReadyState$ParseException e) {
		}
	}


	@Override
	public SpeechRecognizer.State getState() {
		return state;
	}

	/**
	 * The recognizer.command calls can raise the declared library exceptions, and none is caught
	 * here. Because commands are sent before manager.setState, such a throw leaves the manager's
	 * current state in place.
	 */
	@Override
	public void handleEvent(Event event, SimpleRecognizer recognizer, EngineStateManager manager) throws InvalidParameterException, InvalidStateException, OutOfMemoryException {
		try {
			int tagBranch = Integer.parseInt("");
			int counter = 4;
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
			// tagModulus copies tagKey, so tagKey * 3 % tagModulus is 0 for any nonzero key (e.g.
			// 4 * 3 = 12, 12 % 4 = 0), and the conditional takes its second operand.
			String tag = StringSlicer.substring(tagOffset,
					tagKey * 3 % tagModulus != 0 ? StringDecoder.toString("", 27) : "");
			int subTagStep;
			int subTagOffset;
			if (Integer.parseInt("") != 0) {
				subTagStep = 4;
				subTagOffset = 1;
			} else {
				subTagStep = 2;
				subTagOffset = 5;
			}
			int subTagKey;
			int subTagModulus;
			int subTagFactor;
			if (subTagStep != 0) {
				subTagKey = StringSlicer.substring();
				subTagModulus = subTagKey;
				subTagFactor = 5;
			} else {
				subTagKey = 1;
				subTagModulus = 1;
				subTagFactor = 1;
			}
			String subTag = StringSlicer.substring(subTagOffset,
					subTagKey * subTagFactor % subTagModulus == 0 ? ""
					: StringDecoder.toString("", 48));
			StringBuilder sb;
			if (Integer.parseInt("") != 0) {
				sb = null;
			} else {
				sb = new StringBuilder();
			}
			int prefixKey;
			int prefixModulus;
			int prefixFactor;
			if (Integer.parseInt("") != 0) {
				prefixKey = 1;
				prefixModulus = 1;
				prefixFactor = 1;
			} else {
				prefixKey = StringSlicer.substring();
				prefixFactor = 3;
				prefixModulus = prefixKey;
			}
			String part = StringSlicer.substring(5,
					prefixKey * prefixFactor % prefixModulus != 0 ? StringDecoder.toString("", 5)
					: "");
			int logBranch = Integer.parseInt("");
			String fallbackText = "";
			int initTagStep = 11;
			int appendStep;
			String stateFlag;
			if (logBranch != 0) {
				appendStep = 7;
				stateFlag = "";
			} else {
				sb.append(part);
				// The debug line below is the computed prefix followed by the event's enum name,
				// so each line names the incoming event.
				part = event.name();
				appendStep = 11;
				stateFlag = "";
			}
			if (appendStep != 0) {
				DcmLog.debug(tag, subTag, sb.append(part).toString());
				stateFlag = "";
			}
			// nextState starts as this, unless the flag check yields null. Cases that assign no
			// other state (RESET, ADD_RECOGNIZER and the rejected events) therefore keep the
			// engine in READY.
			State nextState = Integer.parseInt(stateFlag) != 0 ? null : this;
			String emptyText = "";
			int commandStep = 6;
			String command;
			switch (event) {
				// INITIALIZED is rejected in this state: it goes to throwException with a computed
				// message, and command stays null so nothing is sent.
				case INITIALIZED:
					{
						int errorKey = StringSlicer.substring();
						throwException(event,
								StringSlicer.substring(3,
								errorKey * 2 % errorKey == 0 ? ""
								: StringDecoder.toString("", 116)));
						command = null;
						break;
					}
				case START:
					// If the manager does not split engine init from start, START does the init
					// itself before the start command. It builds an init parameter, loads model
					// data into the recognizer, sends the converted init command and logs the
					// recognizer state.
					if (!manager.isEngineInitDivideWithStartCommand()) {
						int argumentKey;
						int argumentModulus;
						int argumentOffset;
						if (Integer.parseInt("") != 0) {
							argumentKey = 1;
							argumentModulus = 1;
							argumentOffset = 1;
						} else {
							argumentKey = StringSlicer.substring();
							argumentModulus = argumentKey;
							argumentOffset = 6;
						}
						String initArgument = StringSlicer.substring(argumentOffset,
								argumentKey * 4 % argumentModulus != 0
								? StringDecoder.toString("", 96)
								: "");
						// In VAD-only start mode, the argument passed to createInitParameter is
						// replaced by a different computed string.
						if (manager.isStartVRVADOnly()) {
							int vadKey;
							int vadModulus;
							int vadOffset;
							if (Integer.parseInt("") != 0) {
								vadKey = 1;
								vadModulus = 1;
								vadOffset = 1;
							} else {
								vadKey = StringSlicer.substring();
								vadModulus = vadKey;
								vadOffset = 6;
							}
							initArgument = StringSlicer.substring(vadOffset,
									vadKey * 5 % vadModulus == 0 ? ""
									: StringDecoder.toString("", 11));
						}
						SimpleRecognizerInitCommandEntity createInitParameter = manager.createInitParameter(initArgument);
						String initFlag;
						if (Integer.parseInt("") != 0) {
							initFlag = "";
							commandStep = 4;
							createInitParameter = null;
						} else {
							// setModelData takes the same parameter object that is converted into
							// the init command next, so it runs before that conversion.
							manager.setModelData(recognizer, createInitParameter);
							initFlag = "";
						}
						if (commandStep != 0) {
							// The init command goes straight to the recognizer here, not through
							// the common send block after the switch, so it always precedes the
							// start command.
							recognizer.command(EngineCommandConverter.init(createInitParameter, new Gson()));
							initFlag = "";
						}
						int initTagOffset;
						if (Integer.parseInt(initFlag) != 0) {
							initTagStep = 12;
							initTagOffset = 1;
						} else {
							// This offset feeds the init log tag.
							initTagOffset = 117;
						}
						int initTagKey;
						int initTagModulus;
						if (initTagStep != 0) {
							initTagKey = StringSlicer.substring();
							initTagModulus = initTagKey;
						} else {
							initTagKey = 1;
							initTagModulus = 1;
						}
						String initTag = StringSlicer.substring(initTagOffset,
								initTagKey * 3 % initTagModulus != 0 ? StringSlicer.substring(123, "") : emptyText);
						int initSubTagStep;
						int initSubTagOffset;
						if (Integer.parseInt("") != 0) {
							initSubTagStep = 4;
							initSubTagOffset = 1;
						} else {
							initSubTagOffset = -62;
							initSubTagStep = 3;
						}
						int initSubTagKey;
						int initSubTagModulus;
						int initSubTagFactor;
						if (initSubTagStep != 0) {
							initSubTagKey = StringSlicer.substring();
							initSubTagModulus = initSubTagKey;
							initSubTagFactor = 3;
						} else {
							initSubTagKey = 1;
							initSubTagModulus = 1;
							initSubTagFactor = 1;
						}
						String initSubTag = StringSlicer.substring(initSubTagOffset,
								initSubTagKey * initSubTagFactor % initSubTagModulus != 0
								? StringSlicer.substring(41, "")
								: "");
						int stateLogStep;
						StringBuilder sb2;
						if (Integer.parseInt("") != 0) {
							fallbackText = "";
							stateLogStep = 4;
							sb2 = null;
						} else {
							sb2 = new StringBuilder();
							stateLogStep = 2;
						}
						int stateLabelOffset;
						if (stateLogStep != 0) {
							stateLabelOffset = 57;
							fallbackText = "";
						} else {
							stateLabelOffset = 1;
						}
						int stateLabelKey;
						int stateLabelModulus;
						int stateLabelFactor;
						if (Integer.parseInt(fallbackText) != 0) {
							stateLabelKey = 1;
							stateLabelModulus = 1;
							stateLabelFactor = 1;
						} else {
							stateLabelKey = StringSlicer.substring();
							stateLabelFactor = 2;
							stateLabelModulus = stateLabelKey;
						}
						// Logs the recognizer's own state right after the init command, appended
						// to a computed label.
						DcmLog.debug(initTag, initSubTag,
								sb2.append(StringSlicer.substring(stateLabelOffset,
								stateLabelKey * stateLabelFactor % stateLabelModulus != 0 ? StringSlicer.substring(19, "")
								: "")).append(recognizer.getState()).toString());
					}
					// The start command is built from a new default
					// SimpleRecognizerStartCommandEntity serialized with a new Gson. The shared
					// block after the switch logs and sends it.
					command = EngineCommandConverter.start(new SimpleRecognizerStartCommandEntity(),
							Integer.parseInt("") != 0 ? null : new Gson());
					// A fresh StartState object is created on each transition rather than reused.
					nextState = new StartState();
					break;
				// STOP and CANCEL are rejected in READY in the same way as INITIALIZED, with a
				// different computed message.
				case STOP:
				case CANCEL:
					{
						int errorKey = StringSlicer.substring();
						throwException(event,
								StringSlicer.substring(245,
								errorKey * 4 % errorKey != 0
								? StringDecoder.toString("", 42) : emptyText));
						command = null;
						break;
					}
				case RESET:
					// RESET produces a reset command but leaves nextState unchanged, so the engine
					// remains READY after the command is sent.
					command = EngineCommandConverter.reset(new SimpleRecognizerResetCommandEntity(), new Gson());
					break;
				case ADD_RECOGNIZER:
					// ADD_RECOGNIZER needs no engine command and does not change state.
					command = null;
					break;
				case REMOVE_RECOGNIZER:
					// Removing the recognizer returns the engine to IdleState without sending a
					// command.
					nextState = new IdleState();
					command = null;
					break;
				case RECORD_STARTED:
				case RECORD_STOPPED:
				// Recording and recognition events are rejected in READY; no command is sent.
				case RECOGNIZE_COMPLETED:
					{
						int errorKey = StringSlicer.substring();
						throwException(event,
								StringSlicer.substring(71,
								errorKey * 2 % errorKey != 0 ? StringSlicer.substring(66, "")
								: ""));
						command = null;
						break;
					}
				case DISPOSE:
					// DISPOSE leads to NoneState, which keeps the engine there for every later
					// event.
					nextState = new NoneState();
					command = null;
					break;
				// Covers any event constant not listed above. It logs a warning first and then
				// calls throwException, so unlisted events are both logged and reported.
				default:
					{
						int warnTagKey;
						int warnTagModulus;
						int warnTagOffset;
						if (Integer.parseInt("") != 0) {
							warnTagKey = 1;
							warnTagModulus = 1;
							warnTagOffset = 1;
						} else {
							warnTagKey = StringSlicer.substring();
							warnTagOffset = 351;
							warnTagModulus = warnTagKey;
						}
						String warnTag = StringSlicer.substring(warnTagOffset,
								warnTagKey * 5 % warnTagModulus == 0 ? ""
								: StringDecoder.toString("", 68));
						int warnSubTagBase;
						int warnSubTagStep;
						int warnSubTagDelta;
						if (Integer.parseInt("") != 0) {
							warnSubTagBase = 0;
							warnSubTagStep = 15;
							warnSubTagDelta = 0;
						} else {
							warnSubTagStep = 9;
							warnSubTagDelta = 67;
							warnSubTagBase = 106;
						}
						int warnSubTagOffset;
						int warnSubTagKey;
						int warnSubTagModulus;
						if (warnSubTagStep != 0) {
							// With the values assigned above, the offset is 106 + 67 = 173.
							warnSubTagOffset = warnSubTagBase + warnSubTagDelta;
							warnSubTagKey = StringSlicer.substring();
							warnSubTagModulus = warnSubTagKey;
						} else {
							warnSubTagOffset = 1;
							warnSubTagKey = 1;
							warnSubTagModulus = 1;
						}
						String warnSubTag = StringSlicer.substring(warnSubTagOffset,
								warnSubTagKey * 4 % warnSubTagModulus == 0 ? ""
								: StringDecoder.toString("", 112));
						int warnMessageStep;
						int warnMessageOffset;
						if (Integer.parseInt("") != 0) {
							warnMessageStep = 9;
							warnMessageOffset = 1;
						} else {
							warnMessageOffset = 47;
							warnMessageStep = 14;
						}
						int warnMessageKey;
						int warnMessageModulus;
						if (warnMessageStep != 0) {
							warnMessageKey = StringSlicer.substring();
							warnMessageModulus = warnMessageKey;
						} else {
							warnMessageKey = 1;
							warnMessageModulus = 1;
						}
						DcmLog.warning(warnTag, warnSubTag,
								StringSlicer.substring(warnMessageOffset,
								warnMessageKey * 3 % warnMessageModulus == 0 ? ""
								: StringDecoder.toString("", 39)));
						int errorKey = StringSlicer.substring();
						throwException(event,
								StringSlicer.substring(6,
								errorKey * 4 % errorKey != 0
								? StringSlicer.substring(29, "")
								: ""));
						command = null;
						break;
					}
			}
			// Only START and RESET set a command. For them the command string is logged with
			// computed tags and then sent, before the state change below.
			if (command != null) {
				int commandTagKey;
				int commandTagModulus;
				int commandTagOffset;
				if (Integer.parseInt("") != 0) {
					commandTagKey = 1;
					commandTagModulus = 1;
					commandTagOffset = 1;
				} else {
					commandTagKey = StringSlicer.substring();
					commandTagOffset = 2585;
					commandTagModulus = commandTagKey;
				}
				String commandTag = StringSlicer.substring(commandTagOffset,
						commandTagKey * 2 % commandTagModulus == 0 ? "" : StringSlicer.substring(66, ""));
				int commandSubTagOffset;
				if (Integer.parseInt("") != 0) {
					commandSubTagOffset = 1;
				} else {
					commandSubTagOffset = 4;
					counter = 3;
				}
				int commandSubTagKey;
				int commandSubTagModulus;
				int commandSubTagFactor;
				if (counter != 0) {
					commandSubTagKey = StringSlicer.substring();
					commandSubTagModulus = commandSubTagKey;
					commandSubTagFactor = 3;
				} else {
					commandSubTagModulus = 1;
					commandSubTagKey = 1;
					commandSubTagFactor = 1;
				}
				DcmLog.debug(commandTag,
						StringSlicer.substring(commandSubTagOffset,
						commandSubTagKey * commandSubTagFactor % commandSubTagModulus != 0 ? StringDecoder.toString("", 45)
						: ""), command);
				// A library exception thrown here propagates out of handleEvent and skips
				// setState, so a failed send does not advance the state.
				recognizer.command(command);
			}
			// Commits the transition chosen in the switch. It is reached only if nothing above
			// threw.
			manager.setState(nextState);
		} catch (ReadyState$ParseException e) {
		}
	}
}
