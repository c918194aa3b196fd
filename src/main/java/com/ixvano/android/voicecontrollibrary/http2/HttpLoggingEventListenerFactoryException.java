/*
 * Unchecked exception type; it declares no constructors, fields or methods.
 */
package com.ixvano.android.voicecontrollibrary.http2;

public class HttpLoggingEventListenerFactoryException extends RuntimeException {
}
