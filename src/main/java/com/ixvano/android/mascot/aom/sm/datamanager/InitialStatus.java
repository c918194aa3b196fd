/*
 * Status for the initial state. Event 2010 makes the manager register as the MascotData
 * content-status listener. Every other event is ignored, because unlike the other statuses it
 * never calls the shared handler.
 */
package com.ixvano.android.mascot.aom.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 初期化ステータス
 * 
 *
 */
public class InitialStatus extends AbsDataStatus {
	/** クラス名 */
	private static final String CLASS = "";
	
	/** 初期化ステータステーブル<br> */
	private static final int[][] STATUS_TABLE={
	};
	
	/**
	 * コンストラクタ
	 * @param context
	 * @param dataManager
	 */
	public InitialStatus(Context context,DataStatusManager dataManager){
		super(context,InitialStatus.STATUS_TABLE,dataManager);
	}		
	
	/**
	 * ログ用の短いクラス名取得
	 * 
	 */
	@Override
	public final String getLogSimpleName(){
		int key=TimerTextHelper.key();
		return TimerTextHelper.decode(key*4%key==0 ? "" : TimerTextHelper.decode("", 41), 1125);
	}	

	@Override
	public final String getLogTag(){
		return AomEvent.TAG;
	}
	/**
	 * イベントを受信した場合の処理
	 * 初期化イベント時の処理
	 * 
	 * @param intent
	 */
	@Override
	public final void onHandleEvent(Intent intent){
		try{
			int eventId=AbsStatusManager.getEventId(intent);
			//初期化イベント
			if(eventId==2010){
				this.myStatusManager().initialize();
			}
		}catch(InitialStatusException e){
			//何もしない
		}
	}
}
