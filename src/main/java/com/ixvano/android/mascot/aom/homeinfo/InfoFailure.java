/*
 * Unchecked exception type, caught in AbsTrustedHomeInfo setters, getters and action parsing.
 */
package com.ixvano.android.mascot.aom.homeinfo;

public class InfoFailure extends RuntimeException {}
