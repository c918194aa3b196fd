/*
 * Carries an abort's AbortInfoEntity; getCode returns that entity itself, and toString prints its
 * code and thread name, or "null".
 */
package com.brimeto.fsr.entity.internal;

import com.brimeto.fsr.entity.AbortInfoEntity;

/**
 * An abort of the library: its AbortInfoEntity.
 */
public class AbortData extends NotifyPayload {
	protected AbortInfoEntity info;

	public AbortInfoEntity getCode() {
		return info;
	}

	@Override
	public String toString() {
		return (info == null) ? "null" : (info.getCode() + " " + info.getThreadName());
	}
}
