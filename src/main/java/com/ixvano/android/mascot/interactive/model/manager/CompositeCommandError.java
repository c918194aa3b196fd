/*
 * Unchecked exception with no message; CompositeCommand's scan methods catch it and treat it as no
 * match.
 */
package com.ixvano.android.mascot.interactive.model.manager;

public class CompositeCommandError extends RuntimeException {
    public CompositeCommandError() {
        super();
    }
}
