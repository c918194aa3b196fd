/*
 * Status once content is loaded. Setting-change (4003) and reload-request (4006) events raised by
 * the manager are passed to other status managers. Everything else goes to the shared handler, so
 * finish and a new load request still work here.
 */
package com.ixvano.android.mascot.aom.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * ロード処理済みステータス<br>
 * 
 */
public class LoadedStatus extends AbsDataStatus {
	/** クラス名 */
	private static final String CLASS="";

	/** ロード処理済みステータステーブル<br> */
	private static final int[][] STATUS_TABLE={
	
	};

	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param dataManager
	 */
	public LoadedStatus(Context context,DataStatusManager dataManager){
		super(context,STATUS_TABLE,dataManager);
	}

	/**
	 * ログ用の短いクラス名取得
	 * 
	 */
	@Override
	public final String getLogSimpleName(){
		int key=TimerTextHelper.key();
		return TimerTextHelper.decode(key*3%key!=0 ? XorStringDecoder.decode(44, "") : "", 222);
	}

	@Override
	public final String getLogTag(){
		return AomEvent.TAG;
	}
	/**
	 * イベントを受信した場合の処理
	 * 
	 * @param intent
	 */
	@Override
	public final void onHandleEvent(Intent intent){
		try{
			int eventId=AbsStatusManager.getEventId(intent);
			// Both ids are forwarded the same way, with the intent as received. Any other id,
			// including 2011 and 2023, reaches AbsDataStatus.
			if(eventId==4003){
				//他のステータスマネージャーへ伝達
				this.deliverToOtherStatusManager(intent);
			}else if(eventId==4006){
				//他のステータスマネージャーへ伝達
				this.deliverToOtherStatusManager(intent);
			}else {
				super.onHandleEvent(intent);
			}
		}catch(LoadedStatusException e){
			//何もしない
		}
	}

}
