package com.ixvano.android.mascot.utils.permission;

/** Only caught, never thrown. */
public class ArrayOutOfBoundsException extends RuntimeException {
}
