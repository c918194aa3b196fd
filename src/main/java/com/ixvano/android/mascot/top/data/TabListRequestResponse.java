/*
 * Maps the JSON reply of the tab list request onto a response code and a list of tab ID/name
 * pairs, using Gson annotations. convertResponse builds the object from the raw body, and callers
 * read the code and the list through getters.
 */
package com.ixvano.android.mascot.top.data;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.ArrayList;

public class TabListRequestResponse {
	private static final String CLASS_NAME = TabListRequestResponse.class.getSimpleName();


    /** アプリタブリスト取得リクエストのパラメータ */
    public static final String APP_TAB_LIST = "/tab/list";

    /* responseCodeの値 */
	public static final int TAB_LIST_RESPONSE_CODE_OK = 0;
	public static final int TAB_LIST_RESPONSE_CODE_NG = 1;
    
    public static final String ALARM_CONTENTS_ID = "";	//アラームのタブID
    
    public static final String CHARACTER_TAB_ID = "characterTAB";	//キャラTAB
    
    /**
     * No initializer here, so a reply that lacks "responseCode" leaves the field at 0, which
     * equals TAB_LIST_RESPONSE_CODE_OK.
     */
    @SerializedName("responseCode")
    private int mResponseCode;

    public int getResponseCode() {
		return mResponseCode;
	}

    
    /**
     * Gson builds this as an ArrayList of TabList; it stays null when "tabList" is absent, so
     * callers must check for null before iterating.
     */
    @SerializedName("tabList")
    private ArrayList<TabList> mTabList;

    public ArrayList<TabList> getTabList() {
		return mTabList;
	}


	/**
	 * One tab entry: the tab's ID and display name, both filled only by deserialization and never
	 * changed afterwards.
	 */
	public static class TabList {
        private static final String CLASS_NAME = 
        		TabListRequestResponse.TabList.class.getSimpleName();

        @SerializedName("tabId")
        private String mTabId;
        
        @SerializedName("tabName")
        private String mTabName;


		public String getTabId() {
			return mTabId;
		}

		public String getTabName() {
			return mTabName;
		}
	}


	/**
	 * Unchecked marker exception with no extra state of its own.
	 */
	public static class ResponseException extends RuntimeException {
    	// do nothing
    }


	/**
	 *  SERVER I/F結果のJsonをdeserialize する
	 *  
	 * @param json
	 * @return TabListRequestResponse
	 */
	public static TabListRequestResponse convertResponse(String json) {
		/* JSONをデシリアライズ */
		return (TabListRequestResponse) GsonUtils.deserializeJson(json, TabListRequestResponse.class);
	}

}
