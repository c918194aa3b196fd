/*
 * An unchecked exception type with no members of its own.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

public class AudioRecorderResultHookListenerArrayOutOfBoundsException extends RuntimeException {
}
