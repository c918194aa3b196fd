/*
 * Unchecked exception type with no members beyond those RuntimeException provides.
 */
package com.brimeto.fsr.jni;

public class FsrLimit extends RuntimeException {}
