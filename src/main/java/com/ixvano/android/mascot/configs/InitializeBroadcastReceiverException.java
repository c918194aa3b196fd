/*
 * Empty unchecked exception; callers get only RuntimeException's behaviour and default
 * constructor.
 */
package com.ixvano.android.mascot.configs;

public class InitializeBroadcastReceiverException extends RuntimeException {
}
