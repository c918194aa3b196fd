/*
 * Unchecked exception with no fields and only a no-argument constructor available.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class LogLevel$ArrayOutOfBoundsException extends RuntimeException {
}
