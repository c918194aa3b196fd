package com.brimeto.fsr;

import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.EventType;
import com.brimeto.fsr.entity.AbortInfoEntity;

/**
 * Receives the events of an FSRService (from its RecognizeEventThread).
 */
public interface FSRServiceEventListener {
	/**
	 * An abnormal end of the library.
	 * @param what the owner object given to FSRService
	 * @param abort AbortInfoEntity
	 */
	void notifyAbort(Object what, AbortInfoEntity abort);

	/**
	 * An event of the library.
	 * @param what the owner object given to FSRService
	 * @param type event
	 * @param bType backend concerned
	 * @param obj data of the event (a Ret, a level, a RecognizeEntity, ...)
	 */
	void notifyEvent(Object what, EventType type, BackendType bType, Object obj);
}
