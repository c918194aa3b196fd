/*
 * Unchecked exception type that adds nothing to RuntimeException itself.
 */
package com.ixvano.android.voicecontrollibrary.http2;

public class DecoderException extends RuntimeException {
}
