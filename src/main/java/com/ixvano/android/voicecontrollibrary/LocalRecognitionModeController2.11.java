package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * Implements voice recognition using the local SDK.
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController implements
        SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {

    public SpeechRecognizer recognizer = null;
    public RecognitionState state = RecognitionState.INITIAL;
    public final Object lock = new Object();
    public ErrorInfoEntity errorInfo;

    @Override
    public void prepareRecognizer(WeakErrorListener errorListener) {
        try {
            // log texts are stored encoded and decoded on use
            int key = StringDecoder.key();
            String tag = StringDecoder.toString(key * 3 % key != 0 ? StringDecoder.toString("", 19) : "", 2173);
            key = StringDecoder.key();
            DcmLog.enter(tag, StringDecoder.toString(key * 4 % key != 0 ? StringSlicer.substring(89, "") : "", 43));

            key = StringDecoder.key();
            String debugTag = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 15) : "", 9);
            key = StringDecoder.key();
            String debugMethod = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 86) : "", 172);
            key = StringDecoder.key();
            DcmLog.debug(debugTag, debugMethod,
                    StringDecoder.toString(key * 4 % key != 0 ? StringSlicer.substring(3, "") : "", 63) + this.state);

            if (recognizer == null) {
                key = StringDecoder.key();
                String nullTag = StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 97) : "", 3);
                key = StringDecoder.key();
                String nullMethod = StringDecoder.toString(key * 3 % key != 0 ? StringDecoder.toString("", 50) : "", 4);
                key = StringDecoder.key();
                DcmLog.debug(nullTag, nullMethod,
                        StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 12) : "", 837));
                listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                return;
            }

            SpeechRecognizer.State state = recognizer.getState();
            key = StringDecoder.key();
            String stateTag = StringDecoder.toString(key * 2 % key != 0 ? StringSlicer.substring(46, "") : "", 97);
            key = StringDecoder.key();
            String stateMethod = StringDecoder.toString(key * 3 % key != 0 ? StringSlicer.substring(24, "") : "", 87);
            key = StringDecoder.key();
            DcmLog.debug(stateTag, stateMethod,
                    StringDecoder.toString(key * 3 % key != 0 ? StringDecoder.toString("", 89) : "", 2115) + state);
            if (state == null) {
                key = StringDecoder.key();
                String nullStateTag = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 112) : "", 1643);
                key = StringDecoder.key();
                String nullStateMethod = StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 3) : "", -11);
                key = StringDecoder.key();
                DcmLog.debug(nullStateTag, nullStateMethod,
                        StringDecoder.toString(key * 5 % key != 0 ? StringDecoder.toString("", 52) : "", 25));
                listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                return;
            }
            isRunning = true;
            switch (state) {
                case DESTROYED:
                    listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                    break;
                case RECOGNITION_STARTED:
                    stopRecognizing(false, new Runnable() {
                        @Override
                        public void run() {
                            try {
                                int key = StringDecoder.key();
                                String runTag = StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(30, "") : "", 6);
                                key = StringDecoder.key();
                                DcmLog.enter(runTag,
                                        StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(6, "") : "", 6));
                                listener.notifyEvent(EventType.DESTROY_COMPLETE, null);
                                key = StringDecoder.key();
                                String exitTag = StringDecoder.toString(key * 3 % key != 0 ? StringSlicer.substring(80, "") : "", 95);
                                key = StringDecoder.key();
                                DcmLog.exit(exitTag,
                                        StringDecoder.toString(key * 4 % key != 0 ? StringSlicer.substring(11, "") : "", 89));
                            } catch (VoiceRecognitionModeController$ParseException e) {
                            }
                        }
                    });
                    break;
                case INITIALIZED:
                case DESTROYING:
                    break;
                default:
                    setMode(RecognitionState.CANCELING);
                    Thread th = new Thread(
                            new Runnable() {
                                public void run() {

                                    try {
                                        if (LocalRecognitionModeController2.getRecognizer(
                                                LocalRecognitionModeController2.this) != null) {
                                            recognizer.cancel();
                                        }
                                    } catch (InvalidStateException e) {
                                        int key = StringDecoder.key();
                                        String warnTag = StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(14, "") : "", 1449);
                                        key = StringDecoder.key();
                                        String warnMethod = StringDecoder.toString(key * 3 % key != 0 ? StringSlicer.substring(18, "") : "", 5);
                                        key = StringDecoder.key();
                                        DcmLog.warning(warnTag, warnMethod,
                                                StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(80, "") : "", 4), e);
                                    }
                                }
                            });
                    th.start();
                    break;
            }
            key = StringDecoder.key();
            String exitTag = StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(122, "") : "", 3);
            key = StringDecoder.key();
            DcmLog.exit(exitTag, StringDecoder.toString(key * 5 % key != 0 ? StringSlicer.substring(123, "") : "", 36));
        } catch (VoiceRecognitionModeController$ParseException e) {
        }
    }

    public static void logRecognizerState(String message, SpeechRecognizer recognizer) {
        if (message == null) {
            return;
        }
        try {
            if (recognizer == null) {
                int key = StringDecoder.key();
                String tag = StringDecoder.toString(key * 2 % key != 0 ? StringDecoder.toString("", 20) : "", 137);
                key = StringDecoder.key();
                DcmLog.debug(tag, message,
                        StringDecoder.toString(key * 4 % key != 0 ? StringDecoder.toString("", 74) : "", 22));
                return;
            }
            int key = StringDecoder.key();
            String tag = StringDecoder.toString(key * 2 % key != 0 ? StringSlicer.substring(94, "") : "", 205);
            key = StringDecoder.key();
            DcmLog.debug(tag, message,
                    StringDecoder.toString(key * 4 % key == 0 ? "" : StringDecoder.toString("", 82), 5)
                            + recognizer.getState());
        } catch (VoiceRecognitionModeController$ParseException e) {
        }
    }
}
