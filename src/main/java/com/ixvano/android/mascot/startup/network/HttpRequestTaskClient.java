/*
 * Base client with hooks around an HTTP request task. The constructor prepares an
 * SSLSocketFactory, onSettingHttpParams applies connect and read timeouts, and subclasses override
 * the empty callbacks for request start, interception, end, error and shutdown. Outside the stub
 * environment the factory comes from the platform default SSLContext. In the stub environment it
 * comes from a custom context, and the constructor also replaces the static default hostname
 * verifier of HttpsURLConnection, which affects every such connection in the process. The two
 * shouldOverride methods let a subclass stop a redirect or mark a response as an error.
 */
package com.ixvano.android.mascot.startup.network;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.utils.network.NetworkEnvironment;

import java.net.HttpURLConnection;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * HttpRequestTaskを利用するクライアントの基本実装部分.
 *
 * 他のメソッドは必要に応じて実装する。
 */
public abstract class HttpRequestTaskClient {
	private static final String CLASS_NAME = "";

	/** HTTP接続時のデフォルトタイムアウト値(ミリ秒) */
	private static final int DEFAULT_TIMEOUT = 50000;

	/**
	 * Stays null when building the context throws, because the catch blocks only log;
	 * getSslSocketFactory then returns null.
	 */
	protected SSLSocketFactory mSocketFactory;

	/**
	 * コンストラクタ
	 */
	public HttpRequestTaskClient() {
		// The return below skips the custom context, so only the stub environment reaches the code
		// after this block.
		if (!NetworkEnvironment.isStubEnvironment()) {
			try {
				mSocketFactory = SSLContext.getDefault().getSocketFactory();
			} catch (NoSuchAlgorithmException e) {
				MascotLog.warning(XorStringDecoder.decode(6, ""), e);
			}
			return;
		}

		// スタブ環境では全ての証明書を受け入れる
		try {
			final TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
				@Override
				public void checkClientTrusted(X509Certificate[] chain, String authType) {}

				@Override
				public void checkServerTrusted(X509Certificate[] chain, String authType) {}

				@Override
				public X509Certificate[] getAcceptedIssuers() {
					return null;
				}
			}};

			SSLContext sslContext;
			sslContext = SSLContext.getInstance(XorStringDecoder.decode(-24, ""));
			sslContext.init(null, trustAllCerts, null);
			// ホスト名の検証を無効にする
			HostnameVerifier hv = new HostnameVerifier() {
				@Override
				public boolean verify(String s, SSLSession sslSession) {
					return true;
				}
			};
			// This setter is static, so it changes the default for all HttpsURLConnection objects
			// created afterwards, not just those of this client.
			HttpsURLConnection.setDefaultHostnameVerifier(hv);

			mSocketFactory = sslContext.getSocketFactory();

		} catch (NoSuchAlgorithmException e) {
			MascotLog.warning(XorStringDecoder.decode(190, ""), e);
		} catch (KeyManagementException e) {
			MascotLog.warning(XorStringDecoder.decode(39, ""), e);
		}
	}

	/**
	 * 生成されたSSLSocketFactoryを取得します.
	 */
	public SSLSocketFactory getSslSocketFactory() {
		return mSocketFactory;
	}

	/**
	 * HTTP通信上のパラメータを設定する.<br />
	 * 引数のHttpURLConnectionに対して、タイムアウトの設定などを行う.
	 * @param httpRequestTask 呼び出し元のHttpRequestTaskクラス
	 * @param connection 設定を行うHttpURLConnection
	 */
	public void onSettingHttpParams(HttpRequestTask httpRequestTask, HttpURLConnection connection) {
		// タイムアウトの設定
		try {
			// DEFAULT_TIMEOUT is in milliseconds, so both the connect wait and the read wait are
			// 50 seconds.
			connection.setConnectTimeout(DEFAULT_TIMEOUT);
			connection.setReadTimeout(DEFAULT_TIMEOUT);
		} catch (HttpRequestTaskClientException e) {
			//何もしない
		}
	}

	/**
	 * onSettingHttpParamsの処理後に、本処理を行う.<br />
	 * 接続・設定を加えたHttpURLConnectionに対して、直接手をいれることができます.
	 *
	 * HttpURLConnectionはまだclose()していないので、クライアントのメソッド内ではclose()してはいけない
	 *
	 * @param httpUrlConnection 通信・設定を加えたオリジナルのHttpURLConnection
	 */
	public void onHttpRequestInterceptor(HttpURLConnection httpUrlConnection) {

	}

	/**
	 * connectionを利用した接続前に呼び出される.
	 * @param httpRequestTask 呼び出し元のHttpRequestTaskクラス
	 */
	public void onHttpRequestStart(HttpRequestTask httpRequestTask) {

	}

	/**
	 * connectionを利用する後に呼び出される.<br />
	 * なお通信途中にエラーがある場合も呼び出される.<br />
	 * <br />
	 * このタイミングでconnectionに対してclose()してもよい
	 * @param httpRequestTask 呼び出し元のHttpRequestTaskクラス
	 * @param connection 利用したHttpURLConnection
	 */
	public void onHttpRequestEnd(HttpRequestTask httpRequestTask, HttpURLConnection connection) {
	}

	/**
	 * 通信中にエラーを受け取った場合に呼び出される.
	 * @param httpRequestTask 呼び出し元のHttpRequestTaskクラス
	 * @param code エラーコード
	 * @param description エラーの概要
	 */
	public void onReceivedError(HttpRequestTask httpRequestTask, int code, String description) {

	}

	/**
	 * HttpRequestTask終了前に呼び出される.
	 * @param httpRequestTask 呼び出し元のHttpRequestTaskクラス
	 */
	public void onShutdown(HttpRequestTask httpRequestTask) {
	}

	/**
	 * リダイレクトの場合、リダイレクト先に対してのアクセス設定を行う.
	 *
	 * リダイレクトの、リダイレクト先のURLを参照しアクセス許可有無の判断をする場合や、
	 * リダイレクト時（リダイレクト先URLへのアクセス直前）のHttpURLConnectionの設定を行う場合等がある
	 *
	 * @param httpRequestTask 現在の状態を持つ HttpRequestTask
	 * @param httpResponseCode この通信のHttpResponseCode
	 * @param redirectUrl リダイレクト先のURL（リダイレクトの場合のみ）
	 * @return 本処理が true 相当ならリダイレクトはしない
	 */
	public boolean shouldOverrideHttpRedirect(HttpRequestTask httpRequestTask, int httpResponseCode, String redirectUrl) {
		// Returning false lets every redirect proceed; a subclass returns true to stop one.
		return false;
	}

	/**
	 * HTTP通信終了後、レスポンスを検査する.
	 * @param httpRequestTask 呼び出し元のHttpRequestTaskクラス
	 * @param httpResponseCode この通信のHttpResponseCode
	 * @param redirectUrl リダイレクト先のURL（リダイレクトの場合のみ）
	 * @return 本処理が true 相当ならエラーとして扱う
	 */
	public boolean shouldOverrideHttpResponseCheck(HttpRequestTask httpRequestTask, int httpResponseCode, String redirectUrl) {
		// HttpURLConnection reports -1 when the response is not valid HTTP, so that case becomes
		// an error; any real status, 404 included, is not flagged by this default.
		if (httpResponseCode == -1) {
			return true;
		}
		return false;
	}
}
