package com.ixvano.android.voicecontrollibrary.queue;

/**
 * このクラスはBaseQueueFailureです。
 *
 */
public class BaseQueueFailure extends RuntimeException { }
