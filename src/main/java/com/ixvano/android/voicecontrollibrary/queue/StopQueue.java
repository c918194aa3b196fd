/*
 * Queues a stop request. executeImpl writes an enter log, calls stopInner on the controller, then
 * writes an exit log. notifyControllerEvent turns the base class's verdict on each controller
 * event into this queue's outcome. Only STOP_COMPLETE is registered as a wait event, unlike the
 * three registered by the start queue.
 */
package com.ixvano.android.voicecontrollibrary.queue;

import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class StopQueue extends BaseQueue {

	private static final String empty = "";
	public StopQueue() {
		super(QueueType.STOP);
		addWaitEvent(EventType.STOP_COMPLETE);
	}

	@Override
	public void executeImpl(VoiceRecognitionController voiceRecognitionController) {
		try {
			// Log tags and messages are decoded at runtime
			int enterTagDivisor = StringDecoder.divisor();
			String enterTag;
			// For a divisor d, d * 3 % d is 0 (6 gives 18 % 6 = 0), so the empty string is chosen
			// and serves as the input to the second decoding step further down.
			if (enterTagDivisor * 3 % enterTagDivisor != 0) {
				enterTag = StringDecoder.toString("", 46);
			} else {
				enterTag = "";
			}
			int flag = Integer.parseInt("");
			int exitStep = 13;
			int enterStep;
			if (flag != 0) {
				enterStep = 4;
			} else {
				enterTag = StringDecoder.toString(enterTag, 42);
				enterStep = 13;
			}
			int exitMessageDivisor = 1;
			int enterMessageDivisor;
			if (enterStep != 0) {
				enterMessageDivisor = StringDecoder.divisor();
			} else {
				enterMessageDivisor = 1;
			}
			String enterMessage;
			if (enterMessageDivisor * 3 % enterMessageDivisor != 0) {
				enterMessage = StringDecoder.toString("",
						118);
			} else {
				enterMessage = "";
			}
			int callStep;
			String flagText;
			if (Integer.parseInt("") != 0) {
				callStep = 8;
				flagText = "";
			} else {
				enterMessage = StringDecoder.toString(enterMessage, 28);
				flagText = "";
				callStep = 10;
			}
			if (callStep != 0) {
				// The enter log comes before stopInner and the exit log after it, so a
				// StopException from stopInner skips the exit log and is swallowed by the catch
				// below.
				DcmLog.enter(enterTag, enterMessage);
				voiceRecognitionController.stopInner();
				flagText = "";
			}
			int exitTagValue;
			int exitTagDivisor;
			int exitTagFactor;
			if (Integer.parseInt(flagText) != 0) {
				exitTagValue = 1;
				exitTagDivisor = 1;
				exitTagFactor = 1;
			} else {
				exitTagValue = StringDecoder.divisor();
				exitTagFactor = 2;
				exitTagDivisor = exitTagValue;
			}
			String exitTag;
			if (exitTagValue * exitTagFactor % exitTagDivisor == 0) {
				exitTag = "";
			} else {
				exitTag = StringSlicer.substring(117, "");
			}
			if (Integer.parseInt("") != 0) {
				exitStep = 11;
			} else {
				exitTag = StringDecoder.toString(exitTag, 495);
			}
			if (exitStep != 0) {
				exitMessageDivisor = StringDecoder.divisor();
			}
			DcmLog.exit(exitTag,
					StringDecoder.toString(exitMessageDivisor * 5 % exitMessageDivisor != 0
					? StringDecoder.toString("", 88) : "", 1665));
		} catch (StopException e) {
		}
	}

	/**
	 * Delegates the matching to BaseQueue. When the base class reports the event as this queue's
	 * own (CURRENT), the queue is marked COMPLETE; every other result is reported as IGNORE. A
	 * StopException makes the method return null, so callers must handle a null result.
	 */
	@Override
	public MethodCrossResult notifyControllerEvent(com.ixvano.android.voicecontrollibrary.enums.EventType eventType, BaseQueue baseQueue) {
		try {
			MethodCrossResult result = super.notifyControllerEvent(eventType, baseQueue);
			if (result == MethodCrossResult.METHOD_CROSS_RESULT_CURRENT) {
				setResult(QueueResult.COMPLETE);
			} else {
				return MethodCrossResult.METHOD_CROSS_RESULT_IGNORE;
			}
			return MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
		} catch (StopException e) {
			return null;
		}
	}

}
