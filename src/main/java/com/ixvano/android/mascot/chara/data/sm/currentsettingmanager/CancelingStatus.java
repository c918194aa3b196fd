/*
 * Status whose own work is handling load results (ids 2 and 3). It stores the loaded content on
 * the manager and then re-sends the saved request category as a new load request. If the current
 * content changes while it is in this status, it asks for the finished result to be dropped and
 * the load to be repeated. Each row of its table pairs an event id with a value passed to the
 * AbsStatus base.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.data.MascotContent;
import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.LoadResultIntent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class CancelingStatus extends AbsCurrentSettingStatus
{

	private static final String CLASS = "";

	private static final int[][] STATUS_TABLE = {

		/* 初期化 */

			{	2001,	-2					},


		/* カレントコンテンツ変更 */

			{	2002,	Integer.MAX_VALUE	},


		/* コンテンツロード要求 */

			{	2003,	Integer.MAX_VALUE	},


		/* コンテンツロード要求（private）*/

			{	0,		Integer.MAX_VALUE	},


		/* カレントコンテンツ情報リセット */

			{	1,		Integer.MAX_VALUE	},

			{	2014,	Integer.MAX_VALUE	},


		/* 読み込み終了 */

			{	2,		1					},

			{	3,		1					},

			{	2013,	0					},

			{	2016,	Integer.MAX_VALUE	},

	};


	public CancelingStatus(Context context, CurrentSettingStatusManager statusManager)
	{
		super(context, STATUS_TABLE, statusManager);
	}

	@Override
	public final String getLogSimpleName()
	{
		int seed = XorStringDecoder.seed();
		return XorStringDecoder.decode(693, seed * 5 % seed == 0 ? "" : TimerTextHelper.decode("", 91));
	}

	@Override
	public final String getLogTag()
	{
		return DataEvent.TAG;
	}

	/*
	 * （非 Javadoc）
	 * @see com.ixvano.android.mascot.chara.data.sm.currentsettingmanager.AbsCurrentSettingStatus#onHandleEvent(android.content.Intent)
	 */
	@Override
	public final void onHandleEvent(Intent event)
	{
		int currentMsgId = AbsStatusManager.getEventId(event);

		if (currentMsgId == 2002) {

			CurrentSettingStatusManager manager = myStatusManager();
			// Captured before the base handler runs so that a real change can be detected
			// afterwards; the base leaves the setting unchanged when the same file is selected
			// again.
			String savedContent = manager.getCurrentSetting();

			super.onHandleEvent(event);

			manager = myStatusManager();
			String newContent = manager.getCurrentSetting();

			/* カレントコンテンツが変わった場合は読み込みを要求し直す */
			if (!savedContent.equals(newContent)) {

				Intent eventToSend = new Intent();
				AbsStatusManager.setEventId(eventToSend, 0);
				// The base turns event 0 with true into the not-memory flag, so reload then stores
				// null instead of the result that was loading.
				eventToSend.putExtra(CurrentSettingStatusManager.EXTRA_IS_NOT_MEMORY, true);
				sendSyncEvent(eventToSend);
			}

		} else if (currentMsgId == 2) {

			reload(event);

		} else if (currentMsgId == 3) {

			reload(event);

		} else {

			super.onHandleEvent(event);
		}

	}

	private void reload(Intent event)
	{
		// Only LoadResultIntent events carry a result; any other Intent with id 2 or 3 throws
		// IllegalArgumentException.
		if (!(event instanceof LoadResultIntent)) {
			throw new IllegalArgumentException();
		}

		LoadResultIntent loadResult = (LoadResultIntent) event;

		myStatusManager().resetXxxingFileName();
		CurrentSettingStatusManager manager = myStatusManager();
		// Read before resetRequestCategory so that the same category can be requested again at the
		// end.
		int oldCategory = manager.getRequestCategory();
		myStatusManager().resetRequestCategory();

		MascotContent content = loadResult.getResult();
		Boolean isNotMemoryContentAtLoaded = myStatusManager().isNotMemoryContentAtLoaded();

		// A null flag counts as false, so the loaded content is kept.
		if (isNotMemoryContentAtLoaded != null && isNotMemoryContentAtLoaded) {
			content = null;
		}

		myStatusManager().setContent(content);
		// Cleared after use so the flag affects only this one load.
		myStatusManager().resetNotMemoryContentAtLoadedFlag();

		Intent eventToSend = new Intent();
		// Re-sends the saved category as a 2003 load request.
		AbsStatusManager.setEventId(eventToSend, 2003);
		eventToSend.putExtra(DataEvent.EXTRA_LOAD_CATEGORY, oldCategory);
		sendSyncEvent(eventToSend);

	}

}
