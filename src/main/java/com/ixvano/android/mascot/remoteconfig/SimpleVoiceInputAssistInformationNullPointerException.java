/*
 * Unchecked exception with no message or fields, recognised only by its type.
 */
package com.ixvano.android.mascot.remoteconfig;

public class SimpleVoiceInputAssistInformationNullPointerException extends RuntimeException {
}
