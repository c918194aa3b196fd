/*
 * Copies audio frames from an UtteranceStream into a FileOutputStream as bytes, then reports the
 * outcome once to a RecognizerResultListener. The run loop checks the owning RecognizerSoundModel
 * on every pass through its static accessors. Cancellation stops the loop with CANCEL. While the
 * model is running, a frame is read, logged and written. It stops when the stream signals its end,
 * returns a short frame, or fails. After the loop the output is closed and the result, stop cause
 * and length are logged. Then the model is marked completed, the listener is told, and the model's
 * running flag is cleared, in that order.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$StringSlicer;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;
import jp.co.garrebex.vrg.local.ext.Ret;
import jp.co.brimeto.vgate.asr.StopCause;
import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.StreamException;

public class SoundModelEngine$RecognizerSoundModel$AudioWriterTask implements Runnable {
    /**
     * Owner whose cancelled and running flags are polled on each pass. It also supplies every log
     * tag and receives the completed and running updates at the end.
     */
    public final SoundModelEngine.RecognizerSoundModel model;
    /**
     * Multiplied by 24 to size the sample buffer, and handed unchanged to convertToBytes. For
     * example, 160 gives a 3840-short buffer.
     */
    public final int sampleCount;
    /**
     * Frame source read once per running pass through getFrame.
     */
    public final UtteranceStream stream;
    /**
     * Only ever receives converted frames. It is closed by run() after the loop, however the loop
     * ended.
     */
    public final FileOutputStream output;
    /**
     * Receives exactly one completed call, at the very end of run().
     */
    public final RecognizerResultListener listener;

    public SoundModelEngine$RecognizerSoundModel$AudioWriterTask(SoundModelEngine.RecognizerSoundModel model, int sampleCount,
            UtteranceStream stream, FileOutputStream output, RecognizerResultListener listener) {
        this.model = model;
        this.sampleCount = sampleCount;
        this.stream = stream;
        this.output = output;
        this.listener = listener;
    }

    /**
     * Runs on whatever thread executes the task. It blocks on stream reads and on 500 ms sleeps,
     * so it should not run on a thread that must stay responsive.
     */
    @Override
    public void run() {
        // Write audio
        Ret ret = Ret.OK;
        int keepReading = 1; // 0 ends the read loop
        String logText;
        String numberText;
        String flagText;
        while (true) {
            logText = "";
            numberText = "";
            int factor = 4;
            flagText = "";
            // Checked at the top of every pass, so a continue after a write or a sleep re-tests
            // both exit conditions before the next read.
            if (keepReading == 0 || ret != Ret.OK) {
                break;
            }
            // Tested before the running flag, so a cancelled model stops the loop even while it is
            // still marked running. CANCEL then reaches the close step and the listener unless
            // closing fails.
            if (SoundModelEngine.RecognizerSoundModel.isCancelled(model)) {
                ret = Ret.CANCEL;
                break;
            }
            // When the model is neither cancelled nor running, this pass does nothing and the loop
            // repeats at once without reading or sleeping.
            if (SoundModelEngine.RecognizerSoundModel.isRunning(model)) {
                // Get audio
                int samples = sampleCount;
                short[] audio;
                if (Integer.parseInt("") != 0) {
                    audio = null;
                } else {
                    // Fresh buffers are allocated on every pass, so no samples carry over from one
                    // frame to the next.
                    audio = new short[samples * 24];
                }
                // Holds 24 bytes, matching the 24 passed to getFrame and the short-frame threshold
                // tested below.
                byte[] byteData = new byte[24];
                try {
                    if (false) {
                        throw (InvalidParameterException) null;
                    }
                    if (false) {
                        throw (StreamException) null;
                    }
                    UtteranceStream frameStream = stream;
                    int readLen;
                    if (Integer.parseInt("") != 0) {
                        readLen = 1;
                    } else {
                        // The returned count decides what happens next: -1 ends the loop with OK,
                        // other negatives end it with ERROR_ABNORMAL, 0 waits, and positives are
                        // written.
                        readLen = frameStream.getFrame(audio, byteData, 24);
                    }
                    SoundModelEngine.RecognizerSoundModel owner = model;
                    String tag;
                    int labelSeed;
                    int labelModulus;
                    if (Integer.parseInt("") != 0) {
                        tag = null;
                        labelSeed = 1;
                        labelModulus = 1;
                    } else {
                        // The log tag comes from the owning model. The label and prefix text for
                        // this debug line are produced by
                        // ServerRecognitionController$StringDecoder and
                        // MicGainAnalyze$StringSlicer.
                        tag = SoundModelEngine.RecognizerSoundModel.getLogTag(owner);
                        labelSeed = ServerRecognitionController$StringDecoder.getSeed();
                        labelModulus = labelSeed;
                    }
                    String label;
                    if (labelSeed * 2 % labelModulus == 0) {
                        label = "";
                    } else {
                        label = ServerRecognitionController$StringDecoder.toString("", 64);
                    }
                    int labelState;
                    String parseText;
                    if (Integer.parseInt("") != 0) {
                        labelState = 4;
                        parseText = "";
                    } else {
                        label = ServerRecognitionController$StringDecoder.toString(label, -28);
                        parseText = "";
                        labelState = 15;
                    }
                    StringBuilder builder;
                    if (labelState != 0) {
                        builder = new StringBuilder();
                        parseText = "";
                    } else {
                        builder = null;
                    }
                    int prefixSeed;
                    int prefixFactor;
                    int prefixModulus;
                    if (Integer.parseInt(parseText) != 0) {
                        prefixSeed = 1;
                        prefixFactor = 1;
                        prefixModulus = 1;
                    } else {
                        prefixSeed = ServerRecognitionController$StringDecoder.getSeed();
                        prefixModulus = prefixSeed;
                        prefixFactor = 3;
                    }
                    String prefix;
                    if (prefixSeed * prefixFactor % prefixModulus == 0) {
                        prefix = "";
                    } else {
                        prefix = MicGainAnalyze$StringSlicer.substring(41, "");
                    }
                    int prefixState;
                    if (Integer.parseInt("") != 0) {
                        prefixState = 14;
                    } else {
                        prefix = ServerRecognitionController$StringDecoder.toString(prefix, 4);
                        prefixState = 2;
                    }
                    if (prefixState != 0) {
                        // The debug message is the decoded prefix followed by the read count, so
                        // every read, including empty ones, leaves a log line.
                        builder.append(prefix);
                        builder.append(readLen);
                    }
                    DcmLog.debug(tag, label, builder.toString());
                    // Example trace: readLen 24 writes and keeps looping. readLen 10 writes and
                    // then ends the loop. readLen 0 sleeps and retries. readLen -1 skips both
                    // inner branches and reaches the keepReading reset below with ret still OK.
                    if (readLen != -1) {
                        if (readLen >= 0) {
                            if (readLen > 0) {             // 実データあり.
                                // A frame shorter than the requested 24 is treated as the last
                                // one, but it is still written before the loop ends.
                                if (readLen < 24) {
                                    keepReading = 0;      // ループ終了
                                }
                                SoundModelEngine.RecognizerSoundModel converter = model;
                                byte[] bytes = Integer.parseInt("") != 0 ? null
                                        : SoundModelEngine.RecognizerSoundModel.convertToBytes(converter, sampleCount, audio, readLen);
                                // A write failure throws IOException. That jumps to the handler
                                // that sets ERROR_ABNORMAL and ends the loop, so the frame is
                                // lost.
                                output.write(bytes);
                                continue;
                            }
                            // 無データは待機.
                            Thread.sleep(500L); // ms
                            // An interrupt during this sleep is caught below, and the loop carries
                            // on.
                            continue;
                        }
                        // 失敗
                        keepReading = 0;
                        // Any negative count other than -1 is a read failure. It falls through to
                        // the reset below with ret already marked abnormal.
                        ret = Ret.ERROR_ABNORMAL;
                    }
                    // Reached for -1 and for the failure case above. Only keepReading changes
                    // here, so -1 keeps ret at OK.
                    keepReading = 0;
                } catch (InterruptedException e) {
                    // Retry.
                    String tag;
                    int seed;
                    if (Integer.parseInt("") != 0) {
                        tag = null;
                        seed = 1;
                    } else {
                        String ownerTag = SoundModelEngine.RecognizerSoundModel.getLogTag(model);
                        seed = ServerRecognitionController$StringDecoder.getSeed();
                        tag = ownerTag;
                    }
                    if (seed * 2 % seed != 0) {
                        logText = MicGainAnalyze$StringSlicer.substring(41, "");
                    }
                    int state;
                    if (Integer.parseInt("") != 0) {
                        state = 14;
                    } else {
                        logText = ServerRecognitionController$StringDecoder.toString(logText, 6);
                        state = 15;
                    }
                    int messageSeed;
                    int messageModulus;
                    if (state != 0) {
                        messageSeed = ServerRecognitionController$StringDecoder.getSeed();
                        messageModulus = messageSeed;
                    } else {
                        messageSeed = 1;
                        messageModulus = 1;
                    }
                    // The exception is passed as the last argument, so DcmLog receives the cause
                    // along with the decoded text.
                    DcmLog.error(tag, logText,
                            ServerRecognitionController$StringDecoder.toString(messageSeed * 3 % messageModulus == 0 ? ""
                            : ServerRecognitionController$StringDecoder.toString("", 75), 8), e);
                } catch (IOException | InvalidParameterException | StreamException e) {
                    // Write, parameter and stream errors all end the loop with ERROR_ABNORMAL. The
                    // next top-of-loop check then exits before any further read.
                    int state;
                    if (Integer.parseInt("") != 0) {
                        state = 6;
                        ret = null;
                        numberText = "";
                        keepReading = 1;
                    } else {
                        ret = Ret.ERROR_ABNORMAL;
                        keepReading = 0;
                        state = 5;
                    }
                    String tag;
                    if (state != 0) {
                        tag = SoundModelEngine.RecognizerSoundModel.getLogTag(model);
                        numberText = "";
                    } else {
                        tag = null;
                    }
                    int seed;
                    int modulus;
                    if (Integer.parseInt(numberText) != 0) {
                        seed = 1;
                        factor = 1;
                        modulus = 1;
                    } else {
                        seed = ServerRecognitionController$StringDecoder.getSeed();
                        modulus = seed;
                    }
                    String label;
                    if (seed * factor % modulus == 0) {
                        label = "";
                    } else {
                        label = ServerRecognitionController$StringDecoder.toString("", 13);
                    }
                    int labelState;
                    if (Integer.parseInt("") != 0) {
                        labelState = 8;
                    } else {
                        label = ServerRecognitionController$StringDecoder.toString(label, 175);
                        labelState = 12;
                    }
                    int messageSeed;
                    int messageModulus;
                    if (labelState != 0) {
                        messageSeed = ServerRecognitionController$StringDecoder.getSeed();
                        messageModulus = messageSeed;
                    } else {
                        messageSeed = 1;
                        messageModulus = 1;
                    }
                    // Logs the failure with the model's tag and the caught exception. This happens
                    // after ret is already set, so the outcome no longer depends on the log call.
                    DcmLog.error(tag, label,
                            ServerRecognitionController$StringDecoder.toString(messageSeed * 2 % messageModulus == 0 ? ""
                            : ServerRecognitionController$StringDecoder.toString("", 114), 473), e);
                }
            }
        }
        // Nonzero, which makes the end-of-run branch later take the model's log tag and decode the
        // end label.
        int step = 11;
        // Runs after every loop exit, including cancellation, so the file is always released
        // before the listener is called.
        try {
            // close output stream
            output.close();
        } catch (IOException e) {
            String tag;
            int seed;
            if (Integer.parseInt("") != 0) {
                tag = null;
                seed = 1;
            } else {
                tag = SoundModelEngine.RecognizerSoundModel.getLogTag(model);
                seed = ServerRecognitionController$StringDecoder.getSeed();
            }
            if (seed * 4 % seed != 0) {
                logText = MicGainAnalyze$StringSlicer.substring(1, "");
            }
            int state;
            if (Integer.parseInt("") != 0) {
                state = 11;
            } else {
                logText = ServerRecognitionController$StringDecoder.toString(logText, 6);
                state = 2;
            }
            int messageSeed;
            int messageModulus;
            if (state != 0) {
                messageSeed = ServerRecognitionController$StringDecoder.getSeed();
                messageModulus = messageSeed;
            } else {
                messageSeed = 1;
                messageModulus = 1;
            }
            String message;
            if (messageSeed * 5 % messageModulus != 0) {
                message = ServerRecognitionController$StringDecoder.toString("",
                        57);
            } else {
                message = "";
            }
            DcmLog.error(tag, logText, Integer.parseInt("") == 0 ? ServerRecognitionController$StringDecoder.toString(message, 17) : message, e);
            // A close failure overrides whatever the loop produced. For example, a clean -1 finish
            // that cannot close reports ERROR_ABNORMAL instead of OK.
            ret = Ret.ERROR_ABNORMAL;
        }
        // This task always reports StopCause.API, whatever made the loop stop.
        StopCause cause = StopCause.API;
        int state;
        SoundModelEngine$RecognizerSoundModel$AudioWriterTask task;
        int completedLen;
        if (Integer.parseInt("") != 0) {
            state = 10;
            task = null;
            completedLen = 1;
        } else {
            task = this;
            // The reported length stays 0. It is logged and passed to the listener as 0.
            completedLen = 0;
            state = 5;
        }
        // log result, stop cause and length
        String tag;
        int tagSeed;
        if (state != 0) {
            tag = SoundModelEngine.RecognizerSoundModel.getLogTag(task.model);
            tagSeed = ServerRecognitionController$StringDecoder.getSeed();
        } else {
            tag = null;
            tagSeed = 1;
        }
        String label;
        if (tagSeed * 2 % tagSeed == 0) {
            label = "";
        } else {
            label = ServerRecognitionController$StringDecoder.toString("", 35);
        }
        int labelState;
        String parseText;
        if (Integer.parseInt("") != 0) {
            labelState = 13;
            parseText = "";
        } else {
            label = ServerRecognitionController$StringDecoder.toString(label, 131);
            labelState = 4;
            parseText = "";
        }
        StringBuilder builder;
        if (labelState != 0) {
            // Collects one summary line with the result, then the stop cause, then the length.
            // Each part is preceded by its own decoded prefix.
            builder = new StringBuilder();
            parseText = "";
        } else {
            builder = null;
        }
        int resultSeed;
        int resultFactor;
        int resultModulus;
        if (Integer.parseInt(parseText) != 0) {
            resultSeed = 1;
            resultFactor = 1;
            resultModulus = 1;
        } else {
            resultSeed = ServerRecognitionController$StringDecoder.getSeed();
            resultFactor = 3;
            resultModulus = resultSeed;
        }
        String resultPrefix;
        if (resultSeed * resultFactor % resultModulus == 0) {
            resultPrefix = "";
        } else {
            resultPrefix = ServerRecognitionController$StringDecoder.toString("", 105);
        }
        int resultState;
        String resultText;
        if (Integer.parseInt("") != 0) {
            resultState = 13;
            resultText = "";
        } else {
            resultPrefix = ServerRecognitionController$StringDecoder.toString(resultPrefix, -91);
            resultState = 3;
            resultText = "";
        }
        if (resultState != 0) {
            builder.append(resultPrefix);
            // Appends the final ret, including any override from a close failure.
            builder.append(ret);
            resultText = "";
        }
        int causeSeed;
        int causeFactor;
        int causeModulus;
        if (Integer.parseInt(resultText) != 0) {
            causeSeed = 1;
            causeFactor = 1;
            causeModulus = 1;
        } else {
            causeSeed = ServerRecognitionController$StringDecoder.getSeed();
            causeFactor = 4;
            causeModulus = causeSeed;
        }
        String causePrefix;
        if (causeSeed * causeFactor % causeModulus != 0) {
            causePrefix = MicGainAnalyze$StringSlicer.substring(18, "");
        } else {
            causePrefix = "";
        }
        String causeText;
        int causeState;
        if (Integer.parseInt("") != 0) {
            causeText = "";
            causeState = 12;
        } else {
            causePrefix = ServerRecognitionController$StringDecoder.toString(causePrefix, 92);
            causeState = 11;
            causeText = "";
        }
        if (causeState != 0) {
            builder.append(causePrefix);
            // Appends the stop cause, which is always API here.
            builder.append(cause);
            causeText = "";
        }
        int lengthSeed;
        int lengthFactor;
        int lengthModulus;
        if (Integer.parseInt(causeText) != 0) {
            lengthSeed = 1;
            lengthFactor = 1;
            lengthModulus = 1;
        } else {
            lengthSeed = ServerRecognitionController$StringDecoder.getSeed();
            lengthModulus = lengthSeed;
            lengthFactor = 2;
        }
        String lengthPrefix;
        if (lengthSeed * lengthFactor % lengthModulus != 0) {
            lengthPrefix = ServerRecognitionController$StringDecoder.toString("", 59);
        } else {
            lengthPrefix = "";
        }
        String lengthLabel;
        String lengthText;
        int lengthState;
        if (Integer.parseInt("") != 0) {
            lengthLabel = lengthPrefix;
            lengthText = "";
            lengthState = 15;
        } else {
            String decoded = ServerRecognitionController$StringDecoder.toString(lengthPrefix, -39);
            lengthText = "";
            lengthState = 4;
            lengthLabel = decoded;
        }
        if (lengthState != 0) {
            builder.append(lengthLabel);
            // Appends the reported length, which is 0 at this point.
            builder.append(completedLen);
            lengthText = "";
        }
        SoundModelEngine$RecognizerSoundModel$AudioWriterTask logTask;
        if (Integer.parseInt(lengthText) != 0) {
            step = 13;
            logTask = null;
        } else {
            // Emits the summary under the model's tag, after closing, so it shows the outcome the
            // listener is about to receive.
            DcmLog.debug(tag, label, builder.toString());
            logTask = this;
        }
        String endTag;
        int endSeed;
        if (step != 0) {
            endTag = SoundModelEngine.RecognizerSoundModel.getLogTag(logTask.model);
            endSeed = ServerRecognitionController$StringDecoder.getSeed();
        } else {
            endTag = null;
            endSeed = 1;
        }
        String endLabel;
        if (endSeed * 2 % endSeed != 0) {
            endLabel = ServerRecognitionController$StringDecoder.toString("", 61);
        } else {
            endLabel = "";
        }
        int endLabelState;
        if (Integer.parseInt("") != 0) {
            endLabelState = 14;
        } else {
            endLabel = ServerRecognitionController$StringDecoder.toString(endLabel, 667);
            endLabelState = 8;
        }
        int messageSeed;
        int messageModulus;
        if (endLabelState != 0) {
            messageSeed = ServerRecognitionController$StringDecoder.getSeed();
            messageModulus = messageSeed;
        } else {
            messageSeed = 1;
            messageModulus = 1;
        }
        String endPrefix;
        if (messageSeed * 5 % messageModulus != 0) {
            endPrefix = MicGainAnalyze$StringSlicer.substring(36, "");
        } else {
            endPrefix = "";
        }
        String endMessage;
        int endState;
        if (Integer.parseInt("") != 0) {
            endMessage = endPrefix;
            numberText = "";
            endState = 12;
        } else {
            endMessage = ServerRecognitionController$StringDecoder.toString(endPrefix, 188);
            endState = 2;
        }
        SoundModelEngine.RecognizerSoundModel endingModel;
        int progress;
        if (endState != 0) {
            // A second debug line marks the end of the task before any state on the model changes.
            DcmLog.debug(endTag, endLabel, endMessage);
            endingModel = model;
            progress = 0;
        } else {
            progress = endState + 8;
            flagText = numberText;
            endingModel = null;
        }
        int notifyState;
        SoundModelEngine$RecognizerSoundModel$AudioWriterTask notifyTask;
        if (Integer.parseInt(flagText) != 0) {
            notifyState = progress + 13;
            notifyTask = null;
        } else {
            // The model is marked completed before the listener is called, so the listener already
            // sees it as finished.
            SoundModelEngine.RecognizerSoundModel.updateCompleted(endingModel, true);
            notifyState = progress + 6;
            notifyTask = this;
        }
        if (notifyState != 0) {
            // The single outcome callback, with the final ret, StopCause.API and length 0.
            notifyTask.listener.completed(ret, cause, completedLen);
        }
        // Clearing the running flag is the last step and only happens after the listener returns.
        // If the listener throws, the flag stays set.
        SoundModelEngine.RecognizerSoundModel.setRunning(model, false);
    }
}
