package com.ixvano.android.mascot.interactive.model.manager;

/**
 * VoiceAgentManagerの処理で使用される例外.
 */
public class VoiceAgentParseException extends RuntimeException {
}
