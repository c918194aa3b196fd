package com.ixvano.android.mascot.interactive.model.manager;

/** Thrown/caught only in this package: a plain unchecked exception. */
public class CommandThread$IOException extends RuntimeException {
}
