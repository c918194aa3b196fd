package com.brimeto.fsrAOV.entity.internal;

import com.brimeto.fsrAOV.entity.AbortInfoEntity;

/**
 * AbortDataのクラス
 * 
 * @class AbortData
 * 
 */
public class AbortData extends MessageData {

	/** 音声認識失敗理由 */
	private AbortInfoEntity abortInfo;

	/**
	 * AbortInfo取得
	 * 
	 * @return AbortInfoEntity
	 */
	public AbortInfoEntity getAbortInfo() {
		// Null until setAbortInfo is called; the backend type comes from MessageData.
		return abortInfo;
	}

	/**
	 * AbortInfo設定
	 * 
	 * @param abortInfo
	 *            AbortInfoEntity
	 */
	public void setAbortInfo(AbortInfoEntity abortInfo) {
		this.abortInfo = abortInfo;
	}
}
