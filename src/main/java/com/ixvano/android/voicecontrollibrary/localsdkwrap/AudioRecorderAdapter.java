/*
 * Implements the SDK AudioRecorder by forwarding each call to whatever recorder
 * SpeechRecognizer.getAudioRecorder returns for the held recognizer. That recorder is looked up
 * again on every call. cancel, reset and stop share one pattern: if a recorder exists, they first
 * stop the EngineStateManager temporary buffer stream, then forward the call unless the recorder
 * is an AudioRecorderData. start places a write stream from the EngineStateManager between the
 * recorder and the caller's output buffer, and wraps the listener in the recognizer's
 * RecorderResultListener. Every method swallows SpeechRecognizerException, so such failures show
 * only as a skipped action or a null property.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap;

import com.ixvano.android.voicecontrollibrary.AudioRecorderData;
import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.AudioWriteStreamHookBuffer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.EngineStateManager;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.audiorecorder.AudioRecorder;
import jp.co.garrebex.vrg.local.common.AudioRecorderResultListener;
import jp.co.garrebex.vrg.local.common.AudioWriteStream;
import jp.co.garrebex.vrg.local.common.PropertyKey;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;

/**
 * SpeechRecognizer が保持する録音器へ処理を委譲する AudioRecorder
 */
public class AudioRecorderAdapter implements AudioRecorder {

	/**
	 * The recorder and the EngineStateManager are reached through SpeechRecognizer static
	 * accessors using this recognizer, so whatever those accessors return at call time is used.
	 */
	public final SpeechRecognizer speechRecognizer;
	
	public AudioRecorderAdapter(final SpeechRecognizer speechRecognizer) {
		this.speechRecognizer = speechRecognizer;
	}
	
	
	/**
	 * 一時バッファのストリームを止め、AudioRecorderData 以外なら録音器を cancel する
	 */
    @Override
	public void cancel() throws InvalidStateException {
		try{
			// Without a recorder nothing happens, and the temporary buffer is left untouched as
			// well.
			if (SpeechRecognizer.getAudioRecorder(speechRecognizer) != null) {
				if (SpeechRecognizer.getEngineStateManager(speechRecognizer) != null && SpeechRecognizer.getEngineStateManager(speechRecognizer).getTemporaryBuffer() != null){
					// The temporary buffer must be an AudioWriteStreamHookBuffer; any other type
					// raises ClassCastException, which the catch below does not handle.
					final AudioWriteStreamHookBuffer stream = (AudioWriteStreamHookBuffer) SpeechRecognizer.getEngineStateManager(speechRecognizer).getTemporaryBuffer();
					stream.stopStream();
				}
				// For an AudioRecorderData only the buffer stream is stopped; cancel is not
				// forwarded to it.
				if(!(SpeechRecognizer.getAudioRecorder(speechRecognizer) instanceof AudioRecorderData)) {
					SpeechRecognizer.getAudioRecorder(speechRecognizer).cancel();
				}
			}
		}catch(SpeechRecognizerException e) {
		}
	}
    
    @Override
	public String getProperty(final PropertyKey key) {
		try {
			// Returns null when there is no recorder or a SpeechRecognizerException is thrown, so
			// callers see the same value as a property whose value is null.
			if (SpeechRecognizer.getAudioRecorder(speechRecognizer) != null) {
				return SpeechRecognizer.getAudioRecorder(speechRecognizer).getProperty(key);
			}
		} catch(SpeechRecognizerException e) {
		}
		return null;
	}

	/**
	 * 一時バッファのストリームを止め、AudioRecorderData 以外なら録音器を reset する
	 */
    @Override
	public void reset() {
		try{
			if (SpeechRecognizer.getAudioRecorder(speechRecognizer) != null) {
				// Same sequence as cancel: the buffer stream is stopped before the recorder is
				// reset.
				if (SpeechRecognizer.getEngineStateManager(speechRecognizer) != null && SpeechRecognizer.getEngineStateManager(speechRecognizer).getTemporaryBuffer() != null){
					final AudioWriteStreamHookBuffer stream = (AudioWriteStreamHookBuffer) SpeechRecognizer.getEngineStateManager(speechRecognizer).getTemporaryBuffer();
					stream.stopStream();
				}
				// AudioRecorderData recorders receive no reset call.
				if(!(SpeechRecognizer.getAudioRecorder(speechRecognizer) instanceof AudioRecorderData)) {
					SpeechRecognizer.getAudioRecorder(speechRecognizer).reset();
				}
			}
		}catch(SpeechRecognizerException e) {
		}
	}

