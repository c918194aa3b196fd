package com.ixvano.android.mascot.configs;

/**
 * Unchecked exception type; it does not extend java.lang.NullPointerException.
 */
public class AlwaysVoiceAgreementActivity$NullPointerException extends RuntimeException {
}
