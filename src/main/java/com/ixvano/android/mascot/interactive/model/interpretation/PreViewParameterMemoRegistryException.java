package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterMemoRegistryException
 *
 */
public class PreViewParameterMemoRegistryException extends RuntimeException {

}
