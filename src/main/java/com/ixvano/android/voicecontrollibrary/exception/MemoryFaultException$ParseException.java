/*
 * Unchecked exception with no fields; callers can build it only without arguments.
 */
package com.ixvano.android.voicecontrollibrary.exception;

public class MemoryFaultException$ParseException extends RuntimeException {
}
