/*
 * Status that handles events 2010, 2011 and 4 itself and leaves every other event ID to the
 * AbsHomeStatus dispatch. For event 4 it may first record the trigger extra as the manager's
 * pending screen-on trigger, which the base event-5 branch later reads and clears. STATUS_TABLE
 * lists, for each accepted event ID, the status ID to move to.
 */
package com.ixvano.android.mascot.aom.sm.homemanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.services.AomConstant;
import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * HomeManagerが初期化されたときのみにあるステータス。
 */
public class InitialStatus extends AbsHomeStatus {
	private static final String CLASS = "";


	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param homeStatusManager HomeStatusManager
	 */
	public InitialStatus(Context context, HomeStatusManager homeStatusManager) {
		super(context, InitialStatus.STATUS_TABLE, homeStatusManager);
	}

	/**
	 * SMのステータス列のテーブル:
	 * イベントIDごとの遷移先ステータスID
	 * EVENT[0]=イベントID,EVENT[1]=遷移先ステータスID.
	 */
	private final static int[][] STATUS_TABLE = {
			{2010, Integer.MAX_VALUE},
			{2018, Integer.MAX_VALUE},
			{2002, -2},
			{2019, -2},
			{2011, Integer.MAX_VALUE},
			{0, 1},
			{1, 2},
			{2, Integer.MAX_VALUE},
			{3, 4},
			{4, 5},
			{2006, -2},
			{2007, -2},
			{2008, -2},
			{5, -2},
			{2009, -2},
			{2022, -2},
			{4002, -1},
			{4003, -1},
			{2024, -2},
			{6, 3},
			{7, -2},
			{8, -1},
			{9, -2},
	};

	@Override
	public final void onHandleEvent(Intent event) {
		int eventId = AbsStatusManager.getEventId(event);
		// Event 2010 is handled only here: the default Rect is refreshed, then the event is
		// forwarded.
		if (eventId == 2010) {
			this.myStatusManager().refreshDefaultRect();
			this.deliverToOtherStatusManager(event);

		} else if (eventId == 2011) {
			// Unlike the base handling of 2011, serviceSuspend is not called before finishing.
			this.finish(event);

		} else if (eventId == 4) {
			String topActivity = event.getStringExtra(AomConstant.EXTRA_TRIGGER);
			// 特定のトリガーの場合に限り、トップがホームであれば保留中のトリガーとして記録する
			if (TimerTextHelper.decode("", 583).equals(topActivity)
					|| TimerTextHelper.decode("", 3).equals(topActivity)) {
				if (this.myStatusManager().isTopHome()) {
					this.myStatusManager().setPendingScreenOnEventTrigger(topActivity);
				}
			}
			// The trigger is only recorded here, and event 4 still gets the base handling: the
			// background timer and event 2015.
			super.onHandleEvent(event);

		} else {
			super.onHandleEvent(event);
		}
	}

	/**
	 * 自身のステータス名をログタグ用に提供する。
	 * @return ステータス名
	 */
	@Override
	public final String getLogSimpleName() {
		return XorStringDecoder.decode(455, "");
	}

	/**
	 * 自身のロギングタグをログタグ用に提供する。
	 * @return ログタグ
	 */
	@Override
	public final String getLogTag() {
		return AomEvent.TAG;
	}

}
