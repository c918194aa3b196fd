package com.brimeto.fsr.entity.internal;

import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.FSRServiceEnum.EventType;

/**
 * An event of the library: its type, the backend it concerns and its data (a Ret, a level, a
 * DDPResponseInfoEntity, a ResultDataEntity or a RecognizeData).
 */
public class NotifyData2 extends NotifyPayload {
	private EventType event;
	private BackendType backend;
	private Object data;

	public EventType getEvent() {
		return event;
	}

	public void setEventType(EventType event) {
		this.event = event;
	}

	public BackendType getBackend() {
		return backend;
	}

	public void setBackendType(BackendType backend) {
		this.backend = backend;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setPayload(Object data) {
		this.data = data;
	}
}
