package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterAlarmRegistryException
 *
 */
public class PreViewParameterAlarmRegistryException extends RuntimeException {

}
