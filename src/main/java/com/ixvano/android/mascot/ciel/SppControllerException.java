package com.ixvano.android.mascot.ciel;

/**
 * Unchecked exception that adds nothing to RuntimeException.
 */
public class SppControllerException extends RuntimeException {
}
