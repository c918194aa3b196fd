/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.brimeto.fsr.jni;

public class FsrAbort extends RuntimeException {}
