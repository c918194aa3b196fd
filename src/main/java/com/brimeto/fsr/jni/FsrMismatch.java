/*
 * Runtime exception without a message; catch it by its type.
 */
package com.brimeto.fsr.jni;

public class FsrMismatch extends RuntimeException {}
