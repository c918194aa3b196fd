/*
 * Unchecked exception that adds nothing to RuntimeException.
 */
package com.ixvano.android.mascot.ciel;

public class HeadsetSubscriberException extends RuntimeException {
}
