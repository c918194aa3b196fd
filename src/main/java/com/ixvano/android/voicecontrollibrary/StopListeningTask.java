/*
 * Runs on its own thread to drop the controller's listening flag when the speech recognizer is
 * still taking audio. It first writes a debug line whose message ends with the RESTARTING state
 * name. It then fetches the controller's SpeechRecognizer, and only when that recognizer exists
 * and is in LISTENING or START does it set the controller's listening flag to false. A null
 * recognizer or any other state leaves the controller unchanged. A
 * HWAlwaysRecognitionModeController.NullPointerException thrown inside run ends the task quietly.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * タスク。独立のスレッドで実行される。音声認識中であれば聞き取り状態を解除する。
 */
class StopListeningTask implements Runnable {
    /**
     * ハードウェアウェイクワード認識モードController
     */
    private final HWAlwaysRecognitionModeController outer;

    /**
     * コンストラクタ
     * @param controller   ハードウェアウェイクワード認識モードController
     */
    StopListeningTask(HWAlwaysRecognitionModeController controller) {
        // The controller whose recognizer is checked and whose listening flag may be cleared.
        this.outer = controller;
    }

    /**
     * スレッド実装。音声認識SDKが聞き取り中であれば、聞き取り状態を偽にする。
     * {@inheritDoc}
     *
     */
    @Override
    public void run() {
        try {
            // Builds the tag and method name for the debug line; each seed from
            // StringSlicer.substring() chooses between an empty string and a sliced one before the
            // final slice at a fixed offset.
            int tagFlag = Integer.parseInt("");
            int prefixSeed = 1;
            int tagSeed;
            int tagDivisor;
            int tagOffset;
            if (tagFlag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagOffset = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagOffset = 1353;
                tagDivisor = tagSeed;
            }
            String tag = StringSlicer.substring(tagOffset,
                    tagSeed * 3 % tagDivisor != 0
                    ? StringSlicer.substring(106, "")
                    : "");
            int methodFlag = Integer.parseInt("");
            int prefixFactor = 5;
            int methodStep;
            int methodOffset;
            if (methodFlag != 0) {
                methodStep = 10;
                methodOffset = 1;
            } else {
                methodStep = 15;
                methodOffset = 5;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String method = StringSlicer.substring(methodOffset,
                    methodSeed * 5 % methodSeed == 0 ? ""
                    : StringDecoder.toString("", 6));
            int builderFlag = Integer.parseInt("");
            StopListeningTask task = null;
            int logStep = 4;
            String key;
            StringBuilder builder;
            int builderStep;
            if (builderFlag != 0) {
                key = "";
                builder = null;
                builderStep = 4;
            } else {
                // The builder is created only on this branch, and the prefix and RESTARTING are
                // appended to it further down.
                builder = new StringBuilder();
                key = "";
                builderStep = 9;
            }
            int prefixOffset;
            if (builderStep != 0) {
                prefixOffset = 24;
                key = "";
            } else {
                prefixOffset = 1;
            }
            int prefixDivisor;
            if (Integer.parseInt(key) != 0) {
                prefixFactor = 1;
                prefixDivisor = 1;
            } else {
                prefixSeed = StringSlicer.substring();
                prefixDivisor = prefixSeed;
            }
            // prefixSeed starts at 1 and prefixDivisor is set on the branch taken, so seed*5 %
            // divisor is well defined; for example seed 3 gives 15 % 3 = 0 and keeps the empty
            // prefix.
            String prefix = StringSlicer.substring(prefixOffset,
                    prefixSeed * prefixFactor % prefixDivisor == 0 ? "" : StringSlicer.substring(2, ""));
            if (Integer.parseInt("") == 0) {
                builder.append(prefix);
                // The message names RecognitionState.RESTARTING through the builder's
                // append(Object), whatever state the controller is in at this point.
                builder.append(RecognitionState.RESTARTING);
                logStep = 13;
            }
            if (logStep != 0) {
                DcmLog.debug(tag, method, builder.toString());
                // task is set to this only when logStep is nonzero; the recognizer lookup below
                // reaches the controller through it.
                task = this;
            }
            SpeechRecognizer recognizer = HWAlwaysRecognitionModeController.getSpeechRecognizer(task.outer);
            // With no recognizer there is nothing to stop, so the listening flag is left as it is.
            if (recognizer != null) {
                SpeechRecognizer.State state = recognizer.getState();
                // Both START and LISTENING count as taking audio; any other recognizer state
                // leaves the flag untouched.
                if (state == SpeechRecognizer.State.LISTENING || state == SpeechRecognizer.State.START) {
                    HWAlwaysRecognitionModeController.setListening(this.outer, false);
                }
            }
        } catch (HWAlwaysRecognitionModeController.NullPointerException e) {
        }
    }
}
