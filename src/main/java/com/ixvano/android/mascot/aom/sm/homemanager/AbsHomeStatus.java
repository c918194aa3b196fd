/*
 * Base status for the home status machine: it reads the integer event ID of each incoming intent
 * and either forwards the intent to the other status manager, adjusts the foreground, background
 * and false-report timers, or works out a Rect-derived event ID and sends it back as a synchronous
 * event. Handlers reach the shared HomeStatusManager through myStatusManager, so subclasses share
 * its timers, its trusted-home state and its pending screen-on trigger. Subclasses may extend
 * serviceResume, serviceSuspend and setActiveOtherHome.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

import com.ixvano.android.mascot.aom.homeinfo.AbsTrustedHomeInfo;
import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.services.AomService;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * HomeManagerが動作する各ステータスの利便のための基底クラス。
 */
abstract public class AbsHomeStatus extends AbsStatus {
	private static final String CLASS = AbsHomeStatus.class.getSimpleName();

	private static final boolean DEBUG = false;

	public AbsHomeStatus(Context context, int[][] statusTable, HomeStatusManager statusmgr) {
		super(context, statusTable, statusmgr);
	}

	/**
	 * 自身が所有するHomeStatusManagerを返す。
	 * @return ステータスマネージャ
	 */
	public final HomeStatusManager myStatusManager() {
		// If getStatusManager throws HomeStatusException, the exception is dropped and null is
		// returned.
		try {
			return (HomeStatusManager) this.getStatusManager();
		} catch (HomeStatusException e) {
		}
		return null;
	
	}

