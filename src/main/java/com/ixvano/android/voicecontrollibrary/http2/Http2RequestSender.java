/*
 * Builds and dispatches HTTP requests for four message types (CONNECT, MicGain, SPEECH, CANCEL)
 * over the OkHttp client returned by OkHttpSingleton.customizeOkHttp. The constructor keeps that
 * client's dispatcher, so cancelAll can abort the calls it runs. sendAsync starts a new thread
 * running SendTask, which calls sendRequest. sendRequest picks a matching body and callback for
 * the type, asks the facade for the URL and headers, then enqueues the call so that the callback
 * handles the outcome on OkHttp's threads. The body of the latest speech request is kept for
 * getSpeechRequestBody.
 */
package com.ixvano.android.voicecontrollibrary.http2;

import com.ixvano.android.voicecontrollibrary.exception.IllegalParameterException;
import com.ixvano.android.voicecontrollibrary.exception.ResourceAbnormalityException;
import com.ixvano.android.voicecontrollibrary.http2.entity.CancelCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.CancelRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.entity.ConnectCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.ConnectRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.entity.MicGainCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.MicGainRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.entity.SpeechCallback;
import com.ixvano.android.voicecontrollibrary.http2.entity.SpeechRequestBody;
import com.ixvano.android.voicecontrollibrary.http2.enums.MessageType;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;
import com.ixvano.android.voicecontrollibrary.util.DcmLog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.Set;

/**
 * Sendクラス
 *
 */
public class Http2RequestSender {

	public static final String EMPTY_STRING = "";

	public Http2APIEventListener listener = null;
    public OkHttpClient httpClient = null;
    /**
     * Taken from httpClient in the constructor; cancelAll uses it to reach every queued and
     * running call of that client.
     */
    public Dispatcher dispatcher = null;
	public Http2FrameFacade frameFacade = null;
	public Http2PushObserver pushObserver = null;
	/**
	 * Null until the first SPEECH request is built, then replaced by each later SPEECH request.
	 */
	public SpeechRequestBody speechRequestBody = null;

	/**
	 * コンストラクタ
	 * @param listener リスナ
	 * @param frameFacade フレームファサード
	 */
	public Http2RequestSender(Http2FrameFacade frameFacade, Http2APIEventListener listener) {
		DcmLog.enter(StringSlicer.substring(5, ""), StringSlicer.substring(-95, ""));

		this.frameFacade = frameFacade;
		this.listener = listener;
		OkHttpSingleton.getInstance();
		// The connect limit comes from the facade's communication parameters, so frameFacade must
		// be non-null here.
		this.httpClient = OkHttpSingleton.customizeOkHttp(frameFacade.getCommunicationParameterInstance().getConnectLimit());
		this.dispatcher = this.httpClient.dispatcher();
		// Built with the same listener that the request bodies and callbacks receive.
		this.pushObserver = new Http2PushObserver(this.listener);

		DcmLog.exit(StringSlicer.substring(-42, ""), StringSlicer.substring(-11, ""));

	}

	/**
	 * 後処理。ログ出力のみ行う。
	 */
	public void cleanup() {
		DcmLog.enter(ServerRecognitionControllerStrings.toString("", 54), ServerRecognitionControllerStrings.toString("", -35));

		DcmLog.exit(ServerRecognitionControllerStrings.toString("", -65), ServerRecognitionControllerStrings.toString("", -21));
	}

	public SpeechRequestBody getSpeechRequestBody() {
		// May be read from another thread while sendRequest replaces the field, so callers can see
		// either the old or the new body.
		return this.speechRequestBody;
	}

	/**
	 * 指定インスタンスのリスナを取得する。
	 * @param instance 送信クラス
	 * @return リスナ
	 */
	public static Http2APIEventListener getListener(Http2RequestSender instance) {
		// SendTask uses this to report failures, because its thread has no caller to throw to.
		return instance.listener;
	}

	/**
	 * HttpClientから発行されたリクエストを全てキャンセルする。
	 */
	public void cancelAll() {
		DcmLog.enter(ServerRecognitionControllerStrings.toString("", -38), ServerRecognitionControllerStrings.toString("", 37));
		// OkHttp's Dispatcher.cancelAll cancels both queued and running calls; each cancelled call
		// reports failure to its own callback.
		if(null != this.dispatcher) {
            this.dispatcher.cancelAll();
		}
		DcmLog.exit(ServerRecognitionControllerStrings.toString("", 1763), ServerRecognitionControllerStrings.toString("", 46));
	}

	/**
	 * MessageTypeを指定して非同期で送信する。
	 * @param messageType メッセージタイプ
	 */
	public void sendAsync(MessageType messageType) {
		DcmLog.enter(ServerRecognitionControllerStrings.toString("", 3), ServerRecognitionControllerStrings.toString("", 198));
		DcmLog.debug(ServerRecognitionControllerStrings.toString("", 11), ServerRecognitionControllerStrings.toString("", 945), new StringBuilder()
				.append(ServerRecognitionControllerStrings.toString("", -43))
				.append(messageType.toString())
				.toString());
        // Each send gets a fresh thread. Because sendRequest is synchronized, request building is
        // serialized across threads, while enqueue returns at once, so the lock is not held during
        // network I/O.
        Thread thread = new Thread(new SendTask(this, messageType));
        thread.start();
        DcmLog.exit(ServerRecognitionControllerStrings.toString("", 1175), ServerRecognitionControllerStrings.toString("", 75));
    }



