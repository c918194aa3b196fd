/*
 * Unchecked exception type adding nothing to RuntimeException beyond the default constructor.
 */
package com.brimeto.fsr.jni;

public class JniFailure7 extends RuntimeException {
}
