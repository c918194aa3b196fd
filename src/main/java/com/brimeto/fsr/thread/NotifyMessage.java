package com.brimeto.fsr.thread;

/**
 * Message made from a notification of the native library (FSRServiceEventListenerProxy):
 * DATA carries an event (QueueMessage EVENT), ABORT an abort (QueueMessage ABORT).
 */
public class NotifyMessage extends QueueMessage {
	public enum NotifyKind {
		DATA,
		ABORT,
	}

	public void setKind(NotifyKind kind) {
		setType(kind == NotifyKind.ABORT ? MessageType.ABORT : MessageType.EVENT);
	}

	public void setReceiver(MessageQueue receiver) {
		setSender(receiver);
	}
}
