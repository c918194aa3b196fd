/*
 * Unchecked exception with only the no-argument constructor, carrying no message or cause.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class ErrorType$ParseException extends RuntimeException {
}
