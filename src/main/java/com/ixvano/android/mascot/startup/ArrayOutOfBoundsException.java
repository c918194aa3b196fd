package com.ixvano.android.mascot.startup;

/** Only caught, never thrown. */
public class ArrayOutOfBoundsException extends RuntimeException {
}
