/*
 * An unchecked exception that declares no members of its own.
 */
package com.ixvano.android.voicecontrollibrary.util;

public class SoundTriggerWrapper$ArrayOutOfBoundsException extends RuntimeException {
}
