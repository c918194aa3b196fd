/*
 * An unchecked exception type that carries no message or cause.
 */
package com.ixvano.android.mascot.auth.sdk;

public class SequenceStatemachine$IOException extends RuntimeException {
    public SequenceStatemachine$IOException() {
    }

}
