package com.ixvano.android.voicecontrollibrary.queue;

/**
 * このクラスはDestroyQueueFailureです。
 *
 */
public class DestroyQueueFailure extends RuntimeException { }
