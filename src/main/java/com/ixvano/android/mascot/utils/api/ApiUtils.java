/*
 * Provides shared HTTP helpers: header and cookie key constants, Front response codes, a builder
 * that turns a cookie map into one header string, and user-agent lookup. getCircusUserAgent only
 * delegates to getUserAgent, which hands a non-null Context to NetworkUtils. No state is kept
 * beyond the constants, so the methods can be called in any order.
 */
package com.ixvano.android.mascot.utils.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <code>ApiUtils</code>
 * <br>
 * API関連のユーティリティです。
 */
public class ApiUtils {

    /** 自クラス名. */
    private static final String CLASS_NAME = "ApiUtils";
    /** デバッグ用. */
    private static final boolean DEBUG = false;

    /** コンテントタイプのヘッダキー. */
    public static final String HEAD_KEY_CONTENT_TYPE = "content-type";
    /** コンテントタイプのヘッダ値(JSON形式). */
    public static final String HEAD_VALUE_CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    /** Cookieのヘッダキー. */
    public static final String HEAD_KEY_COOKIE = "Cookie";
    /** UAのヘッダキー. */
    public static final String HEAD_KEY_UA = "user-agent";

    /** Front共通のCookieキー名(セッションID). */
    public static final String FRONT_COOKIE_KEY_SESSIONID = "sessionid";
    /** Circus共通のCookieキー名(SPSP). */
    public static final String CIRCUS_COOKIE_KEY_SPSP = "";
    /** Circus共通のCookieキー名(G_SMT_SPSP2). */
    public static final String CIRCUS_COOKIE_KEY_G_SMT_SPSP2 = "";
    /** Circus共通のCookieキー名(G_SMT_SPSP3). */
    public static final String CIRCUS_COOKIE_KEY_G_SMT_SPSP3 = "";

    /** Front共通のレスポンスコード(成功). */
    public static final int FRONT_RESPONSE_CODE_SUCCESS = 0;
    /** Front共通のレスポンスコード(エラー). */
    public static final int FRONT_RESPONSE_CODE_ERROR = 1;

    /**
     * Cookieを生成して返却します。
     *
     * @param list Cookie マップ情報
     * @return Cookie Cookie文字列
     */
    public static String createCookie(Map<String, String> list) {
        // A null map gives null rather than an empty string, so a caller must check before setting
        // the Cookie header.
        if (list == null) {
            return null;
        }
        // The pairs are collected first so the separator is applied only between entries, never
        // before the first or after the last.
        List<String> cookies = new ArrayList<>();
        // Each entry becomes "key=value" in the map's own iteration order; for example the entry
        // sessionid → abc gives "sessionid=abc".
        for (Map.Entry<String, String> item : list.entrySet()) {
            cookies.add(TextUtils.join("=", new String[]{item.getKey(), item.getValue()}));
        }

        int seed = TimerTextHelper.insert();

        // Entries are joined with a separator produced by TimerTextHelper.insert; a non-null but
        // empty map gives an empty string, because TextUtils.join over nothing returns "".
        return TextUtils.join(TimerTextHelper.insert(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(32, "") : "8$", 3843), cookies);
    }

    /**
     * CircusのUAを返却します。
     *
     * @param context Context
     * @return UA UA文字列
     */
    public static String getCircusUserAgent(Context context) {
        // Circus and Front share one user-agent, so any change to getUserAgent changes both.
        return ApiUtils.getUserAgent(context);
    }

    /**
     * FrontのUAを返却します。
     *
     * @param context Context
     * @return UA UA文字列
     */
    public static String getUserAgent(Context context) {

        try {
            // Without a Context it logs a warning and returns an empty string instead of calling
            // NetworkUtils.
            if (context == null) {
                int seed;
                int divisor;
                int key;
                if (Integer.parseInt("0") != 0) {
                    seed = 1;
                    divisor = 1;
                    key = 1;
                } else {
                    seed = XorStringDecoder.lastIndexOf();
                    key = -4;
                    divisor = seed;
                }
                MascotLog.warning(XorStringDecoder.lastIndexOf(key, seed * 2 % divisor == 0 ? "" : TimerTextHelper.insert("", 61)));
                return "";
            }

            // The actual user-agent text is built by NetworkUtils from the Context.
            return NetworkUtils.getUserAgent(context);

        } catch (ApiUtils$ParseException e) {
            // On ApiUtils$ParseException the result is null, so callers can receive null, an empty
            // string or a real user-agent.
            return null;
        }
    }

}
