/*
 * Stream listener that StreamStartTask registers for every mode other than
 * SW_ALWAYS_RECOGNITION_MODE. On each stream update it builds log texts through HeadersReader and
 * the StringCodec. It writes a DcmLog entry record whose detail ends with the remaining count. It
 * then calls RecognizerSebastien.runTertiaryStep on the owning task's recognizer and writes a
 * DcmLog exit record. The count itself is used only in the log, and a ListenerFailure ends the
 * callback quietly.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringCodec;
import jp.co.brimeto.vgate.asr.common.StreamListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;

class RecognizerSebastien$StreamStartTask$DefaultModeStreamListener implements StreamListener {
    /**
     * Owning task; its recognizer is the one passed to runTertiaryStep on each update.
     */
    final RecognizerSebastien$StreamStartTask task;

    public RecognizerSebastien$StreamStartTask$DefaultModeStreamListener(
            RecognizerSebastien$StreamStartTask task) {
        this.task = task;
    }

    @Override
    public void notifyStreamUpdated(int remain) {
        // Only ListenerFailure is caught, and it skips the exit record; other runtime exceptions
        // reach the stream's caller.
        try {
            // Log entry, let the recognizer proceed, log exit
            int key = HeadersReader$1.replace();
            String enterFirst;
            // key from HeadersReader is both the multiplicand base and the divisor, so enterFirst
            // depends on whether key times 5 leaves a remainder by key.
            if (key * 5 % key != 0) {
                enterFirst = ServerRecognitionController$StringCodec.lastIndexOf(119, "");
            } else {
                enterFirst = "";
            }
            int flag = Integer.parseInt("");
            String pending = "";
            int exitFactor = 4;
            int builderStep;
            String text;
            // On the zero-flag path, enterFirst is transformed again by HeadersReader with 4.
            // builderStep is 4 or 10, nonzero either way, so the builder below is created on both
            // paths.
            if (flag != 0) {
                builderStep = 10;
                text = "";
            } else {
                enterFirst = HeadersReader$1.replace(enterFirst, 4);
                text = "";
                builderStep = 4;
            }
            RecognizerSebastien$StreamStartTask$DefaultModeStreamListener self = null;
            StringBuilder builder;
            if (builderStep != 0) {
                builder = new StringBuilder();
                text = "";
            } else {
                builder = null;
            }
            int keyFlag = Integer.parseInt(text);
            int seed = 1;
            int key2;
            int divisor2;
            int factor2;
            if (keyFlag != 0) {
                key2 = 1;
                divisor2 = 1;
                factor2 = 1;
            } else {
                key2 = HeadersReader$1.replace();
                divisor2 = key2;
                factor2 = 3;
            }
            String enterSecond;
            // factor2 is 3 on the zero-flag path and 1 otherwise; the remainder is taken modulo
            // the same HeadersReader value that key2 holds.
            if (key2 * factor2 % divisor2 == 0) {
                enterSecond = "";
            } else {
                enterSecond = HeadersReader$1.replace("", 120);
            }
            int appendFlag = Integer.parseInt("");
            int notifyStep = 9;
            int appendStep;
            String appendText;
            if (appendFlag != 0) {
                appendStep = 15;
                appendText = "";
            } else {
                enterSecond = HeadersReader$1.replace(enterSecond, 3);
                appendText = "";
                appendStep = 9;
            }
            // appendStep ends as 9 or 15, so the second text and remain are appended on both
            // paths; for example, remain 40 adds the digits 40 after the text.
            if (appendStep != 0) {
                builder.append(enterSecond);
                builder.append(remain);
                appendText = "";
            }
            int enterFlag = Integer.parseInt(appendText);
            int exitStep = 7;
            // The zero-flag path writes the entry record and points self at this listener.
            // Otherwise self stays null while notifyStep keeps its starting value of 9, and the
            // call below is still reached through self.
            if (enterFlag != 0) {
                pending = appendText;
            } else {
                DcmLog.enter(enterFirst, builder.toString());
                self = this;
                notifyStep = 7;
            }
            if (notifyStep != 0) {
                // The recognizer is advanced before the exit log, so the exit record appears only
                // once runTertiaryStep returns.
                RecognizerSebastien.runTertiaryStep(self.task.recognizer);
                pending = "";
            }
            int key3;
            int divisor3;
            if (Integer.parseInt(pending) != 0) {
                key3 = 1;
                divisor3 = 1;
                exitFactor = 1;
            } else {
                key3 = HeadersReader$1.replace();
                divisor3 = key3;
            }
            String exitFirst;
            if (key3 * exitFactor % divisor3 != 0) {
                exitFirst = ServerRecognitionController$StringCodec.lastIndexOf(26, "");
            } else {
                exitFirst = "";
            }
            // exitStep is 7 or 5, nonzero on both paths, so seed always comes from HeadersReader
            // before the exit remainder test divides by it.
            if (Integer.parseInt("") != 0) {
                exitStep = 5;
            } else {
                exitFirst = HeadersReader$1.replace(exitFirst, 5);
            }
            if (exitStep != 0) {
                seed = HeadersReader$1.replace();
            }
            // The exit detail is HeadersReader applied with 6 to either the plain text or a
            // transformed constant, chosen by whether seed times 2 leaves a remainder by seed.
            DcmLog.exit(exitFirst,
                    HeadersReader$1.replace(seed * 2 % seed == 0
                    ? "" : HeadersReader$1.replace("ppppp", 65),
                    6));
        } catch (RecognizerSebastien$ListenerFailure e) {
            // ignored
        }
    }
}
