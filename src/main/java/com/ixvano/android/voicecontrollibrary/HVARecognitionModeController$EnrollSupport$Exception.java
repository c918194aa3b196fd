/*
 * Unchecked exception type that declares no members beyond RuntimeException's own.
 */
package com.ixvano.android.voicecontrollibrary;

public class HVARecognitionModeController$EnrollSupport$Exception extends RuntimeException {
}
