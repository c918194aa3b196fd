/*
 * Unchecked exception declaring nothing beyond what RuntimeException provides.
 */
package com.brimeto.fsr.jni;

public class ParamException extends java.lang.RuntimeException {
}
