/*
 * Unchecked exception type carrying no fields, message or constructors of its own.
 */
package com.ixvano.android.voicecontrollibrary;

public class ControllerParseException extends RuntimeException {
}
