package com.ixvano.android.mascot.startup.receiver;

/** Only caught, never thrown. */
public class LicenseAgreementListenerException extends RuntimeException {
}
