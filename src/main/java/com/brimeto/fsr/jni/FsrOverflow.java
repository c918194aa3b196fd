/*
 * Unchecked exception that callers tell apart only by its class.
 */
package com.brimeto.fsr.jni;

public class FsrOverflow extends RuntimeException {}
