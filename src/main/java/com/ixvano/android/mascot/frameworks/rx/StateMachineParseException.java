/*
 * Unchecked exception with no message, fields or constructors of its own.
 */
package com.ixvano.android.mascot.frameworks.rx;

public class StateMachineParseException extends RuntimeException {
}
