package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterTimerClearException
 *
 */
public class OrderParameterTimerClearException extends RuntimeException {

}
