/*
 * Wraps another AudioRecorderResultListener and passes each recording start and stop callback
 * straight through to it. An AudioRecorderResultHookListenerArrayOutOfBoundsException thrown by
 * the wrapped listener is caught and dropped.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import jp.co.garrebex.vrg.local.Ret;
import jp.co.garrebex.vrg.local.StopCause;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;

public class AudioRecorderResultForwarder implements AudioRecorderResultListener{

    /**
     * Public and reassignable; it must be non-null before a callback arrives, because both
     * callbacks call it directly.
     */
    public AudioRecorderResultListener delegate;

    public AudioRecorderResultForwarder(AudioRecorderResultListener deleg){
        delegate = deleg;
    }

    @Override
    public void recordStarted(Ret result, int errorCode) {
        try {
            delegate.recordStarted(result, errorCode);
        }catch(AudioRecorderResultHookListenerArrayOutOfBoundsException e) {

        }
    }

    @Override
    public void recordStopped(Ret result, StopCause cause, int samples) {
        try {
            delegate.recordStopped(result, cause, samples);
        }catch(AudioRecorderResultHookListenerArrayOutOfBoundsException e) {

        }
    }
}
