/*
 * Unchecked exception type that the response entity setters catch and ignore.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

public class SpeechSynthesisResponseEntity$ArrayOutOfBoundsException extends RuntimeException {}
