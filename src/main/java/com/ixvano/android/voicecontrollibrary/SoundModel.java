package com.ixvano.android.voicecontrollibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import com.ixvano.android.voicecontrollibrary.entity.ErrorInfoEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;
import com.ixvano.android.voicecontrollibrary.enums.SoundModelClassificationType;
import com.ixvano.android.voicecontrollibrary.exception.RecognitionEngineAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.android.voicecontrollibrary.util.SoundTriggerWrapper;

public class SoundModel implements EventNotifier {

    private static final String DEFAULT_TAG = "";
    private static int debugLevel;
    private static final String DEFAULT_NAME = "";
    private static final String DEFAULT_VALUE = "";
    private static final String DEFAULT_LABEL = "";
    private static final String DEFAULT_PREFIX = "";
    private static final String DEFAULT_SUFFIX = "";

    public static final int SUCCESS = 0;
    public static final int CORRESPONDENCE = 0;
    public static final int INCOMPATIBLE = 1;
    public static final int UNKNOWN = 2;
    public static final int CORRESPONDENCE_ALGORITHM = 3;
    public static final int CONCURRENCY = 4;
    public static final int CORRESPONDENCE_SVA_3 = 5;
    public static final int CORRESPONDENCE_ALGORITHM_SVA_3 = 6;
    public static final int CONCURRENCY_SVA_3 = 7;

    // 各種データ設定情報
    public static final int SAMPLE_RATE = 16000;
    public static final short NUM_CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;

    // サウンドモデルエラー情報
    private static final int ERROR_MODEL_INVALID = -202;
    private static final int ERROR_NOT_SUPPORTED = -203;
    private static final int ERROR_BUSY = -204;
    private static final int ERROR_TIMEOUT = -205;
    private static final int ERROR_NO_MEMORY = -206;
    private static final int ERROR_INTERNAL = -207;

    private static final int RETRY_LIMIT = 5;
    // 待ち時間(ミリ秒)
    private static final int TIMEOUT_MILLIS = 60000;

    private Context context;
    private String keyphrase;
    private EventNotifier listener;
    private RecognitionState state = RecognitionState.INITIAL;
    private String modelName;
    private String modelPath;
    private SoundModelClassificationType classificationType;

    private SoundModelEngine engine;

    private boolean isListening = false;

    private boolean isCancelled = false;

    private Thread thread = null;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param listener リスナー
     * @param modelName サウンドモデルの取得に使うモデル名
     */
    @SuppressLint("SdCardPath")
    public SoundModel(Context context, EventNotifier listener, String modelName) {
        this.context = context;
        this.listener = listener;
        try {
            // 先頭のキーフレーズの文字列を取得する
            keyphrase = SoundTriggerWrapper.KeyphraseWrapper.getText(SoundTriggerWrapper.KeyphraseSoundModelWrapper.getKeyphrases(HWAlwaysRecognitionModeControllerUtil.getKeyphraseSoundModel(context,
                    modelName))[0]);
            int debugTagKey = StringSlicer.substring();
            String debugTag = StringSlicer.substring(191,
                    debugTagKey * 5 % debugTagKey != 0 ? StringDecoder.toString("", 88)
                    : "");
            int debugMsgKey = StringSlicer.substring();
            String debugMsg = StringSlicer.substring(156,
                    debugMsgKey * 3 % debugMsgKey != 0
                    ? StringSlicer.substring(94, "") : "");
            StringBuilder builder = new StringBuilder();
            int textKey = StringSlicer.substring();
            DcmLog.debug(debugTag, debugMsg,
                    builder.append(StringSlicer.substring(1711,
                    textKey * 2 % textKey != 0
                    ? StringSlicer.substring(31, "")
                    : "")).append(keyphrase).toString());
        } catch (RecognitionEngineAbnormalityException e) {
            int errorTagKey = StringSlicer.substring();
            String errorTag = StringSlicer.substring(1125,
                    errorTagKey * 2 % errorTagKey == 0 ? ""
                    : StringDecoder.toString("", 7));
            int errorMsgKey = StringSlicer.substring();
            DcmLog.error(errorTag,
                    StringSlicer.substring(615,
                    errorMsgKey * 4 % errorMsgKey != 0 ? StringDecoder.toString("", 32)
                    : ""), e.toString());
            listener.notifyAbort(
                    new ErrorInfoEntity(ErrorType.ILLEGAL_OPERATION, e.toString()), this);
        }
    }

