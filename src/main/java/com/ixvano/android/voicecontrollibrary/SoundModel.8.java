package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class SoundModel implements EventNotifier {
	private RecognitionState state = RecognitionState.INITIAL;
	private String modelName;
	private Thread thread = null;

	// Runs the given task on a new worker thread.
	private void startAsync(Runnable fn) {
		try {
			int skip = Integer.parseInt("");
			int exitBase = 1;
			int enterBase;
			int enterDivisor;
			int enterKey;
			if (skip != 0) {
				enterBase = 1;
				enterDivisor = 1;
				enterKey = 1;
			} else {
				enterBase = StringSlicer.substring();
				enterDivisor = enterBase;
				enterKey = 3;
			}
			int exitKey = 4;
			String tag = StringSlicer.substring(enterKey,
					enterBase * 4 % enterDivisor != 0 ? StringDecoder.toString("", 71) : "");
			int step;
			int methodKey;
			if (Integer.parseInt("") != 0) {
				step = 10;
				methodKey = 1;
			} else {
				methodKey = 81;
				step = 2;
			}
			int methodBase;
			if (step != 0) {
				methodBase = StringSlicer.substring();
			} else {
				methodBase = 1;
			}
			DcmLog.enter(tag,
					StringSlicer.substring(methodKey,
					methodBase * 3 % methodBase != 0 ? StringSlicer.substring(22, "")
					: ""));
			if (fn != null) {
				new Thread(fn).start();
			}
			int exitTagBase;
			int exitTagDivisor;
			if (Integer.parseInt("") != 0) {
				exitTagBase = 1;
				exitTagDivisor = 1;
				exitKey = 1;
			} else {
				exitTagBase = StringSlicer.substring();
				exitTagDivisor = exitTagBase;
			}
			String exitTag = StringSlicer.substring(exitKey,
					exitTagBase * 5 % exitTagDivisor == 0 ? ""
					: StringSlicer.substring(6, ""));
			int exitStep;
			int exitMethodKey;
			if (Integer.parseInt("") != 0) {
				exitStep = 8;
				exitMethodKey = 1;
			} else {
				exitMethodKey = 741;
				exitStep = 13;
			}
			if (exitStep != 0) {
				exitBase = StringSlicer.substring();
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodKey,
					exitBase * 2 % exitBase == 0 ? "" : StringSlicer.substring(15, "")));
		} catch (SoundModel$ParseException ignored) {}
	}

	// Hands the event to the listener on a worker thread.
	private void dispatchEvent(final EventType type, final Object o) {
		try {
			int skip = Integer.parseInt("");
			int methodStep = 6;
			int exitBase = 1;
			int tagBase;
			int tagDivisor;
			int tagKey;
			if (skip != 0) {
				tagBase = 1;
				tagDivisor = 1;
				tagKey = 1;
			} else {
				tagBase = StringSlicer.substring();
				tagDivisor = tagBase;
				tagKey = 6;
			}
			String tag = StringSlicer.substring(tagKey,
					tagBase * 4 % tagDivisor == 0 ? ""
					: StringDecoder.toString("",
					5));
			int methodKey;
			if (Integer.parseInt("") != 0) {
				methodKey = 1;
			} else {
				methodKey = 855;
				methodStep = 10;
			}
			int methodBase;
			if (methodStep != 0) {
				methodBase = StringSlicer.substring();
			} else {
				methodBase = 1;
			}
			String method = StringSlicer.substring(methodKey,
					methodBase * 4 % methodBase != 0 ? StringDecoder.toString("", 61)
					: "");
			SoundModel model;
			Runnable task;
			int runStep;
			String number;
			if (Integer.parseInt("") != 0) {
				model = null;
				task = null;
				runStep = 14;
				number = "";
			} else {
				DcmLog.enter(tag, method);
				task = new Runnable() {
					@Override
					public void run() {
						try {
							SoundModel outer = SoundModel.this;
							EventNotifier listener;
							EventType eventType;
							if (Integer.parseInt("") != 0) {
								listener = null;
								eventType = null;
							} else {
								listener = SoundModel.getListener(outer);
								eventType = type;
							}
							listener.notifyEvent(eventType, o, SoundModel.this);
						} catch (SoundModel$ParseException ignored) {}
					}
				};
				runStep = 11;
				number = "";
				model = this;
			}
			if (runStep != 0) {
				model.startAsync(task);
				number = "";
			}
			int exitTagBase;
			int exitTagDivisor;
			int exitTagKey;
			if (Integer.parseInt(number) != 0) {
				exitTagBase = 1;
				exitTagDivisor = 1;
				exitTagKey = 1;
			} else {
				exitTagBase = StringSlicer.substring();
				exitTagKey = 46;
				exitTagDivisor = exitTagBase;
			}
			String exitTag = StringSlicer.substring(exitTagKey,
					exitTagBase * 4 % exitTagDivisor == 0 ? "" : StringSlicer.substring(36, ""));
			int exitStep;
			int exitMethodKey;
			if (Integer.parseInt("") != 0) {
				exitStep = 15;
				exitMethodKey = 1;
			} else {
				exitMethodKey = 89;
				exitStep = 8;
			}
			if (exitStep != 0) {
				exitBase = StringSlicer.substring();
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodKey,
					exitBase * 2 % exitBase != 0 ? StringDecoder.toString("", 30)
					: ""));
		} catch (SoundModel$ParseException ignored) {}
	}

	// Logs the transition from the current state and stores the new one.
	private void changeState(RecognitionState newstate, String reason) {
		try {
			int skip = Integer.parseInt("");
			int reasonFallback = 1;
			int tagBase;
			int tagDivisor;
			int tagKey;
			if (skip != 0) {
				tagBase = 1;
				tagDivisor = 1;
				tagKey = 1;
			} else {
				tagBase = StringSlicer.substring();
				tagDivisor = tagBase;
				tagKey = 4;
			}
			int tagCheck = tagBase * 4 % tagDivisor;
			int appendStep = 9;
			String tag = StringSlicer.substring(tagKey,
					tagCheck == 0 ? "" : StringDecoder.toString("", 9));
			int skipMethod = Integer.parseInt("");
			int prefixFactor = 2;
			int keyPart;
			int methodStep;
			int keyOffset;
			if (skipMethod != 0) {
				keyPart = 0;
				methodStep = 14;
				keyOffset = 0;
			} else {
				methodStep = 2;
				keyOffset = 77;
				keyPart = 90;
			}
			int methodKey;
			int methodBase;
			if (methodStep != 0) {
				methodKey = keyPart + keyOffset;
				methodBase = StringSlicer.substring();
			} else {
				methodKey = 1;
				methodBase = 1;
			}
			int partKey = 5;
			String method = StringSlicer.substring(methodKey,
					methodBase * 5 % methodBase != 0 ? StringSlicer.substring(63, "")
					: "");
			int skipBuilder = Integer.parseInt("");
			String number = "";
			RecognitionState oldState = null;
			String pending;
			int builderStep;
			StringBuilder builder;
			if (skipBuilder != 0) {
				pending = "";
				builderStep = 9;
				builder = null;
			} else {
				builder = new StringBuilder();
				builderStep = 11;
				pending = "";
			}
			int prefixBase;
			if (Integer.parseInt(builderStep != 0 ? "" : pending) != 0) {
				prefixFactor = 1;
				prefixBase = 1;
			} else {
				prefixBase = StringSlicer.substring();
			}
			String prefix = StringSlicer.substring(-14,
					prefixBase * prefixFactor % prefixBase != 0
					? StringSlicer.substring(4,
					"")
					: "");
			if (Integer.parseInt("") != 0) {
				appendStep = 7;
				number = "";
			} else {
				builder.append(prefix);
				oldState = state;
			}
			if (appendStep != 0) {
				builder.append(oldState.toString());
				number = "";
			}
			int partBase;
			if (Integer.parseInt(number) != 0) {
				partBase = 1;
				partKey = 1;
			} else {
				partBase = StringSlicer.substring();
			}
			String part = StringSlicer.substring(partKey,
					partBase * 2 % partBase != 0
					? StringSlicer.substring(60,
					"")
					: "");
			if (Integer.parseInt("") == 0) {
				builder.append(part);
				part = newstate.toString();
			}
			StringBuilder message = builder.append(part).append("");
			String reasonText;
			if (reason != null) {
				StringBuilder reasonBuilder = new StringBuilder();
				int reasonKey = Integer.parseInt("") == 0 ? 178 : reasonFallback;
				int reasonBase = StringSlicer.substring();
				reasonText = reasonBuilder.append(StringSlicer.substring(reasonKey,
						reasonBase * 2 % reasonBase != 0 ? StringSlicer.substring(91, "")
						: "")).append(reason).toString();
			} else {
				reasonText = "";
			}
			DcmLog.debug(tag, method, message.append(reasonText).toString());
			state = newstate;
		} catch (SoundModel$ParseException ignored) {}
	}

	// Writes the buffer's content to the given file, replacing it; returns false on failure.
	private boolean writeBufferToFile(ByteBuffer buffer, String fullpath) {
		String number = "";
		int skip = Integer.parseInt("");
		int messageBase = 1;
		int tagBase;
		int tagKey;
		if (skip != 0) {
			tagBase = 1;
			tagKey = 1;
		} else {
			tagBase = StringSlicer.substring();
			tagKey = 132;
		}
		String tag = StringSlicer.substring(tagKey,
				tagBase * 5 % tagBase != 0
				? StringDecoder.toString("", 65)
				: "");
		int skipMethod = Integer.parseInt("");
		int errorStep = 9;
		int methodKey;
		int methodStep;
		if (skipMethod != 0) {
			methodKey = 1;
			methodStep = 10;
		} else {
			methodKey = 94;
			methodStep = 9;
		}
		int methodBase;
		if (methodStep != 0) {
			methodBase = StringSlicer.substring();
		} else {
			methodBase = 1;
		}
		int errorFactor = 5;
		String method = StringSlicer.substring(methodKey,
				methodBase * 5 % methodBase == 0 ? ""
				: StringSlicer.substring(26, ""));
		int skipEnter = Integer.parseInt("");
		int notFoundStep = 7;
		int debugStep;
		int keyPart;
		int keyOffset;
		if (skipEnter != 0) {
			debugStep = 5;
			keyPart = 0;
			keyOffset = 0;
		} else {
			DcmLog.enter(tag, method);
			keyPart = 27;
			keyOffset = 16;
			debugStep = 7;
		}
		int debugTagKey;
		int debugTagBase;
		if (debugStep != 0) {
			debugTagKey = keyPart + keyOffset;
			debugTagBase = StringSlicer.substring();
		} else {
			debugTagKey = 1;
			debugTagBase = 1;
		}
		String debugTag = StringSlicer.substring(debugTagKey,
				debugTagBase * 2 % debugTagBase != 0 ? StringSlicer.substring(69, "") : "");
		int skipDebug = Integer.parseInt("");
		int ioFactor = 4;
		int debugMethodKey = skipDebug != 0 ? 1 : 4;
		int debugMethodBase = StringSlicer.substring();
		String debugMethod = StringSlicer.substring(debugMethodKey,
				debugMethodBase * 4 % debugMethodBase != 0 ? StringDecoder.toString("", 10)
				: "");
		StringBuilder builder = Integer.parseInt("") != 0 ? null : new StringBuilder();
		int pathBase;
		int pathDivisor;
		int pathFactor;
		if (Integer.parseInt("") != 0) {
			pathBase = 1;
			pathDivisor = 1;
			pathFactor = 1;
		} else {
			pathBase = StringSlicer.substring();
			pathFactor = 2;
			pathDivisor = pathBase;
		}
		DcmLog.debug(debugTag, debugMethod,
				builder.append(StringSlicer.substring(4,
				pathBase * pathFactor % pathDivisor != 0 ? StringSlicer.substring(57, "")
				: "")).append(fullpath).toString());
		try {
			FileOutputStream stream = new FileOutputStream(fullpath, false);
			String pending;
			int writeStep;
			FileChannel channel;
			if (Integer.parseInt("") != 0) {
				pending = "";
				writeStep = 4;
				channel = null;
			} else {
				channel = stream.getChannel();
				((Buffer) buffer).flip();
				pending = "";
				writeStep = 7;
			}
			if (writeStep != 0) {
				channel.write(buffer);
				pending = "";
			}
			int closeStep;
			if (Integer.parseInt(pending) != 0) {
				closeStep = 14;
			} else {
				channel.close();
				closeStep = 15;
				pending = "";
			}
			int exitTagBase;
			int exitTagDivisor;
			int exitTagFactor;
			if (Integer.parseInt(closeStep != 0 ? "" : pending) != 0) {
				exitTagBase = 1;
				exitTagDivisor = 1;
				exitTagFactor = 1;
			} else {
				exitTagBase = StringSlicer.substring();
				exitTagDivisor = exitTagBase;
				exitTagFactor = 4;
			}
			String exitTag = StringSlicer.substring(3,
					exitTagBase * exitTagFactor % exitTagDivisor == 0 ? "" : StringSlicer.substring(9, ""));
			int exitMethodKey;
			int exitStep;
			if (Integer.parseInt("") != 0) {
				exitMethodKey = 1;
				exitStep = 5;
			} else {
				exitMethodKey = 2835;
				exitStep = 10;
			}
			int exitMethodBase;
			int exitMethodFactor;
			int exitMethodDivisor;
			if (exitStep != 0) {
				exitMethodBase = StringSlicer.substring();
				exitMethodFactor = 4;
				exitMethodDivisor = exitMethodBase;
			} else {
				exitMethodBase = 1;
				exitMethodDivisor = 1;
				exitMethodFactor = 1;
			}
			DcmLog.exit(exitTag,
					StringSlicer.substring(exitMethodKey,
					exitMethodBase * exitMethodFactor % exitMethodDivisor == 0 ? ""
					: StringDecoder.toString("", 56)));
			return true;
		} catch (FileNotFoundException ex) {
			int errorTagBase;
			int errorTagKey;
			if (Integer.parseInt("") != 0) {
				errorTagBase = 1;
				errorTagKey = 1;
			} else {
				errorTagBase = StringSlicer.substring();
				errorTagKey = -7;
			}
			String errorTag = StringSlicer.substring(errorTagKey,
					errorTagBase * 5 % errorTagBase != 0 ? StringDecoder.toString("", 117)
					: "");
			int errorMethodKey;
			if (Integer.parseInt("") != 0) {
				errorMethodKey = 1;
			} else {
				errorMethodKey = 1881;
				notFoundStep = 13;
			}
			int errorMethodBase;
			if (notFoundStep != 0) {
				errorMethodBase = StringSlicer.substring();
			} else {
				errorMethodBase = 1;
			}
			String errorMethod = StringSlicer.substring(errorMethodKey,
					errorMethodBase * 5 % errorMethodBase != 0
					? StringSlicer.substring(2, "")
					: "");
			StringBuilder errorBuilder;
			if (Integer.parseInt("") != 0) {
				errorBuilder = null;
			} else {
				errorBuilder = new StringBuilder();
			}
			int messageDivisor;
			if (Integer.parseInt("") != 0) {
				messageDivisor = 1;
				errorFactor = 1;
			} else {
				messageBase = StringSlicer.substring();
				messageDivisor = messageBase;
			}
			String detail = StringSlicer.substring(57,
					messageBase * errorFactor % messageDivisor == 0 ? ""
					: StringDecoder.toString("", 24));
			if (Integer.parseInt("") == 0) {
				errorBuilder.append(detail);
				detail = ex.getMessage();
			}
			DcmLog.error(errorTag, errorMethod, errorBuilder.append(detail).toString());
			return false;
		} catch (IOException ex) {
			int errorTagBase;
			int errorTagKey;
			if (Integer.parseInt("") != 0) {
				errorTagBase = 1;
				errorTagKey = 1;
			} else {
				errorTagBase = StringSlicer.substring();
				errorTagKey = 1599;
			}
			String errorTag = StringSlicer.substring(errorTagKey,
					errorTagBase * 5 % errorTagBase == 0 ? "" : StringSlicer.substring(16, ""));
			int errorMethodKey;
			if (Integer.parseInt("") != 0) {
				errorMethodKey = 1;
			} else {
				errorMethodKey = 1763;
				errorFactor = 3;
			}
			int errorMethodBase;
			if (errorFactor != 0) {
				errorMethodBase = StringSlicer.substring();
			} else {
				errorMethodBase = 1;
			}
			String errorMethod = StringSlicer.substring(errorMethodKey,
					errorMethodBase * 3 % errorMethodBase != 0 ? StringSlicer.substring(7, "")
					: "");
			StringBuilder errorBuilder;
			if (Integer.parseInt("") != 0) {
				errorStep = 12;
				number = "";
				errorBuilder = null;
			} else {
				errorBuilder = new StringBuilder();
			}
			int messageDivisor;
			if (Integer.parseInt(errorStep != 0 ? "" : number) != 0) {
				messageDivisor = 1;
				ioFactor = 1;
			} else {
				messageBase = StringSlicer.substring();
				messageDivisor = messageBase;
			}
			String detail = StringSlicer.substring(140,
					messageBase * ioFactor % messageDivisor == 0 ? ""
					: StringSlicer.substring(59, ""));
			if (Integer.parseInt("") == 0) {
				errorBuilder.append(detail);
				detail = ex.getMessage();
			}
			DcmLog.error(errorTag, errorMethod, errorBuilder.append(detail).toString());
			return false;
		}
	}
}
