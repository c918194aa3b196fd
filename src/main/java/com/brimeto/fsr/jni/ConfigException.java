/*
 * Unchecked exception with nothing added to RuntimeException.
 */
package com.brimeto.fsr.jni;

public class ConfigException extends java.lang.RuntimeException {
}
