package com.ixvano.android.voicecontrollibrary.localsdkwrap;

public interface RecognizerATSREventListener{

	public abstract void recognized(int utteranceId,com.ixvano.android.voicecontrollibrary.localsdkwrap.RecognizerResultDefault result);
	public abstract void modelLoaded(Ret result);

	public abstract void recognizeError(int utteranceId,Ret error,int errorReason);
}
