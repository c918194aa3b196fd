/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.ixvano.android.mascot.externals.schedulememo.service;

public class ProfilingDatabaseObserver$NullPointerException extends RuntimeException {
}
