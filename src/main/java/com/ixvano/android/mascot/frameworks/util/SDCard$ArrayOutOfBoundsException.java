package com.ixvano.android.mascot.frameworks.util;

/** Only caught, never thrown. */
public class SDCard$ArrayOutOfBoundsException extends RuntimeException {
}
