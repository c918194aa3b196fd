/*
 * Unchecked exception declaring no members of its own.
 */
package com.brimeto.fsr.jni;

public class DataException extends java.lang.RuntimeException {
}
