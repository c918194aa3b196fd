/*
 * Handles a speech timeout for a LocalRecognitionModeController2, but only when no speech is
 * active and its listener, recognizer and state are all set. It logs a unit-test entry, marks
 * recognition started, and sends NOTIFY_TIMEOUT_DETECT_SPEECH to the listener when tryAcquireStop
 * allows it. It then moves the listener to SPEECH_TIMEOUT, logs again, and cancels the recognizer
 * if its state is START or LISTENING. If reading that state or cancelling raises
 * InvalidStateException, it logs the failure and reports an ILLEGAL_OPERATION abort through
 * notifyAbort3. Each log entry's tag, method and message are built at runtime from keys and
 * offsets through StringSlicer and StringDecoder.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class TimeoutTask implements Runnable {
    /**
     * Controller whose speech activity, listener, recognizer and state are checked and updated;
     * assigned once in the constructor.
     */
    private final LocalRecognitionModeController2 outer;

    /**
     * コンストラクタ.
     *
     * @param outer LocalRecognitionModeController2クラスのthis
     */
    public TimeoutTask(LocalRecognitionModeController2 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // While speech is active the task returns at once, so a timeout that fires during speech
        // has no effect.
        if (!outer.isSpeechActive()) {
            LocalRecognitionModeController2 controller = outer;
            // All three of listener, recognizer and state must be non-null; if any is missing,
            // nothing is logged, notified, attached or cancelled.
            if (controller.listener != null && controller.recognizer != null && controller.state != null) {
                // Tag, method and message for the first unitTest entry each come from a key
                // returned by StringSlicer.substring() and an offset chosen by the branch on
                // Integer.parseInt(""); the key decides which second argument is passed.
                int tagKey;
                int tagOffset;
                if (Integer.parseInt("") != 0) {
                    tagKey = 1;
                    tagOffset = 1;
                } else {
                    tagKey = StringSlicer.substring();
                    tagOffset = 137;
                }
                // When tagKey * 4 % tagKey is nonzero, the second argument comes from
                // StringDecoder.toString("", 50); otherwise it is the empty string.
                String tag = StringSlicer.substring(tagOffset,
                        tagKey * 4 % tagKey != 0 ? StringDecoder.toString("", 50)
                        : "");
                int methodOffset = Integer.parseInt("") != 0 ? 1 : 73;
                int methodKey = StringSlicer.substring();
                String method = StringSlicer.substring(methodOffset,
                        methodKey * 4 % methodKey == 0 ? ""
                        : StringSlicer.substring(124, ""));
                int flag = Integer.parseInt("");
                // These step variables are declared here because later branches inside the try and
                // catch blocks reassign them. Whether each is nonzero decides whether a fresh key
                // is fetched from StringSlicer or the fallback key 1 is used.
                int checkMessageStep = 15;
                int errorMethodStep = 12;
                int messageOffset;
                int messageStep;
                if (flag != 0) {
                    messageOffset = 1;
                    messageStep = 15;
                } else {
                    messageOffset = 6;
                    messageStep = 12;
                }
                int messageKey;
                if (messageStep != 0) {
                    messageKey = StringSlicer.substring();
                } else {
                    messageKey = 1;
                }
                int notifyStep = 2;
                // With the fallback key of 1, the test is 1 * 2 % 1 = 0, so the empty string is
                // passed and StringSlicer.substring(122, "") is not evaluated.
                String message = StringSlicer.substring(messageOffset,
                        messageKey * 2 % messageKey != 0 ? StringSlicer.substring(122, "") : "");
                int logFlag = Integer.parseInt("");
                int catchMethodStep = 14;
                // target stays null until the catch block's notify step assigns it the controller,
                // and notifyAbort3 is called on it there.
                BaseRecognitionModeController target = null;
                int startedStep;
                LocalRecognitionModeController2 self;
                // self is set to the controller only in the branch that writes the log entry;
                // setRecognitionStarted is then reached through self when startedStep is nonzero
                // (5 here).
                if (logFlag != 0) {
                    startedStep = 14;
                    self = null;
                } else {
                    DcmLog.unitTest(tag, method, message);
                    self = outer;
                    startedStep = 5;
                }
                if (startedStep != 0) {
                    self.setRecognitionStarted(true);
                }
                // The timeout event is sent only when tryAcquireStop returns true, while the
                // SPEECH_TIMEOUT state below is attached either way.
                if (outer.tryAcquireStop()) {
                    outer.listener.notifyEvent(EventType.NOTIFY_TIMEOUT_DETECT_SPEECH, null);
                }
                outer.attachListener(RecognitionState.SPEECH_TIMEOUT);
                int errorTagStep = 11;
                // Everything that can raise InvalidStateException sits in this block: the
                // recognizer state read and the cancel.
                try {
                    int checkTagKey;
                    int checkTagDivisor;
                    int checkTagOffset;
                    if (Integer.parseInt("") != 0) {
                        checkTagKey = 1;
                        checkTagDivisor = 1;
                        checkTagOffset = 1;
                    } else {
                        checkTagKey = StringSlicer.substring();
                        checkTagDivisor = checkTagKey;
                        checkTagOffset = 5;
                    }
                    String checkTag = StringSlicer.substring(checkTagOffset,
                            checkTagKey * 5 % checkTagDivisor == 0 ? ""
                            : StringDecoder.toString("", 94));
                    int checkMethodOffset;
                    int checkMethodStep;
                    if (Integer.parseInt("") != 0) {
                        checkMethodOffset = 1;
                        checkMethodStep = 11;
                    } else {
                        checkMethodOffset = 375;
                        checkMethodStep = 14;
                    }
                    int checkMethodKey;
                    if (checkMethodStep != 0) {
                        checkMethodKey = StringSlicer.substring();
                    } else {
                        checkMethodKey = 1;
                    }
                    String checkMethod = StringSlicer.substring(checkMethodOffset,
                            checkMethodKey * 5 % checkMethodKey != 0 ? StringSlicer.substring(25, "")
                            : "");
                    int checkMessageOffset;
                    if (Integer.parseInt("") != 0) {
                        checkMessageOffset = 1;
                        // Reassigning checkMessageStep here changes whether the next branch
                        // fetches a new key or falls back to 1.
                        checkMessageStep = 12;
                    } else {
                        checkMessageOffset = 49;
                    }
                    int checkMessageKey;
                    if (checkMessageStep != 0) {
                        checkMessageKey = StringSlicer.substring();
                    } else {
                        checkMessageKey = 1;
                    }
                    String checkMessage = StringSlicer.substring(checkMessageOffset,
                            checkMessageKey * 3 % checkMessageKey != 0 ? StringSlicer.substring(47, "") : "");
                    LocalRecognitionModeController2 current;
                    if (Integer.parseInt("") != 0) {
                        current = null;
                    } else {
                        DcmLog.unitTest(checkTag, checkMethod, checkMessage);
                        current = outer;
                    }
                    // The state is read through current, which is the controller when the log
                    // branch ran.
                    SpeechRecognizer.State state = current.recognizer.getState();
                    // Only START and LISTENING lead to cancel; for example, a recognizer already
                    // in another state is left untouched and no error path is taken.
                    if (state == SpeechRecognizer.State.START || state == SpeechRecognizer.State.LISTENING) {
                        outer.recognizer.cancel();
                    }
                } catch (InvalidStateException e) {
                    // The failure is logged twice, first as a unitTest entry and then as an error
                    // entry that carries the exception, before the abort is reported.
                    int catchTagKey;
                    int catchTagOffset;
                    if (Integer.parseInt("") != 0) {
                        catchTagKey = 1;
                        catchTagOffset = 1;
                    } else {
                        catchTagKey = StringSlicer.substring();
                        catchTagOffset = -13;
                    }
                    String catchTag = StringSlicer.substring(catchTagOffset,
                            catchTagKey * 2 % catchTagKey != 0
                            ? StringDecoder.toString("", 21)
                            : "");
                    int catchMethodOffset;
                    if (Integer.parseInt("") != 0) {
                        catchMethodOffset = 1;
                    } else {
                        catchMethodOffset = 2173;
                        // catchMethodStep keeps its initial 14 unless this branch sets it to 10;
                        // either value is nonzero, so a key is fetched below.
                        catchMethodStep = 10;
                    }
                    int catchMethodKey;
                    if (catchMethodStep != 0) {
                        catchMethodKey = StringSlicer.substring();
                    } else {
                        catchMethodKey = 1;
                    }
                    String catchMethod = StringSlicer.substring(catchMethodOffset,
                            catchMethodKey * 5 % catchMethodKey == 0 ? ""
                            : StringSlicer.substring(25, ""));
                    int catchFlag = Integer.parseInt("");
                    int errorMessageStep = 4;
                    int catchMessageOffset;
                    int catchMessageStep;
                    if (catchFlag != 0) {
                        catchMessageOffset = 1;
                        catchMessageStep = 9;
                    } else {
                        catchMessageOffset = 441;
                        catchMessageStep = 4;
                    }
                    int catchMessageKey;
                    int catchMessageFactor;
                    int catchMessageDivisor;
                    if (catchMessageStep != 0) {
                        catchMessageKey = StringSlicer.substring();
                        catchMessageFactor = 5;
                        catchMessageDivisor = catchMessageKey;
                    } else {
                        catchMessageKey = 1;
                        catchMessageDivisor = 1;
                        catchMessageFactor = 1;
                    }
                    // In the fallback branch all three values are 1, so 1 * 1 % 1 = 0 and the
                    // empty string is passed.
                    String catchMessage = StringSlicer.substring(catchMessageOffset,
                            catchMessageKey * catchMessageFactor % catchMessageDivisor != 0 ? StringSlicer.substring(84, "") : "");
                    int errorTagBase;
                    int errorTagMultiplier;
                    if (Integer.parseInt("") != 0) {
                        errorTagBase = 0;
                        errorTagMultiplier = 0;
                        errorTagStep = 10;
                    } else {
                        DcmLog.unitTest(catchTag, catchMethod, catchMessage);
                        errorTagMultiplier = 11;
                        errorTagBase = 53;
                    }
                    int errorTagOffset;
                    int errorTagKey;
                    int errorTagDivisor;
                    if (errorTagStep != 0) {
                        // The offset is the product of base and multiplier, for example 53 * 11 =
                        // 583 after the logging branch, or 0 * 0 = 0 in the other branch.
                        errorTagOffset = errorTagBase * errorTagMultiplier;
                        errorTagKey = StringSlicer.substring();
                        errorTagDivisor = errorTagKey;
                    } else {
                        errorTagOffset = 1;
                        errorTagKey = 1;
                        errorTagDivisor = 1;
                    }
                    String errorTag = StringSlicer.substring(errorTagOffset,
                            errorTagKey * 2 % errorTagDivisor == 0 ? ""
                            : StringSlicer.substring(59, ""));
                    int errorMethodOffset;
                    if (Integer.parseInt("") != 0) {
                        errorMethodStep = 5;
                        errorMethodOffset = 1;
                    } else {
                        errorMethodOffset = 104;
                    }
                    int errorMethodKey;
                    int errorMethodDivisor;
                    if (errorMethodStep != 0) {
                        errorMethodKey = StringSlicer.substring();
                        errorMethodDivisor = errorMethodKey;
                    } else {
                        errorMethodKey = 1;
                        errorMethodDivisor = 1;
                    }
                    String errorMethod = StringSlicer.substring(errorMethodOffset,
                            errorMethodKey * 3 % errorMethodDivisor != 0 ? StringSlicer.substring(53, "") : "");
                    int errorMessageOffset;
                    if (Integer.parseInt("") != 0) {
                        errorMessageStep = 9;
                        errorMessageOffset = 1;
                    } else {
                        errorMessageOffset = 97;
                    }
                    int errorMessageKey;
                    int errorMessageValue;
                    int errorMessageFactor;
                    if (errorMessageStep != 0) {
                        errorMessageKey = StringSlicer.substring();
                        errorMessageValue = errorMessageKey;
                        errorMessageFactor = 2;
                    } else {
                        errorMessageFactor = 1;
                        errorMessageKey = 1;
                        errorMessageValue = 1;
                    }
                    String errorMessage = StringSlicer.substring(errorMessageOffset,
                            errorMessageValue * errorMessageFactor % errorMessageKey == 0 ? ""
                            : StringSlicer.substring(70, ""));
                    // task is this only in the branch that writes the error log; the notify step
                    // below dereferences it to reach the controller.
                    TimeoutTask task;
                    if (Integer.parseInt("") != 0) {
                        notifyStep = 9;
                        task = null;
                    } else {
                        DcmLog.error(errorTag, errorMethod, errorMessage, e);
                        task = this;
                    }
                    ErrorInfoEntity entity;
                    // notifyStep starts at 2 and can only become 9, so the ILLEGAL_OPERATION
                    // entity, with null as its second argument, is built whenever this branch is
                    // reached.
                    if (notifyStep != 0) {
                        target = task.outer;
                        entity = new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null);
                    } else {
                        entity = null;
                    }
                    // The abort goes to target with the controller passed as the second argument,
                    // the same shape as the cancel task's failure report.
                    target.notifyAbort3(entity, outer);
                }
            }
        }
    }
}
