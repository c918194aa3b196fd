/*
 * Unchecked exception type that adds no fields or constructors of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class SWAlwaysRecognitionModeController$2$ParseException extends RuntimeException {
}
