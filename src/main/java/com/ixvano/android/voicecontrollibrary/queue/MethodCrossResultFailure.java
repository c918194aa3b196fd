package com.ixvano.android.voicecontrollibrary.queue;

/**
 * このクラスはMethodCrossResultFailureです。
 *
 */
public class MethodCrossResultFailure extends RuntimeException { }
