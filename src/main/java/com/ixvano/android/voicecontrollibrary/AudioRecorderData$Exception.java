/*
 * Declares an unchecked exception; it holds no extra state or behaviour.
 */
package com.ixvano.android.voicecontrollibrary;

public class AudioRecorderData$Exception extends RuntimeException {
}
