/*
 * Connects a timer preview view and a host screen to the background TimerService. Commands to set,
 * start, stop and clear the timer are sent as Intents, while ticks and state changes come back
 * through a bound connection. The registered callback pushes those updates into the preview and
 * then into the host callback. The constructor and onResume bind only when the service is already
 * alive, and the delegate unbinds on pause or when the service reports that it finished. The
 * preview is made non-clickable while a bind is pending or after unbinding, and clickable again
 * once the connection arrives.
 */
package com.ixvano.android.mascot.interactive.ui.timer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.alarm.AlarmSystemHelper;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.manager.TimerEntity;
import com.ixvano.android.mascot.interactive.ui.TimerPreviewInfo;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.utils.timer.TimerUtils;
import com.ixvano.android.mascot.utils.ui.DrumPickerDialog;

import java.util.concurrent.TimeUnit;

/**
 * One instance serves as the preview's click listener and as the picker dialog's listener, so
 * setTimerPreviewInfo registers this object and onClickTimerTextView passes it to the dialog
 * request.
 */
public class TimerDelegate implements TimerPreviewInfo.OnClickTimerViewListener, DrumPickerDialog.DrumPickerListener {
    private static final String CLASS = "";
    private static final String TAG = "";
    private static final boolean DEBUG = false;

    /**
     * Null until onServiceConnected runs, and null again after unbinding or disconnection, so each
     * use checks it first.
     */
    private TimerService.TimerServiceBinder mTimerService;
    /**
     * Set from bindService's return value before the connection arrives, so it can be true while
     * mTimerService is still null. It blocks a second bind and skips unbinding when nothing is
     * bound.
     */
    private boolean mIsTimerServiceBound = false;
    private Context mContext = null;
    private TimerDelegateCallback mTimerDelegateCallback = null;
    private TimerPreviewInfo mTimerPreviewInfo = null;

    public interface TimerDelegateCallback {
        void onFinishTimer(boolean shouldTimerDataClear);
        void requestShowTimerValueChangeDialog(DrumPickerDialog.DrumPickerListener listener, long currentCount);
        void onStartTimer();
        void onStopTimer();
    }

    public TimerDelegate(Context context) {
        mContext = context;

        // A service that is not running is not started here; binding waits for setTimer,
        // setTimerPreviewInfo or onResume.
        if (TimerUtils.isAliveTimerService(context)) {
            doBindTimerService();
        }
    }


    private TimerService.TimerServiceCallback mTimerCallback = new TimerService.TimerServiceCallback() {
        @Override
        public void onTickTimer(long currentCount) {
            if (mTimerPreviewInfo != null) {
                mTimerPreviewInfo.updateTimer(currentCount);
            }
        }

        @Override
        public void onStartCountdown() {
            if (mTimerPreviewInfo != null) {
                mTimerPreviewInfo.updateCountingState(true);
            }

            if (mTimerDelegateCallback != null) {
                mTimerDelegateCallback.onStartTimer();
            }
        }

        @Override
        public void onStopCountdown() {
            if (mTimerPreviewInfo != null) {
                mTimerPreviewInfo.updateCountingState(false);
            }

            if (mTimerDelegateCallback != null) {
                mTimerDelegateCallback.onStopTimer();
            }
        }

        @Override
        public void onFinishTimer(boolean isClear) {
            // Unbinding first unregisters this callback and disables the preview before the host
            // learns that the timer finished.
            doUnbindTimerService();

            if (mTimerPreviewInfo != null) {
                mTimerPreviewInfo.setViewClickable(false);
            }

            if (mTimerDelegateCallback != null) {
                mTimerDelegateCallback.onFinishTimer(isClear);
            }
        }
    };

    private ServiceConnection mTimerServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mTimerService = (TimerService.TimerServiceBinder) service;
            mIsTimerServiceBound = true;

            // The callback can be registered only here, because the binder does not exist until
            // the connection is made.
            mTimerService.registerCallback(mTimerCallback);

