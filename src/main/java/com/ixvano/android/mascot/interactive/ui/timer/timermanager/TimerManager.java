/*
 * Runs a countdown timer as a status machine with four statuses: initial, counting, counting with
 * the screen off, and stopped. The public request methods wrap an event id, and sometimes an
 * extra, in an Intent and pass it to sendSyncEvent, where the status objects act on it. The timing
 * state is mLimitTime, a deadline on the SystemClock.elapsedRealtime clock, and mReamingTime, a
 * remaining duration kept while no deadline runs; -1 marks either as unset. While counting, either
 * a Handler ticks on whole-second boundaries and reports to a TimerCountListener, or AlarmManager
 * fires a broadcast at the deadline. A receiver turns time-up and screen broadcasts into events,
 * and sends screen events only when the screen state actually changed.
 */
package com.ixvano.android.mascot.interactive.ui.timer.timermanager;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.firebase.perf.transport.a_2;

import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.frameworks.sm.AbsStatus;
import com.ixvano.android.mascot.frameworks.sm.AbsStatusManager;
import com.ixvano.android.mascot.info.util.ContextUtil;
import com.ixvano.android.mascot.interactive.ui.timer.TimerBroadcastReceiver;
import com.ixvano.android.mascot.utils.app.AppUtils;

public class TimerManager extends AbsStatusManager {
    private static final String CLASS = "";

    public static final String ACTION_ALARM_TIME_UP = "";
    private static final boolean DEBUG = false;
    public static final String EXTRA_KEY_CLICK_BUTTON = "";
    public static final String EXTRA_KEY_COUNTDOWN_TIME = "";
    private static final String LOG_REQUEST_FINISH_TIMER = "";
    private static final String LOG_REQUEST_SET_TIMER = "";
    private static final String LOG_REQUEST_START_TIMER = "";
    private static final String LOG_REQUEST_STOP_TIMER = "";
    private static final String LOG_REQUEST_TIME_UP_TIMER = "";
    private static final String LOG_S0_INITIAL_STATUS = "";
    private static final String LOG_S1_COUNTING_STATUS = "";
    private static final String LOG_S2_COUNTING_SCREEN_OFF_STATUS = "";
    private static final String LOG_S3_STOP_STATUS = "";
    public static final int REQUEST_FINISH_TIMER = 3;
    public static final int REQUEST_SET_TIMER = 0;
    public static final int REQUEST_START_TIMER = 1;
    public static final int REQUEST_STOP_TIMER = 2;
    public static final int REQUEST_TIME_UP_TIMER = 4;
    public static final int S0_INITIAL_STATUS = 0;
    public static final int S1_COUNTING_STATUS = 1;
    public static final int S2_COUNTING_SCREEN_OFF_STATUS = 2;
    public static final int S3_STOP_STATUS = 3;
    public static final int SCREEN_OFF = 5;
    public static final int SCREEN_ON = 6;
    private static final String TAG = "";
    /**
     * Tick period in milliseconds; getNextIntervalTime aligns ticks to multiples of it.
     */
    private static final int COUNTDOWN_INTERVAL_TIME = 1000;
    /**
     * Remaining time, in ms, at which the next scheduled tick fires; getNextIntervalTime sets it
     * and the stop paths reset it to -1.
     */
    long mNextCountdownTime;
    /**
     * Absolute deadline on the elapsedRealtime clock, or -1 when no countdown has a deadline.
     */
    private long mLimitTime;
    /**
     * Remaining duration kept while no deadline runs (after setTimer or a pause), or -1 while the
     * deadline in mLimitTime is authoritative.
     */
    private long mReamingTime;
    private BroadcastReceiver mReceiver;
    TimerCountListener mTimerCountListener;
    /**
     * Tick handler bound to the looper of the constructing thread, so the constructor must run on
     * a thread with a Looper, and listener callbacks from ticks arrive on that thread.
     */
    @SuppressLint({"HandlerLeak"})
    Handler mHandler;

