/*
 * Groups the per-controller recorder objects around one native handle. The constructor builds a
 * result listener and an audio write stream bound to that handle; the stream keeps a reference
 * back to this object, so its setListener stores the current stream listener here for
 * getAudioWriteStreamListener.
 */
package jp.co.garrebex.vrg.local.controller.impl;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.StreamListener;
import jp.co.garrebex.vrg.local.common.impl.AudioRecorderResultListenerImpl;
import jp.co.garrebex.vrg.local.common.impl.AudioWriteStreamImpl;

public class ControlRecorderInfo {
	
	private final long mNtvController;
	private final AudioRecorder mAudioRecorder;
	private final AudioRecorderResultListener mResultListener;
	private final AudioWriteStream mAudioWriteStream;
	/**
	 * Null until AudioWriteStreamImpl.setListener stores a listener, and set back to null when
	 * that method gets null.
	 */
	private StreamListener mAudioWriteListener = null;
	
	/**
	 * <p>\~english
	 * Constructor.
	 *
	 * <p>\~japanese
	 * コンストラクタ。
	 *
	 * @param ntvController native controller object.
	 */
	public ControlRecorderInfo(long ntvController, AudioRecorder recorder) {
		mNtvController = ntvController;
		mAudioRecorder = recorder;
		mResultListener = new AudioRecorderResultListenerImpl(mNtvController);
		// The stream only keeps this reference when constructed and writes the listener through it
		// later, in setListener.
		mAudioWriteStream = new AudioWriteStreamImpl(this, mNtvController);
	}
	
	public final AudioRecorder getAudioRecorder() {
		return mAudioRecorder;
	}
	
	public final AudioWriteStream getAudioWriteStream() {
		return mAudioWriteStream;
	}

	public final StreamListener getAudioWriteStreamListener() {
		return mAudioWriteListener;
	}
	
	public final void setAudioWriteStreamListener(StreamListener listener) {
		mAudioWriteListener = listener;
		return;
	}
	
	public final AudioRecorderResultListener getResultListener() {
		return mResultListener;
	}
	
}
