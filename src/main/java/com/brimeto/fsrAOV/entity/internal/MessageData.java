package com.brimeto.fsrAOV.entity.internal;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;

/**
 * MessageDataのクラス
 * 
 * @class MessageData
 * 
 */
public class MessageData {

	/**
	 * Backend type shared by AbortData and NotifyData; it stays null until setType is called.
	 */
	private BackendType type;

	/**
	 * 音声認識バックエンド種別取得
	 * 
	 * @return BackendType
	 */
	public BackendType getType() {
		return type;
	}

	/**
	 * 音声認識バックエンド種別設定
	 * 
	 * @param type
	 *            BackendType
	 */
	public void setType(BackendType type) {
		this.type = type;
	}

}
