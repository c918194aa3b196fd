/*
 * Holds the code that Gson reads from the "responseCode" JSON field; the two constants name the
 * values 0 (OK) and 1 (NG).
 */
package com.ixvano.android.mascot.recommendlearninglog.data;

import com.google.gson.annotations.SerializedName;

public class ActivityLogNoticeResponse {
	/**
	 * OKレスポンスコード
	 */
	public static final int ACTIVITY_LOG_NOTICE_RESPONSE_CODE_OK = 0;
	/**
	 * NGレスポンスコード
	 */
	public static final int ACTIVITY_LOG_NOTICE_RESPONSE_CODE_NG = 1;

	/**
	 * レスポンスコード
	 */
	@SerializedName("responseCode")
	private int mResponseCode;

	/**
	 * レスポンスコードを取得
	 * 
	 * @return　レスポンスコード
	 */
	public int getResponseCode() {
		return mResponseCode;
	}
}
