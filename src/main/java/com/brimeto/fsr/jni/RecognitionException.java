/*
 * Unchecked exception with no members added to RuntimeException.
 */
package com.brimeto.fsr.jni;

public class RecognitionException extends java.lang.RuntimeException {
}
