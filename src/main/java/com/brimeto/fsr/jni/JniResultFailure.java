package com.brimeto.fsr.jni;

/**
*
* JniResultFailure extends RuntimeException.
*
*/
public class JniResultFailure extends RuntimeException {
}
