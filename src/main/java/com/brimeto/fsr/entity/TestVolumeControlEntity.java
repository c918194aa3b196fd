package com.brimeto.fsr.entity;

import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;

/**
 * レベル設定関連パラメータ (FSRService.get/setTestVolumeControl): the device's current gain,
 * level, release and noise suppressor, and the level meter setting (percent of the reference
 * level, taken from the device settings when reflect is true).
 */
public class TestVolumeControlEntity {
	private Double gain;
	private Double level;
	private Integer release;
	private DDPNoiseSuppressor noiseSuppressor;
	private boolean reflect;
	private int levelPercent = 100;

	public Double getGain() {
		return gain;
	}

	public void setGain(Double gain) {
		this.gain = gain;
	}

	public Double getLevel() {
		return level;
	}

	public void setLevel(Double level) {
		this.level = level;
	}

	public Integer getRelease() {
		return release;
	}

	public void setRelease(Integer release) {
		this.release = release;
	}

	public DDPNoiseSuppressor getNoiseSuppressor() {
		return noiseSuppressor;
	}

	public void setNoiseSuppressor(DDPNoiseSuppressor noiseSuppressor) {
		this.noiseSuppressor = noiseSuppressor;
	}

	public boolean isReflect() {
		return reflect;
	}

	public void setReflect(boolean reflect) {
		this.reflect = reflect;
	}

	public int getLevelPercent() {
		return levelPercent;
	}

	public void setLevelPercent(int levelPercent) {
		this.levelPercent = levelPercent;
	}
}
