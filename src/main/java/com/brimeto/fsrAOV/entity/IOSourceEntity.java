/*
 * Holds two audio file names, one for recording data or capture and one for the PCM capture, both
 * null until set.
 */
package com.brimeto.fsrAOV.entity;

/**
 * 認識入力（音源）
 *
 */
public class IOSourceEntity {

	// 音声ファイル名（録音データ保存/キャプチャファイル名）
	private String recFileName;
	// 音声ファイル名（キャプチャファイル名）
	private String pcmFileName;

	public String getPcmFileName() {
		return pcmFileName;
	}

	public String getRecFileName() {
		return recFileName;
	}

	public void setPcmFileName( String pcmFileName ) {
		this.pcmFileName = pcmFileName;
	}

	public void setRecFileName( String recFileName ) {
		this.recFileName = recFileName;
	}
}
