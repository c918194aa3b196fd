package com.brimeto.fsr.entity.internal;

import com.brimeto.fsr.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;

/**
 * Result of a recognition session: its state and its result entries.
 */
public class RecognizeData {
	protected RecognizeEntity recognizeEntity;
	protected ResultInfoEntity[] resultInfos;

	public RecognizeEntity getRecognizeEntity() {
		return recognizeEntity;
	}

	public ResultInfoEntity[] getResultInfos() {
		return resultInfos;
	}
}
