package com.brimeto.fsr.jni;

/**
*
* JniTransferFailure extends RuntimeException.
*
*/
public class JniTransferFailure extends RuntimeException {
}
