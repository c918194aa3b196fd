package com.ixvano.android.mascot.utils.app;

/** Only caught, never thrown. */
public class HomeUtilsException extends RuntimeException {
}
