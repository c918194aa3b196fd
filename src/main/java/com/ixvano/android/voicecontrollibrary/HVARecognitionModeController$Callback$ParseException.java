/*
 * Unchecked exception with no members, which ResultForwarder's callbacks catch and ignore.
 */
package com.ixvano.android.voicecontrollibrary;

public class HVARecognitionModeController$Callback$ParseException extends RuntimeException {
}
