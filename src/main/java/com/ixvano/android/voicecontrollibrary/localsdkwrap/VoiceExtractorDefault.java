/*
 * Holds the settings of the local recognizer's voice extractor: a voice model parameter, detection
 * parameters and automatic start/stop parameters, which the engine side reads back through the
 * getters. The two nested classes are mutable holders whose defaults are set where their fields
 * are declared. The outer setters swap in a whole holder and ignore null, so the detect and
 * auto-recognize getters never return null. A Context is required at construction, and dispose
 * marks the instance disposed and drops only the voice model.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import android.content.Context;

import com.ixvano.android.voicecontrollibrary.entity.RecognitionParameterEntity;

import jp.co.garrebex.vrg.local.exception.NoResourceException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;
import jp.co.garrebex.vrg.local.logger.Logger;

/**
 * The local recognizer's voice extractor (VAD) settings: voice model, detection and automatic start/stop
 * parameters, which the local engine (jp.co.garrebex SimpleRecognizer, "VRVAD") is initialised with.
 * Its original was not in the sources; the parameter types are those of the vgate middleware's
 * VoiceExtractorDefault (jp.co.brimeto), which the library's callers fill in the same way.
 */
public class VoiceExtractorDefault {
    /**
     * 自動音声認識パラメータ
     *
     */
    public static class AutoRecognizeParameter {
        // 自動的に音声認識を開始するか
        private boolean recognizeAutoStart = false;
        // 自動的に音声認識を開始する場合のタイムアウト時間(msec)
        private int recognizeAutoStartTimeout = 0;
        // 発話終了を条件に自動的に音声認識を停止するか
        private boolean recognizeAutoStop = false;
        // 発話終了を条件に自動的に音声認識を停止する場合、発話終了からの時間(msec)
        private int recognizeAutoStopTime = 300;

        /**
         * 自動的に音声認識を開始する場合のタイムアウト時間(msec)を取得します。
         *
         */
        public int getRecognizeAutoStartTimeout() {
            // Defaults to 0; the setter stores any int as given, with no range check here.
            return recognizeAutoStartTimeout;
        }

        /**
         * 発話終了を条件に自動的に音声認識を停止する場合、発話終了からの時間(msec)取得します。
         *
         */
        public int getRecognizeAutoStopTime() {
            // Defaults to 300 ms, the same default as the detection gap time.
            return recognizeAutoStopTime;
        }

        /**
         * 自動的に音声認識を開始するかどうか取得します。
         *
         */
        public boolean isRecognizeAutoStart() {
            return recognizeAutoStart;
        }

        /**
         * 発話終了を条件に自動的に音声認識を停止するかどうか取得します。
         *
         */
        public boolean isRecognizeAutoStop() {
            return recognizeAutoStop;
        }

        /**
         * 自動的に音声認識を開始するかどうか設定します。
         *
         */
        public void setRecognizeAutoStart(boolean recognizeAutoStart) {
            this.recognizeAutoStart = recognizeAutoStart;
        }

        /**
         * 自動的に音声認識を開始する場合のタイムアウト時間(msec)を設定します。(有効値： 0 ～)<br>
         *
         */
        public void setRecognizeAutoStartTimeout(int recognizeAutoStartTimeout) {
            this.recognizeAutoStartTimeout = recognizeAutoStartTimeout;
        }

        /**
         * 発話終了を条件に自動的に音声認識を停止するかどうか設定します。
         *
         */
        public void setRecognizeAutoStop(boolean recognizeAutoStop) {
            this.recognizeAutoStop = recognizeAutoStop;
        }

        /**
         * 発話終了を条件に自動的に音声認識を停止する場合、発話終了からの時間(msec)を設定します。(有効値： 0 ～)<br>
         *
         */
        public void setRecognizeAutoStopTime(int recognizeAutoStopTime) {
            this.recognizeAutoStopTime = recognizeAutoStopTime;
        }
    }

    /**
     * パラメータ
     *
     */
    public static class DetectParameter {
        /**
         * Defaults to 0 and is stored as given; no value is checked in this class.
         */
        private int threshold = 0;
        private int utteranceGapTime = 300;
        /**
         * EngineStateManager.getUtteranceMaxTime reads this value and falls back to its record
         * size only when it is 0 or less. With the 10000 ms default at 16000 Hz, the recorder
         * buffer holds 10000 * (16000 / 1000) = 160000 samples.
         */
        private int utteranceMaxTime = 10000;
        private NRType nrType = NRType.DEFAULT;
        private LevelCalculationType levelCalculationType = LevelCalculationType.DEFAULT;
        /**
         * Defaults to 100 ms between level notifications.
         */
        private int levelNotifyInterval = 100;

        /**
         * 受話レベル算出方式を取得します。
         *
         */
        public LevelCalculationType getLevelCalculationType() {
            return levelCalculationType;
        }

