package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault;
import jp.co.garrebex.vrg.local.ext.Ret;

/**
 * Callbacks from RecognizerATSR: a recognition result or an error tagged with its utterance id,
 * and a model-load outcome as a Ret value.
 */
public interface RecognizerATSREventListener{

	public abstract void recognized(int utteranceId,jp.co.brimeto.vgate.asr.recognizer.RecognizerResultDefault result);
	public abstract void modelLoaded(Ret result);

	public abstract void recognizeError(int utteranceId,Ret error,int errorReason);
}
