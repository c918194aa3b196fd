package com.brimeto.fsr.jni;

/**
*
* JniConfigFailure extends RuntimeException.
*
*/
public class JniConfigFailure extends RuntimeException {
}
