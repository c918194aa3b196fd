/*
 * Runs a home-screen mascot widget. Mascot content loads on a worker thread, then a timer drives
 * the animation, and mascot and popup bitmaps are pushed to the home widgets and the lock screen
 * through MascotSendRemoteViews. Event notifications from the bound service arrive through a
 * binder callback and are posted to mHandler. Each one sets the content's event, builds a popup
 * bitmap, moves the mascot and records the event in mEventKeeper, so later redraws, taps and
 * resyncs can reuse it. mIsLoading makes most entry points return early, mStartAnimation tracks
 * whether the timer runs, and mWasHomeTopLast picks between the timer's default pace and a 1000 ms
 * pace. start must finish loading before anything uses mMascotParts, which stays null until then.
 */
package com.ixvano.android.mascot.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.Toast;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.R;
import com.ixvano.android.mascot.application.MascotApplication;
import com.ixvano.android.mascot.data.MascotHeaderData;
import com.ixvano.android.mascot.data.MascotSettingData;
import com.ixvano.android.mascot.data.MascotWidgetWakeInfo;
import com.ixvano.android.mascot.mascot.MascotParts;
import com.ixvano.android.mascot.popup.MascotEmoji;
import com.ixvano.android.mascot.popup.PopupParts;
import com.ixvano.android.mascot.service.IMascotIntentServiceCallback;
import com.ixvano.android.mascot.service.MascotAppCooperation;
import com.ixvano.android.mascot.service.MascotIntentService;
import com.ixvano.android.mascot.service.MascotService;

import java.util.Random;

/**
 * MascotWidgetControl
 */
public final class MascotWidgetControl {
    /** Flag now drawing */
	private boolean mIsLoading = false; 
	/** Flag load canceled */
	private boolean mIsLoadCancel = false;
    /** FLAG "Show mascot"\"Don't show mascot" */
    private boolean mIsMascotUse = false; 
	/** manager animation and state */
    private MascotContentWrapper mMascotContent = new MascotContentWrapper(); 
	/** Context */
	private Context mContext = null;
	/** MascotService */
	private MascotService mMascotService = new MascotService();
	/** Mascot Animation Timer */
	private MascotTimer mTimer = null;
	/** MascotIntentServiceCallback */
	private MascotIntentServiceCallback mCallback = new MascotIntentServiceCallback();
	/** Mascot Animation Parts Wrapper */
	private MascotPartsWrapper mMascotParts = null;
	/** Event Keeper */
	private MascotEventKeeper mEventKeeper = new MascotEventKeeper();

	/** Last Screen Status */ 
	private Boolean mWasHomeTopLast = true;
    /** sendAllRestrictCounter */
    private int mSendAllRestrictCounter = 0; 
    /** LoadTimer */
    private MascotLoadTimer mLoadTimer = new MascotLoadTimer();
    /** Mascot Animation Chang Timer */
    private MascotAnimationTimer mAnimeTimer = new MascotAnimationTimer();
    /** start Animeation */
    private boolean mStartAnimation = false;
    /** Handler */
    private Handler mHandler = new Handler();

	/**
	 * ウィジェットコントロールを初期化する.<br>
	 * @param context applicationContext
	 */
	public MascotWidgetControl(Context context) {
		// The stored context is used for every send, resource lookup, preference save and service
		// start that follows.
		mContext = context;
		// The animation timer is built here, so it exists even before start; doAnimation is what
		// each of its ticks drives.
		mTimer = new MascotTimer(mContext);
	}
	
	/** Start App with Launch Specification */
	public void clickedMascot(Context context) {
		// Launches MascotApplication when the mascot is tapped.
		MascotLog.enter("MascotWidgetControl.clickedMascot");
	    Intent i = new Intent(context, MascotApplication.class);
	    //MascotApplicationだけを起動するのでCategory書いておく
	    i.addCategory(Intent.CATEGORY_LAUNCHER);
	    //これはMascotApplicationの起動のため書いておく
	    i.setAction(Intent.ACTION_MAIN);
	    // FLAG_ACTIVITY_NEW_TASK is required when startActivity is called from a context that is
	    // not an activity. RESET_TASK_IF_NEEDED returns an already running task to its launch
	    // state.
	    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	    // The context passed in is used, not the stored mContext.
	    context.startActivity(i);
	    MascotLog.exit("MascotWidgetControl.clickedMascot");
	}

