/*
 * Unchecked exception with no members of its own, defined alongside the lifecycle receiver.
 */
package com.ixvano.android.mascot.interactive.audio;

public class AudioPlayerDataLifecycleReceiverException extends RuntimeException {
}
