/*
 * Runs the controller's destroy step as a queued item of type DESTROY and decides when that item
 * is finished. executeImpl writes an entry log, calls controller.destroyInner() and writes an exit
 * log. Completion is decided later by notifyControllerEvent, which marks the queue COMPLETED when
 * the base class reports the event as belonging to this queue.
 */
package com.ixvano.android.voicecontrollibrary.queue;

import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * このクラスはDestroyQueueです。
 *
 */
public class DestroyQueue extends BaseQueue {
    private static final String emptyString = "";

    /**
     * Sets the DESTROY queue type, then adds both INIT_COMPLETE and DESTROY_COMPLETE through
     * addEvent.
     */
    public DestroyQueue() {
        super(QueueType.DESTROY);
        addEvent(EventType.INIT_COMPLETE);
        addEvent(EventType.DESTROY_COMPLETE);
    }

    @Override
    public void executeImpl(VoiceRecognitionController controller) {
        try {
            // The entry tag comes from a start text chosen by a getCheckValue() product test and
            // then StringDecoder.toString.
            int check = StringDecoder.getCheckValue();
            String tag;
            if (check * 3 % check == 0) {
                tag = "";
            } else {
                tag = StringSlicer.substring(16, "");
            }
            int tagFlag = Integer.parseInt("");
            int enterStep = 10;
            int exitStep = 6;
            int tagStep;
            if (tagFlag != 0) {
                tagStep = 4;
            } else {
                tag = StringDecoder.toString(tag, 6);
                tagStep = 10;
            }
            int exitCheck = 1;
            int methodCheck;
            int methodDivisor;
            int methodFactor;
            if (tagStep != 0) {
                methodCheck = StringDecoder.getCheckValue();
                methodDivisor = methodCheck;
                methodFactor = 3;
            } else {
                methodCheck = 1;
                methodDivisor = 1;
                methodFactor = 1;
            }
            String methodName;
            if (methodCheck * methodFactor % methodDivisor != 0) {
                methodName = StringDecoder.toString("", 113);
            } else {
                methodName = "";
            }
            String numberText;
            if (Integer.parseInt("") != 0) {
                enterStep = 15;
                numberText = "";
            } else {
                methodName = StringDecoder.toString(methodName, 189);
                numberText = "";
            }
            // enterStep starts at 10 and can only become 15, so the entry log and destroyInner()
            // run whenever execution gets here, and the call completes within executeImpl.
            if (enterStep != 0) {
                DcmLog.enter(tag, methodName);
                controller.destroyInner();
                numberText = "";
            }
            int exitTagCheck;
            int exitTagDivisor;
            int exitTagFactor;
            if (Integer.parseInt(numberText) != 0) {
                exitTagCheck = 1;
                exitTagDivisor = 1;
                exitTagFactor = 1;
            } else {
                exitTagCheck = StringDecoder.getCheckValue();
                exitTagDivisor = exitTagCheck;
                exitTagFactor = 3;
            }
            String exitTag;
            if (exitTagCheck * exitTagFactor % exitTagDivisor == 0) {
                exitTag = "";
            } else {
                exitTag = StringSlicer.substring(79, "");
            }
            if (Integer.parseInt("") == 0) {
                exitTag = StringDecoder.toString(exitTag, 5);
                exitStep = 12;
            }
            // exitStep is 6 or 12 at this point, so exitCheck is always refreshed from
            // getCheckValue() before the exit log.
            if (exitStep != 0) {
                exitCheck = StringDecoder.getCheckValue();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.toString(exitCheck * 3 % exitCheck != 0
                            ? StringSlicer.substring(62, "")
                            : "", 129));
        } catch (DestroyQueueFailure e) {
        }
    }

    /**
     * このメソッドはnotifyControllerEventです。
     */
    @Override
    public MethodCrossResult notifyControllerEvent(EventType event, BaseQueue queue) {
        // Defers to BaseQueue's verdict: METHOD_CROSS_RESULT_CURRENT sets the result to COMPLETED
        // and is passed on, while every other verdict is turned into METHOD_CROSS_RESULT_IGNORE.
        try {
            MethodCrossResult result = super.notifyControllerEvent(event, queue);
            if (result == MethodCrossResult.METHOD_CROSS_RESULT_CURRENT) {
                setResult(QueueResult.COMPLETED);
                return MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
            } else {
                return MethodCrossResult.METHOD_CROSS_RESULT_IGNORE;
            }
        } catch (DestroyQueueFailure e) {
            // A DestroyQueueFailure yields null, so callers can get a value outside the two
            // results above.
            return null;
        }
    }
}
