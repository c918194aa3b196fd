package com.brimeto.fsr.jni;

/**
*
* JniStateFailure extends RuntimeException.
*
*/
public class JniStateFailure extends RuntimeException {
}
