/*
 * Unchecked exception type with no members, extending RuntimeException directly.
 */
package com.ixvano.android.mascot.remoteconfig;

public class DistributeTimeGetStatusIdInformationIOException extends RuntimeException {
}
