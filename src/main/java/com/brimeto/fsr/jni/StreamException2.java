/*
 * Unchecked exception type with no members of its own.
 */
package com.brimeto.fsr.jni;

public class StreamException2 extends java.lang.RuntimeException {
}
