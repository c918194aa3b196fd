package com.ixvano.android.mascot.interactive.ui;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class PreviewException extends RuntimeException {
}
