/*
 * Unchecked exception type that inherits all behaviour from RuntimeException unchanged.
 */
package com.ixvano.android.voicecontrollibrary.http2;

public class SuppressedException extends RuntimeException {
}
