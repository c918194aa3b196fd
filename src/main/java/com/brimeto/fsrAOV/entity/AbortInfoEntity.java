/*
 * Holds an error code and the name of the thread that detected the abnormal end; both stay null
 * until set, and FSRServiceEventListenerManager fills in ErrorAbnormal with its own class name.
 */
package com.brimeto.fsrAOV.entity;

import com.brimeto.fsrAOV.FSRServiceEnum.Ret;

/**
 * 異常終了情報 (given to FSRServiceEventListener.notifyAbort)
 */
public class AbortInfoEntity {

	// エラーコード
	private Ret code;

	// 異常を検出したスレッド名
	private String threadName;

	public Ret getCode() {
		return code;
	}

	public void setCode(Ret code) {
		this.code = code;
	}

	public String getThreadName() {
		return threadName;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}
}
