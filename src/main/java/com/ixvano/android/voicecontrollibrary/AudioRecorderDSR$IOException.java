/*
 * Declares a bare unchecked exception that inherits everything from RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary;

public class AudioRecorderDSR$IOException extends RuntimeException {
}
