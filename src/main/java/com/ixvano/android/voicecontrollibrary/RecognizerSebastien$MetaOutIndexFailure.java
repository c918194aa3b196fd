/*
 * Unchecked exception type that adds nothing beyond RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary;

public class RecognizerSebastien$MetaOutIndexFailure extends RuntimeException {
}
