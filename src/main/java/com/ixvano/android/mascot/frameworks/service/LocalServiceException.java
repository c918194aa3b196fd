/*
 * Unchecked exception with no members; LocalService.stopSelf catches and ignores it.
 */
package com.ixvano.android.mascot.frameworks.service;

public class LocalServiceException extends RuntimeException {
}
