package com.ixvano.android.mascot.configs;

/**
 * AccountLookupException Class
 */
public class AccountLookupException extends RuntimeException {

    // NOP
}
