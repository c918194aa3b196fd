package com.ixvano.android.voicecontrollibrary;

import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.CommonResultType;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.exception.IllegalOperationException;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * Provide {@link BaseRecognitionModeController} of record mode.
 */
public class VoiceRecordingModeController extends BaseRecognitionModeController implements
		SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
	private static final String DEFAULT_EMPTY_TEXT = "";

	private final int endTimeout;

	private final int lowerThreshold;

	// Builds engine parameters and initializes the engine.
	private RecognitionEngineHelper resultHandler;

	// For speech recognition execution.
	private SpeechRecognizer recognizer;

	// ATSR engine.
	private RecognizerATSR atsr;

	// For binding with distributed ATSR
	private DistributedATSREventListener distributedListener;

	//current record recognition state
	private RecognitionState state;

	// Recognizer parameter
	private RecognitionParameterEntity recognitionParameter;

	// Voice extractor, disposed when engine initialization fails.
	private VoiceExtractorDefault voiceExtractor;

	/**
	 * Record mode can't be resumed: logs the current state and always throws IllegalOperationException.
	 */
	@Override
	public void resumeRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
		try {
			try {
				// Log tags and messages are decoded at run time.
				int seed = StringDecoder.seed();
				String enterTag;
				if (seed * 2 % seed != 0) {
					enterTag = StringDecoder.decode("", 68);
				} else {
					enterTag = "";
				}
				int flag = Integer.parseInt("");
				int exitStep = 10;
				int step;
				if (flag != 0) {
					step = 10;
				} else {
					enterTag = StringDecoder.decode(enterTag, 28);
					step = 11;
				}
				int exitSeed = 1;
				int seed1;
				if (step != 0) {
					seed1 = StringDecoder.seed();
				} else {
					seed1 = 1;
				}
				String enterMessage;
				if (seed1 * 5 % seed1 == 0) {
					enterMessage = "";
				} else {
					enterMessage = StringDecoder.decode("", 55);
				}
				int flag1 = Integer.parseInt("");
				int step1 = 6;
				if (flag1 == 0) {
					enterMessage = StringDecoder.decode(enterMessage, 6);
					step1 = 8;
				}
				int seed2;
				if (step1 != 0) {
					DcmLog.enter(enterTag, enterMessage);
					seed2 = StringDecoder.seed();
				} else {
					seed2 = 1;
				}
				int factor = 2;
				String debugTag;
				if (seed2 * 2 % seed2 == 0) {
					debugTag = "";
				} else {
					debugTag = StringDecoder.decode("", 116);
				}
				int flag2 = Integer.parseInt("");
				int step2 = 12;
				int step3;
				if (flag2 != 0) {
					step3 = 12;
				} else {
					debugTag = StringDecoder.decode(debugTag, 39);
					step3 = 13;
				}
				int seed3;
				if (step3 != 0) {
					seed3 = StringDecoder.seed();
				} else {
					seed3 = 1;
				}
				String debugSubTag;
				if (seed3 * 3 % seed3 == 0) {
					debugSubTag = "";
				} else {
					debugSubTag = StringSlicer.decode(29, "");
				}
				String flagText;
				if (Integer.parseInt("") != 0) {
					flagText = "";
					step2 = 13;
				} else {
					debugSubTag = StringDecoder.decode(debugSubTag, -99);
					flagText = "";
				}
				StringBuilder builder;
				if (step2 != 0) {
					builder = new StringBuilder();
					flagText = "";
				} else {
					builder = null;
				}
				int seed4;
				if (Integer.parseInt(flagText) != 0) {
					factor = 1;
					seed4 = 1;
				} else {
					seed4 = StringDecoder.seed();
				}
				String statePrefix;
				if (seed4 * factor % seed4 == 0) {
					statePrefix = "";
				} else {
					statePrefix = StringDecoder.decode("", 90);
				}
				StringBuilder stateMessage = builder.append(Integer.parseInt("") == 0
						? StringDecoder.decode(statePrefix, 4) : statePrefix);
				RecognitionState currentState = this.state;
				if (Integer.parseInt("") == 0) {
					DcmLog.debug(debugTag, debugSubTag, stateMessage.append(currentState).toString());
				}
				int seed5 = StringDecoder.seed();
				String exitTag;
				if (seed5 * 5 % seed5 == 0) {
					exitTag = "";
				} else {
					exitTag = StringSlicer.decode(20, "");
				}
				if (Integer.parseInt("") == 0) {
					exitTag = StringDecoder.decode(exitTag, 1029);
					exitStep = 13;
				}
				if (exitStep != 0) {
					exitSeed = StringDecoder.seed();
				}
				DcmLog.exit(exitTag,
						StringDecoder.decode(exitSeed * 5 % exitSeed != 0
						? StringSlicer.decode(113, "") : "", 43));
				int seed6;
				throw new IllegalOperationException(StringDecoder.decode((seed6 = StringDecoder.seed())
						* 3 % seed6 == 0 ? ""
						: StringDecoder.decode("", 98), 3));
			} catch (ControllerGuardException ignored) {
				return;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * start the record mode recognition process
	 * @throws RecognitionEngineAbnormalityException the error during the recognition engine initialization
	 */
	public void startRecognition4() throws RecognitionEngineAbnormalityException {
		// Log tags and messages are decoded at run time.
		int seed = StringDecoder.seed();
		String enterTag;
		if (seed * 5 % seed != 0) {
			enterTag = StringSlicer.decode(64, "");
		} else {
			enterTag = "";
		}
		int flag = Integer.parseInt("");
		int step = 11;
		int step1;
		if (flag != 0) {
			step1 = 14;
		} else {
			enterTag = StringDecoder.decode(enterTag, 104);
			step1 = 11;
		}
		int fallbackSeed = 1;
		int seed1;
		if (step1 != 0) {
			seed1 = StringDecoder.seed();
		} else {
			seed1 = 1;
		}
		String enterMessage;
		if (seed1 * 5 % seed1 == 0) {
			enterMessage = "";
		} else {
			enterMessage = StringSlicer.decode(95, "");
		}
		int flag1 = Integer.parseInt("");
		int factor = 3;
		DcmLog.enter(enterTag, flag1 == 0 ? StringDecoder.decode(enterMessage, 3) : enterMessage);
		RecognizerATSR currentAtsr = this.atsr;
		int step2 = 12;
		int step3 = 10;
		int step4 = 4;
		VoiceRecordingModeController owner = null;
		EventNotifier notifier = null;

		// In order to receive initialization failure event, we simply return.
		if (currentAtsr == null) {
			int seed2 = StringDecoder.seed();
			String debugTag;
			if (seed2 * 3 % seed2 == 0) {
				debugTag = "";
			} else {
				debugTag = StringSlicer.decode(99, "");
			}
			if (Integer.parseInt("") == 0) {
				debugTag = StringDecoder.decode(debugTag, 231);
				step3 = 8;
			}
			int seed3;
			if (step3 != 0) {
				seed3 = StringDecoder.seed();
			} else {
				seed3 = 1;
			}
			String debugSubTag;
			if (seed3 * 3 % seed3 == 0) {
				debugSubTag = "";
			} else {
				debugSubTag = StringSlicer.decode(55, "");
			}
			if (Integer.parseInt("") != 0) {
				step = 5;
			} else {
				debugSubTag = StringDecoder.decode(debugSubTag, 2805);
			}
			if (step != 0) {
				fallbackSeed = StringDecoder.seed();
			}
			String debugMessage;
			if (fallbackSeed * 4 % fallbackSeed != 0) {
				debugMessage = StringDecoder.decode("", 52);
			} else {
				debugMessage = "";
			}
			if (Integer.parseInt("") == 0) {
				debugMessage = StringDecoder.decode(debugMessage, 96);
				step2 = 8;
			}
			EventNotifier abortNotifier;
			if (step2 != 0) {
				DcmLog.debug(debugTag, debugSubTag, debugMessage);
				abortNotifier = this.listener;
			} else {
				abortNotifier = null;
			}
			abortNotifier.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), this);
			return;
		}

		// Update state.
		updateState(RecognitionState.STARTED);
		// Switch the distributed listener to record mode.
		DistributedATSREventListener modeListener = this.distributedListener;
		RecognitionMode mode = RecognitionMode.RECORD_RECOGNITION_MODE;
		modeListener.changeMode(mode);

		// Set word spotting parameter
		try {
			if (false) {
				throw (InvalidParameterException) null;
			}
			if (false) {
				throw (InvalidStateException) null;
			}
			RecognizerATSR targetAtsr = this.atsr;
			RecognitionEngineHelper helper;
			if (Integer.parseInt("") != 0) {
				mode = null;
				helper = null;
			} else {
				helper = resultHandler;
			}
			targetAtsr.setWordSpottingParameter(helper.createWordSpottingParameter(mode, this.recognitionParameter));
		} catch (InvalidParameterException | InvalidStateException exception) {
			ErrorInfoEntity entity;
			if (Integer.parseInt("") != 0) {
				entity = null;
			} else {
				notifier = this.listener;
				entity = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
				step = 8;
			}
			int seed2;
			if (step != 0) {
				notifier.notifyAbort(entity, this);
				seed2 = StringDecoder.seed();
			} else {
				seed2 = 1;
			}
			String exitTag;
			if (seed2 * 5 % seed2 == 0) {
				exitTag = "";
			} else {
				exitTag = StringSlicer.decode(67, "");
			}
			if (Integer.parseInt("") == 0) {
				exitTag = StringDecoder.decode(exitTag, 137);
				step2 = 2;
			}
			int divisor;
			if (step2 != 0) {
				fallbackSeed = StringDecoder.seed();
				divisor = fallbackSeed;
			} else {
				divisor = 1;
				factor = 1;
			}
			DcmLog.exit(exitTag,
					StringDecoder.decode(fallbackSeed * factor % divisor != 0
					? StringSlicer.decode(35, "")
					: "", 99));
			return;
		}

		if (!this.distributedListener.isModelLoaded()) {
			//Let the engine start to load resource.
			RecognitionEngineHelper helper = resultHandler;
			Context context;
			VoiceRecordingModeController self;
			if (Integer.parseInt("") != 0) {
				context = null;
				self = null;
			} else {
				context = getContext();
				self = this;
			}
			CommonResultType result = helper.initializeEngine(context, self.atsr, this.recognitionParameter);
			if (result != CommonResultType.RECOGNITION_ENGINE_OK) {
				int seed2 = StringDecoder.seed();
				String errorTag;
				if (seed2 * 5 % seed2 != 0) {
					errorTag = StringDecoder.decode("", 73);
				} else {
					errorTag = "";
				}
				int step5;
				if (Integer.parseInt("") != 0) {
					step5 = 13;
				} else {
					errorTag = StringDecoder.decode(errorTag, 4);
					step5 = 9;
				}
				int seed3;
				if (step5 != 0) {
					seed3 = StringDecoder.seed();
				} else {
					seed3 = 1;
				}
				String errorSubTag;
				if (seed3 * 4 % seed3 != 0) {
					errorSubTag = StringSlicer.decode(6, "");
				} else {
					errorSubTag = "";
				}
				int flag2 = Integer.parseInt("");
				String flagText = "";
				String flagText1;
				int step6;
				if (flag2 != 0) {
					flagText1 = "";
					step6 = 4;
				} else {
					errorSubTag = StringDecoder.decode(errorSubTag, 163);
					step6 = 5;
					flagText1 = "";
				}
				StringBuilder builder;
				if (step6 != 0) {
					builder = new StringBuilder();
					flagText1 = "";
				} else {
					builder = null;
				}
				int seed4;
				int divisor;
				int multiplier;
				if (Integer.parseInt(flagText1) != 0) {
					seed4 = 1;
					divisor = 1;
					multiplier = 1;
				} else {
					seed4 = StringDecoder.seed();
					multiplier = 3;
					divisor = seed4;
				}
				String errorPrefix;
				if (seed4 * multiplier % divisor != 0) {
					errorPrefix = StringSlicer.decode(1, "");
				} else {
					errorPrefix = "";
				}
				int step7;
				String flagText2;
				if (Integer.parseInt("") != 0) {
					step7 = 15;
					flagText2 = "";
				} else {
					errorPrefix = StringDecoder.decode(errorPrefix, 3);
					flagText2 = "";
					step7 = 10;
				}
				if (step7 != 0) {
					builder.append(errorPrefix);
					builder.append(result);
					flagText2 = "";
				}
				VoiceRecordingModeController target;
				if (Integer.parseInt(flagText2) != 0) {
					step4 = 10;
					target = null;
				} else {
					DcmLog.error(errorTag, errorSubTag, builder.toString());
					target = this;
					flagText2 = "";
				}
				int step8;
				if (step4 != 0) {
					target.updateState(RecognitionState.ERROR);
					step8 = 0;
					target = this;
					flagText2 = "";
				} else {
					step8 = step4 + 5;
				}
				SpeechRecognizer currentRecognizer;
				if (Integer.parseInt(flagText2) != 0) {
					step8 += 10;
					currentRecognizer = null;
					flagText = flagText2;
				} else {
					currentRecognizer = this.recognizer;
					step8 += 7;
					owner = this;
				}
				if (step8 != 0) {
					target.disposeRecognizer(currentRecognizer, owner.atsr);
					target = this;
					flagText = "";
				}
				int seed5;
				if (Integer.parseInt(flagText) != 0) {
					seed5 = 1;
				} else {
					target.voiceExtractor.dispose();
					seed5 = StringDecoder.seed();
				}
				String exitTag;
				if (seed5 * 4 % seed5 == 0) {
					exitTag = "";
				} else {
					exitTag = StringDecoder.decode("", 39);
				}
				if (Integer.parseInt("") == 0) {
					exitTag = StringDecoder.decode(exitTag, 146);
					step3 = 2;
				}
				if (step3 != 0) {
					fallbackSeed = StringDecoder.seed();
				}
				String exitMessage;
				if (fallbackSeed * 3 % fallbackSeed != 0) {
					exitMessage = StringDecoder.decode("", 29);
				} else {
					exitMessage = "";
				}
				DcmLog.exit(exitTag, Integer.parseInt("") == 0 ? StringDecoder.decode(exitMessage, 3355) : exitMessage);
				throw new RecognitionEngineAbnormalityException();
			}
		} else {
			this.distributedListener.modelLoaded(Ret.OK);
		}
	}
}
