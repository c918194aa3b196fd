/*
 * Unchecked exception without members; getMessage and getCause both return null for it.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class RecognitionResultType$Exception extends RuntimeException {
}
