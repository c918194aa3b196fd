/*
 * Unchecked exception type with nothing added to RuntimeException.
 */
package com.ixvano.android.mascot.interactive.ui;

public class VoiceAgentProxyException extends RuntimeException {
}
