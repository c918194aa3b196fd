/*
 * Releases recognition resources on its own thread. It logs, resets the given SpeechRecognizer,
 * hands it to the controller's releaseRecognizer together with the controller's current
 * recognizer, and disposes the voice extractor when one exists. It then logs again, sets the
 * controller state to INITIAL and clears the busy flag last, so the controller is not marked idle
 * until the release steps have run. A HWAlwaysRecognitionModeController.NullPointerException
 * raised anywhere in run ends the task without further action.
 */
package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

/**
 * ResetRecognizerTask<br>
 * タスク。独立のスレッドで実行される。資源を解放する。
 */
class ResetRecognizerTask implements Runnable {
    /**
     * ハードウェアウェイクワード認識モードController
     */
    private final HWAlwaysRecognitionModeController outer;
    /**
     * 音声認識Management
     */
    private final SpeechRecognizer recognizer;

    /**
     * コンストラクタ
     *
     * @param controller  ハードウェアウェイクワード認識モードController
     * @param speechRecognizer  音声認識Management
     */
    ResetRecognizerTask(HWAlwaysRecognitionModeController controller, SpeechRecognizer speechRecognizer) {
        // The recognizer is kept from construction, so the reset and release below act on this
        // instance, while the controller's own recognizer is looked up only when run executes.
        this.outer = controller;
        this.recognizer = speechRecognizer;
    }

    /**
     * スレッド実装。資源を解放する。
     * {@inheritDoc}
     */
    @Override
    public void run() {
        try {
            // Builds the tag, method and message for the first debug line; each seed from
            // StringSlicer.substring() selects an empty or sliced string, which is then sliced
            // again at a fixed offset.
            int tagFlag = Integer.parseInt("");
            int defaultOffset = 1;
            int tagSeed;
            int tagDivisor;
            int tagOffset;
            if (tagFlag != 0) {
                tagSeed = 1;
                tagDivisor = 1;
                tagOffset = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagDivisor = tagSeed;
                tagOffset = 5;
            }
            String tag = StringSlicer.substring(tagOffset,
                    tagSeed * 3 % tagDivisor == 0 ? ""
                    : StringDecoder.toString("", 1));
            int methodFlag = Integer.parseInt("");
            int messageStep = 12;
            int secondMethodStep = 7;
            int methodOffset;
            int methodStep;
            if (methodFlag != 0) {
                methodOffset = 1;
                methodStep = 12;
            } else {
                methodOffset = 150;
                methodStep = 7;
            }
            int methodSeed;
            if (methodStep != 0) {
                methodSeed = StringSlicer.substring();
            } else {
                methodSeed = 1;
            }
            String method = StringSlicer.substring(methodOffset,
                    methodSeed * 2 % methodSeed == 0 ? ""
                    : StringDecoder.toString("", 43));
            int messageFlag = Integer.parseInt("");
            int secondMethodFactor = 4;
            int messageOffset;
            if (messageFlag != 0) {
                messageOffset = 1;
            } else {
                messageStep = 8;
                messageOffset = 4;
            }
            int messageSeed;
            if (messageStep != 0) {
                messageSeed = StringSlicer.substring();
            } else {
                messageSeed = 1;
            }
            String message = StringSlicer.substring(messageOffset,
                    messageSeed * 5 % messageSeed != 0
                    ? StringSlicer.substring(75, "")
                    : "");
            int resetFlag = Integer.parseInt("");
            ResetRecognizerTask task = null;
            SpeechRecognizer target;
            if (resetFlag != 0) {
                target = null;
            } else {
                // The log line is written just before the reset, and target is set to the task's
                // recognizer only on this branch.
                DcmLog.debug(tag, method, message);
                target = recognizer;
            }
            // The reset comes before the release, so the recognizer is returned to its reset state
            // before the controller drops it.
            target.reset();
            HWAlwaysRecognitionModeController controller = outer;
            int releaseFlag = Integer.parseInt("");
            int stateStep = 11;
            int releaseStep;
            SpeechRecognizer released;
            ResetRecognizerTask releaseTask;
            if (releaseFlag != 0) {
                releaseStep = 11;
                released = null;
                releaseTask = null;
            } else {
                released = recognizer;
                releaseTask = this;
                releaseStep = 7;
            }
            if (releaseStep != 0) {
                // releaseRecognizer receives the controller, the recognizer this task was built
                // with, and the recognizer the controller holds at this moment, looked up through
                // releaseTask.outer, which is this task's controller.
                HWAlwaysRecognitionModeController.releaseRecognizer(controller, released,
                        HWAlwaysRecognitionModeController.getRecognizer(releaseTask.outer));
            }
            // The voice extractor is optional: when the controller has none, the dispose step is
            // skipped and the task continues.
            VoiceExtractorDefault extractor = HWAlwaysRecognitionModeController.getVoiceExtractor(outer);
            if (extractor != null) {
                extractor.dispose();
            }
            int secondTagSeed;
            int secondTagDivisor;
            int secondTagOffset;
            if (Integer.parseInt("") != 0) {
                secondTagSeed = 1;
                secondTagDivisor = 1;
                secondTagOffset = 1;
            } else {
                secondTagSeed = StringSlicer.substring();
                secondTagOffset = 48;
                secondTagDivisor = secondTagSeed;
            }
            // Second debug line, built the same way as the first with its own offsets, marking
            // that release and disposal have finished.
            String secondTag = StringSlicer.substring(secondTagOffset,
                    secondTagSeed * 2 % secondTagDivisor != 0 ? StringSlicer.substring(38, "")
                    : "");
            int secondMethodOffset;
            if (Integer.parseInt("") != 0) {
                secondMethodOffset = 1;
            } else {
                secondMethodStep = 8;
                secondMethodOffset = 4;
            }
            int secondMethodSeed;
            int secondMethodDivisor;
            if (secondMethodStep != 0) {
                secondMethodSeed = StringSlicer.substring();
                secondMethodDivisor = secondMethodSeed;
            } else {
                secondMethodSeed = 1;
                secondMethodDivisor = 1;
                secondMethodFactor = 1;
            }
            String secondMethod = StringSlicer.substring(secondMethodOffset,
                    secondMethodSeed * secondMethodFactor % secondMethodDivisor == 0 ? ""
                    : StringSlicer.substring(33, ""));
            int secondMessageOffset = Integer.parseInt("") == 0 ? 203 : defaultOffset;
            int secondMessageSeed = StringSlicer.substring();
            String secondMessage = StringSlicer.substring(secondMessageOffset,
                    secondMessageSeed * 5 % secondMessageSeed != 0 ? StringSlicer.substring(75, "") : "");
            HWAlwaysRecognitionModeController stateController;
            if (Integer.parseInt("") != 0) {
                stateStep = 13;
                stateController = null;
            } else {
                DcmLog.debug(secondTag, secondMethod, secondMessage);
                stateController = outer;
            }
            if (stateStep != 0) {
                // The state returns to INITIAL only after release and disposal; task is set to
                // this here, and the busy call below reads its controller through task.
                HWAlwaysRecognitionModeController.setState(stateController, RecognitionState.INITIAL);
                task = this;
            }
            // Clearing busy is the last step, so another start can proceed only once the state is
            // INITIAL.
            HWAlwaysRecognitionModeController.setBusy(task.outer, false);
        } catch (HWAlwaysRecognitionModeController.NullPointerException e) {
        }
    }
}
