/*
 * Unchecked exception type that the request entity setters catch and ignore.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

public class SpeechSynthesisRequestEntity$NullPointerException extends RuntimeException {}
