package com.ixvano.android.mascot.startup.store;

/** Only caught, never thrown. */
public class PermissionQueryException extends RuntimeException {
}
