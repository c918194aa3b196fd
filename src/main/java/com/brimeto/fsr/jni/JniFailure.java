/*
 * Unchecked exception type; it adds no state to RuntimeException.
 */
package com.brimeto.fsr.jni;

public class JniFailure extends RuntimeException {
}
