package com.brimeto.fsr.jni;

/**
 * Unchecked exception with nothing added to RuntimeException.
 */
public class CallbackException extends java.lang.RuntimeException {
}
