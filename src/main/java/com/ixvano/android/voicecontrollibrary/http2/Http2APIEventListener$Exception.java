/*
 * Unchecked exception with only the implicit constructor, so getMessage returns null.
 */
package com.ixvano.android.voicecontrollibrary.http2;

public class Http2APIEventListener$Exception extends RuntimeException {
}