	/** ポップアップクリック時の処理 */
	public void clickedPopup() {
		// While content is still loading, the tap is not handled here. It is forwarded to
		// MascotIntentService with the AppCooperation action instead.
		if (isLoding()) {
        	Intent intent = new Intent(mContext, MascotIntentService.class);
        	intent.setAction("com.ixvano.android.mascot.AppCooperation");
        	mContext.startService(intent);
		} else {
			
			// The linked application is started first, because startRelationalApplication reads
			// the kind, link and info id from the keeper. Clearing the keeper before it would
			// leave nothing to launch.
			startRelationalApplication();

            // Once the service and keeper have dropped the event, hasEvent is false, so
            // changeAnimation picks a random idle pattern.
            mMascotService.releaseEvent();
            mEventKeeper.clearEventData();
            changeAnimation();

            // ウィジェットに送信 
            Bitmap mascotBitmap = null;
            // With the mascot turned off, a null bitmap is sent, so the widgets show no mascot.
            if (isMascotUse()) {
                mascotBitmap = getMascotBitmap();
            }
            // ウィジェットに送信
			MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), null);
            // A null popup here removes the popup from the home widgets. mMascotParts is read
            // directly, and it is only set once start's loading has finished.
            MascotSendRemoteViews.sendAll(mContext, mascotBitmap, mMascotParts.getPosition(), null);
		}
	}
	
	/**
	 * イベントの種類に応じたアプリケーション起動処理.<br>
	 */
	private final void startRelationalApplication() {
		// Asks MascotAppCooperation to open the application tied to the held event. If that fails,
		// a toast is chosen from the kind of event held, and other kinds are only logged.
		MascotLog.enter("MascotWidgetControl.startRelationalApplication");
		// Resetting restarts the idle countdown that isAnime reports on, so a tap counts as
		// activity.
		mAnimeTimer.reset(mContext);
		Boolean ret = MascotAppCooperation.startApplication(
				mContext.getApplicationContext(),
				mEventKeeper.getEventKind(),
				mEventKeeper.getLinkId(),
				mEventKeeper.getLinkParam(),
				mEventKeeper.getInfoId());
		// True means the launch went through, so no toast is shown.
		if (ret){
			MascotLog.exit("MascotWidgetControl.startRelationalApplication");
			return;
		}
		MascotLog.trace("MascotWidgetControl.startRelationalApplication: Application Cooperate False");
		int messageId;
	    // The first matching branch wins. For example, a keeper that reports both a schedule and a
	    // mail event gets the schedule failure message.
	    if (mEventKeeper.hasScheduleEvent()|| mEventKeeper.hasAlarmEvent()) {
	    	// スケジュール、アラームイベントのエラーメッセージを設定
	        messageId = R.string.widget_error_schedule_exec_failure;
	    } else if(mEventKeeper.hasInformationEvent()) {
	    	// インフォメーションポップアップのエラーメッセージを設定
	        messageId = R.string.widget_error_iconcier_exec_failure;
	    } else if(mEventKeeper.hasAbsentArrivingEvent()) {
	    	// 不在着信イベントのエラーメッセージを設定
	        messageId = R.string.widget_error_phonebook_exec_failure;
	    } else if(mEventKeeper.hasMailArrivingEvent() || mEventKeeper.hasUnreadMailEvent()) {
	    	// メール種イベントのエラーメッセージを設定
	        messageId = R.string.widget_error_spmode_mail_exec_failure;
	    } else {
	    	//上記以外はログのみ
			MascotLog.trace("MascotWidgetControl.startRelationalApplication: No event matched");
			MascotLog.exit("MascotWidgetControl.startRelationalApplication");
			return;
	    }
	    // The toast uses the stored context with the message picked above.
	    Toast.makeText(mContext, messageId, Toast.LENGTH_SHORT).show();
		MascotLog.exit("MascotWidgetControl.startRelationalApplication");
	}
	
	/**
	 * ウィジェットコントロールを開始する.<br>
	 * MascotContentの読み込み<br>
	 * マスコットのサービス開始<br>
	 * startAnimationの実行<br>
	 */
	public void start() {
		// The setting is read fresh on every start, so restart picks up a changed on/off value.
		MascotSettingData mascotSettingData = new MascotSettingData(mContext);
		mascotSettingData.load();
        // Only the exact string "mascotsettingdata on" turns the mascot on; any other value turns
        // it off.
        if (mascotSettingData.getOnOffInfo().equals("mascotsettingdata on")) {
            mIsMascotUse = true;
        } else {
            mIsMascotUse = false;
        }
		// mIsLoading is raised before the worker thread begins. Until the posted completion clears
		// it, the notify methods, animation starts and popup taps take their loading path or
		// return early.
		mLoadTimer.start(mContext);
		mIsLoading = true;
		// The widgets show a loading popup at once; updateWidget keeps sending it while loading
		// lasts.
		MascotSendRemoteViews.sendLoadingPopup(mContext);
    	// Content init runs off the handler's thread. The rest of the setup is posted back to
    	// mHandler, so widget state is changed on the same thread as the callbacks.
    	new Thread(new Runnable() {
			@Override
			public void run() {
		        // MascotContent呼出
				boolean flagLode = mMascotContent.init(mContext);
				// A failed init forces the mascot off. getMascotBitmap then returns null, and
				// popups fall back to the default frame.
				if (flagLode) {
					MascotLog.checkIf("MascotWidgetControl.start: loadFlag is true");
				}else {
					MascotLog.checkIf("MascotWidgetControl.start: loadFlag is false");
					mIsMascotUse = false;
				}
		        // マスコットのアニメーション制御の開始
				mMascotParts = new MascotPartsWrapper(getMoveLimitSize());
				// getHandler returns mHandler, which was created on the thread that built this
				// control.
				getHandler(MascotWidgetControl.this).post(new Runnable() {
					@Override public void run() {try {
						
						// Loading is cleared first, so the isLoding guard in startAnimation below
						// lets the call through.
						mIsLoading = false;
						mLoadTimer.end(mContext);
						// The cancel flag is read and reset in one step. A stop during loading
						// skips the setup below, and the flag does not carry over into the next
						// start.
						boolean loadCancel = mIsLoadCancel;
						mIsLoadCancel = false;
						if(!loadCancel) {	
							ComponentName componentName = new ComponentName(mContext, MascotWidget.class);
							int[] widgetIds = AppWidgetManager.getInstance(mContext).getAppWidgetIds(componentName);
							// Setup runs only if at least one MascotWidget instance exists. With
							// zero ids nothing is saved, no service starts and no animation runs.
							if(widgetIds.length > 0) {
								MascotLog.checkIf("MascotWidgetControl.start: startAnimation");
								// ウィジェットが表示されているときのみ実行
								MascotHeaderData headerData = mMascotContent.getHeaderList();
								// Records the loaded header id and file with the flag set to true.
								// destroy later overwrites this with empty strings and false.
								saveWidgetInfo(MascotWidgetControl.this, mContext
										, headerData.getHeaderContents()
										, headerData.getHeaderFile()
										, true);
					    		// The service is started before the animation, so events it sends
					    		// find parts and content already set.
					    		startMascotService();
					    		// Centre is half the move range: 220/2 = 110 in portrait and 316/2
					    		// = 158 in landscape.
					    		mMascotParts.setPosition(getMascotPositionCenter());
							    startAnimation();
								// A full send replaces the loading popup with the first mascot
								// frame and no popup.
								MascotSendRemoteViews.sendAll(mContext
										, getMascotBitmap()
										, getMascotPosition()
										, null);							
							}
							
						}
	            	}catch (Exception e) {
	            		// Any exception is logged and swallowed, so a failing setup does not
	            		// escape the handler's run.
	            		MascotLog.warning("some exception happen", e);
	            	}
	            }});
			}
		}).start();
	}
	
	/**
	 * Start animation.
	 */
	public final void startAnimation() {
		// Does nothing while loading or if the animation is already running. Otherwise it resets
		// the idle countdown, starts the timer and restarts the parts at the current position.
		MascotLog.enter("MascotWidgetControl.startAnimation");
		// 読み込み中は何もしない
		if (isLoding()) {
			return;
		}
	    if (mStartAnimation) {
	        // 既にアニメーションが開始してたら 何もしない 
			MascotLog.exit("MascotWidgetControl.startAnimation");
	    	return;
	    }
		// Starting is treated as the home screen being on top. The mail notify methods and
		// setWasHomeTopLast read this flag.
		mWasHomeTopLast = true;
		// isAnime false means the idle period ran out. The motion is then chosen again through
		// changeAnimation, and both branches restart the countdown.
		if (!mAnimeTimer.isAnime()) {
			// アニメーション対象外画面だった場合初期化
			mAnimeTimer.reset(mContext);
			changeAnimation();
		} else {
			mAnimeTimer.reset(mContext);
		}

	    // タイマスタート、アニメーションをリセットして開始
	    mStartAnimation = true;
		// The no-argument start is the pace doAnimation restores once activity resumes.
		mTimer.start();
		// The parts restart from the current content and position, so the mascot does not jump.
		mMascotParts.animationStart(mMascotContent, getMascotPosition());
		MascotLog.exit("MascotWidgetControl.startAnimation");
	}
	
	/**
	 * Restart animation.
	 */
	public final void restartAnimation() {
		// Reached through the callback's startAnimation. Unlike startAnimation, it first resyncs a
		// held mail event with the device's real unread count, and that resync happens even when
		// the animation is already running.
		MascotLog.enter("MascotWidgetControl.restartAnimation");
		if (this.isLoding()) {
			return;
		}
		// 未読メールがある場合、イベントを再設定する
		if (mEventKeeper.hasMailArrivingEvent() || mEventKeeper.hasUnreadMailEvent()) {
			// 実際の未読メール数を取得
			int unreadMail = MascotAppCooperation.getUnreadMail(mContext);
			// 実際の未読メール数とイベント保持している未読メール数を比較
			if (unreadMail < mEventKeeper.getUnreadMailNum()) {
				// 実際の未読メールよりイベント未読メールが多い場合、メールイベントを削除して、
				// ポップアップなしの移動待機状態にする
				MascotLog.info("MascotWidget release UnreadMail Event");
				mMascotService.releaseEvent();
				mEventKeeper.clearEventData();
		        changeAnimation();				
			} else {
				// それ以外の場合、未読メールイベントを再送信する
				MascotSendRemoteViews.sendAll(mContext, getMascotBitmap(), getMascotPosition(), getPopupBitmap());
			}
		}
	    // The mail resync above still happens when the animation is already running; only the
	    // timer and parts restart is skipped.
	    if (mStartAnimation) {
	        // 既にアニメーションが開始してたら 何もしない 
			MascotLog.exit("MascotWidgetControl.restartAnimation");
	    	return;
	    }
		mWasHomeTopLast = true;
		if (!mAnimeTimer.isAnime()) {
			// アニメーション対象外画面だった場合初期化
			mAnimeTimer.reset(mContext);
			changeAnimation();
		} else {
			mAnimeTimer.reset(mContext);
		}
	    // タイマスタート、アニメーションをリセットして開始
	    mStartAnimation = true;
		mTimer.start();

		// Same restart as startAnimation: the parts resume from the current position.
		mMascotParts.animationStart(mMascotContent, getMascotPosition());
		MascotLog.exit("MascotWidgetControl.restartAnimation");
	}

	/**
	 * Stop animation.
	 */
	public final void stopAnimation() {
		// Calling it twice is harmless, because the second call sees mStartAnimation already
		// false.
		MascotLog.enter("MascotWidgetControl.stopAnimation");
	    if (!mStartAnimation) {
	        // 既にアニメーションが停止してたら 何もしない 
			MascotLog.exit("MascotWidgetControl.stopAnimation");
	    	return;
	    }
	    // Clearing the flag lets a later startAnimation or restartAnimation start again. Ending
	    // the timer stops doAnimation ticks, so no more frames are sent.
	    mStartAnimation = false;
	    // タイマ停止、アニメーション停止
	    mTimer.end();

	    // ロック画面のウィジェットにだけ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), getPopupBitmap());
		MascotLog.exit("MascotWidgetControl.stopAnimation");
	}

	/**
	 * イベント処理時のアニメーションの停止処理.<br>
	 * マスコットの動作を一時停止.<br>
	 * 画面に表示は残る.<br>
	 */
	public final void pauseAnimation() {
		// Reached through the callback's stopAnimation. Before stopping, a held mail event's popup
		// is removed from the home widgets, but the event stays in the keeper so a later restart
		// or foreground switch can show it again.
		MascotLog.enter("MascotWidgetControl.pauseAnimation");
		// This mail send happens even when the animation is already stopped.
		if (mEventKeeper.hasMailArrivingEvent() || mEventKeeper.hasUnreadMailEvent()) {
			// メールイベントの場合送信中の場合、ポップアップ以外の表示を行う
            MascotSendRemoteViews.sendAll(mContext, getMascotBitmap(), getMascotPosition(), null);
		}
	    if (!mStartAnimation) {
	        // 既にアニメーションが停止してたら 何もしない 
			MascotLog.exit("MascotWidgetControl.pauseAnimation");
	    	return;
	    }
	    mStartAnimation = false;
	    // タイマ停止、アニメーション停止
	    mTimer.end();

	    // ロック画面のウィジェットにだけ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), getPopupBitmap());
		MascotLog.exit("MascotWidgetControl.pauseAnimation");
	}

	/**
	 * 画面の向き変更時の処理.<br>
	 * マスコットの位置をイベントの有無に応じて変化させる.<br>
	 * マスコットの状態を再設定する.<br>
	 */
	public final void changeOrientation() {
		// Rebuilds the parts wrapper for the new orientation's move range, keeps the mascot's
		// position or moves it to the popup spot, and refreshes only the lock screen.
		MascotLog.enter("MascotWidgetControl.changeOrientation");
		int position = getMascotPosition();
		
		// With an event held the mascot moves to the popup position: 221 in portrait, 269 in
		// landscape.
		if (mEventKeeper.hasEvent()) {
			position = getMascotPositionWithPopup();
		} 
		// A new wrapper is needed because the move range changes between 220 and 316.
		mMascotParts = new MascotPartsWrapper(getMoveLimitSize());
	    mMascotParts.animationStart(mMascotContent, position);
		// Only the lock screen is refreshed here; the home widgets get the new position on the
		// next timer tick or send.
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), getPopupBitmap());
		MascotLog.exit("MascotWidgetControl.changeOrientation");
	}
    /**
     * イベント処理前の設定.<br>
     * マスコットの位置を変化.<br>
     * 腕を動かさないようにする.<br>
     */
	public final Bitmap prepareToMascotShowing() {
		// Shared by the notify methods: moves the mascot to the popup position and caps the
		// content at 15 animation frames.
		MascotLog.enter("MascotWidgetControl.prepareToMascotShowing");
    	// ポップアップがある場合 停止
        mMascotParts.animationStart(mMascotContent, getMascotPositionWithPopup());
    	// 腕関係を初期の状態に
		mMascotContent.setAnimationFrameLimit(15);
		MascotLog.exit("MascotWidgetControl.prepareToMascotShowing");
		// The bitmap is null when the mascot is off. The notify methods send it as is.
		return getMascotBitmap();
	}

	/**
     * インフォメーション通知受信.<br>
	 */
	public void notifyInformationEvent(final String mascotId
									, final String infoGroup
									, final String displayCharacters
									, final String linkSelectFlag
									, final String linkUrl
									, final int    systemMonitoringInfoId) 
				throws RemoteException {
		// Flow shared by the notify methods: set the content's event, build the popup, move the
		// mascot, update the lock screen and the widgets, then record the event in the keeper.
		MascotLog.enter("MascotWidgetControl.notifyInformationEvent");
		// An event that arrives while loading is dropped, not queued.
		if (isLoding()) {
			return;
		}
		// contentに設定
        mMascotContent.getEvent(mascotId, infoGroup, 0, MascotParts.Pattern.NONE);
        // ポップアップ部品にセット
        Bitmap popupBitmap = getMargedPopupBitmap(displayCharacters);
	    // ウィジェットを初期の状態に
        Bitmap mascotBitmap = prepareToMascotShowing();
	    // ロック画面のウィジェットにのみ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), popupBitmap);
        // ウィジェットに送信
		mAnimeTimer.reset(mContext);
		// The idle countdown is reset before this send, so the popup appears together with an
		// active animation.
		MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), popupBitmap);
		// イベントキーパー
		mEventKeeper.setEventData(mascotId, infoGroup, displayCharacters, linkSelectFlag, linkUrl);
		// Only information events store an info id; startRelationalApplication passes it to
		// MascotAppCooperation.
		mEventKeeper.setInformationId(systemMonitoringInfoId);
		// The popup is kept in the keeper so that getPopupBitmap, the periodic resend and the
		// foreground switch can show it again.
		mEventKeeper.setPopupBitmap(popupBitmap);
		MascotLog.exit("MascotWidgetControl.notifyInformationEvent");
	}

	/**
     * アラーム通知受信.<br>
	 */
	public void notifyAlarmEvent(final String mascotId
								, final String alarmGroup
								, final String displayCharacters
								, final String linkSelectFlag
								, final String linkUrl) 
				throws RemoteException {
		// Same flow as notifyInformationEvent, without an info id.
		MascotLog.enter("MascotWidgetControl.notifyAlarmEvent");
		if (isLoding()) {
			return;
		}
		// contentに設定
        mMascotContent.getEvent(mascotId, alarmGroup, 0, MascotParts.Pattern.NONE);
        // ポップアップ部品にセット
        Bitmap popupBitmap = getMargedPopupBitmap(displayCharacters);
	    // ウィジェットを初期の状態に
        Bitmap mascotBitmap = prepareToMascotShowing();
	    // ロック画面のウィジェットにのみ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), popupBitmap);
        // ウィジェットに送信
		mAnimeTimer.reset(mContext);
		// Mascot and popup go to the home widgets together.
		MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), popupBitmap);
		// イベントキーパー
		mEventKeeper.setEventData(mascotId, alarmGroup, displayCharacters, linkSelectFlag, linkUrl);
		// The stored popup is what getPopupBitmap returns later.
		mEventKeeper.setPopupBitmap(popupBitmap);
		MascotLog.exit("MascotWidgetControl.notifyAlarmEvent");
	}

	/**
     * スケジュール通知受信.<br>
	 */
	public void notifyScheduleEvent(final String mascotId
									, final String scheduleGroup
									, final String displayCharacters
									, final String linkSelectFlag
									, final String linkUrl) 
			throws RemoteException {
		// Same flow as notifyAlarmEvent, for schedule events.
		MascotLog.enter("MascotWidgetControl.notifyScheduleEvent");
		if (isLoding()) {
			return;
		}
		// contentに設定
        mMascotContent.getEvent(mascotId, scheduleGroup, 0, MascotParts.Pattern.NONE);
        // ポップアップ部品にセット
        Bitmap popupBitmap = getMargedPopupBitmap(displayCharacters);
	    // ウィジェットを初期の状態に
        Bitmap mascotBitmap = prepareToMascotShowing();
	    // ロック画面のウィジェットにのみ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), popupBitmap);
        // ウィジェットに送信
		mAnimeTimer.reset(mContext);
		// Mascot and popup go to the home widgets together.
		MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), popupBitmap);
		// イベントキーパー
		mEventKeeper.setEventData(mascotId, scheduleGroup, displayCharacters, linkSelectFlag, linkUrl);
		// The stored popup is what getPopupBitmap returns later.
		mEventKeeper.setPopupBitmap(popupBitmap);
		MascotLog.exit("MascotWidgetControl.notifyScheduleEvent");
	}
	
	/**
     * 不在着信通知受信.<br>
	 */
	public void notifyAbsentArrivingEvent(final String mascotId) throws RemoteException {
		// The popup text comes from the content that getEvent has just selected. The group
		// argument is an empty string because missed calls carry none.
		MascotLog.enter("MascotWidgetControl.notifyAbsentArrivingEvent");
		if (isLoding()) {
			return;
		}
		// contentに設定
        mMascotContent.getEvent(mascotId, "", 0, MascotParts.Pattern.NONE);
        // ポップアップ部品にセット
        // Cfdからの文字列を設定
        String popupText = mMascotContent.getPopupText(); 
        // A null or empty content text falls back to the missed-call string from resources. Any
        // other text goes through MascotEmoji.changeEmojiString before drawing.
        Bitmap popupBitmap;
        // Cfdからの文字列が無い場合デフォルト文字列を設定
        if (popupText == null || popupText.equals("")) {
        	// The default text is used only for the bitmap; the keeper below stores the content
        	// text as received.
        	String defaultPopupText = mContext.getResources().getString(R.string.widget_default_msg_missed_call);
        	popupBitmap = getMargedPopupBitmap(defaultPopupText);
        } else {
        	// 絵文字処理
        	popupBitmap = getMargedPopupBitmap(MascotEmoji.changeEmojiString(popupText, 1));
        }
	    // ウィジェットを初期の状態に
        Bitmap mascotBitmap = prepareToMascotShowing();
	    // ロック画面のウィジェットにのみ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), popupBitmap);
        // ウィジェットに送信
		mAnimeTimer.reset(mContext);
		// A missed call always sends the popup to the widgets, whatever the home or animation
		// state.
		MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), popupBitmap);
		// イベントキーパー
		mEventKeeper.setEventData(mascotId, null, popupText, null, null);
		// doAnimation can rebuild this popup when the content's popup id changes.
		mEventKeeper.setPopupBitmap(popupBitmap);
		MascotLog.exit("MascotWidgetControl.notifyAbsentArrivingEvent");
	}

	/**
     * メール受信通知受信.<br>
	 */
	public void notifyMailArrivingEvent(final String mascotId, final int delta) throws RemoteException {
		// Same flow as notifyAbsentArrivingEvent, except that the popup reaches the home widgets
		// only when they are on screen and animating.
		MascotLog.enter("MascotWidgetControl.notifyMailArrivingEvent");
		if (isLoding()) {
			return;
		}
		// contentに設定
        mMascotContent.getEvent(mascotId, "", 0, MascotParts.Pattern.NONE);
        // ポップアップ部品にセット
        // Cfdからの文字列を設定
        String popupText = mMascotContent.getPopupText(); 
        // A null or empty content text falls back to the mail-arriving string; any other text gets
        // emoji conversion.
        Bitmap popupBitmap;
        // Cfdからの文字列が無い場合デフォルト文字列を設定
        if (popupText == null || popupText.equals("")) {
        	// The default text is used only for the bitmap; the keeper stores the content text as
        	// received.
        	String defaultPopupText = mContext.getResources().getString(R.string.widget_default_msg_mail_arriving);
        	popupBitmap = getMargedPopupBitmap(defaultPopupText);
        } else {
        	// 絵文字処理
        	popupBitmap = getMargedPopupBitmap(MascotEmoji.changeEmojiString(popupText, 1));
        }
	    // ウィジェットを初期の状態に
        Bitmap mascotBitmap = prepareToMascotShowing();
	    // ロック画面のウィジェットにのみ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), popupBitmap);
        // ウィジェットに送信
		mAnimeTimer.reset(mContext);
        // The popup is sent only when the home screen was last on top and the timer is running.
        // Otherwise the widgets get no popup, and changeToForegound shows the stored one later.
        if (mWasHomeTopLast && mStartAnimation) {
            // ホーム画面でアニメーション中の場合、ポップアップ付きで送信
            MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), popupBitmap);
        } else {
            // それ以外の場合、ポップアップなしで送信
            MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), null);
        }
		// イベントキーパー
		mEventKeeper.setEventData(mascotId, null, popupText, null, null);
		// delta is stored as the unread count that restartAnimation and changeToForegound compare
		// with the device's real count.
		mEventKeeper.setUnreadMailNum(delta);
		mEventKeeper.setPopupBitmap(popupBitmap);
		MascotLog.exit("MascotWidgetControl.notifyMailArrivingEvent");
	}

	/**
     * 未読メール通知受信.<br>
	 */
	public void notifyUnreadMailEvent(final String mascotId, final int unread) throws RemoteException {
		// Same flow as notifyMailArrivingEvent. The unread count is also passed to the content's
		// getEvent, so the content can depend on it.
		MascotLog.enter("MascotWidgetControl.notifyUnreadMailEvent");
		if (isLoding()) {
			return;
		}
		// contentに設定
        mMascotContent.getEvent(mascotId, "", unread, MascotParts.Pattern.NONE);
        // ポップアップ部品にセット
        // Cfdからの文字列を設定
        String popupText = mMascotContent.getPopupText(); 
        // A null or empty content text falls back to the unread-mail string; any other text gets
        // emoji conversion.
        Bitmap popupBitmap;
        // Cfdからの文字列が無い場合デフォルト文字列を設定
        if (popupText == null || popupText.equals("")) {
        	// The default text is used only for the bitmap; the keeper stores the content text as
        	// received.
        	String defaultPopupText = mContext.getResources().getString(R.string.widget_default_msg_unread_mail);
        	popupBitmap = getMargedPopupBitmap(defaultPopupText);
        } else {
        	// 絵文字処理
        	popupBitmap = getMargedPopupBitmap(MascotEmoji.changeEmojiString(popupText, 1));
        }
	    // ウィジェットを初期の状態に
        Bitmap mascotBitmap = prepareToMascotShowing();
	    // ロック画面のウィジェットにのみ送信
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), popupBitmap);
        // ウィジェットに送信
		mAnimeTimer.reset(mContext);
        // The popup is only shown while the home widgets are on screen and animating.
        if (mWasHomeTopLast && mStartAnimation) {
            // ホーム画面でアニメーション中の場合、ポップアップ付きで送信
            MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), popupBitmap);
        } else {
            // それ以外の場合、ポップアップなしで送信
            MascotSendRemoteViews.sendAll(mContext, mascotBitmap, getMascotPosition(), null);
        }
		// イベントキーパー
		mEventKeeper.setEventData(mascotId, null, popupText, null, null);
		// Example: an event stored with 4 unread is dropped at the next resync if the device then
		// reports 2.
		mEventKeeper.setUnreadMailNum(unread);
		mEventKeeper.setPopupBitmap(popupBitmap);
		MascotLog.exit("MascotWidgetControl.notifyUnreadMailEvent");
	}

	/**
     * クリア通知受信.<br>
	 */
	public void notifyClearEvent() throws RemoteException {
		// Only the keeper is cleared here; the service-side event is not released.
		MascotLog.enter("MascotWidgetControl.notifyClearEvent");
		if (isLoding()) {
			return;
		}
        // イベントの解除
        mEventKeeper.clearEventData();
        // With the keeper empty, changeAnimation picks a random idle pattern.
        changeAnimation();

        // ウィジェットに送信 
        Bitmap mascotBitmap = null;
        if (isMascotUse()) {
            mascotBitmap = getMascotBitmap();
        }
        // ロック画面とウィジェットに送信を行う
		MascotSendRemoteViews.sendForLockScreen(mContext, getMascotBitmapForLockScreen(), null);
		// Resetting the countdown keeps the new idle motion running at the active pace.
		mAnimeTimer.reset(mContext);
        // A null popup removes the popup from the home widgets.
        MascotSendRemoteViews.sendAll(mContext, mascotBitmap, mMascotParts.getPosition(), null);
		MascotLog.exit("MascotWidgetControl.notifyClearEvent");
	}

	/**
	 * 設定変更通知受信.<br>
	 */
	public void updateSettingData() throws RemoteException {
		// Drops any held event, then restarts (stop followed by start), which reloads the on/off
		// setting and the content, and finally blanks the lock-screen widget.
		MascotLog.enter("MascotWidgetControl.updateSettingData");
		// イベントをクリアする
        if (mMascotService != null && mEventKeeper != null) {
            // イベントの解除
            mMascotService.releaseEvent();
            // Events are cleared before restart, so no popup is left over from the old content.
            mEventKeeper.clearEventData();
		} else {
			MascotLog.trace("MascotWidgetControl.updateSettingData: mMascotService or mEventKeeper is null");
			// The restart and the lock-screen update are skipped in this branch.
			return;
		}
        // 更新を行う
        restart();
        // ロック画面のウィジェットに送信を行う
		MascotSendRemoteViews.sendForLockScreen(mContext, null, null);
		// The lock screen was sent null bitmaps just before this, so it stays blank until a later
		// lock-screen send.
		MascotLog.exit("MascotWidgetControl.updateSettingData");
	}
	
	/**
	 * 送信中イベントをクリアする.<br>
	 * サービスクラスの保持するイベントをクリアする<br>
	 */
	public final void clearEvent() {
		// Clears both the service's event and the keeper but sends nothing. The widgets keep their
		// last image until the next send.
		MascotLog.enter("MascotWidgetControl.clearEvent");
        if (mMascotService != null && mEventKeeper != null) {
            // イベントの解除
            mMascotService.releaseEvent();
            mEventKeeper.clearEventData();
		} else {
			MascotLog.trace("MascotWidgetControl.clearEvent: mMascotService or mEventKeeper is null");
			return;
		}
		MascotLog.exit("MascotWidgetControl.clearEvent");
	}
	
	/** ウィジェットコントロールの開放 */
	public final void destroy() {
		// Marks the widget as no longer using content and blanks the lock-screen widget.
		MascotLog.enter("MascotWidgetControl.destroy");
		// Empty strings and false replace what start saved.
		saveMascotWidgetInfo(mContext, "", "", false);
		// Null bitmaps clear the lock-screen mascot and popup.
		MascotSendRemoteViews.sendForLockScreen(mContext, null, null);		
		MascotLog.exit("MascotWidgetControl.destroy");
	}

	/**
	 * Save Cfd Data.
	 * @param context mContext
	 * @param flagCf Used Cf or not
	 */
	private final void saveMascotWidgetInfo(Context context, String contentId, String contentPath, boolean flagCf) {
		// The saved id is the content id and path joined with no separator. For example, "a1" and
		// "/p" become "a1/p".
		MascotWidgetWakeInfo mascotWidgetWakeInfo = new MascotWidgetWakeInfo(context);
		mascotWidgetWakeInfo.setCfdId(contentId+contentPath);
		mascotWidgetWakeInfo.setMascotWidgetInfo(flagCf);
		// Nothing is kept until save is called.
		mascotWidgetWakeInfo.save();
	}
	
	/** ウィジェットの更新 */
	public final void updateWidget(int[] appWidgetIds) {
		// 状態でBitmapを
		if (isLoding()) {
			// While loading, any update request only re-sends the loading popup.
			MascotSendRemoteViews.sendLoadingPopup(mContext);
		} else {
			// Full state goes to the ids given in the request.
			MascotSendRemoteViews.sendAll(mContext
					, getMascotBitmap()
					, getMascotPosition()
					, getPopupBitmap()
					, appWidgetIds);
		}
	}
	
	/** マスコットサービス開始処理.<br> */
	public void startMascotService(){
		// The content gets the service before the service starts, so events from the service reach
		// content that is already linked.
		mMascotContent.setServiceEvent(mMascotService);
		// mCallback is the binder object through which the service delivers events to this
		// control.
		mMascotService.start(mContext, mCallback);
	}
	
	/** マスコットサービス終了処理.<br> */
	public void stopMascotService(){
		// Stops the service started by startMascotService.
		mMascotService.end(mContext);
	}
	
	/**
	 * 再起動処理.<br>
	 * 設定変更時に実行.<br>
	 */
	private final void restart() {
		// When called during a load, stop only raises the cancel flag before start begins a new
		// load.
		stop();
		start();
	}
	
	/**　停止処理 */
	public void stop() {
		// ロード中の場合キャンセルフラグのみ
		if (isLoding()) {
			// start's posted completion reads this flag and skips its widget setup.
			mIsLoadCancel = true;
		} else {
			// The service is stopped before the animation, so no new event arrives while the
			// animation stops.
			stopMascotService();
	    	stopAnimation();
		}
	}
	
	/**　Animation */
	public void doAnimation() {
	    // マスコットが表示されている時だけアニメーション処理を行う
		if (mMascotParts != null) {
            // 一定時間操作がなかったかの判定
            if (!mAnimeTimer.isAnime()) {
                // アニメーション対象外画面時
                if (mTimer.getInterval() != 1000) {
                    // １秒に１回
                	mTimer.end();
					// When idle, the timer slows to one tick per second. It is restarted only if
					// the interval differs, so repeated idle ticks leave it running, and this
					// branch sends no frames.
					mTimer.start(1000);
                }
            } else {
                // On activity the timer goes back to the no-argument start, which this code treats
                // as the 125 ms pace.
                if (mTimer.getInterval() != 125) {
                	// 125ミリ秒に設定
                	mTimer.end();
					// Restarted only when the interval is not already 125 ms.
					mTimer.start();
                }
            	// At the end of a motion, changeAnimation picks the next one. The popup id
            	// captured first shows whether the new motion brings a different popup.
            	if(mMascotParts.isEnd()) {
            		// アニメーション終了時
            		// マスコットを更新
                    String id = mMascotContent.getPopupId();
            		// changeAnimation can swap the content's popup id.
            		changeAnimation();
                    // Example: the id changes from "p1" to "p2" while an event is held. The popup
                    // is rebuilt from fresh text and sent, and this tick ends there.
                    if (!id.equals(mMascotContent.getPopupId()) && mEventKeeper.hasEvent()) {
                    	// ポップアップが更新されている場合
                    	// テキストの設定
                    	String msg = mEventKeeper.getText();
                		// Missed-call and mail events take their text from the content again,
                		// falling back to the resource default when it is empty. Other kinds keep
                		// the text saved in the keeper.
                		if(mEventKeeper.hasAbsentArrivingEvent()) { 
                			// 不在着信イベントの場合
                			// Cfdで取れていれば得られた文字を表示、だめならデフォルト文字列を設定
                			// Cfdからの文字列を設定
                            msg = mMascotContent.getPopupText(); 
                            // An empty content text switches to the missed-call default.
                            if (msg.equals("")) {
                            	// Same default string that notifyAbsentArrivingEvent uses.
                            	msg = mContext.getResources().getString(R.string.widget_default_msg_missed_call);
                            }
                        } else if (mEventKeeper.hasMailArrivingEvent()) {
                			// メール受信イベントの場合
                			// Cfdで取れていれば得られた文字を表示、だめならデフォルト文字列を設定
                			// Cfdからの文字列を設定
                			msg = mMascotContent.getPopupText(); 
                			// An empty content text switches to the mail-arriving default.
                			if (msg.equals("")) {
                            	// Same default string that notifyMailArrivingEvent uses.
                            	msg = mContext.getResources().getString(R.string.widget_default_msg_mail_arriving);
                			}
                        } else if (mEventKeeper.hasUnreadMailEvent()) {
                			// 未読メールイベントの場合
                			// Cfdで取れていれば得られた文字を表示、だめならデフォルト文字列を設定
                			// Cfdからの文字列を設定
                			msg = mMascotContent.getPopupText(); 
                			// An empty content text switches to the unread-mail default.
                			if (msg.equals("")) {
                            	// Same default string that notifyUnreadMailEvent uses.
                            	msg = mContext.getResources().getString(R.string.widget_default_msg_unread_mail);
                			}
                        }
                        // ポップアップ部品にセット
                        Bitmap popupBitmap = getMargedPopupBitmap(msg);
                		// イベントキーパーのセット
                		mEventKeeper.setPopupBitmap(popupBitmap);
                		// マスコットとポップアップをロック画面＆ウィジェットに送信
                		MascotSendRemoteViews.sendAll(mContext, getMascotBitmap(), getMascotPosition(), getPopupBitmap());
                		// Returning skips the countdown start and the send counter for this tick.
                		return;
                    }// popupIdが変わらない場合 通常のモーション更新
            		
            	} else {
            		// アニメーション途中のときモーション更新
            		mMascotParts.next();                		
            	}

            	// The idle countdown begins on the first active tick after a reset, not at the
            	// reset itself.
            	if (!mAnimeTimer.isCount()) {
            		// カウント開始していない場合、カウント開始
                	mAnimeTimer.start(mContext);
            	}
            	// マスコット部品をロック画面＆ウィジェットに送信
                mSendAllRestrictCounter++;
                // Ticks 1 to 9 send only the mascot parts, and the tenth sends everything
                // including the popup, then resets the count. At the 125 ms pace that is a full
                // resend every 1.25 s.
                if (mSendAllRestrictCounter == 10){
                	// 10回に1回ポップアップ付きで再送信します
                    MascotSendRemoteViews.sendAll(mContext, getMascotBitmap(), getMascotPosition(), getPopupBitmap());
                    // Reset so that every tenth tick does a full send.
                    mSendAllRestrictCounter = 0;
                } else {
                    // Sends only the mascot frame and position.
                    MascotSendRemoteViews.sendMascotParts(mContext, getMascotBitmap(), getMascotPosition());
                }
            }
		}
	}

	/**
	 * イベントに応じてマスコットの状態を遷移させる.<br>
	 */
	public final void changeAnimation() {
        // The keeper's event kind is passed to getEvent as the content id. With no event, the
        // empty keeper supplies the values and a random move pattern is used; with an event, the
        // pattern stays NONE.
        String scheduleEventId = mEventKeeper.getEventKind();
	    MascotParts.Pattern movePattern = MascotParts.Pattern.NONE;
	
	    if (!mEventKeeper.hasEvent()) {
	    	// イベント無しの場合、ランダムに遷移を選択
	        movePattern = randomSelectMovePattern();
	    } 
		// The position is read before the content changes, so the new motion starts where the old
		// one stopped.
		int nowLoc = mMascotParts.getPosition();
		// コンテンツのセットをイベントキーパーからとる
		mMascotContent.getEvent(scheduleEventId
				, mEventKeeper.getActionKind()
				, mEventKeeper.getUnreadMailNum()
				, movePattern);
		// The parts restart the new content's motion at that saved position.
		mMascotParts.animationStart(mMascotContent, nowLoc);
	}

	/**
	 * パターンをランダムに選択し、マスコット部品に渡す
	 * @return　形態
	 */
	private static MascotParts.Pattern randomSelectMovePattern() {
		MascotParts.Pattern movePattern;
		Random random = new Random(Runtime.getRuntime().freeMemory());
		// The generator is seeded from the current free memory. 0 selects FIXED and 1 selects
		// NONE.
		switch (random.nextInt(2)) {
		case 0:
			movePattern = MascotParts.Pattern.FIXED;
			break;
		case 1:
			movePattern = MascotParts.Pattern.NONE;
			break;
		case 2:
			movePattern = MascotParts.Pattern.RANDOM;
			break;
		default:
			movePattern = MascotParts.Pattern.NONE;
			break;
		}
		// The chosen pattern goes to getEvent through changeAnimation.
		return movePattern;
	}

	/** 
	 * マスコットのBitmapを取得する。<br>
	 * @return BITMAP / 無い場合null 
	 */
	private final Bitmap getMascotBitmap() {
		// Null while the mascot is off or content is loading. Otherwise the frame comes from the
		// parts' current direction and frame index.
		return (isMascotUse() && !mIsLoading) 
				? mMascotContent.getMascotBitmap(mMascotParts.getDirection(), mMascotParts.getAnimeFrameIndex()) 
				: null;
	}

	/** 
	 * コンテントのロック画面用Bitmapを取得する。<br>
	 * @return BITMAP / 無い場合null 
	 */
	private final Bitmap getMascotBitmapForLockScreen() {
		// The lock screen gets a mascot only while the parts face FRONT, and then always front
		// frame 0. Any other direction returns null.
		return (isMascotUse() && !mIsLoading && mMascotParts.getDirection() == MascotParts.Direction.FRONT) 
				? mMascotContent.getMascotBitmap(MascotParts.Direction.FRONT, 0) 
				: null;
	}

	/** 
	 * ポップアップBitmapを取得する。<br>
	 * @return　BITMAP （無い場合null） 
	 */
	private final Bitmap getPopupBitmap() {
		Bitmap bitmap;
		// While loading, the keeper's stored popup is returned without checking for an event.
		// After loading, it is returned only while an event is held.
		if (mIsLoading) {
			bitmap = mEventKeeper.getPopupBitmap();
		} else if (!mEventKeeper.hasEvent()) {
			bitmap = null;
		} else {
			bitmap = mEventKeeper.getPopupBitmap();
		}
		return bitmap;
	}

	/** 
	 * 状態に付加するポップアップBitmapを取得して返す.<br>
	 * @return　BITMAP 
	 */
	private final Bitmap getMargedPopupBitmap(final String msg) {
        // Null is returned when the message is null. The content's popup frame and text color are
        // used only when the content has a background and the mascot is on.
        MascotLog.enter("MascotWidgetControl.getPopupBitmap");
		if (mMascotContent == null || msg == null) {
			MascotLog.error("MascotWidgetControl.getPopupBitmap: Can't create popup bitmap");
			return null;
		}
        Bitmap popupBitmap = null;
        // A null background here means the content supplies no popup frame.
        Bitmap popupBackground = mMascotContent.getPopupBitmap();
        PopupParts popupParts = new PopupParts(mContext);
        // With the mascot off, the default frame is used even if the content has one.
        if (popupBackground != null && isMascotUse()) {
            // コンテントからの部品をセットする
			popupParts.setBackground(popupBackground);
			popupParts.setTextWithColor(mMascotContent.getPopupTextColor(), msg);
			MascotLog.trace("MascotWidgetControl.getPopupBitmap: using content popup");
        } else {
            // デフォルトの部品をセットする
        	popupParts.setBackground(R.drawable.mascot_default_msgframe);        	
        	popupParts.setTextWithColor(R.color.mascot_default_msgcolor, msg);        	
			MascotLog.trace("MascotWidgetControl.getPopupBitmap: using default popup");
        }
		MascotLog.exit("MascotWidgetControl.getPopupBitmap");
		// 表示用に結合
        popupBitmap = popupParts.getPopupBitmap();
        // The returned bitmap is shown on the widgets and saved in the keeper.
        return popupBitmap;
	}
	
	/** 
	 * 現在のマスコットのポジションを返す.<br>
	 * マスコットパーツがnullの場合(ロード中）0<br>
	 * @return mascotPosition 
	 */
	private final int getMascotPosition() {
		// Returns 0 while mMascotParts is null, before start's loading completes.
		int mascotPosition = 0;
		if (mMascotParts != null) {
			mascotPosition = mMascotParts.getPosition();
		}
		return mascotPosition;
	}
	
	/**
	 * 動作範囲のサイズを取得する<br>
	 * @return 動作範囲のサイズ
	 */
	public final int getMoveLimitSize() {
		MascotLog.enter("MascotWidget getMoveLimitSize start");
		// Portrait gives 220 and landscape 316. Any other orientation is logged and keeps 220.
		int limitSize = 220;
		int direction = mContext.getResources().getConfiguration().orientation;
		if (direction == Configuration.ORIENTATION_LANDSCAPE) {
			limitSize = 316; 
		} else if (direction == Configuration.ORIENTATION_PORTRAIT) {
			limitSize = 220;
		} else {
			MascotLog.error("orientation Failed.");
		}
		MascotLog.exit("MascotWidget getMoveLimitSize end");
		// This width sizes each new MascotPartsWrapper and is halved for the centre position.
		return limitSize;
	}
	
	/**
	 * ポップアップがある時のマスコット部品の位置を取得する.<br>
	 * @return　マスコット部品の位置
	 */
	public final int getMascotPositionWithPopup() {
		MascotLog.enter("MascotWidget getMascotPositionWithPopup start");
		// Portrait gives 221 and landscape 269. Any other orientation is logged and keeps 221.
		int mascotPosition = 221;
		int direction = mContext.getResources().getConfiguration().orientation;
		if (direction == Configuration.ORIENTATION_LANDSCAPE) {
			mascotPosition = 269;
		} else if (direction == Configuration.ORIENTATION_PORTRAIT) {
			mascotPosition = 221;
		} else {
			MascotLog.error("orientation Failed.");
		}
		MascotLog.exit("MascotWidget getMascotPositionWithPopup end");
		// prepareToMascotShowing and changeOrientation place the mascot here while a popup shows.
		return mascotPosition;
	}

	/**
	 * ウィジェット画面の中央にマスコットを設定する<br>
	 * @return　ウィジェットの中央値 
	 */
	public final int getMascotPositionCenter() {
		// Integer division, e.g. 316/2 = 158 in landscape.
		int mascotPosition = getMoveLimitSize()/2;
		return mascotPosition;
	}
	
	/**　マスコットを表示するかのフラグを取得する */
	public final boolean isMascotUse() {
		return mIsMascotUse;
	}
	
	/**　ロード中のフラグを取得する */
	public final boolean isLoding() {
		return mIsLoading;
	}

	/**
	 * 前回のホーム状態フラグを更新する.<br>
	 * フラグが変更されたら、変更を通知
	 * @param onHome 現在の画面がホーム画面の時にTRUEが渡される 
	 */
	public void setWasHomeTopLast(Boolean onHome) {
	    // Work happens only on a change. Example: last value true and onHome false runs
	    // changeToBackground, then the flag becomes false.
	    if (!mWasHomeTopLast.equals(onHome)) {
			// The branch goes by the old value, before it is updated below.
			if (mWasHomeTopLast) {
				MascotLog.info("Change to Background");
				changeToBackground();
			} else {
				MascotLog.info("Change to Foreground");
				changeToForegound();
			}
			// Recorded after the handler runs. startAnimation and restartAnimation also set it to
			// true.
			mWasHomeTopLast = onHome;
	    }
	}
	
	/** 
	 * 画面がバックグランドに変わったとき<br>
	 * メールイベントのポップアップを閉じる<br>
	 * タイマを１秒間隔にする<br>
	 */
	private final void changeToBackground() {
		/** イベントはクリアしない */
    	if (mEventKeeper.hasMailArrivingEvent() || mEventKeeper.hasUnreadMailEvent()) {
		    // ウィジェットに送信
			MascotSendRemoteViews.sendAll(mContext, getMascotBitmap(), getMascotPosition(), null);
    	}
		// While the timer is stopped there is no pace to change, so the method returns here.
		if (!mStartAnimation) {
			return;
		}
		// The timer restarts at one tick per second while the home screen is not on top. The event
		// is kept in the keeper.
		mTimer.end();
		mTimer.start(1000);    		
	}

	/** 
	 * 画面がフォアグランドに変わったとき<br>
	 * 未読メール通知が残っている場合、未読と同期+表示<br>
	 * マスコットを移動<br>
	 */
	private final void changeToForegound() {
		// Same unread-mail resync as restartAnimation, but with no resend when the counts still
		// match, because the full send below covers it.
		if(mEventKeeper.hasMailArrivingEvent() || mEventKeeper.hasUnreadMailEvent()) {
			// 実際の未読メール数を取得
			int unreadMail = MascotAppCooperation.getUnreadMail(mContext);
			// 実際の未読メール数とイベント保持している未読メール数を比較
			if (unreadMail < mEventKeeper.getUnreadMailNum()) {
				// 実際の未読メールよりイベント未読メールが多い場合、メールイベントを削除して、
				// ポップアップなしの移動待機状態にする
				MascotLog.info("MascotWidget release UnreadMail Event");
				mMascotService.releaseEvent();
				mEventKeeper.clearEventData();
		        changeAnimation();				
			}
		}
		// isAnime is read before reset changes it. An expired countdown means the motion must be
		// chosen again.
		boolean b = mAnimeTimer.isAnime();// リセット前の状態を先に参照しておく。
		mAnimeTimer.reset(mContext);
		// Only an idle mascot gets a new motion; a mascot still active keeps its current one.
		if (!b)// アニメを停止していた時
			changeAnimation();// 初期化する
	    // ウィジェットに送信
		MascotSendRemoteViews.sendAll(mContext, getMascotBitmap(), getMascotPosition(), getPopupBitmap());
		// 開始
		if (!mStartAnimation) {
			// While the timer is stopped there is no pace to change, so the method returns here.
			return;
		}
		// The timer restarts at its default pace for the home screen.
		mTimer.end();
		mTimer.start();
	}
	
    /**
     * インテントサービス連携用クラス.<br>
     */
	private class MascotIntentServiceCallback extends IMascotIntentServiceCallback.Stub {
	    /**
	     * インフォメーション用通知処理<br>
	     */
	    @Override
	    public void
	    notifyInformationEvent(final String mascotId
	    					 , final String infoGroup
	    					 , final String displayCharacters
	    					 , final String linkSelectFlag
	    					 , final String linkUrl
	    					 , final int    systemMonitoringInfoId)
	           throws RemoteException{
	    	// Binder calls arrive on a binder thread. Posting moves the work onto mHandler's
	    	// thread, one after another with the other widget work, and logs any exception there.
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					MascotWidgetControl.this.notifyInformationEvent(mascotId, infoGroup, displayCharacters, linkSelectFlag, linkUrl, systemMonitoringInfoId);
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
	    }

	    /**
	     * アラーム用通知処理<br>
	     */
	    @Override
	    public void
	    notifyAlarmEvent(final String mascotId
	    		, final String alarmGroup
	    		, final String displayCharacters
	    		, final String linkSelectFlag
	    		, final String linkUrl)
		    		throws RemoteException{
	    	// Posted to the handler like the other events.
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					MascotWidgetControl.this.notifyAlarmEvent(mascotId, alarmGroup, displayCharacters, linkSelectFlag, linkUrl);
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
	    }

	    /**
	     * スケジュール用通知処理<br>
	     */
	    @Override
	    public void
	    notifyScheduleEvent(final String mascotId
	    		, final String scheduleGroup
	    		, final String displayCharacters
	    		, final String linkSelectFlag
	    		, final String linkUrl)
	    		throws RemoteException{
	    	// Posted to the handler like the other events.
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					MascotWidgetControl.this.notifyScheduleEvent(mascotId, scheduleGroup, displayCharacters, linkSelectFlag, linkUrl);
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
	    }

	    /**
	     * 不在着信用通知処理<br>
	     */
	    @Override
	    public void notifyAbsentArrivingEvent(final String mascotId)
	    		throws RemoteException{
	    	// Posted to the handler like the other events.
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					MascotWidgetControl.this.notifyAbsentArrivingEvent(mascotId);
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
	    }

	    /**
	     * メール受信用通知処理<br>
	     */
	    @Override
	    public void notifyMailArrivingEvent(final String mascotId, final int delta)
		    		throws RemoteException{
	    	// Posted to the handler like the other events.
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					MascotWidgetControl.this.notifyMailArrivingEvent(mascotId, delta);
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
	    }

	    /**
	     * 未読メール用通知処理<br>
	     */
	    @Override
	    public void notifyUnreadMailEvent(final String mascotId, final int unread)
		    		throws RemoteException {
	    	// Posted to the handler like the other events.
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					MascotWidgetControl.this.notifyUnreadMailEvent(mascotId, unread);
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
	    }

	    /**
	     * クリア用通知処理<br>
	     */
	    @Override
	    public void notifyClearEvent()
		    		throws RemoteException{
	    	// Posted to the handler like the other events.
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					MascotWidgetControl.this.notifyClearEvent();
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
	    }

	    /**
	     * アニメーション再開用<br>
	     */
		@Override
		public void startAnimation() throws RemoteException {
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					// A start request from the service runs restartAnimation, so held mail events
					// are resynced first.
					MascotWidgetControl.this.restartAnimation();
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
		}

		/**
		 * アニメーション停止用<br>
		 */
		@Override
		public void stopAnimation() throws RemoteException {
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					// A stop request from the service runs pauseAnimation, not stopAnimation,
					// which also removes a mail popup from the home widgets.
					MascotWidgetControl.this.pauseAnimation();
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
		}
		
		/**
		 * コンテンツアップデート通知<br>
		 */
		@Override
		public void updatePackage() throws RemoteException {
	    	// Only logs; a content update notice changes no state.
	    	MascotLog.enter("MascotIntentServiceCallback.updatePackage");
			MascotLog.exit("MascotIntentServiceCallback.updatePackage");
		}
		
		/**
		 * 設定変更通知<br>
		 */
		@Override
		public void updateSettingData() throws RemoteException {
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					// Posted so that the event clearing and the restart run on the handler's
					// thread.
					MascotWidgetControl.this.updateSettingData();
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
		}

		/**
		 * 画面回転（スレッド通信）<br>
		 */
		@Override
		public void changeOrientation() throws RemoteException {
	    	mHandler.post(new Runnable() {
				@Override public void run() {try {
					// Posted to the handler like the other events.
					MascotWidgetControl.this.changeOrientation();
				}catch (Exception e) {
					MascotLog.warning("some exception happen", e);
				}
				}
			});
		}

	}


	/**
	 * ウィジェット情報を保存する.<br>
	 * @param control 対象のコントロール
	 * @param context
	 * @param contentId
	 * @param contentPath
	 * @param flagCf
	 */
	public static void saveWidgetInfo(MascotWidgetControl control, Context context, String contentId, String contentPath, boolean flagCf) {
		// Static entry used by the Runnable in start to reach the private save method.
		control.saveMascotWidgetInfo(context, contentId, contentPath, flagCf);
	}
	
	/**
	 * ハンドラを取得する.<br>
	 * @param control 対象のコントロール
	 * @return Handler
	 */
	public static Handler getHandler(MascotWidgetControl control) {
		// Gives the worker thread in start the handler that was created with this control.
		return control.mHandler;
	}
}
