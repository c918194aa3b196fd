/*
 * Tears down a voice recognition session for the given controller, logging each step. The work
 * runs while holding the controller's monitor: it disposes the audio recorder if it is an
 * AudioRecorderData, then resets the speech recognizer, hands it to the controller for disposal
 * and disposes the voice extractor. Recorder, recognizer and extractor are all read through the
 * controller's static accessors, so the runnable holds no resources of its own. Entry and exit are
 * logged outside the lock, and the other log calls run inside it.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class RecognitionRunnable implements Runnable {

	/**
	 * Built once in the constructor and passed as the tag to every log call in run.
	 */
	public final String logTag;
	/**
	 * Source of the recorder, recognizer and extractor, and also the object run locks on, so the
	 * whole teardown happens under one monitor.
	 */
	public final VoiceRecordingModeController owner;


	/**
	 * Only stores the controller and builds the log tag. Nothing is read from the controller until
	 * run.
	 */
	public RecognitionRunnable(final VoiceRecordingModeController owner) {
        this.owner = owner;
        final int key = StringSlicer.substring();
        logTag = "" + StringSlicer.substring(13, key * 2 % key != 0 ? StringSlicer.substring(21, "") : "");
    }


	@Override
	public void run() {
		// Log texts are decoded at run time; each decode reads a fresh key first.
		int key = StringSlicer.substring();
		DcmLog.enter(logTag, StringSlicer.substring(42, key * 4 % key != 0 ? StringDecoder.toString("", 68) : ""));
		// Any other code that synchronizes on the same controller instance cannot interleave with
		// the teardown steps below.
		synchronized (owner) {
			key = StringSlicer.substring();
			String message = StringSlicer.substring(1421, key * 5 % key != 0 ? StringSlicer.substring(43, "") : "");
			key = StringSlicer.substring();
			DcmLog.debug(logTag, message,
					 StringSlicer.substring(44, key * 4 % key == 0 ? "" : StringSlicer.substring(17, "")));
			key = StringSlicer.substring();
			message = StringSlicer.substring(-14, key * 5 % key != 0 ? StringDecoder.toString("", 122) : "");
			key = StringSlicer.substring();
			DcmLog.debug(logTag, message,
					 StringSlicer.substring(5, key * 5 % key != 0 ? StringSlicer.substring(122, "") : ""));
			// The recognizer is read once into a local, so the reset, the dispose and every state
			// log below act on this same object.
			final SpeechRecognizer recognizer = VoiceRecordingModeController.getSpeechRecognizer(owner);

			// Recorders of any other type are left untouched. An instanceof test is false for
			// null, so a missing recorder also skips this block.
			if (VoiceRecordingModeController.getAudioRecorder(owner) instanceof AudioRecorderData) {
				key = StringSlicer.substring();
				message = StringSlicer.substring(-79, key * 2 % key == 0 ? "" : StringSlicer.substring(8, ""));
				key = StringSlicer.substring();
				DcmLog.unitTest(logTag, message,
						StringSlicer.substring(4, key * 5 % key == 0 ? "" : StringSlicer.substring(9, "")));
				final AudioRecorderData ard = (AudioRecorderData) VoiceRecordingModeController.getAudioRecorder(owner);
				if (ard != null) {
					key = StringSlicer.substring();
					message = StringSlicer.substring(130, key * 4 % key == 0 ? "" : StringDecoder.toString("", 72));
					key = StringSlicer.substring();
					DcmLog.unitTest(logTag, message,
							StringSlicer.substring(1025, key * 5 % key == 0 ? "" : StringSlicer.substring(46, "")));
					ard.dispose();
				}
			}
			// With no recognizer, only log calls run, and the voice extractor is not disposed on
			// this path.
			if (recognizer == null) {
				key = StringSlicer.substring();
				message = StringSlicer.substring(101, key * 4 % key == 0 ? "" : StringSlicer.substring(17, ""));
				key = StringSlicer.substring();
				DcmLog.unitTest(logTag, message,
						StringSlicer.substring(77, key * 4 % key != 0 ? StringSlicer.substring(20, "") : ""));
				key = StringSlicer.substring();
				message = StringSlicer.substring(583, key * 4 % key == 0 ? "" : StringDecoder.toString("", 68));
				key = StringSlicer.substring();
				DcmLog.debug(logTag, message,
						StringSlicer.substring(-53, key * 2 % key != 0 ? StringSlicer.substring(34, "") : ""));
			} else {
				key = StringSlicer.substring();
				message = StringSlicer.substring(-9, key * 5 % key != 0 ? StringSlicer.substring(70, "") : "");
				key = StringSlicer.substring();
				DcmLog.unitTest(logTag, message,
						StringSlicer.substring(1353, key * 3 % key != 0 ? StringDecoder.toString("", 60) : ""));
				key = StringSlicer.substring();
				message = StringSlicer.substring(113, key * 4 % key == 0 ? "" : StringDecoder.toString("", 123));
				key = StringSlicer.substring();
				DcmLog.debug(logTag, message,
						StringSlicer.substring(1855, key * 5 % key != 0 ? StringSlicer.substring(74, "") : ""));
				key = StringSlicer.substring();
				message = StringSlicer.substring(285, key * 2 % key == 0 ? "" : StringDecoder.toString("", 69));
				key = StringSlicer.substring();
				// Appends the recognizer's state before the reset, so the log can be compared with
				// the state logged after it.
				DcmLog.debug(logTag, message,
						StringSlicer.substring(142, key * 2 % key == 0 ? "" : StringDecoder.toString("", 98)) + recognizer.getState());

				// The reset happens before the state is read and before disposal, so the state
				// logged next reflects the reset.
				recognizer.reset();
				key = StringSlicer.substring();
				message = StringSlicer.substring(45, key * 3 % key != 0 ? StringDecoder.toString("", 88) : "");
				key = StringSlicer.substring();
				DcmLog.debug(logTag, message,
						StringSlicer.substring(4, key * 5 % key != 0 ? StringSlicer.substring(85, "") : ""));
				final SpeechRecognizer.State state = recognizer.getState();
				key = StringSlicer.substring();
				message = StringSlicer.substring(89, key * 4 % key != 0 ? StringSlicer.substring(56, "") : "");
				key = StringSlicer.substring();
				DcmLog.debug(logTag, message,
						StringSlicer.substring(69, key * 4 % key == 0 ? "" : StringDecoder.toString("", 86)) + state);

				// Passes both the local recognizer and the controller's current recognizer field.
				// How the two are used is decided by the controller.
				VoiceRecordingModeController.disposeRecognizer(owner, recognizer, VoiceRecordingModeController.getRecognizerField(owner));

				final VoiceExtractorDefault recordStopProcessor = VoiceRecordingModeController.getVoiceExtractor(owner);
				// A null extractor is skipped, so this step is optional.
				if (recordStopProcessor != null) {
					key = StringSlicer.substring();
					message = StringSlicer.substring(6, key * 4 % key != 0 ? StringSlicer.substring(47, "") : "");
					key = StringSlicer.substring();
					DcmLog.unitTest(logTag, message,
							StringSlicer.substring(1485, key * 3 % key == 0 ? "" : StringDecoder.toString("", 85)));
					recordStopProcessor.dispose();
				}

				key = StringSlicer.substring();
				message = StringSlicer.substring(37, key * 3 % key != 0 ? StringDecoder.toString("", 89) : "");
				key = StringSlicer.substring();
				// Reads the state again after disposal, from the same object.
				DcmLog.debug(logTag, message,
						StringSlicer.substring(184, key * 2 % key == 0 ? "" : StringDecoder.toString("", 26)) + recognizer.getState());
			}

			// This closing log runs inside the lock whichever branch was taken.
			key = StringSlicer.substring();
			message = StringSlicer.substring(2679, key * 4 % key != 0 ? StringSlicer.substring(21, "") : "");
			key = StringSlicer.substring();
			DcmLog.debug(logTag, message,
					StringSlicer.substring(18, key * 4 % key == 0 ? "" : StringSlicer.substring(99, "")));
		}
		// The exit log runs only after the lock is released. There is no finally, so an exception
		// thrown inside the block skips it.
		key = StringSlicer.substring();
		DcmLog.exit(logTag, StringSlicer.substring(98, key * 3 % key != 0 ? StringDecoder.toString("", 96) : ""));
	}
}
