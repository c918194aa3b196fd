package com.brimeto.fsrAOV;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.EventType;
import com.brimeto.fsrAOV.entity.AbortInfoEntity;

/**
 * eventListener interface
 */
public interface FSRServiceEventListener {
	
	/**
	 * abort notification
	 * @param what Object instance
	 * @param abort AbortInfoEntity
	*/
	public void notifyAbort(Object what, AbortInfoEntity abort);
	
	/**
	 * event notification
	 * @param what Object instance
	 * @param type EventType type
	 * @param bType BackendType backendType
	 * @param obj Object
	 */
	public void notifyEvent(Object what, EventType type, BackendType bType, Object obj);

}
