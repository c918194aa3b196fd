package jp.co.garrebex.vrg.local.audiorecorder;

import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * AudioRecorderのサービス・インタフェース
 *
 */
public interface AudioRecorder {
    /**
     * IF cancel API
     *
     * @return void
     * @exception InvalidStateException
     *                when state is not START/STOP/LISTENING
     */
    void cancel() throws InvalidStateException;

    /**
     * IF getProperty API
     *
     * @param key
     *            PropertyKey enum of collection
     * @return each property value
     */
    String getProperty(PropertyKey key);

    /**
     * IF reset API
     *
     * @return void
     */
    void reset();

    /**
     * IF start API
     *
     * @param samplingRate
     *            8000 or 16000
     * @param aAudioWriteStream
     *            streaming destination
     * @param aAudioRecorderResultListener
     *            audio recording status
     * @return void
     * @exception InvalidParameterException
     * @exception InvalidStateException
     *                when state is not READY
     */
    void start(int samplingRate, AudioWriteStream aAudioWriteStream, AudioRecorderResultListener aAudioRecorderResultListener)
        throws InvalidParameterException, InvalidStateException;

    /**
     * IF stop API
     *
     * @return void
     * @exception InvalidStateException
     *                when state is not START/LISTENING
     */
    void stop() throws InvalidStateException;

}
