package com.ixvano.android.voicecontrollibrary;
import com.ixvano.android.voicecontrollibrary.entity.AudioDataEntity;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.UtteranceStream;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.AudioEventHandler;
import com.ixvano.flow.EventHandler;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import java.util.Map;

public class RecognizerSebastien extends RecognizerBase {

    private boolean active;
    private boolean active2;
    private boolean started;
    private UtteranceStream utteranceStream;
    private String sessionId;
    private SessionState sessionState;

    /**
     * SpeakFull イベントを通知するためのハンドラ。
     */
    public class SpeakFullEventHandler extends EventHandler {

        @Override
        public void run() {
            try {
                DcmLog.enter(HeadersReader$1.replace("", 101), HeadersReader$1.replace("", 5));

                if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
                    getEventListener(RecognizerSebastien.this).notify(HeadersReader$1.replace("", 21), null);
                }

                DcmLog.exit(HeadersReader$1.replace("", 6), HeadersReader$1.replace("", 3599));
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
        }
    }

    /**
     * Map に必要なキーと値が含まれているか否かチェックするためのクラス。
     */
    public class MapKeyChecker extends StringEventHandler {
        private String logTag;

        public MapKeyChecker() {
            logTag = ServerRecognitionController$2.lastIndexOf(5, "");
        }

        /**
         * 1つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesFirstKey(Map<String, Object> data) {
            try {
                if (data.containsKey(ServerRecognitionController$2.lastIndexOf(6, ""))) {
                    if (data.get(ServerRecognitionController$2.lastIndexOf(7, "")).equals(ServerRecognitionController$2.lastIndexOf(3, ""))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }

        /**
         * 2つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesSecondKey(Map<String, Object> data) {
            try {
                if (data.containsKey(HeadersReader$1.replace("", 6))) {
                    if (data.get(HeadersReader$1.replace("", 73)).equals(HeadersReader$1.replace("", 145))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }

        /**
         * 3つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesThirdKey(Map<String, Object> data) {
            try {
                if (data.containsKey(HeadersReader$1.replace("", 15))) {
                    if (data.get(HeadersReader$1.replace("", 3)).equals(HeadersReader$1.replace("", 245))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }

        /**
         * 4つ目のキーと値の確認。
         *
         * @param data マップデータ
         * @return true:キーが存在し値が一致する false:それ以外
         */
        private boolean matchesFourthKey(Map<String, Object> data) {
            try {
                if (data.containsKey(ServerRecognitionController$2.lastIndexOf(81, ""))) {
                    if (data.get(ServerRecognitionController$2.lastIndexOf(68, "")).equals(ServerRecognitionController$2.lastIndexOf(6, ""))) {
                        return true;
                    }
                }
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}

            return false;
        }
    }

    /**
     * オーディオデータを通知するためのハンドラクラス。
     */
    public class AudioDataHandler extends AudioEventHandler {

        @Override
        public void run(int status, short[] samples, int count, String message) {
            try {
                AudioDataEntity data = new AudioDataEntity(status, samples, count, message);
                DcmLog.debug(ServerRecognitionController$2.lastIndexOf(-108, ""), ServerRecognitionController$2.lastIndexOf(62, ""), new StringBuilder()
                        .append(ServerRecognitionController$2.lastIndexOf(6, ""))
                        .append(status)
                        .append(ServerRecognitionController$2.lastIndexOf(117, ""))
                        .append(samples.length)
                        .append(ServerRecognitionController$2.lastIndexOf(6, ""))
                        .append(count)
                        .append(ServerRecognitionController$2.lastIndexOf(188, ""))
                        .append(message)
                        .toString());

                getEventListener(RecognizerSebastien.this).notifyAudioData(data);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException ignored) {}
        }
    }

    public class ResultHandler extends StringEventHandler {

    }

}
