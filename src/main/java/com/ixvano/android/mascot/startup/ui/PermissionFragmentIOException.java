package com.ixvano.android.mascot.startup.ui;

/** Only caught, never thrown. */
public class PermissionFragmentIOException extends RuntimeException {
}