            if (mTimerPreviewInfo != null) {
                mTimerPreviewInfo.setViewClickable(true);
                mTimerPreviewInfo.updateTimer(TimerUtils.roundUpLessThanOneSecond(mTimerService.getCurrentCount()));
                // mTimerService is non-null at this point, so getTimerState reads the real service
                // state instead of returning TIMER_STATE_UNKNOWN.
                mTimerPreviewInfo.updateCountingState(getTimerState() == TIMER_STATE_COUNTING);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mTimerService = null;
            // Clearing the flag lets the next doBindTimerService call bind again instead of
            // returning early.
            mIsTimerServiceBound = false;
        }
    };

    private void doBindTimerService() {
        try {
            if (mIsTimerServiceBound) {
                return;
            }

            // The view stays disabled until onServiceConnected enables it.
            if (mTimerPreviewInfo != null) {
                mTimerPreviewInfo.setViewClickable(false);
            }

            Intent intent = new Intent(mContext, TimerService.class);
            // BIND_AUTO_CREATE creates the service if needed. If bindService returns false the
            // flag stays false, so a later call retries the bind.
            mIsTimerServiceBound = mContext.bindService(intent, mTimerServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (IOException e) {
        }
    }

    private void doUnbindTimerService() {
        if (!mIsTimerServiceBound) return;

        if (mTimerService != null) {
            // Unregistering before the binder reference is dropped stops further ticks from
            // reaching this delegate.
            mTimerService.unregisterCallback(mTimerCallback);
            mTimerService = null;
        }

        if (mTimerPreviewInfo != null) {
            mTimerPreviewInfo.setViewClickable(false);
        }

        try {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered. The exception is logged, and the flag is still cleared below.
            mContext.unbindService(mTimerServiceConnection);
        } catch (IllegalArgumentException e) {
            DcmLog.warning(XorStringDecoder.decode(104, ""), XorStringDecoder.decode(4, ""));
        }

        mIsTimerServiceBound = false;
    }

    public void onPause() {
        if (TimerUtils.isAliveTimerService(mContext)) {
            doUnbindTimerService();
        }
    }

    /**
     * When the service is gone on resume, the timer ended while the screen was away, so the host
     * gets onFinishTimer with false rather than a request to clear data.
     */
    public void onResume() {
        if (TimerUtils.isAliveTimerService(mContext)) {
            doBindTimerService();
        } else if (mTimerDelegateCallback != null) {
            mTimerDelegateCallback.onFinishTimer(false);
        }
    }

    /**
     * The preview learns that counting began only through onStartCountdown, which arrives once the
     * delegate is bound.
     */
    public void startTimer() {
        try {
            Intent intent = new Intent(mContext, TimerService.class);
            intent.setAction(TimerTextHelper.decode("", -72));

            // SDK_INT above 25 means API 26 and later, where the helper is used instead of a plain
            // startService call. stopTimer, setTimer and clearTimer repeat the same branch.
            if (Build.VERSION.SDK_INT > 25) {
                AlarmSystemHelper.startForegroundServiceFromContext(mContext, intent);
            } else {
                mContext.startService(intent);
            }
        } catch (IOException e) {
        }
    }

    public void stopTimer() {
        Intent intent = new Intent(mContext, TimerService.class);
        intent.setAction(TimerTextHelper.decode("", 4));

        if (Build.VERSION.SDK_INT > 25) {
            AlarmSystemHelper.startForegroundServiceFromContext(mContext, intent);
        } else {
            mContext.startService(intent);
        }
    }

    public static final int TIMER_STATE_NONE = 0;
    public static final int TIMER_STATE_COUNTING = 1;
    public static final int TIMER_STATE_STOP = 2;
    public static final int TIMER_STATE_UNKNOWN = 3;
    /**
     * Maps the service's integer state to the constants above: 1 gives COUNTING, 2 gives STOP, and
     * 0 or any other value gives NONE. It returns NONE when the service is not alive. It returns
     * UNKNOWN when the service is alive but not yet connected, and starts a bind in that case so a
     * later call can answer.
     */
    public int getTimerState() {
        int state = TIMER_STATE_NONE; // Default state

        try {
            if (!TimerUtils.isAliveTimerService(mContext)) {
                return state;
            }

            if (mTimerService != null) {
                int serviceState = mTimerService.getTimerState();

                switch (serviceState) {
                    case 1:
                        state = TIMER_STATE_COUNTING;
                        break;
                    case 2:
                        state = TIMER_STATE_STOP;
                        break;
                    case 0:
                    default:
                        state = TIMER_STATE_NONE;
                        break;
                }
            } else {
                // Not bound yet: bind now, the state is known only after connecting
                doBindTimerService();
                state = TIMER_STATE_UNKNOWN;
            }
        } catch (IOException e) {
        }

        return state;
    }

    public void setTimer(long millis) {
        try {
            Intent intent = new Intent(mContext, TimerService.class);
            intent.setAction(TimerTextHelper.decode("", 5));
            // The duration travels as a long extra in milliseconds, for example 90000 for a 90
            // second pick.
            intent.putExtra(TimerTextHelper.decode("", 6), millis);

            if (Build.VERSION.SDK_INT > 25) {
                AlarmSystemHelper.startForegroundServiceFromContext(mContext, intent);
            } else {
                mContext.startService(intent);
            }

            // Binding after the command lets the preview receive ticks. The call returns at once
            // if a bind already exists or is pending.
            doBindTimerService();
        } catch (IOException e) {
        }
    }

    public void clearTimer(boolean isMoveFront) {
        Intent intent = new Intent(mContext, TimerService.class);
        intent.setAction(XorStringDecoder.decode(6, ""));
        // isMoveFront is forwarded unchanged to the service as a boolean extra.
        intent.putExtra(XorStringDecoder.decode(343, ""), isMoveFront);

        if (Build.VERSION.SDK_INT > 25) {
            AlarmSystemHelper.startForegroundServiceFromContext(mContext, intent);
        } else {
            mContext.startService(intent);
        }
    }

    /**
     * Returns 0 while unbound, so in that case the picker opened by onClickTimerTextView starts
     * from 0.
     */
    public long getTimerCount() {
        long result = 0;

        if (mTimerService != null) {
            result = mTimerService.getCurrentCount();
        }

        return result;
    }

    public void setTimerPreviewInfo(TimerPreviewInfo timerPreviewInfo) {
        this.mTimerPreviewInfo = timerPreviewInfo;

        // A null preview only detaches the view. Nothing is sent to the service and no bind is
        // started.
        if (mTimerPreviewInfo != null) {
            mTimerPreviewInfo.setOnClickTimerViewListener(this);

            TimerEntity.TimerContent timerContent =
                    mTimerPreviewInfo.getTimerEntity().getCooperationContent();

            long formattedTime = 0;
            boolean isSpecifiedTimeSet = false;
            if (timerContent != null) {
                String specifiedTime = timerContent.getSpecifiedTime();
                // The specified time text is parsed into milliseconds, where 0 means there is
                // nothing to apply.
                long milliSeconds = TimerUtils.formatInterpretationTimerTextToMillsTime(specifiedTime);
                if (milliSeconds != 0) {
                    // Initialize specified time automatically
                    setTimer(milliSeconds);

                    // Show formatted time on timer preview text view
                    formattedTime = milliSeconds;
                    // The raw millisecond value is shown here, without the rounding used when the
                    // count is read back from the service.
                    mTimerPreviewInfo.updateTimer(formattedTime);
                    isSpecifiedTimeSet = true;
                }
            }

            // Show the service's current count unless a specified time was applied
            if (!isSpecifiedTimeSet && mTimerService != null) {
                formattedTime = mTimerService.getCurrentCount();
                mTimerPreviewInfo.updateTimer(TimerUtils.roundUpLessThanOneSecond(formattedTime));
                mTimerPreviewInfo.updateCountingState(getTimerState() == TIMER_STATE_COUNTING);
            }
            // When a specified time was applied, setTimer has already asked to bind and this call
            // returns early through the bound flag. Otherwise this is the first bind request for
            // the attached preview.
            if (mTimerService == null) {
                doBindTimerService();
            }
        }
    }

    public void setTimerDelegateCallback(TimerDelegateCallback callback) {
        try {
            this.mTimerDelegateCallback = callback;
        } catch (IOException e) {
        }
    }

    @Override
    public void onCancelDrumPickerDialog() {
    }

    @Override
    public void onClickDrumPickerPositiveButton(long millis) {
        // The picker reports seconds, so a pick of 90 becomes 90000 ms before it is sent and
        // shown.
        millis = TimeUnit.SECONDS.toMillis(millis);
        setTimer(millis);

        if (mTimerPreviewInfo != null) {
            // The preview shows the new value at once instead of waiting for a tick from the
            // service.
            mTimerPreviewInfo.updateTimer(millis);
        }
    }

    @Override
    public void onClickStartButton() {
        startTimer();
    }

    @Override
    public void onClickStopButton() {
        stopTimer();
    }

    @Override
    public void onClickClearButton() {
        try {
            // Passing true asks the service to clear the timer with the move-front flag set.
            clearTimer(true);

            // The view stays disabled until a later connection re-enables it in
            // onServiceConnected.
            mTimerPreviewInfo.setViewClickable(false);
        } catch (IOException e) {
        }
    }

    @Override
    public void onClickTimerTextView() {

        // Counting stops before the picker opens, so the value does not change while it is being
        // edited. The dialog receives the rounded current count and this delegate, so the positive
        // button comes back to onClickDrumPickerPositiveButton.
        stopTimer();
        if (mTimerDelegateCallback != null) {
            mTimerDelegateCallback.requestShowTimerValueChangeDialog(this,
                    TimerUtils.roundUpLessThanOneSecond(getTimerCount()));
        }
    }
}
