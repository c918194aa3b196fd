package com.ixvano.android.mascot.frameworks.dialog;

/** Only caught, never thrown. */
public class DialogFactoryException extends RuntimeException {
}
