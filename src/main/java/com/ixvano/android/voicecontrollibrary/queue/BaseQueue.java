package com.ixvano.android.voicecontrollibrary.queue;

import com.ixvano.android.voicecontrollibrary.VoiceRecognitionController;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

import java.util.EnumSet;
import java.util.Set;

/**
 * One queued call of the facade (init, start, stop, destroy). It runs executeImpl and then stays RUNNING
 * until the facade reports one of the events it waits for, so that QueueManager runs the calls one by one.
 */
public abstract class BaseQueue {

    public enum QueueType {
        INIT,
        START,
        STOP,
        DESTROY
    }

    public enum QueueState {
        WAITING,
        RUNNING,
        FINISHED
    }

    /** How the entry ended, as its executeImpl reports it. */
    public enum QueueResult {
        NONE,
        COMPLETE,
        COMPLETED
    }

    private QueueResult result = QueueResult.NONE;
    private final QueueType type;
    private final Set<EventType> completeEvents = EnumSet.noneOf(EventType.class);
    private QueueState state = QueueState.WAITING;
    private boolean suspended;

    protected BaseQueue(QueueType type) {
        this.type = type;
    }

    /** An event that completes this entry. */
    protected void addEvent(EventType event) {
        completeEvents.add(event);
    }

    /** An event this entry waits for before the next entry may run. */
    protected void addWaitEvent(EventType event) {
        completeEvents.add(event);
    }

    public QueueType getType() {
        return type;
    }

    public QueueState getState() {
        return state;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    protected void setResult(QueueResult result) {
        this.result = result;
        state = QueueState.FINISHED;
    }

    public QueueResult getResult() {
        return result;
    }

    public void reset() {
        state = QueueState.WAITING;
    }

    public void execute(VoiceRecognitionController controller) {
        state = QueueState.RUNNING;
        try {
            executeImpl(controller);
        } finally {
            if (completeEvents.isEmpty() && state == QueueState.RUNNING) {
                state = QueueState.FINISHED;
            }
        }
    }

    public abstract void executeImpl(VoiceRecognitionController controller);

    /** A stop or destroy may follow anything; a second call of the same kind while one runs is dropped. */
    public MethodCrossResult getCrossResult(QueueType next) {
        if (next == type && state == QueueState.RUNNING) {
            return MethodCrossResult.METHOD_CROSS_RESULT_IGNORE;
        }
        if (next == QueueType.STOP || next == QueueType.DESTROY) {
            return MethodCrossResult.METHOD_CROSS_RESULT_SUB_REGISTER;
        }
        return MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
    }

    public MethodCrossResult notifyControllerEvent(EventType event, BaseQueue pending) {
        if (!completeEvents.contains(event)) {
            return MethodCrossResult.METHOD_CROSS_RESULT_IGNORE;
        }
        state = QueueState.FINISHED;
        return MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
    }

    /** An error ends this entry; a pending destroy still runs afterwards. */
    public MethodCrossResult notifyDisposeError(ErrorType error, BaseQueue pending) {
        state = QueueState.FINISHED;
        return MethodCrossResult.METHOD_CROSS_RESULT_CURRENT;
    }
}
