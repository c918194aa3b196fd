package com.brimeto.fsr.jni;

/**
 * JNIエラー
 */
public class JniErrorC extends RuntimeException {}
