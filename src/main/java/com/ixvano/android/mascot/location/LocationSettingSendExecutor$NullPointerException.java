/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package com.ixvano.android.mascot.location;

public class LocationSettingSendExecutor$NullPointerException extends RuntimeException {
}
