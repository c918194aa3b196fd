/*
 * Unchecked exception type that adds no fields or constructors of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class SWAlwaysRecognitionModeControllerUtil$Exception extends RuntimeException {
}
