/*
 * Declares an unchecked exception carrying no state beyond RuntimeException's.
 */
package com.ixvano.android.voicecontrollibrary;

public class AudioRecorderEchoCanceller$AudioWorker$NullPointerException extends RuntimeException {

}
