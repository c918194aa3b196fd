/*
 * Downloads the icon of each tab in a tab sort response and attaches the bitmaps back onto those
 * tab entries. The constructor stores the response and a listener, and then startAcquireResource
 * must be called to send one ResourceAcquirer request per tab. Each request ID is remembered with
 * its tab ID in a map. When a bitmap arrives, the inner listener finds the tab by request ID,
 * writes the bitmap to ContentImageCache, sets it on the matching entries and notifies the outside
 * listener. ResourceAcquirer reads the same cache through getCachedBitmap.
 */
package com.ixvano.android.mascot.top.data;

import android.content.Context;
import android.graphics.Bitmap;

import com.ixvano.android.mascot.top.ContentImageCache;
import com.ixvano.android.mascot.top.network.ContentsCreateSupporterCallbackInterface;
import com.ixvano.android.mascot.top.network.core.ResourceAcquirer;
import com.ixvano.android.mascot.top.util.ContentsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 
 * タブソート情報のアイコン画像を取得するクラスです。
 */
public class TabSortResourceRequester {
	private static final String CLASS_NAME = "";
	
	private Context mContext = null;
	
	/**
	 * リソース管理クラスのリクエスト用リスナーです。
	 */
	private InnerResourceAcquireListener mInnerResourceAcquireListener;

	/**	リソース取得用クラスです */
	private ResourceAcquirer mResourceAcquirer;

	/**
	 * Keyed by the ID returned from acquireResourceRequest. If that call returns an ID already
	 * present, the later tab replaces the earlier one. Nothing in this class removes entries.
	 */
	private Map<Integer,TabSortResourceInfo> mTabSortResourceInfoList = new HashMap<Integer,TabSortResourceInfo>();

	/**
	 * This is the same object the caller passed in, not a copy, so bitmaps set by the callback
	 * become visible to anyone else holding it.
	 */
	private TabSortRequestResponse	mTabSortRequestResponse;	//タブソート取得情報


	/**
	 * 取得したタブアイコンを受け取るリスナーです。
	 */
	private ContentsCreateSupporterCallbackInterface.TabSortResourceAcquireListener mTabSortResourceAcquireListener;

	/**
	 * コンストラクタでオブジェクト作成と初期化を行います。
	 */
	public TabSortResourceRequester(Context context, TabSortRequestResponse tabSortRequestResponse, ContentsCreateSupporterCallbackInterface.TabSortResourceAcquireListener responseListener) {
		mContext = context;
		
		mTabSortRequestResponse = tabSortRequestResponse;

		mTabSortResourceAcquireListener = responseListener;
		// One acquirer per requester, and one shared inner listener for all requests; callbacks
		// are told apart only by their request ID.
		mResourceAcquirer = new ResourceAcquirer(context);
		mInnerResourceAcquireListener = new InnerResourceAcquireListener();

	}

	/**
	 * TabSortImage取得を開始します。
	 */
	public void startAcquireResource() {
		// With a null response or null tab list, no request is sent and the listener is never
		// called.
		if (mTabSortRequestResponse == null) return;
		
		ArrayList<TabSortRequestResponse.TabList> tabSortList = mTabSortRequestResponse.getTabList();
		if (tabSortList == null) return;
			
        for(TabSortRequestResponse.TabList tabSortInfo : tabSortList){
        	// Null entries are skipped, so only non-null tabs get a request and an entry in the
        	// map.
        	if (tabSortInfo == null ) continue;
        	
        	String url = tabSortInfo.getTabIcon();
			// アイコン取得をリクエストし、リクエストIDと紐付けて保持
			int requestId = mResourceAcquirer.acquireResourceRequest(url, mInnerResourceAcquireListener);
			TabSortResourceInfo tabSortResourceInfo = new TabSortResourceInfo(tabSortInfo.getTabId(), url);
			mTabSortResourceInfoList.put(requestId, tabSortResourceInfo);
        }
	}





	/* ************************************************************************** */
	/**
	 * リソース管理クラスのリスナーを内部でフックして処理を行います。
	 */
	public class InnerResourceAcquireListener implements ResourceAcquirer.ResourceAcquireListener {
		private static final String CLASS_NAME = "";

		private InnerResourceAcquireListener() {
		}
		
		/**
		 * 取得したビットマップをコールバックします。
		 * @param requestUrl 取得したリソースのURL
		 * @param requestId 取得リソースのレクエストID
		 * @param returnCode 取得結果
		 * @param bitmap 取得したビットマップ
		 */
		@Override
		public void onAcquiredBitmap(String requestUrl, int requestId, int returnCode, Bitmap bitmap) {
			if (mTabSortResourceInfoList == null) return;
			
			// An unknown request ID ends the callback here, before the cache is written or anyone
			// is notified.
			TabSortResourceInfo tabSortResourceInfo = mTabSortResourceInfoList.get(requestId);
			if (tabSortResourceInfo == null) return;
			
			String tabId = tabSortResourceInfo.getTabId();
			
			// The bitmap is cached under its URL before the tab list is touched, so a later
			// getCachedBitmap call with the same URL can serve it.
			ContentImageCache.getInstance().saveBitmap(mContext, requestUrl, bitmap);
			
			if (mTabSortRequestResponse == null) return;
			ArrayList<TabSortRequestResponse.TabList> listInfo = mTabSortRequestResponse.getTabList();
			if (listInfo == null) return;
			
			// Every entry whose ID matches, according to ContentsUtils.compareTabId, receives the
			// bitmap, not just the first match. For example, two entries with the same tab ID
			// would both get the same icon.
			for (TabSortRequestResponse.TabList tabListList : listInfo) {
				if (tabListList == null) continue;
				
				if(ContentsUtils.compareTabId(tabListList.getTabId(), tabId )){
					tabListList.setTabIconBitmap(bitmap);
				}
			}
			
			// The outside listener receives only the tab ID and bitmap. It is called once per
			// completed request, after the bitmap has been stored on the matching entries.
			if(mTabSortResourceAcquireListener != null) {
				mTabSortResourceAcquireListener.onCallBackBitmap(tabId, bitmap);
			}
		}
		
		/**
		 * キャッシュに保存された該当するリソースIDのビットマップを取得する時に呼び出されます。
		 */
		@Override
		public Bitmap getCachedBitmap(String resourceUrl) {
			// Returns whatever ContentImageCache holds for this URL, which includes icons stored
			// earlier by onAcquiredBitmap.
			Bitmap  bitmap = ContentImageCache.getInstance().loadBitmap(mContext, resourceUrl);
			
			return bitmap;
		}
	}

	/**
	 * 取得してきたimage情報です。
	 */
	public static class TabSortResourceInfo {

		/**
		 * Tab ID used to find the matching entries when this request's bitmap arrives.
		 */
		private String mTabId;
		/**
		 * Icon URL sent in the request. It is kept here, but the callback uses the URL that
		 * ResourceAcquirer hands back instead.
		 */
		private String mUrl;

		private TabSortResourceInfo(String tabId, String url) {
			this.mTabId = tabId;
			this.mUrl = url;
		}
		
		public String getTabId() {
			return mTabId;
		}
		
		public String getUrl() {
			return mUrl;
		}
	}
}
