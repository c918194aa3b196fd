package com.ixvano.android.mascot.utils.scheme;

/** Only caught, never thrown. */
public class CooperationUtil$ParseException extends RuntimeException {
}
