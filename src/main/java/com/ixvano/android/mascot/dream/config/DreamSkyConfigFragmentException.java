/*
 * Unchecked exception type that declares no fields or constructors of its own.
 */
package com.ixvano.android.mascot.dream.config;

public class DreamSkyConfigFragmentException extends RuntimeException {
}
