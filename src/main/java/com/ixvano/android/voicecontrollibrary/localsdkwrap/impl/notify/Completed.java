/*
 * Completed holds a processing-result notification as a Gson-mapped object: notify and detail
 * strings plus an optional nested errorInfo block. It has no methods; deserialization fills the
 * public fields.
 */
package com.ixvano.android.voicecontrollibrary.localsdkwrap.impl.notify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 処理結果通知担当クラス
 */
public class Completed {
    /**
     * Notify
     */
    @Expose
    @SerializedName("notify")
    public String mNotify;
    /**
     * Detail
     */
    @Expose
    @SerializedName("detail")
    public String mDetail;
    /**
     * ErrorInfo
     */
    @Expose
    @SerializedName("errorInfo")
    public ErrorInfo mErrorInfo;

    /**
     * Error details of a notification. mCode is a primitive int, so when "code" is absent from the
     * JSON it stays 0 rather than null.
     */
    public static class ErrorInfo {
        /**
         * Level
         */
        @Expose
        @SerializedName("level")
        public String mLevel;
        /**
         * Code
         */
        @Expose
        @SerializedName("code")
        public int mCode;
        /**
         * Message
         */
        @Expose
        @SerializedName("message")
        public String mMessage;
        /**
         * StopCause
         */
        @Expose
        @SerializedName("stopCause")
        public String mStopCause;
        /**
         * Detail
         */
        @Expose
        @SerializedName("detail")
        public String mDetail;
    }
}
