/*
 * Holds one order's parameter list, its branch lists keyed by branch ID, and content data keyed by
 * an int index. The branch and content maps start null and are created on the first keyed set, so
 * the lookup methods return null both when the map is absent and when the key is missing.
 * Replacing the branch map through setBranchInfo(Map) makes later keyed sets write into the
 * caller's map.
 */
package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.spf.ContentData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OrderInfo{
	
	/**
	 * 処理ステート：ロック中を表す状態値
	 */
	public static final int LOCK_STATE_LOCKED = 0x1f;
	
	/**
	 * 処理ステート：アンロック中を表す状態値
	 */
	public static final int LOCK_STATE_UNLOCKED = 0x20;
	
	/**
	 * 処理結果：タイマ無し
	 */
	public static final int SEARCH_RESULT_TIMER_NONE = 0x1c;
	
	/**
	 * 処理結果：タイマ動作中
	 */
	public static final int SEARCH_RESULT_TIMER_COUNTING = 0x1d;
	
	/**
	 * 処理結果：タイマ停止中
	 */
	public static final int SEARCH_RESULT_TIMER_STOP = 0x1e;
	
	/**
	 * 指令パラメータ
	 */
	private List<CommandParameter> mOrderParam;
	
	/**
	 * 分岐情報
	 */
	private Map<Integer, List<CommandParameter>> mBranchInfo;
	
	/**
	 * 指令実体情報（コンテントデータ）
	 */
	private Map<Integer, ContentData> content;
	
	/**
	 * コンストラクタ
	 */
	public OrderInfo(){
		
	}

	/**
	 * コンテンツデータを破棄します.
	 */
	public void clearContentData() {
		// Empties the map but keeps it, so later setContentData calls reuse the same instance.
		if (content != null) {
			content.clear();
		}
	}
	
	/**
	 * 分岐情報の取得
	 * @return 分岐情報
	 */
	public Map<Integer, List<CommandParameter>> getBranchInfo(){
		return mBranchInfo;
	}
	
	/**
	 * コンテンツデータの取得
	 * @return コンテンツデータ
	 */
	public ContentData getContentData(int mainIndex){
		try{
			if(content == null){
				return null;
			}
			// The int index is boxed to Integer for the lookup; for example, after
			// setContentData(3, d), an index of 3 returns d and an index of 4 returns null.
			if (content.containsKey(mainIndex)) {
				return content.get(mainIndex);
			}
			return null;
		}catch(OrderInfoException e){
			return null;
		}
	}
	
	/**
	 * 指令パラメータの取得
	 * @return 指令パラメータ
	 */
	public List<CommandParameter> getOrderParam(){
		return mOrderParam;
	}
	
	/**
	 * 分岐情報の設定
	 * @param branchinfo 分岐情報
	 */
	public void setBranchInfo(Map<Integer, List<CommandParameter>> branchinfo){
		try{
			mBranchInfo = branchinfo;
		}catch(OrderInfoException e){
			
		}
	}
	
	/**
	 * コンテンツデータの設定
	 * @param contentdata コンテンツデータ
	 */
	public void setContentData(int mainid, ContentData contentdata){
		if (content == null) {
			content = new HashMap<Integer, ContentData>();
		}
		content.put(Integer.valueOf(mainid), contentdata);
	}
	
	/**
	 * 指令パラメータの設定
	 * @param orderparam 指令パラメータ
	 */
	public void setOrderParam(List<CommandParameter> orderparam){
		try{
			mOrderParam = orderparam;
		}catch(OrderInfoException e){
			
		}
	}
	/**
	 * 分岐情報の取得
	 * @return 分岐情報
	 */
	public List<CommandParameter> getBranchInfo(int branchId){
		try{
			// An empty map takes the same path as a null one and yields null.
			if(mBranchInfo != null && mBranchInfo.size() > 0){
				return mBranchInfo.get(branchId);
			}
			return null;
		}catch(OrderInfoException e){
			return null;
		}
	}
	
	/**
	 * 分岐情報の設定
	 * @param branchId branch id
	 * @param list 分岐情報
	 */
	public void setBranchInfo(int branchId, List<CommandParameter> list){
		if(mBranchInfo == null){
			mBranchInfo = new HashMap<Integer, List<CommandParameter>>();
		}
		// A second put for the same branch ID replaces the earlier list.
		mBranchInfo.put(branchId,list);
	}
}
