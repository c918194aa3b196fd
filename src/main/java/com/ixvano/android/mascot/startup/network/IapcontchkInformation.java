/*
 * Request and response object for a server check that posts an optional product ID together with
 * authentication info and cookies. parse reads the JSON body with Gson into the nested POJO
 * classes and keeps only common.result_code. isResponseSuccess then requires a successful parse
 * and a result code equal to one decoded constant, and unlike the base class it does not check the
 * HTTP status. createReplyInformation returns an empty instance, so the reply holds no auth info,
 * cookies or product ID and gets its state only through parse and setCookies.
 */
package com.ixvano.android.mascot.startup.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.startup.AuthenticationInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * [サービスレイヤ] Iapcontchk APIに対するリクエスト、レスポンスオブジェクト定義クラス.
 */
public class IapcontchkInformation extends DirectInformation {
	private static final String CLASS_NAME = "";
	private static final boolean DEBUG = false;

	/** リクエストパラメータ関連 */
	private static final String KEY_PRODUCT_ID = "";

	/** レスポンスコード */
	public static final String VALUE_RESULT_CODE_SUCCESS = "";
	public static final String VALUE_RESULT_CODE_IAP_BILLING_LINK_DECISION_FAIL = "";
	public static final String VALUE_RESULT_CODE_PARAMETER_ERROR = "";
	public static final String VALUE_RESULT_CODE_SERVER_MAINTENANCE = "";
	public static final String VALUE_RESULT_CODE_SERVICE_LINK_DISABLE = "";
	public static final String VALUE_RESULT_CODE_PRODUCT_MISMATCH = "";
	public static final String VALUE_RESULT_CODE_USER_AUTHENTICATION_FAIL = "";
	public static final String VALUE_RESULT_CODE_ALREADY_BILLING = "";
	public static final String VALUE_RESULT_CODE_SERVER_EXCLUSION = "";

	private AuthenticationInfo mAuthInfo; //認証情報

	/**
	 * Both the constructor and setCookies append to this list and nothing clears it, so a cookie
	 * passed twice is stored twice.
	 */
	private final List<HttpCookie> mCircusCookies = new ArrayList<>();
	private String mCircusResponseCode; //サーバー共通のレスポンスコード
	private String mProductId; //契約状態チェック判定のためのProduct ID

	/**
	 * コンストラクタ.<br />
	 * 値をセットしない
	 */
	public IapcontchkInformation() {
	}
	/**
	 * コンストラクタ.<br />
	 * @param authentication サーバーへのリクエストに利用する認証情報
	 * @param cookies サーバーへのリクエストに利用するクッキー情報。Nullの場合には無視される。
	 * @param productdId リクエストに含めるProduct ID
	 */
	public IapcontchkInformation(@NonNull AuthenticationInfo authentication, @Nullable List<HttpCookie> cookies, @Nullable String productdId) {
		mAuthInfo = authentication;
		mProductId = productdId;
		if (cookies != null) {
			// Copies the elements, so later changes to the caller's list do not reach this object.
			mCircusCookies.addAll(cookies);
		}
	}

	@Override
	@NonNull
	public Information createReplyInformation() {
		return new IapcontchkInformation();
	}

	@NonNull
	@Override
	public AuthenticationInfo getAuthenticationInfo() {
		return mAuthInfo;
	}

	@NonNull
	@Override
	public List<HttpCookie> getCookies() {
		// Returns the internal list itself, so a caller that modifies it changes what this object
		// sends.
		return mCircusCookies;
	}

	@NonNull
	@Override
	public String getMethod() {
		return XorStringDecoder.decode(45, "");
	}

	/**
	 * レスポンスコードを取得する
	 */
	@NonNull
	public String getResultCode() {
		return mCircusResponseCode;
	}

	@Override
	public boolean isResponseSuccess() {
		if (mParseResult) {
			// Because equals is called on the constant, a null response code gives false instead
			// of an exception.
			if ((TimerTextHelper.decode("`bcd", 81)).equals(mCircusResponseCode)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * サーバーから返ってきたレスポンスをパースします.
	 * @param is 解析に利用する入力ストリーム
	 * @return 解析結果
	 */
	@Override
	public boolean parse(@NonNull InputStream is) {
		mParseResult = false;
		InputStreamReader reader = null;
		try {
			reader = new InputStreamReader(is, UTF_8);
			Gson gson = new Gson();
			JsonReader jsonReader = new JsonReader(reader);
			IapcontchkInformationPojo parseResult = gson.fromJson(jsonReader, IapcontchkInformationPojo.class);

			// A body without a common object leaves mParseResult false. A common object without
			// result_code sets it true with a null code, which isResponseSuccess then rejects.
			if ((parseResult != null) && (parseResult.getCommon() != null)) {
				mCircusResponseCode = parseResult.getCommon().getResultCode();
				mParseResult = true;
			}
		} catch (JsonIOException
				| JsonSyntaxException
				| UnsupportedEncodingException e) {
			// mParseResult は初期値のまま
		} finally {
			if (reader != null) {
				try {
					// Closing the reader also closes the wrapped input stream.
					reader.close();
				} catch (IOException e) {
					// mParseResult は初期値のまま
				}
			}
		}

		return mParseResult;
	}

	@Override
	public void setCookies(@NonNull List<HttpCookie> cookies) {
		mCircusCookies.addAll(cookies);
	}

	@NonNull
	@Override
	public Map<String, String> toParameterMap() {
		Map<String,String> postParameterMap = new HashMap<>();
		// A null or empty product ID adds no entry, so the map is empty.
		if (mProductId != null && !mProductId.equals("")) {
			postParameterMap.put(XorStringDecoder.decode(5, ""), mProductId);
		}
		return postParameterMap;
	}

	/**
	 * POJO（Plain Old Java Object)のクラスの内部クラス.<br />
	 * ネストされた JSON のデータはネストされたPOJOを利用する。<br />
	 */
	public static final class IapcontchkInformationPojo {
		/**
		 * Gson fills these private fields by reflection from the JSON keys named in the
		 * annotations, so no setters are needed.
		 */
		@SerializedName("common")
		private CommonPojo mCommon;

		/**
		 * Returns mCommon.
		 *
		 * @return mCommon
		 */
		public CommonPojo getCommon() {
			return mCommon;
		}
	}

	/**
	 * Commonのクラス.<br />
	 */
	public static final class CommonPojo {
		@SerializedName("result_code")
		private String mResultCode;

		public String getResultCode() {
			return mResultCode;
		}
	}
}
