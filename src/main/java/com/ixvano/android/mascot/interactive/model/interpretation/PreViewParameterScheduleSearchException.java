package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterScheduleSearchException
 *
 */
public class PreViewParameterScheduleSearchException extends RuntimeException {

}
