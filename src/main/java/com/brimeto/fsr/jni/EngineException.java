/*
 * Unchecked exception type declaring nothing beyond RuntimeException.
 */
package com.brimeto.fsr.jni;

public class EngineException extends java.lang.RuntimeException {
}
