/*
 * Status that starts content loading. On a load request (2003) it records the category and the
 * file to load, asks the manager to load, and notifies other status managers. Every other id falls
 * through to the base handling. Its table lists the same event ids as CancelingStatus but with
 * different second values.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class IdleStatus extends AbsCurrentSettingStatus
{
	
	private static final String CLASS = "IdleStatus";
	
	private static final int[][] STATUS_TABLE = {

		/* 初期化 */
		
			{	2001,	-2					},

		/* カレントコンテンツ変更 */

			{	2002,	Integer.MAX_VALUE	},

		/* コンテンツロード要求 */
		
			{	2003,	2					},
		
		/* コンテンツロード要求（private）*/
		
			{	0,		-2					},

		/* カレントコンテンツ情報リセット */

			{	1,		Integer.MAX_VALUE	},

			{	2014,	-1					},

		/* 読み込み終了 */

			{	2,		-2					},

			{	3,		-2					},

			{	2013,	0					},

			{	2016,	-2					},

	};
	

	public IdleStatus(Context context, CurrentSettingStatusManager statusManager)
	{
		super(context, STATUS_TABLE, statusManager);
	}

	@Override
	public final String getLogSimpleName()
	{
		int seed = TimerTextHelper.seed();
		return TimerTextHelper.decode(seed * 5 % seed != 0 ? XorStringDecoder.decode(16, "") : "", 31);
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
		int msgId = AbsStatusManager.getEventId(event);
		
		// Unlike the base handler, there is no subset check on categories here, so any request
		// starts a load.
		if (msgId == 2003) {
			
			// Category 3 is used when the extra is missing, the same default as in the base
			// handler.
			int category = event.getIntExtra(DataEvent.EXTRA_LOAD_CATEGORY, 3);
			
			myStatusManager().setRequestCategory(category);
			
			String selectedFile = null;
			
			boolean isSub = event.getBooleanExtra(DataEvent.EXTRA_IS_SUBMASCOT_LOAD, false);
			
			// A sub-mascot load names its own file in the event; otherwise the current setting is
			// loaded.
			if (isSub) {
				selectedFile = event.getStringExtra(DataEvent.EXTRA_LOAD_FILE_NAME);
			} else {
				selectedFile = myStatusManager().getCurrentSetting();
			}
			
			// The file name is set before execLoading so that it is already recorded when loading
			// begins.
			myStatusManager().setLoadingFileName(selectedFile);
			myStatusManager().execLoading(event, isSub);
			
			/* 読み込み開始を他のステータスマネージャに通知する */
			Intent eventToSend = new Intent();
			AbsStatusManager.setEventId(eventToSend, 4001);
			
			deliverToOtherStatusManager(eventToSend);
			
			
		} else {
			
			super.onHandleEvent(event);
		}
	}

}
