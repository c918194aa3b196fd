/*
 * Forwards the outcome of a recognition start to the downstream listener held by a
 * ModeResultListener. The owner's onSuccess builds one of these when its flag is set and hands it
 * to HVARecognitionModeController.startRecognition. On success it writes a debug line under the
 * owner's tag and reports DESTROY_COMPLETE with true to the owner's listener. On failure it writes
 * an error line carrying the exception and passes that same exception on through reportFailure.
 * Its only state is the reference back to its owner.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController$ModeResultListener$ResultForwarder implements HVARecognitionModeController.ResultListener {
    /**
     * Owner whose tag names every log line written here and whose listener receives every
     * forwarded report; set once in the constructor.
     */
    public final HVARecognitionModeController$ModeResultListener outer;

    public HVARecognitionModeController$ModeResultListener$ResultForwarder(final HVARecognitionModeController$ModeResultListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(final HVARecognitionModeController controller,
                          final EventType event,
                          final Object data) {
        try {
            // The arithmetic checks select how each log text is decoded.
            HVARecognitionModeController$ModeResultListener owner = outer;
            int guard = Integer.parseInt("");
            int secondSeed = 1;
            String tag;
            int firstSeed;
            // A nonzero guard leaves the tag null and the seed at 1; otherwise the owner's tag and
            // a fresh decoder seed are used.
            if (guard != 0) {
                tag = null;
                firstSeed = 1;
            } else {
                tag = owner.tag;
                firstSeed = ServerRecognitionController$StringDecoder.seed();
            }
            String message;
            // The seed is the divisor here, so it must be nonzero; for a seed of 7, 35 % 7 is 0
            // and the empty string is kept.
            if (firstSeed * 5 % firstSeed != 0) {
                message = ServerRecognitionController$StringDecoder.toString("", 112);
            } else {
                message = "";
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 12;
            } else {
                // On the zero-guard path the message is decoded with key 6, and step becomes 4,
                // which then triggers the second seed fetch.
                message = ServerRecognitionController$StringDecoder.toString(message, 6);
                step = 4;
            }
            if (step != 0) {
                secondSeed = ServerRecognitionController$StringDecoder.seed();
            }
            String detail;
            // Same divisibility test as above, now on the second seed, deciding the source text
            // for the detail.
            if (secondSeed * 5 % secondSeed != 0) {
                detail = MicGainAnalyze$StringSlicer.substring(51, "");
            } else {
                detail = "";
            }
            DcmLog.debug(tag, message, Integer.parseInt("") == 0 ? ServerRecognitionController$StringDecoder.toString(detail, 23) : detail);
            // The report goes to the owner's listener rather than to this forwarder, so the caller
            // that built the owner sees the completion.
            HVARecognitionModeController.reportResult(controller, outer.listener, EventType.DESTROY_COMPLETE, true);
        } catch (HVARecognitionModeController$Callback$ParseException e) {
            // Ignored.
        }
    }

    @Override
    public void onFailed(final HVARecognitionModeController controller, final VCLException error) {
        // Builds the log texts the same way as onSuccess, then writes an error line before passing
        // the failure on.
        try {
            HVARecognitionModeController$ModeResultListener owner = outer;
            int guard = Integer.parseInt("");
            int secondSeed = 1;
            String tag;
            int firstSeed;
            if (guard != 0) {
                tag = null;
                firstSeed = 1;
            } else {
                tag = owner.tag;
                firstSeed = ServerRecognitionController$StringDecoder.seed();
            }
            String message;
            // The test is written as == 0 here, the mirror of onSuccess, but both keep the empty
            // string when the product divides evenly; for example, a seed of 4 gives 12 % 4 = 0.
            if (firstSeed * 3 % firstSeed == 0) {
                message = "";
            } else {
                message = ServerRecognitionController$StringDecoder.toString("", 101);
            }
            int step;
            if (Integer.parseInt("") != 0) {
                step = 9;
            } else {
                message = ServerRecognitionController$StringDecoder.toString(message, 1995);
                step = 8;
            }
            if (step != 0) {
                secondSeed = ServerRecognitionController$StringDecoder.seed();
            }
            String detail;
            if (secondSeed * 3 % secondSeed == 0) {
                detail = "";
            } else {
                // Source text for the detail, chosen by the same divisibility test applied to the
                // second seed.
                detail = MicGainAnalyze$StringSlicer.substring(103, "");
            }
            int logStep;
            if (Integer.parseInt("") != 0) {
                logStep = 10;
            } else {
                detail = ServerRecognitionController$StringDecoder.toString(detail, 105);
                logStep = 4;
            }
            // logStep is either 10 or 4, so the check passes on both paths and the error is logged
            // with the exception attached.
            if (logStep != 0) {
                DcmLog.error(tag, message, detail, error);
            }
            // The VCLException received is handed to reportFailure as the same object, after
            // logging, addressed to the owner's listener.
            HVARecognitionModeController.reportFailure(controller, outer.listener, error);
        } catch (HVARecognitionModeController$Callback$ParseException e) {
            // Ignored.
        }
    }
}
