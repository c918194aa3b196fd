/*
 * Holds the state while a download is running and turns the download's outcome into an event for
 * another status manager. On event 2012 it stops the timer, relabels the incoming intent as 4004
 * with the automatic flag and file name added, clears the update parameters and forwards it. Event
 * 0 is handled the same way, except a new intent labelled 4005 is sent. All other events go to the
 * shared base handler.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * アップデートダウンロード-ダウンロード中ステータス
 *
 */
public class DownloadingStatus extends AbsUpdateDownloadStatus {
	private static final String CLASS = "";
	private static final int[][] STATUS_TABLE;

	static {
		int[][] table = null;
		try {

			// Each row pairs an event id with a value passed to AbsStatus. If construction throws
			// StatusTableParseException, STATUS_TABLE stays null.
			table =  new int[][] {
				{ 2001, -2 },
				{ 2010, -2 },
				{ 2012, 1 },
				{ 0, 1 },
				{ 1,
						-2 },
				{ 2,
						-2 },
				// ステータスマネージャー終了イベント
				{ 2013, 0 }
		};
	} catch (StatusTableParseException e) {
		/* テーブルはnullのまま */
	}
	STATUS_TABLE=table;
	}
	public DownloadingStatus(Context context, UpdateDownloadStatusManager statusManager) {
		super(context, STATUS_TABLE, statusManager);
	}

	@Override
	public final String getLogSimpleName() {
		int seed = TimerTextHelper.seed();
		return TimerTextHelper.decode(seed * 2 % seed != 0
				? TimerTextHelper.decode("", 42) : "", 833);
	}

	@Override
	public final String getLogTag() {
		return DataEvent.TAG;
	}
	@Override
	public final void onHandleEvent(Intent intent) {
		int decodedInputKey = AbsStatusManager.getEventId(intent);
		if (decodedInputKey == 2012) {
			UpdateDownloadStatusManager resolveStatusManager = myStatusManager();
			resolveStatusManager.stopTimer();
			// The incoming intent is reused, so any extras it already carries travel along with
			// event 4004.
			AbsStatusManager.setEventId(intent, 4004);
			/* 自動更新かどうかをセット */
			boolean isAutomatic = myStatusManager().isAutomatic();
			String filename = myStatusManager().getUpdatingFileName();
			intent.putExtra(DataEvent.EXTRA_IS_AUTOMATIC, isAutomatic);
			intent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, filename);

			myStatusManager().resetUpdateParam();

			deliverToOtherStatusManager(intent);
		} else if (decodedInputKey == 0) {
			UpdateDownloadStatusManager resolveStatusManager = myStatusManager();
			resolveStatusManager.stopTimer();
			// A new intent is built here, so extras from the event-0 intent are not passed on;
			// only the file name and automatic flag go with 4005.
			Intent sendIntent = new Intent();
			AbsStatusManager.setEventId(sendIntent, 4005);
			/* 自動更新かどうかをセット */
			boolean isAutomatic = myStatusManager().isAutomatic();
			String filename = myStatusManager().getUpdatingFileName();
			sendIntent.putExtra(DataEvent.EXTRA_CONTENT_FILENAME, filename);
			sendIntent.putExtra(DataEvent.EXTRA_IS_AUTOMATIC, isAutomatic);

			myStatusManager().resetUpdateParam();
			deliverToOtherStatusManager(sendIntent);
		} else {
			super.onHandleEvent(intent);
		}
	}
}
