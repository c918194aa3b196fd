/*
 * Unchecked exception type with only the implicit default constructor.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

public class LoggerException extends RuntimeException {
}
