package com.ixvano.android.voicecontrollibrary;

import android.os.Handler;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizerEventListener;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefault;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.VoiceExtractorDefaultEventListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import java.util.ArrayList;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;

/**
 * ローカルエンジンによる音声認識を制御するクラスです。
 */
public class LocalRecognitionModeController2 extends BaseRecognitionModeController
        implements SpeechRecognizerEventListener, VoiceExtractorDefaultEventListener {
    //**************************************
    //    定数定義
    //**************************************
    public static final String EMPTY_STRING = "";
    public static final int ZERO = 0;
    public static final int SAMPLE_RATE = 16000;
    public static final boolean DEFAULT_FLAG = false;
    // 認識状態内部管理用
    public static final int STATE_STOPPED = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_RECOGNIZING = 2;
    public static final int STATE_STOPPING = 3;


    public static final int ERROR_TIMEOUT = 280;
    public static final int ERROR_NETWORK = 281;

    public Handler handler;

    /**
     * 認識するエンジンの取得とステートの管理
     */
    public SpeechRecognizer recognizer = null;
    public RecognitionState state = RecognitionState.stopped;
    public RecognitionEngineHelper modeHandler = null;

    public boolean recognitionStarted = false;
    public boolean stopRequested = false;
    /**
     * 排他制御用
     */
    public final Object lock = new Object();
    public boolean busy = false;

    public VoiceExtractorDefault voiceExtractor;
    public RecognitionParameterEntity recognitionParameter;
    public CommunicationParameterEntity communicationParameter;
    public RecognizerResultDefault recognizerResult;
    public VoiceExtractorDefault.AutoRecognizeParameter autoRecognizeParameter;
    public SebastienParameterEntity sebastienParameter;
    public ArrayList<SpeechRecognitionResultEntity> recognitionResults;
    public BaseRecognizer activeRecognizer;
    public String recognizedText;
    public ErrorInfoEntity errorInfo;

    /**
     * 録音の機能を持ったクラス
     */
    public AudioRecorder audioRecorder;

    /**
     * 認識エンジンをリセットし、抽出器とハンドラのリソースを解放するRunnable
     */
    public Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            int tagSeed;
            int tagIndex;
            int tagModulus;
            if (Integer.parseInt("") != 0) {
                tagSeed = 1;
                tagModulus = 1;
                tagIndex = 1;
            } else {
                tagSeed = StringSlicer.substring();
                tagIndex = -74;
                tagModulus = tagSeed;
            }
            String tag = StringSlicer.substring(tagIndex,
                    tagSeed * 3 % tagModulus != 0 ? StringDecoder.toString("", 26)
                    : "");
            int enterKey = StringSlicer.substring();
            DcmLog.enter(tag,
                    StringSlicer.substring(174,
                    enterKey * 4 % enterKey == 0 ? ""
                    : StringSlicer.substring(89, "")));

            synchronized (LocalRecognitionModeController2.this) {
                int lockedLabelKey = StringSlicer.substring();
                String lockedLabel = StringSlicer.substring(4,
                        lockedLabelKey * 3 % lockedLabelKey != 0
                        ? StringSlicer.substring(124, "") : "");
                int lockedMessageKey = StringSlicer.substring();
                DcmLog.debug(tag, lockedLabel,
                        StringSlicer.substring(6,
                        lockedMessageKey * 4 % lockedMessageKey != 0 ? StringSlicer.substring(31, "") : ""));

                SpeechRecognizer activeRecognizerInstance = getRecognizer(LocalRecognitionModeController2.this);
                if (activeRecognizerInstance != null) {
                    int resetLabelKey = StringSlicer.substring();
                    String resetLabel = StringSlicer.substring(17,
                            resetLabelKey * 3 % resetLabelKey == 0 ? ""
                            : StringSlicer.substring(34, ""));
                    int resetMessageKey = StringSlicer.substring();
                    DcmLog.debug(tag, resetLabel,
                            StringSlicer.substring(5,
                            resetMessageKey * 4 % resetMessageKey != 0 ? StringSlicer.substring(75, "")
                            : ""));

                    int stateLabelKey = StringSlicer.substring();
                    String stateLabel = StringSlicer.substring(164,
                            stateLabelKey * 5 % stateLabelKey == 0 ? "" : StringSlicer.substring(125, ""));
                    StringBuilder builder = new StringBuilder();
                    int stateMessageKey = StringSlicer.substring();
                    DcmLog.debug(tag, stateLabel,
                            builder.append(StringSlicer.substring(4,
                            stateMessageKey * 4 % stateMessageKey != 0
                            ? StringSlicer.substring(118, "")
                            : "")).append(activeRecognizerInstance.getState()).toString());
                    activeRecognizerInstance.reset();

                    int resetDoneLabelKey = StringSlicer.substring();
                    String resetDoneLabel = StringSlicer.substring(295,
                            resetDoneLabelKey * 4 % resetDoneLabelKey == 0 ? ""
                            : StringSlicer.substring(83, ""));
                    int resetDoneMessageKey = StringSlicer.substring();
                    DcmLog.debug(tag, resetDoneLabel,
                            StringSlicer.substring(-17,
                            resetDoneMessageKey * 5 % resetDoneMessageKey != 0 ? StringSlicer.substring(91, "")
                            : ""));
                    LocalRecognitionModeController2 controller = LocalRecognitionModeController2.this;
                    detachRecognizer(controller, activeRecognizerInstance, controller.activeRecognizer);
                }

                VoiceExtractorDefault extractor = LocalRecognitionModeController2.this.voiceExtractor;
                if (extractor != null) {
                    extractor.dispose();
                }

                Handler handler = LocalRecognitionModeController2.this.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                int releasedLabelKey = StringSlicer.substring();
                String releasedLabel = StringSlicer.substring(5,
                        releasedLabelKey * 2 % releasedLabelKey == 0 ? ""
                        : StringDecoder.toString("", 62));
                int releasedMessageKey = StringSlicer.substring();
                DcmLog.debug(tag, releasedLabel,
                        StringSlicer.substring(3,
                        releasedMessageKey * 2 % releasedMessageKey != 0
                        ? StringSlicer.substring(120,
                        "") : ""));
            }

            int exitKey = StringSlicer.substring();
            DcmLog.exit(tag,
                    StringSlicer.substring(40,
                    exitKey * 5 % exitKey == 0 ? ""
                    : StringDecoder.toString("", 23)));
        }
    };

}
