package com.ixvano.android.voicecontrollibrary;

import com.ixvano.android.voicecontrollibrary.entity.CommunicationParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;
import com.ixvano.android.voicecontrollibrary.entity.SebastienParameterEntity;
import com.ixvano.android.voicecontrollibrary.http2.ServerRecognitionController$2;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultListener;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import com.ixvano.flow.StringEventHandler;
import com.ixvano.okhttp3.internal.http1.HeadersReader$1;
import com.ixvano.speak.SebastienWrapper;
import com.ixvano.speak.util.SebastienRecognitionEventListener;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import jp.co.garrebex.vrg.local.common.PropertyKey;

/**
 * 組み込み型音声認識処理制御を行うクラス.<br>
 *
 */
public class RecognizerSebastien extends RecognizerBase {

    private boolean started;

    private boolean connectCompleted;

    /** メタデータ受信ハンドラ. */
    private MetaOutHandler metaOutHandler;

    /** テキスト出力ハンドラ. */
    private PartialResultHandler partialHandler;

    /** ゲイン値ハンドラ. */
    private GainValueHandler gainValueHandler;

    /** 音声出力ハンドラ. */
    private AudioLevelHandler audioHandler;

    /** 音声再生終了ハンドラ. */
    private StatusEventHandler playEndHandler;

    /** 音声再生開始ハンドラ. */
    private ErrorEventHandler2 playStartHandler;

    /** 音声認識エラーハンドラ. */
    private ErrorHandler errorHandler;

    /** 認識開始時に渡すイベントハンドラ. */
    private RecognitionEventHandler recognitionEventHandler;

    /** キャッシュ取得失敗ハンドラ. */
    private CacheFailedHandler cacheFailedHandler;

    /** 認識結果受信用リスナ. */
    private RecognizerResultListener resultListener;

    /** 組み込み型音声認識制御処理のイベントリスナ. */
    private SebastienRecognitionEventListener eventListener;

    /** 完了状態フラグ. */
    private boolean active;

    private boolean closing2;

    private boolean aborted;

    private boolean cancelRequested;

    private boolean active2;

    private ScheduledExecutorService scheduler2;

    private boolean paused;

    private boolean pendingRestart;

    private int commonCnt;

    private ScheduledFuture<?> user;

    /** 認識パラメータ. */
    private RecognitionParameterEntity recognitionParameters;

    /** 通信回りのパラメータ. */
    private CommunicationParameterEntity communicationParams;

    /** 認識モード. */
    private RecognitionMode recognitionMode;

