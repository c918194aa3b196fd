/*
 * Base behavior shared by the current-setting statuses. It turns incoming Intents, told apart by
 * numeric event ids, into calls on CurrentSettingStatusManager and into follow-up events sent
 * synchronously. Subclasses handle the ids they treat specially and pass the rest here. Load
 * requests reach the loader as id 0 events, and their not-memory extra is stored on the manager
 * for use when the load finishes.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.data.MascotDataParam;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

import java.util.ArrayList;

public abstract class AbsCurrentSettingStatus extends AbsStatus {

	public AbsCurrentSettingStatus(Context context, int[][] statusTable, CurrentSettingStatusManager statusManager) {
		super(context, statusTable, statusManager);
	}

	/**
	 * Returns null instead of throwing when getStatusManager raises ManagerAccessException; the
	 * cast assumes the manager passed to the constructor.
	 */
	public final CurrentSettingStatusManager myStatusManager() {

		CurrentSettingStatusManager ret = null;

		try {
			ret = (CurrentSettingStatusManager) getStatusManager();
		} catch (ManagerAccessException e) {
		}

		return ret;
	}

	public void execLoading(MascotContent subContent, Intent event, boolean isSubmascotLoad) {
		// デフォルトでは何もしない。
		return;
	}

	@Override
	public void onHandleEvent(Intent event) {

		int currentMsgId = AbsStatusManager.getEventId(event);
		Intent eventToSend = null;

		if (currentMsgId == 2002) {

			CurrentSettingStatusManager manager = myStatusManager();
			String currentSetting = manager.getCurrentSetting();
			String adFileName = event.getStringExtra(DataEvent.EXTRA_CONTENT_FILENAME);

			// Selecting the file that is already current returns early, so no reset or change
			// notification is sent; getCurrentSetting must not return null here.
			if (currentSetting.equals(adFileName)) {
				return;
			}

			/* 変更前に現在のコンテンツ情報をリセットさせる */
			Intent detailEvent = new Intent();
			AbsStatusManager.setEventId(detailEvent, 1);
			// Sent synchronously so the reset finishes before changeCurrentSetting runs.
			sendSyncEvent(detailEvent);

			ArrayList<MascotDataParam> paramList = myStatusManager().changeCurrentSetting(adFileName);

			// A null or empty list sends no notifications at all.
			if (paramList != null && paramList.size() > 0) {

				MascotDataParam adParam = null;

				for (MascotDataParam param: paramList) {
					// If no entry's file name matches, adParam stays null and is passed on as
					// null.
					if (param != null && param.getDbParam().getFilename().equals(adFileName)) {
						adParam = param;
						break;
					}
				}

				myStatusManager().sendCurrentSetteingChanged(currentSetting, adFileName, adParam);
				myStatusManager().sendDataChanged(paramList);
			}

		} else if (currentMsgId == 2003) {

			CurrentSettingStatusManager manager = myStatusManager();
			int oldCategory = manager.getRequestCategory();
			int newCategory = event.getIntExtra(DataEvent.EXTRA_LOAD_CATEGORY, 3);
			// The new category replaces the old one in every case. For example, old 1 and new 3
			// give 1&3=1, which is not 3, so a load is requested. Old 3 and new 1 give 1, so
			// nothing is loaded, though the stored category still becomes 1.
			myStatusManager().setRequestCategory(newCategory);

			/* 要求カテゴリが以前の要求に含まれていなければ読み込みを要求する */
			if ((oldCategory & newCategory) != newCategory) {
				eventToSend = new Intent();
				AbsStatusManager.setEventId(eventToSend, 0);
				eventToSend.putExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, false);
				sendSyncEvent(eventToSend);
			}

		} else if (currentMsgId == 0) {

			// A missing extra counts as true; the stored flag is read when a load finishes.
			boolean isNotMemory = event.getBooleanExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, true);
			myStatusManager().setNotMemoryContentAtLoadedFlag(isNotMemory);

		}

		// This is a separate if chain, but its ids differ from those of the first chain, so at
		// most one branch runs per event.
		if (currentMsgId == 1) {

			myStatusManager().resetInfoAboutCurrentContent();

		} else if (currentMsgId == 2014) {

			eventToSend = new Intent();
			AbsStatusManager.setEventId(eventToSend, 0);
			eventToSend.putExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, true);

			sendSyncEvent(eventToSend);

		} else if (currentMsgId == 2016) {

			CurrentSettingStatusManager manager = myStatusManager();
			// Read before the reset so the reload event carries the category that was loaded.
			int category = manager.getLoadedCategory();
			myStatusManager().resetInfoAboutCurrentContent();

			eventToSend = new Intent();
			AbsStatusManager.setEventId(eventToSend, 0);
			eventToSend.putExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, true);
			eventToSend.putExtra(DataEvent.EXTRA_LOAD_CATEGORY, category);

			sendSyncEvent(eventToSend);

		}

	}

}
