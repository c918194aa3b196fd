/*
 * Unchecked exception declaring nothing beyond RuntimeException.
 */
package com.brimeto.fsr.jni;

public class VoiceException extends java.lang.RuntimeException {
}
