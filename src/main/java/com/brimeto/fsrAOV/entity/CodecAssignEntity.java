/*
 * Carries the recording codec name and a buffer size in milliseconds through plain getters and
 * setters.
 */
package com.brimeto.fsrAOV.entity;

/**
 * 録音処理 録音データ関連指定
 *
 */
public class CodecAssignEntity {

	// 録音データのコーデック	
	private String codec;

	// 録音バッファサイズ［msec］録音バッファサイズ
	private long recordSize = 240;

	/**
	 * Returns null until setCodec runs, since the field has no default.
	 */
	public String getCodec() {
		return codec;
	}

	public long getRecordSize() {
		return recordSize;
	}

	public void setCodec( String codec ) {
		this.codec = codec;
	}
	
	public void setRecordSize( long recordSize ) {
		this.recordSize = recordSize;
	}
}
