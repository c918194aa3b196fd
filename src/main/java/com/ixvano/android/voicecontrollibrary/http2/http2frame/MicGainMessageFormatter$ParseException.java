/*
 * Unchecked exception type declaring no members of its own.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

public class MicGainMessageFormatter$ParseException extends RuntimeException {
}
