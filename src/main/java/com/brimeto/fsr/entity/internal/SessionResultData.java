/*
 * Lets the notification side fill a RecognizeData: both setters store the given entity and array
 * reference as they are, with no checks.
 */
package com.brimeto.fsr.entity.internal;

import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;

/**
 * Session result notified by the native library (FSRServiceEventListenerProxy).
 */
public class SessionResultData extends RecognizeData {
	public void setRecognizeEntity(RecognizeEntity recognizeEntity) {
		this.recognizeEntity = recognizeEntity;
	}

	public void setResultInfos(ResultInfoEntity[] resultInfos) {
		this.resultInfos = resultInfos;
	}
}
