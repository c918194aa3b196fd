package com.brimeto.fsr.jni;

/**
 * JNIエラー
 */
public class JniErrorE extends RuntimeException {}
