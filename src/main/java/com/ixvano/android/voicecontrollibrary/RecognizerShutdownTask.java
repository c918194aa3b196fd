/*
 * Tears down the local recognition session held by a LocalRecognitionModeController2, then
 * optionally notifies the caller. run logs the recognizer state, clears SebastienWrapper, stops
 * and cancels the active Recognizer, and disposes the SpeechRecognizer and the voice extractor. It
 * then clears isRunning and nulls the controller's recognizer, active recognizer, extractor and
 * recorder before running the callback. InvalidStateException and InvalidParameterException from
 * the cancel stage are logged as warnings and do not prevent disposal.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Recognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.speak.SebastienWrapper;

import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class RecognizerShutdownTask implements Runnable {

    /**
     * Optional; null means nothing is notified after teardown.
     */
    private final Runnable callback;
    private final LocalRecognitionModeController2 outer;

    public RecognizerShutdownTask(LocalRecognitionModeController2 outer, Runnable callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The recognizer must be non-null, since getState and dispose are called on it without a
        // check. The active recognizer may be null, and every use of it is guarded.
        SpeechRecognizer recognizer = LocalRecognitionModeController2.getRecognizer(outer);
        Recognizer impl = outer.activeRecognizer;
        try {
            SpeechRecognizer.State state = recognizer.getState();
            int key = StringDecoder.seed();
            String tag = StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(123, "") : "", -69);
            key = StringDecoder.seed();
            String label = StringDecoder.toString(key * 4 % key != 0 ? StringDecoder.toString("", 5) : "", 36);
            key = StringDecoder.seed();
            String message = StringDecoder.toString(key * 5 % key == 0 ? "" : StringDecoder.toString("", 90), 75);
            DcmLog.debug(tag, label, message + state);

            SebastienWrapper.clear();
            if (impl != null && impl instanceof RecognizerSebastien) {
                ((RecognizerSebastien) impl).stopSebastien();
            }
            // Cancel and removal happen only when the state is READY; in any other state the
            // active recognizer is not cancelled or removed here.
            if (impl != null && state == SpeechRecognizer.State.READY) {
                impl.cancel();
                recognizer.removeRecognizer(impl);
            }
        } catch (InvalidStateException | InvalidParameterException e) {
            int key = StringDecoder.seed();
            String tag = StringDecoder.toString(key * 3 % key == 0 ? "" : StringSlicer.substring(64, ""), 122);
            key = StringDecoder.seed();
            String label = StringDecoder.toString(key * 4 % key != 0 ? StringDecoder.toString("", 78) : "", 2475);
            key = StringDecoder.seed();
            DcmLog.warning(tag, label,
                    StringDecoder.toString(key * 5 % key == 0 ? "" : StringDecoder.toString("", 95), 62), e);
        }

        // Sits after the try/catch, so disposal still happens when cancel or removal threw one of
        // the two caught exceptions; any other exception propagates and skips everything below.
        recognizer.dispose();
        VoiceExtractorDefault extractor = outer.voiceExtractor;
        if (extractor != null) {
            extractor.dispose();
        }

        // All controller state is reset before the callback, so the callback sees a controller
        // that is not running and has no recognizer, extractor or recorder.
        outer.isRunning = false;
        LocalRecognitionModeController2.setRecognizer(outer, null);
        LocalRecognitionModeController2.setActiveRecognizer(outer, null);
        LocalRecognitionModeController2.setVoiceExtractor(outer, null);
        LocalRecognitionModeController2.setAudioRecorder(outer, null);

        if (callback != null) {
            int key = StringDecoder.seed();
            String tag = StringDecoder.toString(key * 2 % key == 0 ? "" : StringSlicer.substring(107, ""), 159);
            key = StringDecoder.seed();
            String label = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 35) : "", 3);
            key = StringDecoder.seed();
            DcmLog.debug(tag, label,
                    StringDecoder.toString(key * 2 % key == 0 ? "" : StringSlicer.substring(85, ""), 69));
            // Runs last, on whatever thread executed this task.
            callback.run();
        }
    }
}
