package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.http2.http2response.MicGainAnalyze$1;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.util.ArrayList;

// Holds the nested recognition event handler of the local recognition controller.
// It relays recognized results, text and too-long-speech notices to the outer controller.
// Members used here, declared elsewhere in this class:
//   static void setResultList(LocalRecognitionModeController controller, ArrayList<SpeechRecognitionResultEntity> results)
//   static void setResultText(LocalRecognitionModeController controller, String text)
//   static void notifyResults(LocalRecognitionModeController controller, ArrayList<SpeechRecognitionResultEntity> results, String text)
//   public void notifyTooLongSpeech()
public class LocalRecognitionModeController extends BaseRecognitionModeController implements SpeechRecognizerEventListener,
    VoiceExtractorDefaultEventListener {

    //region "Inner Classes"
    /**
     * Recognition event handler
     */
    public class RecognitionEventHandler implements SebastienRecognitionEventListener {

        /**
         * Function to return member variables of the outer class for use by methods of inner classes
         * @return Outer class member variables
         */
        private LocalRecognitionModeController getOuter() {
            return LocalRecognitionModeController.this;
        }

        @Override
        public void recognized(int type, ArrayList<SpeechRecognitionResultEntity> resultList, String rawResult) {
            try {
                // Decode the log tag
                int seed;
                int divisor;
                int tagIndex;
                if (Integer.parseInt("") != 0) {
                    seed = 1;
                    divisor = 1;
                    tagIndex = 1;
                } else {
                    seed = MicGainAnalyze$1.substring();
                    tagIndex = 74;
                    divisor = seed;
                }
                String tag = MicGainAnalyze$1.substring(tagIndex,
                        seed * 4 % divisor != 0 ? ServerRecognitionController$2.toString("", 51)
                        : "");
                // Decode the logged method name
                int guard;
                int nameIndex;
                if (Integer.parseInt("") != 0) {
                    guard = 15;
                    nameIndex = 1;
                } else {
                    nameIndex = 71;
                    guard = 13;
                }
                int nameSeed;
                if (guard != 0) {
                    nameSeed = MicGainAnalyze$1.substring();
                } else {
                    nameSeed = 1;
                }
                DcmLog.enter(tag,
                        MicGainAnalyze$1.substring(nameIndex,
                        nameSeed * 4 % nameSeed == 0 ? ""
                        : ServerRecognitionController$2.toString("", 87)));
                switch (type) {
                    case 0:
                    case 1:
                        if (Integer.parseInt("") == 0) {
                            LocalRecognitionModeController.setResultList(getOuter(), resultList);
                        }
                        LocalRecognitionModeController.setResultText(getOuter(), rawResult);
                        break;
                    case 2:
                        LocalRecognitionModeController.notifyResults(getOuter(), resultList, rawResult);
                        break;
                    case 3:
                        notifyTooLongSpeech();
                        if (Integer.parseInt("") == 0) {
                            LocalRecognitionModeController.setResultList(getOuter(), resultList);
                        }
                        LocalRecognitionModeController.setResultText(getOuter(), rawResult);
                        break;
                    default:
                        break;
                }
            } catch (VoiceRecognitionModeController$ParseException ignored) {
            }
        }

        @Override
        public void stopModeController(EventType cause) {
        }
    }
    //endregion
}
