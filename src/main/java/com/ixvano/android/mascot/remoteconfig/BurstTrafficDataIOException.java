/*
 * Unchecked exception named in the catch clauses of BurstTrafficData's setters.
 */
package com.ixvano.android.mascot.remoteconfig;

public class BurstTrafficDataIOException  extends RuntimeException {
}
