/*
 * Unchecked exception type that the synthesis process's wrapper methods catch and ignore.
 */
package com.ixvano.android.mascot.interactive.model.synthesis;

public class SpeechSynthesisProcess$Exception extends RuntimeException {}
