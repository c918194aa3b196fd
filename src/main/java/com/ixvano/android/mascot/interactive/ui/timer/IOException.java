package com.ixvano.android.mascot.interactive.ui.timer;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class IOException extends RuntimeException {
}
