/*
 * Unchecked exception carrying no message, cause or extra state.
 */
package com.ixvano.android.mascot.interactive.ui;

public class SimpleVoiceAgentParseException extends RuntimeException{}
