package com.brimeto.fsrAOV.entity.internal;

import com.brimeto.fsrAOV.FSRServiceEnum.VoiceDetectType;
import com.brimeto.fsrAOV.entity.VoiceInfoEntity;

/**
 * VoiceInfoEntityクラス
 * 
 * @class VoiceInfoEntityImpl
 * 
 */
public class VoiceInfoEntityImpl implements VoiceInfoEntity {
	private VoiceDetectType mType;
	private int mDetectTime;

	/**
	 * コンストラクタ
	 * 
	 * @param type
	 * @param detectTime
	 */
	public VoiceInfoEntityImpl(VoiceDetectType type, int detectTime) {
		mType = VoiceDetectType.START_OF_SPEECH;
		// type and detectTime are kept as passed, with no null or range check.
		mType = type;
		mDetectTime = detectTime;

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.brimeto.fsrAOV.entity.VoiceInfoEntity#getDetectTime()
	 */
	public int getDetectTime() {
		return mDetectTime;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.brimeto.fsrAOV.entity.VoiceInfoEntity#getDetectType()
	 */
	public VoiceDetectType getDetectType() {
		return mType;
	}
}
