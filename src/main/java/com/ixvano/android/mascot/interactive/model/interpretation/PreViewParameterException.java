package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterException
 *
 */
public class PreViewParameterException extends RuntimeException {

}
