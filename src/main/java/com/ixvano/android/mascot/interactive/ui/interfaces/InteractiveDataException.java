package com.ixvano.android.mascot.interactive.ui.interfaces;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class InteractiveDataException extends RuntimeException {
}
