/*
 * The play state of the play manager. It hands a fixed table of event ids to AbsPlayStatus, and
 * onHandleEvent overrides a few ids before falling back to the inherited handling. Most overrides
 * start or stop the manager's play timer through myStatusManager(). When the timer fires,
 * PlayStatusManager sends event 0 back in, and this state answers by sending event 2013 with no
 * rectangle. An illegal-stop event can also be turned into an event 2012 that carries the current
 * rectangle. Any PlayStatusException raised while handling an event is swallowed.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcelable;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.chara.data.parser.Const;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;

/**
 * 再生中の状態です.
 */
public class PlayStatus extends AbsPlayStatus {
	private static final String CLASS = "PlayStatus";

    /**
     * Each row pairs an event id with an int and is handed to AbsPlayStatus. Here 2013 pairs with
     * 5 and 2014 with 4, the same numbers as PlayStatusManager's S5 and S4 constants. StopStatus
     * pairs 2012 with 2 instead.
     */
    private static final int[][] STATUS_TABLE;

    static {
        STATUS_TABLE = new int[][]{new int[]{2010, -2}, new int[]{2011, 0}, new int[]{2012, Integer.MAX_VALUE}, new int[]{2013, 5}, new int[]{2014, 4}, new int[]{2015, 1}, new int[]{2002, Integer.MAX_VALUE}, new int[]{2006, Integer.MAX_VALUE}, new int[]{4001, 3}, new int[]{2009, Integer.MAX_VALUE}, new int[]{2022, Integer.MAX_VALUE}, new int[]{4002, Integer.MAX_VALUE}, new int[]{4003, Integer.MAX_VALUE}, new int[]{0, Integer.MAX_VALUE}, new int[]{4005, Integer.MAX_VALUE}, new int[]{4004, Integer.MAX_VALUE}, new int[]{2024, Integer.MAX_VALUE}};
    }

	public PlayStatus(Context context, PlayStatusManager manager) {
		super(context, STATUS_TABLE, manager);
	}

	@Override
	public final String getLogTag() {
		return AomEvent.TAG;
	}

	@Override
	public final String getLogSimpleName() {
		int lastIndexOf;
		int divisor;
		int key;
		if (Integer.parseInt("0") != 0) {
			lastIndexOf = 1;
			divisor = 1;
			key = 1;
		} else {
			lastIndexOf = XorStringDecoder.lastIndexOf();
			key = 31;
			divisor = lastIndexOf;
		}
		return XorStringDecoder.lastIndexOf(key,
				lastIndexOf * 4 % divisor != 0 ? XorStringDecoder.lastIndexOf(14, "") : "");
	}

	@Override
	public final void onHandleEvent(final Intent intent) {
	    try {
	        int eventId = AbsStatusManager.getEventId(intent);
	        String str3 = "0";
	        String str4 = "16";
	        int i = 5;
	        Object extra = null;
	        // Events 2013 and 2014 stop the play timer and are forwarded to another status manager
	        // instead of going through the inherited handler.
	        if (eventId == 2013) {
	            myStatusManager().stopPlayTimer();
	            deliverToOtherStatusManager(intent);
	        } else if (eventId == 2014) {
	            myStatusManager().stopPlayTimer();
	            deliverToOtherStatusManager(intent);
	        } else if (eventId == 2015) {
	            myStatusManager().stopPlayTimer();
	            super.onHandleEvent(intent);
	        } else if (eventId == 4001) {
	            myStatusManager().stopPlayTimer();
	            // Only an explicit EXTRA_ILLEGAL_STOP of 0 produces a follow-up event. A missing
	            // extra reads as 1, so nothing happens beyond stopping the timer.
	            if (intent.getIntExtra(AomEvent.EXTRA_ILLEGAL_STOP, 1) == 0) {
	                // Builds event 2012 with the current rect copied from the incoming intent,
	                // orientation 0 and position clear true, then sends it synchronously.
	                Intent intent3 = new Intent();
	                int i1;
	                if (Integer.parseInt("0") != 0) {
	                    i1 = 15;
	                    intent3 = null;
	                    str4 = "0";
	                } else {
	                    AbsStatusManager.setEventId(intent3, 2012);
	                    i1 = 9;
	                }
	                int i2;
	                if (i1 != 0) {
	                    extra = intent.getParcelableExtra(AomEvent.EXTRA_CURRENT_RECT);
	                    i2 = 0;
	                } else {
	                    i2 = i1 + 5;
	                    str3 = str4;
	                }
	                int i3;
	                if (Integer.parseInt(str3) != 0) {
	                    i3 = i2 + 15;
	                } else {
	                    Rect rect = (Rect) extra;
	                    intent3.putExtra(AomEvent.EXTRA_CURRENT_RECT, rect);
	                    i3 = i2 + 5;
	                }
	                if (i3 != 0) {
	                    intent3.putExtra(AomEvent.EXTRA_ORIENTATION, 0);
	                }
	                intent3.putExtra(AomEvent.EXTRA_POSITION_CLEAR, true);
	                sendSyncEvent(intent3);
	            }
	        } else if (eventId == 4002) {
	            // Event 4002 restarts the timer before the inherited handling. The start is
	            // skipped while the manager has the timer disabled.
	            myStatusManager().stratPlayTimer();
	            super.onHandleEvent(intent);
	        } else if (eventId == 0) {
	            // Event 0 is the manager's play-timer tick. Traced with i = 5, the new intent gets
	            // a null current rect and orientation 0. Because i3 ends at 4, it also gets
	            // position clear false before being sent as event 2013.
	            Intent intent6 = new Intent();
	            if (Integer.parseInt("0") != 0) {
	                i = 11;
	                intent6 = null;
	                str4 = "0";
	            } else {
	                AbsStatusManager.setEventId(intent6, 2013);
	            }
	            int i3;
	            if (i != 0) {
	                intent6.putExtra(AomEvent.EXTRA_CURRENT_RECT, (Parcelable) null);
	                i3 = 0;
	            } else {
	                i3 = i + 15;
	                str3 = str4;
	            }
	            if (Integer.parseInt(str3) != 0) {
	                i3 += 7;
	            } else {
	                intent6.putExtra(AomEvent.EXTRA_ORIENTATION, 0);
	                i3 += 4;
	            }
	            if (i3 != 0) {
	                intent6.putExtra(AomEvent.EXTRA_POSITION_CLEAR, false);
	            }
	            sendSyncEvent(intent6);
	        } else if (eventId == 4005) {
	            // The inherited handling runs first. Afterwards the timer stays stopped only when
	            // the after-event is one of the two evacuation constants; otherwise it is started.
	            super.onHandleEvent(intent);
	            String stringExtra = intent.getStringExtra(AomEvent.EXTRA_AFTER_EVENT);
	            if (Const.EVACUATING.equals(stringExtra) || Const.EVACUATED.equals(stringExtra)) {
	                myStatusManager().stopPlayTimer();
	            } else {
	                myStatusManager().stratPlayTimer();
	            }
	        } else if (eventId == 4004) {
	            // Event 4004 only starts the timer and skips the inherited handling.
	            myStatusManager().stratPlayTimer();
	        } else {
	            super.onHandleEvent(intent);
	        }
	    } catch (PlayStatusException unused) {
	    }
	}
}
