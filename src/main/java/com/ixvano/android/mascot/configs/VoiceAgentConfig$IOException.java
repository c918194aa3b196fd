/*
 * Unchecked exception with no body, and not a java.io.IOException subtype.
 */
package com.ixvano.android.mascot.configs;

public class VoiceAgentConfig$IOException extends RuntimeException {
}