        /**
         * 受話レベル通知間隔(msec)を取得します。
         *
         */
        public int getLevelNotifyInterval() {
            return levelNotifyInterval;
        }

        /**
         * 入力音声に対する雑音低減の設定を取得します。
         *
         */
        public NRType getNrType() {
            return nrType;
        }

        /**
         * 発話検出の閾値を取得します。
         *
         */
        public int getThreshold() {
            return threshold;
        }

        /**
         * 発話区間の最小無音ギャップ時間取得します。(有効値： 0 以上)<br>
         *
         */
        public int getUtteranceGapTime() {
            return utteranceGapTime;
        }

        /**
         * 発話区間の最大検索時間(msec)を取得します。(有効値： 0 以上)<br>
         *
         */
        public int getUtteranceMaxTime() {
            return utteranceMaxTime;
        }

        /**
         * 受話レベル算出方式を設定します。
         *
         */
        public void setLevelCalculationType(LevelCalculationType levelCalculationType) {
            this.levelCalculationType = levelCalculationType;
        }

        /**
         * 受話レベル通知間隔(msec)を設定します。(有効値： 0 以上)<br>
         *
         */
        public void setLevelNotifyInterval(int levelNotifyInterval) {
            this.levelNotifyInterval = levelNotifyInterval;
        }

        /**
         * 入力音声に対する雑音低減の設定をします。
         *
         */
        public void setNrType(NRType nrType) {
            this.nrType = nrType;
        }

        /**
         * 発話検出の閾値を設定します。
         *
         */
        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        /**
         * 発話区間の最小無音ギャップ時間を設定します。(有効値： 0 以上)<br>
         *
         */
        public void setUtteranceGapTime(int utteranceGapTime) {
            this.utteranceGapTime = utteranceGapTime;
        }

        /**
         * 発話区間の最大検索時間(msec)を設定します。(有効値： 0 以上)<br>
         *
         */
        public void setUtteranceMaxTime(int utteranceMaxTime) {
            this.utteranceMaxTime = utteranceMaxTime;
        }
    }

    /**
     * 受話レベル算出方式
     *
     */
    public enum LevelCalculationType {
        /** デフォルト */
        DEFAULT,

        /** 線形 */
        LINEAR
    }

    /**
     * 雑音低減種別
     *
     */
    public enum NRType {
        /**
         * Initial noise-reduction setting of every new DetectParameter.
         */
        DEFAULT,

        /** 省電力 */
        LOW_POWER,

        /** なし */
        NONE
    }


    private final VoiceExtractorDefaultEventListener listener;
    private final Logger logger;
    private final Context context;
    private RecognitionParameterEntity voiceModelParameter;
    /**
     * Both holders are created up front so their getters return usable defaults before any setter
     * is called. The getters return the stored object itself, so a caller that changes it changes
     * these settings.
     */
    private DetectParameter detectParameter = new DetectParameter();
    private AutoRecognizeParameter autoRecognizeParameter = new AutoRecognizeParameter();
    /**
     * Set only by dispose and read only through isDisposed; no other method here checks it.
     */
    private boolean disposed;

    public VoiceExtractorDefault(VoiceExtractorDefaultEventListener listener, Logger logger, Context context)
            throws OutOfMemoryException, NoResourceException {
        // The check comes before any field is set, so no instance is ever created without a
        // Context. The exception is built with a null argument.
        if (context == null) {
            throw new NoResourceException(null);
        }
        this.listener = listener;
        this.logger = logger;
        this.context = context;
    }

    public VoiceExtractorDefaultEventListener getListener() {
        return listener;
    }

    /** The recognition parameters that name the voice (VAD) model. */
    public void setVoiceModel(RecognitionParameterEntity parameter) {
        // Unlike the detect and auto-recognize setters, this one also stores null, and dispose
        // sets it back to null as well.
        voiceModelParameter = parameter;
    }

    public RecognitionParameterEntity getVoiceModelParameter() {
        return voiceModelParameter;
    }

    public void setDetectParameter(DetectParameter parameter) {
        // A null argument leaves the previous holder in place. A non-null holder is kept by
        // reference, so later changes the caller makes to it show through getDetectParameter.
        if (parameter != null) {
            detectParameter = parameter;
        }
    }

    public DetectParameter getDetectParameter() {
        return detectParameter;
    }

    public void setAutoRecognizeParameter(AutoRecognizeParameter parameter) {
        // Follows the same rule as setDetectParameter: null is ignored and a non-null holder is
        // shared with the caller.
        if (parameter != null) {
            autoRecognizeParameter = parameter;
        }
    }

    public AutoRecognizeParameter getAutoRecognizeParameter() {
        return autoRecognizeParameter;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public synchronized void dispose() {
        // Only the flag and the voice model change; the listener and both parameter holders stay
        // as they were. Calling dispose twice has the same effect as calling it once.
        disposed = true;
        voiceModelParameter = null;
    }
}
