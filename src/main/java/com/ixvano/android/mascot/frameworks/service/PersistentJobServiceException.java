/*
 * Unchecked exception with no members; PersistentJobService.onStopJob catches it and returns
 * false.
 */
package com.ixvano.android.mascot.frameworks.service;

public class PersistentJobServiceException extends RuntimeException {
}
