/*
 * Turns the RingBuffer base class into a sample stream for a StreamListener. write pushes samples
 * one at a time and, once at least mFrameCount whole frames are buffered, notifies the listener
 * with the buffered frame count. rewindReadoutPosition moves the read position back behind the
 * write position. stopStream sends a final notification and marks the stream ended, while
 * stopStreamOnly marks it ended silently. The position fields, mEnded, mLock and bufferedSize come
 * from the base class. The constructor, rewindReadoutPosition, stopStream and stopStreamOnly also
 * write debug lines built from StringDecoder and StringSlicer results.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.common.StreamListener;

public class TinyRingBuffer extends RingBuffer {

    private static final String EMPTY_STRING = "";
    /**
     * Set by setListener without taking mLock. write copies it into a local once, so its null
     * check and its notify call use the same reference.
     */
    private StreamListener mListener;

    /**
     * Passes the size to RingBuffer, sets the buffer's tag, and logs a debug line whose message
     * ends with sizeA.
     */
    public TinyRingBuffer(int sizeA) {
        super(sizeA);
        int tagSeed = StringDecoder.predicateSeed();
        setTag(StringDecoder.toString(tagSeed * 2 % tagSeed != 0
                ? StringSlicer.substring(114, "") : "", 4));
        int logTagSeed = StringDecoder.predicateSeed();
        String logTag = StringDecoder.toString(logTagSeed * 5 % logTagSeed != 0
                ? StringDecoder.toString("", 26) : "", 106);
        int logLabelSeed = StringDecoder.predicateSeed();
        String logLabel = StringDecoder.toString(logLabelSeed * 4 % logLabelSeed == 0 ? ""
                : StringSlicer.substring(66, ""), 5);
        StringBuilder log = new StringBuilder();
        int messageSeed = StringDecoder.predicateSeed();
        DcmLog.debug(logTag, logLabel,
                log.append(StringDecoder.toString(messageSeed * 3 % messageSeed == 0 ? ""
                : StringDecoder.toString("", 77), 6)).append(sizeA).toString());
    }

    /**
     * Moves the read position so the next read starts rewindFrames * 160 samples before the
     * current write position. This happens only when more samples than that are buffered;
     * otherwise the read position stays where it is. The whole method runs under mLock, including
     * the before and after debug lines.
     */
    public void rewindReadoutPosition(int rewindFrames) {
        // 160 samples per requested unit
        final int requestSampleCount = rewindFrames * 160;
        synchronized (mLock) {
            // Tag and label for the first debug line are built here from StringDecoder and
            // StringSlicer results. The state integers that follow only decide which branch
            // assigns each piece.
            int tagSeed = StringDecoder.predicateSeed();
            String logTag;
            if (tagSeed * 2 % tagSeed != 0) {
                logTag = StringSlicer.substring(65, "");
            } else {
                logTag = "";
            }
            int tagState;
            if (Integer.parseInt("") != 0) {
                tagState = 5;
            } else {
                logTag = StringDecoder.toString(logTag, 5);
                tagState = 14;
            }
            int finalReadPosition = 1;
            int labelSeed;
            if (tagState != 0) {
                labelSeed = StringDecoder.predicateSeed();
            } else {
                labelSeed = 1;
            }
            String logLabel;
            if (labelSeed * 5 % labelSeed != 0) {
                logLabel = StringDecoder.toString("", 40);
            } else {
                logLabel = "";
            }
            String numberText = "";
            int labelCheck = Integer.parseInt("");
            int resultTagState = 10;
            int rewindState = 8;
            int builderState;
            if (labelCheck != 0) {
                builderState = 8;
            } else {
                logLabel = StringDecoder.toString(logLabel, 106);
                numberText = "";
                builderState = 10;
            }
            // resultLog is filled only for the closing debug line. log collects the line that is
            // written before any change.
            StringBuilder resultLog = null;
            StringBuilder log;
            if (builderState != 0) {
                log = new StringBuilder();
                numberText = "";
            } else {
                log = null;
            }
            int builderCheck = Integer.parseInt(numberText);
            int resultPrefixState = 4;
            int writeSeed;
            int writeDivisor;
            int writeFactor;
            if (builderCheck != 0) {
                writeSeed = 1;
                writeDivisor = 1;
                writeFactor = 1;
            } else {
                writeSeed = StringDecoder.predicateSeed();
                writeDivisor = writeSeed;
                writeFactor = 4;
            }
            int writeRemainder = writeSeed * writeFactor % writeDivisor;
            int resultBuilderState = 11;
            String writeText;
            if (writeRemainder != 0) {
                writeText = StringSlicer.substring(11, "");
            } else {
                writeText = "";
            }
            String writeNumberText;
            int writeState;
            if (Integer.parseInt("") != 0) {
                writeState = 8;
                writeNumberText = "";
            } else {
                writeText = StringDecoder.toString(writeText, 56);
                writeNumberText = "";
                writeState = 12;
            }
            int writePosition;
            // The first message appends the write position, then the read position, then
            // rewindFrames, each after its own text piece.
            if (writeState != 0) {
                log.append(writeText);
                writePosition = this.mWritePosition;
                writeNumberText = "";
            } else {
                writePosition = 1;
            }
            int readSeed;
            if (Integer.parseInt(writeNumberText) != 0) {
                readSeed = 1;
            } else {
                log.append(writePosition);
                readSeed = StringDecoder.predicateSeed();
                // writePosition is appended first and only then reused as the divisor for the next
                // text check, so the logged value is the real write position.
                writePosition = readSeed;
            }
            String readText;
            if (readSeed * 3 % writePosition != 0) {
                readText = StringSlicer.substring(85, "");
            } else {
                readText = "";
            }
            String readNumberText = "";
            int readCheck = Integer.parseInt("");
            int durationState = 15;
            int readState;
            if (readCheck != 0) {
                readState = 8;
            } else {
                readText = StringDecoder.toString(readText, 59);
                readNumberText = "";
                readState = 15;
            }
            int readPosition;
            if (readState != 0) {
                log.append(readText);
                readPosition = this.mReadPosition;
                readNumberText = "";
            } else {
                readPosition = 1;
            }
            int durationSeed;
            if (Integer.parseInt(readNumberText) != 0) {
                durationSeed = 1;
            } else {
                log.append(readPosition);
                durationSeed = StringDecoder.predicateSeed();
                // Same pattern as above: the read position is logged before the variable is reused
                // as a divisor.
                readPosition = durationSeed;
            }
            String durationText;
            if (durationSeed * 3 % readPosition != 0) {
                durationText = StringSlicer.substring(89, "");
            } else {
                durationText = "";
            }
            if (Integer.parseInt("") == 0) {
                durationText = StringDecoder.toString(durationText, 531);
                durationState = 14;
            }
            if (durationState != 0) {
                log.append(durationText);
                log.append(rewindFrames);
            }
            // Logged before any adjustment, so these numbers show the positions as they were on
            // entry.
            DcmLog.debug(logTag, logLabel, log.toString());

            // The comparison is strict. If exactly requestSampleCount samples are buffered, or
            // fewer, nothing moves, and only the first and last debug lines are written.
            if (bufferedSize() > requestSampleCount) {
                // 読み取り位置調整
                String positionText = "";
                int positionState;
                int sampleCount;
                if (Integer.parseInt("") != 0) {
                    positionState = 6;
                    sampleCount = 1;
                } else {
                    // The target is requestSampleCount samples behind the write position. It goes
                    // negative when the write position is smaller than the request.
                    sampleCount = this.mWritePosition - requestSampleCount;
                    positionState = 11;
                    positionText = "";
                }
                int length;
                if (positionState != 0) {
                    length = buf.length;
                    positionText = "";
                } else {
                    length = 1;
                }
                short[] buffer;
                if (Integer.parseInt(positionText) != 0) {
                    buffer = null;
                } else {
                    // Adding buf.length before the modulo keeps the result non-negative for
                    // targets down to -buf.length, because Java's % keeps the sign of the
                    // dividend.
                    sampleCount += length;
                    buffer = buf;
                    positionText = "";
                    rewindState = 12;
                }
                if (rewindState != 0) {
                    // Example with buf.length 16000 and 480 requested: mWritePosition 100 gives
                    // 100 - 480 + 16000 = 15620, and 15620 % 16000 = 15620. mWritePosition 5000
                    // gives 20520, which wraps to 4520.
                    this.mReadPosition = sampleCount % buffer.length;
                    positionText = "";
                }
                int doneSeed;
                int doneDivisor;
                int doneFactor;
                if (Integer.parseInt(positionText) != 0) {
                    doneSeed = 1;
                    doneDivisor = 1;
                    doneFactor = 1;
                } else {
                    doneSeed = StringDecoder.predicateSeed();
                    doneDivisor = doneSeed;
                    doneFactor = 5;
                }
                String doneTag;
                if (doneSeed * doneFactor % doneDivisor != 0) {
                    doneTag = StringDecoder.toString("", 66);
                } else {
                    doneTag = "";
                }
                int doneTagState;
                if (Integer.parseInt("") != 0) {
                    doneTagState = 9;
                } else {
                    doneTag = StringDecoder.toString(doneTag, 615);
                    doneTagState = 5;
                }
                int doneLabelSeed;
                if (doneTagState != 0) {
                    doneLabelSeed = StringDecoder.predicateSeed();
                } else {
                    doneLabelSeed = 1;
                }
                String doneLabel;
                if (doneLabelSeed * 5 % doneLabelSeed == 0) {
                    doneLabel = "";
                } else {
                    doneLabel = StringSlicer.substring(84, "");
                }
                int doneLabelState;
                if (Integer.parseInt("") != 0) {
                    doneLabelState = 14;
                } else {
                    doneLabel = StringDecoder.toString(doneLabel, -1);
                    doneLabelState = 3;
                }
                int doneMessageSeed;
                if (doneLabelState != 0) {
                    doneMessageSeed = StringDecoder.predicateSeed();
                } else {
                    doneMessageSeed = 1;
                }
                // This debug line is written only when a rewind actually took place.
                DcmLog.debug(doneTag, doneLabel,
                        StringDecoder.toString(doneMessageSeed * 3 % doneMessageSeed == 0
                        ? "" : StringSlicer.substring(39, ""),
                        1785));
            }

            // The closing debug line is written whether or not the position moved. It reports
            // mReadPosition as it stands after any rewind.
            int resultTagSeed = StringDecoder.predicateSeed();
            String resultTag;
            if (resultTagSeed * 2 % resultTagSeed != 0) {
                resultTag = StringSlicer.substring(120, "");
            } else {
                resultTag = "";
            }
            if (Integer.parseInt("") != 0) {
                resultTagState = 13;
            } else {
                resultTag = StringDecoder.toString(resultTag, 113);
            }
            int resultLabelSeed;
            if (resultTagState != 0) {
                resultLabelSeed = StringDecoder.predicateSeed();
            } else {
                resultLabelSeed = 1;
            }
            String resultLabel;
            if (resultLabelSeed * 2 % resultLabelSeed != 0) {
                resultLabel = StringDecoder.toString("", 42);
            } else {
                resultLabel = "";
            }
            String resultNumberText = "";
            if (Integer.parseInt("") != 0) {
                resultBuilderState = 4;
            } else {
                resultLabel = StringDecoder.toString(resultLabel, 134);
                resultNumberText = "";
            }
            if (resultBuilderState != 0) {
                resultLog = new StringBuilder();
                resultNumberText = "";
            }
            int resultSeed;
            int resultFactor;
            int resultDivisor;
            if (Integer.parseInt(resultNumberText) != 0) {
                resultSeed = 1;
                resultDivisor = 1;
                resultFactor = 1;
            } else {
                resultSeed = StringDecoder.predicateSeed();
                resultFactor = 2;
                resultDivisor = resultSeed;
            }
            String resultText;
            if (resultSeed * resultFactor % resultDivisor != 0) {
                resultText = StringSlicer.substring(23, "");
            } else {
                resultText = "";
            }
            if (Integer.parseInt("") != 0) {
                resultPrefixState = 7;
            } else {
                resultText = StringDecoder.toString(resultText, 5);
            }
            if (resultPrefixState != 0) {
                resultLog.append(resultText);
                // finalReadPosition keeps its initial 1 only if this branch is skipped; otherwise
                // it holds the read position after any adjustment.
                finalReadPosition = this.mReadPosition;
            }
            DcmLog.debug(resultTag, resultLabel, resultLog.append(finalReadPosition).toString());
        }
    }

    /**
     * Replaces the listener; null stops both write and stopStream from notifying. Unlike the
     * mEnded updates, this assignment is not done under mLock.
     */
    public void setListener(StreamListener listener) {
        try {
            mListener = listener;
        } catch (TinyRingBufferException e) {
        }
    }

    /**
     * Logs the buffered size, then under mLock sends one last notification with the number of
     * whole buffered frames and marks the stream ended. Because mEnded is checked first, only the
     * first stopStream on an open stream notifies. A repeat call, or one after stopStreamOnly,
     * just sets the flag again.
     */
    public void stopStream() {
        int tagSeed;
        int tagKey;
        int tagDivisor;
        if (Integer.parseInt("") != 0) {
            tagSeed = 1;
            tagDivisor = 1;
            tagKey = 1;
        } else {
            tagSeed = StringSlicer.predicateSeed();
            tagKey = 47;
            tagDivisor = tagSeed;
        }
        int labelFactor = 4;
        String logTag = StringSlicer.substring(tagKey,
                tagSeed * 4 % tagDivisor == 0 ? "" : StringSlicer.substring(96, ""));
        int labelKey;
        int labelState;
        if (Integer.parseInt("") != 0) {
            labelKey = 1;
            labelState = 4;
        } else {
            labelKey = 969;
            labelState = 11;
        }
        int labelSeed;
        if (labelState != 0) {
            labelSeed = StringSlicer.predicateSeed();
        } else {
            labelFactor = 1;
            labelSeed = 1;
        }
        String logLabel = StringSlicer.substring(labelKey,
                labelSeed * labelFactor % labelSeed != 0
                ? StringSlicer.substring(32, "") : "");
        String numberText = "";
        StringBuilder log;
        int builderState;
        if (Integer.parseInt("") != 0) {
            builderState = 14;
            log = null;
        } else {
            log = new StringBuilder();
            numberText = "";
            builderState = 13;
        }
        int messageSeed;
        int messageFactor;
        int messageDivisor;
        if (Integer.parseInt(builderState != 0 ? "" : numberText) != 0) {
            messageSeed = 1;
            messageDivisor = 1;
            messageFactor = 1;
        } else {
            messageSeed = StringSlicer.predicateSeed();
            messageFactor = 3;
            messageDivisor = messageSeed;
        }
        String messageText = StringSlicer.substring(77,
                messageSeed * messageFactor % messageDivisor != 0 ? StringDecoder.toString("", 96)
                : "");
        int size;
        int logState;
        if (Integer.parseInt("") != 0) {
            logState = 7;
            size = 1;
        } else {
            log.append(messageText);
            // This size is read outside the lock, so it can differ from the value used in the
            // notification below.
            size = bufferedSize();
            logState = 2;
        }
        if (logState != 0) {
            DcmLog.debug(logTag, logLabel, log.append(size).toString());
        }

        synchronized (mLock) {
            StreamListener listener = this.mListener;
            if (listener != null && !mEnded) {
                // Integer division drops a partial frame: 850 samples at 160 per frame notifies 5.
                // Fewer than one frame notifies 0, and that call is still made.
                listener.notify(bufferedSize() / mSamplePerFrame);
            }
            // Set even when no listener is attached, so a listener added later never receives this
            // end notification from a repeat call.
            mEnded = true;
        }
    }

    /**
     * Writes a debug line, then marks the stream ended under mLock without notifying the listener.
     * After this, stopStream no longer notifies either.
     */
    public void stopStreamOnly() {
        int tagSeed;
        int tagDivisor;
        int tagKey;
        if (Integer.parseInt("") != 0) {
            tagSeed = 1;
            tagDivisor = 1;
            tagKey = 1;
        } else {
            tagSeed = StringSlicer.predicateSeed();
            tagKey = -6;
            tagDivisor = tagSeed;
        }
        String logTag = StringSlicer.substring(tagKey,
                tagSeed * 2 % tagDivisor != 0 ? StringSlicer.substring(79, "") : "");
        int labelState;
        int labelKey;
        if (Integer.parseInt("") != 0) {
            labelState = 14;
            labelKey = 1;
        } else {
            labelKey = 57;
            labelState = 3;
        }
        int labelSeed;
        if (labelState != 0) {
            labelSeed = StringSlicer.predicateSeed();
        } else {
            labelSeed = 1;
        }
        String logLabel = StringSlicer.substring(labelKey,
                labelSeed * 3 % labelSeed != 0 ? StringSlicer.substring(90, "") : "");
        int messageState;
        int messageKey;
        if (Integer.parseInt("") != 0) {
            messageState = 10;
            messageKey = 1;
        } else {
            messageKey = 6;
            messageState = 7;
        }
        int messageSeed;
        if (messageState != 0) {
            messageSeed = StringSlicer.predicateSeed();
        } else {
            messageSeed = 1;
        }
        DcmLog.debug(logTag, logLabel,
                StringSlicer.substring(messageKey,
                messageSeed * 4 % messageSeed != 0
                ? StringDecoder.toString("", 81)
                : ""));
        synchronized (mLock) {
            mEnded = true;
        }
    }

    /**
     * Pushes every sample through write2, then checks how many whole frames are buffered and
     * notifies the listener if there are enough. It returns the input length whatever write2 did
     * with each sample, and returns 0 if a TinyRingBufferException is caught.
     */
    public int write(short[] srcBuf) {
        try {
            int srcLen = srcBuf.length;
            // Samples go in one at a time, and this method takes no lock of its own.
            for (short src : srcBuf) {
                write2(src);
            }
            int bufferedSize = bufferedSize();
            if (Integer.parseInt("") == 0) {
                // Converts samples to whole frames by truncating division; for example, 799
                // buffered samples at 160 per frame count as 4 frames.
                bufferedSize /= this.mSamplePerFrame;
            }
            StreamListener listener = this.mListener;
            // The notification repeats on every write while the threshold is met. The listener
            // receives the total buffered frame count, not only the frames added by this call.
            if (listener != null && bufferedSize >= mFrameCount) {
                listener.notify(bufferedSize);
            }
            return srcLen;
        } catch (TinyRingBufferException e) {
            return 0;
        }
    }

}
