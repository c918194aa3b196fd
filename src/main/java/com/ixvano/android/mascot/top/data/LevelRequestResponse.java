/*
 * Maps the JSON reply of the level request onto typed fields through Gson annotations, and exposes
 * them through read-only getters. Callers pass the raw body to convertResponse and then compare
 * getResponseCode against the OK and NG constants.
 */
package com.ixvano.android.mascot.top.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

/**
 * レベル情報取得リクエストのレスポンスクラスです。
 */
public class LevelRequestResponse {
	private static final String CLASS_NAME = LevelRequestResponse.class.getSimpleName();

	// レスポンスコードNG
    public static final int LEVEL_RESPONSE_CODE_NG = 1;
	// レスポンスコードOK
    public static final int LEVEL_RESPONSE_CODE_OK = 0;

    /**
     * The field starts as NG, and Gson keeps initializer values for absent keys when the default
     * constructor runs, so a reply without "responseCode" reads as a failure.
     */
    @SerializedName("responseCode")
    private int mResponseCode = LEVEL_RESPONSE_CODE_NG;

    @SerializedName("level")
    private String mLevel;

    /**
     * Boxed Integer rather than int, so a missing "exp" key yields null instead of 0; callers must
     * check for null before unboxing.
     */
    @SerializedName("exp")
    private Integer mExp;
    
    @SerializedName("expNext")
    private Integer mExpNext;

    
    /** レベル取得リクエストのパス */
    public static final String APP_LEVEL = "/learning/getLearningLevel";


    public int getResponseCode() {
		return mResponseCode;
	}


	public String getLevel() {
		return mLevel;
	}


	public Integer getExp() {
		return mExp;
	}


	public Integer getExpNext() {
		return mExpNext;
	}


	/**
	 * Unchecked marker exception with no extra state; it carries only what RuntimeException
	 * provides.
	 */
	public static class ResponseException extends RuntimeException {
    	// do nothing
    }

	public static LevelRequestResponse convertResponse(String json) {
		/* JSONをデシリアライズ */
		return (LevelRequestResponse) GsonUtils.deserializeJson(json, LevelRequestResponse.class);
	}
}
