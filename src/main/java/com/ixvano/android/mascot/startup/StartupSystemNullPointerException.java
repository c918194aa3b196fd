package com.ixvano.android.mascot.startup;

/** Only caught, never thrown. */
public class StartupSystemNullPointerException extends RuntimeException {
}
