/*
 * Unchecked exception type declaring no fields or constructors.
 */
package com.brimeto.fsr.jni;

public class ResultException extends java.lang.RuntimeException {
}
