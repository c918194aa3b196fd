/*
 * Abstract base for the states of a recognizer engine. Each subclass handles an Event using a
 * SimpleRecognizer and an EngineStateManager, and reports which SpeechRecognizer.State it stands
 * for. throwException gives subclasses one shared way to reject an event that is not allowed in
 * their state. It logs a warning and then throws an InvalidStateException built from the event
 * name and the status. sneakyThrow lets that checked exception escape without a throws clause.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.localsdkwrap.SpeechRecognizer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;

import jp.co.garrebex.vrg.local.SimpleRecognizer;
import jp.co.garrebex.vrg.local.exception.InvalidParameterException;
import jp.co.garrebex.vrg.local.exception.InvalidStateException;
import jp.co.garrebex.vrg.local.exception.OutOfMemoryException;

/**
 * 状態遷移インターフェース。
 */
public abstract class State {

	/**
	 * コンストラクタ
	 */
	public State() {
	}

	/**
	 * イベントを処理する
	 * @param event 処理するイベント
	 * @param neSpeechRecognizer SpeechRecognizerオブジェクト
	 * @param si EngineStateManager
	 * @throws InvalidParameterException
	 * @throws InvalidStateException
	 * @throws OutOfMemoryException
	 */
	public abstract void handleEvent (Event event,
									  SimpleRecognizer neSpeechRecognizer,
									  EngineStateManager si)
											  throws InvalidParameterException, InvalidStateException, OutOfMemoryException;

	/**
	 * 現在の状態を返す。
	 * @return 現在の状態
	 */
	public abstract SpeechRecognizer.State getState();

	/**
	 * 指定されたイベントを、指定された状態で処理できない時に
	 * 例外を送出する。
	 * @param event 処理できないイベント
	 * @param status 処理できない現在の状態
	 */
	public void throwException(Event event, String status)  {
		int methodKey = StringSlicer.substring();
		String method = StringSlicer.substring(21,
				methodKey * 4 % methodKey != 0 ? StringDecoder.toString("ggvkhirokj.33:", 118) : "a~ewn_c\u007Fxnkinl");
		int messageKey = StringSlicer.substring();
		// The status argument is passed as the log tag of the warning.
		DcmLog.warning(status, method, StringSlicer.substring(13,
				messageKey * 2 % messageKey == 0 ? "-[auibvwass8>~~z|kst;%#vjssm"
						: StringDecoder.toString("Um#l`t'dl~+y~.hqc~rzqe7zksu{3", 33)));
		String eventName = event.name();
		int separatorKey = StringSlicer.substring();
		String separator = StringSlicer.substring(138,
				separatorKey * 3 % separatorKey == 0 ? "*Hmc){0u{`dtbtp9su<" : StringDecoder.toString("\r;8$>", 72));
		// sneakyThrow never returns normally; the leading throw only satisfies the compiler.
		throw sneakyThrow(new InvalidStateException(new Exception(eventName + separator + status)));
	}

	/**
	 * 検査例外を宣言なしで送出する
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the checked exception is thrown unchanged and
		// the caller needs no throws declaration.
		throw (T) thrown;
	}

}
