package com.ixvano.android.mascot.interactive.model.manager;

/**
 * CommandThreadListenerFailure.<br>
 */
public class CommandThreadListenerFailure extends RuntimeException {
}
