package jp.co.brimeto.vgate.asr;

import jp.co.brimeto.vgate.asr.audiorecorder.AudioRecorder;
import jp.co.brimeto.vgate.asr.controller.core.RecognitionController;
import jp.co.brimeto.vgate.asr.exception.InvalidParameterException;
import jp.co.brimeto.vgate.asr.exception.InvalidStateException;
import jp.co.brimeto.vgate.asr.exception.NoResourceException;
import jp.co.brimeto.vgate.asr.exception.OutOfMemoryException;
import jp.co.brimeto.vgate.asr.logger.Logger;
import jp.co.brimeto.vgate.asr.recognizer.Recognizer;
import jp.co.brimeto.vgate.asr.voiceextractor.VoiceExtractor;

/**
 * SpeechRecognizerクラスは、音声認識を行うためのクラスです。 録音のための AudioRecorder、 前処理のための VoiceExtractor、 変換処理のための Recognizer
 * を利用して音声認識を行います。 各モジュールが持つ統合管理モジュールとそれを操作するコントローラからなるコントローラモジュールを持ち、音声認識に必要な各モジュールにアクセスして音声認識を実行します。
 */
public class SpeechRecognizer {

    /**
     * SpeechRecognizerの動作状態を表します。
     */
    public enum State {
        /**
         * 最初の動作状態を表します。
         */
        NONE,
        /**
         * 初期化が完了して各モジュールからの応答を待っている状態を表します。 cancel()メソッドが呼ばれたときは IDLE 状態になります。
         */
        IDLE,
        /**
         * start()メソッドが呼ばれる前の状態を表します。
         */
        READY,
        /**
         * 音声認識の開始処理中の状態を表します。 
         * recordStarted() が呼ばれると LISTENING の状態になります。
         */
        START,
        /**
         * 音声認識中の状態を表します。
         */
        LISTENING,
        /**
         * 音声認識の終了処理中の状態を表します。
         * 各モジュールからの音声認識結果の応答を待っています。
         */
        STOP,
        /**
         * キャンセル処理が進行中の状態を表します。
         */
        CANCEL
    }
    /**
     * Null only after dispose(). From then on the guarded methods throw InvalidStateException,
     * getState() returns null and reset() does nothing.
     */
    private RecognitionController controller = null;

