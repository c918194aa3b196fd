package com.brimeto.fsr.jni;

/**
*
* JniGeneralFailure extends RuntimeException.
*
*/
public class JniGeneralFailure extends RuntimeException {
}
