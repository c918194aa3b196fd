package com.ixvano.android.mascot.utils.device;

/** Only caught, never thrown. */
public class IOException extends RuntimeException {
}
