package com.brimeto.fsr.jni;

/**
 * JNIエラー
 */
public class JniErrorB extends RuntimeException {}
