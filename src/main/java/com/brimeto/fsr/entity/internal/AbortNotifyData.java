package com.brimeto.fsr.entity.internal;

import com.brimeto.fsr.entity.AbortInfoEntity;

/**
 * An abort notified by the native library (FSRServiceEventListenerProxy).
 */
public class AbortNotifyData extends AbortData {
	public void setInfo(AbortInfoEntity info) {
		this.info = info;
	}
}
