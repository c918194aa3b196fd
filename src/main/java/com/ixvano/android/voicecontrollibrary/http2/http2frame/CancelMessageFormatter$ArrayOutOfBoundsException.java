/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

public class CancelMessageFormatter$ArrayOutOfBoundsException extends RuntimeException {
}