	/**
	 * リクエストを送信する。
	 * @param messageType メッセージタイプ
	 * @throws IllegalParameterException 引数不正例外
	 * @throws ResourceAbnormalityException リソース異常例外
	 */
	public final synchronized void sendRequest(MessageType messageType) throws IllegalParameterException, ResourceAbnormalityException {

		DcmLog.enter(ServerRecognitionControllerStrings.toString("", 551), ServerRecognitionControllerStrings.toString("", 72));
		DcmLog.debug(ServerRecognitionControllerStrings.toString("", 42), ServerRecognitionControllerStrings.toString("", 3), messageType.toString());

		// URL/メソッド/(ヘッダは)改めて作る
		URL url = this.frameFacade.getURL(messageType);

		// Each supported type gets a body and callback pair built from the same facade and
		// listener.
		RequestBody requestBody = null;
		Callback callback = null;
		if (messageType == MessageType.CONNECT) {
			requestBody = new ConnectRequestBody(this.frameFacade, this.listener);
			callback = new ConnectCallback(this.frameFacade, this.listener);
		}
		else if (messageType == MessageType.MicGain) {
			requestBody = new MicGainRequestBody(this.frameFacade, this.listener);
			callback = new MicGainCallback(this.frameFacade, this.listener);
		}
		else if (messageType == MessageType.SPEECH) {
			// Stored in the field before use, so the live speech body is reachable through
			// getSpeechRequestBody while the request streams.
			this.speechRequestBody = new SpeechRequestBody(this.frameFacade, this.listener);
			requestBody = this.speechRequestBody;
			callback = new SpeechCallback(this.frameFacade, this.listener);
		}
		else if (messageType == MessageType.CANCEL) {
			requestBody = new CancelRequestBody(this.frameFacade, this.listener);
			callback = new CancelCallback(this.frameFacade, this.listener);
		}
		else {
			// Any type outside the four handled ones is logged and rejected before any header or
			// request is built.
			DcmLog.error(ServerRecognitionControllerStrings.toString("", 407), ServerRecognitionControllerStrings.toString("", 1457), ServerRecognitionControllerStrings.toString("", 183));
			DcmLog.exit(ServerRecognitionControllerStrings.toString("", 191), ServerRecognitionControllerStrings.toString("", 2257));
			throw new ResourceAbnormalityException();
		}

		Map<String, String> headers = null;
		try {
			// The body's length is passed so the facade can build length-dependent headers. An
			// IOException from contentLength is wrapped in ResourceAbnormalityException.
			headers = this.frameFacade.makeHeader(messageType, requestBody.contentLength());
		} catch (IOException e) {
			DcmLog.error(ServerRecognitionControllerStrings.toString("", -22), ServerRecognitionControllerStrings.toString("", 99), ServerRecognitionControllerStrings.toString("", 1925), e);
			DcmLog.exit(ServerRecognitionControllerStrings.toString("", 93), ServerRecognitionControllerStrings.toString("", 4));
			throw new ResourceAbnormalityException(e);
		}

		Request.Builder reqBuilder = null;
		// The HTTP method comes from one header value: if it equals a fixed string, the method
		// named by another fixed string is used with the body; otherwise the request is a POST.
		String reqUrl = headers.get(ServerRecognitionControllerStrings.toString("", 46));
		if(reqUrl.equals(ServerRecognitionControllerStrings.toString("", 6))){
			reqBuilder = new Request.Builder().url(url).method(ServerRecognitionControllerStrings.toString("", 28), requestBody);
		}else {
			reqBuilder = new Request.Builder().url(url).post(requestBody);
		}
		Request.Builder builder = reqBuilder; // okhttp 4 has no push observer on requests

		DcmLog.debug(ServerRecognitionControllerStrings.toString("", 6), ServerRecognitionControllerStrings.toString("", 1363), url.toString());

		// ヘッダのセット
		Set<String> keys = headers.keySet();
		for (String key : keys) {
			// addHeader appends instead of replacing, so each map entry becomes its own header
			// line.
			builder.addHeader(key, headers.get(key));
		}

		DcmLog.debug(ServerRecognitionControllerStrings.toString("", 59), ServerRecognitionControllerStrings.toString("", 5), ServerRecognitionControllerStrings.toString("", 132));
		DcmLog.debug(ServerRecognitionControllerStrings.toString("", 1037), ServerRecognitionControllerStrings.toString("", 6), new StringBuilder()
				.append(ServerRecognitionControllerStrings.toString("", 4))
				.append(this.httpClient.toString())
				.toString());
		// enqueue returns before any response arrives. Network errors and responses reach the
		// chosen callback, not this method or SendTask.
		Call call = this.httpClient.newCall(builder.build());
		call.enqueue(callback);

		DcmLog.exit(ServerRecognitionControllerStrings.toString("", 6), ServerRecognitionControllerStrings.toString("", 104));
	}

}
