/*
 * Bundles one recognition entity with its array of result entries so they travel as a single
 * value; the setters store the given references as they are and the getters return those same
 * references, with no copying or checks.
 */
package com.brimeto.fsrAOV.entity.internal;

import com.brimeto.fsrAOV.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;

/**
 * NotifySessionResultDataのクラス
 * 
 * @class NotifySessionResultData
 * 
 */
public class NotifySessionResultData {

	/**
	 * Package-private, so classes in this package can read or assign these fields directly without
	 * the accessors.
	 */
	RecognizeEntity recognizeEntity;
	ResultInfoEntity[] resultInfoEntityArray;

	/**
	 * RecognizeEntity取得
	 * 
	 * @return recognizeEntity
	 */
	public RecognizeEntity getRecognizeEntity() {
		return recognizeEntity;
	}

	/**
	 * ResultInfoEntity取得
	 * 
	 * @return resultInfoEntityArray
	 */
	public ResultInfoEntity[] getResultInfoEntityArray() {
		return resultInfoEntityArray;
	}

	/**
	 * RecognizeEntity設定
	 * 
	 * @param recognizeEntity
	 */
	public void setRecognizeEntity(RecognizeEntity recognizeEntity) {
		this.recognizeEntity = recognizeEntity;
	}

	/**
	 * ResultInfoEntity設定
	 * 
	 * @param resultInfoEntityArray
	 */
	public void setResultInfoEntityArray(ResultInfoEntity[] resultInfoEntityArray) {
		this.resultInfoEntityArray = resultInfoEntityArray;
	}

}
