/*
 * Plain RuntimeException subclass with just the implicit no-argument constructor.
 */
package com.brimeto.fsr.jni;

public class FsrRejection extends RuntimeException {}
