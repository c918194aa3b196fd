package com.ixvano.android.mascot.configs;

/**
 * Unchecked exception type that adds nothing to RuntimeException.
 */
public class ConfigBaseException extends RuntimeException {
}
