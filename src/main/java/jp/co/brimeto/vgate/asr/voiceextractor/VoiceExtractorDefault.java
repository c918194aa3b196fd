/*
 * Wraps a VoiceExtractorCore that each constructor creates, checks arguments in every public
 * method, and forwards valid calls to the core unchanged. AutoRecognizeParameter and
 * DetectParameter hold settings with defaults. Their setters accept any value, so range and null
 * checks happen only when a holder is passed to setAutoRecognizeParameter or setDetectParameter.
 * After dispose the core field is null, which changes what the other methods do: cancel, the
 * setters and start throw InvalidStateException, getProperty returns null, and reset does nothing.
 * Every method except dispose reads the field into a local once, so its check and its call use the
 * same reference.
 */
package jp.co.brimeto.vgate.asr.voiceextractor;

import jp.co.brimeto.vgate.asr.common.AudioReadStream;
import jp.co.brimeto.vgate.asr.common.PropertyKey;
import jp.co.brimeto.vgate.asr.common.VADResultStream;
import jp.co.brimeto.vgate.asr.common.VoiceExtractorResultListener;
import jp.co.brimeto.vgate.asr.exception.InvalidDataException;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.voiceextractor.internal.VoiceExtractorCore;

/**
 * 音声ストリームから発話区間を抽出を行い、VADResultStream に発話検出結果を書き込みます。
 *
 */
