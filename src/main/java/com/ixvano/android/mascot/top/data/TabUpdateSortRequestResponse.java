/*
 * Builds the query parameters that carry sort data for the tab sort update request, and maps its
 * JSON reply onto a response code with Gson. Callers build the parameter object with
 * convertRequestQuery, send it, and pass the reply body to convertResponse.
 */
package com.ixvano.android.mascot.top.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.Map;

public class TabUpdateSortRequestResponse {
	private static final String CLASS_NAME = "";


    /** アプリタブソート更新リクエストのURL */
    public static final String APP_TAB_UPDATE_SORT = "";
	private static final String TAB_ID_LIST = "";
	
    /* 表示の値 */
	public static final int TAB_UPDATE_SORT_IS_DISPLAYED_VISIBLE = 1;	// visible
	public static final int TAB_UPDATE_SORT_IS_DISPLAYED_INVISIBLE = 0;	// invisible

	/* responseCodeの値 */
	public static final int TAB_UPDATE_SORT_RESPONSE_CODE_OK = 0;
	public static final int TAB_UPDATE_SORT_RESPONSE_CODE_NG = 1;
    
    /**
     * No initializer, so a reply without "responseCode" deserializes as 0, the OK value.
     */
    @SerializedName("responseCode")
    private int mResponseCode;

    public int getResponseCode() {
		return mResponseCode;
	}


	/**
	 * TabUpdateSortRequest用パラメータを作成
	 *
	 * @return リクエストパラメータ(sortDataがnullの場合はnull)
	 */
	public static FrontServerRequestParam convertRequestQuery(String sortData) {

		// Stays null when sortData is null, so callers must handle a null result instead of an
		// empty parameter object.
		FrontServerRequestParam requestQuery = null;

		if(sortData != null){
		    requestQuery = new FrontServerRequestParam();
	        Map<String, Object> sortParam = requestQuery.getParams();

	        // パラメータのキーは復号した文字列を使用する
	        int seed = XorStringDecoder.lastIndexOf();
	        // The single parameter's key is computed at runtime by XorStringDecoder rather than
	        // written as a literal, and sortData is stored under it unchanged as the value.
	        sortParam.put(XorStringDecoder.lastIndexOf(441,
	                seed * 3 % seed == 0 ? "" : XorStringDecoder.lastIndexOf(50, "")), sortData);
		}

		return requestQuery;
	}

	/**
	 *  SERVER I/F結果のJsonをdeserialize する
	 *  
	 * @param json
	 * @return TabUpdateSortRequestResponse
	 */
	public static TabUpdateSortRequestResponse convertResponse(String json) {
		/* JSONをデシリアライズ */
		return (TabUpdateSortRequestResponse) GsonUtils.deserializeJson(json, TabUpdateSortRequestResponse.class);
	}
}
