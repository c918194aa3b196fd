/*
 * Bridges the audio write stream interface to the native controller. Sample counts, listener
 * registration and writes go through ControlRecorderJni under one handle, and the listener is also
 * stored in the shared ControlRecorderInfo so it can be read back there. Failing native results
 * become exceptions.
 */
package jp.co.garrebex.vrg.local.common.impl;

import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.controller.impl.ControlRecorderInfo;
import jp.co.garrebex.vrg.local.controller.jni.ControlRecorderJni;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.StreamException;

public class AudioWriteStreamImpl implements AudioWriteStream {

	private long mNtvController;
	private ControlRecorderInfo mRecorderInfo;


	/**
	 * <p>
	 * Constructor.
	 * 
	 * <p>
	 * コンストラクタ。
	 *
	 * @param recorderInfo
	 *            controllerInfo object.
	 * @param ntvController
	 *            natvie controller object.
	 */
	public AudioWriteStreamImpl(ControlRecorderInfo recorderInfo,
			long ntvController) {
		mNtvController = ntvController;
		mRecorderInfo = recorderInfo;
	}

	@Override
	public final int getWritableSampleCount() throws StreamException {
		int writableSamples =
				ControlRecorderJni.audioGetWritableSampleCount(mNtvController);
		// Only values below EOF (-1) count as failure, so a native -1 is returned to the caller
		// rather than thrown.
		if (writableSamples < StreamRet.EOF) {
			throw new StreamException(null);
		}
		return writableSamples;
	}

	@Override
	public final void setListener(StreamListener listener)
			throws InvalidStateException, StreamException {
		
		// Stored before the native call, so passing null clears the stored listener even though
		// the method then throws.
		mRecorderInfo.setAudioWriteStreamListener(listener);
		
		boolean isAlive;
		if (listener != null) {
			isAlive = true;
		} else {
			isAlive = false;
		}
		
		boolean ret =
				ControlRecorderJni.audioSetListener(mNtvController, isAlive);
		
		// Passing null turns native registration off and then always throws StreamException,
		// checked ahead of the native result.
		if (!isAlive) {
			throw new StreamException(null);
		}
		if (!ret) {
			throw new InvalidStateException(null);
		}
	}

	@Override
	public final int write(short[] data) throws InvalidParameterException,
			StreamException {
		// An empty array is rejected like null, so the native write always receives at least one
		// sample.
		if (data == null || data.length == 0) {
			throw new InvalidParameterException(null);
		}
		int writeSamples =	ControlRecorderJni.audioWrite(mNtvController, data);
		if (writeSamples < 0) {
			throw new StreamException(null);
		}
		return writeSamples;
	}

}
