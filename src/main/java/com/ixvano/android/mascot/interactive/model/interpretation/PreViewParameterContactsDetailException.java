package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterContactsDetailException
 *
 */
public class PreViewParameterContactsDetailException extends RuntimeException {

}
