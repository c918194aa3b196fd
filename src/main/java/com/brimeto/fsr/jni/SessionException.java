/*
 * Unchecked exception with nothing beyond RuntimeException's defaults.
 */
package com.brimeto.fsr.jni;

public class SessionException extends java.lang.RuntimeException {
}
