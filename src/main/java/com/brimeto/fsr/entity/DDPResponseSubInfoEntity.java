/*
 * Six level settings kept as strings with no parsing or range check. Callers convert them to
 * numbers themselves and must handle null for any setting never set.
 */
package com.brimeto.fsr.entity;

/**
 * 応答サブ情報 (negotiate response of the DDP backend: level settings, as strings)
 */
public class DDPResponseSubInfoEntity {
	/**
	 * Each getter returns exactly the last string given to its setter, with no default value.
	 */
	private String gain;
	private String level;
	private String release;
	private String offtime;
	private String rewind;
	private String target;

	public String getGain() {
		return gain;
	}

	public void setGain(String gain) {
		this.gain = gain;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getRelease() {
		return release;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public String getOfftime() {
		return offtime;
	}

	public void setOfftime(String offtime) {
		this.offtime = offtime;
	}

	public String getRewind() {
		return rewind;
	}

	public void setRewind(String rewind) {
		this.rewind = rewind;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}
