/*
 * Runs the four-status data state machine and links it to the MascotData singleton and to a parent
 * manager. Statuses turn incoming events into calls to initialize, load and finish. initialize
 * registers this object as the content-status listener, and load asks MascotData for the current
 * content with this object as the callback. The callbacks tag intents with event 4003 (setting
 * changed), 4006 (reload requested) or 4002 (load complete) for sendSyncEvent, and the current
 * status decides whether to forward them. Loaded content is kept in a MascotContentManager that
 * callers read through getMascotContentDataProvider.
 */
package com.ixvano.android.mascot.aom.sm.datamanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotContentManager;
import com.ixvano.android.mascot.chara.data.data.MascotData;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * データ管理ステータスマネージャー
 *
 */
public class DataStatusManager extends AbsStatusManager implements MascotData.CurrentContentStatusListener,MascotData.LoadCallback{
	/** クラス名 */
	private static final String CLASS = "";

	/** 初期化状態 */
	public static final int S0_INITIAL_STATUS = 0;
	/** アイドル状態 */
	public static final int S1_IDLE_STATUS = 1;
	/** ロード状態 */
	public static final int S2_LOADING_STATUS = 2;
	/** ロード済み状態 */
	public static final int S3_LOADED_STATUS = 3;

	/** ログ初期化状態 */
	private static final String LOG_S0_INITIAL_STATUS = "";
	/** ログアイドル状態 */
	private static final String LOG_S1_IDLE_STATUS = "";
	/** ログロード状態 */
	private static final String LOG_S2_LOADING_STATUS = "";
	/** ログロード済み状態 */
	private static final String LOG_S3_LOADED_STATUS = "";

	/** AOMステータスマネージャーコールバック */
	private ParentManagerCallback mParentManager;

	/** 使用コンテンツデータ */
	private MascotContentManager mContentManager;
	/**
	 * コンストラクタ
	 * 
	 * @param context
	 * @param aomStatusManagerCallback
	 */
	public DataStatusManager(Context context,ParentManagerCallback aomStatusManagerCallback){
		super(context);
		// The parent callback is the only route upward; deliverToUpperStatusManager uses it and
		// finish clears it.
		this.mParentManager=aomStatusManagerCallback;
		// The statuses are listed in the same order as S0_INITIAL_STATUS to S3_LOADED_STATUS (0 to
		// 3), which getStatusName also follows; keep them in step with the constants when adding a
		// status.
		AbsStatus[] status=new AbsStatus[]{
				new InitialStatus(context,this)
				,new IdleStatus(context,this)
				,new LoadingStatus(context,this)
				,new LoadedStatus(context,this)
		};
		this.setStatus(status);
		this.mContentManager=new MascotContentManager(context);
	}
	/**
	 * 下位への伝達は行わない
	 * 
	 * @param fromStatus
	 * @param handleIntent
	 */
	@Override
	public void deliverToLowerStatusManager(AbsStatus fromStatus, Intent handleIntent){
	}
	/**
	 * Like downward delivery, events with no known direction are dropped here.
	 */
	@Override
	public void deliverToUnknownDirectionStatusManager(AbsStatus fromStatus, Intent handleIntent){
	}
	/**
	 * 上位へ通知
	 * @param fromStatus
	 * @param handleIntent
	 */
	@Override
	public final void deliverToUpperStatusManager(AbsStatus fromStatus, Intent handleIntent){
		// The null check matters after finish has cleared mParentManager: later upward deliveries
		// are dropped instead of sent.
		if(null!=this.mParentManager){
			this.mParentManager.sendSyncEvent(handleIntent);
		}
	}
	/**
	 * このマネージャーに紐づくデータの開放を行う
	 * 
	 */
	public final void finish(){
		// Cancels any pending load requested with this object as callback, then unregisters this
		// listener from the MascotData singleton, and last drops the parent link so no further
		// events go upward.
		Context context=this.getContext();
		MascotData mascotData;
		if(Integer.parseInt("")!=0){
			mascotData=null;
		}else{
			mascotData=MascotData.getInstance(context);
			mascotData.cancelLoadCurrentContent(this);
		}
		mascotData.unregistCurrentContentStatusListener(this);
		this.mParentManager=null;
	}
	/**
	 * イベントIDからイベント名を取得
	 * 
	 * @param eventId
	 * @return イベント名
	 */
	@Override
	public final String getEventName(int eventId){
		String eventName=null;
		try{
			// If the lookup throws DataStatusManagerException, null is returned as the event name.
			eventName=AomEvent.getEventName(eventId);
		}catch(DataStatusManagerException e){
		}
		return eventName;
	}
	/**
	 * ログ用の短いクラス名
	 * 
	 * @return ログ用の名称
	 */
	@Override
	public final String getLogSimpleName(){
		// The short name is TimerTextHelper.decode with 150 as its second argument, applied to a
		// string chosen by a test on TimerTextHelper.key().
		int key=TimerTextHelper.key();
		return TimerTextHelper.decode(key*3%key==0 ? "" : XorStringDecoder.decode(72, ""), 150);
	}
	/**
	 * ログTAG
	 * 
	 * @return ログTAG
	 */
	@Override
	public final String getLogTag(){
		return AomEvent.TAG;
	}
	/**
	 * コンテンツデータプロバイダー
	 * 
	 * @return 使用コンテンツデータ
	 */
	public final MascotContentManager getMascotContentDataProvider(){
		return this.mContentManager;
	}
	/**
	 * ステータス名取得<br>
	 * ステータス毎にログ出力用名称を取得する<br>
	 * 
	 * @param statusNo ステータス番号
	 * @return ステータス名称
	 */
	@Override
	public final String getStatusName(int statusNo){
		String name;
		// Each of the four known statuses builds its name through TimerTextHelper.decode; any
		// other number falls back to the framework's own naming.
		switch(statusNo){
			case DataStatusManager.S0_INITIAL_STATUS:{
				int key=TimerTextHelper.key();
				name=TimerTextHelper.decode(key*3%key==0 ? "" : TimerTextHelper.decode("", 20), 363);
				break;
			}
			case DataStatusManager.S1_IDLE_STATUS:{
				int key=TimerTextHelper.key();
				name=TimerTextHelper.decode(key*4%key==0 ? "" : TimerTextHelper.decode("", 43), 903);
				break;
			}
			case DataStatusManager.S2_LOADING_STATUS:{
				int key=TimerTextHelper.key();
				name=TimerTextHelper.decode(key*4%key!=0 ? XorStringDecoder.decode(86, "") : "", -107);
				break;
			}
			case DataStatusManager.S3_LOADED_STATUS:{
				int key=TimerTextHelper.key();
				name=TimerTextHelper.decode(key*4%key==0 ? "" : XorStringDecoder.decode(84, ""), 3);
				break;
			}
			default:									name=super.getStatusName(statusNo);				break;
		}
		return name;
	}
	/**
	 * 初期化処理<br>
	 * 
	 */
	public final void initialize(){
		try{
			// Registering here ties this object to the MascotData singleton; finish is where that
			// registration is removed again.
			MascotData mascotData=MascotData.getInstance(this.getContext());
			mascotData.registCurrentContentStatusListener(this);
		}catch(DataStatusManagerException e){
		}
	}
	/**
	 * ネガティブコンテンツ状態<br>
	 * 
	 * true:否定コンテンツ<br>
	 * <br>
	 * ロードされたコンテンツが否定的かどうかを外部へ通知する<br>
	 * 
	 * @return 否定コンテンツかどうか
	 */
	public final boolean isNegativeContent(){
		boolean isNegative;
		try{
			// The cast relies on every status being an AbsDataStatus, which holds for the four set
			// in the constructor; if DataStatusManagerException is thrown, the result is false.
			isNegative=((AbsDataStatus)this.getCurrentStatusInstance()).isNegativeContent();
		}catch(DataStatusManagerException e){
			isNegative=false;
		}
		return isNegative;
	}

