package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * Exception class for OrderParameterAlarmRegistry.
 *
 */
public class OrderParameterAlarmRegistryException extends RuntimeException {

}
