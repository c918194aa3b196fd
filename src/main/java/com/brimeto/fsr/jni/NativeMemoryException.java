/*
 * Declares an unchecked exception type with only the default no-argument constructor.
 */
package com.brimeto.fsr.jni;

public class NativeMemoryException extends RuntimeException {
}
