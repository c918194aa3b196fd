/*
 * Unchecked exception; callers cannot attach a message through its constructor.
 */
package com.brimeto.fsr.jni;

public class JniStateError extends RuntimeException {
}
