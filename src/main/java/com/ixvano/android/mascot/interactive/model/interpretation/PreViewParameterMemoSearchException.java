package com.ixvano.android.mascot.interactive.model.interpretation;

/**
 * PreViewParameterMemoSearchException
 *
 */
public class PreViewParameterMemoSearchException extends RuntimeException {
}