    /**
     * Starts with all three times at -1, builds the handler and the four statuses, then registers
     * the broadcast receiver; nothing is posted to the handler here, so setting the listener after
     * the handler is created is harmless.
     */
    public TimerManager(final Context context, TimerCountListener timercountlistener) {
        super(context);
        mLimitTime = -1L;
        mNextCountdownTime = -1L;
        mReamingTime = -1L;
        mTimerCountListener = null;
        mReceiver = null;
        mHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(final Message message) {
                // Each tick re-reads the live remaining time from the deadline, so a late message
                // cannot make the count drift: a positive value is reported and the next tick is
                // re-aligned, while zero or less raises the time-up event instead of another tick.
                long remaining = getReamingTime();
                if (remaining > 0) {
                    if (mTimerCountListener != null) {
                        mTimerCountListener.onTickTimer(remaining);
                    }
                    sendEmptyMessageDelayed(REQUEST_SET_TIMER, getNextIntervalTime());
                } else {
                    sendTimeUpEvent();
                }
            }
        };
        // The status objects are listed in the order of the S0 to S3 numbers.
        setStatus(new AbsStatus[]{new InitialStatus(context, this), new CountingStatus(context, this),
                new CountingScreenOffStatus(context, this), new StopStatus(context, this)});
        mTimerCountListener = timercountlistener;
        registerTimerBroadcastReceiver();
    }

    /**
     * Builds a PendingIntent equal to the one scheduled in startAlarmManagerTimer, same target
     * receiver, action and request code, so AlarmManager.cancel matches and removes that alarm;
     * cancelling when none is set has no effect.
     */
    private void cancelAlarm() {
        Context context = getContext();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerStringDecoder.insert();
            factor = 5;
            divisor = seed;
        }
        String serviceName;
        if (seed * factor % divisor != 0) {
            serviceName = XorStringDecoder.lastIndexOf(85, "");
        } else {
            serviceName = "";
        }
        int parseInt = Integer.parseInt("");
        int step = 4;
        if (parseInt == 0) {
            serviceName = TimerStringDecoder.insert(serviceName, 4);
            step = 12;
        }
        (step != 0 ? (AlarmManager) context.getSystemService(serviceName) : null).cancel(createAlarmPendingIntent());
    }

    /**
     * Targets TimerBroadcastReceiver explicitly with request code 0 (the value of
     * S0_INITIAL_STATUS). FLAG_UPDATE_CURRENT reuses one PendingIntent identity across calls, and
     * Android 12 and later requires a mutability flag such as FLAG_MUTABLE.
     */
    private PendingIntent createAlarmPendingIntent() {
        Context context = getContext();
        Intent intent = new Intent(context, TimerBroadcastReceiver.class);
        int seed = XorStringDecoder.lastIndexOf();
        intent.setAction(XorStringDecoder.lastIndexOf(-61,
                seed * 3 % seed == 0
                ? ""
                : TimerStringDecoder.insert("", 101)));
        return PendingIntent.getBroadcast(context, S0_INITIAL_STATUS, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Returns the delay until the next whole-second boundary of the remaining time and stores that
     * boundary in mNextCountdownTime. For example, 3450 ms remaining gives 3450 % 1000 = 450, so
     * the tick comes in 450 ms at 3000. An exact 3000 gives remainder 0, which becomes a full 1000
     * ms with the next boundary at 2000. Zero or less returns 0, so the next tick fires at once
     * and leads to time-up.
     */
    final long getNextIntervalTime() {
        long remainingTime = getReamingTime();
        if (remainingTime <= S0_INITIAL_STATUS) {
            mNextCountdownTime = S0_INITIAL_STATUS;
            return S0_INITIAL_STATUS;
        } else {
            long diff = remainingTime % COUNTDOWN_INTERVAL_TIME;
            diff = diff == 0L ? COUNTDOWN_INTERVAL_TIME : diff;
            remainingTime -= diff;
            mNextCountdownTime = remainingTime;
            return diff;
        }
    }

    /**
     * Remaining time is the deadline minus the current elapsedRealtime, negative once the deadline
     * has passed; while mLimitTime is -1 the result is also negative.
     */
    private long getReamingTime() {
        try {
            long remaining = mLimitTime - SystemClock.elapsedRealtime();
            return remaining;
        } catch (TimerManagerNullPointerException e) {
            return 0L;
        }
    }

    /**
     * Reports PowerManager.isInteractive, the value the receiver compares to detect screen on and
     * off transitions.
     */
    private boolean isScreenOn() {
        Context context = this.getContext();
        int seed;
        int factor;
        int divisor;
        if (Integer.parseInt("") != 0) {
            seed = 1;
            factor = 1;
            divisor = 1;
        } else {
            seed = TimerStringDecoder.insert();
            divisor = seed;
            factor = 4;
        }
        String serviceName;
        if (seed * factor % divisor == 0) {
            serviceName = "";
        } else {
            serviceName = TimerStringDecoder.insert("", 43);
        }
        return ((PowerManager) context.getSystemService(Integer.parseInt("") == 0 ? TimerStringDecoder.insert(serviceName, 4) : serviceName))
                .isInteractive();
    }

    /**
     * True once the deadline is reached; with mLimitTime at -1 it is also true, since
     * elapsedRealtime is never negative.
     */
    final boolean isTimeOut() {
        return this.mLimitTime <= SystemClock.elapsedRealtime();
    }

    /**
     * Drops any previous receiver first so only one instance stays registered, then creates a
     * fresh receiver that samples the current screen state.
     */
    private void registerTimerBroadcastReceiver() {
        this.unregisterTimerBroadcastReceiver();
        int parseInt = Integer.parseInt("");
        Context context = null;
        TimerManagerBroadcastReceiver receiver;
        TimerManager manager;
        if (parseInt != 0) {
            receiver = null;
            manager = null;
        } else {
            receiver = new TimerManagerBroadcastReceiver();
            manager = this;
        }
        manager.mReceiver = receiver;
        IntentFilter intentFilter = new IntentFilter();
        int seed = TimerStringDecoder.insert();
        int step;
        LocalBroadcastManager localBroadcastManager;
        if (a_2.i(seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(103, "")
                : "",
                663, intentFilter, "") != 0) {
            step = 7;
            localBroadcastManager = null;
        } else {
            // One filter is registered with LocalBroadcastManager, which carries only broadcasts
            // sent inside this app process.
            localBroadcastManager = LocalBroadcastManager.getInstance(this.getContext());
            step = 3;
        }
        if (step != 0) {
            localBroadcastManager.registerReceiver(this.mReceiver, intentFilter);
        }
        // The second filter is registered through ContextUtil on the application context, the same
        // context unregisterTimerBroadcastReceiver uses, so that unregistering matches this
        // registration.
        IntentFilter screenFilter = new IntentFilter();
        int screenSeed = TimerStringDecoder.insert();
        int filterResult = a_2.h(screenSeed * 2 % screenSeed == 0
                ? ""
                : XorStringDecoder.lastIndexOf(11, ""), 43, screenFilter);
        ContextUtil.registerReceiver(a_2.i(filterResult * 5 % filterResult == 0
                ? ""
                : TimerStringDecoder.insert("", 84),
                -45, screenFilter, "") == 0 ? this.getContext().getApplicationContext() : context, this.mReceiver, screenFilter, 4);
    }

    /**
     * Screen-off event id 5, equal to SCREEN_OFF.
     */
    private void sendScreenOffEvent() {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            setEventId(intent, 5);
        }
        sendSyncEvent(intent);
    }

    /**
     * Screen-on event id 6, equal to SCREEN_ON.
     */
    private void sendScreenOnEvent() {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            setEventId(intent, 6);
        }
        sendSyncEvent(intent);
    }

    /**
     * Time-up event id 4, equal to REQUEST_TIME_UP_TIMER; the tick handler and the receiver both
     * raise it.
     */
    final void sendTimeUpEvent() {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            setEventId(intent, 4);
        }
        sendSyncEvent(intent);
    }

    /**
     * Unregisters from the application context and clears mReceiver, so calling this again does
     * nothing.
     */
    private void unregisterTimerBroadcastReceiver() {
        if (this.mReceiver != null) {
            Context context = this.getContext();
            BroadcastReceiver receiver;
            if (Integer.parseInt("") != 0) {
                receiver = null;
            } else {
                context = context.getApplicationContext();
                receiver = this.mReceiver;
            }
            context.unregisterReceiver(receiver);
            this.mReceiver = null;
        }

    }

    /**
     * Finish request, event id 3 (REQUEST_FINISH_TIMER), carrying the caller's flag as a boolean
     * extra for the statuses to read.
     */
    public void finish(boolean flag) {
        Intent intent = new Intent();
        setEventId(intent, 3);
        int seed = TimerStringDecoder.insert();
        intent.putExtra(TimerStringDecoder.insert(seed * 3 % seed == 0 ? ""
                : XorStringDecoder.lastIndexOf(52, ""), 1421), flag);
        sendSyncEvent(intent);
    }

    /**
     * Ends the countdown for good: removes pending ticks, cancels the alarm, unregisters the
     * receiver and resets all three times to -1. The receiver is registered only in the
     * constructor, so after this no time-up or screen broadcasts reach this manager.
     */
    public void finishTimer() {
        Handler handler = this.mHandler;
        String number = "";
        int parseInt = Integer.parseInt("");
        int step = 0;
        int branch;
        TimerManager manager;
        String pending;
        if (parseInt != 0) {
            branch = 10;
            manager = null;
            pending = "";
        } else {
            handler.removeMessages(REQUEST_SET_TIMER);
            manager = this;
            pending = "";
            branch = 14;
        }
        if (branch != 0) {
            manager.cancelAlarm();
            this.unregisterTimerBroadcastReceiver();
        } else {
            step = branch + 14;
            number = pending;
        }
        if (Integer.parseInt(number) == 0) {
            this.mLimitTime = -1L;
        }
        step += 12;
        if (step != 0) {
            this.mReamingTime = -1L;
        }
        this.mNextCountdownTime = -1L;
    }

    public TimerCountListener getCallbacks() {
        return this.mTimerCountListener;
    }

    /**
     * In the counting statuses (1 and 2) it returns the live value from the deadline, in the
     * stopped status (3) the saved remaining duration, and in any other status -1.
     */
    public long getCurrentCount() {
        int statusNo = this.getCurrentStatus();
        long currentCount = -1L;
        if (statusNo != 1 && statusNo != 2) {
            if (statusNo == 3) {
                currentCount = this.mReamingTime;
            }
        } else {
            currentCount = this.getReamingTime();
        }
        return currentCount;
    }

    /**
     * Maps event ids 0 to 4 to names for logging, using the status constants only for their
     * numbers; ids 5 and 6 and any others return null because there is no default case.
     */
    @Override
    public String getEventName(int eventNo) {
        String eventName = null;
        int seed;
        switch (eventNo) {
            case S0_INITIAL_STATUS:
                seed = TimerStringDecoder.insert();
                eventName = TimerStringDecoder.insert(seed * 5 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(11, ""), 6);
                break;
            case S1_COUNTING_STATUS:
                seed = TimerStringDecoder.insert();
                eventName = TimerStringDecoder.insert(seed * 2 % seed == 0 ? ""
                        : TimerStringDecoder.insert("", 93), 5);
                break;
            case S2_COUNTING_SCREEN_OFF_STATUS:
                seed = TimerStringDecoder.insert();
                eventName = TimerStringDecoder.insert(seed * 3 % seed != 0
                        ? XorStringDecoder.lastIndexOf(20, "") : "", 4);
                break;
            case S3_STOP_STATUS:
                seed = TimerStringDecoder.insert();
                eventName = TimerStringDecoder.insert(seed * 5 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(12, ""), 39);
                break;
            case REQUEST_TIME_UP_TIMER:
                seed = TimerStringDecoder.insert();
                eventName = TimerStringDecoder.insert(seed * 5 % seed != 0
                        ? XorStringDecoder.lastIndexOf(41, "") : "", 140);
        }
        return eventName;
    }

    @Override
    public String getLogSimpleName() {
        int seed = TimerStringDecoder.insert();
        return TimerStringDecoder.insert(seed * 5 % seed != 0
                ? TimerStringDecoder.insert("", 103) : "", -82);
    }

    @Override
    public String getLogTag() {
        int seed = TimerStringDecoder.insert();
        return TimerStringDecoder.insert(seed * 5 % seed != 0 ? XorStringDecoder.lastIndexOf(3, "")
                : "", 58);
    }

    /**
     * Names the four statuses for logging; other numbers fall back to the superclass name.
     */
    @Override
    public String getStatusName(int statusNo) {
        String statusName = null;
        int seed;
        switch (statusNo) {
            case S0_INITIAL_STATUS:
                seed = TimerStringDecoder.insert();
                statusName = TimerStringDecoder.insert(seed * 5 % seed != 0
                        ? XorStringDecoder.lastIndexOf(106, "")
                        : "", 703);
                break;
            case S1_COUNTING_STATUS:
                seed = TimerStringDecoder.insert();
                statusName = TimerStringDecoder.insert(seed * 5 % seed != 0
                        ? TimerStringDecoder.insert("", 57)
                        : "", 99);
                break;
            case S2_COUNTING_SCREEN_OFF_STATUS:
                seed = TimerStringDecoder.insert();
                statusName = TimerStringDecoder.insert(seed * 5 % seed == 0 ? ""
                        : XorStringDecoder.lastIndexOf(99, ""), 5);
                break;
            case S3_STOP_STATUS:
                seed = TimerStringDecoder.insert();
                statusName = TimerStringDecoder.insert(seed * 5 % seed != 0
                        ? XorStringDecoder.lastIndexOf(87, "")
                        : "", -31);
                break;
            default:
                statusName = super.getStatusName(statusNo);
        }
        return statusName;
    }

    /**
     * Forwards time-up to the listener; a null listener is ignored.
     */
    public void notifyTimeUp() {
        if (this.mTimerCountListener != null) {
            this.mTimerCountListener.onTimeUp();
        }
    }

    /**
     * Stores a remaining duration without starting anything; startTimer and startAlarmManagerTimer
     * later turn it into a deadline.
     */
    public void setTimer(long remainingTime) {
        try {
            this.mReamingTime = remainingTime;
        } catch (TimerManagerNullPointerException e) {

        }

    }

    /**
     * Set-up request with event id 0 (same number as REQUEST_SET_TIMER), carrying the duration in
     * ms as a long extra.
     */
    public void setUpTimer(long remaningTime) {
        Intent intent = new Intent();
        setEventId(intent, S0_INITIAL_STATUS);
        int seed = TimerStringDecoder.insert();
        intent.putExtra(TimerStringDecoder.insert(seed * 2 % seed == 0 ? ""
                : TimerStringDecoder.insert("", 116), 89), remaningTime);
        sendSyncEvent(intent);
    }

    /**
     * Start request, event id 1 (REQUEST_START_TIMER).
     */
    public void start() {
        Intent intent = new Intent();
        if (Integer.parseInt("") != 0) {
            intent = null;
        } else {
            setEventId(intent, S1_COUNTING_STATUS);
        }
        sendSyncEvent(intent);
    }

    /**
     * Alarm-based counting, used where handler ticks cannot run. It pauses first, which saves any
     * running remaining time, then turns mReamingTime into a deadline and schedules one exact
     * alarm at it.
     */
    public void startAlarmManagerTimer() {
        this.stopTimer();
        int parseInt = Integer.parseInt("");
        String number = "";
        AlarmManager alarmManager = null;
        int step;
        long reamingTime;
        String pending;
        TimerManager manager;
        if (parseInt != 0) {
            step = 11;
            reamingTime = 0L;
            pending = "";
            manager = null;
        } else {
            reamingTime = this.mReamingTime;
            manager = this;
            pending = "";
            step = 12;
        }
        int nextStep;
        if (step != 0) {
            // The deadline is now plus the stored remaining duration; with 5000 ms stored and
            // elapsedRealtime at 100000, the deadline becomes 105000.
            manager.mLimitTime = SystemClock.elapsedRealtime() + reamingTime;
            nextStep = 0;
            pending = "";
        } else {
            nextStep = step + 12;
        }
        if (Integer.parseInt(pending) != 0) {
            nextStep += 8;
            number = pending;
        } else {
            // Resetting to -1 marks the deadline as authoritative, which lets the next stopTimer
            // recapture the remaining time.
            this.mReamingTime = -1L;
            nextStep += 9;
        }
        Context context;
        int base;
        if (nextStep != 0) {
            context = this.getContext();
            base = 178;
            number = "";
        } else {
            base = 256;
            context = null;
        }
        int seed;
        int key;
        if (Integer.parseInt(number) != 0) {
            seed = 1;
            key = 1;
        } else {
            key = base / 34;
            seed = XorStringDecoder.lastIndexOf();
        }
        String serviceName = XorStringDecoder.lastIndexOf(key,
                seed * 4 % seed != 0 ? XorStringDecoder.lastIndexOf(37, "")
                : "");
        if (Integer.parseInt("") == 0) {
            alarmManager = (AlarmManager) context.getSystemService(serviceName);
        }
        PendingIntent pendingIntent = createAlarmPendingIntent();
        // Type 2 is ELAPSED_REALTIME_WAKEUP, matching the clock of mLimitTime; AllowWhileIdle lets
        // it fire in Doze. If exact alarms are not allowed, no alarm is set, but mLimitTime still
        // holds the deadline for getCurrentCount and the tick handler.
        if (AppUtils.isEnableScheduleExactAlarm(getContext())) {
            alarmManager.setExactAndAllowWhileIdle(2, this.mLimitTime, pendingIntent);
        }
    }

    /**
     * Handler-based counting: pauses first, sets the deadline from the stored remaining duration,
     * marks it authoritative with -1, then posts the first tick aligned to the next whole second.
     */
    public void startTimer() {
        this.stopTimer();
        String number = "";
        int parseInt = Integer.parseInt("");
        Handler handler = null;
        int step;
        TimerManager manager;
        long reamingTime;
        String pending;
        if (parseInt != 0) {
            step = 6;
            manager = null;
            reamingTime = 0L;
            pending = "";
        } else {
            reamingTime = this.mReamingTime;
            manager = this;
            pending = "";
            step = 5;
        }
        if (step != 0) {
            manager.mLimitTime = SystemClock.elapsedRealtime() + reamingTime;
            step = 0;
        } else {
            step += 14;
            number = pending;
        }
        if (Integer.parseInt(number) != 0) {
            step += 11;
        } else {
            this.mReamingTime = -1L;
            step += 5;
        }
        (step != 0 ? this.mHandler : handler).sendEmptyMessageDelayed(S0_INITIAL_STATUS, this.getNextIntervalTime());
    }

    /**
     * Stop request with event id 2; S2_COUNTING_SCREEN_OFF_STATUS is used only as the number,
     * which equals REQUEST_STOP_TIMER.
     */
    public void stop() {
        try {
            Intent intent = new Intent();
            if (Integer.parseInt("") != 0) {
                intent = null;
            } else {
                setEventId(intent, S2_COUNTING_SCREEN_OFF_STATUS);
            }
            sendSyncEvent(intent);

        } catch (TimerManagerNullPointerException e) {
            return;
        }
    }

    /**
     * Pauses both tick and alarm counting. The remaining time is captured from the deadline only
     * when no duration is already stored, so a value from setTimer survives the stopTimer call
     * that starts a countdown; a paused timer keeps its remaining time for getCurrentCount and a
     * later restart.
     */
    public void stopTimer() {
        if(this.mReamingTime == -1) {
            this.mReamingTime = this.getReamingTime();
        }

        Handler handler;
        if (Integer.parseInt("") != 0) {
            handler = null;
        } else {
            this.mNextCountdownTime = -1L;
            handler = this.mHandler;
        }
        // Message 0 is the tick message posted by startTimer and the handler.
        handler.removeMessages(0);
        this.cancelAlarm();
    }

    /**
     * No lower, upper or unknown-direction managers are linked, so events a status routes in those
     * directions are dropped.
     */
    @Override
    public void deliverToLowerStatusManager(AbsStatus absStatus, Intent intent) {
    }

    @Override
    public void deliverToUnknownDirectionStatusManager(AbsStatus absStatus, Intent intent) {
    }

    @Override
    public void deliverToUpperStatusManager(AbsStatus absStatus, Intent intent) {
    }

    /**
     * Inner receiver that turns broadcasts into manager events and remembers the last screen state
     * it saw.
     */
    public class TimerManagerBroadcastReceiver extends BroadcastReceiver {
        private boolean mIsScreenOn;

        /**
         * Samples the screen state at creation so the first screen broadcast is compared against
         * real state and not a default.
         */
        private TimerManagerBroadcastReceiver() {
            this.mIsScreenOn = TimerManager.this.isScreenOn();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                int actionType = -1;
                int seed;
                // The hash code is a quick pre-check; equals confirms the action before a type is
                // chosen, and unknown actions keep -1 and are ignored.
                switch (action.hashCode()) {
                    case -2128145023:
                        seed = XorStringDecoder.lastIndexOf();
                        if (action.equals(XorStringDecoder.lastIndexOf(4,
                                seed * 3 % seed != 0 ? XorStringDecoder.lastIndexOf(33, "")
                                : ""))) {
                            actionType = 2;
                        }
                        break;
                    case -1454123155:
                        seed = XorStringDecoder.lastIndexOf();
                        if (action.equals(XorStringDecoder.lastIndexOf(629,
                                seed * 4 % seed == 0 ? ""
                                : TimerStringDecoder.insert("", 111)))) {
                            actionType = 1;
                        }
                        break;
                    case 1445002153:
                        seed = XorStringDecoder.lastIndexOf();
                        if (action.equals(XorStringDecoder.lastIndexOf(16,
                                seed * 2 % seed == 0
                                ? ""
                                : XorStringDecoder.lastIndexOf(65, "")))) {
                            actionType = 0;
                        }
                        break;
                    default:
                        break;
                }

                // Type 0 is the alarm time-up; types 1 and 2 are both screen broadcasts, handled
                // the same way by re-reading the actual state.
                if (actionType == 0) {
                    TimerManager.this.sendTimeUpEvent();
                } else if (actionType == 1 || actionType == 2) {
                    // An event is sent only when the state differs from the last one seen, so
                    // repeated or out-of-order screen broadcasts do not produce duplicate on or
                    // off events.
                    boolean screenOn = TimerManager.this.isScreenOn();
                    if (this.mIsScreenOn != screenOn) {
                        if (screenOn) {
                            TimerManager.this.sendScreenOnEvent();
                        } else {
                            TimerManager.this.sendScreenOffEvent();
                        }

                        this.mIsScreenOn = screenOn;
                    }
                }
            }
        }
    }

    /**
     * Callbacks from the timer; onTickTimer gets the remaining time in milliseconds, and only
     * onTickTimer is called here directly while notifyTimeUp calls onTimeUp.
     */
    public interface TimerCountListener {
        void onFinish(boolean flag);

        void onStartCountdown();

        void onStopCountdown();

        void onTickTimer(long remainingTime);

        void onTimeUp();
    }
}
