package com.brimeto.fsr.jni;

/**
*
* JniStatusFailure extends RuntimeException.
*
*/
public class JniStatusFailure extends RuntimeException {
}
