package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterShoppingMemoSearchAllException
 *
 */
public class PreViewParameterShoppingMemoSearchAllException extends RuntimeException {

}
