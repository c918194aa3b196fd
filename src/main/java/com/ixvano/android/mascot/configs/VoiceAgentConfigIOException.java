/*
 * Unchecked exception that adds no state or behaviour to RuntimeException.
 */
package com.ixvano.android.mascot.configs;

public class VoiceAgentConfigIOException extends RuntimeException {
}