    public static void accessChangeState(SoundModel soundModel, RecognitionState recognitionState, String prefix) {
        try {
            soundModel.changeState(recognitionState, prefix);
        } catch (SoundModel$ParseException ignored) {}
    }

    public static void accessLogPending(SoundModel soundModel) {
        soundModel.logPending();
    }

    public static SoundModelEngine accessEngine(SoundModel soundModel) {
        return soundModel.engine;
    }

    public static void accessNotifyExecute(SoundModel soundModel) {
        soundModel.notifyExecute();
    }

    public static Context accessContext(SoundModel soundModel) {
        return soundModel.context;
    }

    public static String accessModelName(SoundModel soundModel) {
        return soundModel.modelName;
    }

    public static SoundModelClassificationType accessClassificationType(SoundModel soundModel) {
        return soundModel.classificationType;
    }

    public static String accessKeyphrase(SoundModel soundModel) {
        return soundModel.keyphrase;
    }

    /**
     * サウンドモデルのキャンセル
     */
    public void cancelSoundModel() {
        try {
            int guard1 = Integer.parseInt("");
            int exitKey = 1;
            int enterKey;
            int enterDivisor;
            int enterTagIndex;
            if (guard1 != 0) {
                enterKey = 1;
                enterDivisor = 1;
                enterTagIndex = 1;
            } else {
                enterKey = StringSlicer.substring();
                enterTagIndex = 6;
                enterDivisor = enterKey;
            }
            int enterMsgIndex = 5;
            String enterTag = StringSlicer.substring(enterTagIndex,
                    enterKey * 5 % enterDivisor != 0 ? StringSlicer.substring(56, "") : "");
            int guard2 = Integer.parseInt("");
            int dispatchStep = 11;
            int msgStep;
            if (guard2 != 0) {
                enterMsgIndex = 1;
                msgStep = 11;
            } else {
                msgStep = 14;
            }
            int msgKey;
            if (msgStep != 0) {
                msgKey = StringSlicer.substring();
            } else {
                msgKey = 1;
            }
            String enterMsg = StringSlicer.substring(enterMsgIndex,
                    msgKey * 3 % msgKey == 0 ? ""
                    : StringDecoder.toString("", 126));
            int guard3 = Integer.parseInt("");
            String dispatchState = "";
            int exitStep = 13;
            SoundModel target = null;
            int disposeStep;
            String disposeState;
            SoundModel self;
            if (guard3 != 0) {
                disposeStep = 8;
                disposeState = "";
                self = null;
            } else {
                DcmLog.enter(enterTag, enterMsg);
                self = this;
                disposeState = "";
                disposeStep = 13;
            }
            boolean cancelled = false;
            if (disposeStep != 0) {
                self.isListening = false;
                disposeSoundModel();
                disposeState = "";
            }
            EventType eventType;
            if (Integer.parseInt(disposeState) != 0) {
                dispatchState = disposeState;
                eventType = null;
            } else {
                eventType = EventType.NOTIFY_SOUNDMODEL_CANCEL;
                dispatchStep = 10;
                cancelled = true;
                target = this;
            }
            if (dispatchStep != 0) {
                target.dispatchEvent(eventType, Boolean.valueOf(cancelled));
                dispatchState = "";
            }
            int exitTagKey;
            int exitTagIndex;
            if (Integer.parseInt(dispatchState) != 0) {
                exitTagKey = 1;
                exitTagIndex = 1;
            } else {
                exitTagKey = StringSlicer.substring();
                exitTagIndex = 957;
            }
            String exitTag = StringSlicer.substring(exitTagIndex,
                    exitTagKey * 4 % exitTagKey != 0 ? StringSlicer.substring(27, "") : "");
            int exitMsgIndex;
            if (Integer.parseInt("") != 0) {
                exitStep = 9;
                exitMsgIndex = 1;
            } else {
                exitMsgIndex = 3;
            }
            if (exitStep != 0) {
                exitKey = StringSlicer.substring();
            }
            DcmLog.exit(exitTag,
                    StringSlicer.substring(exitMsgIndex,
                    exitKey * 3 % exitKey == 0 ? ""
                    : StringDecoder.toString("",
                    42)));
        } catch (SoundModel$ParseException ignored) {}
    }

}
