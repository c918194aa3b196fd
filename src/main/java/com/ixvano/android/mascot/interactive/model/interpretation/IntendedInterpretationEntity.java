package com.ixvano.android.mascot.interactive.model.interpretation;

import com.ixvano.android.mascot.spf.TerminalInfo;

import org.json.JSONObject;

/**
 * Mutable holder for one interpretation result. Every field stays null or false until its setter
 * runs, and setters store references without copying.
 */
public final class IntendedInterpretationEntity{
	
	/**
	 * ユーザ権限確認要否
	 */
	private boolean mDoNotCheckPermissionFlag;
	
	/**
	 * 指令情報
	 */
	private OrderInfo mOrderInfo;
	
	/**
	 * タスク情報
	 */
	private TaskInfo mTaskInfo;
	
	/**
	 * 端末情報
	 */
	private TerminalInfo mTerminalInfo;
	
	/**
	 * JSONデータ
	 */
	private JSONObject mJson;

	/**
	 * ユーザ権限確認要否の取得
	 * @return ユーザ権限確認要否
	 */
	public boolean getDoNotCheckPermissionFlag(){
		// Returns false until the setter is called, so the permission check is not skipped by
		// default.
		return mDoNotCheckPermissionFlag;
	}

	/**
	 * 指令情報の取得
	 * @return 指令情報
	 */
	public OrderInfo getOrderInfo(){
		return mOrderInfo;
	}
	
	/**
	 * タスク情報の取得
	 * @return タスク情報
	 */
	public TaskInfo getTaskInfo(){
		return mTaskInfo;
	}
	
	/**
	 * 端末情報の取得
	 * @return 端末情報
	 */
	public TerminalInfo getTerminalInfo(){
		return mTerminalInfo;
	}
	
	/**
	 * ユーザ権限確認要不要の設定
	 * @param flag ユーザ権限確認の要不要
	 */
	public void setDoNotCheckPermissionFlag(boolean flag){
		try{
			mDoNotCheckPermissionFlag = flag;
		}catch(IntendedInterpretationEntityException e){
			
		}
	}
	
	/**
	 * 指令情報の設定
	 * @param orderinfo 指令情報
	 */
	public void setOrderInfo(OrderInfo orderinfo){
		try{
			mOrderInfo = orderinfo;
		}catch(IntendedInterpretationEntityException e){
			
		}
	}
	
	/**
	 * タスク情報の設定
	 * @param taskinfo タスク情報
	 */
	public void setTaskInfo(TaskInfo taskinfo){
		try{
			mTaskInfo = taskinfo;
		}catch(IntendedInterpretationEntityException e){
			
		}
	}
	
	/**
	 * 端末情報の設定
	 * @param terminalInfo 端末情報
	 */
	public void setTerminalInfo(TerminalInfo terminalInfo){
		try{
			mTerminalInfo = terminalInfo;
		}catch(IntendedInterpretationEntityException e){
			
		}
	}

}
