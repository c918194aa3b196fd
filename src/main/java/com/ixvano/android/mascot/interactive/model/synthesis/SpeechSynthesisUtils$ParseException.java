/*
 * Unchecked exception type declared alongside the speech synthesis helper methods.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

public class SpeechSynthesisUtils$ParseException extends RuntimeException {}
