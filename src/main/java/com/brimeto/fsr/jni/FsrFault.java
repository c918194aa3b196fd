/*
 * Marker runtime exception, distinguished from the others by type alone.
 */
package com.brimeto.fsr.jni;

public class FsrFault extends RuntimeException {}
