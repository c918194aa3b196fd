/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package com.ixvano.android.mascot.location;

public class LocationRequestResult$Exception extends RuntimeException {
}
