/*
 * Stream listener that StreamStartTask registers when the recognizer is in
 * SW_ALWAYS_RECOGNITION_MODE. On each stream update it builds two log texts through the
 * StringCodec and HeadersReader helpers. It writes a DcmLog entry record whose detail ends with
 * the remaining count. It then forwards that count to RecognizerSebastien.onStreamUpdated for the
 * owning task's recognizer and writes a DcmLog exit record. A ListenerFailure thrown anywhere in
 * the callback ends it without the exit record.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringCodec;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;

class RecognizerSebastien$StreamStartTask$AlwaysModeStreamListener implements StreamListener {
    /**
     * Task that created this listener; each callback reads its recognizer field to choose where
     * the update is forwarded.
     */
    final RecognizerSebastien$StreamStartTask task;

    public RecognizerSebastien$StreamStartTask$AlwaysModeStreamListener(
            RecognizerSebastien$StreamStartTask task) {
        this.task = task;
    }

    @Override
    public void notifyStreamUpdated(int remain) {
        // Only ListenerFailure is caught here, so any other runtime exception from logging or
        // forwarding propagates to whoever calls the listener.
        try {
            // Log entry, forward the remaining count to the recognizer, log exit
            int flag = Integer.parseInt("");
            int seed = 1;
            int key;
            int divisor;
            int shift;
            // On the zero-flag path, key and divisor both come from the codec with shift 5, so the
            // remainder test below divides by that codec value.
            if (flag != 0) {
                key = 1;
                divisor = 1;
                shift = 1;
            } else {
                key = ServerRecognitionController$StringCodec.lastIndexOf();
                divisor = key;
                shift = 5;
            }
            // The shift selects the codec transformation, and the remainder of key times 5 by
            // divisor decides whether a HeadersReader result or the plain text is transformed.
            String enterFirst = ServerRecognitionController$StringCodec.lastIndexOf(shift,
                    key * 5 % divisor != 0 ? HeadersReader$1.replace("", 60)
                    : "");
            int builderFlag = Integer.parseInt("");
            String pending = "";
            RecognizerSebastien recognizer = null;
            int builderStep;
            String text;
            StringBuilder builder;
            // A nonzero flag leaves builder null with step 11. The zero-flag path creates the
            // builder that holds the entry detail.
            if (builderFlag != 0) {
                builderStep = 11;
                text = "";
                builder = null;
            } else {
                builder = new StringBuilder();
                text = "";
                builderStep = 2;
            }
            int key2;
            int divisor2;
            int shift2;
            if (Integer.parseInt(builderStep != 0 ? "" : text) != 0) {
                key2 = 1;
                divisor2 = 1;
                shift2 = 1;
            } else {
                key2 = ServerRecognitionController$StringCodec.lastIndexOf();
                shift2 = 1815;
                divisor2 = key2;
            }
            String enterSecond = ServerRecognitionController$StringCodec.lastIndexOf(shift2,
                    key2 * 2 % divisor2 != 0 ? ServerRecognitionController$StringCodec.lastIndexOf(68, "")
                    : "");
            // The detail is the second log text followed by remain in decimal; for example, remain
            // 320 appends the digits 320.
            if (Integer.parseInt("") == 0) {
                builder.append(enterSecond);
                builder.append(remain);
            }
            DcmLog.enter(enterFirst, builder.toString());
            int notifyFlag = Integer.parseInt("");
            int exitStep = 15;
            int notifyStep;
            // The zero-flag path takes the recognizer from the owning task. The other path leaves
            // it null and overwrites remain with 1. notifyStep is 9 or 15, nonzero either way, so
            // onStreamUpdated runs with whatever these branches leave.
            if (notifyFlag != 0) {
                pending = "";
                notifyStep = 15;
                remain = 1;
            } else {
                recognizer = task.recognizer;
                notifyStep = 9;
            }
            // Forwarding precedes the exit log, so the exit record is written only after
            // onStreamUpdated returns normally.
            if (notifyStep != 0) {
                RecognizerSebastien.onStreamUpdated(recognizer, remain);
                pending = "";
            }
            int key3;
            int divisor3;
            int shift3;
            if (Integer.parseInt(pending) != 0) {
                key3 = 1;
                divisor3 = 1;
                shift3 = 1;
            } else {
                key3 = ServerRecognitionController$StringCodec.lastIndexOf();
                shift3 = -32;
                divisor3 = key3;
            }
            String exitFirst = ServerRecognitionController$StringCodec.lastIndexOf(shift3,
                    key3 * 4 % divisor3 != 0 ? HeadersReader$1.replace("", 22)
                    : "");
            // exitStep ends as 15 or 13, nonzero on both paths, so seed is always replaced by a
            // codec value before the final remainder test divides by it.
            int exitShift;
            if (Integer.parseInt("") != 0) {
                exitShift = 1;
            } else {
                exitShift = 6;
                exitStep = 13;
            }
            if (exitStep != 0) {
                seed = ServerRecognitionController$StringCodec.lastIndexOf();
            }
            // The exit detail is the codec result for exitShift applied to either the plain text
            // or a HeadersReader result, chosen by whether seed times 4 leaves a remainder by
            // seed.
            DcmLog.exit(exitFirst,
                    ServerRecognitionController$StringCodec.lastIndexOf(exitShift,
                    seed * 4 % seed == 0 ? ""
                    : HeadersReader$1.replace("", 100)));
        } catch (RecognizerSebastien$ListenerFailure e) {
            // ignored
        }
    }
}
