package com.brimeto.fsr;

import com.brimeto.fsr.FSRServiceEnum.BackendType;
import com.brimeto.fsr.thread.QueueMessage;

import java.util.TimerTask;

/**
 * Timer task of a RecognizeEventThread: when it fires, it puts the message of its kind (a
 * recognition TIMEOUT) into the thread's queue.
 */
public class EventNotifier extends TimerTask {
	public enum TimerKind {
		TIMEOUT,
	}

	private final RecognizeEventThread thread;
	private final TimerKind kind;
	private final BackendType backendType;

	public EventNotifier(RecognizeEventThread thread, TimerKind kind, BackendType backendType) {
		this.thread = thread;
		this.kind = kind;
		this.backendType = backendType;
	}

	@Override
	public void run() {
		QueueMessage msg = new QueueMessage();
		if (kind == TimerKind.TIMEOUT) {
			msg.setType(QueueMessage.MessageType.TIMEOUT);
		}
		thread.enqueue(msg);
	}
}
