/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.brimeto.fsr.jni;

public class JniArgumentError extends RuntimeException {
}
