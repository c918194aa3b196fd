/*
 * Unchecked exception with only the implicit no-argument constructor available.
 */
package com.brimeto.fsr.jni;

public class JniMemoryError extends RuntimeException {
}
