/*
 * Unchecked exception type declaring nothing beyond what RuntimeException provides.
 */
package com.brimeto.fsr.jni;

public class AppException extends java.lang.RuntimeException {
}
