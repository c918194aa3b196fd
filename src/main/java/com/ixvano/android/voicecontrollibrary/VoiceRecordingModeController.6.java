package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerATSR;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * 音声認識のうち録音モードを制御するクラス。
 */
public class VoiceRecordingModeController extends BaseRecognitionModeController
		implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

	/**SpeechRecognizer*/
	private SpeechRecognizer recognizer;

	private boolean cancelled;

	private RecognitionParameterEntity recognitionParameter;

	private boolean stopRequested;

	/**開始時に別スレッドで実行する処理**/
	private Runnable pendingTask;

	public static void handleEvent(VoiceRecordingModeController controller, RecordingEvent event) {
		try {
			controller.handleEvent(event);
		} catch (VoiceRecordingModeController.NullPointerException e) {
		}
	}

	/**
	 * 音声認識を開始する。
	 *
	 * 各フラグを初期化し、{@link #pendingTask}を別スレッドで実行する。
	 */
	@Override
	public void startRecognition(BaseRecognitionModeController.WeakErrorListener listener) {
		try {
			// ログ出力用の文字列は実行時に復号される
			int flag = Integer.parseInt("");
			int exitSeed = 1;
			int tagSeed;
			int tagDivisor;
			int tagOffset;
			if (flag != 0) {
				tagSeed = 1;
				tagDivisor = 1;
				tagOffset = 1;
			} else {
				tagSeed = StringSlicer.substring();
				tagOffset = 1121;
				tagDivisor = tagSeed;
			}
			String tag = StringSlicer.substring(tagOffset,
					tagSeed * 4 % tagDivisor == 0 ? ""
					: StringSlicer.substring(77, ""));
			int methodFlag = Integer.parseInt("");
			int step = 11;
			int methodOffset;
			int methodGate;
			if (methodFlag != 0) {
				methodOffset = 1;
				methodGate = 11;
			} else {
				methodGate = 6;
				methodOffset = 4;
			}
			int methodSeed;
			if (methodGate != 0) {
				methodSeed = StringSlicer.substring();
			} else {
				methodSeed = 1;
			}
			int stage = 3;
			String method = StringSlicer.substring(methodOffset,
					methodSeed * 3 % methodSeed == 0 ? ""
					: StringDecoder.toString("", 16));
			int controllerFlag = Integer.parseInt("");
			String next = "";
			Thread thread = null;
			String pending;
			VoiceRecordingModeController controller;
			if (controllerFlag != 0) {
				pending = "";
				controller = null;
				step = 14;
			} else {
				DcmLog.enter(tag, method);
				controller = this;
				pending = "";
			}
			int exitBase = 0;
			if (step != 0) {
				controller.stopRequested = false;
				controller = this;
				pending = "";
			}
			if (Integer.parseInt(pending) != 0) {
				next = pending;
				stage = 4;
			} else {
				controller.recognizing = false;
				controller = this;
			}
			if (stage != 0) {
				controller.cancelled = false;
				thread = new Thread(pendingTask);
				next = "";
			} else {
				exitBase = stage + 6;
			}
			int threadFlag = Integer.parseInt(next);
			int exitGate = 7;
			int exitTagGate;
			int dividend;
			int divisor;
			if (threadFlag != 0) {
				exitTagGate = exitBase + 7;
				dividend = 256;
				divisor = 256;
			} else {
				thread.start();
				exitTagGate = exitBase + 14;
				dividend = 1025;
				divisor = 160;
			}
			int exitTagOffset;
			int exitTagSeed;
			if (exitTagGate != 0) {
				exitTagOffset = dividend / divisor;
				exitTagSeed = StringSlicer.substring();
			} else {
				exitTagOffset = 1;
				exitTagSeed = 1;
			}
			String exitTag = StringSlicer.substring(exitTagOffset,
					exitTagSeed * 4 % exitTagSeed == 0 ? ""
					: StringDecoder.toString("", 46));
			int exitMethodOffset;
			if (Integer.parseInt("") != 0) {
				exitMethodOffset = 1;
			} else {
				exitMethodOffset = 76;
				exitGate = 8;
			}
			int exitFactor;
			int exitDivisor;
			if (exitGate != 0) {
				exitSeed = StringSlicer.substring();
				exitFactor = 5;
				exitDivisor = exitSeed;
			} else {
				exitFactor = 1;
				exitDivisor = 1;
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodOffset,
					exitSeed * exitFactor % exitDivisor == 0 ? "" : StringSlicer.substring(13, "")));
		} catch (VoiceRecordingModeController.NullPointerException e) {
		}
	}

	public static void disposeRecognizer(VoiceRecordingModeController controller, SpeechRecognizer recognizer,
			RecognizerATSR recognizerATSR) {
		try {
			controller.disposeRecognizer(recognizer, recognizerATSR);
		} catch (VoiceRecordingModeController.NullPointerException e) {
		}
	}

	public static boolean setStopRequested(VoiceRecordingModeController controller, boolean stopRequested) {
		try {
			controller.stopRequested = stopRequested;
			return stopRequested;
		} catch (VoiceRecordingModeController.NullPointerException e) {
			return false;
		}
	}

	/**
	 * 音声認識終了処理するメソッド。<BR>
	 * READY状態であればrecognizerATSRを取り除いて破棄し、最後にrecognizerを破棄する。
	 */
	private void disposeRecognizer(SpeechRecognizer recognizer, RecognizerATSR recognizerATSR) {
		int gate = 13;
		int factor = 2;
		int seed = 1;
		if (recognizer == null) {
			int tagSeed;
			int tagDivisor;
			int tagOffset;
			if (Integer.parseInt("") != 0) {
				tagSeed = 1;
				tagDivisor = 1;
				tagOffset = 1;
			} else {
				tagSeed = StringSlicer.substring();
				tagOffset = 3;
				tagDivisor = tagSeed;
			}
			String tag = StringSlicer.substring(tagOffset,
					tagSeed * 3 % tagDivisor != 0
					? StringSlicer.substring(2, "")
					: "");
			int methodOffset;
			if (Integer.parseInt("") != 0) {
				methodOffset = 1;
				gate = 10;
			} else {
				methodOffset = 5;
			}
			int methodSeed;
			if (gate != 0) {
				methodSeed = StringSlicer.substring();
			} else {
				methodSeed = 1;
			}
			String method = StringSlicer.substring(methodOffset,
					methodSeed * 5 % methodSeed == 0 ? ""
					: StringSlicer.substring(125, ""));
			int messageOffset;
			int messageGate;
			if (Integer.parseInt("") != 0) {
				messageOffset = 1;
				messageGate = 8;
			} else {
				messageOffset = 20;
				messageGate = 4;
			}
			int messageDivisor;
			if (messageGate != 0) {
				seed = StringSlicer.substring();
				messageDivisor = seed;
			} else {
				messageDivisor = 1;
				factor = 1;
			}
			DcmLog.unitTest(tag, method,
					StringSlicer.substring(messageOffset,
					seed * factor % messageDivisor == 0 ? "" : StringDecoder.toString("", 107)));
			return;
		}
		if (recognizerATSR != null) {
			int tagSeed;
			int tagDivisor;
			int tagOffset;
			if (Integer.parseInt("") != 0) {
				tagSeed = 1;
				tagDivisor = 1;
				tagOffset = 1;
			} else {
				tagSeed = StringSlicer.substring();
				tagOffset = 315;
				tagDivisor = tagSeed;
			}
			String tag = StringSlicer.substring(tagOffset,
					tagSeed * 5 % tagDivisor != 0 ? StringSlicer.substring(89, "")
					: "");
			int methodOffset;
			int methodGate;
			if (Integer.parseInt("") != 0) {
				methodOffset = 1;
				methodGate = 14;
			} else {
				methodOffset = 64;
				methodGate = 5;
			}
			int methodSeed;
			if (methodGate != 0) {
				methodSeed = StringSlicer.substring();
			} else {
				methodSeed = 1;
			}
			String method = StringSlicer.substring(methodOffset,
					methodSeed * 2 % methodSeed == 0 ? ""
					: StringSlicer.substring(39, ""));
			int messageFlag = Integer.parseInt("");
			int builderGate = 12;
			int messageOffset;
			int messageGate;
			if (messageFlag != 0) {
				messageOffset = 1;
				messageGate = 14;
			} else {
				messageOffset = 18;
				messageGate = 12;
			}
			int messageSeed;
			if (messageGate != 0) {
				messageSeed = StringSlicer.substring();
			} else {
				messageSeed = 1;
			}
			DcmLog.unitTest(tag, method,
					StringSlicer.substring(messageOffset,
					messageSeed * 5 % messageSeed != 0 ? StringSlicer.substring(12, "") : ""));
			int errorGate = 11;
			try {
				int errorBase = 0;
				try {
					SpeechRecognizer.State state = recognizer.getState();
					int stateFlag = Integer.parseInt("");
					StringBuilder builder = null;
					int stateTagBase;
					int stateTagShift;
					if (stateFlag != 0) {
						stateTagBase = 0;
						stateTagShift = 0;
						state = null;
						gate = 10;
					} else {
						stateTagBase = 114;
						stateTagShift = 56;
					}
					int stateTagSeed;
					int stateTagDivisor;
					int stateTagOffset;
					if (gate != 0) {
						stateTagSeed = StringSlicer.substring();
						stateTagDivisor = stateTagSeed;
						stateTagOffset = stateTagShift + stateTagBase;
					} else {
						stateTagSeed = 1;
						stateTagOffset = 1;
						stateTagDivisor = 1;
					}
					String stateTag = StringSlicer.substring(stateTagOffset,
							stateTagSeed * 3 % stateTagDivisor != 0
							? StringDecoder.toString("", 60)
							: "");
					int stateMethodOffset;
					int stateMethodGate;
					if (Integer.parseInt("") != 0) {
						stateMethodOffset = 1;
						stateMethodGate = 8;
					} else {
						stateMethodOffset = -7;
						stateMethodGate = 9;
					}
					int stateMethodSeed;
					if (stateMethodGate != 0) {
						stateMethodSeed = StringSlicer.substring();
					} else {
						stateMethodSeed = 1;
					}
					String stateMethod = StringSlicer.substring(stateMethodOffset,
							stateMethodSeed * 4 % stateMethodSeed == 0 ? ""
							: StringDecoder.toString("", 93));
					String builderKey;
					if (Integer.parseInt("") != 0) {
						builderKey = "";
						builderGate = 14;
					} else {
						builder = new StringBuilder();
						builderKey = "";
					}
					int prefixSeed;
					int prefixDivisor;
					int prefixFactor;
					if (Integer.parseInt(builderGate != 0 ? "" : builderKey) != 0) {
						prefixSeed = 1;
						prefixDivisor = 1;
						prefixFactor = 1;
					} else {
						prefixSeed = StringSlicer.substring();
						prefixDivisor = prefixSeed;
						prefixFactor = 3;
					}
					DcmLog.debug(stateTag, stateMethod,
							builder.append(StringSlicer.substring(3,
							prefixSeed * prefixFactor % prefixDivisor == 0 ? ""
							: StringDecoder.toString("", 28)))
							.append(state).toString());
					if (state == SpeechRecognizer.State.READY) {
						int removeTagSeed;
						int removeTagDivisor;
						int removeTagOffset;
						if (Integer.parseInt("") != 0) {
							removeTagSeed = 1;
							removeTagDivisor = 1;
							removeTagOffset = 1;
						} else {
							removeTagSeed = StringSlicer.substring();
							removeTagOffset = 21;
							removeTagDivisor = removeTagSeed;
						}
						String removeTag = StringSlicer.substring(removeTagOffset,
								removeTagSeed * 2 % removeTagDivisor == 0 ? ""
								: StringSlicer.substring(28, ""));
						int removeMethodOffset;
						int removeMethodGate;
						if (Integer.parseInt("") != 0) {
							removeMethodOffset = 1;
							removeMethodGate = 11;
						} else {
							removeMethodOffset = 145;
							removeMethodGate = 15;
						}
						int removeMethodSeed;
						if (removeMethodGate != 0) {
							removeMethodSeed = StringSlicer.substring();
						} else {
							removeMethodSeed = 1;
						}
						String removeMethod = StringSlicer.substring(removeMethodOffset,
								removeMethodSeed * 4 % removeMethodSeed == 0 ? ""
								: StringDecoder.toString("", 99));
						int removeMessageOffset = Integer.parseInt("") != 0 ? 1 : 399;
						int removeMessageSeed = StringSlicer.substring();
						DcmLog.unitTest(removeTag, removeMethod,
								StringSlicer.substring(removeMessageOffset,
								removeMessageSeed * 5 % removeMessageSeed == 0 ? ""
								: StringDecoder.toString("", 99)));
						recognizer.removeRecognizer(recognizerATSR);
					}
				} catch (InvalidParameterException | InvalidStateException e) {
					int errorTagSeed;
					int errorTagOffset;
					if (Integer.parseInt("") != 0) {
						errorTagSeed = 1;
						errorTagOffset = 1;
					} else {
						errorTagSeed = StringSlicer.substring();
						errorTagOffset = 5;
					}
					String errorTag = StringSlicer.substring(errorTagOffset,
							errorTagSeed * 4 % errorTagSeed != 0 ? StringDecoder.toString("", 87)
							: "");
					int errorMethodOffset;
					if (Integer.parseInt("") != 0) {
						errorGate = 7;
						errorMethodOffset = 1;
					} else {
						errorMethodOffset = -45;
					}
					int errorMethodSeed;
					if (errorGate != 0) {
						errorMethodSeed = StringSlicer.substring();
					} else {
						errorMethodSeed = 1;
					}
					String errorMethod = StringSlicer.substring(errorMethodOffset,
							errorMethodSeed * 2 % errorMethodSeed == 0 ? ""
							: StringSlicer.substring(56, ""));
					int errorMessageBase;
					int errorMessageShift;
					if (Integer.parseInt("") != 0) {
						errorMessageBase = 0;
						errorMessageShift = 0;
					} else {
						errorMessageBase = 109;
						errorMessageShift = 32;
					}
					int errorMessageOffset = errorMessageShift + errorMessageBase;
					int errorMessageSeed = StringSlicer.substring();
					String errorMessage = StringSlicer.substring(errorMessageOffset,
							errorMessageSeed * 2 % errorMessageSeed != 0
							? StringSlicer.substring(100,
							"") : "");
					int logTagShift;
					int logTagGate;
					if (Integer.parseInt("") != 0) {
						logTagShift = 0;
						logTagGate = 8;
					} else {
						DcmLog.unitTest(errorTag, errorMethod, errorMessage);
						errorBase = -61;
						logTagShift = -19;
						logTagGate = 10;
					}
					int logTagOffset;
					int logTagSeed;
					int logTagDivisor;
					if (logTagGate != 0) {
						logTagOffset = errorBase - logTagShift;
						logTagSeed = StringSlicer.substring();
						logTagDivisor = logTagSeed;
					} else {
						logTagSeed = 1;
						logTagDivisor = 1;
						logTagOffset = 1;
					}
					String logTag = StringSlicer.substring(logTagOffset,
							logTagSeed * 4 % logTagDivisor != 0
							? StringSlicer.substring(14,
							"")
							: "");
					int logMethodOffset;
					int logMethodGate;
					if (Integer.parseInt("") != 0) {
						logMethodOffset = 1;
						logMethodGate = 5;
					} else {
						logMethodOffset = 16;
						logMethodGate = 3;
					}
					int logMethodSeed;
					if (logMethodGate != 0) {
						logMethodSeed = StringSlicer.substring();
					} else {
						logMethodSeed = 1;
					}
					String logMethod = StringSlicer.substring(logMethodOffset,
							logMethodSeed * 3 % logMethodSeed == 0 ? ""
							: StringSlicer.substring(9, ""));
					int logMessageOffset = Integer.parseInt("") == 0 ? -62 : seed;
					int logMessageSeed = StringSlicer.substring();
					DcmLog.error(logTag, logMethod,
							StringSlicer.substring(logMessageOffset,
							logMessageSeed * 2 % logMessageSeed != 0
							? StringSlicer.substring(29, "")
							: ""), e);
				}
			} finally {
				recognizerATSR.dispose();
			}
		}
		recognizer.dispose();
	}

	/**
	 * 音声認識状態取得メソッド。
	 *
	 * @return 音声認識用SDKライブラリのSpeechRecognizerクラスの保持する認識状態。recognizerが無い場合はnull。
	 */
	@Override
	public SpeechRecognizer.State getState() {
		SpeechRecognizer.State state = null;
		try {
			SpeechRecognizer recognizer = this.recognizer;
			if (recognizer == null) {
				return null;
			}
			state = recognizer.getState();
		} catch (VoiceRecordingModeController.NullPointerException e) {
		}
		return state;
	}

}
