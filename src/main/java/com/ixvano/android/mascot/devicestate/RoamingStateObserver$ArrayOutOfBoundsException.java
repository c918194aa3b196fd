/*
 * Unchecked exception type that adds nothing beyond what RuntimeException provides.
 */
package com.ixvano.android.mascot.devicestate;

public class RoamingStateObserver$ArrayOutOfBoundsException extends RuntimeException {
}
