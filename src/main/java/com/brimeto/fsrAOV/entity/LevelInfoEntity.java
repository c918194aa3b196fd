package com.brimeto.fsrAOV.entity;

/**
 * 音声キャプチャ通知データ
 * 
 */
public interface LevelInfoEntity {

	/**
	 * PCMデータ
	 * @param なし
	 * @return byte[] PCMデータ
	 */
	byte[] getPcmData();

	/**
	 * 音声レベル（最大値：１６５）
	 * @param なし
	 * @return int 音声レベル最大値
	 */
	int getLevel();
}
