/*
 * Declares an unchecked exception subtype that adds no fields or constructors.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

public class HintInfo$NullPointerException extends RuntimeException {}
