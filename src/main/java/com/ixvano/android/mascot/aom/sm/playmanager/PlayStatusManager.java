/*
 * Owns the six play states and the play timer, and links them to a lower view manager and an upper
 * parent manager. The constructor registers the states, creates a MascotViewStatusManager with
 * this manager as its parent, and adds one timer entry on the calling thread's Looper. When that
 * entry fires, onTimerEvent sends event ON_PLAY_TIMER into this manager, where the current state
 * reacts to it. States start and stop the timer through stopPlayTimer and stratPlayTimer. finish
 * drops both neighbour managers, so later deliveries do nothing.
 */
package com.ixvano.android.mascot.aom.sm.playmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixvano.android.mascot.aom.sm.AomEvent;
import com.ixvano.android.mascot.aom.sm.viewmanager.MascotViewStatusManager;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.frameworks.sm.ParentManagerCallback;
import com.ixvano.android.mascot.frameworks.util.UtilityTimer;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

/**
 * 再生ステータスマネージャーです.
 */
public class PlayStatusManager extends AbsStatusManager implements
                                                        UtilityTimer.UtilityTimerListener {
	private static final String CLASS = "";

	public static final int S0_INITIAL_STATUS = 0;
	public static final int S1_STOP_STATUS = 1;
	public static final int S2_PLAY_STATUS = 2;
	public static final int S3_ILLEGAL_STOP_STATUS = 3;
	public static final int S4_INVISIBLE_PAUSE_STATUS = 4;
	public static final int S5_VISIBLE_PAUSE_STATUS = 5;

	/// UTimerEvent
	public static final int ON_PLAY_TIMER = 0;

	/**
	 * This is a timer entry id, separate from the event id ON_PLAY_TIMER even though both are 0.
	 * onTimerEvent maps the first to the second.
	 */
	private static final int PLAY_TIMER_ID = 0;
	/// 45sec UTimer
	private static final int PLAY_TIME = 45 * 1000;

	/// ViewManager
	private MascotViewStatusManager mMascotViewStatusManager;
	/// AomStatusManager(parent)
	private ParentManagerCallback mParentManager;

	/// play timer
	private UtilityTimer mTimer;
	/// play timer disabled
	private boolean mDisablePlayTimer = false;

    private static final String LOG_S0_INITIAL_STATUS = "";
    private static final String LOG_S1_STOP_STATUS = "";
    private static final String LOG_S2_PLAY_STATUS = "";
    private static final String LOG_S3_ILLEGAL_STOP_STATUS = "";
    private static final String LOG_S4_INVISIBLE_PAUSE_STATUS = "";
    private static final String LOG_S5_VISIBLE_PAUSE_STATUS = "";
    private static final String LOG_ON_PLAY_TIMER = "";

    /**
	 * @param context
	 *            context
	 * @param parent
	 *            AomStatusManager
	 */
	public PlayStatusManager(final Context context,
			final ParentManagerCallback parent) {
		super(context);
		// Array positions 0 to 5 line up with the S0 to S5 constants, which getStatusName also
		// switches on.
		AbsStatus[] status={new InitialStatus(context, this), new StopStatus(context, this),
			    new PlayStatus(context, this), new IllegalStopStatus(context, this), new InvisiblePauseStatus(context, this),
			    new VisiblePauseStatus(context, this)};
		setStatus(status);
		/// initial view manager
		mMascotViewStatusManager = new MascotViewStatusManager(context, this);
		// The parent is used only by deliverToUpperStatusManager and is cleared by finish.
		mParentManager = parent;
		/// initial play timer
		mTimer = new UtilityTimer(Looper.myLooper(), this);
		/// timer
		mTimer.addEntry(PLAY_TIME, 2, PLAY_TIMER_ID,
				this);
	}

	/**
	 * finish.
	 */
	public final void finish() {
		PlayStatusManager manager;
		if (Integer.parseInt("") != 0) {
			manager = null;
		} else {
			// Stops the play timer, then clears both manager references. The delivery methods and
			// isNegativeContent check for null, so calls made after finish do nothing or return
			// false.
			mTimer.stop(PLAY_TIMER_ID);
			manager = this;
		}
		manager.mMascotViewStatusManager = null;
		mParentManager = null;
	}

	/**
	 * view manager.
	 *
	 * @return MascotViewStatusManager　view manager
	 */
	public MascotViewStatusManager getMascotViewStatusManager() {
		// Returns null after finish.
		return mMascotViewStatusManager;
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
		if (Integer.parseInt("") != 0) {
			lastIndexOf = 1;
			divisor = 1;
			key = 1;
		} else {
			lastIndexOf = XorStringDecoder.lastIndexOf();
			divisor = lastIndexOf;
			key = 6;
		}
		return XorStringDecoder.lastIndexOf(key,
				lastIndexOf * 3 % divisor == 0 ? ""
				: XorStringDecoder.lastIndexOf(6, ""));
	}

	@Override
	public final String getStatusName(final int status) {
		int key;
		// Each of the six states gets its name from TimerTextHelper with its own numeric key. Any
		// other value falls back to the inherited name.
		switch (status) {
		case S0_INITIAL_STATUS:
			key = TimerTextHelper.insert();
			return TimerTextHelper.insert(key * 5 % key != 0
					? TimerTextHelper.insert("", 81) : "", 3843);
		case S1_STOP_STATUS:
			key = TimerTextHelper.insert();
			return TimerTextHelper.insert(key * 2 % key == 0 ? ""
					: XorStringDecoder.lastIndexOf(3, ""), 129);
		case S2_PLAY_STATUS:
			key = TimerTextHelper.insert();
			return TimerTextHelper.insert(key * 2 % key != 0
					? XorStringDecoder.lastIndexOf(92, "") : "", 1887);
		case S3_ILLEGAL_STOP_STATUS:
			key = TimerTextHelper.insert();
			return TimerTextHelper.insert(key * 2 % key != 0
					? TimerTextHelper.insert("", 105) : "", 65);
		case S4_INVISIBLE_PAUSE_STATUS:
			key = TimerTextHelper.insert();
			return TimerTextHelper.insert(key * 3 % key == 0 ? ""
					: TimerTextHelper.insert("", 5), 44);
		case S5_VISIBLE_PAUSE_STATUS:
			key = TimerTextHelper.insert();
			return TimerTextHelper.insert(key * 3 % key != 0
					? TimerTextHelper.insert("", 49) : "", 3);
		default:
			return super.getStatusName(status);
		}
	}

	@Override
	public final String getEventName(final int event) {
		// Only ON_PLAY_TIMER is named here; every other id is named by AomEvent.
		if (event != ON_PLAY_TIMER) {
			return AomEvent.getEventName(event);
		}
		int key = TimerTextHelper.insert();
		return TimerTextHelper.insert(key * 4 % key == 0
				? "" : TimerTextHelper.insert("", 37), 74);
	}

	@Override
	public void onPreSettingTimer(final int id) {
		// N/A
	}

	@Override
	public final void onTimerEvent(final int id) {
		// Only the play timer entry is handled. It becomes a synchronous ON_PLAY_TIMER event on
		// this manager, which PlayStatus answers by sending event 2013.
		switch (id) {
		case PLAY_TIMER_ID:
			Intent sendIntent=new Intent();
			if (Integer.parseInt("") != 0) {
				sendIntent = null;
			} else {
				AbsStatusManager.setEventId(sendIntent, ON_PLAY_TIMER);
			}
			sendSyncEvent(sendIntent);
			break;
		default:
			// do nothing
			break;
		}
	}

	@Override
	public final void deliverToLowerStatusManager(final AbsStatus from,
			final Intent intent) {
		// Lower deliveries go to the view manager and are dropped once finish has cleared it.
		if (mMascotViewStatusManager != null) {
			mMascotViewStatusManager.sendSyncEvent(intent);
		}
	}

	@Override
	public final void deliverToUpperStatusManager(final AbsStatus from,
			final Intent intent) {
		// Upper deliveries go to the parent given to the constructor and are dropped after finish.
		if (mParentManager != null) {
			mParentManager.sendSyncEvent(intent);
		}
	}

	@Override
	public void deliverToUnknownDirectionStatusManager(
			final AbsStatus from, final Intent intent) {
		// N/A
	}

	/**
	 * Asks the view manager. Returns false when finish has cleared it or when it throws
	 * PlayStatusManagerException.
	 */
	public final boolean isNegativeContent() {
		boolean ret = false;
		try {
			if (mMascotViewStatusManager == null) {
				return false;
			}
			ret = mMascotViewStatusManager.isNegativeContent();
		} catch (PlayStatusManagerException e) {
		}
		return ret;
	}

	public final void init() {
		// Re-enables starting the timer but does not start it.
		mDisablePlayTimer = false;
	}

	public final void changePlayTimerStatus(final boolean disable) {
	    // Only gates later stratPlayTimer calls; a timer that is already running keeps running.
	    mDisablePlayTimer = disable;
	}

	public final void stopPlayTimer() {
		try {
			// Stops the timer regardless of mDisablePlayTimer. A PlayStatusManagerException from
			// the timer is swallowed.
			mTimer.stop(PLAY_TIMER_ID);
		} catch (PlayStatusManagerException e) {
		}
	}

	public final void stratPlayTimer() {
		// Starting is skipped while the timer is disabled. So init() or
		// changePlayTimerStatus(false) must be called before PlayStatus's handling of events 4002
		// or 4004 can restart it.
		if (!mDisablePlayTimer) {
			mTimer.start(PLAY_TIMER_ID);
		}
	}

}
