/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.brimeto.fsr.jni;

public class ModelException extends java.lang.RuntimeException {
}
