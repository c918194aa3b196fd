/*
 * Unchecked exception type that inherits everything from RuntimeException.
 */
package com.ixvano.android.voicecontrollibrary.http2.entity;

public class ParseException extends RuntimeException {
}
