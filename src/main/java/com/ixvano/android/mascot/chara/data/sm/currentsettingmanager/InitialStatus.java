/*
 * Status whose only own event is 2001, which initializes the manager. Its status table is empty,
 * and every other id goes to the base handling.
 */
package com.ixvano.android.mascot.chara.data.sm.currentsettingmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.chara.data.sm.DataEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

public class InitialStatus extends AbsCurrentSettingStatus
{
	
	private static final String CLASS = "";
	
	private static final int[][] STATUS_TABLE = { };
	

	public InitialStatus(Context context, CurrentSettingStatusManager statusManager)
	{
		super(context, STATUS_TABLE, statusManager);
	}

	@Override
	public final String getLogSimpleName()
	{
		int seed = TimerTextHelper.seed();
		return TimerTextHelper.decode(seed * 4 % seed != 0
				? XorStringDecoder.decode(95, "")
				: "", 1127);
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
		// Any InitialStatusException thrown while handling the event, including one from the base
		// handler, is caught, and the event is dropped with no further action.
		try {
			int msgId = AbsStatusManager.getEventId(event);
			
			if (msgId == 2001) {
				
				myStatusManager().initialize();
				
			} else {
				
				super.onHandleEvent(event);
			}
		} catch (InitialStatusException e) {
		}
	}

}
