package com.brimeto.fsrAOV.entity.internal;

import com.brimeto.fsrAOV.entity.LevelInfoEntity;

/**
 * LevelInfoEntityクラス
 * 
 * @class LevelInfoEntityImpl
 * 
 */
public class LevelInfoEntityImpl implements LevelInfoEntity {
	private int mLevel;
	private byte[] mPcmData = null;

	/**
	 * コンストラクタ
	 * 
	 * @param level
	 * @param pcmData
	 */
	public LevelInfoEntityImpl(int level, byte[] pcmData) {

		// パラメータ格納
		mLevel = level;

		// PCM格納
		if (pcmData != null && pcmData.length > 0) {
			// The PCM bytes are copied here, so later changes by the caller do not reach this
			// object. Null or empty input leaves mPcmData null.
			mPcmData = new byte[pcmData.length];
			for (int i = 0; i < mPcmData.length; i++) {
				mPcmData[i] = pcmData[i];
			}
		}
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.brimeto.fsrAOV.entity.LevelInfoEntity#getLevel()
	 */
	public int getLevel() {
		return mLevel;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see com.brimeto.fsrAOV.entity.LevelInfoEntity#getPcmData()
	 */
	public byte[] getPcmData() {
		// Returns the stored array itself, not a copy, and null when no PCM data was given.
		return mPcmData;
	}
}
