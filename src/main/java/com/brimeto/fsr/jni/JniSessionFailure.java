package com.brimeto.fsr.jni;

/**
*
* JniSessionFailure extends RuntimeException.
*
*/
public class JniSessionFailure extends RuntimeException {
}
