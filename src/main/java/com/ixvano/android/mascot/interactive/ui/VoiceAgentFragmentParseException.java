/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package com.ixvano.android.mascot.interactive.ui;

public class VoiceAgentFragmentParseException extends RuntimeException {
}
