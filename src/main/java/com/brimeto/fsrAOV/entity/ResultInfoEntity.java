package com.brimeto.fsrAOV.entity;

/**
 * 認識結果情報 (one result of a recognition session: text, additional data, number information)
 */
public class ResultInfoEntity {

	// 認識結果テキスト
	private String text;

	// 付加情報
	private byte[] data;

	// 番号情報
	private int numberInfo;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getNumberInfo() {
		return numberInfo;
	}

	public void setNumberInfo(int numberInfo) {
		this.numberInfo = numberInfo;
	}
}
