package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

public class VoiceRecordingModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener,
        VoiceExtractorDefaultEventListener {

    private SpeechRecognizer recognizer;
    private RecognitionParameterEntity recognitionParameter;
    private RecognitionState state;

    /**
     * Update the RecordingState.
     */
    private void updateState(RecognitionState newState) {
        try {
            // Log tags and messages are decoded at run time.
            int seed0 = StringDecoder.seed();
            String enterTag;
            if (seed0 * 4 % seed0 != 0) {
                enterTag = StringDecoder.decode("", 72);
            } else {
                enterTag = "";
            }
            int flag0 = Integer.parseInt("");
            int exitStep = 15;
            int step1;
            if (flag0 != 0) {
                step1 = 5;
            } else {
                enterTag = StringDecoder.decode(enterTag, 2793);
                step1 = 15;
            }
            int exitSeed = 1;
            int seed1;
            if (step1 != 0) {
                seed1 = StringDecoder.seed();
            } else {
                seed1 = 1;
            }
            String enterMessage;
            if (seed1 * 2 % seed1 != 0) {
                enterMessage = StringSlicer.decode(5, "");
            } else {
                enterMessage = "";
            }
            int flag1 = Integer.parseInt("");
            int assignStep = 6;
            int multiplier = 3;
            int appendStep = 4;
            int step2;
            if (flag1 != 0) {
                step2 = 6;
            } else {
                enterMessage = StringDecoder.decode(enterMessage, 4);
                step2 = 3;
            }
            int seed2;
            if (step2 != 0) {
                DcmLog.enter(enterTag, enterMessage);
                seed2 = StringDecoder.seed();
            } else {
                seed2 = 1;
            }
            String debugTag;
            if (seed2 * 2 % seed2 != 0) {
                debugTag = StringSlicer.decode(110, "");
            } else {
                debugTag = "";
            }
            int step3;
            if (Integer.parseInt("") != 0) {
                step3 = 5;
            } else {
                debugTag = StringDecoder.decode(debugTag, 4);
                step3 = 15;
            }
            int seed3;
            if (step3 != 0) {
                seed3 = StringDecoder.seed();
            } else {
                seed3 = 1;
            }
            String debugName;
            if (seed3 * 5 % seed3 != 0) {
                debugName = StringSlicer.decode(21, "");
            } else {
                debugName = "";
            }
            int flag2 = Integer.parseInt("");
            String appendFlag = "";
            int step4;
            String builderFlag;
            if (flag2 != 0) {
                step4 = 14;
                builderFlag = "";
            } else {
                debugName = StringDecoder.decode(debugName, 3);
                step4 = 13;
                builderFlag = "";
            }
            VoiceRecordingModeController controller = null;
            StringBuilder builder;
            if (step4 != 0) {
                builder = new StringBuilder();
                builderFlag = "";
            } else {
                builder = null;
            }
            if (Integer.parseInt(builderFlag) != 0) {
                appendStep = 9;
            } else {
                builder.append(this.state);
            }
            int seed4;
            if (appendStep != 0) {
                seed4 = StringDecoder.seed();
            } else {
                multiplier = 1;
                seed4 = 1;
            }
            String separator;
            if (seed4 * multiplier % seed4 == 0) {
                separator = "";
            } else {
                separator = StringSlicer.decode(101, "");
            }
            int step5;
            if (Integer.parseInt("") != 0) {
                appendFlag = "";
                step5 = 9;
            } else {
                separator = StringDecoder.decode(separator, 103);
                step5 = 15;
            }
            if (step5 != 0) {
                builder.append(separator);
                builder.append(newState);
                appendFlag = "";
            }
            if (Integer.parseInt(appendFlag) != 0) {
                assignStep = 15;
            } else {
                DcmLog.debug(debugTag, debugName, builder.toString());
                controller = this;
            }
            int seed5;
            if (assignStep != 0) {
                controller.state = newState;
                seed5 = StringDecoder.seed();
            } else {
                seed5 = 1;
            }
            String exitTag;
            if (seed5 * 4 % seed5 == 0) {
                exitTag = "";
            } else {
                exitTag = StringDecoder.decode("", 9);
            }
            if (Integer.parseInt("") != 0) {
                exitStep = 7;
            } else {
                exitTag = StringDecoder.decode(exitTag, -64);
            }
            if (exitStep != 0) {
                exitSeed = StringDecoder.seed();
            }
            DcmLog.exit(exitTag,
                    StringDecoder.decode(exitSeed * 5 % exitSeed != 0
                    ? StringDecoder.decode("", 78) : "", 56));
        } catch (VoiceRecordingModeController.NullPointerException ignored) {}
    }

    @Override
    public void cancelSpeechRequest() {

    }

    @Override
    public void cancelVoiceRecognitionTimers() {

    }

    @Override
    public boolean isUseDSR() {
        return false;
    }

    @Override
    public void levelUpdated(float v) {

    }

    public class RecognizerEventHandler {

        public final String logTag;

        public RecognizerEventHandler() {
            int seed = StringDecoder.seed();
            logTag = StringDecoder.decode(seed * 5 % seed != 0
                    ? StringSlicer.decode(124, "")
                    : "", 59);
        }
    }
}
