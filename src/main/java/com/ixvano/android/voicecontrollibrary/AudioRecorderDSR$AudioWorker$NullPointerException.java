/*
 * Declares an unchecked exception type with no fields or methods of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class AudioRecorderDSR$AudioWorker$NullPointerException extends RuntimeException {

}
