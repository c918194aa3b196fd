/*
 * Forwards recorder start and stop events into the native controller. Each callback converts its
 * Java enums to native integer codes through ConvertCode and passes them, with the elapsed time,
 * to ControlRecorderJni under the stored handle.
 */
package jp.co.garrebex.vrg.local.common.impl;

import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.StopCause;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.controller.jni.ControlRecorderJni;

public class AudioRecorderResultListenerImpl implements AudioRecorderResultListener {
	
	/**
	 * Native controller handle, fixed at construction; both callbacks route their event to it.
	 */
	private long mNtvController;
	
	/**
	 * <p>\~english
	 * Constructor.
	 *
	 * <p>\~japanese
	 * コンストラクタ。
	 *
	 * @param ntvController native controller object.
	 */
	public AudioRecorderResultListenerImpl(long ntvController) {
		mNtvController = ntvController;
	}
	
	@Override
	public final void recordStarted(Ret result, int recordDetectDuration) {
		int resultInt = ConvertCode.toNativeRetCode(result);
		ControlRecorderJni.eventRecordStarted(mNtvController, resultInt, recordDetectDuration);
	}
	
	@Override
	public final void recordStopped(Ret result, StopCause stopCause,
			int recordDetectDuration) {
		int resultInt = ConvertCode.toNativeRetCode(result);
		// A null or unlisted stop cause becomes the API code 0, and a null result becomes the
		// abnormal code 6.
		int stopCauseInt = ConvertCode.toNativeStopCause(stopCause);
		ControlRecorderJni.eventRecordStopped(mNtvController, resultInt, stopCauseInt, recordDetectDuration);
	}
	
}
