/*
 * Bare unchecked exception; its only constructor sets no message or cause.
 */
package com.brimeto.fsr.jni;

public class FsrFailure extends RuntimeException {}
