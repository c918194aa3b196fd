package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.exception.VCLException;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import okhttp3.Call;

/**
 * HTTP/2 APIの非同期イベントを通知するイベントリスナー定義<br><br>
 * HTTP/2リクエストのレスポンスやエラーを通知するインタフェース
 */
public interface Http2APIEventListener {

	/**
	 * HTTP/2レスポンスボディを受信したことを通知する<br><br>
	 * @param messageType HTTP2リクエストの要求種別
	 * @param streamId HTTP2リクエストのストリームID
	 * @param responseBody 受信した電文データ
	 * @param call ixvano.okhttp3Call
	 */
	void notifyResponseBody(MessageType messageType, int streamId, byte[] responseBody, Call call) throws VCLException;

	/**
	 * 例外発生時のエラーを通知する<br><br>
	 * @param exception 例外情報
	 */
	void notifyFailure(VCLException exception);
}
