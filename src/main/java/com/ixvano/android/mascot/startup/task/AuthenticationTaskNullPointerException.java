package com.ixvano.android.mascot.startup.task;

/** Only caught, never thrown. */
public class AuthenticationTaskNullPointerException extends RuntimeException {
}
