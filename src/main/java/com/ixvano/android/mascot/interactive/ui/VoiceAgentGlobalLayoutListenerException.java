/*
 * Unchecked exception type declaring no members of its own.
 */
package com.ixvano.android.mascot.interactive.ui;

public class VoiceAgentGlobalLayoutListenerException extends RuntimeException {
}
