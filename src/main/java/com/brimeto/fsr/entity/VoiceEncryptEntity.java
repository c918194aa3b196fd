/*
 * Pairs an encryption type with the data that encryption needs.
 */
package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.EncryptType;

/**
 * 音声暗号化
 *
 */
public class VoiceEncryptEntity {

	// 暗号化タイプ
	private EncryptType type;
	// 暗号化時に必要なデータ
	private String encryptData;

	/**
	 * An untouched entity reports type NONE with null encryptData.
	 */
	public VoiceEncryptEntity() {
		type = EncryptType.NONE;
	}

	public String getEncryptData() {
		return encryptData;
	}

	public EncryptType getType() {
		return type;
	}

	public void setEncryptData( String encryptData ) {
		this.encryptData = encryptData;
	}

	public void setType( EncryptType type ) {
		this.type = type;
	}
}
