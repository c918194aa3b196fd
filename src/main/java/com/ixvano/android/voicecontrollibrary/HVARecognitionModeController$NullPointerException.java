/*
 * Unchecked exception that ModeResultListener's callbacks catch and ignore.
 */
package com.ixvano.android.voicecontrollibrary;

public class HVARecognitionModeController$NullPointerException extends RuntimeException {
}
