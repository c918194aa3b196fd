package com.ixvano.android.mascot.auth;

public class ParseException extends RuntimeException {
}
