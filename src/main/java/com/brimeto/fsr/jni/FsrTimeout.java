/*
 * Message-less runtime exception; only its class identifies the condition.
 */
package com.brimeto.fsr.jni;

public class FsrTimeout extends RuntimeException {}
