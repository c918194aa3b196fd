package com.ixvano.android.voicecontrollibrary.queue;

/**
 * このクラスはInitQueueFailureです。
 *
 */
public class InitQueueFailure extends RuntimeException { }
