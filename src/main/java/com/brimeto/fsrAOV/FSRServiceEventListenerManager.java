/*
 * Runs one thread's loop that takes Messages from this object's own Notify queue and handles them
 * one at a time. CREATE_REQ and RESET_REQ turn application notification back on, DESTORY_REQ ends
 * the loop, NOTIFY and ABORT pass library events to the application's FSRServiceEventListener, and
 * LISTEN_TIMEOUT cancels a recognition that heard no speech in time. NotifySessionResult data is
 * not passed on but stored per backend in two maps that other threads read under this object's
 * lock. A CompleteStart with a positive listenTime arms a one-shot Timer whose task posts
 * LISTEN_TIMEOUT back into the same queue, and the stop and end events cancel it.
 */
package com.brimeto.fsrAOV;

import com.brimeto.fsrAOV.FSRServiceEnum.BackendType;
import com.brimeto.fsrAOV.FSRServiceEnum.EventType;
import com.brimeto.fsrAOV.FSRServiceEnum.Ret;
import com.brimeto.fsrAOV.entity.AbortInfoEntity;
import com.brimeto.fsrAOV.entity.RecognizeEntity;
import com.brimeto.fsrAOV.entity.ResultInfoEntity;
import com.brimeto.fsrAOV.entity.internal.AbortData;
import com.brimeto.fsrAOV.entity.internal.NotifyData;
import com.brimeto.fsrAOV.entity.internal.NotifySessionResultData;
import com.brimeto.fsrAOV.jni.FSMI;
import com.brimeto.fsrAOV.jni.FSRServiceEnumTranslator;
import com.brimeto.fsrAOV.jni.TFSR_Handle;
import com.brimeto.fsrAOV.thread.Message;
import com.brimeto.fsrAOV.thread.Notify;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Message thread of one FSRServiceAOV instance (as fsr's RecognizeEventThread): receives the
 * library's notifications from FSRServiceEventListenerProxy, keeps the session results per
 * backend, watches the listen time and passes the events to the application's
 * FSRServiceEventListener.
 */
public class FSRServiceEventListenerManager extends Notify implements Runnable {
	/**
	 * Passed back unchanged as the first argument of every listener call.
	 */
	private final Object owner;
	private final FSRServiceEventListener listener;
	private TFSR_Handle handle;
	private BackendType backendType;
	private int listenTime = 0;
	/**
	 * Written by disableNotifyApplication from any caller's thread and read by the loop, hence
	 * volatile.
	 */
	private volatile boolean notifyApplication = true;
	/**
	 * Timer armed by the latest CompleteStart, or null; only the loop thread sets or cancels it.
	 */
	private Timer timer;
	/**
	 * Set on the timer's own thread when its task fires, so handleListenTimeout can tell whether a
	 * LISTEN_TIMEOUT came from the timer that is still current.
	 */
	private volatile Timer expiredTimer;
	/**
	 * Both maps are keyed by backend and guarded by this object's lock.
	 */
	private final Map<BackendType, RecognizeEntity> recognizeByBackend = new HashMap<BackendType, RecognizeEntity>();
	private final Map<BackendType, ResultInfoEntity[]> resultsByBackend = new HashMap<BackendType, ResultInfoEntity[]>();

	public FSRServiceEventListenerManager(Object owner, FSRServiceEventListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}

	public void setHandle(TFSR_Handle handle) {
		this.handle = handle;
	}

	public void setBackendType(BackendType backendType) {
		this.backendType = backendType;
	}

	/** Time (msec) to wait for the start of speech after CompleteStart; 0 waits without limit. */
	public void setListenTime(int listenTime) {
		this.listenTime = listenTime;
	}

	/** Stops passing events to the application until the next CREATE_REQ or RESET_REQ. */
	public void disableNotifyApplication() {
		notifyApplication = false;
	}

	public synchronized void clearSessionResult() {
		recognizeByBackend.clear();
		resultsByBackend.clear();
	}

	public synchronized void clearSessionResult(BackendType type) {
		recognizeByBackend.remove(type);
		resultsByBackend.remove(type);
	}

	public synchronized ResultInfoEntity[] getResultInfoEntity(BackendType type) {
		return resultsByBackend.get(type);
	}

	public synchronized RecognizeEntity getRecognizeEntity(BackendType type) {
		return recognizeByBackend.get(type);
	}

	@Override
	public void run() {
		// Only DESTORY_REQ sets this, so the loop runs until that message is taken.
		boolean shutdown = false;
		while (!shutdown) {
			Message msg = getMessage();
			// A null message or one without a type is skipped and the loop waits for the next.
			if (msg == null || msg.getMessageType() == null) {
				continue;
			}
			switch (msg.getMessageType()) {
			case CREATE_REQ:
				notifyApplication = true;
				// Answers the requester's queue so its caller can wait for CREATE_RES.
				reply(msg, Message.MessageType.CREATE_RES);
				break;
			case RESET_REQ:
				// events queued before the reset are dropped; later ones reach the application again
				stopTimer();
				notifyApplication = true;
				break;
			case DESTORY_REQ:
				stopTimer();
				shutdown = true;
				break;
			case NOTIFY:
				handleNotify((NotifyData) msg.getMessageData());
				break;
			case ABORT:
				stopTimer();
				AbortData abortData = (AbortData) msg.getMessageData();
				if (notifyApplication && abortData != null) {
					listener.notifyAbort(owner, abortData.getAbortInfo());
				}
				break;
			case LISTEN_TIMEOUT:
				handleListenTimeout();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Does nothing when the request names no sender queue; the response names this object as its
	 * sender.
	 */
	private void reply(Message request, Message.MessageType type) {
		Notify sender = request.getNotify();
		if (sender != null) {
			Message response = new Message();
			response.setMessageType(type);
			response.setNotify(this);
			sender.postMessage(response);
		}
	}

	private void handleNotify(NotifyData data) {
		if (data == null || data.getEventType() == null) {
			return;
		}
		EventType event = data.getEventType();
		// Falls back to the configured backendType when the notification names none; with
		// setBackendType(E) and no type in the data, a session result is stored under E.
		BackendType backend = (data.getType() != null) ? data.getType() : backendType;
		if (event == EventType.NotifySessionResult) {
			// the results are kept for getSessionResult / getSessionResultStatus, not passed on
			NotifySessionResultData result = (NotifySessionResultData) data.getEventData();
			if (result != null) {
				synchronized (this) {
					// A new result replaces any earlier one for the same backend.
					recognizeByBackend.put(backend, result.getRecognizeEntity());
					resultsByBackend.put(backend, result.getResultInfoEntityArray());
				}
			}
			return;
		}
		switch (event) {
		case CompleteStart:
			// Cancelling first keeps a second CompleteStart from leaving an earlier timer running.
			stopTimer();
			if (listenTime > 0) {
				// A daemon Timer, captured as listenTimer so the task can record which timer
				// fired; with listenTime 5000, LISTEN_TIMEOUT is posted 5 s after CompleteStart
				// unless a later event cancels the timer.
				final Timer listenTimer = new Timer(true);
				timer = listenTimer;
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						expiredTimer = listenTimer;
						Message timeout = new Message();
						timeout.setMessageType(Message.MessageType.LISTEN_TIMEOUT);
						postMessage(timeout);
					}
				}, listenTime);
			}
			break;
		// Each of these events ends the wait for speech, so a pending listen timeout is cancelled.
		case NotifyAutoStart:
		case CompleteStop:
		case CompleteCancel:
		case CompleteDisconnect:
		case NotifyAutoStopTimeout:
		case NotifyAutoStopSilence:
		case NotifyAutoStopFromAudio:
		case NotifyAutoStopBackendError:
		case NotifyAutoStopOverflow:
		case NotifyAutoStopHitKeyword:
		case NotifyEndRecognition:
			stopTimer();
			break;
		default:
			break;
		}
		// Timer and result handling above still run while notification is disabled; only the call
		// to the application is skipped.
		if (notifyApplication) {
			listener.notifyEvent(owner, event, backend, data.getEventData());
		}
	}

	/** No speech within the listen time: the recognition is cancelled (CompleteCancel follows). */
	private void handleListenTimeout() {
		// A timeout whose timer was cancelled or replaced after it fired finds timer null or
		// different from expiredTimer and is dropped; without a handle nothing can be cancelled.
		if (timer == null || timer != expiredTimer || handle == null) {
			return;
		}
		stopTimer();
		Ret ret;
		// The native cancel runs while holding the handle's lock, so it is serialised with any
		// other code that locks the same handle.
		synchronized (handle) {
			ret = FSRServiceEnumTranslator.toAnrdRet(FSMI.fsmif_CancelRecognitionW(handle));
		}
		// RetOk, RetASync and ErrorOperation are all taken as no failure; only other codes are
		// reported as an abort.
		if (ret == Ret.RetOk || ret == Ret.RetASync || ret == Ret.ErrorOperation) {
			return;
		}
		if (notifyApplication) {
			AbortInfoEntity abort = new AbortInfoEntity();
			// The abort always carries ErrorAbnormal rather than the native code, with this
			// class's simple name as the thread name.
			abort.setCode(Ret.ErrorAbnormal);
			abort.setThreadName(getClass().getSimpleName());
			listener.notifyAbort(owner, abort);
		}
	}

	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
