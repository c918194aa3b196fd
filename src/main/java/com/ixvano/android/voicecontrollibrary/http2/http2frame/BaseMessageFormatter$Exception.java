/*
 * Unchecked exception type that adds nothing to RuntimeException itself.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2frame;

public class BaseMessageFormatter$Exception extends RuntimeException {
}
