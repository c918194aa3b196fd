/*
 * Unchecked exception with no members added to RuntimeException.
 */
package com.brimeto.fsr.jni;

public class FsrException extends java.lang.RuntimeException {
}
