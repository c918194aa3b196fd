/*
 * Declares a bare unchecked exception adding no fields or methods.
 */
package com.ixvano.android.voicecontrollibrary;

public class BaseRecognitionServiceEventListener$ParseException extends RuntimeException {
}
