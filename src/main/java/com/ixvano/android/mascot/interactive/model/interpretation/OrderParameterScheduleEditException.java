package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterScheduleEditException
 *
 */
public class OrderParameterScheduleEditException extends RuntimeException {

}
