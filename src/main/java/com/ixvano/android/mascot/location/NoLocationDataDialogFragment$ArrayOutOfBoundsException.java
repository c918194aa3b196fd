/*
 * Unchecked exception type with no fields or extra behavior.
 */
package com.ixvano.android.mascot.location;

public class NoLocationDataDialogFragment$ArrayOutOfBoundsException extends RuntimeException {
}
