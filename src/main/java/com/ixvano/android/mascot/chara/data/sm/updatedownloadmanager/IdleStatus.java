/*
 * Handles the waiting state that accepts an update request. On event 2010 it copies the file name,
 * automatic flag, pre-install flag and pre-install URL from the intent into the manager. It then
 * sends a sync event: 1 if the downloader service is already running, otherwise 2. For id 1 it
 * only starts the timer. For id 2 the base class starts the timer and launches the service. In
 * both cases event 4003 is then forwarded to another status manager.
 */
package com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.download.MascotDownloader;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * アップデートダウンロード-Idleステータス
 *
 */
public class IdleStatus extends AbsUpdateDownloadStatus {
	private static final String CLASS = "";

	private static final int[][] STATUS_TABLE;
	static {
		int[][] table = null;
		try {
			// The table is empty. If building it throws StatusTableNullException, STATUS_TABLE
			// stays null.
			table = new int[][]{};
	} catch (StatusTableNullException e) {
		/* テーブルはnullのまま */
	} STATUS_TABLE = table;}

	public IdleStatus(Context context, UpdateDownloadStatusManager statusManager) {
		super(context, STATUS_TABLE, statusManager);
	}
	@Override
	public final String getLogSimpleName() {
		int seed = XorStringDecoder.seed();
		return XorStringDecoder.decode(101, seed * 2 % seed == 0 ? ""
				: TimerTextHelper.decode("", 118));
	}
	@Override
	public final String getLogTag() {
		return DataEvent.TAG;
	}
	@Override
	public final void onHandleEvent(Intent intent) {
		int decodedInputKey = AbsStatusManager.getEventId(intent);
		if (decodedInputKey == 2010) {
			/* 自動更新かどうかをセット */
			String fileName = intent.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);
			boolean isAutomatic = intent
					.getBooleanExtra(DataEvent.EXTRA_IS_AUTOMATIC, false);

			boolean isPreInstallUpdate = intent
					.getBooleanExtra(DataEvent.EXTRA_PRE_INSTALL_UPDATE, false);

			String preInstallUpdateUrl = intent
					.getStringExtra(DataEvent.EXTRA_PRE_INSTALL_UPDATE_URL);
			UpdateDownloadStatusManager resolveStatusManager = myStatusManager();
			resolveStatusManager.setUpdateParam(fileName, isAutomatic,
					isPreInstallUpdate, preInstallUpdateUrl);

			/* ダウンロードサービスの起動状態で次のイベントを決める */
			if (MascotDownloader.isDownloadServiceRunning(getContext())) {
				decodedInputKey = 1;
			} else {
				decodedInputKey = 2;
			}
			Intent syncEvent = new Intent();
			AbsStatusManager.setEventId(syncEvent, decodedInputKey);
			sendSyncEvent(syncEvent);
		} else if (decodedInputKey == 1) {
			UpdateDownloadStatusManager resolveStatusManager = myStatusManager();
			// The service is already running, so only the timer is started before 4003 is
			// forwarded.
			resolveStatusManager.startTimer();
			Intent downloadIntent = new Intent();
			decodedInputKey = 4003;
			AbsStatusManager.setEventId(downloadIntent, decodedInputKey);
			deliverToOtherStatusManager(downloadIntent);
		} else if (decodedInputKey == 2) {
			// The base handler starts the timer and the downloader service first; only after that
			// is 4003 forwarded.
			super.onHandleEvent(intent);
			Intent sendDownloadIntent = new Intent();
			decodedInputKey = 4003;
			AbsStatusManager.setEventId(sendDownloadIntent, decodedInputKey);
			deliverToOtherStatusManager(sendDownloadIntent);
		} else {
			super.onHandleEvent(intent);
		}
	}
}
