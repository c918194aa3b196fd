/*
 * Holds the result of an update check as Gson maps it from JSON: a status code, a list of entries
 * that each pair an id with an update URL, and a level-up URL. The values are set only by the
 * constructors and read only through getters, so an instance never changes after it is built. Both
 * classes are Serializable.
 */
package com.ixvano.android.mascot.chara.download;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PreInUpdateCheckResultData implements Serializable {
    /**
     * The status codes are strings, so compare them to getStatusCode with equals, not as numbers.
     */
    public static final String STATUS_CODE_OK
            = "0";                      // 成功
    public static final String STATUS_CODE_ERROR_AUTH
            = "1000";                   // 認証エラー
    public static final String STATUS_CODE_ERROR_PARAMETER
            = "1010";                   // リクエストパラメータエラー
    public static final String STATUS_CODE_ERROR_SERVER
            = "9999";                   // サーバーエラー

    @SerializedName("status_code")
    private String mStatusCode;

    @SerializedName("cfdidList")
    private List<PreInUpdateCheckContentData> mCfdIdList;

    @SerializedName("lvup_url")
    private String mLevelupUrl;

    public PreInUpdateCheckResultData(
            final String statusCode,
            final List<PreInUpdateCheckContentData> cfdIdList,
            final String levelUpUrl) {
        mStatusCode = statusCode;
        mCfdIdList = cfdIdList;
        mLevelupUrl = levelUpUrl;
    }


    public List<PreInUpdateCheckContentData> getCfdIdList() {
        return mCfdIdList;
    }

    public String getLevelupUrl() {
        return mLevelupUrl;
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    /**
     * A non-static inner class, so each entry holds a reference to an enclosing result object.
     */
    public class PreInUpdateCheckContentData implements Serializable {
        @SerializedName("cfdid")
        private String mCfdId;

        @SerializedName("url")
        private String mUrl;

        public PreInUpdateCheckContentData(final String cfdId, final String url) {
            mCfdId = cfdId;
            mUrl = url;
        }

        public String getCfdId() {
            return mCfdId;
        }

        public String getUpdateUrl() {
            return mUrl;
        }
    }
}
