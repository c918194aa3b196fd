package com.brimeto.fsr.jni;

/**
*
* JniCallFailure extends RuntimeException.
*
*/
public class JniCallFailure extends RuntimeException {
}
