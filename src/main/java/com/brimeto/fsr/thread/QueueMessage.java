package com.brimeto.fsr.thread;

import com.brimeto.fsr.entity.internal.NotifyPayload;

/**
 * Message of the SDK's message threads (RecognizeEventThread): a kind, its data and the queue
 * that sent it (for a reply).
 */
public class QueueMessage extends AssetLoader {
	public enum MessageType {
		EVENT,
		ABORT,
		FORWARD,
		RESPONSE,
		COMPLETE,
		TIMEOUT,
		SHUTDOWN,
	}

	private MessageType type;
	private NotifyPayload payload;
	private MessageQueue sender;

	public MessageType getType() {
		return type;
	}

	public void setType(MessageType type) {
		this.type = type;
	}

	public NotifyPayload getPayload() {
		return payload;
	}

	public void setPayload(NotifyPayload payload) {
		this.payload = payload;
	}

	public MessageQueue getSender() {
		return sender;
	}

	public void setSender(MessageQueue sender) {
		this.sender = sender;
	}
}
