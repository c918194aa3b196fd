package com.ixvano.android.mascot.startup.task;

/** Only caught, never thrown. */
public class FrontGetAgreementTaskIOException extends RuntimeException {
}
