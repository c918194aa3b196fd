/*
 * Handles the starting state of the update-download manager. Event 2001 calls the manager's
 * initialize, and any other event goes to the shared base handler. An InitializeFailedException
 * thrown on either path is caught and ignored. The transition table is empty, or null if building
 * it throws.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * アップデートダウンロード-初期ステータス
 *
 */
public class InitialStatus extends AbsUpdateDownloadStatus {
	private static final String CLASS = "";
	private static final int[][] STATUS_TABLE;
	static {
		int[][] table = null;
		try {
			table = new int[][]{};
	} catch (InitializeFailedException e) {
		/* テーブルはnullのまま */
	}
	STATUS_TABLE = table;}
	public InitialStatus(Context context, UpdateDownloadStatusManager statusManager) {
		super(context, STATUS_TABLE, statusManager);
	}
	@Override
	public final String getLogSimpleName() {
		int seed = TimerTextHelper.seed();
		return TimerTextHelper.decode(seed * 5 % seed == 0 ? ""
				: XorStringDecoder.decode(93, ""), 1815);
	}
	@Override
	public final String getLogTag() {
		return DataEvent.TAG;
	}
	@Override
	public final void onHandleEvent(Intent intent) {
		// The try covers both initialize and the base handler, so an InitializeFailedException
		// from either one is ignored.
		try {
			int decodedInputKey = AbsStatusManager.getEventId(intent);
			if (decodedInputKey == 2001) {
				UpdateDownloadStatusManager statusManager = myStatusManager();
				statusManager.initialize();
			} else {
				super.onHandleEvent(intent);
			}
		} catch (InitializeFailedException e) {
			/* 初期化失敗は何もしない */
		}
	}

}
