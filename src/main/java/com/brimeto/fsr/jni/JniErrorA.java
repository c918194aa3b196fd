package com.brimeto.fsr.jni;

/**
 * JNIエラー
 */
public class JniErrorA extends RuntimeException {}
