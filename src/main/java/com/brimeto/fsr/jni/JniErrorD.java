package com.brimeto.fsr.jni;

/**
 * JNIエラー
 */
public class JniErrorD extends RuntimeException {}
