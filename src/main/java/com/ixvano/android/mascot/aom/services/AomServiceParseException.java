package com.ixvano.android.mascot.aom.services;

/**
 * An exception class for AomService
 */
public class AomServiceParseException extends RuntimeException {
    public AomServiceParseException() {
        super();
    }
}
