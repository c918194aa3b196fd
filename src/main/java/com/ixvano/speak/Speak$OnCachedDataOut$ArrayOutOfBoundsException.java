package com.ixvano.speak;

/**
 * Unchecked exception with only the implicit no-argument constructor and no message.
 */
public class Speak$OnCachedDataOut$ArrayOutOfBoundsException extends RuntimeException {
}
