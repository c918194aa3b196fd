package com.ixvano.android.mascot.utils.api;

/** Only caught, never thrown. */
public class ApiUtils$ParseException extends RuntimeException {
}
