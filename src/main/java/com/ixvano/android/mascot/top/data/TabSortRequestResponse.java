/*
 * Maps the JSON reply of the tab sort request onto a response code and a list of tab entries, each
 * with an ID, name, visibility flag and icon URL. Each entry also has a bitmap field that Gson
 * skips. TabSortResourceRequester downloads the icon from the URL and stores the result there
 * through setTabIconBitmap. The setters also let callers change visibility, ID and name after
 * parsing.
 */
package com.ixvano.android.mascot.top.data;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;
import com.ixvano.android.mascot.utils.gson.GsonUtils;

import java.util.ArrayList;

public class TabSortRequestResponse {
	private static final String CLASS_NAME = TabSortRequestResponse.class.getSimpleName();


    /** アプリタブソートリクエストのURL */
    public static final String APP_TAB_SORT = "/tab/sort";

    /* 表示の値 */
	public static final int TAB_SORT_IS_DISPLAYED_VISIBLE = 1;	// visible
	/**
	 * The integer flag values match the "isDisplayed" JSON field; the string forms alongside them
	 * are separate labels for the same two states.
	 */
	public static final int TAB_SORT_IS_DISPLAYED_INVISIBLE = 0;	// invisible

	public static final String TAB_SORT_IS_DISPLAYED_VISIBLE_STRING = "visible";	// visible
	public static final String TAB_SORT_IS_DISPLAYED_INVISIBLE_STRING = "invisible";	// invisible

	/* responseCodeの値 */
	public static final int TAB_SORT_RESPONSE_CODE_OK = 0;
	public static final int TAB_SORT_RESPONSE_CODE_NG = 1;
    
    /**
     * No initializer, so a missing "responseCode" deserializes as 0, the OK value.
     */
    @SerializedName("responseCode")
    private int mResponseCode;

    public int getResponseCode() {
		return mResponseCode;
	}

    
    /**
     * Null when the reply has no "tabList"; TabSortResourceRequester checks for this before
     * iterating.
     */
    @SerializedName("tabList")
    private ArrayList<TabList> mTabList;

    public ArrayList<TabList> getTabList() {
		return mTabList;
	}


	public static class TabList {
        private static final String CLASS_NAME = 
        		TabSortRequestResponse.TabList.class.getSimpleName();

        @SerializedName("tabId")
        private String mTabId;
        
        @SerializedName("tabName")
        private String mTabName;


        /**
         * Plain int, so an absent "isDisplayed" reads as 0, which equals the invisible value.
         */
        @SerializedName("isDisplayed")
        private int mIsDisplayed;

        /**
         * Icon URL; TabSortResourceRequester passes it to ResourceAcquirer to fetch the bitmap.
         */
        @SerializedName("tabIcon")
        private String mTabIcon;

        /**
         * Declared transient so Gson neither reads nor writes it. It stays null until an icon
         * download completes and calls setTabIconBitmap.
         */
        private transient Bitmap mTabIconBitmap;
        
       public int getIsDisplayed() {
			return mIsDisplayed;
		}

		public String getTabIcon() {
			return mTabIcon;
		}
		
		public Bitmap getTabIconBitmap() {
			return mTabIconBitmap;
		}

		public String getTabId() {
			return mTabId;
		}

		public String getTabName() {
			return mTabName;
		}
		
        public void setIsDisplayed(int isDisplayed) {
        	mIsDisplayed = isDisplayed;
		}

        public void setTabIconBitmap(Bitmap TabIconBitmap) {
        	mTabIconBitmap =TabIconBitmap;
		}

        public void setTabId(String TabId) {
			mTabId = TabId;
		}

		public void setTabName(String TabName) {
			mTabName = TabName;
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
	 * @return TabSortRequestResponse
	 */
	public static TabSortRequestResponse convertResponse(String json) {
		/* JSONをデシリアライズ */
		return (TabSortRequestResponse) GsonUtils.deserializeJson(json, TabSortRequestResponse.class);
	}

}