	/**
	 * 受信したイベントIDに応じて処理を振り分ける。
	 * @param event 受信したイベント
	 */
	@Override
	public void onHandleEvent(Intent event) {
		// A HomeStatusException thrown by any branch is caught at the end and ignored, and event
		// IDs with no branch do nothing.
		try {
			int eventId = AbsStatusManager.getEventId(event);
			if (eventId == 2018) {
				this.serviceResume(event);
				return;

			} else if (eventId == 2002) {
				this.settingChangedToOn(event);
				return;

			} else if (eventId == 2019) {
				this.serviceSuspend();
				return;

			} else if (eventId == 2011) {
				this.serviceSuspend();
				this.finish(event);
				return;

			} else if (eventId == 2008) {
				// パッケージに対応するトラステッドホームの状態を初期値で通知する
				Uri packageUri = event.getData();
				// For example, a data URI of "package:com.example.home" gives the key
				// "com.example.home"; a package with no entry ends handling here.
				AbsTrustedHomeInfo info = (AbsTrustedHomeInfo) AomService.TRUSTED_HOME_INFOS.get(packageUri.getSchemeSpecificPart());
				if (info == null) {
					return;
				}
				String action = info.getHomeStateChangedAction();
				Intent intent = new Intent(action);
				intent.putExtra(AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_STATUS, 0);
				intent.putExtra(AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_RECT, new Rect());
				// Tagged with event ID 5, the ID whose branch below records trusted-home state.
				AbsStatusManager.setEventId(intent, 5);
				this.sendSyncEvent(intent);

			} else if (eventId == 5) {
				// トラステッドホームの状態を反映し、変化があればRectを解決して通知する
				String eventRdTopHomePkg = event.getAction();
				String topHomePackage = AbsTrustedHomeInfo.getPackageNameFromAction(eventRdTopHomePkg);
				// A missing status defaults to 0 and a missing Rect to an empty Rect, the same
				// values the 2008 branch sends.
				int topHomeStatus = event.getIntExtra(AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_STATUS, 0);
				Rect topHomeRect = event.getParcelableExtra(AbsTrustedHomeInfo.STATE_CHANGED_EXTRA_RECT);
				if (topHomeRect == null) {
					topHomeRect = new Rect();
				}
	
				boolean isChanged = this.myStatusManager().setTrustedHomeStatus(topHomePackage, topHomeStatus, topHomeRect);
				// The pending trigger is read and then cleared whether or not the state changed,
				// so it is attached to at most one outgoing event.
				String trigger = myStatusManager().getPendingScreenOnEventTrigger();
				this.myStatusManager().setPendingScreenOnEventTrigger("");
				if (isChanged) {
					Intent intent = new Intent();
					// The outgoing event ID is the value returned by
					// resolverRectByTrustedHomeStatus, not a fixed constant.
					AbsStatusManager.setEventId(intent, this.myStatusManager().resolverRectByTrustedHomeStatus());
					if (trigger != null && !trigger.isEmpty()) {
						intent.putExtra(AomConstant.EXTRA_TRIGGER, trigger);
					}
					this.sendSyncEvent(intent);
				}
			} else if (eventId == 9) {
				String topActivity = this.myStatusManager().checkTopActivityByFalseReportPolling();
				// A newly resolved event is sent only when the reset, using the polled top
				// activity, reports a change.
				if (this.myStatusManager().resetAllTrustedHomeStatus(topActivity)) {
					Intent intent = new Intent();
					AbsStatusManager.setEventId(intent, this.myStatusManager().resolverRectByTrustedHomeStatus());
					this.sendSyncEvent(intent);
				}

			} else if (eventId == 0) {
				// All timers are stopped before the false-report timer starts, so earlier timers
				// do not keep running alongside it.
				this.myStatusManager().stopAllTimer();
				this.myStatusManager().startFalseReportTimer();
				this.getCurrentRectAndPlay(event);
				return;

			} else if (eventId == 2) {
				// The top-activity check returns the next event ID, which is sent with the
				// original extras carried over.
				int seqNum = this.myStatusManager().checkTopActivityByNormalUse();
				Intent intent = AbsStatusManager.createInheritExtrasIntent(event);
				AbsStatusManager.setEventId(intent, seqNum);
				this.sendSyncEvent(intent);
				return;
			} else if (eventId == 3) {
				// Order matters: the false-report timer stops and the foreground timer starts, and
				// the untrusted-home Rect is applied before getCurrentRectAndPlay reads the
				// current Rect.
				this.myStatusManager().stopFalseReportTimer();
				this.myStatusManager().setActiveOtherHome();

				this.myStatusManager().startForegroundTimer();
				Rect rect = this.myStatusManager().getRectIfTopHomeIsUntrusted();
				this.myStatusManager().resolverRectBySpecifiedRect(rect);
				this.getCurrentRectAndPlay(event);
				return;
			} else if (eventId == 4) {
				this.myStatusManager().stopFalseReportTimer();
				this.myStatusManager().startBackgroundTimer();
				// Event 2015 is the same notice that serviceSuspend sends to the other status
				// manager.
				Intent intent2 = new Intent();
				AbsStatusManager.setEventId(intent2, 2015);
				this.deliverToOtherStatusManager(intent2);
				return;
			} else if (eventId == 1) {
				// Events 1 and 6 get the same handling.
				this.trustedHomeActiveButInvisiblePause();
				return;
			} else if (eventId == 2006) {
				// Events 2006, 2009, 2022 and 2024 are passed on unchanged.
				this.deliverToOtherStatusManager(event);
				return;
			} else if (eventId == 2007) {
				this.myStatusManager().refreshDefaultRect();
				return;
			} else if (eventId == 2009) {
				this.deliverToOtherStatusManager(event);
				return;
			} else if (eventId == 2022) {
				this.deliverToOtherStatusManager(event);
				return;
			} else if (eventId == 4002) {
				// Events 4002 and 4003 both go through contentLoaded.
				this.contentLoaded();
				return;
			} else if (eventId == 4003) {
				this.contentLoaded();
				return;
			} else if (eventId == 2024) {
				this.deliverToOtherStatusManager(event);
				return;
			} else if (eventId == 6) {
				this.trustedHomeActiveButInvisiblePause();
				return;
			}

		} catch (HomeStatusException e) {
		}
	}

	/**
	 * 設定を更新してホームの監視を開始し、解決したRectのイベントを送信する。<br>
	 * オーバーライドして処理を追加することができる。
	 * @param event 受信したイベント
	 */
	public void serviceResume(Intent event) {
		// Settings are refreshed before monitoring starts and before the Rect is resolved; the
		// resolved value becomes the ID of the event sent with the incoming extras.
		this.myStatusManager().settingRefresh(this, event);

		this.myStatusManager().startTrustedHomeMonitoring();
		this.myStatusManager().startmOtherMonitoring();
		int seqNum = this.myStatusManager().resolverRectByTrustedHomeStatus();
		Intent intent = AbsStatusManager.createInheritExtrasIntent(event);

		AbsStatusManager.setEventId(intent, seqNum);
		this.sendSyncEvent(intent);
	}