    /**
     * 録音、音声の分離、変換を行う各モジュールを利用して、 ロガーの設定のないSpeechRecognizerインスタンスを作成します。
     *
     * @param audioRecordSize 録音時のバッファサイズ
     * @param listener アプリケーションの各種コールバックを受け取る SpeechRecognizerEventListener
     * @param recorder AudioRecorder音声録音用インスタンス
     * @param extractor VoiceExtractor音声分離用インスタンス
     * @throws OutOfMemoryException メモリ不足
     * @throws NoResourceException インスタンス作成リソースエラー
     * @throws InvalidParameterException IF引数異常
     */
    public SpeechRecognizer(int audioRecordSize, SpeechRecognizerEventListener listener, AudioRecorder recorder, VoiceExtractor extractor) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        // Zero is accepted; only a negative size is rejected. All arguments are checked before any
        // controller is built.
        if (audioRecordSize < 0) {
            throw new InvalidParameterException(null);
        } else if ((listener == null) || (recorder == null) || (extractor == null)) {
            throw new InvalidParameterException(null);
        }
        // The logger is passed as null here. The five-argument constructor rejects a null logger
        // instead.
        controller = new RecognitionController(audioRecordSize, listener, recorder, extractor, null);
    }

    /**
     * 録音、音声の分離、変換を行う各モジュールを利用して、SpeechRecognizerインスタンスを作成します。
     *
     * @param audioRecordSize 録音時のバッファサイズ
     * @param listener アプリケーションの各種コールバックを受け取る SpeechRecognizerEventListener
     * @param recorder AudioRecorder音声録音用インスタンス
     * @param extractor VoiceExtractor音声分離用インスタンス
     * @param logger Logger
     * @throws OutOfMemoryException メモリ不足
     * @throws NoResourceException インスタンス作成リソースエラー
     * @throws InvalidParameterException IF引数異常
     */
    public SpeechRecognizer(int audioRecordSize, SpeechRecognizerEventListener listener, AudioRecorder recorder, VoiceExtractor extractor, Logger logger) throws OutOfMemoryException, NoResourceException, InvalidParameterException {
        if (audioRecordSize < 0) {
            throw new InvalidParameterException(null);
        } else if ((listener == null) || (recorder == null) || (extractor == null) || (logger == null)) {
            throw new InvalidParameterException(null);
        }
        controller = new RecognitionController(audioRecordSize, listener, recorder, extractor, logger);
    }

    /**
     * Recognizer モジュールを登録します。
     *
     * @param recognizer Recognizerインターフェースを実装したインスタンス
     * @throws InvalidStateException 不正な状態
     * @throws InvalidParameterException IF引数異常
     * @throws OutOfMemoryException メモリ不足
     */
    public void addRecognizer(Recognizer recognizer) throws InvalidStateException, InvalidParameterException, OutOfMemoryException {
        // The state check comes first, so after dispose() a null recognizer reports
        // InvalidStateException.
        if (controller == null) {
            throw new InvalidStateException(null);
        } else if (recognizer == null) {
            throw new InvalidParameterException(null);
        }
        controller.addRecognizer(recognizer);
    }

    /**
     * 音声認識のキャンセル処理を行います。
     *
     * @throws InvalidStateException 不正な状態
     */
    public void cancel() throws InvalidStateException {
        if (controller == null) {
            throw new InvalidStateException(null);
        }
        controller.cancel();
    }

    /**
     * SpeechRecognizer の破棄処理を行います。
     */
    synchronized public void dispose() {
        // Synchronized and idempotent: a second call, including one from finalize() on the
        // finalizer thread, finds controller null and does nothing.
        if (controller != null) {
            controller.dispose();
        }
        controller = null;
    }

    /**
     * Releases the controller if the application never calls dispose().
     */
    @Override
    protected void finalize() {
        dispose();
    }

    /**
     * SpeechRecognizer の現在の状態を返します。
     *
     * @return State 各状態
     */
    public State getState() {
        // Null after dispose(), which is distinct from State.NONE.
        return (controller != null) ? controller.getState() : null;
    }

    /**
     * 各モジュールのインスタンス名、バージョン、Typeの各情報が設定された StructureInfo の配列を取得します。
     *
     * @return StructureInfo[] 登録されている各モジュールのインスタンス情報
     */
    public StructureInfo[] getStructureInfo() {
        return controller.getStructureInfo();
    }

    /**
     * Recognizer モジュールの登録を解除します。
     *
     * @param recognizer Recognizerインターフェースを実装したインスタンス
     * @throws InvalidStateException 不正な状態
     * @throws InvalidParameterException IF引数異常
     */
    public void removeRecognizer(Recognizer recognizer) throws InvalidStateException, InvalidParameterException {
        if (controller == null) {
            throw new InvalidStateException(null);
        } else if (recognizer == null) {
            throw new InvalidParameterException(null);
        }
        controller.removeRecognizer(recognizer);
    }

    /**
     * SpeechRecognizer モジュールを初期化状態にします。
     *
     */
    public void reset() {
        if (controller != null) {
            controller.reset();
        }
    }

    /**
     * 音声認識処理を開始します。
     *
     * @param samplingRate サンプリングレート（16000 または 8000）
     * @throws InvalidParameterException IF引数異常
     * @throws InvalidStateException 不正な状態
     */
    public void start(int samplingRate) throws InvalidParameterException, InvalidStateException {
        // Only 16000 or 8000 Hz is accepted. The rate is checked before the state, so a bad rate
        // reports InvalidParameterException even after dispose().
        if ((samplingRate != 16000) && (samplingRate != 8000)) {
            throw new InvalidParameterException(null);
        } else if (controller == null) {
            throw new InvalidStateException(null);
        }
        controller.start(samplingRate);
    }

    /**
     * 音声認識処理を停止します。 認識処理が完了すると recognizeCompleted() が呼び出されます。
     *
     * @throws InvalidStateException 不正な状態
     */
    public void stop() throws InvalidStateException {
        if (controller == null) {
            throw new InvalidStateException(null);
        }
        controller.stop();
    }
}
