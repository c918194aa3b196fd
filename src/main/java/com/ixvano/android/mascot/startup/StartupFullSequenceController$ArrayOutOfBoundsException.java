package com.ixvano.android.mascot.startup;

/** Only caught, never thrown. */
public class StartupFullSequenceController$ArrayOutOfBoundsException extends RuntimeException {
}
