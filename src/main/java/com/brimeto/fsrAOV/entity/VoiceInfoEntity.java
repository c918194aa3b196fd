package com.brimeto.fsrAOV.entity;

import com.brimeto.fsrAOV.FSRServiceEnum.VoiceDetectType;

/**
 * 音声・判定情報通知
 * 
 */
public interface VoiceInfoEntity {

	/**
	 * 音声検知タイミング
	 * @param なし
	 * @return VoiceDetectType 音声検知タイミング
	 */
	VoiceDetectType getDetectType();

	/**
	 * 音声検知時間
	 * @param なし
	 * @return int VoiceDetectTypeに対応する各タイミングの時間
	 */
	int getDetectTime();
}
