/*
 * Unchecked exception type that declares no fields or constructors.
 */
package com.ixvano.android.mascot.optout.communication;

public class OptOutRequestException extends RuntimeException {
}
