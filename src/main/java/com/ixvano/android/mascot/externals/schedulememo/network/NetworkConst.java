/*
 * Holds the shared HTTP status codes, timeout error codes, request header names and content type
 * used by the schedule memo network code.
 */
package com.ixvano.android.mascot.externals.schedulememo.network;

/**
 * 通信関わる定数を格納するクラス
 */
public final class NetworkConst {
    /**
     * The private constructor keeps this constants-only class from being instantiated.
     */
    private NetworkConst() {
    }

    // 通信時のステータスコード
    public static final int HTTP_STATUS_CODE_400 = 400;
    /**
     * ProfilingTask's error handler checks these same values, 400 and 499, as literals to decide
     * whether to re-authenticate once before reporting an error.
     */
    public static final int HTTP_STATUS_CODE_499 = 499;
    public static final int HTTP_STATUS_CODE_200 = 200;

    // コネクションタイムアウトのエラーコード
    public static final int ERROR_CONNECT_TIMEOUT = -104;
    // 受信タイムアウトのエラーコード
    public static final int ERROR_SO_TIMEOUT = -105;

    // 通信リクエストヘッダーの定数
    public static final String HEADER_CONTENT_TYPE = "Content-Type"; // Content-Type
    public static final String HEADER_DEVICE_ID_KEY = "X-DeviceId"; // DeviceId
    public static final String HEADER_USER_AGENT = "User-Agent";                    //User-Agent

    // 通信「Content-Type」定数
    public static final String CONTENT_TYPE_JSON = "application/json";  // JSON形式

    // MockフロントサーバーのService Name
    public static final String MOCK_FRONT_SERVER_SERVICE_NAME = "dcm-test01-wfst";

    public static final int NUM_M1 = -1;
    public static final int NUM_0 = 0;

    /**
     * Because it extends RuntimeException, callers may throw it without declaring it.
     */
    public static class ParseException extends RuntimeException {
    }
}
