/*
 * Unchecked exception type whose only constructor takes no message or cause.
 */
package com.ixvano.android.voicecontrollibrary.enums;

public class ParameterFileType$NullPointerException extends RuntimeException {
}
