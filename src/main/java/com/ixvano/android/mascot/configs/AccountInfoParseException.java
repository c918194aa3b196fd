package com.ixvano.android.mascot.configs;

/**
 * AccountInfoParseException Class
 */
public class AccountInfoParseException extends RuntimeException {

    // NOP
}
