/*
 * The stopped state of the play manager. It supplies its own event table, defers every event to
 * AbsPlayStatus and swallows any StopStatusException.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

import android.content.Context;
import android.content.Intent;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 停止状態です.
 */
public class StopStatus extends AbsPlayStatus {
	private static final String CLASS = "";
	/**
	 * Compared with PlayStatus, this table pairs 2012 with 2, and pairs 2013, 2014, 2015 and 4001
	 * with -1. Ids 0 and 4004 pair with -2 here.
	 */
	private static final int[][] STATUS_TABLE;
	static {
		int[] s0= { 2010, -2 };
		int[] s1= { 2011, 0 };
		int[] s2= { 2012, 2 };
		int[] s3= { 2013, -1 };
		int[] s4= { 2014, -1 };
		int[] s5= { 2015, -1 };
		int[] s6= { 2002, Integer.MAX_VALUE };
		int[] s7= { 2006, Integer.MAX_VALUE };
		int[] s8= { 4001, -1 };
		int[] s9= { 2009, Integer.MAX_VALUE };
		int[] s10= { 2022, Integer.MAX_VALUE };
		int[] s11= { 4002, Integer.MAX_VALUE };
		int[] s12= { 4003, Integer.MAX_VALUE };
		int[] s13= { 0, -2 };
		int[] s14= { 4005, Integer.MAX_VALUE };
		int[] s15= { 4004, -2 };
		int[] s16= { 2024, Integer.MAX_VALUE };
		STATUS_TABLE = new int[][] {s0,s1,s2,s3,s4,s5,s6,s7,s8,s9,s10,s11,s12,s13,s14,s15,s16};
	}

	public StopStatus(final Context context, final PlayStatusManager parent) {
		super(context, STATUS_TABLE, parent);
	}

	@Override
	public final String getLogTag() {
		return AomEvent.TAG;
	}

	@Override
	public final String getLogSimpleName() {
		int key = TimerTextHelper.insert();
		return TimerTextHelper.insert(key * 4 % key == 0 ? ""
				: XorStringDecoder.lastIndexOf(64, ""), 9);

	}

	@Override
	public final void onHandleEvent(final Intent intent) {
		try{
			super.onHandleEvent(intent);
		}catch (StopStatusException e) {
        }
	}
}
