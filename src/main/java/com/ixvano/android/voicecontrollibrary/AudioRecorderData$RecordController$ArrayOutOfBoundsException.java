/*
 * Declares an unchecked exception whose only constructor is the implicit default one.
 */
package com.ixvano.android.voicecontrollibrary;

public class AudioRecorderData$RecordController$ArrayOutOfBoundsException extends RuntimeException {

}