	/**
	 * 現在のコンテンツのロードを要求
	 * 
	 */
	public final void load(){
		try{
			//コンテンツデータロード
			Context context=this.getContext();
			MascotData mascotData=MascotData.getInstance(context);
			// The result arrives later through onLoadComplete, because this object is passed as
			// the LoadCallback.
			mascotData.requestLoadCurrentContent(1, this);
		}catch(DataStatusManagerException e){
		}
	}
	/**
	 * MascotData.CurrentContentStatusListener<br>
	 * 現在選択している設定/コンテンツが変更通知
	 * 
	 */
	@Override
	public final void onCurrentSetteingChanged(String currentSettingName, String currentContentName, MascotDataParam newParam){
		try{
			Intent intent=new Intent();
			if(Integer.parseInt("")!=0){
				intent=null;
			}else{
				// Event 4003 is forwarded to other managers only while LoadedStatus is current; no
				// other status passes it on.
				AbsStatusManager.setEventId(intent, 4003);
			}
			this.sendSyncEvent(intent);
		}catch(DataStatusManagerException e){
		}
	}

	/**
	 * ロード完了通知
	 *  
	 */
	@Override
	public final void onLoadComplete(MascotContent content, String name){
		Intent fromIntent;
		if(Integer.parseInt("")!=0){
			fromIntent=null;
		}else{
			// The content is stored in mContentManager before event 4002 is sent, so handlers of
			// that event can already read it through getMascotContentDataProvider.
			this.mContentManager.init(content);
			fromIntent=new Intent();
		}
		AbsStatusManager.setEventId(fromIntent, 4002);
		this.sendSyncEvent(fromIntent);
	}

	/**
	 * ロードデータ破棄通知
	 *  
	 */
	@Override
	public final void onLoadDataDestroyed(){
		//処理をしない
	}

	/**
	 * 再読み込み要求通知
	 *  
	 */
	@Override
	public final void onReloadRequest(){
		try{
			Intent intent=new Intent();
			if(Integer.parseInt("")!=0){
				intent=null;
			}else{
				// As with 4003, event 4006 is forwarded only while LoadedStatus is current.
				AbsStatusManager.setEventId(intent, 4006);
			}
			this.sendSyncEvent(intent);
		}catch(DataStatusManagerException e){
		}
	}
}
