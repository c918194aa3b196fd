/*
 * Wraps a caller's ResultListener so that a successful result either starts recognition or is
 * reported straight through. It is built with a flag, an Android Context and the downstream
 * listener, and it composes its log tag once from the controller's tag, a decoded piece and
 * ResultListener's simple name. In onSuccess, with the flag set, it calls startRecognition with
 * the context and a new ResultForwarder, which later reports to the same downstream listener, and
 * then logs whether the start returned true. With the flag clear, it reports DESTROY_COMPLETE with
 * true at once. In onFailed it logs the error and forwards it through reportFailure.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class HVARecognitionModeController$ModeResultListener implements HVARecognitionModeController.ResultListener {
    /**
     * Fixed at construction; ResultForwarder reads it through its owner reference, and tagOf
     * exposes it statically.
     */
    public final String tag;

    /**
     * Used only on the flag-set path of onSuccess, as the context for startRecognition.
     */
    public final Context context;

    /**
     * Downstream receiver of every report, whether it is issued here directly or later by a
     * ResultForwarder built from this object.
     */
    public final HVARecognitionModeController.ResultListener listener;

    /**
     * In onSuccess, true means start recognition and false means report completion immediately.
     */
    public final boolean flag;

    public HVARecognitionModeController$ModeResultListener(final boolean flag, final Context context, final HVARecognitionModeController.ResultListener listener) {
        this.flag = flag;
        this.context = context;
        this.listener = listener;
        // The tag joins, in order, the controller's tag, a decoded piece and the simple name of
        // ResultListener.
        String prefix = HVARecognitionModeController.getTag();
        // The seed divides its own multiple in the next line, so it must be nonzero for the tag to
        // be built.
        int seed = ServerRecognitionController$StringDecoder.seed();
        tag = (prefix + ServerRecognitionController$StringDecoder.toString(seed * 2 % seed != 0 ? MicGainAnalyze$StringSlicer.substring(82, "") : "", 731)) + HVARecognitionModeController.ResultListener.class.getSimpleName();
    }

    /**
     * Static read of the tag field, equivalent to accessing the public field; the owner must be
     * non-null.
     */
    public static String tagOf(final HVARecognitionModeController$ModeResultListener owner) {
        return owner.tag;
    }

    /**
     * Writes an entry trace, takes the start or the direct-report branch according to flag, then
     * writes an exit trace with a different key.
     */
    @Override
    public void onSuccess(final HVARecognitionModeController controller,
                          final EventType event,
                          final Object data) {
        try {
            // The arithmetic checks select how each log text is decoded.
            String logTag = tag;
            int guard = Integer.parseInt("");
            int builderStep = 9;
            int exitSeed = 1;
            int entryStep;
            int entryKey;
            // On the zero-guard path the entry key is 116 and the step is 7, so a fresh slicer
            // seed is fetched for the entry trace.
            if (guard != 0) {
                entryStep = 9;
                entryKey = 1;
            } else {
                entryKey = 116;
                entryStep = 7;
            }
            int entrySeed;
            if (entryStep != 0) {
                entrySeed = MicGainAnalyze$StringSlicer.substring();
            } else {
                entrySeed = 1;
            }
            DcmLog.exit(logTag, MicGainAnalyze$StringSlicer.substring(entryKey, entrySeed * 5 % entrySeed != 0 ? MicGainAnalyze$StringSlicer.substring(103, "") : ""));
            boolean enabled = flag;
            int prefixKey = 4;
            int branchStep = 10;

            // Flag set: log the start, launch recognition through a forwarder, and log the result
            // of that start.
            if (enabled) {
                String debugTag = tag;
                int startKey;
                int startStep;
                if (Integer.parseInt("") != 0) {
                    startKey = 1;
                    startStep = 10;
                } else {
                    startKey = -60;
                    startStep = 2;
                }
                int startSeed;
                if (startStep != 0) {
                    startSeed = MicGainAnalyze$StringSlicer.substring();
                } else {
                    startSeed = 1;
                }
                int prefixFactor = 3;
                String startMessage = MicGainAnalyze$StringSlicer.substring(startKey, startSeed * 3 % startSeed == 0 ? "" : MicGainAnalyze$StringSlicer.substring(49, "        "));
                int startDetailKey = Integer.parseInt("") != 0 ? 1 : 29;
                int startDetailSeed = MicGainAnalyze$StringSlicer.substring();
                String startDetail = MicGainAnalyze$StringSlicer.substring(startDetailKey, startDetailSeed * 5 % startDetailSeed != 0 ? MicGainAnalyze$StringSlicer.substring(53, "") : "");
                int innerGuard = Integer.parseInt("");
                String prefixGuard = "";
                StringBuilder builder = null;
                String resultGuard;
                Context targetContext;
                // The debug line and the captured context exist only on the zero-guard path; on
                // the other path targetContext stays null.
                if (innerGuard != 0) {
                    resultGuard = "";
                    branchStep = 6;
                    targetContext = null;
                } else {
                    DcmLog.debug(debugTag, startMessage, startDetail);
                    targetContext = context;
                    resultGuard = "";
                }
                HVARecognitionModeController$ModeResultListener$ResultForwarder forwarder;
                // branchStep is either 10 or 6 at this point, so a forwarder bound to this object
                // is created on both paths.
                if (branchStep != 0) {
                    forwarder = new HVARecognitionModeController$ModeResultListener$ResultForwarder(this);
                    resultGuard = "";
                } else {
                    forwarder = null;
                }
                int resultStep;
                boolean isStarted;
                HVARecognitionModeController$ModeResultListener self;
                if (Integer.parseInt(resultGuard) != 0) {
                    resultStep = 9;
                    isStarted = true;
                    self = null;
                } else {
                    // The boolean returned by startRecognition is kept in isStarted and later
                    // chooses the suffix of the result log line.
                    isStarted = HVARecognitionModeController.startRecognition(targetContext, forwarder);
                    resultStep = 15;
                    self = this;
                    resultGuard = "";
                }
                String resultTag;
                if (resultStep != 0) {
                    // On the zero-guard path self is this object, so the result line is logged
                    // under this listener's own tag.
                    resultTag = self.tag;
                    resultGuard = "";
                } else {
                    resultTag = null;
                }
                int resultSeed;
                int resultDivisor;
                int resultKey;
                if (Integer.parseInt(resultGuard) != 0) {
                    resultSeed = 1;
                    resultDivisor = 1;
                    resultKey = 1;
                } else {
                    resultSeed = MicGainAnalyze$StringSlicer.substring();
                    resultKey = 1701;
                    resultDivisor = resultSeed;
                }
                String resultMessage = MicGainAnalyze$StringSlicer.substring(resultKey, resultSeed * 3 % resultDivisor == 0 ? "" : MicGainAnalyze$StringSlicer.substring(41, ""));
                if (Integer.parseInt("") != 0) {
                    prefixGuard = "";
                    builderStep = 6;
                } else {
                    // The builder collects a decoded prefix and suffix into the detail of the
                    // result log line.
                    builder = new StringBuilder();
                }
                // builderStep is 9 or 6 here, so prefixKey keeps its starting value of 4 for the
                // prefix lookup.
                if (builderStep != 0) {
                    prefixGuard = "";
                } else {
                    prefixKey = 1;
                }
                int prefixSeed;
                int prefixDivisor;
                if (Integer.parseInt(prefixGuard) != 0) {
                    prefixSeed = 1;
                    prefixDivisor = 1;
                    prefixFactor = 1;
                } else {
                    prefixSeed = MicGainAnalyze$StringSlicer.substring();
                    prefixDivisor = prefixSeed;
                }
                // Starts the detail text with the prefix decoded from key 4; the seed test uses
                // the factor 3, e.g. a seed of 5 gives 15 % 5 = 0 and the empty source.
                StringBuilder resultText = builder.append(MicGainAnalyze$StringSlicer.substring(prefixKey, prefixSeed * prefixFactor % prefixDivisor != 0 ? ServerRecognitionController$StringDecoder.toString("", 91) : ""));
                int suffixKey;
                String suffixSource;
                // The suffix key depends on the start result: 57 when startRecognition returned
                // true and 627 when it returned false.
                if (isStarted) {
                    int suffixSeed;
                    int suffixDivisor;
                    if (Integer.parseInt("") != 0) {
                        suffixSeed = 1;
                        suffixDivisor = 1;
                        suffixKey = 1;
                    } else {
                        suffixSeed = MicGainAnalyze$StringSlicer.substring();
                        suffixKey = 57;
                        suffixDivisor = suffixSeed;
                    }
                    suffixSource = suffixSeed * 5 % suffixDivisor != 0 ? ServerRecognitionController$StringDecoder.toString("", 29) : "";
                } else {
                    int suffixSeed;
                    int suffixDivisor;
                    if (Integer.parseInt("") != 0) {
                        suffixSeed = 1;
                        suffixDivisor = 1;
                        suffixKey = 1;
                    } else {
                        suffixSeed = MicGainAnalyze$StringSlicer.substring();
                        suffixKey = 627;
                        suffixDivisor = suffixSeed;
                    }
                    suffixSource = suffixSeed * 5 % suffixDivisor == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 83);
                }
                // A single debug line carries the result message and the combined
                // prefix-plus-suffix detail.
                DcmLog.debug(resultTag, resultMessage, resultText.append(MicGainAnalyze$StringSlicer.substring(suffixKey, suffixSource)).toString());
            } else {
                // Flag clear: log a stop message, then report completion directly, since no
                // recognition was started.
                String debugTag = tag;
                int stopKey;
                if (Integer.parseInt("") != 0) {
                    branchStep = 11;
                    stopKey = 1;
                } else {
                    stopKey = 33;
                }
                int stopSeed;
                if (branchStep != 0) {
                    stopSeed = MicGainAnalyze$StringSlicer.substring();
                } else {
                    stopSeed = 1;
                }
                String stopMessage = MicGainAnalyze$StringSlicer.substring(stopKey, stopSeed * 4 % stopSeed != 0 ? MicGainAnalyze$StringSlicer.substring(79, "") : "");
                int factor;
                int multiplier;
                if (Integer.parseInt("") != 0) {
                    factor = 0;
                    multiplier = 0;
                } else {
                    multiplier = 51;
                    factor = 25;
                }
                // On the zero-guard path the detail key is 25 * 51 = 1275.
                int stopDetailKey = factor * multiplier;
                int stopDetailSeed = MicGainAnalyze$StringSlicer.substring();
                DcmLog.debug(debugTag, stopMessage, MicGainAnalyze$StringSlicer.substring(stopDetailKey, stopDetailSeed * 3 % stopDetailSeed == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 46)));

                // Mirrors what a ResultForwarder reports on success, so the downstream listener
                // receives the same event either way.
                HVARecognitionModeController.reportResult(controller,
                                                          listener,
                                                          EventType.DESTROY_COMPLETE,
                                                          true);
            }
            // Exit trace uses key 114, against 116 for the entry trace, so the two lines can be
            // told apart in the log.
            String exitTag = tag;
            int exitStep;
            int exitKey;
            if (Integer.parseInt("") != 0) {
                exitStep = 8;
                exitKey = 1;
            } else {
                exitKey = 114;
                exitStep = 12;
            }
            if (exitStep != 0) {
                exitSeed = MicGainAnalyze$StringSlicer.substring();
            }
            DcmLog.exit(exitTag, MicGainAnalyze$StringSlicer.substring(exitKey, exitSeed * 2 % exitSeed == 0 ? "" : MicGainAnalyze$StringSlicer.substring(55, "")));
        } catch (HVARecognitionModeController$NullPointerException e) {
            // Ignored.
        }
    }

    /**
     * Logs the failure under this listener's tag, then passes the exception to the downstream
     * listener.
     */
    @Override
    public void onFailed(final HVARecognitionModeController controller, final VCLException error) {
        try {
            String logTag = tag;
            int guard = Integer.parseInt("");
            int branch = 7;
            int divisor = 1;
            int step;
            int messageKey;
            if (guard != 0) {
                step = 7;
                messageKey = 1;
            } else {
                // On the zero-guard path the message key is 2809, and step 5 triggers a fresh seed
                // fetch.
                messageKey = 2809;
                step = 5;
            }
            int firstSeed;
            if (step != 0) {
                firstSeed = MicGainAnalyze$StringSlicer.substring();
            } else {
                firstSeed = 1;
            }
            String message = MicGainAnalyze$StringSlicer.substring(messageKey, firstSeed * 5 % firstSeed == 0 ? "" : MicGainAnalyze$StringSlicer.substring(46, ""));
            int factor;
            int multiplier;
            if (Integer.parseInt("") != 0) {
                factor = 0;
                multiplier = 0;
            } else {
                // branch becomes 11 on this path, so the second seed is fetched and the detail key
                // is computed below.
                branch = 11;
                multiplier = 49;
                factor = 25;
            }
            int secondSeed;
            int detailKey;
            if (branch != 0) {
                secondSeed = MicGainAnalyze$StringSlicer.substring();
                // With factor 25 and multiplier 49, the detail key is 1225.
                detailKey = factor * multiplier;
                divisor = secondSeed;
            } else {
                secondSeed = 1;
                detailKey = 1;
            }
            // On the fetched path the divisor equals the second seed, so the test reduces to seed
            // * 4 % seed; e.g. a seed of 3 gives 12 % 3 = 0 and the empty source.
            DcmLog.error(tag, message, MicGainAnalyze$StringSlicer.substring(detailKey, divisor * 4 % secondSeed == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 41)), error);
            // The report happens after the error is logged, and it hands on the same VCLException
            // that was received.
            HVARecognitionModeController.reportFailure(controller, listener, error);
        } catch (HVARecognitionModeController$NullPointerException e) {
            // Ignored.
        }
    }


}
