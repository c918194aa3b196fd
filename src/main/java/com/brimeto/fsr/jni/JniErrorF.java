package com.brimeto.fsr.jni;

/**
 * JNIエラー
 */
public class JniErrorF extends RuntimeException {}
