package com.ixvano.android.ocsplib.exception;

/**
 * An OCSP check failed: request error.
 */
public class OcspRequestException extends OcspLibraryException {

    public OcspRequestException(String message) {
        super(message);
    }

    public OcspRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
