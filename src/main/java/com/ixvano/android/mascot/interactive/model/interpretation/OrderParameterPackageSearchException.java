package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * OrderParameterPackageSearchException
 *
 */
public class OrderParameterPackageSearchException extends RuntimeException {
}