	/**
	 * 他のステータスマネージャへイベントを通知し、タイマーとホームの監視を停止する。<br>
	 * オーバーライドして処理を追加することができる。
	 */
	public void serviceSuspend() {
		// The other status manager is told first, then timers and monitoring stop, and the pending
		// trigger is cleared so a stale one is not attached to a later event 5 result.
		Intent intent = new Intent();
		AbsStatusManager.setEventId(intent, 2015);
		this.deliverToOtherStatusManager(intent);

		this.myStatusManager().stopAllTimer();

		this.myStatusManager().stopTrustedHomeMonitoring();
		this.myStatusManager().stopOtherMonitoring();
		this.myStatusManager().setPendingScreenOnEventTrigger("");
	}

	/**
	 * イベントを他のステータスマネージャへ渡し、ステータスマネージャを終了する。
	 * @param intent 受信したイベント
	 */
	public final void finish(Intent intent) {
		try {
			// The event is forwarded before the manager finishes, and a HomeStatusException from
			// either step is ignored.
			this.deliverToOtherStatusManager(intent);
			this.myStatusManager().finish();
		} catch (HomeStatusException e) {
		}
	}

	/**
	 * 既定では何もしない。オーバーライドして処理を追加することができる。
	 * @param componentName ホームコンポーネント
	 */
	public void setActiveOtherHome(ComponentName componentName) {
	
	}

	/**
	 * 設定を更新し、ステータスが4の場合はフォアグラウンドタイマーを再始動する。
	 * @param event イベント情報
	 */
	private void settingChangedToOn(Intent event) {
		int seqNum;
		seqNum = this.myStatusManager().settingRefresh(this, event);
		// A negative seqNum from settingRefresh skips the restart, as does any status other than
		// 4; otherwise stopForegroundTimer receives seqNum and a new foreground timer is started.
		if (this.getCurrentStatus() == 4 && seqNum >= 0) {
			this.myStatusManager().stopForegroundTimer(seqNum);
			this.myStatusManager().startForegroundTimer();
		}
	}

	/**
	 * コンテンツの読み込み完了を反映し、ステータスが4の場合はフォアグラウンドタイマーを再始動する。
	 */
	private void contentLoaded() {
		int seqNum;
		// The restart rule is the same as in settingChangedToOn, with the number coming from the
		// content-load adjustment.
		seqNum = this.myStatusManager().changeForegroundTimerByContentLoad();

		if (this.getCurrentStatus() == 4 && seqNum >= 0) {
			this.myStatusManager().stopForegroundTimer(seqNum);
			this.myStatusManager().startForegroundTimer();
		}
	}

	/**
	 * Takes the current Rect, orientation and position-clear flag from the manager and delivers
	 * them as event 2012, keeping the incoming extras.
	 */
	public final void getCurrentRectAndPlay(Intent event) {

		Rect currentRect = this.myStatusManager().getCurrentRect();
		int orientation = this.myStatusManager().getOrientation();
		boolean positionClear = this.myStatusManager().preparePlayOrVisiblepause();

		Intent intent = AbsStatusManager.createInheritExtrasIntent(event);
		AbsStatusManager.setEventId(intent, 2012);
		intent.putExtra(AomEvent.EXTRA_CURRENT_RECT, currentRect);
		intent.putExtra(AomEvent.EXTRA_ORIENTATION, orientation);
		intent.putExtra(AomEvent.EXTRA_POSITION_CLEAR, positionClear);
		this.deliverToOtherStatusManager(intent);
	}

	/**
	 * Resets the timers as event 0 does, then sends event 2014 to the other status manager instead
	 * of playing.
	 */
	private void trustedHomeActiveButInvisiblePause() {
		this.myStatusManager().stopAllTimer();
		this.myStatusManager().startFalseReportTimer();

		Intent intent = null;
		intent = new Intent();
		AbsStatusManager.setEventId(intent, 2014);
		this.deliverToOtherStatusManager(intent);
	}
}
