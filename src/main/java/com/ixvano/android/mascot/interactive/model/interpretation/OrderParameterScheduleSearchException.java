package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterScheduleSearchException
 *
 */
public class OrderParameterScheduleSearchException extends RuntimeException {

}
