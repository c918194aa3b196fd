package com.ixvano.android.voicecontrollibrary.http2.http2response;

/**
 * Cancel応答解析クラス。
 */
public class CancelAnalyze extends BaseResponseAnalyze {
    /** クラス名。 */
    public static final String typeName = "CancelAnalyze";
}
