/*
 * Callback contract through which recognition progress reaches the implementer. It covers
 * connection completion, raw audio, gain level, too-long speech, free-form title/value notices,
 * stop requests carrying an EventType, errors with ErrorType, read time and message, and final
 * results as a list plus a single string.
 */
package com.ixvano.speak.util;

import com.ixvano.android.voicecontrollibrary.entity.AudioDataEntity;
import com.ixvano.android.voicecontrollibrary.entity.SpeechRecognitionResultEntity;
import com.ixvano.android.voicecontrollibrary.enums.ErrorType;
import com.ixvano.android.voicecontrollibrary.enums.EventType;

import java.util.ArrayList;

/**
 * 認識開始・終了・認識結果通知・エラー通知用インターフェース
 * 
 */
public interface SebastienRecognitionEventListener {
	
	/**
	 * Plain int codes, one positive and one negative. Nothing in this interface ties them to
	 * ErrorType.
	 */
	public static final int UNKNOWN_ERROR = 10;
	public static final int PARSE_ERROR = -111;
	
	/**
	 * 接続完了された際に通知
	 * 
	 * @param result 呼び出し結果
	 */
	public void ConnectComplete(boolean result);

	public void notifyAudioData(AudioDataEntity data);
	
	public void stopModeController(EventType eventtype);
	
	public void notifyGainValue(double dbValue);
	
	public void notifyTooLongSpeech();
	
	public void notify(String title, String value);
	
	public void recognizeError(ErrorType error, int readTime, String message);

	public void recognized(int shutdownNuanceflg, ArrayList<SpeechRecognitionResultEntity> listSreList, String resultString);
}
