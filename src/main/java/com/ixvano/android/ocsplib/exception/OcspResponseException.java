package com.ixvano.android.ocsplib.exception;

/**
 * An OCSP check failed: response error.
 */
public class OcspResponseException extends OcspLibraryException {

    public OcspResponseException(String message) {
        super(message);
    }

    public OcspResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
