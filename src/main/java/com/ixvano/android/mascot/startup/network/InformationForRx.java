/*
 * Base for information objects that parse directly from an HttpURLConnection. Because
 * assertionsOff is a constant true, the inherited stream overload of parse returns false for every
 * input, and subclasses put their parsing in the connection overload.
 */
package com.ixvano.android.mascot.startup.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * サービスレイヤを表現する情報のための基底クラス.
 */
public abstract class InformationForRx extends Information {
	private static final String CLASS_NAME = InformationForRx.class.getSimpleName();
	private static final boolean assertionsOff = true;

	/**
	 * HttpURLConnectionのレスポンスからオブジェクトを生成する
	 * @param connection HttpURLConnection
	 * @return 処理結果のオブジェクト
	 * @throws IOException 通信又はファイル書き込みエラー
	 */
	public abstract Object parse(@NonNull HttpURLConnection connection) throws IOException;

	@Override
	public boolean parse(@NonNull InputStream input) {
		if (assertionsOff) {
			return false;
		}
		else {
			throw new AssertionError();
		}
	}
}
