/*
 * Unchecked exception type with no members beyond RuntimeException's own.
 */
package com.ixvano.android.voicecontrollibrary.http2;

public class Http2PushObserverNullPointerException extends RuntimeException {
}
