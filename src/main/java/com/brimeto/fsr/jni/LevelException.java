/*
 * Unchecked exception declaring no fields or constructors itself.
 */
package com.brimeto.fsr.jni;

public class LevelException extends java.lang.RuntimeException {
}