	/**
	 * EngineStateManager の書き込みストリームを挟んで録音を開始する
	 */
     @Override
	public void start(final int sampleRateInHz,final  AudioWriteStream outputBuffer,final  AudioRecorderResultListener listener)
			throws InvalidParameterException, InvalidStateException {
		// A debug entry is built first: the tag and method name come from StringSlicer and
		// StringDecoder calls, and the message is the prefix string followed by sampleRateInHz.
		try{
			int guard = Integer.parseInt("");
			int prefixBase = 1;
			int tagBase;
			int tagModulus;
			int tagKey;
			if (guard != 0) {
				tagBase = 1;
				tagModulus = 1;
				tagKey = 1;
			} else {
				tagBase = StringSlicer.substring();
				tagKey = 1755;
				tagModulus = tagBase;
			}
			String tag = StringSlicer.substring(tagKey,
					tagBase * 5 % tagModulus != 0
					? StringDecoder.toString("", 1) : "");
			int methodStep;
			int methodKey;
			if (Integer.parseInt("") != 0) {
				methodStep = 13;
				methodKey = 1;
			} else {
				methodKey = 1645;
				methodStep = 2;
			}
			int methodBase;
			int methodMultiplier;
			int methodModulus;
			if (methodStep != 0) {
				methodBase = StringSlicer.substring();
				methodMultiplier = 5;
				methodModulus = methodBase;
			} else {
				methodBase = 1;
				methodModulus = 1;
				methodMultiplier = 1;
			}
			String method = StringSlicer.substring(methodKey,
					methodBase * methodMultiplier % methodModulus == 0 ? ""
					: StringSlicer.substring(42, ""));
			int builderGuard = Integer.parseInt("");
			AudioRecorderAdapter adapter = null;
			StringBuilder builder;
			if (builderGuard != 0) {
				builder = null;
			} else {
				builder = new StringBuilder();
			}
			int prefixMultiplier;
			int prefixModulus;
			if (Integer.parseInt("") != 0) {
				prefixMultiplier = 1;
				prefixModulus = 1;
			} else {
				prefixBase = StringSlicer.substring();
				prefixMultiplier = 4;
				prefixModulus = prefixBase;
			}
			String prefix = StringSlicer.substring(36,
					prefixBase * prefixMultiplier % prefixModulus == 0 ? "" : StringDecoder.toString("", 61));
			int logStep;
			if (Integer.parseInt("") != 0) {
				logStep = 11;
			} else {
				builder.append(prefix);
				builder.append(sampleRateInHz);
				logStep = 7;
			}
			if (logStep != 0) {
				DcmLog.debug(tag, method, builder.toString());
				// adapter is set to this here and is used below to reach speechRecognizer.
				adapter = this;
			}
			final EngineStateManager engineStateManager = SpeechRecognizer.getEngineStateManager(adapter.speechRecognizer);
			// Without an EngineStateManager the recorder is not started, and no exception reaches
			// the caller.
			if(engineStateManager !=null){
				// The recorder writes into this stream rather than directly into outputBuffer. The
				// stream is built from the utterance maximum time, the sample rate and
				// outputBuffer.
				final AudioWriteStream tempBuffer = engineStateManager.getAudioRecorderWriteStream(engineStateManager.getUtteranceMaxTime(), sampleRateInHz, outputBuffer);
				
				// Results are delivered to a RecorderResultListener bound to this recognizer and
				// built around the caller's listener.
				SpeechRecognizer.getAudioRecorder(speechRecognizer).start(sampleRateInHz, tempBuffer,  speechRecognizer.new RecorderResultListener(listener));
			}
		} catch(SpeechRecognizerException e) {
		}
	}

	/**
	 * 一時バッファのストリームを止め、AudioRecorderData 以外なら録音器を stop する
	 */
    @Override
	public void stop() throws InvalidStateException {
		try{
			if (SpeechRecognizer.getAudioRecorder(speechRecognizer) != null) {
			// As in cancel and reset, the buffer stream is stopped before the recorder;
			// AudioRecorderData recorders receive no stop call.
			if (SpeechRecognizer.getEngineStateManager(speechRecognizer) != null && SpeechRecognizer.getEngineStateManager(speechRecognizer).getTemporaryBuffer() != null){
				final AudioWriteStreamHookBuffer stream = (AudioWriteStreamHookBuffer) SpeechRecognizer.getEngineStateManager(speechRecognizer).getTemporaryBuffer();
				stream.stopStream();
			}
			if(!(SpeechRecognizer.getAudioRecorder(speechRecognizer) instanceof AudioRecorderData)) {
				SpeechRecognizer.getAudioRecorder(speechRecognizer).stop();
			}
		}
		} catch(SpeechRecognizerException e) {
		}
	}

}
