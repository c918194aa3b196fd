/*
 * Extracts the media type from a connection's Content-Type header, falling back to a default
 * constant when there is no connection or no header.
 */
package com.ixvano.android.mascot.startup.network;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;

import java.net.HttpURLConnection;

/**
 * [ネットワーク処理]ネットワーク利用ユーティリティクラス.
 */
@SuppressWarnings("squid:S101")
public final class HttpUtils {

	/** ロギングクラスの名前 */
	private static final String CLASS_NAME = HttpUtils.class.getSimpleName();

	/**
	 * インスタンスの取得を許可しない
	 */
	private HttpUtils() {
	}

	private static final String PLAIN_TEXT_TYPE = new String(XorStringDecoder.decode(6, ""));

	/** セパレータ */
	private static final String SEPARATER = new String(";");

	public static String getMimeType(HttpURLConnection connection) {
		String type = PLAIN_TEXT_TYPE;

		if (connection != null) {
			String source = connection.getContentType();
			if (source == null) {
				return type;
			}
			// Keeps only the text before the first separator, so "text/html; charset=UTF-8" gives
			// "text/html"; the result is not trimmed.
			String[] element = source.split(SEPARATER);
			type = element[0];
		}
		return type;
	}
}
