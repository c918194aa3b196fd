/*
 * An unchecked exception with no message or cause, for TaskClientListener errors.
 */
package com.ixvano.android.mascot.startup.network;

/**
 * TaskClientListenerのエラー
 */
public class TaskClientListenerException extends RuntimeException {
    /**
     * コンストラクタ
     */
    public TaskClientListenerException() {
        super();
    }
}
