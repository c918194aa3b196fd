package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterShoppingMemoRegistryException
 *
 */
public class PreViewParameterShoppingMemoRegistryException extends RuntimeException {

}
