/*
 * Command exception that only forwards a detail message to CommandException, with no error code.
 */
package com.ixvano.android.mascot.interactive.model.manager;

public class FinishException extends CommandException {

    public FinishException(String detailMessage) {
        super(detailMessage);
    }
}
