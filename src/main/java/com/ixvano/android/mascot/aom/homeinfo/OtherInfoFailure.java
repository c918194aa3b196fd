/*
 * Unchecked exception type, caught by both OtherTrustedHomeInfo setters.
 */
package com.ixvano.android.mascot.aom.homeinfo;

public class OtherInfoFailure extends RuntimeException {}
