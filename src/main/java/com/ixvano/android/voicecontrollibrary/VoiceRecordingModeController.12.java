package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.Ret;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public class VoiceRecordingModeController extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    public class RecognizerEventHandler {
        public final String name;

        public RecognizerEventHandler(String name) {
            this.name = name;
        }

        // Logs the engine status and aborts recognition, cancelling a running recognizer.
        public void onEngineStatus(
                int event, Ret errCode, int errMessagePtr) {
            int key;
            String enterTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 6,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(106, ""));
            String enterMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 106,
                    (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString("", 81) : "");
            if (Integer.parseInt("") == 0) {
                DcmLog.enter(enterTag, enterMethod);
            }

            String stateTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : -60 - 59,
                    (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(112, ""));
            String stateMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 124,
                    (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringDecoder.toString("", 23));
            StringBuilder stateBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            String statePrefix = StringSlicer.substring(4,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 12) : "");
            if (Integer.parseInt("") == 0) {
                stateBuilder.append(statePrefix);
            }
            String stateMessage = stateBuilder.append(VoiceRecordingModeController.getRecognitionState(
                    Integer.parseInt("") != 0 ? null : VoiceRecordingModeController.this)).toString();
            if (Integer.parseInt("") == 0) {
                DcmLog.debug(stateTag, stateMethod, stateMessage);
            }

            String retTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : 119 - 15,
                    (key = StringSlicer.substring()) * 4 % key != 0 ? StringDecoder.toString("", 61) : "");
            String retMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4,
                    (key = StringSlicer.substring()) * 4 % key != 0 ? StringDecoder.toString("", 82) : "");
            StringBuilder retBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
            String retPrefix = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 705,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 31) : "");
            if (Integer.parseInt("") == 0) {
                retBuilder.append(retPrefix);
                retBuilder.append(errCode);
            }
            DcmLog.debug(retTag, retMethod, retBuilder.toString());

            SpeechRecognizer recognizer = VoiceRecordingModeController.getRecognizer(VoiceRecordingModeController.this);

            if (null == recognizer) {
                String nullTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -5,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString("", 60) : "");
                String nullMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 117,
                        (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringDecoder.toString("", 11));
                String nullMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 40,
                        (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringDecoder.toString("", 14));
                if (Integer.parseInt("") == 0) {
                    DcmLog.unitTest(nullTag, nullMethod, nullMessage);
                }
                String debugTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : 55 * 41,
                        (key = StringSlicer.substring()) * 2 % key != 0 ? StringDecoder.toString("", 88) : "");
                String debugMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 3245,
                        (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.toString("", 114));
                String debugMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 1485,
                        (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringSlicer.substring(16, ""));
                int dividend;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    dividend = 256;
                    divisor = 0;
                } else {
                    DcmLog.debug(debugTag, debugMethod, debugMessage);
                    dividend = 370;
                    divisor = 101;
                }
                String exitTag = StringSlicer.substring(dividend / divisor,
                        (key = StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 98) : "");
                int exitOffset = Integer.parseInt("") != 0 ? 1 : 38;
                DcmLog.exit(exitTag,
                        StringSlicer.substring(exitOffset,
                                (key = StringSlicer.substring()) * 4 % key == 0 ? "" : StringSlicer.substring(121, "")));
                return;
            }

            if (errCode == Ret.ERROR_OUT_OF_MEMORY) {
                String memoryTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 2 : 14,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(81, "") : "");
                String memoryMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 473,
                        (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringSlicer.substring(16, ""));
                String memoryMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -66,
                        (key = StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.toString("", 27));
                if (Integer.parseInt("") == 0) {
                    DcmLog.unitTest(memoryTag, memoryMethod, memoryMessage);
                }
                BaseRecognitionModeController baseController = Integer.parseInt("") != 0 ? null : VoiceRecordingModeController.this;
                baseController.listener.notifyAbort(new ErrorInfoEntity(
                        ErrorType.MEMORY_FAULT,
                        null
                ), VoiceRecordingModeController.this);
            }
            else {
                String engineTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 5,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 2 % key == 0 ? "" : StringDecoder.toString("", 20));
                String engineMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4,
                        (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 95) : "");
                int engineOffset = Integer.parseInt("") != 0 ? 1 : 675;
                DcmLog.unitTest(engineTag, engineMethod,
                        StringSlicer.substring(engineOffset,
                                (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringDecoder.toString("", 93)));
                VoiceRecordingModeController.this.listener.notifyAbort(
                        new ErrorInfoEntity(ErrorType.RECOGNITION_ENGINE_ABNORMALITY,
                                StringSlicer.substring(-73,
                                        (key = StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(10, ""))), VoiceRecordingModeController.this);
            }

            try {
                SpeechRecognizer.State state = recognizer.getState();
                if (Integer.parseInt("") != 0) {
                    state = null;
                }

                String cancelTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 0 : -64 - -3,
                        (key = StringSlicer.substring()) * 2 % key != 0 ? StringSlicer.substring(51, "") : "");
                String cancelMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 4,
                        (key = StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 61) : "");
                StringBuilder cancelBuilder = Integer.parseInt("") != 0 ? null : new StringBuilder();
                DcmLog.debug(cancelTag, cancelMethod,
                        cancelBuilder.append(StringSlicer.substring(475,
                                (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 120) : ""))
                                .append(state).toString());

                if (
                        (SpeechRecognizer.State.START == state)
                        || (SpeechRecognizer.State.LISTENING == state)
                        || (SpeechRecognizer.State.STOP == state)
                ) {
                    String runningTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 27,
                            (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 3 % key != 0 ? StringDecoder.toString("", 120) : "");
                    String runningMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 156,
                            (key = StringSlicer.substring()) * 4 % key != 0 ? StringSlicer.substring(95, "") : "");
                    int runningOffset = Integer.parseInt("") != 0 ? 1 : 6;
                    DcmLog.unitTest(runningTag, runningMethod,
                            StringSlicer.substring(runningOffset,
                                    (key = StringSlicer.substring()) * 5 % key == 0 ? "" : StringSlicer.substring(45, "")));
                    recognizer.cancel();
                }
            } catch (InvalidStateException e) {
                String invalidTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : -11,
                        (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 29) : "");
                String invalidMethod = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 134,
                        (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 109) : "");
                String invalidMessage = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 76,
                        (key = StringSlicer.substring()) * 5 % key != 0 ? StringDecoder.toString("", 42) : "");

                if (Integer.parseInt("") == 0) {
                    DcmLog.unitTest(invalidTag, invalidMethod, invalidMessage);
                }

                VoiceRecordingModeController.applyQuietly(
                        Integer.parseInt("") != 0 ? null : VoiceRecordingModeController.this, RecognitionState.ERROR);
                VoiceRecordingModeController.this.listener.notifyAbort(new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, null), VoiceRecordingModeController.this);
            }

            String exitTag = StringSlicer.substring(Integer.parseInt("") != 0 ? 1 : 68,
                    (key = Integer.parseInt("") != 0 ? 1 : StringSlicer.substring()) * 3 % key == 0 ? "" : StringSlicer.substring(106, ""));
            int exitOffset = Integer.parseInt("") != 0 ? 1 : 405;
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitOffset,
                            (key = StringSlicer.substring()) * 4 % key != 0 ? StringSlicer.substring(88, "") : ""));
        }
    }


}
