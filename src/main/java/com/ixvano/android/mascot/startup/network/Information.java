package com.ixvano.android.mascot.startup.network;

import androidx.annotation.NonNull;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

import java.io.InputStream;
import java.util.Map;

/**
 * サービスレイヤを表現する情報のための基底クラス.
 */
public abstract class Information {

	/** ロギングクラスの名前 */
	private static final String CLASS_NAME = "";

	/**서버통신 성공시에 클라이언트에 보내는 서버의 응답 코드 */
	public static final int RESPONSE_CODE_SUCCESS = 0;
	/** 서버통신 실패시에 클라이언트에 보내는 서버의 응답 코드 */
	public static final int RESPONSE_CODE_ERROR = 1;

	//URLencode/Decodeするための共通的な定数
	public static final String UTF_8 = new String(XorStringDecoder.decode(31, ""));
	public static final String GETPARAM = new String("");
	public static final String DELIM = new String("");
	public static final String EQUAL = new String("");

	/** リクエストのHTTPステータスコード */
	protected int mHttpResponseCode;

	/** 解析結果. */
	protected boolean mParseResult;

	/** サーバーのレスポンスコード */
	protected int mResponseCode;

	/**
	 * Returns mHttpResponseCode
	 * @return mHttpResponseCode
	 *
	 */
	public int getHttpResponseCode() {
		return mHttpResponseCode;
	}

	/**
	 * この処理のメソッドを取得する.
	 * @return メソッドの名前
	 */
	@NonNull
	public String getMethod() {
		return XorStringDecoder.decode(46, "");
	}

	public int getResponseCode() {
		return mResponseCode;
	}

	/**
	 * サーバーとの通信が正しく行われたかどうかを返す.<br />
	 * <br />
	 * ここでは、HTTPステータスコードが200の場合が成功扱いとするが、派生クラスではこの実装に加えて解析実行後の処理結果も考慮することが望ましい.
	 * @return true ならHTTP通信が正しく行われた
	 */
	public boolean isHttpResponseSuccess() { return mHttpResponseCode == 200; }

	/**
	 * レスポンスの解析に成功したかどうかを返します .
	 * @return 解析結果
	 */
	public boolean isResponseParseSuccess() {
		return mParseResult;
	}

	/**
	 * サーバーから返ってきたレスポンスを解析した後、レスポンスコードが正常か否か判断する.
	 * @return true なら正常
	 */
	public boolean isResponseSuccess() {
		return ( this.isHttpResponseSuccess()
				&& mParseResult
				&& (Information.RESPONSE_CODE_SUCCESS == mResponseCode));
	}

	/**
	 * HTTPステータスコードをセットします.
	 * @param code セットする値
	 */
	public void setHttpResponseCode(int code) {
		mHttpResponseCode = code;
	}

	/**
	 * このクラスのリプライクラスを生成する.<br />
	 * 各サービスに対応するリプライオブジェクトを生成する.
	 * @return サービスごとのリプライオブジェクト
	 */
	@NonNull
	public abstract Information createReplyInformation();

	/**
	 * リクエストにパラメータが必要なクラスかどうかを判定する.
	 * @return リクエストに情報が必要ならtrue, 必要ない場合はfalse
	 */
	public boolean hasRequestParameters() {
		return false;
	}

	/**
	 * サーバーから返ってきたレスポンスを解析します.
	 * @param is 解析に利用する入力ストリーム {@link InputStream}
	 * @return 解析結果 true ならレスポンスの解析に成功
	 */
	public abstract boolean parse(@NonNull InputStream is);

	/**
	 * サーバーに対するリクエストに含める情報をマップ構造で返します.<br />
	 * <br />
	 * ここで返すマップは一時的に利用される。
	 * @return サーバーに対するリクエストに含める情報
	 */
	@NonNull
	public abstract Map<String, String> toParameterMap();

}
