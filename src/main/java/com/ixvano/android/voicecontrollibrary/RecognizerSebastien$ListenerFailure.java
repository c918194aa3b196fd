/*
 * Unchecked exception that both stream listeners catch and discard in notifyStreamUpdated.
 */
package com.ixvano.android.voicecontrollibrary;

public class RecognizerSebastien$ListenerFailure extends RuntimeException {
}
