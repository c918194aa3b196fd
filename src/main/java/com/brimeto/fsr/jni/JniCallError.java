/*
 * Unchecked exception declaring no members beyond the implicit default constructor.
 */
package com.brimeto.fsr.jni;

public class JniCallError extends RuntimeException {
}
