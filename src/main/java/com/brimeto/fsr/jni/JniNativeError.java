/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package com.brimeto.fsr.jni;

public class JniNativeError extends RuntimeException {
}
