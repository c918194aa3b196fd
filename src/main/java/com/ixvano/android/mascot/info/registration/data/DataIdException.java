/*
 * An unchecked exception with no message or cause, so methods may throw it without declaring it.
 */
package com.ixvano.android.mascot.info.registration.data;

public class DataIdException extends RuntimeException{
    public DataIdException() {
        super();
    }
}
