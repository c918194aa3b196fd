package com.ixvano.android.ocsplib.exception;

/**
 * An OCSP check failed: parameter error.
 */
public class OcspParameterException extends OcspLibraryException {

    public OcspParameterException(String message) {
        super(message);
    }

    public OcspParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
