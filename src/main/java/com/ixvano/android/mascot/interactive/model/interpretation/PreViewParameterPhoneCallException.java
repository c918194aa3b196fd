package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterPhoneCallException
 *
 */
public class PreViewParameterPhoneCallException extends RuntimeException {

}
