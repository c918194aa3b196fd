package com.ixvano.android.ocsplib.exception;

/**
 * Base of the errors the OCSP library reports to its callers.
 */
public class OcspLibraryException extends Exception {

    public OcspLibraryException(String message) {
        super(message);
    }

    public OcspLibraryException(String message, Throwable cause) {
        super(message, cause);
    }
}
