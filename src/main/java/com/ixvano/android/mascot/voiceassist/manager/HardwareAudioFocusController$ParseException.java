/*
 * An empty unchecked exception type, caught and ignored in
 * HardwareAudioFocusController.onAudioFocusChange.
 */
package com.ixvano.android.mascot.voiceassist.manager;

public class HardwareAudioFocusController$ParseException extends RuntimeException {
}
