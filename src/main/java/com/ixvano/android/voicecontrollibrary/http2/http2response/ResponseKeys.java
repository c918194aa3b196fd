/*
 * Holds seventeen response key names as public string constants, and each value is spelled exactly
 * like its field name.
 */
package com.ixvano.android.voicecontrollibrary.http2.http2response;

/**
 * 応答keyクラス。
 *
 */
public class ResponseKeys {
    /**
     * The analyzer classes in this package build their lookup keys through decoder calls rather
     * than reading these constants, so a change here does not reach their lookups.
     */
    public static final String recognize = "recognize";
    public static final String error = "error";
    public static final String connectionId = "connectionId";
    public static final String dcmAuthError = "dcmAuthError";
    public static final String event = "event";
    public static final String detail = "detail";
    public static final String resultStatus = "resultStatus";
    public static final String text = "text";
    public static final String textInfo = "textInfo";
    public static final String textScore = "textScore";
    public static final String charSet = "charSet";
    public static final String micGainParam = "micGainParam";
    public static final String micGainLevel = "micGainLevel";
    public static final String micGainRelease = "micGainRelease";
    public static final String micGainOfftime = "micGainOfftime";
    public static final String micGainRewind = "micGainRewind";
    public static final String micGainTarget = "micGainTarget";
}
