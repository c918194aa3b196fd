/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.brimeto.fsr.jni;

public class ThreadException extends java.lang.RuntimeException {
}
