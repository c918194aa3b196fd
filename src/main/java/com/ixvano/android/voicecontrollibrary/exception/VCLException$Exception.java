/*
 * Unchecked exception type with no members, created only without a message or cause.
 */
package com.ixvano.android.voicecontrollibrary.exception;

public class VCLException$Exception extends RuntimeException {
}
