/*
 * Unchecked exception type that both FcmMessagingService callbacks catch and discard without
 * logging.
 */
package com.ixvano.android.mascot.info.push.service;

public class FcmMessagingServiceException extends RuntimeException {
}