    /**
     * 音声認識エンジンのLibrary呼び出し(セッション+認識).<br>
     *
     * @param parameterEntity パラメータセット
     */
    public void connectSession(SebastienParameterEntity parameterEntity) {
        int parseInt = Integer.parseInt("");
        int exitMessageKey = 1;
        int enterTagKey;
        int enterTagShift;
        int enterTagDivisor;
        if (parseInt != 0) {
            enterTagKey = 1;
            enterTagDivisor = 1;
            enterTagShift = 1;
        } else {
            enterTagKey = ServerRecognitionController$2.lastIndexOf();
            enterTagShift = 36;
            enterTagDivisor = enterTagKey;
        }
        String enterTag = ServerRecognitionController$2.lastIndexOf(enterTagShift,
                enterTagKey * 3 % enterTagDivisor == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(47, ""));
        int parseInt1 = Integer.parseInt("");
        int textStep = 13;
        int unitTestStep = 6;
        int specTestStep = 12;
        int enterMessageStep;
        int enterMessageShift;
        if (parseInt1 != 0) {
            enterMessageShift = 1;
            enterMessageStep = 12;
        } else {
            enterMessageStep = 13;
            enterMessageShift = 6;
        }
        int enterMessageKey;
        if (enterMessageStep != 0) {
            enterMessageKey = ServerRecognitionController$2.lastIndexOf();
        } else {
            enterMessageKey = 1;
        }
        String enterMessage = ServerRecognitionController$2.lastIndexOf(enterMessageShift,
                enterMessageKey * 2 % enterMessageKey != 0 ? HeadersReader$1.replace("", 19) : "");
        String numberText = "";
        int parseInt2 = Integer.parseInt("");
        RecognitionEventHandler startHandler = null;
        MetaOutHandler metaHandler;
        int metaStep;
        if (parseInt2 != 0) {
            metaStep = 7;
            metaHandler = null;
        } else {
            DcmLog.enter(enterTag, enterMessage);
            metaHandler = metaOutHandler;
            numberText = "";
            metaStep = 12;
        }
        PartialResultHandler textHandler;
        if (metaStep != 0) {
            SebastienWrapper.setOnMetaOut(metaHandler);
            textHandler = partialHandler;
            numberText = "";
        } else {
            textHandler = null;
        }
        int parseInt3 = Integer.parseInt(numberText);
        int resetStep = 11;
        ErrorEventHandler2 startPlayHandler;
        if (parseInt3 != 0) {
            textStep = 11;
            startPlayHandler = null;
        } else {
            SebastienWrapper.setOnTextOut(textHandler);
            startPlayHandler = playStartHandler;
            numberText = "";
        }
        StatusEventHandler endPlayHandler;
        if (textStep != 0) {
            SebastienWrapper.setOnPlayStart(startPlayHandler);
            endPlayHandler = playEndHandler;
            numberText = "";
        } else {
            endPlayHandler = null;
        }
        GainValueHandler gainHandler;
        if (Integer.parseInt(numberText) != 0) {
            gainHandler = null;
        } else {
            SebastienWrapper.setOnPlayEnd(endPlayHandler);
            gainHandler = gainValueHandler;
        }
        SebastienWrapper.setOnGainValue(gainHandler);
        SebastienWrapper.setOnCacheFailed(cacheFailedHandler);
        if (VoiceRecognitionController.isEnableSpeakFullEvent()) {
            SebastienWrapper.setOnSoundOut(audioHandler);
        }
        int specTestBase;
        int exitStep;
        int specTestTagShift;
        synchronized (this) {
            String flagText = "";
            int parseInt4 = Integer.parseInt("");
            int unitTestTagShift = 5;
            specTestBase = 0;
            int activeStep;
            if (parseInt4 != 0) {
                activeStep = 7;
            } else {
                connectCompleted = false;
                flagText = "";
                activeStep = 5;
            }
            if (activeStep != 0) {
                active2 = false;
                flagText = "";
            }
            int abortStep;
            if (Integer.parseInt(flagText) != 0) {
                abortStep = 14;
            } else {
                paused = false;
                flagText = "";
                abortStep = 11;
            }
            if (abortStep != 0) {
                aborted = false;
                flagText = "";
            }
            int flagValue;
            if (Integer.parseInt(flagText) != 0) {
                flagValue = 0;
            } else {
                cancelRequested = false;
                flagText = "";
                flagValue = 1;
                resetStep = 4;
            }
            exitStep = 9;
            int startedStep;
            if (resetStep != 0) {
                closing2 = flagValue != 0;
                flagText = "";
                flagValue = 0;
                startedStep = 0;
            } else {
                startedStep = resetStep + 9;
            }
            int restartStep;
            if (Integer.parseInt(flagText) != 0) {
                restartStep = startedStep + 4;
            } else {
                this.started = flagValue != 0;
                restartStep = startedStep + 15;
                flagValue = 0;
            }
            if (restartStep != 0) {
                pendingRestart = flagValue != 0;
                flagValue = 0;
            }
            commonCnt = flagValue;
            RecognitionMode currentMode = recognitionMode;
            RecognitionMode mode = RecognitionMode.SW_ALWAYS_RECOGNITION_MODE;
            specTestTagShift = 51;
            // 常時認識モード以外では完了状態にする
            if (currentMode != mode) {
                int unitTestTagKey;
                int unitTestTagDivisor;
                if (Integer.parseInt("") != 0) {
                    unitTestTagKey = 1;
                    unitTestTagDivisor = 1;
                    unitTestTagShift = 1;
                } else {
                    unitTestTagKey = ServerRecognitionController$2.lastIndexOf();
                    unitTestTagDivisor = unitTestTagKey;
                }
                String unitTestTag = ServerRecognitionController$2.lastIndexOf(unitTestTagShift,
                        unitTestTagKey * 3 % unitTestTagDivisor == 0 ? "" : HeadersReader$1.replace("", 42));
                int unitTestMessageShift;
                if (Integer.parseInt("") != 0) {
                    unitTestMessageShift = 1;
                    unitTestStep = 7;
                } else {
                    unitTestMessageShift = 37;
                }
                int unitTestMessageKey;
                if (unitTestStep != 0) {
                    unitTestMessageKey = ServerRecognitionController$2.lastIndexOf();
                } else {
                    unitTestMessageKey = 1;
                }
                String unitTestMessage = ServerRecognitionController$2.lastIndexOf(unitTestMessageShift,
                        unitTestMessageKey * 2 % unitTestMessageKey != 0
                        ? ServerRecognitionController$2.lastIndexOf(27, "")
                        : "");
                int unitTestDetailShift = Integer.parseInt("") != 0 ? 1 : -30;
                int unitTestDetailKey = ServerRecognitionController$2.lastIndexOf();
                DcmLog.unitTest(unitTestTag, unitTestMessage,
                        ServerRecognitionController$2.lastIndexOf(unitTestDetailShift,
                        unitTestDetailKey * 5 % unitTestDetailKey == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(51, "")));
                active = true;
            }
        }

        if (SebastienWrapper.getInternalState() != 0 && SebastienWrapper.getInternalState() != 3) {
            if (SebastienWrapper.getInternalState() == 2) {
                connectCompleted = true;
                eventListener.ConnectComplete(false);
            }
        } else {
            int specTestTagKey;
            int specTestTagDivisor;
            if (Integer.parseInt("") != 0) {
                specTestTagKey = 1;
                specTestTagDivisor = 1;
                specTestTagShift = 1;
            } else {
                specTestTagKey = ServerRecognitionController$2.lastIndexOf();
                specTestTagDivisor = specTestTagKey;
            }
            String specTestTag = ServerRecognitionController$2.lastIndexOf(specTestTagShift,
                    specTestTagKey * 3 % specTestTagDivisor == 0 ? "" : HeadersReader$1.replace("", 52));
            int specTestOffset;
            int specTestMessageStep;
            if (Integer.parseInt("") != 0) {
                specTestMessageStep = 10;
                specTestOffset = 0;
            } else {
                specTestOffset = 26;
                specTestBase = 106;
                specTestMessageStep = 3;
            }
            int specTestMessageKey;
            int specTestMessageDivisor;
            int specTestMessageShift;
            if (specTestMessageStep != 0) {
                specTestMessageShift = specTestBase + specTestOffset;
                specTestMessageKey = ServerRecognitionController$2.lastIndexOf();
                specTestMessageDivisor = specTestMessageKey;
            } else {
                specTestMessageKey = 1;
                specTestMessageDivisor = 1;
                specTestMessageShift = 1;
            }
            String specTestMessage = ServerRecognitionController$2.lastIndexOf(specTestMessageShift,
                    specTestMessageKey * 3 % specTestMessageDivisor != 0 ? HeadersReader$1.replace("", 18) : "");
            int specTestDetailShift;
            if (Integer.parseInt("") != 0) {
                specTestDetailShift = 1;
            } else {
                specTestDetailShift = 3;
                specTestStep = 7;
            }
            int specTestDetailKey;
            if (specTestStep != 0) {
                specTestDetailKey = ServerRecognitionController$2.lastIndexOf();
            } else {
                specTestDetailKey = 1;
            }
            String specTestDetail = ServerRecognitionController$2.lastIndexOf(specTestDetailShift,
                    specTestDetailKey * 3 % specTestDetailKey != 0 ? HeadersReader$1.replace("", 88) : "");
            if (Integer.parseInt("") == 0) {
                DcmLog.specTest(specTestTag, specTestMessage, specTestDetail);
                startHandler = recognitionEventHandler;
            }
            SebastienWrapper.start(startHandler, errorHandler, recognitionMode);
        }

        int exitTagKey;
        int exitTagShift;
        int exitTagDivisor;
        if (Integer.parseInt("") != 0) {
            exitTagKey = 1;
            exitTagDivisor = 1;
            exitTagShift = 1;
        } else {
            exitTagKey = ServerRecognitionController$2.lastIndexOf();
            exitTagShift = 30;
            exitTagDivisor = exitTagKey;
        }
        String exitTag = ServerRecognitionController$2.lastIndexOf(exitTagShift,
                exitTagKey * 4 % exitTagDivisor == 0 ? ""
                : ServerRecognitionController$2.lastIndexOf(111, ""));
        int exitMessageShift;
        if (Integer.parseInt("") != 0) {
            exitMessageShift = 1;
            exitStep = 15;
        } else {
            exitMessageShift = 69;
        }
        if (exitStep != 0) {
            exitMessageKey = ServerRecognitionController$2.lastIndexOf();
        }
        DcmLog.exit(exitTag,
                ServerRecognitionController$2.lastIndexOf(exitMessageShift,
                exitMessageKey * 4 % exitMessageKey == 0 ? "" : HeadersReader$1.replace("", 29)));
    }

