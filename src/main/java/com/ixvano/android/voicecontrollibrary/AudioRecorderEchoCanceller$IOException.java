/*
 * Declares an unchecked exception with only the implicit default constructor.
 */
package com.ixvano.android.voicecontrollibrary;

public class AudioRecorderEchoCanceller$IOException extends RuntimeException {
}
