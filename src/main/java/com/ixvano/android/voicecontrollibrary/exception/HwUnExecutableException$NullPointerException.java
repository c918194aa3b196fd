/*
 * Unchecked exception type with only the implicit constructor and a null message.
 */
package com.ixvano.android.voicecontrollibrary.exception;

public class HwUnExecutableException$NullPointerException extends RuntimeException {
}