    /**
     * 通信関連情報を取得.<br>
     *
     * @return 通信関連情報
     */
    public CommunicationParameterEntity getCommunicationParameterEntity() {
        return communicationParams;
    }

    /**
     * 各種パラメータ取得.<br>
     *
     * @param key 取得対象パラメータのキー
     * @return パラメータの値
     */
    @Override
    public String getProperty(final PropertyKey key) {
        try {
            return super.getProperty(key);
        } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * 認識モード取得.<br>
     * @return 認識モード
     */
    public RecognitionMode getRecognitionMode() {
        return recognitionMode;
    }

    /**
     * 認識関連情報を取得.<br>
     *
     * @return 認識関連情報
     */
    public RecognitionParameterEntity getRecognitionParameterEntity() {
        return recognitionParameters;
    }

    /**
     * 完了状態を返す.<br>
     *
     * @return true:完了状態
     */
    @Override
    public synchronized boolean isCompleted() {
        return active;
    }

    /**
     * 音声再生終了ハンドラ.<br>
     * 再生終了のイベントを送信する.<br>
     *
     */
    public class StatusEventHandler extends StringEventHandler {

        @Override
        public void run(final String text) {
            try {
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int key;
                int divisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    divisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(sebastien);
                    divisor = HeadersReader$1.replace();
                    key = divisor;
                }
                listener.notify(HeadersReader$1.replace(key * 2 % divisor != 0
                        ? ServerRecognitionController$2.lastIndexOf(125, "") : "", 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            }
        }
    }

    /**
     * 音声再生開始ハンドラ.<br>
     * 再生開始のイベントを送信する<br>
     *
     */
    public class ErrorEventHandler2 extends StringEventHandler {
        @Override
        public void run(final String text) {
            try {
                RecognizerSebastien sebastien = RecognizerSebastien.this;
                int key;
                int divisor;
                SebastienRecognitionEventListener listener;
                if (Integer.parseInt("") != 0) {
                    key = 1;
                    divisor = 1;
                    listener = null;
                } else {
                    listener = RecognizerSebastien.getEventListener(sebastien);
                    divisor = HeadersReader$1.replace();
                    key = divisor;
                }
                listener.notify(HeadersReader$1.replace(key * 5 % divisor == 0 ? ""
                        : ServerRecognitionController$2.lastIndexOf(97, ""), 4), null);
            } catch (RecognizerSebastien$ArrayOutOfBoundsException e) {
            }
        }
    }

}
