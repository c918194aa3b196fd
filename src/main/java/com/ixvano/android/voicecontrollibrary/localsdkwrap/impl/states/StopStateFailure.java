package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.states;

/**
 * このクラスはStopStateFailureです。
 *
 */
public class StopStateFailure extends RuntimeException { }
