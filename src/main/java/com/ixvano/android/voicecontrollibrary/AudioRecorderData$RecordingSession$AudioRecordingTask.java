/*
 * Reads microphone samples from the session's AudioRecord on the thread that calls run. It fills a
 * short buffer of half the session's bufferSize and hands each full buffer to
 * AudioRecorderData.deliverBuffer for the session's recorder. The loop runs until session.stopped
 * is set, a sleep is interrupted, or a read problem is found: the client is silenced on API 29 and
 * later, a read returns a negative code, or two reads in a row return zero. On such an abort it
 * stops the AudioRecord if it is still recording. Unless the session was stopped meanwhile, it
 * then reports the error through the recorder's listener with notifyAbort.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;

import android.media.AudioRecord;
import android.os.Build;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class AudioRecorderData$RecordingSession$AudioRecordingTask implements Runnable {
    /**
     * The session whose audioRecord, bufferSize, stopped flag and recorder the loop reads; the
     * stopped flag is how another party ends the loop.
     */
    public final AudioRecorderData.RecordingSession session;

    /**
     * Only stores the session; nothing is read until run is called.
     */
    public AudioRecorderData$RecordingSession$AudioRecordingTask(AudioRecorderData.RecordingSession session) {
        this.session = session;
    }

    /**
     * Runs the whole capture loop on the calling thread and returns only after the loop has ended
     * and any abort has been handled and logged.
     */
    @Override
    public void run() {
        int key = ServerRecognitionController$StringDecoder.getKey();
        // The tag built here is reused for every log call in run, so all messages from one task
        // share it.
        final String tag = ServerRecognitionController$StringDecoder.toString(key * 3 % key != 0 ? MicGainAnalyze$StringSlicer.substring(114, "") : "", 144);
        key = ServerRecognitionController$StringDecoder.getKey();
        DcmLog.enter(tag, ServerRecognitionController$StringDecoder.toString(key * 3 % key != 0 ? MicGainAnalyze$StringSlicer.substring(124, "") : "", 2));
        try {
            // Raises the thread to the urgent audio priority (-19, more urgent than the default 0)
            // so reads keep pace with the recorder; if this is refused, the failure is only logged
            // and recording continues at the current priority.
            android.os.Process.setThreadPriority(-19);
        } catch (IllegalArgumentException | SecurityException e) {
            key = ServerRecognitionController$StringDecoder.getKey();
            String label = ServerRecognitionController$StringDecoder.toString(key * 2 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 45) : "", 3);
            key = ServerRecognitionController$StringDecoder.getKey();
            DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 3 % key != 0 ? MicGainAnalyze$StringSlicer.substring(8, "") : "", 1155));
            key = ServerRecognitionController$StringDecoder.getKey();
            label = ServerRecognitionController$StringDecoder.toString(key * 5 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(121, ""), 129);
            key = ServerRecognitionController$StringDecoder.getKey();
            DcmLog.warning(tag, label, ServerRecognitionController$StringDecoder.toString(key * 4 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 44) : "", 46), e);
        }
        final int alt = Integer.parseInt("");
        AudioRecorderData$RecordingSession$AudioRecordingTask self = alt != 0 ? null : this;
        int offset = alt != 0 ? 1 : 0;
        // The notification period is reused as the number of milliseconds to sleep after a single
        // zero-length read.
        int total = self.session.audioRecord.getPositionNotificationPeriod();
        AudioRecorderData.RecordingSession owner;
        if (Integer.parseInt("") != 0) {
            total = 1;
            owner = null;
        } else {
            owner = session;
        }
        // Sized to half of bufferSize in shorts, so a bufferSize of 3200 gives 1600 samples, which
        // matches a byte count at two bytes per 16-bit sample.
        short[] buffer = new short[owner.bufferSize / 2];
        // Counts consecutive zero-length reads; any read that returns data resets it to 0.
        int zeroCount = 0;
        // Stays null when the loop ends through stopped or an interrupted sleep; otherwise holds
        // the error that caused the break and decides the cleanup after the loop.
        ErrorInfoEntity abortEntity = null;

        // The flag is checked once per pass, so a stop request takes effect only after the current
        // read or sleep has returned.
        for ( ; !session.stopped; ) {
            // The room left in the buffer: with bufferSize 3200 and an offset of 600 samples
            // already filled, the read asks for 1600 - 600 = 1000 more.
            int pending = ((Integer.parseInt("") != 0) ? 1 : session.bufferSize / 2) - offset;
            //録音中にマイクの権限が無くなっていないかチェック
            if (Build.VERSION.SDK_INT >= 29 && session.audioRecord.getActiveRecordingConfiguration() != null && session.audioRecord.getActiveRecordingConfiguration().isClientSilenced()) {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 4 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 69), 4);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.error(tag, label, ServerRecognitionController$StringDecoder.toString(key * 5 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(79, ""), 135));
                // Silencing is treated as a microphone resource fault, and the loop ends without
                // attempting the read.
                abortEntity = new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null);
                break;
            }
            // Reads into the free tail of the buffer, so a short read leaves the rest to be filled
            // on later passes rather than delivering a partly filled buffer.
            int result = session.audioRecord.read(buffer, offset, pending);
            // A positive result is the number of samples read; it clears the zero-read counter and
            // advances offset by that count.
            if (result > 0) {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 3 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 52), 1023);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 5 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 15), 629));
                if (Integer.parseInt("") != 0) {
                    zeroCount = 1;
                    offset = 1;
                } else {
                    zeroCount = 0;
                }
                offset += result;
            } else if (result != 0) {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 5 % key != 0 ? MicGainAnalyze$StringSlicer.substring(121, "") : "", 3);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 4 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(63, ""), 73));
                key = ServerRecognitionController$StringDecoder.getKey();
                label = ServerRecognitionController$StringDecoder.toString(key * 4 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 37) : "", 6);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.error(tag, label, ServerRecognitionController$StringDecoder.toString(key * 3 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(54, ""), 1769) + result);
                abortEntity = new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null);
                break;
            } else {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 5 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(72, ""), 1353);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 5 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(31, ""), 80));
                // One zero-length read is tolerated with a sleep. A second one in a row makes
                // zeroCount reach 2 and aborts, while any successful read in between resets the
                // count.
                zeroCount += 1;
                if (zeroCount >= 2) {
                    key = ServerRecognitionController$StringDecoder.getKey();
                    label = ServerRecognitionController$StringDecoder.toString(key * 4 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(106, ""), 39);
                    key = ServerRecognitionController$StringDecoder.getKey();
                    DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 2 % key != 0 ? MicGainAnalyze$StringSlicer.substring(41, "") : "", 6));
                    key = ServerRecognitionController$StringDecoder.getKey();
                    label = ServerRecognitionController$StringDecoder.toString(key * 3 % key != 0 ? MicGainAnalyze$StringSlicer.substring(6, "") : "", 87);
                    key = ServerRecognitionController$StringDecoder.getKey();
                    DcmLog.error(tag, label, ServerRecognitionController$StringDecoder.toString(key * 3 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 109), 4) + result);
                    abortEntity = new ErrorInfoEntity(ErrorType.MICROPHONE_RESOURCE_ABNORMALITY, null);
                    break;
                } else {
                    key = ServerRecognitionController$StringDecoder.getKey();
                    label = ServerRecognitionController$StringDecoder.toString(key * 3 % key != 0 ? MicGainAnalyze$StringSlicer.substring(5, "") : "", 33);
                    key = ServerRecognitionController$StringDecoder.getKey();
                    DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 2 % key != 0 ? MicGainAnalyze$StringSlicer.substring(76, "") : "", 142));
                    try {
                        // Waits before retrying the read. An interrupt breaks the loop without
                        // setting abortEntity, so it is handled like a normal end and the listener
                        // is not notified.
                        Thread.sleep(total);
                    } catch (InterruptedException e) {
                        key = ServerRecognitionController$StringDecoder.getKey();
                        label = ServerRecognitionController$StringDecoder.toString(key * 5 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 46) : "", 29);
                        key = ServerRecognitionController$StringDecoder.getKey();
                        DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 5 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 113) : "", 4));
                        key = ServerRecognitionController$StringDecoder.getKey();
                        label = ServerRecognitionController$StringDecoder.toString(key * 4 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 41) : "", 4);
                        key = ServerRecognitionController$StringDecoder.getKey();
                        DcmLog.warning(tag, label, ServerRecognitionController$StringDecoder.toString(key * 2 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(78, ""), -16), e);
                        break;
                    }
                }
            }
            // A full buffer is delivered and offset returns to 0, so the same array is refilled
            // from its start and its contents are overwritten after deliverBuffer returns.
            if (offset >= session.bufferSize / 2) {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 5 % key != 0 ? MicGainAnalyze$StringSlicer.substring(90, "") : "", 3);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.unitTest(tag, label, ServerRecognitionController$StringDecoder.toString(key * 5 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 67) : "", 1665));
                AudioRecorderData.deliverBuffer(Integer.parseInt("") != 0 ? null : session.recorder, buffer);
                offset = 0;
            }
        }
        // Builds a debug summary of the stopped flag and either a normal-end reason or the abort's
        // error type.
        key = ServerRecognitionController$StringDecoder.getKey();
        String summaryLabel = ServerRecognitionController$StringDecoder.toString(key * 4 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 101), 52);
        StringBuilder summary = new StringBuilder();
        key = ServerRecognitionController$StringDecoder.getKey();
        summary.append(ServerRecognitionController$StringDecoder.toString(key * 5 % key != 0 ? MicGainAnalyze$StringSlicer.substring(53, "") : "", 413)).append(String.valueOf(session.stopped));
        key = ServerRecognitionController$StringDecoder.getKey();
        summary.append(ServerRecognitionController$StringDecoder.toString(key * 2 % key != 0 ? MicGainAnalyze$StringSlicer.substring(29, "") : "", 154));
        String reason;
        if (abortEntity == null) {
            key = ServerRecognitionController$StringDecoder.getKey();
            reason = ServerRecognitionController$StringDecoder.toString(key * 2 % key != 0 ? MicGainAnalyze$StringSlicer.substring(110, "") : "", 105);
        } else {
            key = ServerRecognitionController$StringDecoder.getKey();
            reason = ServerRecognitionController$StringDecoder.toString(key * 5 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 56), 207) + abortEntity.getErrorType();
        }
        LogSupport.debugAppend(summary, reason, tag, summaryLabel);
        // Cleanup happens only after an abort; when the loop ends through stopped or an
        // interrupted sleep, the AudioRecord is left untouched here.
        if (abortEntity != null) {
            if (session.audioRecord != null) {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 3 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 69) : "", 299);
                StringBuilder message = new StringBuilder();
                key = ServerRecognitionController$StringDecoder.getKey();
                message.append(ServerRecognitionController$StringDecoder.toString(key * 4 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 73), 3)).append(abortEntity.getErrorType());
                key = ServerRecognitionController$StringDecoder.getKey();
                message.append(ServerRecognitionController$StringDecoder.toString(key * 3 % key != 0 ? ServerRecognitionController$StringDecoder.toString("", 40) : "", 559));
                // Logs the current recording state in readable form before deciding whether stop
                // is needed.
                AudioRecorderData.RecordingSession current = session;
                DcmLog.debug(tag, label, message.append(AudioRecorderData.RecordingSession.recordingStateToString(current, current.audioRecord.getRecordingState())).toString());
                // stop is called only in RECORDSTATE_RECORDING, so an AudioRecord that is already
                // stopped is not stopped again.
                if (session.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    key = ServerRecognitionController$StringDecoder.getKey();
                    label = ServerRecognitionController$StringDecoder.toString(key * 2 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(14, ""), 2331);
                    key = ServerRecognitionController$StringDecoder.getKey();
                    DcmLog.debug(tag, label, ServerRecognitionController$StringDecoder.toString(key * 3 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(7, ""), 5));
                    session.audioRecord.stop();
                }
            }
            // The listener hears of the abort only if the session was not stopped meanwhile, so a
            // stop requested while the failing read was in progress produces just a debug line and
            // no abort report.
            if (!session.stopped) {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 3 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(8, ""), 4);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.debug(tag, label, ServerRecognitionController$StringDecoder.toString(key * 2 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 68), 116) + abortEntity.getErrorType());
                // notifyAbort receives the error entity together with the recorder's recording
                // info from getRecordingInfo.
                AudioRecorderData.getListener(Integer.parseInt("") == 0 ? session.recorder : null).notifyAbort(abortEntity, AudioRecorderData.getRecordingInfo(session.recorder));
            } else {
                key = ServerRecognitionController$StringDecoder.getKey();
                String label = ServerRecognitionController$StringDecoder.toString(key * 5 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 57), 6);
                key = ServerRecognitionController$StringDecoder.getKey();
                DcmLog.debug(tag, label, ServerRecognitionController$StringDecoder.toString(key * 4 % key == 0 ? "" : ServerRecognitionController$StringDecoder.toString("", 105), 6) + abortEntity.getErrorType());
            }
        }
        key = ServerRecognitionController$StringDecoder.getKey();
        // This exit log pairs with the enter call at the start of run and is reached on every path
        // out of the loop.
        DcmLog.exit(tag, ServerRecognitionController$StringDecoder.toString(key * 2 % key == 0 ? "" : MicGainAnalyze$StringSlicer.substring(107, ""), 39));
    }
}
