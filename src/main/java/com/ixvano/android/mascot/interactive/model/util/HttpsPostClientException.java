package com.ixvano.android.mascot.interactive.model.util;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class HttpsPostClientException extends RuntimeException {
}
