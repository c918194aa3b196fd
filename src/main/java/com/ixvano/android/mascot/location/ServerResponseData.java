/*
 * Holds a server reply that carries only a status code, read through Gson and exposed by a getter.
 */
package com.ixvano.android.mascot.location;

import com.google.gson.annotations.SerializedName;

/**
 * ステータスコードのみを含むサーバーからのレスポンス
 */
class ServerResponseData {
	/**
	 * Gson maps the JSON key responseCode to this field.
	 */
	@SerializedName("responseCode")
	private int mResponseCode;

	/**
	 * コンストラクタ。
	 * @param responseCode ステータスコード
	 */
	public ServerResponseData(int responseCode) {
		this.mResponseCode = responseCode;
	}

	/**
	 * ステータスコードを返す
	 * @return ステータスコード
	 */
	public int getResponseCode() {
		return mResponseCode;
	}
}
