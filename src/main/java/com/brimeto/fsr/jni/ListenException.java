/*
 * Unchecked exception type with nothing beyond RuntimeException's defaults.
 */
package com.brimeto.fsr.jni;

public class ListenException extends java.lang.RuntimeException {
}
