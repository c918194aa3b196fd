/*
 * Relays CompletedManager callbacks to static SpeechRecognizer handlers, passing the stored
 * recognizer along with the callback arguments unchanged.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.CompletedManager;

import jp.co.garrebex.vrg.local.SimpleRecognizerEventListener;

/**
 * CompletedManager と SimpleRecognizer からの通知を SpeechRecognizer へ中継する
 */
public final class SpeechRecognizerListener implements CompletedManager.CompletedManagerCallback, SimpleRecognizerEventListener {

	public final SpeechRecognizer speechRecognizer;

	public SpeechRecognizerListener(final SpeechRecognizer speechRecognizer) {
		this.speechRecognizer = speechRecognizer;
	}

	/**
	 * Forwards the extra data and the PCM samples to SpeechRecognizer.onCompletedNotify.
	 */
	@Override
	public void  notify(final String extraData, final short[] pcmData){
		SpeechRecognizer.onCompletedNotify(this.speechRecognizer, extraData, pcmData);
	}


	/**
	 * Forwards the success flag, which as a Boolean may be null, and the completed result to
	 * onCompletedResult.
	 */
	@Override
	public void  result(final Boolean isSucceed, final CompletedManager.CompletedResult completedResult){
		SpeechRecognizer.onCompletedResult(this.speechRecognizer, isSucceed, completedResult);

	}
	


}
