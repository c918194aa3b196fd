/*
 * Contract for a speech recognizer. start takes an utterance id, an utterance stream and a result
 * listener, and may reject bad parameters or state. isCompleted, cancel, reset and getProperty
 * query or control the run.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import jp.co.brimeto.vgate.asr.common.UtteranceStream;
import jp.co.brimeto.vgate.asr.common.RecognizerResultListener;

import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

public interface Recognizer{

	public abstract void reset();
	public abstract boolean isCompleted();

	public abstract void cancel();

	public abstract String getProperty(PropertyKey propertyKey);

	public abstract void start(int utteranceId,UtteranceStream stream,RecognizerResultListener callback) throws InvalidParameterException, InvalidStateException ;
}
