package com.ixvano.speak;

/**
 * Unchecked exception type declaring no members of its own.
 */
public class Speak$OnMetaOut$NullPointerException extends RuntimeException {
}
