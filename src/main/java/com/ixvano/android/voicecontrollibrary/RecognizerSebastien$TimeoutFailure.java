/*
 * Unchecked exception type that adds nothing beyond RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary;

public class RecognizerSebastien$TimeoutFailure extends RuntimeException {
}
