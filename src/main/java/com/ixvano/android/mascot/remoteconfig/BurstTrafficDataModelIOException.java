/*
 * Unchecked exception named in the catch clauses of BurstTrafficDataModel's setters.
 */
package com.ixvano.android.mascot.remoteconfig;

public class BurstTrafficDataModelIOException extends RuntimeException {
}
