package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionControllerDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyzeDecoder;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class LocalRecognitionModeController2 extends BaseRecognitionModeController
		implements SpeechRecognizerEventListener,
		VoiceExtractorDefaultEventListener {

	public SpeechRecognizer recognizer = null;
	public RecognitionParameterEntity recognitionParameter;
	public Recognizer activeRecognizer;
	public AudioRecorder audioRecorder;

	public void tryForwardText2(final String text) {
		int tagSeed = ServerRecognitionControllerDecoder.seed();
		String tag;
		if (tagSeed * 5 % tagSeed != 0) {
			tag = MicGainAnalyzeDecoder.substring(109, "");
		} else {
			tag = "";
		}
		if (Integer.parseInt("") == 0) {
			tag = ServerRecognitionControllerDecoder.toString(tag, 23);
		}
		int messageSeed = ServerRecognitionControllerDecoder.seed();
		int messageCheck = messageSeed * 3 % messageSeed;
		String detail = "";
		String message;
		if (messageCheck != 0) {
			message = MicGainAnalyzeDecoder.substring(92, "");
		} else {
			message = "";
		}
		DcmLog.debug(tag, Integer.parseInt("") == 0
				? ServerRecognitionControllerDecoder.toString(message, 101) : message, text);
		Recognizer active = this.activeRecognizer;
		String exitText = "";
		String label = "";
		int seedValue = 1;
		int step = 5;
		if (active == null) {
			int firstSeed = ServerRecognitionControllerDecoder.seed();
			if (firstSeed * 4 % firstSeed != 0) {
				label = MicGainAnalyzeDecoder.substring(30, "");
			}
			int firstStage;
			if (Integer.parseInt("") != 0) {
				firstStage = 6;
			} else {
				label = ServerRecognitionControllerDecoder.toString(label, 4);
				firstStage = 2;
			}
			int secondSeed;
			if (firstStage != 0) {
				secondSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				secondSeed = 1;
			}
			String unitTestDetail;
			if (secondSeed * 3 % secondSeed == 0) {
				unitTestDetail = "";
			} else {
				unitTestDetail = MicGainAnalyzeDecoder.substring(83, "");
			}
			int secondStage;
			if (Integer.parseInt("") != 0) {
				secondStage = 14;
			} else {
				unitTestDetail = ServerRecognitionControllerDecoder.toString(unitTestDetail, 141);
				secondStage = 9;
			}
			int thirdSeed;
			if (secondStage != 0) {
				thirdSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				thirdSeed = 1;
			}
			String unitTestValue;
			if (thirdSeed * 5 % thirdSeed == 0) {
				unitTestValue = "";
			} else {
				unitTestValue = ServerRecognitionControllerDecoder.toString("", 103);
			}
			int thirdStage;
			if (Integer.parseInt("") != 0) {
				thirdStage = 10;
			} else {
				unitTestValue = ServerRecognitionControllerDecoder.toString(unitTestValue, 171);
				thirdStage = 15;
			}
			int fourthSeed;
			if (thirdStage != 0) {
				DcmLog.unitTest(label, unitTestDetail, unitTestValue);
				fourthSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				fourthSeed = 1;
			}
			String debugTag;
			if (fourthSeed * 2 % fourthSeed == 0) {
				debugTag = "";
			} else {
				debugTag = MicGainAnalyzeDecoder.substring(113, "");
			}
			int fourthStage;
			if (Integer.parseInt("") != 0) {
				fourthStage = 7;
			} else {
				debugTag = ServerRecognitionControllerDecoder.toString(debugTag, 2331);
				fourthStage = 10;
			}
			int fifthSeed;
			if (fourthStage != 0) {
				fifthSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				fifthSeed = 1;
			}
			if (fifthSeed * 3 % fifthSeed != 0) {
				exitText = ServerRecognitionControllerDecoder.toString("", 81);
			}
			int fifthStage;
			if (Integer.parseInt("") != 0) {
				fifthStage = 9;
			} else {
				exitText = ServerRecognitionControllerDecoder.toString(exitText, 5);
				fifthStage = 15;
			}
			if (fifthStage != 0) {
				seedValue = ServerRecognitionControllerDecoder.seed();
			}
			DcmLog.debug(debugTag, exitText,
					ServerRecognitionControllerDecoder.toString(seedValue * 2 % seedValue == 0 ? ""
							: MicGainAnalyzeDecoder.substring(31, ""), 5));
			return;
		}
		boolean isHttp2 = active instanceof RecognizerHTTP2;
		String zeroText = "";
		int stage = 12;
		BaseRecognitionModeController controller = null;
		if (isHttp2) {
			if (Integer.parseInt("") == 0) {
				((RecognizerHTTP2) active).forwardText(text);
			}
			if (audioRecorder instanceof AudioRecorderEchoCanceller) {
				int firstSeed = ServerRecognitionControllerDecoder.seed();
				String unitTestCode;
				if (firstSeed * 3 % firstSeed != 0) {
					unitTestCode = ServerRecognitionControllerDecoder.toString("", 46);
				} else {
					unitTestCode = "";
				}
				int firstStage;
				if (Integer.parseInt("") != 0) {
					firstStage = 4;
				} else {
					unitTestCode = ServerRecognitionControllerDecoder.toString(unitTestCode, 50);
					firstStage = 15;
				}
				int secondSeed;
				if (firstStage != 0) {
					secondSeed = ServerRecognitionControllerDecoder.seed();
				} else {
					secondSeed = 1;
				}
				if (secondSeed * 4 % secondSeed != 0) {
					detail = MicGainAnalyzeDecoder.substring(25, "");
				}
				int secondStage;
				if (Integer.parseInt("") != 0) {
					secondStage = 13;
				} else {
					detail = ServerRecognitionControllerDecoder.toString(detail, -59);
					secondStage = 6;
				}
				int thirdSeed;
				if (secondStage != 0) {
					thirdSeed = ServerRecognitionControllerDecoder.seed();
				} else {
					thirdSeed = 1;
				}
				DcmLog.unitTest(unitTestCode, detail,
						ServerRecognitionControllerDecoder.toString(thirdSeed * 5 % thirdSeed != 0
								? ServerRecognitionControllerDecoder.toString("", 67)
								: "", 165));
				// Reapply the echo canceller parameters with the current privacy setting
				try {
					AudioRecorder recorder = audioRecorder;
					(Integer.parseInt("") != 0 ? null : (AudioRecorderEchoCanceller) recorder)
							.setParameter(1.0f, 0, recognitionParameter.isPrivacySensitive());
				} catch (final InvalidParameterException
						| InvalidStateException e) {
					int fourthSeed = ServerRecognitionControllerDecoder.seed();
					if (fourthSeed * 2 % fourthSeed != 0) {
						label = MicGainAnalyzeDecoder.substring(72, "");
					}
					int thirdStage;
					if (Integer.parseInt("") != 0) {
						thirdStage = 9;
					} else {
						label = ServerRecognitionControllerDecoder.toString(label, 4);
						thirdStage = 5;
					}
					int fifthSeed;
					if (thirdStage != 0) {
						fifthSeed = ServerRecognitionControllerDecoder.seed();
					} else {
						fifthSeed = 1;
					}
					String errorDetail;
					if (fifthSeed * 3 % fifthSeed == 0) {
						errorDetail = "";
					} else {
						errorDetail = MicGainAnalyzeDecoder.substring(126,
								"");
					}
					int fourthStage;
					if (Integer.parseInt("") != 0) {
						fourthStage = 6;
					} else {
						errorDetail = ServerRecognitionControllerDecoder.toString(errorDetail, 1269);
						fourthStage = 10;
					}
					int sixthSeed;
					if (fourthStage != 0) {
						sixthSeed = ServerRecognitionControllerDecoder.seed();
					} else {
						sixthSeed = 1;
					}
					String errorValue;
					if (sixthSeed * 5 % sixthSeed == 0) {
						errorValue = "";
					} else {
						errorValue = ServerRecognitionControllerDecoder.toString("", 37);
					}
					int fifthStage;
					if (Integer.parseInt("") != 0) {
						zeroText = "";
						fifthStage = 9;
					} else {
						errorValue = ServerRecognitionControllerDecoder.toString(errorValue, 3);
						fifthStage = 12;
					}
					ErrorInfoEntity entity;
					if (fifthStage != 0) {
						DcmLog.unitTest(label, errorDetail, errorValue);
						entity = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
						controller = this;
						zeroText = "";
					} else {
						entity = null;
					}
					int seventhSeed;
					if (Integer.parseInt(zeroText) != 0) {
						seventhSeed = 1;
					} else {
						controller.notifyAbort3(entity, this);
						seventhSeed = ServerRecognitionControllerDecoder.seed();
					}
					String exitTag;
					if (seventhSeed * 5 % seventhSeed == 0) {
						exitTag = "";
					} else {
						exitTag = ServerRecognitionControllerDecoder.toString("", 17);
					}
					int sixthStage;
					if (Integer.parseInt("") != 0) {
						sixthStage = 15;
					} else {
						exitTag = ServerRecognitionControllerDecoder.toString(exitTag, 765);
						sixthStage = 7;
					}
					if (sixthStage != 0) {
						seedValue = ServerRecognitionControllerDecoder.seed();
					}
					DcmLog.exit(exitTag,
							ServerRecognitionControllerDecoder.toString(seedValue * 2 % seedValue != 0
									? ServerRecognitionControllerDecoder.toString("", 71) : exitText, 5));
				}
			}
		} else if (active instanceof RecognizerSebastien
				&& audioRecorder instanceof AudioRecorderEchoCanceller) {
			int firstSeed = ServerRecognitionControllerDecoder.seed();
			String unitTestCode;
			if (firstSeed * 4 % firstSeed != 0) {
				unitTestCode = MicGainAnalyzeDecoder.substring(49, "");
			} else {
				unitTestCode = "";
			}
			if (Integer.parseInt("") == 0) {
				unitTestCode = ServerRecognitionControllerDecoder.toString(unitTestCode, 525);
			}
			int secondSeed = ServerRecognitionControllerDecoder.seed();
			String unitTestDetail;
			if (secondSeed * 3 % secondSeed != 0) {
				unitTestDetail = MicGainAnalyzeDecoder.substring(63, "");
			} else {
				unitTestDetail = "";
			}
			if (Integer.parseInt("") == 0) {
				unitTestDetail = ServerRecognitionControllerDecoder.toString(unitTestDetail, 81);
				step = 4;
			}
			int thirdSeed;
			if (step != 0) {
				thirdSeed = ServerRecognitionControllerDecoder.seed();
			} else {
				thirdSeed = 1;
			}
			DcmLog.unitTest(unitTestCode, unitTestDetail,
					ServerRecognitionControllerDecoder.toString(thirdSeed * 2 % thirdSeed == 0 ? ""
							: ServerRecognitionControllerDecoder.toString("", 49), 61));
			// Reapply the echo canceller parameters with the current privacy setting
			try {
				AudioRecorder recorder = audioRecorder;
				(Integer.parseInt("") != 0 ? null : (AudioRecorderEchoCanceller) recorder)
						.setParameter(1.0f, 0, recognitionParameter.isPrivacySensitive());
			} catch (final InvalidParameterException
					| InvalidStateException e) {
				int fourthSeed = ServerRecognitionControllerDecoder.seed();
				String errorCode;
				if (fourthSeed * 3 % fourthSeed == 0) {
					errorCode = "";
				} else {
					errorCode = MicGainAnalyzeDecoder.substring(96, "");
				}
				if (Integer.parseInt("") == 0) {
					errorCode = ServerRecognitionControllerDecoder.toString(errorCode, 43);
				}
				int fifthSeed = ServerRecognitionControllerDecoder.seed();
				String errorDetail;
				if (fifthSeed * 5 % fifthSeed != 0) {
					errorDetail = ServerRecognitionControllerDecoder.toString("", 22);
				} else {
					errorDetail = "";
				}
				int firstStage;
				if (Integer.parseInt("") != 0) {
					firstStage = 6;
				} else {
					errorDetail = ServerRecognitionControllerDecoder.toString(errorDetail, 3);
					firstStage = 7;
				}
				int sixthSeed;
				if (firstStage != 0) {
					sixthSeed = ServerRecognitionControllerDecoder.seed();
				} else {
					sixthSeed = 1;
				}
				String errorValue;
				if (sixthSeed * 3 % sixthSeed == 0) {
					errorValue = "";
				} else {
					errorValue = ServerRecognitionControllerDecoder.toString("", 107);
				}
				int secondStage;
				if (Integer.parseInt("") != 0) {
					zeroText = "";
					secondStage = 6;
				} else {
					errorValue = ServerRecognitionControllerDecoder.toString(errorValue, 1323);
					secondStage = 14;
				}
				ErrorInfoEntity entity;
				if (secondStage != 0) {
					DcmLog.unitTest(errorCode, errorDetail, errorValue);
					entity = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
					controller = this;
					zeroText = "";
				} else {
					entity = null;
				}
				int seventhSeed;
				if (Integer.parseInt(zeroText) != 0) {
					seventhSeed = 1;
				} else {
					controller.notifyAbort3(entity, this);
					seventhSeed = ServerRecognitionControllerDecoder.seed();
				}
				if (seventhSeed * 4 % seventhSeed != 0) {
					label = MicGainAnalyzeDecoder.substring(108, "");
				}
				if (Integer.parseInt("") == 0) {
					label = ServerRecognitionControllerDecoder.toString(label, 4);
					stage = 11;
				}
				if (stage != 0) {
					seedValue = ServerRecognitionControllerDecoder.seed();
				}
				DcmLog.exit(label,
						ServerRecognitionControllerDecoder.toString(seedValue * 2 % seedValue == 0 ? ""
								: ServerRecognitionControllerDecoder.toString("", 92), 221));
			}
		}
	}

	@Override
	public SpeechRecognizer.State getState2() {
		SpeechRecognizer.State state = null;
		try {
			SpeechRecognizer current = recognizer;
			if (current == null) {
				return null;
			}
			state = current.getState();
		} catch (VoiceRecognitionModeController$ParseException e) {
		}
		return state;
	}

}
