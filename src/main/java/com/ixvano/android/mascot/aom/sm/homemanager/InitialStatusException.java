/*
 * Unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

public class InitialStatusException extends RuntimeException {
}
