/*
 * Holds test server URLs in static fields: readTestSetting fills them from TestPreferenceUtil, and
 * the getters return them. readTestSetting does nothing unless
 * TestPreferenceUtil.getChangeServerSwitch is true. When it runs, it reads six URLs with getUrl
 * under keys from TimerTextHelper and adds the insertHttps prefix to each non-empty one except the
 * SPF URL. The fields start as "" and only change during a full read, so the getters return ""
 * until readTestSetting has run with the switch on, and return the earlier values after a later
 * call with the switch off.
 */
package com.ixvano.android.mascot.test.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class TestSettingUtil {

	private static final String CLASS_NAME = "";

	private static final boolean DEBUG = false;

	private static final String HTTPS = "";

	/**
	 * These shared fields link readTestSetting to the getters; a field left "" means no test URL
	 * is set.
	 */
	private static String sHelpValue = "";
	private static String sMainValue = "";
	private static String sUdsValue = "";
	private static String sMinusOneValue = "";
	private static String sPointValue = "";
	private static String sSpfValue = "";

	private TestSettingUtil() { }

	/**
	 * URL一連のデータ取得
	 *
	 * @param context
	 */
	public static void readTestSetting(Context context) {
		// Outside staging/FT the switch is always false, so there the fields never leave "".
		if (!TestPreferenceUtil.getChangeServerSwitch(context)) {
			return;
		}

		int seed = TimerTextHelper.seed();
		sMainValue = TestPreferenceUtil.getUrl(context, TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
				: TimerTextHelper.decode("", 112), 473));
		// The prefix is added only to non-empty values, so a missing URL stays "" instead of
		// becoming a bare prefix.
		if (!TextUtils.isEmpty(sMainValue)) {
			sMainValue = insertHttps(sMainValue);
		}
		int seed1 = TimerTextHelper.seed();
		sMinusOneValue = TestPreferenceUtil.getUrl(context, TimerTextHelper.decode(seed1 * 4 % seed1 != 0
				? XorStringDecoder.decode(105, "") : "", -10));
		if (!TextUtils.isEmpty(sMinusOneValue)) {
			sMinusOneValue = insertHttps(sMinusOneValue);
		}
		int seed2 = TimerTextHelper.seed();
		sUdsValue = TestPreferenceUtil.getUrl(context, TimerTextHelper.decode(seed2 * 5 % seed2 == 0 ? ""
				: TimerTextHelper.decode("", 75), 369));
		if (!TextUtils.isEmpty(sUdsValue)) {
			sUdsValue = insertHttps(sUdsValue);
		}
		int seed3 = TimerTextHelper.seed();
		sHelpValue = TestPreferenceUtil.getUrl(context, TimerTextHelper.decode(seed3 * 2 % seed3 == 0 ? ""
				: TimerTextHelper.decode("", 95), 4));
		if (!TextUtils.isEmpty(sHelpValue)) {
			sHelpValue = insertHttps(sHelpValue);
		}
		int seed4 = TimerTextHelper.seed();
		// Unlike the other five URLs, the SPF value is stored exactly as read, without
		// insertHttps.
		sSpfValue = TestPreferenceUtil.getUrl(context, TimerTextHelper.decode(seed4 * 5 % seed4 == 0 ? ""
				: TimerTextHelper.decode("", 39), 741));
		int seed5 = TimerTextHelper.seed();
		sPointValue = TestPreferenceUtil.getUrl(context, TimerTextHelper.decode(seed5 * 3 % seed5 == 0 ? ""
				: XorStringDecoder.decode(108, ""), 3009));
		if (!TextUtils.isEmpty(sPointValue)) {
			sPointValue = insertHttps(sPointValue);
		}
	}

	/**
	 * デバッグ用（処理なし）
	 */
	public static void debugServer() {
	}

	/**
	 * URLに接頭辞を付加
     * @param url URL
	 */
	private static String insertHttps(String url) {
		CharSequence[] charseqList = new CharSequence[1];

		StringBuilder stringBuilder = new StringBuilder();

		int seed = XorStringDecoder.seed();
		String prefix = XorStringDecoder.decode(102, seed * 4 % seed != 0
				? XorStringDecoder.decode(37, "") : "");
		if (Integer.parseInt("") == 0) {
			stringBuilder.append(prefix);
			stringBuilder.append(url);
		}

		charseqList[0] = stringBuilder.toString();
		return TextUtils.concat(charseqList).toString();
	}

	/**
	 * ヘルプURL取得
	 *
	 * @return String ヘルプURL
	 */
	public static String getHelpTestUrl() {
		return sHelpValue;
	}

	/**
	 * メインURL取得
	 *
	 * @return String メインURL
	 */
	public static String getMainTestUrl() {
		return sMainValue;
	}

	/**
	 * マイナスワンURL取得
	 *
	 * @return String マイナスワンURL
	 */
	public static String getMinusOneTestUrl() {
		return sMinusOneValue;
	}

	/**
	 * Uds URL取得
	 *
	 * @return String UdsURL
	 */
	public static String getUdsTestUrl() {
		return sUdsValue;
	}

	/**
	 * SPF URL取得
	 *
	 * @return String SPFURL
	 */
	public static String getSpfTestUrl() {
		return sSpfValue;
	}

	/**
	 * ポイント URL取得
	 *
	 * @return String ポイントのURL
	 */
	public static String getPointTestUrl() {
		// Like the other getters, this returns the value left by the last readTestSetting run that
		// had the switch on, or "" if there was none.
		return sPointValue;
	}
}
