/*
 * Delivers one event, whose type and value are fixed at construction, to
 * VoiceRecognitionController.notifyEvent on whichever thread runs it, with a debug log line before
 * and after.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class EventNotifyTask implements Runnable {

    private final VoiceRecognitionController recognitionController;

    private final EventType type;

    private final Object value;

    public EventNotifyTask(final VoiceRecognitionController recognitionController, final EventType type, Object value) {
        this.recognitionController = recognitionController;
        this.type = type;
        this.value = value;
    }

    /**
     * notification of event type
     */
    @Override
    public void run() {
        DcmLog.debug(
                StringDecoder.toString("", 4),
                StringDecoder.toString("", 2),
                StringDecoder.toString("", 957)
        );

        // An exception from notifyEvent skips the second log line and escapes run.
        this.recognitionController.notifyEvent(this.type, this.value);

        DcmLog.debug(
                StringDecoder.toString("", -53),
                StringDecoder.toString("", 131),
                StringDecoder.toString("", -51)
        );
    }
}
