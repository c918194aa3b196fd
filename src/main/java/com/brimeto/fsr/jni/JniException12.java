/*
 * Unchecked exception type that declares no members, so only the default constructor exists.
 */
package com.brimeto.fsr.jni;

public class JniException12 extends RuntimeException {}
