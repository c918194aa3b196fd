/*
 * Unchecked exception type that adds nothing to RuntimeException beyond its base behaviour.
 */
package com.ixvano.android.mascot.aom.sm.servicemanager;

public class SuspendStatusException extends RuntimeException {
}
