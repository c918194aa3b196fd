package com.brimeto.fsr.jni;

/**
*
* JniBufferFailure extends RuntimeException.
*
*/
public class JniBufferFailure extends RuntimeException {
}
