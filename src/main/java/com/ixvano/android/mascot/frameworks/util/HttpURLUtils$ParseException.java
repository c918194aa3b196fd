package com.ixvano.android.mascot.frameworks.util;

/** Only caught, never thrown. */
public class HttpURLUtils$ParseException extends RuntimeException {
}
