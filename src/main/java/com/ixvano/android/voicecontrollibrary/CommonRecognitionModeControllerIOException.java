/*
 * A bare unchecked exception; it declares no fields, message or constructors.
 */
package com.ixvano.android.voicecontrollibrary;

public class CommonRecognitionModeControllerIOException extends RuntimeException {
}
