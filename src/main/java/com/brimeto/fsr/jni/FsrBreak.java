/*
 * Unchecked signal type; its implicit constructor sets no message or cause.
 */
package com.brimeto.fsr.jni;

public class FsrBreak extends RuntimeException {}