public class VoiceExtractorDefault implements VoiceExtractor {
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
            // Default 0; setAutoRecognizeParameter rejects values below 0.
            return recognizeAutoStartTimeout;
        }

        /**
         * 発話終了を条件に自動的に音声認識を停止する場合、発話終了からの時間(msec)取得します。
         *
         */
        public int getRecognizeAutoStopTime() {
            // Default 300 msec; setAutoRecognizeParameter rejects values below 0.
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
            // No range check here; a value such as -1 is stored and only rejected later by
            // setAutoRecognizeParameter.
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
            // As with the start timeout, a negative value is stored and only rejected by
            // setAutoRecognizeParameter.
            this.recognizeAutoStopTime = recognizeAutoStopTime;
        }
    }

    /**
     * パラメータ
     *
     */
    public static class DetectParameter {
        /**
         * Default 0; neither this class nor setDetectParameter checks its range, so any int
         * reaches the core.
         */
        private int threshold = 0;
        /**
         * Default 300 msec; setDetectParameter rejects values below 0.
         */
        private int utteranceGapTime = 300;
        /**
         * Default 10000 msec; setDetectParameter rejects values below 0.
         */
        private int utteranceMaxTime = 10000;
        /**
         * May be set to null, which setDetectParameter rejects.
         */
        private NRType nrType = NRType.DEFAULT;
        /**
         * May be set to null, which setDetectParameter rejects.
         */
        private LevelCalculationType levelCalculationType = LevelCalculationType.DEFAULT;
        /**
         * Default 100 msec; setDetectParameter rejects values below 0.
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
            // null is accepted here and only rejected by setDetectParameter.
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
            // null is accepted here and only rejected by setDetectParameter.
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
         * Initial nrType of a new DetectParameter.
         */
        DEFAULT,

        /** 省電力 */
        LOW_POWER,

        /** なし */
        NONE
    }

    /**
     * Set once by a constructor and cleared by dispose; a null value marks the instance as
     * disposed.
     */
    private VoiceExtractorCore core = null;

    /**
     * This constructor passes a null logger to the core, while the two-argument constructor
     * refuses a null logger.
     */
    public VoiceExtractorDefault(VoiceExtractorDefaultEventListener listener) throws OutOfMemoryException,
            NoResourceException, InvalidParameterException {
        // If this throws, no core is created.
        if (listener == null) {
            throw new InvalidParameterException(null);
        }
        this.core = new VoiceExtractorCore(listener, null);
    }

    public VoiceExtractorDefault(VoiceExtractorDefaultEventListener listener, Logger logger) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        if ((listener == null) || (logger == null)) {
            throw new InvalidParameterException(null);
        }

        // The core is created only after both arguments pass the check.
        this.core = new VoiceExtractorCore(listener, logger);
    }

    /**
     * 動作を中止します。
     *
     */
    @Override
    public void cancel() throws InvalidStateException {
        // Reading the field once means a dispose running on another thread cannot clear it between
        // this null check and the call below.
        VoiceExtractorCore core = this.core;
        if (core == null) {
            throw new InvalidStateException(null);
        }
        core.cancel();
    }

    /**
     * 解放処理を行います。
     *
     */
    public synchronized void dispose() {
        // A second call finds core null and does nothing, so dispose followed by finalize disposes
        // the core only once. The method is synchronized, so two threads cannot both dispose the
        // same core.
        if (this.core != null) {
            this.core.dispose();
        }
        this.core = null;
    }

    /**
     * 解放処理を行います。
     *
     */
    @Override
    protected void finalize() {
        // The collector calls this on an instance that was never disposed explicitly; if dispose
        // was already called, this does nothing.
        dispose();
    }

    /**
     * プロパティ値を取得します。
     *
     */
    @Override
    public String getProperty(PropertyKey key) {
        // A null key returns null without touching the core, the same result as on a disposed
        // instance.
        if (key == null) {
            return null;
        }
        String ret = null;
        VoiceExtractorCore core = this.core;
        if (core != null) {
            ret = core.getProperty(key);
        }
        return ret;
    }

    /**
     * リセットします。
     *
     */
    @Override
    public void reset() {
        // Unlike cancel, reset on a disposed instance returns silently instead of throwing.
        VoiceExtractorCore core = this.core;
        if (core != null) {
            core.reset();
        }
    }

    /**
     * 自動音声認識パラメータを設定します。
     *
     */
    public void setAutoRecognizeParameter(AutoRecognizeParameter param) throws InvalidParameterException,
            InvalidStateException {
        VoiceExtractorCore core = this.core;
        // The state is checked before the parameters, so a disposed instance given a null param
        // throws InvalidStateException, not InvalidParameterException.
        if (core == null) {
            throw new InvalidStateException(null);
        }
        if (param == null) {
            throw new InvalidParameterException(null);
        }
        // Example: a start timeout of -1 throws here, while 0 is accepted.
        if (param.getRecognizeAutoStartTimeout() < 0) {
            throw new InvalidParameterException(null);
        }
        if (param.getRecognizeAutoStopTime() < 0) {
            throw new InvalidParameterException(null);
        }
        core.setAutoRecognizeParameter (param);
    }

    /**
     * 発話検出パラメータを設定します。
     *
     */
    public void setDetectParameter(DetectParameter param) throws InvalidParameterException,
                    InvalidStateException {
        VoiceExtractorCore core = this.core;
        // The state is checked first here too; the order of the checks below only decides which
        // failure is reported.
        if (core == null) {
            throw new InvalidStateException(null);
        }
        if (param == null) {
            throw new InvalidParameterException(null);
        }
        // Example: a gap of -1 throws, while 0 passes.
        if (param.getUtteranceGapTime() < 0) {
            throw new InvalidParameterException(null);
        }
        if (param.getUtteranceMaxTime() < 0) {
            throw new InvalidParameterException(null);
        }
        // Both enum fields must be non-null because setters on DetectParameter allow null.
        if (param.getNrType() == null) {
            throw new InvalidParameterException(null);
        }
        if (param.getLevelCalculationType() == null) {
            throw new InvalidParameterException(null);
        }
        if (param.getLevelNotifyInterval() < 0) {
            throw new InvalidParameterException(null);
        }
        core.setDetectParameter(param);
    }

    /**
     * 音声モデルを設定します。
     *
     */
    public void setVoiceModel(byte[] voiceModel) throws InvalidParameterException, InvalidStateException, InvalidDataException, OutOfMemoryException {
        VoiceExtractorCore core = this.core;
        if (core == null) {
            throw new InvalidStateException(null);
        }
        // Only null is rejected; an empty array is passed on to the core.
        if (voiceModel == null) {
            throw new InvalidParameterException(null);
        }
        core.setVoiceModel(voiceModel);
    }

    /**
     * 音声ストリームから発話区間を抽出を開始します。
     *
     */
    @Override
    public void start(int samplingRate, AudioReadStream inputAudio, VADResultStream outputVadResult,
            VoiceExtractorResultListener listener) throws InvalidParameterException, InvalidStateException {
        VoiceExtractorCore core = this.core;
        if (core == null) {
            throw new InvalidStateException(null);
        }
        // Only 8000 and 16000 are accepted; for example 44100 or 0 throws
        // InvalidParameterException.
        if ((samplingRate != 16000) && (samplingRate != 8000)) {
            throw new InvalidParameterException(null);
        }
        // The three objects are checked only for null before being handed to the core.
        if ((inputAudio == null) || (outputVadResult == null) || (listener == null)) {
            throw new InvalidParameterException(null);
        }
        core.start(samplingRate, inputAudio, outputVadResult, listener);
    }
}
