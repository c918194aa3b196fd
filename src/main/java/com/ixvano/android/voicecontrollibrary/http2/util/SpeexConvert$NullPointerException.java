/*
 * Unchecked exception type that extends RuntimeException and adds nothing.
 */
package com.ixvano.android.voicecontrollibrary.http2.util;

public class SpeexConvert$NullPointerException extends RuntimeException {
}
