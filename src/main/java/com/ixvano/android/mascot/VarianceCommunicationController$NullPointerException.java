package com.ixvano.android.mascot;

/** Only caught, never thrown. */
public class VarianceCommunicationController$NullPointerException extends RuntimeException {
}
