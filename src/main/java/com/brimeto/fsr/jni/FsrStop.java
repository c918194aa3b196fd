/*
 * Unchecked exception type; needs no throws clause where it propagates.
 */
package com.brimeto.fsr.jni;

public class FsrStop extends RuntimeException {}
